/*
 * Bridges CommissionerProjectView and CommissionerProjectBiz. Each public method shows loading,
 * then hands its params and this presenter to the biz. The matching callback hides loading and
 * passes the HttpResult to the view. A single onError serves all three listener interfaces, so
 * every failed request ends in mView.onError. Both requests and callbacks are skipped when mView
 * is null, and the presenter keeps no state apart from the biz.
 */
package com.bradedex.housekeeper.development.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.iview.CommissionerProjectView;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.net.listener.OnProjectParFinishListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectParListener;
import com.bradedex.housekeeper.development.net.listener.OnRequestListener;
import com.bradedex.housekeeper.development.service.CommissionerProjectBiz;
import com.bradedex.housekeeper.development.service.impl.CommissionerProjectBizImpl;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * The three listener interfaces declare identical onError signatures, so the one onError below
 * satisfies all of them.
 */
public class CommissionerProjectPresenter extends BasePresenter<CommissionerProjectView> implements OnRequestListener<HttpResult>, OnProjectParListener<HttpResult<List<ProjectByParEntity>>>,
        OnProjectParFinishListener<HttpResult<List<ProjectByParEntity>>> {

    /**
     * Built once from the constructor's Context and reused for every request.
     */
    private CommissionerProjectBiz projectBiz;

    public CommissionerProjectPresenter(Context context) {
        projectBiz = new CommissionerProjectBizImpl(context);
    }

    public void finishDiscuss(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            projectBiz.finishDiscuss(params, this);
        }
    }

    public void selectProjectByPar(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            projectBiz.selectProjectByPar(params, this);
        }
    }

    /**
     * This calls the biz's projectSelectFinish, while the view's selectFinish is fed from
     * onProjectParFinishSuccess.
     */
    public void selectFinish(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            projectBiz.projectSelectFinish(params, this);
        }
    }

    /**
     * Every OnRequestListener success is shown to the view as a finishDiscuss result, whichever
     * request produced it.
     */
    @Override
    public void onSuccess(HttpResult httpResult) {
        if (mView != null) {
            mView.hideLoading();
            mView.finishDiscuss(httpResult);
        }
    }

    /**
     * This is the shared error path. hideLoading runs before onError so the view is not left
     * loading. When mView is null the error is dropped.
     */
    @Override
    public void onError(String code, String message) {
        if (mView != null) {
            mView.hideLoading();
            mView.onError(code, message);
        }
    }

    @Override
    public void onProjectParSuccess(HttpResult<List<ProjectByParEntity>> listHttpResult) {
        if (mView != null) {
            mView.hideLoading();
            mView.selectProjectByPar(listHttpResult);
        }
    }

    @Override
    public void onProjectParFinishSuccess(HttpResult<List<ProjectByParEntity>> listHttpResult) {
        if (mView != null) {
            mView.hideLoading();
            mView.selectFinish(listHttpResult);
        }
    }
}

/*
 * Links PrincipalProjectView with PrincipalProjectBiz. Each of the five request methods shows
 * loading, then passes its params and this presenter to the biz. The matching callback hides
 * loading and hands the result to the view. The class implements five listener interfaces, one per
 * result shape, and one onError covers them all. No state is kept beyond the biz, and requests and
 * results are ignored while mView is null.
 */
package com.bradedex.housekeeper.development.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.entity.SelectExpandEntity;
import com.bradedex.housekeeper.development.entity.StateEntity;
import com.bradedex.housekeeper.development.iview.PrincipalProjectView;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.net.listener.OnProjectParFinishListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectParListener;
import com.bradedex.housekeeper.development.net.listener.OnRequestListener;
import com.bradedex.housekeeper.development.net.listener.OnSelectExpandListener;
import com.bradedex.housekeeper.development.net.listener.OnSelectProjectStateByIdListener;
import com.bradedex.housekeeper.development.service.PrincipalProjectBiz;
import com.bradedex.housekeeper.development.service.impl.PrincipalProjectBizImpl;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * OnProjectParFinishListener and OnProjectParListener share the payload type
 * HttpResult<List<ProjectByParEntity>>. Only the callback name separates a finish listing from a
 * by-par listing.
 */
public class PrincipalProjectPresenter extends BasePresenter<PrincipalProjectView> implements OnProjectParFinishListener<HttpResult<List<ProjectByParEntity>>>,
        OnProjectParListener<HttpResult<List<ProjectByParEntity>>>, OnSelectProjectStateByIdListener<HttpResult<List<StateEntity>>>, OnRequestListener<HttpResult>, OnSelectExpandListener<HttpResult<List<SelectExpandEntity>>> {

    /**
     * Created in the constructor from the given Context and used for every request.
     */
    private PrincipalProjectBiz principalProjectBiz;

    public PrincipalProjectPresenter(Context context) {
        principalProjectBiz = new PrincipalProjectBizImpl(context);
    }

    public void selectProjectByPar(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            principalProjectBiz.selectProjectByPar(params, this);
        }
    }

    /**
     * The result returns through onSelectExpand as a SelectExpandEntity list.
     */
    public void selectExpand(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            principalProjectBiz.selectExpand(params, this);
        }
    }

    public void selectProjectStateById(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            principalProjectBiz.selectProjectStateById(params, this);
        }
    }

    /**
     * The view's updateState is fed only from onSuccess, the OnRequestListener method.
     */
    public void updateState(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            principalProjectBiz.updateState(params, this);
        }
    }

    /**
     * The result reaches the view's projectSelectFinish through onProjectParFinishSuccess.
     */
    public void projectSelectFinish(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            principalProjectBiz.projectSelectFinish(params, this);
        }
    }

    @Override
    public void onProjectParFinishSuccess(HttpResult<List<ProjectByParEntity>> projectDetailEntityHttpResult) {
        if (mView != null) {
            mView.hideLoading();
            mView.projectSelectFinish(projectDetailEntityHttpResult);
        }
    }

    @Override
    public void onSelectExpand(HttpResult<List<SelectExpandEntity>> projectDetailEntityHttpResult) {
        if (mView != null) {
            mView.hideLoading();
            mView.onSelectExpand(projectDetailEntityHttpResult);
        }
    }

    @Override
    public void onProjectParSuccess(HttpResult<List<ProjectByParEntity>> listHttpResult) {
        if (mView != null) {
            mView.hideLoading();
            mView.selectProjectByPar(listHttpResult);
        }
    }

    /**
     * The StateEntity list goes to the view's method of the same name.
     */
    @Override
    public void selectProjectStateByIdSuccess(HttpResult<List<StateEntity>> t) {
        if (mView != null) {
            mView.hideLoading();
            mView.selectProjectStateByIdSuccess(t);
        }
    }

    /**
     * Every OnRequestListener success is shown to the view as an updateState result.
     */
    @Override
    public void onSuccess(HttpResult httpResult) {
        if (mView != null) {
            mView.hideLoading();
            mView.updateState(httpResult);
        }
    }

    /**
     * One handler serves all five interfaces. hideLoading comes before onError, so a failed
     * request does not leave loading shown. When mView is null the error is dropped.
     */
    @Override
    public void onError(String code, String message) {
        if (mView != null) {
            mView.hideLoading();
            mView.onError(code, message);
        }
    }
}

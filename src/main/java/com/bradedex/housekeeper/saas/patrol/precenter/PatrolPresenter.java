/*
 * Presenter of the patrol home: the user's patrol token for the project, then the project's
 * patrol points.
 */
package com.bradedex.housekeeper.saas.patrol.precenter;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.PointBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointListBean;
import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;
import com.bradedex.housekeeper.saas.patrol.service.PatrolManageBiz;
import com.bradedex.housekeeper.saas.patrol.service.impl.PatrolManageBizImpl;
import com.bradedex.housekeeper.saas.patrol.view.PaltrolView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PatrolPresenter extends BasePresenter<PaltrolView> {
    private final Context context;
    private final PatrolManageBiz biz;

    public PatrolPresenter(Context context) {
        this.context = context;
        biz = new PatrolManageBizImpl(context);
    }

    public void getToken(String projectId, Runnable next) {
        if (mView != null) {
            mView.showLoading();
        }
        PatrolManagePresenter.fetchToken(context, projectId, next, new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.showMessage("巡更授权失败，请稍后重试");
                }
            }
        });
    }

    public void getPointList(Map<String, String> params) {
        biz.getPointList(params, new OnRequestListener() {
            @Override
            public void onSuccess(Object object) {
                PointBean bean = (PointBean) object;
                List<PointListBean> list = bean == null || bean.getListData() == null ? new ArrayList<PointListBean>() : bean.getListData();
                if (mView != null) {
                    mView.getPointListBean(list);
                }
            }

            @Override
            public void onError(String title, String message) {
                if (mView != null) {
                    mView.onError(message);
                }
            }
        });
    }
}

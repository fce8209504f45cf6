/*
 * Presenter of the task picker: the project's patrol tasks of today, and the points of the task
 * picked (which the sign-in screen then patrols).
 */
package com.bradedex.housekeeper.saas.patrol.precenter;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.IsStartBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointPlanBean;
import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;
import com.bradedex.housekeeper.saas.patrol.listener.PointPlanListener;
import com.bradedex.housekeeper.saas.patrol.service.PointPlanBiz;
import com.bradedex.housekeeper.saas.patrol.service.impl.PointPlanBizImpl;
import com.bradedex.housekeeper.saas.patrol.view.PointPlanView;

import java.util.Map;

public class PointPlanPresenter extends BasePresenter<PointPlanView> {
    private final PointPlanBiz biz;

    public PointPlanPresenter(Context context) {
        biz = new PointPlanBizImpl(context);
    }

    public void getTaskInfo(Map<String, String> params) {
        biz.getTaskInfo(params, new OnRequestListener() {
            @Override
            public void onSuccess(Object object) {
                if (mView != null) {
                    mView.getPointListBean((PointPlanBean) object);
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

    public void isStart(Map<String, String> params) {
        biz.isStart(params, new PointPlanListener() {
            @Override
            public void onIsStart(IsStartBean isStartBean) {
                if (mView != null) {
                    mView.isStartBean(isStartBean);
                }
            }

            @Override
            public void onError(String title, String message) {
                if (mView != null) {
                    mView.showMessage(message);
                }
            }
        });
    }
}

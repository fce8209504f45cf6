/*
 * The patrol tasks of the project (getTaskInfo) and the points of a chosen task (isStart), from the
 * patrol server to the caller's listeners.
 */
package com.bradedex.housekeeper.saas.patrol.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.bean.IsStartBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointPlanBean;
import com.bradedex.housekeeper.saas.patrol.http.HttpMethods;
import com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;
import com.bradedex.housekeeper.saas.patrol.listener.PointPlanListener;
import com.bradedex.housekeeper.saas.patrol.service.PointPlanBiz;
import com.bradedex.housekeeper.saas.patrol.service.RemindTimeBiz;

import java.util.Map;

public class PointPlanBizImpl implements PointPlanBiz, RemindTimeBiz {
    private final Context context;

    public PointPlanBizImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getTaskInfo(Map<String, String> params, final OnRequestListener listener) {
        HttpMethods.getInstance().getTaskInfo(new ProgressSubscriber<>(tasks(listener), context), params);
    }

    /** The reminders: the tasks of today still to patrol, in the same shape. */
    @Override
    public void getRemindTime(Map<String, String> params, OnRequestListener listener) {
        HttpMethods.getInstance().getRemindTime(new ProgressSubscriber<>(tasks(listener), context), params);
    }

    private static SubscriberOnNextListener<PointPlanBean> tasks(final OnRequestListener listener) {
        return new SubscriberOnNextListener<PointPlanBean>() {
            @Override
            public void onNext(PointPlanBean bean) {
                listener.onSuccess(bean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onError(code, message);
            }
        };
    }

    @Override
    public void isStart(Map<String, String> params, final PointPlanListener listener) {
        HttpMethods.getInstance().isStart(new ProgressSubscriber<>(new SubscriberOnNextListener<IsStartBean>() {
            @Override
            public void onNext(IsStartBean bean) {
                listener.onIsStart(bean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onError(code, message);
            }
        }, context), params);
    }
}

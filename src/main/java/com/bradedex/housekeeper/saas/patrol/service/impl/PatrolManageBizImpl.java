/*
 * Implements the patrol-point management calls by adapting each caller's listener into a
 * SubscriberOnNextListener. That listener is wrapped in a ProgressSubscriber bound to the stored
 * Context and passed, with the unchanged parameter map, to the matching method of the HttpMethods
 * singleton. Results arrive later through onNext or onError, which forward straight to the
 * caller's listener, so every method returns before any data exists. Errors pass through with
 * their title and message untouched, and the class adds no retry, filtering or caching of its own.
 */
package com.bradedex.housekeeper.saas.patrol.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.bean.EmptyBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointBean;
import com.bradedex.housekeeper.saas.patrol.bean.TimeOutTaskListBean;
import com.bradedex.housekeeper.saas.patrol.http.HttpMethods;
import com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.patrol.listener.OnDeletePointListener;
import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;
import com.bradedex.housekeeper.saas.patrol.listener.OnTimeOutTaskListener;
import com.bradedex.housekeeper.saas.patrol.service.PatrolManageBiz;

import java.util.List;
import java.util.Map;

public class PatrolManageBizImpl implements PatrolManageBiz {
    /**
     * Context given to each ProgressSubscriber this class creates; it is set once in the
     * constructor and shared by all three requests.
     */
    private Context mContext;

    public PatrolManageBizImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void getPointList(Map<String, String> params, final OnRequestListener listener) {
        // Bridges the HTTP callback to OnRequestListener: the parsed PointBean goes to onSuccess
        // as it is, and the error title and message pass through unchanged.
        SubscriberOnNextListener<PointBean> pointListListener = new SubscriberOnNextListener<PointBean>() {
            @Override
            public void onNext(PointBean pointBean) {
                listener.onSuccess(pointBean);
            }

            @Override
            public void onError(String title, String massage) {
                listener.onError(title, massage);
            }
        };
        HttpMethods.getInstance().getPointList(new ProgressSubscriber<>(pointListListener, mContext), params);
    }

    @Override
    public void getTimeOutTask(Map<String, String> params, final OnTimeOutTaskListener listener) {
        // The timed-out task list is forwarded whole to onTimeOutTaskSuccess without inspection,
        // so an empty list still counts as success.
        SubscriberOnNextListener<List<TimeOutTaskListBean>> timeOutTaskListBeanListener = new SubscriberOnNextListener<List<TimeOutTaskListBean>>() {
            @Override
            public void onNext(List<TimeOutTaskListBean> timeOutTaskListBeans) {
                listener.onTimeOutTaskSuccess(timeOutTaskListBeans);
            }

            @Override
            public void onError(String title, String massage) {
                listener.onError(title, massage);
            }
        };
        HttpMethods.getInstance().getTimeOutTask(new ProgressSubscriber<>(timeOutTaskListBeanListener, mContext), params);
    }

    @Override
    public void delPoint(Map<String, String> params, final OnDeletePointListener listener) {
        // The delete reply carries only an EmptyBean, so onDeleteSuccess signals that the deletion
        // finished rather than delivering data.
        SubscriberOnNextListener<EmptyBean> emptyBeanListener = new SubscriberOnNextListener<EmptyBean>() {
            @Override
            public void onNext(EmptyBean emptyBean) {
                listener.onDeleteSuccess(emptyBean);
            }

            @Override
            public void onError(String title, String massage) {
                listener.onError(title, massage);
            }
        };
        HttpMethods.getInstance().delPoint(new ProgressSubscriber<>(emptyBeanListener, mContext), params);
    }
}

/*
 * Sends three server requests (a meter reading, a parameter fetch and a data upload) through the
 * shared HttpMethods instance. Each method wraps the caller's listener in a
 * SubscriberOnNextListener adapter that forwards either the returned data or the error code and
 * message. It then wraps that adapter in a ProgressSubscriber built with the stored context and
 * passes it, with the request map, to the matching HttpMethods call. Because every subscriber
 * needs the context, it must be given at construction.
 */
package com.bradedex.housekeeper.saas.equipment.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.equipment.bean.ParameterBean;
import com.bradedex.housekeeper.saas.equipment.bean.ReadWatchBean;
import com.bradedex.housekeeper.saas.equipment.http.HttpMethods;
import com.bradedex.housekeeper.saas.equipment.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.equipment.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.equipment.http.listener.CompleteTaskOnRequestListener;
import com.bradedex.housekeeper.saas.equipment.http.listener.GetParameterOnRequestListener;
import com.bradedex.housekeeper.saas.equipment.http.listener.OnRequestListener;
import com.bradedex.housekeeper.saas.equipment.service.ThreeTableListBiz;

import java.util.Map;

public class ThreeTableBizIml implements ThreeTableListBiz {

    /**
     * Set once in the constructor and passed to every ProgressSubscriber this instance creates.
     */
    private Context mContext;

    private Map<String, String> map;
    private OnRequestListener<ReadWatchBean> listener;

    public ThreeTableBizIml(Context context) {
        mContext = context;
    }

    /**
     * The listener parameter is raw-typed, so onSuccess receives the ReadWatchBean as it is. The
     * map parameter, not the field of the same name, is what gets sent.
     */
    @Override
    public void readWatch(Map<String, String> map, final OnRequestListener listener) {
        SubscriberOnNextListener<ReadWatchBean> subscriberOnNextListener = new SubscriberOnNextListener<ReadWatchBean>() {
            @Override
            public void onNext(ReadWatchBean o) {
                // o为请求返回的数据内容
                listener.onSuccess(o);
            }

            @Override
            public void onError(String errorCode, String message) {
                // The error code and message reach the caller unchanged.
                listener.onError(errorCode, message);
            }
        };
        // The adapter reaches the caller only through this subscriber, so the subscriber must
        // exist before the request is handed over.
        ProgressSubscriber subscriber = new ProgressSubscriber<ReadWatchBean>(subscriberOnNextListener, mContext);
        HttpMethods.getInstance().readWatch(subscriber, map);
    }

    @Override
    public void getParameter(Map<String, String> param, final GetParameterOnRequestListener listener) {

        SubscriberOnNextListener<ParameterBean> subscriberOnNextListener = new SubscriberOnNextListener<ParameterBean>() {
            @Override
            public void onNext(ParameterBean data) {
                // Successful results go to onGetParameterSuccess, not to a generic onSuccess as in
                // readWatch.
                listener.onGetParameterSuccess(data);
            }

            @Override
            public void onError(String errorCode, String message) {
                listener.onError(errorCode, message);
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber<ParameterBean>(subscriberOnNextListener, mContext);
        HttpMethods.getInstance().getParameter(subscriber, param);
    }

    @Override
    public void uploadData(Map<String, String> param, final CompleteTaskOnRequestListener listener) {

        // Raw-typed, so onNext receives a plain Object and the upload result is passed on untyped.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {
                listener.onUploadDataSuccess(data);
            }

            @Override
            public void onError(String errorCode, String message) {
                listener.onError(errorCode, message);
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber(subscriberOnNextListener, mContext);
        HttpMethods.getInstance().uploadData(subscriber, param);
    }
}

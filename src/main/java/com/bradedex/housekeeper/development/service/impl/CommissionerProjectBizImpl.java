/*
 * Issues the commissioner's project requests through HttpMethods, using the same wrapping as the
 * other Biz implementations. Each call builds a SubscriberOnNextListener that sends a non-null
 * result to the listener's success method and any error to onError. It then wraps that listener in
 * a new ProgressSubscriber with the stored context and starts the request. The two list queries
 * share payload and listener types with DevelopmentHomeBizImpl but call the projectExpand variants
 * of the HttpMethods requests.
 */
package com.bradedex.housekeeper.development.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.net.HttpMethods;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.net.ProgressSubscriber;
import com.bradedex.housekeeper.development.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectParFinishListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectParListener;
import com.bradedex.housekeeper.development.net.listener.OnRequestListener;
import com.bradedex.housekeeper.development.service.CommissionerProjectBiz;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Function: (主任项目)
 */

public class CommissionerProjectBizImpl implements CommissionerProjectBiz {
    /**
     * Kept for the object's lifetime and used only to build each ProgressSubscriber.
     */
    private Context mContext;

    public CommissionerProjectBizImpl(Context context) {
        mContext = context;
    }

    @Override
    public void selectProjectByPar(Map<String, RequestBody> params, final OnProjectParListener listener) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HttpResult<List<ProjectByParEntity>>>() {
            @Override
            public void onNext(HttpResult<List<ProjectByParEntity>> result) {
                // A null result calls neither onProjectParSuccess nor onError, so the caller gets
                // no reply for that request.
                if (result != null) {
                    listener.onProjectParSuccess(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                listener.onError(code, message);
            }
        };

        ProgressSubscriber subsriber = new ProgressSubscriber<>(subscriberOnNextListener, mContext);
        // Calls projectExpandSelectProjectByPar, not the selectProjectByPar request the home
        // screen uses, though the payload type is the same.
        HttpMethods.getInstance().projectExpandSelectProjectByPar(subsriber, params);
    }

    @Override
    public void projectSelectFinish(Map<String, RequestBody> params, final OnProjectParFinishListener listener) {

        // Same payload as the open list. Only the HttpMethods request and the success method,
        // onProjectParFinishSuccess, differ.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HttpResult<List<ProjectByParEntity>>>() {
            @Override
            public void onNext(HttpResult<List<ProjectByParEntity>> result) {
                if (result != null) {
                    listener.onProjectParFinishSuccess(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                listener.onError(code, message);
            }
        };

        ProgressSubscriber subsriber = new ProgressSubscriber<>(subscriberOnNextListener, mContext);
        HttpMethods.getInstance().projectExpandSelectFinish(subsriber, params);
    }

    @Override
    public void finishDiscuss(Map<String, RequestBody> params, final OnRequestListener listener) {

        // Typed as a raw HttpResult, so the generic onSuccess receives the response wrapper with
        // no entity type.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result != null) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                listener.onError(code, message);
            }
        };

        // Each call gets its own subscriber, so two requests made one after another never share a
        // callback.
        ProgressSubscriber subsriber = new ProgressSubscriber<>(subscriberOnNextListener, mContext);
        HttpMethods.getInstance().finishDiscuss(subsriber, params);
    }


}

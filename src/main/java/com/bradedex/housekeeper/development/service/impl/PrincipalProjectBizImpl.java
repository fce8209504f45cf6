/*
 * Passes project queries and state updates from callers to the HttpMethods singleton and routes
 * each reply back to a listener supplied with the call. Each method builds an anonymous
 * SubscriberOnNextListener. That listener calls the caller's success method for a non-null result
 * and forwards every error. The method then wraps it in a ProgressSubscriber with the stored
 * Context before starting the request. Calls share nothing but that Context, so no method depends
 * on another having been called first.
 */
package com.bradedex.housekeeper.development.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.entity.SelectExpandEntity;
import com.bradedex.housekeeper.development.entity.StateEntity;
import com.bradedex.housekeeper.development.net.HttpMethods;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.net.ProgressSubscriber;
import com.bradedex.housekeeper.development.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectParFinishListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectParListener;
import com.bradedex.housekeeper.development.net.listener.OnRequestListener;
import com.bradedex.housekeeper.development.net.listener.OnSelectExpandListener;
import com.bradedex.housekeeper.development.net.listener.OnSelectProjectStateByIdListener;
import com.bradedex.housekeeper.development.service.PrincipalProjectBiz;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class PrincipalProjectBizImpl  implements PrincipalProjectBiz{

    /**
     * Context used for every ProgressSubscriber built here; it is assigned only in the
     * constructor.
     */
    private Context mContext;


    public PrincipalProjectBizImpl(Context mContext) {

        this.mContext = mContext;
    }



    @Override
    public void selectProjectByPar(Map<String, RequestBody> map, final OnProjectParListener listener) {
        // A null HttpResult is dropped silently: neither onProjectParSuccess nor onError fires, so
        // a caller waiting on one of them cannot count on a reply always arriving.
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResult<List<ProjectByParEntity>>>() {

            @Override
            public void onNext(HttpResult<List<ProjectByParEntity>> resultEntity) {
                if (resultEntity != null) {
                    listener.onProjectParSuccess(resultEntity);
                }
            }

            @Override
            public void onError(String flag, String error) {
                listener.onError(flag, error);
            }
        };

        // The request entry point is HttpMethods.selectProjectByParr, and the caller's map is sent
        // to it unchanged.
        HttpMethods.getInstance().selectProjectByParr(new ProgressSubscriber(onNextListener, mContext), map);
    }

    @Override
    public void projectSelectFinish(Map<String, RequestBody> map, final OnProjectParFinishListener listener) {
        // Uses the same entity list type as selectProjectByPar, but the reply goes to
        // onProjectParFinishSuccess on a separate listener type, so the two result lists reach
        // different callbacks.
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResult<List<ProjectByParEntity>>>() {

            @Override
            public void onNext(HttpResult<List<ProjectByParEntity>> resultEntity) {
                if (resultEntity != null) {
                    listener.onProjectParFinishSuccess(resultEntity);
                }
            }

            @Override
            public void onError(String flag, String error) {
                listener.onError(flag, error);
            }
        };

        HttpMethods.getInstance().projectSelectFinish(new ProgressSubscriber(onNextListener, mContext), map);
    }

    @Override
    public void selectProjectStateById(Map<String, RequestBody> map, final OnSelectProjectStateByIdListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResult<List<StateEntity>>>() {

            @Override
            public void onNext(HttpResult<List<StateEntity>> resultEntity) {
                if (resultEntity != null) {
                    listener.selectProjectStateByIdSuccess(resultEntity);
                }
            }

            @Override
            public void onError(String flag, String error) {
                listener.onError(flag, error);

            }
        };

        // The state lookup goes through projectAreaManSelectProjectStateById, so this method's
        // name and the request it starts differ.
        HttpMethods.getInstance().projectAreaManSelectProjectStateById(new ProgressSubscriber(onNextListener, mContext), map);
    }

    @Override
    public void updateState(Map<String, RequestBody> map, final OnRequestListener listener) {
        // Raw HttpResult: the state update declares no typed payload, and the generic
        // OnRequestListener receives the bare result on success.
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResult>() {

            @Override
            public void onNext(HttpResult resultEntity) {
                if (resultEntity != null) {
                    listener.onSuccess(resultEntity);
                }
            }

            @Override
            public void onError(String flag, String error) {
                listener.onError(flag, error);
            }
        };

        HttpMethods.getInstance().updateState(new ProgressSubscriber(onNextListener, mContext), map);
    }

    @Override
    public void selectExpand(Map<String, RequestBody> map, final OnSelectExpandListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResult<List<SelectExpandEntity>>>() {

            @Override
            public void onNext(HttpResult<List<SelectExpandEntity>> result) {
                if (result != null) {
                    // The listener gets the whole HttpResult with its SelectExpandEntity list, not
                    // only the data.
                    listener.onSelectExpand(result);
                }
            }

            @Override
            public void onError(String flag, String error) {
                listener.onError(flag, error);
            }
        };

        // As in every method here, the subscriber is created fresh per call, so each request gets
        // its own adapter bound to this call's listener.
        HttpMethods.getInstance().selectExpand(new ProgressSubscriber(onNextListener, mContext), map);
    }
}

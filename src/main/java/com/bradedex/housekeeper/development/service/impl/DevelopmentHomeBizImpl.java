/*
 * Backs the development home screen's requests: the header data, a project's details, the open and
 * finished project lists, submitting, adding or editing a project, the type list, a project's
 * stages, and manual project creation. Every method follows one pattern. It wraps the listener in
 * a SubscriberOnNextListener typed to the expected HttpResult payload, sending a non-null result
 * to the listener's specific success method and errors to onError. It then runs the matching
 * HttpMethods request through a new ProgressSubscriber built with the stored context.
 */
package com.bradedex.housekeeper.development.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.development.entity.HomeTitleEntity;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.entity.ProjectDetailEntity;
import com.bradedex.housekeeper.development.entity.SelectTypeEntity;
import com.bradedex.housekeeper.development.entity.StateEntity;
import com.bradedex.housekeeper.development.net.HttpMethods;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.net.ProgressSubscriber;
import com.bradedex.housekeeper.development.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.development.net.listener.OnAddEditProjectListener;
import com.bradedex.housekeeper.development.net.listener.OnHomeTitleListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectByIdListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectParFinishListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectParListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectSelectTypeListener;
import com.bradedex.housekeeper.development.net.listener.OnRequestListener;
import com.bradedex.housekeeper.development.net.listener.OnSelectProjectStateByIdListener;
import com.bradedex.housekeeper.development.net.listener.OnSubmitProjectListener;
import com.bradedex.housekeeper.development.service.DevelopmentHomeBiz;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Function: (开发首页)
 */

public class DevelopmentHomeBizImpl implements DevelopmentHomeBiz {
    /**
     * Kept for the object's lifetime and passed to every ProgressSubscriber. No other state is
     * shared between requests.
     */
    private Context mContext;

    public DevelopmentHomeBizImpl(Context context) {
        mContext = context;
    }

    /**
     * 云削项目首页-获得主页头部数据
     *
     * @param callBack 请求的接口回调
     */

    @Override
    public void selectSuccessByUserId(Map<String, RequestBody> params, final OnHomeTitleListener callBack) {

        // The header data arrives as one HomeTitleEntity, not a list. That is the payload
        // onTitleSuccess is handed.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HttpResult<HomeTitleEntity>>() {
            @Override
            public void onNext(HttpResult<HomeTitleEntity> result) {
                // When the result is null, neither onTitleSuccess nor onError runs, so the caller
                // gets no reply for that request. The same holds in every method below.
                if (result != null) {
                    callBack.onTitleSuccess(result);
                }
            }

            // Errors pass through with the code and message unchanged, so the listener sees
            // exactly what the subscriber reported.
            @Override
            public void onError(String code, String message) {
                callBack.onError(code, message);
            }
        };

        // A fresh subscriber per call ties this response to the callBack captured above and no
        // other.
        ProgressSubscriber subsriber = new ProgressSubscriber<>(subscriberOnNextListener, mContext);
        HttpMethods.getInstance().selectSuccessByUserId(subsriber, params);
    }

    /**
     * 云削项目-通过id得到详细数据
     *
     * @param callBack 请求的接口回调
     */
    @Override
    public void selectProjectById(Map<String, RequestBody> params, final OnProjectByIdListener callBack) {

        // Typed to a single ProjectDetailEntity, the one payload here that holds a project's full
        // details.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HttpResult<ProjectDetailEntity>>() {
            @Override
            public void onNext(HttpResult<ProjectDetailEntity> result) {
                if (result != null) {
                    callBack.onProjectById(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                callBack.onError(code, message);
            }
        };

        ProgressSubscriber subsriber = new ProgressSubscriber<>(subscriberOnNextListener, mContext);
        HttpMethods.getInstance().selectProjectById(subsriber, params);
    }

    @Override
    public void selectProjectByPar(Map<String, RequestBody> params, final OnProjectParListener listener) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HttpResult<List<ProjectByParEntity>>>() {
            @Override
            public void onNext(HttpResult<List<ProjectByParEntity>> result) {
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
        // The home list calls HttpMethods.selectProjectByPar. CommissionerProjectBizImpl calls
        // projectExpandSelectProjectByPar with the same listener type.
        HttpMethods.getInstance().selectProjectByPar(subsriber, params);
    }

    @Override
    public void selectFinish(Map<String, RequestBody> params, final OnProjectParFinishListener listener) {

        // Same payload and listener shape as the open list. Only the HttpMethods request and the
        // success method, onProjectParFinishSuccess, differ.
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
        HttpMethods.getInstance().selectFinish(subsriber, params);
    }

    @Override
    public void submitProject(Map<String, RequestBody> params, final OnSubmitProjectListener listener) {

        // No entity type is declared for submitting, so the raw HttpResult goes to
        // onSubmitProjectSuccess.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result != null) {
                    listener.onSubmitProjectSuccess(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                listener.onError(code, message);
            }
        };

        ProgressSubscriber subsriber = new ProgressSubscriber<>(subscriberOnNextListener, mContext);
        HttpMethods.getInstance().submitProject(subsriber, params);
    }

    @Override
    public void addEditProject(Map<String, RequestBody> params, final OnAddEditProjectListener listener) {

        // Adding and editing share this one request. This method passes params to
        // HttpMethods.addEditProject as given and adds nothing to tell the two apart.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result != null) {
                    listener.onAddEditProjectSuccess(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                listener.onError(code, message);
            }
        };

        ProgressSubscriber subsriber = new ProgressSubscriber<>(subscriberOnNextListener, mContext);
        HttpMethods.getInstance().addEditProject(subsriber, params);
    }

    /**
     * Takes no request bodies, so HttpMethods.selectType is called with the subscriber alone. The
     * interface calls this argument callBack, but it is used the same way.
     */
    @Override
    public void selectType(final OnProjectSelectTypeListener listener) {

        // The type list comes back as SelectTypeEntity items and goes to
        // onProjectSelectTypeSuccess.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HttpResult<List<SelectTypeEntity>>>() {
            @Override
            public void onNext(HttpResult<List<SelectTypeEntity>> result) {
                if (result != null) {
                    listener.onProjectSelectTypeSuccess(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                listener.onError(code, message);
            }
        };

        ProgressSubscriber subsriber = new ProgressSubscriber<>(subscriberOnNextListener, mContext);
        HttpMethods.getInstance().selectType(subsriber);
    }

    @Override
    public void selectProjectStateById(Map<String, RequestBody> params, final OnSelectProjectStateByIdListener listener) {

        // Stages come back as a list of StateEntity and go to selectProjectStateByIdSuccess.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HttpResult<List<StateEntity>>>() {
            @Override
            public void onNext(HttpResult<List<StateEntity>> result) {
                if (result != null) {
                    listener.selectProjectStateByIdSuccess(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                listener.onError(code, message);
            }
        };

        ProgressSubscriber subsriber = new ProgressSubscriber<>(subscriberOnNextListener, mContext);
        HttpMethods.getInstance().selectProjectStateById(subsriber, params);
    }

    /**
     * Calls the same HttpMethods.addProjectAccount request as AccountBizImpl.addProjectAccount.
     * Success is reported through the generic OnRequestListener.onSuccess instead of
     * OnAddProjectAccountListener, so the two callers receive the result by different methods.
     */
    @Override
    public void addProjectAccount(Map<String, RequestBody> params, final OnRequestListener listener) {

        // Typed as a raw HttpResult, so onSuccess gets the response wrapper without an entity
        // type.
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

        // Each call gets its own subscriber, so separate requests from this object never share a
        // callback.
        ProgressSubscriber subsriber = new ProgressSubscriber<>(subscriberOnNextListener, mContext);
        HttpMethods.getInstance().addProjectAccount(subsriber, params);
    }
}

/*
 * Fetches urge-disposal data through the shared ManagerHttpMethods singleton and reports results
 * to the caller's BaseModelCallBack. Each method wraps the callback in a SubscriberOnNextListener,
 * wraps that in a ProgressSubscriber built with the stored context, and starts the request. The
 * reply arrives later through onNext or onError. Only the error message reaches onFailure; the
 * error code is dropped.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeDetailBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeFlowBean;
import com.bradedex.housekeeper.manager.constract.UrgeDisposeConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class UrgeDisposeModel implements UrgeDisposeConstract.Model {
    /**
     * Context given at construction and handed to every ProgressSubscriber this class creates.
     */
    private Context context;

    public UrgeDisposeModel(Context context) {
        this.context = context;
    }

    @Override
    public void getUrgeDisposeFlow(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<List<UrgeDisposeFlowBean>> onNextListener = new SubscriberOnNextListener<List<UrgeDisposeFlowBean>>() {
            @Override
            public void onNext(List<UrgeDisposeFlowBean> bean) {
                // A null result calls neither onSuccess nor onFailure, so the caller hears nothing
                // for that request.
                if (bean != null) {
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        ManagerHttpMethods.getInstance().getUrgeDisposeFlow(new ProgressSubscriber<>(onNextListener, context), params);

    }

    @Override
    public void getReminderList(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<UrgeDisposeDetailBean> onNextListener = new SubscriberOnNextListener<UrgeDisposeDetailBean>() {
            @Override
            public void onNext(UrgeDisposeDetailBean bean) {
                if (bean != null) {
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        // Requests through getUrgeDisposePerson, the same call UrgeHistoryModel.getTaskDetail
        // uses, and expects an UrgeDisposeDetailBean back.
        ManagerHttpMethods.getInstance().getUrgeDisposePerson(new ProgressSubscriber<>(onNextListener, context), params);
    }

}

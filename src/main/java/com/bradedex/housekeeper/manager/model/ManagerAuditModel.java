/*
 * Loads one page of the audit list. It passes the caller's map of RequestBody parts to
 * getManagerAuditList on ManagerHttpMethods, with a ProgressSubscriber built from the stored
 * context and a listener that reports back through BaseModelCallBack.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditBean;
import com.bradedex.housekeeper.manager.constract.ManagerAuditListConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class ManagerAuditModel implements ManagerAuditListConstract.Model {

    /**
     * Set once in the constructor and used for each ProgressSubscriber.
     */
    private Context context;

    public ManagerAuditModel(Context context) {
        this.context = context;
    }

    /**
     * Delivers HttpResultPageBean<ManagerAuditBean>; an empty page is non-null and still reaches
     * onSuccess, while a null one is dropped silently.
     */
    @Override
    public void getManagerAuditList(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<HttpResultPageBean<ManagerAuditBean>> subscriberOnNextListener = new SubscriberOnNextListener<HttpResultPageBean<ManagerAuditBean>>() {
            @Override
            public void onNext(HttpResultPageBean<ManagerAuditBean> bean) {
                if (bean != null){
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String message) {
                // The error code is discarded; only the message goes to onFailure.
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getManagerAuditList(new ProgressSubscriber(subscriberOnNextListener,context),params);

    }
}

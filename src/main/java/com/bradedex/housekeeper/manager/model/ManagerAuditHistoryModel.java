/*
 * Loads one page of audit history. The map of RequestBody parts goes unchanged to
 * getManagerAuditHistoryList on the shared ManagerHttpMethods instance, and the
 * HttpResultPageBean<ManagerAuditHistoryBean> that comes back is passed to the BaseModelCallBack.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditHistoryBean;
import com.bradedex.housekeeper.manager.constract.ManagerAuditHistoryContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class ManagerAuditHistoryModel implements ManagerAuditHistoryContract.Model {

    private Context context;

    public ManagerAuditHistoryModel(Context context) {
        this.context = context;
    }

    /**
     * The page wrapper itself is delivered, so the caller unpacks the items; failures reach
     * onFailure with the message only.
     */
    @Override
    public void getManagerAuditHistory(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<HttpResultPageBean<ManagerAuditHistoryBean>> subscriberOnNextListener = new SubscriberOnNextListener<HttpResultPageBean<ManagerAuditHistoryBean>>() {
            @Override
            public void onNext(HttpResultPageBean<ManagerAuditHistoryBean> bean) {
                // A null page triggers no callback, so the caller gets neither success nor failure
                // for that request.
                if (bean != null){
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getManagerAuditHistoryList(new ProgressSubscriber(subscriberOnNextListener,context),params);

    }
}

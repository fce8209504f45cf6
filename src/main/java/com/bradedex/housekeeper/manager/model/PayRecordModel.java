/*
 * Loads the three data sets of the payment record page: the record list, counts by payment source
 * and counts by paying user. Each comes from its own ManagerHttpMethods call. The methods are
 * independent and share only the Context used to build every ProgressSubscriber. Parameters are
 * plain string maps, and each callback is typed to the list its call returns.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.PayRecordBean;
import com.bradedex.housekeeper.manager.bean.PaySourceNumBean;
import com.bradedex.housekeeper.manager.bean.PayUserNumBean;
import com.bradedex.housekeeper.manager.constract.PayRecordContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

/**
 * ---------------------------------------
 * 收款记录页
 * ---------------------------------------
 */

public class PayRecordModel implements PayRecordContract.Model {
    private Context context;

    public PayRecordModel(Context context) {
        this.context = context;
    }

    /**
     * Results are forwarded without a null check, so onSuccess can receive null. Errors pass only
     * the message.
     */
    @Override
    public void getPayList(Map<String, String> params, final BaseModelCallBack<List<PayRecordBean>> callBack) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<List<PayRecordBean>>() {
            @Override
            public void onNext(List<PayRecordBean> recordBeanList) {
                callBack.onSuccess(recordBeanList);
            }

            @Override
            public void onError(String code, String message) {
                callBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getPayRecordList(new ProgressSubscriber(listener, context), params);
    }

    /**
     * Same flow as getPayList, through getPaySourceList, yielding PaySourceNumBean items.
     */
    @Override
    public void getPaySourceList(Map<String, String> params, final BaseModelCallBack<List<PaySourceNumBean>> callBack) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<List<PaySourceNumBean>>() {
            @Override
            public void onNext(List<PaySourceNumBean> sourceNumBeanList) {
                callBack.onSuccess(sourceNumBeanList);
            }

            @Override
            public void onError(String code, String message) {
                callBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getPaySourceList(new ProgressSubscriber(listener, context), params);

    }

    /**
     * Same flow again, through getPayUserList, yielding PayUserNumBean items. A null list is still
     * forwarded to onSuccess.
     */
    @Override
    public void getPayUserList(Map<String, String> params, final BaseModelCallBack<List<PayUserNumBean>> callBack) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<List<PayUserNumBean>>() {
            @Override
            public void onNext(List<PayUserNumBean> userNumBeanList) {
                callBack.onSuccess(userNumBeanList);
            }

            @Override
            public void onError(String code, String message) {
                callBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getPayUserList(new ProgressSubscriber(listener, context), params);
    }
}

/*
 * Requests the VIP overview for the form fields in map through the ManagerHttpMethods singleton,
 * wrapping a typed listener and the stored Context in a ProgressSubscriber. A non-null
 * VipOverViewBean reaches onSuccess and an error message reaches onFailure. A null reply triggers
 * no callback, and onFinish is never called.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.VipOverViewBean;
import com.bradedex.housekeeper.manager.constract.VipOverViewConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class VipOverViewModel implements VipOverViewConstract.Model {
    /**
     * Context passed to each ProgressSubscriber.
     */
    private Context mContext;

    public VipOverViewModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void getVipOverView(Map<String, RequestBody> map, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<VipOverViewBean> subscriberOnNextListener = new SubscriberOnNextListener<VipOverViewBean>() {
            @Override
            public void onNext(VipOverViewBean vipOverViewBean) {
                if (null != vipOverViewBean) {
                    baseModelCallBack.onSuccess(vipOverViewBean);
                }
            }

            @Override
            public void onError(String statr, String message) {
                // The first error argument is discarded, so only the message text reaches the
                // callback.
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getVipOverView(new ProgressSubscriber(subscriberOnNextListener, mContext), map);
    }
}

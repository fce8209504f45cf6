/*
 * Fetches a page of orders over HTTP and hands it to a callback supplied by the caller.
 * getOrderList wraps that callback in a listener. The listener goes, together with the stored
 * Context, into a MySubscriber passed to HttpApi.getOrderList. Results arrive later through onNext
 * or onError, not as a return value.
 */
package com.bradedex.housekeeper.housefitment.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.housefitment.bean.OrderBean;
import com.bradedex.housekeeper.housefitment.bean.PageBean;
import com.bradedex.housekeeper.housefitment.constract.OrderListConstract;
import com.bradedex.housekeeper.housefitment.http.HttpApi;
import com.bradedex.housekeeper.housefitment.http.MySubscriber;
import com.bradedex.housekeeper.housefitment.http.SubscriberOnNextListener;

import java.util.Map;

import okhttp3.RequestBody;

public class OrderListModel implements OrderListConstract.Model {

    /**
     * Kept from construction and handed to every MySubscriber that getOrderList creates.
     */
    private Context context;

    public OrderListModel(Context context) {
        this.context = context;
    }

    @Override
    public void getOrderList(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<PageBean<OrderBean>>() {
            @Override
            public void onNext(PageBean<OrderBean> data) {

                // A null page is dropped: neither onSuccess nor onFailure runs, so the caller gets
                // no reply at all.
                if (data != null) {
                    baseModelCallBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Only the message reaches the callback; errorCode is discarded here.
                baseModelCallBack.onFailure(errorMsg);
            }
        };

        HttpApi.getOrderList(new MySubscriber<PageBean<OrderBean>>(subscriberOnNextListener, context),params);
    }
}

/*
 * Loads the list of orders that can be grabbed and sends a grab request, reporting each result to
 * the presenter given with the call. Both methods wrap a presenter-bound listener and the stored
 * Context in an SBXJProgressSubscriber. They pass it with the params to the shared SBXJHttpMethods
 * instance.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.sbxj.bean.GrabOrderResultBean;
import com.bradedex.housekeeper.sbxj.contract.GrabOrderContract;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;

import java.util.Map;

public class GrabOrderModel implements GrabOrderContract.IModel {
    private Context context;

    public GrabOrderModel(Context context) {
        this.context = context;
    }

    @Override
    public void getGrabOrderList(Map<String, String> params, final GrabOrderContract.IPresenter callback) {
        SubscriberOnNextListener<GrabOrderResultBean> listener = new SubscriberOnNextListener<GrabOrderResultBean>() {
            @Override
            public void onNext(GrabOrderResultBean t) {
                callback.onGrabOrderList(t);
            }

            @Override
            public void onError(String code, String msg) {
                callback.onNetFail(code, msg);
            }
        };
        SBXJHttpMethods.getInstance().getGrabOrderList(new SBXJProgressSubscriber<GrabOrderResultBean>(listener, context), params);
    }

    @Override
    public void getGrabAnOrder(Map<String, String> params, final GrabOrderContract.IPresenter callback) {
        // The Integer the server returns is ignored, and onGrabAnOrder takes no argument, so the
        // call itself is the only signal of success.
        SubscriberOnNextListener<Integer> listener = new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer t) {
                callback.onGrabAnOrder();
            }

            @Override
            public void onError(String code, String msg) {
                // Code and message are dropped here, unlike in the list request, which passes them
                // on to onNetFail.
                callback.onGrabAnOrderFail();
            }
        };
        SBXJHttpMethods.getInstance().getGrabAnOrder(new SBXJProgressSubscriber<Integer>(listener, context), params);
    }
}

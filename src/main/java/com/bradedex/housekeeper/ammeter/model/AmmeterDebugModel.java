/*
 * Issues meter operations (a reading request, switching off, switching on and a status query),
 * each with caller-supplied parameters in data, and passes the outcome to a BaseModelCallBack. As
 * in the other models, an anonymous SubscriberOnNextListener is wrapped in a MySubscriber and
 * passed to a static HttpApi method. The class keeps no state between calls.
 */
package com.bradedex.housekeeper.ammeter.model;

import com.bradedex.housekeeper.ammeter.bean.AmmeterStatusBean;
import com.bradedex.housekeeper.ammeter.contract.AmmeterDebugContract;
import com.bradedex.housekeeper.ammeter.http.HttpApi;
import com.bradedex.housekeeper.ammeter.http.MySubscriber;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.housefitment.http.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AmmeterDebugModel implements AmmeterDebugContract.Model {
    @Override
    public void reading(Map<String, String> data, final BaseModelCallBack callBack) {
        // The listener is a raw type, so the reply reaches onSuccess as a plain Object and the
        // receiver must know its runtime type. A null reply is dropped with no callback.
        SubscriberOnNextListener listener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                if (o!=null){
                    callBack.onSuccess(o);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                callBack.onFailure(msg);

            }
        };
        HttpApi.reading(new MySubscriber(listener),data);
    }

    @Override
    public void getOff(Map<String, String> data, final BaseModelCallBack callBack) {
        // Same shape as reading: an untyped reply goes to onSuccess when it is non-null, and only
        // msg goes to onFailure.
        SubscriberOnNextListener listener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                if (o!=null){
                    callBack.onSuccess(o);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                callBack.onFailure(msg);

            }
        };
        HttpApi.getOff(new MySubscriber(listener),data);
    }

    @Override
    public void getOn(Map<String, String> data, final BaseModelCallBack callBack) {
        // Same shape as getOff, but calls HttpApi.getOn.
        SubscriberOnNextListener listener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                if (o!=null){
                    callBack.onSuccess(o);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                callBack.onFailure(msg);

            }
        };
        HttpApi.getOn(new MySubscriber(listener),data);
    }

    /**
     * Only this method returns the Disposable from HttpApi.getStatus, which lets the caller cancel
     * a pending status query. reading, getOff and getOn give the caller no such handle.
     */
    @Override
    public Disposable getStatus(Map<String, String> data, final BaseModelCallBack callBack) {
        SubscriberOnNextListener<AmmeterStatusBean> listener = new SubscriberOnNextListener<AmmeterStatusBean>() {
            @Override
            public void onNext(AmmeterStatusBean ammeterStatusBean) {
                if (ammeterStatusBean!=null){
                    callBack.onSuccess(ammeterStatusBean);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                // errorCode is dropped; only msg reaches the caller.
                callBack.onFailure(msg);
            }
        };
        return HttpApi.getStatus(new MySubscriber(listener),data);
    }
}

/*
 * Uploads point-device items through the SBXJHttpMethods singleton and reports to a
 * PushOfflineCallBack rather than to a contract presenter. The callback is the only way the caller
 * learns the result, and the stored Context only feeds the subscriber.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.sbxj.contract.PushOfflineCallBack;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;

import java.util.Map;

public class PushOfflineDataModel {
    private Context context;

    public PushOfflineDataModel(Context context) {
        this.context = context;
    }

    public void pushDeviceItems(Map<String, String> params,final PushOfflineCallBack callBack) {
        SubscriberOnNextListener<Object> onNextListener = new SubscriberOnNextListener<Object>() {
            // The raw response object is passed to onSuccess without a cast. onFailure receives
            // only msg, so the errorCode from the subscriber goes no further than this listener.
            @Override
            public void onNext(Object o) {
                callBack.onSuccess(o);
            }

            @Override
            public void onError(String errorCode, String msg) {
                callBack.onFailure(msg);
            }
        };
        SBXJProgressSubscriber<Object> subscriber = new SBXJProgressSubscriber<Object>(onNextListener, context);
        SBXJHttpMethods.getInstance().pushPointDevice(subscriber, params);
    }
}

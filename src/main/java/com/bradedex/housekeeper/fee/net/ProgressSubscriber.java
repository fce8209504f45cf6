/*
 * Subscriber of the fee requests: an answer with errcode 200 goes whole to the listener's onNext,
 * any other errcode to onError(errcode, errmsg); a failed request becomes onError with a network
 * message.
 */
package com.bradedex.housekeeper.fee.net;

import android.content.Context;
import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "ProgressSubscriber";

    private SubscriberOnNextListener mSubscriberOnNextListener;
    private Context context;

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        if (mSubscriberOnNextListener == null) {
            return;
        }
        if (e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException) {
            mSubscriberOnNextListener.onError("404", "网络中断，请检查您的网络状态");
        } else {
            mSubscriberOnNextListener.onError("-1", "请求失败，请稍后再试");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(T t) {
        if (mSubscriberOnNextListener == null) {
            return;
        }
        HttpResult result = (HttpResult) t;
        if (result.getErrcode() == 200) {
            mSubscriberOnNextListener.onNext(t);
        } else {
            mSubscriberOnNextListener.onError(String.valueOf(result.getErrcode()), result.getErrmsg());
        }
    }
}

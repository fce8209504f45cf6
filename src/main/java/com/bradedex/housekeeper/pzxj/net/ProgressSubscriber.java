package com.bradedex.housekeeper.pzxj.net;

import android.content.Context;

import rx.Subscriber;

/**
 * Receives one HttpResult from Api.toSubscribe and hands its payload to the caller's
 * SubscriberOnNextListener: the data on success, the server's code and message otherwise.
 * Network failures arrive as onError with code "-1".
 */
public class ProgressSubscriber<T> extends Subscriber<T> {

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
    @SuppressWarnings("unchecked")
    public void onNext(T t) {
        if (mSubscriberOnNextListener == null) {
            return;
        }
        if (t instanceof HttpResult) {
            HttpResult result = (HttpResult) t;
            if (result.isSuccess()) {
                mSubscriberOnNextListener.onNext(result.getData());
            } else {
                mSubscriberOnNextListener.onError(String.valueOf(result.getCode()), result.getMsg());
            }
        } else {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError("-1", "网络异常，请稍后重试");
        }
    }
}

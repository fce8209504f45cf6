/*
 * Observer of the shop requests: an answer with code 200 hands its data to the listener's onNext,
 * any other code goes to onError(code, msg); a failed request becomes onError with a network
 * message.
 */
package com.bradedex.housekeeper.shop.http;

import android.content.Context;
import android.util.Log;

import com.bradedex.housekeeper.shop.bean.HttpResult;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProgressSubscriber<T> implements Observer<HttpResult<T>> {
    private static final String TAG = "ProgressSubscriber";

    private final SubscriberOnNextListener<T> mSubscriberOnNextListener;
    private final Context context;

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult<T> result) {
        if (result.getCode() == 200) {
            mSubscriberOnNextListener.onNext(result.getData());
        } else {
            mSubscriberOnNextListener.onError(String.valueOf(result.getCode()), result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        if (e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException) {
            mSubscriberOnNextListener.onError("404", "网络中断，请检查您的网络状态");
        } else {
            mSubscriberOnNextListener.onError("-1", "请求失败，请稍后再试");
        }
    }

    @Override
    public void onComplete() {
    }
}

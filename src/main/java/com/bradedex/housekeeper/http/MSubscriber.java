/*
 * A subscriber for HttpHtmlResult answers: errcode 200 hands the payload to onSuccess, any other
 * code hands errmsg to onError(String), a transport failure hands a network message to
 * onError(String). onFinish runs once after either outcome.
 */
package com.bradedex.housekeeper.http;

import android.text.TextUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

public abstract class MSubscriber<T> extends Subscriber<HttpHtmlResult<T>> {

    public abstract void onSuccess(T data);

    public abstract void onError(String message);

    public abstract void onFinish();

    @Override
    public void onCompleted() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException) {
            onError("网络中断，请检查您的网络状态");
        } else if (e instanceof ApiException) {
            onError(e.getMessage());
        } else {
            onError(TextUtils.isEmpty(e.getMessage()) ? "请求失败" : e.getMessage());
        }
        onFinish();
    }

    @Override
    public void onNext(HttpHtmlResult<T> result) {
        if (result == null) {
            onError("请求失败");
        } else if (result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            onError(TextUtils.isEmpty(result.getErrmsg()) ? "请求失败" : result.getErrmsg());
        }
    }
}

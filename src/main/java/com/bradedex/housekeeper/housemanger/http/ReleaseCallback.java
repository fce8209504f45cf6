/*
 * Applies the same filtering as ApiCallback to responses that use ReleaseResult. onNext sends a
 * model with code 200 to onSuccess and any other code to onFailure. onError maps an HTTP error or
 * a timeout to a ReleaseResult.
 */
package com.bradedex.housekeeper.housemanger.http;

import android.text.TextUtils;

import java.net.SocketTimeoutException;

import rx.Subscriber;

public abstract class ReleaseCallback<M> extends Subscriber<M> {

    public abstract void onSuccess(M model);

    public abstract void onFailure(ReleaseResult model);

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ReleaseResult result = new ReleaseResult();
        //网络错误
        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
            retrofit2.adapter.rxjava.HttpException httpException = (retrofit2.adapter.rxjava.HttpException) e;
            int code = httpException.code();
            result.setErrors(httpException.getMessage());
            result.setCode(code);
        } else if (e instanceof SocketTimeoutException) {
            result.setErrors("连接超时");
            result.setCode(1000);
        }
        // Throwables other than those two set no fields here. onFailure runs only when getMsg() is
        // non-empty.
        if (!TextUtils.isEmpty(result.getMsg())) {
            onFailure(result);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(M model) {
        /** 返回子类处理 */
        ReleaseResult baseModel = (ReleaseResult) model;
        // M must be a ReleaseResult for the cast to succeed. The int code is turned into a string
        // and parsed back before the comparison.
        String code = baseModel.getCode() + "";
        ReleaseResult result = new ReleaseResult();
        if (Integer.valueOf(code) != 200) {
            //系统级错误
            result.setCode(Integer.parseInt(code));
            result.setErrors(baseModel.getMsg());
            onFailure(result);
        } else {
            onSuccess(model);
        }

    }
}

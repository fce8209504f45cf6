/*
 * Does the same job as SmsCallback, but onNext asks the response's isServiceSuccess instead of
 * matching errcode values. In onError the message goes into the errors field, not errmsg. Failures
 * go to the abstract onFailure as a new HousingResult.
 */
package com.bradedex.housekeeper.housemanger.http;

import android.text.TextUtils;
import android.util.Log;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class SmsCallbackNew<M> extends Subscriber<M> {
    public abstract void onSuccess(M model);

    public abstract void onFailure(HousingResult result);


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        HousingResult hResult = new HousingResult();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            hResult.setErrors(httpException.getMessage());
            hResult.setErrcode(code + "");
        } else if (e instanceof SocketTimeoutException) {
            hResult.setErrors("连接超时");
            hResult.setErrcode(1000 + "");
        } else {
            hResult.setErrors(e.toString());
        }

        // Exceptions other than the two handled types use their own description as the errors
        // text, so they are reported too.
        if (!TextUtils.isEmpty(hResult.getErrors())) {
            onFailure(hResult);

        }
    }

    @Override
    public void onNext(M model) {
        HousingResult httpResult = (HousingResult) model;

        if (httpResult.isServiceSuccess()) {
            onSuccess(model);
        } else {
            String status = httpResult.getErrcode() + "";
            Log.e("jjjj", status);
            HousingResult hResult = new HousingResult();

            // The failure result keeps the server's errors text in errmsg, while onError stores
            // its text in errors, so onFailure handlers must read whichever field matches the path
            // that called them.
            hResult.setErrcode(status);
            hResult.setErrmsg(httpResult.getErrors());
            onFailure(hResult);
        }
    }
}

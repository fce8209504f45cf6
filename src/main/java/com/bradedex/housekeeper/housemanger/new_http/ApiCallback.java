/*
 * Maps RxJava events for HousingResult responses onto onSuccess and onFailure. onNext parses
 * errcode and treats 1 or 200 as success, everything else as failure. onError gives every
 * exception a code: the HTTP status, 1000 for a timeout, and 1001 for a parse error or any other
 * exception. Both failure paths build a new HousingResult rather than passing the original on.
 */
package com.bradedex.housekeeper.housemanger.new_http;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ApiCallback<M> extends Subscriber<M> {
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
            hResult.setErrmsg(httpException.getMessage());
            hResult.setErrcode(code + "");
        } else if (e instanceof SocketTimeoutException) {
            hResult.setErrmsg("连接超时");
            hResult.setErrcode(1000 + "");
        } else if (e instanceof JsonSyntaxException) {
            hResult.setErrmsg("内容解析错误");
            hResult.setErrcode(1001 + "");
        }
        // Exceptions not matched above use their own message with code 1001. If that message is
        // also empty or null, onFailure is never called.
        if (TextUtils.isEmpty(hResult.getErrmsg())) {
            hResult.setErrmsg(e.getMessage());
            hResult.setErrcode(1001 + "");
        }
        if (!TextUtils.isEmpty(hResult.getErrmsg())) {
            onFailure(hResult);
        }
    }

    @Override
    public void onNext(M model) {
        HousingResult httpResult = (HousingResult) model;
        String status = httpResult.getErrcode() + "";
        HousingResult hResult = new HousingResult();
        // Integer.valueOf throws NumberFormatException for non-numeric text, including "null" when
        // errcode is null.
        int error = Integer.valueOf(status);
        switch (error) {
            case 1:
                onSuccess(model);
                break;
            // A code of 200 also counts as success, as well as 1.
            case 200:
                onSuccess(model);
                break;
            // Every listed case falls through to default, so 12 or any unlisted code fails the
            // same way as 500.
            case 500:
            case 506:
            case 501:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:
            default:
                hResult.setErrcode(status);
                hResult.setErrmsg(httpResult.getErrmsg());
                onFailure(hResult);
                break;
        }
    }
}

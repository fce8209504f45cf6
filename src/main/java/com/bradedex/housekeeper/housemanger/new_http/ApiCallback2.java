/*
 * Does the same job as ApiCallback for HousingResult2 responses, whose code is already an int, so
 * onNext needs no parsing. Codes 1 and 200 go to onSuccess and all others to onFailure. onError
 * maps HTTP status, timeout (1000) and JSON parse errors (1001), and reports other exceptions
 * with a generic message.
 */
package com.bradedex.housekeeper.housemanger.new_http;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ApiCallback2<M> extends Subscriber<M> {
    public abstract void onSuccess(M model);

    public abstract void onFailure(HousingResult2 result);

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        HousingResult2 hResult = new HousingResult2();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            hResult.setMsg(httpException.getMessage());
            hResult.setCode(code);
        } else if (e instanceof SocketTimeoutException) {
            hResult.setMsg("连接超时");
            hResult.setCode(1000);
        } else if (e instanceof JsonSyntaxException) {
            hResult.setMsg("内容解析错误");
            hResult.setCode(1001);
        } else {
            hResult.setMsg("网络错误");
        }
        // Exceptions of other types get a generic msg and keep the default code.
        if (!TextUtils.isEmpty(hResult.getMsg())) {
            onFailure(hResult);
        }
    }

    @Override
    public void onNext(M model) {
        // The cast requires M to be a HousingResult2, which is true of the @Url endpoints in
        // ApiStores.
        HousingResult2 httpResult = (HousingResult2) model;
        int errorStatus = httpResult.getCode() ;
        HousingResult2 hResult = new HousingResult2();
        switch (errorStatus) {
            case 1:
                onSuccess(model);
                break;
            case 200:
                onSuccess(model);
                break;
            // These cases fall through to default; only 1 and 200 avoid onFailure.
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
                hResult.setCode(errorStatus);
                hResult.setMsg(httpResult.getMsg());
                onFailure(hResult);
                break;
        }
    }
}

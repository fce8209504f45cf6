/*
 * Subscriber base that reduces a response or error to onSuccess or onFailure. onNext sends a model
 * whose errcode is 200 to onSuccess and reports any other code through onFailure. onError maps an
 * HTTP error, a timeout or any other throwable to a HousingResult for onFailure. onCompleted does
 * nothing.
 */
package com.bradedex.housekeeper.housemanger.http;

import android.text.TextUtils;
import android.util.Log;

import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * @desc 网络回调，过滤一些异常
 */
public abstract class ApiCallback<M> extends Subscriber<M> {

    public abstract void onSuccess(M model);

    public abstract void onFailure(HousingResult model);

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        HousingResult result = new HousingResult();
        //网络错误
        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
            retrofit2.adapter.rxjava.HttpException httpException = (retrofit2.adapter.rxjava.HttpException) e;
            int code = httpException.code();
            result.setErrmsg(httpException.getMessage());
            // For example, an HTTP 404 gives errcode "404" together with the exception's message.
            result.setErrcode(code + "");
        } else if (e instanceof SocketTimeoutException) {
            result.setErrmsg("连接超时");
            // Timeouts get code 1000 instead of an HTTP status.
            result.setErrcode(1000 + "");
        } else {
            // Other errors leave errcode unset and fall back to toString() when the message is
            // empty.
            result.setErrmsg(TextUtils.isEmpty(e.getMessage()) ? e.toString() : e.getMessage());
        }
        if (!TextUtils.isEmpty(result.getErrmsg())) {
            onFailure(result);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(M model) {
        /** 返回子类处理 */
        HousingResult baseModel = (HousingResult) model;
        // M must be a HousingResult or the cast above throws. The code is parsed as an integer, so
        // a non-numeric errcode throws NumberFormatException.
        String code = baseModel.getErrcode() + "";
        Log.e("jjjj",code);
        HousingResult result = new HousingResult();
        if (Integer.valueOf(code) != 200) {
            //系统级错误
            result.setErrcode(code);
            result.setErrmsg(baseModel.getErrmsg());
            // Only the code and message are passed on; the response's data is dropped.
            onFailure(result);
        } else {
            onSuccess(model);
        }

    }
}

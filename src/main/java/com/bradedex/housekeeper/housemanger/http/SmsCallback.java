/*
 * Turns RxJava events for an SMS request into two abstract callbacks, onSuccess and onFailure.
 * onNext reads the response's errcode and sends code 1 to onSuccess and every other code to
 * onFailure. onError turns HTTP and timeout exceptions into a new HousingResult. onCompleted does
 * nothing.
 */
package com.bradedex.housekeeper.housemanger.http;

import android.text.TextUtils;
import android.util.Log;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class SmsCallback<M> extends Subscriber<M> {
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
        } else {
            hResult.setErrmsg(e.toString());
        }

        // Every branch above sets errmsg, so any exception with a non-empty errmsg reaches
        // onFailure.
        if (!TextUtils.isEmpty(hResult.getErrmsg())) {
            onFailure(hResult);

        }
    }

    @Override
    public void onNext(M model) {
        // The cast requires M to be a HousingResult; any other model type throws
        // ClassCastException.
        HousingResult httpResult = (HousingResult) model;
        String status = httpResult.getErrcode() + "";
        Log.e("jjjj", status);
        HousingResult hResult = new HousingResult();
        // A non-numeric errcode throws NumberFormatException; a null errcode becomes the text
        // "null" on the line above and fails the same way.
        int error = Integer.valueOf(status);
        switch (error) {
            case 1:
                onSuccess(model);
                break;

            // These cases fall through to default, so any code other than 1 (0, 3, 99) is reported
            // as a failure with the server's errcode and errmsg.
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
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

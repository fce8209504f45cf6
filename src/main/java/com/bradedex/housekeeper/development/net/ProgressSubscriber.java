/*
 * Subscriber of the development requests: shows a cancellable "加载中..." dialog while the request
 * runs (when started from an Activity), hands every answer (the whole HttpResult, whatever its
 * errcode) to the listener's onNext, and turns a failure into onError(code, message).
 */
package com.bradedex.housekeeper.development.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "ProgressSubscriber";

    private SubscriberOnNextListener mSubscriberOnNextListener;
    private Context context;
    private ProgressDialog dialog;

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
    }

    private void showProgressDialog() {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(d -> {
            if (!isUnsubscribed()) {
                unsubscribe();
            }
        });
        dialog.show();
    }

    private void dismissProgressDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    @Override
    public void onStart() {
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        Log.e(TAG, "request failed", e);
        if (mSubscriberOnNextListener == null) {
            return;
        }
        if (e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException) {
            mSubscriberOnNextListener.onError("404", "网络中断，请检查您的网络状态");
        } else if (e instanceof HttpException) {
            mSubscriberOnNextListener.onError(String.valueOf(((HttpException) e).code()), "服务器错误");
        } else {
            mSubscriberOnNextListener.onError("-1", e.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(T t) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }
}

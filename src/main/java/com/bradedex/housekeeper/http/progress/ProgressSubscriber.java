/*
 * Bridges an Rx request of HttpResult answers to a SubscriberOnNextListener: errcode 1 hands the
 * payload to onNext, any other code hands the server's code and message to onError, and a
 * transport failure hands code "404" and a network message to onError. While the request runs, a
 * small progress dialog is shown when the context is a live Activity; cancelling the dialog
 * unsubscribes, so nothing more reaches the listener.
 */
package com.bradedex.housekeeper.http.progress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.bradedex.housekeeper.http.ApiException;
import com.bradedex.housekeeper.http.HttpResult;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<HttpResult<T>> implements ProgressCancelListener {
    private static final String TAG = "ProgressSubscriber";

    /**
     * May be null; then results and errors are dropped.
     */
    private SubscriberOnNextListener mSubscriberOnNextListener;
    private Context context;
    private boolean showProgress;
    private ProgressDialog dialog;

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
        this(mSubscriberOnNextListener, context, true);
    }

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, boolean showProgress) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        this.showProgress = showProgress;
    }

    private void showProgressDialog() {
        if (!showProgress || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        try {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    onCancelProgress();
                }
            });
            dialog.show();
        } catch (Exception e) {
            dialog = null;
        }
    }

    private void dismissProgressDialog() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception ignored) {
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
        if (e instanceof ApiException) {
            mSubscriberOnNextListener.onError(String.valueOf(((ApiException) e).getCode()), e.getMessage());
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException) {
            mSubscriberOnNextListener.onError("404", "网络中断，请检查您的网络状态");
        } else {
            mSubscriberOnNextListener.onError("404", "网络中断，请检查您的网络状态");
        }
    }

    @Override
    public void onNext(HttpResult<T> result) {
        if (mSubscriberOnNextListener == null) {
            return;
        }
        if (result == null) {
            mSubscriberOnNextListener.onError("404", "服务器返回数据为空");
        } else if (result.getErrcode() == 1) {
            mSubscriberOnNextListener.onNext(result.getData());
        } else {
            mSubscriberOnNextListener.onError(String.valueOf(result.getErrcode()), result.getErrmsg());
        }
    }

    @Override
    public void onCancelProgress() {
        dismissProgressDialog();
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}

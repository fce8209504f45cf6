/*
 * Bridges an Rx request of the report (quality) system to a SubscriberOnNextListener: errcode 1
 * hands the payload to onNext, other codes hand the server's code and message to onError, and a
 * transport failure hands "404" and a network message to onError. With showProgress, a progress
 * dialog is shown while the request runs (only for a live Activity); cancelling it unsubscribes.
 */
package com.bradedex.housekeeper.saas.report.http.progress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.bradedex.housekeeper.http.ApiException;
import com.bradedex.housekeeper.http.HttpResult;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<HttpResult<T>> implements ProgressCancelListener {
    private static final String TAG = "ProgressSubscriber";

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

    @Override
    public void onStart() {
        if (!showProgress || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        try {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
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
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }
}

/*
 * Bridges an Rx request of the SaaS equipment server to a SubscriberOnNextListener: errcode 200 hands
 * the payload to onNext, other codes hand the server's code and message to onError, a transport
 * failure hands "404" and a network message. While the request runs a progress dialog shows (only
 * over a live Activity); cancelling it unsubscribes.
 */
package com.bradedex.housekeeper.saas.equipment.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<HttpResult<T>> {
    private static final String TAG = "EquipmentSubscriber";

    private final SubscriberOnNextListener<T> listener;
    private final Context context;
    private ProgressDialog dialog;

    public ProgressSubscriber(SubscriberOnNextListener<T> listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onStart() {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        try {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (!isUnsubscribed()) {
                        unsubscribe();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            dialog = null;
        }
    }

    private void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
            dialog = null;
        }
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        Log.e(TAG, "request failed", e);
        if (listener != null) {
            listener.onError("404", "网络中断，请检查您的网络状态");
        }
    }

    @Override
    public void onNext(HttpResult<T> result) {
        if (listener == null) {
            return;
        }
        if (result == null) {
            listener.onError("404", "服务器返回数据为空");
        } else if (result.getErrcode() == 200) {
            listener.onNext(result.getData());
        } else {
            listener.onError(String.valueOf(result.getErrcode()), result.getErrmsg());
        }
    }
}

/*
 * Subscriber for push requests, built like ProgressSubscriber but for PushResultBean. Unlike
 * ProgressSubscriber, it hands the whole result object to onNext, not an unwrapped data field. On
 * failure it reports the result's own code together with the first error's message when one is
 * present. Transport errors show a toast for timeouts and refused connections, and the listener
 * always receives "404" plus the exception's message.
 */
package com.bradedex.housekeeper.manager.http;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.fitment.http.progress.ProgressCancelListener;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.PushResultBean;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class PushSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    private SubscriberOnNextListener mSubscriberOnNextListener;

    private Context context;
    private boolean isShow = true;


    public PushSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else {
            LogUtils.i("error:" + e.getMessage());
        }
        if (mSubscriberOnNextListener != null) {
            // Passes the raw exception message, which may be null, rather than a fixed text.
            mSubscriberOnNextListener.onError("404", e.getMessage());
        }

    }

    @Override
    public void onNext(T t) {
        PushResultBean result = (PushResultBean) t;
        if (mSubscriberOnNextListener != null) {
            if (result.isServiceSuccess()) {
                // The listener gets the full PushResultBean, so callers must read any fields they
                // need from it themselves.
                mSubscriberOnNextListener.onNext(result);
            } else {
                // A null or empty errors list or a null first entry falls through to the
                // empty-message branch. The code reported is always result.getCode(), not a
                // per-error code.
                if (result.getErrors() != null && !result.getErrors().isEmpty() && result.getErrors().get(0) != null) {
                    PushResultBean.Errors error = (PushResultBean.Errors) result.getErrors().get(0);
                    mSubscriberOnNextListener.onError(result.getCode() + "", error.getMsg());//获取错误信息
                } else {
                    // Reports the code with an empty message when no error entry is available.
                    mSubscriberOnNextListener.onError(result.getCode() + "", "");
                }
            }
        }
    }

    /**
     * 取消订阅
     */
    @Override
    public void onCancelProgress() {
        // Unsubscribes only while still subscribed.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}

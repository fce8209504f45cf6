/*
 * Turns SBXJHttpResult responses into calls on a SubscriberOnNextListener, separating business
 * success from failure. onNext forwards the data only when the code is 200 and isServiceSuccess()
 * holds; otherwise it passes "402" with the server message or a fallback text. onError shows a
 * toast for timeouts and connection failures when a Context was given, logs anything else, and
 * always reports "404" to the listener. Cancelling the progress display unsubscribes this
 * subscriber.
 */
package com.bradedex.housekeeper.sbxj.http;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.http.progress.ProgressCancelListener;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 将请求结果转交给SubscriberOnNextListener
 * 调用者自己对请求数据进行处理
 */
public class SBXJProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private SubscriberOnNextListener mSubscriberOnNextListener;
    private boolean isShow = true;
    /**
     * Optional; only the two-argument constructor sets it, and without it network errors produce
     * no toast.
     */
    private Context context;

    public SBXJProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
    }

    public SBXJProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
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
            if (null != context)
                Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            if (null != context)
                Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else {
            //打印错误
            LogUtils.i("error:" + e.getMessage() + "  " + e.getClass().getName());
        }
        // Runs for every error type, including non-network exceptions, so the listener always sees
        // code "404" with the network message, whatever the cause.
        if (mSubscriberOnNextListener != null)
            mSubscriberOnNextListener.onError("404", "网络中断，请检查您的网络状态");
    }

    @Override
    public void onNext(T t) {

        // Unchecked cast: T must be an SBXJHttpResult, or this line throws ClassCastException;
        // SBXJHttpMethods only pairs this subscriber with SBXJHttpResult types.
        SBXJHttpResult result = (SBXJHttpResult) t;
        if (mSubscriberOnNextListener != null) {

            if (result.getCode() == 200 && result.isServiceSuccess()) {
                mSubscriberOnNextListener.onNext(result.getData());
            } else {
                // For example, code 200 with isServiceSuccess false and an empty msg gives "402"
                // with the fallback text.
                mSubscriberOnNextListener.onError("402", TextUtils.isEmpty(result.getMsg()) ? "暂时未能获取到相关数据" : result.getMsg());
            }

        }
    }

    @Override
    public void onCancelProgress() {
        // The guard skips the call when this subscriber is already unsubscribed.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}

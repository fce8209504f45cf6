/*
 * Adapts an RxJava subscriber to a SubscriberOnNextListener. Each emitted item is forwarded to the
 * listener. Any error becomes a network toast or a log line and is then passed on with a fixed
 * code and message. onCancelProgress unsubscribes, which stops any further delivery.
 */
package com.bradedex.housekeeper.environment.http.progress;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 将Http请求结果回调给调用者，由调用者自己对请求数据进行处理
 */
public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    private SubscriberOnNextListener mSubscriberOnNextListener;
    /**
     * Used only to show the toasts in onError.
     */
    private Context context;
    private boolean isShow = true;

    public ProgressSubscriber(SubscriberOnNextListener listener, Context context) {
        mSubscriberOnNextListener = listener;
        this.context = context;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

    /**
     * 对错误进行统一处理
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else {
            LogUtils.i("error:" + e.getMessage());
        }

        // Every failure reaches the listener as code "404" with the same network message,
        // including those that were only logged, so callers can't tell failures apart from these
        // arguments.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError("404", "网络中断，请检查您的网络状态");
        }
    }
    /**
     * 将onNext方法中的返回结果回调给上一层，可以对返回的数据进行不同的处理
     */
    @Override
    public void onNext(T t) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    @Override
    public void onCancelProgress() {
        // Unsubscribes only while still subscribed, so repeated cancels do nothing more.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }

}

/*
 * Adapts an RxJava Subscriber to the simpler SubscriberOnNextListener. A successful HttpResult is
 * unwrapped to its data, while server-side and transport failures both reach the listener as
 * onError(code, message). Transport exceptions first show a toast through the supplied Context.
 * Cancelling through ProgressCancelListener unsubscribes, so later events are dropped.
 */
package com.bradedex.housekeeper.storage.net.progress;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.storage.net.HttpResult;

import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

public class JJSNProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private SubscriberOnNextListener mSubscriberOnNextListener;
    private Context context;
    private boolean isShow = true;

    public JJSNProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Socket timeouts, refused connections, unknown hosts and other socket errors all show the
     * same toast, and any other throwable is only logged. In every case the listener receives the
     * fixed code "404", so callers cannot tell these failures apart.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(context, "网络中断，请稍后再试", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(context, "网络中断，请稍后再试", Toast.LENGTH_SHORT).show();
        } else if (e instanceof UnknownHostException) {
            Toast.makeText(context, "网络中断，请稍后再试", Toast.LENGTH_SHORT).show();
        } else if (e instanceof SocketException) {
            Toast.makeText(context, "网络中断，请稍后再试", Toast.LENGTH_SHORT).show();
        } else {
            e.printStackTrace();
            String msg = e.getMessage();
            // When the reflection wrapper has no message of its own, the wrapped cause's message
            // is logged instead.
            if (e instanceof InvocationTargetException && msg == null) {
                msg = ((InvocationTargetException) e).getTargetException().getMessage();
            }
            LogUtils.i("zq", "error:" + msg);
        }
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError("404", "网络中断，请稍后再试");
        }
    }

    @Override
    public void onNext(T t) {
        // T must be an HttpResult, because this unchecked cast fails with ClassCastException for
        // any other type.
        HttpResult httpResult = (HttpResult) t;
        if (null != mSubscriberOnNextListener) {
            // Data reaches onNext only when the code is 200 and isServiceSuccess() holds. Both
            // failure branches report only the first entry of getErrors(), so a failing response
            // must carry at least one error.
            if (Integer.valueOf(httpResult.getCode()) == 200) {
                if (httpResult.isServiceSuccess()) {
                    mSubscriberOnNextListener.onNext(httpResult.getData());
                } else {
                    HttpResult.ErrorsBean errorsBean = (HttpResult.ErrorsBean) httpResult.getErrors().get(0);
                    mSubscriberOnNextListener.onError(errorsBean.getErrorCode(), errorsBean.getMsg());
                }
            } else {
                HttpResult.ErrorsBean errorsBean = (HttpResult.ErrorsBean) httpResult.getErrors().get(0);
                mSubscriberOnNextListener.onError(errorsBean.getErrorCode(), errorsBean.getMsg());
            }
        }
    }

    public void onCancelProgress() {
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}

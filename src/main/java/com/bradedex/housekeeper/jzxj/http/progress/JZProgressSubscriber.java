/*
 * Adapts an RxJava 1 Subscriber to the two-callback SubscriberOnNextListener used by the
 * presenters. onNext unwraps each JZHttpResult: an HTTP code of 200 plus a true service-success
 * flag forwards getData() to the listener, and anything else forwards the first error entry's code
 * and message. onError shows a network toast for socket-level exceptions, logs the others, and
 * then always reports one fixed failure to the listener. onCancelProgress lets a progress UI
 * cancel the request by unsubscribing.
 */
package com.bradedex.housekeeper.jzxj.http.progress;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.jzxj.http.JZHttpResult;
import com.bradedex.housekeeper.storage.net.HttpResult;

import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

/**
 * Description: 简单的封装，Toast错误信息
 */
public class JZProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    /**
     * Receives either the unwrapped data or the error pair; every callback to it is skipped when
     * it is null.
     */
    private SubscriberOnNextListener mSubscriberOnNextListener;
    /**
     * Used only to show the toasts in onError.
     */
    private Context context;
    private boolean isShow = true;

    public JZProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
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
        // The four network exception types share one toast; any other exception gets no toast
        // here.
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(context, "网络中断，请稍后再试", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(context, "网络中断，请稍后再试", Toast.LENGTH_SHORT).show();
        } else if (e instanceof UnknownHostException) {
            Toast.makeText(context, "网络中断，请稍后再试", Toast.LENGTH_SHORT).show();
        } else if (e instanceof SocketException) {
            Toast.makeText(context, "网络中断，请稍后再试", Toast.LENGTH_SHORT).show();
        } else {
            // Other failures are only printed and logged; for an InvocationTargetException with no
            // message of its own, the wrapped exception's message is logged instead.
            e.printStackTrace();
            String error = e.getMessage();
            if (e instanceof InvocationTargetException && error == null) {
                error = ((InvocationTargetException) e).getTargetException().getMessage();
            }
            LogUtils.i("zq", "error:" + error);
        }
        // This runs after either branch, so the listener always receives code "404" and the
        // network-interruption message, whatever the exception was.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError("404","网络中断，请稍后再试");
        }
    }

    @Override
    public void onNext(T t) {
        // The cast expects the observable to emit JZHttpResult; because the listener is raw, a
        // mismatch between its type parameter and getData() shows up as a ClassCastException
        // inside the listener's onNext.
        JZHttpResult jzHttpResult = (JZHttpResult) t;

        if (mSubscriberOnNextListener != null) {
            // getCode() is parsed as an integer, so "200" takes the success path and a code such
            // as "500" goes to the server-error branch.
            int code = Integer.valueOf(jzHttpResult.getCode());
            if (code == 200) {
                if (jzHttpResult.isServiceSuccess()) {
                    mSubscriberOnNextListener.onNext(jzHttpResult.getData());
                } else { // 内部成功接口标志为false
                    // Only the first entry of getErrors() is reported; any further entries are
                    // ignored.
                    HttpResult.ErrorsBean errorsBean = (HttpResult.ErrorsBean) jzHttpResult.getErrors().get(0);
                    mSubscriberOnNextListener.onError(errorsBean.getErrorCode(), errorsBean.getMsg());
                }
            } else { // 服务器返回其他状态
                HttpResult.ErrorsBean errorsBean = (HttpResult.ErrorsBean) jzHttpResult.getErrors().get(0);
                mSubscriberOnNextListener.onError(errorsBean.getErrorCode(), errorsBean.getMsg());
            }
        }
    }

    @Override
    public void onCancelProgress() {
        // Checking first makes a repeated cancel a no-op.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}

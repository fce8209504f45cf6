/*
 * Subscriber for manager requests that unwraps an HttpResult for a listener from the fitment
 * package. A successful service result passes getData() to onNext. A failed one passes the first
 * ErrorBean's code and message to onError. Transport failures show a toast for timeouts and
 * refused connections, log anything else, and always report "404" with a fixed text.
 */
package com.bradedex.housekeeper.manager.http;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.fitment.http.progress.ProgressCancelListener;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<HttpResult<T>> implements ProgressCancelListener {
    private SubscriberOnNextListener mSubscriberOnNextListener;

    private Context context;
    private boolean isShow = true;


    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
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
        // The listener never sees the real exception, only the fixed code and message.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError("404", "数据异常");
        }

    }

    @Override
    public void onNext(HttpResult<T> t) {
        // The cast assumes every Observable subscribed with this class emits HttpResult.
        HttpResult result = (HttpResult) t;
        if (mSubscriberOnNextListener != null) {
            if (result.isServiceSuccess()) {
                mSubscriberOnNextListener.onNext(result.getData());
            } else {
                // Relies on the errors list holding at least one entry whenever isServiceSuccess()
                // is false. The integer error code becomes a string by appending "".
                ErrorBean error = (ErrorBean) result.getErrors().get(0);
                mSubscriberOnNextListener.onError(error.getErrorCode() + "", error.getMsg());//获取错误信息
            }
        }
    }

    /**
     * 取消订阅
     */
    @Override
    public void onCancelProgress() {
        // Guarded so a second cancel does nothing.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}

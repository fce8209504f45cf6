/*
 * Rx subscriber that unwraps each HttpResult and passes its data or its error code and message to
 * a SubscriberOnNextListener. It shows a toast for timeouts and refused connections. onNext treats
 * a result as success when its success flag is set or when its error code is 1 or 200. onError
 * always reports one fixed code to the listener, and onCancelProgress unsubscribes once.
 */
package com.bradedex.housekeeper.manoeuvre.util.http.progress;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.manoeuvre.util.http.HttpResult;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<HttpResult<T>> implements ProgressCancelListener {

    /**
     * Receives the unwrapped data or the error; when it is null, results and errors are dropped
     * silently.
     */
    private SubscriberOnNextListener mSubscriberOnNextListener;

    private boolean isShow = true;
    private Context context;

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context=context;

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

    /**
     * 对错误进行统一处理
     *
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        // Timeouts and refused connections get the same toast; any other throwable is logged
        // instead of toasted.
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(context,"网络中断，请检查您的网络状态",Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(context,"网络中断，请检查您的网络状态",Toast.LENGTH_SHORT).show();
        } else {
            LogUtils.i("error:" + e.getMessage());
        }

       // The listener gets the same code and message for every kind of throwable, so it cannot
       // tell failures apart from these arguments.
       if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError("404", "网络中断，请检查您的网络状态");
        }
    }

    /**
     * 将onNext方法中的返回结果交给Activity或Fragment自己处理
     *
     * @param t 创建Subscriber时的泛型类型
     */
    @Override
    public void onNext(HttpResult<T> t) {
        // T must be an HttpResult at runtime, or this cast throws ClassCastException.
        HttpResult httpResult = (HttpResult) t;
        if (mSubscriberOnNextListener != null) {
            if (httpResult.getSuccess()) {
                mSubscriberOnNextListener.onNext(httpResult.getData());

            } else {
                // When success is false and the error code is empty, onError receives the empty code.
                if (!TextUtils.isEmpty(httpResult.getErrorCode())) {
                    //1表示成功
                    if (Integer.valueOf(httpResult.getErrorCode()) == 1) {
                        mSubscriberOnNextListener.onNext(httpResult.getData());
                    } else if (Integer.valueOf(httpResult.getErrorCode()) == 200) {
                        mSubscriberOnNextListener.onNext(httpResult.getData());
                    } else {
                        mSubscriberOnNextListener.onError(httpResult.getErrorCode(), httpResult.getErrorMessage());
                    }
                } else {
                    mSubscriberOnNextListener.onError(httpResult.getErrorCode(), httpResult.getErrorMessage());
                }

            }

        }

    }

    @Override
    public void onCancelProgress() {
        // The guard means only the first cancel unsubscribes; later calls do nothing.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}

/*
 * Subscriber for face-door requests that turns each FaceDoorHttpResult into a listener callback. A
 * "200" code passes the unwrapped data to onNext, and any other code passes the server's code and
 * message to onError. Transport failures end in onError too. For socket, connect, unknown-host and
 * timeout exceptions a toast is also shown first.
 */
package com.bradedex.housekeeper.manager.facedoorhttp.progress;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.manager.facedoorhttp.FaceDoorHttpResult;

import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

public class ReportProgressSubscriber<T> extends Subscriber<FaceDoorHttpResult<T>> implements ProgressCancelListener {
    private SubscriberOnNextListener mSubscriberOnNextListener;

    private Context context;
    private boolean isShow = true;


    public ReportProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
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
     * Every failure reaches the listener with the fixed code "404" and the same text, whatever the
     * exception was. The toast branches only add user feedback, and the last branch only adds
     * logging.
     */
    @Override
    public void onError(Throwable e) {
        LogUtils.i("zq", "error:" + e.getMessage());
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
            String message = e.getMessage();
            // An InvocationTargetException often carries no message of its own, so the wrapped
            // exception's message is logged instead.
            if (e instanceof InvocationTargetException && message == null) {
                message = ((InvocationTargetException) e).getTargetException().getMessage();
            }
            LogUtils.i("zq", "error:" + message);
        }
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError("404", "网络中断，请稍后再试");//获取错误信息
        }
    }

    @Override
    public void onNext(FaceDoorHttpResult<T> t) {
        // The cast assumes the Observable emits FaceDoorHttpResult. AppService's methods all do.
        FaceDoorHttpResult result = (FaceDoorHttpResult) t;
        if (mSubscriberOnNextListener != null) {
            // The code is a string parsed as an integer. For example, "200" delivers getData(),
            // while "500" delivers onError("500", message).
            if (Integer.valueOf(result.getCode()) == 200) {
                mSubscriberOnNextListener.onNext(result.getData());
            } else {
                mSubscriberOnNextListener.onError(result.getCode(), result.getMessage());//获取错误信息
            }
        }
    }

    /**
     * 取消订阅
     */
    @Override
    public void onCancelProgress() {
        // Unsubscribing stops further callbacks. The check avoids a repeated unsubscribe after
        // cancellation has already happened.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}

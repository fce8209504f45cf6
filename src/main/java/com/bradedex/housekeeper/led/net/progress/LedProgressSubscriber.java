/*
 * RxJava subscriber that unwraps an HttpResult for a SubscriberOnNextListener. A code of 200 with
 * service success passes getData to onNext. Any other result takes the code and message of the
 * first errors entry and sends them to onError. On a stream error the listener always receives
 * code "404", and onCancelProgress unsubscribes.
 */
package com.bradedex.housekeeper.led.net.progress;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.led.net.HttpResult;

import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

public class LedProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private SubscriberOnNextListener mSubscriberOnNextListener;
    private boolean isShow = true;
    private Context context;

    public LedProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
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
        // The four network checks show the same toast. SocketException comes last because
        // ConnectException is its subclass and would otherwise be caught by that broader check.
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
            // When a reflective call fails, the wrapper often has no message of its own, so the
            // wrapped target exception's message is logged.
            if (e instanceof InvocationTargetException && msg == null) {
                msg = ((InvocationTargetException) e).getTargetException().getMessage();
            }
            LogUtils.i("zq", "error:" + msg);
        }

        // Whatever the exception type, the listener gets the same code and message.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError("404", "网络中断，请稍后再试");
        }

    }


    @Override
    public void onNext(T t) {
        // Each emitted item is cast to HttpResult, and its code is parsed as an integer before
        // being compared with 200.
        HttpResult result = (HttpResult) t;
        if (mSubscriberOnNextListener != null) {
            if (Integer.valueOf(result.getCode()) == 200) {
                if (result.isServiceSuccess()) {
                    mSubscriberOnNextListener.onNext(((HttpResult) t).getData());
                } else {
                    HttpResult.ErrorsBean bean = (HttpResult.ErrorsBean) result.getErrors().get(0);
                    mSubscriberOnNextListener.onError(bean.getErrorCode(), bean.getMsg());
                }
            } else {
                HttpResult.ErrorsBean bean = (HttpResult.ErrorsBean) result.getErrors().get(0);
                mSubscriberOnNextListener.onError(bean.getErrorCode(), bean.getMsg());
            }

        }
    }

    @Override
    public void onCancelProgress() {
        // Only an active subscription is unsubscribed, which stops any further onNext or onError
        // delivery to this subscriber.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}

/*
 * Turns an RxJava stream of ReportHttpResult replies into calls on a SubscriberOnNextListener. A
 * reply whose code is 200 hands its data to onNext. Any other code, and any stream error, goes to
 * the listener's onError. Network exceptions also show a short toast through the stored Context,
 * so that context must be able to show a toast when onError runs. onCancelProgress lets a caller
 * stop delivery by unsubscribing.
 */
package com.bradedex.housekeeper.report.http.progress;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.report.http.ReportHttpResult;

import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

public class ReportProgressSubscriber<T> extends Subscriber<T>
        implements ProgressCancelListener{

    private Context context;
    /**
     * May be null. Every callback checks it first, so with no listener, replies are dropped and
     * errors are only toasted or logged.
     */
    private SubscriberOnNextListener mSubscriberOnNextListener;
    private boolean isShow = true;

    public ReportProgressSubscriber(SubscriberOnNextListener onNextListener, Context context) {
        this.mSubscriberOnNextListener = onNextListener;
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

        String error = "";
        // Timeouts, refused connections, unknown hosts and other socket failures all show the same
        // fixed toast and are not logged.
        if(e instanceof SocketTimeoutException){
            error = "网络中断，请稍后再试";
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
        }else if (e instanceof ConnectException) {
            error = "网络中断，请稍后再试";
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
        }else if (e instanceof UnknownHostException){
            error = "网络中断，请稍后再试";
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
        }else if (e instanceof SocketException){
            error = "网络中断，请稍后再试";
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
        }
        else{
            // Any other error is printed and logged only, with no toast. For an
            // InvocationTargetException that has no message of its own, the wrapped exception's
            // message is logged instead.
            e.printStackTrace();
            error = e.getMessage();
            if (e instanceof InvocationTargetException && error == null) {

                error = ((InvocationTargetException)e).getTargetException().getMessage();
            }
            LogUtils.i("zq", "error:" + error);
        }

        // Whatever the cause, the listener always receives code "404" and the same fixed text,
        // never the exception's own message.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError("404","网络中断，请稍后再试");
        }

    }

    @Override
    public void onNext(T t) {
        // Every item must be a ReportHttpResult, or this cast throws ClassCastException.
        ReportHttpResult reportHttpResult = (ReportHttpResult) t;

        if (mSubscriberOnNextListener != null) {
            // The code is text. "200" passes the data on, while "500", for example, sends "500"
            // and the server message to onError. Null or non-numeric text makes Integer.valueOf
            // throw NumberFormatException.
            if (Integer.valueOf(reportHttpResult.getCode()) == 200) {
                mSubscriberOnNextListener.onNext(reportHttpResult.getData());
            } else {
                mSubscriberOnNextListener.onError(reportHttpResult.getCode(), reportHttpResult.getMessage());
            }
        }
    }

    @Override
    public void onCancelProgress() {
        // Checked first so that a second cancel does nothing.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}

/*
 * Adapts an RxJava observer to the two-method SubscriberOnNextListener. Each emitted item is
 * expected to be an HttpResult and is unwrapped by its code. Transport failures are mapped to
 * short Chinese messages. Server errors and network errors both reach the listener's onError, so
 * callers handle a single error path.
 */
package com.bradedex.housekeeper.housefitment.http;

import android.content.Context;
import android.util.Log;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/**
 * Subscriber的包装类
 */
public class MySubscriber<T> extends DisposableObserver<T> {

    /**
     * onNext checks this for null before using it, but onError does not; there, a null listener's
     * exception is caught and printed.
     */
    private SubscriberOnNextListener mSubscriberOnNextListener;
    private Context context;


    public MySubscriber(SubscriberOnNextListener SubscriberOnNextListener) {
        mSubscriberOnNextListener = SubscriberOnNextListener;
    }

    public MySubscriber(SubscriberOnNextListener SubscriberOnNextListener, Context context) {
        mSubscriberOnNextListener = SubscriberOnNextListener;
        this.context = context;
    }


    public MySubscriber(SubscriberOnNextListener SubscriberOnNextListener, Context context, boolean showProgress) {
        mSubscriberOnNextListener = SubscriberOnNextListener;
        this.context = context;
    }


    @Override
    public void onStart() {
        showProgressDialog();
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        // 在这里进行error的处理
        try {
            // Every branch below reports the code "400", whatever the cause; only the message
            // tells the network cases apart.
            if (e instanceof SocketTimeoutException) {
                mSubscriberOnNextListener.onError("400", "请求超时");
            } else if (e instanceof ConnectException) {
                mSubscriberOnNextListener.onError("400", "网络连接超时");
            } else if (e instanceof SSLHandshakeException) {
                mSubscriberOnNextListener.onError("400", "安全证书异常");
            } else if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                // The real HTTP status only picks the message: 504 and 404 get their own texts,
                // and any other status, such as 500, gets the generic failure text.
                int code = httpException.code();
                if (code == 504) {
                    mSubscriberOnNextListener.onError("400", "网络异常，请检查您的网络状态");
                } else if (code == 404) {
                    mSubscriberOnNextListener.onError("400", "请求的地址不存在");
                } else {
                    mSubscriberOnNextListener.onError("400", "请求失败");
                }
            } else if (e instanceof UnknownHostException) {
                mSubscriberOnNextListener.onError("400", "域名解析失败");
            } else {
                mSubscriberOnNextListener.onError("400", "数据异常");
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            // Runs even when the listener throws, so every failure is logged and the dismiss hook
            // is always called.
            Log.e("MySubscriber", "error:" + e.getLocalizedMessage());
            dismissProgressDialog();
        }

    }

    /**
     * 服务器返回结果时调用，code为200时回调数据，否则回调错误
     */
    @Override
    public void onNext(T t) {
        // Unchecked cast: if T is not an HttpResult, a ClassCastException is thrown here before
        // the listener is even checked.
        HttpResult result = (HttpResult) t;
        if (mSubscriberOnNextListener != null) {
            // Code 200 passes only the data on; any other code sends the server's code as a string
            // plus its message, so 500 becomes onError("500", msg).
            if (result.getCode() == 200) {
                try {
                    // A NullPointerException thrown by the listener's onNext is caught and printed
                    // here, so it never reaches onError.
                    mSubscriberOnNextListener.onNext(result.getData());//有数据
                } catch (NullPointerException e) {
                    e.printStackTrace();

                }
            } else {
                mSubscriberOnNextListener.onError(result.getCode() + "", result.getMsg());
            }
        }
    }

    private void showProgressDialog() {
    }

    private void dismissProgressDialog() {
    }

}

/*
 * Adapts RxJava callbacks to a SubscriberOnNextListener. onNext unwraps an HttpResult and forwards
 * either its data, when errcode is 200, or the server's code and message. onError turns network
 * and HTTP exceptions into the code "400" plus a readable Chinese message. The dialog hooks called
 * from onStart, onComplete and onError have empty bodies, so this observer shows no UI itself.
 */
package com.bradedex.housekeeper.ammeter.http;

import android.content.Context;
import android.util.Log;

import com.bradedex.housekeeper.housefitment.http.SubscriberOnNextListener;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class MySubscriber<T> extends DisposableObserver<HttpResult<T>> {

    /**
     * Receives every success and error; onNext skips forwarding when it is null.
     */
    private SubscriberOnNextListener mSubscriberOnNextListener;
    private Context context;

    public MySubscriber(SubscriberOnNextListener mSubscriberOnNextListener) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
    }

    public MySubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
    }

    public MySubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, boolean showDialog) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
    }

    /**
     * 显示Dialog
     */
    private void showProgressDialog() {

    }

    /**
     * 隐藏Dialog
     */
    private void dismissProgressDialog() {

    }

    /**
     * 订阅开始时调用
     * 显示ProgressDialog
     */
    @Override
    public void onStart() {
        showProgressDialog();
    }

    /**
     * 完成，隐藏ProgressDialog
     */
    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    /**
     * 对错误进行统一处理
     * 隐藏ProgressDialog
     *
     * @param e 异常
     */
    @Override
    public void onError(Throwable e) {
        // The exception type picks the message, and every branch reports the code "400" whatever
        // the cause. Callers can therefore tell failure kinds apart only by message text.
        try {
            if (e instanceof SocketTimeoutException) {
                mSubscriberOnNextListener.onError("400", "请求超时");
            } else if (e instanceof ConnectException) {
                mSubscriberOnNextListener.onError("400", "网络连接超时");
            } else if (e instanceof SSLHandshakeException) {
                mSubscriberOnNextListener.onError("400", "安全证书异常");
            } else if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                // HTTP status of a non-2xx response: 504 and 404 get specific messages, and any
                // other status falls to the generic failure text.
                int code = httpException.code();
                switch (code) {
                    case 504:
                        mSubscriberOnNextListener.onError("400", "网络异常，请检查您的网络状态");
                        break;
                    case 404:
                        mSubscriberOnNextListener.onError("400", "请求的地址不存在");
                        break;
                    default:
                        mSubscriberOnNextListener.onError("400", "请求失败");
                }
            } else if (e instanceof UnknownHostException) {
                mSubscriberOnNextListener.onError("400", "域名解析失败");
            } else {
                mSubscriberOnNextListener.onError("400", "数据异常");
            }

        } catch (Exception e1) {
            // Exceptions thrown by the listener inside the branches are printed rather than
            // propagated out of onError.
            e1.printStackTrace();
        } finally {
            // The finally block runs after any branch, so every error is logged with its localized
            // message.
            Log.e("MySubscriber", "error:" + e.getLocalizedMessage());
            dismissProgressDialog();
        }


    }

    /**
     * 将onNext方法中的返回结果交给Activity或Fragment自己处理
     *
     * @param t 创建Subscriber时的泛型类型
     */
    @Override
    public void onNext(HttpResult<T> t) {
        // The cast requires T to be HttpResult; any other type fails here with ClassCastException.
        HttpResult httpResult = (HttpResult) t;
        if (mSubscriberOnNextListener != null) {
            // errcode 200 marks success. For example, errcode 500 with errmsg "x" reaches the
            // listener as onError("500", "x"), the code turned into a string by concatenation.
            if (httpResult.getErrcode() == 200) {
                try {
                    // Only the data field is forwarded on success; the wrapper's code and message
                    // are not passed on.
                    mSubscriberOnNextListener.onNext(httpResult.getData());
                } catch (NullPointerException e) {
                    Log.e("MySubscriber", "onNext error", e);
                }
            } else {
                mSubscriberOnNextListener.onError(httpResult.getErrcode() + "", httpResult.getErrmsg());
            }
        }
    }

}

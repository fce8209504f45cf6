/*
 * Adapts an RxJava subscription to a SubscriberOnNextListener. Each response reaches onNext as a
 * ZWMFHttpResult and is unwrapped: code 200 with the service-success flag forwards the data, and
 * anything else forwards the first errors entry. Failures reach onError, which shows a toast for
 * socket-level exceptions when a context exists and always reports code "404" to the listener.
 * onCancelProgress ends the subscription.
 */
package com.bradedex.housekeeper.zwmf.http.progress;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.storage.net.HttpResult;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpResult;

import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

/**
 * 调用者自己对请求数据进行处理
 */
public class ZWMFProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    /**
     * May be null; both callbacks then discard the outcome.
     */
    private SubscriberOnNextListener mSubscriberOnNextListener;

    /**
     * Used only for toasts; when null, onError skips them but still notifies the listener.
     */
    private Context context;

    private boolean isShow = true;//默认显示


    public ZWMFProgressSubscriber(SubscriberOnNextListener subscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = subscriberOnNextListener;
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
        e.printStackTrace();
        if (context != null) {
            // Timeout, refused connection, unknown host and other socket errors share one
            // network-interruption toast.
            if(e instanceof SocketTimeoutException) {
                ToastUtil.singleToast(context, "网络中断，请稍后再试");
            } else if(e instanceof ConnectException) {
                ToastUtil.singleToast(context, "网络中断，请稍后再试");
            }else if(e instanceof UnknownHostException) {
                ToastUtil.singleToast(context,"网络中断，请稍后再试");
            }   else if(e instanceof SocketException) {
                ToastUtil.singleToast(context, "网络中断，请稍后再试");
            }
            else {
                e.printStackTrace();
                String error = e.getMessage();
                // If the reflective wrapper has no message, the wrapped exception's message is
                // logged instead.
                if(e instanceof InvocationTargetException){
                    if(error==null){
                        error = ((InvocationTargetException)e).getTargetException().getMessage();
                    }
                }
                LogUtils.i("zq","error:"+error);
            }
        }
        // Every failure type yields code "404" and the network message, so listeners cannot tell
        // causes apart by code.
        if(mSubscriberOnNextListener!=null){
            mSubscriberOnNextListener.onError("404", "网络中断，请稍后再试");
        }
    }

    /**
     * 将onNext方法中的返回结果交给Activity或Fragment自己处理
     *
     * @param t 创建Subscriber时的泛型类型
     */
    @Override
    public void onNext(T t) {


        // T must be a ZWMFHttpResult, or this cast throws.
        ZWMFHttpResult result = (ZWMFHttpResult)t;
        if (mSubscriberOnNextListener != null) {
            // Example: code 200 with isServiceSuccess true delivers getData(); code 200 with it
            // false, or code 500, delivers the code and message of errors.get(0).
            if (Integer.valueOf(result.getCode()) == 200) {
                if (result.isServiceSuccess()) {
                    mSubscriberOnNextListener.onNext(result.getData());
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

    /**
     * 取消对observable的订阅
     */
    @Override
    public void onCancelProgress() {
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}

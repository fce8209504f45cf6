/*
 * Bridges an RxJava subscription of HttpResult items to a SubscriberOnNextListener. onNext unwraps
 * each result into either the payload or a code and message. onError turns transport failures into
 * a toast or log line plus a fixed error callback. onCancelProgress stops any further delivery.
 */
package com.bradedex.housekeeper.fitment.http.progress;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.fitment.http.HttpResult;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T>  implements ProgressCancelListener {
    /**
     * Raw type that may be null; when it is, no results or errors are forwarded.
     */
    private SubscriberOnNextListener mSubscriberOnNextListener;

    private boolean isShow = true;

    private Context context;

    /**
     * @param mSubscriberOnNextListener
     * @param context
     */
    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
    }

    @Override
    public void onStart() {
    }

    /**
     * 对错误的处理
     */
    @Override
    public void onError(Throwable e) {
        // Timeouts and refused connections show a toast; any other throwable is only logged.
        if (e instanceof SocketTimeoutException){
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        }else if (e instanceof ConnectException){
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        }else {
            LogUtils.i("error:"+e.getMessage());
        }
        // Whatever the exception, the listener receives code "404" with the same network message.
        if (mSubscriberOnNextListener != null) {

            mSubscriberOnNextListener.onError("404","网络中断，请检查您的网络状态");
        }
    }

    /**
     * 成功后的回调方法
     */
    @Override
    public void onCompleted() {

    }

    /**
     * 对返回数据进行操作的回调, 也就是服务器返回的数据
     */
    @Override
    public void onNext(T object) {

        // Every emitted item must be an HttpResult, otherwise this cast throws.
        HttpResult baseBean = (HttpResult) object;
        if (mSubscriberOnNextListener != null) {
            if(baseBean.isSuccess()){
            mSubscriberOnNextListener.onNext(((HttpResult) object).getData());}else if (!TextUtils.isEmpty(baseBean.getCode()+"")) {
                // A result not marked successful still delivers its data when the code is 1 or
                // 200. Any other code, for example 500, becomes onError("500", message).
                if (baseBean.getCode() != 1 && baseBean.getCode()!=200){
                    //有错误
                    mSubscriberOnNextListener.onError(baseBean.getCode()+"",baseBean.getMessage());
                }else {
                    mSubscriberOnNextListener.onNext(((HttpResult) object).getData());
                }
            }
        }
    }

    @Override
    public void onCancelProgress() {
        // The check avoids unsubscribing twice. After unsubscribe, no further onNext or onError
        // reaches the listener.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}

/*
 * Adapts an RxJava subscription to a SubscriberOnNextListener callback. A successful HttpResult
 * payload goes to onNext, while non-200 server codes and transport failures go to onError as a
 * code string and a message. Its callbacks touch the UI, so it expects results to be observed on
 * the main thread, as ServiceGenerator.toSubscribe arranges. onCancelProgress lets a progress UI
 * drop the subscription.
 */
package com.bradedex.housekeeper.patrol.http;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.http.progress.ProgressCancelListener;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    /**
     * May be null; every listener call is guarded, so results are then only logged.
     */
    private SubscriberOnNextListener mSubscriberOnNextListener;
    private Context context;
    private boolean isShow = true;
    private static final String TAG="---http---:";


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


    /**
     * A connection failure shows a toast and, like a timeout, maps to code "500". Any other
     * throwable, including a JSON parse failure, maps to "404".
     */
    @Override
    public void onError(Throwable e) {
        LogUtils.e(TAG+"error:"+e.getMessage());

        if (e instanceof SocketTimeoutException) {
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onError("500", "请求超时，请查看网络状态或联系管理员");
            }
        } else if (e instanceof ConnectException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onError("500", "网络中断，请检查您的网络状态");
            }
        } else {
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onError("404", "数据解析异常");
            }
        }
    }

    @Override
    public void onNext(T t) {
        // The cast requires every emitted item to be an HttpResult, which every ApiService
        // Observable provides.
        HttpResult httpResult = (HttpResult) t;
        LogUtils.e(TAG+httpResult.toString());
        if (mSubscriberOnNextListener != null) {
            // Only code 200 counts as success. For example, a code of 401 reaches onError as the
            // string "401" with the server's msg.
            if (httpResult.getCode() == 200) {
                mSubscriberOnNextListener.onNext(httpResult.getData());
            } else {
                LogUtils.e(TAG+httpResult.getMsg());
                mSubscriberOnNextListener.onError(httpResult.getCode() + "", httpResult.getMsg());
            }
        }
    }

    @Override
    public void onCancelProgress() {
        // The guard means repeated cancel calls unsubscribe at most once.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}

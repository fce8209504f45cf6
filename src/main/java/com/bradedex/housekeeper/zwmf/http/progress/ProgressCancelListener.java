/*
 * Callback fired when a request is cancelled, to end its subscription.
 */
package com.bradedex.housekeeper.zwmf.http.progress;

/**
 * Subscriber 取消监听。
 * 当请求取消后，可将触发这个事件的回调下来进行处理
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}

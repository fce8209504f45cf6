/*
 * Implemented by ProgressSubscriber, whose onCancelProgress unsubscribes the pending request.
 */
package com.bradedex.housekeeper.fitment.http.progress;

/**
 * 对于请求过程中退出当前页面可以取消请求
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}

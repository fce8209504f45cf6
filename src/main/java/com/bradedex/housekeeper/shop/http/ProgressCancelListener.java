package com.bradedex.housekeeper.shop.http;

/**
 * Rescription: 进度条取消的回调接口
 */
public interface ProgressCancelListener {
    /**
     * Called when a progress indicator is cancelled.
     */
    void onCancelProgress();
}

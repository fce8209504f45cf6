package com.bradedex.housekeeper.http.progress;

/**
 * 功能：统一的回调接口
 */

public interface ProgressCancelListener {
    /**
     * 取消进度回调
     */
    void onCancelProgress();
}

/*
 * Callback that a loading indicator can call to cancel the request it tracks.
 */
package com.bradedex.housekeeper.environment.http.progress;

/**
 * 取消加载回调
 * */
public interface ProgressCancelListener {
    void onCancelProgress();
}

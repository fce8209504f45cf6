/*
 * Declares the operations a camera screen exposes: handling a focus tap at x,y and reporting
 * whether it was consumed, resetting or confirming state, showing a tip, a picture or a video, and
 * stopping playback.
 */
package com.bradedex.cameralibrary.view;

import android.graphics.Bitmap;

public interface CameraView {

    /**
     * 对焦事件处理
     *
     * @return 事件是否已处理
     */
    boolean handlerFoucs(float x, float y);

    /**
     * 恢复状态
     */
    void resetState(int typeState);

    /**
     * 确认按钮
     */
    void confirmState(int type);

    /**
     * 显示提示字样
     */
    void setTip(String str);

    /**
     * 显示图片
     */
    void showPicture(Bitmap bitmap, boolean isVertical);

    /**
     * 播放视频
     */
    void playVideo(Bitmap first, final String url);


    /**
     * 停止播放视频
     */
    void stopVideo();

    void startPreviewCallback();

}

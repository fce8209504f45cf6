/*
 * Receives what the camera view produced once the user confirms it: a photo as a bitmap, or a
 * recorded video as its file path together with its first frame.
 */
package com.bradedex.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}

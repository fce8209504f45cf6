/* Stand-in for CJT's camera library (com.cjt2325.cameralibrary): receives the confirmed photo or video. */
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}

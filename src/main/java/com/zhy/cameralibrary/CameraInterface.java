/*
 * Shared holder of the recording in progress, used by CaptureButton to pause and resume it. The
 * screen that records registers its MediaRecorder with setMediaRecorder once recording has started
 * (and null when it stops). pauseRecord and resumeRecord pause and resume that recorder (Android 7.0
 * and later) and then call the given callback on the main thread; with no recorder registered the
 * paused state alone is kept and the callback still runs. A failing pause or resume leaves the state
 * unchanged and skips the callback.
 */
package com.zhy.cameralibrary;

import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class CameraInterface {
    private static final String TAG = "CameraInterface";

    public interface PauseRecordCallback {
        void onPause();
    }

    public interface ResumeRecordCallback {
        void onResume();
    }

    private static volatile CameraInterface instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder mediaRecorder;
    private boolean paused;

    private CameraInterface() {
    }

    public static CameraInterface getInstance() {
        if (instance == null) {
            synchronized (CameraInterface.class) {
                if (instance == null) {
                    instance = new CameraInterface();
                }
            }
        }
        return instance;
    }

    public synchronized void setMediaRecorder(MediaRecorder recorder) {
        mediaRecorder = recorder;
        paused = false;
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    public void pauseRecord(final PauseRecordCallback callback) {
        synchronized (this) {
            if (paused) {
                return;
            }
            if (mediaRecorder != null && Build.VERSION.SDK_INT >= 24) {
                try {
                    mediaRecorder.pause();
                } catch (RuntimeException e) {
                    Log.e(TAG, "pause failed", e);
                    return;
                }
            }
            paused = true;
        }
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onPause();
                }
            });
        }
    }

    public void resumeRecord(final ResumeRecordCallback callback) {
        synchronized (this) {
            if (!paused) {
                return;
            }
            if (mediaRecorder != null && Build.VERSION.SDK_INT >= 24) {
                try {
                    mediaRecorder.resume();
                } catch (RuntimeException e) {
                    Log.e(TAG, "resume failed", e);
                    return;
                }
            }
            paused = false;
        }
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResume();
                }
            });
        }
    }
}

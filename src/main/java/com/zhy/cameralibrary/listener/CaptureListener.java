/*
 * Receives the recording steps of CaptureButton: start, pause, resume, and the end with the
 * elapsed recording time in milliseconds.
 */
package com.zhy.cameralibrary.listener;

public interface CaptureListener {
    void recordStart();

    void recordPause();

    void recordResume();

    void recordEnd(long time);
}

/*
 * Callback for camera failures: onError when the camera cannot be opened or used, and
 * AudioPermissionError when a recording cannot start because the microphone is refused.
 */
package com.bradedex.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}

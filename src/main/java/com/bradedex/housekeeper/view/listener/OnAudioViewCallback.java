/*
 * Callbacks for an audio view: recording start and stop, where stop carries the path of the
 * recorded file, and playback start and completion.
 */
package com.bradedex.housekeeper.view.listener;

import android.view.View;

public interface OnAudioViewCallback {

    void onStartRecord(View view);

    void onStopRecord(View view, String recordPath);

    void onStartPlay(View view);

    void onPlayCompletion(View view);

}

package com.bradedex.housekeeper.saas.report.util;

/**
 * The voice recorder under the name the dunning screens use: the report module's recorder
 * (report.ui.widget.AudioManager, MP3 files with random names in one folder) behind it.
 */
public class AudioManager {
    private static AudioManager mInstance;
    private final com.bradedex.housekeeper.report.ui.widget.AudioManager recorder;

    private AudioManager(String dir) {
        recorder = com.bradedex.housekeeper.report.ui.widget.AudioManager.getInstance(dir);
    }

    public static synchronized AudioManager getInstance(String dir) {
        if (mInstance == null) {
            mInstance = new AudioManager(dir);
        }
        return mInstance;
    }

    public void prepareAudio() {
        recorder.prepareAudio();
    }

    public void release() {
        recorder.release();
    }

    public String getCurrentFilePath() {
        return recorder.getCurrentFilePath();
    }

    /** Stops and discards the recording in progress (the inspection form's re-record). */
    public void cancel() {
        recorder.cancel();
    }
}

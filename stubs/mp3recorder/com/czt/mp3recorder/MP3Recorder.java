/* Stand-in for MP3Recorder (com.czt.mp3recorder): a small working replacement written from the project's calls. */
package com.czt.mp3recorder;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into a file. There is no MP3 encoder here: the platform's MediaRecorder
 * writes AAC audio (in an MPEG-4 container) to the file given, which players recognise by its
 * content. getVolume gives the loudness since the last call on a 0..2000 scale.
 */
public class MP3Recorder {
    private static final int MAX_VOLUME = 2000;

    private final File file;
    private MediaRecorder recorder;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public synchronized void start() throws IOException {
        if (recorder != null) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setAudioSamplingRate(44100);
            r.setAudioEncodingBitRate(128000);
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
        } catch (IOException | RuntimeException e) {
            r.release();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        recorder = r;
    }

    public synchronized int getVolume() {
        if (recorder == null) {
            return 0;
        }
        return recorder.getMaxAmplitude() * MAX_VOLUME / 32767;
    }

    public synchronized void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stopped before any audio arrived: the file holds nothing playable
        } finally {
            recorder.release();
            recorder = null;
        }
    }
}

package com.bradedex.housekeeper.saas.report.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Plays one voice recording at a time. openRadio starts the file and marks the given view as
 * playing (selected); the listener hears onRadioPlayOver(true) when the file has played to its end.
 * closeRadio stops the playback and clears the view's mark.
 */
public class RadioUtil {
    private static MediaPlayer mediaPlayer;

    public interface RadioPlayListener {
        void onRadioPlayOver(boolean isPlayOver);
    }

    public static void openRadio(Context context, final View view, String path, final RadioPlayListener listener) {
        stop();
        mediaPlayer = new MediaPlayer();
        if (view != null) view.setSelected(true);
        mediaPlayer.setOnCompletionListener(mp -> {
            if (view != null) view.setSelected(false);
            stop();
            if (listener != null) listener.onRadioPlayOver(true);
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            if (view != null) view.setSelected(false);
            stop();
            if (listener != null) listener.onRadioPlayOver(false);
        }
    }

    public static void closeRadio(Context context, View view) {
        if (view != null) view.setSelected(false);
        stop();
    }

    private static void stop() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}

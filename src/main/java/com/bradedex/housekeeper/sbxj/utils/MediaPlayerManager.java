/*
 * One player for the inspection form's voice notes: playSound stops what was playing and plays
 * the file or URL, release frees the player.
 */
package com.bradedex.housekeeper.sbxj.utils;

import android.media.MediaPlayer;
import android.util.Log;

public class MediaPlayerManager {
    private static MediaPlayerManager instance;
    private MediaPlayer mediaPlayer;

    public static synchronized MediaPlayerManager getInstance() {
        if (instance == null) {
            instance = new MediaPlayerManager();
        }
        return instance;
    }

    public void playSound(String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        release();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            Log.e("MediaPlayerManager", "Unable to play " + path, e);
            MediaPlayer failed = mediaPlayer;
            release();
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(failed);
            }
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}

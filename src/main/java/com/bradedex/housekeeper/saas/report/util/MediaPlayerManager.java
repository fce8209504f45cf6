/*
 * Plays one voice recording at a time (the report's voice notes): playSound stops what was
 * playing and starts the file or URL; pause, resume and release act on the player in use.
 */
package com.bradedex.housekeeper.saas.report.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

public class MediaPlayerManager {
    private static MediaPlayer mMediaPlayer;
    private static boolean isPause;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.reset();
                return false;
            });
        } else {
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            isPause = false;
        } catch (Exception e) {
            mMediaPlayer.reset();
        }
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * The end-of-playback listener of the manager screens' voice tiles.
     */
    public interface CompleteListener extends MediaPlayer.OnCompletionListener {
    }

    /**
     * Hears the prepared player of getDuration, to read its length.
     */
    public interface GetPlayerListener {
        void getDuration(MediaPlayer mediaPlayer);
    }

    /**
     * Prepares the file in a player of its own, hands it to the listener and releases it; a file
     * that can't be read reports nothing.
     */
    public static void getDuration(String filePath, GetPlayerListener listener) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(filePath);
            player.prepare();
            listener.getDuration(player);
        } catch (Exception e) {
            // unreadable file: no duration
        } finally {
            player.release();
        }
    }
}

/*
 * Plays one sound at a time (a report's or visit's recording, local or from the server) for the
 * report, visit and urge screens: playSound stops what is playing and starts the new one once it
 * is prepared, calling the listener when it ends; pause, resume and release act on it. getDuration
 * prepares a sound only to hand its player (with the length) to the caller.
 */
package com.bradedex.housekeeper.saas.report.util;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

public class MediaPlayerManager {
    private static final String TAG = "MediaPlayerManager";
    private static MediaPlayer mPlayer;
    private static boolean isPause;

    public interface CompleteListener extends MediaPlayer.OnCompletionListener {
    }

    public interface GetPlayerListener {
        void getDuration(MediaPlayer mediaPlayer);
    }

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        release();
        mPlayer = new MediaPlayer();
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.reset();
                return false;
            }
        });
        try {
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnCompletionListener(onCompletionListener);
            mPlayer.setDataSource(filePath);
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mPlayer.prepareAsync();
            isPause = false;
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + filePath, e);
        }
    }

    public static void getDuration(String filePath, final GetPlayerListener listener) {
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(filePath);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    listener.getDuration(mp);
                    mp.release();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot read " + filePath, e);
            player.release();
        }
    }

    public static void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        if (mPlayer != null && isPause) {
            mPlayer.start();
            isPause = false;
        }
    }

    public static void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}

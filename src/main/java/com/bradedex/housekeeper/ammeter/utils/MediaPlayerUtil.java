/*
 * Plays raw audio resources one at a time through a single shared MediaPlayer, keeping a FIFO list
 * of resource ids so clips never cut each other off. addresource and addresources append ids and
 * start playback only when the player is idle. After that, the completion listener pulls the next
 * id, so each clip begins only after the previous one ends. init creates the player and the list,
 * so addresources needs init or an earlier addresource first. release tears everything down, and a
 * later addresource builds it again.
 */
package com.bradedex.housekeeper.ammeter.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;

import com.bradedex.housekeeper.R;

import java.util.ArrayList;

/**
 * 用队列依次播放音频，以免发生抢占的问题
 */

public class MediaPlayerUtil {
    private static MediaPlayer player;
    /**
     * Id of the clip most recently started; reset to 0 once the queue runs empty.
     */
    private static int lastMedia;
    private static Context mContext;
    private static ArrayList<Integer> resources;
    private static MyOnCompletionListener myOnCompletionListener;

    /**
     * Chains playback: each finished clip immediately starts the next queued one.
     */
    static class MyOnCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            playAndSetData();
        }
    }


    /**
     * The context is replaced on every call, but the player, list and listener are built only
     * while player is null.
     */
    public static void init(Context context) {
        mContext = context;
        if (player != null) {
            return;
        }
        player = new MediaPlayer();
        resources = new ArrayList<>();
        myOnCompletionListener = new MyOnCompletionListener();
        player.setOnCompletionListener(myOnCompletionListener);
    }

    public static void release() {
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(null);
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
        player = null;
        myOnCompletionListener = null;
        resources.clear();
        resources = null;

    }


    /**
     * Drops the id if it is the clip playing now or already waiting, so two quick beeps during a
     * beep queue nothing extra.
     */
    public static void addresource(Context context, int resid) {
        if (player == null) {
            init(context);
        }

        if (player.isPlaying()) {
            if (lastMedia == resid) {
                return;
            }
        }

        if (resources.contains(resid)) {
            return;
        }

        resources.add(resid);
        readyPlayer();
    }

    public static void addresources(ArrayList<Integer> reses) {
        resources.addAll(reses);
        readyPlayer();
    }


    private static void readyPlayer() {
        if (!player.isPlaying()) {
            playAndSetData();
        }
    }

    /**
     * Removes the head before preparing, so a failing clip is skipped rather than retried; prepare
     * is synchronous.
     */
    private static void playAndSetData() {
        try {
            if (resources.size() == 0) {
                lastMedia = 0;
                return;
            }
            player.reset();
            player.setDataSource(mContext, Uri.parse("android.resource://" + mContext.getPackageName() + "/" + resources.get(0)));

            lastMedia = resources.get(0);
            resources.remove(0);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Vibrates for 200 ms, then queues the beep clip through the same dedup rules.
     */
    public static void vibrateAndsound(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);

        addresource(context, R.raw.beep);
    }

}

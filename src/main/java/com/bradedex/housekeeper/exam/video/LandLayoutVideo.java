/*
 * The video player of a recommended practical-exam case: the GSY player used in a landscape-aware
 * layout (the screen turns it full-window on rotation).
 */
package com.bradedex.housekeeper.exam.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class LandLayoutVideo extends GSYVideoPlayer {

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

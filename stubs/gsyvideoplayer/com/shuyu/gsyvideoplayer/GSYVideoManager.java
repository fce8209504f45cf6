/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a small working replacement written from the project's calls. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/** Knows the player that is in full screen, so Back can leave it. */
public class GSYVideoManager {
    private static GSYVideoPlayer fullWindowOwner;

    /** Called by a player when its full-screen copy opens (owner) or closes (null). */
    public static void setFullWindowOwner(GSYVideoPlayer owner) {
        fullWindowOwner = owner;
    }

    /** Leaves full screen if a player is in it; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoPlayer owner = fullWindowOwner;
        if (owner != null && owner.getFullWindowPlayer() != null) {
            owner.clearFullscreen();
            return true;
        }
        return false;
    }
}

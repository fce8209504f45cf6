/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a small working replacement written from the project's calls. */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /** progress and secProgress in percent, positions in milliseconds. */
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}

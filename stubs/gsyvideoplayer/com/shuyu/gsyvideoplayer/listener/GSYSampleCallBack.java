/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a small working replacement written from the project's calls. */
package com.shuyu.gsyvideoplayer.listener;

/**
 * Player events, each with the url and {title, player}; override the ones wanted.
 */
public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onClickStartError(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}

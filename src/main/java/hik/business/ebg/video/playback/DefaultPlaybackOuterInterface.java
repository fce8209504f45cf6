/*
 * Implements every playback-fragment outer callback with an empty body. Callers can subclass it
 * and override only the events they need, or pass it where a callback object must not be null.
 */
package hik.business.ebg.video.playback;

import hik.business.ebg.video.bean.PlaybackCameraInfo;

public class DefaultPlaybackOuterInterface implements PlaybackFragment.PlaybackOuterInterface {
    @Override
    public void onPlayFinish() {

    }

    @Override
    public void onGotoRealplay() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPlaySuccess(PlaybackCameraInfo info) {

    }

    @Override
    public void onPlayStart(PlaybackCameraInfo info) {

    }

    @Override
    public void onCaptureFail() {

    }

    @Override
    public void onPlaybackFail() {

    }

    @Override
    public void onCollect(PlaybackCameraInfo info, boolean collect) {

    }

    @Override
    public void onScreenChange(int mode) {

    }

    @Override
    public void onPlaybackResume() {

    }

    @Override
    public void onPlaybackPause() {

    }

    @Override
    public void onPlaybackStop() {

    }
}

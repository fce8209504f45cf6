/*
 * Controls playback of one local video through ISMSMediaPlayer and turns the player's status
 * callbacks into view updates. start hands the file path and the view's surface texture to the
 * player, which later calls onPlayerStatus; only a SUCCESS status sets mIsPlaying. Every other
 * query and command is gated on that flag, so before success, or after finish, failure or
 * stopPlay, they return -1 or false or do nothing. A capture takes the current frame as JPEG,
 * plays a shutter sound, flashes the overlay view and hands the picture to HiMediaManager to save.
 */
package hik.bussiness.isms.filemanager.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.widget.ImageView;

import hik.business.bbg.pephone.R;
import hik.bussiness.isms.filemanager.data.bean.LocalPicture;
import hik.common.hi.core.function.media.entity.HiPictureData;
import hik.common.hi.core.function.media.manager.HiMediaManager;
import hik.common.isms.basic.utils.AnimationUtil;
import hik.common.isms.basic.utils.AudioPlayUtil;
import hik.common.isms.basic.utils.ISMSUtils;
import hik.common.isms.player.ISMSMediaPlayer;
import hik.common.isms.player.ISMSPlayerCallback;
import hik.common.isms.player.bean.JPEGData;

import java.text.MessageFormat;

/**
 * 视频播放管理类
 *
 */
public class VideoPlayPresenter implements VideoPlayContract.Presenter, ISMSPlayerCallback.PlayStatusCallback {
    private VideoPlayContract.View mView;
    /**
     * Set only by a SUCCESS status; cleared by FINISH, FAILED, EXCEPTION and stopPlay.
     */
    private boolean mIsPlaying = false;
    private LocalPicture mLocalPicture;
    private ISMSMediaPlayer mPlayer;

    public VideoPlayPresenter(VideoPlayContract.View view, LocalPicture localPicture) {
        mView = view;
        this.mLocalPicture = localPicture;
        mPlayer = new ISMSMediaPlayer();
        // Registers with the view so that its clicks and seek bar reach this presenter; the view
        // has no presenter until this call.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // A missing item or an empty path only shows a toast and never starts the player, so no
        // status callback follows and the seek bar stays hidden.
        if (mLocalPicture == null || TextUtils.isEmpty(mLocalPicture.getVideoPath())) {
            mView.showToast(ISMSUtils.getString(R.string.filemanager_not_exist));
            return;
        }
        mPlayer.playVideo(this, mLocalPicture.getVideoPath(), mView.getSurfaceView().getSurfaceTexture());
    }

    @Override
    public void stopPlay() {
        mIsPlaying = false;
        mPlayer.stopVideo();
    }

    @Override
    public void playByProgress(double percent) {
        // percent is the fraction the view computes as seek-bar value over its maximum; for
        // example, 30 of 120 gives 0.25.
        mPlayer.setCurrentFrame(percent);
    }


    @Override
    public long getTotalTime() {
        if (!mIsPlaying) {
            return -1;
        }
        return mPlayer.getTotalTime();
    }

    @Override
    public boolean pause() {
        if (!mIsPlaying) {
            return false;
        }
        return mPlayer.pause();
    }

    @Override
    public boolean resume() {
        if (!mIsPlaying) {
            return false;
        }
        return mPlayer.resume();
    }

    @Override
    public void setVideoWindow(SurfaceTexture surface) {
        if (!mIsPlaying) {
            return;
        }
        mPlayer.setVideoWindow(surface);
    }

    @Override
    public void capture(Context context, ImageView flashView) {
        if (!mIsPlaying) {
            return;
        }

        JPEGData jpegData = mPlayer.getJPEGData();
        // With no frame there is no sound, no flash and no save.
        if (null == jpegData) {
            return;
        }

        HiPictureData pictureData = new HiPictureData(jpegData.mJpegBuffer,
                jpegData.mJpegSize, jpegData.mOriginalWidth, jpegData.mOriginalHeight);
        AudioPlayUtil.playAudioFile(context, R.raw.isms_paizhao);
        if (flashView != null) {
            AnimationUtil.takePictureFlash(flashView);
        }
        HiMediaManager.getInstance().savePicture(pictureData);
    }

    @Override
    public boolean openAudio(boolean boOpen) {
        if (!mIsPlaying) {
            return false;
        }
        return mPlayer.openAudio(boOpen);
    }

    @Override
    public int getPlayTime() {
        if (!mIsPlaying) {
            return -1;
        }
        return mPlayer.getPlayedTime();
    }

    @Override
    public void onPlayerStatus(ISMSPlayerCallback.Status status, int errorCode) {
        // Callbacks that arrive after the view has detached are ignored, which also leaves
        // mIsPlaying unchanged.
        if (!mView.isActive()) {
            return;
        }

        switch (status) {
            case SUCCESS:
                mIsPlaying = true;
                mView.setPlaySuccess();
                break;
            case FINISH:
                mIsPlaying = false;
                mView.setPlayEnd();
                break;
            case FAILED:
            case EXCEPTION:
                mIsPlaying = false;
                mView.setPlayEnd();
                // MessageFormat inserts the error code into the failure text. setPlayEnd has
                // already posted the screen's close, and the toast is shown alongside it.
                mView.showToast(MessageFormat.format(ISMSUtils.getString(R.string.filemanager_play_fail), errorCode));
                break;
            default:
                break;
        }
    }
}

/*
 * Lays out the player screen and turns user input into presenter calls. In portrait, a
 * fixed-height video window sits above the seek bar, with the title bar and a control row. In
 * landscape, the window fills the screen, the landscape buttons appear, and the seek bar docks at
 * the bottom; it hides after ten seconds or when the user taps. Playback starts 200 ms after
 * attach. Once the presenter reports success, the seek bar gets its range and osdTask polls the
 * played time every 100 ms. Detaching stops playback and all pending tasks.
 */
package hik.bussiness.isms.filemanager.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hik.huicommon.HuiCommonSDK;

import hik.business.bbg.pephone.R;
import hik.com.hui.huiseekbar.HuiVideoSeekBar;
import hik.common.isms.basic.utils.ISMSUtils;
import hik.common.isms.basic.widget.IsmsCommonTitleBar;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * 回放播放界面，横竖屏切换的视图，横屏是铺满全屏
 *
 */
public class VideoPlayView extends LinearLayout implements VideoPlayContract.View,
        View.OnClickListener, TextureView.SurfaceTextureListener {
    /**
     * Delay before the landscape seek bar hides itself. It is scheduled again whenever the bar is
     * shown, a drag is released or playback resumes.
     */
    private static final int HIDE_TIMEOUT_IN_MS = 10000;
    private TextureView mSurfaceView;
    private TextView mCaptureButton;
    private TextView mPauseButton;
    private TextView mSoundButton;
    private ImageButton mLandCaptureButton;
    private ImageButton mLandPauseButton;
    private ImageButton mLandSoundButton;
    private ImageView mFlashView;
    private FrameLayout mPlayWindow;

    private VideoPlayContract.Presenter mPresenter;
    private VideoPlayActivity mActivity;

    private IsmsCommonTitleBar mTitleBar;
    private TextView mPageText;

    private boolean mIsPause;
    private boolean mIsSound;

    private boolean mActive;
    private LinearLayout mSeekLayout;
    private HuiVideoSeekBar mHuiSeekBar;
    /**
     * Formatted total length shown on the seek bar; it stays empty until playback succeeds.
     */
    private String mTotalTime = "";
    private String mCurrentTime;
    /**
     * Seek bar maximum in seconds. It starts at 1 so that the drag callback's division never
     * divides by zero before success sets the real length.
     */
    private int mSeekBarMaxValue = 1;
    /**
     * True while the user drags the seek bar, so polling does not move the thumb under the finger.
     */
    private boolean mIsSeekBarTouch = false;
    private ConstraintLayout mControlLayout;
    /**
     * Index and count shown as index/total; each capture click increments both.
     */
    private int mVideoIndex;
    private int mTotalSize;

    /**
     * Posted to the UI thread after updateCurrentOSDTime stores mCurrentTime, so the text reflects
     * the latest poll.
     */
    private final Runnable myTask = new Runnable() {
        public void run() {
            mHuiSeekBar.setText(mCurrentTime, mTotalTime);
        }
    };

    /**
     * Reschedules itself before doing its work, so it repeats every 100 ms until cancelUpdateTime
     * removes it. A -1 from the presenter means nothing is playing; that skips the update but
     * keeps the loop going.
     */
    private final Runnable osdTask = new Runnable() {
        public void run() {
            long currentTime = mPresenter.getPlayTime();
            startUpdateTime();
            if (currentTime > -1) {
                updateCurrentOSDTime(currentTime);
            }
        }
    };

    private final Runnable startAction = new Runnable() {
        @Override
        public void run() {
            mPresenter.start();
        }
    };

    private final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            hide();
        }

    };

    public VideoPlayView(Context context) {
        super(context);
        initView();
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.filemanager_view_file_video_play_content, this);
        initTitle();
        mHuiSeekBar = findViewById(R.id.hui_seek_bar);
        mSeekLayout = findViewById(R.id.seek_layout);
        mPlayWindow = findViewById(R.id.play_window);
        mControlLayout = findViewById(R.id.player_control_layout);

        mSurfaceView = findViewById(R.id.player_play_view);
        mFlashView = findViewById(R.id.player_flash_view);

        mCaptureButton = findViewById(R.id.player_action_capture_button);
        mLandCaptureButton = findViewById(R.id.land_capture_button);

        mPauseButton = findViewById(R.id.player_action_pause_button);
        mLandPauseButton = findViewById(R.id.land_play_button);

        mSoundButton = findViewById(R.id.player_action_sound_button);
        mLandSoundButton = findViewById(R.id.land_sound_button);

        mCaptureButton.setOnClickListener(this);
        mPauseButton.setOnClickListener(this);
        mSoundButton.setOnClickListener(this);
        mLandCaptureButton.setOnClickListener(this);
        mLandPauseButton.setOnClickListener(this);
        mLandSoundButton.setOnClickListener(this);

        mHuiSeekBar.setVisibility(GONE);

        Paint paint = new Paint();
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.hui_seek_bar_text_size));
        paint.measureText("99:99:99");

        mHuiSeekBar.setBackgroundColor(Color.parseColor(
                HuiCommonSDK.getInstance().getColorObject(getContext()).getNeutral6()
        ));

        mHuiSeekBar.setOverlayColor(ContextCompat.getColor(getContext(), R.color.hui_brand));
        mHuiSeekBar.setProcessCallBack(new HuiVideoSeekBar.ProcessCallBack() {
            @Override
            public void scrollTo(int prepressValue, int lastValue) {
                // Dragging cancels the pending auto-hide, so the bar stays visible while it is
                // touched.
                mIsSeekBarTouch = true;
                removeCallbacks(hideAction);
            }

            @Override
            public void process(int value) {
                // Turns the thumb position into a fraction of the length. For example, value 45
                // with a maximum of 180 seeks to 0.25; adding 0.0 forces floating-point division.
                mPresenter.playByProgress((value + 0.0) / mSeekBarMaxValue);
            }

            @Override
            public void release() {
                mIsSeekBarTouch = false;
                if (ScreenUtils.isLandscape()) {
                    // Auto-hide is scheduled again only in landscape, because portrait never hides
                    // the bar.
                    postDelayed(hideAction, VideoPlayView.HIDE_TIMEOUT_IN_MS);
                }
            }
        });
        mActive = true;

    }

    private void initTitle() {
        mTitleBar = findViewById(R.id.file_title_bar);
        mTitleBar.setLeftViewOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mActivity is set on attach and cleared on detach, so the back arrow relies on
                // the view being attached.
                mActivity.finish();
            }
        });
        mPageText = findViewById(R.id.image_page_text);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.player_action_capture_button || v.getId() == R.id.land_capture_button) {
            mPresenter.capture(getContext(), mFlashView);
            // The page text moves to the newly captured picture; for example, 3/10 becomes 4/11.
            mVideoIndex++;
            mTotalSize++;
            mPageText.setText(MessageFormat.format(getResources().getString(R.string.filemanager_title_show), mVideoIndex, mTotalSize));

            // 更新文件列表
            Intent intent = new Intent("isms_file_add_and_refresh_data_broadcast");
            // Sends a local broadcast with the refresh action so that receivers in the app can
            // reload the file list.
            LocalBroadcastManager.getInstance(ISMSUtils.getActivity(this)).sendBroadcast(intent);
        } else if (v.getId() == R.id.player_action_pause_button || v.getId() == R.id.land_play_button) {
            executePauseAction();
        } else if (v.getId() == R.id.player_action_sound_button || v.getId() == R.id.land_sound_button) {
            executeSoundAction();
        }
    }

    @Override
    public boolean isActive() {
        return mActive;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout is applied on attach as well as on configuration changes, so the screen opens
        // correctly in either orientation.
        layoutVideoWindow();

        mActivity = (VideoPlayActivity) ISMSUtils.getActivity(this);
        mSurfaceView.setSurfaceTextureListener(this);
        mActive = true;
        // 延迟开始播放
        postDelayed(startAction, 200);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The surface listener is removed first, so later surface callbacks no longer reach the
        // presenter. Clearing mActive makes the presenter ignore any late player status.
        mSurfaceView.setSurfaceTextureListener(null);
        removeCallbacks(startAction);
        removeCallbacks(hideAction);
        mPresenter.stopPlay();
        cancelUpdateTime();
        mActive = false;
        mActivity = null;
    }


    @Override
    public void setPresenter(VideoPlayContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public TextureView getSurfaceView() {
        return mSurfaceView;
    }

    @Override
    public void setPlayEnd() {
        // Posting runs this on the view's UI thread, whichever thread delivered the status.
        // Finishing the activity in turn detaches the view, which stops playback.
        post(new Runnable() {
            @Override
            public void run() {
                cancelUpdateTime();
                ISMSUtils.getActivity(VideoPlayView.this).finish();
            }
        });
    }

    @Override
    public void setPlaySuccess() {
        post(new Runnable() {
            @Override
            public void run() {
                mHuiSeekBar.setVisibility(VISIBLE);
                mHuiSeekBar.setMinValue(0);
                long totalTime = mPresenter.getTotalTime();
                // A zero or negative length falls back to a one-second range so the seek bar keeps
                // a nonzero maximum. Otherwise the maximum is the length in seconds; for example,
                // 3725 s shows 01:02:05 with a maximum of 3725.
                if (totalTime <= 0) {
                    mTotalTime = "00:00:01";
                    mSeekBarMaxValue = 1;
                } else {
                    mTotalTime = getTimeString(totalTime);
                    mSeekBarMaxValue = (int) totalTime;
                }
                mHuiSeekBar.setText(ISMSUtils.getString(R.string.filemanager_video_start_time), mTotalTime);
                mHuiSeekBar.setMaxValue(mSeekBarMaxValue);
                startUpdateTime();
            }
        });
    }

    @Override
    public void showToast(String toast) {
        ToastUtils.showShort(toast);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isActive()) {
            return false;
        }

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // In portrait, taps are not consumed and the bar never hides. In landscape, each tap
            // toggles the seek bar and reports the touch as handled.
            if (ScreenUtils.isPortrait()) {
                return false;
            }
            if (isVisible()) {
                hide();
            } else {
                show();
            }
            return true;
        }

        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        layoutVideoWindow();
    }

    /**
     * 根据横竖屏摆放布局
     */
    private void layoutVideoWindow() {
        // Both layout params are cast to RelativeLayout params, so the play window and the seek
        // layout must sit directly inside a RelativeLayout in the inflated layout.
        RelativeLayout.LayoutParams viewWindowParams = (RelativeLayout.LayoutParams) mPlayWindow.getLayoutParams();
        RelativeLayout.LayoutParams seekParams = (RelativeLayout.LayoutParams) mSeekLayout.getLayoutParams();
        if (ScreenUtils.isLandscape()) {
            mTitleBar.setVisibility(INVISIBLE);
            mPageText.setVisibility(INVISIBLE);
            viewWindowParams.width = LayoutParams.MATCH_PARENT;
            viewWindowParams.height = LayoutParams.MATCH_PARENT;
            viewWindowParams.setLayoutDirection(RelativeLayout.CENTER_IN_PARENT);
            mLandCaptureButton.setVisibility(VISIBLE);
            mLandPauseButton.setVisibility(VISIBLE);
            mLandSoundButton.setVisibility(VISIBLE);
            mControlLayout.setVisibility(GONE);

            // The opposite vertical rule is removed before the new one is added, so BELOW and
            // ALIGN_PARENT_BOTTOM never apply together. Landscape docks a 48 dp bar over the
            // video; portrait places it below the window at wrap height.
            seekParams.removeRule(RelativeLayout.BELOW);
            seekParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            seekParams.height = SizeUtils.dp2px(48.0F);
            mSeekLayout.setBackgroundColor(getResources().getColor(R.color.filemanager_video_play_control_bar_land_bg));
            // Landscape schedules the first auto-hide; the portrait branch removes it so the bar
            // stays.
            postDelayed(hideAction, HIDE_TIMEOUT_IN_MS);
        } else if (ScreenUtils.isPortrait()) {
            mTitleBar.setVisibility(VISIBLE);
            mPageText.setVisibility(VISIBLE);
            viewWindowParams.width = LayoutParams.MATCH_PARENT;
            viewWindowParams.height = (int) getResources().getDimension(R.dimen.filemanager_video_window_portrait_height);
            viewWindowParams.setLayoutDirection(RelativeLayout.CENTER_VERTICAL);

            mLandCaptureButton.setVisibility(GONE);
            mLandPauseButton.setVisibility(GONE);
            mLandSoundButton.setVisibility(GONE);
            seekParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            seekParams.addRule(RelativeLayout.BELOW, R.id.play_window);
            seekParams.height = LayoutParams.WRAP_CONTENT;

            mSeekLayout.setBackgroundColor(getResources().getColor(R.color.filemanager_video_play_bg_black));
            mControlLayout.setVisibility(VISIBLE);
            mSeekLayout.setVisibility(VISIBLE);
            removeCallbacks(hideAction);
        }
    }

    public void setTitleText(int videoIndex, int totalSize) {
        this.mVideoIndex = videoIndex;
        this.mTotalSize = totalSize;
        mPageText.setText(MessageFormat.format(getResources().getString(R.string.filemanager_title_show), mVideoIndex, mTotalSize));
    }

    /**
     * 暂停或继续播放
     */
    private void executePauseAction() {
        // mIsPause and the button states change only when the presenter reports success, so they
        // stay unchanged if the pause or resume call fails, for example before playback has
        // started. While paused, polling and auto-hide stop, and the capture and sound buttons are
        // disabled.
        if (!mIsPause) {
            if (mPresenter.pause()) {
                cancelUpdateTime();
                if (ScreenUtils.isLandscape()) {
                    removeCallbacks(hideAction);
                }
                mIsPause = true;
                mPauseButton.setSelected(true);
                mLandPauseButton.setSelected(true);
                mPauseButton.setText(R.string.filemanager_video_pause);
                mCaptureButton.setEnabled(false);
                mLandCaptureButton.setEnabled(false);
                mSoundButton.setEnabled(false);
                mLandSoundButton.setEnabled(false);
            }
        } else {
            if (mPresenter.resume()) {
                startUpdateTime();
                if (ScreenUtils.isLandscape()) {
                    postDelayed(hideAction, HIDE_TIMEOUT_IN_MS);
                }
                mIsPause = false;
                mPauseButton.setSelected(false);
                mLandPauseButton.setSelected(false);
                mPauseButton.setText(R.string.filemanager_video_play);
                mCaptureButton.setEnabled(true);
                mLandCaptureButton.setEnabled(true);
                mSoundButton.setEnabled(true);
                mLandSoundButton.setEnabled(true);
            }
        }
    }

    /**
     * 开启或关闭声音
     */
    private void executeSoundAction() {
        // The sound flag and the selected state change only after openAudio succeeds, which in
        // turn requires playback to be running.
        if (!mIsSound) {
            if (mPresenter.openAudio(true)) {
                mIsSound = true;
                mSoundButton.setSelected(true);
                mLandSoundButton.setSelected(true);
            }
        } else {
            if (mPresenter.openAudio(false)) {
                mIsSound = false;
                mSoundButton.setSelected(false);
                mLandSoundButton.setSelected(false);
            }
        }
    }


    /**
     * 更新时间
     *
     * @param currentTime 回放时间
     */
    public void updateCurrentOSDTime(long currentTime) {
        mCurrentTime = getTimeString(currentTime);
        post(myTask);

        if (!mIsSeekBarTouch) {
            // 拖拽状态不设置进度条
            mHuiSeekBar.setProcess((int) currentTime);
        }
    }


    /**
     * 影藏seekBar
     */
    private void hide() {
        // Hiding also cancels a pending hide; show always schedules a new one after
        // HIDE_TIMEOUT_IN_MS.
        if (isVisible()) {
            mSeekLayout.setVisibility(INVISIBLE);
            removeCallbacks(hideAction);
        }
    }

    /**
     * 展示seekBar
     */
    private void show() {
        if (!isVisible()) {
            mSeekLayout.setVisibility(VISIBLE);
            postDelayed(hideAction, HIDE_TIMEOUT_IN_MS);
        }
    }

    /**
     * seekBar是否显示
     *
     * @return 是否显示
     */
    public boolean isVisible() {
        return mSeekLayout.getVisibility() == VISIBLE;
    }


    /**
     * 获取时间字符串
     *
     * @param time 时间，单位秒
     * @return 字符串
     */
    private String getTimeString(long time) {
        // Hours
        int secondHours = (int) (time / 3600);
        // Minutes
        int secondMinutes = (int) (time % 3600 / 60);

        int secondSeconds = (int) (time % 60);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", secondHours, secondMinutes, secondSeconds);
    }
    /**
     * 开启更新界面时间的方法
     */
    private void startUpdateTime() {
        // getHandler is used without a null check, so this must run while the view is attached.
        // cancelUpdateTime checks for null because it also runs during detach.
        getHandler().postDelayed(osdTask, 100);
    }

    /**
     * 关闭更新界面时间的方法
     */
    private void cancelUpdateTime() {
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(osdTask);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A new surface is handed to the player, and playback resumes unless the user paused it.
        // Both calls do nothing before playback has succeeded.
        mPresenter.setVideoWindow(surface);
        if (!mIsPause) {
            mPresenter.resume();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The player is detached from the surface and paused without changing mIsPause, so the
        // next available surface resumes it.
        mPresenter.setVideoWindow(null);
        mPresenter.pause();
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}

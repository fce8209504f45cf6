/*
 * Plays one video full screen from a path passed in the intent, and closes when the player's back
 * button is pressed. The system bars are hidden before playback starts. Every player is released
 * when the screen pauses.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.view.View;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;

public class PlayVideoActivity extends BaseActivity implements View.OnClickListener {
    public static final String VIDEO_PATH = "videoPath";
    @BindView(R.id.jz_video)
    protected JzvdStd jz_video;
    private String videoPath;

    @Override
    protected int getContentViewId() {
        return R.layout.im_activity_play_video;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Immersive sticky full screen: the status and navigation bars stay hidden and show only
        // briefly after a swipe.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        videoPath = getIntent().getStringExtra(VIDEO_PATH);
        initData();
    }

    protected void initData() {
        jz_video.setUp(videoPath, "");
        jz_video.setScreenFullscreen();
        // The player is put into full-screen mode, and its toggle button is made unclickable so
        // the user cannot leave that mode.
        jz_video.fullscreenButton.setClickable(false);

        jz_video.startVideo();

        // The activity itself listens on the back button; onClick finishes whichever view was
        // clicked.
        jz_video.backButton.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every player here stops playback whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}

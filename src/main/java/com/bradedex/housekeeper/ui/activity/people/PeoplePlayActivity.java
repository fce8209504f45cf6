/*
 * Plays the video of a "not captured" alert (PeopleMessageProcessActivity's layout_play), the
 * address given in the "uri" extra, with the platform VideoView and its media controls.
 */
package com.bradedex.housekeeper.ui.activity.people;

import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;

public class PeoplePlayActivity extends BaseActivity {

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_people_play;
    }

    @Override
    protected void initView() {
        setTitle("视频播放");
        showBackwardView("", true);
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("uri"));
        videoView.start();
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }
}

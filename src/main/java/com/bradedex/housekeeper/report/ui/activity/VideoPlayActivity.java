/*
 * Plays one video whose path arrives as the "videoPath" extra. initView shows a loading dialog and
 * registers this activity as the VideoView's completion, prepared and error listener. onStart
 * loads the path and starts playback. onPrepared closes the dialog. onPause and onResume carry the
 * playback offset across a pause. A play button hidden on tap is shown again when playback
 * completes, and back finishes the screen.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

public class VideoPlayActivity extends BaseActivity implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, View.OnClickListener {

  @BindView(R.id.video_view)
  VideoView mVideoView;
  @BindView(R.id.iv_play)
  ImageView ivPlay;
  @BindView(R.id.back)
  ImageView back;
  private String video_path;
  private MediaController mMediaController;
  /**
   * -1 means no saved offset; onPause stores the current position in milliseconds and onResume
   * consumes it and resets it to -1.
   */
  private int mPositionWhenPaused = -1;

  @Override
  protected void initView() {
    video_path = getIntent().getStringExtra("videoPath");
    mMediaController = new MediaController(this);
    mVideoView.setOnCompletionListener(this);
    // The dialog stays on screen until onPrepared or onError cancels it.
    UIUtils.showLoadingProgressDialog(this, "视频加载中，请稍候");
    mVideoView.setOnPreparedListener(this);
    mVideoView.setMediaController(mMediaController);
    mVideoView.setOnErrorListener(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void onStart() {
    // A missing extra becomes an empty path, so setVideoPath always receives a non-null string.
    video_path = TextUtils.isEmpty(video_path) ? "" : video_path;
    mVideoView.setVideoPath(video_path);
    mVideoView.start();
    super.onStart();
  }

  @Override
  public void onPause() {
    mPositionWhenPaused = mVideoView.getCurrentPosition();
    mVideoView.stopPlayback();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    mMediaController = null;
    mVideoView = null;
    ivPlay = null;
    super.onDestroy();
  }

  @Override
  public void onResume() {
    if (mPositionWhenPaused >= 0) {
      // onStart runs before onResume, so the video reloaded there is moved to the saved offset.
      // Pausing at 15000 ms stores 15000; on return the restarted video jumps to 15000 and the
      // marker goes back to -1.
      mVideoView.seekTo(mPositionWhenPaused);
      mPositionWhenPaused = -1;
    }
    super.onResume();
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    if (ivPlay != null) {
      ivPlay.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_video_play;
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    UIUtils.cancelProgressDialog();
    mVideoView.stopPlayback();
    // Returning true reports the error as handled, so MediaPlayer does not go on to call
    // onCompletion for this failure.
    return true;
  }

  @Override
  public BasePresenter initPresenter() {
    return null;
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // AUDIO_SERVICE requests are answered by the application context, so the AudioManager that
    // VideoView obtains is tied to the application rather than to this activity.
    super.attachBaseContext(new ContextWrapper(newBase) {
      @Override
      public Object getSystemService(String name) {
        if (Context.AUDIO_SERVICE.equals(name)) {
          return getApplicationContext().getSystemService(name);
        }
        return super.getSystemService(name);
      }
    });
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    UIUtils.cancelProgressDialog();
    mp.setOnInfoListener((mp1, what, extra) -> {
      // Clears the background only when the first video frame is rendered; other info events
      // return false as unhandled.
      if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
        mVideoView.setBackgroundColor(Color.TRANSPARENT);
        return true;
      }
      return false;
    });
  }

  @OnClick({R.id.iv_play, R.id.back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_play:
        // Restarts playback and hides the button that onCompletion made visible.
        mVideoView.start();
        ivPlay.setVisibility(View.INVISIBLE);
        break;
      case R.id.back:
        finish();
    }
  }
}

/*
 * Plays one video, whose location comes in the intent, in a full-screen VideoView with standard
 * media controls, and uses the optional plantype extra as the screen title. startActivity packs
 * both extras and opens the screen. onCreate sets up the player and shows a progress dialog, which
 * the prepared or error callback closes. This screen has no presenter.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.manoeuvre.widget.MyVideoView;

public class VideoPlayActivity extends BaseActivity {
    private String plantype;
    /**
     * Use this to open the screen; path must not be null, because onCreate parses it as a Uri.
     */
    public static void startActivity(Context context, String path, String type) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("plantype", type);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup happens here instead of in initView, which is left empty; the view lookup
        // below assumes the layout from getContentViewId is already set.
        MyApplication.getInstance().addActivity(this);

        initTitle();
        String path = getIntent().getStringExtra("path");
        Uri uri = Uri.parse(path);
        final MyVideoView videoView = (MyVideoView) findViewById(R.id.vi);
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        // Setting the URI starts loading at once; playback waits for the prepared callback.
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        // The dialog stays up until the video is prepared or fails, and both callbacks close it.
        UIUtils.showLoadingProgressDialog(this,"视频加载中，请稍候");
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                UIUtils.cancelProgressDialog();
                // Playback starts only after preparation, so start is never called on a player
                // that is not ready.
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                UIUtils.cancelProgressDialog();
                // Returning false lets VideoView's default error handling run after the dialog is
                // closed.
                return false;
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initTitle() {
        plantype=getIntent().getStringExtra("plantype");
        // An empty or missing plantype keeps the title the activity already had.
        if(!TextUtils.isEmpty(plantype)){
            setTitle(plantype);
        }
        showBackwardViewIco(R.drawable.back_image);
        showBackwardView("", true);


    }
    @Override
    protected void initView() {

    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_b;
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null because this screen uses no presenter.
        return null;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }
}

/*
 * Plays a video whose path arrives in the launching intent. startActivity stores the path under
 * the "path" extra, and onCreate reads it back and gives it to the video view together with a
 * media controller. A loading dialog stays visible until the player either reports it is prepared
 * or reports an error, and playback starts only from the prepared callback.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.manoeuvre.widget.MyVideoView;

public class VideoActivity extends BaseActivity {

    /**
     * onCreate reads the path back under the same "path" key, so both places must use the same
     * name.
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyApplication.getInstance().addActivity(this);

        initTitle();

        Uri.parse(getIntent().getStringExtra("path"));

        // Looks up the view in the layout from getContentViewId, which is assumed to be set by the
        // time this runs.
        final MyVideoView videoView = (MyVideoView) findViewById(R.id.vi);

        MediaController controller = new MediaController(this);

        videoView.setMediaController(controller);

        videoView.setVideoPath(getIntent().getStringExtra("path"));
        videoView.requestFocus();

        // The dialog stays open until one of the two listeners below cancels it.
        UIUtils.showLoadingProgressDialog(VideoActivity.this, "视频加载中，请稍候");
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                UIUtils.cancelProgressDialog();
                // Playback starts here rather than right after setVideoPath, so it begins only
                // once the source is ready.
                videoView.start();

            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                UIUtils.cancelProgressDialog();
                // Returning false marks the error as unhandled, as the MediaPlayer listener
                // contract defines. The player's default error handling therefore still runs after
                // the dialog is dismissed.
                return false;
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();


    }

    private void initTitle() {
        setTitle("视频播放");
        showBackwardViewIco(R.drawable.back_image);
        showBackwardView("", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onBackward(View backwardView) {
        // Finishes after the base handling, so the back control always closes this screen.
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_b;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

}

/*
 * Plays one local video full screen. It reads the item, its position and the total count from the
 * launching intent, sets a new VideoPlayView as the whole content, and creates a
 * VideoPlayPresenter, which registers itself with that view. Rotation is handled here only for the
 * window chrome: landscape hides the status and navigation bars in immersive mode, and portrait
 * restores them, while the view rearranges its own layout on the same change. Back, finish and
 * destroy all apply the same zoom transition.
 */
package hik.bussiness.isms.filemanager.video;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;

import hik.business.bbg.pephone.R;
import hik.bussiness.isms.filemanager.data.bean.LocalPicture;

/**
 * 视频播放页面
 *
 */
public class VideoPlayActivity extends AppCompatActivity {
    /**
     * Item to play; stays null when the extra is absent, and the presenter then shows a not-exist
     * toast instead of starting playback.
     */
    private LocalPicture mLocalPicture;
    /**
     * Position and count shown in the page text as index/total; both default to 0 when the extras
     * are missing.
     */
    private int mVideoIndex;
    private int mTotalSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            mLocalPicture = (LocalPicture) getIntent().getParcelableExtra("isms_file_argument_local_image");
            mVideoIndex = getIntent().getIntExtra("isms_file_local_video_index_title", 0);
            mTotalSize = getIntent().getIntExtra("isms_file_local_file_total_size", 0);
        }

        // The presenter is created after the view becomes the content, and its constructor calls
        // setPresenter on the view. The view only calls start 200 ms after it is attached, so the
        // presenter is in place before the view first uses it.
        VideoPlayView videoPlayView = new VideoPlayView(this);
        setContentView(videoPlayView);
        videoPlayView.setTitleText(mVideoIndex, mTotalSize);
        // The instance is not stored here; the view keeps the only reference to it.
        new VideoPlayPresenter(videoPlayView, mLocalPicture);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        View decorView = getWindow().getDecorView();
        // ScreenUtils reads the current orientation rather than newConfig, so each rotation
        // reapplies the matching system UI state.
        if (ScreenUtils.isLandscape()) {
            hideSystemUI(decorView);
        } else if (ScreenUtils.isPortrait()) {
            showSystemUI(decorView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.filemanager_anim_zoom_in, R.anim.filemanager_anim_zoom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        overridePendingTransition(R.anim.filemanager_anim_zoom_in, R.anim.filemanager_anim_zoom_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.filemanager_anim_zoom_in, R.anim.filemanager_anim_zoom_out);
    }

    /**
     * Hides the system UI. Includes the status and navigation bars.
     *
     */
    private void hideSystemUI(View decoView) {
        // Hides status bars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Immersive sticky keeps both bars hidden, and a swipe shows them only briefly. These
            // flags need KITKAT, so older releases get only the window fullscreen flag below.
            decoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide bottom
                    // navigation bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide top status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // Shows the system UI. Includes the status and navigation bars.
    private void showSystemUI(View decorView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Resetting the visibility flags undoes the immersive flags from hideSystemUI, and
            // clearing FLAG_FULLSCREEN undoes the window flag, so portrait shows both bars again.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

/*
 * Hosts a two-page video screen whose pager holds a live-view page at index 0 and a playback page
 * at index 1. Subclasses supply the layout, the settings for each page, the start page and the
 * inner content fragments. onCreate builds both pages, hands the launch camera only to the chosen
 * start page, then shows that page. The public methods later switch pages and forward camera
 * changes, snapshots and release to the matching fragment, so they rely on onCreate having already
 * set viewPager and both fragments.
 */
package hik.business.ebg.video;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import hik.business.bbg.hipublic.base.fragment.BaseFragmentAdapter;
import hik.business.bbg.pephone.R;
import hik.business.ebg.video.bean.CameraInfo;
import hik.business.ebg.video.bean.PlaybackCameraInfo;
import hik.business.ebg.video.playback.PlaybackFragment;
import hik.business.ebg.video.playback.PlaybackSettings;
import hik.business.ebg.video.realplay.RealplayFragment;
import hik.business.ebg.video.realplay.RealplaySettings;
import hik.business.ebg.video.widget.NoScrollViewPager;
import hik.common.hi.core.function.media.entity.HiMediaFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class AbstractEBGVideoActivity extends AppCompatActivity {

  /**
   * Intent extra key under which the launching screen passes a Parcelable CameraInfo; if the extra
   * is absent, mCameraInfo stays null and neither page receives a starting camera.
   */
  public static final String KEY_CAMERAINFO = "KEY_CAMERAINFO";
  protected RealplayFragment realplayFragment;
  protected PlaybackFragment playbackFragment;

  protected CameraInfo mCameraInfo;

  protected NoScrollViewPager viewPager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before setContentView, because window features have to be requested before any
    // content is added.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(getLayoutResource());
    // Subclass hook that runs after the layout is inflated but before the camera is read and the
    // pages are built.
    onCreateStart();
    mCameraInfo = getIntent().getParcelableExtra(KEY_CAMERAINFO);

    viewPager = this.findViewById(R.id.viewPager);

    List<Fragment> fragmentList = new ArrayList<>(2);

    realplayFragment = new RealplayFragment();
    // The inner content fragment is asked for only when the page reports it is ready; a null
    // result leaves that page with no inner content.
    realplayFragment.setOnFragmentReadyCallback(() -> {
      Fragment realplayContentFragment = createRealplayContentFragment();
      if (realplayContentFragment != null) {
        realplayFragment.showFragment(realplayContentFragment);
      }
    });
    realplayFragment.setRealplaySettings(realplaySetting());
    playbackFragment = new PlaybackFragment();
    playbackFragment.setOnFragmentReadyCallback(() -> {
      Fragment playbackContentFragment = createPlaybackContentFragment();
      if (playbackContentFragment != null) {
        playbackFragment.showFragment(playbackContentFragment);
      }
    });
    playbackFragment.setPlaybackSettings(playbackSetting());

    fragmentList.add(realplayFragment);
    fragmentList.add(playbackFragment);

    BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);
    viewPager.setAdapter(baseFragmentAdapter);

    // Only the start page gets the launch camera; the other page stays empty until playback() or
    // realplay() is called.
    int index = defaultIndex();
    switch (index) {
      case 0:
        if (mCameraInfo != null) {
          realplayFragment.updateCameraInfo(mCameraInfo);
        }
        break;
      case 1:
        if (mCameraInfo != null) {
          if (mCameraInfo instanceof PlaybackCameraInfo) {
            playbackFragment.updateCameraInfo((PlaybackCameraInfo) mCameraInfo);
          } else {
            // A plain CameraInfo is wrapped for playback as a device recording whose seek time is
            // today's midnight in local time, e.g. a launch at 15:42:10 seeks to 00:00:00 of the
            // same day.
            PlaybackCameraInfo playbackCameraInfo = new PlaybackCameraInfo();
            playbackCameraInfo.setCameraInfo(mCameraInfo);
            playbackCameraInfo.setRecordStyle(VideoConstant.RECORD_TYPE_DEVICE);
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            playbackCameraInfo.setSeekTime(instance.getTimeInMillis());
            playbackFragment.updateCameraInfo(playbackCameraInfo);
          }
        }
        break;
    }

    // Runs after the adapter is set, so the value must be 0 or 1, and defaultIndex() must return
    // the same value it returned above.
    viewPager.setCurrentItem(defaultIndex());

  }

  public void setCaptureClickListener(RealplayFragment.OnCaptureClickListener captureClickListener) {
    if (realplayFragment != null) {
      realplayFragment.setCaptureClickListener(captureClickListener);
    }
  }

  @Override
  public void onBackPressed() {
    // In landscape, back first rotates to portrait and only a second press leaves the screen.
    if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      super.onBackPressed();
    }
  }

  public void playback(PlaybackCameraInfo cameraInfo) {
    // Switches to the playback page before loading the camera, so the new camera goes to the
    // visible page.
    viewPager.setCurrentItem(1);
    if (playbackFragment != null) {
      playbackFragment.updateCameraInfo(cameraInfo);
    }
  }

  public void realplay(CameraInfo cameraInfo) {
    viewPager.setCurrentItem(0);
    if (realplayFragment != null) {
      realplayFragment.updateCameraInfo(cameraInfo);
    }
  }

  /**
   * Returns to the live page and releases only live playback; the playback page is left as it is.
   */
  public void release() {
    viewPager.setCurrentItem(0);
    if (realplayFragment != null) {
      realplayFragment.release();
    }
  }

  public HiMediaFile capture() {
    // Any page other than 0 is treated as the playback page.
    if (viewPager.getCurrentItem() == 0) {
      return realplayFragment.captureFile();
    } else {
      return playbackFragment.captureFile();
    }
  }

  public int getCurrentPage() {
    return viewPager.getCurrentItem();
  }

  protected int getLayoutResource() {
    return R.layout.ebg_video_play_activity;
  }

  protected void onCreateStart() {

  }

  public CameraInfo getCurrentCameraInfo() {
    if (viewPager.getCurrentItem() == 0) {
      return realplayFragment.getCurrentCameraInfo();
    } else {
      return playbackFragment.getPlaybackCameraInfo();
    }
  }

  protected abstract RealplaySettings realplaySetting();

  protected abstract PlaybackSettings playbackSetting();

  protected abstract int defaultIndex();

  protected abstract Fragment createRealplayContentFragment();

  protected abstract Fragment createPlaybackContentFragment();

}

/*
 * Hosts the video patrol screen with a live view and a playback mode; the base activity takes a
 * content fragment and a settings object for each mode from the overrides here. Live play events
 * flow through realplayOuterInterface into the cached VideoPatrolFragment, which tracks the
 * playing camera, recent plays, favourites and uploaded snapshots. In both modes a custom menu,
 * like the base capture listener, runs toCapture to grab a frame and open PatrolCaptureActivity. A
 * calendar fragment picks the playback seek time, and an entity selection fragment laid over the
 * content view passes the chosen organization back to the patrol fragment.
 */
package hik.business.bbg.pephone.video.play;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.capture.PatrolCaptureActivity;
import hik.business.bbg.pephone.video.entityselect.EntitySelectFragment;
import hik.business.bbg.pephone.video.videopatrol.VideoPatrolFragment;
import hik.business.ebg.video.AbstractEBGVideoActivity;
import hik.business.ebg.video.bean.CameraInfo;
import hik.business.ebg.video.bean.CustomMenu;
import hik.business.ebg.video.bean.PlaybackCameraInfo;
import hik.business.ebg.video.playback.PlaybackCalendarFragment;
import hik.business.ebg.video.playback.PlaybackSettings;
import hik.business.ebg.video.realplay.DefaultRealplayOuterInterface;
import hik.business.ebg.video.realplay.RealplayFragment;
import hik.business.ebg.video.realplay.RealplaySettings;
import hik.common.hi.core.function.media.entity.HiMediaFile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 视频巡查实况/回放页面
 */
public class PlayActivity extends AbstractEBGVideoActivity {

    /**
     * Intent extra keys; KEY_ORG_UUID is also reused as the argument key handed to
     * VideoPatrolFragment.
     */
    public static final String KEY_ORG_NAME = "KEY_ORG_NAME";
    public static final String KEY_ORG_UUID = "KEY_ORG_UUID";
    /**
     * Organization uuid read from the launch intent; it stays null when the activity is started
     * through startActivity, which adds no extras.
     */
    private String mOrgUuid;
    /**
     * Created once and then reused, so live play callbacks and organization changes always reach
     * the same instance; every use checks it for null first.
     */
    private VideoPatrolFragment mVideoPatrolFragment;
    /**
     * Created on the first showEntityFragment call and kept afterwards; while it is null, key
     * presses and new intents skip it.
     */
    private EntitySelectFragment entityFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrgUuid = getIntent().getStringExtra(KEY_ORG_UUID);

        // Routes the base live view's capture button to the same toCapture path that the custom
        // menus use.
        setCaptureClickListener(new RealplayFragment.OnCaptureClickListener() {
            @Override
            public void startCapture() {
                toCapture();
            }
        });
    }

    @Override
    protected Fragment createRealplayContentFragment() {
        // The null check caches the fragment, so repeated calls return one instance and its
        // arguments are set only once, with the uuid from onCreate.
        if (mVideoPatrolFragment==null) {
            mVideoPatrolFragment = new VideoPatrolFragment();
            Bundle bundle = new Bundle();
            bundle.putString(KEY_ORG_UUID, mOrgUuid);
            mVideoPatrolFragment.setArguments(bundle);
        }

        return mVideoPatrolFragment;
    }

    @Override
    protected Fragment createPlaybackContentFragment() {
        // A new calendar fragment, set to the current date, is built every time playback content
        // is requested.
        createCalendar();
        return mCalendarFragment;
    }

    @Override
    protected int defaultIndex() {
        return 0;
    }

    @Override
    protected RealplaySettings realplaySetting() {

        RealplaySettings setting = new RealplaySettings();

        setting.showCollectionIcon = true;
        // Menu indexes are passed through to the video library as they stand.
        setting.defaultMenuList = new int []{0,3};

        CustomMenu customMenu = new CustomMenu();
        customMenu.menuName = "报事";
        customMenu.menuIcon = ContextCompat.getDrawable(this,R.drawable.bbg_pephone_tv_top_patrol);
        customMenu.menuIndex=1;
        // The custom capture menu is set up the same way in both modes; only its menuIndex differs
        // (1 for live view, 0 for playback).
        customMenu.enableOnAdd=false;
        customMenu.listener=onClickListener;

        setting.customMenuList= new ArrayList<>();
        setting.customMenuList.add(customMenu);

        // Only live view gets the outer interface, so play, collect and capture events reach the
        // patrol fragment only from live play.
        setting.mOutInterface = realplayOuterInterface;

        return setting;
    }

    @Override
    protected PlaybackSettings playbackSetting() {

        PlaybackSettings settings = new PlaybackSettings();
        // Playback gets no outer interface, so the patrol fragment is not told about playback
        // events.
        settings.defaultMenuList= new int[]{2};
        settings.showRecordStyleTab=false;

        CustomMenu customMenu = new CustomMenu();
        customMenu.menuName = "报事";
        customMenu.menuIcon = ContextCompat.getDrawable(this,R.drawable.bbg_pephone_tv_top_patrol);
        customMenu.menuIndex=0;
        customMenu.enableOnAdd=false;
        customMenu.listener=onClickListener;

        settings.customMenuList= new ArrayList<>();
        settings.customMenuList.add(customMenu);


        return settings;
    }



    /**
     * Bridges live play events to the patrol fragment; each callback is dropped while that
     * fragment has not been created.
     */
    private DefaultRealplayOuterInterface realplayOuterInterface = new DefaultRealplayOuterInterface() {
        @Override
        public void onPlayStart(CameraInfo cameraInfo) {
            // 通知任务列表切换当前播放监控点
            if (mVideoPatrolFragment!=null) {
                mVideoPatrolFragment.notifyPlaying(cameraInfo);
            }
        }

        @Override
        public void onPlaySuccess(CameraInfo cameraInfo) {
            if (mVideoPatrolFragment!=null) {
                // A successful start counts as a recent play, keyed by the camera's index code.
                mVideoPatrolFragment.updateRecentPlay(cameraInfo.getIndexCode());
            }
        }

        @Override
        public void onCollect(CameraInfo cameraInfo, boolean isCancelCollect) {
            if (mVideoPatrolFragment!=null) {
                mVideoPatrolFragment.collect(cameraInfo.getIndexCode(), isCancelCollect);
            }
        }

        @Override
        public void onGotoPlayback() {
            // When switching to playback, the old calendar is removed and a fresh one is shown, so
            // the date resets to today instead of keeping an earlier selection.
            super.onGotoPlayback();
            if (null != mCalendarFragment) {
                FragmentTransaction ft = playbackFragment.getFragmentManager().beginTransaction();
                ft.remove(mCalendarFragment).commit();
                createCalendar();
                playbackFragment.showFragment(mCalendarFragment);
            }
        }

        @Override
        public void onPlaySuccessCapture(HashMap<String, String> result) {
            // Snapshot results are forwarded for upload only when the map is non-null.
            super.onPlaySuccessCapture(result);
            // 实况抓拍，调用任务提交智能上传图片
            if (mVideoPatrolFragment!=null && result!=null) {
                mVideoPatrolFragment.uploadImage(result);
            }
        }
    };


    /**
     * Shared by both custom menus; the clicked view is ignored.
     */
    private View.OnClickListener onClickListener = view -> {
        toCapture();
    };


    /**
     * Replaced on each createCalendar call; the previous instance is not detached here, which is
     * why onGotoPlayback removes it first.
     */
    private PlaybackCalendarFragment mCalendarFragment;
    private void createCalendar() {
        mCalendarFragment = PlaybackCalendarFragment.newInstance(Calendar.getInstance());
        mCalendarFragment.setOnCalendarEventListener(new PlaybackCalendarFragment.OnCalendarEventListener() {
            @Override
            public void onCalendarSelect(Calendar calendar) {
                // Selections are ignored unless the current camera is a playback camera.
                if (getCurrentCameraInfo() instanceof PlaybackCameraInfo) {
                    PlaybackCameraInfo oldCameraInfo = (PlaybackCameraInfo) getCurrentCameraInfo();
                    try {
                        // The clone is given the new seek time (the selected day in milliseconds)
                        // and handed to the playback fragment, so the current camera object is
                        // left unchanged; if cloning is not supported, the selection is only
                        // logged.
                        PlaybackCameraInfo newInfo = (PlaybackCameraInfo) oldCameraInfo.clone();
                        newInfo.setSeekTime(calendar.getTimeInMillis());
                        playbackFragment.updateCameraInfo(newInfo);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCloseClick(View view) {

            }
        });
    }

    //////////////////////////////////////////////////////// 监听机构选择
    private EntitySelectFragment.OnItemEntitySelectListener selectListener = new EntitySelectFragment.OnItemEntitySelectListener() {
        @Override
        public void onEntitySelect(String orgUuid, String orgName) {
            if (mVideoPatrolFragment!=null) {
                mVideoPatrolFragment.setOrgEntity(orgUuid, orgName);
            }
        }
    };

    /**
     * Adds the selector over the activity content only once; later calls just show it again with
     * the bottom-to-top enter animation and no exit animation, and commitAllowingStateLoss lets
     * this run even after state has been saved.
     */
    public void showEntityFragment() {

        FragmentManager fm = getSupportFragmentManager();
        int animIn = R.anim.pephone_in_from_bottom_to_top;

        FragmentTransaction transaction = fm.beginTransaction();
        if (entityFragment == null) {
            entityFragment = new EntitySelectFragment();
            entityFragment.setActivityLaunch(true);
            entityFragment.setSelectListener(selectListener);
            transaction.add(android.R.id.content, entityFragment);
        }

        transaction.setCustomAnimations(animIn, 0).show(entityFragment).commitAllowingStateLoss();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The selector gets the first chance at every key press, not only Back; if it consumes the
        // key, the activity does not see it.
        if (entityFragment != null) {
            boolean handle = entityFragment.interceptKeyBack();
            if (handle) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    ///////////////////////// 跳转至当前页面
    public static void startActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, PlayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent first closes any open selector, then passes the organization extras to the
        // patrol fragment if it exists.
        if (entityFragment!=null) {
            entityFragment.finishCurrentFragment();
        }
        if (null!=mVideoPatrolFragment && null!=intent) {
            String orgName = intent.getStringExtra(KEY_ORG_NAME);
            String orgUuid = intent.getStringExtra(KEY_ORG_UUID);
            mVideoPatrolFragment.setOrgEntity(orgName, orgUuid);
        }
    }

    private void toCapture() {

        // Grabs a frame from the current player; if that fails or no camera is current, the method
        // does nothing.
        HiMediaFile picFile = capture();
        mCameraInfo=getCurrentCameraInfo();

        // The extras carry the image path, the camera and organization details, and the local
        // capture time as a "yyyy-MM-dd HH:mm:ss" string.
        if(null!=picFile&&null!=mCameraInfo) {

            Intent intent = new Intent(this, PatrolCaptureActivity.class);
            intent.putExtra("key_image_path", picFile.getMediaFilePath());
            intent.putExtra("key_camera_uuid", mCameraInfo.getCameraUuid());
            intent.putExtra("key_org_uuid", mCameraInfo.getOrgUuid());
            intent.putExtra("key_name", mCameraInfo.getOrgName());
            intent.putExtra("key_subtitle", mCameraInfo.getCameraName());
            // 获取当前时间
            String timeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            intent.putExtra("key_capture_time", timeString);
            startActivity(intent);


        }

    }
}

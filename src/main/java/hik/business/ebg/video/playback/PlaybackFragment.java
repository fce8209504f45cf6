/*
 * Plays back one camera's recorded video for a single calendar day and keeps a time ruler in step
 * with the playing position. When the texture surface becomes available, startPlayback passes the
 * camera fields and the day's query window to PlaybackWindowPresenter. Results come back on two
 * LiveData streams: ismsStateObserver drives the overlays, control bar and ruler timer, and
 * recordObserver draws the recorded segments and may move playback. Tabs, ruler, play, sound and
 * capture actions call into the presenter, and most steps are reported to an optional
 * PlaybackOuterInterface taken from PlaybackSettings. The fragment is its own LifecycleOwner, so
 * both observers follow the states it marks on lifecycleRegistry.
 */
package hik.business.ebg.video.playback;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.Observer;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.gxlog.GLog;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import hik.business.bbg.hipublic.utils.AnimUtil;
import hik.business.bbg.pephone.R;
import hik.business.ebg.video.AbstractEBGVideoActivity;
import hik.business.ebg.video.DefaultSurfaceTextureListener;
import hik.business.ebg.video.OnFragmentReadyCallback;
import hik.business.ebg.video.VideoBaseFragment;
import hik.business.ebg.video.VideoCommon;
import hik.business.ebg.video.bean.CustomMenu;
import hik.business.ebg.video.bean.PlaybackCameraInfo;
import hik.business.ebg.video.realplay.PlayControlBar;
import hik.business.ebg.video.widget.PlayTitleView;
import hik.business.ebg.video.widget.PlaybackBottomBar;
import hik.business.ebg.video.widget.RecordView;
import hik.bussiness.isms.filemanager.entry.IFileManagerEntry;
import hik.common.hi.core.function.media.entity.HiMediaFile;
import hik.common.hi.framework.manager.HiModuleManager;
import hik.common.isms.player.ISMSPlayerCallback;
import hik.common.isms.player.widget.ISMSTextureView;
import hik.common.isms.vmslogic.data.bean.CameraPlayCondition;
import hik.common.isms.vmslogic.data.bean.ISMSState;
import hik.common.isms.vmslogic.data.bean.RecordParam;
import hik.common.isms.vmslogic.data.bean.RecordSegment;
import hik.common.isms.vmslogic.player.PlaybackWindowContract;
import hik.common.isms.vmslogic.player.PlaybackWindowPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 回放窗口
 *
 */
public class PlaybackFragment extends VideoBaseFragment implements PlaybackWindowContract.View, LifecycleOwner {

    /**
     * Also the length of the query window in calQueryTime: 86,400,000 ms. One timer run and one
     * record query therefore each cover one day.
     */
    private static final long PROGRESS_UPDATE_LIMIT = 24 * 60 * 60 * 1000L; // 每次最长播放24小时
    /**
     * Ticks are 15,000 ms apart, so a 24-hour run gives at most 5,760 ticks. The same step is
     * added to mLocalPlayingTime when the player reports no time.
     */
    private static final long PROGRESS_UPDATE_PERIOD = 15 * 1000L;          // 定时器更新间隔
    /**
     * Created in onCreate, so getLifecycle returns null before then. Nothing may observe with this
     * fragment as owner until onCreate has run.
     */
    private LifecycleRegistry lifecycleRegistry;
    private QMUIEmptyView qmuiEmptyView;
    private ImageView ivPlay;
    private TimeRulerView timeRulerView;
    private ISMSTextureView ismsTextureView;
    private PlayControlBar controlbar;
    private QMUITabSegment qmuiTabSegment;
    private ImageView ivCapture;
    private PlaybackBottomBar playbackBottomBar;
    private FrameLayout frameLayout;

    private PlaybackCameraInfo mCameraInfo;

    /**
     * Used to parse segment begin and end strings from RecordParam and to format times for the
     * log. Parsing uses the device's default time zone.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);

    /**
     * Replaced by a new instance whenever playback succeeds or resumes, so each run gets a full
     * 24-hour window. The old timer is cancelled first so two timers never move the ruler at once.
     */
    private RulerUpdateTimer playbackTimer = new RulerUpdateTimer(PROGRESS_UPDATE_LIMIT, PROGRESS_UPDATE_PERIOD);

    /**
     * Decides whether the play button pauses or resumes. It is set true when the surface becomes
     * available or playback succeeds, and flipped by a successful pause or resume in playAction.
     */
    private boolean isPlaying = false;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry = new LifecycleRegistry(this);
        // CREATED is marked here, STARTED and RESUMED in onStart and onResume, and DESTROYED in
        // onDestroy. LiveData delivers to the observers only while the state is at least STARTED.
        lifecycleRegistry.markState(Lifecycle.State.CREATED);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleRegistry.markState(Lifecycle.State.RESUMED);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Created in initView. Every player call goes through it, so any method that touches it must
     * not run before initView.
     */
    private PlaybackWindowPresenter mPlaybackPresenter;
    private View mContentView;

    private ConstraintLayout clVideoArea;
    private PlayTitleView playTitleView;
    private ImageView ivBack;
    private RecordView recordView;

    @Override
    protected int getLayoutRes() {
        return R.layout.ebg_video_playback_fragment;
    }

    @Override
    protected void initView(View contentView) {
        // The presenter gets this fragment as its view, so it can fetch the surface through
        // getSurfaceTexture and check isActive.
        mPlaybackPresenter = new PlaybackWindowPresenter(this);
        mPlaybackPresenter.getPlaybackState().observe(this, ismsStateObserver);
        mPlaybackPresenter.getRecordInfo().observe(this, recordObserver);
        // Runs before any view lookup. The surface callback will not start playback while
        // mQueryStartTime or mQueryEndTime is still null.
        calQueryTime();
        // Must be assigned before the first $ lookup, because $ reads it.
        mContentView = contentView;
        ivBack = $(R.id.iv_play_title_left);
        ivBack.setOnClickListener(view -> {
            // In landscape the back button only rotates back to portrait. In portrait it finishes
            // the activity, and requireNonNull throws if the fragment is detached.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                Objects.requireNonNull(getActivity()).finish();
            }
        });
        clVideoArea = $(R.id.cl_video_area);
        playTitleView = $(R.id.ptv_playback);
        playTitleView.setRightAction(view -> {
            // The collected flag is changed on the camera info object itself, so a later
            // startPlayback shows the same state on the title icon.
            mCameraInfo.setCollected(!mCameraInfo.isCollected());
            playTitleView.setRightSelected(mCameraInfo.isCollected());
            if(mOuterInterface != null) {
                mOuterInterface.onCollect(mCameraInfo, mCameraInfo.isCollected());
            }
        });
        // Hidden by default. updateSettings shows it when showCollectionIcon is set.
        playTitleView.showRightIcon(false);
        // The camera info may still be null here. updateCameraInfo sets the title once it arrives.
        if (mCameraInfo != null) {
            playTitleView.setTitle(mCameraInfo.getCameraName());
        }
        recordView = $(R.id.record_view);
        controlbar = $(R.id.playControlBar);
        // 先隐藏清晰度按钮
        controlbar.hide(PlayControlBar.VIEW_ID_QUALITY);
        controlbar.setSoundAction(soundAction)
                .setPlayAction(playAction)
                .setFullscreenAction(fullScreenAction);
        // The listener attached here is what starts playback once the surface exists.
        ismsTextureView = $(R.id.sv_playback);
        ismsTextureView.setFocusableInTouchMode(true);
        ismsTextureView.setSurfaceTextureListener(surfaceTextureListener);
        qmuiEmptyView = $(R.id.qev_playback);
        ivPlay = $(R.id.iv_play_area_play);
        timeRulerView = $(R.id.time_ruler_view);
        timeRulerView.setOnChooseTimeListener(onChooseTimeListener);
        qmuiTabSegment = $(R.id.tab_playback);
        qmuiTabSegment.setOnTabClickListener(onTabClickListener);
        qmuiTabSegment.setIndicatorDrawable(getDrawable(R.drawable.ebg_video_record_type_indicator));
        frameLayout = $(R.id.frameLayout);
        playbackBottomBar = $(R.id.playbackBottomBar);
        // The bottom bar stays disabled until the SUCCESS state enables it.
        playbackBottomBar.setState(false);
        playbackBottomBar.setCaptureAction(view -> capture())
                .setRealplayAction(view -> {
                    // Real-time play is only reachable when the host is an
                    // AbstractEBGVideoActivity. The outer interface is told before the activity
                    // switches.
                    if (getActivity() instanceof AbstractEBGVideoActivity) {
                        if (mOuterInterface != null) {
                            mOuterInterface.onGotoRealplay();
                        }
                        ((AbstractEBGVideoActivity) getActivity()).realplay(mCameraInfo);
                    }
                });
        ivCapture = mContentView.findViewById(R.id.iv_video_capture);

        int indicatorUnselectedColor = ContextCompat.getColor(mActivity, R.color.ebg_video_color_text_dark);
        int indicatorSelectedColor = ContextCompat.getColor(mActivity, R.color.ebg_video_color_text_blue);
        // Tabs come only from hikRecordType, with device at index 0 and center at index 1.
        // onTabClick turns a tab index into record style 1 - index, so the order of that array
        // matters.
        int[] temp = hikRecordType;
        for (int text : temp) {
            QMUITabSegment.Tab tab = new QMUITabSegment.Tab(getString(text));
            tab.setTextColor(indicatorUnselectedColor, indicatorSelectedColor);
            qmuiTabSegment.addTab(tab);
        }
        qmuiTabSegment.notifyDataChanged();
        // Selecting the stored style clicks a tab, and onTabClick then starts playback.
        if (mCameraInfo != null && !TextUtils.isEmpty(mCameraInfo.getRecordStyle())) {
            selectRecordType();
        }
        // Re-applies settings that may have been set before the views existed.
        if (mSettings != null) {
            updateSettings();
        }
        // Called only after every view and listener is wired, so the callback may use the getters
        // safely.
        if (onFragmentReadyCallback != null) {
            onFragmentReadyCallback.onReady();
        }
    }

    private OnFragmentReadyCallback onFragmentReadyCallback;

    /**
     * Needs non-null mCameraInfo and mSettings and an initialised view. The loading overlay loses
     * its click listener so a tap does not retry while loading.
     */
    private void startPlayback(Long seekTime) {
        VideoCommon.showQmui(qmuiEmptyView, "视频加载中...", AppUtils.getAppIcon());
        qmuiEmptyView.setOnClickListener(null);
        playTitleView.setRightSelected(mCameraInfo.isCollected());
        // Whether the resource privilege is checked comes from the current settings.
        CameraPlayCondition condition = new CameraPlayCondition(mSettings.checkResourcePrivilege);
        condition.ezvizDirectPlayback = true;
        mPlaybackPresenter.setCameraPlayCondition(condition);
        // A channel number of zero or less is replaced with 1. For example, 0 becomes 1, and 4
        // stays 4.
        int chanelNo = mCameraInfo.getChannelNo() > 0 ? mCameraInfo.getChannelNo() : 1;
        // The play request is bounded by the day window from calQueryTime, and seekTime is the
        // starting point inside it.
        mPlaybackPresenter.startPlay(mCameraInfo.getIndexCode(),
                mCameraInfo.getDeviceUuid(), chanelNo,
                mCameraInfo.getDecodeTag(),
                mCameraInfo.getTransType(),
                mCameraInfo.getRecordStyle(),
                mQueryStartTime,
                mQueryEndTime,
                seekTime);
        if (mOuterInterface != null) {
            mOuterInterface.onPlayStart(mCameraInfo);
        }
        // seekTime is unboxed here, so it must not be null. The fallback clock starts from the
        // position playback was asked to begin at.
        mLocalPlayingTime = seekTime;
    }

    /**
     * The result type is inferred from the assignment. A view of another type throws
     * ClassCastException where it is assigned.
     */
    private <T extends View> T $(@IdRes int layoutId) {
        return mContentView.findViewById(layoutId);
    }

    /**
     * Set only by calQueryTime. They stay null until it runs, which blocks the surface callback
     * from starting playback.
     */
    private Long mQueryStartTime;
    private Long mQueryEndTime;

    /**
     * A CountDownTimer whose ticks move the ruler to the current playback time. It stops after
     * PROGRESS_UPDATE_LIMIT unless replaced first.
     */
    private class RulerUpdateTimer extends CountDownTimer {

        /**
         * One Calendar is reused for every tick of this timer.
         */
        private Calendar calendar = Calendar.getInstance();

        public RulerUpdateTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Ticks are skipped unless the status is 3, so a loading or paused player leaves the
            // ruler where it is. The countdown still runs while ticks are skipped.
            if (mPlaybackPresenter.getPlayerStatus() != 3) {
                return;
            }
            // The first playing tick also hides any loading overlay.
            qmuiEmptyView.setVisibility(View.GONE);
            long osdTime = mPlaybackPresenter.getSystemTime();
            GLog.i(TAG, "osdTime: " + mFormat.format(new Date(osdTime))
                    + ",status:" + mPlaybackPresenter.getPlayerStatus());

            // Player time is preferred when positive. Otherwise the local clock steps forward: if
            // getSystemTime returns 0 and mLocalPlayingTime is 10:00:00, the ruler shows 10:00:15.
            if (osdTime > 0) {
                calendar.setTimeInMillis(osdTime);
            } else {
                // 从ISMSSDK获取时间出错则采用本地累加
                mLocalPlayingTime += PROGRESS_UPDATE_PERIOD;
                calendar.setTimeInMillis(mLocalPlayingTime);
            }
            GLog.i(TAG, "onTick: " + calendar.getTime());
            // invalidate is needed so the ruler redraws at the new time.
            timeRulerView.setTime(calendar);
            timeRulerView.invalidate();
        }

        @Override
        public void onFinish() {
            // After the limit nothing moves the ruler until a success or resume starts a new
            // timer.
            GLog.i(TAG, "playbackTimer.onFinish");
        }
    }

    /**
     * Fallback playback clock. It is set by startPlayback, by a choice on the ruler and by
     * recordObserver's reposition, and advanced by skipped-time ticks.
     */
    private long mLocalPlayingTime = 0L;

    /**
     * Adds the given fragment into the frameLayout container. Nothing happens when the fragment is
     * null or no FragmentManager is available, and commit runs later, not at once.
     */
    public void showFragment(Fragment fragment) {
        if (fragment != null && getFragmentManager() != null) {
            getFragmentManager().beginTransaction().add(R.id.frameLayout, fragment).commit();
        }
    }

    private int[] hikRecordType = new int[]{
            R.string.ebg_video_hik_record_type_device,
            R.string.ebg_video_hik_record_type_center
    };

    private int[] ezRecoredType = new int[]{
            R.string.ebg_video_ezviz_record_type_cloud,
            R.string.ebg_video_ezviz_record_type_device
    };

    public void setOnFragmentReadyCallback(OnFragmentReadyCallback callback) {
        onFragmentReadyCallback = callback;
    }

    /**
     * Switching the record type stops the current stream and starts again with the new style.
     */
    private QMUITabSegment.OnTabClickListener onTabClickListener = new QMUITabSegment.OnTabClickListener() {
        @Override
        public void onTabClick(int index) {
            GLog.i(TAG, "onTabClickListener.onTabSelected  index=" + index);
            if (mCameraInfo == null) {
                return;
            }
            // getTab can return null before the tabs are built, so clicks at that point are
            // ignored.
            if (qmuiTabSegment.getTab(index) == null) {
                GLog.i(TAG, "Case getTab(index) = null，initialization is not finished ");
                return;
            }
            // The old segments are cleared so the ruler does not show the previous type's records
            // while the new query runs.
            timeRulerView.setTimeInfos(null);
            timeRulerView.invalidate();
            playbackTimer.cancel();
            mPlaybackPresenter.stopPlay();
            if (mOuterInterface != null) {
                mOuterInterface.onPlaybackStop();
            }
            // Tab index 0 gives style "1" and index 1 gives style "0".
            mCameraInfo.setRecordStyle(String.valueOf(1 - index));

            // Playback restarts at the camera's seek time, not at the position that was playing.
            startPlayback(mCameraInfo.getSeekTime());
        }
    };

    private PlayControlBar.Action soundAction = new PlayControlBar.Action() {
        @Override
        public void onClick(View view, boolean checked) {

            // 播放器状态 3 表示正在播放
            if (mPlaybackPresenter.getPlayerStatus() != 3) {
                toastShort(R.string.ebg_video_not_playing);
                return;
            }
            // The requested state is the opposite of what the bar shows. The bar changes only when
            // openAudio succeeds, so bar and player stay in agreement.
            if (mPlaybackPresenter.openAudio(!controlbar.isSoundOpen())) {
                controlbar.setOpenSound(!controlbar.isSoundOpen());
            } else {
                toastShort(R.string.ebg_video_audio_fail);
            }
        }
    };

    private PlayControlBar.Action playAction = new PlayControlBar.Action() {
        @Override
        public void onClick(View view, boolean checked) {
            // Clicks do nothing unless the player status is 3.
            if (mPlaybackPresenter.getPlayerStatus() == 3) {
                if (isPlaying) {
                    // The outer interface is told about the pause whether or not it succeeded. The
                    // local state changes only on success.
                    boolean isSuccess = mPlaybackPresenter.pause();
                    if (mOuterInterface != null) {
                        mOuterInterface.onPlaybackPause();
                    }
                    GLog.i(TAG, "mPlaybackPresenter.pause(): " + isSuccess);
                    if (isSuccess) {
                        isPlaying = false;
                        playbackTimer.cancel();
                        // While paused, the bar is put in the FINISH state and the ruler timer is
                        // cancelled.
                        controlbar.setState(ISMSPlayerCallback.Status.FINISH);
                    }
                } else {
                    boolean isSuccess = mPlaybackPresenter.resume();
                    if (mOuterInterface != null) {
                        mOuterInterface.onPlaybackResume();
                    }
                    GLog.i(TAG, "mPlaybackPresenter.resume(): " + isSuccess);
                    if (isSuccess) {
                        isPlaying = true;
                        playbackTimer.cancel();
                        // A new timer is created so the resumed run gets a full 24-hour window.
                        playbackTimer = new RulerUpdateTimer(PROGRESS_UPDATE_LIMIT, PROGRESS_UPDATE_PERIOD);
                        playbackTimer.start();
                        controlbar.setState(ISMSPlayerCallback.Status.SUCCESS);
                    }
                }
            }
        }
    };

    /**
     * Checked rotates to portrait and unchecked to landscape. The layout change itself happens in
     * onConfigurationChanged.
     */
    private PlayControlBar.CheckAction fullScreenAction = (view, select, checked)
            -> mActivity.setRequestedOrientation(checked ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    private TimeRulerView.OnChooseTimeListener onChooseTimeListener = new TimeRulerView.OnChooseTimeListener() {

        // No action is taken here; only onChooseTime changes playback.
        @Override
        public void onMoveTime(Calendar moveTime) {
        }

        @Override
        public void onChooseTime(Calendar chooseTime) {
            // While playing, the chosen time is a seek. In any other status, such as after a
            // failure, playback restarts from the chosen time.
            if (mPlaybackPresenter.getPlayerStatus() == 3) {
                mLocalPlayingTime = chooseTime.getTimeInMillis();
                GLog.i(TAG, "seekPlayback: " + mFormat.format(chooseTime.getTime()));
                mPlaybackPresenter.seekPlayback(mLocalPlayingTime);
            } else {
                startPlayback(chooseTime.getTimeInMillis());
            }
        }
    };

    private Observer<RecordParam> recordObserver = new Observer<RecordParam>() {
        @Override
        public void onChanged(@Nullable RecordParam recordParam) {
            // A null parameter or segment list is logged and ignored, and the ruler keeps its
            // current segments.
            if (recordParam == null) {
                GLog.i(TAG, "recordObserver: recordParam = null");
                return;
            }
            List<RecordSegment> segments = recordParam.getSegmentList();
            if (segments == null) {
                GLog.i(TAG, "recordObserver: segments = null ");
                return;
            }
            // A segment whose times fail to parse is skipped, and the rest are still drawn.
            List<TimeRulerView.TimeInfo> timeInfos = new ArrayList<>();
            for (RecordSegment record : segments) {
                Calendar from = Calendar.getInstance();
                Calendar to = Calendar.getInstance();
                try {
                    from.setTime(mFormat.parse(record.getBeginTime()));
                    to.setTime(mFormat.parse(record.getEndTime()));
                    GLog.i(TAG, "from:=" + record.getBeginTime() + ",to="+record.getEndTime());
                } catch (ParseException e) {
                    GLog.e(TAG, "录像时间转换失败: " + e.toString());
                    continue;
                }
                timeInfos.add(new TimeRulerView.TimeInfo(from, to));
            }

            timeRulerView.setTimeInfos(timeInfos);
            timeRulerView.invalidate();
            // 定位时间不在录像范围内，默认定位到一天开始
            if (mCameraInfo.getSeekTime() < timeRulerView.getMinTime() || mCameraInfo.getSeekTime() > timeRulerView.getMaxTime()) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(mQueryStartTime);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 1);
                calendar.set(Calendar.MILLISECOND, 0);
                long zeroTime = calendar.getTimeInMillis();
                mLocalPlayingTime = Math.max(timeRulerView.getMinTime(), zeroTime);
                // The seek goes straight to the presenter without checking the player status.
                mPlaybackPresenter.seekPlayback(mLocalPlayingTime);
            }
        }
    };


    private Observer<ISMSState> ismsStateObserver = new Observer<ISMSState>() {
        @Override
        public void onChanged(@Nullable ISMSState ismsState) {
            // A null state or a null status is ignored.
            if (ismsState == null) {
                return;
            }
            if(ismsState.getStatus() == null)return;
            switch (ismsState.getStatus()) {
                case SUCCESS:
                    GLog.i(TAG, "playback success");
                    isPlaying = true;
                    // Sound is turned on by default when playback succeeds. The bar shows it as
                    // open only if opening worked.
                    if (mPlaybackPresenter.openAudio(true)) {
                        controlbar.setOpenSound(true);
                    }
                    qmuiEmptyView.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.GONE);
                    controlbar.setState(ISMSPlayerCallback.Status.SUCCESS);
                    playbackBottomBar.setState(true);
                    // The ruler timer restarts on every success so ticks begin from the new
                    // stream.
                    playbackTimer.cancel();
                    playbackTimer = new RulerUpdateTimer(PROGRESS_UPDATE_LIMIT, PROGRESS_UPDATE_PERIOD);
                    playbackTimer.start();
                    if(mOuterInterface != null) {
                        mOuterInterface.onPlaySuccess(mCameraInfo);
                    }
                    break;
                case FAILED:
                case EXCEPTION:
                    GLog.i(TAG, "playback failed"
                            + "," + ismsState.getErrorCode() + "," + ismsState.getQuestErrorCode());
                    // These two error codes show the same non-clickable "no recording" overlay.
                    // Tapping it does not retry.
                    if (ismsState.getErrorCode() == 63963153) {
                        qmuiEmptyView.setOnClickListener(null);
                        VideoCommon.showQmui(qmuiEmptyView,
                                        "无录像文件",
                                        R.mipmap.bbg_pephone_video_list_offline,
                                0, 0,
                                96,
                                78);
                    } else if (ismsState.getErrorCode() == 25218573) {
                        qmuiEmptyView.setOnClickListener(null);
                        VideoCommon.showQmui(qmuiEmptyView,
                                "无录像文件",
                                R.mipmap.bbg_pephone_video_list_offline,
                                0, 0,
                                96,
                                78);
                    } else {
                        // For any other error the overlay becomes a retry button that restarts at
                        // the camera's seek time.
                        qmuiEmptyView.setOnClickListener(view -> {
                            if(mCameraInfo != null) {
                                startPlayback(mCameraInfo.getSeekTime());
                            }
                        });
                        VideoCommon.showQmui(qmuiEmptyView, "加载失败，请重试…",
                                R.mipmap.ebg_video_center_refresh);
                    }
                    ivPlay.setVisibility(View.GONE);
                    controlbar.setState(ISMSPlayerCallback.Status.FAILED);
                    playbackBottomBar.setState(false);
                    // The ruler timer stops on failure, so the ruler stays at the last time it
                    // showed.
                    playbackTimer.cancel();
                    if(mOuterInterface != null) {
                        mOuterInterface.onPlaybackFail();
                    }
                    break;
                // A finished stream is only reported to the outer interface. Overlays, bar and
                // timer are left as they are.
                case FINISH:
                    GLog.i(TAG, "initView: playback finished");
                    if(mOuterInterface != null) {
                        mOuterInterface.onPlayFinish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private TextureView.SurfaceTextureListener surfaceTextureListener = new DefaultSurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            GLog.i(TAG, "onSurfaceTextureAvailable:" + mCameraInfo);
            // Playback needs both the camera info and the query window. If the surface is ready
            // first, playback can still start through the tab click that updateCameraInfo
            // triggers.
            if (mCameraInfo == null || mQueryStartTime == null || mQueryEndTime == null) {
                return;
            }
            isPlaying = true;
            startPlayback(mCameraInfo.getSeekTime());
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            GLog.i(TAG, "onSurfaceTextureDestroyed: ");
            mPlaybackPresenter.stopPlay();
            if(mOuterInterface != null) {
                mOuterInterface.onPlaybackStop();
            }
            // By the Android contract, returning false leaves releasing the SurfaceTexture to the
            // app instead of the TextureView.
            return false;
        }
    };

    /**
     * Clears and hides the capture thumbnail and drops its click handler.
     */
    private Runnable autoDisappearTask = new Runnable() {
        @Override
        public void run() {
            ivCapture.setImageBitmap(null);
            ivCapture.setVisibility(View.INVISIBLE);
            ivCapture.setOnClickListener(null);
        }
    };

    /**
     * The presenter is created in initView, so one passed in here is not kept.
     */
    @Override
    public void setPresenter(PlaybackWindowContract.Presenter presenter) {

    }

    @Nullable
    @Override
    public SurfaceTexture getSurfaceTexture() {
        // The presenter draws into this surface. It is null until the TextureView has one.
        return ismsTextureView.getSurfaceTexture();
    }

    @Override
    public boolean isActive() {
        // The view counts as active only while its surface is available.
        return ismsTextureView.isAvailable();
    }

    /**
     * May be called before or after initView. updateSettings skips any view that does not exist
     * yet, and initView applies the settings again.
     */
    public void setPlaybackSettings(PlaybackSettings settings) {
        mSettings = settings;
        updateSettings();
    }

    /**
     * Starts with a default object, so startPlayback has settings unless this is replaced with
     * null.
     */
    private PlaybackSettings mSettings = new PlaybackSettings();

    public PlaybackBottomBar getBottomBar() {
        return playbackBottomBar;
    }

    public RecordView getRecordView() {
        return recordView;
    }

    /**
     * Only ever set from settings in updateSettings. Every use checks it for null.
     */
    private PlaybackOuterInterface mOuterInterface;

    private void updateSettings() {
        if (mSettings == null) {
            return;
        }
        if (playTitleView != null) {
            playTitleView.showRightIcon(mSettings.showCollectionIcon);
        }
        if (playTitleView != null) {
            playTitleView.setVisibility(mSettings.showVideoTitle ? View.VISIBLE : View.GONE);
        }
        if (ivBack != null) {
            ivBack.setVisibility(mSettings.showVideoTitle ? View.VISIBLE : View.GONE);
        }

        if (mSettings.defaultMenuList != null && playbackBottomBar != null) {
            playbackBottomBar.setMenuList(mSettings.defaultMenuList);
        }

        // Every call passes each custom menu to addCustomMenu again.
        if (mSettings.customMenuList != null && playbackBottomBar != null) {
            if (!mSettings.customMenuList.isEmpty()) {
                for (CustomMenu menu : mSettings.customMenuList) {
                    playbackBottomBar.addCustomMenu(menu.menuName, menu.menuIcon, menu.listener, menu.menuIndex);
                }
            }
        }

        if (qmuiTabSegment != null) {
            qmuiTabSegment.setVisibility(mSettings.showRecordStyleTab ? View.VISIBLE : View.GONE);
        }

        // A null interface in the settings keeps the one already set instead of clearing it.
        if (mSettings.mOutInterface != null) {
            mOuterInterface = mSettings.mOutInterface;
        }
    }

    public void hideBottomBar() {
        if (playbackBottomBar != null) {
            playbackBottomBar.setVisibility(View.GONE);
        }
    }

    public void showBottomBar() {
        if (playbackBottomBar != null) {
            playbackBottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取回放窗口的摄像头信息
     */
    public PlaybackCameraInfo getPlaybackCameraInfo() {
        return mCameraInfo;
    }

    /**
     * 获取当前抓图文件，回放成功后才能获取
     */
    public HiMediaFile captureFile() {
        // Returns null unless the status is 3. Otherwise it is the same presenter capture that the
        // capture button uses.
        if (mPlaybackPresenter.getPlayerStatus() != 3) {
            return null;
        }
        return mPlaybackPresenter.capture(mActivity);
    }

    /**
     * 更新摄像机信息
     */
    public void updateCameraInfo(PlaybackCameraInfo cameraInfo) {
        if (cameraInfo == null) {
            return;
        }
        mCameraInfo = cameraInfo;
        // Style "-1" is changed to "1", which maps to the first tab.
        if ("-1".equals(mCameraInfo.getRecordStyle())) {
            mCameraInfo.setRecordStyle("1");
        }

        // The query window is recomputed so it covers the new camera's seek day.
        calQueryTime();
        if (playTitleView != null) {
            playTitleView.setTitle(mCameraInfo.getCameraName());
        }

        // Once the tabs exist, selecting the style clicks a tab, which restarts playback.
        if (qmuiTabSegment != null) {
            selectRecordType();
        }
    }

    private void selectRecordType() {
        try {
            GLog.i(TAG, "selectRecordType: mRecordType=" + mCameraInfo.getRecordStyle());
            // The tab views are read from the first child of the tab segment.
            ViewGroup parent = (ViewGroup) qmuiTabSegment.getChildAt(0);
            GLog.i(TAG, "selectRecordType: child count = " + parent.getChildCount());
            for (int i = 0; i < parent.getChildCount(); i++) {
                GLog.i(TAG, "child "+i+":" +parent.getChildAt(i));
            }
            // Style "1" clicks child 1 and style "0" clicks child 2. A non-numeric style or a
            // missing child throws and is caught below, so no tab is clicked.
            View tabView = parent.getChildAt(2 - Integer.valueOf(mCameraInfo.getRecordStyle()));
            tabView.performClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A capture is refused unless the status is 3. A null file is reported as a failure both to
     * the outer interface and by toast.
     */
    private void capture() {
        if (mPlaybackPresenter.getPlayerStatus() != 3) {
            toastShort(R.string.ebg_video_not_playing);
            return;
        }
        HiMediaFile mediaFile = mPlaybackPresenter.capture(mActivity);
        if (mediaFile == null) {
            if (mOuterInterface != null) {
                mOuterInterface.onCaptureFail();
            }
            toastShort(R.string.ebg_video_capture_fail);
            return;
        }

        GLog.i(TAG, "capture: " + mediaFile.getMediaFilePath());
        // Tapping the thumbnail opens the file manager module when HiModuleManager provides one.
        showCaptureAnim(mediaFile.getThumbnailFilePath(), view -> {
            IFileManagerEntry fileManagerEntry = HiModuleManager.getInstance().getNewObjectWithInterface(IFileManagerEntry.class);
            if (fileManagerEntry != null) {
                fileManagerEntry.enterModule(mActivity);
            }
        });
    }

    private void showCaptureAnim(String thumbnailPath, View.OnClickListener listener) {
        // If decoding fails, the bitmap is null and the thumbnail shows nothing.
        Bitmap bitmap = BitmapFactory.decodeFile(thumbnailPath);
        ivCapture.setImageBitmap(bitmap);
        ivCapture.setTag(thumbnailPath);
        // The click handler removes itself after one use.
        ivCapture.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
            ivCapture.setOnClickListener(null);
        });
        AnimUtil.shrinkRT2LB(ivCapture);
        // Any pending hide is removed first, so a second capture gets its full 1.5 seconds.
        baseFragmentHandler.removeCallbacks(autoDisappearTask);
        baseFragmentHandler.postDelayed(autoDisappearTask, 1500L);
    }

    /**
     * Computes the one-day window for the record query: midnight of the camera's seek day, or of
     * today when there is no positive seek time.
     */
    private void calQueryTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if(mCameraInfo != null && mCameraInfo.getSeekTime() > 0) {
            Calendar seek = Calendar.getInstance();
            seek.setTimeInMillis(mCameraInfo.getSeekTime());
            calendar.set(Calendar.YEAR, seek.get(Calendar.YEAR));
            calendar.set(Calendar.MONTH, seek.get(Calendar.MONTH));
            calendar.set(Calendar.DAY_OF_MONTH, seek.get(Calendar.DAY_OF_MONTH));
        }
        mQueryStartTime = calendar.getTimeInMillis();
        // 视频播放的查询结束时间
        mQueryEndTime = mQueryStartTime + PROGRESS_UPDATE_LIMIT - 1;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The outer interface hears about the rotation before the layout changes.
        if(mOuterInterface != null) {
            mOuterInterface.onScreenChange(newConfig.orientation);
        }
        final boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        controlbar.setLandscape(isLandscape);
        // 修改视图区域高度
        final ViewGroup.LayoutParams videoLP = clVideoArea.getLayoutParams();
        Resources resources = getResources();
        // In landscape the video fills the screen height minus the ruler's height, so the ruler
        // stays visible. In portrait the fixed dimension is restored.
        videoLP.height = isLandscape
                ? resources.getDisplayMetrics().heightPixels - timeRulerView.getHeight()
                : (int) resources.getDimension(R.dimen.ebg_video_window_height);
        clVideoArea.setLayoutParams(videoLP);
        ismsTextureView.requestLayout();
        // In landscape the record-type tabs and the child container are hidden and the window goes
        // fullscreen. Portrait reverses both.
        if (isLandscape) {
            qmuiTabSegment.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            qmuiTabSegment.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marking DESTROYED detaches both LiveData observers. The timer is cancelled so no tick
        // touches views after destruction.
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED);
        playbackTimer.cancel();
        if(mOuterInterface != null) {
            mOuterInterface.onDestroy();
        }
    }

    /**
     * Optional hooks reported from this fragment: start and success of a play request, failure,
     * pause and resume attempts, stops from a tab switch or surface loss, finish, rotation,
     * collect toggles, a switch to real-time play, capture failure and destruction.
     */
    public interface PlaybackOuterInterface {
        void onPlayStart(PlaybackCameraInfo cameraInfo);
        void onPlaySuccess(PlaybackCameraInfo cameraInfo);
        void onPlaybackFail();
        void onPlaybackPause();
        void onPlaybackResume();
        void onPlaybackStop();
        void onPlayFinish();
        void onScreenChange(int orientation);
        void onCollect(PlaybackCameraInfo cameraInfo, boolean collect);
        void onGotoRealplay();
        void onCaptureFail();
        void onDestroy();
    }
}

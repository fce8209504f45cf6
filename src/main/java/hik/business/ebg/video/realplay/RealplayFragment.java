/*
 * Plays a camera's live video in a texture view and turns the controls around it into calls on a
 * PreviewWindowPresenter: play and stop, sound, stream quality, recording, capture, PTZ and a jump
 * to playback. The presenter reports progress through a LiveData of ISMSState. An observer turns
 * each state into a loading, success, offline or failure view and into calls on the outer
 * callback. Most actions branch on the presenter's integer player status. playStop() toggles
 * between starting and stopping, and lifecycle, visibility and camera changes reuse that path.
 * Orientation changes resize the video window and swap the portrait tab area for the landscape
 * side menu.
 */
package hik.business.ebg.video.realplay;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.Observer;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gxlog.GLog;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import hik.business.bbg.hipublic.utils.AnimUtil;
import hik.business.bbg.pephone.R;
import hik.business.ebg.video.AbstractEBGVideoActivity;
import hik.business.ebg.video.DefaultSurfaceTextureListener;
import hik.business.ebg.video.OnFragmentReadyCallback;
import hik.business.ebg.video.VideoBaseFragment;
import hik.business.ebg.video.VideoCommon;
import hik.business.ebg.video.bean.CameraInfo;
import hik.business.ebg.video.bean.CustomMenu;
import hik.business.ebg.video.bean.PlaybackCameraInfo;
import hik.business.ebg.video.ptz.PTZController;
import hik.business.ebg.video.ptz.PTZHorizontal;
import hik.business.ebg.video.ptz.PTZVertical;
import hik.business.ebg.video.widget.ArrowView;
import hik.business.ebg.video.widget.PlayTitleView;
import hik.business.ebg.video.widget.QualityPopHorizontal;
import hik.business.ebg.video.widget.QualityPopVertical;
import hik.business.ebg.video.widget.RealPlayBottomBar;
import hik.business.ebg.video.widget.RecordView;
import hik.bussiness.isms.filemanager.entry.IFileManagerEntry;
import hik.common.hi.core.function.media.entity.HiMediaFile;
import hik.common.hi.framework.manager.HiErrorManager;
import hik.common.hi.framework.manager.HiModuleManager;
import hik.common.isms.player.ISMSPlayerCallback;
import hik.common.isms.player.bean.StreamType;
import hik.common.isms.player.widget.ISMSTextureView;
import hik.common.isms.vmslogic.data.bean.CameraPlayCondition;
import hik.common.isms.vmslogic.data.bean.ISMSState;
import hik.common.isms.vmslogic.data.bean.ResourceBean;
import hik.common.isms.vmslogic.player.PlaySuccessCaptureListener;
import hik.common.isms.vmslogic.player.PreviewWindowContract;
import hik.common.isms.vmslogic.player.PreviewWindowPresenter;

import java.util.HashMap;
import java.util.Objects;

/**
 * Acts as the presenter's view, giving it the surface through isActive() and getSurfaceTexture().
 * It is also its own LifecycleOwner, so LiveData observation follows the registry this class
 * drives by hand.
 */
public class RealplayFragment extends VideoBaseFragment implements PreviewWindowContract.View, PTZHorizontal.Callback, LifecycleOwner {

    private ISMSTextureView ismsTextureView;
    private ImageView ivPlay;
    private ImageView ivCapture;
    private QMUIEmptyView qmuiEmptyView;
    private ArrowView arrowView;
    private RecordView recordView;
    private PlayControlBar controlbar;
    private PlayTitleView playTitleView;
    private ConstraintLayout playWindow;
    private View viewUpderVideo;
    private ImageView ivBack;
    private RealPlayBottomBar bottomControlbar;

    /**
     * Quality labels indexed by StreamType ordinal, so the entries must follow the enum's
     * declaration order and cover every constant mStreamType can hold.
     */
    private int[] streamTypes = new int[]{R.string.ebg_video_quality_high,
            R.string.ebg_video_quality_standard,
            R.string.ebg_video_quality_fluent,
            R.string.ebg_video_quality_super};

    private ViewAnimator viewAnimator;

    private PTZHorizontal ptzHorizontal;//横屏ptz界面
    private PTZVertical ptzVertical;    //竖屏ptz界面

    private QualityPopHorizontal qualityPopHorizontal;
    private QualityPopVertical qualityPopVertical;

    /**
     * Only these two stream types are offered in the quality popups, whatever the settings choose
     * as the default.
     */
    private StreamType[] mSupportedStreamType = new StreamType[]{StreamType.MAIN_STREAM_HIGH, StreamType.SUB_STREAM_STANDARD};
    /**
     * The wanted stream quality. The success branch of the state observer switches the live stream
     * to it when the presenter's stream differs, and updateSettings() may replace it.
     */
    private StreamType mStreamType = StreamType.SUB_STREAM_STANDARD;

    private CameraInfo mCameraInfo;
    private PreviewWindowPresenter mRealPlayPresenter;
    private OnFragmentReadyCallback onFragmentReadyCallback;
    private RealplayOuterInterface mOuterInterface;
    /**
     * Drives getLifecycle(). Only onCreate, onStart, onResume and onDestroy mark states, so after
     * the first resume it stays RESUMED until destruction and the preview-state observer keeps
     * receiving updates while paused.
     */
    private LifecycleRegistry lifecycleRegistry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.markState(Lifecycle.State.CREATED);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
    }

    /**
     * capture() calls this without a null check, so it must be set before the capture buttons are
     * used.
     */
    private OnCaptureClickListener captureClickListener;

    public interface OnCaptureClickListener {
        void startCapture();
    }

    public void setCaptureClickListener(OnCaptureClickListener listener) {
        captureClickListener = listener;
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * 获取生命周期
     */
    @Override
    public Lifecycle getLifecycle() {
        // Returns the hand-driven registry instead of the support Fragment's own lifecycle, so
        // observers registered with this fragment as owner follow the states marked in this class.
        return lifecycleRegistry;
    }

    /**
     * 预览窗口对外回调
     */
    public interface RealplayOuterInterface {
        /**
         * 横竖屏切换通知
         */
        void onScreenChange(int orientation);

        /**
         * 开始预览
         */
        void onPlayStart(CameraInfo cameraInfo);

        /**
         * 停止预览
         */
        void onPlayStop();

        /**
         * 预览成功
         */
        void onPlaySuccess(CameraInfo cameraInfo);

        /**
         * 预览失败
         */
        void onPlayFail(int errorCode, int questErrorCode);

        /**
         * 开始录像
         */
        void onRecordStart();

        /**
         * 停止录像
         */
        void onRecordStop();

        void onCaptureFail();

        void onCollect(CameraInfo cameraInfo, boolean isCollected);

        /**
         * 预览成功，并抓拍
         */
        void onPlaySuccessCapture(HashMap<String, String> map);

        void onDestroy();

        /**
         * 切换到回放
         */
        void onGotoPlayback();

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.ebg_video_realplay_fragment;
    }

    @Override
    protected void initView(View view) {
        // The PTZ controller is given the same presenter, so PTZ commands go to the stream this
        // fragment plays.
        mRealPlayPresenter = new PreviewWindowPresenter(this);
        mRealPlayPresenter.setPlaySuccessCaptureListener(playSuccessCaptureListener);
        ptzContoller = new PTZController(mActivity);
        ptzContoller.setPresenter(mRealPlayPresenter);
        GLog.i(TAG, "initView(): " + mRealPlayPresenter.getPlayerStatus());
        sideMenubar = view.findViewById(R.id.sideMenubar);
        View talk = sideMenubar.findViewById(R.id.ivTalk);
        talk.setVisibility(View.GONE);

        View capture = sideMenubar.findViewById(R.id.ivCapture);
        capture.setOnClickListener(v -> capture());

        View ptz = sideMenubar.findViewById(R.id.ivPtz);
        // Landscape PTZ button. The overlay is created once and added hidden into the video area.
        // Each tap refreshes its camera and controller, so a camera switched by updateCameraInfo()
        // is used, then hides the regular controls while the overlay shows.
        ptz.setOnClickListener(v -> {
            if (ptzHorizontal == null) {
                ptzHorizontal = new PTZHorizontal();
                // arrowView and viewAnimator are assigned later in initView(); this works because
                // these lambdas run on a tap, after that assignment.
                ptzHorizontal.setArrowView(arrowView);
                ptzHorizontal.addAndHide(R.id.fl_video_area, getChildFragmentManager());
            }
            ptzHorizontal.setCameraInfo(mCameraInfo);
            ptzHorizontal.setPtzController(ptzContoller);
            ptzHorizontal.show(getChildFragmentManager());
            onPTZHorizontalHiddenChange(false);
        });

        View record = sideMenubar.findViewById(R.id.ivRecord);
        record.setOnClickListener(v -> record());

        playWindow = view.findViewById(R.id.cl_video_area);
        viewUpderVideo = view.findViewById(R.id.ll_tab_root);
        ivBack = view.findViewById(R.id.iv_play_title_left);
        // The back arrow first leaves landscape by requesting portrait, and finishes the activity
        // only when already in portrait.
        ivBack.setOnClickListener(v -> {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                Objects.requireNonNull(getActivity()).finish();
            }
        });
        playTitleView = view.findViewById(R.id.ptv_realplay);
        playTitleView.setRightAction(onCollectClickListener);

        qmuiEmptyView = view.findViewById(R.id.qev_realplay);

        ivPlay = view.findViewById(R.id.iv_play_area_play);
        // The centre play icon goes through playStop(), the same toggle as the control bar's play
        // button.
        ivPlay.setOnClickListener(v -> playStop());

        ivCapture = view.findViewById(R.id.iv_video_capture);
        ismsTextureView = view.findViewById(R.id.sv_realplay);
        ismsTextureView.setFocusableInTouchMode(true);
        // Pinch-zoom rectangles go straight to the presenter's digital zoom.
        ismsTextureView.setOnZoomListener((startRect, endRect) -> mRealPlayPresenter.openDigitalZoom(startRect, endRect));
        ismsTextureView.setGestureDetector(new GestureDetector(mActivity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        }));
        // Playback begins once the surface exists; see onSurfaceTextureAvailable in the listener.
        ismsTextureView.setSurfaceTextureListener(surfaceTextureListener);
        bottomControlbar = view.findViewById(R.id.realplay_bottom_bar);
        bottomControlbar.setState(false);
        bottomControlbar.setCaptureAction(v -> capture())
                .setPlaybackAction(v -> {
                    // The playback jump acts only when hosted by AbstractEBGVideoActivity. The
                    // outer callback is told first. A camera that is already a PlaybackCameraInfo
                    // is passed as is; any other camera is wrapped with record style "1" and a
                    // seek time of now, so playback opens at the current moment.
                    if (getActivity() instanceof AbstractEBGVideoActivity) {
                        if (mOuterInterface != null) {
                            mOuterInterface.onGotoPlayback();
                        }
                        if (mCameraInfo instanceof PlaybackCameraInfo) {
                            ((AbstractEBGVideoActivity) getActivity()).playback((PlaybackCameraInfo) mCameraInfo);
                        } else {
                            PlaybackCameraInfo info = new PlaybackCameraInfo();
                            info.setCameraInfo(mCameraInfo);
                            info.setRecordStyle("1");
                            info.setSeekTime(System.currentTimeMillis());
                            ((AbstractEBGVideoActivity) getActivity()).playback(info);
                        }
                    }
                })
                .setRecordAction(v -> record())
                .setPTZAction(v -> {
                    // The portrait PTZ panel is created once and shown in the tab area below the
                    // video. That area is hidden in landscape, which is why onConfigurationChanged
                    // hides this panel.
                    if (ptzVertical == null) {
                        ptzVertical = new PTZVertical();
                        ptzVertical.setArrowView(arrowView);
                        ptzVertical.setViewAnimator(viewAnimator);
                    }
                    ptzVertical.setCameraInfo(mCameraInfo);
                    ptzVertical.setPtzController(ptzContoller);
                    ptzVertical.show(getChildFragmentManager(), R.id.ll_tab_root);
                });

        arrowView = view.findViewById(R.id.arrow_view);
        arrowView.hideAll();
        recordView = view.findViewById(R.id.record_view);
        viewAnimator = view.findViewById(R.id.view_animator);

        controlbar = view.findViewById(R.id.ctrl_bar_realplay);
        // updateSettings() changes mStreamType without touching this label. The state observer's
        // success branch and onStreamTypeChanged() are the places that refresh it.
        controlbar.setVideoQuality(streamTypes[mStreamType.ordinal()]);
        controlbar.setLandscape(false)
                .setPlayAction((button, isPlay) -> playStop())
                .setSoundAction((button, isOpenSound) -> {
                    // Sound toggles only while playing. The icon flips only when openAudio()
                    // reports success, so it keeps matching the real audio state.
                    if (mRealPlayPresenter.getPlayerStatus() != 3) {
                        toastShort(R.string.ebg_video_not_playing);
                        return;
                    }
                    if (mRealPlayPresenter.openAudio(!controlbar.isSoundOpen())) {
                        GLog.i(TAG, "controlbar.isSoundOpen(): " + controlbar.isSoundOpen());
                        controlbar.setOpenSound(!controlbar.isSoundOpen());
                    } else {
                        toastShort(R.string.ebg_video_audio_fail);
                    }
                })
                .setVideoQualityAction((v, isLandscape) -> videoQuality(v, isLandscape))
                .setFullscreenAction((button, isFullscreenCenter, isFullscreen) -> {
                    // isFullscreen is the bar's current state, so the tap toggles: full screen
                    // returns to portrait, otherwise landscape is requested. The layout change
                    // itself happens in onConfigurationChanged().
                    mActivity.setRequestedOrientation(isFullscreen ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                })
                .setTouchDownAction(() -> {
                });

        //第一次显示指引
        if (SPUtils.getInstance().getBoolean("FIRST_SHOW", true)) {
            View guide =  view.findViewById(R.id.rlGuide);
            guide.setVisibility(View.VISIBLE);
            View knowView = guide.findViewById(R.id.tvIKnow);
            knowView.setOnClickListener(v -> {
                SPUtils.getInstance().put("FIRST_SHOW", false);
                guide.setVisibility(View.GONE);
            });
        }

        // Observed with this fragment as owner, so delivery follows lifecycleRegistry rather than
        // the view's lifecycle.
        mRealPlayPresenter.getPreviewState().observe(this, previewStateObserver);

        // Settings handed over before the views existed are applied again, now that the title,
        // back arrow and bottom bar can be updated.
        if (mSettings != null) {
            updateSettings();
        }

        // The ready callback fires last, so the caller sees a fully set up view and presenter.
        if (onFragmentReadyCallback != null) {
            onFragmentReadyCallback.onReady();
        }
    }

    /**
     * Forwards the map the presenter produces on a play-success capture to the outer callback, if
     * one is set.
     */
    private PlaySuccessCaptureListener playSuccessCaptureListener = new PlaySuccessCaptureListener() {
        @Override
        public void onPlaySuccessCapture(HashMap<String, String> map) {
            if (mOuterInterface != null) {
                mOuterInterface.onPlaySuccessCapture(map);
            }
        }
    };

    private Observer<ISMSState> previewStateObserver = new Observer<ISMSState>() {
        @Override
        public void onChanged(ISMSState ismsState) {
            // A null state or a null status is ignored.
            if (ismsState != null && ismsState.getStatus() != null) {
                switch (ismsState.getStatus()) {
                    case SUCCESS:
                        // the answer of a start that was released before it came shows nothing
                        if (mCameraInfo == null) {
                            break;
                        }
                        GLog.i(TAG, "realplay success!");
                        // Audio is switched on at every successful start, and the sound icon
                        // follows only if that worked.
                        if (mRealPlayPresenter.openAudio(true)) {
                            controlbar.setOpenSound(true);
                        }
                        // When the stream the presenter reports differs from mStreamType, the
                        // wanted one is requested after the start succeeds and the quality label
                        // is set to match.
                        if (mStreamType != null && mRealPlayPresenter.getStreamType().stream != mStreamType.stream) {
                            controlbar.setVideoQuality(streamTypes[mStreamType.ordinal()]);
                            mRealPlayPresenter.changeStream(mStreamType);
                        }

                        qmuiEmptyView.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.GONE);
                        controlbar.setState(ISMSPlayerCallback.Status.SUCCESS);
                        bottomControlbar.setState(true);
                        ptzContoller.getPresetPointInBackground(mCameraInfo);
                        if (mOuterInterface != null) {
                            mOuterInterface.onPlaySuccess(mCameraInfo);
                        }
                        break;
                    // FINISH only logs; the UI for a stop is set by stopRealplay().
                    case FINISH:
                        GLog.i(TAG, "previewStateObserver: preview finished");
                        break;
                    case FAILED:
                    case EXCEPTION:
                        GLog.e(TAG, "realplay fail, errorCode=" + ismsState.getErrorCode()
                                + ",questErrorCode=" + ismsState.getQuestErrorCode()
                                + ",extraCode=" + ismsState.getExtraCode());
                        // Error 400901 is handled as an offline camera. Setting online status 0
                        // makes later playStop() calls show the offline view without reaching the
                        // presenter, and the view is made non-clickable. Other failures show a
                        // retry view whose tap calls playStop() again.
                        if (ismsState.getErrorCode() == 400901) {
                            if (mCameraInfo != null) {
                                mCameraInfo.setOnlineStatus(0);
                            }
                            VideoCommon.showQmui(qmuiEmptyView, "视频离线", R.mipmap.bbg_pephone_video_list_offline, 0, 0, 96, 78);
                            qmuiEmptyView.setOnClickListener(null);
                        } else {
                            VideoCommon.showQmui(qmuiEmptyView, "加载失败，请重试…",
                                    R.mipmap.ebg_video_center_refresh, 0, 0,
                                    SizeUtils.dp2px(42), SizeUtils.dp2px(42));
                            qmuiEmptyView.setOnClickListener(view -> playStop());
                        }
                        ivPlay.setVisibility(View.GONE);
                        controlbar.setState(ISMSPlayerCallback.Status.FAILED);
                        bottomControlbar.setState(false);
                        if (mOuterInterface != null) {
                            mOuterInterface.onPlayFail(ismsState.getErrorCode(), ismsState.getQuestErrorCode());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Extends DefaultSurfaceTextureListener, so only these two callbacks differ from its defaults.
     */
    private TextureView.SurfaceTextureListener surfaceTextureListener = new DefaultSurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            GLog.i(TAG, "onSurfaceTextureAvailable: ");
            // A surface that becomes available before any camera is set does nothing; playback
            // then has to come from updateCameraInfo() or a later playStop().
            if (mCameraInfo == null) {
                GLog.i(TAG, "onSurfaceTextureAvailable: mCameraInfo == null");
                return;
            }
            // Runs each time a surface becomes available. playStop() starts playback for status 1,
            // 4 or 5 and would stop it if already playing.
            playStop();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            GLog.i(TAG, "onSurfaceTextureDestroyed: ");
            // Returning false tells TextureView not to release the SurfaceTexture itself.
            return false;
        }
    };

    private View.OnClickListener onCollectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Flips the camera's collected flag locally, mirrors it in the title icon and reports
            // the new value outward; mCameraInfo must be set.
            mCameraInfo.setCollected(!mCameraInfo.isCollected());
            playTitleView.setRightSelected(mCameraInfo.isCollected());
            if (mOuterInterface != null) {
                mOuterInterface.onCollect(mCameraInfo, mCameraInfo.isCollected());
            }
        }
    };

    /**
     * 预览开启、关闭处理逻辑
     */
    private void playStop() {
        // Without a camera there is nothing to start or stop.
        if (mCameraInfo == null) {
            return;
        }
        // Online status 0 shows the offline view and never reaches the presenter, whatever the
        // player status.
        if (mCameraInfo.getOnlineStatus() == 0) {
            VideoCommon.showQmui(qmuiEmptyView, "视频离线", R.mipmap.bbg_pephone_video_list_offline, 0, 0, 96, 78);
            qmuiEmptyView.setOnClickListener(null);
            return;
        }
        // 播放器状态：3 为播放中，2 时不处理
        switch (mRealPlayPresenter.getPlayerStatus()) {
            case 2:
                break;
            case 3:
                stopRealplay();
                break;
            case 1:
            case 4:
            case 5:
                startRealplay();
                break;
        }
    }

    /**
     * 停止预览，整理状态
     */
    private void stopRealplay() {
        // An active recording is finished first, because record() only acts while the player is
        // still playing and would refuse after stopPlay().
        if (mIsRecording) {
            record();
        }
        qmuiEmptyView.setVisibility(View.GONE);
        // The play icon appears so the user can restart; the empty view is hidden because no
        // loading or error state applies.
        ivPlay.setVisibility(View.VISIBLE);
        mRealPlayPresenter.stopPlay();
        if (mOuterInterface != null) {
            mOuterInterface.onPlayStop();
        }
        controlbar.setState(ISMSPlayerCallback.Status.FINISH);
    }

    /**
     * 开始预览，整理状态
     */
    private void startRealplay() {
        // The bottom bar stays disabled until the observer's SUCCESS branch enables it.
        bottomControlbar.setState(false);
        // The loading view's click handler is cleared so a retry handler left by an earlier
        // failure no longer fires. The title and collect icon are refreshed because the camera may
        // have changed through updateCameraInfo().
        VideoCommon.showQmui(qmuiEmptyView, "视频加载中...", AppUtils.getAppIcon());
        qmuiEmptyView.setOnClickListener(null);
        ivPlay.setVisibility(View.GONE);
        playTitleView.setTitle(mCameraInfo.getCameraName());
        playTitleView.setRightSelected(mCameraInfo.isCollected());
        if (mOuterInterface != null) {
            mOuterInterface.onPlayStart(mCameraInfo);
        }

        // The control bar enters its playing state before the result is known; a later failure
        // sets it to FAILED.
        controlbar.setState(ISMSPlayerCallback.Status.SUCCESS);
        GLog.i(TAG, "playStop().startPlay: " + mCameraInfo.getIndexCode() + "|" + mCameraInfo.getDecodeTag() + "|" + mCameraInfo.getTransType() + "|" + mStreamType);
        // mSettings must be non-null here, or reading checkResourcePrivilege fails. The play
        // condition is set before startPlay() so it applies to this start.
        ResourceBean cameraInfo = VideoCommon.cameraInfo2ResourceBean(mCameraInfo);
        CameraPlayCondition cameraPlayCondition = new CameraPlayCondition(mSettings.checkResourcePrivilege);
        cameraPlayCondition.ezvizDirectPreview = true;
        mRealPlayPresenter.setCameraPlayCondition(cameraPlayCondition);
        mRealPlayPresenter.startPlay(cameraInfo);
    }

    /**
     * Each orientation has its own lazily created popup. Tapping while the popup is open closes
     * it; otherwise it opens with the supported types and the current type checked.
     */
    private void videoQuality(View v, boolean isLandscape) {
        if (isLandscape) {
            if (qualityPopHorizontal == null) {
                qualityPopHorizontal = new QualityPopHorizontal(mActivity, this::onStreamTypeChanged);
            }
            if (qualityPopHorizontal.isShowing()) {
                qualityPopHorizontal.dismiss();
            } else {
                qualityPopHorizontal.setSupportStreamType(mSupportedStreamType);
                qualityPopHorizontal.check(mStreamType);
                // The landscape popup is placed against the fragment's root at the end edge,
                // raised by 15dp.
                qualityPopHorizontal.showAtLocation(getView(), Gravity.END, 0, -SizeUtils.dp2px(15));
            }
        } else {
            if (qualityPopVertical == null) {
                qualityPopVertical = new QualityPopVertical(mActivity, this::onStreamTypeChanged);
            }
            if (qualityPopVertical.isShowing()) {
                qualityPopVertical.dismiss();
            } else {
                qualityPopVertical.setSupportStreamType(mSupportedStreamType);
                qualityPopVertical.check(mStreamType);
                // The x offset subtracts half of 66dp and adds half the anchor width: at 1dp = 2px
                // with a 40px button, -132/2 + 20 = -46px. The y offset is -10dp.
                qualityPopVertical.showAboveAnchor(v, -SizeUtils.dp2px(66) / 2 + v.getWidth() / 2, -SizeUtils.dp2px(10));
            }
        }
    }

    /**
     * Either popup calls this on a choice. It stores the type, toasts its name, updates the label
     * and asks the presenter to switch, whether or not playback is running.
     */
    private void onStreamTypeChanged(StreamType streamType) {
        mStreamType = streamType;
        toastShort(getString(R.string.ebg_video_stream_type_switch, getString(streamTypes[mStreamType.ordinal()])));
        controlbar.setVideoQuality(streamTypes[mStreamType.ordinal()]);
        mRealPlayPresenter.changeStream(mStreamType);
    }

    /**
     * Set only by record(). stopRealplay() and updateCameraInfo() read it to finish a recording
     * before stopping.
     */
    private boolean mIsRecording = false;

    /**
     * Toggles recording; both directions require status 3.
     */
    private void record() {
        if (mRealPlayPresenter.getPlayerStatus() != 3) {
            toastShort(R.string.ebg_video_not_playing);
            return;
        }
        if (mIsRecording) {
            // A null file from stopRecord() counts as a failed save, but the recording state and
            // views are cleared either way.
            HiMediaFile file = mRealPlayPresenter.stopRecord();
            if (mOuterInterface != null) {
                mOuterInterface.onRecordStop();
            }
            mIsRecording = false;
            bottomControlbar.setRecording(false);
            recordView.stopRecord();
            if (file != null) {
                toastShort(R.string.ebg_video_record_save_success);
                // The saved clip's thumbnail is shown with the capture animation; tapping it opens
                // the file manager module when one can be obtained.
                showCaptureAnim(file.getThumbnailFilePath(), (View v) -> {
                    IFileManagerEntry fileEntry = HiModuleManager.getInstance().getNewObjectWithInterface(IFileManagerEntry.class);
                    if (fileEntry != null) {
                        fileEntry.enterModule(mActivity);
                    }
                });
            } else {
                toastShort(R.string.ebg_video_record_save_fail);
            }
        } else {
            // The recording state and views change only when startRecord() succeeds; on failure
            // the last framework error is logged.
            if (mRealPlayPresenter.startRecord(mActivity)) {
                if (mOuterInterface != null) {
                    mOuterInterface.onRecordStart();
                }
                mIsRecording = true;
                bottomControlbar.setRecording(true);
                recordView.setVisibility(View.VISIBLE);
                recordView.startRecord(null);
            } else {
                GLog.i(TAG, "record: " + HiErrorManager.getLastError());
                toastShort(R.string.ebg_video_start_record_fail);
            }
        }
    }

    /**
     * 抓拍，交由 captureClickListener 处理
     */
    private void capture() {
        // Capture is refused unless playing; the capture itself is left to captureClickListener.
        if (mRealPlayPresenter.getPlayerStatus() != 3) {
            toastShort(R.string.ebg_video_not_playing);
            return;
        }
        captureClickListener.startCapture();
    }

    /**
     * 缩小抓拍作动画
     *
     * @param listener 点击图片事件
     */
    private void showCaptureAnim(String url, View.OnClickListener listener) {
        // Decodes the file on the calling thread; a path that fails to decode leaves the image
        // empty. The tag keeps the path on the view.
        ivCapture.setImageBitmap(BitmapFactory.decodeFile(url));
        ivCapture.setTag(url);
        // The wrapper clears itself after one tap, so the target opens at most once per thumbnail.
        ivCapture.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
            ivCapture.setOnClickListener(null);
        });
        AnimUtil.shrinkRT2LB(ivCapture);
        // Removing the pending task first restarts the 1500ms timer, so a second thumbnail within
        // that time gets its full display period instead of vanishing early.
        baseFragmentHandler.removeCallbacks(autoDisappearTask);
        baseFragmentHandler.postDelayed(autoDisappearTask, 1500);
    }

    private Runnable autoDisappearTask = new Runnable() {
        @Override
        public void run() {
            // Clears the bitmap, hides the thumbnail and drops its click handler, so no stale
            // target stays attached.
            ivCapture.setImageBitmap(null);
            ivCapture.setVisibility(View.INVISIBLE);
            ivCapture.setOnClickListener(null);
        }
    };

    /**
     * Applies settings to whichever views exist. It is called from setRealplaySettings() and again
     * from initView(), so each view is null-checked for the call made before the views exist.
     */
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
        try {
            // The settings value indexes StreamType.values(). An out-of-range index such as -1
            // throws, is caught, and falls back to SUB_STREAM_STANDARD.
            mStreamType = StreamType.values()[mSettings.getDefaultStreamType()];
        } catch (Exception e) {
            e.printStackTrace();
            mStreamType = StreamType.SUB_STREAM_STANDARD;
        }
        if (mSettings.defaultMenuList != null && bottomControlbar != null) {
            bottomControlbar.setMenuList(mSettings.defaultMenuList);
        }
        // Custom menus are appended on every call, after the default menu list has been set.
        if (mSettings.customMenuList != null && bottomControlbar != null && !mSettings.customMenuList.isEmpty()) {
            for (CustomMenu menu : mSettings.customMenuList) {
                bottomControlbar.addCustomMenu(menu);
            }
        }
        // A null outer callback in the settings keeps whichever callback was set before.
        if (mSettings.mOutInterface != null) {
            this.mOuterInterface = mSettings.mOutInterface;
        }
    }

    /**
     * Stores and applies the settings at once. They must be set before playback starts, because
     * startRealplay() reads them.
     */
    public void setRealplaySettings(RealplaySettings settings) {
        this.mSettings = settings;
        updateSettings();
    }

    private RealplaySettings mSettings = null;

    /**
     * 抓拍并返回文件
     */
    public HiMediaFile captureFile() {
        // Returns null unless the status is 3; otherwise returns whatever the presenter's capture
        // gives.
        if (mRealPlayPresenter.getPlayerStatus() != 3) {
            return null;
        }
        return mRealPlayPresenter.capture(mActivity);
    }

    public void setOnFragmentReadyCallback(OnFragmentReadyCallback callback) {
        onFragmentReadyCallback = callback;
    }

    public void showFragment(Fragment fragment) {
        // Adds the fragment into realplayContentFrame through the manager this fragment belongs
        // to, not its child manager, and does nothing when that manager is null.
        if (fragment != null && getFragmentManager() != null) {
            getFragmentManager().beginTransaction().add(R.id.realplayContentFrame, fragment).commit();
        }
    }

    public CameraInfo getCurrentCameraInfo() {
        return mCameraInfo;
    }

    public RealPlayBottomBar getBottomBar() {
        return bottomControlbar;
    }

    public RecordView getRecordView() {
        return recordView;
    }

    /**
     * Built in initView() and shared by both PTZ panels.
     */
    private PTZController ptzContoller;
    /**
     * Side menu holding the capture, PTZ and record buttons. It is hidden in portrait and while
     * the landscape PTZ panel shows.
     */
    private View sideMenubar;

    /**
     * 切换相机信息，若正在播放则先停止再重新播放
     *
     * @param cameraInfo 相机信息
     */
    public void updateCameraInfo(CameraInfo cameraInfo) {
        // The new camera is stored before the status check, so the playStop() below acts on it; a
        // null camera makes that playStop() return at once.
        this.mCameraInfo = cameraInfo;
        if (mRealPlayPresenter != null) {
            int playerStatus = mRealPlayPresenter.getPlayerStatus();
            GLog.i(TAG, "updateCameraInfo mRealPlayPresenter.getPlayerStatus(): " + playerStatus);
            // Other statuses only store the camera; playback for it then needs a later playStop().
            switch (playerStatus) {
                case 3:
                    if (mIsRecording) {
                        record();
                    }
                    mRealPlayPresenter.stopPlay();
                    if (mOuterInterface != null) {
                        mOuterInterface.onPlayStop();
                    }
                    // 停止后继续执行 playStop()
                case 1:
                case 4:
                case 5:
                    playStop();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A playing preview is stopped first.
     * updateCameraInfo(null) then clears the camera, and its own playStop() returns at once. The
     * presenter is released last.
     */
    public void release() {
        // a start still loading (status 2) is stopped too, so that its late answer reaches no released window
        if (mRealPlayPresenter != null
                && (mRealPlayPresenter.getPlayerStatus() == 3 || mRealPlayPresenter.getPlayerStatus() == 2)) {
            stopRealplay();
        }
        updateCameraInfo(null);
        if (mRealPlayPresenter != null) {
            mRealPlayPresenter.release();
        }
    }

    @Override
    public void onPTZHorizontalHiddenChange(boolean isHidden) {
        if (isHidden) {
            playTitleView.setVisibility(View.VISIBLE);
            controlbar.setVisibility(View.VISIBLE);
            sideMenubar.setVisibility(View.VISIBLE);
        } else {
            playTitleView.setVisibility(View.GONE);
            controlbar.setVisibility(View.GONE);
            sideMenubar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Calls made before initView() are ignored. Becoming hidden stops a playing preview, and
        // becoming visible restarts it only from status 5, the same rule onResume() uses.
        super.setUserVisibleHint(isVisibleToUser);
        if (mRealPlayPresenter == null) {
            return;
        }
        if (!isVisibleToUser) {
            if (mRealPlayPresenter.getPlayerStatus() == 3) {
                stopRealplay();
            }
        } else {
            if (mRealPlayPresenter.getPlayerStatus() == 5) {
                startRealplay();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRealPlayPresenter == null) {
            return;
        }
        GLog.i(TAG, "onPause.status: " + mRealPlayPresenter.getPlayerStatus());
        // A playing preview is stopped on pause; onResume() restarts it from status 5.
        if (mRealPlayPresenter.getPlayerStatus() == 3) {
            stopRealplay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marked before the null check, so the registry reaches RESUMED even before the presenter
        // exists.
        lifecycleRegistry.markState(Lifecycle.State.RESUMED);
        if (mRealPlayPresenter == null) {
            return;
        }
        GLog.i(TAG, "mRealPlayPresenter.getPlayerStatus(): "+mRealPlayPresenter.getPlayerStatus());
        // Only status 5 is resumed; other states wait for the user, the surface callback or a
        // camera change.
        if (mRealPlayPresenter.getPlayerStatus() == 5) {
            startRealplay();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mOuterInterface != null) {
            mOuterInterface.onScreenChange(newConfig.orientation);
        }

        boolean isLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        controlbar.setLandscape(isLand);
        ViewGroup.LayoutParams layoutParams = playWindow.getLayoutParams();
        if (isLand) {
            // Landscape makes the video window as tall as the screen, hides the portrait PTZ panel
            // and the tabs below the video, shows the side menu and switches the window to full
            // screen.
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
            if (ptzVertical != null) {
                ptzVertical.hide();
            }
            viewUpderVideo.setVisibility(View.GONE);
            sideMenubar.setVisibility(View.VISIBLE);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            // Portrait hides the landscape PTZ panel, restores the fixed height from
            // ebg_video_window_height, shows the tabs, hides the side menu and leaves full screen.
            if (ptzHorizontal != null) {
                ptzHorizontal.hide();
            }
            layoutParams.height = (int) getResources().getDimension(R.dimen.ebg_video_window_height);
            viewUpderVideo.setVisibility(View.VISIBLE);
            sideMenubar.setVisibility(View.GONE);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        playWindow.setLayoutParams(layoutParams);

        // Views inside the resized window are asked to lay out again for the new size.
        ismsTextureView.requestLayout();
        recordView.requestLayout();
        ivCapture.requestLayout();
    }

    @Override
    public boolean isActive() {
        // The presenter can only play while the texture view holds a surface.
        return ismsTextureView.isAvailable();
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return ismsTextureView.getSurfaceTexture();
    }

    @Override
    public void setPresenter(PreviewWindowContract.Presenter presenter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED);

        mRealPlayPresenter.stopPlay();
        mRealPlayPresenter.stopRecord();
        mRealPlayPresenter.release();
        if (mOuterInterface != null) {
            mOuterInterface.onDestroy();
        }
    }
}

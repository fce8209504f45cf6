/*
 * Runs the reform-verification screen on top of the shared video activity, with live and playback
 * views, a capture menu that files snapshots into a ContentFragment, and a bottom bar that
 * submits. On submit, the request is taken from the fragment and checked for a comment. Pictures
 * are then uploaded one at a time through the presenter, each upload callback starting the next,
 * and the last one triggers the reform submission. mSubmitData and mContentFragment are shared by
 * every listener. mContentFragment is replaced whenever the user switches between live and
 * playback, so captures and submits always reach the fragment currently shown.
 */
package hik.business.bbg.pephone.problem.reforming.videotasksubmit;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gxlog.GLog;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.CaptureBean;
import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.bean.Req.ReqReformSubmit;
import hik.business.bbg.pephone.bean.VideoTaskCameraInfo;
import hik.business.bbg.pephone.commonlib.utils.UIUtils;
import hik.business.bbg.pephone.commonlib.widget.SingleToast;
import hik.business.bbg.pephone.problem.common.ProblemCommon;
import hik.business.ebg.video.AbstractEBGVideoActivity;
import hik.business.ebg.video.bean.CustomMenu;
import hik.business.ebg.video.bean.PlaybackCameraInfo;
import hik.business.ebg.video.playback.DefaultPlaybackOuterInterface;
import hik.business.ebg.video.playback.PlaybackCalendarFragment;
import hik.business.ebg.video.playback.PlaybackSettings;
import hik.business.ebg.video.realplay.DefaultRealplayOuterInterface;
import hik.business.ebg.video.realplay.RealplaySettings;
import hik.common.hi.core.function.media.entity.HiMediaFile;

import java.util.ArrayList;
import java.util.Calendar;

import org.simple.eventbus.EventBus;

public class VideoTaskSubmitActivity extends AbstractEBGVideoActivity implements VideoTaskSubmitContract.View {

    /**
     * Intent extra key; onCreateStart reads a Parcelable ProblemDetail under it and closes the
     * screen when it is missing.
     */
    public static final String KEY_PROBLEM_DETAIL = "KEY_PROBLEM_DETAIL";

    /**
     * The problem being verified; its uuid is written into the request and reused for the list
     * refresh and the success event.
     */
    private ProblemDetail mProblemDetail;

    private VideoTaskSubmitPresenter mPresenter;

    /**
     * The header and the bottom submit bar are hidden and shown together by handleScreenChange.
     */
    private View viewHead;
    private View viewBottom;

    @Override
    protected int getLayoutResource() {
        return R.layout.pephone_videotasksubmit_act;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is created before the ProblemDetail check in onCreateStart, so it already
        // exists here even when the screen finished early.
        mPresenter.detachView();
    }

    @Override
    protected void onCreateStart() {
        super.onCreateStart();

        findViewById(R.id.ivLeft).setOnClickListener(v -> finish());
        TextView tvTile = findViewById(R.id.tvTitle);
        tvTile.setText("整改验证");

        mPresenter = new VideoTaskSubmitPresenter();
        mPresenter.attachView(this);

        viewBottom = findViewById(R.id.viewBottom);
        viewBottom.setOnClickListener(onLocalClickListener);

        viewHead = findViewById(R.id.head);

        mProblemDetail = getIntent().getParcelableExtra(KEY_PROBLEM_DETAIL);

        if (mProblemDetail == null) {
            toastShort("mProblemDetail = null");
            finish();
            return;
        }

        // The fragment carries the problem uuid and source type; createRealplayContentFragment
        // hands back this same instance.
        mContentFragment = new ContentFragment();
        mContentFragment.setProblemInfo(mProblemDetail.getProblemUuid(), mProblemDetail.getSourceType());
    }

    @Override
    protected Fragment createRealplayContentFragment() {
        return mContentFragment;
    }

    @Override
    protected RealplaySettings realplaySetting() {
        RealplaySettings settings = new RealplaySettings();
        settings.showVideoTitle = false;
        settings.defaultMenuList = new int[]{0, 3};
        // The capture menu shares onCaptureClickListener with playback, so snapshots from either
        // mode land in the current content fragment.
        CustomMenu menu1 = new CustomMenu();
        menu1.menuName = "抓拍";
        menu1.menuIcon = ContextCompat.getDrawable(this, R.drawable.ebg_video_tv_top_capture);
        menu1.menuIndex = 1;
        menu1.listener = onCaptureClickListener;
        settings.customMenuList = new ArrayList<>();
        settings.customMenuList.add(menu1);
        settings.mOutInterface = realplayOuterInterface;
        return settings;
    }

    @Override
    protected int defaultIndex() {
        return 0;
    }

    @Override
    protected PlaybackSettings playbackSetting() {
        PlaybackSettings settings = new PlaybackSettings();
        settings.showVideoTitle = false;
        settings.showRecordStyleTab = false;
        settings.defaultMenuList = new int[]{2};
        // Playback gets both capture and a date picker; the title and record-style tab are turned
        // off.
        CustomMenu menu1 = new CustomMenu();
        menu1.menuName = "抓拍";
        menu1.menuIcon = ContextCompat.getDrawable(this, R.drawable.ebg_video_tv_top_capture);
        menu1.menuIndex = 0;
        menu1.listener = onCaptureClickListener;

        CustomMenu menu2 = new CustomMenu();
        menu2.menuName = "日期";
        menu2.menuIcon = ContextCompat.getDrawable(this, R.mipmap.pephone_video_date);
        menu2.menuIndex = 0;
        menu2.listener = onCalendarClickListener;
        settings.customMenuList = new ArrayList<>();
        settings.customMenuList.add(menu1);
        settings.customMenuList.add(menu2);
        settings.mOutInterface = playbackOuterInterface;
        return settings;
    }

    /**
     * Only 2 hides the bars and only 1 shows them; any other value leaves their visibility
     * unchanged.
     */
    private void handleScreenChange(int screen) {
        GLog.i("VideoTaskPlayActivity", "handleScreenChange: " + screen);
        if (screen == 2) {
            viewHead.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
        } else if (screen == 1) {
            viewHead.setVisibility(View.VISIBLE);
            viewBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a fresh instance of the same fragment class through its no-argument constructor and
     * seeds it with the old one's saved state. Any reflection or state error is rethrown as a
     * RuntimeException naming the class.
     */
    private Fragment recreateFragment(Fragment f, FragmentManager manager) {
        try {
            Fragment.SavedState savedState = manager.saveFragmentInstanceState(f);
            Fragment newInstance = f.getClass().newInstance();
            newInstance.setInitialSavedState(savedState);
            return newInstance;
        } catch (Exception e) {
            throw new RuntimeException("Cannot reinstantiate fragment " + f.getClass().getName(), e);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Stores the server URL for the picture just uploaded, then either uploads the next one or
     * submits. With three pictures, uploads of 0, 1 and 2 run strictly in turn, and the callback
     * for index 2 equals size minus one, so reformSubmit fires once. A failure at any step stops
     * the chain in onUploadImageFail.
     */
    @Override
    public void onUploadImage(int index, String imagePath) {

        mSubmitData.getReformPictureDetail().get(index).setPictureUrl(imagePath);

        //上传结束 -> 开始提交
        if (index == mSubmitData.getReformPictureDetail().size() - 1) {
            mPresenter.reformSubmit(mSubmitData);
        } else {
            mPresenter.uploadImage(index + 1, mSubmitData.getReformPictureDetail().get(index + 1).getPicturePath());
        }
    }

    @Override
    public void onUploadImageFail(String error) {
        // Dismisses the dialog opened by the submit click; the request stays in mSubmitData, so a
        // new click rebuilds it from the fragment.
        hideWait();
        toastError(error);
    }

    @Override
    public void onSubmit() {
        hideWait();
        toastShort("提交成功!");
        finish();
        //问题列表刷新
        ProblemCommon.refreshTodoList(mProblemDetail.getProblemUuid());
        EventBus.getDefault().post(mProblemDetail.getProblemUuid(), "KEY_REFORM_SUBMIT_SUCCESS");
    }

    @Override
    public void onSubmitFail(String error) {
        hideWait();
        toastError(error);
    }

    @Override
    public void showWait(String msg) {
        UIUtils.showWaitDialog(this, msg);
    }

    @Override
    public void hideWait() {
        UIUtils.cancelWaitDialog();
    }

    /**
     * Rebuilt on every date-menu click, so each opening starts with a new calendar and listener.
     */
    private PlaybackCalendarFragment playbackCalendarFragment;

    private ContentFragment mContentFragment;

    /**
     * While the calendar is open, both the playback bottom bar and this screen's submit bar are
     * hidden; onCloseClick hides the calendar and restores both.
     */
    private View.OnClickListener onCalendarClickListener = v -> {
        playbackCalendarFragment = new PlaybackCalendarFragment();
        playbackCalendarFragment.showCloseView(true);
        playbackCalendarFragment.setOnCalendarEventListener(new PlaybackCalendarFragment.OnCalendarEventListener() {
            @Override
            public void onCloseClick(View view) {
                playbackFragment.getFragmentManager().beginTransaction().hide(playbackCalendarFragment).commit();
                playbackFragment.showBottomBar();
                viewBottom.setVisibility(View.VISIBLE);

            }

            @Override
            public void onCalendarSelect(Calendar calendar) {
                try {
                    // The camera info is cloned so the object currently held by playbackFragment
                    // is not changed before updateCameraInfo receives the new one. Hour, minute
                    // and second are zeroed but milliseconds are not: picking a day shown at
                    // 15:42:10.500 seeks to 00:00:00.500 of that day.
                    PlaybackCameraInfo cameraInfo = (PlaybackCameraInfo) playbackFragment.getPlaybackCameraInfo().clone();
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    cameraInfo.setSeekTime(calendar.getTimeInMillis());
                    playbackFragment.updateCameraInfo(cameraInfo);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }

            }
        });
        playbackFragment.hideBottomBar();
        viewBottom.setVisibility(View.GONE);
        playbackFragment.showFragment(playbackCalendarFragment);

    };

    private View.OnClickListener onCaptureClickListener = v -> {

        // capture() yields the snapshot file; a missing file, an empty path or no content fragment
        // ends the click with nothing recorded.
        HiMediaFile file = capture();

        if (file == null || TextUtils.isEmpty(file.getMediaFilePath()) || mContentFragment == null) {
            return;
        }

        CaptureBean param = new CaptureBean();

        param.setPicturePath(file.getMediaFilePath());

        if (mContentFragment != null) {
            // Without a current camera, the capture is still added, with only its picture path.
            VideoTaskCameraInfo videoTaskCameraInfo = mContentFragment.getCurrentCameraInfo();
            if (videoTaskCameraInfo != null) {
                param.setCameraUuid(videoTaskCameraInfo.getCameraUuid());
                param.setPresetPointIndex(videoTaskCameraInfo.getPresetPointIndex());
            }
        }

        if (mContentFragment != null) {
            mContentFragment.addCapture(param);
        }
    };

    private ReqReformSubmit mSubmitData;
    private View.OnClickListener onLocalClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == viewBottom) {
                // The request is read fresh from the fragment on every click, so later edits in
                // the fragment are included.
                mSubmitData = mContentFragment.getSubmitData();


                // Validation runs before the wait dialog, so an empty comment only shows a toast.
                if (TextUtils.isEmpty(mSubmitData.getReformComment())) {
                    toastShort("整改说明不能为空");
                    return;
                }

                // The source type is always overwritten with "videoTaskPatrol", whatever the
                // fragment supplied.
                mSubmitData.setSourceType("videoTaskPatrol");
                mSubmitData.setProblemUuid(mProblemDetail.getProblemUuid());


                if (mSubmitData == null) {
                    return;
                }
                showWait("");
                //上传图片
                if (mSubmitData.getReformPictureDetail() != null && !mSubmitData.getReformPictureDetail().isEmpty()) {
                    mPresenter.uploadImage(0, mSubmitData.getReformPictureDetail().get(0).getPicturePath());
                    //提交
                } else {
                    mPresenter.reformSubmit(mSubmitData);
                }
            }
        }
    };

    /**
     * Switching to playback builds a new ContentFragment from the problem uuid and source type
     * only. It removes the old fragment through the realplay fragment manager and reassigns
     * mContentFragment, so later captures and submits use the fragment now shown.
     */
    private DefaultRealplayOuterInterface realplayOuterInterface = new DefaultRealplayOuterInterface() {
        @Override
        public void onGotoPlayback() {
            super.onGotoPlayback();
            ContentFragment contentFragment = new ContentFragment();
            contentFragment.setProblemInfo(mProblemDetail.getProblemUuid(), mProblemDetail.getSourceType());
            realplayFragment.getFragmentManager().beginTransaction().remove(mContentFragment).commit();
            playbackFragment.showFragment(contentFragment);
            mContentFragment = contentFragment;
        }

        @Override
        public void onScreenChange(int screenType) {
            super.onScreenChange(screenType);
            handleScreenChange(screenType);

        }
    };

    /**
     * The mirror of onGotoPlayback: a new fragment is shown under realplay and becomes
     * mContentFragment.
     */
    private DefaultPlaybackOuterInterface playbackOuterInterface = new DefaultPlaybackOuterInterface() {
        @Override
        public void onGotoRealplay() {
            super.onGotoRealplay();
            ContentFragment contentFragment = new ContentFragment();
            contentFragment.setProblemInfo(mProblemDetail.getProblemUuid(), mProblemDetail.getSourceType());
            playbackFragment.getFragmentManager().beginTransaction().remove(mContentFragment).commit();
            realplayFragment.showFragment(contentFragment);
            mContentFragment = contentFragment;
        }

        @Override
        public void onScreenChange(int screenType) {
            super.onScreenChange(screenType);
            handleScreenChange(screenType);
        }
    };

    /**
     * Playback content is supplied by onGotoPlayback instead, which shows its own fragment inside
     * playbackFragment.
     */
    @Override
    protected Fragment createPlaybackContentFragment() {
        return null;
    }

    /**
     * Posted to the UI thread so these helpers can be called from any thread.
     */
    private void toastShort(String msg) {
        runOnUiThread(() -> SingleToast.make().setText(msg).show());
    }

    private void toastError(String msg) {
        runOnUiThread(() -> SingleToast.make().setError(msg).show());
    }
}

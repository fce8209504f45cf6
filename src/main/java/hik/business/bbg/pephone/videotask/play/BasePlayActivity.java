/*
 * Runs a video patrol task screen that combines live preview and recorded playback with a strip of
 * patrol items to score one by one. Picking an item from the horizontal list or the all-items
 * popup goes through switchToItem, but leaving an unevaluated item first asks whether to save it.
 * Saving is started by the subclass's performItemSave and continues through the presenter
 * callbacks: pictures in mItem2Save are uploaded in order by onUploadImage, then the item is
 * saved, and onSave marks it evaluated and moves to the requested or next unsaved item. mItemList,
 * mCurrentItemIndex and mContentFragment are shared by all these paths, and mContentFragment is
 * swapped whenever the view moves between live and playback.
 */
package hik.business.bbg.pephone.videotask.play;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.gxlog.GLog;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.CaptureBean;
import hik.business.bbg.pephone.bean.Req.ReqVideoTaskItem;
import hik.business.bbg.pephone.bean.VideoTaskCameraInfo;
import hik.business.bbg.pephone.bean.VideoTaskPatrolGroup;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItem;
import hik.business.bbg.pephone.bean.VideoTaskScene;
import hik.business.bbg.pephone.commonlib.recylerview.CenterLayoutManager;
import hik.business.bbg.pephone.commonlib.utils.KeyboardUtil;
import hik.business.bbg.pephone.commonlib.utils.UIUtils;
import hik.business.bbg.pephone.commonlib.widget.SingleToast;
import hik.business.bbg.pephone.videotask.dialog.NotifyDialog;
import hik.business.bbg.pephone.videotask.patrolitems.PatrolItemDecoration;
import hik.business.bbg.pephone.videotask.patrolitems.PatrolItemSelectAdapter;
import hik.business.bbg.pephone.videotask.realplay.VideoTaskContentFragment;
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
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Subclasses supply item switching, saving, score display, screen-change handling and the search
 * for the next unsaved item; this class wires the views, dialogs, video menus and presenter
 * callbacks around them.
 */
abstract class BasePlayActivity extends AbstractEBGVideoActivity implements VideoTaskSaveContract.View {


    /**
     * Intent extra keys read once in onCreate.
     */
    public static final String KEY_SUBTASK_UUID = "KEY_SUBTASK_UUID";
    public static final String KEY_ORG_UUID = "KEY_ORG_UUID";
    public static final String KEY_SUBTASK_NAME = "KEY_SUBTASK_NAME";
    public static final String KEY_SCORE_MODEL = "KEY_SCORE_MODEL";
    public static final String KEY_TOTAL_SCORE = "KEY_TOTAL_SCORE";

    //icon向下图标
    protected ImageView ivDown;
    //item推荐列表
    protected RecyclerView itemRecyclerView;
    //item推荐列表adapter
    protected PatrolItemSelectAdapter mItemAdapter;
    //新增弹出框保存弹出框
    protected NotifyDialog mSaveDialog;
    //所有点位弹出框
    protected AllItemsPopupWindow mAllItemsPopupWindow;
    //视频画面内容fragment
    protected VideoTaskContentFragment mContentFragment;
    //下方左边布局
    protected View tvBottomLeft;
    //下方右边布局
    protected View tvBottomRight;
    /**
     * Created and attached in onCreate and detached in onDestroy, so it is only usable between
     * those two calls.
     */
    protected VideoTaskSavePresenter mPresenter;
    //子任务总分
    protected int mTotalScore;
    //评分模式
    protected int mScoreModel;
    //点位分组列表
    protected List<VideoTaskPatrolGroup> mGroupList = new ArrayList<>();
    //对应点位列表
    protected List<VideoTaskPatrolItem> mItemList = new ArrayList<>();
    //底部分数布局
    protected View viewBottom;
    /**
     * Holds the item whose save is in progress; onUploadImage fills its picture URLs, and onSave
     * reads its score and pass state, then sets it back to null.
     */
    protected ReqVideoTaskItem mItem2Save;
    //子任务uuid
    protected String mSubTaskUuid;
    //机构uuid
    protected String mOrgUuid;
    //当前选择的巡查项索引
    protected int mCurrentItemIndex = 0;
    //当前子任务的扣分
    protected int mScoreLost = 0;
    //顶部子任务名称布局
    protected View viewHead;
    //扣分为0时的提交确认弹出框
    protected NotifyDialog mScoreZeroDialog;
    /**
     * 点击所有点位列表监听事件
     */
    private View.OnClickListener onItemsShowHideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is built lazily and shown at once on the first click; later clicks toggle
            // it. Selection and group data are refreshed on every click so the popup always
            // matches mCurrentItemIndex. Both paths read mItemList.get(mCurrentItemIndex), so a
            // tap does nothing while the list is empty.
            if (mItemList.isEmpty()) {
                return;
            }
            if (null == mAllItemsPopupWindow) {
                mAllItemsPopupWindow = new AllItemsPopupWindow(BasePlayActivity.this, null,
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                mAllItemsPopupWindow.initView();
                mAllItemsPopupWindow.setSelected(mItemList.get(mCurrentItemIndex).getItemUuid());
                mAllItemsPopupWindow.setData(mGroupList);
                // Choosing an item in the popup closes it, resets the arrow and switches to the
                // chosen item's position in the flat mItemList, first asking whether to save an
                // unevaluated current item.
                mAllItemsPopupWindow.setCallback(item -> {
                    ivDown.setImageResource(R.mipmap.pephone_arrow_down);
                    mAllItemsPopupWindow.dismiss();
                    int position = mItemList.indexOf(item);
                    if (mCurrentItemIndex == position || mCurrentItemIndex < 0
                            || mItemList.get(mCurrentItemIndex).getIsEvaluate() != 0) {
                        switchToItem(position);
                    } else {
                        showSaveDialog(position);
                    }
                });
                mAllItemsPopupWindow.showAsDropDown(itemRecyclerView);
                // The arrow icon mirrors the popup state: up while shown, down while dismissed.
                ivDown.setImageResource(R.mipmap.pephone_arrow_up);
            } else {
                mAllItemsPopupWindow.setSelected(mItemList.get(mCurrentItemIndex).getItemUuid());
                mAllItemsPopupWindow.setData(mGroupList);
                if (mAllItemsPopupWindow.isShowing()) {
                    ivDown.setImageResource(R.mipmap.pephone_arrow_down);
                    mAllItemsPopupWindow.dismiss();
                } else {
                    ivDown.setImageResource(R.mipmap.pephone_arrow_up);
                    mAllItemsPopupWindow.showAsDropDown(itemRecyclerView);
                }
            }
        }
    };
    /**
     * 点位推荐列表点击监听事件
     */
    private PatrolItemSelectAdapter.OnItemSelect onItemSelect = (item, position) -> {
        // Tapping the item that is already current does nothing.
        if (mCurrentItemIndex == position) {
            return;
        }
        // Switch directly when no item is current or the current one is already evaluated
        // (isEvaluate != 0); otherwise ask before leaving it. Example: current item 2 has
        // isEvaluate 0, tapping item 5 opens the save dialog with position 5.
        if (mCurrentItemIndex < 0 || mItemList.get(mCurrentItemIndex).getIsEvaluate() != 0) {
            switchToItem(position);
        } else {
            GLog.i("onItemSelect", "position: " + position);
            showSaveDialog(position);
        }
    };

    protected void showSaveDialog(int position) {
        GLog.i("showSaveDialog", "position: " + position);
        // The dialog and its message are built once, but both buttons are rebound on every call so
        // they act on this call's position rather than an earlier one.
        if (null == mSaveDialog) {
            mSaveDialog = new NotifyDialog(this);
            mSaveDialog.setShowMsg(getString(R.string.pephone_videotask_data_not_save));
        }
        mSaveDialog.setLeftBtn(getString(R.string.pephone_not_save), view -> {
            //跳转点位
            GLog.i("showSaveDialog", "position: " + position);
            mSaveDialog.dismiss();
            switchToItem(position);
        });

        mSaveDialog.setRightBtn(getString(R.string.bbg_pephone_save), view -> {
            mSaveDialog.dismiss();
            // The save chain ends in onSave, which switches to this position only after the save
            // succeeds.
            performItemSave(position);
        });
        mSaveDialog.show();
    }

    /**
     * 保存扣分项
     *
     * @param nextIndex 保存后跳转的点位
     */
    protected abstract void performItemSave(int nextIndex);

    /**
     * 扣分为0时提示确认后提交子任务
     */
    protected void showScoreZeroDialog() {
        // Built once and reused; its buttons need no rebinding because they capture no per-call
        // value.
        if (mScoreZeroDialog == null) {
            mScoreZeroDialog = new NotifyDialog(this);
            mScoreZeroDialog.setShowMsg(getString(R.string.pephone_videotask_score_zero));
            mScoreZeroDialog.setLeftBtn(getString(R.string.bbg_pephone_cancel), view -> {
                mScoreZeroDialog.dismiss();
            });
            mScoreZeroDialog.setRightBtn(getString(R.string.bbg_pephone_apply), view -> {
                mScoreZeroDialog.dismiss();
                showWait("");
                // A null or empty subtask id is sent as an empty string.
                mPresenter.submit(!TextUtils.isEmpty(mSubTaskUuid) ? mSubTaskUuid : "");
            });
        }
        mScoreZeroDialog.show();
    }

    protected void toastShort(String text) {
        // Posted to the UI thread so presenter callbacks can call it from any thread.
        runOnUiThread(() -> SingleToast.make().setText(text).show());
    }

    protected void toastError(String text) {
        runOnUiThread(() -> SingleToast.make().setError(text).show());
    }

    /**
     * 重新创建Fragment
     */
    private Fragment recreateFragment(Fragment oldFragment, FragmentManager fragmentManager) {
        try {
            // Captures the old fragment's saved state and gives it to a fresh instance of the same
            // class, which needs a public no-argument constructor; any reflection failure is
            // rethrown as a RuntimeException naming the class.
            Fragment.SavedState savedState = fragmentManager.saveFragmentInstanceState(oldFragment);
            Fragment newFragment = oldFragment.getClass().newInstance();
            newFragment.setInitialSavedState(savedState);
            return newFragment;
        } catch (Exception e) {
            throw new RuntimeException("Cannot reinstantiate fragment " + oldFragment.getClass().getName(), e);
        }
    }

    private View.OnClickListener onCaptureClickListener = v -> {
        // A null capture or one without a file path is ignored, so nothing is added to the content
        // fragment.
        final HiMediaFile mediaFile = capture();
        if (null == mediaFile || TextUtils.isEmpty(mediaFile.getMediaFilePath())) {
            return;
        }
        CaptureBean captureBean = new CaptureBean();
        captureBean.setPicturePath(mediaFile.getMediaFilePath());
        // The picture is tagged with the current camera's uuid and preset index when known, and is
        // attached to whichever content fragment is current at click time.
        if (null != mContentFragment) {
            VideoTaskCameraInfo cameraInfo = mContentFragment.getCurrentCameraInfo();
            if (null != cameraInfo) {
                captureBean.setCameraUuid(cameraInfo.getCameraUuid());
                captureBean.setPresetPointIndex(cameraInfo.getPresetPointIndex());
            }
            mContentFragment.addCapture(captureBean);
        }
    };


    /**
     * 回看日历
     */
    protected PlaybackCalendarFragment playbackCalendarFragment;

    private View.OnClickListener onCalendarClickListener = v -> {
        // The calendar fragment is created once and shown again on later clicks.
        if (playbackCalendarFragment == null) {
            playbackCalendarFragment = new PlaybackCalendarFragment();
            playbackCalendarFragment.showCloseView(true);
            playbackCalendarFragment.setOnCalendarEventListener(new PlaybackCalendarFragment.OnCalendarEventListener() {
                @Override
                public void onCloseClick(View v) {
                    // Closing removes the calendar and restores both the playback bottom bar and
                    // this activity's bottom score bar, undoing the hiding done on open.
                    playbackFragment.getFragmentManager().beginTransaction().remove(playbackCalendarFragment).commit();
                    playbackFragment.showBottomBar();
                    viewBottom.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCalendarSelect(Calendar calendar) {
                    try {
                        // Works on a clone of the playback camera info so the fragment receives a
                        // changed copy carrying the chosen seek time in milliseconds; if cloning
                        // is not supported the selection is ignored after printing the trace.
                        final PlaybackCameraInfo cameraInfo = (PlaybackCameraInfo) playbackFragment.getPlaybackCameraInfo().clone();
                        cameraInfo.setSeekTime(calendar.getTimeInMillis());
                        playbackFragment.updateCameraInfo(cameraInfo);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Both bottom bars are hidden while the calendar is shown so it is not covered.
        playbackFragment.hideBottomBar();
        viewBottom.setVisibility(View.GONE);
        playbackFragment.showFragment(playbackCalendarFragment);
    };

    //实时预览事件监听
    private DefaultRealplayOuterInterface realplayOuterInterface = new DefaultRealplayOuterInterface() {
        @Override
        public void onGotoPlayback() {
            super.onGotoPlayback();
            // Moving to playback builds a new content fragment for the current item, removes the
            // old one from the live view and shows the new one in playback; mContentFragment then
            // points at the new one, so later captures and score work use it.
            VideoTaskContentFragment contentFragment = new VideoTaskContentFragment();
            contentFragment.updatePatrolItem(null, mItemList.get(mCurrentItemIndex), mOrgUuid, mSubTaskUuid);
            realplayFragment.getFragmentManager().beginTransaction().remove(mContentFragment).commit();
            playbackFragment.showFragment(contentFragment);
            mContentFragment = contentFragment;
        }

        @Override
        public void onScreenChange(int state) {
            super.onScreenChange(state);
            // Orientation handling is left to the subclass for both live and playback modes.
            handleScreenChange(state);
        }
    };
    //录像回放事件监听
    private DefaultPlaybackOuterInterface playbackOuterInterface = new DefaultPlaybackOuterInterface() {
        @Override
        public void onGotoRealplay() {
            super.onGotoRealplay();
            // Mirror of onGotoPlayback for the way back: a new content fragment for the current
            // item is shown in the live view and becomes mContentFragment.
            VideoTaskContentFragment contentFragment = new VideoTaskContentFragment();
            contentFragment.updatePatrolItem(null, mItemList.get(mCurrentItemIndex), mOrgUuid, mSubTaskUuid);
            playbackFragment.getFragmentManager().beginTransaction().remove(mContentFragment).commit();
            realplayFragment.showFragment(contentFragment);
            mContentFragment = contentFragment;
        }

        @Override
        public void onScreenChange(int state) {
            super.onScreenChange(state);
            handleScreenChange(state);
        }
    };

    /**
     * 切换点位
     *
     * @param indexToSwitch
     */
    protected abstract void switchToItem(int indexToSwitch);

    /**
     * 实时预览与回看时横屏变化进行处理
     */
    protected abstract void handleScreenChange(int mode);

    /**
     * 更新扣分
     */
    protected abstract void updateBottomScore();

    /**
     * 搜索下一个未保存的巡查项
     */
    protected abstract void searchNextNotSavedItemAndGo();

    @Override
    protected int getLayoutResource() {
        return R.layout.pephone_videotask_play_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with onCreate: the presenter is detached and the EventBus registration is undone
        // here.
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration and presenter setup come before any view wiring so callbacks have a target
        // as soon as they can fire.
        EventBus.getDefault().register(this);
        mPresenter = new VideoTaskSavePresenter();
        mPresenter.attachView(this);

        mSubTaskUuid = getIntent().getStringExtra(KEY_SUBTASK_UUID);
        mOrgUuid = getIntent().getStringExtra(KEY_ORG_UUID);
        // Missing extras fall back to score model 1 and total score 100.
        mScoreModel = getIntent().getIntExtra(KEY_SCORE_MODEL, 1);
        mTotalScore = getIntent().getIntExtra(KEY_TOTAL_SCORE, 100);
        String subTaskNameInfo = getIntent().getStringExtra(KEY_SUBTASK_NAME);
        String[] splits = null;
        if (!TextUtils.isEmpty(subTaskNameInfo)) {
            // A limit of -1 keeps trailing empty parts, so "A-B" gives ["A","B"] and "A-" gives
            // ["A",""].
            splits = subTaskNameInfo.split("-", -1);
        }
        // Any name without exactly one dash, or a null or empty name, uses the whole string for
        // both title and subtitle; "A-B-C" splits into three parts and so falls back to "A-B-C"
        // twice.
        if (splits == null || splits.length != 2) {
            splits = new String[]{subTaskNameInfo, subTaskNameInfo};
        }

        //返回键
        findViewById(R.id.ivLeft).setOnClickListener(v -> finish());
        //head
        viewHead = findViewById(R.id.head);
        //底部
        viewBottom = findViewById(R.id.viewBottom);

        // Posted so the bottom bar has been measured; the view pager then gets a bottom margin
        // equal to its height so the video is not covered.
        viewBottom.post(() -> {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            lp.setMargins(0, 0, 0, viewBottom.getHeight());
            viewPager.setLayoutParams(lp);
        });

        //标题与副标题
        TextView title = findViewById(R.id.tvTitle);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        // The part after the dash is the bold title and the part before it the subtitle.
        title.setText(splits[1]);

        TextView subTitle = findViewById(R.id.tvSubTitle);
        subTitle.setMaxLines(1);
        subTitle.setEllipsize(TextUtils.TruncateAt.END);
        subTitle.setText(splits[0]);

        tvBottomLeft = findViewById(R.id.tvBottomLeft);
        // Passing -1 as the next index makes onSave search for the next unsaved item instead of a
        // fixed one.
        tvBottomLeft.setOnClickListener(v -> performItemSave(-1));

        tvBottomRight = findViewById(R.id.tvBottomRight);
        tvBottomRight.setBackgroundColor(ContextCompat.getColor(this, R.color.hui_brand));

        ivDown = findViewById(R.id.ivDown);
        ivDown.setOnClickListener(onItemsShowHideClickListener);

        mItemAdapter = new PatrolItemSelectAdapter(this);
        mItemAdapter.setOnItemSelect(onItemSelect);
        mItemAdapter.updateOnItemSelect(false);

        itemRecyclerView = findViewById(R.id.itemRecyclerView);
        itemRecyclerView.setLayoutManager(new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Eight dp is used for the left, right and bottom item spacing, with no top spacing.
        int padding = SizeUtils.dp2px(8);
        itemRecyclerView.addItemDecoration(new PatrolItemDecoration(padding, padding, 0, padding));
        itemRecyclerView.setAdapter(mItemAdapter);

        // While the keyboard is up, both bottom bars are hidden and the pager margin is dropped so
        // the content gets the full height.
        KeyboardUtil.registerKeyboardListener(this, (visible, keyboardHeight) -> {
            if (visible) {
                realplayFragment.getBottomBar().setVisibility(View.GONE);
                viewBottom.setVisibility(View.GONE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                viewPager.setLayoutParams(lp);
            } else {
                realplayFragment.getBottomBar().setVisibility(View.VISIBLE);
                viewBottom.setVisibility(View.VISIBLE);
                // Posted so the margin uses the bottom bar's height after it becomes visible and
                // is laid out again.
                viewPager.post(() -> {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                    lp.setMargins(0, 0, 0, viewBottom.getHeight());
                    viewPager.setLayoutParams(lp);
                });
            }
        });
    }

    /**
     * 创建截图customMenu
     */
    private CustomMenu createCaptureMenu() {
        CustomMenu captureMenu = new CustomMenu();
        captureMenu.menuName = "抓拍";
        captureMenu.menuIcon = ContextCompat.getDrawable(this, R.drawable.ebg_video_tv_top_capture);
        captureMenu.listener = onCaptureClickListener;
        return captureMenu;
    }

    /**
     * 实时预览的内容Fragment
     */
    @Override
    protected Fragment createRealplayContentFragment() {
        // Reuses the existing content fragment, so repeated calls return the same instance until a
        // live/playback switch replaces it.
        if (null == mContentFragment) {
            mContentFragment = new VideoTaskContentFragment();
        }
        return mContentFragment;
    }

    @Override
    protected RealplaySettings realplaySetting() {
        RealplaySettings settings = new RealplaySettings();
        settings.showVideoTitle = false;
        settings.defaultMenuList = new int[]{0, 3};
        CustomMenu captureMenu = createCaptureMenu();
        // The capture menu is always the first entry of customMenuList, which
        // performCaptureNumberUpdate relies on when it removes index 0.
        captureMenu.menuIndex = 1;
        settings.customMenuList = new ArrayList<>();
        settings.customMenuList.add(captureMenu);
        settings.mOutInterface = realplayOuterInterface;
        return settings;
    }

    @Override
    protected PlaybackSettings playbackSetting() {
        final PlaybackSettings setting = new PlaybackSettings();
        setting.showVideoTitle = false;
        setting.showRecordStyleTab = false;
        setting.defaultMenuList = new int[]{2};
        CustomMenu captureMenu = createCaptureMenu();
        captureMenu.menuIndex = 0;

        CustomMenu calendarMenu = new CustomMenu();
        calendarMenu.menuName = "日期";
        calendarMenu.menuIcon = ContextCompat.getDrawable(this, R.mipmap.pephone_video_date);
        // Capture and calendar menus both use menu index 0; capture is added first, so it is entry
        // 0 of customMenuList here too.
        calendarMenu.menuIndex = 0;
        calendarMenu.listener = onCalendarClickListener;
        setting.customMenuList = new ArrayList<>();
        setting.customMenuList.add(captureMenu);
        setting.customMenuList.add(calendarMenu);
        setting.mOutInterface = playbackOuterInterface;
        return setting;
    }

    @Override
    protected Fragment createPlaybackContentFragment() {
        // No playback content fragment is created up front; one is attached only when switching
        // from live view in onGotoPlayback.
        return null;
    }

    @Override
    protected int defaultIndex() {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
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
     * Rebuilds the settings for the current page (page 0 uses live settings, any other page
     * playback settings) and drops the capture menu at entry 0 when no more captures are allowed.
     */
    protected void performCaptureNumberUpdate(int captureNum) {
        if (null == mContentFragment) {
            return;
        }
        // A count of exactly 1 always removes the capture menu without asking the content
        // fragment.
        if (captureNum == 1) {
            if (getCurrentPage() == 0) {
                RealplaySettings finalSettings = realplaySetting();
                finalSettings.customMenuList.remove(0);
                realplayFragment.setRealplaySettings(finalSettings);
            } else {
                PlaybackSettings finalSettings = playbackSetting();
                finalSettings.customMenuList.remove(0);
                playbackFragment.setPlaybackSettings(finalSettings);
            }

        } else {
            // Otherwise the content fragment's remaining count decides: 0 removes the capture
            // menu, any other value keeps it.
            int availableCount = mContentFragment.getCaptureAvailableCount();
            if (getCurrentPage() == 0) {
                RealplaySettings finalSettings = realplaySetting();
                if (availableCount == 0) {
                    finalSettings.customMenuList.remove(0);
                }
                realplayFragment.setRealplaySettings(finalSettings);
            } else {
                PlaybackSettings finalSettings = playbackSetting();
                if (availableCount == 0) {
                    finalSettings.customMenuList.remove(0);
                }
                playbackFragment.setPlaybackSettings(finalSettings);
            }
        }
    }

    @Override
    public void onGetItemList(List<VideoTaskPatrolGroup> list) {

    }

    @Override
    public void onGetItemListFail(String msg) {
        hideWait();
        toastError(msg);
    }

    @Override
    public void onGetSceneList(List<VideoTaskScene> list) {

    }

    @Override
    public void onGetSceneListFail(String msg) {

    }

    @Override
    public void onUploadImage(int position, String url, int nextIndex) {
        // Uploads pictures one at a time in list order. Each callback stores the URL at its
        // position, then either saves (last picture) or moves on. Example with three pictures
        // where only the second has a URL: position 0 done, position 1 is skipped by recursing
        // directly, position 2 is uploaded, its callback is the last one and triggers the save.
        List<CaptureBean> allList = mItem2Save.getPictureList();
        CaptureBean tmpBean = allList.get(position);
        tmpBean.setPictureUrl(url);
        if (position == (allList.size() - 1)) {
            //保存评分项
            mPresenter.save(mItem2Save, nextIndex);
        } else {
            // Pictures that already have a URL are not uploaded again.
            if (TextUtils.isEmpty(allList.get(position + 1).getPictureUrl())) {
                mPresenter.uploadImage(position + 1, allList.get(position + 1).getPicturePath(), nextIndex);
            } else {
                onUploadImage(position + 1, allList.get(position + 1).getPictureUrl(), nextIndex);
            }
        }
    }

    @Override
    public void onUploadImageFail(String msg) {
        hideWait();
        toastError(msg);
    }

    @Override
    public void onSave(int nextIndex) {
        hideWait();
        // The save applies to the item at mCurrentItemIndex, so the index must not change between
        // starting the save and this callback.
        VideoTaskPatrolItem patrolItem = mItemList.get(mCurrentItemIndex);
        patrolItem.setIsEvaluate(1);
        patrolItem.setIsPass(mItem2Save.getIsPass());
        patrolItem.setScore(mItem2Save.getScore());
        mItem2Save = null;
        mItemAdapter.notifyItemChanged(mCurrentItemIndex);
        updateBottomScore();
        // -1 asks the subclass for the next unsaved item; any other value switches straight to
        // that position.
        if (nextIndex == -1) {
            searchNextNotSavedItemAndGo();
        } else {
            switchToItem(nextIndex);
        }
    }

    @Override
    public void onSaveFail(String msg) {
        hideWait();
        toastError(msg);
    }

    @Override
    public void onSubmit() {
        hideWait();
        // A successful submit closes the activity after the wait dialog is dismissed.
        toastShort("提交成功!");
        finish();
    }

    @Override
    public void onSubmitFail(String msg) {
        hideWait();
        toastError(msg);
    }
}

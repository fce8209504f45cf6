/*
 * Hosts the two-page video task screen: a ViewPager with a camera list page and a submit page,
 * under a QMUI tab bar whose titles come from tabTitles in the same order. The host calls
 * updatePatrolItem to pass in the scene, patrol item, org id and subtask id. These values are
 * cached in fields and forwarded to both child fragments. If the children do not exist yet,
 * initView forwards the cached values once it has created them. Captures, the available capture
 * count, the submit payload and the selected camera all pass through to the child fragments, with
 * fallbacks while those children are absent.
 */
package hik.business.bbg.pephone.videotask.realplay;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUITabSegment;

import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.CaptureBean;
import hik.business.bbg.pephone.bean.Req.ReqVideoTaskItem;
import hik.business.bbg.pephone.bean.VideoTaskCameraInfo;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItem;
import hik.business.bbg.pephone.bean.VideoTaskScene;
import hik.business.bbg.pephone.commonlib.fragment.BaseFragmentAdapter;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.videotask.realplay.cameralist.CameraListFragment;
import hik.business.bbg.pephone.videotask.realplay.videotasksubmit.VideoTaskSubmitFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频任务主页面
 *
 */

public class VideoTaskContentFragment extends MVPBaseFragment<VideoTaskPlayContentContract.View, VideoTaskPlayContentPresenter> implements VideoTaskPlayContentContract.View {

    public static final String KEY_EVENTBUS_CAPTURE_UPDATE = "capture_update";
    /**
     * Cached patrol item; initView uses it to replay an update that arrived before the child
     * fragments were created.
     */
    private VideoTaskPatrolItem mItem;
    private CameraListFragment mCameraListFragment;
    private VideoTaskSubmitFragment mVideoTaskSubmitFragment;

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_videotask_video_content_frg;
    }

    @Override
    protected void initView(View view) {
        ViewPager viewPager = view.findViewById(R.id.view_pager);

        List<Fragment> fragments = new ArrayList<>();
        // The order here fixes the pager positions: index 0 is the camera list and index 1 the
        // submit page, matching the order of tabTitles.
        fragments.add(mCameraListFragment = new CameraListFragment());
        fragments.add(mVideoTaskSubmitFragment = new VideoTaskSubmitFragment());

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        QMUITabSegment tabSegment = view.findViewById(R.id.tab_realplay);
        tabSegment.setIndicatorDrawable(getDrawable(R.drawable.ebg_video_record_type_indicator));
        if (tabTitles != null) {
            int textNormalColor = ContextCompat.getColor(mActivity, R.color.bbg_pephone_color_text_dark);
            int textSelectColor = ContextCompat.getColor(mActivity, R.color.bbg_pephone_color_text_blue);
            for (int tabTitleRes : tabTitles) {
                QMUITabSegment.Tab tab = new QMUITabSegment.Tab(getString(tabTitleRes));
                tab.setTextColor(textNormalColor, textSelectColor);
                tabSegment.addTab(tab);
            }
        }
        // Passing false stops the segment from taking titles from the adapter, so the tabs built
        // above are kept and only linked to the pager's page changes.
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.notifyDataChanged();


        // The children are created only in this method, so an earlier updatePatrolItem call could
        // only store its arguments; they are forwarded here.
        if (mItem != null) {
            Log.i(TAG, "initView: mItem != null -> updatePatrolItem");
            mCameraListFragment.update(mItem.getItemUuid(), mSceneUuid, mOrgUuid);
            mVideoTaskSubmitFragment.updatePatrolItem(mSubTaskUuid, mItem, mSceneUuid);
        }
    }

    public void addCapture(CaptureBean captureBean) {
        if (mVideoTaskSubmitFragment != null) {// 接收拍照后更新图片
            mVideoTaskSubmitFragment.addCapture(captureBean);
        }
    }

    public int getCaptureAvailableCount() {//获取可用拍照数量
        if (mVideoTaskSubmitFragment != null) {// 获取可用拍照数量
            return mVideoTaskSubmitFragment.getCaptureAvailableCount();
        }
        // Before the submit page exists, no captures are counted, so the full
        // PephoneGlobalConfig.MAX_IMG_COUNT is reported.
        return PephoneGlobalConfig.MAX_IMG_COUNT;
    }

    /**
     * Field initializers run when the fragment is constructed, so this array is filled before
     * initView reads it, even though it is declared below initView.
     */
    private int[] tabTitles = {
            R.string.pephone_videotask_tab_monitor_list,
            R.string.pephone_videotask_tab_patrol_comment
    };

    private String mSceneUuid;
    private String mSubTaskUuid;
    private String mOrgUuid;

    /**
     * 初始化显示工单
     *
     * @param scene       初始化摄像机信息需要，保存任务时需要
     * @param patrolItem
     * @param orgUuid     初始化摄像机信息需要
     * @param subtaskUuid
     */
    public void updatePatrolItem(VideoTaskScene scene, VideoTaskPatrolItem patrolItem, String orgUuid, String subtaskUuid) {
        // A null scene gives a null scene uuid, which is passed on unchanged to both children.
        mSceneUuid = scene == null ? null : scene.getScenseUuid();
        mSubTaskUuid = subtaskUuid;
        mItem = patrolItem;
        mOrgUuid = orgUuid;

        Log.i(TAG, "updatePatrolItem(): mVideoTaskSubmitFragment=" + mVideoTaskSubmitFragment + ",mCameraListFragment=" + mCameraListFragment);
        // Either child may still be null if initView has not run; in that case initView forwards
        // the stored values later.
        if(mVideoTaskSubmitFragment != null)
            mVideoTaskSubmitFragment.updatePatrolItem(mSubTaskUuid, mItem, mSceneUuid);
        if (mCameraListFragment != null)
            mCameraListFragment.update(patrolItem.getItemUuid(), mSceneUuid, mOrgUuid);

    }


    /**
     * Returns null until the submit page has been created; after that, the submit page builds the
     * request.
     */
    public ReqVideoTaskItem getSubmitData() {
        if (mVideoTaskSubmitFragment != null) {
            return mVideoTaskSubmitFragment.getSubmitData();
        }
        return null;
    }

    /**
     * Returns the camera most recently started from the list, or null if the list page does not
     * exist yet.
     */
    public VideoTaskCameraInfo getCurrentCameraInfo() {
        if(mCameraListFragment != null) {
            return mCameraListFragment.getCurrentCameraInfo();
        }else {
            return null;
        }

    }


}

/*
 * Hosts a two-page ViewPager: a camera list, then a SubmitFragment for the reform feedback, with a
 * QMUI tab bar above it. Callers pass problem info and captured pictures through this class and
 * query the current camera and the submit data. The children exist only after initView, so each
 * forwarding method checks for null first. setProblemInfo may run before or after initView. The
 * stored fields cover both orders, because initView replays whatever was set earlier.
 */
package hik.business.bbg.pephone.problem.reforming.videotasksubmit;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUITabSegment;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.CaptureBean;
import hik.business.bbg.pephone.bean.Req.ReqReformSubmit;
import hik.business.bbg.pephone.bean.VideoTaskCameraInfo;
import hik.business.bbg.pephone.commonlib.base.BaseFragment;
import hik.business.bbg.pephone.commonlib.fragment.BaseFragmentAdapter;
import hik.business.bbg.pephone.problem.reforming.videotasksubmit.reformcameralist.ReformCameraListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: Content <br>
 * Note: 摄像机列表和整改内容界面 <br>
 */
public class ContentFragment extends BaseFragment {

    private ReformCameraListFragment mCameraListFragment;
    private SubmitFragment mSubmitFragment;

    private String mSourceType, mProblemUuid;

    /**
     * The titles go in the same order as the fragments added to the pager: index 0 is the camera
     * list and index 1 is the feedback page.
     */
    private int[] tabTitles = {R.string.pephone_videotask_tab_monitor_list, R.string.pephone_problemcenter_reform_feedback};

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_videotask_video_content_frg;
    }

    @Override
    protected void initView(View view) {
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        List<Fragment> mFragments = new ArrayList<>();
        mCameraListFragment = new ReformCameraListFragment();
        mFragments.add(mCameraListFragment);
        mSubmitFragment = new SubmitFragment();
        mFragments.add(mSubmitFragment);
        viewPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), mFragments));
        QMUITabSegment tabSegment = view.findViewById(R.id.tab_realplay);
        tabSegment.setIndicatorDrawable(getDrawable(R.drawable.ebg_video_record_type_indicator));
        if (tabTitles != null) {
            int normalColor = ContextCompat.getColor(mActivity, R.color.bbg_pephone_color_text_dark);
            int selectColor = ContextCompat.getColor(mActivity, R.color.bbg_pephone_color_text_blue);
            for (int tabTitle : tabTitles) {
                QMUITabSegment.Tab tab;
                tab = new QMUITabSegment.Tab(getString(tabTitle));
                tab.setTextColor(normalColor, selectColor);
                tabSegment.addTab(tab);
            }
        }
        // Passing false keeps the tabs added by hand above instead of taking titles from the
        // adapter.
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.notifyDataChanged();
        // Applies problem info that setProblemInfo stored before the child fragments existed.
        if (mProblemUuid != null) {
            mCameraListFragment.update(mProblemUuid, mSourceType);
        }
    }

    /**
     * Stores the values so that a later initView can apply them. If the list fragment already
     * exists, it is updated at once.
     */
    void setProblemInfo(String problemUuid, String sourceType) {
        mProblemUuid = problemUuid;
        mSourceType = sourceType;
        if (mCameraListFragment != null) {
            mCameraListFragment.update(mProblemUuid, mSourceType);
        }
    }

    /**
     * A capture made before initView has no fragment to receive it and is dropped.
     */
    void addCapture(CaptureBean make) {
        if (mSubmitFragment != null) {
            mSubmitFragment.addCapture(make);
        }
    }

    /**
     * Returns null until initView has created the list fragment. SubmitFragment then builds its
     * capture with no camera data.
     */
    VideoTaskCameraInfo getCurrentCameraInfo() {
        if (mCameraListFragment != null) {
            return mCameraListFragment.getCurrentCameraInfo();
        } else {
            return null;
        }
    }

    /**
     * The request comes back with only the comment and pictures filled in. Returns null before
     * initView.
     */
    ReqReformSubmit getSubmitData() {
        if (mSubmitFragment != null) {
            return mSubmitFragment.getSubmitData();
        } else {
            return null;
        }
    }
}

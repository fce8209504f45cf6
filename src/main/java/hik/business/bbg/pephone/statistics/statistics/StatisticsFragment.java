/*
 * Hosts a two-page statistics screen whose child fragments are chosen by the menu key passed to
 * newInstance. initView reads that key while building the children, sets up the pager, and then
 * asks the presenter for the root node. That request is asynchronous, so the children are created
 * with whatever orgUuid holds at that moment. When the node arrives, obtainRootNodeSuccess stores
 * its organisation uuid and refreshes them. Time changes refresh every child, entity changes
 * refresh only the second, and page changes toggle the header controls.
 */
package hik.business.bbg.pephone.statistics.statistics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;

import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.statistics.BaseStatisticsFragment;
import hik.business.bbg.pephone.statistics.scene.detail.SceneStatisticsDetailFragment;
import hik.business.bbg.pephone.statistics.scene.pandect.SceneStatisticsPandectFragment;
import hik.business.bbg.pephone.statistics.timing.detail.TimingStatisticsDetailFragment;
import hik.business.bbg.pephone.statistics.timing.pandect.TimingStatisticsPandectFragment;
import hik.business.bbg.pephone.statistics.video.detail.VideoStatisticsDetailFragment;
import hik.business.bbg.pephone.statistics.video.pandect.VideoStatisticsPandectFragment;

import java.util.ArrayList;
import java.util.List;

public class StatisticsFragment extends BaseStatisticsFragment<StatisticsContract.View, StatisticsPresenter>
        implements StatisticsContract.View, ViewPager.OnPageChangeListener {

    /**
     * Titles for the two pages, in the same order as the fragments built in obtainFragmentList:
     * the pandect fragment first, the detail fragment second.
     */
    private static final String[] TAB_TITLES = {"总览", "明细"};

    private String menuKey;

    public static StatisticsFragment newInstance(String menuKey) {
        Bundle args = new Bundle();
        args.putString("intent_menu_key", menuKey);
        StatisticsFragment fragment = new StatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // obtainFragmentList also assigns menuKey, so it must run before the menuKey check just
        // below.
        initViewPager(view, obtainFragmentList(), TAB_TITLES, this);

        if (StringUtils.equals(menuKey, "pephone_videotask_tj")) {
            btnEntitySelect.setVisibility(View.VISIBLE);
        }
        mPresenter.requestRootNode();
    }

    @Override
    public void onTimeChange() {
        refreshChildrenFragment();
    }

    @Override
    public void onEntityChange() {
        // Index 1 is the detail page, the second fragment added for every handled menu key.
        refreshChildFragment(1);
    }

    private List<Fragment> obtainFragmentList() {
        // Besides building the list, this sets the menuKey field that initView and onPageSelected
        // read afterwards.
        menuKey = getArguments().getString("intent_menu_key");
        List<Fragment> fragments = new ArrayList<>();
        switch (menuKey) {
            case "pephone_video_stats":
                fragments.add(VideoStatisticsPandectFragment.newInstance(mStartTime, mEndTime, orgUuid));
                fragments.add(VideoStatisticsDetailFragment.newInstance(mStartTime, mEndTime, orgUuid));
                break;
            case "pephone_timing_stats":
                fragments.add(TimingStatisticsPandectFragment.newInstance(mStartTime, mEndTime, orgUuid));
                fragments.add(TimingStatisticsDetailFragment.newInstance(mStartTime, mEndTime, orgUuid));
                break;
            case "pephone_scene_stats":
                fragments.add(SceneStatisticsPandectFragment.newInstance(mStartTime, mEndTime, orgUuid));
                fragments.add(SceneStatisticsDetailFragment.newInstance(mStartTime, mEndTime, orgUuid));
                break;
            // Any other key, including pephone_videotask_tj, adds no fragments and returns an
            // empty list.
            default:
        }
        return fragments;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // For this key the top container shows only on page 0. For every other key, the entity
        // button appears only after the first page, and any open selection fragment is closed on
        // each page change.
        if (StringUtils.equals(menuKey, "pephone_videotask_tj")) {
            topContainer.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        } else {
            btnEntitySelect.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            hideSelectFragment();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void obtainRootNodeSuccess(RootNode curRootNode) {
        mRootNode = curRootNode;
        // refreshChildrenFragment runs only after orgUuid is assigned, so the refresh sees the new
        // value rather than the one the children were built with.
        orgUuid = mRootNode.getOrgUuid();
        refreshChildrenFragment();
    }

    @Override
    public void obtainRootNodeError(String errorMsg) {
        toastError(errorMsg);
    }
}

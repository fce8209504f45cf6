/*
 * Shows three statistics tabs in a ViewPager driven by a SmartTabLayout with custom tab views.
 * fragmentTitles and fragmentList are filled in the same order, so entry i of each belongs to page
 * i, and the tab built for position i reads its title from fragmentTitles. Selection is shown only
 * by text colour: every title is reset to grey and the selected one is painted red. refresh
 * forwards to all three child fragments once this fragment is attached.
 */
package com.bradedex.housekeeper.zwmf.ui.index;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.fragment.FragmentAdapter;
import com.bradedex.housekeeper.report.model.TabFragmentTitleItem;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;
import com.bradedex.housekeeper.zwmf.ui.index.count.CompleteCountFragment;
import com.bradedex.housekeeper.zwmf.ui.index.count.OrderCountFragment;
import com.bradedex.housekeeper.zwmf.ui.index.count.ScheduleCountFragment;

import java.util.ArrayList;
import java.util.List;

import me.devilsen.czxing.compat.ContextCompat;

public class OperationCountFragment extends BaseFragmentV4 {

    @BindView(R.id.viewPager1)
    ViewPager viewPager;
    @BindView(R.id.review_tab)
    SmartTabLayout reviewTab;



    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<TabFragmentTitleItem> fragmentTitles = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.operation_count_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        fragmentTitles.add(new TabFragmentTitleItem("排期统计", "0"));
        fragmentTitles.add(new TabFragmentTitleItem("工单统计", "1"));
        fragmentTitles.add(new TabFragmentTitleItem("完成统计", "2"));

        // The cast in refresh depends on this order: index 0, 1 and 2 must stay
        // ScheduleCountFragment, OrderCountFragment and CompleteCountFragment.
        fragmentList.add(new ScheduleCountFragment());
        fragmentList.add(new OrderCountFragment());
        fragmentList.add(new CompleteCountFragment());

        // Each tab inflates custom_tab_review_v1 and takes its title from fragmentTitles at the
        // same position.
        reviewTab.setCustomTabView((container, position, adapter) -> {
            View tabView = LayoutInflater.from(mActivity).inflate(R
                    .layout.custom_tab_review_v1, container, false);

            TextView customTitle = (TextView) tabView.findViewById(R.id
                    .custom_title);
            customTitle.setText(fragmentTitles.get(position).title);

            return tabView;
        });


        FragmentAdapter findAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(findAdapter);
        // An offscreen limit equal to the page count, here 3, keeps all three child fragments
        // alive, so refresh can reach each of them.
        viewPager.setOffscreenPageLimit(fragmentTitles.size());
        reviewTab.setViewPager(viewPager);

        // The first colour is set by hand because the page-change listener is only added below and
        // does not run for page 0.
        viewPager.setCurrentItem(0);
        setSelectTextColor(0);

        reviewTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets every tab title to grey before colouring the new one, so only one title
                // is red at a time.
                for (int i = 0; i < fragmentTitles.size(); i++) {
                    TextView customTitle = (TextView) reviewTab.getTabAt(i).findViewById(R.id
                            .custom_title);
                    customTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.c_5d5d5d));
                }
                setSelectTextColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置选中文字的字体颜色
     *
     * @param position 选中的标签位置
     */
    public void setSelectTextColor(int position) {
        // getTabAt needs a position below the tab count, which is 0 to 2 here.
        TextView customTitle = (TextView) reviewTab.getTabAt(position).findViewById(R.id
                .custom_title);

        customTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.c_d71438));

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    public void refresh() {
        // Does nothing until this fragment is added to an activity. After that, each child is
        // refreshed by index, and the casts rely on the order set in initView.
        if (!isAdded()) {
            return;
        }
        ((ScheduleCountFragment) fragmentList.get(0)).refresh();
        ((OrderCountFragment) fragmentList.get(1)).refresh();
        ((CompleteCountFragment) fragmentList.get(2)).refresh();
    }
}

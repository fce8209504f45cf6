/*
 * Shows report warnings in tabs, one per flow node returned by the presenter. initView and
 * onReload set the loading layout to status 4 and call presenter.startUpData. The presenter
 * answers through onStatusListNext or onStatusListError. When data arrives, the titles and
 * ReportWarnFragment instances are rebuilt as two parallel lists, wrapped in a new
 * ViewPagerAdapter, and attached to the ViewPager and the SmartTabLayout.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.contract.ReportWarningContract;
import com.bradedex.housekeeper.report.model.TabFragmentTitleItem;
import com.bradedex.housekeeper.report.model.WarnningTypeBean;
import com.bradedex.housekeeper.report.presenter.ReportWarningPersenter;
import com.bradedex.housekeeper.report.ui.fragment.ReportWarnFragment;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;
import com.bradedex.housekeeper.report.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportWarningActivity extends BaseActivity<ReportWarningContract.DataView, ReportWarningPersenter> implements ReportWarningContract.DataView, LoadingLayout.OnReloadListener {
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.warning_tab)
    SmartTabLayout warningTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * fragmentList and fragmentTitles are index-aligned: page i shows fragmentList[i] under
     * fragmentTitles[i]. Both are cleared and refilled on every load, and the adapter holds these
     * same list objects.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<TabFragmentTitleItem> fragmentTitles = new ArrayList<>();


    @Override
    public ReportWarningPersenter initPresenter() {
        return new ReportWarningPersenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_warnning;
    }

    @Override
    protected void initView() {
        setTitle("报事预警");
        showBackwardView("", true);
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);

        presenter.startUpData();
    }


    @Override
    public void onStatusListNext(List<WarnningTypeBean.DataBean> listBeans) {
        // An empty or null list sets status 1 and leaves any earlier pages in place.
        if (ListUtils.isEmpty(listBeans)) {
            loadLayout.setStatus(1);
            return;
        }
        loadLayout.setStatus(0);
        fragmentTitles.clear();
        for (WarnningTypeBean.DataBean warnningType : listBeans) {
            // Each tab keeps the node's name as its title and the node's id; that id is the only
            // argument its fragment receives.
            TabFragmentTitleItem titleItem = new TabFragmentTitleItem(warnningType.flowNodeName, warnningType.flowNodeId);
            fragmentTitles.add(titleItem);
        }
        fragmentList.clear();
        for (TabFragmentTitleItem titleItem : fragmentTitles) {
            ReportWarnFragment reportWarnFragment = new ReportWarnFragment();
            Bundle bundle = new Bundle();
            // The fragment gets its flow node id from the "id" argument.
            bundle.putString("id", titleItem.id);
            reportWarnFragment.setArguments(bundle);
            fragmentList.add(reportWarnFragment);
        }
        ViewPagerAdapter mFragmentPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mFragmentPagerAdapter.setmFragments(fragmentList, fragmentTitles);
        // The offscreen limit set next equals the tab count, so every page stays alive once
        // created; with 5 nodes, all 5 fragments stay in memory while swiping.
        viewPager.setAdapter(mFragmentPagerAdapter);
        //设置缓存页面个数
        viewPager.setOffscreenPageLimit(fragmentTitles.size());
        // The tab strip reads its page titles from the adapter just set on the pager.
        warningTab.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onStatusListError(String msg, String code) {
        // Errors only change the status; the message and code are not shown.
        loadLayout.setStatus(3);

    }

    /**
     * Reload repeats the initial request: status 4, then startUpData.
     */
    @Override
    public void onReload(View v) {
        //重新加载
        loadLayout.setStatus(4);
        presenter.startUpData();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //定义ViewPager的适配器
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Set through setmFragments; this adapter holds the activity's lists without copying them.
         */
        private List<Fragment> mFragments;
        private List<TabFragmentTitleItem> mPageTitleList;

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null when no list has been set; getCount then reports 0, so the pager does
            // not ask for an item.
            return mFragments == null ? null : mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        public List<Fragment> getmFragments() {
            return mFragments;
        }

        /**
         * Depends on the title list given to the two-argument setmFragments; the one-argument
         * setter leaves it unset.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mPageTitleList.get(position).title;
        }

        public void setmFragments(List<Fragment> mFragments) {

            this.mFragments = mFragments;
        }

        public void setmFragments(List<Fragment> mFragments, List<TabFragmentTitleItem> mPageTitleList) {

            this.mFragments = mFragments;
            this.mPageTitleList = mPageTitleList;
        }
    }
}

/*
 * Hosts a three-tab report lookup screen. The first two tabs are ReportFindListFragment instances
 * told by a "type" argument which kind of report to list, and the last tab is a
 * ReportFindFragment. initView sets the title and back button, attaches the ViewPager to the
 * ReportTitleView with the support fragment manager, and sets its row count. initData then hands
 * over titles and fragments in matching order. No presenter is used, so initPresenter returns
 * null.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.model.RepostTitleBean;
import com.bradedex.housekeeper.report.ui.fragment.ReportFindFragment;
import com.bradedex.housekeeper.report.ui.fragment.ReportFindListFragment;
import com.bradedex.housekeeper.report.ui.widget.ReportTitleView;

import java.util.ArrayList;
import java.util.List;

public class ReportFindActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title_view)
    ReportTitleView titleView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_title_viewpager;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        setTitle("报事查询");
        showBackwardView("", true);

        // The pager must be attached before initData supplies pages through setNewData. The row
        // count of 3 matches the three titles built below.
        titleView.setViewPager(viewPager, getSupportFragmentManager());
        titleView.setRowNum(3);
        initData();
    }

    private void initData() {
        // Titles and fragments are paired by index, so the first title, flagged true, labels the
        // first list fragment. Adding or reordering a tab means changing both lists together.
        List<RepostTitleBean> titles = new ArrayList<>();
        titles.add(new RepostTitleBean("书面报事", true));
        titles.add(new RepostTitleBean("口派工单", false));
        titles.add(new RepostTitleBean("筛选", false));

        List<Fragment> fragments = new ArrayList<>();
        ReportFindListFragment fragment = new ReportFindListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type","书面");
        fragment.setArguments(bundle);
        fragments.add(fragment);

        ReportFindListFragment fragment1 = new ReportFindListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type","口派");
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        fragments.add(new ReportFindFragment());
        titleView.setNewData(titles,fragments);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // The screen is closed here after the base back handling has run.
        finish();
    }
}

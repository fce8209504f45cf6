/*
 * Grab single (workbench menu 2-15-2): the work-order pool in two pages, all orders and today's
 * (GrabSingleFragment), switched by the radio group or by swiping; "工单处理" opens report
 * handling (ReportDealActivity), where the orders the user grabbed wait for rectification.
 * Written from GrabSingleActivity_ViewBinding.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg.ReportDealActivity;
import com.bradedex.housekeeper.saas.report.ui.fragment.GrabSingleFragment;

public class GrabSingleActivity extends BaseActivity {

    RadioGroup radioGroup;
    ViewPager grabSingleViewPage;

    private final Fragment[] pages = {GrabSingleFragment.newInstance("all"), GrabSingleFragment.newInstance("today")};
    private static final int[] TABS = {R.id.rb_grab_single_all, R.id.rb_grab_single_today};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_grab_single;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        grabSingleViewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        grabSingleViewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                radioGroup.check(TABS[position]);
            }
        });
        radioGroup.setOnCheckedChangeListener((group, checkedId) ->
                grabSingleViewPage.setCurrentItem(checkedId == R.id.rb_grab_single_today ? 1 : 0));
        radioGroup.check(TABS[0]);
    }

    public void grabSingleOnClickListener(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.tv_work_order_deal) {
            startActivity(new Intent(this, ReportDealActivity.class));
        }
    }
}

/*
 * Hosts the payment-record screen as a tab strip over a ViewPager with three fragment pages,
 * labelled today, yesterday and filter. No presenter is used, so everything is set up in initView.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.pay_cost;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.ui.activity.owner.BirthdayReminderFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;

public class ChargesActivity extends BaseActivity {

    private ViewPager mContentVp;
    private SmartTabLayout mTabTl;

    @Override
    protected int getContentViewId() {return R.layout.activity_charges;}

    @Override
    protected void initView() {
        setTitle("缴费记录");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        hindTitleLine();
        initContent();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    private void initContent() {
        mContentVp = (ViewPager) findViewById(R.id.vp_content);
        mTabTl = (SmartTabLayout) findViewById(R.id.tl_tab);

        // The adapter creates each page from its class, in the order the tabs appear, and the
        // third tab uses BirthdayReminderFragment.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("今日", ChargesTodayFragment.class)
                .add("昨日", ChargesYesterdayFragment.class)
                .add("筛选", BirthdayReminderFragment.class)
                .create());
        mContentVp.setAdapter(adapter);

        ViewCompat.setElevation(mTabTl, 10);
        // Called after the pager has its adapter, because the tab strip builds its tabs from that
        // adapter's page titles.
        mTabTl.setViewPager(mContentVp);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


}

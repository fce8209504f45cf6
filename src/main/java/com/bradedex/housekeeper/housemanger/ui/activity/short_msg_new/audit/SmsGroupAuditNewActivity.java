/*
 * Hosts two tabs, pending and audited SMS tasks, as fragments in a ViewPager linked to a
 * SmartTabLayout. It has no presenter of its own, and each fragment loads its own list.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.audit;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bradedex.housekeeper.housemanger.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;

public class SmsGroupAuditNewActivity extends BaseActivity {
    private ViewPager mContentVp;
    private SmartTabLayout mTabTl;
    private String token;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sms_group_audit;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The token extra is forwarded to both fragments in a bundle. It is null if the caller
        // gave none.
        token = getIntent().getStringExtra("token");
        setTitle("短信群发审核");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        initContent();

    }

    private void initContent() {
        mContentVp = findViewById(R.id.vp_content);
        mTabTl = findViewById(R.id.tl_tab);
        Bundle bundle = new Bundle();
        bundle.putString("token",token);
        // Tab order follows the add calls: pending is first at index 0 and audited is second, and
        // both get the same bundle.
        FragmentPagerItemAdapter pagerItemAdapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                                                               .add("待审核", ToBeAuditedNewFragment.class,bundle)
                                                               .add("已审核", AuditedNewFragment.class,bundle)
                                                               .create());
        mContentVp.setAdapter(pagerItemAdapter);
        ViewCompat.setElevation(mTabTl, 10);
        // Called after the pager has its adapter, so the tab strip can build one tab for each
        // page.
        mTabTl.setViewPager(mContentVp);

    }


    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }
}

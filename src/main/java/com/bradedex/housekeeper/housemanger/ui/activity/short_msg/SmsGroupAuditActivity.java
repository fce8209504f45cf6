/*
 * Hosts two swipeable tabs, pending (待审核) and audited (已审核), each a fragment that receives the
 * caller's token in its arguments. initView stores the token before initContent builds the pages,
 * so both fragments see it; the activity itself has no presenter.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg;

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

/**
 * 短信群发审核
 */
public class SmsGroupAuditActivity extends BaseActivity {
    private ViewPager mContentVp;
    private SmartTabLayout mTabTl;
    private String token;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sms_group_audit;
    }

    @Override
    protected void initView() {
        token = getIntent().getStringExtra("token");
        setTitle("短信群发审核");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        initContent();
    }

    private void initContent() {
        mContentVp = findViewById(R.id.vp_content);
        mTabTl = findViewById(R.id.tl_tab);
        // The same Bundle instance is handed to both pages, and each fragment reads "token" from
        // it.
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add("待审核", ToBeAuditedFragment.class,bundle)
                .add("已审核", AuditedFragment.class,bundle)
                .create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        mContentVp.setAdapter(adapter);
        ViewCompat.setElevation(mTabTl, 10);
        // Binding the tab strip after the adapter is set lets it build its tabs from the two
        // pages.
        mTabTl.setViewPager(mContentVp);

    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is needed because the activity only hosts the pager.
        return null;
    }

}

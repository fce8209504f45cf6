/*
 * Report search (workbench menu 2-15-3): the current project's reports in three pages, all of
 * them (InquireAllFragment), yesterday's (InquireYesterdayFragment) and the rectified ones
 * (InquireFilterFragment, the "filterHasRectified" tab), switched by the radio group or by
 * swiping. The project's name heads the page; a tap on it switches the project (RegisterFirmActivity),
 * "map" shows the project's reports on the map (MapActivity). Written from
 * ReportSearchActivity_ViewBinding.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.ui.fragment.activtiysearch.InquireAllFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.activtiysearch.InquireFilterFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.activtiysearch.InquireYesterdayFragment;
import com.bradedex.housekeeper.ui.activity.RegisterFirmActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;

public class ReportSearchActivity extends BaseActivity {

    TextView address;
    RadioGroup radiogroup;
    ViewPager viewPager;
    RadioButton filterHasRectified;

    private static final int[] TABS = {R.id.rb_inquire_all, R.id.rb_inquire_yesterday, R.id.filterHasRectified};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_search;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        final Fragment[] pages = {new InquireAllFragment(), new InquireYesterdayFragment(), new InquireFilterFragment()};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                radiogroup.check(TABS[position]);
            }
        });
        radiogroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i] == checkedId) {
                    viewPager.setCurrentItem(i);
                }
            }
        });
        radiogroup.check(TABS[0]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        address.setText(CommonlyUtils.getUserInfo(this).getLeftOrgName());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.customtitle_back:
                finish();
                break;
            case R.id.filterHasRectified:
                viewPager.setCurrentItem(2);
                break;
            case R.id.map:
                startActivity(new Intent(this, MapActivity.class));
                break;
            case R.id.activity_report_search_layout_address:
                startActivity(new Intent(this, RegisterFirmActivity.class).putExtra("firmSelect", "1").putExtra("flag", "4"));
                break;
            default:
                super.onClick(view);
                break;
        }
    }
}

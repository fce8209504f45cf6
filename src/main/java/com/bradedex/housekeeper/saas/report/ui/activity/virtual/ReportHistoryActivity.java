/*
 * History of the user's virtual reports (from the report's "history"): four pages, all, today,
 * yesterday and rectified (PersonAll/Today/Yesterday/FilterFragment), switched by the tabs or by
 * swiping. Its views are public: the workbench's ReportCommitActivity, in another package, is this
 * screen under another title, and its binding fills these fields.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.virtual;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.ui.fragment.avtivitycommit.PersonAllFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.avtivitycommit.PersonFilterFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.avtivitycommit.PersonTodayFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.avtivitycommit.PersonYesterdayFragment;

import butterknife.BindView;

public class ReportHistoryActivity extends BaseActivity<Object, BasePresenter<Object>> {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.customtitle_back)
    public ImageView custom_title_back;
    @BindView(R.id.customtitle_save)
    public TextView customtitle_save;
    @BindView(R.id.radio_group)
    public RadioGroup radiogroup;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.filterHasRectified)
    public RadioButton filterHasRectified;

    private static final int[] TABS = {R.id.rb_history_all, R.id.rb_history_today, R.id.rb_history_yesterday, R.id.filterHasRectified};

    @Override
    public BasePresenter<Object> initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_history;
    }

    @Override
    protected void initView() {
        hideTitle();
        title.setText("报事历史");
        customtitle_save.setVisibility(View.GONE);
        custom_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final Fragment[] pages = {new PersonAllFragment(), new PersonTodayFragment(), new PersonYesterdayFragment(), new PersonFilterFragment()};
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
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        viewPager.setCurrentItem(i);
                    }
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                radiogroup.check(TABS[position]);
            }
        });
        radiogroup.check(TABS[0]);
    }
}

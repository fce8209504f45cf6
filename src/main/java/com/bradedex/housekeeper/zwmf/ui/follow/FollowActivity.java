/*
 * Hosts two follow-up list tabs in a ViewPager, with one FollowFragment per entry in
 * fragmentTitles and that entry's id passed as the fragment's "id" argument. A SmartTabLayout
 * draws each tab from a custom layout that holds a name and a count. When the page changes, the
 * tab texts are recoloured so that only the selected tab uses the highlight colour. The fragments
 * send their totals back through setCount, which writes into the count view of tab 0 or tab 1
 * according to the id each fragment was created with.
 */
package com.bradedex.housekeeper.zwmf.ui.follow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.fragment.FragmentAdapter;
import com.bradedex.housekeeper.report.model.TabFragmentTitleItem;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.devilsen.czxing.compat.ContextCompat;

/**
 * 故障跟进
 */
public class FollowActivity extends BaseActivity {


    @BindView(R.id.review_tab)
    SmartTabLayout reviewTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Runs parallel to fragmentTitles: index i holds the fragment built from the title at index i,
     * so tab positions, pager pages and titles all share one index.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<TabFragmentTitleItem> fragmentTitles = new ArrayList<>();

    /**
     * Static entry point that any Activity can use; nothing is read from the Intent, so no extras
     * are needed.
     */
    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FollowActivity.class));
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initView() {
        setTitle("故障跟进");
        showBackwardViewIco(R.drawable.back_image);
        // The second argument becomes the fragment's "id" argument, which serves as its list type;
        // setCount relies on "0" belonging to tab 0.
        fragmentTitles.add(new TabFragmentTitleItem("工单报事", "0"));
        fragmentTitles.add(new TabFragmentTitleItem("二维码报事", "1"));


        for (int i = 0; i < fragmentTitles.size(); i++) {
            TabFragmentTitleItem item = fragmentTitles.get(i);
            FollowFragment followFragment = new FollowFragment();
            Bundle b = new Bundle();
            b.putString("id", item.id);
            followFragment.setArguments(b);
            fragmentList.add(followFragment);
        }

        // The tab factory is set before setViewPager, which builds the tabs from it. The count
        // text starts at "0" until a fragment reports a total.
        reviewTab.setCustomTabView((container, position, adapter) -> {
            View view = LayoutInflater.from(this).inflate(R.layout.custom_tab_review_v, container, false);
            TextView tv_name = (TextView) view.findViewById(R.id.ll_tv_tab);
            tv_name.setText(fragmentTitles.get(position).title);

            TextView tv_num = view.findViewById(R.id.tv_num);
            tv_num.setText("0");
            return view;
        });

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count (here 2), so neither fragment is destroyed and reloaded
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragmentTitles.size());
        reviewTab.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Tab views exist only after setViewPager, so the first highlight of tab 0 is applied
        // here, after it.
        setSelectTextColor(0);

        reviewTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every tab is reset to the neutral colour first and only the selected one is then
                // highlighted, so exactly one tab is highlighted after each change.
                for (int i = 0; i < fragmentTitles.size(); i++) {
                    View tabView = reviewTab.getTabAt(i);
                    TextView tvNum = tabView.findViewById(R.id.tv_num);
                    TextView tvName = tabView.findViewById(R.id.ll_tv_tab);
                    tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.c_5d5d5d));
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c_5d5d5d));
                }
                setSelectTextColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Colours the name and count of the tab at position with the highlight colour. position must
     * be a valid tab index, because the result of getTabAt is used without a check.
     */
    public void setSelectTextColor(int position) {
        View tabView1 = reviewTab.getTabAt(position);
        TextView tvNum1 = tabView1.findViewById(R.id.tv_num);
        TextView tvName1 = tabView1.findViewById(R.id.ll_tv_tab);
        tvNum1.setTextColor(ContextCompat.getColor(mContext, R.color.c_d71438));
        tvName1.setTextColor(ContextCompat.getColor(mContext, R.color.c_d71438));
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // After the base handler runs, the screen closes itself when the back control is tapped.
        finish();
    }


    /**
     * Any status other than "0" is written to tab 1; for example, setCount("12", "1") shows 12 on
     * the second tab. FollowFragment calls this with its own id.
     */
    public void setCount(String count, String status) {
        if (Objects.equals(status, "0")) {
            View tabView1 = reviewTab.getTabAt(0);
            TextView tvNum1 = tabView1.findViewById(R.id.tv_num);
            tvNum1.setText(count);
        } else {
            View tabView1 = reviewTab.getTabAt(1);
            TextView tvNum1 = tabView1.findViewById(R.id.tv_num);
            tvNum1.setText(count);
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

}

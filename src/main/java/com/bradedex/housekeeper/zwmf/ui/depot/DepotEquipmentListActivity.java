/*
 * Shows a depot's items as one or two pages in a ViewPager, with a SmartTabLayout strip above it;
 * each page is a DepotEquipmentListFragment configured through its arguments. openActivity packs
 * title, hasTab, status, depotId and depotName into the intent, and initView reads them back.
 * initView builds the tab titles (id "0" always, id "1" only when hasTab), creates one fragment
 * per title, and connects the adapter and the tab strip. Each tab shows a count that starts at
 * "(0)" and is updated by DepotReviewEvent events, received on the main thread between
 * registration in onCreate and unregistration in onDestroy.
 */
package com.bradedex.housekeeper.zwmf.ui.depot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.model.TabFragmentTitleItem;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;
import com.bradedex.housekeeper.zwmf.event.DepotReviewEvent;
import com.bradedex.housekeeper.zwmf.ui.fragment.DepotEquipmentListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepotEquipmentListActivity extends BaseActivity {

    @BindView(R.id.review_tab)
    SmartTabLayout reviewTab;//分类
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String depotName;

    /**
     * Parallel to fragmentTitles: the fragment at index i belongs to the title at index i, and the
     * adapter reads both lists by position.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();//装载fragment的列表
    private List<TabFragmentTitleItem> fragmentTitles = new ArrayList<>();//装载Tab名称的列表

    /**
     * Defaults to true, the same default initView uses when the extra is missing.
     */
    private boolean hasTab = true;
    private String status;
    private String depotId;


    /**
     * The depoId parameter is stored under the key "depotId". Every key here must match the one
     * initView reads.
     */
    public static void openActivity(Activity activity, String title, boolean hasTab, String status, String depoId, String depotName) {
        Intent intent = new Intent(activity, DepotEquipmentListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("hasTab", hasTab);
        intent.putExtra("status", status);
        intent.putExtra("depotId", depoId);
        intent.putExtra("depotName", depotName);
        activity.startActivity(intent);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_staff_review;
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering here and unregistering in onDestroy limits onEvent to this activity's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("title"));
        showBackwardViewIco(R.drawable.back_image);
        hasTab = getIntent().getBooleanExtra("hasTab", true);
        status = getIntent().getStringExtra("status");
        depotId = getIntent().getStringExtra("depotId");
        depotName = getIntent().getStringExtra("depotName");
        // Without tabs only one page exists, so the strip is hidden.
        if (hasTab) {
            reviewTab.setVisibility(View.VISIBLE);
        } else {
            reviewTab.setVisibility(View.GONE);
        }

        // Both lists are cleared before filling, so a repeated initView does not add duplicate
        // tabs or fragments.
        fragmentTitles.clear();
        TabFragmentTitleItem item = new TabFragmentTitleItem("设备", "0");
        fragmentTitles.add(item);
        if (hasTab) {
            item = new TabFragmentTitleItem("耗材", "1");
            fragmentTitles.add(item);
        }


        fragmentList.clear();
        //为列表添加碎片
        for (TabFragmentTitleItem title : fragmentTitles) {
            DepotEquipmentListFragment list = new DepotEquipmentListFragment();
            Bundle bundle = new Bundle();
            // The tab id ("0" or "1") becomes the fragment's type. Otherwise both fragments get
            // the same status and depot.
            bundle.putString("type", title.id);
            bundle.putString("status", status);
            bundle.putString("depotId", depotId);
            bundle.putString("depotName", depotName);
            list.setArguments(bundle);
            fragmentList.add(list);

        }

        // The custom tab view adds a tv_num counter next to each title, which onEvent later finds
        // by id. Every tab starts at "(0)".
        reviewTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View view = LayoutInflater.from(DepotEquipmentListActivity.this).inflate(R.layout.custom_tab_review, container, false);
                TextView textView = view.findViewById(R.id.tv_title);
                textView.setText(fragmentTitles.get(position).title);

                TextView tvNum = view.findViewById(R.id.tv_num);

                tvNum.setText("(0)");

                return view;
            }
        });

        //为viewPage绑定适配器
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setmFragments(fragmentList, fragmentTitles);
        viewPager.setAdapter(viewPagerAdapter);
        //设置viewPage的缓存页面数
        viewPager.setOffscreenPageLimit(fragmentTitles.size());
        reviewTab.setViewPager(viewPager);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DepotReviewEvent event) {
        for (int i = 0; i < fragmentTitles.size(); i++) {
            if (fragmentTitles.get(i).id.equals(event.status)) {
                View tabView = reviewTab.getTabAt(i);
                TextView tvNum = tabView.findViewById(R.id.tv_num);
                tvNum.setText("(" + event.num + ")");
            }
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // The back control closes this screen.
        finish();
    }

    /**
     * Serves fragments and titles from the activity's own lists, not from copies. getPageTitle
     * relies on mPageTitleList, which only the two-argument setter fills.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;
        private List<TabFragmentTitleItem> mPageTitleList;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // While no list is set, getCount returns 0, so the pager never asks for an item.
            return mFragments == null ? null : mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mPageTitleList.get(position).title;
        }


        public List<Fragment> getmFragments() {
            return mFragments;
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

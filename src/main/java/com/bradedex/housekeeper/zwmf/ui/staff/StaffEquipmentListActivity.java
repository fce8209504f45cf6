/*
 * Shows a staff member's equipment in a ViewPager with one StaffEquipmentListFragment per tab,
 * configured by the intent extras that openActivity sets. initView reads title, hasTab,
 * applicationType and depotId. It then builds the title list, creates one fragment per title with
 * type, applicationType and depotId arguments, and connects the adapter and the SmartTabLayout.
 * Tab counts start at "(0)" and change only through DepotReviewEvent posts on the EventBus. The
 * activity is registered for those posts from onCreate until onDestroy.
 */
package com.bradedex.housekeeper.zwmf.ui.staff;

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
import com.bradedex.housekeeper.zwmf.ui.fragment.StaffEquipmentListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StaffEquipmentListActivity extends BaseActivity {

    @BindView(R.id.review_tab)
    SmartTabLayout reviewTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Kept parallel to fragmentTitles: index i of one list pairs with index i of the other, and
     * both the adapter and the tab provider rely on this.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<TabFragmentTitleItem> fragmentTitles = new ArrayList<>();
    private boolean hasTab = true;
    private String applicationType;
    private String depotId;

    /**
     * Every argument becomes an extra that initView reads back; passing hasTab false gives a
     * single "设备" page and hides the tab strip.
     */
    public static void openActivity(Activity activity,String title,boolean hasTab,String applicationType,String depotId){
        Intent intent = new Intent(activity, StaffEquipmentListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("hasTab",hasTab);
        intent.putExtra("applicationType",applicationType);
        intent.putExtra("depotId",depotId);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_staff_review;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created for this screen, so the activity itself loads no data.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so onEvent receives DepotReviewEvent only while
        // the activity is alive.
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
        // Defaults to true, so a launch without the extra shows both tabs.
        hasTab = getIntent().getBooleanExtra("hasTab",true);
        applicationType = getIntent().getStringExtra("applicationType");
        depotId = getIntent().getStringExtra("depotId");
        if (hasTab){
            reviewTab.setVisibility(View.VISIBLE);
        }else {
            reviewTab.setVisibility(View.GONE);
        }
        // Clearing both lists before refilling them stops a repeated initView from appending
        // duplicate titles and fragments.
        fragmentTitles.clear();

        //item的id代表status，用于匹配DepotReviewEvent更新对应tab的数量。
        TabFragmentTitleItem tabFragmentTitleItem1 = new TabFragmentTitleItem("设备", "0");
        fragmentTitles.add(tabFragmentTitleItem1);
        if (hasTab){
            TabFragmentTitleItem tabFragmentTitleItem2 = new TabFragmentTitleItem("耗材", "1");
            fragmentTitles.add(tabFragmentTitleItem2);
        }

        fragmentList.clear();
        for (TabFragmentTitleItem tabTitleItem : fragmentTitles) {
            StaffEquipmentListFragment fragment = new StaffEquipmentListFragment();
            Bundle bundle = new Bundle();
            // The tab's id ("0" or "1") becomes the fragment's "type" argument, next to the shared
            // applicationType and depotId.
            bundle.putString("type", tabTitleItem.id);
            bundle.putString("applicationType",applicationType);
            bundle.putString("depotId",depotId);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        reviewTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Every tab uses the same layout; the title comes from fragmentTitles at the same
                // position, and the count reads "(0)" until an event arrives.
                View view = LayoutInflater.from(StaffEquipmentListActivity.this).inflate(R.layout.custom_tab_review, container, false);
                TextView title = (TextView) view.findViewById(R.id.tv_title);
                title.setText(fragmentTitles.get(position).title);
                TextView num = (TextView) view.findViewById(R.id.tv_num);
                num.setText("(0)");
                return view;
            }
        });

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setmFragments(fragmentList, fragmentTitles);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit equal to the page count keeps every fragment created and retained off screen:
        // with two tabs, swiping between them never destroys either page.
        viewPager.setOffscreenPageLimit(fragmentTitles.size());
        reviewTab.setViewPager(viewPager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DepotReviewEvent event) {
        for (int i = 0; i < fragmentTitles.size(); i++) {
            if (fragmentTitles.get(i).id.equals(event.status)) {
                // Index i is valid for getTabAt because the tabs are created in fragmentTitles
                // order.
                TextView tv = (TextView) reviewTab.getTabAt(i).findViewById(R.id.tv_num);
                tv.setText("(" + event.num + ")");
            }
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Serves pages straight from the lists passed to setmFragments, which are the activity's own
     * list objects.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;
        private List<TabFragmentTitleItem> mPageTitleList;

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Until a list is set, getCount returns 0, so the pager never asks for an item.
            return mFragments == null ? null : mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Needs titles from the two-argument setmFragments; the one-argument setter leaves
            // mPageTitleList unchanged.
            return mPageTitleList.get(position).title;
        }

        public List<Fragment> getmFragments() {
            return mFragments;
        }

        public void setmFragments(List<Fragment> mFragments) {
            this.mFragments = mFragments;
        }

        public void setmFragments(List<Fragment> mFragments, List<TabFragmentTitleItem> pageTitleList) {
            this.mFragments = mFragments;
            this.mPageTitleList = pageTitleList;
        }
    }
}

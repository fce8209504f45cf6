/*
 * Shows the depot review list as three tabs, each holding a DepotReviewFragment that gets a status
 * id through its "id" argument. A SmartTabLayout draws custom tabs with a title and a count,
 * linked to a ViewPager fed by the inner ViewPagerAdapter. Counts reach the tabs through
 * DepotReviewEvent on EventBus: onEvent matches event.status against each tab's id. Registration
 * runs from onCreate to onDestroy.
 */
package com.bradedex.housekeeper.zwmf.ui.depot;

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
import com.bradedex.housekeeper.zwmf.ui.fragment.DepotReviewFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepotReviewActivity extends BaseActivity {

    @BindView(R.id.review_tab)
    SmartTabLayout reviewTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<TabFragmentTitleItem> fragmentTitles = new ArrayList<>();

    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Between this call and the unregister in onDestroy, onEvent receives DepotReviewEvent on
        // the main thread, so it can change tab views directly.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_staff_review;
    }

    @Override
    protected void initView() {
        setTitle("审核列表");
        showBackwardViewIco(R.drawable.back_image);
        // Both lists are cleared before filling, so a repeated initView rebuilds the three tabs
        // instead of adding more.
        fragmentTitles.clear();

        // The order of the adds is the tab order. The ids "0", "2" and "3" are the values an
        // event's status must equal to update a tab's count.
        TabFragmentTitleItem item3 = new TabFragmentTitleItem("待审核", "0");
        fragmentTitles.add(item3);

        TabFragmentTitleItem item4 = new TabFragmentTitleItem("已通过", "2");
        fragmentTitles.add(item4);

        TabFragmentTitleItem item1 = new TabFragmentTitleItem("已拒绝", "3");
        fragmentTitles.add(item1);

        fragmentList.clear();

        for (TabFragmentTitleItem titleItem : fragmentTitles) {
            DepotReviewFragment fragment = new DepotReviewFragment();
            Bundle data = new Bundle();
            // Each fragment learns its status only from this "id" argument.
            data.putString("id", titleItem.id);
            fragment.setArguments(data);
            fragmentList.add(fragment);
        }

        reviewTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {

                View view = LayoutInflater.from(DepotReviewActivity.this).inflate(R.layout.custom_tab_review, container, false);
                TextView title = (TextView) view.findViewById(R.id.tv_title);
                title.setText(fragmentTitles.get(position).title);

                TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
                // Each count shows zero until a matching event arrives.
                tv_num.setText("（0）");
                return view;
            }
        });
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setmFragments(fragmentList, fragmentTitles);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit equal to the tab count keeps all three fragments alive. Each can load and report
        // its count without the user opening its tab.
        viewPager.setOffscreenPageLimit(fragmentTitles.size());
        reviewTab.setViewPager(viewPager);

    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created; the fragments do the loading.
        return null;
    }


    /**
     * Serves pages and titles from the lists passed in. The two-argument setter must be called
     * before getPageTitle, which would otherwise read a null title list. With no fragments set,
     * getCount returns 0.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;
        private List<TabFragmentTitleItem> mPageTitleList;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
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

        public void setmFragments(List<Fragment> mFragments, List<TabFragmentTitleItem> pageTitleList) {
            this.mFragments = mFragments;
            mPageTitleList = pageTitleList;
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DepotReviewEvent event) {
        // Updates every tab whose id equals event.status; an unmatched status changes nothing. For
        // example, status "2" with num 5 sets the second tab to "(5)".
        for (int i = 0; i < fragmentTitles.size(); i++) {
            if (fragmentTitles.get(i).id.equals(event.status)) {
                TextView tv_num = (TextView) reviewTab.getTabAt(i).findViewById(R.id.tv_num);
                tv_num.setText("(" + event.num + ")");
            }
        }
    }
}

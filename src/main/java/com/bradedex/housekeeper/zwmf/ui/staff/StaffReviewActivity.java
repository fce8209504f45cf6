/*
 * Shows a review list with three tabs, each backed by a StaffReviewFragment that receives its
 * status code in its arguments. initView builds parallel lists of titles and fragments, hands both
 * to the pager adapter, and gives SmartTabLayout a custom tab view with a title and a count.
 * Counts arrive as DepotReviewEvent on EventBus, registered in onCreate and unregistered in
 * onDestroy. The event's status picks the tab whose count label is updated.
 */
package com.bradedex.housekeeper.zwmf.ui.staff;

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
import com.bradedex.housekeeper.zwmf.ui.fragment.StaffReviewFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StaffReviewActivity extends BaseActivity {

    @BindView(R.id.review_tab)
    SmartTabLayout reviewTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The two lists run in parallel: index i holds the fragment built from the title item at index
     * i, and the adapter and tabs rely on that order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<TabFragmentTitleItem> fragmentTitles = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_staff_review;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds reviewTab and viewPager from the content view; code that touches them must run
        // after this.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate, so the bus holds no reference to the
        // destroyed activity and sends it no more events.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void initView() {

        setTitle("审核列表");
        showBackwardViewIco(R.drawable.back_image);

        // Both lists are cleared before refilling, so a repeated initView call leaves three tabs
        // rather than six.
        fragmentTitles.clear();
        // The id strings "0", "2" and "3" are the status codes passed to each fragment and matched
        // against event.status in onEvent.
        TabFragmentTitleItem pending = new TabFragmentTitleItem("待审核", "0");
        fragmentTitles.add(pending);
        TabFragmentTitleItem done = new TabFragmentTitleItem("已通过", "2");
        fragmentTitles.add(done);
        TabFragmentTitleItem reject = new TabFragmentTitleItem("已拒绝", "3");
        fragmentTitles.add(reject);

        fragmentList.clear();
        for (TabFragmentTitleItem titleItem : fragmentTitles) {
            StaffReviewFragment fragment = new StaffReviewFragment();
            Bundle args = new Bundle();
            // Each fragment reads its status from the "id" argument, so tab 1 gets "2" and tab 2
            // gets "3".
            args.putString("id", titleItem.id);
            fragment.setArguments(args);
            fragmentList.add(fragment);
        }

        // Each tab shows the title at its position and a "(0)" count until a matching
        // DepotReviewEvent replaces it.
        reviewTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, final int position, PagerAdapter adapter) {
                View tabView = LayoutInflater.from(StaffReviewActivity.this).inflate(R.layout.custom_tab_review, container, false);

                final TextView title = (TextView) tabView.findViewById(R.id.tv_title);
                title.setText(fragmentTitles.get(position).title);

                final TextView num = tabView.findViewById(R.id.tv_num);
                num.setText("(0)");

                return tabView;
            }
        });
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setmFragments(fragmentList, fragmentTitles);
        viewPager.setAdapter(viewPagerAdapter);
        // With a limit equal to the tab count (3), the pager keeps every page alive, so no
        // fragment is destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragmentTitles.size());
        // The pager already has its adapter here, so the tab strip can read the page count when it
        // attaches.
        reviewTab.setViewPager(viewPager);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);

        finish();
    }

    // Shows the reported count on the tab whose status matches the event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DepotReviewEvent event) {
        // Example: status "2" with num 5 matches index 1 and that tab shows "(5)"; a status that
        // matches no id changes nothing, and a null status never matches.
        for (int i = 0; i < fragmentTitles.size(); i++) {
            if (fragmentTitles.get(i).id.equals(event.status)) {

                // getTabAt returns the view built by the TabProvider above, which is why tv_num
                // can be found inside it.
                TextView tvNum = reviewTab.getTabAt(i).findViewById(R.id.tv_num);
                tvNum.setText("(" + event.num + ")");
            }
        }
    }

    /**
     * Stores the lists it is given by reference, so it reads the activity's own fragmentList and
     * fragmentTitles.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<TabFragmentTitleItem> mPageTitleList;
        private List<Fragment> mFragments;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The null check only matters before setmFragments is called; getCount then returns 0,
            // so the pager asks for no item.
            return (mFragments == null) ? null : mFragments.get(position);
        }

        @Override
        public int getCount() {
            return (mFragments == null) ? 0 : mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title list is set only by the two-argument setter; after the one-argument setter
            // alone it stays null.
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

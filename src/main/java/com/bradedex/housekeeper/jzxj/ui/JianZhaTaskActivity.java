/*
 * Shows the building-waste inspection task screen as two swipeable tabs, each holding a
 * JianZhaTaskFragment. initView first builds the title list, then one fragment per title in the
 * same order, so fragment i and title i always match inside the adapter. Each fragment gets its
 * title's id under the Bundle key "id" and decides from it which tasks to list. The tab strip is
 * attached last, once the pager already has its adapter.
 */
package com.bradedex.housekeeper.jzxj.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.jzxj.contract.JianZhaTaskContract;
import com.bradedex.housekeeper.jzxj.perserter.JianZhaTaskPresenter;
import com.bradedex.housekeeper.jzxj.ui.fragment.JianZhaTaskFragment;
import com.bradedex.housekeeper.report.model.TabFragmentTitleItem;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class JianZhaTaskActivity extends BaseActivity<JianZhaTaskContract.DataView, JianZhaTaskPresenter> implements JianZhaTaskContract.DataView{

    @BindView(R.id.warning_tab)
    SmartTabLayout warningTab;
    @BindView(R.id.line)
    View line;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public JianZhaTaskPresenter initPresenter() {
        // The presenter is handed this activity as its view, since the class implements
        // JianZhaTaskContract.DataView.
        return new JianZhaTaskPresenter(this);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * fragmentList and fragmentTitles are parallel lists: index i of one belongs to index i of the
     * other. initView only appends to them, so running it twice would double both lists.
     */
    private ArrayList<android.support.v4.app.Fragment> fragmentList = new ArrayList<>();
    private List<TabFragmentTitleItem> fragmentTitles = new ArrayList<>();
    @Override
    protected void initView() {
        setTitle("建渣巡检任务");
        showBackwardView("",true);
        // Ids "0" and "1" are passed unchanged to the fragments. The tab order follows the add
        // order, so "待完成" is the first page.
        TabFragmentTitleItem noItem = new TabFragmentTitleItem("待完成", "0");
        fragmentTitles.add(noItem);
        TabFragmentTitleItem yesItem = new TabFragmentTitleItem("已完成", "1");
        fragmentTitles.add(yesItem);

        for(TabFragmentTitleItem item : fragmentTitles){
            JianZhaTaskFragment fragment=new JianZhaTaskFragment();
            Bundle bundle=new Bundle();
            // The fragment reads this id back from its arguments. Setting the arguments before the
            // fragment is attached keeps them available after the system recreates it.
            bundle.putString("id",item.id);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setmFragments(fragmentList, fragmentTitles);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the tab count (2), so both fragments stay alive while swiping
        // instead of being torn down and rebuilt.
        viewPager.setOffscreenPageLimit(fragmentTitles.size());
        // The tab strip takes its tabs and titles from the pager's adapter, so it must come after
        // setAdapter.
        warningTab.setViewPager(viewPager);
    }

    /**
     * The adapter stores the lists it is given by reference. Changing fragmentList later changes
     * what it serves, but the pager only picks that up through notifyDataSetChanged.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        private List<android.support.v4.app.Fragment> mFragments;
        private List<TabFragmentTitleItem> mPageTitleList;

        public void setmFragments(List<android.support.v4.app.Fragment> mFragments) {
            this.mFragments = mFragments;
        }
        public void setmFragments(List<android.support.v4.app.Fragment> mFragments, List<TabFragmentTitleItem> titles) {
            this.mFragments = mFragments;
            this.mPageTitleList = titles;
        }
        @Override
        public android.support.v4.app.Fragment getItem(int i) {
            // A null list yields a null fragment and a count of 0, so the pager shows no pages
            // until a setter has run.
            return mFragments == null ? null : mFragments.get(i);
        }
        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }
        public List<android.support.v4.app.Fragment> getmFragments() {
            return mFragments;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Only the two-argument setter fills mPageTitleList, so page titles need that setter
            // to have been used, and they need as many titles as fragments.
            return mPageTitleList.get(position).title;
        }

    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_jianzha_task;
    }
}

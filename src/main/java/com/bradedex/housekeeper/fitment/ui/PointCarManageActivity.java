/*
 * A search screen with a two-page pager: page 0 shows house info and page 1 shows building info.
 * Both pages are scoped to the project id read from the logged-in user's stored info. Tapping the
 * search label moves the pager to page 0 and passes the typed text to that page's refreshData.
 * Both fragments are created in initView and kept in fields. The house field is replaced by the
 * instance the pager attaches, so the click handler reaches the house fragment the pager is showing.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.app.Fragment;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BasePresenter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import www.bradedex.com.library.utils.CommonlyUtils;

public class PointCarManageActivity extends com.bradedex.housekeeper.base.BaseActivity {

    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.tv_search)
    AppCompatTextView tvSearch;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_house_and_build)
    SmartTabLayout tabHouseAndBuild;

    private List<Fragment> fragmentList;
    private List<String> titleList;

    private String projectId;
    /**
     * houseNo and buildId are never assigned in this class, so HouseInfoFragment.newInstance
     * receives null for both.
     */
    private String houseNo;
    private String buildId;

    private HouseInfoFragment houseInfoFragment;
    private BuildInfoFragment buildInfoFragment;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_house_build_search;
    }

    @Override
    protected void initView() {
        // Read before the fragments are built because both newInstance calls take the project id.
        projectId = CommonlyUtils.getUserInfo(this).getLeftOrgId();
        setTitle("");
        showBackwardView(true);

        houseInfoFragment = HouseInfoFragment.newInstance(projectId, houseNo, buildId);
        buildInfoFragment = BuildInfoFragment.newInstance(projectId);
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        // Titles are indexed in step with fragmentList: getPageTitle(0) is the house page and
        // getPageTitle(1) is the building page, so both lists must keep the same order.
        titleList.add("房间号");
        titleList.add("楼栋号");
        fragmentList.add(houseInfoFragment);
        fragmentList.add(buildInfoFragment);
        // The limit equals the page count (2), so both fragments stay alive and switching tabs
        // does not rebuild them or drop search results.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // The v13 FragmentPagerAdapter works with android.app.Fragment, matching
        // getFragmentManager() and the Fragment type of the list.
        viewPager.setAdapter(new FragmentPagerAdapter(getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                if (position == 0) {
                    houseInfoFragment = (HouseInfoFragment) item;
                }
                return item;
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        });
        // Bound after setAdapter because the tab strip reads its tab count and titles from the
        // pager's adapter.
        tabHouseAndBuild.setViewPager(viewPager);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // An empty box still passes the null check, so an empty search is sent to the fragment as
        // "".
        if (etSearch.getText() != null && houseInfoFragment != null) {
            // Switches to the house page first so the refreshed results are the page on screen.
            viewPager.setCurrentItem(0);
            houseInfoFragment.refreshData(etSearch.getText().toString());
        }
    }

}

/*
 * Hosts five order-list pages in a ViewPager and keeps them in step with a tab strip: tapping a
 * tab moves the pager, and swiping the pager highlights the tab. The filter button loads service
 * categories through the presenter on first use, caches them, and shows a filter popup below the
 * divider line. When the popup's filter is confirmed, a red dot shows whether any filter is set.
 * The chosen filter values are then broadcast as a FilterEvent on the default EventBus for the
 * pages to pick up.
 */
package com.bradedex.housekeeper.storage.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.storage.bean.FilterEvent;
import com.bradedex.housekeeper.storage.bean.ServiceCateBean;
import com.bradedex.housekeeper.storage.contract.OrderView;
import com.bradedex.housekeeper.storage.presenter.OrderPresenter;
import com.bradedex.housekeeper.storage.widget.StorageFilterPop;
import com.bradedex.housekeeper.storage.widget.StorageListTabView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StorageOrderActivity extends BaseActivity<OrderView, OrderPresenter> implements OrderView,
        StorageFilterPop.FilterInterFace, StorageListTabView.OnTitleListener, ViewPager.OnPageChangeListener {

    /**
     * Created and wired in initView; it reports the confirmed filter back through confirm.
     */
    StorageFilterPop storageFilterPop;
    @BindView(R.id.storageListTabView)
    StorageListTabView storageListTabView;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.ll_tile)
    RelativeLayout llTile;
    @BindView(R.id.view_red)
    View viewRed;
    @BindView(R.id.line)
    View line;

    /**
     * Stays null until getServiceCateNext runs; its emptiness decides whether a filter tap shows
     * the popup or fetches categories first.
     */
    private List<ServiceCateBean.ResultDataBean> resultData;
    /**
     * List order is the page order and therefore the tab order used by onChange and
     * onPageSelected.
     */
    private ArrayList<Fragment> fragmentList;

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void initView() {
        storageFilterPop = new StorageFilterPop(this);
        storageFilterPop.setActivity(this);
        storageFilterPop.init(this);
        storageListTabView.setOnTitleListener(this);
        fragmentList = new ArrayList<>();
        // Each page gets a "status" argument. Page indexes 0 to 4 carry -1, 0, 1, 3 and 2, so the
        // last two pages are swapped relative to their index: page 3 has status 3, but page 4 has
        // status 2.
        StorageOrderFragment storageOrderFragment = new StorageOrderFragment();
        Bundle args = new Bundle();
        args.putInt("status", -1);
        storageOrderFragment.setArguments(args);
        fragmentList.add(storageOrderFragment);
        StorageOrderFragment storageOrderFragment1 = new StorageOrderFragment();
        Bundle args1 = new Bundle();
        args1.putInt("status", 0);
        storageOrderFragment1.setArguments(args1);
        fragmentList.add(storageOrderFragment1);
        StorageOrderFragment storageOrderFragment2 = new StorageOrderFragment();
        Bundle args2 = new Bundle();
        args2.putInt("status", 1);
        storageOrderFragment2.setArguments(args2);
        fragmentList.add(storageOrderFragment2);
        StorageOrderFragment storageOrderFragment3 = new StorageOrderFragment();
        Bundle args3 = new Bundle();
        args3.putInt("status", 3);
        storageOrderFragment3.setArguments(args3);
        fragmentList.add(storageOrderFragment3);
        StorageOrderFragment storageOrderFragment4 = new StorageOrderFragment();
        Bundle args4 = new Bundle();
        args4.putInt("status", 2);
        storageOrderFragment4.setArguments(args4);
        fragmentList.add(storageOrderFragment4);
        viewPage.setAdapter(new MyFragmentAdapter(getSupportFragmentManager()));
        viewPage.addOnPageChangeListener(this);
        // With five pages, a limit of 4 keeps every page retained on either side, so all fragments
        // stay alive while the user switches tabs.
        viewPage.setOffscreenPageLimit(4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swiping the pager updates the tab highlight so it matches the visible page.
        storageListTabView.setBg(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onChange(int position) {
        // Tab taps move the pager; the resulting page change then calls onPageSelected, which
        // updates the tab highlight.
        viewPage.setCurrentItem(position);

    }

    private class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment prebuilt in initView for that position, so the adapter never
            // creates fragments itself.
            if (fragmentList != null && position < fragmentList.size()) {

                return fragmentList.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_filter:
                // The first tap, or any tap while no categories are cached, fetches them; the
                // popup then opens from getServiceCateNext instead of here.
                if (!ListUtils.isEmpty(resultData)) {
                    storageFilterPop.showAsDropDown(line);

                } else {
                    presenter.getServiceCate();
                }
                break;
        }
    }

    @Override
    public void getServiceCateNext(List<ServiceCateBean.ResultDataBean> resultData) {
        // The categories are cached so later taps open the popup without another request, and they
        // are handed to the popup before it is shown.
        this.resultData = resultData;
        storageFilterPop.setAdapterData(resultData);
        storageFilterPop.showAsDropDown(line);

    }

    @Override
    public void confirm(String m_begin, String m_end, String begin, String end, String cateLevelTwo, String cateLevelThr, List<Integer> status) {

        // The red dot is hidden only when every date field, both category levels and the status
        // list are empty; any single value makes it visible.
        if (TextUtils.isEmpty(m_begin) && TextUtils.isEmpty(m_end) && TextUtils.isEmpty(begin) && TextUtils.isEmpty(end) &&
                TextUtils.isEmpty(cateLevelTwo) && TextUtils.isEmpty(cateLevelThr) && ListUtils.isEmpty(status)) {
            viewRed.setVisibility(View.GONE);
        } else {
            viewRed.setVisibility(View.VISIBLE);
        }
        // The event is posted even when every field is empty, so clearing the filter is broadcast
        // too.
        FilterEvent filterEvent = new FilterEvent(m_begin, m_end, begin, end, cateLevelTwo, cateLevelThr, status);
        EventBus.getDefault().post(filterEvent);
        KeyboardUtils.hideSoftInput(StorageOrderActivity.this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_storage_order;
    }
}

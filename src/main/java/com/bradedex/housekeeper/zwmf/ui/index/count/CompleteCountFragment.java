/*
 * Shows a paged list of per-user order completion statistics from the ZWMF service, for the
 * current year or one chosen month. initView builds the period labels, points pull-to-refresh,
 * load-more and reload at getData, and then fires the first request. The request callback merges
 * the returned rows into mList, which the adapter renders. The listeners and callbacks share page
 * and lastPage: every trigger saves page into lastPage before changing it, so a failed request can
 * roll back. The filter button picks a period and starts a refresh through the layout.
 */
package com.bradedex.housekeeper.zwmf.ui.index.count;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.zwmf.bean.CompleteStasticsBean;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.utils.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 订单统计-完成情况
 */
public class CompleteCountFragment extends BaseFragmentV4 {

    /**
     * Looked up by hand in initView rather than bound, so it can only be used after that lookup.
     */
    private LoadingLayout mLoadingLayout;
    @BindView(R.id.scrollView)
    SmartRefreshLayout scrollView;
    @BindView(R.id.allList_view)
    RecyclerView allListView;

    /**
     * 1-based number sent as pageNumber: refresh and reload reset it to 1, and load-more
     * increments it.
     */
    private int page = 1;
    /**
     * Every trigger writes this before changing page, and only onError reads it.
     */
    private int lastPage = 1; //请求失败就恢复

    /**
     * The adapter shares this list. It is changed in place and then notifyDataSetChanged is
     * called, so it must not be replaced with a new list.
     */
    ArrayList<CompleteStasticsBean.DataDTO.ListDTO> mList = new ArrayList<>();
    BaseQuickAdapter<CompleteStasticsBean.DataDTO.ListDTO, BaseViewHolder> adapter;
    /**
     * The whole-year label sits at index 0 and the months at 1 to 12, so the picker index doubles
     * as the month number sent in getData.
     */
    private ArrayList<String> timeList = new ArrayList<>();
    private int timeIndex = 0;
    /**
     * Captured once in initView and used both for the labels and for the year parameter.
     */
    private int year;

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        timeList.add("全年");
        year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < 12; i++) {
            // Zero-pads months below 10: i = 2 gives "<year>/03" and i = 9 gives "<year>/10".
            timeList.add(String.format("%d/%s", year, i + 1 >= 10 ? String.valueOf(i + 1) : ("0" + (i + 1))));
        }
        mLoadingLayout = v.findViewById(R.id.loading);
        scrollView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Saved before the reset so that onError can restore the page the list currently
                // shows.
                lastPage = page;
                page = 1;
                getData();
            }
        });
        scrollView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                lastPage = page;
                // If this request fails, onError puts page back to lastPage, so the next load-more
                // asks for the same page again.
                page++;
                getData();
            }
        });
        scrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Does the same reset as pull-to-refresh, and also returns the loading layout to status 4,
        // the value set before the first request.
        mLoadingLayout.setOnReloadListener(v1 -> {
            lastPage = page;
            page = 1;
            mLoadingLayout.setStatus(4);
            getData();
        });
        // Must run before getData, because the success callback calls notifyDataSetChanged on the
        // adapter.
        initAdapter();
        mLoadingLayout.setStatus(4);
        getData();
    }

    private void initAdapter() {
        allListView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new BaseQuickAdapter<CompleteStasticsBean.DataDTO.ListDTO, BaseViewHolder>(R.layout.item_complete_count_list, mList) {
            @Override
            protected void convert(BaseViewHolder helper, CompleteStasticsBean.DataDTO.ListDTO item) {
                // Null counts and strings are shown as "0", so no cell shows "null" and no
                // toString call hits a null.
                helper.setText(R.id.name, item.getUserName())
                        .setText(R.id.phone, item.getUserPhone())
                        .setText(R.id.count0, item.getTaskCount() == null ? "0" : item.getTaskCount().toString())
                        .setText(R.id.count1, item.getCompletedCount() == null ? "0" : item.getCompletedCount().toString())
                        .setText(R.id.count2, item.getOverTimeCount() == null ? "0" : item.getOverTimeCount().toString())
                        .setText(R.id.count3, item.getCompletedPer() == null ? "0" : item.getCompletedPer())
                        .setText(R.id.count4, item.getAvgUsedTime() != null ? item.getAvgUsedTime() : "0");
            }
        };
        allListView.setAdapter(adapter);
    }

    /**
     * The callbacks read page when they run, not when the request is built, so the triggers must
     * set page before calling this.
     */
    private void getData() {
        SubscriberOnNextListener<CompleteStasticsBean> getTopStoryOnNext = new SubscriberOnNextListener<CompleteStasticsBean>() {

            @Override
            public void onNext(CompleteStasticsBean data) {
                /*
                 * Activity为空，页面销毁状态直接返回
                 */
                if (!isAdded()) return;

                // The first page replaces the list and later pages append to it.
                if (page == 1) {
                    mList.clear();
                }
                // A null body or null list counts as zero rows, so the refresh still finishes and
                // the empty status can show.
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    mList.addAll(data.getData().getList());
                }
                adapter.notifyDataSetChanged();

                // The status depends on the whole list, not on this page: 1 when there are no rows
                // at all, 0 otherwise.
                if (mList.isEmpty()) {
                    mLoadingLayout.setStatus(1);
                } else {
                    mLoadingLayout.setStatus(0);
                }
                scrollView.finishRefresh();
                scrollView.finishLoadMore(true);
            }


            @Override
            public void onError(String code, String msg) {
                if (!isAdded()) return;
                ToastUtil.toast(mActivity, msg);
                // The error status replaces the content only when nothing is shown; when rows are
                // already loaded, only the toast appears.
                if (mList.isEmpty()) {
                    mLoadingLayout.setStatus(3);
                }
                scrollView.finishRefresh();
                // page still holds the failed request's number here, which tells a failed
                // load-more apart from a failed first page.
                if (page != 1) {
                    scrollView.finishLoadMore(false);
                }
                page = lastPage; //上一次成功的页数
            }
        };

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getUserId_2());
        params.put("pageNumber", page + "");
        params.put("pageSize", "10");
        params.put("year", year+"");
        // Example: timeIndex 3 sends month=3, while timeIndex 0 sends no month, so the server gets
        // only the year.
        if (timeIndex > 0) {
            params.put("month",  timeIndex+"");
        }
        params.put("projectId", CommonlyUtils.getProjectIds(mActivity));
        ZWMFHttpMethods.getInstance().completeStastics(new ZWMFProgressSubscriber<>(getTopStoryOnNext, mActivity), params);
    }


    @OnClick(R.id.filter)
    public void onClick(View view) {
        // Drops taps that come too soon after the previous one.
        if (UiUtils.isFastDoubleClick()) return;

        if (view.getId() == R.id.filter) {
            filter();
        }
    }

    //筛选
    private void filter() {
        // The picker opens on the current selection.
        DialogUtils.showPickerDialog(mActivity, timeList, timeIndex, index -> {
            timeIndex = index;
            ((TextView) getView().findViewById(R.id.time)).setText(timeList.get(timeIndex));
            // autoRefresh goes through the refresh listener, so the page reset and the lastPage
            // save happen there.
            scrollView.autoRefresh();
        });
    }


    public CompleteCountFragment() {
    }

    /**
     * Does nothing when the fragment is not added; otherwise it follows the same path as a
     * pull-to-refresh.
     */
    public void refresh() {

        if (!isAdded()) return;
        scrollView.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zwmf_complete_count_fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


}

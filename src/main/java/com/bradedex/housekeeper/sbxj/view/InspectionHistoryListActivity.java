/*
 * Shows a paged history list and opens a detail screen when a row is tapped. handleNet builds the
 * request from the user info map plus pageNumber and pageSize, then hands it to the presenter. The
 * presenter answers through onInspectionHistory or onFail. The SmartRefreshLayout state at the
 * moment the answer arrives decides what happens to the rows. A first load or a pull-to-refresh
 * replaces them, and a load-more appends to them. pageNumber is shared by the refresh, load-more
 * and reload paths, so each of them sets it before calling handleNet.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.sbxj.adapter.InspectionHistoryAdapter;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.bean.InspectionHistoryPackageBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.InspectionHistoryContract;
import com.bradedex.housekeeper.sbxj.presenter.InspectionHistoryPresenter;
import com.bradedex.housekeeper.sbxj.viewholder.InspectionHistoryViewHolder;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 巡检历史
 */
public class InspectionHistoryListActivity extends BaseActivity<InspectionHistoryContract.IIView, InspectionHistoryPresenter> implements InspectionHistoryViewHolder.IOnItemClickListener,InspectionHistoryContract.IIView, OnRefreshListener, OnLoadMoreListener, LoadingLayout.OnReloadListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.nb_title_bar)
    NavigationBarView nbTitleBar;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private InspectionHistoryAdapter inspectionHistoryAdapter;

    /**
     * The page index starts at 1. onRefresh resets it to 1, and onLoadMore raises it before the
     * request is sent.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        inspectionHistoryAdapter = new InspectionHistoryAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(inspectionHistoryAdapter);
    }

    @Override
    protected void handleNet() {
        // User info is copied in first, so the two paging keys put afterwards override any entries
        // with the same name.
        Map<String, String> map = new HashMap<>();
        map.putAll(SBXJConfig.getUserInfoMap());
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        // The full-screen loading state is shown only when no pull gesture is active, which means
        // the first load or a reload. Refresh and load-more use the layout's own header and footer
        // indicators.
        if (smartRefreshLayout.getState() == RefreshState.None) {
            showLoading();
            // 4: loading
            loading.setStatus(4);
        }
        presenter.getInspectionHistory(map);
    }

    @Override
    protected InspectionHistoryPresenter createPresenter() {
        return new InspectionHistoryPresenter(this);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_inspection_history;
    }

    @Override
    protected void regEvent() {
        super.regEvent();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        loading.setOnReloadListener(this);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The task id of the tapped row is read from the adapter by position and passed to the
        // detail screen as a string under "task_id".
        bundle.putString("task_id", String.valueOf(inspectionHistoryAdapter.getItemBean(position).getTaskId()));
        openActivity(HistoryInspectionDetailsActivity.class, bundle, null);
    }

    @Override
    public void onInspectionHistory(InspectionHistoryPackageBean bean) {
        // The state is read when the response arrives. Refreshing or None means the list is
        // replaced, and Loading means the new page is appended.
        RefreshState refreshState = smartRefreshLayout.getState();
        if (refreshState == RefreshState.Refreshing || refreshState == RefreshState.None) {
            // An empty first page shows the empty-state text instead of a list.
            if (bean.getList() == null || bean.getList().size() == 0) {
                loading.setEmptyText("还没有相关历史任务");
                // 1: empty
                loading.setStatus(1);
                smartRefreshLayout.finishRefresh();
                return;
            }
            inspectionHistoryAdapter.setData(bean.getList());
            smartRefreshLayout.finishRefresh();
            // Only the initial or reload path has the full-screen loading view showing, so only
            // that path switches it back to content.
            if (refreshState == RefreshState.None) {
                // 0: success
                loading.setStatus(0);
            }
        } else if (refreshState == RefreshState.Loading) {
            // An empty follow-up page ends paging. finishLoadMoreWithNoMoreData blocks further
            // load-more until onRefresh calls setNoMoreData(false).
            if (bean.getList() == null || bean.getList().size() == 0) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            inspectionHistoryAdapter.addData(bean.getList());
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onFail(String failCode, String failMsg) {
        // Any failure replaces the screen with the error message. onReload can then repeat the
        // request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        loading.setErrorText(failMsg);
        // 2: error
        loading.setStatus(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pulling down restarts from page 1 and re-enables load-more, in case an earlier empty
        // page had turned it off.
        pageNumber = 1;
        smartRefreshLayout.setNoMoreData(false);
        handleNet();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, after page 1 has loaded, pulling up requests page 2 with pageSize 10.
        pageNumber = pageNumber + 1;
        handleNet();
    }

    @Override
    public void onReload(View v) {
        // The reload keeps the current pageNumber, so the page that failed is requested again.
        handleNet();
    }
}

/*
 * Base for list screens that load data page by page into a BaseQuickAdapter, with a
 * SmartRefreshLayout for pull-to-refresh and load-more and a LoadingLayout for the status display.
 * Subclasses pass their widgets to initRefreshLayout, initLoadLayout and initListView. They
 * implement getData to fetch the page number held in page and then pass the result to setData.
 * Refresh resets page to 1 and load-more increments it before calling getData, so setData replaces
 * the list on page 1 and appends on later pages. onReload calls getData again only when the
 * network is connected.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import www.bradedex.com.library.utils.NetWorksUtils;

public abstract class BaseListActivity<X extends BaseQuickAdapter,V,T extends BasePresenter<V>> extends BaseActivity<V,T> implements
        OnRefreshListener, LoadingLayout.OnReloadListener, OnLoadMoreListener {
    /**
     * One-based page number shared by the refresh callbacks, getData and setData. It is the only
     * thing setData checks to decide between replacing and appending.
     */
    public int page = 1;
    public LoadingLayout loadingLayout;
    public SmartRefreshLayout refreshLayout;
    public X adapter;

    /**
     * The field is assigned before the null check, so a null layout leaves refreshLayout null and
     * setData then skips the finish calls.
     */
    public void initRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        this.refreshLayout = smartRefreshLayout;
        if (refreshLayout == null) return;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Also sets status 4 on the layout and sends its reload action to onReload.
     */
    public void initLoadLayout(LoadingLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
        if (loadingLayout == null) return;
        loadingLayout.setOnReloadListener(this);
        loadingLayout.setStatus(4);
    }

    /**
     * If either argument is null, adapter stays unset, and every later setData call ends in status
     * 1 without touching any list.
     */
    public void initListView(RecyclerView recycle, X adapter) {
        if (recycle == null || adapter == null) return;
        this.adapter = adapter;
        adapter.bindToRecyclerView(recycle);
        recycle.setAdapter(adapter);
    }

    /**
     * Both the refresh and load-more animations are finished first, whichever one started the
     * fetch. For example, page 2 with three items appends them, and page 2 with an empty list
     * appends nothing; in both cases the final status comes from the adapter's total item count.
     */
    public void setData(List<?> data) {
        if (loadingLayout != null) loadingLayout.setStatus(0);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (adapter == null) {
            if (loadingLayout != null) loadingLayout.setStatus(1);
            return;
        }
        if (page == 1) {
            // An empty first page returns early with status 1 and does not call setNewData, so
            // items already in the adapter stay there.
            if (ListUtils.isEmpty(data)) {
                if (loadingLayout != null) loadingLayout.setStatus(1);
                return;
            } 
            adapter.setNewData(data);
        } else {
            if (!ListUtils.isEmpty(data)) {
                adapter.addData(data);
            }
        }
        if (loadingLayout != null) {
            loadingLayout.setStatus( adapter.getData().size() > 0 ? 0: 1);
        } else {
            MLog.e("----loadingLayout----");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            // Schedules load-more to finish after 1000 ms, so a pending load-more does not overlap
            // the refresh.
            refreshLayout.finishLoadMore(1000);
        }
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(1000);
        // page is incremented before getData runs, because getData reads this field to choose
        // which page to fetch.
        page++;
        getData();
    }

    @Override
    public void onReload(View v) {
        // Offline, nothing is fetched: the layout goes to status 3 and a toast is shown instead.
        if (!NetWorksUtils.isConnected(BaseListActivity.this)) {
            if (loadingLayout != null) {
                loadingLayout.setStatus(3);
            }
            Toast.makeText(BaseListActivity.this, getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
            return;
        }
        // When connected, status 4 is set before fetching, and setData later replaces it.
        loadingLayout.setStatus(4);
        getData();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    public abstract void getData();

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }
}

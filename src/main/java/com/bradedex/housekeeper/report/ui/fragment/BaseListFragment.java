/*
 * The report's paged list fragments: like BaseListActivity, a refresh layout, a loading layout and
 * a BaseQuickAdapter list; getData loads the one-based page, setData replaces (page 1) or appends
 * the rows and sets the loading status (0 shown, 1 empty, 3 offline, 4 loading).
 */
package com.bradedex.housekeeper.report.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import www.bradedex.com.library.utils.NetWorksUtils;

public abstract class BaseListFragment<X extends BaseQuickAdapter, V, T extends BasePresenter<V>> extends BaseFragmentV4<V, T>
        implements OnRefreshListener, OnLoadMoreListener, LoadingLayout.OnReloadListener {
    public int page = 1;
    public LoadingLayout loadingLayout;
    public SmartRefreshLayout refreshLayout;
    public X adapter;

    public void initRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        this.refreshLayout = smartRefreshLayout;
        if (refreshLayout == null) return;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    public void initLoadLayout(LoadingLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
        if (loadingLayout == null) return;
        loadingLayout.setOnReloadListener(this);
        loadingLayout.setStatus(4);
    }

    public void initListView(RecyclerView recycle, X adapter) {
        if (recycle == null || adapter == null) return;
        this.adapter = adapter;
        adapter.bindToRecyclerView(recycle);
        recycle.setAdapter(adapter);
    }

    public void setData(List<?> data) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (adapter == null) {
            if (loadingLayout != null) loadingLayout.setStatus(1);
            return;
        }
        if (page == 1) {
            adapter.setNewData(data);
        } else if (!ListUtils.isEmpty(data)) {
            adapter.addData(data);
        }
        if (loadingLayout != null) {
            loadingLayout.setStatus(adapter.getData().size() > 0 ? 0 : 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    @Override
    public void onReload(View v) {
        if (!NetWorksUtils.isConnected(getContext())) {
            if (loadingLayout != null) loadingLayout.setStatus(3);
            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        if (loadingLayout != null) loadingLayout.setStatus(4);
        getData();
    }

    public abstract void getData();
}

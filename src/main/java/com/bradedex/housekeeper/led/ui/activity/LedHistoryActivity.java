/*
 * Shows the paged LED release history of the user's project, with pull-to-refresh and load-more.
 * getOrderList keeps the current page number, builds the request parameters and hands them to
 * LedHistoryPresenter. The presenter answers through onRefreshNext, onLoadMoreNext or onError,
 * which update the adapter, stop the refresh layout's indicators and set the loading layout's
 * status. The page number is the only state these calls share.
 */
package com.bradedex.housekeeper.led.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.led.adapter.LedHistoryAdapter;
import com.bradedex.housekeeper.led.bean.LedHistoryBean;
import com.bradedex.housekeeper.led.presenter.LedHistoryPresenter;
import com.bradedex.housekeeper.led.view.LedHistoryView;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class LedHistoryActivity extends BaseActivity<LedHistoryView, LedHistoryPresenter> implements LedHistoryView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.refresh)//下拉刷新
            SmartRefreshLayout scrollView;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LedHistoryAdapter adapter;
    /**
     * Page number of the last request, starting at 1; a refresh resets it and each load-more
     * advances it before sending.
     */
    private int page = 1;

    @Override
    public LedHistoryPresenter initPresenter() {
        return new LedHistoryPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("发布历史");
        showBackwardView("", true);
        initAdapter();
        scrollView.setEnableRefresh(true);
        scrollView.setEnableLoadMore(true);
        scrollView.setOnLoadMoreListener(this);
        scrollView.setOnRefreshListener(this);
        // Status 4 is set before the first request; onRefreshNext, onLoadMoreNext or onError
        // replace it when the answer arrives.
        loadLayout.setStatus(4);
        // The first load is a refresh without the presenter's loading indicator, while a reload
        // from the error state below asks for the indicator.
        getOrderList(true, false);

        loadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getOrderList(true, true);
            }
        });
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * The flag order differs from the presenter's, where needLoad comes first. For example, after
     * pages 1 and 2 a load-more sets page to 3 and requests currentPage=3 with pageSize 20.
     */
    public void getOrderList(boolean isFirst, boolean needLoad) {
        if (isFirst) {
            page = 1;
        } else {
            page++;
        }
        SortedMap<String, String> param = new TreeMap<>();
        param.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        param.put("currentPage", page + "");
        param.put("pageSize", "20");
        param.put("userName", CommonlyUtils.getUserInfo(this).getName());
        presenter.getHistoryList(needLoad, isFirst, param);

    }

    private void initAdapter() {
        //设置recyclerview适配adapter
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new LedHistoryAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_led_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity once the base onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getOrderList(false, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getOrderList(true, false);
    }

    @Override
    public void onRefreshNext(List<LedHistoryBean> data) {
        // A refresh replaces the adapter contents rather than appending to them.
        adapter.clear();
        adapter.addAll(data);
        scrollView.finishRefresh();
        // Both the refresh and the load-more indicators are stopped, whichever gesture started the
        // request.
        scrollView.finishLoadMore();
        // Status 1 when the adapter ends up empty and 0 otherwise, so an empty first page shows
        // status 1.
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
    }

    @Override
    public void onLoadMoreNext(List<LedHistoryBean> data) {
        // Appends the new page; an empty page leaves the earlier rows in place, so status stays 0
        // once any rows exist.
        adapter.addAll(data);
        scrollView.finishRefresh();
        scrollView.finishLoadMore();
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
    }

    @Override
    public void onError() {
        // The adapter keeps whatever rows it already held; a failed load-more steps the page
        // number back so the same page is requested again.
        if (page > 1) {
            page--;
        }
        scrollView.finishRefresh();
        scrollView.finishLoadMore();
        loadLayout.setStatus(3);
    }
}

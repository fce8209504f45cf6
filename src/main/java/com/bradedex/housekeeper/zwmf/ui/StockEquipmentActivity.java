/*
 * Shows a paged list of stock equipment, optionally filtered by the configId and storehouseId
 * passed in the starting Intent, with pull-to-refresh and pull-to-load-more. Every request goes
 * through getList, which tracks the page in pageNumber, fills the shared map with paging and
 * filter values and hands it to the presenter. The presenter answers through onRefreshNext,
 * onLoadMoreNext or onError. Every onResume reloads from page 1, so the list is current again
 * after the user returns from the detail screen opened by tapping a row.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.zwmf.adapter.StockEquipmentListAdapter;
import com.bradedex.housekeeper.zwmf.bean.DepotEquipmentListBean;
import com.bradedex.housekeeper.zwmf.contract.StockEquipmentContract;
import com.bradedex.housekeeper.zwmf.presenter.StockEquipmentPresenter;
import com.bradedex.housekeeper.zwmf.ui.depot.DepotEquipmentDetailActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 库存设备
 */

public class StockEquipmentActivity extends BaseActivity<StockEquipmentContract.DataView, StockEquipmentPresenter> implements StockEquipmentContract.DataView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Holds every page loaded since the last refresh: onRefreshNext replaces its items and
     * onLoadMoreNext appends to them.
     */
    StockEquipmentListAdapter adapter;
    /**
     * Number of the last page requested; it is set back to 1 by each refresh.
     */
    private int pageNumber = 1;
    /**
     * One map is reused for every request, so a key added once stays for later requests; configId
     * and storehouseId are added only when non-empty.
     */
    private Map<String, String> map;
    private String configId;
    private String storehouseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reloads page 1 without the loading view each time the screen comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        getList(true, false);
    }

    @Override
    public StockEquipmentPresenter initPresenter() {
        return new StockEquipmentPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_stock_equipment;
    }

    @Override
    protected void initView() {
        setTitle("设备");
        showBackwardViewIco(R.drawable.back_image);

        configId = getIntent().getStringExtra("configId");
        storehouseId = getIntent().getStringExtra("storehouseId");
        map = new HashMap<>();
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getList(true, true);
            }
        });
        adapter = new StockEquipmentListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // The detail screen receives the tapped row's ids and type; status is sent as a String by
        // appending "".
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                startActivity(new Intent(StockEquipmentActivity.this, DepotEquipmentDetailActivity.class)
                        .putExtra("id", adapter.getItem(position).getId())
                        .putExtra("approveId", adapter.getItem(position).getApproveId())
                        .putExtra("detailId", adapter.getItem(position).getDetailId())
                        .putExtra("equipmentDetailId", adapter.getItem(position).getEquipmentDetailId())
                        .putExtra("type", adapter.getItem(position).getType())
                        .putExtra("status", adapter.getItem(position).getStatus() + ""));
            }
        });

        refresh.setEnableRefresh(true);//是否启用下拉刷新功能
        refresh.setEnableLoadMore(true);//是否启用上拉加载功能
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);

    }

    /**
     * A refresh resets to page 1 and sets status 4 on the loading layout; otherwise the page
     * number goes up before the request, so a load-more after page 2 asks for page 3. pageSize is
     * always 10, and isShowLoading is only forwarded to the presenter.
     */
    public void getList(boolean isRefresh, boolean isShowLoading) {
        if (isRefresh) {
            pageNumber = 1;
            loadLayout.setStatus(4);
        } else {
            pageNumber++;
        }
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "10");
        if (!TextUtils.isEmpty(configId)) {
            map.put("configId", configId);
        }
        // userId is written on every call, so it reflects the current MyApplication value.
        map.put("userId", MyApplication.getUserId_2());
        if (!TextUtils.isEmpty(storehouseId)) {
            map.put("storehouseId", storehouseId);
        }
        presenter.getList(isShowLoading, isRefresh, map);
    }

    @Override
    protected void onBackward(View b) {
        super.onBackward(b);
        finish();
    }

    /**
     * Both pull gestures pass false for isShowLoading; only the reload listener asks for the
     * loading view.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList(false, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getList(true, false);
    }

    /**
     * Both finishRefresh and finishLoadMore are called, so whichever animation is running is
     * stopped. An empty result sets status 1, anything else sets status 0.
     */
    @Override
    public void onRefreshNext(DepotEquipmentListBean depotEquipmentListBean) {
        adapter.clear();
        adapter.addAll(depotEquipmentListBean.getData().getList());
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
    }

    /**
     * Emptiness is checked across everything loaded so far, so an empty later page keeps status 0
     * when earlier pages had items.
     */
    @Override
    public void onLoadMoreNext(DepotEquipmentListBean depotEquipmentListBean) {

        adapter.addAll(depotEquipmentListBean.getData().getList());
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
    }

    /**
     * From this state the reload listener calls getList(true, true), starting again at page 1.
     */
    @Override
    public void onError(String msg, String path) {
        loadLayout.setStatus(3);
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }
}

/*
 * Shows a paged list of inspection tasks that can be claimed, and lets the user claim one.
 * handleNet builds a request from the user info plus pageNumber and pageSize and asks the
 * presenter for a page. onGrabOrderData then uses the refresh layout's current state to decide
 * whether that page replaces the list (first load or pull-to-refresh) or is appended to it
 * (load-more). Tapping an item opens its detail screen, while the grab button opens a confirmation
 * dialog whose confirm callback sends the claim. The presenter answers through onGrabAnOrder or
 * onGrabAnOrderFail, which reuse that dialog and the stored taskId.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.sbxj.adapter.PushOrderHallAdapter;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.bean.GrabOrderItemBean;
import com.bradedex.housekeeper.sbxj.bean.GrabOrderResultBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.GrabOrderContract;
import com.bradedex.housekeeper.sbxj.http.OfflineTaskHelper;
import com.bradedex.housekeeper.sbxj.presenter.GrabOrderPresenter;
import com.bradedex.housekeeper.sbxj.viewholder.PushOrderHallViewHolder;
import com.bradedex.housekeeper.sbxj.weight.GrabOrderDialog;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 抢单任务大厅
 */
public class RushOrderHallListActivity extends BaseActivity<GrabOrderContract.IIView, GrabOrderPresenter> implements PushOrderHallViewHolder.IOnItemClickListener, GrabOrderContract.IIView, OnRefreshListener, OnLoadMoreListener, LoadingLayout.OnReloadListener {

    @BindView(R.id.nb_title_bar)
    NavigationBarView nbTitleBar;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    private PushOrderHallAdapter pushOrderHallAdapter;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Page size sent with every list request; nothing in this class changes it.
     */
    private int pageSize = 10;
    /**
     * One-based page index shared by the paging callbacks: onRefresh resets it to 1, onLoadMore
     * increments it, and handleNet sends it.
     */
    private int pageNumber = 1;
    /**
     * Kept so the success and failure callbacks can update the same dialog in which the user
     * confirmed.
     */
    private GrabOrderDialog grabOrderDialog;
    /**
     * Id of the most recent grab attempt, read by onGrabAnOrder to download offline data for that
     * task.
     */
    private String taskId;
    /**
     * String.format template whose %s is filled with the chosen task's name before the dialog is
     * shown.
     */
    private String grabOderContent = "你确认要抢巡检任务\n%s";

    @Override
    protected int getlayoutId() {
        return R.layout.activity_rush_order_hall;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected GrabOrderPresenter createPresenter() {
        return new GrabOrderPresenter(this);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        pushOrderHallAdapter = new PushOrderHallAdapter(this,this);
        recyclerView.setAdapter(pushOrderHallAdapter);
    }
    @Override
    protected void handleNet() {
        // A fresh map is built on each call, so the paging keys added below go only into this
        // request.
        Map<String, String> map = new HashMap<>();
        map.putAll(SBXJConfig.getUserInfoMap());
        map.put("pageNumber",String.valueOf(pageNumber));
        map.put("pageSize",String.valueOf(pageSize));

        // The full-screen loading state is shown only when no pull gesture is in progress, which
        // covers the first load and reloads. During refresh or load-more, the refresh layout's own
        // header or footer shows the progress instead.
        if (smartRefreshLayout.getState() == RefreshState.None){
            showLoading();
            loading.setStatus(4);
        }
        presenter.getGrabOrderList(map);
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
        // The detail screen receives the task id as a string under the key "task_id".
        bundle.putString("task_id",String.valueOf(pushOrderHallAdapter.getItemBean(position).getTaskId()));
        openActivity(GrabOrderActivity.class,bundle,null);
    }

    @Override
    public void onGrabAnOrder(int position) {
        // itemBean is captured by the dialog listener, so the claim request uses this item's id
        // even if the list is reloaded while the dialog is open.
        GrabOrderItemBean itemBean = pushOrderHallAdapter.getItemBean(position);
        taskId = String.valueOf(itemBean.getTaskId());
        grabOrderDialog = new GrabOrderDialog(this, new GrabOrderDialog.IOnGrabAnOrderClickListener() {
            @Override
            public void onGrabAnOrderClick() {
                UIUtils.showLoadingProgressDialog(RushOrderHallListActivity.this,"抢单中...");
                Map<String, String> map = new HashMap<>();
                map.putAll(SBXJConfig.getUserInfoMap());
                map.put("taskId",String.valueOf(itemBean.getTaskId()));
                presenter.getGrabAnOrder(map);

            }

            @Override
            public void onBackTaskCenter() {
                // 去任务中心
                openActivity(TaskCenterListActivity.class,null,null);
                // Finishing removes the hall from the back stack, so Back from the task center
                // does not return here.
                finish();
            }
        });
        grabOrderDialog.setTipContent(String.format(grabOderContent,itemBean.getTaskName()));
        // With outside touches and Back both disabled, the dialog can only be left through its own
        // buttons.
        grabOrderDialog.setCanceledOnTouchOutside(false);
        grabOrderDialog.setCancelable(false);
        grabOrderDialog.show();
    }

    /**
     * 抢单大厅列表数据
     */
    @Override
    public void onGrabOrderData(GrabOrderResultBean bean) {
        // The branch depends on the refresh state when the data arrives. For example, on first
        // open the state is None, so a page of 10 items switches the layout status and calls
        // setData. After a pull-to-refresh the state is Refreshing, so setData replaces the list.
        // During load-more the state is Loading, so the items are appended, or an empty page ends
        // paging.
        RefreshState state = smartRefreshLayout.getState();
        if (state == RefreshState.Refreshing || state == RefreshState.None){
            if (bean.getList() == null || bean.getList().size() == 0){
                loading.setEmptyText("还没有抢单数据");
                loading.setStatus(1);
                smartRefreshLayout.finishRefresh();
            }else {
                // While Refreshing, the content is already visible, so the layout status is
                // changed only on the first load.
                if (state == RefreshState.None){
                    loading.setStatus(0);
                }
                pushOrderHallAdapter.setData(bean.getList());
                smartRefreshLayout.finishRefresh();
            }
        }else if (state == RefreshState.Loading){
            if (bean.getList() == null || bean.getList().size() == 0){
                smartRefreshLayout.finishLoadMore();
                // Marks that there is no more data, so the footer stops triggering onLoadMore
                // until onRefresh clears the flag.
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                // The adapter appends the page here, whereas setData above replaces the whole
                // list.
                pushOrderHallAdapter.addData(bean.getList());
                smartRefreshLayout.finishLoadMore();
            }
        }

    }

    /**
     * 抢单成功了
     */
    @Override
    public void onGrabAnOrder() {
        UIUtils.cancelProgressDialog();
        // Offline data is fetched for the taskId stored when the dialog was opened.
        grabOrderDialog.showGrabAnOrderSuccess();
        // 下载离线数据
        new OfflineTaskHelper(this).getOffLineData(taskId);
    }

    /**
     * 抢单失败了
     */
    @Override
    public void onGrabAnOrderFail() {
        UIUtils.cancelProgressDialog();
        grabOrderDialog.showGrabAnOrderFail("抢单失败");
    }

    @Override
    public void onFail(String errorCode, String message) {
        // A failed refresh or load-more only ends its indicator and keeps the current list; a
        // failed load-more steps pageNumber back, so the next one asks for the same page.
        // Otherwise the server message is shown in the error state; the layout's reload action
        // comes back through onReload.
        RefreshState state = smartRefreshLayout.getState();
        if (state == RefreshState.Refreshing){
            smartRefreshLayout.finishRefresh(false);
            return;
        }
        if (state == RefreshState.Loading){
            pageNumber--;
            smartRefreshLayout.finishLoadMore(false);
            return;
        }
        loading.setErrorText(message);
        loading.setStatus(2);
    }

    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        loading.setStatus(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears any earlier no-more-data mark so that load-more works again after the list
        // restarts at page 1.
        smartRefreshLayout.setNoMoreData(false);
        pageNumber = 1;
        handleNet();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is incremented before the request. For example, after page 1 has loaded,
        // the next request asks for page 2.
        ++pageNumber;
        handleNet();
    }

    @Override
    public void onReload(View v) {
        // Reload repeats the request with the current pageNumber instead of resetting it.
        handleNet();

    }


}

/*
 * Shows a paged list of urge-fee handling records for the logged-in user and project organization,
 * fetched through UrgeHistoryPresenter. initView builds the RecyclerView adapter, registers the
 * listeners and asks for the first page. handleData sends the current pageNumber, and the
 * presenter answers through onHandleList or onHandleFail. Those callbacks read the
 * SmartRefreshLayout state to decide whether rows are appended or replaced, and which indicator to
 * close. pageNumber is shared state: onRefresh resets it to 1, and onLoadMore increments it before
 * each request.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.bean.CBHistoryBean;
import com.bradedex.housekeeper.housemanger.bean.TaskDataBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeDetailBean;
import com.bradedex.housekeeper.manager.constract.UrgeHistoryConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.UrgeHistoryPresenter;
import com.bradedex.housekeeper.manager.utils.TextSplitUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * @Description: 经办催费任务界面
 */
public class UrgeNewHistoryListActivity extends BaseActivity<UrgeHistoryConstract.View, UrgeHistoryPresenter> implements
        UrgeHistoryConstract.View, BaseQuickAdapter.OnItemChildClickListener,
        OnLoadMoreListener, OnRefreshListener, LoadingLayout.OnReloadListener {

    @BindView(R.id.recycler_view)
    RecyclerView  recyclerView;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Number of records asked for per page; it is sent as the pageSize parameter on every request.
     */
    private int pageSize = 10;
    /**
     * One-based page to request next. onLoadMore increments it, onRefresh resets it to 1, and
     * onHandleList compares it with pageMaxNumber.
     */
    private int pageNumber = 1;
    /**
     * Total page count from the latest non-empty response; it stays 0 until one arrives.
     */
    private int pageMaxNumber;

    private BaseQuickAdapter<CBHistoryBean, BaseViewHolder> baseQuickAdapter;
    private    String moneyFormat         = "¥%d";
    private    String handlePersonFormat  = "%s %s";
    private    String locationFormat      = "%s %s";
    private String save2Data =  "%.2f";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_urge_new_history;
    }

    @Override
    public UrgeHistoryPresenter initPresenter() {
        return new UrgeHistoryPresenter(this);
    }

    /**
     * Order matters: initData must create baseQuickAdapter before initListener attaches the
     * child-click listener to it. Both must run before handleData, so the first response has an
     * adapter to fill.
     */
    @Override
    protected void initView() {
        setTitle("经办催费任务");
        showBackwardViewIco(R.drawable.back_image);
        initData();
        initListener();
        handleData();
    }

    private void initListener() {
        baseQuickAdapter.setOnItemChildClickListener(this);
        smart.setOnRefreshListener(this);
        smart.setOnLoadMoreListener(this);
        loading.setOnReloadListener(this);
    }

    /**
     * Builds the request from the paging fields plus the logged-in user's user id and left
     * organization id, then asks the presenter for that page.
     */
    private void handleData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("handlerUserId", CommonlyUtils.getUserInfo(this).getUserId());
        params.put("projectOrganizationId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        // Only requests not started by a pull gesture, such as the initial load or a reload, set
        // the LoadingLayout status. A refresh or load-more keeps the SmartRefreshLayout's own
        // indicator instead.
        if (smart.getState() == RefreshState.None) {
            loading.setStatus(4);
        }
        presenter.getHandleList(HttpUtils.generateRequestBody(params));
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Each row shows the house name, "region project" location, arrears amount and days, urge
        // outcome and service status. Any exception while binding a row is printed and leaves that
        // row partly filled.
        baseQuickAdapter = new BaseQuickAdapter<CBHistoryBean, BaseViewHolder>(R.layout.item_handling_history) {
            @Override
            protected void convert(BaseViewHolder helper, CBHistoryBean item) {
                try {
                    TextView taskCBName = helper.getView(R.id.tv_cb_name);
                    TextView taskLocation = helper.getView(R.id.tv_location);
                    TextView taskMoney = helper.getView(R.id.tv_money);
                    TextView taskMoneyDay = helper.getView(R.id.tv_money_day);
                    TextView taskStatus = helper.getView(R.id.tv_status);
                    TextView taskVerifyStatus = helper.getView(R.id.tv_verification);
                    RelativeLayout rlTimeOut = helper.getView(R.id.rl_time_out);
                    TextView tv_timeout_content = helper.getView(R.id.tv_timeout_content);
                    helper.addOnClickListener(R.id.tv_detail);

                    taskCBName.setText(item.getHousesName());
                    taskLocation.setText(String.format(locationFormat, item.getRegionalOrganizationName(), item.getProjectOrganizationName()));

                    // The amount is shown as "¥" followed by the value's string form; for example,
                    // an amount of 12.5 shows "¥12.5".
                    taskMoney.setText(TextUtils.isEmpty(String.valueOf(item.getArrearsAmount())) ? "¥0.00" : String.valueOf("¥" + (item.getArrearsAmount())));
                    taskMoneyDay.setText(TextSplitUtil.splitTextColor("欠费时长：" + item.getArrearsTime() + "天"));
                    taskVerifyStatus.setText(item.getTaskStateText());
                    // The time-out block appears only when timeState is non-empty.
                    if (!TextUtils.isEmpty(item.getTimeState())) {
                        rlTimeOut.setVisibility(View.VISIBLE);
                        tv_timeout_content.setText(TextSplitUtil.splitTextColor(item.getTimeState()));
                    } else {
                        rlTimeOut.setVisibility(View.GONE);
                    }

                    // Visibility is reset first because holders are recycled. A row that hid these
                    // views for one item must show them again for the next.
                    taskStatus.setVisibility(View.VISIBLE);
                    taskVerifyStatus.setVisibility(View.VISIBLE);
                    tv_timeout_content.setVisibility(View.VISIBLE);
                    // red for a failed urge, green for a successful one
                    taskVerifyStatus.setTextColor(item.getPayState() == 0 ? 0xFFD71438 : 0xFF7FA552);
                    taskVerifyStatus.setText(item.getPayState() == 0 ? "催费失败" : "催费成功");
                    // serveComplete and isOverTime are each expected to be 0 or 1. For example, 0
                    // and 1 give "超时未完成". Any other value hides both status labels and the
                    // time-out text.
                    if (item.getServeComplete() == 1 && item.getIsOverTime() == 1) {
                        taskStatus.setText("超时完成");
                    }else if (item.getServeComplete() == 1 && item.getIsOverTime() == 0){
                        // Completed without overtime hides the time-out text, as does the
                        // not-completed, not-overdue case below.
                        taskStatus.setText("服务完成");
                        tv_timeout_content.setVisibility(View.GONE);

                    }else if (item.getServeComplete() == 0 && item.getIsOverTime() == 1){
                        taskStatus.setText("超时未完成");
                    }else if (item.getServeComplete() == 0 && item.getIsOverTime() == 0){
                        taskStatus.setText("服务未完成");
                        tv_timeout_content.setVisibility(View.GONE);
                    } else {
                        taskStatus.setVisibility(View.GONE);
                        taskVerifyStatus.setVisibility(View.GONE);
                        tv_timeout_content.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);

    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }


    @Override
    public void onHandleList(HttpResultPageBean<CBHistoryBean> result) {
        List<CBHistoryBean> handleList = result.getPageBean().getList();
        // An empty first page switches to the empty view, closes the refresh indicator and
        // returns before pageMaxNumber is touched.
        if (pageNumber == 1 && (handleList == null || handleList.size() == 0)) {
            loading.setEmptyText("暂无相关经办催费任务");
            loading.setStatus(1);
            smart.finishRefresh(true);
            return;
        }
        pageMaxNumber = result.getPageBean().getPages();
        // The Loading state means this page answers onLoadMore, so its rows are appended.
        // Otherwise (first load, reload or refresh) the list is replaced.
        if (smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore(true);
            baseQuickAdapter.addData(handleList);
        } else {
            baseQuickAdapter.setNewData(handleList);
            if (smart.getState() == RefreshState.None) {
                loading.setStatus(0);
            }
            smart.finishRefresh(true);
        }
        // On the last page, for example pageNumber 3 of 3, load-more is disabled until onRefresh
        // calls setNoMoreData(false).
        if (pageNumber >= pageMaxNumber) {
            smart.finishLoadMore();
            smart.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onTaskDetail(UrgeDisposeDetailBean urgeBean) {

    }


    /**
     * Sets LoadingLayout status 2 and closes whichever pull indicator is active, marking it as
     * failed.
     */
    @Override
    public void onHandleFail(String msg) {
        loading.setStatus(2);
        if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh(false);
        } else if (smart.getState() == RefreshState.Loading) {
            pageNumber--;
            smart.finishLoadMore(false);
        }
    }


    /**
     * Wraps the tapped row's record in a TaskDataBean and passes it under the "TaskBean" extra.
     * position indexes the adapter's current data list.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TaskDataBean taskBean = new TaskDataBean(baseQuickAdapter.getItem(position));
        Intent intent = new Intent(this, UrgeNewHistoryDetailActivity.class);
        intent.putExtra("TaskBean", taskBean);
        startActivity(intent);
    }


    /**
     * Increments pageNumber before requesting, so onHandleList sees the Loading state and appends
     * the new rows.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        handleData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        smart.setNoMoreData(false);
        handleData();
    }

    @Override
    public void onReload(View v) {
        handleData();
    }




}

/*
 * Shows a paged list of supervision tasks for the user's project and opens a detail screen when a
 * task is tapped. initView builds the adapter and wires the refresh, load-more, reload and click
 * listeners, then calls handleData for the first page. handleData posts pageSize, pageNumber and
 * projectId to the presenter, which answers through onSupervisionTask, onEmptyData or onFail. The
 * shared pageNumber field and the SmartRefreshLayout state decide two things together: whether a
 * result replaces the list or is appended, and which loading status or finish call follows.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.bean.SupervisionTaskBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manager.bean.ExecutedBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.constract.SupervisionTaskContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.SupervisionPresenter;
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
 * The activity is its own view contract, its own refresh, load-more and reload listener, and its
 * own adapter click listener, so every callback reads and writes the fields below.
 */
public class SupervisionListActivity extends BaseActivity<SupervisionTaskContract.IView, SupervisionPresenter> implements SupervisionTaskContract.IView, OnRefreshListener, OnLoadMoreListener, LoadingLayout.OnReloadListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Rows asked for per page, sent as a string in every request.
     */
    private int pageSize = 10;
    /**
     * The 1-based page the pending request asks for: onRefresh sets it back to 1 and onLoadMore
     * raises it before requesting.
     */
    private int pageNumber = 1;
    /**
     * Page count from the last successful response; once pageNumber reaches it, load-more is
     * closed.
     */
    private int pageMaxNumber;
    /**
     * The amount's string form is placed after the yen sign by String.format.
     */
    private String moneyFormat = "¥%s";
    /**
     * Joins two values with one space, e.g. name "A" and role "B" give "A B".
     */
    private String handlePersonFormat = "%s %s";
    private String locationFormat = "%s %s";
    private String save2Data = "%.2f";
    /**
     * onSupervisionTask replaces or appends the rows held here, and both click handlers read a row
     * back from it by adapter position.
     */
    private BaseQuickAdapter<SupervisionTaskBean, BaseViewHolder> baseQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public SupervisionPresenter initPresenter() {
        return new SupervisionPresenter(this);
    }

    /**
     * initData must create the adapter before initListener registers click listeners on it, and
     * handleData runs last so the first response arrives with every listener in place.
     */
    @Override
    protected void initView() {
        setTitle("督办任务");
        showBackwardViewIco(R.drawable.back_image);
        // This forward button opens the history list through onForward.
        showForwardView("历史", true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        initData();
        initListener();
        handleData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_supervision_list;
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Binds one task per row; the children registered with addOnClickListener are reported to
        // onItemChildClick, and taps on the rest of the row go to onItemClick.
        baseQuickAdapter = new BaseQuickAdapter<SupervisionTaskBean, BaseViewHolder>(R.layout.item_db_task) {
            @Override
            protected void convert(BaseViewHolder helper, SupervisionTaskBean item) {
                helper.addOnClickListener(R.id.tv_db);
                helper.addOnClickListener(R.id.detail);
                // Any exception while binding is printed and caught, so that row stays partly
                // filled and the list keeps rendering.
                try {
                    TextView dbTaskName = helper.getView(R.id.tv_db_task_name);
                    TextView dbStatus = helper.getView(R.id.tv_status);
                    TextView location = helper.getView(R.id.tv_location);
                    TextView noMoney = helper.getView(R.id.tv_no_money);
                    TextView processorPeople = helper.getView(R.id.tv_processor_people);
                    TextView timeOutTime = helper.getView(R.id.tv_timeout_time);
                    // Task type 1 shows the first label; any other value shows the second.
                    dbStatus.setText(item.getTaskType() == 1 ? "催费" : "诉讼");
                    dbTaskName.setText(item.getHousesName());
                    String locationFormat1 = String.format(locationFormat, item.getRegionalOrganizationName(), item.getProjectOrganizationName());
                    location.setText(locationFormat1);
                    String anInt9 = String.format(moneyFormat, item.getArrearsAmount());
                    noMoney.setText(anInt9);
                    String processFormat = String.format(handlePersonFormat, item.getHandlerUserName(), item.getHandlerRoleName());
                    processorPeople.setText(processFormat);
                    // The timeout view is shown only when getIsOverTime() is 1. It is hidden on
                    // every other bind because a recycled holder keeps the visibility set for an
                    // earlier row.
                    if(item.getIsOverTime() == 1){
                        timeOutTime.setVisibility(View.VISIBLE);
                        timeOutTime.setText(TextSplitUtil.splitTextColor(item.getProcessLeftTime()));
                    }else{
                        timeOutTime.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }

    /**
     * Every request carries the current pageSize and pageNumber, plus the projectId read from the
     * stored user info through getLeftOrgId.
     */
    private void handleData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        // The loading layout is switched to status 4 only when no pull-to-refresh or load-more is
        // running, which means the first load or a reload. Gesture-driven requests leave the
        // layout's status unchanged.
        if (smart.getState() == RefreshState.None) {
            loading.setStatus(4);
        }
        presenter.getSupervisionTaskList(HttpUtils.generateRequestBody(params));
    }

    private void initListener() {
        smart.setOnRefreshListener(this);
        smart.setOnLoadMoreListener(this);
        loading.setOnReloadListener(this);
        baseQuickAdapter.setOnItemChildClickListener(this);
        baseQuickAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        // Opens the history list with no extras; this screen stays on the back stack.
        Intent intent = new Intent(this, SupervisionHistoryListActivity.class);
        startActivity(intent);
    }

    /**
     * Returns to page 1 and turns load-more back on, since finishLoadMoreWithNoMoreData turns it
     * off once the last page has arrived.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        smart.setNoMoreData(false);
        handleData();
    }

    /**
     * The increment happens before the request, e.g. after page 2 has loaded, a load-more asks for
     * page 3.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        handleData();
    }

    /**
     * Retries the request with the unchanged pageNumber.
     */
    @Override
    public void onReload(View v) {
        handleData();
    }

    /**
     * The refresh state shows which request this answers. Loading means a load-more, so the page
     * is appended; a refresh or a first load replaces the whole list.
     */
    @Override
    public void onSupervisionTask(HttpResultPageBean<SupervisionTaskBean> data) {
        List<SupervisionTaskBean> list = data.getPageBean().getList();
        pageMaxNumber = data.getPageBean().getPages();

        if (smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore(true);
            baseQuickAdapter.addData(list);
        } else {
            baseQuickAdapter.setNewData(list);
            // Only the first load or a reload set the loading status in handleData, so only that
            // path sets it to 0 here.
            if (smart.getState() == RefreshState.None) {
                loading.setStatus(0);
            }
            smart.finishRefresh(true);
        }

        // Example: with pages = 3, after the load-more for page 3 the test 3 >= 3 holds, so the
        // footer is finished and load-more stays off until onRefresh. With pages of 0 or 1,
        // load-more closes on the first page.
        if (pageNumber >= pageMaxNumber) {
            smart.finishLoadMore();
            smart.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onEmptyData() {
        // Ends whichever gesture is running as unsuccessful.
        if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh(false);
        } else if (smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore(false);
        }

        // The empty text and status 1 are applied only when page 1 comes back empty; an empty
        // later page leaves the rows already loaded in place.
        if (pageNumber == 1) {
            loading.setEmptyText("暂无相关经办催费任务");
            loading.setStatus(1);
        }
    }

    @Override
    public void onFail(String message) {
        // Status 2 is set for every failure except a failed load-more, which keeps the loaded rows
        // shown and steps pageNumber back; the running gesture is ended as unsuccessful.
        if (smart.getState() != RefreshState.Loading) {
            loading.setStatus(2);
        }
        if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh(false);
        } else if (smart.getState() == RefreshState.Loading) {
            pageNumber--;
            smart.finishLoadMore(false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tv_db child acts; clicks on other registered children, such as detail, pass
        // through with no action.
        if (view.getId() == R.id.tv_db) {
            SupervisionTaskBean supervisionTaskBean = baseQuickAdapter.getData().get(position);
            ExecutedBean taskDataBean = new ExecutedBean(supervisionTaskBean);
            Intent intent = new Intent(SupervisionListActivity.this, SupervisionDetailActivity.class);
            // The row is copied into the ExecutedBean that SupervisionDetailActivity reads and sent
            // under the key SupervisionTaskBean, with page_type 0 for this entry point.
            intent.putExtra("SupervisionTaskBean", taskDataBean);
            intent.putExtra("page_type", 0);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap elsewhere on the row opens the same detail screen with the same extra, but
        // page_type is 1, so the detail screen can tell the two entry points apart.
        SupervisionTaskBean supervisionTaskBean = baseQuickAdapter.getData().get(position);
        ExecutedBean taskDataBean = new ExecutedBean(supervisionTaskBean);
        Intent intent = new Intent(SupervisionListActivity.this, SupervisionDetailActivity.class);
        intent.putExtra("SupervisionTaskBean", taskDataBean);
        intent.putExtra("page_type", 1);
        startActivity(intent);
    }
}

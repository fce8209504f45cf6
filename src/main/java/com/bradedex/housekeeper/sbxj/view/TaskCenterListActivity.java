/*
 * Shows a paged list of inspection tasks with pull-to-refresh and load-more, plus a banner with
 * the pending and started task counts. Every fetch goes through handleNet, which asks the
 * presenter for the reminder counts and for the page named by pageNumber. Results come back
 * through onTaskReminder and onTaskCenterData. There, the SmartRefreshLayout state at arrival
 * decides what happens: None or Refreshing replaces the adapter data, and Loading appends to it.
 * Pull-to-refresh, reload, a new intent and a "refresh" broadcast all re-enter handleNet, and the
 * receiver registered in initData must be unregistered in onDestroy.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.sbxj.adapter.TaskCenterAdapter;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDataBean;
import com.bradedex.housekeeper.sbxj.bean.TaskReminderBean;
import com.bradedex.housekeeper.sbxj.broadcast.TaskListRefreshBroadcast;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.TaskCenterContract;
import com.bradedex.housekeeper.sbxj.presenter.TaskCenterPresenter;
import com.bradedex.housekeeper.sbxj.viewholder.TaskCenterViewHolder;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own MVP view, row-click listener, refresh and load-more listener and reload
 * listener, so all callbacks land on this one instance.
 */
public class TaskCenterListActivity extends BaseActivity<TaskCenterContract.IIView, TaskCenterPresenter> implements TaskCenterViewHolder.IOnItemClickListener, TaskCenterContract.IIView, OnRefreshListener, OnLoadMoreListener, LoadingLayout.OnReloadListener {

    @BindView(R.id.nb_title_bar)
    NavigationBarView navigationBarView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.fl_topTip_view)
    FrameLayout fl_topTip_view;
    @BindView(R.id.tv_topTip_view)
    TextView tv_topTip_view;
    /**
     * Filled by onTaskReminder with the total count as the first %d and the started count as the
     * second.
     */
    private String headTip = "你共有%d项巡检任务待处理，%d项任务已开始";
    private TaskCenterAdapter taskCenterAdapter;
    /**
     * pageNumber is 1-based; onRefresh and onNewIntent reset it to 1, and onLoadMore increments it
     * before fetching, so each request always asks for pageSize rows of that page.
     */
    private int pageSize = 10;
    private int pageNumber = 1;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private TaskListRefreshBroadcast broadcast;
    /**
     * 是否从广播进入
     */
    private boolean is_broadcast;


    @Override
    protected void initView() {
        // Read once at setup; onBackPressed uses it to open SbxjMainActivity when this screen was
        // started with IS_BROADCAST true.
        is_broadcast = getIntent().getBooleanExtra("IS_BROADCAST", false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The activity is passed in as the click listener, so row taps arrive at onItemClick.
        taskCenterAdapter = new TaskCenterAdapter(this, this);
        recyclerView.setAdapter(taskCenterAdapter);
    }

    @Override
    protected void initData() {
        // The callback resets pageNumber to 1 and reruns handleNet, so the list is reloaded from
        // the first page.
        broadcast = new TaskListRefreshBroadcast(() -> {
            pageNumber = 1;
            handleNet();
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh");
        // Listens for the "refresh" action that TaskDetailsActivity sends after a task is started
        // or its detail changes.
        TaskCenterListActivity.this.registerReceiver(broadcast, intentFilter);

    }

    @Override
    protected void handleNet() {
        RefreshState state = smartRefreshLayout.getState();
        // Only fetches not driven by the refresh layout (first load, reload, broadcast, new
        // intent) show the full loading view; pull and load-more use the layout's own indicators.
        if (state == RefreshState.None) {
            showLoading();
            loading.setStatus(4);
        }
        // The reminder request carries only the user info, while the list request adds the paging
        // keys, so they use separate maps.
        Map<String, String> taskReminderMap = new HashMap<>();
        taskReminderMap.putAll(SBXJConfig.getUserInfoMap());
        presenter.getTaskReminder(taskReminderMap);

        Map<String, String> map = new HashMap<>();
        map.putAll(SBXJConfig.getUserInfoMap());
        // For example, after the first page and three load-mores this sends pageNumber "4" with
        // pageSize "10".
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        presenter.getTaskCenterList(map);
    }

    @Override
    protected TaskCenterPresenter createPresenter() {
        return new TaskCenterPresenter(this);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_task_center;
    }


    @Override
    protected void regEvent() {
        super.regEvent();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        loading.setOnReloadListener(this);
        navigationBarView.setListener(view -> {
            startActivity(new Intent(this, RushOrderHallListActivity.class));
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With the layout idle, the response is handled as a fresh first page and replaces the
        // list.
        pageNumber = 1;
        handleNet();
    }

    /**
     * 条目点击
     */
    @Override
    public void onItemClick(int position) {
        // Maps the row position to its bean and passes its taskId under "task_id", the key
        // TaskDetailsActivity reads.
        com.bradedex.housekeeper.sbxj.bean.TaskCenterBean dataPosition = taskCenterAdapter.getDataPosition(position);
        String taskId = dataPosition.getTaskId();
        Bundle bundle = new Bundle();
        bundle.putString("task_id", String.valueOf(taskId));
        openActivity(TaskDetailsActivity.class, bundle, null);
    }

    /**
     * 任务中心列表数据
     */
    @Override
    public void onTaskCenterData(TaskCenterDataBean taskCenterDataBean) {
        // The state is read when the response arrives, so the same bean is either a replacement
        // page (None or Refreshing) or an appended page (Loading).
        RefreshState state = smartRefreshLayout.getState();
        if (state == RefreshState.Refreshing || state == RefreshState.None) {
            // An empty replacement page shows the empty text with status 1 and returns before the
            // adapter is touched.
            if (taskCenterDataBean.getList() == null || taskCenterDataBean.getList().size() == 0) {
                loading.setErrorText("还没有任务数据");
                loading.setStatus(1);
                smartRefreshLayout.finishRefresh();
                return;
            }
            // Only the non-pull path switched the loading view away, so only it is switched back
            // with status 0.
            if (state == RefreshState.None) {
                loading.setStatus(0);
            }
            taskCenterAdapter.setData(taskCenterDataBean.getList());
            smartRefreshLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            if (taskCenterDataBean.getList() == null || taskCenterDataBean.getList().size() == 0) {
                smartRefreshLayout.finishLoadMore();
                // An empty appended page stops further load-more; onRefresh clears this with
                // setNoMoreData(false).
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            int totalTaskNum = taskCenterAdapter.getItemCount();
            // Appends only while the adapter holds fewer rows than the server total; with total
            // 25, 20 rows are appended to, but 25 rows drop the page.
            if (totalTaskNum < taskCenterDataBean.getTotal()) {
                taskCenterAdapter.addData(taskCenterDataBean.getList());
            }
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 任务提醒的数据
     */
    @Override
    public void onTaskReminder(TaskReminderBean taskReminderBean) {
        // The reminder response is what hides the loader started in handleNet.
        hideLoading();
        int execingNum = taskReminderBean.getExecingNum();
        int total = taskReminderBean.getTotal();
        if (execingNum == 0 && total == 0) {
            fl_topTip_view.setVisibility(View.GONE);

        } else {
            // For example, total 5 and execingNum 2 give "你共有5项巡检任务待处理，2项任务已开始".
            String taskReminder = String.format(headTip, total, execingNum);
            tv_topTip_view.setText(taskReminder);
            fl_topTip_view.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 请求失败
     */
    @Override
    public void onFail(String s, String s1) {
        hideLoading();
        // Shows the server message s1 with status 2; the code s is not used here.
        loading.setErrorText(s1);
        loading.setStatus(2);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * 显示列表
     */
    @Override
    public void onDisplayView() {
        smartRefreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 无网络
     */
    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        loading.setStatus(3);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (is_broadcast) {
            openActivity(SbxjMainActivity.class, null, null);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        // Re-enables load-more after an earlier empty page marked no more data.
        smartRefreshLayout.setNoMoreData(false);
        handleNet();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the fetch, so onTaskCenterData sees the Loading state and appends
        // this page.
        pageNumber++;
        handleNet();
    }

    @Override
    public void onReload(View v) {
        handleNet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData.
        TaskCenterListActivity.this.unregisterReceiver(broadcast);
    }
}

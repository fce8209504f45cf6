/*
 * Lists assigned tasks page by page, with pull-to-refresh and load-more. handleNet sends the
 * user-info map with pageNumber and pageSize. onRefresh resets pageNumber to 1 and onLoadMore
 * advances it. The presenter answers in onAssignTaskList, which reads the refresh layout's current
 * state to decide whether to replace the adapter data, append to it, or mark that no more data
 * exists. Tapping the status view opens ChooseExecutiveActivity; any other item click opens
 * AssignTaskDetailActivity. Both receive the task id, under different keys.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.sbxj.adapter.AssignTasksAdapter;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.bean.AssignTaskBean;
import com.bradedex.housekeeper.sbxj.bean.AssignTaskPackageBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.AssignTaskContract;
import com.bradedex.housekeeper.sbxj.presenter.AssignTaskPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class AssignTasksListActivity extends BaseActivity<AssignTaskContract.IIView, AssignTaskPresenter>
        implements BaseRecyclerAdapter.IOnItemClickListener<AssignTaskBean>, OnRefreshListener, OnLoadMoreListener, AssignTaskContract.IIView, LoadingLayout.OnReloadListener {

    private AssignTasksAdapter assignTasksAdapter;

    /**
     * Pages are 1-based and always 10 items; both values go to the request as strings.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_assign_tasks;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        assignTasksAdapter = new AssignTasksAdapter(this, this);
        recyclerView.setAdapter(assignTasksAdapter);
    }

    @Override
    protected void handleNet() {
        Map<String,String> map = new HashMap<>();
        map.putAll(SBXJConfig.getUserInfoMap());
        map.put("pageNumber",String.valueOf(pageNumber));
        map.put("pageSize",String.valueOf(pageSize));
        // The loading dialog and LoadingLayout status 4 appear only when no refresh or load-more
        // gesture is active, so gestures keep just their own indicator.
        if(smartRefreshLayout.getState() == RefreshState.None) {
            showLoading();
            loading.setStatus(4);
        }
        presenter.getAssignTaskList(map);
    }

    @Override
    protected AssignTaskPresenter createPresenter() {
        return new AssignTaskPresenter(this);
    }


    @Override
    protected void regEvent() {
        super.regEvent();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        loading.setOnReloadListener(this);
    }

    @Override
    public void onItemClick(View view, int position, AssignTaskBean assignTaskBean) {
        // The extra key depends on the target: ChooseExecutiveActivity gets "taskId", while
        // AssignTaskDetailActivity reads "task_id".
        if(view.getId() == R.id.tv_task_status){
            Bundle bundle = new Bundle();
            bundle.putString("taskId",String.valueOf(assignTaskBean.getTaskId()));
            openActivity(ChooseExecutiveActivity.class,bundle,null);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("task_id",String.valueOf(assignTaskBean.getTaskId()));
            openActivity(AssignTaskDetailActivity.class,bundle,null);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData, so a refreshed list
        // can page again.
        smartRefreshLayout.setNoMoreData(false);
        handleNet();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before handleNet reads it, so the request asks for the next page, e.g. 2
        // after the first load.
        pageNumber++;
        handleNet();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Starts again from the first page, since the response replaces the adapter data.
        pageNumber = 1;
        handleNet();
    }

    @Override
    public void onAssignTaskList(AssignTaskPackageBean assignTaskPackageBean) {
        // The state is read when the response arrives, not when the request was sent. It tells a
        // replace from an append.
        RefreshState refreshState = smartRefreshLayout.getState();
        if (refreshState == RefreshState.Refreshing || refreshState == RefreshState.None) {
                // For a refresh or a plain load with data, the adapter is replaced and the refresh
                // indicator finished. Only a plain load clears the loader with status 0. A null or
                // empty list sets status 1.
                if (assignTaskPackageBean.getList() != null && assignTaskPackageBean.getList().size() != 0) {
                    assignTasksAdapter.setData(assignTaskPackageBean.getList());
                    smartRefreshLayout.finishRefresh();
                    if (refreshState == RefreshState.None) {
                        loading.setStatus(0);
                    }
                } else {
                    smartRefreshLayout.finishRefresh();
                    loading.setStatus(1);
                }
        } else if (refreshState == RefreshState.Loading) {
            // During load-more, a non-empty page is appended. An empty or null page ends loading
            // and marks that no more data exists, which disables further load-more until onRefresh
            // clears it.
            if (assignTaskPackageBean.getList() != null && assignTaskPackageBean.getList().size() != 0) {
                assignTasksAdapter.addData(assignTaskPackageBean.getList());
                smartRefreshLayout.finishLoadMore();
            } else {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onFail(String code, String errMessage) {
        RefreshState refreshState = smartRefreshLayout.getState();
        if (refreshState == RefreshState.Loading) {
            pageNumber--;
            smartRefreshLayout.finishLoadMore(false);
        } else if (refreshState == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh(false);
        }
        loading.setErrorText(errMessage);
        loading.setStatus(2);
    }

    @Override
    public void onReload(View v) {
        // Retries with pageNumber unchanged: the failed page, or after a failed load-more (which
        // stepped pageNumber back) the last page loaded.
        handleNet();
    }
}

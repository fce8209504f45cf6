/*
 * Shows a paged, pull-to-refresh list of tasks for the task type passed in the fragment's
 * arguments under "id". getData builds a TaskListReq for the current page and hands it to the
 * presenter, which answers through onRefreshNext, onLoadMoreNext or onError. The page field is
 * shared state between these paths: refresh resets it, load-more advances it, and a failure rolls
 * it back. Page 1 is fetched on every onResume, so that is also how the list is first filled.
 * Tapping a row opens TaskActivity for that row's task.
 */
package com.bradedex.housekeeper.jzxj.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.jzxj.adapter.JianZhaTaskAdapter;
import com.bradedex.housekeeper.jzxj.bean.TaskBean;
import com.bradedex.housekeeper.jzxj.contract.JianZhaTaskFragmentContract;
import com.bradedex.housekeeper.jzxj.perserter.JianZhaTaskFragmentPresenter;
import com.bradedex.housekeeper.jzxj.req.TaskListReq;
import com.bradedex.housekeeper.jzxj.ui.TaskActivity;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class JianZhaTaskFragment extends BaseFragmentV4<JianZhaTaskFragmentContract.DataView, JianZhaTaskFragmentPresenter> implements JianZhaTaskFragmentContract.DataView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Holds every row shown; a refresh result replaces its contents and a load-more result is
     * appended to them.
     */
    JianZhaTaskAdapter adapter;
    /**
     * 1-based number of the page last requested; it must match what the adapter holds, so any path
     * that changes it has a matching reset or rollback.
     */
    private int page = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    private String taskType;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle or this line throws.
        taskType = getArguments().getString("id");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new JianZhaTaskAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The click position indexes the adapter, and the tapped item's task id is passed to
        // TaskActivity as the "taskId" extra.
        adapter.xxInterfaceListener(new JianZhaTaskAdapter.xxInterFace() {
            @Override
            public void xx(int position) {
                startActivity(new Intent(getActivity(), TaskActivity.class)
                        .putExtra("taskId",adapter.getItem(position).getTaskId()));
            }
        });

        // A reload from the loading layout fetches page 1 again with isLoading true, the same as a
        // resume.
        loadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getData(true,true);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

    }

    /**
     * A refresh sets page to 1 and the loading status before the request; otherwise page is
     * advanced first, so after a refresh two load-mores ask for pages 2 and 3, ten rows each.
     * isLoading is passed through to the presenter unchanged.
     */
    public void getData(boolean isRefresh,boolean isLoading){
        if (isRefresh){
            page = 1;
            loadLayout.setStatus(4);
        }else{
            page++;
        }

        TaskListReq taskListReq = new TaskListReq();
        taskListReq.setPageNumber(page);
        taskListReq.setPageSize(10);
        taskListReq.setTaskType(taskType);
        taskListReq.setUserId(MyApplication.getUserId_2());
        // The project id is read from the stored user info on every call, so that info must
        // already exist when the list loads.
        taskListReq.setProjectId(CommonlyUtils.getUserInfo(getActivity()).getLeftOrgId());
        presenter.getData(isRefresh,isLoading, taskListReq);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check lets onDestroyView run even when binding never happened.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jianzha_task;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, returning from TaskActivity reloads the list from
        // page 1 and drops any pages loaded earlier.
        getData(true, true);
    }

    @Override
    public JianZhaTaskFragmentPresenter initPresenter() {
        return new JianZhaTaskFragmentPresenter(getActivity());
    }

    @Override
    public void onRefreshNext(TaskBean result) {
        adapter.clear();
        adapter.addAll(result.getPageBean().getList());
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
    }

    @Override
    public void onLoadMoreNext(TaskBean result) {
        adapter.addAll(result.getPageBean().getList());
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
    }

    @Override
    public void onError() {
        // Rolls back the page advanced by a failed load-more: if page 3 fails, page becomes 2 and
        // the next load-more asks for 3 again. A failed refresh leaves page at 1.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Status 3 is set on any failure, even when rows from earlier pages are still shown.
        loadLayout.setStatus(3);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(false,false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page=1;
        getData(true,false);
    }

}

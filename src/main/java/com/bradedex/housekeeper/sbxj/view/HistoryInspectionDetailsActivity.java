/*
 * Shows one past inspection task: its header details first, then the list of its points, each of
 * which can open that point's result. The task id comes from the launching intent. handleNet
 * requests the task detail, and onTaskDetail fills the header and then requests the point history.
 * That history then reaches onPointHistory, onEmptyPointHistory or onFail. The two requests are
 * chained, so the point list is never asked for until the detail has arrived.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.adapter.HistoryInspectionDetailsAdapter;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.bean.PointHistoryBean;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDetailBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.PointHistoryContract;
import com.bradedex.housekeeper.sbxj.presenter.PointHistoryPresenter;
import com.bradedex.housekeeper.sbxj.weight.OptionItemView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryInspectionDetailsActivity extends BaseActivity<PointHistoryContract.IIView, PointHistoryPresenter>
        implements PointHistoryContract.IIView, BaseRecyclerAdapter.IOnItemClickListener<PointHistoryBean> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.common_loading_fail_layout)
    RelativeLayout rl_loadingFail;

    @BindView(R.id.oiv_task_name)
    OptionItemView oivTaskName;
    @BindView(R.id.oiv_start_time)
    OptionItemView oivStartTime;
    @BindView(R.id.oiv_start_do_time)
    OptionItemView oivStartDoTime;
    @BindView(R.id.oiv_belong_project)
    OptionItemView oivBelongProject;
    @BindView(R.id.oiv_duration)
    OptionItemView oivDuration;

    /**
     * Built in initView with this activity as the click listener, so taps on list rows arrive at
     * onItemClick.
     */
    private HistoryInspectionDetailsAdapter adapter;

    /**
     * Read from the "task_id" extra and sent as "taskId" in both requests; if the extra is missing
     * it stays null and null is what goes into the maps.
     */
    private String taskId;

    /**
     * Set only in onTaskDetail. Because rows appear only after that callback starts the point
     * request, it is already filled whenever a row can be clicked.
     */
    private String taskStartTime;

    @Override
    protected void initView() {
        // The activity is passed twice, once as the context and once as the item click listener.
        adapter = new HistoryInspectionDetailsAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Must run before handleNet, which reads taskId to build the request.
        taskId = getIntent().getStringExtra("task_id");
    }

    @Override
    protected void handleNet() {
        Map<String, String> paramMap = new HashMap<>();
        // User info is copied first so that the taskId put afterwards wins if both use the same
        // key.
        paramMap.putAll(SBXJConfig.getUserInfoMap());
        paramMap.put("taskId", taskId);
        // The loading indicator shown here spans both chained requests and is hidden only by
        // onPointHistory, onEmptyPointHistory or onFail.
        showLoading();
        presenter.getTaskDetail(paramMap);
    }

    @Override
    protected PointHistoryPresenter createPresenter() {
        return new PointHistoryPresenter(this);
    }

    @Override
    public void onPointHistory(List<PointHistoryBean> list) {
        adapter.setData(list);
        hideLoading();
    }

    @Override
    public void onTaskDetail(TaskCenterDetailBean taskDetailBean) {
        taskStartTime = taskDetailBean.getStartTime();
        oivTaskName.setEndText(taskDetailBean.getTaskName());
        oivStartTime.setEndText(taskDetailBean.getStartTime());

        oivStartDoTime.setEndText(taskDetailBean.getInspectionStartTime());
        oivBelongProject.setEndText(taskDetailBean.getProjectName());
        oivDuration.setEndText(taskDetailBean.getTakeTime());

        // A fresh map with the same user info and taskId is built for the second request rather
        // than reusing the first one.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.putAll(SBXJConfig.getUserInfoMap());
        paramMap.put("taskId", taskId);
        presenter.getPointHistory(paramMap);
    }

    @Override
    public void onEmptyPointHistory() {
        hideLoading();
        // Nothing in this class hides the failure layout again once it is shown.
        rl_loadingFail.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFail(String stateCode, String msg) {
        hideLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(View view, int position, PointHistoryBean entity) {
        //点位状态state 0-漏检
        if (entity.getState() == 0) {
            Toast.makeText(this, "该点位漏检，没有巡检结果", Toast.LENGTH_SHORT).show();
        } else {
            //跳转到巡检详情
            Bundle bundle = new Bundle();
            // The point ids are sent as strings via String.valueOf, while the state goes across as
            // an int.
            bundle.putString("PointResultId", String.valueOf(entity.getPointResultId()));
            bundle.putString("task_id", taskId);
            bundle.putString("point_id", String.valueOf(entity.getPointId()));
            bundle.putInt("point_status", entity.getState());
            bundle.putString("task_start_time", taskStartTime);
            // Only points whose state is not 0 reach here, so the detail screen always receives a
            // point that has a result.
            openActivity(HistorySpotCheckDetailsActivity.class,bundle,null);
        }
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_history_inspection_details;
    }
}

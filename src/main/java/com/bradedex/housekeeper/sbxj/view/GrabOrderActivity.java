/*
 * Shows a task's details and inspection points and lets the user grab the task. initData sends two
 * presenter requests with the same taskId: the details return in onTaskData and fill the header
 * texts, and the points return in onPointList and fill the list and its counter. The title bar's
 * end button opens a GrabOrderDialog that cannot be cancelled. Confirming in it sends the grab
 * request, and onGrabAnOrder or onGrabAnOrderFail dismiss the progress dialog and switch the
 * dialog to success or failure. On success, OfflineTaskHelper also fetches the offline data for
 * this task.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.sbxj.adapter.GrabOrderAdapter;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.bean.PointBean;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDetailBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.GrabOrderDetailContract;
import com.bradedex.housekeeper.sbxj.http.OfflineTaskHelper;
import com.bradedex.housekeeper.sbxj.presenter.GrabOrderDetailPresenter;
import com.bradedex.housekeeper.sbxj.weight.GrabOrderDialog;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GrabOrderActivity extends BaseActivity<GrabOrderDetailContract.IIView, GrabOrderDetailPresenter> implements GrabOrderDetailContract.IIView, NavigationBarView.IOnclickListener {
    @BindView(R.id.nb_title_bar)
    protected NavigationBarView nb_title_bar;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.tv_task_name)
    TextView tvTaskName;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    @BindView(R.id.tv_project_name)
    TextView tvProjectName;

    @BindView(R.id.tv_duration)
    TextView tvDuration;

    @BindView(R.id.tv_point_title)
    TextView tvTitle;

    @BindView(R.id.common_loading_fail_layout)
    RelativeLayout rl_loadingFail;

    private GrabOrderAdapter grabOrderAdapter;

    /**
     * Read from the task_id extra, not taskId; it is used by both initial requests and by the grab
     * request.
     */
    private String taskId;

    private String startTimeFormat = "开始时间: %s";

    private String belongProjectFormat = "所属项目: %s";

    /**
     * Filled with getTimeStandard's value in onTaskData; for example 2 gives 巡检时长标准: 2小时.
     */
    private String durationFormat = "巡检时长标准: %d小时";

    private String grabOderContent = "你确认要抢巡检任务\n%s";

    /**
     * Recreated on every end click; the grab callbacks use the latest instance, so they expect the
     * dialog to have been shown first.
     */
    private GrabOrderDialog grabOrderDialog;

    /**
     * Filled with the point count; for example 5 points give 巡检点位(5).
     */
    private String pointNumberFormat = "巡检点位(%d)";

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        grabOrderAdapter = new GrabOrderAdapter(this, false);
        recyclerView.setAdapter(grabOrderAdapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        taskId = intent.getStringExtra("task_id");

        {
            // 获取抢单详情
            Map<String,String> map = new HashMap<>();
            map.putAll(SBXJConfig.getUserInfoMap());
            map.put("taskId",taskId);
            // Both requests go out without waiting for each other, so their callbacks may arrive
            // in either order; each one updates only its own views.
            presenter.getTaskData(map);
        }

        {
            // 获取巡检点列表
            Map<String,String> map = new HashMap<>();
            map.putAll(SBXJConfig.getUserInfoMap());
            map.put("taskId",taskId);
            // The state value of 0 is sent only with the point-list request.
            map.put("state","0");
            presenter.getPointList(map);
        }
    }

    @Override
    protected void handleNet() {

    }

    @Override
    protected void regEvent() {
        super.regEvent();
        nb_title_bar.setListener(this);
    }

    @Override
    protected GrabOrderDetailPresenter createPresenter() {
        return new GrabOrderDetailPresenter(this);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_grab_order;
    }

    @Override
    public void onTaskData(TaskCenterDetailBean taskCenterDetailBean) {
        // Empty or null name, start time and project all show 无 instead of a blank.
        tvTaskName.setText(TextUtils.isEmpty(taskCenterDetailBean.getTaskName()) ? "无" : taskCenterDetailBean.getTaskName());
        tvStartTime.setText(String.format(startTimeFormat,TextUtils.isEmpty(taskCenterDetailBean.getStartTime()) ? "无": taskCenterDetailBean.getStartTime()));
        tvProjectName.setText(String.format(belongProjectFormat,TextUtils.isEmpty(taskCenterDetailBean.getProjectName()) ? "无" : taskCenterDetailBean.getProjectName()));
        tvDuration.setText(String.format(durationFormat,taskCenterDetailBean.getTimeStandard()));
    }

    @Override
    public void onPointList(List<PointBean> taskList) {
        // Any exception, including one from a null list, is printed and swallowed; because the
        // counter is set before the list, a failure in setData leaves the counter updated but the
        // list unchanged.
        try {
            tvTitle.setText(String.format(pointNumberFormat, taskList.size()));
            grabOrderAdapter.setData(taskList);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onGrabAnOrder() {
        UIUtils.cancelProgressDialog();
        grabOrderDialog.showGrabAnOrderSuccess();
        // After a successful grab, the offline data for this taskId is fetched.
        new OfflineTaskHelper(this).getOffLineData(taskId);
    }

    @Override
    public void onGrabAnOrderFail() {
        UIUtils.cancelProgressDialog();
        // The failure text is fixed, so no server message is shown here.
        grabOrderDialog.showGrabAnOrderFail("抢单失败");
    }

    @Override
    public void onFail(String code, String msg) {
        // Shows the failure message as a short toast.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onEndClick(View view) {
        // 抢单
        {
            // A new dialog is built on each click, and its listener captures this activity's
            // taskId and presenter.
            grabOrderDialog = new GrabOrderDialog(this, new GrabOrderDialog.IOnGrabAnOrderClickListener() {
                @Override
                public void onGrabAnOrderClick() {
                    UIUtils.showLoadingProgressDialog(GrabOrderActivity.this,"抢单中...");
                    Map<String,String> map = new HashMap<>();
                    // The user info map, as the module's other requests send it, names the
                    // grabber; a null taskId is sent as the text null.
                    map.putAll(SBXJConfig.getUserInfoMap());
                    map.put("taskId",String.valueOf(taskId));
                    presenter.getGrabAnOrder(map);
                }

                @Override
                public void onBackTaskCenter() {
                    // Returns to the task center list and closes this screen.
                    openActivity(TaskCenterListActivity.class,null,null);
                    finish();
                }
            });

            grabOrderDialog.setTipContent(String.format(grabOderContent, tvTaskName.getText().toString()));

            // Together these force the user to leave the dialog through its own buttons.
            grabOrderDialog.setCanceledOnTouchOutside(false);
            grabOrderDialog.setCancelable(false);
            grabOrderDialog.show();
        }
    }
}

/*
 * Shows one inspection task's details and lets the user start it. initData reads task_id and
 * isBroadCast, builds the dialogs and starts Baidu location updates that fill longitude, latitude
 * and location, while handleNet requests the task detail. onTaskData fills the header, sets the
 * shared SBXJConfig.readOnly flag, decides whether the start button is offered, and chains a
 * request for the inspected and uninspected counts. Confirming the start dialog sends the start
 * request, and success sends a "refresh" broadcast so the task list reloads. EventBus is
 * registered in initData and unregistered in onDestroy.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.saas.report.helper.LocationService;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.bean.StartTaskBean;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDetailBean;
import com.bradedex.housekeeper.sbxj.bean.TaskNumberBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBStartCheckBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.TaskCenterDetailContract;
import com.bradedex.housekeeper.sbxj.presenter.TaskCenterDetailPresenter;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.sbxj.weight.GrabOrderDialog;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.DateUtil;

public class TaskDetailsActivity extends BaseActivity<TaskCenterDetailContract.IIView, TaskCenterDetailPresenter> implements NavigationBarView.IOnclickListener, TaskCenterDetailContract.IIView {

    @BindView(R.id.nb_title_bar)
    protected NavigationBarView nb_title_bar;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.belong_project)
    TextView belong_project;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_InspectionNum)
    TextView tvInspectionNum;
    @BindView(R.id.tv_UnInspectionNum)
    TextView tvUnInspectionNum;
    private String startTimeFormat = "开始时间: %s";
    private String belongProjectFormat = "所属项目: %s";
    /**
     * %d needs an integral value; a standard of 8 gives "巡检时长标准: 8小时".
     */
    private String durationFormat = "巡检时长标准: %d小时";
    private String inpectionNumText = "已巡检 (%d)";
    private String unInpectionNumText = "未巡检 (%d)";
    private GrabOrderDialog startCheckDialog;
    /**
     * Both of its buttons only dismiss it.
     */
    private GrabOrderDialog grabOrderDialog;
    /**
     * Set by onTaskData; onEndClick does nothing while it is still null.
     */
    private TaskCenterDetailBean bean;
    private String taskId;
    /**
     * Formatted again each time the start is confirmed, and sent as inspectionStartTime.
     */
    private String format = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
    private boolean isBroadCast = false;
    /**
     * These stay at 0.0 and null until the first location fix, so an early start request sends
     * "0.0" for both coordinates and an empty location.
     */
    private double longitude;
    private double latitude;
    private String location;
    private LocationClient locationClient;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.common_loading_fail_layout)
    RelativeLayout common_loading_fail_layout;
    @BindView(R.id.tv_LoadingFail)
    TextView tv_LoadingFail;

    @Override
    protected void initView() {
        nb_title_bar.setListener(this);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        taskId = intent.getStringExtra("task_id");
        isBroadCast = intent.getBooleanExtra("isBroadCast", false);

        // The confirm button of this dialog is what actually issues the start request.
        startCheckDialog = new GrabOrderDialog(this, new GrabOrderDialog.IOnGrabAnOrderClickListener() {
            @Override
            public void onGrabAnOrderClick() {
                startCheckDialog.dismiss();
                Map<String, String> startCheckMap = new HashMap<>();
                startCheckMap.putAll(SBXJConfig.getUserInfoMap());
                startCheckMap.put("taskId", taskId);
                format = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
                startCheckMap.put("inspectionStartTime", format);
                startCheckMap.put("longitude", String.valueOf(longitude));
                startCheckMap.put("latitude", String.valueOf(latitude));
                startCheckMap.put("location", TextUtils.isEmpty(location) ? "" : location);

                // This path always sends isOffline as "0".
                startCheckMap.put("isOffline", "0");
                presenter.getStartTaskHandle(startCheckMap);
            }

            @Override
            public void onBackTaskCenter() {
                startCheckDialog.dismiss();
            }
        });
        grabOrderDialog = new GrabOrderDialog(this, new GrabOrderDialog.IOnGrabAnOrderClickListener() {
            @Override
            public void onGrabAnOrderClick() {
                grabOrderDialog.dismiss();
            }

            @Override
            public void onBackTaskCenter() {
                grabOrderDialog.dismiss();
            }
        });
        initLocation();

    }

    public void initLocation() {
        LocationService locationService = new LocationService(this);
        locationClient = new LocationClient(this);
        locationClient.setLocOption(locationService.getDefaultLocationClientOption());
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Each non-null fix overwrites the last, so the start request uses the latest
                // position received.
                if (bdLocation != null) {
                    longitude = bdLocation.getLongitude();
                    latitude = bdLocation.getLatitude();
                    location = bdLocation.getSemaAptag();

                }
            }
        });
        locationClient.start();
    }

    /**
     * taskId comes from the "task_id" extra read in initData, which runs before this request is
     * made.
     */
    @Override
    protected void handleNet() {
        Map<String, String> map = new HashMap<>();
        map.putAll(SBXJConfig.getUserInfoMap());
        map.put("taskId", taskId);
        presenter.getTaskDetail(map);
    }

    @Override
    protected TaskCenterDetailPresenter createPresenter() {
        return new TaskCenterDetailPresenter(this);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_task_details;
    }

    /**
     * Both rows open InspectedListActivity; they differ only in state "1" or "0" and the title.
     */
    @OnClick({R.id.rl_inspected, R.id.rl_not_inspected})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_inspected:
                Bundle bundle = new Bundle();
                bundle.putString("state", "1");
                bundle.putString("TITLE", "已巡检");
                bundle.putString("task_id", taskId);
                bundle.putString("task_start_time", bean.getStartTime());
                openActivity(InspectedListActivity.class, bundle, null);
                break;
            case R.id.rl_not_inspected:
                bundle = new Bundle();
                bundle.putString("state", "0");
                bundle.putString("TITLE", "未巡检");
                bundle.putString("task_id", taskId);
                bundle.putString("task_start_time", bean.getStartTime());
                openActivity(InspectedListActivity.class, bundle, null);
                break;
            default:
        }
    }

    @Override
    public void onEndClick(View view) {
        // The dialog is offered only after the task details have loaded.
        if (bean != null) {

            String startTime = bean.getExecStartTime();
            String start_time = bean.getStartTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            startCheckDialog.setDialogTitle("确认巡检");
            startCheckDialog.setTipContent("确认要开始巡检么？", 0xff333333);
            startCheckDialog.setConfirm("确定");
            // With both set, outside taps and the back key cannot close the dialog; only its two
            // buttons can.
            startCheckDialog.setCanceledOnTouchOutside(false);
            startCheckDialog.setCancelable(false);
            startCheckDialog.show();
        }
    }

    @Override
    public void onTaskData(TaskCenterDetailBean taskCenterDetailBean) {
        // Any exception while filling the header is printed and swallowed, so the count request
        // below still runs.
        try {
            bean = taskCenterDetailBean;
            // readOnly is a shared static flag, true when exec state is 0 or 1; onStartTaskHandle
            // sets it back to false.
            SBXJConfig.readOnly = taskCenterDetailBean.getExecState() == 1 || taskCenterDetailBean.getExecState() == 0;
            // Empty text fields are shown as "无".
            tv_task_name.setText(TextUtils.isEmpty(taskCenterDetailBean.getTaskName()) ? "无" : taskCenterDetailBean.getTaskName());
            tv_start_time.setText(String.format(startTimeFormat, TextUtils.isEmpty(taskCenterDetailBean.getStartTime()) ? "无" : taskCenterDetailBean.getStartTime()));
            belong_project.setText(String.format(belongProjectFormat, !TextUtils.isEmpty(taskCenterDetailBean.getProjectName()) ? taskCenterDetailBean.getProjectName() : "无"));
            tv_duration.setText(String.format(durationFormat, taskCenterDetailBean.getTimeStandard()));
            handleStartChecked(taskCenterDetailBean);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.putAll(SBXJConfig.getUserInfoMap());
        map.put("taskId", taskId);
        presenter.getInspectionsNumber(map);


    }

    /**
     * 处理开始巡检按钮
     */
    private void handleStartChecked(TaskCenterDetailBean bean) {
        DaoHelper daoHelper = new DaoHelper(this);
        try {
            // Looks for a locally stored start record for the current user and this task; if one
            // exists, the end view is left unchanged.
            DBStartCheckBean dbStartCheckBean = daoHelper.queryForFirst(DBStartCheckBean.class, daoHelper.getQueryBuilder(DBStartCheckBean.class).where().eq("userId", MyApplication.getUserId_2()).and().eq("taskId", bean.getTaskId()).prepare());
            if (dbStartCheckBean == null) {
                // Labels the end view "开始巡检" and passes as its flag whether exec state is 0 or 1.
                nb_title_bar.setEnableEndView("开始巡检", bean.getExecState() == 1 || bean.getExecState() == 0);
            }

        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    @Override
    public void onInspectionsNumber(TaskNumberBean taskNumberBean) {
        int inspectionNum = taskNumberBean.getInspectionNum();
        int unInspectionNum = taskNumberBean.getUnInspectionNum();
        tvInspectionNum.setText(String.format(inpectionNumText, inspectionNum));
        tvUnInspectionNum.setText(String.format(unInpectionNumText, unInspectionNum));
        // The count container becomes visible only once both counts have been set.
        ll_container.setVisibility(View.VISIBLE);

    }

    @Override
    public void onStartTaskHandle(StartTaskBean startTaskBean) {
        // Uses the "refresh" action TaskCenterListActivity registered for, so the list reloads
        // after a task starts.
        Intent intent = new Intent("refresh");
        getApplicationContext().sendBroadcast(intent);
        // Calls setEnableEndView with empty text and false, and clears readOnly, after the start
        // succeeds.
        nb_title_bar.setEnableEndView("", false);
        SBXJConfig.readOnly = false;

    }


    @Override
    public void onFail(String s, String s1) {
        // The code "0x2100" shows only a toast and keeps the page as it is; any other code covers
        // it with the failure layout and message s1.
        if (s.equals("0x2100")) {
            Toast.makeText(this, s1, Toast.LENGTH_SHORT).show();
        } else {
            common_loading_fail_layout.setVisibility(View.VISIBLE);
            tv_LoadingFail.setText(s1);
        }
    }

    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        common_loading_fail_layout.setVisibility(View.VISIBLE);
        tv_LoadingFail.setText("当前无网络，请检查网络");
    }

    /**
     * EventBus delivers String events on the main thread; only "TASK_DETAIL_REFRESH" reloads the
     * counts and tells the list to refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRefresh(String tag) {
        if (tag.equals("TASK_DETAIL_REFRESH")) {
            Map<String, String> map = new HashMap<>();
            map.putAll(SBXJConfig.getUserInfoMap());
            map.put("taskId", taskId);
            presenter.getInspectionsNumber(map);
            Intent intent = new Intent("refresh");
            getApplicationContext().sendBroadcast(intent);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When opened from a broadcast, back reopens the task list with IS_BROADCAST set, so back
        // from that list goes on to SbxjMainActivity.
        if (isBroadCast) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_BROADCAST", isBroadCast);
            openActivity(TaskCenterListActivity.class, bundle, null);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.stop();
        }
    }
}

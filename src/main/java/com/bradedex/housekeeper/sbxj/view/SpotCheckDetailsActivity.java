/*
 * Shows one inspection point of a task and lets the user submit it. initData reads point_id,
 * task_id and task_start_time from the launching intent, and handleNet needs those values.
 * handleNet asks the presenter for the point detail. The detail callback fills the header views
 * and then requests the device list, which fills the adapter. Tapping a device row opens
 * PointCheckActivity with that row's ids. The title bar's end button opens a confirmation dialog,
 * and confirming it submits the point together with the latest location fix. A "REFRESH" string on
 * the EventBus reloads the page.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.j256.ormlite.stmt.QueryBuilder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.saas.report.helper.LocationService;
import com.bradedex.housekeeper.sbxj.adapter.SpotCheckDetailsAdapter;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.bean.DeviceModuleBean;
import com.bradedex.housekeeper.sbxj.bean.NfcTaskDetailBean;
import com.bradedex.housekeeper.sbxj.bean.TaskNumberBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBTaskBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.NfcTaskDetailContract;
import com.bradedex.housekeeper.sbxj.presenter.NfcTaskDetailPresenter;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.sbxj.weight.GrabOrderDialog;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点位详情页
 */

public class SpotCheckDetailsActivity extends BaseActivity<NfcTaskDetailContract.IIView, NfcTaskDetailPresenter>
        implements NfcTaskDetailContract.IIView, SpotCheckDetailsAdapter.IOnItemClickListener, NavigationBarView.IOnclickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.common_loading_fail_layout)
    RelativeLayout rl_loadingFail;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;//任务名称
    @BindView(R.id.tv_position)
    TextView tv_position;//巡检点位
    @BindView(R.id.tv_user_info)
    TextView tv_user_info;//用户信息
    @BindView(R.id.tv_time)
    TextView tv_time;//任务起始时间
    @BindView(R.id.tv_location)
    TextView tv_location;//打卡地点
    @BindView(R.id.ns_container)
    NestedScrollView ns_container;
    @BindView(R.id.tv_LoadingFail)
    TextView tv_LoadingFail;
    @BindView(R.id.nb_title_bar)
    protected NavigationBarView nb_title_bar;
    /**
     * Created in regEvent. onEndClick only configures and shows it, so regEvent must have run
     * before the title bar button can be tapped.
     */
    private GrabOrderDialog grabOrderDialog;
    private SpotCheckDetailsAdapter spotCheckDetailsAdapter;
    /**
     * Holds the last fix written by the location listener. It stays 0.0 until the first callback
     * arrives, and that 0.0 is what gets submitted if the user confirms earlier.
     */
    private double longitude;//打卡经度
    private double latitude;//打卡纬度
    /**
     * Set only when the detail response arrives and then sent with the submission, so it is still
     * null if the user submits before then.
     */
    private String pointName;
    /**
     * Semantic address tag from the last fix. It is submitted as an empty string while null or
     * empty.
     */
    private String location;

    private String task_id;
    private String point_id;
    private String taskStartTime;
    private String taskType;
    private LocationClient mLocationClient;


    @Override
    protected int getlayoutId() {
        return R.layout.activity_spot_check_details;
    }

    @Override
    protected void initView() {
        // Balanced by unregister in onDestroy; registering the same subscriber twice makes
        // EventBus throw.
        EventBus.getDefault().register(this);
        // The end button reads "提交结果" and is enabled only when SBXJConfig.readOnly is false.
        nb_title_bar.setEnableEndView("提交结果", !SBXJConfig.readOnly);
        nb_title_bar.setListener(this);
        spotCheckDetailsAdapter = new SpotCheckDetailsAdapter(this, this);
        // Keeps the list from taking focus inside the NestedScrollView container.
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(spotCheckDetailsAdapter);
        initLocation();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        point_id = intent.getStringExtra("point_id");
        task_id = intent.getStringExtra("task_id");
        taskStartTime = intent.getStringExtra("task_start_time");
    }

    @Override
    protected void handleNet() {
        Map<String, String> map = new HashMap<>();
        // User info keys go in first, so the taskId and pointId put afterwards win if the user map
        // has the same keys.
        map.putAll(SBXJConfig.getUserInfoMap());
        map.put("taskId", task_id);
        map.put("pointId", point_id);
        presenter.getNfcTaskDetail(map);
    }

    public void initLocation() {
        LocationService mLocationService = new LocationService(this);
        // Started at once. While it runs, every fix overwrites longitude, latitude and location,
        // so a submission uses whichever fix came last.
        mLocationClient = new LocationClient(this);          // 声明LocationClient类
        mLocationClient.setLocOption(mLocationService.getDefaultLocationClientOption());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    // Qualified with the activity because the callback parameter has the same name
                    // as the field.
                    SpotCheckDetailsActivity.this.location = location.getSemaAptag();
                }
            }
        });
        mLocationClient.start();
    }


    @Override
    protected void regEvent() {
        super.regEvent();
        grabOrderDialog = new GrabOrderDialog(this, new GrabOrderDialog.IOnGrabAnOrderClickListener() {

            @Override
            public void onBackTaskCenter() {
            }

            @Override
            public void onGrabAnOrderClick() {
                grabOrderDialog.dismiss();
                // Submission time is local device time, in the pattern year-month-day
                // hour:minute:second.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // A non-cancelable progress dialog is shown here; it is closed in
                // onPushPointDevice on a result or in onFail.
                UIUtils.showLoadingProgressDialog(SpotCheckDetailsActivity.this, "提交中...", false);
                Map<String, String> map = new HashMap<>();
                map.putAll(SBXJConfig.getUserInfoMap());
                map.put("taskId", task_id);
                map.put("pointId", point_id);
                map.put("submitTime", dateFormat.format(new Date()));
                map.put("longitude", String.valueOf(longitude));
                map.put("latitude", String.valueOf(latitude));
                map.put("location", TextUtils.isEmpty(location) ? "" : location);
                // Always "0" on this path, marking the submission as made online.
                map.put("isOffline", "0");
                map.put("pointName", pointName);
                presenter.pushPointDevice(map);
            }
        });
    }

    @Override
    protected NfcTaskDetailPresenter createPresenter() {
        return new NfcTaskDetailPresenter(this);
    }


    @Override
    public void onNfcTaskDetailData(NfcTaskDetailBean nfcTaskDetailBean) {
        pointName = nfcTaskDetailBean.getPointName();
        // Empty values are shown as "无" rather than as a blank field.
        tv_task_name.setText(TextUtils.isEmpty(nfcTaskDetailBean.getTaskName()) ? "无" : nfcTaskDetailBean.getTaskName());
        tv_position.setText(TextUtils.isEmpty(nfcTaskDetailBean.getPointName()) ? "无" : nfcTaskDetailBean.getPointName());
        // Hyphens become spaces, so a manager name "A-B" is shown as "A B"; an empty name shows an
        // empty field.
        tv_user_info.setText(!TextUtils.isEmpty(nfcTaskDetailBean.getManagerName()) ? nfcTaskDetailBean.getManagerName().replaceAll("-"," ") : "");
        tv_time.setText(taskStartTime);
        tv_location.setText("GPS：" + (!TextUtils.isEmpty(nfcTaskDetailBean.getPosition()) ? nfcTaskDetailBean.getPosition() : "无"));

        // The device list is requested only after the detail has arrived, so both calls complete
        // in sequence on each load or refresh.
        Map<String, String> map = new HashMap<>();
        map.putAll(SBXJConfig.getUserInfoMap());
        map.put("taskId", task_id);
        map.put("pointId", point_id);
        presenter.getDeviceList(map);
    }

    @Override
    public void onDeviceList(List<DeviceModuleBean> deviceModuleBeans) {
        // The adapter gets the list even when it is null or empty. The container is made visible
        // in every case, and only an empty result adds the error toast.
        spotCheckDetailsAdapter.setData(deviceModuleBeans);
        ns_container.setVisibility(View.VISIBLE);
        if (deviceModuleBeans == null || deviceModuleBeans.size() == 0) {
            Toast.makeText(this, "设备巡检模块加载出错，请重新进入后再试!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPushPointDevice(boolean isSuccess, Object object) {
        // This toast runs before isSuccess is checked, so the failure branch shows it as well as
        // its own "数据已提交至本地" toast.
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        UIUtils.cancelProgressDialog();
        //查询本地任务记录
        DaoHelper daoHelper = new DaoHelper(this);
        QueryBuilder<DBTaskBean, Long> queryBuilder = daoHelper.getQueryBuilder(DBTaskBean.class);

        try {
            // Looks up the cached task row that matches the current user, this task and the user's
            // left org id as project. A SQLException is only logged and does not stop the rest of
            // the method.
            DBTaskBean dbTaskBean = queryBuilder.where().eq("userId", MyApplication.getUserId_2()).and()
                    .eq("taskId", task_id).and()
                    .eq("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId()).queryForFirst();

            TaskNumberBean taskNumberBean = new TaskNumberBean();

            // The counts are built with the inspection count one higher than the stored row and
            // the uninspected count unchanged.
            if (dbTaskBean != null) {
                taskNumberBean.setInspectionNum(dbTaskBean.getInspectionNum() + 1);
                taskNumberBean.setUnInspectionNum(dbTaskBean.getUnInspectionNum());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Both outcomes post "REFRESH" and close the page. Other registered subscribers receive
        // it, and so does this activity, which is still registered at that point.
        if (isSuccess) {
            EventBus.getDefault().post("REFRESH");
            finish();
        } else {
            EventBus.getDefault().post("REFRESH");
            Toast.makeText(this, "数据已提交至本地", Toast.LENGTH_SHORT).show();
            SpotCheckDetailsActivity.this.finish();
        }


    }

    @Override
    public void onFail(String code, String msg) {
        // Shared by the detail, device-list and submit calls: it closes any progress dialog and
        // shows the server message.
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        // Overlays the loading-failure layout with a no-network message.
        rl_loadingFail.setVisibility(View.VISIBLE);
        tv_LoadingFail.setText("当前无网络，请检查网络");
    }

    @Override
    public void onItemClick(DeviceModuleBean deviceModuleBean) {
        String moduleName = "";
        // For task type "1" with an association type, the row's title comes from the associated
        // level: point name for "0", device name for "1", module name for "2". Any other type
        // leaves the title empty.
        if ("1".equals(deviceModuleBean.getTaskType()) && !TextUtils.isEmpty(deviceModuleBean.getAssociationType())) {
            switch (deviceModuleBean.getAssociationType()) {
                case "0"://关联点位
                    moduleName = deviceModuleBean.getPointName();
                    break;
                case "1"://关联设备
                    moduleName = deviceModuleBean.getDeviceName();
                    break;
                case "2"://关联设备模块
                    moduleName = deviceModuleBean.getModuleName();
                    break;
            }
        } else {
            // In all other cases the title joins device and module names. Device "Pump" with
            // module "Valve" gives "Pump-Valve", a module alone gives "-Valve", and a device alone
            // gives "Pump".
            if (!TextUtils.isEmpty(deviceModuleBean.getDeviceName())) {
                moduleName = deviceModuleBean.getDeviceName();
            }
            if (!TextUtils.isEmpty(deviceModuleBean.getModuleName())) {
                moduleName += "-" + deviceModuleBean.getModuleName();
            }
        }

        Bundle extras = new Bundle();
        extras.putString("moduleName", moduleName);
        extras.putString("task_id", task_id);
        extras.putString("associationType", deviceModuleBean.getAssociationType());
        extras.putString("point_id", point_id);
        // The ids are passed as strings made with String.valueOf, so PointCheckActivity receives
        // text rather than numbers.
        extras.putString("deviceId", String.valueOf(deviceModuleBean.getDeviceId()));
        extras.putString("devicemoduleId", String.valueOf(deviceModuleBean.getDevicemoduleId()));
        extras.putString("moduleId", String.valueOf(deviceModuleBean.getModuleId()));
        extras.putString("subject_id", String.valueOf(deviceModuleBean.getSubjectId()));
        extras.putString("device_code", deviceModuleBean.getCode());
        openActivity(PointCheckActivity.class, extras, null);
    }

    @Override
    public void onEndClick(View view) {
        grabOrderDialog.setDialogTitle("提示");
        // 0xFF333333 is an opaque dark grey colour for the prompt text.
        grabOrderDialog.setTipContent("确认提交该点位吗？", 0xFF333333);
        grabOrderDialog.setConfirm("确定");
        grabOrderDialog.setCanceledOnTouchOutside(false);
        // With both touch-outside and back cancellation off, only the dialog's own buttons can
        // close it.
        grabOrderDialog.setCancelable(false);
        grabOrderDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRefresh(String msg) {
        // Any other string posted on the bus is ignored. A refresh repeats the full chain of point
        // detail followed by device list.
        if (msg.equals("REFRESH"))
            handleNet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy so the activity stops receiving bus events once
        // destroyed.
        EventBus.getDefault().unregister(this);
        mLocationClient.stop();
    }
}

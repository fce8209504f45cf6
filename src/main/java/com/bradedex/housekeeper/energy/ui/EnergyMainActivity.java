/*
 * Drives the energy-management home screen. Setup starts the meter task service and listens for
 * connectivity changes. It also asks the presenter whether the user may add electric and water
 * meters, and shows or hides each add button to match the answer. Clicks open the add, scan or
 * task-list screens and record in meterType which kind of meter was chosen. A scanned code arrives
 * later as an EventBus "scan" event and goes to the presenter. getMeterInfoSuccess checks the
 * returned meter against the remembered meterType and the current project before opening the
 * reading screen, and onDestroy undoes what initView set up.
 */
package com.bradedex.housekeeper.energy.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ammeter.ui.ScanActivity;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.energy.bean.MeterTaskBean;
import com.bradedex.housekeeper.energy.broadcast.NetChangeBroadcast;
import com.bradedex.housekeeper.energy.constract.EnergyScanContract;
import com.bradedex.housekeeper.energy.http.ServiceGenerator;
import com.bradedex.housekeeper.energy.presenter.EnergyScanPresenter;
import com.bradedex.housekeeper.energy.service.EnergyMeterTaskService;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.bradedex.com.library.utils.NetWorksUtils;

/**
 * Title: 能耗管理主页
 */

public class EnergyMainActivity extends BaseActivity<EnergyScanContract.View, EnergyScanPresenter> implements EnergyScanContract.View {

    @BindView(R.id.tv_add_electric_meter)
    TextView addElectricButton;

    @BindView(R.id.tv_add_water_meter)
    TextView addWaterButton;

    /**
     * Kind of meter being worked on, 1 for electric and 2 for water. It is set by the read and
     * task buttons and compared with the scanned meter's category, and it starts at 1, so a scan
     * with no earlier choice counts as electric.
     */
    private int meterType = 1;
    private Intent serviceIntent;
    public NetChangeBroadcast netBroadcastReceiver;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_energy_main;
    }

    @Override
    public EnergyScanPresenter initPresenter() {
        return new EnergyScanPresenter(this);
    }

    @Override
    protected void initView() {

        setTitle("能耗管理");
        showBackwardViewIco(R.drawable.back_image);
        // Must be matched by the unregister in onDestroy; without this registration, scan events
        // never reach setCodeData.
        EventBus.getDefault().register(this);
        serviceIntent = new Intent(this, EnergyMeterTaskService.class);
        startService(serviceIntent);

        // Kept in a field so onDestroy can unregister it.
        netBroadcastReceiver = new NetChangeBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netBroadcastReceiver, filter);

        // Both checks send the logged-in user's project and role and differ only in category; the
        // answers come back through checkAddElectricMeter and checkAddWaterMeter.
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        params.put("category", AddMeterActivity.MeterModel.ELECTRIC_METER.getId());
        params.put("roleIds", CommonlyUtils.getUserInfo(this).getRoleCode());
        presenter.checkAddElectricMeter(params);

        Map<String, Object> params1 = new HashMap<>();
        params1.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        params1.put("category", AddMeterActivity.MeterModel.WATER_METER.getId());
        params1.put("roleIds", CommonlyUtils.getUserInfo(this).getRoleCode());
        presenter.checkAddWaterMeter(params1);
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }

    @OnClick({R.id.tv_add_electric_meter, R.id.tv_read_electric_meter, R.id.tv_electric_meter_task,
            R.id.tv_add_water_meter, R.id.tv_read_water_meter, R.id.tv_water_meter_task})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_add_electric_meter://添加电表
                Intent addElectricMeterIntent = new Intent(EnergyMainActivity.this, AddMeterActivity.class);
                addElectricMeterIntent.putExtra("meterModel", AddMeterActivity.MeterModel.ELECTRIC_METER.getId());
                startActivity(addElectricMeterIntent);
                break;
            case R.id.tv_add_water_meter://添加水表
                Intent addWaterMeterIntent = new Intent(EnergyMainActivity.this, AddMeterActivity.class);
                addWaterMeterIntent.putExtra("meterModel", AddMeterActivity.MeterModel.WATER_METER.getId());
                startActivity(addWaterMeterIntent);
                break;
            case R.id.tv_read_electric_meter://抄电表
                // Setting meterType before the scanner opens is what lets getMeterInfoSuccess
                // reject a water meter scanned from the electric button.
                meterType = 1;
                startActivity(new Intent(EnergyMainActivity.this, ScanActivity.class));
                break;
            case R.id.tv_electric_meter_task://电表任务列表
                meterType = 1;
                Intent intent = new Intent(this, EnergyTaskActivity.class);
                intent.putExtra("meter_type", meterType);
                startActivity(intent);
                break;
            case R.id.tv_read_water_meter://抄水表
                meterType = 2;
                startActivity(new Intent(EnergyMainActivity.this, ScanActivity.class));
                break;
            case R.id.tv_water_meter_task://水表任务列表
                meterType = 2;
                Intent intent2 = new Intent(this, EnergyTaskActivity.class);
                intent2.putExtra("meter_type", meterType);
                startActivity(intent2);
                break;
        }

    }

    @Subscribe
    public void setCodeData(EventBusBean event) {
        // Only "scan" events are handled, and their object is taken as the scanned device code.
        // Offline, the scan is dropped with a toast and no dialog is shown.
        if ("scan".equals(event.getEventType())) {
            if (!NetWorksUtils.isConnected(this)) {
                ToastUtil.toast(this, "无网络，无法抄表");
                return;
            }
            String code = (String) event.getObject();
            // A new map is built so that adding deviceCode leaves the map from getUserInfoMap
            // untouched.
            Map<String, Object> params = new HashMap<>(ServiceGenerator.getUserInfoMap());
            params.put("deviceCode", code);
            // The dialog is closed by hideLoading in getMeterInfoSuccess or getMeterInfoError.
            showDialog();
            presenter.getMeterInfo(params);
        }
    }

    @Override
    protected void onDestroy() {
        if (null != serviceIntent) {
            stopService(serviceIntent);
        }
        if (null != netBroadcastReceiver) {
            unregisterReceiver(netBroadcastReceiver);
        }
        super.onDestroy();
        // Clears sticky events on the default bus for every subscriber, not only this screen.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getMeterInfoSuccess(MeterTaskBean meterTaskBean) {
        hideLoading();
        if (null == meterTaskBean) {
            ToastUtil.toast(this, "未获取到该仪表的信息，无法抄表");
            return;
        }
        if (meterTaskBean.getIsWorkMeter() == 1) {
            ToastUtil.toast(this, "该表已抄表！");
            return;
        }
        String projectId = meterTaskBean.getProjectId();
        // Compared with the org id of the user stored for the whole application, not this
        // activity.
        if (!projectId.equals(CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId())){
            ToastUtil.toast(this, "当前项目不存在该表！");
            return;
        }
        if (meterTaskBean.getIsLastMeterRead() == 0) {
            ToastUtil.toast(this, "上期未抄表，请补录上一期抄表数据");
            return;
        }
        if (meterTaskBean.getCategory() != meterType) {
            String toastTypeName = meterType == 1 ? "电表" : "水表";
            ToastUtil.toast(this, "当前扫描的仪表非" + toastTypeName);
            return;
        }
        Intent intent = new Intent(this, EnergyReadMeterActivity.class);
        intent.putExtra("meter_type", meterType);
        intent.putExtra("meter_info", meterTaskBean);
        startActivity(intent);
    }

    @Override
    public void getMeterInfoError(String errorMsg) {
        hideLoading();
        ToastUtil.toast(this, errorMsg);
    }

    @Override
    public void checkAddWaterMeter(boolean report) {
        // false uses GONE, so the button also gives up its space in the layout.
        addWaterButton.setVisibility(report ? View.VISIBLE : View.GONE);
    }

    @Override
    public void checkAddElectricMeter(boolean report) {
        addElectricButton.setVisibility(report ? View.VISIBLE : View.GONE);
    }
}

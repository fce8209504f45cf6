/*
 * Shows the stored result of one inspection point within a task: a header with task, point,
 * manager, start time and GPS text, then one row per checked device or module, each with a nested
 * list of its items. Loading happens in two chained requests: handleNet asks the presenter for the
 * task detail, onTaskDetailData fills the header and then asks for the device history, and
 * onHistoryDevice fills the list, hides the loading indicator and reveals the scroll container.
 * The ids read from the launching intent in initData are shared by both requests and by the row
 * click handler.
 */
package com.bradedex.housekeeper.sbxj.view;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.adapter.HistoryInspectionItemAdapter;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.bean.HistoryDeviceBean;
import com.bradedex.housekeeper.sbxj.bean.NfcTaskDetailBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.HistoryDeviceContract;
import com.bradedex.housekeeper.sbxj.presenter.HistoryDevicePresenter;
import com.bradedex.housekeeper.sbxj.weight.OptionItemView;
import com.bradedex.housekeeper.sbxj.weight.SeeContentDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistorySpotCheckDetailsActivity extends BaseActivity<HistoryDeviceContract.IIView, HistoryDevicePresenter> implements HistoryDeviceContract.IIView, BaseQuickAdapter.OnItemClickListener {
    /**
     * Outer list adapter; each HistoryDeviceBean becomes one card built in convert, and its data
     * is replaced wholesale by onHistoryDevice.
     */
    private BaseQuickAdapter<HistoryDeviceBean, BaseViewHolder> baseQuickAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    public static final String POINT_RESULT_ID = "PointResultId";
    private String taskStartTime;
    private String point_id;
    private String task_id;
    private String pointResultId;
    @BindView(R.id.common_loading_fail_layout)
    RelativeLayout rl_loadingFail;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_user_info)
    TextView tv_user_info;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_LoadingFail)
    TextView tv_LoadingFail;
    @BindView(R.id.ns_container)
    NestedScrollView ns_container;

    private int pointStatus;


    @Override
    protected int getlayoutId() {
        return R.layout.activity_spot_check_details;
    }

    @Override
    protected void initView() {
        // Rows are recycled, so convert sets every view it touches on each bind rather than
        // relying on a view's earlier state.
        baseQuickAdapter = new BaseQuickAdapter<HistoryDeviceBean, BaseViewHolder>(R.layout.item_spot_check_details) {

            @Override
            protected void convert(final BaseViewHolder helper, HistoryDeviceBean item) {
                TextView tv_device_name = helper.getView(R.id.tv_device_name);
                RecyclerView recyclerView = helper.getView(R.id.in_recycler_view);
                OptionItemView oi_remarks = helper.getView(R.id.oi_remarks);
                View fl_action = helper.getView(R.id.fl_action);
                // The action area is hidden in every row, so rows here only display results.
                fl_action.setVisibility(View.GONE);
                // Each bind builds a fresh nested adapter over the row's own item list, so the
                // inner list always matches the bean being bound.
                recyclerView.setLayoutManager(new LinearLayoutManager(HistorySpotCheckDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
                HistoryInspectionItemAdapter inspectionItemAdapter = new HistoryInspectionItemAdapter(HistorySpotCheckDetailsActivity.this);
                inspectionItemAdapter.setData(item.getItems());
                recyclerView.setAdapter(inspectionItemAdapter);
                // Starts empty so a row with no usable name shows a blank title instead of text
                // left over from a reused view.
                String txt = "";
                // With taskType "1" and a non-empty association type, the type picks a single
                // name: for example "2" shows only the module name, and an unknown value leaves
                // the title empty.
                if ("1".equals(item.getTaskType()) && !TextUtils.isEmpty(item.getAssociationType())) {
                    // association type picks which name is shown: point, device or module
                    switch (item.getAssociationType()) {
                        case "0":
                            txt = item.getPointName();
                            break;
                        case "1":
                            txt = item.getDeviceName();
                            break;
                        case "2":
                            txt = item.getModuleName();
                            break;
                    }
                } else {
                    // Otherwise the names are joined: device "Pump" with module "Motor" gives
                    // "Pump-Motor", device only gives "Pump", and module only gives "-Motor"
                    // because the separator is always added before the module.
                    if (!TextUtils.isEmpty(item.getDeviceName())) {
                        txt = item.getDeviceName();
                    }
                    if (!TextUtils.isEmpty(item.getModuleName())) {
                        txt = txt + "-" + item.getModuleName();
                    }
                }
                tv_device_name.setText(txt);
                // Reset to hidden first, because a recycled view may still be visible from a row
                // that had a remark.
                oi_remarks.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getRemark())) {
                    oi_remarks.setVisibility(View.VISIBLE);
                    oi_remarks.setStartText("备注：" + item.getRemark());
                }
                oi_remarks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The bean is looked up by the holder's layout position when clicked, not
                        // captured at bind time, so the dialog follows whatever row the view shows
                        // now.
                        HistoryDeviceBean item = baseQuickAdapter.getItem(helper.getLayoutPosition());
                        new SeeContentDialog(HistorySpotCheckDetailsActivity.this, item.getRemark()).show();
                    }
                });

            }
        };
        // The outer list is vertical; the nested lists set their own vertical managers per row in
        // convert.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(this);


    }

    @Override
    protected void initData() {
        // These extras must be read before handleNet runs, since both requests send task_id and
        // point_id.
        final Intent intent = getIntent();
        point_id = intent.getStringExtra("point_id");
        task_id = intent.getStringExtra("task_id");
        pointResultId = intent.getStringExtra(POINT_RESULT_ID);
        // Falls back to 2 when the caller passes no point_status extra.
        pointStatus = intent.getIntExtra("point_status", 2);
        taskStartTime = intent.getStringExtra("task_start_time");
    }

    @Override
    protected void handleNet() {
        // Request parameters are the shared user info map plus the task and point ids; later puts
        // replace any key of the same name.
        Map<String, String> map = new HashMap<>();
        map.putAll(SBXJConfig.getUserInfoMap());
        map.put("taskId", task_id);
        map.put("pointId", point_id);
        // The indicator shown here is hidden only in onHistoryDevice, after the second request
        // succeeds.
        showLoading();
        presenter.getTaskDetailData(map);
    }

    @Override
    protected HistoryDevicePresenter createPresenter() {
        return new HistoryDevicePresenter(this);
    }

    @Override
    public void onHistoryDevice(List<HistoryDeviceBean> itemsBeans) {
        // Replaces the whole list, then shows the container, which stays hidden until data
        // arrives.
        baseQuickAdapter.setNewData(itemsBeans);
        hideLoading();
        ns_container.setVisibility(View.VISIBLE);

    }

    @Override
    public void onTaskDetailData(NfcTaskDetailBean result) {
        // Empty task or point names show "无" instead of a blank field.
        tv_task_name.setText(TextUtils.isEmpty(result.getTaskName()) ? "无" : result.getTaskName());
        tv_position.setText(TextUtils.isEmpty(result.getPointName()) ? "无" : result.getPointName());
        // Every hyphen in the manager text becomes a space, so "A-B" shows as "A B"; an empty
        // value shows nothing.
        tv_user_info.setText(TextUtils.isEmpty(result.getManagerName()) ? "" : result.getManagerName().replaceAll("-", " "));//替换-
        // The time comes from the launching intent, not from the detail result.
        tv_time.setText(taskStartTime);
        tv_location.setText("GPS：" + (TextUtils.isEmpty(result.getPosition()) ? "无" : result.getPosition()));
        // The device history request runs only after the detail succeeds, and adds pointResultId
        // to the parameters of the first request.
        Map<String, String> map = new HashMap<>();
        map.putAll(SBXJConfig.getUserInfoMap());
        map.put("taskId", task_id);
        map.put("pointId", point_id);
        map.put("pointResultId", pointResultId);
        presenter.getHistoryDevice(map);
    }

    @Override
    public void onEmptyHistoryDevice() {
        // Shows the shared failure layout when the history request returns no devices.
        rl_loadingFail.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFail(String msgCode, String msg) {
        // Failures from either request only raise a toast with the server message.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        // Reuses the failure layout, replacing its text with a no-network message.
        rl_loadingFail.setVisibility(View.VISIBLE);
        tv_LoadingFail.setText("当前无网络，请检查网络");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the row's module name and result ids, converted to strings, together with this
        // screen's task and point ids to the point check screen.
        HistoryDeviceBean item = baseQuickAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("moduleName", item.getName());
        bundle.putString("task_id", task_id);
        bundle.putString("point_id", point_id);
        bundle.putString("pointResultId", String.valueOf(item.getPointResultId()));
        bundle.putString("devicemoduleId", String.valueOf(item.getDevicemoduleId()));
        openActivity(HistoryPointCheckActivity.class, bundle, null);
    }
}

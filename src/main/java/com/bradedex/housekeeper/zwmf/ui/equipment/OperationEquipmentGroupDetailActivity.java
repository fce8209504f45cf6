/*
 * Shows one equipment group of a task: the task header, the group's own check items and its
 * equipment list, and lets the user scan the group's QR code to continue to
 * FollowUpGroupTaskDetailsActivity. Data comes from one of two places. With no stored task in the
 * intent, the presenter loads it using the taskId/groupId/userId map. With a stored offline task,
 * onResume rebuilds it locally. Both paths end in getData, which fills every view and is the only
 * place `bean` is set. onResume reloads on every return, so the lists show changes made on the
 * screens opened from here.
 */
package com.bradedex.housekeeper.zwmf.ui.equipment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.DateUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.zwmf.adapter.CheckItemAdapter;
import com.bradedex.housekeeper.zwmf.adapter.ScanEquipmentAdapter;
import com.bradedex.housekeeper.zwmf.bean.PoilDetailBean;
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;
import com.bradedex.housekeeper.zwmf.bean.StorageTaskBean;
import com.bradedex.housekeeper.zwmf.contract.EquipmentGroupTaskContract;
import com.bradedex.housekeeper.zwmf.presenter.EquipmentGroupTaskPresenter;
import com.bradedex.housekeeper.zwmf.ui.CheckItemDetailActivity;
import com.bradedex.housekeeper.zwmf.ui.FollowUpGroupTaskDetailsActivity;
import com.bradedex.housekeeper.ui.activity.WebViewActivity;
import com.bradedex.housekeeper.zwmf.ui.index.OperationIndexActivity;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfSyncManager;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.devilsen.czxing.Scanner;
import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.util.BarCodeUtil;
import me.devilsen.czxing.view.ScanActivityDelegate;

import www.bradedex.com.library.utils.L;

/**
 * Acts as the presenter's view: the presenter calls back getData on success, onError on failure
 * and getRuleSuccess with the rule page URL.
 */
public class OperationEquipmentGroupDetailActivity extends BaseActivity<EquipmentGroupTaskContract.DataView, EquipmentGroupTaskPresenter> implements EquipmentGroupTaskContract.DataView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.tv_planName)
    TextView tvPlanName;
    @BindView(R.id.tv_taskCode)
    TextView tvTaskCode;
    @BindView(R.id.tv_dateTime)
    TextView tvDateTime;
    @BindView(R.id.tv_planCode)
    TextView tvPlanCode;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.btn_scan)
    TextView btnScan;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;


    ScanEquipmentAdapter adapter;
    CheckItemAdapter checkItemAdapter;
    /**
     * Request parameters for presenter.getData, filled once in initView with taskId, groupId and
     * the current user id, and reused for every reload.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Last data passed to getData. It is null until then, and scan reads the group id and QR code
     * from it.
     */
    ScanCodeEquipmentListBean.DataBean bean;
    /**
     * Starts from the intent extra, which defaults to true, and is replaced in getData by whether
     * the task's plan type is 0. It is then forwarded to both next screens.
     */
    boolean isInspection;
    /**
     * Task id from the intent. It is sent to the presenter, the check item screen and the group
     * task screen.
     */
    String taskId = "";
    /**
     * Stored offline group, read from the intent. When it is non-null, every load is built locally
     * and never requested from the server.
     */
    StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO storageData = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public EquipmentGroupTaskPresenter initPresenter() {
        return new EquipmentGroupTaskPresenter(this);
    }

    /**
     * Runs on first show and on every return, so the screen always reloads. initView must already
     * have filled storageData and map.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (storageData != null) {
            {
                // Build the view data from the locally stored task instead of loading it
                String jsonString = JSON.toJSONString(storageData);
                // Converts between the two bean classes by serialising to JSON and parsing back.
                // Only fields whose names match carry over, and the rest keep their defaults.
                ScanCodeEquipmentListBean.DataBean dataBean1 = JSON.parseObject(jsonString, ScanCodeEquipmentListBean.DataBean.class);
                // The offline path requires the "storageTaskData" extra, because its task code and
                // id are read below.
                StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO taskBean = (StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO) getIntent().getSerializableExtra("storageTaskData");

                ScanCodeEquipmentListBean.DataBean.TaskBean taskBean1 = JSON.parseObject(JSON.toJSONString(taskBean), ScanCodeEquipmentListBean.DataBean.TaskBean.class);
                dataBean1.setTask(taskBean1);
                ScanCodeEquipmentListBean.DataBean.GroupBean groupBean = new ScanCodeEquipmentListBean.DataBean.GroupBean();
                groupBean.setId(storageData.getGroupId());
                groupBean.setType(storageData.getGroupType());
                groupBean.setQrCode(storageData.getQrCode());
                // Task code and id are copied by hand because the JSON round trip does not map
                // taskCode to codeX.
                dataBean1.getTask().setCodeX(taskBean.getTaskCode());
                dataBean1.getTask().setId(taskBean.getTaskId());

                dataBean1.setGroup(groupBean);
                // showScan 1 makes getData show the scan button, whatever the task status is.
                dataBean1.setShowScan(1);
                dataBean1.setShowMatter(1);
                dataBean1.setShowButton(-1);
                // Without a group id, the equipment list is left as the round trip produced it.
                if (storageData.getGroupId() != null) {

                    // Collects distinct equipment ids from the stored check list, keeping
                    // first-seen order. For example, ids 5, 5, 7 give [5, 7].
                    ArrayList<Integer> equipmentIds = new ArrayList<>();
                    if (storageData.getEquipCheckList() != null) {
                        for (int i = 0; i < storageData.getEquipCheckList().size(); i++) {
                            StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO.CheckListDTO bean1 = storageData.getEquipCheckList().get(i);
                            if (!equipmentIds.contains(bean1.getEquipmentId())) {
                                equipmentIds.add(bean1.getEquipmentId());
                            }
                        }
                    }

                    if (!equipmentIds.isEmpty()) {
                        // The lookup is skipped for an empty id list, which leaves the equipment
                        // list untouched.
                        dataBean1.setEquipmentList(ZwmfSyncManager.getInstance().getDevice(equipmentIds));
                    }
                    if (dataBean1.getEquipmentList() != null && !dataBean1.getEquipmentList().isEmpty()) {
                        for (int i = 0; i < dataBean1.getEquipmentList().size(); i++) {
                            ScanCodeEquipmentListBean.DataBean.EquipmentListBean equipmentListBean = dataBean1.getEquipmentList().get(i);
                            if (storageData.getEquipCheckList() != null) {

                                ArrayList<StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO.CheckListDTO> arrayList1 = new ArrayList<>();
                                // Gives each device only the stored check items whose equipmentId
                                // matches its id. The id is compared as text, so the string "7"
                                // matches the integer 7.
                                for (int j = 0; j < storageData.getEquipCheckList().size(); j++) {
                                    StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO.CheckListDTO bean1 = storageData.getEquipCheckList().get(j);
                                    if (Objects.equals(equipmentListBean.getId(), String.valueOf(bean1.getEquipmentId()))) {
                                        arrayList1.add(bean1);
                                    }
                                }
                                // Converts the stored items into the check item type used by the
                                // equipment list, again through JSON.
                                equipmentListBean.setCheckList(JSON.parseArray(JSON.toJSONString(arrayList1), PoilDetailBean.DataBean.ListBean.class));

                            }


                            // The count is 0 when no check list was set, for example when the
                            // stored check list is null.
                            equipmentListBean.setCheckSize(String.valueOf(equipmentListBean.getCheckList()==null?0:equipmentListBean.getCheckList().size()));
                            // Each device carries the task id so that an item click can pass it on
                            // to the equipment detail screen.
                            equipmentListBean.setTaskId(String.valueOf(taskBean.getTaskId()));
                        }
                    }
                }

                getData(dataBean1);
            }
        } else {
            // Online path. The presenter answers through getData or onError.
            presenter.getData(map);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_equipment_group_task;
    }

    @Override
    protected void initView() {
        L.ee("进入 设备组设备 OperationEquipmentGroupDetailActivity");
        isInspection = getIntent().getBooleanExtra("isInspection", true);
        taskId = getIntent().getStringExtra("taskId");
        storageData = (StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO) getIntent().getSerializableExtra("storageData");
        // These keys are the request parameters. groupId goes straight from the intent and is not
        // kept in its own field.
        map.put("taskId", taskId);
        map.put("groupId", getIntent().getStringExtra("groupId"));
        map.put("userId", MyApplication.getUserId_2());
        setTitle("设备组设备");
        showBackwardViewIco(R.drawable.back_image);
        loadingLayout.setStatus(4);
        // Reloading only re-requests online data. Offline data is rebuilt on the next onResume
        // instead.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Offline data is not reloaded from the server
                if (storageData!=null){
                    return;
                }
                presenter.getData(map);
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ScanEquipmentAdapter(this);
        adapter.setType(2);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the tapped device's detail. The task id comes from the device item, not
                // from the screen's taskId field.
                startActivity(new Intent(OperationEquipmentGroupDetailActivity.this, OperationEquipmentDetailActivity.class)
                        .putExtra("isInspection", isInspection)
                        .putExtra("detail", "detail")
                        .putExtra("isShowQr", false)
                        .putExtra("isShowMatter", getIntent().getBooleanExtra("isShowMatter", true))
                        .putExtra("taskId", adapter.getItem(position).getTaskId())
                        .putExtra("equipmentId", adapter.getItem(position).getId())
                );
            }
        });


        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView1.setLayoutManager(linearLayoutManager1);
        recyclerView1.setNestedScrollingEnabled(false);
        checkItemAdapter = new CheckItemAdapter(this);
        recyclerView1.setAdapter(checkItemAdapter);
        checkItemAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the group's check items. The group id is passed under the "equipmentId"
                // key.
                startActivity(new Intent(OperationEquipmentGroupDetailActivity.this, CheckItemDetailActivity.class)
                        .putExtra("taskId", taskId)
                        .putExtra("equipmentId", getIntent().getStringExtra("groupId")));
            }
        });

    }

    @Override
    protected void onBackward(View b) {
        super.onBackward(b);
        finish();
    }


    @Override
    public void getData(ScanCodeEquipmentListBean.DataBean bean) {
        this.bean = bean;
        tvPlanName.setText(bean.getTask().getPlanName());
        tvTaskCode.setText(bean.getTask().getCodeX());
        tvDateTime.setText(bean.getTask().getStartTime() + "-" + bean.getTask().getEndTime());
        tvPlanCode.setText(bean.getTask().getPlanCode());
        tvBook.setText(bean.getTask().getInstructorName());
        // Status codes 1 to 4 hide the scan button and 0 leaves it unchanged. Codes outside 0 to 4
        // change neither the label nor the color.
        switch (bean.getTask().getStatus()) {
            case 0:
                tvStatus.setText("进行中");
                tvStatus.setTextColor(Color.parseColor("#7DBC5D"));
                break;
            case 1:
                tvStatus.setText("已超期");
                tvStatus.setTextColor(Color.parseColor("#D71438"));
                btnScan.setVisibility(View.GONE);
                break;
            case 2:
                tvStatus.setText("未开始");
                tvStatus.setTextColor(Color.parseColor("#333333"));
                btnScan.setVisibility(View.GONE);
                break;
            case 3:
                tvStatus.setText("已完成");
                tvStatus.setTextColor(Color.parseColor("#333333"));
                btnScan.setVisibility(View.GONE);
                break;
            case 4:
                tvStatus.setText("未完成");
                tvStatus.setTextColor(Color.parseColor("#D71438"));
                btnScan.setVisibility(View.GONE);
                break;
        }
        tvUser.setText(bean.getTask().getUserName());
        tvRemark.setText(bean.getTask().getNote());
        // Each adapter is cleared first, so repeated loads from onResume replace the rows instead
        // of adding to them.
        checkItemAdapter.clear();
        checkItemAdapter.addAll(bean.getCheckList());
        adapter.clear();
        adapter.addAll(bean.getEquipmentList());
        loadingLayout.setStatus(0);
        // Derived from the loaded plan, so it overrides the value read from the intent.
        isInspection = this.bean.getTask().getPlanType() == 0;
        // This runs last, so showScan alone decides the final visibility of the scan button. It
        // replaces whatever the status switch set.
        btnScan.setVisibility(bean.getShowScan() == 1 ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onError() {
        loadingLayout.setStatus(3);
    }

    @Override
    public void getRuleSuccess(String string) {
        // Opens the URL returned by presenter.getRule in WebActivity.
        startActivity(
                new Intent(this, WebViewActivity.class)
                        .putExtra("url", string)
                        .putExtra("title", "照片上传规范")
        );
    }

    @Override
    @OnClick({R.id.tv_rule, R.id.btn_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                presenter.getRule();
                break;
            case R.id.btn_scan:
                scan();

                break;

        }
    }

    public void scan() {
        // When isMock is set, the permission request and the scanner are skipped and the group
        // task screen opens directly, with the same extras as a matching scan.
        if (OperationIndexActivity.isMock) {
            startActivity(new Intent(OperationEquipmentGroupDetailActivity.this, FollowUpGroupTaskDetailsActivity.class)
                    .putExtra("groupId", bean.getGroup().getId())
                    .putExtra("storageData", storageData)
                    .putExtra("storageTaskData", getIntent().getSerializableExtra("storageTaskData"))
                    .putExtra("taskId", taskId)
                    .putExtra("isInspection", isInspection));
            return;
        }

        RxPermissions rxPermissions = new RxPermissions(this);
        // The subscriber receives true only when all three permissions are granted.
        rxPermissions.request("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE").subscribe(granted -> {
            if (granted) {
                // 定义扫描线颜色
                List<Integer> scanLineColors = new ArrayList<>();
                Resources resources = getResources();
                scanLineColors.add(resources.getColor(R.color.scan_side));
                scanLineColors.add(resources.getColor(R.color.scan_partial));
                scanLineColors.add(resources.getColor(R.color.scan_middle));
                Scanner.with(this)
                        .setMaskColor(resources.getColor(R.color.mask_color))
                        .setBorderColor(resources.getColor(R.color.mask_color))
                        .setBorderSize(BarCodeUtil.dp2px(this, 200F))
                        .setCornerColor(resources.getColor(R.color.transparent5))
                        .setScanLineColors(scanLineColors)
                        .setScanMode(1)
                        .setTitle("扫码")
                        .showAlbum(false)
                        .setScanNoticeText("扫描二维码")
                        .setFlashLightOnText("打开闪光灯")
                        .setFlashLightOffText("关闭闪光灯")
                        .setFlashLightOnDrawable(R.drawable.ic_highlight_blue_open_24dp)
                        .setFlashLightOffDrawable(R.drawable.ic_highlight_white_close_24dp)
                        .setFlashLightInvisible()
                        .enableOpenCVDetect(false)
                        .setOnScanResultDelegate(new ScanActivityDelegate.OnScanDelegate() {
                            @Override
                            public void onScanResult(Activity activity, String result, BarcodeFormat barcodeFormat) {
                                Log.e("zq", "result------->" + result);
                                String code = result;
                                // Keeps the text after the last '='. For example, "a?id=G12" gives
                                // "G12". With no '=', the index is -1 + 1 = 0, so the whole result
                                // is kept.
                                code = code.substring(code.lastIndexOf("=") + 1);
                                // The scan time is recorded for every scan, whether or not the
                                // code matches.
                                OperationIndexActivity.scanTime = DateUtil.getCurrentSdate();
                                Log.e("zq", "code------->" + code);
                                Log.e("zq", "getQrCode------->" + bean.getGroup().getQrCode());
                                // Only an exact, case-sensitive match with the group's QR code
                                // continues. The offline and task extras are passed along
                                // unchanged.
                                if (code.equals(bean.getGroup().getQrCode())) {
                                    L.ee("一样的 ");
                                    startActivity(new Intent(OperationEquipmentGroupDetailActivity.this, FollowUpGroupTaskDetailsActivity.class)
                                            .putExtra("groupId", bean.getGroup().getId())
                                            .putExtra("storageData", storageData)
                                            .putExtra("storageTaskData", getIntent().getSerializableExtra("storageTaskData"))
                                            .putExtra("taskId", taskId)
                                            .putExtra("isInspection", isInspection));
                                } else {
                                    L.ee("不一样的 ");
                                    // Posted through a view so the toast runs on the main thread.
                                    loadingLayout.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.toast(OperationEquipmentGroupDetailActivity.this, "所扫描设备组错误!");
                                        }
                                    });
                                }

                            }
                        }).start();
            } else {
                // Shown when any of the three permissions is denied.
                onShowToast("请开启相机和存储权限后再试！");
            }
        });
    }

}

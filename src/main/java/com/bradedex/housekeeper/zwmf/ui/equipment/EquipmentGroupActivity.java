/*
 * Shows the devices of one equipment group and lets the user open a device, its check items or its
 * pending tasks. The data comes from one of three sources, chosen in onResume from the launch
 * Intent. If a stored task sub-item ("storageData") is passed without a "code" extra, the list is
 * built locally through ZwmfSyncManager from that item's check list. If storageData comes with a
 * code, the group's devices and task counts are read from ZwmfSyncManager. Otherwise the presenter
 * is asked, and it answers through getData, setData or onError. The request map and adapter built
 * in initView serve all of these paths.
 */
package com.bradedex.housekeeper.zwmf.ui.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.zwmf.adapter.ScanEquipmentAdapter;
import com.bradedex.housekeeper.zwmf.bean.PoilDetailBean;
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;
import com.bradedex.housekeeper.zwmf.bean.StorageTaskBean;
import com.bradedex.housekeeper.zwmf.contract.ScanEquipmentContract;
import com.bradedex.housekeeper.zwmf.presenter.ScanEquipmentPresenter;
import com.bradedex.housekeeper.zwmf.ui.CheckItemDetailActivity;
import com.bradedex.housekeeper.zwmf.ui.FollowUpTaskDetailsActivity;
import com.bradedex.housekeeper.zwmf.ui.ScanTaskActivity;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfSyncManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import www.bradedex.com.library.utils.L;

public class EquipmentGroupActivity extends BaseActivity<ScanEquipmentContract.DataView, ScanEquipmentPresenter> implements ScanEquipmentContract.DataView {
    /**
     * Shared by every load path and both click listeners; getType() returns the groupType last set
     * in getData, and that type decides where row clicks go.
     */
    ScanEquipmentAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_xunjian)
    TextView tvXunjian;
    @BindView(R.id.tv_weibao)
    TextView tvWeibao;
    /**
     * Assigned only in setData, which is also the only place that makes the two task buttons
     * visible, so the button handlers see the group id that came with the counts.
     */
    private String groupId;
    /**
     * Request parameters for presenter.getData, filled once in initView with either the code key
     * set or the taskId/groupId key set.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * When non-null the list is built locally in onResume and the reload listener does nothing; a
     * row click also overwrites its check list and id.
     */
    StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO storageData = null;
    private String code;
    /**
     * True whenever the Intent carries a "code" extra, even if that extra's value is null.
     */
    private boolean isQrCode;
    /**
     * Starts from the Intent (default true) but getData overwrites it with planType == 0, so the
     * value passed to later screens follows the last loaded plan type.
     */
    private boolean isInspection;
    /**
     * Parent task detail; when null, rows get no taskId or status, and planType falls back to 1.
     */
    private StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO detail1;

    @Override
    public ScanEquipmentPresenter initPresenter() {
        return new ScanEquipmentPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        L.ee("进入场景码 EquipmentGroupActivity");
    }

    @Override
    protected void initView() {
        setTitle("设备列表");
        showBackwardViewIco(R.drawable.back_image);
        isQrCode = getIntent().hasExtra("code");
        storageData = (StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO) getIntent().getSerializableExtra("storageData");
        detail1 = (StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO) getIntent().getSerializableExtra("storageTaskData");
        code = getIntent().getStringExtra("code");
        isInspection = getIntent().getBooleanExtra("isInspection", true);
        initAdapter();
        // The code path identifies the group by scanned code and channel, and the other path uses
        // explicit task and group ids; both add user and project.
        if (isQrCode) {
            map.put("code", code);
            map.put("channel", "0");
            map.put("userId", MyApplication.getUserId_2());
            map.put("projectId", CommonlyUtils.getProjectIds(mContext));
        } else {
            map.put("taskId", getIntent().getStringExtra("taskId"));
            map.put("groupId", getIntent().getStringExtra("groupId"));
            map.put("userId", MyApplication.getUserId_2());
            map.put("projectId", CommonlyUtils.getProjectIds(mContext));
        }
        // 4: loading
        loadingLayout.setStatus(4);
        // Retry goes through the presenter only when no stored data was given, because the
        // stored-data path never uses the map.
        loadingLayout.setOnReloadListener(view -> {
            if (storageData != null) return;
            presenter.getData(map, isQrCode);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (storageData != null && !isQrCode) {
            // Distinct equipment ids from the check list, e.g. items with equipment ids 5, 5, 7
            // give [5, 7].
            ArrayList<Integer> equipmentIds = new ArrayList<>();
            if (storageData.getEquipCheckList() != null) {
                for (int i = 0; i < storageData.getEquipCheckList().size(); i++) {
                    StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO.CheckListDTO listChildBeanX = storageData.getEquipCheckList().get(i);
                    if (!equipmentIds.contains(listChildBeanX.getEquipmentId())) {
                        equipmentIds.add(listChildBeanX.getEquipmentId());
                    }
                }
            }
            List<ScanCodeEquipmentListBean.DataBean.EquipmentListBean> equipmentList = null;
            // With no ids the lookup is skipped, equipmentList stays null and getData is handed
            // null.
            if (!equipmentIds.isEmpty()) {
                equipmentList = ZwmfSyncManager.getInstance().getDevice(equipmentIds);
            }
            if (equipmentList != null && !equipmentList.isEmpty()) {
                for (int i = 0; i < equipmentList.size(); i++) {
                    ScanCodeEquipmentListBean.DataBean.EquipmentListBean equipmentListBean = equipmentList.get(i);
                    if (storageData.getEquipCheckList() != null) {
                        List<StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO.CheckListDTO> checkLists = new ArrayList<>();
                        // Collects only the check items whose equipment id matches this device, so
                        // each row carries its own items.
                        for (int i1 = 0; i1 < storageData.getEquipCheckList().size(); i1++) {
                            StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO.CheckListDTO listChildBeanX = storageData.getEquipCheckList().get(i1);
                            // The device id is a String and the check item's id a number, so the
                            // number is converted first, e.g. device "7" matches equipmentId 7.
                            if (Objects.equals(equipmentListBean.getId(), String.valueOf(listChildBeanX.getEquipmentId()))) {
                                checkLists.add(listChildBeanX);
                            }
                        }
                        // The JSON round trip converts CheckListDTO objects into PoilDetailBean
                        // list items by matching field names.
                        equipmentListBean.setCheckList(JSON.parseArray(JSON.toJSONString(checkLists), PoilDetailBean.DataBean.ListBean.class));
                    }
                    //有多少检查项
                    equipmentListBean.setCheckSize(String.valueOf(equipmentListBean.getCheckList() == null ? 0 : equipmentListBean.getCheckList().size()));
                    if (detail1 != null) {
                        equipmentListBean.setTaskId(String.valueOf(detail1.getTaskId()));
                        //是否完成（true 已完成 ,false 未完成
                        equipmentListBean.setStatus(ZwmfSyncManager.getInstance().getGroupDeviceStatus(detail1.getTaskId(), storageData.getGroupId(), equipmentListBean.getId()) ? 1 : 0);
                    }
                }
            }
            // Without a task detail, planType 1 is passed, which makes getData set isInspection to
            // false.
            getData(equipmentList, storageData.getGroupType(), detail1 != null ? detail1.getPlanType() : 1);
        } else if (storageData != null && isQrCode) {
            // Scanned-code path with stored data: devices are looked up by group, group type,
            // project and code; planType is fixed at 1.
            List<ScanCodeEquipmentListBean.DataBean.EquipmentListBean> equipmentList = ZwmfSyncManager.getInstance().getDevice(storageData.getGroupId(), storageData.getGroupType(), CommonlyUtils.getProjectIds(mActivity), code);
            getData(equipmentList, storageData.getGroupType(), 1);
            if (isQrCode) {
                // Index 0 is passed as the inspection count and index 1 as the maintenance count;
                // setData runs after getData because getData hides both buttons.
                int[] deviceTaskCount = ZwmfSyncManager.getInstance().getDeviceTaskCount(CommonlyUtils.getProjectIds(mActivity), code);
                setData(deviceTaskCount[0], deviceTaskCount[1], storageData.getGroupId());
            }
        } else {
            // Requests again on every resume, so returning from a detail screen reloads the list
            // from the presenter.
            loadingLayout.setStatus(4);
            presenter.getData(map, isQrCode);
        }
    }

    /**
     * Sets up the vertical list and two click routes; both routes read the tapped row from the
     * adapter at click time.
     */
    private void initAdapter() {
        adapter = new ScanEquipmentAdapter(this);
        LinearLayoutManager linearLayoutManagerInfo = new LinearLayoutManager(this);
        linearLayoutManagerInfo.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManagerInfo);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            // Follow-up route: group type 1, a row with status 0 (not finished, per the status
            // mapping in onResume) and a "type" extra in the launch Intent.
            if (adapter.getType() == 1 && adapter.getItem(position).getStatus() == 0 && getIntent().hasExtra("type")) {
                ScanCodeEquipmentListBean.DataBean.EquipmentListBean listChildBeanX = adapter.getItem(position);
                if (storageData != null) {
                    // Writes the tapped device's check items (converted back to CheckListDTO) and
                    // id into storageData before passing it on; Integer.valueOf needs the device
                    // id to be numeric text.
                    storageData.setCheckList((ArrayList<StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO.CheckListDTO>) JSON.parseArray(JSON.toJSONString(listChildBeanX.getCheckList()), StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO.CheckListDTO.class));
                    storageData.setId(Integer.valueOf(listChildBeanX.getId()));
                }
                startActivity(new Intent(this, FollowUpTaskDetailsActivity.class)
                        .putExtra("isInspection", isInspection)
                        .putExtra("storageData", storageData)
                        .putExtra("storageTaskData", detail1)
                        .putExtra("groupId", storageData != null ? storageData.getGroupId() : null)
                        .putExtra("taskId", "" + adapter.getItem(position).getTaskId())
                        .putExtra("equipmentId", "" + adapter.getItem(position).getId()));
            } else if (isQrCode) {
                startActivity(new Intent(this, OperationEquipmentDetailActivity.class)
                        .putExtra("isInspection", isInspection)
                        .putExtra("equipmentCode", adapter.getItem(position).getCodeX())
                        .putExtra("isShowMatter", getIntent().getBooleanExtra("isShowMatter", true))
                        .putExtra("isShowQr", false));
            } else {
                // Otherwise the device detail is opened by task id and equipment id, with the
                // "detail" marker set.
                startActivity(new Intent(this, OperationEquipmentDetailActivity.class)
                        .putExtra("isInspection", isInspection)
                        .putExtra("detail", "detail")
                        .putExtra("isShowQr", false)
                        .putExtra("isShowMatter", getIntent().getBooleanExtra("isShowMatter", true))
                        .putExtra("taskId", adapter.getItem(position).getTaskId())
                        .putExtra("equipmentId", adapter.getItem(position).getId()));
            }
        });
        adapter.setXxInterfaceListener((View view, int position) -> {
            // Same condition as the follow-up route; the check item screen receives type "1" for
            // it and "0" for every other row.
            if (adapter.getType() == 1 && adapter.getItem(position).getStatus() == 0 && getIntent().hasExtra("type")) {
                startActivity(new Intent(this, CheckItemDetailActivity.class)
                        .putExtra("taskId", adapter.getItem(position).getTaskId())
                        .putExtra("equipmentId", adapter.getItem(position).getId())
                        .putExtra("type", "1"));
            } else {
                startActivity(new Intent(this, CheckItemDetailActivity.class)
                        .putExtra("taskId", adapter.getItem(position).getTaskId())
                        .putExtra("equipmentId", adapter.getItem(position).getId())
                        .putExtra("type", "0"));
            }
        });
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.scan_equipment_list;
    }

    @OnClick({R.id.tv_xunjian, R.id.tv_weibao})
    @Override
    public void onClick(View v) {
        // Both buttons open ScanTaskActivity, with true for tv_xunjian and false for tv_weibao,
        // passing the groupId from setData and the current adapter type.
        switch (v.getId()) {
            case R.id.tv_xunjian:
                ScanTaskActivity.openActivity(this, true, groupId, null, adapter.getType(), code);
                break;
            case R.id.tv_weibao:
                ScanTaskActivity.openActivity(this, false, groupId, null, adapter.getType(), code);
                break;
        }
    }

    @Override
    public void getData(List<ScanCodeEquipmentListBean.DataBean.EquipmentListBean> equipmentList, int groupType, int planType) {
        tvXunjian.setVisibility(View.GONE);
        tvWeibao.setVisibility(View.GONE);
        isInspection = planType == 0;
        adapter.setType(groupType);
        adapter.clear();
        adapter.setHasCode(isQrCode);
        adapter.setInspection(isInspection);
        adapter.addAll(equipmentList);
        // 0: content shown
        loadingLayout.setStatus(0);
    }

    @Override
    public void setData(int inspectionTaskCount, int maintenanceTaskCount, String groupId) {
        this.groupId = groupId;
        if (inspectionTaskCount > 0) {
            tvXunjian.setVisibility(View.VISIBLE);
            tvXunjian.setText("巡检(" + inspectionTaskCount + ")");
        }
        if (maintenanceTaskCount > 0) {
            tvWeibao.setVisibility(View.VISIBLE);
            tvWeibao.setText("维保(" + maintenanceTaskCount + ")");
        }
    }

    @Override
    public void onError() {
        loadingLayout.setStatus(3);
    }
}

/*
 * Shows one inspection or maintenance task: header fields, a status label, a progress ring and a
 * list of its equipment, each of which opens a detail, check-item, map or QR-scan screen. onResume
 * loads the task on every return, either through the presenter or, when offline, from
 * ZwmfSyncManager's local cache, and both paths end in getData. getData stores the task in the
 * bean field, which the click handlers and scan later read for the task id and status, so those
 * handlers assume a load has completed. When the task has a local cache, getData also shows a
 * button that uploads the cached work.
 */
package com.bradedex.housekeeper.zwmf.ui.set;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.DateUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.zwmf.adapter.TaskDetailsAdapter;
import com.bradedex.housekeeper.zwmf.bean.StorageTaskBean;
import com.bradedex.housekeeper.zwmf.bean.Submit1Bean;
import com.bradedex.housekeeper.zwmf.bean.TaskDetailBean;
import com.bradedex.housekeeper.zwmf.contract.TaskDetailsContract;
import com.bradedex.housekeeper.zwmf.presenter.TaskDetailsPresenter;
import com.bradedex.housekeeper.zwmf.ui.CheckItemDetailActivity;
import com.bradedex.housekeeper.zwmf.ui.MapActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.EquipmentGroupActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.OperationEquipmentDetailActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.OperationEquipmentGroupDetailActivity;
import com.bradedex.housekeeper.zwmf.ui.index.OperationIndexActivity;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfOfflineManager;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfSyncManager;
import com.bradedex.housekeeper.zwmf.weight.CircleProgressView;
import com.lorsalix.apollo.core.annotations.Receive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.devilsen.czxing.Scanner;
import me.devilsen.czxing.util.BarCodeUtil;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.utils.L;
import www.bradedex.com.library.utils.ShapeTextView;

/**
 * Acts as both the screen and the DataView that TaskDetailsPresenter reports back to through
 * getData and onError.
 */
public class TaskDetailsActivity extends BaseActivity<TaskDetailsContract.DataView, TaskDetailsPresenter>
        implements TaskDetailsContract.DataView {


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
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_planTitle)
    TextView tvPlanTitle;
    @BindView(R.id.tv_userTitle)
    TextView tvUserTitle;
    @BindView(R.id.circleProgressBar)
    CircleProgressView circleProgressBar;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.btn_sdtj)
    ShapeTextView btnSdtj;

    /**
     * Read from the intent in initView and defaults to true, so a caller that omits the extra gets
     * the inspection titles.
     */
    private boolean isInspection;
    /**
     * Defaults to 0 when the intent has no "taskId"; it is the key for both the presenter request
     * and every offline cache lookup.
     */
    private int taskId;
    /**
     * Last task loaded by getData; null until the first load finishes.
     */
    private TaskDetailBean.DataBean bean;
    private int operationType = 0;
    private int planId;
    /**
     * Rebuilt on each getData with only the equipment whose status is 0; it is kept as it was when
     * the task has no equipment list.
     */
    private List<TaskDetailBean.DataBean.ListBean> deviceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @BindView fields through the generated TaskDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zwmf_task_detail;
    }

    /**
     * Reloads on every return to the screen, so changes made in the detail screens opened from
     * here appear when the user comes back. It relies on initView having already read taskId.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 如果离线状态，直接获取本地缓存数据 显示出来，不调接口
        if (ZwmfOfflineManager.getInstance().isOffline()) {
            TaskDetailBean.DataBean taskDetail = ZwmfSyncManager.getInstance().getTaskDetail(taskId);
            if (taskDetail != null) {
                this.getData(taskDetail);
            } else {
                // No cached detail exists for this task offline, so the loading layout is switched
                // away from content and getData is never called.
                loadingLayout.setStatus(1);
            }
        } else {
            presenter.getData(taskId);
        }
    }

    @Override
    public TaskDetailsPresenter initPresenter() {
        return new TaskDetailsPresenter(this);
    }

    /**
     * Reads the intent extras, picks the inspection or maintenance wording and wires the list, all
     * before any data arrives.
     */
    @Override
    protected void initView() {
        L.ee("进入 巡检任务 TaskDetailsActivity");
        isInspection = getIntent().getBooleanExtra("isInspection", true);
        taskId = getIntent().getIntExtra("taskId", 0);
        projectIds = CommonlyUtils.getProjectId(mContext);

        L.ee("isInspection=" + isInspection);
        L.ee("taskId=" + taskId);
        L.ee("projectIds=" + projectIds);
        if (isInspection) {
            setTitle("巡检任务");
            tvPlanTitle.setText("巡检计划");
            tvUserTitle.setText("巡检人");
        } else {
            setTitle("维保任务");
            tvPlanTitle.setText("维保计划");
            tvUserTitle.setText("维保人");
        }

        showBackwardViewIco(R.drawable.back_image);
        initAdapter();
        loadingLayout.setStatus(4);
        // A retry only re-requests online; while offline the reload tap does nothing, because
        // cached data is picked up by onResume instead.
        loadingLayout.setOnReloadListener(v -> {
            if (!ZwmfOfflineManager.getInstance().isOffline()) {
                presenter.getData(taskId);
            }
        });

    }

    private String projectIds = "";
    TaskDetailsAdapter adapter;

    /**
     * Builds the vertical list. Nested scrolling is turned off, and the adapter gets isInspection,
     * so it must run after isInspection is read.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new TaskDetailsAdapter(this, isInspection);
        recyclerView.setAdapter(adapter);
        // The offline record is matched to the tapped row by position alone. This assumes the
        // cached list has the same order as the adapter's list. A position past the end of the
        // cached list leaves storageData null, while taskDetail1 is still passed on.
        adapter.setOnItemClickListener(position -> {
            TaskDetailBean.DataBean.ListBean item = adapter.getItem(position);
            // 离线重离线获取一次当前 task的detail 详情数据
            StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO taskDetail1 = null;
            StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO storageData = null;
            if (ZwmfOfflineManager.getInstance().isOffline()) {
                taskDetail1 = ZwmfSyncManager.getInstance().getTaskDetail1(taskId);
                if (taskDetail1 != null && taskDetail1.getList() != null &&
                        taskDetail1.getList().size() > position) {
                    // 给当前设备传值， 获取设备的详情数据
                    storageData = taskDetail1.getList().get(position);
                }
            }
            // Group rows branch on groupType. Type 2 opens the group detail with the offline
            // records, type 1 opens EquipmentGroupActivity without them, and any other type opens
            // nothing.
            if (item.getIsGroup() == 1) {
                if (item.getGroupType() == 2) {
                    startActivity(new Intent(TaskDetailsActivity.this, OperationEquipmentGroupDetailActivity.class)
                            .putExtra("groupId", "" + item.getId())
                            .putExtra("storageData", storageData)
                            .putExtra("storageTaskData", taskDetail1)
                            .putExtra("isShowMatter", false)
                            .putExtra("taskId", "" + bean.getTaskId())
                            .putExtra("isInspection", isInspection));
                } else if (item.getGroupType() == 1) {
                    startActivity(new Intent(TaskDetailsActivity.this, EquipmentGroupActivity.class)
                            .putExtra("groupId", "" + item.getId())
                            .putExtra("isShowMatter", false)
                            .putExtra("taskId", "" + bean.getTaskId())
                            .putExtra("isInspection", isInspection));

                }
            } else {
                L.ee("item.getStatus() =" + item.getStatus());
                L.ee("bean.getStatus() =" + bean.getStatus());
                startActivity(new Intent(TaskDetailsActivity.this, OperationEquipmentDetailActivity.class)
                        .putExtra("isInspection", isInspection)
                        .putExtra("detail", "detail")
                        .putExtra("storageData", storageData)
                        .putExtra("storageTaskData", taskDetail1)
                        .putExtra("isShowMatter", false)
                        .putExtra("isShowQr", item.getStatus() == 0 && bean.getStatus() == 0 ? true : false)
                        .putExtra("taskId", "" + bean.getTaskId())
                        .putExtra("equipmentId", "" + adapter.getItem(position).getId()));
            }

        });
        // Handles taps on views inside a row. It looks up the same position-matched offline
        // records as the row click, then dispatches on the clicked view's id.
        adapter.xxInterfaceListener((v, position) -> {
            TaskDetailBean.DataBean.ListBean item = adapter.getItem(position);
            StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO storageData = null;
            StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO taskDetail1 = null;
            if (ZwmfOfflineManager.getInstance().isOffline()) {
                taskDetail1 = ZwmfSyncManager.getInstance().getTaskDetail1(taskId);
                if (taskDetail1 != null && taskDetail1.getList() != null && taskDetail1.getList().size() > position) {
                    storageData = taskDetail1.getList().get(position);
                }
            }
            int id = v.getId();
            if (id == com.housekeeper.community.R.id.iv_code) {
                // An empty QR code stops before the scanner and only posts a toast. The toast is
                // posted through recyclerView so it runs on the UI thread.
                if (item == null || "".equals(item.getQrCode())) {
                    recyclerView.post(() -> {
                        ToastUtil.toast(TaskDetailsActivity.this, "获取当前设备二维码失败，请稍后重试");
                    });
                } else {
                    scan(item.getQrCode(), item.getGroupType(), item.getId() + "", storageData, taskDetail1);
                }
            } else if (id == R.id.tv_num) {
                // Check items open only for single equipment; tapping the count on a group row
                // does nothing.
                if (item.getIsGroup() != 1) {
                    startActivity(new Intent(TaskDetailsActivity.this, CheckItemDetailActivity.class)
                            .putExtra("taskId", "" + bean.getTaskId())
                            .putExtra("checkList", (storageData != null ? storageData.getCheckList() : null))
                            .putExtra("equipmentId", "" + item.getId())
                            .putExtra("type", "1")
                    );
                }
            } else if (id == R.id.tv_look_map) {
                startActivity(new Intent(TaskDetailsActivity.this, MapActivity.class)
                        .putExtra("taskId", "" + bean.getTaskId())
                        .putExtra("detail", "detail")
                        .putExtra("lat", item.getLatitude())
                        .putExtra("isShowQr", item.getStatus() == 0 && bean.getStatus() == 0 ? true : false)
                        .putExtra("notice", item.getName() + "\n" + item.getCode())
                        .putExtra("lon", item.getLongitude())
                        .putExtra("equipmentId", item.getId())
                        .putExtra("isInspection", isInspection));
            }
        });

    }

    /**
     * Checks that the scanned code belongs to the expected equipment before opening the group
     * screen. In mock mode the camera is skipped and the group screen opens straight away with the
     * same extras.
     */
    public void scan(String qrCodes, int groupType, String equipmentId,
                     StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO storageData,
                     StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO storageTaskData) {
        if (OperationIndexActivity.isMock) {
            startActivity(new Intent(TaskDetailsActivity.this, EquipmentGroupActivity.class)
                    .putExtra("groupId", "" + equipmentId)
                    .putExtra("taskId", "" + bean.getTaskId())
                    .putExtra("type", "1")
                    .putExtra("isShowMatter", false)

                    .putExtra("storageData", storageData)
                    .putExtra("storageTaskData", storageTaskData)
                    .putExtra("isInspection", isInspection));
        } else {
            Resources resources = getResources();
            // These three colours are handed to the scanner as the gradient of its scan line.
            List colors = Arrays.asList(resources.getColor(R.color.scan_side), resources.getColor(R.color.scan_partial),
                    resources.getColor(R.color.scan_middle));
            Scanner.with(this)
                    .setMaskColor(resources.getColor(R.color.mask_color))
                    .setBorderColor(resources.getColor(R.color.mask_color))
                    .setBorderSize(BarCodeUtil.dp2px(this, 200f))
                    .setCornerColor(resources.getColor(R.color.transparent5))
                    .setScanLineColors(colors)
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
                    .setOnScanResultDelegate((activity, result, scannerType) -> {
                        Log.e("zq", "result------->" + result);
                        // 取扫码内容中最后一个 "=" 之后的部分作为二维码标识
                        String id = result.substring(result.lastIndexOf("=") + 1);
                        // The scan time is recorded before the comparison, so a wrong code also
                        // updates it.
                        OperationIndexActivity.scanTime = DateUtil.getCurrentSdate();
                        // A match opens EquipmentGroupActivity only when groupType is 1; a match
                        // with any other type does nothing.
                        if (id.equals(qrCodes)) {
                            if (groupType == 1) {
                                startActivity(new Intent(TaskDetailsActivity.this, EquipmentGroupActivity.class)
                                        . putExtra("groupId", "" + equipmentId)
                                        .putExtra("taskId", "" + bean.getTaskId())
                                        .putExtra("type", "1")
                                        .putExtra("isShowMatter", false)
                                        .putExtra("storageData", storageData)
                                        .putExtra("storageTaskData", storageTaskData)
                                        .putExtra("isInspection", isInspection));
                            }
                        } else {
                            // The scanner delegate runs on behalf of the scanner screen, so the
                            // mismatch toast is posted to this activity's view queue.
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.toast(TaskDetailsActivity.this, "所扫描设备组错误!");
                                }
                            });
                        }
                    }).start();
        }

    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public void upImgError(String msg, int code) {

    }

    @Override
    public void upImgNext(String url, int requestCode) {

    }

    @Override
    public void xunjianSubmit(Submit1Bean baseBean) {

    }

    @Override
    public void xunjianSubmitError(String code, String msg) {
    }

    /**
     * Fills the screen from one task, whether it came from the network or from the offline cache.
     * It must store the bean first, because the list and button handlers read it afterwards.
     */
    @Override
    public void getData(TaskDetailBean.DataBean bean) {
        L.ee("获取数据返回：" + bean.toString());
        L.ee("当前任务ueerId=" + bean.getUserId());
        L.ee("当前登录ueerId=" + MyApplication.getUserId_2());

        this.bean = bean;
        operationType = bean.getOperationType();
        tvNum.setText("(" + bean.getTotal() + ")");
        tvPlanName.setText(bean.getPlanName());
        tvTaskCode.setText(bean.getTaskCode());
        tvDateTime.setText(bean.getDateTime());
        tvPlanCode.setText(bean.getPlanCode());
        tvBook.setText(bean.getOperationName());

        if (bean.getTaskEquipmentListVos() != null && bean.getTaskEquipmentListVos().size() > 0) {
            deviceList.clear();
            for (int i = 0; i < bean.getTaskEquipmentListVos().size(); i++) {
                if (bean.getTaskEquipmentListVos().get(i).getStatus() == 0) {
                    deviceList.add(bean.getTaskEquipmentListVos().get(i));
                }
            }
        }


        planId = bean.getPlanId();
        // A locally cached task shows the cached label in place of the server status and gets the
        // upload button. Without a cache the button is hidden and the label comes from the status
        // switch.
        if (ZwmfSyncManager.getInstance().hasCache(taskId)) {
            tvStatus.setText("已缓存");
            tvStatus.setTextColor(Color.parseColor("#333333"));
            btnSdtj.setVisibility(View.VISIBLE);
            btnSdtj.setOnClickListener(v -> {
                showDialog();
                // Each callback returns early when the activity is already finishing, so the
                // dialog and toast are not touched after the screen closes.
                ZwmfSyncManager.getInstance().upload(taskId, new ZwmfSyncManager.UploadCallback() {
                    @Override
                    public void onSyncSuccess(int taskId) {
                        if (isFinishing()) {
                            return;
                        }
                        dimissDialog();
                        onShowToast("上传完成");
                        finish();
                    }

                    @Override
                    public void onImageNotFound(int taskId) {
                        // The cached request is deleted before the finishing check, so a task
                        // whose photos are gone loses its cache even if the screen has already
                        // closed.
                        ZwmfSyncManager.getInstance().deleteReq(taskId, false);
                        if (isFinishing()) {
                            return;
                        }
                        dimissDialog();
                        onShowToast("任务照片丢失");
                        finish();
                    }

                    @Override
                    public void onSyncFaild(int taskId, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        dimissDialog();
                        // On failure the screen and the cache stay as they are, so the user can
                        // tap the button again.
                        onShowToast(msg);
                    }
                });

            });
        } else {
            L.ee("不是缓存 ");
            btnSdtj.setVisibility(View.GONE);
            // Maps the server status codes 0 to 5 to a label and a colour. Any other value leaves
            // the label's text and colour unchanged.
            switch (bean.getStatus()) {
                case 0:
                    tvStatus.setText("进行中");
                    tvStatus.setTextColor(Color.parseColor("#7DBC5D"));
                    break;
                case 1:
                    tvStatus.setText("已超期");
                    tvStatus.setTextColor(Color.parseColor("#D71438"));
                    break;
                case 2:
                    tvStatus.setText("未开始");
                    tvStatus.setTextColor(Color.parseColor("#333333"));
                    break;
                case 3:
                    tvStatus.setText("已完成");
                    tvStatus.setTextColor(Color.parseColor("#333333"));
                    break;
                case 4:
                    tvStatus.setText("未完成");
                    tvStatus.setTextColor(Color.parseColor("#D71438"));
                    break;
                case 5:
                    tvStatus.setText("已关闭");
                    tvStatus.setTextColor(Color.parseColor("#D71438"));
                    break;
            }
        }

        // The user row is hidden when the name is null or empty.
        if (bean.getUserName() != null && !TextUtils.isEmpty(bean.getUserName())) {
            llUser.setVisibility(View.VISIBLE);
            tvUser.setText(bean.getUserName());
        } else {
            llUser.setVisibility(View.GONE);
        }

        tvProject.setText(bean.getProjectName());
        // The percent arrives as text on a 0–100 scale and is scaled to a fraction. For example,
        // "75" becomes 0.75f. A null or non-numeric value throws here, before the list is filled.
        circleProgressBar.setProgress((float) Double.parseDouble(bean.getPercent()) / 100f);
        // The old rows are cleared, and the task status and user id are set on the adapter before
        // the rows are added, so the new rows are drawn with the current task's values.
        adapter.clear();
        adapter.setTaskStatus(bean.getStatus());
        adapter.setUserId(bean.getUserId());
        adapter.addAll(bean.getList());
        // The loading layout is switched back to showing content only after every field and the
        // list have been filled.
        loadingLayout.setStatus(0);


    }


    /**
     * An Apollo event named "sendOrderSuccess" closes this screen.
     */
    @Receive("sendOrderSuccess")
    public void sendOrderSuccess() {
        finish();
    }


    /**
     * A failed presenter load switches the loading layout to its error state, where the reload
     * listener can retry.
     */
    @Override
    public void onError() {
        loadingLayout.setStatus(3);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}

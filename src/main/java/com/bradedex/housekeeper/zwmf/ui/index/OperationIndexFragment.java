/*
 * Runs the operation home screen. It registers itself as the callback of the shared sync and
 * offline managers, starts a sync for the user's project ids, and keeps the pending, warning,
 * offline and pool counters current. Counts come from the local store while offline and from two
 * HTTP calls while online, and getCount runs again after every sync, upload or mode change.
 * Scanned codes go through getCodeType, which finds devices in the local store while offline or
 * asks the server for a type number that picks the detail, binding, group or web screen. Cached
 * offline tasks are submitted one at a time by doSubmit, with each step started by the previous
 * step's callback, behind a progress dialog.
 */
package com.bradedex.housekeeper.zwmf.ui.index;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.RegisterProjectBean;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.ui.activity.RegisterFirmActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.zwmf.bean.CodeTypeBean;
import com.bradedex.housekeeper.zwmf.bean.StorageDeviceBean;
import com.bradedex.housekeeper.zwmf.bean.StorageTaskBean;
import com.bradedex.housekeeper.zwmf.bean.SubmitBean;
import com.bradedex.housekeeper.zwmf.bean.TaskListBean;
import com.bradedex.housekeeper.zwmf.bean.TaskTotalBean;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.ui.activity.WebViewActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.BindEquipmentActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.EquipmentGroupActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.OperationEquipmentDetailActivity;
import com.bradedex.housekeeper.zwmf.ui.follow.FollowActivity;
import com.bradedex.housekeeper.zwmf.ui.set.OrderListActivity;
import com.bradedex.housekeeper.zwmf.ui.task.DbTaskActivity;
import com.bradedex.housekeeper.zwmf.ui.task.OfflineTaskActivity;
import com.bradedex.housekeeper.zwmf.ui.task.TaskActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import me.devilsen.czxing.Scanner;
import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.util.BarCodeUtil;
import me.devilsen.czxing.view.ScanActivityDelegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.bradedex.com.library.utils.ActivityUtil;
import www.bradedex.com.library.utils.DateUtil;

/**
 * Fragment with no presenter: all work calls ZwmfSyncManager, ZwmfOfflineManager and
 * ZWMFHttpMethods directly, and every async result checks isAdded before touching views.
 */
public class OperationIndexFragment extends BaseFragmentV4 {

    /**
     * Badge on action0. It is shown only when the pool total (online) or the task-set count
     * (offline) is positive, and is emptied and hidden otherwise.
     */
    @BindView(R.id.action0count)
    TextView action0count;
    @BindView(R.id.action5text)
    TextView action5text;
    /**
     * Visible when isTodaySync is false for the current project ids. It is refreshed in onResume
     * and after each successful sync.
     */
    @BindView(R.id.isTodaySync)
    View isTodaySyncView;
    /**
     * Shows procCount from getTaskCount while online, and getDbCount for the project ids while
     * offline.
     */
    @BindView(R.id.count0)
    TextView mCount0;
    /**
     * Shows warningCount from getTaskCount while online, and the local warning-task count at the
     * current time while offline.
     */
    @BindView(R.id.count1)
    TextView mCount1;
    /**
     * Always shows the locally cached offline task count, in either mode.
     */
    @BindView(R.id.count2)
    TextView mCount2;
    /**
     * Status strip for sync events. Every sync callback makes it visible, and only the syncClose
     * button hides it.
     */
    @BindView(R.id.syncBar)
    View syncBar;
    @BindView(R.id.syncText)
    TextView syncText;

    @Override
    public BasePresenter initPresenter() {
        // Returns null because this fragment keeps no presenter and drives its managers itself.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.operation_index_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Closing only hides the bar, so the next sync start, failure or success shows it again.
        view.findViewById(R.id.syncClose).setOnClickListener(v -> syncBar.setVisibility(View.GONE));
        // Each handler returns early when isAdded is false, because the manager can report after
        // this fragment has left its activity, when views and mActivity must not be used.
        ZwmfSyncManager.getInstance().setCallback(new ZwmfSyncManager.SyncCallback() {
            @Override
            public void onSyncStart() {
                if (!isAdded()) {
                    return;
                }
                syncBar.setVisibility(View.VISIBLE);
                syncText.setText("数据同步中...");
            }

            @Override
            public void onSyncFaild() {
                if (!isAdded()) {
                    return;
                }
                syncBar.setVisibility(View.VISIBLE);
                syncText.setText("数据同步失败");
                // Retry calls retrySync and cancel calls notRetrySync; both dismiss the dialog.
                // The dialog is attached to BaseActivity.activity, not mActivity.
                DialogUtils.getInstance().showTwoAlertDialog(BaseActivity.activity, "数据同步失败，是否重试？", "重试", "取消", (dialogInterface, i) -> {
                    switch (i) {
                        case DialogInterface.BUTTON_NEGATIVE: {
                            ZwmfSyncManager.getInstance().notRetrySync();
                            dialogInterface.dismiss();
                            break;
                        }
                        case DialogInterface.BUTTON_POSITIVE: {
                            ZwmfSyncManager.getInstance().retrySync();
                            dialogInterface.dismiss();
                            break;
                        }
                    }

                });
                // Counts are refreshed even after a failure, so the bar and counters show whatever
                // the local store currently holds.
                getCount();
            }

            @Override
            public void onSyncSuccess() {
                if (!isAdded()) {
                    return;
                }
                syncBar.setVisibility(View.VISIBLE);
                syncText.setText("数据同步成功，最新数据同步时间 " + DateUtil.getCurrentTime());
                // The today-sync hint is computed again here because a successful sync can change
                // isTodaySync for these projects.
                String projectIds = CommonlyUtils.getProjectIds(mActivity);
                boolean todaySync = ZwmfSyncManager.getInstance().isTodaySync(projectIds);
                isTodaySyncView.setVisibility(todaySync ? View.GONE : View.VISIBLE);
                getCount();
            }
        });

        // The first sync starts only after the callback above is set, so its start event already
        // reaches the bar.
        String projectIds = CommonlyUtils.getProjectIds(mActivity);
        ZwmfSyncManager.getInstance().sync(projectIds);
        // Paired with unregister in onDestroy. Registration lets onSelSyncPorject receive project
        // selections.
        EventBus.getDefault().register(this);
        // Offline-mode changes relabel action5, push received tasks and recount. onAutoOffline
        // asks before switching.
        ZwmfOfflineManager.getInstance().setCallback(new ZwmfOfflineManager.OfflineCallback() {
            @Override
            public void onOfflineChange(boolean isOffline) {
                if (!isAdded()) {
                    return;
                }
                // While offline the action5 label reads as offline submit; otherwise it reads as
                // offline mode.
                action5text.setText(isOffline ? "离线提交" : "离线模式");
                uploadReciveTask();
                getCount();
            }

            @Override
            public void onAutoOffline() {
                if (!isAdded()) {
                    return;
                }
                DialogUtils.getInstance().showTwoAlertDialog(BaseActivity.activity, "当前无网络，是否确认进入离线模式？", "确认", "取消", (dialogInterface, i) -> {
                    switch (i) {
                        case DialogInterface.BUTTON_NEGATIVE: {
                            dialogInterface.dismiss();
                            break;
                        }
                        case DialogInterface.BUTTON_POSITIVE: {
                            // Confirming turns offline mode on, then returns to
                            // OperationIndexActivity with clear-top, so screens stacked above it
                            // are closed.
                            ZwmfOfflineManager.getInstance().setOffline(true);
                            dialogInterface.dismiss();
                            ActivityUtil.backActivityWithClearTop(getActivity(),OperationIndexActivity.class);
                            break;
                        }
                    }

                });
            }
        });
        // Offers to submit any cached offline tasks as soon as the view is set up.
        showSubmitNotice();
    }

    /**
     * Prompts with the number of cached tasks, for example 3 tasks gives a message naming 3. It
     * stays silent when there are none or while isUploading is set.
     */
    private void showSubmitNotice() {
        String projectIds = CommonlyUtils.getProjectIds(mActivity);
        long offlineTaskCount = ZwmfSyncManager.getInstance().getOfflineTaskCount(projectIds);
        if (offlineTaskCount > 0 && !ZwmfSyncManager.getInstance().isUploading) {
            DialogUtils.getInstance().showTwoAlertDialog(BaseActivity.activity, "系统共缓存离线作业数据" + offlineTaskCount + "条，是否提交？", "确认", "取消", (dialogInterface, i) -> {
                switch (i) {
                    case DialogInterface.BUTTON_NEGATIVE: {
                        dialogInterface.dismiss();
                        break;
                    }
                    case DialogInterface.BUTTON_POSITIVE: {
                        submitOffData();
                        dialogInterface.dismiss();
                        break;
                    }
                }

            });
        }
    }

    /**
     * Sends received tasks first. It then loads every cached offline task for the projects (all
     * four filters null) and uploads them in order from index 0. successCount is reset here
     * because the field outlives a single run.
     */
    private void submitOffData() {
        uploadReciveTask();
        String projectIds = CommonlyUtils.getProjectIds(mActivity);
        final ArrayList<TaskListBean.DataBean.ListBeanX.ListBean> ds = ZwmfSyncManager.getInstance().getOfflineTask(projectIds, null, null, null, null);
        showDialog();
        successCount = 0;
        doSubmit(ds, 0);
    }

    /**
     * Number of successful uploads in the current doSubmit run. Only onSyncSuccess increments it.
     */
    int successCount = 0;

    /**
     * Steps through the list by recursion from callbacks: each result moves on to position + 1, so
     * only one upload is in flight at a time. Past the end, it closes the dialog and shows a
     * summary. For example, 5 tasks with 3 successes gives the second message, with 3 sent and 5 -
     * 3 = 2 failed. An empty list goes straight to the summary as 0 of 0, which takes the
     * all-succeeded message.
     */
    private void doSubmit(ArrayList<TaskListBean.DataBean.ListBeanX.ListBean> ds, int position) {
        if (position >= ds.size()) {
            dimissDialog();
            if (successCount == ds.size()) {
                showToast("本次共成功提交离线数据" + successCount + "条！");
            } else {
                showToast(String.format("本次共成功提交离线数据%d条！失败%d条！", successCount, ds.size() - successCount));
            }
            getCount();
            return;
        }
        ZwmfSyncManager.getInstance().upload(ds.get(position).getTaskId(), new ZwmfSyncManager.UploadCallback() {
            @Override
            public void onSyncSuccess(int taskId) {
                if (!isAdded()) {
                    return;
                }
                // Once the progress dialog is dismissed, the run stops here: the remaining tasks
                // are not uploaded and no summary appears.
                if (!isDialogShow()) {
                    return;
                }
                successCount++;
                doSubmit(ds, position + 1);
            }

            @Override
            public void onImageNotFound(int taskId) {
                // The stored request is deleted before the attached check, so it is removed even
                // when the fragment is gone. The task is not counted as a success.
                ZwmfSyncManager.getInstance().deleteReq(taskId, false);
                if (!isAdded()) {
                    return;
                }
                if (!isDialogShow()) {
                    return;
                }
                showToast("任务照片丢失");
                doSubmit(ds, position + 1);
            }

            @Override
            public void onSyncFaild(int taskId,String errorMsg) {
                if (!isAdded()) {
                    return;
                }
                if (!isDialogShow()) {
                    return;
                }
                // A failure moves on to the next task without counting, so it shows up in the
                // failed number of the summary.
                doSubmit(ds, position + 1);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus no longer delivers to this fragment
        // after destruction.
        EventBus.getDefault().unregister(this);
        ZwmfSyncManager.getInstance().setCallback(null);
        ZwmfOfflineManager.getInstance().setCallback(null);
    }

    /**
     * Runs on the main thread for each project selection posted on the bus, and syncs only that
     * project's id rather than the full id list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelSyncPorject(RegisterProjectBean.ListObjBean projectBean) {
        ZwmfSyncManager.getInstance().sync(projectBean.getId());
    }

    /**
     * One handler for all actions and items. Only action1 checks offline mode, and it refuses to
     * open TaskActivity while offline. Actions 1 to 3 open TaskActivity with 0, 1 and 2, and items
     * 3 and 4 open DbTaskActivity with 0 and 1.
     */
    @OnClick({R.id.action0, R.id.action1, R.id.action2, R.id.action3, R.id.action4, R.id.action5, R.id.item0, R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action0: {
                startActivity(new Intent(mActivity, OrderListActivity.class));
                break;
            }
            case R.id.action1: {
                if (ZwmfOfflineManager.getInstance().isOffline()) {
                    showToast("离线模式不能进行转派操作");
                    return;
                }
                TaskActivity.openActivity(mActivity, 0);
                break;
            }
            case R.id.action2: {
                TaskActivity.openActivity(mActivity, 1);
                break;
            }
            case R.id.action3: {
                TaskActivity.openActivity(mActivity, 2);
                break;
            }
            case R.id.action4: {
                FollowActivity.openActivity(mActivity);
                break;
            }
            case R.id.action5: {
                changeOffline();
                break;
            }
            case R.id.item0: {
                scan();
                break;
            }
            case R.id.item1: {
                Intent intent = new Intent();
                intent.setClass(mActivity, RegisterFirmActivity.class);
                // The firmSelect and flag extras are string values passed on to
                // RegisterFirmActivity unchanged.
                intent.putExtra("firmSelect", "1");
                intent.putExtra("flag", "5");
                startActivity(intent);
                break;
            }
            case R.id.item2: {
                Intent intent = new Intent();
                intent.setClass(mActivity, FaqActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.item3: {
                DbTaskActivity.openActivity(mActivity, 0);
                break;
            }
            case R.id.item4: {
                DbTaskActivity.openActivity(mActivity, 1);
                break;
            }
            case R.id.item5: {
                OfflineTaskActivity.openActivity(mActivity);
                break;
            }

        }
    }

    /**
     * Switches offline mode only after confirmation. Leaving offline mode also calls
     * showSubmitNotice, so cached tasks can be submitted right away.
     */
    private void changeOffline() {
        if (ZwmfOfflineManager.getInstance().isOffline()) {
            DialogUtils.getInstance().showTwoAlertDialog(BaseActivity.activity, "确定退出离线模式？", "确定", "取消", (dialogInterface, i) -> {
                switch (i) {
                    case DialogInterface.BUTTON_NEGATIVE: {
                        dialogInterface.dismiss();
                        break;
                    }
                    case DialogInterface.BUTTON_POSITIVE: {
                        ZwmfOfflineManager.getInstance().setOffline(false);
                        showSubmitNotice();
                        dialogInterface.dismiss();
                        break;
                    }
                }

            });
        } else {
            DialogUtils.getInstance().showTwoAlertDialog(BaseActivity.activity, "确定进入离线模式？", "确定", "取消", (dialogInterface, i) -> {
                switch (i) {
                    case DialogInterface.BUTTON_NEGATIVE: {
                        dialogInterface.dismiss();
                        break;
                    }
                    case DialogInterface.BUTTON_POSITIVE: {
                        ZwmfOfflineManager.getInstance().setOffline(true);
                        dialogInterface.dismiss();
                        break;
                    }
                }

            });
        }

    }

    public void scan() {

        // When isMock is set, the fixed URL below (on the configured server) goes through
        // getCodeType, with no permission request and no camera.
        if (OperationIndexActivity.isMock) {
            String url = www.bradedex.com.library.Config.URLUtil.getServer() + "devicemanagerweb/#/H5/scan_device_list?code=QR-CQQY-CQBHLHY-BHLZYM-3";
            getCodeType(url);
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // Camera and both storage permissions are requested together, and granted is true only
        // when all of them are given.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                Resources resources = getResources();
                List<Integer> colors = Arrays.asList(resources.getColor(R.color.scan_side), resources.getColor(R.color.scan_partial),
                        resources.getColor(R.color.scan_middle));
                Scanner.with(mActivity)
                        .setMaskColor(resources.getColor(R.color.mask_color))
                        .setBorderColor(resources.getColor(R.color.mask_color))
                        .setBorderSize(BarCodeUtil.dp2px(mActivity, 200))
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
                        .setOnScanResultDelegate(new ScanActivityDelegate.OnScanDelegate() {
                            @Override
                            public void onScanResult(Activity activity, String value, BarcodeFormat format) {
                                Log.e("zq", "result------->" + value);
                                // The result is moved to mActivity's UI thread before any view or
                                // activity work. The scan time is stored on OperationIndexActivity
                                // before the code is routed.
                                mActivity.runOnUiThread(() -> {
                                    OperationIndexActivity.scanTime = com.bradedex.housekeeper.housemanger.util.DateUtil.getCurrentSdate();
                                    getCodeType(value);
                                });
                            }
                        }).start();
            } else {
                showToast("请开启相机和存储权限后再试！");
            }
        });

    }

    /**
     * The offline path applies only to URLs containing scan_device_list or equipmentDetails. Any
     * other URL, and every URL while online, goes to the server's codeType call.
     */
    final void getCodeType(String url) {
        if (ZwmfOfflineManager.getInstance().isOffline() &&
                (url != null && (url.contains("scan_device_list") || url.contains("equipmentDetails")))) {
            try {
                // The /#/ hash route is flattened to / so the code parameter is read as a normal
                // query; after a #, Uri treats it as fragment and getQueryParameter would not see
                // it. For example, .../#/H5/page?code=X becomes .../H5/page?code=X and gives X.
                String code = android.net.Uri.parse(url.replace("/#/", "/")).getQueryParameter("code");
                StorageDeviceBean.DataDTO.ListDTO deviceByQr = ZwmfSyncManager.getInstance().getDeviceByQr(code);
                if (deviceByQr != null) {
                    // groupType 1 opens the group screen. Any other value, including null, opens
                    // the single-device detail.
                    if (deviceByQr.getGroupType() != null && deviceByQr.getGroupType() == 1) {
                        // The device is copied into the task sub-item type by a JSON round trip.
                        // checkSize is then set from the check list length when the list is
                        // present.
                        StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO storageData = JSON.parseObject(JSON.toJSONString(deviceByQr), StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO.class);
                        if (storageData.getCheckList() != null) {
                            storageData.setCheckSize(storageData.getCheckList().size());
                        }
                        startActivity(new Intent(mActivity, EquipmentGroupActivity.class)
                                .putExtra("storageData", storageData)
                                .putExtra("code", code));
                    } else {
                        StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO storageData = JSON.parseObject(JSON.toJSONString(deviceByQr), StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO.class);
                        if (storageData.getCheckList() != null) {
                            storageData.setCheckSize(storageData.getCheckList().size());
                        }
                        startActivity(new Intent(mActivity, OperationEquipmentDetailActivity.class)
                                .putExtra("storageData", storageData)
                                .putExtra("code", code)
                                .putExtra("isShowQr", false));
                    }
                    // Returning here skips the no-task toast, which is reached only when no device
                    // was found or an exception occurred.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            showToast("该设备或设备组暂无任务");
        } else {
            // The dialog opened here is closed in both onNext and onError, provided the fragment
            // is still attached.
            showDialog();
            SubscriberOnNextListener<CodeTypeBean> onNext = new SubscriberOnNextListener<CodeTypeBean>() {
                @Override
                public void onNext(CodeTypeBean bean) {
                    if (!isAdded()) {
                        return;
                    }
                    OperationIndexFragment.this.dimissDialog();
                    // Passes the server's type number and the original scanned URL to the int
                    // overload.
                    getCodeType(bean.getData(), url);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    if (!isAdded()) {
                        return;
                    }
                    OperationIndexFragment.this.dimissDialog();
                    showToast(errorMessage);

                }
            };

            ZWMFHttpMethods.getInstance().codeType(new ZWMFProgressSubscriber<>(onNext, mActivity), url);
        }
    }

    /**
     * Maps the type number to a screen: 0 opens the device detail without QR, 1 opens binding, 2
     * opens the group screen, and 3 opens a web page loading the value. Any other number does
     * nothing. From the online path, code holds the full scanned URL.
     */
    public void getCodeType(int data, String code) {
        Log.e("AAAA", "扫一扫结果：data=" + data + "   code=" + code);
        switch (data) {
            case 0: {
                startActivity(new Intent(mActivity, OperationEquipmentDetailActivity.class).putExtra("code", code).putExtra("isShowQr", false));
            }
            break;
            case 1: {
                startActivity(new Intent(mActivity, BindEquipmentActivity.class).putExtra("code", code));
            }
            break;
            case 2: {
                startActivity(new Intent(mActivity, EquipmentGroupActivity.class).putExtra("code", code));
            }
            break;
            case 3: {
                startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("url", code).putExtra("title", "设备组设备"));
            }
            break;
        }
    }


    /**
     * Each return to the screen refreshes the today-sync hint and the counters. Received tasks are
     * uploaded only while isSyncing is false.
     */
    @Override
    public void onResume() {
        super.onResume();
        String projectIds = CommonlyUtils.getProjectIds(mActivity);
        boolean todaySync = ZwmfSyncManager.getInstance().isTodaySync(projectIds);
        isTodaySyncView.setVisibility(todaySync ? View.GONE : View.VISIBLE);
        if (!ZwmfSyncManager.getInstance().isSyncing) {
            uploadReciveTask();
        }
        getCount();
    }

    /**
     * On success the manager's received tasks are cleared even if the fragment has detached, and
     * counts refresh only when still attached. Errors are ignored, and the tasks are not cleared.
     */
    public void uploadReciveTask() {
        if (!isAdded()) {
            return;
        }

        ZwmfSyncManager.getInstance().uploadReciveTask(new SubscriberOnNextListener<SubmitBean>() {
            @Override
            public void onNext(SubmitBean bean) {
                ZwmfSyncManager.getInstance().removeAllReciveTask();
                if (!isAdded()) {
                    return;
                }
                getCount();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    public void getCount() {
        if (!isAdded()) {
            return;
        }

        String projectIds = CommonlyUtils.getProjectIds(mActivity);
        // The cached offline count is read locally in both modes, so mCount2 is always current.
        long offlineTaskCount = ZwmfSyncManager.getInstance().getOfflineTaskCount(projectIds);
        mCount2.setText(String.valueOf(offlineTaskCount));
        if (ZwmfOfflineManager.getInstance().isOffline()) {
            long count = ZwmfSyncManager.getInstance().getDbCount(projectIds);
            mCount0.setText(String.valueOf(count));
            long taskSetCount = ZwmfSyncManager.getInstance().getTaskSetCount(projectIds);
            // A positive count shows the badge with its number; zero empties and hides it.
            if (taskSetCount > 0) {
                action0count.setText(String.valueOf(taskSetCount));
                action0count.setVisibility(View.VISIBLE);
            } else {
                action0count.setText("");
                action0count.setVisibility(View.GONE);
            }

            // Warning tasks are counted against the current time in epoch milliseconds.
            long warningTaskCount = ZwmfSyncManager.getInstance().getWarningTaskCount(projectIds, new Date().getTime());
            mCount1.setText(String.valueOf(warningTaskCount));
        } else {
            // getTaskCount and getTaskTotal run independently and may finish in either order.
            // Their empty onError handlers leave the previous values on screen.
            ZWMFHttpMethods.getInstance().getTaskCount(new ZWMFProgressSubscriber<>(new SubscriberOnNextListener<TaskTotalBean>() {
                @Override
                public void onNext(TaskTotalBean bean) {
                    if (!isAdded()) {
                        return;
                    }
                    // Missing data blanks both counters instead of showing zero.
                    if (bean == null || bean.getData() == null) {
                        mCount0.setText("");
                        mCount1.setText("");
                    } else {
                        mCount0.setText(String.valueOf(bean.getData().getProcCount()));
                        mCount1.setText(String.valueOf(bean.getData().getWarningCount()));
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {

                }
            }, mActivity), MyApplication.getUserId_2(), CommonlyUtils.getProjectIds(mActivity));

            ZWMFHttpMethods.getInstance().getTaskTotal(new ZWMFProgressSubscriber<>(new SubscriberOnNextListener<TaskTotalBean>() {
                @Override
                public void onNext(TaskTotalBean bean) {
                    if (!isAdded()) {
                        return;
                    }
                    // A total of zero or less, or no data, hides the badge. For example, poolTotal
                    // 4 shows "4" and 0 hides it.
                    if (bean == null || bean.getData() == null || bean.getData().getPoolTotal() <= 0) {
                        action0count.setText("");
                        action0count.setVisibility(View.GONE);
                    } else {
                        action0count.setText(String.valueOf(bean.getData().getPoolTotal()));
                        action0count.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {

                }
            }, mActivity), MyApplication.getUserId_2(), CommonlyUtils.getProjectIds(mActivity));
        }
    }
}

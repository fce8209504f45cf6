/*
 * Entry screen of the inspection module: a four-column menu grid whose positions open the task,
 * assignment, history, point-management and offline screens. On setup it creates the local
 * database tables and requests camera, audio, location and storage permissions. If notifications
 * are turned off, it shows a prompt one second later. handleNet starts the download service and,
 * when online, the offline push service. onStart queues a task fetch on the worker handler every
 * time the screen becomes visible. A connectivity receiver registered in regEvent is unregistered
 * in onDestroy, which also stops the download service.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.report.util.NetWorksUtils;
import com.bradedex.housekeeper.sbxj.adapter.SbxjMenuAdapter;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.bean.database.DBCheckItemBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBDeviceBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBPointBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBTaskBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBCheckSubmitBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBPointSubmitBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBStartCheckBean;
import com.bradedex.housekeeper.sbxj.broadcast.NetBroadcast;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.service.DownloadDataService;
import com.bradedex.housekeeper.sbxj.service.PushOfflineDataService;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.sbxj.utils.PermissionFactory;
import com.bradedex.housekeeper.sbxj.utils.SBXJTaskHelper;
import com.bradedex.housekeeper.sbxj.viewholder.SbxjMenuViewHolder;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;
import com.bradedex.housekeeper.sbxj.weight.PopupView;
import com.bradedex.housekeeper.sbxj.weight.TipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class SbxjMainActivity extends BaseActivity implements SbxjMenuViewHolder.IOnItemClickListener, PopupView.OnSelectListener {
    @BindView(R.id.nb_title_bar)
    NavigationBarView navigationBarView;
    private SbxjMenuAdapter sbxjMenuAdapter;
    @BindView(R.id.menu_recycler_view)
    RecyclerView menu_recycler_view;
    /**
     * All of these are requested together in initData.
     */
    private String[] requestPermissions = new String[]{Manifest.permission
            .CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
            .ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
            .WRITE_EXTERNAL_STORAGE};
    /**
     * Kept so that onDestroy can stop the same download service that handleNet started.
     */
    private Intent intent;
    private NetBroadcast netBroadcast;
    private TipDialog tipDialog;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_sbxj_main;
    }



    @Override
    protected void initView() {
        navigationBarView.setCenterTitle("设备巡检");
        menu_recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
        sbxjMenuAdapter = new SbxjMenuAdapter(this, this);
        menu_recycler_view.setAdapter(sbxjMenuAdapter);
        // This activity is passed as the second argument, and onPopClick is what dismisses the
        // dialog.
        tipDialog = new TipDialog(this, this
                , getResources().getString(R.string.notice_setting));
        tipDialog.setTipText("不了", "去设置");
        tipDialog.setCanceledOnTouchOutside(false);

        // 判断通知开关有没有打开
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!enabled) {

            // The one-second wait runs on the worker handler, so it does not block the UI thread.
            // The dialog itself is shown through runOnUiThread because views must be touched on
            // the main thread, and only while the screen is neither closing nor gone.
            SBXJConfig.workHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        runOnUiThread(() -> {
                            if (!isFinishing() && !isDestroyed()) {
                                tipDialog.show();
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; this screen works directly with services and helpers.
        return null;
    }

    @Override
    protected void initData() {
        // Creates one local table for each stored entity type. The application context keeps the
        // helper from holding a reference to the activity.
        DaoHelper helper = new DaoHelper(this.getApplicationContext());
        helper.createTable(DBTaskBean.class);
        helper.createTable(DBPointBean.class);
        helper.createTable(DBDeviceBean.class);
        helper.createTable(DBCheckSubmitBean.class);
        helper.createTable(DBCheckItemBean.class);
        helper.createTable(DBPointSubmitBean.class);
        helper.createTable(DBStartCheckBean.class);
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single Boolean that is true only if every requested permission was
        // granted. On any denial, a toast is shown and the system settings page for this package
        // is opened.
        rxPermissions.request(requestPermissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    ToastUtil.toast(SbxjMainActivity.this, "请勾选同意相应的权限");
                    Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
							 intent.setData(Uri.fromParts("package",SbxjMainActivity.this.getPackageName(),null));
                    startActivity(intent);
                }
            }
        });


    }

    @Override
    protected void handleNet() {
        intent = new Intent(this, DownloadDataService.class);
        startService(intent);
        // The download service is always started, but pushing offline data is attempted only when
        // a connection exists.
        if (NetWorksUtils.isConnected(this)) {
            Intent pushIntent = new Intent(this, PushOfflineDataService.class);
            startService(pushIntent);
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onItemClick(int position) {
        // Positions follow the menu adapter's order; any position outside 0 to 4 does nothing.
        switch (position) {
            case 0:
                openActivity(TaskCenterListActivity.class, null, null);
                break;

            case 1:
                openActivity(AssignTasksListActivity.class, null, null);
                break;
            case 2:
                openActivity(InspectionHistoryListActivity.class, null, null);
                break;
            case 3:
                openActivity(PointMangeListActivity.class, null, null);
                break;
            case 4:
                ///离线数据
                openActivity(OfflineActivity.class, null, null);
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, including each return from a child screen, so the task fetch
        // is repeated each time.
        SBXJConfig.workHandler.post(() ->
                SBXJTaskHelper.getInstance().fetchTask());
    }

    @Override
    protected void regEvent() {
        super.regEvent();
        IntentFilter intentFilter = new IntentFilter();
        // 添加更改网络状态action
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netBroadcast = new NetBroadcast();
        registerReceiver(netBroadcast, intentFilter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // intent stays null if handleNet never ran, so this guard avoids stopping a service that
        // was never started.
        if (intent != null) {
            stopService(intent);
        }
        // Pairs with registerReceiver in regEvent.
        unregisterReceiver(netBroadcast);
    }

    /**
     * 弹窗对话框操作
     */
    @Override
    public void onPopClick(int position) {
        // Position 0 is the decline button and only closes the dialog; every other position opens
        // the notification settings first.
        switch (position) {
            case 0:
                //取消
                tipDialog.dismiss();
                break;
            default:
                //去设置
                PermissionFactory.gotoNotificationSetting(this);
                tipDialog.dismiss();
                break;
        }
    }
}

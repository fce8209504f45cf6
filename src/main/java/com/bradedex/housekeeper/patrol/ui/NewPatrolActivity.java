/*
 * Patrol home screen. It shows only the entry buttons whose plate codes are in the login data
 * passed in, and routes taps to the start, point management and history screens. While the screen
 * is alive it listens for connectivity changes and runs the offline download service. If the
 * device is online when the screen opens, it also starts the service that uploads offline patrol
 * data.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.patrol.boradcast.NetStatusChangeBroadcast;
import com.bradedex.housekeeper.patrol.service.DownloadOfflineDataService;
import com.bradedex.housekeeper.patrol.service.PushOfflinePatrolDataService;
import com.bradedex.housekeeper.saas.report.util.NetWorksUtils;
import com.bradedex.housekeeper.sbxj.view.PointMangeListActivity;

import java.io.Serializable;
import java.util.List;

import www.jinke.com.library.db.LoginInfo;

public class NewPatrolActivity extends BaseActivity {

    @BindView(R.id.tv_begin_patrol)
    TextView tvBeginPatrol;
    @BindView(R.id.tv_point_manager)
    TextView tvPointManager;
    @BindView(R.id.tv_patrol_history)
    TextView tvPatrolHistory;
    private NetStatusChangeBroadcast netBroadcast;
    /**
     * Kept so that onDestroy can stop the same download service that initView started.
     */
    private Intent intent;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_patrol;
    }

    /**
     * An empty or null list shows a "not yet available" toast instead of opening the screen. The
     * cast to Serializable succeeds only if the list's runtime class is serializable, as ArrayList
     * is; otherwise it throws ClassCastException.
     */
    public static void startActivity(Context context, List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> patrolBean) {
        if (patrolBean != null && patrolBean.size() > 0) {
            Intent intent = new Intent(context, NewPatrolActivity.class);
            intent.putExtra("bean", (Serializable) patrolBean);
            context.startActivity(intent);
        } else {
            ToastUtil.toast(context, "此功能暂未开通");
        }
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.activity_patrol));
        showBackwardViewIco(R.drawable.back_image);
        List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> patrolBean = (List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean>) getIntent().getSerializableExtra("bean");

        if (patrolBean != null && patrolBean.size() > 0) {
            // Each known plate code makes one button visible. Unknown codes are ignored, and a
            // null code would throw in the string switch. Buttons whose code is absent keep the
            // visibility set in the layout.
            for (LoginInfo.AppListBean.ChildListBeanX.ChildListBean mBean : patrolBean) {
                switch (mBean.getPlateCode()) {
                    case "1-8-0"://开始巡更
                        tvBeginPatrol.setVisibility(View.VISIBLE);
                        break;
                    case "1-8-1": //点位管理
                        tvPointManager.setVisibility(View.VISIBLE);
                        break;
                    case "1-8-2": //巡更记录
                        tvPatrolHistory.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        // The receiver registered here is unregistered in onDestroy without a null check, so this
        // must run before the screen can be destroyed.
        registerReceiver();
        intent = new Intent(NewPatrolActivity.this, DownloadOfflineDataService.class);
        startService(intent);
        // The upload is only tried when the device is online at startup; only the download service
        // is stopped later in onDestroy.
        if (NetWorksUtils.isConnected(NewPatrolActivity.this)) {
            Intent intentUpload = new Intent(NewPatrolActivity.this, PushOfflinePatrolDataService.class);
            startService(intentUpload);
        }

    }


    /**
     * 注册广播
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netBroadcast = new NetStatusChangeBroadcast();
        registerReceiver(netBroadcast, intentFilter);
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @OnClick({R.id.tv_begin_patrol, R.id.tv_point_manager, R.id.tv_patrol_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_begin_patrol:  //开始巡更
                startActivity(new Intent(this, NewPatrolTypeSelectActivity.class));
                break;
            case R.id.tv_point_manager:  //点位管理
                Intent intent = new Intent(this, PointMangeListActivity.class);
                // Tells PointMangeListActivity which screen opened it.
                intent.putExtra("from_activity", "NewPatrolActivity");
                startActivity(intent);
                break;
            case R.id.tv_patrol_history:
                startActivity(new Intent(this, PatrolHistoryActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (intent != null) {
            stopService(intent);
        }
        unregisterReceiver(netBroadcast);
        super.onDestroy();
    }

}

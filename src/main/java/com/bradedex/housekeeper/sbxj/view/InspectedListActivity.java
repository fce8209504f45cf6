/*
 * Lists the inspection points of one task for a given state, with pull-to-refresh, a status
 * overlay and a reload action that all call handleNet. Tapping a point first opens NFC clock-in
 * for a result, and only a verified clock-in goes on to SpotCheckDetailsActivity with the task,
 * point, state and start time. The screen also listens on EventBus for "REFRESH", reloads, and
 * posts "TASK_DETAIL_REFRESH". It registers with EventBus in initData and unregisters in
 * onDestroy, and it writes the current state into SBXJConfig.pointStatus.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.sbxj.adapter.InspectedAdapter;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.bean.PointBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.PointContract;
import com.bradedex.housekeeper.sbxj.presenter.PointPresenter;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reuses one method for list loading, pull refresh, overlay reload and bus events, so the loading
 * state is decided inside handleNet.
 */
public class InspectedListActivity extends BaseActivity<PointContract.IIView, PointPresenter> implements PointContract.IIView, BaseRecyclerAdapter.IOnItemClickListener<PointBean>, OnRefreshListener, LoadingLayout.OnReloadListener {
    public static final String title = "TITLE";
    private InspectedAdapter inspectedAdapter;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.nb_title_bar)
    NavigationBarView nb_title_bar;
    private String taskId;
    private String taskStartTime;
    private Intent intent;
    private String currentPointId;
    public static final String STATE = "state";
    private int state;
    @BindView(R.id.loading)
    LoadingLayout loading;
    public final static int DAILY_PATROL = 9210;
    /**
     * Unlike the state, currentPointId is set only on an item tap and read back when the clock-in
     * result returns.
     */
    private String currentIndex;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_inspected;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        taskId = intent.getStringExtra("task_id");
        taskStartTime = intent.getStringExtra("task_start_time");
        nb_title_bar.setCenterTitle(intent.getStringExtra(title));
        // The STATE extra must be a decimal integer string; it is parsed once and shared with the
        // adapter, the requests and the next screen.
        state = Integer.valueOf(intent.getStringExtra(STATE));
        loading.setOnReloadListener(this);
        inspectedAdapter = new InspectedAdapter(this, state, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(inspectedAdapter);
    }

    @Override
    protected void initData() {
        // Writes the current state to a static config field that is shared with other classes.
        SBXJConfig.pointStatus = state;
        // Matched by unregister in onDestroy, so onNeedRefresh receives events only while this
        // activity exists.
        EventBus.getDefault().register(this);
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void handleNet() {
        Map<String, String> map = new HashMap<>();
        map.putAll(SBXJConfig.getUserInfoMap());
        map.put("taskId", taskId);
        // intent is assigned in initView, so this holds once initView has run.
        if (intent != null) {
            map.put("state", String.valueOf(state));
        }
        // The overlay is shown only for loads not started by a pull; during a pull the refresh
        // header already gives the feedback.
        if (smartRefreshLayout.getState() == RefreshState.None) {
            showLoading();
            loading.setStatus(4);
        }
        presenter.getPointList(map);
    }

    @Override
    protected PointPresenter createPresenter() {
        return new PointPresenter(this);
    }

    @Override
    protected void regEvent() {
        super.regEvent();
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onPointListData(List<PointBean> data) {
        // Ends a running pull refresh before showing the result; a non-empty list sets overlay
        // status 0 and an empty or null list sets 1.
        if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
        loading.setStatus(data != null && data.size() > 0 ? 0 : 1);
        inspectedAdapter.setData(data);
    }

    @Override
    public void onFail(String msgCode, String msg) {
        if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh(false);
        }
        loading.setErrorText(msg);
        // A failed request puts the server message on the overlay and sets status 2.
        loading.setStatus(2);
    }

    @Override
    public void onItemClick(View itemView, int position, PointBean bean) {
        // The point id is saved for onActivityResult, while the clock-in screen gets the point's
        // NFC code under the key "point_id" and the Bluetooth reader mode (the phone's NFC reads
        // in every mode).
        currentPointId = String.valueOf(bean.getPointId());
        Bundle bundle = new Bundle();
        bundle.putString("point_id", String.valueOf(bean.getNfcCode()));
        bundle.putInt(SBXJConfig.CLOCKIN_MODEL, 0x100F);
        openActivityForResult(ClockModeActivity.class, bundle, 0x1000, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //打卡成功，跳转下一个页面
            if (requestCode == 0x1000) {
                // Continues to the check screen only when the clock-in reports verified; otherwise
                // its message is shown as a toast.
                if (data.getBooleanExtra(ClockModeActivity.verification_status, false)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("task_id", taskId);
                    bundle.putString("point_id", currentPointId);
                    // Passes the state as a string under "point_status".
                    bundle.putString("point_status", String.valueOf(state));
                    bundle.putString("task_start_time", taskStartTime);
                    openActivity(SpotCheckDetailsActivity.class, bundle, null);
                } else {
                    Toast.makeText(this, data.getStringExtra(ClockModeActivity.punch_in_msg), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        loading.setStatus(3);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        handleNet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRefresh(String message) {
        // Only the exact "REFRESH" string triggers a reload, which is then passed on as
        // "TASK_DETAIL_REFRESH".
        if (message.equals("REFRESH")) {
            handleNet();
            EventBus.getDefault().post("TASK_DETAIL_REFRESH");
        }
    }

    @Override
    public void onReload(View v) {
        handleNet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

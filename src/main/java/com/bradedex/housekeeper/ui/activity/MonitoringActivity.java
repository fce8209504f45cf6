/*
 * Presents a four-column grid of menu items built from two parallel resource arrays, and starts a
 * PatrolSDKManager flow when one of the first three items is tapped. initView styles the title
 * bar, builds the menu, puts the loading layout in status 4, hands the stored user to the
 * presenter and sends the request. initMonitoringSuccess and initMonitoringFailed, the
 * MonitoringView callbacks, switch the loading layout to status 0 or 2. Reloading from the loading
 * layout repeats the request with the same user.
 */
package com.bradedex.housekeeper.ui.activity;

import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.MenuInfoBean;
import com.bradedex.housekeeper.presenter.MonitoringPresenter;
import com.bradedex.housekeeper.ui.adapter.MonitoringAdapter;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.view.MonitoringView;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;

import hik.business.bbg.pephone.PatrolSDKManager;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class MonitoringActivity extends BaseActivity<MonitoringView, MonitoringPresenter> implements MonitoringView, OnItemClickListener,
        LoadingLayout.OnReloadListener {
    /**
     * These are looked up with findViewById in initView rather than bound by annotation, so they
     * are null until initView runs.
     */
    RecyclerView recyclerView;
    LoadingLayout loadLayout;
    private UserInfo userInfo;


    @Override
    public MonitoringPresenter initPresenter() {
        return new MonitoringPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("云监控");
        setTitleBarBgColor(R.color.button_red);
        setTitleColor(getResources().getColor(R.color.white));
        showBackwardViewIco(R.mipmap.icon_reback_white);
        hindTitleLine();
        recyclerView = (RecyclerView) findViewById(R.id.rv_monitoring);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        loadLayout.setOnReloadListener(this);
        String[] menus = getResources().getStringArray(R.array.menu_title);
        //typedArray 动态获取 图片资源 ，用于为菜单赋值
        TypedArray arrays = getResources().obtainTypedArray(R.array.menu_res);
        // menu_title and menu_res are read in parallel by index, so title i gets icon i. An entry
        // of menu_res that holds no resource gives icon id 0.
        for (int i = 0, len = menus.length; i < len; i++) {
            dataList.add(new MenuInfoBean(arrays.getResourceId(i, 0), menus[i]));
        }
        //记得回收哦
        arrays.recycle();
        // dataList is filled before the adapter is created, and nothing here notifies the adapter
        // of later changes.
        initRecyclerView();
        // userInfo must be loaded before getOpenId, which reads its user id and session id.
        userInfo = CommonlyUtils.getUserInfo(this);
        loadLayout.setStatus(4);
        //设置用户信息
        presenter.setUserInfo(userInfo);
        //获取openId
        getOpenId();
    }


    /**
     * Backs the grid adapter; this class fills it only in initView and never changes it
     * afterwards.
     */
    private List<MenuInfoBean> dataList = new ArrayList<>();

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        final MonitoringAdapter mAdapter = new MonitoringAdapter(this, dataList);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

    }


    private void getOpenId() {
        // A TreeMap keeps the parameters sorted by key, so they iterate as appKey, sessionId,
        // userId regardless of insertion order.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("userId", userInfo.getUserId());
        params.put("sessionId", userInfo.getSessionid());
        params.put("appKey", "YOUR_APP_KEY");
        presenter.getMapPoint(params);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_monitoring;
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }


    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
        // Positions follow the menu order: 0 starts a random patrol, 1 a plan patrol and 2 a
        // check. Taps on any later item do nothing.
        switch (position) {
            case 0:
                PatrolSDKManager.getInstance().startRandomPatrol(MonitoringActivity.this);
                break;
            case 1:
                PatrolSDKManager.getInstance().startPlanPatrol(MonitoringActivity.this);
                break;
            case 2:
                PatrolSDKManager.getInstance().startCheck(MonitoringActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        return false;
    }

    @Override
    public void initMonitoringSuccess() {
        loadLayout.setStatus(0);
    }

    @Override
    public void initMonitoringFailed(String msg) {
        loadLayout.setStatus(2);
        ToastUtils.showLong(msg);
    }

    @Override
    public void onReload(View v) {
        // Resets the layout to the status used before the first request, then sends the request
        // again.
        loadLayout.setStatus(4);
        getOpenId();
    }
}

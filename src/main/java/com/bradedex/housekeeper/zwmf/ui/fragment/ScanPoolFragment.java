/*
 * Shows a paged list of scan tasks, either inspection or maintenance, and lets the user accept
 * one. Fragment arguments set the filters in initView, and every onResume reloads the list.
 * Online, getList builds a request map and sends it to the presenter, which answers through
 * onRefreshNext or onLoadMoreNext. Offline, getOffData reads from ZwmfSyncManager instead.
 * Accepting a task goes through presenter.submit to receiveTaskSuccess, which either opens a
 * follow-up screen or reloads. Both paths post the task total on EventBus.
 */
package com.bradedex.housekeeper.zwmf.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.zwmf.adapter.OrderListAdapter;
import com.bradedex.housekeeper.zwmf.bean.OrderListBean;
import com.bradedex.housekeeper.zwmf.bean.SubmitInfo;
import com.bradedex.housekeeper.zwmf.contract.ScanPoolContract;
import com.bradedex.housekeeper.zwmf.event.TaskEvent;
import com.bradedex.housekeeper.zwmf.presenter.ScanPoolPresenter;
import com.bradedex.housekeeper.zwmf.ui.FollowUpGroupTaskDetailsActivity;
import com.bradedex.housekeeper.zwmf.ui.FollowUpTaskDetailsActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.EquipmentGroupActivity;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfOfflineManager;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfSyncManager;
import com.bradedex.housekeeper.zwmf.ui.set.TaskDetailsActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码任务
 */
public class ScanPoolFragment extends BaseFragmentV4<ScanPoolContract.DataView, ScanPoolPresenter> implements ScanPoolContract.DataView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Chooses planType "0" when true and "1" when false, both in the request and in the offline
     * query.
     */
    private boolean isInspection;
    /**
     * groupId and equipmentId are added to the request only when non-empty, and they also decide
     * where receiveTaskSuccess navigates.
     */
    private String groupId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    OrderListAdapter adapter;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private Map<String, String> map;
    /**
     * This page counter starts at 1. A refresh resets it to 1, and each load-more raises it before
     * the request is sent.
     */
    private int pageNumber = 1;

    /**
     * qrCode is read only by the offline query; online requests never send it.
     */
    private String qrCode;
    private String equipmentId;

    /**
     * Read with a default of 0. Only the values 1 and 2 lead to a group screen after an accept;
     * any other value falls through to a reload.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan_pool;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view the base class inflated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, the list is reloaded after returning from a detail
        // screen. Offline mode reads the local store instead of the network.
        if (ZwmfOfflineManager.getInstance().isOffline()) {
            getOffData();
        } else {
            getList(true, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * For example, getList(true, …) sends pageNumber "1" and pageSize "10", and a later
     * getList(false, …) sends pageNumber "2". The map is rebuilt on each call, so filters from an
     * earlier request never carry over.
     */
    public void getList(boolean isRefresh, boolean isCheckoutNet) {
        map = new HashMap<>();
        if (isRefresh) {
            pageNumber = 1;
            loadLayout.setStatus(4);
        } else {
            pageNumber++;
        }
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", "10");
        if (isInspection) {
            map.put("planType", "0");//巡检
        } else {
            map.put("planType", "1");//保养
        }
        if (!TextUtils.isEmpty(groupId)) {
            map.put("groupId", groupId);
        }
        if (!TextUtils.isEmpty(equipmentId)) {
            map.put("equipmentId", equipmentId);
        }
        map.put("userId", MyApplication.getUserId_2());
        map.put("projectId", CommonlyUtils.getProjectIds(getActivity()));
        presenter.getList(isCheckoutNet, isRefresh, map);
    }

    private void getOffData() {
        // The offline query filters by project ids, qrCode, the plan type string, and "-1". The
        // whole result replaces the adapter's contents.
        ArrayList list = ZwmfSyncManager.getInstance().getDeviceTask(CommonlyUtils.getProjectIds(getActivity()), qrCode, isInspection ? "0" : "1", "-1");
        adapter.clear();
        adapter.addAll(list);
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
        // Wraps only the total count in a DataBean, the same type onRefreshNext posts, so
        // subscribers get a count in offline mode too.
        OrderListBean.DataBean dataBean = new OrderListBean.DataBean();
        OrderListBean.DataBean.ListBeanX listBeanX = new OrderListBean.DataBean.ListBeanX();
        listBeanX.setTotal(list.size());
        dataBean.setList(listBeanX);
        EventBus.getDefault().post(dataBean);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // getArguments() must be non-null here. A missing isInspection reads as false, which
        // selects maintenance.
        isInspection = getArguments().getBoolean("isInspection");
        groupId = getArguments().getString("groupId");
        qrCode = getArguments().getString("qrCode");
        equipmentId = getArguments().getString("equipmentId");
        type = getArguments().getInt("type", 0);
        map = new HashMap<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.line), 1));
        adapter = new OrderListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Status 4 stays set until the first result switches it to 0 or 1.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload after an error repeats a page-1 refresh, passing true for
                // isCheckoutNet, or re-reads the offline store.
                if (ZwmfOfflineManager.getInstance().isOffline()) {
                    getOffData();
                } else {
                    getList(true, true);
                }
            }
        });
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // Offline data comes as a single unpaged list, so both pull gestures are turned off.
        if (ZwmfOfflineManager.getInstance().isOffline()) {
            refresh.setEnableRefresh(false);
            refresh.setEnableLoadMore(false);
        }
        adapter.xxInterfaceListener(new OrderListAdapter.OrderInterFace() {
            @Override
            public void order(int position) {
                // Offline, the accept is recorded locally, the list is rebuilt, and TaskEvent is
                // posted right away. Online, the task id and user details go to presenter.submit,
                // and the outcome arrives in receiveTaskSuccess.
                if (ZwmfOfflineManager.getInstance().isOffline()) {
                    ZwmfSyncManager.getInstance().reciveOrder(adapter.getItem(position).getTaskId());
                    getOffData();
                    onShowToast("接单成功");
                    EventBus.getDefault().post(new TaskEvent());
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("taskId", "" + adapter.getItem(position).getTaskId());
                    map.put("userId", MyApplication.getUserId_2());
                    map.put("nickName", CommonlyUtils.getUserInfo(getActivity()).getName());
                    map.put("phone", MyApplication.getUserName());
                    presenter.submit(map);
                }
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The detail screen's isInspection flag comes from the item's own planType being
                // 0, not from this fragment's flag.
                startActivity(new Intent(getActivity(), TaskDetailsActivity.class).putExtra("isInspection", adapter.getItem(position).getPlanType() == 0).putExtra("taskId", adapter.getItem(position).getTaskId()));
            }
        });
    }

    @Override
    public ScanPoolPresenter initPresenter() {
        return new ScanPoolPresenter(getActivity());
    }

    @Override
    public void onError(String code, String msg) {
        if (pageNumber > 1) {
            pageNumber--;
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(3);
        } else {
            loadLayout.setStatus(0);
        }
    }

    @Override
    public void onRefreshNext(OrderListBean orderListBean) {
        // The whole DataBean, with its total, is posted before the list is replaced. Both finish
        // calls are made because either a pull-to-refresh or onResume can lead here.
        EventBus.getDefault().post(orderListBean.getData());
        adapter.clear();
        adapter.addAll(orderListBean.getData().getList().getList());
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
    }

    @Override
    public void onLoadMoreNext(OrderListBean orderListBean) {
        // Load-more results are appended and the total is not re-posted, so subscribers keep the
        // count from the last refresh.
        adapter.addAll(orderListBean.getData().getList().getList());
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
    }

    @Override
    public void receiveTaskSuccess(SubmitInfo submitInfo) {
        // Navigation happens only for a non-null result with status 0. equipmentId wins over
        // groupId. For example, an empty equipmentId, groupId "g" and type 2 open
        // FollowUpGroupTaskDetailsActivity and return without a toast or reload.
        if (submitInfo != null && submitInfo.getData() != null && submitInfo.getData().getStatus() == 0) {
            if (!TextUtils.isEmpty(equipmentId)) {
                startActivity(new Intent(getActivity(), FollowUpTaskDetailsActivity.class).putExtra("isInspection", isInspection).putExtra("taskId", "" + submitInfo.getData().getId()).putExtra("equipmentId", equipmentId));
                return;
            } else if (!TextUtils.isEmpty(groupId)) {
                if (type == 1) {
                    startActivity(new Intent(getActivity(), EquipmentGroupActivity.class).putExtra("groupId", "" + groupId).putExtra("taskId", submitInfo.getData().getId()).putExtra("type", "1").putExtra("isInspection", isInspection));
                    return;
                } else if (type == 2) {
                    startActivity(new Intent(getActivity(), FollowUpGroupTaskDetailsActivity.class).putExtra("groupId", groupId).putExtra("taskId", submitInfo.getData().getId()).putExtra("isInspection", isInspection));
                    return;
                }
            }
        }

        // Reached for a failed or unrecognised status, or a group with any other type. It notifies
        // listeners and then refreshes page 1, passing true for isCheckoutNet.
        EventBus.getDefault().post(new TaskEvent());
        ToastUtil.toast(getActivity(), "接单成功");
        getList(true, true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page without passing the check flag.
        getList(false, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getList(true, false);
    }

    @Override
    public void receiveTaskError(String code, String msg) {
        getList(true, true);
    }
}

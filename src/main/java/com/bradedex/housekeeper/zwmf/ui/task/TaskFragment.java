/*
 * Shows one status tab of a task list, paged from the presenter when online and read in one pass
 * from local sync storage when offline. initView reads the fragment arguments and sets up the
 * adapter and pull gestures, and onResume then starts a load. getList fills the shared request map
 * and calls the presenter, whose results arrive through onRefreshNext, which replaces the list,
 * onLoadMoreNext, which appends to it, or onError. A tap on an item opens a detail screen chosen
 * from equipmentId, groupId, type and the item's status, and when offline it attaches the stored
 * task detail.
 */
package com.bradedex.housekeeper.zwmf.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.zwmf.adapter.TaskAdapter;
import com.bradedex.housekeeper.zwmf.bean.StorageTaskBean;
import com.bradedex.housekeeper.zwmf.bean.TaskListBean;
import com.bradedex.housekeeper.zwmf.contract.TaskFragmentContract;
import com.bradedex.housekeeper.zwmf.presenter.TaskFragmentPresenter;
import com.bradedex.housekeeper.zwmf.ui.FollowUpGroupTaskDetailsActivity;
import com.bradedex.housekeeper.zwmf.ui.FollowUpTaskDetailsActivity;
import com.bradedex.housekeeper.zwmf.ui.ScanTaskActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.EquipmentGroupActivity;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfOfflineManager;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfSyncManager;
import com.bradedex.housekeeper.zwmf.ui.set.TaskDetailsActivity;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.bradedex.com.library.utils.L;

public class TaskFragment extends BaseFragmentV4<TaskFragmentContract.DataView, TaskFragmentPresenter> implements TaskFragmentContract.DataView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Reset to 1 by every refresh and raised by one before each load-more request, so it always
     * holds the page that was last asked for.
     */
    private int pageNumber = 1;
    /**
     * Request parameters, reused by every getList call; it is created in initView, so getList must
     * not run before that. Each call overwrites the same keys; groupId and equipmentId are only
     * added when non-empty.
     */
    private Map<String, String> map;
    /**
     * Taken from the "id" argument; used as the "status" filter online, passed to the offline
     * query, and reported with the count to the host activity.
     */
    private String status;
    TaskAdapter adapter;
    private boolean isInspection;
    private String groupId, qrCode, equipmentId;
    /**
     * Defaults to 0; only the values 1 and 2 change click routing, and only when groupId is
     * non-empty.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zwmf_task;
    }

    @Override
    protected void initView(View inflate, Bundle savedInstanceState) {
        // Every argument is read here, so the fragment must be created with arguments set or
        // getArguments() returns null and this line throws.
        isInspection = getArguments().getBoolean("isInspection");
        status = getArguments().getString("id");
        qrCode = getArguments().getString("qrCode");
        groupId = getArguments().getString("groupId");
        equipmentId = getArguments().getString("equipmentId");
        type = getArguments().getInt("type", 0);
        map = new HashMap<>();
        loadLayout.setStatus(0);
        // Reloading does nothing while offline; online it reloads from page 1, because show is
        // true.
        loadLayout.setOnReloadListener(v -> {
            if (ZwmfOfflineManager.getInstance().isOffline()) {
                return;
            }
            getList(true, true);
        });

        adapter = new TaskAdapter(getActivity(), isInspection, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {

            //任务设备扫码进入
            if (!TextUtils.isEmpty(equipmentId) && adapter.getItem(position).getStatus() == 0) {
                L.ee("FollowUpTaskDetailsActivity 一位一码准备进入 ");
                //跳转

                if (ZwmfOfflineManager.getInstance().isOffline()) {

                    //离线设备详情，离线时才设置的
                    TaskListBean.DataBean.ListBeanX.ListBean listBean = adapter.getItem(position);

                    // The stored sub-item is picked by the adapter position and is guarded by size
                    // > position, so for example position 3 with a stored list of 3 entries leaves
                    // storageData null.
                    StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO storageData = null;

                    StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO storeTaskBean = null;
                    // Always true here, since the enclosing branch already checked offline mode.
                    if (ZwmfOfflineManager.getInstance().isOffline()) {
                        storeTaskBean = ZwmfSyncManager.getInstance().
                                getTaskDetail1(listBean.getTaskId());
                        if (storeTaskBean != null && storeTaskBean.getList() != null && storeTaskBean.getList().size() > position) {
                            storageData = storeTaskBean.getList().get(position);
                        }
                    }

                    // Offline, the stored detail and sub-item travel with the intent; the online
                    // branch below sends only the ids.
                    startActivity(new Intent(getActivity(), FollowUpTaskDetailsActivity.class)
                            .putExtra("taskId", "" + adapter.getItem(position).getTaskId())
                            .putExtra("storageData", storageData)
                            .putExtra("storageTaskData", storeTaskBean)
                            .putExtra("equipmentId", equipmentId)
                            .putExtra("isInspection", isInspection));
                } else {

                    startActivity(new Intent(getActivity(), FollowUpTaskDetailsActivity.class)
                            .putExtra("isInspection", isInspection)
                            .putExtra("taskId", "" + adapter.getItem(position).getTaskId())
                            .putExtra("equipmentId", equipmentId)
                    );
                }
                return;
            }
            // A non-empty groupId with a type other than 1 or 2 drops through to the plain
            // TaskDetailsActivity.
            if (!TextUtils.isEmpty(groupId) && adapter.getItem(position).getStatus() == 0) {
                //一位一码子界面进入
                // type == 1 代表是 扫描 区域任务进入的
                //一位一码 区域任务进入

                TaskListBean.DataBean.ListBeanX.ListBean listBean = adapter.getItem(position);
                if (type == 1) {
                    if (ZwmfOfflineManager.getInstance().isOffline()) {
                        StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO storageData = null;

                        StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO storeTaskBean = null;
                        if (ZwmfOfflineManager.getInstance().isOffline()) {
                            storeTaskBean = ZwmfSyncManager.getInstance().
                                    getTaskDetail1(listBean.getTaskId());
                            if (storeTaskBean != null && storeTaskBean.getList() != null && storeTaskBean.getList().size() > position) {
                                storageData = storeTaskBean.getList().get(position);
                            }
                        }
                        // type is sent as the string "1", and isShowMatter false is only added in
                        // this offline branch.
                        startActivity(new Intent(getActivity(), EquipmentGroupActivity.class)
                                .putExtra("groupId", "" + groupId)
                                .putExtra("taskId", "" + listBean.getTaskId())
                                .putExtra("type", "1")
                                .putExtra("isShowMatter", false)
                                .putExtra("storageData", storageData)
                                .putExtra("storageTaskData", storeTaskBean)
                                .putExtra("isInspection", isInspection)
                        );
                    } else {
                        startActivity(new Intent(getActivity(), EquipmentGroupActivity.class)
                                .putExtra("groupId", "" + groupId)
                                .putExtra("taskId", "" + adapter.getItem(position).getTaskId())
                                .putExtra("type", "1")
                                .putExtra("isInspection", isInspection)
                        );
                    }
                    return;

                } else if (type == 2) {

                    //测量统计小组进入
                    L.ee("小组 FollowUpGroupTaskDetailsActivity 一位一码准备进入 ");
                    // Group tasks open the same way online and offline, with no stored data
                    // attached.
                    startActivity(new Intent(getActivity(), FollowUpGroupTaskDetailsActivity.class)
                            .putExtra("groupId", groupId)
                            .putExtra("taskId", "" + adapter.getItem(position).getTaskId())
                            .putExtra("isInspection", isInspection)
                    );
                    return;
                }
            }
            //其他情况普通进入
            startActivity(new Intent(getActivity(), TaskDetailsActivity.class)
                    .putExtra("isInspection", isInspection)
                    .putExtra("taskId", adapter.getItem(position).getTaskId()));
        });
        // Both gestures are enabled first and then turned off again offline, because offline data
        // comes from local storage in a single unpaged list.
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);

        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);

        if (ZwmfOfflineManager.getInstance().isOffline()) {
            refresh.setEnableRefresh(false);
            refresh.setEnableLoadMore(false);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view that the base class inflated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs each time the fragment becomes visible again, so the list is reloaded from page 1
        // after returning from a detail screen.
        if (ZwmfOfflineManager.getInstance().isOffline()) {
            getOffData();
        } else {
            getList(true, false);
        }
    }

    private void getOffData() {
        // The offline query uses planType "0" for inspection and "1" otherwise, the same mapping
        // that getList sends online, and it replaces the whole adapter content.
        ArrayList deviceTask = ZwmfSyncManager.getInstance().getDeviceTask(CommonlyUtils.getProjectIds(mActivity), qrCode, isInspection ? "0" : "1", status);

        adapter.clear();
        adapter.addAll(deviceTask);

        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
        ((ScanTaskActivity) getActivity()).onCount(status, deviceTask.size());

    }

    @Override
    public TaskFragmentPresenter initPresenter() {
        return new TaskFragmentPresenter(getActivity());
    }

    @Override
    public void showLoading() {
        super.showLoading();
        showDialog();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        dimissDialog();

    }

    /**
     * show true starts over at page 1 and sets loading status 4; show false asks for the next
     * page. Offline, both cases just reread local storage.
     */
    public void getList(boolean show, boolean isDialog) {

        if (ZwmfOfflineManager.getInstance().isOffline()) {
            getOffData();
            return;
        }


        if (show) {
            pageNumber = 1;
            loadLayout.setStatus(4);
        } else {
            pageNumber = pageNumber + 1;
        }
        map.put("pageNumber", "" + pageNumber);
        // Pages are fixed at 10 items, so after a refresh, three load-more calls request
        // pageNumber 2, 3 and then 4.
        map.put("pageSize", "10");
        if (isInspection) {
            map.put("planType", "0");
        } else {
            map.put("planType", "1");
        }
        map.put("status", status);
        map.put("userId", MyApplication.getUserId_2());
        if (!TextUtils.isEmpty(groupId)) {
            map.put("groupId", groupId);
        }
        //任务设备扫码进入
        if (!TextUtils.isEmpty(equipmentId)) {
            map.put("equipmentId", equipmentId);
        }
        map.put("projectId", CommonlyUtils.getProjectIds(getContext()));
        // show is forwarded along with the filled map.
        presenter.getList(false, show, map);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList(false, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getList(true, false);
    }

    @Override
    public void showSortPopopWindow(MyPopupWindow pw) {
        pw.showAsDropDown(llFilter);
    }

    @Override
    public void onError(String code, String errorMsg) {
        // Every failure sets loading status 3, whatever the code.
        loadLayout.setStatus(3);
        if (pageNumber > 1) {
            pageNumber = pageNumber - 1;
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void onRefreshNext(TaskListBean baseBean) {

        L.ee("收到列表和数量返回 数量：" + baseBean.getData().getOmTaskTotalDto().toString());
        L.ee("收到列表和数量返回 列表： " + baseBean.getData().getList().getList());
        // The whole data object, holding the list and the totals, is posted on the default
        // EventBus; this happens only on refresh, not on load more.
        EventBus.getDefault().post(baseBean.getData());
        adapter.clear();
        adapter.addAll(baseBean.getData().getList().getList());
        // Both indicators are finished because either gesture may have started the request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Status 1 when the adapter has no items and 0 otherwise, the same rule used after offline
        // loads and load more.
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }


    }

    @Override
    public void onLoadMoreNext(TaskListBean baseBean) {
        // Appends the page without clearing, so an empty page keeps the earlier items shown.
        adapter.addAll(baseBean.getData().getList().getList());
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
    }
}

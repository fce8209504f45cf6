/*
 * Shows a paged list of tasks for one status, loaded from the network when online and from the
 * local sync store when offline. initView reads the arguments, wires the pull-to-refresh,
 * load-more and reload callbacks and starts the first load. Every online load goes through
 * getData, which builds the request from the shared map and the page and lastPage counters, then
 * updates mList, the adapter and the loading layout from its callbacks. When mIndexType is 0,
 * tapping an item's title fetches the task detail and opens the transfer screen with the equipment
 * that can be transferred.
 */
package com.bradedex.housekeeper.zwmf.ui.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.zwmf.bean.TaskDetailBean;
import com.bradedex.housekeeper.zwmf.bean.TaskListBean;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.ui.TaskTransferActivity;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfOfflineManager;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfSyncManager;
import com.bradedex.housekeeper.zwmf.ui.set.TaskDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyTaskFragment extends BaseFragmentV4 {

    @BindView(R.id.scrollView)
    SmartRefreshLayout scrollView;

    @BindView(R.id.all_list_view)
    RecyclerView allListView;

    private LoadingLayout mLoadingLayout;
    /**
     * Task status taken from the "id" argument; it is sent as the status request parameter and
     * used for offline lookups.
     */
    private String status;
    /**
     * page is the page requested next; lastPage keeps the value from before each change so that a
     * failed request can restore it.
     */
    private int page = 1, lastPage = 1;
    /**
     * Backing list handed to the adapter, so it is cleared and refilled in place and never
     * replaced.
     */
    ArrayList<TaskListBean.DataBean.ListBeanX.ListBean> mList = new ArrayList<>();
    BaseQuickAdapter<TaskListBean.DataBean.ListBeanX.ListBean, BaseViewHolder> adapter;
    /**
     * Request parameters reused across loads; getData overwrites its own keys each time, while
     * keys set through filter that getData doesn't write are kept.
     */
    private Map<String, String> map;

    /**
     * Selects the list mode: 0 enables the transfer action, and 1 and 2 add a planType parameter
     * online; it defaults to -1 when the argument is absent.
     */
    private int mIndexType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zwmf_my_task;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        status = getArguments().getString("id");
        mIndexType = getArguments().getInt("mIndexType", -1);

        map = new HashMap<>();

        mLoadingLayout = view.findViewById(R.id.loading);
        scrollView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1; lastPage lets onError put back the page that was
                // showing.
                lastPage = page;
                page = 1;
                getData();
            }
        });

        scrollView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: on page 2, load more sets lastPage to 2 and requests page 3; if that
                // fails, onError sets page back to 2.
                lastPage = page;
                page++;

                getData();
            }
        });

        scrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Reload is ignored offline because getData would return without a request, leaving the
        // loading status set.
        mLoadingLayout.setOnReloadListener(v -> {
            if (ZwmfOfflineManager.getInstance().isOffline()) {
                return;
            }
            lastPage = page;
            page = 1;
            mLoadingLayout.setStatus(4);
            getData();
        });

        initAdapter();

        // Offline, both gestures are disabled and no request is made here; onResume fills the list
        // from the local store.
        if (ZwmfOfflineManager.getInstance().isOffline()) {
            scrollView.setEnableRefresh(false);
            scrollView.setEnableLoadMore(false);
        } else {
            mLoadingLayout.setStatus(4);

            getData();
        }


    }

    /* Loads the tasks from the offline store. */
    private void getOffData() {
        // The second argument is "0" for mIndexType 1 and "1" for every other mode; the count is
        // reported to the host, which must be a TaskActivity or the cast fails.
        ArrayList<TaskListBean.DataBean.ListBeanX.ListBean> myTask = ZwmfSyncManager.getInstance().getMyTask(CommonlyUtils.getProjectIds(mActivity),
                mIndexType == 1 ? "0" : "1", status);

        ((TaskActivity) mActivity).onOfflineCount(status, myTask.size());

        // The whole list is replaced, so offline results never mix with earlier online pages.
        mList.clear();
        mList.addAll(myTask);
        adapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(mList)) {
            mLoadingLayout.setStatus(1);
        } else {
            mLoadingLayout.setStatus(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (ZwmfOfflineManager.getInstance().isOffline()) {
            getOffData();
        } else {
            // With nothing shown yet, a full load runs behind the loading status; otherwise
            // autoRefresh triggers onRefresh, which reloads from page 1.
            if (mList.isEmpty()) {
                mLoadingLayout.setStatus(4);
                getData();
            } else {
                scrollView.autoRefresh();
            }
        }
    }

    private void initAdapter() {
        allListView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Title child clicks are registered only when mIndexType is 0, and in that mode convert
        // overwrites the status text with a fixed label and color after the shared binding in
        // DbTaskFragment.
        adapter = new BaseQuickAdapter<TaskListBean.DataBean.ListBeanX.ListBean, BaseViewHolder>(
                R.layout.item_task_list, mList) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
                if (mIndexType == 0) {
                    baseViewHolder.addOnClickListener(R.id.title);
                }
                return baseViewHolder;
            }

            @Override
            protected void convert(BaseViewHolder holder, TaskListBean.DataBean.ListBeanX.ListBean item) {
                DbTaskFragment.convertBaseTask(holder, item);

                if (mIndexType == 0) {
                    holder.setText(R.id.tv_status, "任务转派").setTextColor(R.id.tv_status, Color.parseColor("#7DBC5D"));
                }
            }
        };
        allListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item taps open the detail screen; isInspection is true only when the plan type
                // is 0.
                TaskListBean.DataBean.ListBeanX.ListBean item = MyTaskFragment.this.adapter.getItem(position);

                startActivity(new Intent(getActivity(), TaskDetailsActivity.class)
                        .putExtra("isInspection", item.getPlanType() == 0)
                        .putExtra("taskId", item.getTaskId())
                );
            }
        });
        // position indexes mList directly, which matches the adapter because the adapter wraps the
        // same list.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (mIndexType == 0 && view.getId() == R.id.title) {
                transfer(mList.get(position));
            }
        });
    }

    private void transfer(TaskListBean.DataBean.ListBeanX.ListBean data) {
        showDialog();
        SubscriberOnNextListener oness = new SubscriberOnNextListener<TaskDetailBean>() {
            @Override
            public void onNext(TaskDetailBean baseBean) {
                // The fragment may be detached when the response arrives, and touching dialogs or
                // the activity then would fail, so the callback stops early.
                if (!isAdded()) {
                    return;
                }
                dimissDialog();
                if (baseBean != null) {
                    // only equipment with status 0 can be transferred
                    List<TaskDetailBean.DataBean.ListBean> list = new ArrayList<>();
                    if (baseBean.getData().getTaskEquipmentListVos() != null && baseBean.getData().getTaskEquipmentListVos().size() > 0) {
                        for (int i = 0; i < baseBean.getData().getTaskEquipmentListVos().size(); i++) {
                            if (baseBean.getData().getTaskEquipmentListVos().get(i).getStatus() == 0) {
                                list.add(baseBean.getData().getTaskEquipmentListVos().get(i));
                            }
                        }
                    }

                    // The filtered list is passed with the task id, the plan id and the detail's
                    // operation type; if no equipment has status 0, an empty list is still passed.
                    // The cast holds because list is created as an ArrayList.
                    TaskTransferActivity.go(mActivity, data.getTaskId(), data.getPlanId(), baseBean.getData().getOperationType(), (ArrayList<TaskDetailBean.DataBean.ListBean>) list);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!isAdded()) {
                    return;
                }
                dimissDialog();
                onShowToast(msg);
            }
        };

        ZWMFHttpMethods.getInstance().taskDetail(new ZWMFProgressSubscriber(oness, mActivity), data.getTaskId() + "",
                MyApplication.getUserId_2());
    }

    private void getData() {
        // Offline the request is skipped; only a pending refresh is ended.
        if (ZwmfOfflineManager.getInstance().isOffline()) {
            scrollView.finishRefresh();
            return;
        }
        SubscriberOnNextListener oness = new SubscriberOnNextListener<TaskListBean>() {
            @Override
            public void onNext(TaskListBean baseBean) {
                if (!isAdded()) {
                    return;
                }

                if (baseBean != null && baseBean.getData() != null) {
                    // The whole data object is posted on the default EventBus before the list is
                    // updated, for any subscriber to the response.
                    EventBus.getDefault().post(baseBean.getData());
                }

                // Page 1 replaces the list; any later page appends to it.
                if (page == 1) {
                    mList.clear();
                }
                if (baseBean != null && baseBean.getData() != null && baseBean.getData().getList() != null) {
                    mList.addAll(baseBean.getData().getList().getList());
                }
                adapter.notifyDataSetChanged();

                if (mList.isEmpty()) {
                    mLoadingLayout.setStatus(1);
                } else {
                    mLoadingLayout.setStatus(0);
                }

                scrollView.finishRefresh();
                // Load-more is always finished as successful here, even when the page came back
                // empty.
                scrollView.finishLoadMore(true);
            }

            @Override
            public void onError(String code, String msg) {
                if (!isAdded()) {
                    return;
                }
                ToastUtil.toast(mActivity, msg);
                // The error status shows only when nothing is listed, so a failed load-more leaves
                // the tasks already loaded visible.
                if (mList.isEmpty()) {
                    mLoadingLayout.setStatus(3);
                }

                scrollView.finishRefresh();
                // finishLoadMore(false) runs only when a later page failed; a failed refresh only
                // closes the refresh header.
                if (page != 1) {
                    scrollView.finishLoadMore(false);
                }
                // Restores the page from before the request, so the next load-more asks for the
                // same page again.
                page = lastPage;
            }
        };

        map.put("userId", MyApplication.getUserId_2());
        map.put("pageNumber", page + "");
        map.put("pageSize", "10");
        map.put("status", status);
        // planType is written only for modes 1 and 2; other modes send whatever planType the map
        // already holds, if any.
        if (mIndexType == 1) {
            map.put("planType", "0");
        }
        if (mIndexType == 2) {
            map.put("planType", "1");
        }
        map.put("projectId", CommonlyUtils.getProjectIds(mActivity));

        // The callbacks are wrapped in a ZWMFProgressSubscriber created with the host activity.
        ZWMFHttpMethods.getInstance().getTaskList(new ZWMFProgressSubscriber(oness, mActivity), map);
    }

    /**
     * Replaces the parameter map with the caller's filter and reloads from page 1 through
     * onRefresh; getData then puts its own keys into that same map object.
     */
    public void filter(Map<String, String> map) {
        this.map = map;
        scrollView.autoRefresh();
    }
}

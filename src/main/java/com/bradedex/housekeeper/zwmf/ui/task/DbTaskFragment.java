/*
 * Shows a paged list of tasks in a RecyclerView inside a SmartRefreshLayout, filled from the
 * server ten items at a time when ZwmfOfflineManager reports online, and from ZwmfSyncManager's
 * local query when it reports offline. initView reads the "id" and "mIndexType" arguments and
 * wires the refresh, load-more and reload listeners. Each of these moves page and lastPage before
 * calling getData. Both load paths rewrite the shared mList in place, and the adapter is built
 * directly over that list. filter swaps the filter map that both load paths read, and onResume
 * reloads whenever the fragment returns. Tapping an item opens TaskDetailsActivity.
 */
package com.bradedex.housekeeper.zwmf.ui.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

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
import com.bradedex.housekeeper.zwmf.bean.TaskListBean;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfOfflineManager;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfSyncManager;
import com.bradedex.housekeeper.zwmf.ui.set.TaskDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//待办
public class DbTaskFragment extends BaseFragmentV4 {

    /**
     * Backed directly by mList, so every load mutates mList and then calls notifyDataSetChanged
     * rather than handing the adapter a new list.
     */
    BaseQuickAdapter<TaskListBean.DataBean.ListBeanX.ListBean, BaseViewHolder> adapter;
    @BindView(R.id.allListView)
    RecyclerView allListView;
    @BindView(R.id.scrollView)
    SmartRefreshLayout scrollView;

    /**
     * Page number to request next, starting at 1. A value of 1 in onNext means the list is
     * replaced rather than appended to.
     */
    private int page = 1;
    /**
     * Page held before the latest change, so onError can roll back. For example, load-more from
     * page 2 sets page to 3, and a failure restores 2.
     */
    private int lastPage = 1;

    ArrayList<TaskListBean.DataBean.ListBeanX.ListBean> mList = new ArrayList<>();
    /**
     * Sent unchanged as the "status" request parameter; taken from the "id" argument.
     */
    private String status;
    /**
     * Filter values keyed planType, taskType, startSTime and startETime. getOffData reads them,
     * and getData sends the whole map. The map starts empty, so every lookup yields null until
     * filter supplies one.
     */
    private Map<String, String> map;
    private LoadingLayout mLoadingLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zwmf_my_task;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * 0 selects getDbTask offline and isWarning 0 online. Any other value, including the default
     * -1, selects warning tasks. Only 1 shows the countdown row.
     */
    private int mIndexType;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // getArguments must be non-null here, so the fragment has to be created with an arguments
        // bundle.
        status = getArguments().getString("id");
        mIndexType = getArguments().getInt("mIndexType",-1);
        map = new HashMap<>();

        mLoadingLayout = view.findViewById(R.id.loading);
        scrollView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes onNext clear mList, so a refresh replaces the list
                // instead of appending to it.
                lastPage = page;
                page = 1;
                getData();
            }
        });
        scrollView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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
        // Ignored offline because getData would return at once and leave the loading layout stuck
        // in the status set below.
        mLoadingLayout.setOnReloadListener(v->{
            if (ZwmfOfflineManager.getInstance().isOffline()){
                return;
            }
            lastPage = page;
            page = 1;
            mLoadingLayout.setStatus(4);
            getData();
        });
        initAdapter();
        // Offline, the pull gestures are disabled and no request is made; the list is filled by
        // getOffData from onResume.
        if (ZwmfOfflineManager.getInstance().isOffline()){
            scrollView.setEnableRefresh(false);
            scrollView.setEnableLoadMore(false);
        } else {
            mLoadingLayout.setStatus(4);
            getData();
        }

    }

    /**
     * Replaces the whole list with one local query, without paging. The warning branch also passes
     * the current time in milliseconds.
     */
    private void getOffData() {
        List<TaskListBean.DataBean.ListBeanX.ListBean> localData = mIndexType == 0
                ? ZwmfSyncManager.getInstance().getDbTask(
                CommonlyUtils.getProjectIds(mActivity),
                map.get("planType"),
                map.get("taskType"),
                map.get("startSTime"),
                map.get("startETime"))
                : ZwmfSyncManager.getInstance().getWarningTask(
                CommonlyUtils.getProjectIds(mActivity),
                map.get("planType"),
                map.get("taskType"),
                map.get("startSTime"),
                map.get("startETime"),
                mIndexType == 0 ? null : Long.valueOf(new Date().getTime()));
        mList.clear();
        mList.addAll(localData);
        adapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(mList)) {
            mLoadingLayout.setStatus(1);
        }else {
            mLoadingLayout.setStatus(0);
        }
    }

    /**
     * Runs on every return to the fragment. Online with items already shown, autoRefresh goes
     * through the refresh listener, so page resets to 1 and the list is reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ZwmfOfflineManager.getInstance().isOffline()){
            getOffData();
        }else {
            if (mList.isEmpty()) {
                mLoadingLayout.setStatus(4);
                getData();
            }else {
                scrollView.autoRefresh();
            }
        }
    }

    private void initAdapter() {
        allListView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new BaseQuickAdapter<TaskListBean.DataBean.ListBeanX.ListBean, BaseViewHolder>(
                R.layout.item_db_task_list, mList) {
            @Override
            protected void convert(BaseViewHolder helper, TaskListBean.DataBean.ListBeanX.ListBean item) {
                convertBaseTask(helper,item);
                // setGone shows the view when the flag is true and hides it otherwise, so the
                // countdown appears only for mIndexType 1.
                helper.setGone(R.id.downTimeItem,mIndexType == 1);
                if (mIndexType == 1){
                    // Splits a minute count into days, hours and minutes. For example, 1500 gives
                    // 1 day, 60 left, then 1 hour and 0 minutes: "1天1小时0分". 45 gives "45分", and
                    // 1440 gives "1天0小时0分" because hours print whenever days do.
                    long lastMins = item.getLastMins();
                    long time = lastMins;
                    long day = time/(60*24);
                    time = lastMins - day *(60*24);
                    long hours = time / 60 ;
                    time = time - hours*60;
                    String text = "";
                    if (day > 0){
                        text +=day+"天";
                    }
                    if (day >0 ||hours > 0){
                        text += hours+"小时";
                    }
                    text+=time+"分";
                    helper.setText(R.id.downTime,text);
                }
            }
        };
        allListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item through the fragment's adapter field. isCache records the offline
                // state at the moment of the tap.
                TaskListBean.DataBean.ListBeanX.ListBean item = (TaskListBean.DataBean.ListBeanX.ListBean) DbTaskFragment.this.adapter
                        .getItem(position);
                startActivity(new Intent(getActivity(), TaskDetailsActivity.class)
                        .putExtra("isInspection", item.getPlanType() == 0)
                        .putExtra("taskId", item.getTaskId())
                        .putExtra("isCache",ZwmfOfflineManager.getInstance().isOffline())
                );
            }
        });
    }

    /**
     * Static, so it needs no fragment state and only binds the fields common to the item layout.
     */
    public static void convertBaseTask(BaseViewHolder helper, TaskListBean.DataBean.ListBeanX.ListBean item){
        helper.setText(R.id.tv_name, item.getPlanName())
                .setText(R.id.tv_code, item.getTaskCode())
                .setText(R.id.tv_time, item.getDateTime())
                .setText(R.id.project, item.getProjectName())
                .setText(R.id.taskType, item.getPlanType() == 0 ? "巡检" : item.getPlanType() == 1 ? "维保" : "")
                .setText(R.id.tv_num_name, item.getPlanType() == 0 ? "巡检设备" : item.getPlanType() == 1 ? "维保设备" : "巡检设备")
                .setText(R.id.type, item.getTaskType() + "工单");
        helper.setText(R.id.tv_num, item.getEquipmentCount() + "");
        //是否有显示完成时间
        if (!TextUtils.isEmpty(item.getCompleTime())) {
            helper.setGone(R.id.ll_finish_time,true)
                    .setText(R.id.tv_finish_time, item.getCompleTime());
        } else {
            helper.setGone(R.id.ll_finish_time, false);
        }
        // Codes 1 and 4 produce the same label and colour, as do 6 and 9. Unlisted codes clear the
        // text.
        switch (item.getStatus()){
            case 0:
                helper.setText(R.id.tv_status,"进行中")
                        .setTextColor(  R.id.tv_status, Color.parseColor("#7DBC5D"));
                break;
            case 1:
                helper.setText(R.id.tv_status,"已超期")
                        .setTextColor(  R.id.tv_status, Color.parseColor("#D71438"));
                break;
            case 2:
                helper.setText(R.id.tv_status,"未开始")
                        .setTextColor(R.id.tv_status, Color.parseColor("#333333"));
                break;
            case 3:
                helper.setText(R.id.tv_status,"已完成")
                        .setTextColor(R.id.tv_status, Color.parseColor("#333333"));
                break;
            case 4:
                helper.setText(R.id.tv_status,"已超期")
                        .setTextColor(R.id.tv_status, Color.parseColor("#D71438"));
                break;
            case 5:
                helper.setText(R.id.tv_status,"已关闭")
                        .setTextColor(R.id.tv_status, Color.parseColor("#D71438"));
                break;
            case 6:
                helper.setText(R.id.tv_status,"未接单")
                        .setTextColor(R.id.tv_status, Color.parseColor("#D71438"));
                break;
            case 9:
                helper.setText(R.id.tv_status,"未接单")
                        .setTextColor(R.id.tv_status, Color.parseColor("#D71438"));
                break;
            default:
                helper.setText(R.id.tv_status,"")
                        .setTextColor(R.id.tv_status, Color.parseColor("#D71438"));
                break;
        }
    }


    private void getData() {
        // Offline this only ends a pending refresh and returns, so offline data must come through
        // getOffData instead.
        if (ZwmfOfflineManager.getInstance().isOffline()){
            scrollView.finishRefresh();
            return;
        }
        SubscriberOnNextListener listener = new SubscriberOnNextListener<TaskListBean>() {
            @Override
            public void onNext(TaskListBean resultObj) {
                // The response can arrive after the fragment is detached, when mActivity and the
                // views can no longer be used.
                if (!isAdded()){
                    return;
                }
                if (page == 1) {
                    mList.clear();
                }
                // Each level down to getList is null-checked. A null response still clears page 1
                // and ends up showing the empty status.
                if (resultObj != null && resultObj.getData() != null && resultObj.getData().getList() != null
                        && resultObj.getData().getList().getList() != null) {
                    mList.addAll(resultObj.getData().getList().getList());
                }
                adapter.notifyDataSetChanged();
                if (mList.isEmpty()) {
                    mLoadingLayout.setStatus(1);
                }else {
                    mLoadingLayout.setStatus(0);
                }
                // Both finishers are called because the same callback serves refresh, load-more
                // and the direct loads.
                scrollView.finishRefresh();
                scrollView.finishLoadMore(true);
            }

            @Override
            public void onError(String code, String msg) {
                if (!isAdded()){
                    return;
                }
                ToastUtil.toast(mActivity, msg);
                // Items already shown are kept on failure; the error status is shown only when
                // nothing is listed.
                if (mList.isEmpty()){
                    mLoadingLayout.setStatus(3);
                }
                scrollView.finishRefresh();
                // Load-more is only marked failed for a page after the first, which only load-more
                // produces.
                if (page != 1) {
                    scrollView.finishLoadMore(false);
                }
                // Rolling page back means the next load-more asks for the same page again.
                page = lastPage;
            }
        };
        Map<String, String> params = new HashMap<>(map);
        params.put("userId", MyApplication.getUserId_2());
        params.put("pageNumber", page + "");
        params.put("pageSize", "10");
        params.put("status", status);
        params.put("projectId", CommonlyUtils.getProjectIds(mActivity));
        // Derived from mIndexType alone, with the same 0 versus non-0 split as the offline path.
        params.put("isWarning", String.valueOf(mIndexType == 0 ? 0 : 1));
        ZWMFHttpMethods.getInstance().getTaskListNew(new ZWMFProgressSubscriber(listener, mActivity), params);
    }

    /**
     * Online, the new map is sent with the request. autoRefresh triggers the refresh listener, which
     * reloads from page 1.
     */
    public void filter(Map<String, String> map) {
        this.map = map;
        if (ZwmfOfflineManager.getInstance().isOffline()){
            getOffData();
        }else {
            scrollView.autoRefresh();
        }
    }
}

/*
 * Shows a paged, filterable list of work orders, loaded from the server through the presenter when
 * online, or from ZwmfSyncManager's local task set when ZwmfOfflineManager reports offline. The
 * date range, type, cycle and system filters live in fields. Every filter change either calls
 * getOffData directly or triggers the refresh layout, whose onRefresh and onLoadMore call getList
 * to reset or advance the page. The presenter answers through onRefreshNext, onLoadMoreNext and
 * onError, which replace or append adapter rows and set the LoadingLayout status. The system list
 * is fetched and cached before the filter popup can offer it, and taking an order goes through
 * presenter.submit online or straight to the sync manager offline.
 */
package com.bradedex.housekeeper.zwmf.ui.set;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.zwmf.adapter.OrderListAdapter;
import com.bradedex.housekeeper.zwmf.bean.OrderFilterBean;
import com.bradedex.housekeeper.zwmf.bean.OrderListBean;
import com.bradedex.housekeeper.zwmf.contract.OrderLIstContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.presenter.OrderListPresenter;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfOfflineManager;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfSyncManager;
import com.bradedex.housekeeper.zwmf.utils.DialogUtils;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListActivity extends BaseActivity<OrderLIstContract.DataView, OrderListPresenter> implements OrderLIstContract.DataView, OnLoadMoreListener, OnRefreshListener {

    //控件区
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_xiala)
    ImageView imgXiala;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.llFilter)
    RelativeLayout llFilter;

    //变量区
    OrderListAdapter adapter;
    //开始时间
    private String startTime = "";
    //结束时间
    private String endTime = "";
    //工单类型列表
    private List<OrderFilterBean.DataBean> typeList = new ArrayList<>();
    //周期列表
    private List<OrderFilterBean.DataBean> timeList = new ArrayList<>();
    //系统列表
    private List<OrderFilterBean.DataBean> systemList = new ArrayList<>();
    //页码
    private int pageNumber = 1;
    //工单类型
    private String type;
    //周期
    private String time;
    //系统
    private String system;
    /**
     * Holds the last set of request parameters; initView and every getList call replace it with a
     * fresh map.
     */
    private Map<String, String> map;

    @Override
    public void showSortPopopWindow(MyPopupWindow popupWindow) {
        // The popup opens as a drop-down anchored below the filter bar.
        popupWindow.showAsDropDown(llFilter);
    }

    @Override
    public void onError(String code, String msg) {
        // Both finish calls are made because the failed request may have come from either a
        // pull-to-refresh or a load-more, and only the matching one is still animating.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Status 3 is set only when nothing is shown, so rows already on screen stay visible after
        // a failed later page.
        if(adapter.getAllData().isEmpty())
            loadLayout.setStatus(3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void onRefreshNext(OrderListBean data) {
        // Clearing first makes a refresh replace the whole list with page 1 rather than add to it.
        adapter.clear();
        adapter.addAll(data.getData().getList().getList());
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (ListUtils.isEmpty(adapter.getAllData()))
            loadLayout.setStatus(1);
        else
            loadLayout.setStatus(0);
    }

    @Override
    public void onLoadMoreNext(OrderListBean data) {
        // Appends the next page to the existing rows without clearing them.
        pageNumber++;
        adapter.addAll(data.getData().getList().getList());
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (ListUtils.isEmpty(adapter.getAllData()))
            loadLayout.setStatus(1);
        else
            loadLayout.setStatus(0);
    }

    @Override
    public void selectAllSystem(OrderFilterBean data) {
        // Replaces the cached system options, so a second fetch never duplicates entries.
        systemList.clear();
        systemList.addAll(data.getData());
    }

    @Override
    public void receiveTaskSuccess(int taskId) {
        // Records the accepted task with the sync manager, then autoRefresh fires onRefresh so the
        // list reloads from page 1.
        ZwmfSyncManager.getInstance().reciveOrder(taskId);
        refresh.autoRefresh();
    }

    @Override
    public void receiveTaskError(String code, String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns. Offline it rebuilds from local data; online an empty
        // list loads page 1 directly with the loading status, while a filled list uses the
        // animated refresh so its rows stay until new data arrives.
        if(ZwmfOfflineManager.getInstance().isOffline()){
            getOffData();
        }else{
            if (adapter.getAllData().isEmpty()) {
                getList(true);
            } else {
                refresh.autoRefresh();
            }
        }

    }

    @OnClick({R.id.ll_time, R.id.tv_filter})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time:
                // The dialog is seeded with the current range. chooseDate stores the new bounds
                // and shows them as "start~end" before reloading.
                DialogUtils.getInstance().showChooseDateDialog(this, startTime, endTime, new DialogUtils.chooseDateInterFace() {
                    @Override
                    public void chooseDate(String startTime, String endTime) {
                        OrderListActivity.this.startTime = startTime;
                        OrderListActivity.this.endTime = endTime;

                        tvTime.setText(OrderListActivity.this.startTime + "~" + OrderListActivity.this.endTime);
                        if(ZwmfOfflineManager.getInstance().isOffline()){
                            getOffData();
                        }else{
                            refresh.autoRefresh();
                        }
                    }

                    @Override
                    public void clear() {
                        // Empty strings act as "no date filter", because getList and the offline
                        // query skip empty values.
                        OrderListActivity.this.startTime = "";
                        OrderListActivity.this.endTime = "";
                        tvTime.setText("");
                        if(ZwmfOfflineManager.getInstance().isOffline()){
                            getOffData();
                        }else{
                            refresh.autoRefresh();
                        }
                    }


                });
                break;
            case R.id.tv_filter:
                // Offline, the popup shows whatever system list is cached. Online, an empty cache
                // is fetched first with isShow true, and its success handler then opens the popup.
                if(ZwmfOfflineManager.getInstance().isOffline()){
                    showFilter();
                }else{
                    if (systemList.isEmpty())
                        selectAllSystem(true);
                    else
                        showFilter();
                }

                break;
        }
    }

    private void showFilter() {
        ((OrderListPresenter) presenter).showPop(this, typeList, timeList, systemList, new OrderListPresenter.FilterInterFace() {
            @Override
            public void filter(String type, String time, String system) {
                OrderListActivity.this.type = type;
                OrderListActivity.this.time = time;
                OrderListActivity.this.system = system;
                if(ZwmfOfflineManager.getInstance().isOffline()){
                    getOffData();
                }else{
                    refresh.autoRefresh();
                }

            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down always restarts at page 1.
        getList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // A pull-up requests the page after the last one loaded.
        getList(false);
    }

    @Override
    public OrderListPresenter initPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zwmf_order_list;
    }

    @Override
    protected void initView() {
        setTitle("工单池");
        showBackwardViewIco(R.drawable.back_image);
        map = new HashMap<>();
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the refresh layout, not the list, handles vertical
        // drag gestures.
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.line), 1));
        adapter = new OrderListAdapter(this);

        recyclerView.setAdapter(adapter);

        // The type ids "0" and "1" are sent as planType by getList. Item clicks treat planType 0
        // as an inspection.
        OrderFilterBean.DataBean bean = new OrderFilterBean.DataBean();
        bean.setName("巡检");
        bean.setId("0");
        typeList.add(bean);
        bean = new OrderFilterBean.DataBean();
        bean.setName("维保");
        bean.setId("1");
        typeList.add(bean);

        // The cycle ids set here are sent unchanged as taskType when a cycle filter is chosen.
        bean = new OrderFilterBean.DataBean();
        bean.setName("日工单");
        bean.setId("天");
        timeList.add(bean);
        bean = new OrderFilterBean.DataBean();
        bean.setName("周工单");
        bean.setId("周");
        timeList.add(bean);
        bean = new OrderFilterBean.DataBean();
        bean.setName("月工单");
        bean.setId("月");
        timeList.add(bean);
        bean = new OrderFilterBean.DataBean();
        bean.setName("季工单");
        bean.setId("季");
        timeList.add(bean);
        bean = new OrderFilterBean.DataBean();
        bean.setName("年工单");
        bean.setId("年");
        timeList.add(bean);
        // Starts in the same status 4 that getList sets before loading into an empty list.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {

            @Override
            public void onReload(View v) {
                // Retry reloads the local set offline, or page 1 online.
                if(ZwmfOfflineManager.getInstance().isOffline()){
                    getOffData();
                }else{
                    getList(true);
                }
            }
        });

        adapter.xxInterfaceListener(new OrderListAdapter.OrderInterFace() {
            @Override
            public void order(int pos) {
                if(ZwmfOfflineManager.getInstance().isOffline()){
                    // Offline acceptance is recorded locally, the list is rebuilt from the local
                    // set and success is reported at once, with no server call.
                    ZwmfSyncManager.getInstance().reciveOrder(adapter.getItem(pos).getTaskId());
                    getOffData();
                    onShowToast("接单成功");
                }else{
                    // A local map, separate from the field, so taking an order never disturbs the
                    // list request parameters.
                    Map<String,String> map = new HashMap<>();
                    map.put("taskId",adapter.getItem(pos).getTaskId()+"");
                    map.put("userId",MyApplication.getUserId_2());
                    map.put("nickName",CommonlyUtils.getUserInfo(OrderListActivity.this).getName());
                    map.put("phone",MyApplication.getUserName());
                    // The task id is passed separately so that receiveTaskSuccess can record it
                    // once the server accepts.
                    presenter.submit(map,adapter.getItem(pos).getTaskId());
                }

            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes isInspection as true only when the row's planType is 0, together with the
                // task id.
                startActivity(new Intent(OrderListActivity.this, TaskDetailsActivity.class).putExtra("isInspection",  adapter.getItem(position).getPlanType() == 0).putExtra("taskId", adapter.getItem(position).getTaskId()));
            }
        });
        // Offline, the pull gestures are disabled and no listeners are registered, so offline
        // reloads only happen through getOffData. Online, the system list is prefetched silently.
        if(ZwmfOfflineManager.getInstance().isOffline()){
            refresh.setEnableRefresh(false);
            refresh.setEnableLoadMore(false);
        }else{
            refresh.setEnableRefresh(true);
            refresh.setEnableLoadMore(true);
            refresh.setOnLoadMoreListener(this);
            refresh.setOnRefreshListener(this);
            selectAllSystem(false);
        }

    }

    /**
     * Builds the request for one page of 10 rows. For example, after a refresh (page 1), two
     * load-mores send pageNumber 2 and then 3, which covers rows 21 to 30.
     */
    public void getList(boolean isRefresh) {
        map = new HashMap<>();

        if (isRefresh) {
            pageNumber = 1;
            // The loading status is shown only for an empty list, so a refresh over existing rows
            // doesn't blank them.
            if (adapter.getAllData().isEmpty())
                loadLayout.setStatus(4);
        }
        // A load-more asks for the page after the last one loaded; onLoadMoreNext advances the
        // counter once that page has arrived.
        map.put("pageNumber", "" + (isRefresh ? pageNumber : pageNumber + 1));
        map.put("pageSize", "10");
        // Only filters that have been set are sent. Type, cycle and system start as null, which
        // isEmpty treats the same as an empty string.
        if (!TextUtils.isEmpty(type))
            map.put("planType", type);
        if (!TextUtils.isEmpty(time))
            map.put("taskType", time);
        if (!TextUtils.isEmpty(system))
            map.put("systemId", system);
        // Every "." in the chosen dates is replaced by "-" before being sent.
        if (!TextUtils.isEmpty(endTime))
            map.put("startETime", endTime.replace(".", "-"));
        if (!TextUtils.isEmpty(startTime))
            map.put("startSTime", startTime.replace(".", "-"));
        map.put("userId", MyApplication.getUserId_2());
        map.put("projectId", CommonlyUtils.getProjectIds(mContext));
        presenter.getList(isRefresh, map);

    }

    private void getOffData() {
        // Queries the local task set by project ids, type, cycle and date range, then replaces the
        // adapter contents synchronously, without involving the refresh layout.
        ArrayList list =  ZwmfSyncManager.getInstance().getTaskSet(CommonlyUtils.getProjectIds(mContext),type,time,startTime,endTime);
        adapter.clear();
        adapter.addAll(list);
        if (ListUtils.isEmpty(adapter.getAllData()))
            loadLayout.setStatus(1);
        else
            loadLayout.setStatus(0);
    }

    /**
     * isShow is true when the user tapped the filter: a progress dialog is shown, errors are shown
     * as a toast, and the popup opens on success. It is false for the silent prefetch in initView.
     */
    public void selectAllSystem(final boolean isShow) {
        if (isShow)
            showDialog();
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<OrderFilterBean>() {
            @Override
            public void onNext(OrderFilterBean data) {
                if (isShow)
                    dimissDialog();
                // A null result leaves the cache unchanged and opens no popup.
                if (data != null) {

                    selectAllSystem(data);
                    if (isShow)
                        showFilter();
                }


            }

            @Override
            public void onError(String code, String msg) {
                if (isShow) {
                    onShowToast(msg);
                    dimissDialog();
                }

            }

        };
        ZWMFHttpMethods.getInstance().selectAllSystem(new ZWMFProgressSubscriber(subscriberOnNextListener, mContext));
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Closes the screen after the base class has handled the back action.
        finish();
    }
}

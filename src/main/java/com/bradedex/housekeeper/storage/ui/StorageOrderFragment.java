/*
 * Shows a paged list of storage service orders for one status, requesting pages through
 * StorageOrderPresenter and drawing whatever it calls back with. Filter criteria arrive as
 * FilterEvent posts over EventBus and are kept in fields, so every later request reuses them until
 * the next event. Pull-to-refresh, resume, the reload action and a new filter all go through
 * getOrderList with isRefresh true and start again from page 1, while load-more moves the page
 * counter forward. The presenter answers with onRefreshNext to replace the adapter's rows,
 * onLoadMoreNext to append to them, or onError.
 */
package com.bradedex.housekeeper.storage.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.storage.adapter.StorageOrderAdapter;
import com.bradedex.housekeeper.storage.bean.FilterEvent;
import com.bradedex.housekeeper.storage.bean.OrderBean;
import com.bradedex.housekeeper.storage.bean.StorageOrderReq;
import com.bradedex.housekeeper.storage.contract.StorageOrderView;
import com.bradedex.housekeeper.storage.presenter.StorageOrderPresenter;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as its own View in the presenter contract and as the listener for both gestures of the
 * SmartRefreshLayout.
 */
public class StorageOrderFragment extends BaseFragmentV4<StorageOrderView,StorageOrderPresenter> implements
        OnLoadMoreListener, OnRefreshListener,StorageOrderView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    SmartRefreshLayout scrollView;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    private StorageOrderAdapter adapter;

    /**
     * Filter criteria copied from the last FilterEvent; all are null until one arrives, and they
     * stay in force for refreshes and load-more until the next event replaces them.
     */
    private String projectName;
    private String user;
    private String orderNo;
    private String tel;
    private String startTime;
    private String endTime;
    private List<Integer> serviceCateIdList;

    /**
     * 1-based number of the last requested page; reset to 1 on every refresh and increased by one
     * before each load-more request.
     */
    private int page = 1;
    /**
     * Status sent with each request, read from the "status" argument; it stays 0 when there are no
     * arguments, so "0" is sent in that case.
     */
    private int serviceOrderStatus ;
    private List<String> orderList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_storage_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if(arguments != null){
             serviceOrderStatus = arguments.getInt("status");
        }
        // The loading layout's reload action restarts from page 1 with isLoading true.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getOrderList(true, true);
            }
        });
        scrollView.setEnableRefresh(true);
        scrollView.setEnableLoadMore(true);
        scrollView.setOnLoadMoreListener(this);
        scrollView.setOnRefreshListener(this);
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new StorageOrderAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen for the serviceOrderId of the tapped row.
                StorageOrderDetailActivity.startActivity(getActivity(),adapter.getItem(position).getServiceOrderId());
            }
        });



    }

    /**
     * Replaces every filter field with the event's values, nulls included, and then fetches page 1
     * again; events reach this method only while the fragment is registered, between onStart and
     * onDestroy.
     */
    @Subscribe
    public void onFilterEvent(FilterEvent event){
        projectName = event.getProjectName();
        user = event.getUser();
        orderNo =  event.getOrderNo();
        tel = event.getTel();
        startTime = event.getStartTime();
        endTime = event.getEndTime();
        serviceCateIdList = event.getServiceCateIdList();
        getOrderList(true, true);
    }

    public void getOrderList(boolean isRefresh,boolean isLoading) {
        // A refresh starts over at page 1 and sets the loading layout to status 4 before the
        // request; otherwise the page only advances, e.g. from 3 to 4, and the adapter keeps its
        // rows.
        if (isRefresh) {
            page = 1;
            orderList.clear();
            loadingLayout.setStatus(4);
        } else {
            page += 1;
        }
        StorageOrderReq orderListReq = new StorageOrderReq();
        orderListReq.setPageNumber(page);
        // Pages are always 20 rows.
        orderListReq.setPageSize(20);
        orderListReq.setServiceCateIdList(serviceCateIdList);
        orderListReq.setServiceComboOrderNo(orderNo);
        orderListReq.setServiceOwnerPhone(tel);
        orderListReq.setServiceOrderStartTime(startTime);
        orderListReq.setServiceOrderEndTime(endTime);
        orderListReq.setServiceOwnerName(user);
        // Only a negative status leaves the field out of the request; 0 is sent as "0".
        if(serviceOrderStatus > -1){
            orderListReq.setServiceOrderStatus(serviceOrderStatus+"");
        }
        orderListReq.setServiceProjectName(projectName);
        // Every request also carries the current user's mobile number as serviceMajorPhone.
        orderListReq.setServiceMajorPhone(CommonlyUtils.getUserInfo(getActivity()).getMobile());
        // Both flags are passed on to the presenter unchanged.
        presenter.getOrderList(orderListReq,isLoading,isRefresh);
    }

    @Override
    public StorageOrderPresenter initPresenter() {
        return new StorageOrderPresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the view fields from the view that the base class has just built.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops repeated onStart calls from registering twice, which
        // EventBus refuses with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering in onDestroy instead of onStop means filter events still arrive while the
        // fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more requests the next page without isLoading.
        getOrderList(false,false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // getOrderList with isRefresh true resets the page and the list again, so the refresh
        // begins at page 1 whichever path starts it.
        orderList.clear();
        page = 1;
        getOrderList(true,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so coming back from the detail screen shows fresh rows
        // under the current filters.
        getOrderList(true,true);
    }

    @Override
    public void onRefreshNext(List<OrderBean.PageBeanBean.ListBean> beans) {
        // Swaps in the first page and ends whichever gesture is running; the status becomes 1 when
        // the adapter is left empty and 0 otherwise.
        adapter.clear();
        adapter.addAll(beans);
        scrollView.finishRefresh();
        scrollView.finishLoadMore();
        if (ListUtils.isEmpty(adapter.getAllData())) loadingLayout.setStatus(1);
        else loadingLayout.setStatus(0);

    }

    @Override
    public void onLoadMoreNext(List<OrderBean.PageBeanBean.ListBean> beans) {
        // Appends a page; the empty check covers every loaded row, so an empty extra page after
        // earlier rows still gives status 0.
        adapter.addAll(beans);
        scrollView.finishRefresh();
        scrollView.finishLoadMore();
        if (ListUtils.isEmpty(adapter.getAllData())) loadingLayout.setStatus(1);
        else loadingLayout.setStatus(0);
    }

    @Override
    public void onError() {
        // Sets status 3 whether a refresh or a load-more was running.
        if (page > 1) page -= 1;
        scrollView.finishRefresh();
        scrollView.finishLoadMore();
        loadingLayout.setStatus(3);
    }
}

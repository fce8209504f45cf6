/*
 * Shows a paged list of report orders for one type or for a filter, and opens an order's detail
 * screen when a row is tapped. initView reads the arguments, sets up the list, refresh and loading
 * layouts through BaseListFragment, and attaches the adapter. No data is requested until
 * onFragmentFirstVisible calls getData. getData asks the presenter for the current page, using
 * either the filter map or the type string depending on isFilter. The presenter answers through
 * getOrderListNext or getOrderListErroe. The arguments must be in place before initView runs so
 * that the later getData sees them.
 */
package com.bradedex.housekeeper.report.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.adapter.ReportFindOrderAdapter;
import com.bradedex.housekeeper.report.contract.ReportFindListContract;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.model.SerializableMap;
import com.bradedex.housekeeper.report.presenter.ReportFindPersenter;
import com.bradedex.housekeeper.report.ui.activity.ReportDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ReportFindListFragment extends BaseListFragment<ReportFindOrderAdapter, ReportFindListContract.DataView, ReportFindPersenter.FindListPersenter> implements ReportFindListContract.DataView,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recylerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loadLayout)
    LoadingLayout loadingLayout;
    /**
     * The same adapter instance is handed to initListView and also gets this fragment as its item
     * click listener.
     */
    private ReportFindOrderAdapter adapter;

    private SerializableMap serializableMap;
    private String type;
    /**
     * Defaults to false, so a fragment created without an isFilter argument queries by type; type
     * and serializableMap stay null when their keys are absent.
     */
    private boolean isFilter = false;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_re_recyclerview;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Runs first so that type, serializableMap and isFilter are set before any later getData
        // call.
        getBeforeData();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initRefreshLayout(refreshLayout);
        initLoadLayout(loadingLayout);
        adapter = new ReportFindOrderAdapter(getActivity());
        // Stable ids let the RecyclerView keep item views matched to rows across data changes,
        // which depends on the adapter giving each row an id.
        adapter.setHasStableIds(true);
        initListView(recyclerView, adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first request is made here rather than in initView, so loading starts when the page
        // is first shown.
        getData();
    }


    public void getBeforeData() {
        if (getArguments() != null) {
            if (getArguments().containsKey("type")) {
                type = getArguments().getString("type");
            }
            if (getArguments().containsKey("serializableMap")) {
                serializableMap = (SerializableMap) getArguments().getSerializable("serializableMap");
            }
            if (getArguments().containsKey("isFilter")) {
                isFilter = getArguments().getBoolean("isFilter");
            }
        }
    }

    @Override
    public ReportFindPersenter.FindListPersenter initPresenter() {
        return new ReportFindPersenter().new FindListPersenter(getActivity());
    }

    @Override
    public void getData() {
        // page comes from the base class. For example, with isFilter true and page 2, the
        // presenter gets serializableMap and 2; otherwise it gets type and 2.
        if (isFilter) {
            presenter.getOrderList(serializableMap, page);

        } else {
            presenter.getOrderList(type, page);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because the adapter's data is the RowsBean lists passed to setData in
        // getOrderListNext.
        OrderListBean.RowsBean rowsBean = (OrderListBean.RowsBean) adapter.getData().get(position);
        Intent intent = new Intent(getActivity(), ReportDetailActivity.class);
        intent.putExtra("orderId", rowsBean.orderId);
        startActivityForResult(intent, 10011);


    }

    @Override
    public void getOrderListErroe(String code, String message) {
        // 3: error state of the loading layout
        loadingLayout.setStatus(3);
        // Both refresh and load-more are ended, since a failed request may have come from either
        // one, and the unfinished indicator would otherwise keep running.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void getOrderListNext(List<OrderListBean.RowsBean> list) {
        // The page of rows goes to the base class's setData, which applies it to the list.
        setData(list);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Lists warning orders for the node status in the "id" argument, building on BaseListFragment for
 * the refresh, loading and list wiring. The first request waits until the fragment is first
 * visible. getData sends the inherited page and the id to the presenter, whose results go to
 * setData or, on failure, to the error status. Tapping a row opens that order's detail.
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
import com.bradedex.housekeeper.report.adapter.ReportWarnAdapter;
import com.bradedex.housekeeper.report.contract.ReporWarnListContract;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.presenter.ReportWarnPersenter;
import com.bradedex.housekeeper.report.ui.activity.ReportDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ReportWarnFragment extends
		BaseListFragment<ReportWarnAdapter, ReporWarnListContract.DataView, ReportWarnPersenter>
		implements ReporWarnListContract.DataView, BaseQuickAdapter.OnItemClickListener {

	@BindView(R.id.recyclerView) RecyclerView recyclerView;
	@BindView(R.id.refresh) SmartRefreshLayout refreshLayout;
	@BindView(R.id.loadLayout) LoadingLayout loadingLayout;
	private String id;

	@Override protected int getLayoutId() {
		return R.layout.layout_re_recyclerview;
	}

	@Override protected void initView(View view, Bundle savedInstanceState) {
		// Requires arguments with an "id" entry; a null argument bundle would throw here.
		id = getArguments().getString("id");
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		initRefreshLayout(refreshLayout);
		initLoadLayout(loadingLayout);
		initListView(recyclerView, new ReportWarnAdapter());
		adapter.setOnItemClickListener(this);
	}

	/**
	 * Loading is deferred to the first time the fragment becomes visible instead of being started
	 * in initView.
	 */
	@Override public void onFragmentFirstVisible() {
		super.onFragmentFirstVisible();
		getData();
	}

	@Override public ReportWarnPersenter initPresenter() {
		return new ReportWarnPersenter(getActivity());
	}

	@Override public void getData() {
		presenter.getOrderList(page, id);
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		//跳转详情
		List<OrderListBean.RowsBean> data = adapter.getData();
		OrderListBean.RowsBean rowsBean = data.get(position);
		Intent intent = new Intent(getActivity(), ReportDetailActivity.class);
		intent.putExtra("orderId", rowsBean.orderId);
		startActivityForResult(intent, 10011);
	}

	@Override public void getOrderListErroe(String code, String msg) {
		// error status
		loadingLayout.setStatus(3);
		// Both animations are closed because the failed request may have come from either a
		// pull-to-refresh or a load-more.
		refreshLayout.finishLoadMore();
		refreshLayout.finishRefresh();
	}

	@Override public void getOrderListNext(List<OrderListBean.RowsBean> rows) {
		setData(rows);
	}

	/**
	 * Only forwards to the superclass; the 10011 detail result gets no handling in this class.
	 */
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}

/*
 * Shows the order pool as a refreshable list and opens an order's detail screen on tap. initView
 * wires the refresh layout, loading layout and adapter into the BaseListActivity helpers and
 * requests the first page. getData repeats the request for the current page. The presenter answers
 * through getOrderListNext or getOrderListError.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.adapter.ReportPoolListAdapter;
import com.bradedex.housekeeper.report.contract.ReportPoolListContract;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.presenter.ReportPoolListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class WorkPoolListActivity extends BaseListActivity<ReportPoolListAdapter, ReportPoolListContract.DataView, ReportPoolListPresenter> implements ReportPoolListContract.DataView, BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.loadLayout)
  LoadingLayout loadingLayout;
  @BindView(R.id.refresh)
  SmartRefreshLayout refreshLayout;

  @Override
  public ReportPoolListPresenter initPresenter() {
    return new ReportPoolListPresenter(this);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.layout_re_recyclerview;
  }

  @Override
  protected void initView() {
    setTitle("工单池");
    showBackwardView("", true);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    initRefreshLayout(refreshLayout);
    initLoadLayout(loadingLayout);
    initListView(recyclerView, new ReportPoolListAdapter());
    adapter.setOnItemClickListener(this);
    // Requests the current page right away; later requests go through getData, which sends the
    // same call with whatever value page then holds.
    presenter.getOrderList(page, false);
  }

  @Override
  public void getData() {
    presenter.getOrderList(page, false);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The adapter's item at the tapped position is cast to OrderListBean.RowsBean, and only its
    // orderId is passed to the detail screen.
    ReportDetailActivity.startActivity(this, ((OrderListBean.RowsBean) adapter.getData().get(position)).orderId);
  }

  @Override
  public void getOrderListError(String errorCode, String msg) {
    // Sets the loading layout's status to 3, then stops both the load-more and refresh indicators
    // so the list does not stay in a loading state after a failure.
    loadingLayout.setStatus(3);
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();
  }

  @Override
  public void getOrderListNext(List<OrderListBean.RowsBean> list) {
    // Successful pages go straight to the inherited setData with no filtering here.
    setData(list);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only delegates to the base class; results from the detail screen trigger no reload here.
    super.onActivityResult(requestCode, resultCode, data);
  }
}

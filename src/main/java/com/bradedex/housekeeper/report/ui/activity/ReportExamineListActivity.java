/*
 * Paged list of reports for review, filtered by a type and a status chosen from two drop-down
 * pop-ups. initView sets up the list, refresh and loading widgets through the base list class,
 * lets the presenter fill both pop-ups, then loads the first page. A pick in either pop-up updates
 * the matching filter and label and starts a refresh; the presenter reports pages back through
 * getOrderListNext or getOrderListErroe. Tapping a row opens that report's detail screen by order
 * id.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.adapter.ReportExamineAdapter;
import com.bradedex.housekeeper.report.contract.ReportExmineListContract;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.model.ReportListPopBean;
import com.bradedex.housekeeper.report.presenter.ReportExaminePersenter;
import com.bradedex.housekeeper.report.ui.popup.ReportListViewPop;
import com.bradedex.housekeeper.report.view.ReportListPopView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ReportExamineListActivity extends BaseListActivity<ReportExamineAdapter, ReportExmineListContract.DataView, ReportExaminePersenter>
    implements ReportExmineListContract.DataView,
    ReportListPopView,
    BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.type_tv)
  TextView typeView;

  @BindView(R.id.status_tv)
  TextView statusView;

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  @BindView(R.id.refresh)
  SmartRefreshLayout refresh;

  @BindView(R.id.loadLayout)
  LoadingLayout layout;

  /**
   * Status starts at "0" while type starts as null, so the first load sends a null type until one
   * is picked.
   */
  private String status = "0";

  private String type;

  /**
   * Both pop-ups share one class; onReportListPopList tells them apart by reference.
   */
  private ReportListViewPop typePop, statusPop;

  @Override
  protected void initView() {

    setTitle("报事审核");
    showBackwardView("",true);

    recyclerView.setLayoutManager(new LinearLayoutManager(this));

    initRefreshLayout(refresh);
    initLoadLayout(layout);
    initListView(recyclerView,new ReportExamineAdapter());

    typePop = new ReportListViewPop(this);
    // The presenter fills each pop-up and passes this activity as the listener, so picks come back
    // through onReportListPopList.
    presenter.initTypePop(typePop,this);

    statusPop = new ReportListViewPop(this);
    presenter.initStatusPop(statusPop,this);

    adapter.setOnItemClickListener(this);

    // Runs once after all setup so the adapter and pop-ups exist before data arrives.
    getData();

  }

  @Override
  public void getData() {
    // page comes from the base list class, so the same call serves first load and later pages.
    presenter.getOrderList(type,status,page);
  }

  @Override
  @OnClick({R.id.type_layout,R.id.status_layout})
  public void onClick(View view) {
    super.onClick(view);

    switch (view.getId()){
      case R.id.type_layout:
        // Both pop-ups drop down below the same divider view with id line.
        typePop.showAsDropDown(findViewById(R.id.line));
        break;
      case R.id.status_layout:
        statusPop.showAsDropDown(findViewById(R.id.line));
        break;
    }

  }

  @Override
  public void onReportListPopList(ReportListViewPop pop, ReportListPopBean rowsBean) {

    // Identity comparison: a pop that is neither instance changes no filter but still refreshes.
    if (pop == typePop){
      this.type = rowsBean.getStatus();
      typeView.setText(rowsBean.getTitle());

    }else if (pop == statusPop){
      this.status = rowsBean.getStatus();
      statusView.setText(rowsBean.getTitle());
    }

    // Refreshes through the base class's refreshLayout after any pick, so the list reloads with
    // the new filter values.
    refreshLayout.autoRefresh();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Assumes every adapter item is an OrderListBean.RowsBean; another item type would fail the
    // cast.
    ReportDetailActivity.startActivity(this,((OrderListBean.RowsBean)adapter.getItem(position)).orderId);
  }

  @Override
  public void getOrderListErroe(String message, String e) {
    // Sets the loading layout's status to 3 and ends both refresh and load-more, so neither
    // indicator stays visible after a failure.
    loadingLayout.setStatus(3);
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();
  }

  @Override
  public void getOrderListNext(List<OrderListBean.RowsBean> list) {
    // The base class decides whether the rows replace the list or append a page.
    setData(list);
  }

  @Override
  public ReportExaminePersenter initPresenter() {
    return new ReportExaminePersenter(this);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_report_examine_title_list;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

}

/*
 * Lists message notifications page by page and opens the report behind a tapped one. The presenter
 * loads the inherited page number and calls back getMessageListNext, whose rows go to the
 * inherited setData, or getMessageListError. Tapping a row sends a read request, marks the row
 * read locally, and opens ReportDetailActivity with the row's matterId.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.adapter.ReportScheduleAdapter;
import com.bradedex.housekeeper.report.contract.ReportScheduleContract;
import com.bradedex.housekeeper.report.model.MessageListBean;
import com.bradedex.housekeeper.report.presenter.ReportSchedulePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

public class ReportScheduleActivity extends BaseListActivity<ReportScheduleAdapter, ReportScheduleContract.DataView, ReportSchedulePresenter> implements ReportScheduleContract.DataView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loadLayout)
    LoadingLayout loadingLayout;

    @Override
    public ReportSchedulePresenter initPresenter() {
        return new ReportSchedulePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_re_recyclerview;
    }

    @Override
    protected void initView() {
        setTitle("消息通知");
        showBackwardView("", true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout(refreshLayout);
        initLoadLayout(loadingLayout);
        initListView(recyclerView, new ReportScheduleAdapter());
        adapter.setOnItemClickListener(this);
        // Loads the current page on open. getData repeats the same request.
        presenter.getMessageList(page, false);
    }


    @Override
    public void getData() {
        presenter.getMessageList(page, false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row straight from the adapter's data list, so the position must be inside that
        // list.
        MessageListBean.RowsBean messageBeanList = (MessageListBean.RowsBean) adapter.getData().get(position);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("messageId", messageBeanList.messageId);//信息
        hashMap.put("userId", MyApplication.getUserId_2());
        // The row is flagged read right away without waiting for the presenter's reply, and the
        // whole list is then redrawn.
        presenter.readMsg(hashMap);
        messageBeanList.isRead = 1;
        adapter.notifyDataSetChanged();
        // Opens the detail screen for the message's matterId. This screen stays underneath.
        ReportDetailActivity.startActivity(this, messageBeanList.matterId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getMessageListError(String code, String msg) {
        loadingLayout.setStatus(3);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void getMessageListNext(List<MessageListBean.RowsBean> messageList) {
        // The page's rows go to the inherited setData, which fills the adapter.
        setData(messageList);
    }
}

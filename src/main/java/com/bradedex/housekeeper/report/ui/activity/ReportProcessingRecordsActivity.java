/*
 * Shows the processing history of one report, identified by the matterId intent extra. initView
 * sets up a vertical list for log entries and a horizontal header of process nodes, then getData
 * asks the presenter for the history. getLogsListNext fills both lists and scrolls the header to
 * the current node. getLogsListError shows the message and switches the loading layout to status
 * 3. Tapping a log entry opens ReportLogDetailActivity with that entry's option list.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.adapter.ReportProcessHeadAdapter;
import com.bradedex.housekeeper.report.adapter.ReportProcessingRecordsAdapter;
import com.bradedex.housekeeper.report.contract.ReportProcessingRecordsContract;
import com.bradedex.housekeeper.report.model.ReportLogHistoryBean;
import com.bradedex.housekeeper.report.presenter.ReportProcessingRecordsPersenter;
import com.bradedex.housekeeper.report.utils.CenterLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 流程日志
 */
public class ReportProcessingRecordsActivity extends BaseListActivity<ReportProcessingRecordsAdapter, ReportProcessingRecordsContract.DataView, ReportProcessingRecordsPersenter>
        implements ReportProcessingRecordsContract.DataView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.head_recyclerView)
    RecyclerView headRecyclerView;

    private String matterId;
    private ReportProcessHeadAdapter headAdapter;
    private CenterLayoutManager centerLayoutManager;
    /**
     * Index of the current node in the header. It is kept between loads, so if no node is marked
     * current, the earlier value (0 at first) is used again.
     */
    private int position = 0;

    @Override
    public ReportProcessingRecordsPersenter initPresenter() {
        return new ReportProcessingRecordsPersenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_prcessing_records;
    }

    @Override
    protected void initView() {
        // If the extra is missing, matterId is null and is passed to the presenter as is.
        matterId = getIntent().getStringExtra("matterId");
        setTitle("处理进度");
        showBackwardView("", true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initLoadLayout(loadingLayout);
        initListView(recyclerView, new ReportProcessingRecordsAdapter());
        adapter.setOnItemClickListener(this);
        adapter.setEmptyView(R.layout.widget_empty_page1);
        // Horizontal, non-reversed manager for the node header; it is kept in a field so
        // getLogsListNext can scroll it later.
        centerLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        headRecyclerView.setLayoutManager(centerLayoutManager);
        headRecyclerView.setNestedScrollingEnabled(false);
        headAdapter = new ReportProcessHeadAdapter(this);
        headRecyclerView.setAdapter(headAdapter);
        getData();
    }

    private int getwidth() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        return outMetrics.widthPixels;
    }

    @Override
    public void getData() {
        presenter.getData(matterId);
    }

    @Override
    public void getLogsListNext(ReportLogHistoryBean bean) {
        List<ReportLogHistoryBean.HistoryResponsesBean> data = new ArrayList<>();
        // Only entries with an empty ownerSignAddress are listed. For example, of four entries
        // where one has an address, three are shown.
        for (ReportLogHistoryBean.HistoryResponsesBean itemBean : bean.historyResponses) {
            if (TextUtils.isEmpty(itemBean.ownerSignAddress)) {
                data.add(itemBean);
            }
        }
        setData(data);
        headAdapter.clear();
        headAdapter.addAll(bean.nodeLocationList);
        // Takes the first node flagged current and stops there; if none is flagged, position keeps
        // its earlier value.
        for (int i = 0; i < bean.nodeLocationList.size(); i++) {
            if (bean.nodeLocationList.get(i).current) {
                position = i;
                break;
            }
        }
        // The scroll runs 300 ms later on the main thread via a delayed post, after this method has
        // already filled the lists and set the loading status.
        headRecyclerView.postDelayed(() -> {
            centerLayoutManager.smoothScrollToPosition(headRecyclerView, new RecyclerView.State(), position);
        }, 300);
        loadingLayout.setStatus(0);
    }

    @Override
    public void getLogsListError(String code, String message) {
        onShowToast(message);
        loadingLayout.setStatus(3);

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the adapter passed to the callback, at the tapped position.
        ReportLogHistoryBean.HistoryResponsesBean itemData = (ReportLogHistoryBean.HistoryResponsesBean) adapter.getData().get(position);
        if (itemData.autoGenerate) {//系统生成不需要点击

            return;
        }
        Intent intent = new Intent(ReportProcessingRecordsActivity.this, ReportLogDetailActivity.class);
        // The option list goes to the detail screen as a Serializable extra under the key
        // optionList.
        intent.putExtra("optionList", (Serializable) itemData.optionList);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

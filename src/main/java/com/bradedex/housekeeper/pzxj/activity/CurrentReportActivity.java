/*
 * Lists the reports already filed, either for one work task or for one user and check item, ten
 * rows per page. onResume builds the query in reportList and sends it to the presenter. getSuccess
 * builds the adapter and wires three things: row taps, report-number taps, and a delayed load-more
 * that raises pageNum and queries again. totalNum from each response decides when load-more stops.
 */
package com.bradedex.housekeeper.pzxj.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.pzxj.entity.CurrentReportEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportProgressDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.CurrentReportDataBean;
import com.bradedex.housekeeper.pzxj.iview.CurrentReportView;
import com.bradedex.housekeeper.pzxj.presenter.CurrentReportPresenter;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.report.ui.activity.PzReportDetailActivity;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.utils.TimeUtils;
import com.bradedex.housekeeper.utils.ItemOffsetDecoration;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.text.SimpleDateFormat;

/**
 * 当前已报事
 */
public class CurrentReportActivity extends BaseActivity<CurrentReportView, CurrentReportPresenter> implements CurrentReportView {

    private RecyclerView rvCurrentReport;

    private BaseQuickAdapter<CurrentReportEntity.RowsBean, BaseViewHolder> adapter;
    /**
     * The page size and the server-reported totalNum together decide when load-more ends; see the
     * check in the load-more listener.
     */
    private final int pageSize = 10;
    private int pageNum = 1, totalNum = 1;

    /**
     * One request object reused across calls. Each reportList call overwrites its fields and
     * replaces its paging params.
     */
    private CurrentReportDataBean currentReportDataBean = new CurrentReportDataBean();
    private int workProjectTaskId;
    private int reportType;
    private String checkUserId;
    private String checkItemId;

    @Override
    public CurrentReportPresenter initPresenter() {
        return new CurrentReportPresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("当前报事");
        showBackwardView(true);

        workProjectTaskId = getIntent().getIntExtra("workProjectTaskId", 0);
        // Also selects the query key in reportList: 0 queries by task id, any other value queries
        // by user id and check item id.
        reportType = getIntent().getIntExtra("reportType", 0);//报事类型，默认0；120：业主报事 121：自查报事 163：匿名报事

        checkUserId = getIntent().getStringExtra("checkUserId");

        checkItemId = getIntent().getStringExtra("checkItemId");

        rvCurrentReport = (RecyclerView) getViewById(R.id.rv_current_report);
        rvCurrentReport.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //添加recycleView的上下左右item间的距离
        rvCurrentReport.addItemDecoration(new ItemOffsetDecoration(0, ConvertUtils.dp2px(5), 0, ConvertUtils.dp2px(5)));

    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested again on every resume, including the return from a detail screen.
        pageNum = 1;
        reportList();
    }

    private void reportList() {
        // 报事类型为0时按任务查询
        if (reportType == 0) {
            currentReportDataBean.setWorkProjectTaskId(workProjectTaskId);
        } else {
            currentReportDataBean.setCheckUserId(checkUserId);
            currentReportDataBean.setCheckItemId(checkItemId);
        }
        // reportType is sent in both cases, so the server receives 0 for task-based queries.
        currentReportDataBean.setReportType(reportType);
        CurrentReportDataBean.ParamsBean paramsBean = new CurrentReportDataBean.ParamsBean();
        paramsBean.setPageNum(pageNum);
        paramsBean.setPageSize(pageSize);
        currentReportDataBean.setParams(paramsBean);

        presenter.reportWorkList(currentReportDataBean);
    }

    @Override
    public void getSuccess(CurrentReportEntity o) {
        dimissDialog();
        // Stored before the empty-rows check, so the load-more limit follows the latest response
        // even when it has no rows.
        totalNum = o.getTotal();

        // An empty or null page leaves the current adapter and list as they were.
        if (o.getRows() != null && o.getRows().size() > 0) {
            if (pageNum > 1 && adapter != null) {
                adapter.addData(o.getRows());
                adapter.loadMoreComplete();
                return;
            }
            adapter = new BaseQuickAdapter<CurrentReportEntity.RowsBean, BaseViewHolder>(R.layout.item_item_current_report, o.getRows()) {
                @Override
                protected void convert(BaseViewHolder helper, CurrentReportEntity.RowsBean item) {
                    helper.addOnClickListener(R.id.layout);
                    helper.addOnClickListener(R.id.tv_thirdReportNo);//报事单号

                    // Report types outside the three listed leave tv_detail without new text.
                    switch (item.getReportType()) {//报事类型，120：业主报事 121：自查报事 163：匿名报事
                        case 120:
                            helper.setText(R.id.tv_detail, "业主报事：" + item.getCheckItemName());
                            break;
                        case 121:
                            helper.setText(R.id.tv_detail, "自查报事：" + item.getCheckItemName());
                            break;
                        case 163:
                            helper.setText(R.id.tv_detail, "匿名报事：" + item.getCheckItemName());
                            break;
                        default:
                            break;
                    }
                    //下划线
                    AppCompatTextView textView = (AppCompatTextView) helper.getView(R.id.tv_thirdReportNo);
                    // setFlags replaces every paint flag with underline alone, which is why
                    // anti-aliasing must be switched back on afterwards.
                    textView.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG);;
                    //抗锯齿
                    textView.getPaint().setAntiAlias(true);

                    // createTime is parsed by TimeUtils.string2Date and shown as yyyy/MM/dd, for
                    // example 2020/03/05.
                    helper.setText(R.id.tv_thirdReportNo, item.getThirdReportNo())
                            .setText(R.id.tv_time, new SimpleDateFormat("yyyy/MM/dd").format(TimeUtils.string2Date(item.getCreateTime())));

                    helper.setText(R.id.tv_processingProgress, "处理进度：" + item.getProcessingProgress());
                }
            };
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.layout:
                        // A tap on the whole row opens the in-app progress detail, keyed by
                        // thirdReportId, with createTime passed along.
                        Intent intent = new Intent(this, CurrentReportDetailActivity.class);
                        intent.putExtra("thirdReportId", this.adapter.getData().get(position).getThirdReportId());
                        intent.putExtra("createTime", this.adapter.getData().get(position).getCreateTime());
                        startActivity(intent);
                        break;
                    case R.id.tv_thirdReportNo:
                        // Only a 16-character thirdReportId opens PzReportDetailActivity. Any
                        // other length shows a one-button alert pointing the user to the report
                        // follow-up screen.
                        if (this.adapter.getData().get(position).getThirdReportId().length() == 16) {
                            PzReportDetailActivity.startActivity(this, this.adapter.getData().get(position).getThirdReportId());
                        } else {
                            String infoText = "此条报事详情请到“报事跟进”查询";
                            String sure = "确定";
                            DialogUtils.getInstance().showAlertOneButtonDialogChoose(BaseActivity.activity, infoText, sure, (dialog, which) -> {
                                // The listener dismisses only for BUTTON_NEGATIVE, so the single
                                // button is expected to report that value.
                                if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    dialog.dismiss();
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }

            });
            rvCurrentReport.setAdapter(adapter);
            adapter.setOnLoadMoreListener(() -> {
                rvCurrentReport.postDelayed(() -> {
                    // Runs 500 ms after the list end is reached. For example, with pageNum 2 and
                    // totalNum 23, 20 < 23, so page 3 is requested; with totalNum 20, loading
                    // ends.
                    if (pageNum * pageSize >= totalNum) {
                        adapter.loadMoreEnd();
                    } else {

                        pageNum++;
                        reportList();
                    }
                }, 500);
            }, rvCurrentReport);
        }

    }

    /**
     * Left empty; this screen only shows the list, and details open in other activities.
     */
    @Override
    public void getDetailSuccess(ReportProgressDetailEntity o) {

    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        // Closes any progress dialog before the toast, matching getSuccess, so a failed request
        // does not leave it on screen.
        dimissDialog();
        ShowToast.showToast(this, errorMsg);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_current_report;
    }
}

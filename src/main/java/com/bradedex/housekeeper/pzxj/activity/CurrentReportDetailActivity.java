/*
 * Shows the tracking detail of one report. The id arrives as the "thirdReportId" intent extra, and
 * every onResume asks CurrentReportPresenter for that report's detail through reportWorkDetail.
 * The presenter answers through the CurrentReportView callbacks. getDetailSuccess fills the header
 * text views and builds the progress timeline, while onError shows a toast, and both first dismiss
 * the progress dialog. Tapping the underlined report number either opens PzReportDetailActivity or
 * shows a dialog, depending on the id's length.
 */
package com.bradedex.housekeeper.pzxj.activity;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.pzxj.adapter.TraceListAdapter;
import com.bradedex.housekeeper.pzxj.entity.CurrentReportEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportProgressDetailEntity;
import com.bradedex.housekeeper.pzxj.iview.CurrentReportView;
import com.bradedex.housekeeper.pzxj.presenter.CurrentReportPresenter;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.report.ui.activity.PzReportDetailActivity;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.util.List;

/**
 * 报事追踪详情
 */

public class CurrentReportDetailActivity extends BaseActivity<CurrentReportView, CurrentReportPresenter> implements CurrentReportView {
    private RecyclerView rvTrace;
    private TraceListAdapter adapter;

    /**
     * Header views. tv_text_type and tvDetail both carry the type label chosen in
     * getDetailSuccess, and tvTime is hidden as soon as initView runs.
     */
    AppCompatTextView tv_text, tv_text_type, tvNo, tvTime, tvDetail, tvProcessingProgress;

    /**
     * Read once in initView, then reused by every onResume reload and by the report-number click.
     */
    private String thirdReportId;

    @Override
    public CurrentReportPresenter initPresenter() {
        return new CurrentReportPresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("详情");
        showBackwardView(true);
        rvTrace = (RecyclerView) getViewById(R.id.rv_timer);
        thirdReportId = getIntent().getStringExtra("thirdReportId");
        tvNo = (AppCompatTextView) getViewById(R.id.tv_thirdReportNo);
        // The underline flag plus antialiasing makes the report number look like a link, which
        // matches the click handler set below.
        tvNo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvNo.getPaint().setAntiAlias(true);
        tv_text = (AppCompatTextView) getViewById(R.id.tv_text);
        tv_text_type = (AppCompatTextView) getViewById(R.id.tv_text_type);
        tvTime = (AppCompatTextView) getViewById(R.id.tv_time);
        tvDetail = (AppCompatTextView) getViewById(R.id.tv_detail);
        tvProcessingProgress = (AppCompatTextView) getViewById(R.id.tv_processingProgress);
        tvTime.setVisibility(View.GONE);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only ids exactly 16 characters long open PzReportDetailActivity. Any other
                // length gets the one-button dialog instead.
                if (thirdReportId.length() == 16) {
                    PzReportDetailActivity.startActivity(CurrentReportDetailActivity.this, thirdReportId);
                } else {
                    DialogUtils.getInstance().showAlertOneButtonDialogChoose(BaseActivity.activity, "此条报事详情请到“报事跟进”查询", "确定",
                            (dialogInterface, i) -> {
                                // The callback dismisses the dialog itself only when it receives
                                // BUTTON_NEGATIVE. For any other button value it leaves the dialog
                                // to the helper.
                                if (i == DialogInterface.BUTTON_NEGATIVE) {
                                    dialogInterface.dismiss();
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume rather than once in initView means the progress is fetched
        // again each time the user comes back to this screen.
        presenter.reportWorkDetail(thirdReportId);
    }

    private void initData(List<ReportProgressDetailEntity.AllProcessingProgressDao> daos) {
        // Each successful load makes a new adapter and layout manager, so a reload replaces the
        // whole timeline instead of appending to it.
        adapter = new TraceListAdapter(this, daos);
        rvTrace.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTrace.setAdapter(adapter);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void getSuccess(CurrentReportEntity entity) {

    }

    @Override
    public void getDetailSuccess(ReportProgressDetailEntity entity) {
        dimissDialog();
        if (entity != null) {
            int type = entity.getReportType();
            // Three report-type codes pick the label prefix. Any other code leaves tvDetail and
            // tv_text_type holding their previous text, while the remaining fields are still
            // filled below.
            switch (type) {
                case 120:
                    tvDetail.setText("业主报事：" + entity.getCheckItemName());
                    tv_text_type.setText("业主报事：");
                    break;
                case 121:
                    tvDetail.setText("自查报事：" + entity.getCheckItemName());
                    tv_text_type.setText("自查报事：");
                    break;
                case 163:
                    tvDetail.setText("匿名报事：" + entity.getCheckItemName());
                    tv_text_type.setText("匿名报事：");
                    break;
            }
            tv_text.setText(entity.getCheckItemName());
            tvNo.setText(entity.getThirdReportNo());
            tvProcessingProgress.setText(entity.getCurrProcessingProgress());
            initData(entity.getAllProcessingProgressDaoList());
        }
    }

    @Override
    public void onError(String code, String message) {
        dimissDialog();
        ShowToast.showToast(this, message);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_current_report_detail;
    }
}

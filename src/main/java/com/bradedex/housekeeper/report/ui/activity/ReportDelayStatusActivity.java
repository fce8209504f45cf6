/*
 * Delay-status screen: the state of a delay request, who handled it and when, the review note and
 * its pictures. Its presenter is the inner getDelayPersenter of ReportDelayPersenter, which
 * answers through onDataView.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.presenter.ReportDelayPersenter;
import com.bradedex.housekeeper.report.ui.widget.MultiImgView;
import com.bradedex.housekeeper.report.view.ReportDelayView;

/**
 * 延期状态
 */
public class ReportDelayStatusActivity extends BaseActivity<ReportDelayView.getDataView, ReportDelayPersenter.getDelayPersenter>
        implements ReportDelayView.getDataView {
    TextView statusTv;
    TextView personNameTv;
    TextView timeTv;
    LinearLayout examinMsgLayout;
    MultiImgView multiImgView;

    @Override
    public ReportDelayPersenter.getDelayPersenter initPresenter() {
        return new ReportDelayPersenter().new getDelayPersenter();
    }

    @Override
    protected void initView() {
        setTitle("延期状态");
        showBackwardView("", true);
        presenter.startDelay();
    }

    @Override
    public void onDataView() {
        statusTv.setText(getIntent().getStringExtra("status"));
        personNameTv.setText(getIntent().getStringExtra("personName"));
        timeTv.setText(getIntent().getStringExtra("time"));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_delay_status;
    }
}

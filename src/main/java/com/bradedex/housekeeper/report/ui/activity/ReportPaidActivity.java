/*
 * Shows the report-completion screen. initView builds the success dialog, sets the title and back
 * button, and hands this activity to the ReportFileView. The presenter later calls upDataSuc,
 * which shows that dialog.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.Intent;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.presenter.ReportPaidPersenter;
import com.bradedex.housekeeper.report.ui.dialog.ReportPaidSucDialog;
import com.bradedex.housekeeper.report.ui.widget.ReportFileView;
import com.bradedex.housekeeper.report.view.ReportPaidView;

/**
 * 报事完成
 */
public class ReportPaidActivity extends BaseActivity<ReportPaidView, ReportPaidPersenter> implements ReportPaidView {
    @BindView(R.id.file_view)
    ReportFileView reportFileView;
    private ReportPaidSucDialog dialog;

    @Override
    public ReportPaidPersenter initPresenter() {
        // Unlike the other screens, this presenter is built without a reference to the activity.
        return new ReportPaidPersenter();
    }


    @Override
    protected void initView() {
        dialog = new ReportPaidSucDialog(this);
        setTitle("报事完成");
        showBackwardView("", true);
        reportFileView.setActivity(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are only passed on to the superclass; nothing is handled here.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_paid;
    }

    @Override
    public void upDataSuc() {
        dialog.show();
    }
}

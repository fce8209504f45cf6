/*
 * Report transfer screen: it sets its title and back button, gives itself to the bound
 * ReportFileView through setActivity, and creates a ReportTransferPersenter as its presenter.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.Intent;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.presenter.ReportTransferPersenter;
import com.bradedex.housekeeper.report.ui.widget.ReportFileView;
import com.bradedex.housekeeper.report.view.ReportTransferView;

public class ReportTransferActivity extends BaseActivity<ReportTransferView, ReportTransferPersenter> {
    @BindView(R.id.file_view)
    ReportFileView reportFileView;

    @Override
    public ReportTransferPersenter initPresenter() {
        return new ReportTransferPersenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_transfer;
    }

    @Override
    protected void initView() {
        setTitle("报事转派");
        showBackwardView("", true);
        reportFileView.setActivity(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base implementation; this class adds no result handling of its own.
        super.onActivityResult(requestCode, resultCode, data);


    }
}

/*
 * Screen for completing a report: sets its title and back button and gives the ReportFileView in
 * its layout a reference to this activity. Work on the view's side goes through ReportFileView,
 * and the presenter is a ReportClosePersenter. onActivityResult only passes results through to the
 * superclass.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.Intent;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.presenter.ReportClosePersenter;
import com.bradedex.housekeeper.report.ui.widget.ReportFileView;
import com.bradedex.housekeeper.report.view.ReportCloseView;

public class ReportCloseActivity extends BaseActivity<ReportCloseView, ReportClosePersenter> {
    @BindView(R.id.file_view)
    ReportFileView reportFileView;
    @Override
    public ReportClosePersenter initPresenter() {
        return new ReportClosePersenter();
    }

    @Override
    protected void initView() {
        setTitle("报事完成");
        showBackwardView("", true);
        // reportFileView must already be bound when initView runs; this call hands the view the
        // activity it works with.
        reportFileView.setActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_close;
    }


}

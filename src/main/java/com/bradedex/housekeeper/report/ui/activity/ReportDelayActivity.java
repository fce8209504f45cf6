/*
 * Delay-request screen: sets its title and back button and gives the ReportFileView in its layout
 * a reference to this activity. Its presenter is the inner class startDelayPersenter, which needs
 * an enclosing ReportDelayPersenter instance, so initPresenter creates one just to construct it.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.Intent;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.presenter.ReportDelayPersenter;
import com.bradedex.housekeeper.report.ui.widget.ReportFileView;
import com.bradedex.housekeeper.report.view.ReportDelayView;

/**
 * 延期申请
 */
public class ReportDelayActivity extends BaseActivity<ReportDelayView.upLoadView, ReportDelayPersenter.startDelayPersenter> {
    @BindView(R.id.file_view)
    ReportFileView reportFileView;

    @Override
    public ReportDelayPersenter.startDelayPersenter initPresenter() {
        return new ReportDelayPersenter().new startDelayPersenter();
    }

    @Override
    protected void initView() {
        setTitle("延期申请");
        showBackwardView("", true);
        // reportFileView has to be bound before initView runs; this call gives the view the
        // activity it works with.
        reportFileView.setActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are only passed through to the superclass; nothing here handles them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_delay;
    }
}

/*
 * Shows the report follow-up screen. It inflates activity_report_follow, creates a
 * ReportFollowPresenter for the ReportFollowView contract, and sets the title 报事跟进 with a back
 * button. Nothing is loaded here.
 */
package com.bradedex.housekeeper.report.ui.activity;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.presenter.ReportFollowPresenter;
import com.bradedex.housekeeper.report.view.ReportFollowView;

public class ReportFollowActivity extends BaseActivity<ReportFollowView, ReportFollowPresenter> {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_follow;
    }

    @Override
    public ReportFollowPresenter initPresenter() {
        return new ReportFollowPresenter();
    }

    @Override
    protected void initView() {
        setTitle("报事跟进");
        showBackwardView("", true);
    }
}

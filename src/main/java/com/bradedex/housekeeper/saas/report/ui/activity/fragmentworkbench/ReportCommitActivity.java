/*
 * My reports (workbench menu 2-15-6): the reports the user committed in four pages, all, today,
 * yesterday and rectified (PersonAll/Today/Yesterday/FilterFragment, the server's
 * getSelfHistoryList), switched by the tabs or by swiping. ReportCommitActivity_ViewBinding binds
 * the report history's views, so it is virtual/ReportHistoryActivity under its own title.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import com.bradedex.housekeeper.saas.report.ui.activity.virtual.ReportHistoryActivity;

public class ReportCommitActivity extends ReportHistoryActivity {

    @Override
    protected void initView() {
        super.initView();
        title.setText("我的报事");
    }
}

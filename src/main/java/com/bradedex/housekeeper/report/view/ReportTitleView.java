/*
 * Told which tab of the title row (report.ui.widget.ReportTitleView) was tapped.
 */
package com.bradedex.housekeeper.report.view;

public interface ReportTitleView {
    void onReportTitleView(int position);
}

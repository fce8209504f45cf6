/*
 * Told which row of a ReportListViewPop was picked.
 */
package com.bradedex.housekeeper.report.view;

import com.bradedex.housekeeper.report.model.ReportListPopBean;
import com.bradedex.housekeeper.report.ui.popup.ReportListViewPop;

public interface ReportListPopView {
    void onReportListPopList(ReportListViewPop pop, ReportListPopBean rowsBean);
}

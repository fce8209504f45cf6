/*
 * Receives an AllReportBean report list for today's query, or an error code and message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.AllReportBean;

public interface InquireTodayFragmentView {
    void getAllReportListonNext(AllReportBean baseEntry);
    void getAllReportListonError(String code, String message);
}

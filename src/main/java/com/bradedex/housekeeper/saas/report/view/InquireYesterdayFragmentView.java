/*
 * Receives an AllReportBean report list for yesterday's query, or an error code and message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.AllReportBean;

public interface InquireYesterdayFragmentView {
    void getAllReportListonNext(AllReportBean baseEntry);
    void getAllReportListonError(String code, String message);
}

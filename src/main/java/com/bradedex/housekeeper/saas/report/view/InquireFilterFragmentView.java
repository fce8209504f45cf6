/*
 * Receives an AllReportBean report list for the filtered query, or an error code and message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.AllReportBean;

public interface InquireFilterFragmentView {
    void getAllReportListonNext(AllReportBean baseEntry);
    void getAllReportListonError(String code, String message);
}

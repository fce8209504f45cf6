/*
 * Receives an AllReportBean report list, or an error code and message through
 * getAllReportListonErrorbean.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.AllReportBean;

public interface InquireAllFragmentView {
    void getAllReportListonNext(AllReportBean baseEntry);
    void getAllReportListonErrorbean(String code, String message);
}

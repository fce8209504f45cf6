package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.AllReportBean;

/**
 * Receives an AllReportBean report list, or the request's error code and message; the error method
 * comes first.
 */
public interface InquireTodayFragmentListener {
    void getAllReportListonError(String code, String msg);

    void getAllReportListonNext(AllReportBean allReportBean);
}

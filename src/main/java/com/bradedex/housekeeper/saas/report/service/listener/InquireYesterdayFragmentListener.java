package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.AllReportBean;

/**
 * Callback pair for an AllReportBean report list request: the parsed result, or an error code and
 * message.
 */
public interface InquireYesterdayFragmentListener {
    void getAllReportListonNext(AllReportBean allReportBean);

    void getAllReportListonError(String code, String msg);
}

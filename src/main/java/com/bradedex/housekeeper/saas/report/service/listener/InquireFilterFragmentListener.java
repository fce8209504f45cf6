package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.AllReportBean;

/**
 * Callback pair for an AllReportBean report list: the parsed result, or an error code and message.
 */
public interface InquireFilterFragmentListener {

    void getAllReportListonNext(AllReportBean allReportBean);

    void getAllReportListonError(String code, String msg);
}

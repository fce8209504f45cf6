package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.AllReportBean;

/**
 * Receives an AllReportBean list or an error, through a method named getAllReportListonErrorbean,
 * unlike its siblings.
 */
public interface InquireAllFragmentListener {
    void getAllReportListonNext(AllReportBean allReportBean);

    void getAllReportListonErrorbean(String code, String msg);
}

/*
 * Receives a ReportTypeBean of report types, or an error code and message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.ReportTypeBean;

public interface IReportTypeView {
    void getReportType(ReportTypeBean baseEntry);

    void error(String code, String message);
}

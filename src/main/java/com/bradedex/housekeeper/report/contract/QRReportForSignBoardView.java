/*
 * Declares the view callbacks for sign board detail lookups and status checks, sharing one error
 * callback.
 */
package com.bradedex.housekeeper.report.contract;

import bean.SignBoardBean;

public interface QRReportForSignBoardView {

    void querySignBoardDetail(SignBoardBean signBoardBean);

    void verfiyBoardStatusSuccess(SignBoardBean signBoardBean);

    void error(String errorMessage);
}

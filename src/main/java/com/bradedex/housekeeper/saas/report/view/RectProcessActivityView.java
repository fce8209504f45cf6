/*
 * Receives process-node details as a ProcessNodeBean, or an error code and message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.ProcessNodeBean;

public interface RectProcessActivityView {
    void getDetailsDataonNext(ProcessNodeBean baseEntry);
    void getDetailsDataonError(String code, String message);
}

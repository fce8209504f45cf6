/*
 * Callback pair for one load: the process node details on success, or a code and message on
 * failure.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.ProcessNodeBean;

public interface RectProcessActivityListener {
    public void getDetailsDataonNext(ProcessNodeBean processNodeBean);

    public void getDetailsDataonError(String code, String message);
}

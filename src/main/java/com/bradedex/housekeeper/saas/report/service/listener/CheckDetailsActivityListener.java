/*
 * Receives either a ProcessDetailBean or an error code and message from a process-detail request.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.ProcessDetailBean;

public interface CheckDetailsActivityListener {
    void getProcessDetailonNext(ProcessDetailBean data);

    void getProcessDetailonError(String code, String msg);
}

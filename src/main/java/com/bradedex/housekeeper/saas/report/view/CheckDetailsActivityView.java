/*
 * Callbacks through which a process-detail request delivers its ProcessDetailBean, or an error
 * code with its message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.ProcessDetailBean;

public interface CheckDetailsActivityView {
    void getProcessDetailOnNext(ProcessDetailBean baseEntry);
    void getProcessDetailOnError(String code, String message);
}

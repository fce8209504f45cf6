/*
 * Receives a WaitRectifiedBean waiting list or its error, plus a separate error callback for the
 * task-sign request.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.WaitRectifiedBean;

public interface WaitRectifiedFragmentView {
    void getWaitListonNext(WaitRectifiedBean baseEntry);
    void getWaitListonError(String code, String message);
    void getAppTaskSignDataonError(String code, String message);
}

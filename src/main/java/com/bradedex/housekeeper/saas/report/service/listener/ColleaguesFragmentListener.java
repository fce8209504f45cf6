/*
 * Receives a WaitRectifiedBean list or its error, plus errors from a separate app task sign data
 * request, which has no success callback.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.WaitRectifiedBean;

public interface ColleaguesFragmentListener {
    void getWaitListonNext(WaitRectifiedBean waitRectifiedBean);

    void getWaitListonError(String code, String msg);

    void getAppTaskSignDataonError(String code, String msg);
}

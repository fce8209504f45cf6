/*
 * Callbacks for the waiting list, either a WaitRectifiedBean or an error code and message, plus a
 * separate error callback for task sign data that takes a flag before the code.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.WaitRectifiedBean;

public interface WaitRectifiedFragmentListener {

    public void getWaitListonNext(WaitRectifiedBean waitRectifiedBean);
    public void getWaitListonError(String code, String errmsg);

    public void getAppTaskSignDataonError(String flag,String code);
}

/*
 * Callback pair delivering a RectifiedBean on success, or an error code and message on failure.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;

public interface YesterdayFragmentListener {


    public void getRectifiedListonNext(RectifiedBean rectifiedBean);
    public void getRectifiedListonError(String code, String errmsg);

}

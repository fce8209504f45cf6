/*
 * Same callback pair as AllFragmentListener: a RectifiedBean result, or an error code and message.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;

public interface FilterFragmentListener {
    void getRectifiedListonNext(RectifiedBean rectifiedBean);

    void getRectifiedListonError(String code, String msg);
}

/*
 * Callback pair for a RectifiedBean list request: one for the parsed result, one for an error code
 * and message.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;

public interface AllFragmentListener {
    void getRectifiedListonNext(RectifiedBean rectifiedBean);

    void getRectifiedListonError(String code, String msg);
}

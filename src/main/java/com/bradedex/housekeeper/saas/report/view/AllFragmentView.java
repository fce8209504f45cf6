/*
 * Callback pair through which a screen receives a RectifiedBean list, or an error code and
 * message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;

public interface AllFragmentView {
    void getRectifiedListonNext(RectifiedBean baseEntry);
    void getRectifiedListonError(String code, String message);
}

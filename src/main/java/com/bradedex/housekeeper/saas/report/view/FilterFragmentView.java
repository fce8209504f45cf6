/*
 * Callback pair that receives a RectifiedBean list, or an error code and message when loading
 * fails.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;

public interface FilterFragmentView {
    void getRectifiedListonNext(RectifiedBean baseEntry);
    void getRectifiedListonError(String code, String message);
}

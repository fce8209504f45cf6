/*
 * Callback pair receiving yesterday's RectifiedBean list, or an error code and message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;

public interface YesterdayFragmentView {
    void getRectifiedListonNext(RectifiedBean baseEntry);
    void getRectifiedListonError(String code, String message);
}

/*
 * Callback pair receiving today's RectifiedBean list, or an error code and message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;

public interface TodayFragmentView {
    void getRectifiedListonNext(RectifiedBean baseEntry);
    void getRectifiedListonError(String code, String message);
}

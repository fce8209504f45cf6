/*
 * Receives a NoticeBean notice list or its error, plus an error callback for the task-sign
 * request.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.NoticeBean;

public interface NoticeView {
    void getNoticeListonNext(NoticeBean baseEntry);
    void getNoticeListonError(String code, String message);
    void getAppTaskSignDataonError(String code, String message);
}

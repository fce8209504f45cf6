/*
 * Receives a NoticeBean list or its error, plus error-only reporting for a separate app task sign
 * data request.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.NoticeBean;

public interface NoticeListener {

    void getNoticeListonNext(NoticeBean noticeBean);

    void getNoticeListonError(String code, String msg);

    void getAppTaskSignDataonError(String code, String msg);

}

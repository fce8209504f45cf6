/*
 * Receives a SelfHistoryBean history list on success, or the request's error code and message on
 * failure.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.SelfHistoryBean;

public interface PersonTodayFragmentListener {
    void getSelfHistoryListonNext(SelfHistoryBean selfHistoryBean);

    void getSelfHistoryListonError(String code, String msg);
}

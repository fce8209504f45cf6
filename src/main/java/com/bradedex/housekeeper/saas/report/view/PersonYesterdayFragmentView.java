/*
 * Receives a SelfHistoryBean self-history list for yesterday's query, or an error code and
 * message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.SelfHistoryBean;

public interface PersonYesterdayFragmentView {
    void getSelfHistoryListonNext(SelfHistoryBean baseEntry);
    void getSelfHistoryListonError(String code, String message);
}

/*
 * Receives a SelfHistoryBean self-history list for the filtered query, or an error code and
 * message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.SelfHistoryBean;

public interface PersonFilterFragmentView {
    void getSelfHistoryListonNext(SelfHistoryBean baseEntry);
    void getSelfHistoryListonError(String code, String message);
}

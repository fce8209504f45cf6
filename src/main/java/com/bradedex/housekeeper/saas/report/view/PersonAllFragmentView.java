/*
 * Receives a SelfHistoryBean self-history list, or an error code and message when it fails.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.SelfHistoryBean;

public interface PersonAllFragmentView {
    void getSelfHistoryListonNext(SelfHistoryBean baseEntry);
    void getSelfHistoryListonError(String code, String message);
}

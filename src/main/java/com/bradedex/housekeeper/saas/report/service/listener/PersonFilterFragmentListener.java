/*
 * Callback pair for a SelfHistoryBean history request; here the error method is declared before
 * the success one.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.SelfHistoryBean;

public interface PersonFilterFragmentListener {
    void getSelfHistoryListonError(String code, String msg);

    void getSelfHistoryListonNext(SelfHistoryBean selfHistoryBean);
}

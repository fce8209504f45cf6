/*
 * Delivers a SelfHistoryBean history list, or the failed request's error code and message, to this
 * fragment.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.SelfHistoryBean;

public interface PersonYesterdayFragmentListener {
    void getSelfHistoryListonNext(SelfHistoryBean selfHistoryBean);

    void getSelfHistoryListonError(String code, String msg);
}

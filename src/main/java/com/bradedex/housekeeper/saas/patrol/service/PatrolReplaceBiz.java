/*
 * Declares patrolReplace, which sends the parameter map and reports the outcome to a
 * PatrolReplaceListener.
 */
package com.bradedex.housekeeper.saas.patrol.service;

import com.bradedex.housekeeper.saas.patrol.listener.PatrolReplaceListener;

import java.util.Map;

public interface PatrolReplaceBiz {
    void patrolReplace(Map<String, String> params,PatrolReplaceListener resultCallBack);
}

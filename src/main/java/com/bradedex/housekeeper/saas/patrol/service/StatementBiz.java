/*
 * Declares pointData, which sends the parameter map and hands the result to an OnRequestListener.
 */
package com.bradedex.housekeeper.saas.patrol.service;

import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;

import java.util.Map;

public interface StatementBiz {
    void pointData(Map<String, String> params,OnRequestListener mStatementListener);
}

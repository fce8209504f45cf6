/*
 * Declares two report requests: pointProjectData answers through the generic OnRequestListener,
 * and contrastData answers through ContrastRequestListener.
 */
package com.bradedex.housekeeper.saas.patrol.service;

import com.bradedex.housekeeper.saas.patrol.listener.ContrastRequestListener;
import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;

import java.util.Map;

public interface PatrolStatementBiz {

    void pointProjectData(Map<String, String> params, OnRequestListener pointProjectListener);

    void contrastData(Map<String, String> params, ContrastRequestListener mRequestListener);
}

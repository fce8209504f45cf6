/*
 * Contract for fetching a process detail from sorted parameters, answered through a
 * DealProblemActivityListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.DealProblemActivityListener;

import java.util.SortedMap;

public interface DealProblemActivityBiz {
    void getProcessDetail(SortedMap<String, String> params, DealProblemActivityListener listener);
}

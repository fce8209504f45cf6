/*
 * Contract with two requests, a process detail and a grab-single call. Both take sorted parameters
 * and answer the same FoundProblemActivityListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.FoundProblemActivityListener;

import java.util.SortedMap;

public interface FoundProblemActivityBiz {
    void getProcessDetail(SortedMap<String, String> params, FoundProblemActivityListener listener);

    void grabSingle(SortedMap<String, String> params, FoundProblemActivityListener listener);
}

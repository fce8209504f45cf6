/*
 * Contract for fetching a process detail from sorted parameters, answered through a
 * CheckDetailsActivityListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.CheckDetailsActivityListener;

import java.util.SortedMap;

public interface CheckDetailsActivityBiz {
    void getProcessDetail(SortedMap<String, String> params, CheckDetailsActivityListener listener);
}

/*
 * Declares two asynchronous lookups, one for process detail and one for work detail. Each takes
 * query parameters in a SortedMap and delivers its result through the given listener, not as a
 * return value.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.ProcessDetailActivityListener;

import java.util.SortedMap;

/***************************************************/
/* 每日进展详情
/***************************************************/

public interface ProcessDetailActivityBiz {

    void getProcessDetail(SortedMap<String, String> queryParams, ProcessDetailActivityListener processDetailActivityListener);

    void getWorkDetail(SortedMap<String, String> queryParams, ProcessDetailActivityListener processDetailActivityListener);
}

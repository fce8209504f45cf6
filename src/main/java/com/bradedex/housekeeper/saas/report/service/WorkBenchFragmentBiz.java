/*
 * Declares three requests that differ in input shape: getReportAuth takes a sign string and a time
 * string, getMapPoint a SortedMap of query parameters, and getActivityList a map of okhttp
 * RequestBody parts. Each reports through one WorkBenchFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.service.listener.WorkBenchFragmentListener;

import java.util.Map;
import java.util.SortedMap;

import okhttp3.RequestBody;

public interface WorkBenchFragmentBiz {

    void getReportAuth(String sign, String time, WorkBenchFragmentListener workBenchFragmentListener);

    void getMapPoint(SortedMap<String, String> queryParams, WorkBenchFragmentListener workBenchFragmentListener);

    void getActivityList(Map<String, RequestBody> queryParamsBody, WorkBenchFragmentListener workBenchFragmentListener);
}

/*
 * Declares two asynchronous requests, gettodayWork and gettodayChange. Each takes a SortedMap of
 * query parameters and answers through one QualityInspectionActivityListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.QualityInspectionActivityListener;

import java.util.SortedMap;

public interface QualityInspectionActivityBiz {

    void gettodayWork(SortedMap<String, String> queryParams, QualityInspectionActivityListener qualityInspectionActivityListener);

    void gettodayChange(SortedMap<String, String> queryParams, QualityInspectionActivityListener qualityInspectionActivityListener);
}

/*
 * Declares getRectifiedList, which takes sorted query parameters and answers through a
 * TodayFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.TodayFragmentListener;

import java.util.SortedMap;

public interface TodayFragmentBiz {

    void getRectifiedList(SortedMap<String, String> queryParams, TodayFragmentListener todayFragmentListener);
}

/*
 * Contract for fetching the rectified list from sorted parameters, answered through a
 * FilterFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.FilterFragmentListener;

import java.util.SortedMap;

public interface FilterFragmentBiz {
    void getRectifiedList(SortedMap<String, String> params, FilterFragmentListener listener);
}

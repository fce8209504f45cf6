/*
 * Contract for fetching the rectified list, with results delivered to an AllFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.AllFragmentListener;

import java.util.SortedMap;

public interface AllFragmentBiz {
    void getRectifiedList(SortedMap<String, String> params, AllFragmentListener listener);
}

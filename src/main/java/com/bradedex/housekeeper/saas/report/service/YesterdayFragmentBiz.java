/*
 * Declares getRectifiedList, which takes sorted query parameters and answers through a
 * YesterdayFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.YesterdayFragmentListener;

import java.util.SortedMap;

public interface YesterdayFragmentBiz {

    void getRectifiedList(SortedMap<String, String> queryParams, YesterdayFragmentListener yesterdayFragmentListener);
}

/*
 * Contract for the getGJContentData request on sorted parameters, answered through a
 * KeyPointsActivityListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.KeyPointsActivityListener;

import java.util.SortedMap;

public interface KeyPointsActivityBiz {
    void getGJContentData(SortedMap<String, String> params, KeyPointsActivityListener listener);
}

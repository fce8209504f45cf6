/*
 * Contract for loading map points from sorted parameters, reported to a MapActivityListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.MapActivityListener;

import java.util.SortedMap;

public interface MapActivityBiz {

    void getMapPoint(SortedMap<String, String> params, MapActivityListener listener);
}

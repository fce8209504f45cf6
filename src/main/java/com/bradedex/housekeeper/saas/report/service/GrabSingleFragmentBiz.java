/*
 * Contract for the initDate request on sorted parameters, answered through a
 * GrabSingleFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.GrabSingleFragmentListener;

import java.util.SortedMap;

public interface GrabSingleFragmentBiz {
    void initDate(SortedMap<String, String> params, GrabSingleFragmentListener listener);
}

/*
 * Declares getDetailsData, which takes sorted query parameters and delivers its result through a
 * RectProcessActivityListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.RectProcessActivityListener;

import java.util.SortedMap;

public interface RectProcessActivityBiz {

    void getDetailsData(SortedMap<String, String> queryParams, RectProcessActivityListener rectProcessActivityListener);
}

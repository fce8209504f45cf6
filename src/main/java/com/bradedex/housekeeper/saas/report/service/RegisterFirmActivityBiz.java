/*
 * Declares getXMList, which takes sorted query parameters and answers asynchronously through a
 * RegisterFirmActivityListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.RegisterFirmActivityListener;

import java.util.SortedMap;

public interface RegisterFirmActivityBiz {

    void getXMList(SortedMap<String, String> queryParams, RegisterFirmActivityListener registerFirmActivityListener);
}

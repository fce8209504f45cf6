/*
 * Contract for the getAllReportList request on sorted parameters, answered through an
 * InquireTodayFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.InquireTodayFragmentListener;

import java.util.SortedMap;

public interface InquireTodayFragmentBiz {
    void getAllReportList(SortedMap<String, String> params, InquireTodayFragmentListener listener);
}

/*
 * Contract for the getAllReportList request on sorted parameters, answered through an
 * InquireAllFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.InquireAllFragmentListener;

import java.util.SortedMap;

public interface InquireAllFragmentBiz {
    void getAllReportList(SortedMap<String, String> params, InquireAllFragmentListener listener);
}

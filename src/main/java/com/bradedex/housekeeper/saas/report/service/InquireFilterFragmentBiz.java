/*
 * Contract for getAllReportList on sorted parameters, the same method as its siblings but
 * answering InquireFilterFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.InquireFilterFragmentListener;

import java.util.SortedMap;

public interface InquireFilterFragmentBiz {
    void getAllReportList(SortedMap<String, String> params, InquireFilterFragmentListener listener);
}

/*
 * Contract for getAllReportList on sorted parameters, the same method as its siblings but
 * answering InquireYesterdayFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.InquireYesterdayFragmentListener;

import java.util.SortedMap;

public interface InquireYesterdayFragmentBiz {
    void getAllReportList(SortedMap<String, String> params, InquireYesterdayFragmentListener listener);
}

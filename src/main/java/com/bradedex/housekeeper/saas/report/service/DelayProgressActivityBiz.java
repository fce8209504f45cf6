/*
 * Contract for the four requests of the delay-progress screen: process detail, process start
 * detail, delay detail and recall. Each takes sorted parameters and answers through the same
 * DelayProgressActivityViewListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.DelayProgressActivityViewListener;

import java.util.SortedMap;

public interface DelayProgressActivityBiz {
    void  getProcessDetail(SortedMap<String, String> params, DelayProgressActivityViewListener listener);

    void getProcessStartDetail(SortedMap<String, String> params, DelayProgressActivityViewListener listener);

    void getDelayDetail(SortedMap<String, String> params, DelayProgressActivityViewListener listener);

    void recall(SortedMap<String, String> params, DelayProgressActivityViewListener listener);
}

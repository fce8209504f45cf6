/*
 * Contract loading handle data from xUtils RequestParams, not a sorted map, reported to
 * DelayFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.DelayFragmentListener;
import com.lidroid.xutils.http.RequestParams;

public interface DelayFragmentBiz {

    void getappHandleData(RequestParams params, DelayFragmentListener listener);
}

/*
 * Declares getappHandleData, which takes xUtils RequestParams and answers through a
 * WorkFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.WorkFragmentListener;
import com.lidroid.xutils.http.RequestParams;

public interface WorkFragmentBiz {

    void getappHandleData(RequestParams params, WorkFragmentListener listener);
}

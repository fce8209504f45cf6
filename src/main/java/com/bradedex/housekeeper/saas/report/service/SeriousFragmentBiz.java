/*
 * Declares getappHandleData, which takes xUtils RequestParams and answers through a
 * SeriousFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.SeriousFragmentListener;
import com.lidroid.xutils.http.RequestParams;

public interface SeriousFragmentBiz {

    void getappHandleData(RequestParams params, SeriousFragmentListener listener);
}

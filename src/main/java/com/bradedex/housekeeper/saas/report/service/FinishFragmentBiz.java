/*
 * Contract for the getFileUp request built from xUtils RequestParams, reported to a
 * FinishFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.FinishFragmentListener;
import com.lidroid.xutils.http.RequestParams;

public interface FinishFragmentBiz {
    void getFileUp(RequestParams params, FinishFragmentListener listener);
}

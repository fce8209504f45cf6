/*
 * Declares getUpFile, which takes xUtils RequestParams and reports through a
 * ReportFragmentListener rather than a return value.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.ReportFragmentListener;
import com.lidroid.xutils.http.RequestParams;

public interface ReportFragmentBiz {

    void getUpFile(RequestParams params, ReportFragmentListener listener);
}

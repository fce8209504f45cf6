/*
 * Declares upLoadData, which sends xUtils RequestParams together with a BackUpsInfo and reports
 * the outcome through a ReportRegistActivityListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.bean.BackUpsInfo;
import com.bradedex.housekeeper.saas.report.service.listener.ReportRegistActivityListener;
import com.lidroid.xutils.http.RequestParams;

public interface ReportRegisterActivityBiz {

    void upLoadData(RequestParams params, BackUpsInfo backUpsInfo, ReportRegistActivityListener listener);
}

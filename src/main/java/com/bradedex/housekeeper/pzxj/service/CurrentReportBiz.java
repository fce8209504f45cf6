package com.bradedex.housekeeper.pzxj.service;

import com.bradedex.housekeeper.pzxj.entity.params.CurrentReportDataBean;
import com.bradedex.housekeeper.pzxj.net.listener.OnReportWorkDetailRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;

/**
 * Report requests: one page of the reports filed, and one report's progress.
 */
public interface CurrentReportBiz {

    void reportWorkList(CurrentReportDataBean bean, OnRequestListener listener);

    void reportWorkDetail(String thirdReportId, OnReportWorkDetailRequestListener listener);
}

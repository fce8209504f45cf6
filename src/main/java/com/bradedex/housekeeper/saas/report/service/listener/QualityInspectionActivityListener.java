/*
 * Callback contract with a success and an error method for each of two loads: today's work info
 * and today's change info.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.TodayChangeInfo;
import com.bradedex.housekeeper.saas.report.bean.TodayWorkInfo;

public interface  QualityInspectionActivityListener {
    public  void getToDayWorkOnNext(TodayWorkInfo todayWorkBean);
    public  void getToDayWorkOnError(String code, String message);

    public  void getToDayChangeOnNext(TodayChangeInfo todayChangeInfo);
    public  void getToDayChangeOnError(String code, String message);
}

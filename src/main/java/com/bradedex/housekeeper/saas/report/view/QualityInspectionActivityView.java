/*
 * Two independent success and error pairs, one delivering today's change info as TodayChangeInfo
 * and the other today's work info as TodayWorkInfo, with errors given as code and message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.TodayChangeInfo;
import com.bradedex.housekeeper.saas.report.bean.TodayWorkInfo;

public interface QualityInspectionActivityView {
    void getToDayChangeOnNext(TodayChangeInfo baseEntry);

    void getToDayChangeOnError(String code, String message);

    void getTodayWorkOnNext(TodayWorkInfo baseEntry);

    void getToDayWorkOnError(String code, String message);
}

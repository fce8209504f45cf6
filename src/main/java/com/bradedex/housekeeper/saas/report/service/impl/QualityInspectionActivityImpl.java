/*
 * The quality inspection's figures of the project: today's work (gettodayWork: reports
 * registered, handled, open) and today's rectifications against yesterday's (gettodayChange),
 * each answered to the QualityInspectionActivityListener.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.bean.TodayChangeInfo;
import com.bradedex.housekeeper.saas.report.bean.TodayWorkInfo;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.QualityInspectionActivityBiz;
import com.bradedex.housekeeper.saas.report.service.listener.QualityInspectionActivityListener;

import java.util.SortedMap;

public class QualityInspectionActivityImpl implements QualityInspectionActivityBiz {
    private final Context context;

    public QualityInspectionActivityImpl(Context context) {
        this.context = context;
    }

    @Override
    public void gettodayWork(SortedMap<String, String> params, final QualityInspectionActivityListener listener) {
        HttpMethods.getInstance().gettodayWork(new ProgressSubscriber<>(new SubscriberOnNextListener<TodayWorkInfo>() {
            @Override
            public void onNext(TodayWorkInfo info) {
                listener.getToDayWorkOnNext(info);
            }

            @Override
            public void onError(String code, String msg) {
                listener.getToDayWorkOnError(code, msg);
            }
        }, context, false), params, ReportConfig.createSign(params));
    }

    @Override
    public void gettodayChange(SortedMap<String, String> params, final QualityInspectionActivityListener listener) {
        HttpMethods.getInstance().gettodayChange(new ProgressSubscriber<>(new SubscriberOnNextListener<TodayChangeInfo>() {
            @Override
            public void onNext(TodayChangeInfo info) {
                listener.getToDayChangeOnNext(info);
            }

            @Override
            public void onError(String code, String msg) {
                listener.getToDayChangeOnError(code, msg);
            }
        }, context, false), params, ReportConfig.createSign(params));
    }
}

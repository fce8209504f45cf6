/*
 * The report search's pages (all, yesterday's, the filter): the project's reports, one
 * getAllReportList request, answered to the page's own listener type.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.bean.AllReportBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.InquireAllFragmentBiz;
import com.bradedex.housekeeper.saas.report.service.InquireFilterFragmentBiz;
import com.bradedex.housekeeper.saas.report.service.InquireYesterdayFragmentBiz;
import com.bradedex.housekeeper.saas.report.service.listener.InquireAllFragmentListener;
import com.bradedex.housekeeper.saas.report.service.listener.InquireFilterFragmentListener;
import com.bradedex.housekeeper.saas.report.service.listener.InquireYesterdayFragmentListener;

import java.util.SortedMap;

public class InquireReportFragmentImpl implements InquireAllFragmentBiz, InquireYesterdayFragmentBiz, InquireFilterFragmentBiz {
    private final Context context;

    public InquireReportFragmentImpl(Context context) {
        this.context = context;
    }

    private void send(SortedMap<String, String> params, SubscriberOnNextListener<AllReportBean> answer) {
        HttpMethods.getInstance().getAllReportList(new ProgressSubscriber<>(answer, context, false), params, ReportConfig.createSign(params));
    }

    @Override
    public void getAllReportList(SortedMap<String, String> params, final InquireAllFragmentListener listener) {
        send(params, new SubscriberOnNextListener<AllReportBean>() {
            @Override
            public void onNext(AllReportBean bean) {
                listener.getAllReportListonNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.getAllReportListonErrorbean(code, msg);
            }
        });
    }

    @Override
    public void getAllReportList(SortedMap<String, String> params, final InquireYesterdayFragmentListener listener) {
        send(params, new SubscriberOnNextListener<AllReportBean>() {
            @Override
            public void onNext(AllReportBean bean) {
                listener.getAllReportListonNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.getAllReportListonError(code, msg);
            }
        });
    }

    @Override
    public void getAllReportList(SortedMap<String, String> params, final InquireFilterFragmentListener listener) {
        send(params, new SubscriberOnNextListener<AllReportBean>() {
            @Override
            public void onNext(AllReportBean bean) {
                listener.getAllReportListonNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.getAllReportListonError(code, msg);
            }
        });
    }
}

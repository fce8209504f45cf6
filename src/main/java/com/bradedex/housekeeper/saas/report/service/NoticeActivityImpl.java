/*
 * Implements NoticeActivityBiz. Each pair of NoticeListener callbacks is wrapped in a
 * report-package SubscriberOnNextListener and a ProgressSubscriber built from the stored Context.
 * getNoticeList goes through HttpMethods2 with a ReportConfig sign computed inline.
 * getAppTaskSignData goes through HttpMethods with a MyApplication sign.
 */
package com.bradedex.housekeeper.saas.report.service;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.AppHandleInfo;
import com.bradedex.housekeeper.saas.report.bean.NoticeBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.HttpMethods2;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.listener.NoticeListener;

import java.util.SortedMap;

public class NoticeActivityImpl implements NoticeActivityBiz {
    private Context context;

    public NoticeActivityImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getNoticeList(SortedMap<String, String> params, final NoticeListener listener) {
        SubscriberOnNextListener<NoticeBean> subscriberOnNextListener = new SubscriberOnNextListener<NoticeBean>() {
            @Override
            public void onNext(NoticeBean noticeBean) {
                // Both outcomes pass straight to the listener, and a null NoticeBean is forwarded
                // without a check.
                listener.getNoticeListonNext(noticeBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.getNoticeListonError(code, message);
            }
        };
        ProgressSubscriber<NoticeBean> subscriber=new ProgressSubscriber<>(subscriberOnNextListener,context,false);
        // The sign is computed inline from the same params map that is handed to getNoticeList.
        HttpMethods2.getInstance().getNoticeList(subscriber,params,ReportConfig.createSign(params));
    }

    @Override
    public void getAppTaskSignData(SortedMap<String, String> params, final NoticeListener listener) {
        // Only failures reach getAppTaskSignDataonError; a successful result ends in the empty
        // onNext.
        SubscriberOnNextListener<AppHandleInfo> subscriberOnNextListener = new SubscriberOnNextListener<AppHandleInfo>() {
            @Override
            public void onNext(AppHandleInfo appHandleInfo) {}

            @Override
            public void onError(String code, String message) {
                listener.getAppTaskSignDataonError(code, message);
            }
        };

        // Passes true as the third argument, unlike the false that getNoticeList passes.
        ProgressSubscriber<AppHandleInfo> subscriber=new ProgressSubscriber<>(subscriberOnNextListener,context,true);
        // Uses MyApplication.createSign rather than the ReportConfig.createSign used for the
        // notice list.
        String sign = MyApplication.createSign(params);
        HttpMethods.getInstance().getAppTaskSignData(subscriber,params,sign);
    }
}

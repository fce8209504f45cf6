/*
 * A delay node of a work order: its detail (getDelayDetail, to getProcessDetailonNext or, asked as
 * getDelayDetail, to onDelayDetailsBean), the delay as asked for (getProcessStartDetail) and the
 * recall of a delay not yet audited; each relays its answer or error to the
 * DelayProgressActivityViewListener, in the shape of ProcessDetailActivityImpl.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.bean.EmptyBean;
import com.bradedex.housekeeper.bean.StartDelayBean;
import com.bradedex.housekeeper.saas.report.bean.NodeDelayBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.DelayProgressActivityBiz;
import com.bradedex.housekeeper.saas.report.service.listener.DelayProgressActivityViewListener;

import java.util.SortedMap;

public class DelayProgressActivityImpl implements DelayProgressActivityBiz {

    private Context context;

    public DelayProgressActivityImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getProcessDetail(SortedMap<String, String> paramsMap, DelayProgressActivityViewListener listener) {
        HttpMethods.getInstance().getDelayDetail(new ProgressSubscriber<NodeDelayBean>(new SubscriberOnNextListener<NodeDelayBean>() {
            @Override
            public void onNext(NodeDelayBean data) {
                listener.getProcessDetailonNext(data);
            }

            @Override
            public void onError(String code, String msg) {
                listener.getProcessDetailonError(code, msg);
            }
        }, context, true), paramsMap, ReportConfig.createSign(paramsMap));
    }

    @Override
    public void getDelayDetail(SortedMap<String, String> paramsMap, DelayProgressActivityViewListener listener) {
        HttpMethods.getInstance().getDelayDetail(new ProgressSubscriber<NodeDelayBean>(new SubscriberOnNextListener<NodeDelayBean>() {
            @Override
            public void onNext(NodeDelayBean data) {
                listener.onDelayDetailsBean(data);
            }

            @Override
            public void onError(String code, String msg) {
                listener.getProcessDetailonError(code, msg);
            }
        }, context, true), paramsMap, ReportConfig.createSign(paramsMap));
    }

    @Override
    public void getProcessStartDetail(SortedMap<String, String> paramsMap, DelayProgressActivityViewListener listener) {
        HttpMethods.getInstance().getProcessStartDetail(new ProgressSubscriber<StartDelayBean>(new SubscriberOnNextListener<StartDelayBean>() {
            @Override
            public void onNext(StartDelayBean data) {
                listener.onStartDelayBean(data);
            }

            @Override
            public void onError(String code, String msg) {
                listener.getProcessDetailonError(code, msg);
            }
        }, context, true), paramsMap, ReportConfig.createSign(paramsMap));
    }

    @Override
    public void recall(SortedMap<String, String> paramsMap, DelayProgressActivityViewListener listener) {
        HttpMethods.getInstance().recall(new ProgressSubscriber<EmptyBean>(new SubscriberOnNextListener<EmptyBean>() {
            @Override
            public void onNext(EmptyBean data) {
                listener.reCall();
            }

            @Override
            public void onError(String code, String msg) {
                listener.reCallError(code, msg);
            }
        }, context, true), paramsMap, ReportConfig.createSign(paramsMap));
    }
}

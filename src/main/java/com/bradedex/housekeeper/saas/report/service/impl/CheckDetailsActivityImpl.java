/*
 * Fetches one process detail record and hands it to a CheckDetailsActivityListener.
 * getProcessDetail wraps the listener in a SubscriberOnNextListener and wraps that in a
 * ProgressSubscriber bound to the stored context. It then starts the request through the shared
 * HttpMethods instance, so results come back through the listener's callbacks.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.bean.ProcessDetailBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.CheckDetailsActivityBiz;
import com.bradedex.housekeeper.saas.report.service.listener.CheckDetailsActivityListener;

import java.util.SortedMap;

public class CheckDetailsActivityImpl implements CheckDetailsActivityBiz {

    /**
     * Context handed to every ProgressSubscriber this class creates; it is set once in the
     * constructor and never replaced.
     */
    private Context  context;

    public CheckDetailsActivityImpl(Context context){
        this.context = context;

    }

    @Override
    public void getProcessDetail(SortedMap<String, String> map, final CheckDetailsActivityListener listener) {
        // Forwards the typed ProcessDetailBean, or the error code and message, unchanged to the
        // caller's listener.
        SubscriberOnNextListener nextListener = new SubscriberOnNextListener<ProcessDetailBean>() {
            @Override
            public void onNext(ProcessDetailBean value) {
                listener.getProcessDetailonNext(value);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                listener.getProcessDetailonError(errorCode,errorMessage);
            }
        };
        // ReportConfig.createSign receives the same map that is sent as the request parameters, so
        // the map is complete before this call.
        HttpMethods.getInstance().getProcessDetail(new ProgressSubscriber<>(nextListener,context,true),map,
                ReportConfig.createSign(map));

    }
}

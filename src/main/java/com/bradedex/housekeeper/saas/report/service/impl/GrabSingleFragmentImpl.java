/*
 * Loads the work order list, a WorkOrderBean, for the grab-single fragment. initDate relays the
 * bean or the error pair to the GrabSingleFragmentListener through a SubscriberOnNextListener
 * wrapped in a ProgressSubscriber. The request map is signed with ReportConfig.createSign and sent
 * through HttpMethods.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.bean.WorkOrderBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.GrabSingleFragmentBiz;
import com.bradedex.housekeeper.saas.report.service.listener.GrabSingleFragmentListener;

import java.util.SortedMap;

public class GrabSingleFragmentImpl implements GrabSingleFragmentBiz {
    /**
     * Context handed to the ProgressSubscriber; assigned once in the constructor.
     */
    private Context  context;

    public GrabSingleFragmentImpl(Context context){
        this.context = context;
    }

    @Override
    public void initDate(SortedMap<String, String> map, final GrabSingleFragmentListener listener) {
        // Forwards the WorkOrderBean, or the error code and message, unchanged to the listener's
        // initDate callbacks.
        SubscriberOnNextListener nextListener = new SubscriberOnNextListener<WorkOrderBean>() {
            @Override
            public void onNext(WorkOrderBean value) {
                listener.initDateOnNext(value);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                listener.initDateOnError(errorCode,errorMessage);
            }
        };
        // Calls workOrderLists with true as the ProgressSubscriber's third argument; the signature
        // comes from the same map that is sent.
        HttpMethods.getInstance().workOrderLists(new ProgressSubscriber<>(nextListener,context,true),map,
                ReportConfig.createSign(map));
    }
}

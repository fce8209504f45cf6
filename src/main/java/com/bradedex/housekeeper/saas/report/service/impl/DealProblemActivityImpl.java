/*
 * Loads a node detail, a NodeDetailBean, for the problem-handling screen and passes it to a
 * DealProblemActivityListener. getProcessDetail builds a relay listener, wraps it in a
 * ProgressSubscriber bound to the stored context, and signs the request map with
 * ReportConfig.createSign before calling HttpMethods.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.bean.NodeDetailBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.DealProblemActivityBiz;
import com.bradedex.housekeeper.saas.report.service.listener.DealProblemActivityListener;

import java.util.SortedMap;

public class DealProblemActivityImpl implements DealProblemActivityBiz {

    /**
     * Context handed to each ProgressSubscriber; assigned once in the constructor.
     */
    private Context  context;

    public DealProblemActivityImpl(Context context){
        this.context = context;
    }

    @Override
    public void getProcessDetail(SortedMap<String, String> map, final DealProblemActivityListener listener) {
        SubscriberOnNextListener nextListener = new SubscriberOnNextListener<NodeDetailBean>() {
            @Override
            public void onNext(NodeDetailBean value) {
                // A response whose obj is null reaches neither listener callback, so the listener
                // only ever sees beans with a populated obj.
                if (value.getObj() != null) {
                    listener.getProcessDetailonNext(value);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                listener.getProcessDetailonError(errorCode,errorMessage);
            }
        };
        // Calls getNodeDetail, the same endpoint FoundProblemActivityImpl uses, with true as the
        // ProgressSubscriber's third argument.
        HttpMethods.getInstance().getNodeDetail(new ProgressSubscriber<>(nextListener,context,true),map,
                ReportConfig.createSign(map));
    }
}

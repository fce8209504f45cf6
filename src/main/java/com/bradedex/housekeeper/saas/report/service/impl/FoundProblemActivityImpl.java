/*
 * Backs the found-problem screen with two independent server calls: getProcessDetail loads a
 * NodeDetailBean and grabSingle sends a request whose reply carries no data. Both wrap a
 * SubscriberOnNextListener around the FoundProblemActivityListener and pass it in a
 * ProgressSubscriber bound to the stored context. Both sign the request map with
 * ReportConfig.createSign. Nothing in the class keeps state between the calls or requires an
 * order.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.bean.EmptyBean;
import com.bradedex.housekeeper.saas.report.bean.NodeDetailBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.FoundProblemActivityBiz;
import com.bradedex.housekeeper.saas.report.service.listener.FoundProblemActivityListener;

import java.util.SortedMap;

public class FoundProblemActivityImpl implements FoundProblemActivityBiz {

    /**
     * Context shared by both ProgressSubscribers; set only by the constructor.
     */
    private Context  context;

    public FoundProblemActivityImpl(Context context){
        this.context = context;
    }

    @Override
    public void getProcessDetail(SortedMap<String, String> map, final FoundProblemActivityListener listener) {
        SubscriberOnNextListener nextListener = new SubscriberOnNextListener<NodeDetailBean>() {
            @Override
            public void onNext(NodeDetailBean value) {
                // Beans with a null obj are dropped, so getProcessDetailonNext only fires when obj
                // is present.
                if(value.getObj() != null){
                    listener.getProcessDetailonNext(value);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                listener.getProcessDetailonError(errorCode,errorMessage);
            }
        };
        // Same getNodeDetail endpoint as DealProblemActivityImpl, with true as the
        // ProgressSubscriber's third argument.
        HttpMethods.getInstance().getNodeDetail(new ProgressSubscriber<>(nextListener,context,true),map,
                ReportConfig.createSign(map));
    }

    @Override
    public void grabSingle(SortedMap<String, String> map, final FoundProblemActivityListener listener) {
        // EmptyBean holds no payload, so success is reported through grabSingleonNext with no
        // argument.
        SubscriberOnNextListener nextListener = new SubscriberOnNextListener<EmptyBean>() {
            @Override
            public void onNext(EmptyBean value) {
                listener.grabSingleonNext();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                listener.grabSingleonError(errorCode,errorMessage);
            }
        };
        // Passes false as the ProgressSubscriber's third argument, unlike getProcessDetail in this
        // class.
        HttpMethods.getInstance().grabSingle(new ProgressSubscriber<>(nextListener,context,false),map,
                ReportConfig.createSign(map));
    }
}

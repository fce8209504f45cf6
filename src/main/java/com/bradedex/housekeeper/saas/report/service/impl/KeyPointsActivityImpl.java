/*
 * Fetches key point content, a KeyPointBean, for the key points screen. getGJContentData relays
 * the result or error to the KeyPointsActivityListener through a SubscriberOnNextListener inside a
 * ProgressSubscriber. It signs the request map with ReportConfig.createSign and calls getKeyPoint
 * on HttpMethods.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.bean.KeyPointBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.KeyPointsActivityBiz;
import com.bradedex.housekeeper.saas.report.service.listener.KeyPointsActivityListener;

import java.util.SortedMap;

public class KeyPointsActivityImpl implements KeyPointsActivityBiz {
    /**
     * Context handed to the ProgressSubscriber; set only by the constructor.
     */
    private Context context;

    public KeyPointsActivityImpl(Context context){
        this.context=context;
    }

    @Override
    public void getGJContentData(SortedMap<String, String> map, final KeyPointsActivityListener listener) {
        // Forwards the KeyPointBean, or the error code and message, to the listener without
        // checking or changing them.
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<KeyPointBean>() {
            @Override
            public void onNext(KeyPointBean value) {
                listener.getGJContentDataOnNext(value);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                listener.getGJContentDataOnError(errorCode,errorMessage);
            }
        };
        // Passes false as the ProgressSubscriber's third argument; the signature is built from the
        // same map that is sent.
        HttpMethods.getInstance().getKeyPoint(new ProgressSubscriber<>(nextListener,context,false),map,
                ReportConfig.createSign(map));
    }
}

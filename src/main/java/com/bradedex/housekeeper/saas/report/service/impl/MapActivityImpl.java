/*
 * Loads map points, a MapPointBean, for the map screen and hands them to a MapActivityListener.
 * getMapPoint wraps a relay listener in a ProgressSubscriber bound to the stored context. It sends
 * the request map, signed by ReportConfig.createSign, through the HttpMethods singleton.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.bean.MapPointBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.MapActivityBiz;
import com.bradedex.housekeeper.saas.report.service.listener.MapActivityListener;

import java.util.SortedMap;

public class MapActivityImpl implements MapActivityBiz {

    /**
     * Context handed to the ProgressSubscriber; assigned once in the constructor.
     */
    private Context  context;

    public MapActivityImpl(Context context){
        this.context = context;
    }

    @Override
    public void getMapPoint(SortedMap<String, String> map, final MapActivityListener listener) {
        SubscriberOnNextListener nextListener = new SubscriberOnNextListener<MapPointBean>() {
            @Override
            public void onNext(MapPointBean value) {
                // A null bean reaches neither listener callback, so getMapPointOnNext always gets
                // a non-null value.
                if (value != null) {
                    listener.getMapPointOnNext(value);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                listener.getMapPointOnError(errorCode,errorMessage);
            }
        };
        // Passes false as the ProgressSubscriber's third argument; errors reach getMapPointOnError
        // unchanged.
        HttpMethods.getInstance().getMapPoint(new ProgressSubscriber<>(nextListener,context,false),map,
                ReportConfig.createSign(map));
    }
}

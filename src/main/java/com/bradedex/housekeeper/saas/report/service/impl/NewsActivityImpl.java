/*
 * Requests the unread message data, a NoReadBean, through the getNoRead endpoint and passes it to
 * a NewsActivityListener. updateReadStatus wraps a relay listener in a ProgressSubscriber bound to
 * the stored context. It signs the request map with MyApplication.createSign rather than
 * ReportConfig.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.saas.report.bean.NoReadBean;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.NewsActivityBiz;
import com.bradedex.housekeeper.saas.report.service.listener.NewsActivityListener;

import java.util.SortedMap;

public class NewsActivityImpl implements NewsActivityBiz {


    /**
     * Context handed to the ProgressSubscriber; set only by the constructor.
     */
    private Context context;

    public NewsActivityImpl(Context context) {
        this.context = context;
    }

    @Override
    public void updateReadStatus(SortedMap<String, String> map, final NewsActivityListener listener) {
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<NoReadBean>() {
            @Override
            public void onNext(NoReadBean value) {
                // A bean whose list is null is dropped, so updateReadStatusNext only receives
                // beans with a list.
                if (value.getList() != null) {
                    listener.updateReadStatusNext(value);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                listener.updateReadStatusError(errorCode,errorMessage);
            }
        };
        // Passes true as the ProgressSubscriber's third argument; the signature is computed from
        // the same map that is sent.
        HttpMethods.getInstance().getNoRead(new ProgressSubscriber<>(nextListener,context,true),map,MyApplication.createSign(map));
    }
}

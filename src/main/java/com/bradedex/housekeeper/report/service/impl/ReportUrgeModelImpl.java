/*
 * Sends an urge request for an order. The map goes unchanged to submitUrge, and the server's
 * string reply or the error code and message are passed to the presenter's onSubmitSuccess or
 * onSubmitError.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReportUrgeContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;

import java.util.Map;

public class ReportUrgeModelImpl implements ReportUrgeContract.Model{

    private Context context;

    public ReportUrgeModelImpl(Context context) {
        this.context = context;
    }

    /**
     * No check on the map; whatever keys the caller puts in are sent.
     */
    public void submitOrder(Map<String, String> map, ReportUrgeContract.Presenter listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String bean) {
                listener.onSubmitSuccess(bean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onSubmitError(code,message);
            }
        };
        // Built like the other models: a raw subscriber wrapping the listener and the stored
        // context.
        ReportHttpMethods.getInstance().submitUrge(new ReportProgressSubscriber
                (subscriberOnNextListener, context), map);

    }
}

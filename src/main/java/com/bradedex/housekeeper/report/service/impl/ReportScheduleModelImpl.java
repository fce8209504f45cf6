/*
 * Loads message rows for the schedule screen and marks messages as read. getMessageList relays
 * rows or errors to the presenter's getMessageListNext and getMessageListError callbacks. readMsg
 * sends its map through the same HTTP entry point but has no presenter, so its outcome never
 * reaches the caller.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReportScheduleContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.MessageListBean;

import java.util.List;
import java.util.Map;

public class ReportScheduleModelImpl implements ReportScheduleContract.Model {
    private Context context;

    /**
     * The context is reused by both request methods.
     */
    public ReportScheduleModelImpl(Context context) {this.context = context;}
    @Override
    public void getMessageList(Map<String, String> map, ReportScheduleContract.Persenter listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<MessageListBean.RowsBean>>() {
            @Override
            public void onNext(List<MessageListBean.RowsBean> getInfoBean) {
                listener.getMessageListNext(getInfoBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.getMessageListError(code, message);
            }
        };
        // The map is forwarded untouched; any paging or filter keys are the caller's
        // responsibility.
        ReportHttpMethods.getInstance().getMessageList(new ReportProgressSubscriber
                (subscriberOnNextListener, context), map);
    }

    /**
     * Takes no presenter argument, so a caller has nothing to wait on and cannot detect failure.
     */
    public void readMsg(Map<String, String> map) {
        // The result of marking messages as read is ignored
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String getInfoBean) {
            }

            @Override
            public void onError(String code, String message) {
            }
        };
        // Still wrapped in ReportProgressSubscriber with the same context as getMessageList.
        ReportHttpMethods.getInstance().readMsg(new ReportProgressSubscriber
                (subscriberOnNextListener, context), map);
    }


}

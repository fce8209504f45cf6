/*
 * Fetches the poll order list for a presenter. The query map goes unchanged to getPollOrderList,
 * and the returned PollBean list or error comes back through the presenter's getOrderListNext and
 * getOrderListErroe callbacks.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.bean.PollBean;
import com.bradedex.housekeeper.report.contract.ReporNewPollListContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;

import java.util.List;
import java.util.Map;

public class ReportNewPollModelImpl implements ReporNewPollListContract.Model{
    private Context context;

    /**
     * The context is kept for the progress subscriber built on each request.
     */
    public ReportNewPollModelImpl(Context context) {this.context = context;}

    @Override
    public void getOrderList(Map<String, String> map, ReporNewPollListContract.Persenter listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<PollBean>>() {
            @Override
            public void onNext(List<PollBean> getInfoBean) {
                listener.getOrderListNext(getInfoBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.getOrderListErroe(code, message);
            }
        };
        // The subscriber is built raw, so the element type PollBean is fixed only by the
        // listener's onNext signature.
        ReportHttpMethods.getInstance().getPollOrderList(new ReportProgressSubscriber
                (subscriberOnNextListener, context), map);
    }
}

/*
 * Fetches the building or room choices for the room selection screen. The query map goes to
 * roomSelect, and the ValueListBean list or the error comes back through the presenter's
 * onListNext and onListError.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReportSelectRoomContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.NodeActionBean;

import java.util.List;
import java.util.Map;

public class ReportSelectRoomImpl implements ReportSelectRoomContract.Model {

    private Context context;

    public ReportSelectRoomImpl(Context context) {
        this.context = context;
    }

    /**
     * Unlike most models here, this method takes the presenter first and the map second.
     */
    public void getHouseBuildList(ReportSelectRoomContract.Persenter listener, Map<String, String> map) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<NodeActionBean.ValueListBean>>() {
            @Override
            public void onNext(List<NodeActionBean.ValueListBean> list) {
                listener.onListNext(list);
            }

            @Override
            public void onError(String code, String message) {
                listener.onListError(code, message);
            }
        };
        // The diamond infers the subscriber type from the listener it wraps, with the context
        // passed alongside.
        ReportHttpMethods.getInstance().roomSelect(new ReportProgressSubscriber<>(subscriberOnNextListener, context), map);

    }
}

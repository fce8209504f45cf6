/*
 * Requests a room list for a presenter and pairs the answer with the row the request was made for.
 * The caller's rowsBean is not sent; only the map goes to getRoomList.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReporRoomSearchContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.RoomBean;

import java.util.Map;

public class ReportRoomSearchModelImpl implements ReporRoomSearchContract.Model {
    private Context context;

    public ReportRoomSearchModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getRoomList(RoomBean.RowsBean rowsBean, Map<String, String> map, ReporRoomSearchContract.Persenter listener) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<RoomBean>() {
            @Override
            public void onNext(RoomBean bean) {
                // Reply and originating row arrive together, so overlapping requests for different
                // rows stay distinguishable.
                listener.onRoomListNext(rowsBean, bean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onRoomListError(code, message);
            }
        };


        ReportHttpMethods.getInstance().getRoomList(new ReportProgressSubscriber
                (subscriberOnNextListener, context), map);

    }
}

/*
 * Runs a search that returns node value entries for a list screen. The query map is passed to
 * getDeviceList1, and the ValueListBean list or the error is relayed to the presenter's
 * getListNext and getListError callbacks.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.SearchListContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.NodeActionBean;

import java.util.List;
import java.util.Map;

public class SearchListModelImpl implements SearchListContract.Model {

    private Context context;

    public SearchListModelImpl(Context context) {
        this.context = context;
    }


    @Override
    public void getList(Map<String, String> map, SearchListContract.Persenter listener) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<NodeActionBean.ValueListBean>>() {
            @Override
            public void onNext(List<NodeActionBean.ValueListBean> list) {
                listener.getListNext(list);
            }

            @Override
            public void onError(String code, String message) {
                listener.getListError(code, message);
            }
        };


        // The diamond takes its type from the listener; the request goes to getDeviceList1.
        ReportHttpMethods.getInstance().getDeviceList1(new ReportProgressSubscriber<>(subscriberOnNextListener, context), map);

    }
}

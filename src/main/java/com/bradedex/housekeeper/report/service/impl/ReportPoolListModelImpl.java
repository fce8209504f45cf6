/*
 * Loads pool order rows for a presenter. The map of query values is passed as-is to
 * getPoolOrderList, and the OrderListBean rows or the error code and message come back through the
 * presenter's getOrderListNext and getOrderListError.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReportPoolListContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.OrderListBean;

import java.util.List;
import java.util.Map;

public class ReportPoolListModelImpl implements ReportPoolListContract.Model {
    private Context context;

    /**
     * The stored context goes into every ReportProgressSubscriber this model creates.
     */
    public ReportPoolListModelImpl(Context context) {this.context = context;}

    @Override
    public void getOrderList(Map<String, String> map, ReportPoolListContract.Persenter listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<OrderListBean.RowsBean>>() {
            @Override
            public void onNext(List<OrderListBean.RowsBean> getInfoBean) {
                listener.getOrderListNext(getInfoBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.getOrderListError(code, message);
            }
        };
        // The raw subscriber relies on the listener's onNext parameter to carry the
        // List<OrderListBean.RowsBean> type.
        ReportHttpMethods.getInstance().getPoolOrderList(new ReportProgressSubscriber
                (subscriberOnNextListener, context), map);
    }
}

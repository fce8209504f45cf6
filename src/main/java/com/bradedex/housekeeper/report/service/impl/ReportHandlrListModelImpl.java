/*
 * Loads the order list for the handling screen. getOrderList sends the parameter map to
 * getPoolOrderList and relays the returned rows, or the error code and message, to the presenter.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReporhandleListContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.OrderListBean;

import java.util.List;
import java.util.Map;

public class ReportHandlrListModelImpl implements ReporhandleListContract.Model {
    /**
     * Reused by every subscriber this model creates.
     */
    private Context context;
    public ReportHandlrListModelImpl(Context context){
        this.context=context;
    }
    @Override
    public void getOrderList(Map<String, String> params, final ReporhandleListContract.Persenter listener) {
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<List<OrderListBean.RowsBean>>() {
            @Override
            public void onNext(List<OrderListBean.RowsBean> rowsBeans) {
             listener.getOrderListNext(rowsBeans);
            }

            @Override
            public void onError(String errorCode, String msg) {
            listener.getOrderListErroe(errorCode,msg);
            }
        };
        // This is the same pooled-order endpoint the find list model uses, so the caller's params
        // alone make the two lists differ.
        ReportHttpMethods.getInstance().getPoolOrderList(new ReportProgressSubscriber(nextListener,context),params);

    }
}

/*
 * Requests the warning order list. getOrderList hands the caller's parameter map to
 * getWarnOrderList and relays the returned rows, or the error code and message, to the presenter's
 * list callbacks.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReporWarnListContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.OrderListBean;

import java.util.List;
import java.util.Map;

public class ReporWarnListModelImpl implements ReporWarnListContract.Model {
    private Context context;
    public ReporWarnListModelImpl(Context context){
        this.context=context;
    }
    @Override
    public void getOrderList(Map<String, String> params, final ReporWarnListContract.Persenter listener) {
        SubscriberOnNextListener nextListener = new SubscriberOnNextListener<List<OrderListBean.RowsBean>>() {
            @Override
            public void onNext(List<OrderListBean.RowsBean> rowsBeans) {
                listener.getOrderListNext(rowsBeans);
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.getOrderListErroe(errorCode, msg);
            }
        };
        // The params map goes through unchanged, so the caller must put every filter or paging key
        // in it beforehand.
        ReportHttpMethods.getInstance().getWarnOrderList(new ReportProgressSubscriber(nextListener, context), params);

    }
}

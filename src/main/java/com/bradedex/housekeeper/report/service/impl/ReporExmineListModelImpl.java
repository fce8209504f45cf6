/*
 * Requests the audit order list for a presenter. getOrderList sends the caller's parameter map
 * unchanged to getAuditOrderList. It then forwards the returned rows, or the error code and
 * message, to the presenter.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReportExmineListContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.OrderListBean;

import java.util.List;
import java.util.Map;

public class ReporExmineListModelImpl implements ReportExmineListContract.Model {
    private Context context;
    public ReporExmineListModelImpl(Context context){
        this.context=context;
    }
    @Override
    public void getOrderList(Map<String, String> params, final ReportExmineListContract.Persenter listener) {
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
        // The map is passed through untouched, so every filter or paging key must already be in it
        // when getOrderList is called.
        ReportHttpMethods.getInstance().getAuditOrderList(new ReportProgressSubscriber(nextListener, context), params);

    }
}

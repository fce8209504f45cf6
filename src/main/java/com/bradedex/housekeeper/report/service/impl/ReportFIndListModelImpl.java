/*
 * Loads pooled orders for the find list. getOrderList passes the parameter map to getPoolOrderList
 * and relays the rows, or the error code and message, to the presenter through the usual
 * ReportProgressSubscriber wrapper.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReportFindListContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.OrderListBean;

import java.util.List;
import java.util.Map;

public class ReportFIndListModelImpl implements ReportFindListContract.Model {
    private Context context;
    public ReportFIndListModelImpl(Context context){
        this.context=context;
    }

    @Override
    public void getOrderList(Map<String, String> params, final ReportFindListContract.Persenter listener) {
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
        // This is the same getPoolOrderList endpoint the handle list model uses, so the two lists
        // differ only in the params map their callers supply.
        ReportHttpMethods.getInstance().getPoolOrderList(new ReportProgressSubscriber(nextListener,context),params);

    }
}

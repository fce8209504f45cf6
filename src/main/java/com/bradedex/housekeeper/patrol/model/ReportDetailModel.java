/*
 * Fetches one report's record through ReportHttpMethods rather than ServiceGenerator. It uses the
 * report package's own listener and ReportProgressSubscriber types, and the result is a single
 * OrderListBean.RowsBean passed to the callback.
 */
package com.bradedex.housekeeper.patrol.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.patrol.constract.ReportDetailContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.OrderListBean;

/**
 * 功能描述： 上报详情
 */
public class ReportDetailModel implements ReportDetailContract.Model {


    private Context context;

    public ReportDetailModel(Context context) {
        this.context = context;
    }

    @Override
    public void getReportDetail(String reportId, final BaseModelCallBack<OrderListBean.RowsBean> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<OrderListBean.RowsBean>() {
            @Override
            public void onNext(OrderListBean.RowsBean order) {
                // Forwarded without a null check, so the callback may receive null.
                callBack.onSuccess(order);
            }

            @Override
            public void onError(String code, String message) {
                callBack.onFailure(message);
            }
        };
        // The subscriber is passed first and reportId second; no parameter map is built, unlike
        // the ServiceGenerator-based models.
        ReportHttpMethods.getInstance().getPublicReportInfo((ReportProgressSubscriber) new ReportProgressSubscriber<OrderListBean.RowsBean>(onNextListener, context), reportId);
    }
}

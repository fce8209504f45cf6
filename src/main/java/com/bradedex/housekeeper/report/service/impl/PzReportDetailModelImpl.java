/*
 * Loads one report's detail for a presenter. getDetailInfo passes id and taskId to getReportDetail
 * through a ReportProgressSubscriber built on the stored Context. The anonymous listener relays
 * the DataBean to onDetailInfoNext, or the error code and message to onDetailInfoError.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.PzReportDetailContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.ReportDetailInfoBean;

public class PzReportDetailModelImpl implements PzReportDetailContract.Model {
    private Context context;
    public PzReportDetailModelImpl(Context context){
        this.context=context;
    }
    @Override
    public void getDetailInfo(String id, String taskId, final PzReportDetailContract.Persenter listener) {
        // Raw declaration, so the DataBean type is enforced only when onNext receives a value, not
        // at the call below.
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<ReportDetailInfoBean.DataBean>() {
            @Override
            public void onNext(ReportDetailInfoBean.DataBean dataBean) {
                listener.onDetailInfoNext(dataBean);
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.onDetailInfoError(errorCode,msg);
            }
        };
        ReportHttpMethods.getInstance().getReportDetail(new ReportProgressSubscriber(nextListener,context),id,taskId);

    }
}

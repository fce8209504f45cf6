/*
 * Loads the index screen data and runs the getReportAuth check for an order. getData forwards a
 * ReportIndexBean, or the error code and message, to the presenter. getReportAuth sends orderId
 * and schudeler to the server and passes the Boolean answer to getReportAuthNext.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReportIndexContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.ReportIndexBean;

import java.util.Map;

public class ReportInexModelImpl implements ReportIndexContract.Model {
    private Context context;
    public ReportInexModelImpl(Context context){
        this.context=context;
    }
    @Override
    public void getData(Map<String, String> param, final ReportIndexContract.Presenter listener) {
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<ReportIndexBean>() {
            @Override
            public void onNext(ReportIndexBean reportIndexBean) {
                listener.getDataNext(reportIndexBean);
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.getDataError(errorCode,msg);
            }
        };
        // The param map is passed through unchanged, so any keys the index data call needs must
        // already be in it.
        ReportHttpMethods.getInstance().getIndexData(new ReportProgressSubscriber(nextListener,context),param);

    }

    @Override
    public void getReportAuth(String orderId, String schudeler, final ReportIndexContract.Presenter presenter) {
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // A null Boolean is dropped here: neither getReportAuthNext nor getReportAuthError
                // runs, so the presenter gets no callback at all for that request.
                if (aBoolean != null) {
                    presenter.getReportAuthNext(aBoolean);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                presenter.getReportAuthError(errorCode,msg);
            }
        };

        // Only here is the subscriber given an explicit type argument. The listener it wraps is
        // still a raw type.
        ReportHttpMethods.getInstance().getReportAuth(new ReportProgressSubscriber<Boolean>(nextListener,context),orderId,schudeler);

    }
}

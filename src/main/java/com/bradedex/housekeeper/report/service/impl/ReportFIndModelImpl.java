/*
 * Fetches the status filter list for the find screen. It forwards the FilterBean rows to
 * onStatusListNext, or the error code and message to onStatusListError, through a
 * ReportProgressSubscriber built on the stored Context.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReportFindContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.FilterBean;

import java.util.List;

public class ReportFIndModelImpl implements ReportFindContract.Model {
    /**
     * Reused for the subscriber created on each request.
     */
    private Context context;
    public ReportFIndModelImpl(Context context){
        this.context=context;
    }
    @Override
    public void getStatusList(final ReportFindContract.Persenter listener) {
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<List<FilterBean.RowsBean>>() {
            @Override
            public void onNext(List<FilterBean.RowsBean> rowsBeans) {
                listener.onStatusListNext(rowsBeans);
            }

            @Override
            public void onError(String errorCode, String msg) {
            listener.onStatusListError(errorCode,msg);
            }
        };
        // Only the subscriber is passed, so the status list takes no request parameters.
        ReportHttpMethods.getInstance().getStatusList(new ReportProgressSubscriber(nextListener,context));

    }
}

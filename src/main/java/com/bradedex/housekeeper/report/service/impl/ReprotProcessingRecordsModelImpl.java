/*
 * Fetches the processing history of one order for a presenter. The orderId goes to getLogsList,
 * and the single ReportLogHistoryBean or the error code and message come back through
 * getLogsListNext and getLogsListError.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReportProcessingRecordsContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.ReportLogHistoryBean;

public class ReprotProcessingRecordsModelImpl implements ReportProcessingRecordsContract.Model {

    private Context context;

    public ReprotProcessingRecordsModelImpl(Context context) {
        this.context = context;
    }

    /**
     * Returns one history bean for the order rather than a list of rows.
     */
    public void getLogsList(String orderId, ReportProcessingRecordsContract.Presenter listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ReportLogHistoryBean>() {
            @Override
            public void onNext(ReportLogHistoryBean getInfoBean) {
                listener.getLogsListNext(getInfoBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.getLogsListError(code, message);
            }
        };
        // Uses the same context-bound progress subscriber pattern as the other report models.
        ReportHttpMethods.getInstance().getLogsList(new ReportProgressSubscriber
                (subscriberOnNextListener, context), orderId);
    }
}

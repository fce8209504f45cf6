/*
 * Presenter for a history-log screen that connects a view to ReprotProcessingRecordsModelImpl.
 * getData shows the loading indicator and starts the request, passing this presenter as the
 * callback. getLogsListNext or getLogsListError then hides the indicator and hands the result to
 * the view. Every step checks mView first, so a missing view gets no calls.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReportProcessingRecordsContract;
import com.bradedex.housekeeper.report.model.ReportLogHistoryBean;
import com.bradedex.housekeeper.report.service.impl.ReprotProcessingRecordsModelImpl;

public class ReportProcessingRecordsPersenter extends BasePresenter<ReportProcessingRecordsContract.DataView> implements ReportProcessingRecordsContract.Presenter {
    ReprotProcessingRecordsModelImpl reprotProcessingRecordsModel;

    public ReportProcessingRecordsPersenter(Context context) {
        reprotProcessingRecordsModel = new ReprotProcessingRecordsModelImpl(context);
    }


    /**
     * Nothing is requested when mView is null, so no callback can follow from that call. The
     * string s goes to getLogsList unchanged.
     */
    public void getData(String s) {

        if (mView != null) {
            mView.showLoading();
            reprotProcessingRecordsModel.getLogsList(s, this);
        }

    }

    @Override
    public void getLogsListNext(ReportLogHistoryBean reportLogHistoryBean) {
        // If the view is gone by the time the result arrives, the result is dropped and
        // hideLoading is skipped with it.
        if (mView != null) {
            mView.hideLoading();
            mView.getLogsListNext(reportLogHistoryBean);
        }
    }

    @Override
    public void getLogsListError(String err_code, String err_msg) {
        if (mView != null) {
            mView.hideLoading();
            mView.getLogsListError(err_code,err_msg);
        }
    }
}

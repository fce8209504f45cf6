/*
 * Presenter that loads one report's details through PzReportDetailModelImpl, with itself as the
 * callback, and forwards the resulting data or error to the view.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.PzReportDetailContract;
import com.bradedex.housekeeper.report.model.ReportDetailInfoBean;
import com.bradedex.housekeeper.report.service.impl.PzReportDetailModelImpl;

public class PzReportDetailPersenter extends BasePresenter<PzReportDetailContract.DataView> implements PzReportDetailContract.Persenter {
    PzReportDetailModelImpl reportDetailModel;

    public PzReportDetailPersenter(Context context){
        reportDetailModel = new PzReportDetailModelImpl(context);
    }

    /**
     * The request is sent only while a view is attached. Passing isShowLoading as false allows a
     * silent refresh, yet both callbacks still call hideLoading.
     */
    public void getData(String matterId,boolean isShowLoading) {
        if (mView != null) {
            if (isShowLoading){
                mView.showLoading();
            }
            reportDetailModel.getDetailInfo(matterId, MyApplication.getUserId_2(), this);
        }
    }

    @Override
    public void onDetailInfoNext(ReportDetailInfoBean.DataBean dataBean) {
        if (mView != null) {
            mView.hideLoading();
            mView.onDetailInfoNext(dataBean);
        }

    }

    @Override
    public void onDetailInfoError(String code, String msg) {
        if (mView != null) {
            mView.hideLoading();
            mView.onDetailInfoError(code,msg);
        }

    }
}

/*
 * Loads the report home summary and the user's report permission through ReportInexModelImpl,
 * passing itself as the callback. Each request may show the view's loading indicator. Every
 * success or error callback, while a view is attached, forwards the result and then hides the
 * indicator.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReportIndexContract;
import com.bradedex.housekeeper.report.model.ReportIndexBean;
import com.bradedex.housekeeper.report.service.impl.ReportInexModelImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 报事Presenter
 */

public class ReportIndexPresenter extends BasePresenter<ReportIndexContract.DataView> implements ReportIndexContract.Presenter {



    private ReportInexModelImpl model;


    public ReportIndexPresenter(Context context) {

        model = new ReportInexModelImpl(context);

    }


    public void getData(String beginDate,String endDate,String userId,String projectId,boolean showLoading) {


        if (mView != null){

            // Refreshes can skip the spinner, but the callbacks still call hideLoading either way.
            if (showLoading) {
                mView.showLoading();
            }

            Map<String,String> params = new HashMap<>();

            // The begin date gets the day's start, "D 00:00:00", and the end date the day's last
            // second, "D 23:59:59"; an empty date leaves its bound out.
            if (!TextUtils.isEmpty(beginDate))
            params.put("beginTime",beginDate + " 00:00:00");
            if (!TextUtils.isEmpty(endDate))
                params.put("endTime",endDate + " 23:59:59");
            params.put("userId",userId);
            params.put("projectId",projectId);

            model.getData(params,this);
        }

    }

    @Override
    public void getDataNext(ReportIndexBean bean) {

        if (mView != null){

            // The result goes to the view before the spinner is hidden.
            mView.getDataNext(bean);

            mView.hideLoading();

        }


    }

    @Override
    public void getDataError(String errorCode, String msg) {
        if (mView != null){

            mView.getDataError(errorCode,msg);

            mView.hideLoading();

        }
    }

    @Override
    public void getReportAuthNext(Boolean auth) {

        if (mView != null){
            mView.getReportAuthNext(auth);

            mView.hideLoading();

        }

    }

    @Override
    public void getReportAuthError(String errorCode, String msg) {

        if (mView != null){
            mView.getReportAuthError(errorCode,msg);

            mView.hideLoading();

        }

    }


    public void getReportAuth(String userId, String projectId) {

        // Unlike getData, the model is called even when no view is attached; the callbacks then do
        // nothing.
        if (mView != null){
            mView.showLoading();
        }

        model.getReportAuth(userId,projectId,this);

    }
}

/*
 * Wraps the report label, helper and tag list requests so that a presenter gets their results
 * through its own callbacks. Each method builds a SubscriberOnNextListener, wraps it with the
 * stored Context in a ReportProgressSubscriber and passes it to ReportHttpMethods.getInstance().
 * The listener passes a returned row list or an error code and message on to the presenter. All
 * three methods report through onLabelListNext and onLabelListError.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReportLabelContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.ReportHttpResult;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.TypeListBean;

import java.util.List;

public class ReportLabelModelImpl implements ReportLabelContract.Model {
    /**
     * Set once by the constructor and handed to every ReportProgressSubscriber this class creates.
     */
    private Context context;

    public ReportLabelModelImpl(Context context) {
        this.context = context;
    }


    @Override
    public void getLabelList(String typeId, ReportLabelContract.Persenter listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<TypeListBean.RowsBean>>() {
            @Override
            public void onNext(List<TypeListBean.RowsBean> getInfoBean) {
                listener.onLabelListNext(getInfoBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onLabelListError(code, message);
            }
        };
        ReportHttpMethods.getInstance().getLabelList(new ReportProgressSubscriber<ReportHttpResult<List<TypeListBean.RowsBean>>>
                (subscriberOnNextListener, context), typeId);
    }

    /**
     * Same callbacks as the one-argument form, but sends an extra param before typeId to the
     * getLabelList overload that takes both.
     */
    public void getLabelList(String param, String typeId, ReportLabelContract.Persenter listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<TypeListBean.RowsBean>>() {
            @Override
            public void onNext(List<TypeListBean.RowsBean> getInfoBean) {
                listener.onLabelListNext(getInfoBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onLabelListError(code, message);
            }
        };
        ReportHttpMethods.getInstance().getLabelList(new ReportProgressSubscriber<ReportHttpResult<List<TypeListBean.RowsBean>>>
                (subscriberOnNextListener, context), param, typeId);
    }

    @Override
    public void getHelperList(String typeId, ReportLabelContract.Persenter listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<TypeListBean.RowsBean>>() {
            @Override
            public void onNext(List<TypeListBean.RowsBean> getInfoBean) {
                listener.onLabelListNext(getInfoBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onLabelListError(code, message);
            }
        };
        ReportHttpMethods.getInstance().getHelperList(new ReportProgressSubscriber<ReportHttpResult<List<TypeListBean.RowsBean>>>
                (subscriberOnNextListener, context), typeId);
    }

}

/*
 * Serves the type search screen from four sources: types, devices, duties and labels. Each method
 * sends its map or typeId to its own ReportHttpMethods call. All four return TypeListBean rows
 * through the same onTypeListNext and onTypeListError callbacks, so the presenter sees one list
 * shape whichever source answered.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReportTypeSearchContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.ReportHttpResult;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.TypeListBean;

import java.util.List;
import java.util.Map;

public class ReportTypeSearchModelImpl implements ReportTypeSearchContract.Model{

    /**
     * Shared by every subscriber this model builds.
     */
    private Context context;

    public ReportTypeSearchModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getTypeList(Map<String, String> map, ReportTypeSearchContract.Persenter listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<TypeListBean.RowsBean>>() {
            @Override
            public void onNext(List<TypeListBean.RowsBean> getInfoBean) {
                listener.onTypeListNext(getInfoBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onTypeListError(code, message);
            }
        };
        ReportHttpMethods.getInstance().getTypeList(new ReportProgressSubscriber
                (subscriberOnNextListener, context), map);
    }

    @Override
    public void getDeviceList(Map<String, String> map, final ReportTypeSearchContract.Persenter listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<TypeListBean.RowsBean>>() {
            @Override
            public void onNext(List<TypeListBean.RowsBean> getInfoBean) {
                listener.onTypeListNext(getInfoBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onTypeListError(code, message);
            }
        };
        ReportHttpMethods.getInstance().getDeviceList(new ReportProgressSubscriber
                (subscriberOnNextListener, context), map);
    }

    @Override
    public void getDutyList(Map<String, String> map, final ReportTypeSearchContract.Persenter listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<TypeListBean.RowsBean>>() {
            @Override
            public void onNext(List<TypeListBean.RowsBean> getInfoBean) {
                listener.onTypeListNext(getInfoBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onTypeListError(code, message);
            }
        };
        ReportHttpMethods.getInstance().getDutyList(new ReportProgressSubscriber
                (subscriberOnNextListener, context), map);
    }

    @Override
    public void getLabelList(String typeId, ReportTypeSearchContract.Persenter listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<TypeListBean.RowsBean>>() {
            @Override
            public void onNext(List<TypeListBean.RowsBean> getInfoBean) {
                listener.onTypeListNext(getInfoBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onTypeListError(code, message);
            }
        };
        ReportHttpMethods.getInstance().getLabelList(new ReportProgressSubscriber<ReportHttpResult<List<TypeListBean.RowsBean>>>
                (subscriberOnNextListener, context), typeId);
    }
}

/*
 * Loads a device's history results and the task detail, handing each to the presenter passed with
 * the call. Both methods build a presenter-bound listener and wrap it with the stored Context in
 * an SBXJProgressSubscriber. They send it with the params through the shared SBXJHttpMethods
 * instance, and both report errors through the same onFail.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.sbxj.bean.HistoryDeviceBean;
import com.bradedex.housekeeper.sbxj.bean.NfcTaskDetailBean;
import com.bradedex.housekeeper.sbxj.contract.HistoryDeviceContract;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;

import java.util.List;
import java.util.Map;

public class HistoryDeviceModel implements HistoryDeviceContract.IModel {
    private Context context;

    public HistoryDeviceModel(Context context) {
        this.context = context;
    }

    @Override
    public void getHistoryDevice(Map<String, String> params, final HistoryDeviceContract.IPresenter presenter) {
        SubscriberOnNextListener<List<HistoryDeviceBean>> listener = new SubscriberOnNextListener<List<HistoryDeviceBean>>() {
            @Override
            public void onNext(List<HistoryDeviceBean> list) {
                presenter.onHistoryDevice(list);
            }

            @Override
            public void onError(String code, String message) {
                presenter.onFail(code, message);
            }
        };

        // History comes from getDeviceModuleHistoryResult as a list of HistoryDeviceBean and is
        // forwarded to the presenter as received.
        SBXJHttpMethods.getInstance().getDeviceModuleHistoryResult(new SBXJProgressSubscriber<List<HistoryDeviceBean>>(listener, context), params);
    }

    @Override
    public void getTaskDetail(Map<String, String> params, final HistoryDeviceContract.IPresenter presenter) {
        SubscriberOnNextListener<NfcTaskDetailBean> listener = new SubscriberOnNextListener<NfcTaskDetailBean>() {
            @Override
            public void onNext(NfcTaskDetailBean bean) {
                presenter.onTaskDetailData(bean);
            }

            @Override
            public void onError(String code, String message) {
                presenter.onFail(code, message);
            }
        };

        // This is the same getDetail endpoint that NfcTaskDetailModel uses; here its
        // NfcTaskDetailBean result goes to onTaskDetailData.
        SBXJHttpMethods.getInstance().getDetail(new SBXJProgressSubscriber<NfcTaskDetailBean>(listener, context), params);
    }
}

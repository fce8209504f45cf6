/*
 * Serves an NFC task detail screen: loading the task detail, loading the device list, and pushing
 * a point's device data, each reported to the presenter given with that call. Every method wraps a
 * presenter-bound listener with the stored Context in an SBXJProgressSubscriber. It hands that
 * subscriber with the params to the shared SBXJHttpMethods instance. All three calls send failures
 * to the same onNetFail.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.sbxj.bean.DeviceModuleBean;
import com.bradedex.housekeeper.sbxj.bean.NfcTaskDetailBean;
import com.bradedex.housekeeper.sbxj.contract.NfcTaskDetailContract;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;

import java.util.List;
import java.util.Map;

public class NfcTaskDetailModel implements NfcTaskDetailContract.IModel {
    /**
     * Used only to build the subscribers this model creates. No other state is kept, so one
     * instance can serve repeated calls.
     */
    private Context context;

    public NfcTaskDetailModel(Context context) {
        this.context = context;
    }

    @Override
    public void getNfcTaskDetail(Map<String, String> params, final NfcTaskDetailContract.IPresenter presenter) {
        SubscriberOnNextListener<NfcTaskDetailBean> listener = new SubscriberOnNextListener<NfcTaskDetailBean>() {
            @Override
            public void onNext(NfcTaskDetailBean bean) {
                presenter.onNfcTaskDetail(bean);
            }

            @Override
            public void onError(String code, String message) {
                presenter.onNetFail(code, message);
            }
        };

        // Uses the getDetail endpoint that HistoryDeviceModel also calls; here the
        // NfcTaskDetailBean goes to onNfcTaskDetail.
        SBXJHttpMethods.getInstance().getDetail(new SBXJProgressSubscriber<NfcTaskDetailBean>(listener, context), params);
    }

    @Override
    public void getDeviceList(Map<String, String> params, final NfcTaskDetailContract.IPresenter presenter) {
        SubscriberOnNextListener<List<DeviceModuleBean>> listener = new SubscriberOnNextListener<List<DeviceModuleBean>>() {
            @Override
            public void onNext(List<DeviceModuleBean> list) {
                presenter.onDeviceList(list);
            }

            @Override
            public void onError(String code, String message) {
                presenter.onNetFail(code, message);
            }
        };

        // The device list comes from getDeviceModule as a list of DeviceModuleBean.
        SBXJHttpMethods.getInstance().getDeviceModule(new SBXJProgressSubscriber<List<DeviceModuleBean>>(listener, context), params);
    }

    @Override
    public void pushPointDevice(Map<String, String> params, final NfcTaskDetailContract.IPresenter presenter) {
        // The push response stays untyped and is passed as is to onPushPointDevice.
        SubscriberOnNextListener<Object> listener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                presenter.onPushPointDevice(o);
            }

            @Override
            public void onError(String code, String message) {
                presenter.onNetFail(code, message);
            }
        };

        SBXJHttpMethods.getInstance().pushPointDevice(new SBXJProgressSubscriber<Object>(listener, context), params);
    }
}

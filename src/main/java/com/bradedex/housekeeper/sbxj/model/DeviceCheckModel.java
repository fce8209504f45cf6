/*
 * Carries the network calls of a device check screen: loading the check items, submitting results,
 * and two repair-report requests. Every method follows one pattern: a listener bound to the
 * presenter passed in that call is wrapped with the stored Context in an SBXJProgressSubscriber.
 * That subscriber is handed with the params to the shared SBXJHttpMethods instance. All four
 * routes send errors to the same onNetFail, so that callback alone does not tell the presenter
 * which request failed.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.sbxj.bean.DeviceCheckBean;
import com.bradedex.housekeeper.sbxj.bean.NewDeviceCheckBean;
import com.bradedex.housekeeper.sbxj.contract.DeviceCheckContract;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;

import java.util.Map;

public class DeviceCheckModel implements DeviceCheckContract.IModel {
    private Context context;

    public DeviceCheckModel(Context context) {
        this.context = context;
    }

    @Override
    public void getInspectionDetailItems(Map<String, String> params, final DeviceCheckContract.IPresenter presenter) {
        // The result is a NewDeviceCheckBean parameterised by DeviceCheckBean, passed whole to the
        // presenter.
        SubscriberOnNextListener<NewDeviceCheckBean<DeviceCheckBean>> listener = new SubscriberOnNextListener<NewDeviceCheckBean<DeviceCheckBean>>() {
            @Override
            public void onNext(NewDeviceCheckBean<DeviceCheckBean> list) {
                presenter.onInspectionDetailItems(list);
            }

            @Override
            public void onError(String code, String message) {
                presenter.onNetFail(code, message);
            }
        };

        SBXJHttpMethods.getInstance().getInspectionDetailItems(new SBXJProgressSubscriber<NewDeviceCheckBean<DeviceCheckBean>>(listener, context), params);
    }

    @Override
    public void pushDeviceItems(Map<String, String> params, final DeviceCheckContract.IPresenter presenter) {
        // The response is not typed here; whatever object arrives is passed as is to
        // onPushSuccess.
        SubscriberOnNextListener<Object> listener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                presenter.onPushSuccess(o);
            }

            @Override
            public void onError(String code, String message) {
                presenter.onNetFail(code, message);
            }
        };

        // The model keeps no result or state, so repeated pushes each make their own request.
        SBXJHttpMethods.getInstance().pushDeviceItems(new SBXJProgressSubscriber<Object>(listener, context), params);
    }


    @Override
    public void getPushReportForRepairResult(Map<String, String> params, final DeviceCheckContract.IPresenter presenter) {
        // As with the push, the result stays an untyped Object for the presenter to interpret.
        SubscriberOnNextListener<Object> listener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                presenter.onPushReportForRepairResult(o);
            }

            @Override
            public void onError(String code, String message) {
                presenter.onNetFail(code, message);
            }
        };

        SBXJHttpMethods.getInstance().getPushReportForRepairResult(new SBXJProgressSubscriber<Object>(listener, context), params);
    }


    @Override
    public void getOneKeyReportForRepair(Map<String, String> params, final DeviceCheckContract.IPresenter presenter) {
        // This differs from getPushReportForRepairResult only in the endpoint called and the
        // presenter callback reached; params are forwarded untouched.
        SubscriberOnNextListener<Object> listener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                presenter.onOneKeyReportForRepair(o);
            }

            @Override
            public void onError(String code, String message) {
                presenter.onNetFail(code, message);
            }
        };

        SBXJHttpMethods.getInstance().getOneKeyReportForRepair(new SBXJProgressSubscriber<Object>(listener, context), params);
    }
}

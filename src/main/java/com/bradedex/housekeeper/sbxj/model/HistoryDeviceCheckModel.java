/*
 * Fetches the history results of a device check's items and hands them to the presenter passed
 * with the call. A listener bound to that presenter is wrapped with the stored Context in an
 * SBXJProgressSubscriber. It is sent with the params through the shared SBXJHttpMethods instance.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.sbxj.bean.HistoryDeviceCheckBean;
import com.bradedex.housekeeper.sbxj.contract.HistoryDeviceCheckContract;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;

import java.util.Map;

public class HistoryDeviceCheckModel implements HistoryDeviceCheckContract.IModel {
    private Context context;

    public HistoryDeviceCheckModel(Context context) {
        this.context = context;
    }

    @Override
    public void getHistoryDeviceCheck(Map<String, String> params, final HistoryDeviceCheckContract.IPresenter presenter) {
        SubscriberOnNextListener<HistoryDeviceCheckBean> listener = new SubscriberOnNextListener<HistoryDeviceCheckBean>() {
            @Override
            public void onNext(HistoryDeviceCheckBean list) {
                presenter.onHistoryDeviceCheck(list);
            }

            @Override
            public void onError(String code, String message) {
                presenter.onFail(code, message);
            }
        };

        // The endpoint used is getInspectionDetailItemHistoryResult; failures go to onFail rather
        // than onNetFail.
        SBXJHttpMethods.getInstance().getInspectionDetailItemHistoryResult(new SBXJProgressSubscriber<HistoryDeviceCheckBean>(listener, context), params);
    }
}

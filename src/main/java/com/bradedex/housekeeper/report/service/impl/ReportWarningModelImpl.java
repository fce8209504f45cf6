/*
 * Loads warning status types for a presenter. The typeId is passed to getWarningTypeList, and the
 * WarnningTypeBean.DataBean list or the error is relayed through onStatusListNext and
 * onStatusListError.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReportWarningContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.WarnningTypeBean;

import java.util.List;

public class ReportWarningModelImpl implements ReportWarningContract.Model {
    private Context context;

    public ReportWarningModelImpl(Context context) {
        this.context = context;
    }

    /**
     * typeId is the only request input; it is not checked here.
     */
    @Override
    public void getStatusList(String typeId, ReportWarningContract.Persenter listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<WarnningTypeBean.DataBean>>() {
            @Override
            public void onNext(List<WarnningTypeBean.DataBean> getInfoBean) {
                listener.onStatusListNext(getInfoBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onStatusListError(code, message);
            }
        };
        // The listener's generic type alone fixes the DataBean element type, because the
        // subscriber is raw.
        ReportHttpMethods.getInstance().getWarningTypeList(new ReportProgressSubscriber
                (subscriberOnNextListener, context), typeId);
    }
}

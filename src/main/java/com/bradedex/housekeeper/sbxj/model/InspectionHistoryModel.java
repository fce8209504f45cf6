/*
 * Fetches the inspection task history and returns it to the presenter supplied with the call. A
 * listener bound to that presenter is wrapped with the stored Context in an
 * SBXJProgressSubscriber. It is passed with the request map to the shared SBXJHttpMethods
 * instance.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.sbxj.bean.InspectionHistoryPackageBean;
import com.bradedex.housekeeper.sbxj.contract.InspectionHistoryContract;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;

import java.util.Map;

public class InspectionHistoryModel implements InspectionHistoryContract.IModel {
    private Context context;

    public InspectionHistoryModel(Context context) {
        this.context = context;
    }

    @Override
    public void getInspectionHistory(Map<String, String> map, final InspectionHistoryContract.IPresenter iPresenter) {
        SubscriberOnNextListener<InspectionHistoryPackageBean> listener = new SubscriberOnNextListener<InspectionHistoryPackageBean>() {
            @Override
            public void onNext(InspectionHistoryPackageBean bean) {
                iPresenter.onInspectionHistory(bean);
            }

            @Override
            public void onError(String code, String message) {
                iPresenter.onFail(code, message);
            }
        };

        // The data come from getTaskHistoryList as one InspectionHistoryPackageBean. The map is
        // forwarded untouched, so every request parameter must already be in it.
        SBXJHttpMethods.getInstance().getTaskHistoryList(new SBXJProgressSubscriber<InspectionHistoryPackageBean>(listener, context), map);
    }
}

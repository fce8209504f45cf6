/*
 * Fetches one patrol record's detail and the reports filed against it. Both methods copy the user
 * info entries and add the record identifier under recordsDetailsId. Each then subscribes a
 * ProgressSubscriber that wraps a listener forwarding success and failure to the callback.
 */
package com.bradedex.housekeeper.patrol.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.bean.PatrolHistoryBean;
import com.bradedex.housekeeper.patrol.bean.ReportListBean;
import com.bradedex.housekeeper.patrol.constract.PatrolResultDetailContract;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatrolResultDetailModel implements PatrolResultDetailContract.Model {

    private Context context;

    public PatrolResultDetailModel(Context context) {
        this.context = context;
    }

    @Override
    public void getResultDetail(String recordId, final BaseModelCallBack<PatrolHistoryBean> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<PatrolHistoryBean>() {
            @Override
            public void onNext(PatrolHistoryBean result) {
                // The bean is forwarded without a null check.
                callBack.onSuccess(result);
            }

            @Override
            public void onError(String code, String message) {
                callBack.onFailure(message);
            }
        };
        // Copying keeps recordsDetailsId out of the map that getUserInfoMap returns.
        Map<String, String> map = new HashMap<>(ServiceGenerator.getUserInfoMap());
        map.put("recordsDetailsId", recordId);
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getPatrolDetail(map),
                new ProgressSubscriber<PatrolHistoryBean>(onNextListener, context));
    }

    @Override
    public void getReportList(String orderId, final BaseModelCallBack<List<ReportListBean>> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<ReportListBean> >() {
            @Override
            public void onNext(List<ReportListBean> result) {
                // A null list reaches onSuccess unchanged.
                callBack.onSuccess(result);
            }

            @Override
            public void onError(String code, String message) {
                callBack.onFailure(message);
            }
        };
        Map<String, String> map = new HashMap<>(ServiceGenerator.getUserInfoMap());
        // The orderId argument is sent under recordsDetailsId, the same key getResultDetail uses
        // for recordId.
        map.put("recordsDetailsId" , orderId);
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getPatrolReportList(map),
                new ProgressSubscriber(onNextListener, context));
    }
}

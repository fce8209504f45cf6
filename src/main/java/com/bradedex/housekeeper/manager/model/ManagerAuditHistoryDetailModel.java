/*
 * Fetches one audit history detail. The caller's map of RequestBody parts goes unchanged to
 * ManagerHttpMethods.getManagerAuditHistoryDetail, wrapped in a ProgressSubscriber bound to the
 * stored context, and the answer comes back through the BaseModelCallBack.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.ManagerAuditHistoryDetailBean;
import com.bradedex.housekeeper.manager.constract.ManagerAuditHistoryDetailContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class ManagerAuditHistoryDetailModel implements ManagerAuditHistoryDetailContract.Model {

    /**
     * Context given to each ProgressSubscriber; set once in the constructor.
     */
    private Context context;

    public ManagerAuditHistoryDetailModel(Context context) {
        this.context = context;
    }

    @Override
    public void getManagerAuditHistoryDetail(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<ManagerAuditHistoryDetailBean> subscriberOnNextListener = new SubscriberOnNextListener<ManagerAuditHistoryDetailBean>() {
            @Override
            public void onNext(ManagerAuditHistoryDetailBean bean) {
                // A null ManagerAuditHistoryDetailBean is dropped, leaving the caller with neither
                // onSuccess nor onFailure.
                if (bean != null){
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String message) {
                // Only the message is forwarded; the code is not passed on.
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getManagerAuditHistoryDetail(new ProgressSubscriber(subscriberOnNextListener,context),params);

    }
}

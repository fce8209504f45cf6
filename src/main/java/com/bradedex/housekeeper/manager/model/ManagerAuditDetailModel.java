/*
 * Drives audit details through three server calls: the audit record, its flow entries, and the
 * push-audit-opinion request. Each method forwards its map of RequestBody parts unchanged to the
 * matching ManagerHttpMethods call. It pairs that call with a ProgressSubscriber built from the
 * stored context and a listener that relays non-null results to onSuccess and error messages to
 * onFailure. The methods never call one another, so any sequencing between them is left to the
 * caller.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.ManagerAuditDetailBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditDetailFlowBean;
import com.bradedex.housekeeper.manager.bean.PushAuditOpinionBean;
import com.bradedex.housekeeper.manager.constract.ManagerAuditDetailContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ManagerAuditDetailModel implements ManagerAuditDetailContract.Model {

    private Context context;

    public ManagerAuditDetailModel(Context context) {
        this.context = context;
    }

    /**
     * Delivers a single ManagerAuditDetailBean through getManagerAuditDetail.
     */
    @Override
    public void getManagerAuditDetail(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<ManagerAuditDetailBean> subscriberOnNextListener = new SubscriberOnNextListener<ManagerAuditDetailBean>() {
            @Override
            public void onNext(ManagerAuditDetailBean bean) {
                if (bean != null){
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String message) {
                // The error code argument is discarded; only the message is passed on.
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getManagerAuditDetail(new ProgressSubscriber(subscriberOnNextListener,context),params);
    }

    /**
     * Delivers the flow as List<ManagerAuditDetailFlowBean>; an empty list is non-null and still
     * reaches onSuccess.
     */
    @Override
    public void getManagerAuditDetailFlow(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<List<ManagerAuditDetailFlowBean>> subscriberOnNextListener = new SubscriberOnNextListener<List<ManagerAuditDetailFlowBean>>() {
            @Override
            public void onNext(List<ManagerAuditDetailFlowBean> bean) {
                if (bean != null){
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getManagerAuditDetailFlow(new ProgressSubscriber(subscriberOnNextListener,context),params);

    }

    /**
     * The reply to getPushAuditOpinion arrives as a PushAuditOpinionBean. As with the other two
     * calls, a null reply produces no callback and an error passes only its message.
     */
    @Override
    public void getPushAuditOpinion(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<PushAuditOpinionBean> subscriberOnNextListener = new SubscriberOnNextListener<PushAuditOpinionBean>() {
            @Override
            public void onNext(PushAuditOpinionBean bean) {
                if (bean != null){
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getPushAuditOpinion(new ProgressSubscriber(subscriberOnNextListener,context),params);

    }
}

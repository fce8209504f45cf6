/*
 * Loads message templates as a list of ManagerUrgeMessageBean and hands the list back through a
 * raw BaseModelCallBack. The single method wraps an inline listener in a typed ProgressSubscriber
 * bound to the stored Context. It then passes that subscriber, with the caller's request-body map,
 * to the ManagerHttpMethods singleton.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.housemanger.bean.ManagerUrgeMessageBean;
import com.bradedex.housekeeper.manager.constract.SmsTemplateContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SmsTemplateModel implements SmsTemplateContract.IModel {
    private Context context;

    public SmsTemplateModel(Context context) {
        this.context = context;
    }

    @Override
    public void getSmsTemplateSuccess(Map<String, RequestBody> stringRequestBodyMap, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<List<ManagerUrgeMessageBean>> subscriberOnNextListener = new SubscriberOnNextListener<List<ManagerUrgeMessageBean>>() {
            @Override
            public void onNext(List<ManagerUrgeMessageBean> urgeMessageBeans) {
                // An empty list is still reported as success; only a null list is dropped, and
                // then no callback runs.
                if (urgeMessageBeans != null) {
                    baseModelCallBack.onSuccess(urgeMessageBeans);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Only the message reaches the caller; the code argument is ignored.
                baseModelCallBack.onFailure(msg);
            }
        };
        ManagerHttpMethods.getInstance().getSmsTemplate(
                new ProgressSubscriber<List<ManagerUrgeMessageBean>>(subscriberOnNextListener, context),
                stringRequestBodyMap);
    }
}

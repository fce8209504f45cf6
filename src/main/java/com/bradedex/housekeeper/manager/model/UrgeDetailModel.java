/*
 * Looks up a single UrgeBean by id and reports it to a raw BaseModelCallBack. Unlike the other
 * models, it passes the id string straight to getUrge instead of a request-body map. The listener
 * is wrapped with the stored Context in a ProgressSubscriber.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.UrgeBean;
import com.bradedex.housekeeper.manager.constract.UrgeDetailConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

public class UrgeDetailModel implements UrgeDetailConstract.Model {
    private Context context;

    public UrgeDetailModel(Context context) {
        this.context = context;
    }

    @Override
    public void getUrgeDetail(String id, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<UrgeBean> subscriberOnNextListener = new SubscriberOnNextListener<UrgeBean>() {
            @Override
            public void onNext(UrgeBean urgeBean) {
                // A null bean leads to no callback; only a non-null bean reaches onSuccess.
                if (urgeBean != null) {
                    baseModelCallBack.onSuccess(urgeBean);
                }
            }

            @Override
            public void onError(String code, String error) {
                // The code is ignored; onFailure receives the message alone.
                baseModelCallBack.onFailure(error);
            }
        };

        ManagerHttpMethods.getInstance().getUrge(new ProgressSubscriber<UrgeBean>(subscriberOnNextListener, context), id);

    }
}

/*
 * Adds a patrol point (its tag id, project, name and remark) on the patrol server.
 */
package com.bradedex.housekeeper.saas.patrol.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.bean.EmptyBean;
import com.bradedex.housekeeper.saas.patrol.http.HttpMethods;
import com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.patrol.listener.IAddPointListener;
import com.bradedex.housekeeper.saas.patrol.service.AddPatrolBiz;

import java.util.Map;

public class AddPatrolBizImpl implements AddPatrolBiz {
    private final Context context;

    public AddPatrolBizImpl(Context context) {
        this.context = context;
    }

    @Override
    public void addPoint(Map<String, String> params, final IAddPointListener resultCallBack) {
        HttpMethods.getInstance().addPoint(new ProgressSubscriber<>(new SubscriberOnNextListener<EmptyBean>() {
            @Override
            public void onNext(EmptyBean emptyBean) {
                resultCallBack.onAddPointSuccess();
            }

            @Override
            public void onError(String code, String message) {
                resultCallBack.onError(code, message);
            }
        }, context), params);
    }
}

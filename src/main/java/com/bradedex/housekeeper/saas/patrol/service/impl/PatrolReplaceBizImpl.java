/*
 * Replaces a patrol point's tag (oldPoint by newPoint) on the patrol server.
 */
package com.bradedex.housekeeper.saas.patrol.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.bean.EmptyBean;
import com.bradedex.housekeeper.saas.patrol.http.HttpMethods;
import com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.patrol.listener.PatrolReplaceListener;
import com.bradedex.housekeeper.saas.patrol.service.PatrolReplaceBiz;

import java.util.Map;

public class PatrolReplaceBizImpl implements PatrolReplaceBiz {
    private final Context context;

    public PatrolReplaceBizImpl(Context context) {
        this.context = context;
    }

    @Override
    public void patrolReplace(Map<String, String> params, final PatrolReplaceListener resultCallBack) {
        HttpMethods.getInstance().patrolReplace(new ProgressSubscriber<>(new SubscriberOnNextListener<EmptyBean>() {
            @Override
            public void onNext(EmptyBean emptyBean) {
                resultCallBack.onReplaceSuccess();
            }

            @Override
            public void onError(String code, String message) {
                resultCallBack.onError(code, message);
            }
        }, context), params);
    }
}

/*
 * Asks the patrol server whether the user has an open sign-in (getIfSignOut) and hands the answer
 * to the caller's listener.
 */
package com.bradedex.housekeeper.saas.patrol.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.bean.SignPatrolListBean;
import com.bradedex.housekeeper.saas.patrol.http.HttpMethods;
import com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;
import com.bradedex.housekeeper.saas.patrol.service.PatrolBeganBiz;

import java.util.Map;

public class PatrolBeganBizImpl implements PatrolBeganBiz {
    private final Context context;

    public PatrolBeganBizImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getIfSignOut(Map<String, String> params, final OnRequestListener listener) {
        HttpMethods.getInstance().getIfSignOut(new ProgressSubscriber<>(new SubscriberOnNextListener<SignPatrolListBean>() {
            @Override
            public void onNext(SignPatrolListBean bean) {
                listener.onSuccess(bean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onError(code, message);
            }
        }, context), params);
    }
}

/*
 * Fetches the days of a patrol calendar month (timeData) through the HttpMethods singleton and
 * hands the list whole to the OnRequestListener, as PatrolStatementBizIml does.
 */
package com.bradedex.housekeeper.saas.patrol.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.bean.TimeDataBean;
import com.bradedex.housekeeper.saas.patrol.http.HttpMethods;
import com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;
import com.bradedex.housekeeper.saas.patrol.service.PatrolStatCaleBiz;

import java.util.List;
import java.util.Map;

public class PatrolStatCaleBizIml implements PatrolStatCaleBiz {
    private Context context;

    public PatrolStatCaleBizIml(Context context) {
        this.context = context;
    }

    @Override
    public void timeData(Map<String, String> params, final OnRequestListener taskDetailTimeListener) {
        SubscriberOnNextListener<List<TimeDataBean>> listener = new SubscriberOnNextListener<List<TimeDataBean>>() {
            @Override
            public void onNext(List<TimeDataBean> timeDataBeans) {
                taskDetailTimeListener.onSuccess(timeDataBeans);
            }

            @Override
            public void onError(String title, String massage) {
                taskDetailTimeListener.onError(title, massage);
            }
        };
        HttpMethods.getInstance().timeData(new ProgressSubscriber<>(listener, context), params);
    }
}

package com.bradedex.housekeeper.saas.report.service;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.bean.ToDoListBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods2;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.listener.ToDoListener;

import java.util.SortedMap;

public class ToDoActivityImpl implements ToDoActivityBiz {

    private Context context;

    public ToDoActivityImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getToDoList(SortedMap<String, String> queryParams, final ToDoListener todoListener) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ToDoListBean>() {
            @Override
            public void onNext(ToDoListBean bean) {
                todoListener.getNoticeListonNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                todoListener.getNoticeListonError(code, msg);

            }
        };
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(subscriberOnNextListener, context, false);
        // The sign is computed once, here, from queryParams; a change made to the map afterwards
        // is not reflected in it.
        HttpMethods2.getInstance().getToDoList(progressSubscriber, queryParams, ReportConfig.createSign(queryParams));
    }
}

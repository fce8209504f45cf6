/*
 * The user's registered reports for the history pages (all, today, yesterday, rectified): one
 * getSelfHistoryList request, answered to the page's own listener type.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.bean.SelfHistoryBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.PersonAllFragmentBiz;
import com.bradedex.housekeeper.saas.report.service.PersonFilterFragmentBiz;
import com.bradedex.housekeeper.saas.report.service.PersonTodayFragmentBiz;
import com.bradedex.housekeeper.saas.report.service.PersonYesterdayFragmentBiz;
import com.bradedex.housekeeper.saas.report.service.listener.PersonAllFragmentListener;
import com.bradedex.housekeeper.saas.report.service.listener.PersonFilterFragmentListener;
import com.bradedex.housekeeper.saas.report.service.listener.PersonTodayFragmentListener;
import com.bradedex.housekeeper.saas.report.service.listener.PersonYesterdayFragmentListener;

import java.util.SortedMap;

public class PersonHistoryFragmentImpl implements PersonAllFragmentBiz, PersonTodayFragmentBiz, PersonYesterdayFragmentBiz, PersonFilterFragmentBiz {
    private final Context context;

    public PersonHistoryFragmentImpl(Context context) {
        this.context = context;
    }

    private interface Answer {
        void onNext(SelfHistoryBean bean);

        void onError(String code, String msg);
    }

    private void send(SortedMap<String, String> params, final Answer answer) {
        HttpMethods.getInstance().getSelfHistoryList(new ProgressSubscriber<SelfHistoryBean>(new SubscriberOnNextListener<SelfHistoryBean>() {
            @Override
            public void onNext(SelfHistoryBean bean) {
                answer.onNext(bean);
            }

            @Override
            public void onError(String code, String message) {
                answer.onError(code, message);
            }
        }, context, false), params, ReportConfig.createSign(params));
    }

    @Override
    public void getSelfHistoryList(SortedMap<String, String> params, final PersonAllFragmentListener listener) {
        send(params, new Answer() {
            public void onNext(SelfHistoryBean bean) {
                listener.getSelfHistoryListonNext(bean);
            }

            public void onError(String code, String msg) {
                listener.getSelfHistoryListonError(code, msg);
            }
        });
    }

    @Override
    public void getSelfHistoryList(SortedMap<String, String> params, final PersonTodayFragmentListener listener) {
        send(params, new Answer() {
            public void onNext(SelfHistoryBean bean) {
                listener.getSelfHistoryListonNext(bean);
            }

            public void onError(String code, String msg) {
                listener.getSelfHistoryListonError(code, msg);
            }
        });
    }

    @Override
    public void getSelfHistoryList(SortedMap<String, String> params, final PersonYesterdayFragmentListener listener) {
        send(params, new Answer() {
            public void onNext(SelfHistoryBean bean) {
                listener.getSelfHistoryListonNext(bean);
            }

            public void onError(String code, String msg) {
                listener.getSelfHistoryListonError(code, msg);
            }
        });
    }

    @Override
    public void getSelfHistoryList(SortedMap<String, String> params, final PersonFilterFragmentListener listener) {
        send(params, new Answer() {
            public void onNext(SelfHistoryBean bean) {
                listener.getSelfHistoryListonNext(bean);
            }

            public void onError(String code, String msg) {
                listener.getSelfHistoryListonError(code, msg);
            }
        });
    }
}

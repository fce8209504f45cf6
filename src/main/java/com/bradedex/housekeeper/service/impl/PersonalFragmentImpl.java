/*
 * Sends the personal statistics requests through HttpMethods (sorted parameters signed by
 * MyApplication.createSign) and hands the answers to the listener.
 */
package com.bradedex.housekeeper.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.StatisticsgrInfo;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.service.biz.PersonalFragmentBiz;
import com.bradedex.housekeeper.service.listener.PersonalFragmentListener;

import java.util.SortedMap;

public class PersonalFragmentImpl implements PersonalFragmentBiz {
    private Context context;

    public PersonalFragmentImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getStatisticsgr(SortedMap<String, String> map, final PersonalFragmentListener listener) {
        SubscriberOnNextListener<StatisticsgrInfo> onNext = new SubscriberOnNextListener<StatisticsgrInfo>() {
            @Override
            public void onNext(StatisticsgrInfo info) {
                listener.getStatisticsgrNext(info);
            }

            @Override
            public void onError(String code, String msg) {
                listener.getStatisticsgrError(code, msg);
            }
        };
        HttpMethods.getInstance().getStatisticsgr(new ProgressSubscriber<StatisticsgrInfo>(onNext, context, false), map, MyApplication.createSign(map));
    }

    @Override
    public void getIndStaSponIns(SortedMap<String, String> map, final PersonalFragmentListener listener) {
        SubscriberOnNextListener<StatisticsgrInfo> onNext = new SubscriberOnNextListener<StatisticsgrInfo>() {
            @Override
            public void onNext(StatisticsgrInfo info) {
                listener.getIndStaSponInsNext(info);
            }

            @Override
            public void onError(String code, String msg) {
                listener.getIndStaSponInsError(code, msg);
            }
        };
        HttpMethods.getInstance().getIndStaSponIns(new ProgressSubscriber<StatisticsgrInfo>(onNext, context, false), map, MyApplication.createSign(map));
    }
}

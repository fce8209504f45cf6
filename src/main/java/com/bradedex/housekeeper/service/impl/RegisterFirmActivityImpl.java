/*
 * Sends the project-list and often-project requests of RegisterFirmActivity through HttpMethods, each with its
 * sorted parameters signed by MyApplication.createSign, and hands the answers to the listener.
 */
package com.bradedex.housekeeper.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.RegisterProjectBean;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.service.biz.RegisterFirmActivityBiz;
import com.bradedex.housekeeper.service.listener.RegisterFirmActivityListener;

import java.util.ArrayList;
import java.util.SortedMap;

public class RegisterFirmActivityImpl implements RegisterFirmActivityBiz {
    private Context context;

    public RegisterFirmActivityImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getXMList(SortedMap<String, String> map, final RegisterFirmActivityListener listener) {
        SubscriberOnNextListener<RegisterProjectBean> onNext = new SubscriberOnNextListener<RegisterProjectBean>() {
            @Override
            public void onNext(RegisterProjectBean bean) {
                listener.getXMListonNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.getXMListonError(code, msg);
            }
        };
        HttpMethods.getInstance().getXMList(new ProgressSubscriber<RegisterProjectBean>(onNext, context, false), map, MyApplication.createSign(map));
    }

    @Override
    public void setOftenProject(SortedMap<String, String> map, final RegisterFirmActivityListener listener) {
        SubscriberOnNextListener<ArrayList<RegisterProjectBean.ListObjBean>> onNext = new SubscriberOnNextListener<ArrayList<RegisterProjectBean.ListObjBean>>() {
            @Override
            public void onNext(ArrayList<RegisterProjectBean.ListObjBean> list) {
                listener.setOftenProject(list);
            }

            @Override
            public void onError(String code, String msg) {
                listener.setOftenProjectError(code, msg);
            }
        };
        HttpMethods.getInstance().setOftenProject(new ProgressSubscriber<ArrayList<RegisterProjectBean.ListObjBean>>(onNext, context, false), map, MyApplication.createSign(map));
    }
}

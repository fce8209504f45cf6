/*
 * Sends the registration through HttpMethods (sorted parameters signed by MyApplication.createSign)
 * and hands the answer to the listener.
 */
package com.bradedex.housekeeper.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.TestInfo;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.service.biz.RegisterActivityBiz;
import com.bradedex.housekeeper.service.listener.RegisterActivityListener;

import java.util.SortedMap;

public class RegisterActivityImpl implements RegisterActivityBiz {
    private Context context;

    public RegisterActivityImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getRegisterData(SortedMap<String, String> map, final RegisterActivityListener listener) {
        SubscriberOnNextListener<TestInfo> onNext = new SubscriberOnNextListener<TestInfo>() {
            @Override
            public void onNext(TestInfo testInfo) {
                listener.getRegisterDataOnNext(testInfo);
            }

            @Override
            public void onError(String code, String msg) {
                listener.getRegisterDataOnError(code, msg);
            }
        };
        HttpMethods.getInstance().getRegisterData(new ProgressSubscriber<TestInfo>(onNext, context), map, MyApplication.createSign(map));
    }
}

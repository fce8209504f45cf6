/*
 * Asks HttpMethods for the departments of a project (sorted parameters signed by
 * MyApplication.createSign) and hands the answer to the listener.
 */
package com.bradedex.housekeeper.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.RegisterDepartmentBean;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.service.biz.RegisterDepartmentActivityBiz;
import com.bradedex.housekeeper.service.listener.RegisterDepartmentActivityListener;

import java.util.SortedMap;

public class RegisterDepartmentActivityImpl implements RegisterDepartmentActivityBiz {
    private Context context;

    public RegisterDepartmentActivityImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getCJContentData(SortedMap<String, String> map, final RegisterDepartmentActivityListener listener) {
        SubscriberOnNextListener<RegisterDepartmentBean> onNext = new SubscriberOnNextListener<RegisterDepartmentBean>() {
            @Override
            public void onNext(RegisterDepartmentBean bean) {
                listener.getCJContentDataOnNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.getCJContentDataOnError(code, msg);
            }
        };
        HttpMethods.getInstance().getCJContentData(new ProgressSubscriber<RegisterDepartmentBean>(onNext, context, false), map, MyApplication.createSign(map));
    }
}

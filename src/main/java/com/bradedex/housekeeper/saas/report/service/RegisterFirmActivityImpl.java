/*
 * Requests RegisterProjectBean data over HTTP and forwards the outcome to a
 * RegisterFirmActivityListener. getXMList wraps the listener in a SubscriberOnNextListener that
 * maps onNext to getXMListonNext and onError to getXMListonError, passing the code and message
 * unchanged. That adapter goes inside a ProgressSubscriber built with the stored Context, which is
 * handed with the query parameters to the HttpMethods singleton.
 */
package com.bradedex.housekeeper.saas.report.service;

import android.content.Context;

import com.bradedex.housekeeper.bean.RegisterProjectBean;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.listener.RegisterFirmActivityListener;

import java.util.SortedMap;

public class RegisterFirmActivityImpl implements RegisterFirmActivityBiz {

    private Context context;

    public RegisterFirmActivityImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getXMList(SortedMap<String, String> queryParams, final RegisterFirmActivityListener registerFirmActivityListener) {

        SubscriberOnNextListener subscriber = new SubscriberOnNextListener<RegisterProjectBean>() {

            @Override
            public void onNext(RegisterProjectBean bean) {
                registerFirmActivityListener.getXMListonNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                registerFirmActivityListener.getXMListonError(code, msg);
            }
        };

        // The Context given to the constructor is used only here, to build the subscriber.
        ProgressSubscriber subscriber1 = new ProgressSubscriber(subscriber, context,false);
        HttpMethods.getInstance().getXMListData(subscriber1, queryParams);
    }
}

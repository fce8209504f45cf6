/*
 * Requests process-node details through the shared HttpMethods instance. It passes the resulting
 * ProcessNodeBean, or the error code and message, straight to a RectProcessActivityListener. The
 * request is signed with ReportConfig.createSign over the same sorted parameter map that is sent.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.bean.ProcessNodeBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.RectProcessActivityBiz;
import com.bradedex.housekeeper.saas.report.service.listener.RectProcessActivityListener;

import java.util.SortedMap;

public class RectProcessActivityImpl implements RectProcessActivityBiz {

    private Context context;

    public RectProcessActivityImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getDetailsData(SortedMap<String, String> paramsMap, RectProcessActivityListener listener) {

        // Forwards the reply unchanged, with no filtering here, unlike the null checks in
        // ProcessDetailActivityImpl.
        SubscriberOnNextListener<ProcessNodeBean> getMessageDetailsOnNext = new SubscriberOnNextListener<ProcessNodeBean>() {
            @Override
            public void onNext(ProcessNodeBean processNodeBean) {
                listener.getDetailsDataonNext(processNodeBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.getDetailsDataonError(code,msg);
            }
        };
        // The ProgressSubscriber is built with flag false, as the wait-list requests are, using
        // the Context kept by the constructor.
        HttpMethods.getInstance().getProcessNode(
                new ProgressSubscriber<ProcessNodeBean>(getMessageDetailsOnNext, context,false)
                ,paramsMap
                , ReportConfig.createSign(paramsMap));

    }


}

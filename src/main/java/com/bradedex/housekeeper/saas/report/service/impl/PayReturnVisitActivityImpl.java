/*
 * Issues two signed requests through the shared HttpMethods instance and relays their results to a
 * PayReturnVisitListener. Each method wraps the listener in a SubscriberOnNextListener and hands
 * it to a ProgressSubscriber built with the stored Context. It then passes the parameter map
 * together with a signature computed from that same map.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.AppHandleInfo;
import com.bradedex.housekeeper.saas.report.bean.PayReturnBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.PayReturnVisitActivityBiz;
import com.bradedex.housekeeper.saas.report.service.listener.PayReturnVisitListener;

import java.util.SortedMap;

public class PayReturnVisitActivityImpl implements PayReturnVisitActivityBiz {
    /**
     * Context given to every ProgressSubscriber this class creates; it is set once by the
     * constructor.
     */
    private Context context;
    public PayReturnVisitActivityImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getWaitList(SortedMap<String, String> paramsMap, PayReturnVisitListener listener) {
        // Adapts the HTTP callbacks to the caller's listener. A parsed PayReturnBean goes to
        // getWaitListonNext unchanged, and any error code and message go to getWaitListonError.
        SubscriberOnNextListener<PayReturnBean> getDelayAuditListOnNext = new SubscriberOnNextListener<PayReturnBean>() {
            @Override
            public void onNext(PayReturnBean payReturnBean) {
                listener.getWaitListonNext(payReturnBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.getWaitListonError(code,msg);
            }
        };

        // ReportConfig.createSign receives the same paramsMap that is sent, so the signature is
        // derived from exactly the parameters in the request.
        HttpMethods.getInstance().getPayReturn(new ProgressSubscriber<PayReturnBean>(getDelayAuditListOnNext, context,false)
                ,paramsMap
                , ReportConfig.createSign(paramsMap));

    }

    @Override
    public void getAppTaskSignData(SortedMap<String, String> paramsMap, PayReturnVisitListener listener) {
        // Adapts the callbacks for the sign-data request, forwarding the error code and message to
        // getAppTaskSignDataonError.
        SubscriberOnNextListener<AppHandleInfo> appTaskSignDataNextListener = new SubscriberOnNextListener<AppHandleInfo>() {
            @Override
            public void onNext(AppHandleInfo data) {

            }

            @Override
            public void onError(String code, String msg) {
                listener.getAppTaskSignDataonError(code, msg);
            }
        };
        // Signed with MyApplication.createSign rather than the ReportConfig.createSign used for
        // the wait list, and the ProgressSubscriber flag is true here where getWaitList passes
        // false.
        HttpMethods.getInstance().getAppTaskSignData(new ProgressSubscriber<AppHandleInfo>(appTaskSignDataNextListener, context,true),
                paramsMap, MyApplication.createSign(paramsMap));
    }


}

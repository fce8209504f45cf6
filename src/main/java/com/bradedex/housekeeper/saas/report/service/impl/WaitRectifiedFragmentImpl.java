/*
 * Loads a WaitRectifiedBean list and requests app task sign data, relaying results to a
 * WaitRectifiedFragmentListener. It follows the same shape as PayReturnVisitActivityImpl. Each
 * method wraps the listener in a SubscriberOnNextListener and hands it with the stored Context to
 * a ProgressSubscriber. It then calls the shared HttpMethods instance with the parameter map and a
 * signature built from that map.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.AppHandleInfo;
import com.bradedex.housekeeper.saas.report.bean.WaitRectifiedBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.listener.WaitRectifiedFragmentListener;
import com.bradedex.housekeeper.service.biz.WaitRectifiedFragmentBiz;

import java.util.SortedMap;

public class WaitRectifiedFragmentImpl implements WaitRectifiedFragmentBiz {
    /**
     * Context passed into each ProgressSubscriber; it is set once by the constructor.
     */
    private Context context;

    public WaitRectifiedFragmentImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getWaitList(SortedMap<String, String> paramsMap, WaitRectifiedFragmentListener listener) {
        // On success the WaitRectifiedBean goes to getWaitListonNext as received; on failure the
        // code and message go to getWaitListonError.
        SubscriberOnNextListener<WaitRectifiedBean> getDelayAuditListOnNext = new SubscriberOnNextListener<WaitRectifiedBean>() {
            @Override
            public void onNext(WaitRectifiedBean waitRectifiedBean) {
                listener.getWaitListonNext(waitRectifiedBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.getWaitListonError(code, msg);
            }
        };
        HttpMethods.getInstance().getWaitRectified(new ProgressSubscriber<WaitRectifiedBean>(getDelayAuditListOnNext, context,false)
                , paramsMap
                , ReportConfig.createSign(paramsMap));
    }
    @Override
    public void getAppTaskSignData(SortedMap<String, String> paramsMap, WaitRectifiedFragmentListener listener) {
        SubscriberOnNextListener<AppHandleInfo> appTaskSignDataNextListener = new SubscriberOnNextListener<AppHandleInfo>() {
            @Override
            public void onNext(AppHandleInfo data) {
            }
            @Override
            public void onError(String code, String msg) {
                listener.getAppTaskSignDataonError(code, msg);
            }
        };
        // This request is signed by MyApplication.createSign and uses flag true, while getWaitList
        // uses ReportConfig.createSign and false.
        HttpMethods.getInstance().getAppTaskSignData(new ProgressSubscriber<AppHandleInfo>(appTaskSignDataNextListener, context,true),
                paramsMap, MyApplication.createSign(paramsMap));
    }
}

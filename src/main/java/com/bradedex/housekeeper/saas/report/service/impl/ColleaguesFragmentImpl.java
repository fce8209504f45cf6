/*
 * Serves the colleagues fragment with two signed server calls: a list of WaitRectifiedBean items
 * and app task sign data. Each method builds a SubscriberOnNextListener that relays results to the
 * ColleaguesFragmentListener. It wraps that in a ProgressSubscriber bound to the stored context
 * and issues the request through the HttpMethods singleton. The two methods sign with different
 * helpers: ReportConfig for the wait list and MyApplication for task sign data.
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
import com.bradedex.housekeeper.saas.report.service.listener.ColleaguesFragmentListener;
import com.bradedex.housekeeper.service.biz.ColleagesFragmentBiz;

import java.util.SortedMap;

public class ColleaguesFragmentImpl implements ColleagesFragmentBiz {

    /**
     * Context shared by every ProgressSubscriber created in this class.
     */
    private Context context;

    public ColleaguesFragmentImpl(Context context) {this.context = context;}

    @Override
    public void getWaitList(SortedMap<String, String> map, final ColleaguesFragmentListener listener) {

        // Relays a WaitRectifiedBean, or the error code and message, to the listener's wait-list
        // callbacks.
        SubscriberOnNextListener nextListener = new SubscriberOnNextListener<WaitRectifiedBean>() {
            @Override
            public void onNext(WaitRectifiedBean value) {
                listener.getWaitListonNext(value);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                listener.getWaitListonError(errorCode, errorMessage);
            }
        };

        // The wait list comes from the getUserFollowList endpoint and passes false as the
        // ProgressSubscriber's third argument, whereas getAppTaskSignData passes true.
        HttpMethods.getInstance().getUserFollowList(
                new ProgressSubscriber<>(nextListener, context, false), map, ReportConfig.createSign(map));
    }

    @Override
    public void getAppTaskSignData(SortedMap<String, String> map, final ColleaguesFragmentListener listener){

        SubscriberOnNextListener nextListener = new SubscriberOnNextListener<AppHandleInfo>() {
            @Override
            public void onNext(AppHandleInfo value) {

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // The error code and message are passed through exactly as received.
                listener.getAppTaskSignDataonError(errorCode, errorMessage);
            }
        };

        // Signed with MyApplication.createSign rather than ReportConfig.createSign, unlike
        // getWaitList.
        HttpMethods.getInstance().getAppTaskSignData(new ProgressSubscriber<>(nextListener,context,true),map, MyApplication.createSign(map));
    }

}

/*
 * Issues three requests through three different HTTP stacks and reports all of them to one
 * WorkBenchFragmentListener. HttpMethods gets a signed parameter map for platformOauth.
 * ReportHttpMethods gets a mobile and openId pair for report authorization. ManagerHttpMethods
 * gets a map of okhttp RequestBody values for the activity list. Each stack has its own
 * SubscriberOnNextListener and progress subscriber types, so two of them are written with fully
 * qualified names to avoid clashing with the imported ones.
 */
package com.bradedex.housekeeper.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.OpenIdBean;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.WorkActivitysBean;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.saas.report.service.WorkBenchFragmentBiz;
import com.bradedex.housekeeper.service.listener.WorkBenchFragmentListener;

import java.util.Map;
import java.util.SortedMap;

import okhttp3.RequestBody;

public class WorkBenchFragmentImpl implements WorkBenchFragmentBiz {


    /**
     * Shared by all three progress subscribers created below; it is set only in the constructor.
     */
    private Context mContext;

    public WorkBenchFragmentImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void getMapPoint(SortedMap<String, String> map, WorkBenchFragmentListener listener) {
        SubscriberOnNextListener<OpenIdBean> onNextListener = new SubscriberOnNextListener<OpenIdBean>() {
            @Override
            public void onNext(OpenIdBean openIdBean) {
                if (openIdBean != null) {
                    listener.getMapPointNext(openIdBean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                listener.getMapPointError(code, msg);
            }
        };
        ProgressSubscriber<OpenIdBean> openIdBeanProgressSubscriber = new ProgressSubscriber<>(onNextListener, mContext);
        HttpMethods.getInstance().platformOauth(openIdBeanProgressSubscriber, map, MyApplication.createSign(map));
    }

    @Override
    public void getReportAuth(String mobile, String openId, WorkBenchFragmentListener listener) {
        // This listener type comes from the report package, not the imported one, because
        // ReportProgressSubscriber is built from it.
        com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener<Boolean> onNextListener = new com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean flag) {
                // A null flag is dropped, so getReportAuthNext only ever receives a non-null
                // Boolean.
                if (flag != null) {
                    listener.getReportAuthNext(flag);
                }
            }

            @Override
            public void onError(String code, String msg) {
                listener.getReportAuthError(code, msg);
            }
        };
        ReportProgressSubscriber<Boolean> booleanReportProgressSubscriber = new ReportProgressSubscriber<>(onNextListener, mContext);
        // Unlike getMapPoint, no sign value is computed here; only mobile and openId are passed.
        ReportHttpMethods.getInstance().getReportAuth(booleanReportProgressSubscriber, mobile, openId);
    }

    @Override
    public void getActivityList(Map<String, RequestBody> map, WorkBenchFragmentListener listener) {
        // The listener type is the fitment package's, while the subscriber below is the manager
        // package's; the two must stay paired, since this is the listener type that subscriber's
        // constructor is given.
        com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener<HttpResultPageBean<WorkActivitysBean>> onNextListener = new com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener<HttpResultPageBean<WorkActivitysBean>>() {
            @Override
            public void onNext(HttpResultPageBean<WorkActivitysBean> workActivitysBeanHttpResultPageBean) {
                if (workActivitysBeanHttpResultPageBean != null) {
                    listener.getActivityListNext(workActivitysBeanHttpResultPageBean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // The error code is discarded here, because getActivityListError takes only the
                // message.
                listener.getActivityListError(msg);
            }
        };
        com.bradedex.housekeeper.manager.http.ProgressSubscriber<HttpResultPageBean<WorkActivitysBean>> activitysBeanProgressSubscriber = new com.bradedex.housekeeper.manager.http.ProgressSubscriber<>(onNextListener, mContext);
        // The RequestBody map is passed as given, with no sign value added.
        ManagerHttpMethods.getInstance().getActivityList(activitysBeanProgressSubscriber, map);
    }
}

/*
 * HTTP client of the report (quality) system: one lazily built Retrofit (Gson, RxJava 1) on the
 * building server's address (UrlConfig.getBuilding()), with request logging and a "uid" header.
 * Each wrapper sends one SaasAppService request on an IO thread and delivers the answer to the
 * caller's subscriber on the main thread.
 */
package com.bradedex.housekeeper.saas.report.http;

import android.text.TextUtils;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.AppHandleInfo;
import com.bradedex.housekeeper.bean.EmptyBean;
import com.bradedex.housekeeper.bean.MsgBean;
import com.bradedex.housekeeper.bean.RegisterDepartmentBean;
import com.bradedex.housekeeper.bean.RegisterProjectBean;
import com.bradedex.housekeeper.bean.StartDelayBean;
import com.bradedex.housekeeper.http.HttpResult;
import com.bradedex.housekeeper.http.LogInterceptor;
import com.bradedex.housekeeper.saas.report.bean.HouseMsgBean;
import com.bradedex.housekeeper.saas.report.bean.KeyPointBean;
import com.bradedex.housekeeper.saas.report.bean.SelfHistoryBean;
import com.bradedex.housekeeper.saas.report.bean.MapPointBean;
import com.bradedex.housekeeper.saas.report.bean.NoReadBean;
import com.bradedex.housekeeper.saas.report.bean.NodeDelayBean;
import com.bradedex.housekeeper.saas.report.bean.NodeDetailBean;
import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;
import com.bradedex.housekeeper.saas.report.bean.NodeElseBean;
import com.bradedex.housekeeper.saas.report.bean.PayReturnBean;
import com.bradedex.housekeeper.saas.report.bean.ProcessDetailBean;
import com.bradedex.housekeeper.saas.report.bean.ProcessNodeBean;
import com.bradedex.housekeeper.saas.report.bean.ProjectAllBean;
import com.bradedex.housekeeper.saas.report.bean.ReportTypeBean;
import com.bradedex.housekeeper.saas.report.bean.RoomTreeBean;
import com.bradedex.housekeeper.saas.report.bean.SessionBean;
import com.bradedex.housekeeper.saas.report.bean.AllReportBean;
import com.bradedex.housekeeper.saas.report.bean.TodayChangeInfo;
import com.bradedex.housekeeper.saas.report.bean.TodayWorkInfo;
import com.bradedex.housekeeper.saas.report.bean.WaitRectifiedBean;
import com.bradedex.housekeeper.saas.report.bean.WorkBean;
import com.bradedex.housekeeper.saas.report.bean.WorkOrderBean;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import www.bradedex.com.library.Config.UrlConfig;

public class HttpMethods {
    /**
     * Read when the class is initialised; UrlConfig must be filled before that.
     */
    public static final String BASE_URL = UrlConfig.getBuilding();

    private static final int DEFAULT_TIMEOUT = 60;

    private final SaasAppService service;

    private HttpMethods() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                String uid = MyApplication.getUserId_2();
                if (!TextUtils.isEmpty(uid)) {
                    request.header("uid", uid);
                }
                return chain.proceed(request.build());
            }
        });
        builder.addInterceptor(new LogInterceptor());
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        service = retrofit.create(SaasAppService.class);
    }

    private static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public SaasAppService getService() {
        return service;
    }

    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * 品质系统 token: openId, projectId.
     */
    public void getToken(Subscriber<HttpResult<SessionBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getToken(params, sign), subscriber);
    }

    public void getReportType(Subscriber<HttpResult<ReportTypeBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getReportType(params, sign), subscriber);
    }

    public void getHouseMsg(Subscriber<HttpResult<HouseMsgBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getHouseMsg(params, sign), subscriber);
    }

    public void findBuildTree(Subscriber<HttpResult<RoomTreeBean>> subscriber, Map<String, String> params) {
        toSubscribe(service.findBuildTree(params), subscriber);
    }

    public void getAllOrg(Subscriber<HttpResult<ProjectAllBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getAllOrg(params, sign), subscriber);
    }

    public void getXMListData(Subscriber<HttpResult<RegisterProjectBean>> subscriber, Map<String, String> params) {
        toSubscribe(service.getXMListData(params), subscriber);
    }

    public void getNodeDetail(Subscriber<HttpResult<NodeDetailBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getNodeDetail(params, sign), subscriber);
    }

    public void getRectifiedList(Subscriber<HttpResult<RectifiedBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getRectifiedList(params, sign), subscriber);
    }

    public void getDelayDetail(Subscriber<HttpResult<NodeDelayBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getDelayDetail(params, sign), subscriber);
    }

    public void getProcessStartDetail(Subscriber<HttpResult<StartDelayBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getProcessStartDetail(params, sign), subscriber);
    }

    public void recall(Subscriber<HttpResult<EmptyBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.recall(params, sign), subscriber);
    }

    public void getKeyPoint(Subscriber<HttpResult<KeyPointBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getKeyPoint(params, sign), subscriber);
    }

    public void getMsgList(Subscriber<HttpResult<MsgBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getMsgList(params, sign), subscriber);
    }

    public void updateReadStatus(Subscriber<HttpResult<EmptyBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.updateReadStatus(params, sign), subscriber);
    }

    public void getProcessNode(Subscriber<HttpResult<ProcessNodeBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getProcessNode(params, sign), subscriber);
    }

    public void getWaitRectified(Subscriber<HttpResult<WaitRectifiedBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getWaitRectified(params, sign), subscriber);
    }

    public void getAppTaskSignData(Subscriber<HttpResult<AppHandleInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getAppTaskSignData(params, sign), subscriber);
    }

    public void getProcessDetail(Subscriber<HttpResult<ProcessDetailBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getProcessDetail(params, sign), subscriber);
    }

    public void getPayReturn(Subscriber<HttpResult<PayReturnBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getPayReturn(params, sign), subscriber);
    }

    public void grabSingle(Subscriber<HttpResult<EmptyBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.grabSingle(params, sign), subscriber);
    }

    public void getNoRead(Subscriber<HttpResult<NoReadBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getNoRead(params, sign), subscriber);
    }

    public void getMapPoint(Subscriber<HttpResult<MapPointBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getMapPoint(params, sign), subscriber);
    }

    public void getWorkBean(Subscriber<HttpResult<WorkBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getWorkBean(params, sign), subscriber);
    }

    public void getNodeElse(Subscriber<HttpResult<NodeElseBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getNodeElse(params, sign), subscriber);
    }

    public void getselectUserBySceneData(Subscriber<HttpResult<RegisterDepartmentBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getselectUserBySceneData(params, sign), subscriber);
    }

    public void getUserFollowList(Subscriber<HttpResult<WaitRectifiedBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getUserFollowList(params, sign), subscriber);
    }

    public void workOrderLists(Subscriber<HttpResult<WorkOrderBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.workOrderLists(params, sign), subscriber);
    }

    public void getSelfHistoryList(Subscriber<HttpResult<SelfHistoryBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getSelfHistoryList(params, sign), subscriber);
    }

    public void getAllReportList(Subscriber<HttpResult<AllReportBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getAllReportList(params, sign), subscriber);
    }

    public void gettodayWork(Subscriber<HttpResult<TodayWorkInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.gettodayWork(params, sign), subscriber);
    }

    public void gettodayChange(Subscriber<HttpResult<TodayChangeInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.gettodayChange(params, sign), subscriber);
    }
}

/*
 * The app shell's HTTP client: one lazily built Retrofit (Gson, RxJava 1 call adapter) over an
 * OkHttp client with 60-second timeouts, request logging and a "uid" header carrying the logged-in
 * user. Its base URL is the app server's address from UrlConfig.getAppUrl(). Each wrapper sends
 * one AppService request on an IO thread and delivers the HttpResult to the caller's subscriber
 * (usually a ProgressSubscriber) on the main thread.
 */
package com.bradedex.housekeeper.http;

import android.text.TextUtils;
import android.util.Log;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.AppHandleInfo;
import com.bradedex.housekeeper.bean.CommonProblemBean;
import com.bradedex.housekeeper.bean.OpenIdBean;
import com.bradedex.housekeeper.bean.ProjectInfoBean;
import com.bradedex.housekeeper.bean.PushCountBean;
import com.bradedex.housekeeper.bean.ScenePageInfo;
import com.bradedex.housekeeper.bean.UserPushBean;
import com.bradedex.housekeeper.saas.report.bean.ProjectAllBean;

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
import www.jinke.com.library.db.LoginInfo;

public class HttpMethods {
    private static final String TAG = "HttpMethods";
    private static final int DEFAULT_TIMEOUT = 60;

    private final Retrofit retrofit;
    private final AppService appService;

    private HttpMethods() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // 每个请求带上当前用户 uid (登录前没有用户时不带)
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

        String baseUrl = UrlConfig.getAppUrl();
        Log.i(TAG, "BASE_URL " + baseUrl);
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        appService = retrofit.create(AppService.class);
    }

    //在访问时创建单例
    private static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    //获取单例
    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public AppService getAppService() {
        return appService;
    }

    /**
     * The request runs on an IO thread; the subscriber's callbacks arrive on the main thread.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * 登录: userName, passWord, phoneType.
     */
    public void getUserLoginData(Subscriber<HttpResult<LoginInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getUserLoginData(params, sign), subscriber);
    }

    /**
     * 退出登录.
     */
    public void getuserLoginOut(Subscriber<HttpResult<AppHandleInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getuserLoginOut(params, sign), subscriber);
    }

    /**
     * 平台授权获取 openId: userId, sessionId, appKey.
     */
    public void platformOauth(Subscriber<HttpResult<OpenIdBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.platformOauth(params, sign), subscriber);
    }

    /**
     * 推送开关.
     */
    public void userPush(Subscriber<HttpResult<UserPushBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.userPush(params, sign), subscriber);
    }

    /**
     * 常见问题列表.
     */
    public void getCommonList(Subscriber<HttpResult<CommonProblemBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getCommonList(params, sign), subscriber);
    }

    /**
     * 意见反馈提交.
     */
    public void getPutSuggest(Subscriber<HttpResult<PushCountBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getPutSuggest(params, sign), subscriber);
    }

    /**
     * 项目所属区域和城市.
     */
    public void getParentByProjectId(Subscriber<HttpResult<ProjectInfoBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getParentByProjectId(params, sign), subscriber);
    }

    /**
     * 全部组织(分组).
     */
    public void getAllOrg(Subscriber<HttpResult<ProjectAllBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getAllOrg(params, sign), subscriber);
    }

    /**
     * 主页打开时的场景页.
     */
    public void getAllScenePage(Subscriber<HttpResult<ScenePageInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getAllScenePage(params, sign), subscriber);
    }
}

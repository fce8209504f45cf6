/*
 * HTTP client of the report (quality) system: one lazily built Retrofit (Gson, RxJava 1) on the
 * building server's address (UrlConfig.getBuilding()), with request logging and a "uid" header.
 * Each wrapper sends one SaasAppService request on an IO thread and delivers the answer to the
 * caller's subscriber on the main thread.
 */
package com.bradedex.housekeeper.saas.report.http;

import android.text.TextUtils;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.http.HttpResult;
import com.bradedex.housekeeper.http.LogInterceptor;
import com.bradedex.housekeeper.saas.report.bean.SessionBean;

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
}

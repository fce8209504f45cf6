/*
 * HTTP client of the report system's to-do and notice lists (the building server, appController/...).
 * Same form as HttpMethods: one lazily built Retrofit (Gson, RxJava 1) with request logging; each
 * wrapper sends one request on an IO thread and answers the caller's subscriber on the main thread.
 */
package com.bradedex.housekeeper.saas.report.http;

import com.bradedex.housekeeper.http.HttpResult;
import com.bradedex.housekeeper.http.LogInterceptor;
import com.bradedex.housekeeper.saas.report.bean.NoticeBean;
import com.bradedex.housekeeper.saas.report.bean.ToDoListBean;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import www.bradedex.com.library.Config.UrlConfig;

public class HttpMethods2 {
    private final Service service;

    private HttpMethods2() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())
                .build();
        service = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(UrlConfig.getBuilding())
                .build()
                .create(Service.class);
    }

    private static class SingletonHolder {
        private static final HttpMethods2 INSTANCE = new HttpMethods2();
    }

    public static HttpMethods2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    public void getToDoList(Subscriber<HttpResult<ToDoListBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getToDoList(params, sign), subscriber);
    }

    public void getNoticeList(Subscriber<HttpResult<NoticeBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getNoticeList(params, sign), subscriber);
    }

    interface Service {
        @FormUrlEncoded
        @POST("appController/getNoticeList")
        Observable<HttpResult<NoticeBean>> getNoticeList(@FieldMap Map<String, String> params, @Header("signature") String sign);

        @FormUrlEncoded
        @POST("appController/getToDoList")
        Observable<HttpResult<ToDoListBean>> getToDoList(@FieldMap Map<String, String> params, @Header("signature") String sign);
    }
}

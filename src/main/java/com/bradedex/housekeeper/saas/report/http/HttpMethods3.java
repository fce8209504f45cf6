/*
 * HTTP client of the patrol and task push messages (the housing server, app/...), signed with the group signature.
 * Same form as HttpMethods: one lazily built Retrofit (Gson, RxJava 1) with request logging; each
 * wrapper sends one request on an IO thread and answers the caller's subscriber on the main thread.
 */
package com.bradedex.housekeeper.saas.report.http;

import com.bradedex.housekeeper.http.HttpResult;
import com.bradedex.housekeeper.http.LogInterceptor;
import com.bradedex.housekeeper.saas.report.bean.MessageBean;
import com.bradedex.housekeeper.saas.report.bean.MessageNewSmsBean;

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

public class HttpMethods3 {
    private final Service service;

    private HttpMethods3() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())
                .build();
        service = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(UrlConfig.getHousing())
                .build()
                .create(Service.class);
    }

    private static class SingletonHolder {
        private static final HttpMethods3 INSTANCE = new HttpMethods3();
    }

    public static HttpMethods3 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    public void getPatrolPushNew(Subscriber<HttpResult<MessageNewSmsBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getPatrolPushNew(params, sign), subscriber);
    }

    public void getPatrolPushDetailNew(Subscriber<HttpResult<MessageNewSmsBean.ItemsDTO>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getPatrolPushDetailNew(params, sign), subscriber);
    }

    public void getMsgToRemindList(Subscriber<HttpResult<MessageBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(service.getMsgToRemindList(params, sign), subscriber);
    }

    interface Service {
        @FormUrlEncoded
        @POST("app/getMsgToRemindList")
        Observable<HttpResult<MessageBean>> getMsgToRemindList(@FieldMap Map<String, String> params, @Header("signature") String sign);

        @FormUrlEncoded
        @POST("app/getPatrolPushDetailNew")
        Observable<HttpResult<MessageNewSmsBean.ItemsDTO>> getPatrolPushDetailNew(@FieldMap Map<String, String> params, @Header("signature") String sign);

        @FormUrlEncoded
        @POST("app/getPatrolPushNew")
        Observable<HttpResult<MessageNewSmsBean>> getPatrolPushNew(@FieldMap Map<String, String> params, @Header("signature") String sign);
    }
}

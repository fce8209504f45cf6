/*
 * HTTP client of the SaaS handover-room server: one lazily built Retrofit (Gson, RxJava 1) on
 * UrlConfig's patrolUrl with request logging; each request runs on an IO thread and answers the
 * caller's ProgressSubscriber (the equipment one) on the main thread.
 */
package com.bradedex.housekeeper.saas.handoverroom.http;

import com.bradedex.housekeeper.saas.equipment.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.equipment.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.handoverroom.bean.FindListDataBean;
import com.bradedex.housekeeper.saas.handoverroom.bean.HandoverBean;
import com.bradedex.housekeeper.saas.patrol.http.Api;
import com.bradedex.housekeeper.saas.patrol.http.LogInterceptor;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpMethods {
    private static final int DEFAULT_TIMEOUT = 30;

    private final HandoverService service;

    private HttpMethods() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())
                .build();
        service = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(Api.BASE_URL)
                .build()
                .create(HandoverService.class);
    }

    private static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private <T> void send(Observable<com.bradedex.housekeeper.saas.equipment.http.HttpResult<T>> o,
                          Context context, SubscriberOnNextListener<T> listener) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<T>(listener, context));
    }

    /** The user's projects and, with projectId, that project's duty-room devices. */
    public void findListData(Context context, Map<String, String> map, SubscriberOnNextListener<FindListDataBean> listener) {
        send(service.findListData(map), context, listener);
    }

    public void getConfig(Context context, Map<String, String> map, SubscriberOnNextListener<HandoverBean> listener) {
        send(service.getConfig(map), context, listener);
    }

    /** projectId, deviceSerial. */
    public void saveConfig(Context context, Map<String, String> map, SubscriberOnNextListener<HandoverBean> listener) {
        send(service.saveConfig(map), context, listener);
    }

    public void activateDevice(Context context, Map<String, String> map, SubscriberOnNextListener<HandoverBean> listener) {
        send(service.activateDevice(map), context, listener);
    }

    public void getHandoverInfo(Context context, Map<String, String> map, SubscriberOnNextListener<HandoverBean> listener) {
        send(service.getHandoverInfo(map), context, listener);
    }

    public void beginHandover(Context context, Map<String, String> map, SubscriberOnNextListener<HandoverBean> listener) {
        send(service.beginHandover(map), context, listener);
    }

    /** handoverId, itemIds: the JSON array of the items confirmed. */
    public void endHandover(Context context, Map<String, String> map, SubscriberOnNextListener<Object> listener) {
        send(service.endHandover(map), context, listener);
    }
}

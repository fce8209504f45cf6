/*
 * The short-message audit client (AppService) on the SMS server (UrlConfig.getSMS()), RxJava 1
 * with Gson, answers in the {errcode, errmsg, data} envelope for ProgressSubscriber.
 */
package com.bradedex.housekeeper.shortMessage.http;

import com.bradedex.housekeeper.http.HttpResult;
import com.bradedex.housekeeper.shortMessage.bean.MessageDetailBean;
import com.bradedex.housekeeper.shortMessage.bean.messageListBean;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import www.bradedex.com.library.Config.UrlConfig;

public class HttpMethods {
    private static final int DEFAULT_TIMEOUT = 60;
    private final AppService service;

    private HttpMethods() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        service = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(UrlConfig.getSMS())
                .build()
                .create(AppService.class);
    }

    private static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void getMessageListData(Subscriber<HttpResult<messageListBean>> subscriber, Map<String, String> params) {
        toSubscribe(service.getMessageList(params), subscriber);
    }

    public void getMessageDetailData(Subscriber<HttpResult<MessageDetailBean>> subscriber, Map<String, String> params) {
        toSubscribe(service.getMessageDetail(params), subscriber);
    }

    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}

/*
 * One shared Retrofit client for the storage-service endpoints of AppService. Each wrapper creates
 * the Observable and hands it to toSubscribe, which runs the call on an IO thread and delivers the
 * answer on the main thread to the JJSNProgressSubscriber.
 */
package com.bradedex.housekeeper.storage.net;

import com.bradedex.housekeeper.storage.bean.PayReq;
import com.bradedex.housekeeper.storage.bean.StorageOrderReq;
import com.bradedex.housekeeper.storage.net.progress.JJSNProgressSubscriber;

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

    private static final int DEFAULT_TIMEOUT = 30;

    private AppService appService;

    private HttpMethods() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(UrlConfig.getStorage())
                .build();
        appService = retrofit.create(AppService.class);
    }

    private static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void getCate(JJSNProgressSubscriber subscriber) {
        toSubscribe(appService.getCate(), subscriber);
    }

    public void getOrderList(JJSNProgressSubscriber subscriber, StorageOrderReq req) {
        toSubscribe(appService.getOrderList(req), subscriber);
    }

    public void getOrderDetail(JJSNProgressSubscriber subscriber, String serviceOrderId) {
        toSubscribe(appService.getOrderDetail(serviceOrderId), subscriber);
    }

    public void getSetMeal(JJSNProgressSubscriber subscriber, String serviceOrderId) {
        toSubscribe(appService.getSetMeal(serviceOrderId), subscriber);
    }

    public void pay(JJSNProgressSubscriber subscriber, PayReq req) {
        toSubscribe(appService.pay(req), subscriber);
    }

    public void check(JJSNProgressSubscriber subscriber, String serviceOrderId) {
        toSubscribe(appService.check(serviceOrderId), subscriber);
    }

    public void modifyHouseKeeperRemark(JJSNProgressSubscriber subscriber, String serviceOrderId, String serviceMajorRemark) {
        toSubscribe(appService.modifyHouseKeeperRemark(serviceOrderId, serviceMajorRemark), subscriber);
    }
}

/*
 * The face-door client: one Retrofit instance on UrlConfig.getFaceDoor() serving AppService, each
 * wrapper subscribing the caller's subscriber on an IO thread and answering on the main thread.
 * BASE_URL is the same address, for the photo upload that goes through xUtils.
 */
package com.bradedex.housekeeper.manager.facedoorhttp;

import com.bradedex.housekeeper.http.LogInterceptor;
import com.bradedex.housekeeper.manager.bean.AddFaceBean;
import com.bradedex.housekeeper.manager.bean.FaceDoorOwnerBean;

import java.util.List;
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

public class FaceDoorHttpMethods {
    public static String BASE_URL = UrlConfig.getFaceDoor();
    private static final int DEFAULT_TIMEOUT = 60;
    private AppService appService;

    private FaceDoorHttpMethods() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.addInterceptor(new LogInterceptor());
        appService = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build()
                .create(AppService.class);
    }

    private static class SingletonHolder {
        private static final FaceDoorHttpMethods INSTANCE = new FaceDoorHttpMethods();
    }

    public static FaceDoorHttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    public void add(Subscriber<FaceDoorHttpResult<AddFaceBean>> subscriber, Map<String, String> params) {
        toSubscribe(appService.add(params), subscriber);
    }

    public void getOwnerInfo(Subscriber<FaceDoorHttpResult<List<FaceDoorOwnerBean>>> subscriber, Map<String, String> params) {
        toSubscribe(appService.getOwnerInfo(params), subscriber);
    }

    public void update(Subscriber<FaceDoorHttpResult<Boolean>> subscriber, Map<String, String> params) {
        toSubscribe(appService.update(params), subscriber);
    }

    public void delete(Subscriber<FaceDoorHttpResult<Boolean>> subscriber, Map<String, String> params) {
        toSubscribe(appService.delete(params), subscriber);
    }

    public void isEquipment(Subscriber<FaceDoorHttpResult<Integer>> subscriber, Map<String, String> params) {
        toSubscribe(appService.isEquipment(params), subscriber);
    }
}

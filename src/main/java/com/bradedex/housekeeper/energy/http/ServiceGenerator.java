/*
 * The energy server's Retrofit client (base address UrlConfig.getEnergyConsume()): builds the
 * ApiService once, schedules requests through toSubscribe (network work on the IO scheduler,
 * results on the Android main thread) and gathers the logged-in user's identity fields into the
 * parameter map the meter endpoints take.
 */
package com.bradedex.housekeeper.energy.http;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import www.bradedex.com.library.Config.UrlConfig;
import www.jinke.com.library.db.UserInfo;

public class ServiceGenerator {

    private static final int DEFAULT_TIMEOUT = 60;
    private static ApiService apiService;

    public static ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(UrlConfig.getEnergyConsume())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    public static <T> void toSubscribe(Observable<T> observable, Subscriber subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /** The logged-in user's id, name, phone, roles and current project (its LeftOrgId). */
    public static Map<String, String> getUserInfoMap() {
        UserInfo user = CommonlyUtils.getUserInfo(MyApplication.getInstance());
        Map<String, String> map = new HashMap<>();
        map.put("userId", user.getUserId());
        map.put("userName", user.getName());
        map.put("phone", user.getMobile());
        map.put("roleIds", user.getRoleCode());
        map.put("projectId", user.getLeftOrgId());
        return map;
    }
}

/*
 * Lazily builds one shared OkHttpClient and one ApiService proxy, and schedules requests through
 * toSubscribe. toSubscribe runs an Observable's network work on the IO scheduler and delivers
 * results on the Android main thread. getUserInfoMap gathers the logged-in user's identity fields
 * from application state into a parameter map for the FieldMap and QueryMap endpoints.
 */
package com.bradedex.housekeeper.patrol.http;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.saas.patrol.http.LogInterceptor;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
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

public class ServiceGenerator {

    /**
     * Read once when the class loads, so a later change to the configured URL does not affect an
     * already built Retrofit.
     */
    private static String BASE_URL = UrlConfig.getNewPatrolUrl();
    /**
     * Seconds, applied separately to connect, read and write, so a slow request can wait up to 120
     * s at each stage.
     */
    private static final int DEFAULT_TIMEOUT = 120;
    private static ApiService apiService;
    private static Retrofit retrofit;
    public static OkHttpClient httpClient;

    public static ApiService getApiService() {
        // The client is built first because the Retrofit builder below needs it; both are created
        // on the first call and reused afterwards.
        if (httpClient==null){
            initOkHttpClient();
        }

        if (apiService == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(httpClient)
                    .build();
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Application interceptors run in the order added, so LogInterceptor sees each request before
     * the body-level logger records full request and response bodies. The pool keeps up to 5 idle
     * connections alive for 6 minutes.
     */
    private static void initOkHttpClient(){
        try {
            OkHttpClient.Builder builder=new OkHttpClient.Builder()
                    .addInterceptor(new LogInterceptor())
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(5,6, TimeUnit.MINUTES));
            httpClient=builder.build();
        } catch (Exception e) {
            // On failure httpClient stays null, and the next getApiService call tries to build it
            // again.
            e.printStackTrace();
        }
    }

    /**
     * 用于注册/修改订阅方法
     *
     * @param observable
     * @param subscriber
     * @param <T>
     */
    public static <T> void toSubscribe(Observable<T> observable, Subscriber subscriber) {

        // Unsubscribing is also moved to IO, so cancelling an in-flight call does not run network
        // teardown on the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    //获取用户信息
    public static Map<String, String> getUserInfoMap() {
        // getUserInfo is read afresh for each field, and projectId is taken from the user's
        // LeftOrgId value.
        Map<String, String> map = new HashMap<>();
        map.put("userId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getUserId());
        map.put("userName", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getName());
        map.put("phone", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getMobile());
        map.put("roleIds", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getRoleCode());
        map.put("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId());
        return map;
    }
}

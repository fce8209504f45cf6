/*
 * Builds one shared Retrofit client for the house-fix base URL (UrlConfig.getHousefix()) and
 * hands out its AppService. toSubscribe runs a request on an IO thread and delivers the answer to
 * the observer on the Android main thread. Every request carries the user id as a uid header.
 */
package com.bradedex.housekeeper.housefitment.http;

import com.bradedex.housekeeper.applicaption.MyApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import www.bradedex.com.library.Config.UrlConfig;

public class HttpMethod {
    private static final int DEFAULT_TIMEOUT = 60;

    private static HttpMethod instance;
    private AppService appService;

    private HttpMethod() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String uid = MyApplication.getUserId_2();
                Request request = chain.request().newBuilder()
                        .addHeader("uid", uid == null ? "" : uid)
                        .build();
                return chain.proceed(request);
            }
        });
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(UrlConfig.getHousefix())
                .build();
        appService = retrofit.create(AppService.class);
    }

    public static synchronized HttpMethod getInstance() {
        if (instance == null) {
            instance = new HttpMethod();
        }
        return instance;
    }

    public AppService getAppService() {
        return appService;
    }

    public <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

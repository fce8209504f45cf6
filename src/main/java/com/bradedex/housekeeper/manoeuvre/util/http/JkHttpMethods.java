/*
 * Client of the emergency "jk" server (Config.JKBASE_URL) for the drill module's user look-up:
 * posts the signed form of getUserListByProjectId and delivers the app-shell HttpResult to the
 * caller's subscriber on the main thread.
 */
package com.bradedex.housekeeper.manoeuvre.util.http;

import com.bradedex.housekeeper.http.HttpResult;
import com.bradedex.housekeeper.http.LogInterceptor;
import com.bradedex.housekeeper.manoeuvre.Config.Config;
import com.bradedex.housekeeper.manoeuvre.bean.HttpNameBean;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JkHttpMethods {

    private static final int DEFAULT_TIMEOUT = 60;

    interface JkService {
        @FormUrlEncoded
        @POST("APIInterface/getUserListByProjectId")
        Observable<HttpResult<HttpNameBean>> getUserListByProjectId(@FieldMap Map<String, String> params);
    }

    private final JkService service;

    private JkHttpMethods() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())
                .build();
        service = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(Config.JKBASE_URL)
                .build()
                .create(JkService.class);
    }

    private static class SingletonHolder {
        private static final JkHttpMethods INSTANCE = new JkHttpMethods();
    }

    public static JkHttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void getUserListByProjectId(Subscriber<HttpResult<HttpNameBean>> subscriber, Map<String, String> params) {
        service.getUserListByProjectId(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}

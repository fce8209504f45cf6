package com.bradedex.housekeeper.pzxj.net;

import android.text.TextUtils;

import com.bradedex.housekeeper.applicaption.MyApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import www.bradedex.com.library.Config.URLUtil;
import www.bradedex.com.library.Config.UrlConfig;
import www.jinke.com.library.Config.AppKeyConfig;

/**
 * The quality-inspection (pzxj) server: one Retrofit ApiService on UrlConfig.getPzxj(), every request
 * carrying the quality system's sessionId; toSubscribe runs a request off the main thread and answers on it.
 */
public class Api {
    private static final int DEFAULT_TIMEOUT = 60;

    private final ApiService service;

    private static class SingletonHolder {
        private static final Api INSTANCE = new Api();
    }

    public static Api getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private Api() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                String sessionId = MyApplication.getInstance() == null ? null
                        : AppKeyConfig.getQualityKey(MyApplication.getInstance());
                if (!TextUtils.isEmpty(sessionId)) {
                    request.header("sessionId", sessionId);
                }
                return chain.proceed(request.build());
            }
        });
        String baseUrl = UrlConfig.getPzxj();
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = URLUtil.getUrl("pzxj/");
        }
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        service = retrofit.create(ApiService.class);
    }

    public ApiService getService() {
        return service;
    }

    @SuppressWarnings("unchecked")
    public void toSubscribe(Observable o, Subscriber s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}

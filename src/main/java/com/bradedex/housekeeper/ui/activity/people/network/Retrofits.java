/*
 * Builds the Retrofit clients of the personnel care screens (ApiService) on the people-care
 * server (UrlConfig.getPeopleCare()), with Gson answers and RxJava 2 Observables that
 * ApiManager subscribes to.
 */
package com.bradedex.housekeeper.ui.activity.people.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import www.bradedex.com.library.Config.UrlConfig;

public class Retrofits {
    private static volatile Retrofit retrofit;

    private static Retrofit retrofit() {
        if (retrofit == null) {
            synchronized (Retrofits.class) {
                if (retrofit == null) {
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                    retrofit = new Retrofit.Builder()
                            .client(new OkHttpClient.Builder().addInterceptor(logging)
                                    .connectTimeout(60, TimeUnit.SECONDS)
                                    .readTimeout(60, TimeUnit.SECONDS)
                                    .writeTimeout(60, TimeUnit.SECONDS).build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .baseUrl(UrlConfig.getPeopleCare())
                            .build();
                }
            }
        }
        return retrofit;
    }

    public static <T> T createApi(Class<T> clazz) {
        return retrofit().create(clazz);
    }
}

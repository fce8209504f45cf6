/*
 * The Retrofit instance of the exam server (UrlConfig's examUrl): Gson answers and RxJava 1
 * Observables, as ApiStores declares them. Built once, on the first getRetrofit(); since
 * HttpManager keeps its ApiStores for the life of the process, every request is sent to the
 * examUrl configured at the time of the request (a changed server setting takes effect at once).
 */
package com.bradedex.housekeeper.exam.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import www.bradedex.com.library.Config.UrlConfig;

public class AppClient {
    private static Retrofit mRetrofit;

    public static Retrofit getRetrofit() {
        if (mRetrofit == null) {
            mRetrofit = build(new BaseUrl() {
                @Override
                public String get() {
                    return UrlConfig.getExamUrl();
                }
            });
        }
        return mRetrofit;
    }

    /**
     * Where a client's requests go, read again for every request.
     */
    interface BaseUrl {
        String get();
    }

    static Retrofit build(final BaseUrl baseUrl) {
        if (baseUrl.get() == null) {
            UrlConfig.initURL(0, null);
        }
        final String builtWith = baseUrl.get();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String now = baseUrl.get();
                        String url = request.url().toString();
                        if (now != null && !now.equals(builtWith) && url.startsWith(builtWith)) {
                            HttpUrl moved = HttpUrl.parse(now + url.substring(builtWith.length()));
                            if (moved != null) {
                                request = request.newBuilder().url(moved).build();
                            }
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(builtWith)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}

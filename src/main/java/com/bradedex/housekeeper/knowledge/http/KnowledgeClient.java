/*
 * The knowledge module's access to the app server: ApiStores over Retrofit at the app URL, and
 * the call of one request with its answer unwrapped (errcode 1 → onNext with the data, otherwise
 * onError with the server's code and message; a transport failure gives code "404") on the main
 * thread.
 */
package com.bradedex.housekeeper.knowledge.http;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import www.bradedex.com.library.Config.UrlConfig;

public class KnowledgeClient {
    private static ApiStores apiStores;

    public static synchronized ApiStores getApiStores() {
        if (apiStores == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            apiStores = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(UrlConfig.getAppUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiStores.class);
        }
        return apiStores;
    }

    public static <T> Subscription call(Observable<HttpResult<T>> observable, final SubscriberOnNextListener<T> listener) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<T>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError("404", "网络连接失败，请稍后重试");
                    }

                    @Override
                    public void onNext(HttpResult<T> result) {
                        if (result.isSuccess()) {
                            listener.onNext(result.getData());
                        } else {
                            listener.onError(String.valueOf(result.getErrcode()), result.getErrmsg());
                        }
                    }
                });
    }
}

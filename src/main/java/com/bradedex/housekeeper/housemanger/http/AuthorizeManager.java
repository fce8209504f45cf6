/*
 * The platform OAuth request (open id) of the house-manager part.
 * One shared instance (get()) holds the Retrofit ApiStores built on UrlConfig.getAppUrl() and keeps every
 * request's Subscription in one CompositeSubscription; addSubscription runs the request on the IO
 * scheduler and delivers the callbacks on the main thread.
 */
package com.bradedex.housekeeper.housemanger.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import www.jinke.com.library.Config.UrlConfig;

public class AuthorizeManager {

    private static AuthorizeManager instance;
    private ApiStores apiStores;
    private CompositeSubscription mCompositeSubscription;

    public static AuthorizeManager get() {
        if (instance == null) {
            instance = new AuthorizeManager();
        }
        return instance;
    }

    private AuthorizeManager() {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlConfig.getAppUrl())
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiStores = retrofit.create(ApiStores.class);
    }

    public ApiStores getApiStores() {
        return apiStores;
    }

    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /** Cancels every request still running. */
    public void onUnsubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.clear();
        }
    }
}

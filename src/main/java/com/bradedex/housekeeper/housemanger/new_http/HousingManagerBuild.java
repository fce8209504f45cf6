/*
 * Requests of the building/owner service: arrears by building and house, charges, owners, interviews, prepayments.
 * One shared instance (get()) holds the Retrofit ApiStores built on UrlConfig.getBuilding() and keeps every
 * request's Subscription in one CompositeSubscription; addSubscription runs the request on the IO
 * scheduler and delivers the callbacks on the main thread.
 */
package com.bradedex.housekeeper.housemanger.new_http;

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

public class HousingManagerBuild {

    private static HousingManagerBuild instance;
    private ApiStores apiStores;
    private CompositeSubscription mCompositeSubscription;

    public static HousingManagerBuild get() {
        if (instance == null) {
            instance = new HousingManagerBuild();
        }
        return instance;
    }

    private HousingManagerBuild() {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlConfig.getBuilding())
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

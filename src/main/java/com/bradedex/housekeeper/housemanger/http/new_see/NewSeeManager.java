/*
 * Requests of the NewSee charging system (receivables, orders, prepay details, parking); signed by ParamInterceptor.
 * One shared instance (get()) holds the Retrofit ApiService built on UrlConfig.getNewSee() and keeps every
 * request's Subscription in one CompositeSubscription; addSubscription runs the request on the IO
 * scheduler and delivers the callbacks on the main thread.
 */
package com.bradedex.housekeeper.housemanger.http.new_see;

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

public class NewSeeManager {

    private static NewSeeManager instance;
    private ApiService apiStores;
    private CompositeSubscription mCompositeSubscription;

    public static NewSeeManager get() {
        if (instance == null) {
            instance = new NewSeeManager();
        }
        return instance;
    }

    private NewSeeManager() {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new com.bradedex.housekeeper.housemanger.http.ParamInterceptor());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlConfig.getNewSee())
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiStores = retrofit.create(ApiService.class);
    }

    public ApiService getApiService() {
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

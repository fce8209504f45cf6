/*
 * The one Retrofit client of the environment module, on Constant.environment: a wrapper per
 * AppService endpoint that its callers use, each running the request on an IO thread and handing
 * the answer to the caller's subscriber on the main thread.
 */
package com.bradedex.housekeeper.environment.http;

import com.bradedex.housekeeper.bean.CommonProblemBean;
import com.bradedex.housekeeper.environment.bean.BaseBean;
import com.bradedex.housekeeper.environment.bean.ReturnPushInfoListBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.manoeuvre.util.http.HttpResult;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpMethods {
    private static final int DEFAULT_TIMEOUT = 60;
    private final AppService service;

    private static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private HttpMethods() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        service = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(Constant.environment)
                .build()
                .create(AppService.class);
    }

    public void BacklogDetail(Subscriber<HttpResult<CommonProblemBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.BacklogDetail(map), subscriber);
    }

    public void getReturnPushListAndInfo(Subscriber<HttpResult<List<ReturnPushInfoListBean>>> subscriber, Map<String, String> map) {
        toSubscribe(service.getReturnPushListAndInfo(map), subscriber);
    }

    public void editRead(Subscriber<HttpResult<List<Void>>> subscriber, Map<String, String> map) {
        toSubscribe(service.editRead(map), subscriber);
    }

    public void examine(Subscriber<BaseBean> subscriber, RequestBody body) {
        toSubscribe(service.examine(body), subscriber);
    }

    public void uploadImg(Subscriber<BaseBean> subscriber, RequestBody body) {
        toSubscribe(service.uploadImg(body), subscriber);
    }

    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}

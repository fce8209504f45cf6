/*
 * Builds one shared Retrofit client for the fitment base URL and offers one wrapper method per
 * AppService endpoint. Each wrapper creates the request Observable and passes it to toSubscribe.
 * toSubscribe runs the network work on an IO thread and delivers the result to the caller's
 * Subscriber on the Android main thread. The OkHttp chain logs each request and then adds a uid
 * header. The single instance is created lazily, the first time getInstance is called.
 */
package com.bradedex.housekeeper.fitment.http;

import android.util.Log;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.fitment.bean.AcceptBean;
import com.bradedex.housekeeper.fitment.bean.ApplyBean;
import com.bradedex.housekeeper.fitment.bean.FitmentListBeans;
import com.bradedex.housekeeper.fitment.bean.HttpAcceptBean;
import com.bradedex.housekeeper.fitment.bean.HttpApplyBean;
import com.bradedex.housekeeper.fitment.bean.HttpApplyResultBean;
import com.bradedex.housekeeper.fitment.bean.HttpFitmentListBean;
import com.bradedex.housekeeper.fitment.bean.StatisticsBean;
import com.bradedex.housekeeper.manoeuvre.bean.ResourceBean;
import com.bradedex.housekeeper.manoeuvre.util.RxPartMapUtils;
import com.bradedex.housekeeper.saas.report.http.LogInterceptor;
import com.bradedex.housekeeper.saas.report.http.RequestToast;

import java.io.File;
import java.io.IOException;
import java.util.Map;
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

import www.bradedex.com.library.Config.UrlConfig;

public class HttpMethods {
    /**
     * Read once, when the class is initialized. Retrofit rejects a base URL whose path does not
     * end in "/", so a value without it makes the constructor throw.
     */
    public static final String BASE_URL = UrlConfig.getFitment(); // 主域名

    /**
     * The same value is used for connect, write and read. A stalled phase can therefore wait up to
     * 120 seconds before the subscriber's onError receives a timeout.
     */
    private static final int DEFAULT_TIMEOUT = 120;

    private Retrofit retrofit;
    private AppService movieService;
    private RequestToast requestToast;

    private HttpMethods() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时时间
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // Interceptors run in the order they are added. LogInterceptor therefore sees each request
        // before the uid header is attached.
        builder.addInterceptor(new LogInterceptor());
        // 每个请求带上用户 uid 请求头
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The user id is read on every request, not once at construction. An id that
                // changes after the singleton exists still reaches the header.
                Request request = chain.request().newBuilder()
                        .addHeader("uid", MyApplication.getUserId_2()).build();
                return chain.proceed(request);
            }
        });
        Log.i("wan", "BASE_URL" + BASE_URL);

        retrofit = new Retrofit.Builder()
                .client(builder.build())  // add okhttpclient
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL).build();
        // Calling an AppService method only builds an Observable. Nothing goes over the network
        // until toSubscribe subscribes to it.
        movieService = retrofit.create(AppService.class);
        requestToast = new RequestToast();
    }


    //在访问时创建单例
    private static class SingletonHolder {
        /**
         * The JVM initializes this holder only on the first getInstance call. The client is
         * therefore built exactly once, even when several threads race, with no explicit locking.
         */
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    //获取单例
    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * subscribeOn moves the blocking HTTP call onto an IO thread. observeOn delivers onNext,
     * onError and onCompleted on the main thread, so subscribers can update views directly.
     * unsubscribeOn keeps cancelling the underlying call off the main thread.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {

        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * The projectId argument is what AppService sends as auditTaskId.
     */
    public void getFitmentDetail(Subscriber<HttpResult<ApplyBean>> subscriber, String projectId) {
        Observable observable = movieService.getFitmentDetail(projectId);
        toSubscribe(observable, subscriber);
    }

    /**
     * The subscriber gets a bare StatisticsBean. Here the path resolves against the fitment host,
     * whereas StatisticsHttpMethods sends it to the statistics host.
     */
    public void getStatisticsDetail(Subscriber<StatisticsBean> subscriber, String projectId) {
        Observable observable = movieService.getStatisticsDetail(projectId);
        toSubscribe(observable, subscriber);
    }

    public void getFitmentAcceptDetail(Subscriber<HttpResult<AcceptBean>> subscriber, Map<String, String> map) {
        Observable observable = movieService.getFitmentAcceptDetail(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * The bean goes out as the JSON body of the apply audit POST.
     */
    public void applyAudit(Subscriber<HttpResult> subscriber, HttpApplyBean model) {
        Observable observable = movieService.audit(model);
        toSubscribe(observable, subscriber);
    }

    public void AcceptAudit(Subscriber<HttpResult> subscriber, HttpAcceptBean model) {
        Observable observable = movieService.accept(model);
        toSubscribe(observable, subscriber);
    }

    public void applyResult(Subscriber<HttpResult> subscriber,HttpApplyResultBean model) {
        Observable observable = movieService.material(model);
        toSubscribe(observable, subscriber);
    }

    /**
     * The map entries are sent as form fields to the material audit completion endpoint.
     */
    public void applyFinish(Subscriber<HttpResult> subscriber, Map<String, String> map) {
        Observable observable = movieService.materialFinish(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * The list query travels as a JSON body, and the reply is parsed into FitmentListBeans.
     */
    public void getFitmentList(Subscriber<HttpResult<FitmentListBeans>> subscriber, HttpFitmentListBean model) {
        Observable observable = movieService.listById(model);
        toSubscribe(observable, subscriber);
    }

    /**
     * 上传文件
     * @param subscriber
     * @param path 路径
     */
    public void UploadFiles(Subscriber<HttpResult<ResourceBean>> subscriber, String path) {
        Log.i("wjx",path + "上传路径");
        // The path is not checked here. RxPartMapUtils wraps the File into the multipart part
        // labelled "file", and the subscriber receives the ResourceBean parsed from the reply.
        Observable observable = movieService.upload(
                RxPartMapUtils.filesToMultipartBodyParts(new File(path), "file")
        );
        toSubscribe(observable, subscriber);
    }
}

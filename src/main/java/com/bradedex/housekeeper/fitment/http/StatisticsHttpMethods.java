/*
 * Builds a second, independent Retrofit client over the same AppService endpoints, pointed at the
 * statistics host instead of the fitment host. Its request path matches HttpMethods: wrappers
 * create Observables, and toSubscribe runs them on IO threads and delivers results on the main
 * thread. The OkHttp chain logs each request and stamps a per-request uid header. Being a separate
 * lazily created singleton, it owns its own OkHttpClient, so timeouts and connections are not
 * shared with HttpMethods.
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
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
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

public class StatisticsHttpMethods {
    /**
     * Taken from Constant.statistics when the class loads, and the only difference from
     * HttpMethods. Every relative AppService path resolves against this host.
     */
    public static final String BASE_URL = Constant.statistics; // 主域名

    /**
     * Timeout in seconds, applied to connecting, writing and reading alike.
     */
    private static final int DEFAULT_TIMEOUT = 120;

    private Retrofit retrofit;
    private AppService movieService;
    private RequestToast requestToast;

    private StatisticsHttpMethods() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时时间
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // This is added first, so the logged request does not yet carry the uid header added by
        // the next interceptor.
        builder.addInterceptor(new LogInterceptor());
        // 每个请求带上用户 uid 请求头
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The header value is fetched on each request, so it follows the current user
                // instead of the one at construction time.
                Request request = chain.request().newBuilder()
                        .addHeader("uid", MyApplication.getUserId_2()).build();
                return chain.proceed(request);
            }
        });
        Log.i("wan", "BASE_URL" + BASE_URL);

        // The Gson converter maps JSON bodies to the bean types, and the RxJava adapter lets
        // AppService methods return Observables.
        retrofit = new Retrofit.Builder()
                .client(builder.build())  // add okhttpclient
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL).build();
        movieService = retrofit.create(AppService.class);
        requestToast = new RequestToast();
    }


    //在访问时创建单例
    private static class SingletonHolder {
        /**
         * This holder is separate from the one in HttpMethods. The statistics client is built only
         * when this getInstance is first called, and once only.
         */
        private static final StatisticsHttpMethods INSTANCE = new StatisticsHttpMethods();
    }

    //获取单例
    public static StatisticsHttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * Network execution and cancellation happen on the IO scheduler, while every callback to the
     * subscriber arrives on the Android main thread.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {

        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * The projectId argument is sent as the auditTaskId query parameter, here against the
     * statistics host.
     */
    public void getFitmentDetail(Subscriber<HttpResult<ApplyBean>> subscriber, String projectId) {
        Observable observable = movieService.getFitmentDetail(projectId);
        toSubscribe(observable, subscriber);
    }

    /**
     * Resolves the indoor statistics path against the statistics base URL. The subscriber receives
     * the StatisticsBean itself, without an HttpResult envelope.
     */
    public void getStatisticsDetail(Subscriber<StatisticsBean> subscriber, String projectId) {
        Observable observable = movieService.getStatisticsDetail(projectId);
        toSubscribe(observable, subscriber);
    }

    /**
     * Each map entry becomes a query parameter of the acceptance info request.
     */
    public void getFitmentAcceptDetail(Subscriber<HttpResult<AcceptBean>> subscriber, Map<String, String> map) {
        Observable observable = movieService.getFitmentAcceptDetail(map);
        toSubscribe(observable, subscriber);
    }

    public void applyAudit(Subscriber<HttpResult> subscriber, HttpApplyBean model) {
        Observable observable = movieService.audit(model);
        toSubscribe(observable, subscriber);
    }

    public void AcceptAudit(Subscriber<HttpResult> subscriber, HttpAcceptBean model) {
        Observable observable = movieService.accept(model);
        toSubscribe(observable, subscriber);
    }

    public void applyResult(Subscriber<HttpResult> subscriber, HttpApplyResultBean model) {
        Observable observable = movieService.material(model);
        toSubscribe(observable, subscriber);
    }

    /**
     * These entries go out as form-encoded fields, not as JSON.
     */
    public void applyFinish(Subscriber<HttpResult> subscriber, Map<String, String> map) {
        Observable observable = movieService.materialFinish(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * The list query bean is serialized as the JSON body.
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
        // The File at path is passed unchecked to RxPartMapUtils, which builds the multipart part
        // labelled "file".
        Observable observable = movieService.upload(
                RxPartMapUtils.filesToMultipartBodyParts(new File(path), "file")
        );
        toSubscribe(observable, subscriber);
    }
}

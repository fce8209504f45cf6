/*
 * Builds one shared Retrofit client for this module and wraps each AppService endpoint in a method
 * that takes a progress subscriber. Every wrapper creates the Observable and hands it to
 * toSubscribe. toSubscribe runs the request on an IO thread and delivers the results on the
 * Android main thread. The OkHttp client logs traffic and stamps each request with a uid header
 * read at send time, so a changed user id applies to later calls without rebuilding the client.
 */
package com.bradedex.housekeeper.jzxj.http;

import android.util.Log;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.jzxj.bean.AddSuccessBean;
import com.bradedex.housekeeper.jzxj.bean.CommitBean;
import com.bradedex.housekeeper.jzxj.bean.FeedbackListBean;
import com.bradedex.housekeeper.jzxj.bean.IndexBean;
import com.bradedex.housekeeper.jzxj.bean.ModuleBean;
import com.bradedex.housekeeper.jzxj.bean.ProjectBean;
import com.bradedex.housekeeper.jzxj.bean.SiteBean;
import com.bradedex.housekeeper.jzxj.bean.SiteIdsBean;
import com.bradedex.housekeeper.jzxj.bean.SubmitBean;
import com.bradedex.housekeeper.jzxj.bean.TaskBean;
import com.bradedex.housekeeper.jzxj.bean.UplFileBean;
import com.bradedex.housekeeper.jzxj.bean.UrlBean;
import com.bradedex.housekeeper.jzxj.http.progress.JZProgressSubscriber;
import com.bradedex.housekeeper.jzxj.req.CommitReq;
import com.bradedex.housekeeper.jzxj.req.FeedbackReq;
import com.bradedex.housekeeper.jzxj.req.InsertBackReq;
import com.bradedex.housekeeper.jzxj.req.ModuleReq;
import com.bradedex.housekeeper.jzxj.req.NewReq;
import com.bradedex.housekeeper.jzxj.req.TaskListReq;
import com.bradedex.housekeeper.manoeuvre.util.RxPartMapUtils;
import com.bradedex.housekeeper.saas.report.http.RequestToast;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import www.bradedex.com.library.Config.UrlConfig;

public class JZHttpMethods {
    /**
     * Read once when the class loads. Retrofit requires it to end with a slash so that the
     * relative paths in AppService append to it.
     */
    public static final String BASE_URL = UrlConfig.getJzxj();
    /**
     * This value is in seconds and is used for connect, write and read alike, so a stalled call
     * can wait up to 200 seconds in each phase.
     */
    private static final int DEFAULT_TIMEOUT = 200;

    private Retrofit retrofit;
    private AppService jzxjService;
    private RequestToast requestToast;


    //构造方法私有
    private JZHttpMethods() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.addInterceptor(new JZLogInterceptor());
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full text bodies of every request and reply.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(httpLoggingInterceptor);
        // Added last, so it runs after HttpLoggingInterceptor. That logger writes its request log
        // before this header exists, so the log omits uid.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The uid is read from MyApplication on every request, not at construction. OkHttp
                // rejects a null header value, so getUserId_2 must return non-null or the call
                // fails.
                request = request.newBuilder().addHeader("uid", MyApplication.getUserId_2()).build();
                return chain.proceed(request);
            }
        });

        Log.i("wan", "BASE_URL" + BASE_URL);
        // Retrofit uses the first converter factory that accepts a type. Strings and primitives
        // therefore go through the scalars converter, and all bean types go through Gson.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();

        jzxjService = retrofit.create(AppService.class);
        requestToast = new RequestToast();
    }

    /**
     * The holder class is initialized on the first call, so the client is built lazily and exactly
     * once, even under concurrent calls.
     */
    public static JZHttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 用于获取单例对象
     */
    private static class SingletonHolder {
        private static final JZHttpMethods INSTANCE = new JZHttpMethods();
    }

    /**
     * The arguments arrive as user then projectId, but the service expects projectId first. For
     * example, auth(s, "u1", "p9") requests api/app/module/auth/p9/u1.
     */
    public void auth(JZProgressSubscriber<JZHttpResult<IndexBean>> subscriber, String user, String projectId) {
        Observable observable = jzxjService.auth(projectId, user);
        toSubscribe(observable, subscriber);
    }

    /**
     * subscribeOn runs the HTTP call on the IO pool. observeOn moves onNext, onError and
     * onCompleted to the main thread so the subscriber may update views. unsubscribeOn runs
     * cancellation on the IO pool.
     */
    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * showtype is sent as the modelName path segment.
     */
    public void site(JZProgressSubscriber<JZHttpResult<SiteBean>> subscriber, String taskId, String showtype) {
        Observable observable = jzxjService.site(taskId, showtype);
        toSubscribe(observable, subscriber);
    }

    public void getUrl(JZProgressSubscriber<JZHttpResult<UrlBean>> subscriber, String reportType, String aimTaskId) {
        toSubscribe(jzxjService.getUrl(reportType, aimTaskId), subscriber);
    }

    public void feedbackList(JZProgressSubscriber<JZHttpResult<FeedbackListBean>> subscriber, List<SiteIdsBean> list) {
        toSubscribe(jzxjService.feedbackList(list), subscriber);
    }

    /**
     * The files are turned into multipart parts under the form name multipartFileList before the
     * upload endpoint is called.
     */
    public void upLoadImg(final JZProgressSubscriber<UplFileBean> subscriber, List<File> files) {
        Observable observable = jzxjService.upLoadImg(RxPartMapUtils.filesToMultipartBodyParts(files, "multipartFileList"));
        toSubscribe(observable, subscriber);
    }

    public void supplierList(JZProgressSubscriber<ProjectBean> subscriber) {
        Observable observable = jzxjService.supplierList();
        toSubscribe(observable, subscriber);
    }

    /**
     * Each submitBack overload forwards to the AppService endpoint that matches its request type.
     */
    public void submitBack(JZProgressSubscriber<AddSuccessBean> subscriber, InsertBackReq req) {
        Observable observable = jzxjService.submitBack(req);
        toSubscribe(observable, subscriber);
    }

    public void submitBack(JZProgressSubscriber<SubmitBean> subscriber, FeedbackReq req) {
        Observable observable = jzxjService.submitBack(req);
        toSubscribe(observable, subscriber);
    }

    public void submitBack(JZProgressSubscriber<SubmitBean> subscriber, NewReq req) {
        Observable observable = jzxjService.submitBack(req);
        toSubscribe(observable, subscriber);
    }

    public void taskList(JZProgressSubscriber<TaskBean> subscriber, TaskListReq taskListReq) {
        Observable observable = jzxjService.taskList(taskListReq);
        toSubscribe(observable, subscriber);
    }

    public void moduleList(JZProgressSubscriber<ModuleBean> subscriber,ModuleReq req) {
        Observable observable = jzxjService.moduleList(req);
        toSubscribe(observable, subscriber);
    }

    public void commit(JZProgressSubscriber<CommitBean> subscriber,CommitReq req) {
        Observable observable = jzxjService.commit(req);
        toSubscribe(observable, subscriber);
    }
}

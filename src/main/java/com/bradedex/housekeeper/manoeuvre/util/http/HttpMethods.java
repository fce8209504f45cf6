/*
 * Builds one shared Retrofit client for the drill module and exposes one wrapper per AppService
 * endpoint. Each wrapper takes a caller's Subscriber and the request data, gets the Observable
 * from the generated service, and passes both to toSubscribe. toSubscribe runs the network work on
 * an IO thread and delivers results on the Android main thread. The OkHttp client is built once,
 * in the private constructor reached through getInstance. That client logs every exchange and
 * stamps a uid header on each request.
 */
package com.bradedex.housekeeper.manoeuvre.util.http;

import android.util.Log;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.http.LogInterceptor;
import com.bradedex.housekeeper.manoeuvre.Config.Config;
import com.bradedex.housekeeper.manoeuvre.bean.AllocationBean;
import com.bradedex.housekeeper.manoeuvre.bean.AllocationBeans;
import com.bradedex.housekeeper.manoeuvre.bean.DrillDetailBean;
import com.bradedex.housekeeper.manoeuvre.bean.DrillGeneralBean;
import com.bradedex.housekeeper.manoeuvre.bean.FireProcessTypeBean;
import com.bradedex.housekeeper.manoeuvre.bean.GpsBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpAllocationBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpAllocationTotal;
import com.bradedex.housekeeper.manoeuvre.bean.HttpJudgeBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpPlanStepBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpPreviousBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpResourceBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpTaskBean;
import com.bradedex.housekeeper.manoeuvre.bean.ListPendingStepBean;
import com.bradedex.housekeeper.manoeuvre.bean.MRequestBean;
import com.bradedex.housekeeper.manoeuvre.bean.ManoeuvreTaskBean;
import com.bradedex.housekeeper.manoeuvre.bean.ResourceBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.bean.TotalAllocationBean;
import com.bradedex.housekeeper.manoeuvre.util.RxPartMapUtils;
import com.bradedex.housekeeper.saas.report.bean.WaitRectifiedBean;
import com.bradedex.housekeeper.saas.report.http.RequestToast;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类描述：
 * 访问服务器的方法
 */


public class HttpMethods {
    /**
     * Retrofit requires a base URL that ends in "/", so relative paths such as "event/list" get
     * appended to it; the builder below throws if Config.BASE_URL lacks the trailing slash.
     */
    public static final String BASE_URL = Config.BASE_URL;
    /**
     * In seconds, and applied separately to connect, write and read. A request that stalls in each
     * phase can therefore take up to 3 × 120 = 360 seconds before it fails.
     */
    private static final int DEFAULT_TIMEOUT = 120;
    private Retrofit retrofit;
    /**
     * Generated AppService proxy, created once in the constructor and shared by every wrapper
     * method.
     */
    private AppService movieService;
    private RequestToast requestToast;
    /**
     * The first call triggers loading of SingletonHolder, which runs the constructor exactly once
     * under the JVM's class-initialisation lock; later calls return that same instance.
     */
    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private HttpMethods() {
        // Sends every line of OkHttp's log output to logcat under the "YJTag" tag.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("YJTag", message);
            }
        });

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.addInterceptor(new LogInterceptor());
        // Application interceptors run in the order they are added. Both loggers therefore see the
        // request before the uid header below is added, and their logs won't show it. Level.BODY
        // logs full request and response bodies, including upload contents.
        builder.addInterceptor(interceptor.setLevel(HttpLoggingInterceptor.Level.BODY));
        // Attach the current user id as a "uid" header to every request
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request requestWithUserAgent = originalRequest.newBuilder()
                        .addHeader("uid", MyApplication.getUserId_2())
                        .build();
                return chain.proceed(requestWithUserAgent);
            }
        });
        Log.i("wan", "BASE_URL" + BASE_URL);
        // Gson converts @Body beans to JSON and replies back into HttpResult. The RxJava adapter
        // is what allows the AppService methods to return Observable.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        movieService = retrofit.create(AppService.class);
        requestToast = new RequestToast();
    }


    /**
     * subscribeOn moves the request onto an IO thread, and observeOn delivers onNext, onError and
     * onCompleted on the main thread, so subscribers may touch views. Unsubscribing also runs on
     * IO, so cancelling the call never blocks the UI thread.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * The url parameter is a local file-system path, not a web address. No existence check is made
     * here before the part is built.
     */
    public void UploadFiles(Subscriber<HttpResult<ResourceBean>> subscriber, String url) {
        Log.i("wjx",url+"上传路径");
        File f = new File(url);
        MultipartBody.Part body = RxPartMapUtils.filesToMultipartBodyParts(f, "file");

        Observable<HttpResult<ResourceBean>> observable = movieService.upload(body);
        toSubscribe(observable, subscriber);

    }

    /**
     * Holder idiom: INSTANCE is created only when getInstance first touches this class, not when
     * HttpMethods itself loads.
     */
    private static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    /**
     * 设置消防救援部门领导接口
     *
     * @param subscriber
     * @param bean
     */
    public void setFunctionalDepartmentLeaderByPlanId(Subscriber<HttpResult<StepBean>> subscriber, TotalAllocationBean bean) {
        // Fire-rescue department leaders are assigned with a TotalAllocationBean, while step
        // leaders use setStepLeader below.
        Observable<HttpResult<StepBean>> observable = movieService.setFunctionalDepartmentLeaderByPlanId(bean);
        toSubscribe(observable, subscriber);
    }


    /**
     * 设置责任人接口
     *
     * @param subscriber
     * @param bean
     */
    public void setStepLeader(Subscriber<HttpResult<StepBean>> subscriber, HttpPlanStepBean bean) {
        Observable<HttpResult<StepBean>> observable = movieService.setStepLeader(bean);
        toSubscribe(observable, subscriber);
    }

    /**
     * 联系详情数据提交
     *
     * @param subscriber
     * @param bean
     */
    public void submitFeed(Subscriber<HttpResult<StepBean>> subscriber, HttpResourceBean bean) {
        // Posts the bean to planStep/execute through movieService.execute, the same endpoint and
        // result type as execute() below. AppService.submitFeed is not called here.
        Observable<HttpResult<StepBean>> observable = movieService.execute(bean);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取详情界面的第一个界面任务列表数据
     *
     * @param subscriber
     * @param bean
     */
    public void getlistPendingStep(Subscriber<HttpResult<StepBean>> subscriber, ListPendingStepBean bean) {
        // The reply is a single StepBean, not a list.
        Observable<HttpResult<StepBean>> observable = movieService.getlistPendingStep(bean);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取分配任务界面数据
     *
     * @param subscriber
     * @param bean
     */
    public void getplanStepList(Subscriber<HttpResult<List<AllocationBean>>> subscriber, HttpAllocationBean bean) {
        // Sends an HttpAllocationBean, the same request type as getStepLeader, but posts to
        // planStep/list.
        Observable<HttpResult<List<AllocationBean>>> observable = movieService.getplanStepList(bean);
        toSubscribe(observable, subscriber);
    }

    public void previousStep(Subscriber<HttpResult<List<AllocationBean.ResourceListBean>>> subscriber, HttpPreviousBean bean) {
        // Subscriber must accept the nested ResourceListBean list that previousStep returns.
        Observable<HttpResult<List<AllocationBean.ResourceListBean>>> observable = movieService.previousStep(bean);
        toSubscribe(observable, subscriber);
    }

    public void getStepLeader(Subscriber<HttpResult<List<AllocationBean>>> subscriber, HttpAllocationBean bean) {
        // Same request and reply types as getplanStepList, but posts to
        // planStep/findStepLeaderByPlanId.
        Observable<HttpResult<List<AllocationBean>>> observable = movieService.getStepLeader(bean);
        toSubscribe(observable, subscriber);
    }

    public void execute(Subscriber<HttpResult<StepBean>> subscriber, HttpResourceBean bean) {
        // The caller builds the HttpResourceBean; the wrapper sends it unchanged.
        Observable<HttpResult<StepBean>> observable = movieService.execute(bean);
        toSubscribe(observable, subscriber);
    }

    public void setStepResultByOpinion(Subscriber<HttpResult<Boolean>> subscriber, HttpJudgeBean bean) {
        // The subscriber receives the server's Boolean verdict inside HttpResult.
        Observable<HttpResult<Boolean>> observable = movieService.setStepResultByOpinion(bean);
        toSubscribe(observable, subscriber);
    }


    public void reportGps(Subscriber<HttpResult<String>> subscriber, GpsBean bean) {
        // Each call sends one GpsBean, so repeated reporting means calling this again with a new
        // bean.
        Observable<HttpResult<String>> observable = movieService.reportGps(bean);
        toSubscribe(observable, subscriber);
    }

    public void getTaskList(Subscriber<HttpResult<List<ManoeuvreTaskBean>>> subscriber, HttpTaskBean bean) {
        // Typed variant of the event/list request; the subscriber gets the task list as
        // ManoeuvreTaskBean entries.
        Observable<HttpResult<List<ManoeuvreTaskBean>>> observable = movieService.getTaskList(bean);
        toSubscribe(observable, subscriber);
    }

    public void getTaskListNum(Subscriber<HttpResult> subscriber, HttpTaskBean bean) {
        // Same path and body as getTaskList, but the subscriber receives the untyped HttpResult.
        Observable<HttpResult> observable = movieService.getTaskListNum(bean);
        toSubscribe(observable, subscriber);
    }

    public void listByPlanId(Subscriber<HttpResult<List<DrillDetailBean>>> subscriber, String planId) {

        // Wraps the bare plan id in an MRequestBean because the endpoint expects a JSON body, not
        // a plain string; a null planId is sent as the bean's data unchanged.
        MRequestBean beans = new MRequestBean();
        beans.setData(planId);
        Observable<HttpResult<List<DrillDetailBean>>> observable = movieService.listByPlanId(beans);
        toSubscribe(observable, subscriber);
    }

    public void getByPlanId(Subscriber<HttpResult<DrillGeneralBean>> subscriber, String planId) {

        // Same wrapping as listByPlanId; only the endpoint and the DrillGeneralBean payload
        // differ.
        MRequestBean beans = new MRequestBean();
        beans.setData(planId);

        Observable<HttpResult<DrillGeneralBean>> observable = movieService.getByPlanId(beans);
        toSubscribe(observable, subscriber);
    }


    public void listFunctionalDepartmentByPlanId(Subscriber<HttpResult<List<FireProcessTypeBean>>> subscriber, String planId) {

        MRequestBean beans = new MRequestBean();
        // Same plan-id wrapping; the reply is the list of FireProcessTypeBean entries for that
        // plan.
        beans.setData(planId);

        Observable<HttpResult<List<FireProcessTypeBean>>> observable = movieService.listFunctionalDepartmentByPlanId(beans);
        toSubscribe(observable, subscriber);
    }

    public void findFunctionalDepartmentByPlanId(Subscriber<HttpResult<List<AllocationBeans.AllocationBean>>> subscriber, HttpAllocationTotal bean) {
        // Takes an HttpAllocationTotal rather than a bare plan id, so the caller fills the request
        // fields itself.
        Observable<HttpResult<List<AllocationBeans.AllocationBean>>> observable = movieService.findFunctionalDepartmentByPlanId(bean);
        toSubscribe(observable, subscriber);
    }

    public void getUserFollowList(Subscriber<HttpResult<WaitRectifiedBean>> subscriber,
                                  Map<String, String> map, String url) {

    }


}

/*
 * Sends the inspection-module API requests through a Retrofit-generated AppService with RxJava 1.
 * A single instance, built on the first getInstance() call, sets up one OkHttpClient with
 * 120-second timeouts and logging interceptors, points Retrofit at UrlConfig.getSbxjUrl() and
 * creates the service proxy once. Each public method passes the caller's parameter map to the
 * matching service method, then hands the resulting Observable and the caller's subscriber to
 * toSubscribe. toSubscribe runs the network work on the IO scheduler and delivers results on the
 * Android main thread. Results reach the subscriber still wrapped in SBXJHttpResult, and the
 * subscriber unwraps them and handles errors.
 */
package com.bradedex.housekeeper.sbxj.http;

import android.os.Message;

import com.bradedex.housekeeper.http.ApiException;
import com.bradedex.housekeeper.http.AppService;
import com.bradedex.housekeeper.http.HttpResult;
import com.bradedex.housekeeper.http.LogInterceptor;
import com.bradedex.housekeeper.http.RequestToast;
import com.bradedex.housekeeper.sbxj.bean.AssignTaskPackageBean;
import com.bradedex.housekeeper.sbxj.bean.AssignTaskUserBean;
import com.bradedex.housekeeper.sbxj.bean.DeviceCheckBean;
import com.bradedex.housekeeper.sbxj.bean.DeviceModuleBean;
import com.bradedex.housekeeper.sbxj.bean.GrabOrderResultBean;
import com.bradedex.housekeeper.sbxj.bean.HistoryDeviceBean;
import com.bradedex.housekeeper.sbxj.bean.HistoryDeviceCheckBean;
import com.bradedex.housekeeper.sbxj.bean.InspectionHistoryPackageBean;
import com.bradedex.housekeeper.sbxj.bean.NewDeviceCheckBean;
import com.bradedex.housekeeper.sbxj.bean.NfcTaskDetailBean;
import com.bradedex.housekeeper.sbxj.bean.PointBean;
import com.bradedex.housekeeper.sbxj.bean.PointHistoryBean;
import com.bradedex.housekeeper.sbxj.bean.PointLabelBean;
import com.bradedex.housekeeper.sbxj.bean.PointManageBean;
import com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult;
import com.bradedex.housekeeper.sbxj.bean.StartTaskBean;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDataBean;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDetailBean;
import com.bradedex.housekeeper.sbxj.bean.TaskNumberBean;
import com.bradedex.housekeeper.sbxj.bean.TaskReminderBean;
import com.bradedex.housekeeper.sbxj.bean.UpdatePointBean;
import com.bradedex.housekeeper.sbxj.config.HttpLoggingInterceptorHelper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import www.bradedex.com.library.Config.UrlConfig;

/**
 * 网络请求类
 * subscriber 由调用者传入
 */
public class SBXJHttpMethods {

    //设置请求时间
    private static final int DEFAULT_TIMEOUT = 120;
    //指定URL
    public static final String BASE_URL = UrlConfig.getSbxjUrl();
    /**
     * Built once in the constructor; it combines the client, the Gson converter and the RxJava
     * call adapter, which lets service methods return Observables.
     */
    private Retrofit retrofit;
    /**
     * Proxy created from retrofit; every request method below goes through this one object, so a
     * change of client or base URL only takes effect if it is created again.
     */
    private AppService movieService;
    private RequestToast requestToast;
    private String url;

    //构造方法
    private SBXJHttpMethods() {
        //创建OkHttpClient
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时时间
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // The connect, write and read timeouts are each set to the same 120 seconds; exceeding one
        // surfaces as SocketTimeoutException, which SBXJProgressSubscriber shows as a
        // network-interruption toast.
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        //设置拦截器
        builder.addInterceptor(new LogInterceptor());
        //注意add的顺序
        builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        // A second logging interceptor is added after the BODY-level one; application interceptors
        // run in the order they were added, so each sees the same request in turn.
        builder.addInterceptor(HttpLoggingInterceptorHelper.getLoggingInterceptor());
        //创建retrofit对象
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();

        //创建AppService接口对象
        movieService = retrofit.create(AppService.class);

        requestToast = new RequestToast();
    }

    //在访问HttpMethods时创建单例
    private static class SingletonHolder {
        /**
         * The holder class loads only on the first getInstance() call, and JVM class
         * initialization runs this constructor once even when callers arrive at the same time.
         */
        private static final SBXJHttpMethods INSTANCE = new SBXJHttpMethods();
    }

    //获取单例
    public static SBXJHttpMethods getInstance() {
        // Calling this is what builds the client and the Retrofit instance, so the first call pays
        // the setup cost.
        return SingletonHolder.INSTANCE;
    }

    /**
     * Shared scheduling for every request: subscribeOn(io) runs the HTTP call off the UI thread,
     * unsubscribeOn(io) keeps cancellation off it too, and observeOn(mainThread) delivers onNext
     * and onError on the main thread, which lets subscribers show Toasts directly. Subscribing is
     * what starts the request.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }


    /******************************** 请求接口数据 *******************************/

    /**
     * 获取任务提醒数量
     */
    public void getTaskReminder(Subscriber subscriber, Map<String, String> map) {
        // The raw Observable means the compiler does not check its element type against the
        // subscriber's generic type, so keep AppService's return types and these subscriber types
        // matching when either changes.
        Observable observable = movieService.getTaskReminder(map);
        toSubscribe(observable, subscriber);
    }
    /**
     * 抢单列表
     */
    public void getGrabOrderList(Subscriber subscriber, Map<String, String> map) {
        // The caller's map goes to the service unchanged; every key the endpoint expects must
        // already be in it.
        Observable observable = movieService.getGrabOrderList(map);
        toSubscribe(observable, subscriber);
    }
    /**
     * 抢单提交
     */
    public void getGrabAnOrder(Subscriber subscriber, Map<String, String> map) {
        // Data is typed as Integer, so the subscriber receives a bare number rather than a bean.
        Observable observable = movieService.getGrabAnOrder(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 工单中心任务列表数据
     */
    public void getTaskCenterList(Subscriber subscriber, Map<String, String> map) {
        Observable observable = movieService.getTaskCenterList(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取工单中心消息列表(巡检任务)
     */
    public void getAssignTaskList(Subscriber subscriber, Map<String, String> map) {
        Observable observable = movieService.getAssignTaskList(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取消息的未读数据
     */
    public void getInspectionsNumber(Subscriber subscriber, Map<String, String> map) {
        Observable observable = movieService.getInspectionsNumber(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 开始巡检任务的详细数据
     */
    public void getStartTaskDetail(Subscriber subscriber, Map<String, String> map) {
        Observable observable = movieService.getStartTaskDetail(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取我的消息的详情数据
     */
    public void getTaskCenterDetail(Subscriber subscriber, Map<String, String> map) {
        // Delegates to the service method getMessageDetailData, whose name differs from this
        // wrapper's; look for that name in AppService when changing this endpoint.
        Observable observable = movieService.getMessageDetailData(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 巡检历史记录
     */
    public void getTaskHistoryList(Subscriber subscriber, Map<String, String> map) {
        Observable observable = movieService.getTaskHistoryList(map);
        toSubscribe(observable, subscriber);
    }
    /**
     * From here on the methods require SBXJProgressSubscriber rather than any Subscriber, so
     * results pass through its onNext, which forwards data only when the code is 200 and the
     * service reports success.
     */
    public void getPointList(SBXJProgressSubscriber subscriber, Map<String, String> map) {
        Observable observable = movieService.getPointList(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * Like getPointList this has no doc comment; it returns a list, and the listener receives the
     * unwrapped List of AssignTaskUserBean.
     */
    public void getAssignTaskUserList(SBXJProgressSubscriber subscriber, Map<String, String> map) {
        Observable observable = movieService.getAssignTaskUserList(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取NFC巡检任务详情
     */
    public void getDetail(SBXJProgressSubscriber subscriber, Map<String, String> map) {
        Observable observable = movieService.getDetail(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取巡检任务-->点位详情ABCD模块数据
     */
    public void getDeviceModule(SBXJProgressSubscriber subscriber, Map<String, String> map) {
        // For list results the listener's onNext gets the list itself; an empty list still counts
        // as success if the code and service flag pass.
        Observable observable = movieService.getDeviceModule(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取巡检任务-->点位详情--模块检查项数据
     */
    public void getInspectionDetailItems(SBXJProgressSubscriber subscriber, Map<String, String> map) {
        Observable observable = movieService.getInspectionDetailItems(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 巡检任务中的提交巡检的结果
     */
    public void pushDeviceItems(SBXJProgressSubscriber subscriber, Map<String, String> map) {
        // Object as the data type: callers act only on success or failure, and the payload arrives
        // untyped.
        Observable observable = movieService.pushDeviceItems(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 点检提交
     */
    public void pushPointDevice(SBXJProgressSubscriber subscriber, Map<String, String> map) {
        Observable observable = movieService.pushPointDevice(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 下发任务提交
     */
    public void saveTaskAssign(SBXJProgressSubscriber subscriber, Map<String, String> map) {
        // Like the other submit calls this returns Object data, so the listener's onNext signals
        // acceptance, and failures come through onError with "402" or "404".
        Observable observable = movieService.saveTaskAssign(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取巡检任务-->历史细节记录数据
     */
    public void getPointListHistory(SBXJProgressSubscriber subscriber, Map<String, String> map) {
        Observable observable = movieService.getPointListHistory(map);
        toSubscribe(observable, subscriber);
    }
    /**
     * 未提交之前历史详情细节(巡检任务-->点位详情ABCD模块数据)
     */
    public void getDeviceModuleHistoryResult(SBXJProgressSubscriber subscriber, Map<String, String> map) {
        Observable observable = movieService.getDeviceModuleHistoryResult(map);
        toSubscribe(observable, subscriber);
    }
    /**
     * 未提交之前历史详情细节(巡检任务-->点位详情--模块检查项数据
     */
    public void getInspectionDetailItemHistoryResult(SBXJProgressSubscriber subscriber, Map<String, String> map) {
        Observable observable = movieService.getInspectionDetailItemHistoryResult(map);
        toSubscribe(observable, subscriber);
    }
    /**
     * 获取巡检任务点位管理列表
     */
    public void getPointManageList(SBXJProgressSubscriber subscriber, Map<String, String> map) {
        Observable observable = movieService.getPointManageList(map);
        toSubscribe(observable, subscriber);
    }
    /**
     * 点位管理修改名称
     */
    public void getUpdatePoint(SBXJProgressSubscriber subscriber, Map<String, String> map) {
        // Despite the get prefix this call asks for a name change; it returns UpdatePointBean data
        // on success.
        Observable observable = movieService.getUpdatePoint(map);
        toSubscribe(observable, subscriber);
    }
    /**
     * 获取报修点位标签列表
     */
    public void getPointLabel(SBXJProgressSubscriber subscriber, Map<String, String> map) {
        Observable observable = movieService.getPointLabel(map);
        toSubscribe(observable, subscriber);
    }
    /**
     * 获取报修故障问题选择
     */
    public void getPushReportForRepairResult(SBXJProgressSubscriber subscriber, Map<String, String> map) {
        Observable observable = movieService.getPushReportForRepairResult(map);
        toSubscribe(observable, subscriber);
    }
    /**
     * 提交报修数据
     */
    public void getOneKeyReportForRepair(SBXJProgressSubscriber subscriber, Map<String, String> map) {
        // Submission calls go through the same IO-to-main-thread pipeline as the reads, so a
        // failure here shows the same network toast when the subscriber has a Context.
        Observable observable = movieService.getOneKeyReportForRepair(map);
        toSubscribe(observable, subscriber);
    }





    /************************* 处理接口返回的HttpResult *************************/

    /**
     * 用来统一处理Http的resultCode,并将HttpResult的Data部分剥离出来返回给subscriber
     *
     * @param <T> Subscriber真正需要的数据类型
     */
    private class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {
        @Override
        public T call(HttpResult<T> httpResult) {

            if (httpResult.getErrcode() != 1) {
                Message message = new Message();
                message.obj = httpResult;
                requestToast.sendMessage(message);
                throw new ApiException(httpResult.getErrcode(), httpResult.getErrmsg());
            }

            Message message = new Message();
            message.obj = httpResult;

            requestToast.sendMessage(message);
            return httpResult.getData();
        }
    }
}

/*
 * Wraps a Retrofit-generated Api proxy so that screens can start one backend request and receive
 * the parsed reply on the Android main thread. One lazily created instance builds an OkHttpClient
 * with 120-second timeouts, two logging interceptors and a uid header interceptor. It then points
 * Retrofit at UrlConfig.getManager(), using Gson for parsing and RxJava Observables for calls.
 * Every wrapper takes the caller's Subscriber plus request data, asks the shared static api for a
 * cold Observable, and passes both to toSubscribe, which sends the call on an IO thread. The
 * static wrappers read that same api field, which is assigned only inside the constructor, so
 * getInstance must have run before they are used.
 */
package com.bradedex.housekeeper.manager.http;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.housemanger.bean.CBHistoryBean;
import com.bradedex.housekeeper.housemanger.bean.ManagerTaskBean;
import com.bradedex.housekeeper.housemanger.bean.ManagerUrgeMessageBean;
import com.bradedex.housekeeper.housemanger.bean.SupervisionHistoryBean;
import com.bradedex.housekeeper.housemanger.bean.SupervisionTaskBean;
import com.bradedex.housekeeper.housemanger.bean.UrgeNewDetailBean;
import com.bradedex.housekeeper.http.LogInterceptor;
import com.bradedex.housekeeper.manager.bean.BirthDayMessageDetailBean;
import com.bradedex.housekeeper.manager.bean.BirthdayMessgaeBean;
import com.bradedex.housekeeper.manager.bean.BirthdayRemindBean;
import com.bradedex.housekeeper.manager.bean.ConditionBean;
import com.bradedex.housekeeper.manager.bean.CountBean;
import com.bradedex.housekeeper.manager.bean.DiscontentLabelBean;
import com.bradedex.housekeeper.manager.bean.ExampleBean;
import com.bradedex.housekeeper.manager.bean.ExecutedBean;
import com.bradedex.housekeeper.manager.bean.ExpenseRecordBean;
import com.bradedex.housekeeper.manager.bean.HttpReportBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.LableBean;
import com.bradedex.housekeeper.manager.bean.LableTypeBean;
import com.bradedex.housekeeper.manager.bean.LawsuitAddPhotoBean;
import com.bradedex.housekeeper.manager.bean.LawsuitDetailBean;
import com.bradedex.housekeeper.manager.bean.LawsuitDetailFlowBean;
import com.bradedex.housekeeper.manager.bean.LawsuitDisposeBean;
import com.bradedex.housekeeper.manager.bean.LawsuitDisposePushBean;
import com.bradedex.housekeeper.manager.bean.LawsuitHistoryTaskBean;
import com.bradedex.housekeeper.manager.bean.LawsuitSubmitBean;
import com.bradedex.housekeeper.manager.bean.LawsuitTaskBean;
import com.bradedex.housekeeper.manager.bean.LawsuitTaskNumberBean;
import com.bradedex.housekeeper.manager.bean.LawsuitUpgradeBean;
import com.bradedex.housekeeper.manager.bean.ListenBean;
import com.bradedex.housekeeper.manager.bean.ListenDetailBean;
import com.bradedex.housekeeper.manager.bean.ListenLabelBean;
import com.bradedex.housekeeper.manager.bean.ListenStatisticsBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditDetailBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditDetailFlowBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditHistoryBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditHistoryDetailBean;
import com.bradedex.housekeeper.manager.bean.ManagerMessageBean;
import com.bradedex.housekeeper.manager.bean.ManagerMessageModelBean;
import com.bradedex.housekeeper.manager.bean.ManagerRepairBean;
import com.bradedex.housekeeper.manager.bean.ManagerStatisticsBean;
import com.bradedex.housekeeper.manager.bean.MemberBean;
import com.bradedex.housekeeper.manager.bean.OwnerAssetsBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;
import com.bradedex.housekeeper.manager.bean.PayRecordBean;
import com.bradedex.housekeeper.manager.bean.PaySourceNumBean;
import com.bradedex.housekeeper.manager.bean.PayUserNumBean;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.PetBean;
import com.bradedex.housekeeper.manager.bean.PetTypeBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.bean.PublicityListBean;
import com.bradedex.housekeeper.manager.bean.PublicityMessageBean;
import com.bradedex.housekeeper.manager.bean.PublicityMessageDetail;
import com.bradedex.housekeeper.manager.bean.PushAuditOpinionBean;
import com.bradedex.housekeeper.manager.bean.PushResultBean;
import com.bradedex.housekeeper.manager.bean.RecordNumBean;
import com.bradedex.housekeeper.manager.bean.RepairNumBean;
import com.bradedex.housekeeper.manager.bean.SupervisionDetailBean;
import com.bradedex.housekeeper.manager.bean.SupervisionTaskCheckedBean;
import com.bradedex.housekeeper.manager.bean.SysTimeBean;
import com.bradedex.housekeeper.manager.bean.TaskLawsuitTaskBean;
import com.bradedex.housekeeper.manager.bean.TaskNumberBean;
import com.bradedex.housekeeper.manager.bean.TaskTimeoutAlertBean;
import com.bradedex.housekeeper.manager.bean.UnExecutedBean;
import com.bradedex.housekeeper.manager.bean.UpgradeBean;
import com.bradedex.housekeeper.manager.bean.UrgeActionBean;
import com.bradedex.housekeeper.manager.bean.UrgeBean;
import com.bradedex.housekeeper.manager.bean.UrgeDetailBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeDetailBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeFlowBean;
import com.bradedex.housekeeper.manager.bean.UrgeMessageBean;
import com.bradedex.housekeeper.manager.bean.UrgeNormalBean;
import com.bradedex.housekeeper.manager.bean.UrgeNormalDetailListBean;
import com.bradedex.housekeeper.manager.bean.UrgeOverViewBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportClassifyBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportReasonBean;
import com.bradedex.housekeeper.manager.bean.UrgeTaskNumberBean;
import com.bradedex.housekeeper.manager.bean.VipOverViewBean;
import com.bradedex.housekeeper.manager.bean.VipServeEvaluateBean;
import com.bradedex.housekeeper.manager.bean.VipServiceBean;
import com.bradedex.housekeeper.manager.bean.WorkActivitysBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddListenBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeOldBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpCallRecordBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpEditLableBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpMemberBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpShortBean;
import com.bradedex.housekeeper.manoeuvre.util.RxPartMapUtils;
import com.bradedex.housekeeper.saas.report.bean.TaskMsgRemindBean;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import www.bradedex.com.library.Config.UrlConfig;

/**
 * Keeps no per-request state. Every wrapper returns at once, and results, including network, HTTP
 * and parse failures, reach the caller only through the Subscriber's onNext, onError and
 * onCompleted callbacks.
 */
public class ManagerHttpMethods {
    //设置超时时间
    private static final int DEFAULT_TIMEOUT = 120;
    /**
     * Static so that the static wrappers such as submitPhoto can reach it without an instance. It
     * is written once, in the constructor, and is null until SingletonHolder is first loaded.
     */
    private static Api api;
    /**
     * Serves only as the factory that produced api; no method reads it after the constructor
     * finishes.
     */
    private Retrofit retrofit;

    /**
     * Private, so the only instance is the one SingletonHolder creates. Every builder step below
     * must finish before api is assigned at the end.
     */
    private ManagerHttpMethods() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The three limits apply separately to connecting, writing and reading. A stalled
        // connection is abandoned only after 120 seconds without progress in the phase it is in,
        // and the timeout then reaches the subscriber's onError.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        //添加自定义拦截器
        builder.addInterceptor(new LogInterceptor());
        //添加其他第三方拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level.BODY makes OkHttp log the headers and the full body of each request and reply, so
        // every JSON response the wrappers receive is written to the log.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Application interceptors run in the order they are added. Both logging interceptors
        // therefore see each request before the uid header below is attached.
        builder.addInterceptor(httpLoggingInterceptor);
        //每个请求都带上用户id请求头
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The header value is read from MyApplication on every request rather than
                // captured once, so a later change of user still reaches later calls. addHeader
                // appends, so a request that already carries uid would end up with two.
                Request build = chain.request()
                        .newBuilder()
                        .addHeader("uid", MyApplication.getUserId_2())
                        .build();
                // Passing the rebuilt request instead of chain.request() is what lets the header
                // reach the server.
                return chain.proceed(build);
            }
        });
        // Gson turns each JSON reply into the generic HttpResult types declared on Api. The RxJava
        // adapter makes each Api method return an Observable that performs its HTTP call only when
        // it is subscribed.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(UrlConfig.getManager())
                .build();
        // This is the only write to api. Afterwards every wrapper, static or not, shares this one
        // proxy and its OkHttpClient with its connection pool.
        api = retrofit.create(Api.class);
    }

    /**
     * The first call loads SingletonHolder, which runs the constructor exactly once. The JVM's
     * class-initialisation lock makes concurrent first calls wait for that single instance instead
     * of building two.
     */
    public static ManagerHttpMethods getInstance() {
        return SingletonHolder.INSTANCEURL;
    }

    //此方法用于指定observable和subscriber再哪个线程中工作
    private static <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // RxJavaCallAdapterFactory.create() runs the call synchronously on the subscribing thread,
        // so subscribeOn(io) is what keeps networking off the main thread. observeOn(mainThread)
        // lets subscriber callbacks touch views. unsubscribeOn(io) moves the cancellation of an
        // in-flight call off the main thread when the caller unsubscribes.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    //获取生日提醒列表
    public void getBirthdayRemindList(
            Subscriber<HttpResult<HttpResultPageBean<BirthdayRemindBean>>> subscriber,
            Map<String, RequestBody> params) {
        // Hands the params map to api unchanged. getBirthdayRemindDescList below uses the same
        // param and result types but reaches a separate Api method.
        Observable<HttpResult<HttpResultPageBean<BirthdayRemindBean>>> observable = api
                .getBirthdayRemindList(params);
        // Nothing is sent before this subscription. Each call of a wrapper subscribes anew and so
        // issues a fresh request, even with identical params.
        toSubscribe(observable, subscriber);
    }

    //获取saas 听取列表
    public void getListenList(
            Subscriber<HttpResult<HttpResultPageBean<ListenBean>>> subscriber,
            Map<String, RequestBody> params) {
        // The reply nests three levels: HttpResult wraps an HttpResultPageBean, which holds the
        // ListenBean entries.
        Observable<HttpResult<HttpResultPageBean<ListenBean>>> observable = api
                .getListenList(params);
        toSubscribe(observable, subscriber);
    }

    //获取开启增值服务历史
    public void getHistoryList(
            Subscriber<HttpResult<HttpResultPageBean<VipServiceBean>>> subscriber,
            Map<String, RequestBody> params) {
        // Shares VipServiceBean with getVipServiceDetail. Here the beans arrive as entries of a
        // page, while that method returns a single bean.
        Observable<HttpResult<HttpResultPageBean<VipServiceBean>>> observable = api
                .getHistoryList(params);
        toSubscribe(observable, subscriber);
    }

    //获取聆听详情 detail
    public void getListenDetail(
            Subscriber<HttpResult<ListenDetailBean>> subscriber,
            String billId) {
        // billId is the only argument and is passed unchanged; how it is placed in the request is
        // set by the Api declaration.
        Observable<HttpResult<ListenDetailBean>> observable = api
                .getListenDetail(billId);
        toSubscribe(observable, subscriber);
    }

    //聆听 添加标签和反馈内容
    public void submitListenDetail(
            Subscriber<HttpResult<ListenDetailBean>> subscriber,
            HttpAddListenBean body) {
        // Sends the HttpAddListenBean as the request object and parses the reply as a
        // ListenDetailBean. submitListenDetailOwner takes the same body type but receives only a
        // String.
        Observable<HttpResult<ListenDetailBean>> observable = api
                .submitListenDetail(body);
        toSubscribe(observable, subscriber);
    }

    //业主 聆听 添加标签和反馈内容
    public void submitListenDetailOwner(
            Subscriber<HttpResult<String>> subscriber,
            HttpAddListenBean body) {
        // Same body type as submitListenDetail, but the subscriber gets just a String payload, so
        // it cannot refresh a detail view from this reply.
        Observable<HttpResult<String>> observable = api
                .submitListenDetailOwner(body);
        toSubscribe(observable, subscriber);
    }

    //获取业主列表
    public void getOwnerList(
            Subscriber<HttpResult<HttpResultPageBean<OwnerBean>>> subscriber,
            Map<String, RequestBody> params) {
        // One page of OwnerBean per call; the page is chosen by whatever the caller put in params.
        Observable<HttpResult<HttpResultPageBean<OwnerBean>>> observable = api
                .getOwnerList(params);
        toSubscribe(observable, subscriber);
    }

    //获取业主详情
    public void getOwnerDetail(
            Subscriber<HttpResult<OwnerBean>> subscriber, String ownerId) {
        // Takes a bare ownerId string instead of a params map, as getMemberList, getPetList and
        // getCount also do.
        Observable<HttpResult<OwnerBean>> observable = api.getOwnerDetail(ownerId);
        toSubscribe(observable, subscriber);
    }

    //获取标签
    public void getLable(
            Subscriber<HttpResult<List<LableBean>>> subscriber, Map<String, RequestBody> params) {
        // The reply is a plain List rather than an HttpResultPageBean, so there is no page wrapper
        // to read.
        Observable<HttpResult<List<LableBean>>> observable = api
                .getLable(params);
        toSubscribe(observable, subscriber);
    }

    //获取生日祝福消息
    public void getBirthdayMessage(
            Subscriber<HttpResult<HttpResultPageBean<BirthdayMessgaeBean>>> subscriber,
            Map<String, RequestBody> params) {
        // Paged like getBirthdayRemindList, but its entries are BirthdayMessgaeBean, spelled as
        // declared.
        Observable<HttpResult<HttpResultPageBean<BirthdayMessgaeBean>>> observable = api
                .getBirthdayMessage(params);
        toSubscribe(observable, subscriber);
    }

    //获取生日祝福消息详情
    public void getBirthdayMessageDetail(
            Subscriber<HttpResult<List<BirthDayMessageDetailBean>>> subscriber, String floorId) {
        // floorId is the only argument. The reply is a List of BirthDayMessageDetailBean, a
        // different type from the page getBirthdayMessage returns.
        Observable<HttpResult<List<BirthDayMessageDetailBean>>> observable = api
                .getBirthdayMessageDetail(floorId);
        toSubscribe(observable, subscriber);
    }

    //修改新增成员
    public void submitMember(
            Subscriber subscriber, HttpMemberBean params) {
        // Uses the raw HttpResult type, so the subscriber gets no typed payload and can read only
        // what HttpResult itself exposes.
        Observable<HttpResult> observable = api
                .submitMember(params);
        toSubscribe(observable, subscriber);
    }

    //获取关系
    public void getRelationShip(Subscriber<HttpResult<List<ConditionBean>>> subscriber, Map<String, RequestBody> params) {
        // Returns the relationship options as one unpaged List of ConditionBean.
        Observable<HttpResult<List<ConditionBean>>> observable = api.getRelationShip(params);
        toSubscribe(observable, subscriber);
    }

    //获取问题内容
    public void getContent(Subscriber<HttpResult<List<UrgeReportReasonBean>>> subscriber, Map<String, RequestBody> params) {
        // The problem contents come back as UrgeReportReasonBean entries in one List, with no page
        // wrapper.
        Observable<HttpResult<List<UrgeReportReasonBean>>> observable = api.getContent(params);
        toSubscribe(observable, subscriber);
    }

    //编辑保存标签
    public void submitLable(Subscriber subscriber, HttpEditLableBean params) {
        // HttpEditLableBean is the whole body. As with submitMember, the reply is the raw
        // HttpResult.
        Observable<HttpResult> observable = api.submitLable(params);
        toSubscribe(observable, subscriber);
    }

    //获取共住人（成员）列表
    public void getMemberList(Subscriber<HttpResult<List<MemberBean>>> subscriber, String ownerId) {
        // Keyed by ownerId. Members arrive as one List, so an owner with many members still
        // returns a single reply.
        Observable<HttpResult<List<MemberBean>>> observable = api.getMemberList(ownerId);
        toSubscribe(observable, subscriber);
    }

    //获取宠物列表
    public void getPetList(Subscriber<HttpResult<List<PetBean>>> subscriber, String ownerId) {
        // Same ownerId-only shape as getMemberList, returning PetBean entries.
        Observable<HttpResult<List<PetBean>>> observable = api.getPetList(ownerId);
        toSubscribe(observable, subscriber);
    }

    //删除成员
    public void deleteMember(Subscriber subscriber, String roomId) {
        // The argument is named roomId yet is the single identifier handed to api.deleteMember.
        // deleteCar below follows the same shape.
        Observable<HttpResult> observable = api.deleteMember(roomId);
        toSubscribe(observable, subscriber);
    }

    //删除宠物
    public void deletePet(Subscriber subscriber, String id) {
        // The pet is identified only by id, and the reply is the raw HttpResult.
        Observable<HttpResult> observable = api.deletePet(id);
        toSubscribe(observable, subscriber);
    }

    //修改新增宠物
    public void editPet(Subscriber subscriber, Map<String, RequestBody> params) {
        // One wrapper serves both the add and the edit case. Nothing here branches on params, so
        // the map alone distinguishes them.
        Observable<HttpResult> observable = api.editPet(params);
        toSubscribe(observable, subscriber);
    }

    //获取宠物种类
    public void getPetTypeList(Subscriber<HttpResult<List<PetTypeBean>>> subscriber) {
        // Takes no request data; only the uid header from the client interceptor goes with the
        // call.
        Observable<HttpResult<List<PetTypeBean>>> observable = api.getPetTypeList();
        toSubscribe(observable, subscriber);
    }

    //修改业主
    public void editOwner(Subscriber subscriber, Map<String, RequestBody> params) {
        // Like editPet, the whole change travels in the params map and the reply is the raw
        // HttpResult.
        Observable<HttpResult> observable = api.editOwner(params);
        toSubscribe(observable, subscriber);
    }

    //获取数量统计
    public void getCount(Subscriber<HttpResult<CountBean>> subscriber, String ownerId) {
        // Counts come back in a single CountBean for the given ownerId.
        Observable<HttpResult<CountBean>> observable = api.getCount(ownerId);
        toSubscribe(observable, subscriber);
    }

    /**
     * Unlike the other owner calls, this one sends both the bare ownerId and a params map, and the
     * OwnerAssetsBean list comes back unpaged.
     */
    public void getAssets(Subscriber<HttpResult<List<OwnerAssetsBean>>> subscriber, String ownerId, Map<String, RequestBody> params) {
        Observable<HttpResult<List<OwnerAssetsBean>>> observable = api.getAssets(ownerId, params);
        toSubscribe(observable, subscriber);
    }

    //删除车辆
    public void deleteCar(Subscriber subscriber, String roomId) {
        // Same roomId-only shape as deleteMember, forwarded to api.deleteCar.
        Observable<HttpResult> observable = api.deleteCar(roomId);
        toSubscribe(observable, subscriber);
    }

    //修改新增车辆
    public void editCar(Subscriber subscriber, Map<String, RequestBody> params) {
        // Adding and editing a car share this wrapper. The params map is forwarded without
        // inspection.
        Observable<HttpResult> observable = api.editCar(params);
        toSubscribe(observable, subscriber);
    }

    //获取紧急联系人
    public void getUrge(Subscriber<HttpResult<UrgeBean>> subscriber, String ownerName) {
        // The only argument is ownerName, not the ownerId that the other owner calls take.
        Observable<HttpResult<UrgeBean>> observable = api.getUrge(ownerName);
        toSubscribe(observable, subscriber);
    }

    //修改紧急联系人
    public void editUrge(Subscriber subscriber, Map<String, RequestBody> params) {
        // Pairs with getUrge above: that call reads the contact by ownerName, and this one writes
        // changes through a params map.
        Observable<HttpResult> observable = api.editUrge(params);
        toSubscribe(observable, subscriber);
    }

    //上传一张图片
    public static void submitPhoto(Subscriber<HttpResult<PhotoBean>> subscriber, String imgname) {
        // new File only records the path and does not check that the file exists. A null imgname
        // throws NullPointerException here, on the caller's thread, before any subscription.
        File file = new File(imgname);
        // Exactly one file goes into the part, under the field name picfile, so several photos
        // need several calls.
        MultipartBody.Part params = RxPartMapUtils.filesToMultipartBodyParts(file, "picfile");
        // This static method reads the static api directly, so getInstance must already have run
        // in this process.
        Observable<HttpResult<PhotoBean>> observable = api.submitPhoto(params);
        toSubscribe(observable, subscriber);
    }

    //获取是行动实施类型
    public static void getUrgeType(Subscriber<HttpResult<List<UrgeActionBean>>> subscriber) {
        // Static and argument-free. It lists every action type in one reply and relies on api
        // having been set by the singleton.
        Observable<HttpResult<List<UrgeActionBean>>> observable = api.getUrgeType();
        toSubscribe(observable, subscriber);
    }

    //获取标签类型
    public static void getLableType(Subscriber<HttpResult<List<LableTypeBean>>> subscriber, Map<String, RequestBody> params) {
        // Static like the wrappers around it, so it carries the same need for getInstance to have
        // run first.
        Observable<HttpResult<List<LableTypeBean>>> observable = api.getLableType(params);
        toSubscribe(observable, subscriber);
    }

    //短信服务
    public static void smsrecord(Subscriber<HttpResult<Boolean>> subscriber, HttpShortBean body) {
        // HttpShortBean is the whole body. The outcome is a Boolean inside HttpResult, separate
        // from onError, which reports only failed requests or parsing.
        Observable<HttpResult<Boolean>> observable = api.smsrecord(body);
        toSubscribe(observable, subscriber);
    }

    //电话追讨
    public static void callrecord(Subscriber<HttpResult<Boolean>> subscriber, HttpCallRecordBean body) {
        // Same Boolean-in-HttpResult reply as smsrecord, built from an HttpCallRecordBean body.
        Observable<HttpResult<Boolean>> observable = api.callrecord(body);
        toSubscribe(observable, subscriber);
    }

    //获取短信信息
    public static void urgeMessage(Subscriber<HttpResult<HttpResultPageBean<UrgeMessageBean>>> subscriber, Map<String, RequestBody> params) {
        // One page of UrgeMessageBean per call, reached through a static method.
        Observable<HttpResult<HttpResultPageBean<UrgeMessageBean>>> observable = api.urgeMessage(params);
        toSubscribe(observable, subscriber);
    }

    //获取系统时间
    public static void getTime(Subscriber<HttpResult<SysTimeBean>> subscriber, String url, Map<String, RequestBody> params) {
        // Unlike the other wrappers, the caller supplies a url string, which is forwarded to
        // api.getTime together with params.
        Observable<HttpResult<SysTimeBean>> observable = api.getTime(url, params);
        toSubscribe(observable, subscriber);
    }

    //获取短信信息详情
    public static void DetailMessage(Subscriber<HttpResult<Object>> subscriber, String id) {
        // The payload is typed as Object, so Gson hands the subscriber its generic map, list,
        // string or number form instead of a bean.
        Observable<HttpResult<Object>> observable = api.DetailMessage(id);
        toSubscribe(observable, subscriber);
    }

    /**
     * Returns every template in one unpaged List of ManagerMessageModelBean; params are passed
     * through untouched.
     */
    public static void template(Subscriber<HttpResult<List<ManagerMessageModelBean>>> subscriber, Map<String, RequestBody> params) {
        Observable<HttpResult<List<ManagerMessageModelBean>>> observable = api.template(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * The permission comes back as a Boolean inside HttpResult. Transport and HTTP failures reach
     * onError instead and carry no Boolean.
     */
    public static void CheckPermission(Subscriber<HttpResult<Boolean>> subscriber, Map<String, RequestBody> params) {
        Observable<HttpResult<Boolean>> observable = api.CheckPermission(params);
        toSubscribe(observable, subscriber);
    }

    //获取生日提醒列表
    public void getBirthdayRemindDescList(
            Subscriber<HttpResult<HttpResultPageBean<BirthdayRemindBean>>> subscriber,
            Map<String, RequestBody> params) {
        // Same param and result types as getBirthdayRemindList but a separate Api method. Callers
        // choose between the two by which wrapper they call.
        Observable<HttpResult<HttpResultPageBean<BirthdayRemindBean>>> observable = api
                .getBirthdayRemindDescList(params);
        toSubscribe(observable, subscriber);
    }

    //添加增值服务
    public void addVipService(Subscriber subscriber, Map<String, RequestBody> params) {
        // The reply is the raw HttpResult, so the subscriber learns only what that envelope
        // states.
        Observable<HttpResult> observable = api.addVipService(params);
        toSubscribe(observable, subscriber);
    }

    //获取开启增值服务详情
    public void getVipServiceDetail(Subscriber<HttpResult<VipServiceBean>> subscriber, Map<String, RequestBody> params) {
        // Returns a single VipServiceBean, while getHistoryList returns a page of the same type.
        Observable<HttpResult<VipServiceBean>> observable = api.getVipServiceDetail(params);
        toSubscribe(observable, subscriber);
    }

    //获取评价内容
    public void getVipServeEvaluate(Subscriber<HttpResult<List<VipServeEvaluateBean>>> subscriber, Map<String, RequestBody> params) {
        // Evaluation entries arrive as one List of VipServeEvaluateBean.
        Observable<HttpResult<List<VipServeEvaluateBean>>> observable = api.getVipServeEvaluate(params);
        toSubscribe(observable, subscriber);
    }

    //获取列子
    public void getExample(Subscriber<HttpResult<List<ExampleBean>>> subscriber, Map<String, RequestBody> params) {
        // ExampleBean entries come back unpaged, in one reply.
        Observable<HttpResult<List<ExampleBean>>> observable = api.getExample(params);
        toSubscribe(observable, subscriber);
    }

    //判断是否有增值服务权限
    public void isCharge(Subscriber<HttpResult<Boolean>> subscriber, Map<String, RequestBody> params) {
        // The answer is a Boolean payload, delivered the same way as CheckPermission.
        Observable<HttpResult<Boolean>> observable = api.isCharge(params);
        toSubscribe(observable, subscriber);
    }

    //获取收费记录通知
    public void getRecordNum(Subscriber<HttpResult<List<RecordNumBean>>> subscriber, Map<String, Object> params) {
        // Values here are plain Objects rather than RequestBody parts, matching the parameter type
        // of api.getRecordNum; a mismatch would fail to compile rather than at runtime.
        Observable<HttpResult<List<RecordNumBean>>> observable = api.getRecordNum(params);
        toSubscribe(observable, subscriber);
    }

    //获取日常收支记录信息列表
    public void getPayRecordList(Subscriber<HttpResult<List<PayRecordBean>>> subscriber, Map<String, String> params) {
        // Takes Map<String, String>, the third params shape in this class after RequestBody parts
        // and Object values.
        Observable<HttpResult<List<PayRecordBean>>> observable = api.getPayRecordList(params);
        toSubscribe(observable, subscriber);
    }

    //获取日常收支收支人数列表信息
    public void getPayUserList(Subscriber<HttpResult<List<PayUserNumBean>>> subscriber, Map<String, String> params) {
        // Same String-map input as getPayRecordList, returning PayUserNumBean entries in one List.
        Observable<HttpResult<List<PayUserNumBean>>> observable = api.getPayUserList(params);
        toSubscribe(observable, subscriber);
    }

    //获取日常收支收支来源信息
    public void getPaySourceList(Subscriber<HttpResult<List<PaySourceNumBean>>> subscriber, Map<String, String> params) {
        // The third of the String-map payment calls, returning PaySourceNumBean entries.
        Observable<HttpResult<List<PaySourceNumBean>>> observable = api.getPaySourceList(params);
        toSubscribe(observable, subscriber);
    }

    //获取支出记录列表
    public void getExpendList(Subscriber<HttpResult<HttpResultPageBean<ExpenseRecordBean>>> subscriber, Map<String, Object> params) {
        // Paged reply with Object-valued params, unlike the String-map payment calls above.
        Observable<HttpResult<HttpResultPageBean<ExpenseRecordBean>>> observable = api.getExpendList(params);
        toSubscribe(observable, subscriber);
    }


    //获取支出总额
    public void getExpendTotalMoney(Subscriber<HttpResult<String>> subscriber, Map<String, Object> params) {
        // Named getExpendTotalMoney but backed by api.getExpenseTotal. The total arrives as a
        // String, so any arithmetic needs the caller to parse it.
        Observable<HttpResult<String>> observable = api.getExpenseTotal(params);
        toSubscribe(observable, subscriber);
    }

    //获取报修记录列表
    public void getReportRecordList(Subscriber<HttpResult<HttpResultPageBean<ManagerRepairBean>>> subscriber, Map<String, Object> params) {
        // One page of ManagerRepairBean built from an Object-valued params map.
        Observable<HttpResult<HttpResultPageBean<ManagerRepairBean>>> observable = api.getReportRecordList(params);
        toSubscribe(observable, subscriber);
    }

    //获取当前报修信息条目
    public void getReportNum(Subscriber<HttpResult<RepairNumBean>> subscriber, String roomIds) {
        // The plural name roomIds is kept as one String. This wrapper neither splits nor encodes
        // it before passing it on.
        Observable<HttpResult<RepairNumBean>> observable = api.getReportNum(roomIds);
        toSubscribe(observable, subscriber);
    }

    //开启saas 智能催缴
    //获取催缴列表
    public void getUrgeNewList(Subscriber<HttpResult<HttpResultPageBean<UrgeNewDetailBean>>> subscriber, Map<String, RequestBody> params) {
        // Each page holds UrgeNewDetailBean entries.
        Observable<HttpResult<HttpResultPageBean<UrgeNewDetailBean>>> observable = api.getUrgeNewList(params);
        toSubscribe(observable, subscriber);
    }

    //开启saas 督办
    //获取督办任务列表
    public void getSupervisionTaskList(Subscriber<HttpResult<HttpResultPageBean<SupervisionTaskBean>>> subscriber, Map<String, RequestBody> params) {
        // Paged SupervisionTaskBean list. Its detail counterpart below reaches an Api method with
        // a different name.
        Observable<HttpResult<HttpResultPageBean<SupervisionTaskBean>>> observable = api.getSupervisionTaskList(params);
        toSubscribe(observable, subscriber);
    }

    //开启saas 督办
    //获取督办任务详情列表
    public void getSupervisionTaskDetail(Subscriber<HttpResult<HttpResultPageBean<SupervisionDetailBean>>> subscriber, Map<String, RequestBody> params) {
        // Backed by api.getTaskDetailFlow, not a method named after this wrapper, and it returns a
        // page of SupervisionDetailBean.
        Observable<HttpResult<HttpResultPageBean<SupervisionDetailBean>>> observable = api.getTaskDetailFlow(params);
        toSubscribe(observable, subscriber);
    }

    //开启saas 推送督办
    public void getSupervise(Subscriber<PushResultBean> subscriber, Map<String, RequestBody> params) {
        // The Api method returns PushResultBean directly, without the HttpResult envelope, so the
        // subscriber reads the bean itself. getPushSupervision and pushUpgrade share this shape.
        Observable<PushResultBean> observable = api.getSupervise(params);
        toSubscribe(observable, subscriber);
    }

    //开启saas 督办
    //获取督办历史事件列表
    public void getSupervisionHistory(Subscriber<HttpResult<HttpResultPageBean<SupervisionHistoryBean>>> subscriber, Map<String, RequestBody> params) {
        // Paged history of SupervisionHistoryBean, in the same nesting as the task list.
        Observable<HttpResult<HttpResultPageBean<SupervisionHistoryBean>>> observable = api.getSupervisionHistory(params);
        toSubscribe(observable, subscriber);
    }

    //开启saas 智能催缴
    //获取人员信息
    public void getUrgeDisposePerson(Subscriber<HttpResult<UrgeDisposeDetailBean>> subscriber, Map<String, RequestBody> params) {
        // Backed by api.getUrgeDisposeDetailPerson. The reply is one UrgeDisposeDetailBean, not a
        // list.
        Observable<HttpResult<UrgeDisposeDetailBean>> observable = api.getUrgeDisposeDetailPerson(params);
        toSubscribe(observable, subscriber);
    }

    //开启saas 智能催缴
    //获取追讨详情
    public void getUrgeDisposeFlow(Subscriber<HttpResult<List<UrgeDisposeFlowBean>>> subscriber, Map<String, RequestBody> params) {
        // Backed by api.getUrgeDisposeDetailFlow. Unlike the paged history lists, the flow comes
        // back as a single List.
        Observable<HttpResult<List<UrgeDisposeFlowBean>>> observable = api.getUrgeDisposeDetailFlow(params);
        toSubscribe(observable, subscriber);
    }

    //开启saas 智能催缴 历史记录
    public void getHandlerlist(Subscriber<HttpResult<HttpResultPageBean<CBHistoryBean>>> subscriber, Map<String, RequestBody> params) {
        // History entries arrive as pages of CBHistoryBean, a type from the housemanger bean
        // package.
        Observable<HttpResult<HttpResultPageBean<CBHistoryBean>>> observable = api.getHandlerlist(params);
        toSubscribe(observable, subscriber);
    }

    //短信模版
    public void getSmsTemplate(Subscriber<HttpResult<List<ManagerUrgeMessageBean>>> subscriber, Map<String, RequestBody> params) {
        // Templates come back as one List of ManagerUrgeMessageBean, separate from the
        // ManagerMessageModelBean list that template returns.
        Observable<HttpResult<List<ManagerUrgeMessageBean>>> observable = api.getSmsTemplate(params);
        toSubscribe(observable, subscriber);
    }

    // 短信电话 模块根据房间id获取催缴详情
    public void getUrgingDetail(Subscriber<HttpResult<UrgeDetailBean>> subscriber, Map<String, RequestBody> params) {
        // Yields a single UrgeDetailBean, the same type addUrge returns.
        Observable<HttpResult<UrgeDetailBean>> observable = api.getUrgingDetail(params);
        toSubscribe(observable, subscriber);
    }

    //电话短信 根据性质获取行动类型
    public void getActionList(Subscriber<HttpResult<List<UrgeActionBean>>> subscriber, Map<String, RequestBody> params) {
        // Returns UrgeActionBean entries, the same element type as the static getUrgeType, but
        // chosen by params instead of taking no input.
        Observable<HttpResult<List<UrgeActionBean>>> observable = api.getActionList(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 收支通知列表
    public void getManagerTaskList(Subscriber<HttpResult<HttpResultPageBean<ManagerTaskBean>>> subscriber, Map<String, RequestBody> params) {
        // Pages of ManagerTaskBean, a type from the housemanger bean package.
        Observable<HttpResult<HttpResultPageBean<ManagerTaskBean>>> observable = api.getManagerTaskList(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 诉讼 案件跟进代办列表
    public void getLawsuitTaskList(Subscriber<HttpResult<HttpResultPageBean<TaskLawsuitTaskBean>>> subscriber, Map<String, RequestBody> params) {
        // Pages of TaskLawsuitTaskBean, distinct from the LawsuitTaskBean pages returned by
        // getLawsuitList.
        Observable<HttpResult<HttpResultPageBean<TaskLawsuitTaskBean>>> observable = api.getLawsuitTaskList(params);
        toSubscribe(observable, subscriber);
    }

    //添加催缴
    public void addUrge(Subscriber<HttpResult<UrgeDetailBean>> subscriber, HttpAddUrgeBean body) {
        // Passing HttpAddUrgeBean selects the api.addUrge overload that yields UrgeDetailBean.
        // addUrgeOld reaches the other overload with HttpAddUrgeOldBean.
        Observable<HttpResult<UrgeDetailBean>> observable = api.addUrge(body);
        toSubscribe(observable, subscriber);
    }

    //报事报修上报
    public void report(Subscriber subscriber, HttpReportBean body) {
        // Declared without a value so that the branch below assigns it on both paths. Both Api
        // methods must therefore return the raw HttpResult Observable.
        Observable<HttpResult> observable;
        // isIsurge picks the endpoint: true sends the body through api.report, false through
        // api.reportListent. A body whose isIsurge() returns false therefore goes out via
        // reportListent. A null body throws NullPointerException here, before any request.
        if (body.isIsurge())
            observable = api.report(body);
        else
            observable = api.reportListent(body);
        toSubscribe(observable, subscriber);
    }

    /**
     * Takes no arguments and returns the classification entries in one reply.
     */
    public void getReportType(Subscriber<HttpResult<List<UrgeReportClassifyBean>>> subscriber) {
        Observable<HttpResult<List<UrgeReportClassifyBean>>> observable = api.getReportType();
        toSubscribe(observable, subscriber);
    }

    //添加催缴
    public void addUrgeOld(Subscriber<HttpResult<String>> subscriber, HttpAddUrgeOldBean body) {
        // Calls the same api.addUrge name as addUrge, but the HttpAddUrgeOldBean argument selects
        // a different overload at compile time, and this reply is only a String.
        Observable<HttpResult<String>> observable = api.addUrge(body);
        toSubscribe(observable, subscriber);
    }

    //获取人员信息
    public void getPersonList(Subscriber<HttpResult<List<PersonBean>>> subscriber, String roomId) {
        // Takes a bare roomId and returns PersonBean entries unpaged.
        Observable<HttpResult<List<PersonBean>>> observable = api.getPersonList(roomId);
        toSubscribe(observable, subscriber);
    }

    //获取开主升级list
    public void getUpgradeList(Subscriber<HttpResult<List<UpgradeBean>>> subscriber, Map<String, RequestBody> params) {
        // UpgradeBean entries come back as one List for the given params.
        Observable<HttpResult<List<UpgradeBean>>> observable = api.getUpgradeList(params);
        toSubscribe(observable, subscriber);
    }

    //开启saas 推送 升级
    public void pushUpgrade(Subscriber<PushResultBean> subscriber, Map<String, RequestBody> params) {
        // Returns PushResultBean without the HttpResult envelope, like getSupervise.
        Observable<PushResultBean> observable = api.pushUpgrade(params);
        toSubscribe(observable, subscriber);
    }

    //saas 获取急务审批列表
    public void getManagerAuditList(Subscriber<HttpResult<HttpResultPageBean<ManagerAuditBean>>> subscriber, Map<String, RequestBody> params) {
        // One page of ManagerAuditBean per call.
        Observable<HttpResult<HttpResultPageBean<ManagerAuditBean>>> observable = api.getManagerAuditList(params);
        toSubscribe(observable, subscriber);
    }

    //获取任务数量
    public void getTaskNumber(Subscriber<HttpResult<TaskNumberBean>> subscriber, Map<String, RequestBody> params) {
        // TaskNumberBean is the general reply. The two wrappers below call the same
        // api.getTaskNumber and differ only in the bean type declared for the subscriber.
        Observable<HttpResult<TaskNumberBean>> observable = api.getTaskNumber(params);
        toSubscribe(observable, subscriber);
    }

    //获取tab顶部日期 催缴
    public void getUrgeTaskNumberList(Subscriber<HttpResult<List<UrgeTaskNumberBean>>> subscriber, Map<String, RequestBody> params) {
        // Same path and params type as getTaskNumber; the reply is read as a list of
        // UrgeTaskNumberBean.
        Observable<HttpResult<List<UrgeTaskNumberBean>>> observable = api.getUrgeTaskNumber(params);
        toSubscribe(observable, subscriber);
    }

    //获取tab顶部日期 诉讼
    public void getLawsuitTaskNumberList(Subscriber<HttpResult<List<LawsuitTaskNumberBean>>> subscriber, Map<String, RequestBody> params) {
        // Third user of the getTaskNumber path, here read as a list of LawsuitTaskNumberBean.
        Observable<HttpResult<List<LawsuitTaskNumberBean>>> observable = api.getLawsuitTaskNumber(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 听取首页顶部数据统计
    public void ListenStatistics(Subscriber<HttpResult<ListenStatisticsBean>> subscriber, Map<String, RequestBody> params) {
        // A single ListenStatisticsBean per reply, not a list.
        Observable<HttpResult<ListenStatisticsBean>> observable = api.ListenStatistics(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 听取tab标签
    public void ListenLabel(Subscriber<HttpResult<List<ListenLabelBean>>> subscriber, Map<String, RequestBody> params) {
        // Returns the tab labels as one List of ListenLabelBean.
        Observable<HttpResult<List<ListenLabelBean>>> observable = api.ListenLabel(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 听取不满意标签
    public void getListenLabel(Subscriber<HttpResult<List<DiscontentLabelBean>>> subscriber) {
        // Takes no params; DiscontentLabelBean entries arrive in one List.
        Observable<HttpResult<List<DiscontentLabelBean>>> observable = api.getListenLabel();
        toSubscribe(observable, subscriber);
    }

    //获取上报列表
    public void getReportList(Subscriber<HttpResult<List<UrgeReportBean>>> subscriber, Map<String, RequestBody> params) {
        // UrgeReportBean entries come back unpaged.
        Observable<HttpResult<List<UrgeReportBean>>> observable = api.getReportList(params);
        toSubscribe(observable, subscriber);
    }

    //急务申请获取审批详情
    public void getManagerAuditDetail(Subscriber<HttpResult<ManagerAuditDetailBean>> subscriber, Map<String, RequestBody> params) {
        // One ManagerAuditDetailBean per reply. Its flow is fetched separately by the next
        // wrapper.
        Observable<HttpResult<ManagerAuditDetailBean>> observable = api.getManagerAuditDetail(params);
        toSubscribe(observable, subscriber);
    }

    //急务申请获取审批结果
    public void getManagerAuditDetailFlow(Subscriber<HttpResult<List<ManagerAuditDetailFlowBean>>> subscriber, Map<String, RequestBody> params) {
        // The flow arrives as a List of ManagerAuditDetailFlowBean, separate from the detail
        // above.
        Observable<HttpResult<List<ManagerAuditDetailFlowBean>>> observable = api.getManagerAuditDetailFlow(params);
        toSubscribe(observable, subscriber);
    }

    //急务申请提交审批意见
    public void getPushAuditOpinion(Subscriber<HttpResult<PushAuditOpinionBean>> subscriber, Map<String, RequestBody> params) {
        // Although named get, this submits an audit opinion, and the reply carries a
        // PushAuditOpinionBean.
        Observable<HttpResult<PushAuditOpinionBean>> observable = api.getPushAuditOpinion(params);
        toSubscribe(observable, subscriber);
    }

    //急务申请获取历史记录
    public void getManagerAuditHistoryList(Subscriber<HttpResult<HttpResultPageBean<ManagerAuditHistoryBean>>> subscriber, Map<String, RequestBody> params) {
        // Paged history of ManagerAuditHistoryBean.
        Observable<HttpResult<HttpResultPageBean<ManagerAuditHistoryBean>>> observable = api.getManagerAuditHistoryList(params);
        toSubscribe(observable, subscriber);
    }

    //急务申请获取历史记录 详情
    public void getManagerAuditHistoryDetail(Subscriber<HttpResult<ManagerAuditHistoryDetailBean>> subscriber, Map<String, RequestBody> params) {
        Observable<HttpResult<ManagerAuditHistoryDetailBean>> observable = api.getManagerAuditHistoryDetail(params);
        toSubscribe(observable, subscriber);
    }

    //欠费明细 已执行
    public void getArrearsDetailList(Subscriber<HttpResult<HttpResultPageBean<ExecutedBean>>> subscriber, Map<String, RequestBody> params) {
        // Pages of ExecutedBean; the next wrapper returns the UnExecutedBean counterpart.
        Observable<HttpResult<HttpResultPageBean<ExecutedBean>>> observable = api.getArrearsDetailList(params);
        toSubscribe(observable, subscriber);
    }

    //欠费明细 未执行
    public void getArrearsRecordList(Subscriber<HttpResult<HttpResultPageBean<UnExecutedBean>>> subscriber, Map<String, RequestBody> params) {
        // Pages of UnExecutedBean from api.getArrearsRecordList.
        Observable<HttpResult<HttpResultPageBean<UnExecutedBean>>> observable = api.getArrearsRecordList(params);
        toSubscribe(observable, subscriber);
    }

    //获取督办列表
    public void getSupervisionList(Subscriber<HttpResult<List<SupervisionTaskCheckedBean>>> subscriber, Map<String, RequestBody> params) {
        // SupervisionTaskCheckedBean entries come back as one List, not a page.
        Observable<HttpResult<List<SupervisionTaskCheckedBean>>> observable = api.getSupervisionList(params);
        toSubscribe(observable, subscriber);
    }

    //推送督办
    public void getPushSupervision(Subscriber<PushResultBean> subscriber, Map<String, RequestBody> params) {
        // Returns PushResultBean without the HttpResult envelope.
        Observable<PushResultBean> observable = api.getPushSupervision(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 诉讼 案件跟进详情
    public void getLawsuitDetail(Subscriber<HttpResult<LawsuitDetailBean>> subscriber, Map<String, RequestBody> params) {
        // A single LawsuitDetailBean per reply.
        Observable<HttpResult<LawsuitDetailBean>> observable = api.getLawsuitDetail(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 诉讼 案件跟进详情流程
    public void getLawsuitDetailFlow(Subscriber<HttpResult<List<LawsuitDetailFlowBean>>> subscriber, Map<String, RequestBody> params) {
        // The lawsuit flow arrives as a List of LawsuitDetailFlowBean.
        Observable<HttpResult<List<LawsuitDetailFlowBean>>> observable = api.getLawsuitDetailFlow(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 诉讼列表
    public void getLawsuitList(Subscriber<HttpResult<HttpResultPageBean<LawsuitTaskBean>>> subscriber, Map<String, RequestBody> params) {
        // Pages of LawsuitTaskBean.
        Observable<HttpResult<HttpResultPageBean<LawsuitTaskBean>>> observable = api.getLawsuitList(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 诉讼详情
    public void getLawsuitDisposeDetail(Subscriber<HttpResult<LawsuitDisposeBean>> subscriber, Map<String, RequestBody> params) {
        // One LawsuitDisposeBean per reply.
        Observable<HttpResult<LawsuitDisposeBean>> observable = api.getLawsuitDisposeDetail(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 推送诉讼
    public void getLawsuitDisposePush(Subscriber<HttpResult<LawsuitDisposePushBean>> subscriber, Map<String, RequestBody> params) {
        // Despite the get prefix this pushes a lawsuit, and unlike the other push calls the
        // LawsuitDisposePushBean arrives inside HttpResult.
        Observable<HttpResult<LawsuitDisposePushBean>> observable = api.getLawsuitDisposePush(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 诉讼历史事件(无状态列表)
    public void getLawsuitHistoryList(Subscriber<HttpResult<HttpResultPageBean<LawsuitHistoryTaskBean>>> subscriber, Map<String, RequestBody> params) {
        // Pages of LawsuitHistoryTaskBean.
        Observable<HttpResult<HttpResultPageBean<LawsuitHistoryTaskBean>>> observable = api.getLawsuitHistoryList(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 添加现场照片
    public void getLawsuitAddPhotoList(Subscriber<HttpResult<List<LawsuitAddPhotoBean>>> subscriber, Map<String, RequestBody> params) {
        // LawsuitAddPhotoBean entries come back as one List.
        Observable<HttpResult<List<LawsuitAddPhotoBean>>> observable = api.getLawsuitAddPhotoList(params);
        toSubscribe(observable, subscriber);
    }

    //saas 提交材料
    public void getSubmitResource(Subscriber<HttpResult<LawsuitSubmitBean>> subscriber, String requestForm) {
        // The caller must pass JSON that is already serialized; the string is not checked or
        // reformatted here. The charset in the media type makes OkHttp encode it as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                requestForm);
        // Apart from submitPhoto's part map, this is the only wrapper that builds the request body
        // itself; the rest pass maps or beans for Retrofit to convert.
        Observable<HttpResult<LawsuitSubmitBean>> observable = api.getSubmitResource(body);
        toSubscribe(observable, subscriber);
    }

    //获取通知列表
    public void getTaskMsgRemindList(Subscriber<HttpResult<HttpResultPageBean<TaskMsgRemindBean>>> subscriber,
                                     Map<String, RequestBody> params) {
        // Pages of TaskMsgRemindBean, a type from the saas report bean package.
        Observable<HttpResult<HttpResultPageBean<TaskMsgRemindBean>>> observable = api.getTaskMsgRemindList(params);
        toSubscribe(observable, subscriber);
    }

    //获取升级列表
    public void getLawsuitUpgradeList(Subscriber<HttpResult<LawsuitUpgradeBean>> subscriber,
                                      Map<String, RequestBody> params) {
        // Despite the list name, the reply is a single LawsuitUpgradeBean, not a List or page.
        Observable<HttpResult<LawsuitUpgradeBean>> observable = api.getLawsuitUpgradeList(params);
        toSubscribe(observable, subscriber);
    }

    //推送升级
    public void getPushUpgrade(Subscriber<HttpResult<Object>> subscriber,
                                      Map<String, RequestBody> params) {
        // The payload is typed as Object, as in DetailMessage, so the subscriber gets Gson's
        // generic map or list form.
        Observable<HttpResult<Object>> observable = api.getPushUpgrade(params);
        toSubscribe(observable, subscriber);
    }

    //获取消息详情
    public void getMsgAlertDetail(Subscriber<HttpResult<TaskTimeoutAlertBean>> subscriber,
                                      Map<String, RequestBody> params) {
        // A single TaskTimeoutAlertBean per reply.
        Observable<HttpResult<TaskTimeoutAlertBean>> observable = api.getMsgAlertDetail(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 工作动态 活动列表
    public void getActivityList(Subscriber<HttpResult<HttpResultPageBean<WorkActivitysBean>>> subscriber,
                                      Map<String, RequestBody> params) {
        // Pages of WorkActivitysBean.
        Observable<HttpResult<HttpResultPageBean<WorkActivitysBean>>> observable = api.getActivityList(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 工作统计 列表
    public void getStatisticsList(Subscriber<HttpResult<HttpResultPageBean<ManagerStatisticsBean>>> subscriber,
                                Map<String, RequestBody> params) {
        // Pages of ManagerStatisticsBean. The next wrapper shares this type but calls a separate
        // Api method.
        Observable<HttpResult<HttpResultPageBean<ManagerStatisticsBean>>> observable = api.getStatisticsList(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 工作统计 已完成列表
    public void getStatisticsFinishList(Subscriber<HttpResult<HttpResultPageBean<ManagerStatisticsBean>>> subscriber,
                                        Map<String, RequestBody> params) {
        // Same page type as getStatisticsList, from api.getStatisticsFinishList.
        Observable<HttpResult<HttpResultPageBean<ManagerStatisticsBean>>> observable = api.getStatisticsFinishList(params);
        toSubscribe(observable, subscriber);
    }

    //获取工作消息 列表
    public void getManagerMessageList(Subscriber<HttpResult<HttpResultPageBean<ManagerMessageBean>>> subscriber,
                                        Map<String, RequestBody> params) {
        // Pages of ManagerMessageBean.
        Observable<HttpResult<HttpResultPageBean<ManagerMessageBean>>> observable = api.getManagerMessageList(params);
        toSubscribe(observable, subscriber);
    }

    //获取小区风采 小区周边列表
    public void getPublicityList(Subscriber<HttpResult<HttpResultPageBean<PublicityListBean>>> subscriber,
                                      Map<String, RequestBody> params) {
        // Pages of PublicityListBean.
        Observable<HttpResult<HttpResultPageBean<PublicityListBean>>> observable = api.getPublicityList(params);
        toSubscribe(observable, subscriber);
    }

    //获取小区风采 租售信息列表
    public void getPublicityMessageList(Subscriber<HttpResult<PublicityMessageBean>> subscriber,
                                 Map<String, RequestBody> params) {
        // Backed by api.getPublicityMessage. Despite the list name, the reply is one
        // PublicityMessageBean, while getPublicityDetail below returns a page.
        Observable<HttpResult<PublicityMessageBean>> observable = api.getPublicityMessage(params);
        toSubscribe(observable, subscriber);
    }

    //获取小区风采 租售信息详情
    public void getPublicityDetail(Subscriber<HttpResult<HttpResultPageBean<PublicityMessageDetail>>> subscriber,
                                        Map<String, RequestBody> params) {
        // Though named detail, the reply is a page of PublicityMessageDetail.
        Observable<HttpResult<HttpResultPageBean<PublicityMessageDetail>>> observable = api.getPublicityDetail(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 催缴正常追讨
    public void getUrgeNormalList(Subscriber<HttpResult<List<UrgeNormalBean>>> subscriber,
                                        Map<String, RequestBody> params) {
        // UrgeNormalBean entries arrive as one unpaged List.
        Observable<HttpResult<List<UrgeNormalBean>>> observable = api.getUrgeNormalList(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 催缴正常追讨详情 房间列表
    public void getUrgeNormalHouseList(Subscriber<HttpResult<HttpResultPageBean<UrgeNormalDetailListBean>>> subscriber,
                                        Map<String, RequestBody> params) {
        // Pages of UrgeNormalDetailListBean.
        Observable<HttpResult<HttpResultPageBean<UrgeNormalDetailListBean>>> observable = api.getUrgeNormalHouseList(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 催缴第一次 首页数据
    public void getUrgeOverView(Subscriber<HttpResult<UrgeOverViewBean>> subscriber,
                                       Map<String, RequestBody> params) {
        // A single UrgeOverViewBean per reply.
        Observable<HttpResult<UrgeOverViewBean>> observable = api.getUrgeOverView(params);
        toSubscribe(observable, subscriber);
    }

    //获取saas 增值服务第一次 首页数据
    public void getVipOverView(Subscriber<HttpResult<VipOverViewBean>> subscriber,
                                       Map<String, RequestBody> params) {
        // A single VipOverViewBean per reply, the last of the overview calls.
        Observable<HttpResult<VipOverViewBean>> observable = api.getVipOverView(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * The holder class is not loaded until getInstance reads INSTANCEURL, which defers building
     * the OkHttpClient and Retrofit until first use.
     */
    private static class SingletonHolder {
        /**
         * Being static final, the one instance is fully constructed and visible to every thread
         * once the holder's initialisation completes.
         */
        private static final ManagerHttpMethods INSTANCEURL = new ManagerHttpMethods();
    }
}

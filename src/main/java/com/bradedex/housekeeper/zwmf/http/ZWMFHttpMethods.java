/*
 * Wraps one Retrofit service in a lazily created singleton so the rest of the app can reach the
 * ZWMF backend through plain method calls. The private constructor builds an OkHttp client with
 * long timeouts, two logging interceptors and a header interceptor that stamps every request with
 * the current user id, then creates the AppService proxy from that client. Every public method
 * asks the proxy for an Observable and hands it to toSubscribe. toSubscribe runs the call on the
 * io scheduler and delivers the result to the caller's ZWMFProgressSubscriber on the Android main
 * thread. Callers only need getInstance; no setup call is required first.
 */
package com.bradedex.housekeeper.zwmf.http;

import android.util.Log;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.saas.report.http.RequestToast;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.zwmf.bean.AddBean;
import com.bradedex.housekeeper.zwmf.bean.ApplyBean;
import com.bradedex.housekeeper.zwmf.bean.AuditTotalBean;
import com.bradedex.housekeeper.zwmf.bean.BackAndScrapReq;
import com.bradedex.housekeeper.zwmf.bean.BindNameBean;
import com.bradedex.housekeeper.zwmf.bean.ChangeHistoryBean;
import com.bradedex.housekeeper.zwmf.bean.CheckListBean;
import com.bradedex.housekeeper.zwmf.bean.ChooseDepotBean;
import com.bradedex.housekeeper.zwmf.bean.CodeTypeBean;
import com.bradedex.housekeeper.zwmf.bean.CompleteStasticsBean;
import com.bradedex.housekeeper.zwmf.bean.ConsBean;
import com.bradedex.housekeeper.zwmf.bean.DepotApplyDetailBean;
import com.bradedex.housekeeper.zwmf.bean.DepotEquipmentDetailBean;
import com.bradedex.housekeeper.zwmf.bean.DepotEquipmentListBean;
import com.bradedex.housekeeper.zwmf.bean.DepotNumBean;
import com.bradedex.housekeeper.zwmf.bean.DepotReviewListBean;
import com.bradedex.housekeeper.zwmf.bean.DownListBean;
import com.bradedex.housekeeper.zwmf.bean.EquipmentNameBean;
import com.bradedex.housekeeper.zwmf.bean.EquipmentPrincipalBean;
import com.bradedex.housekeeper.zwmf.bean.EquipmentVendorBean;
import com.bradedex.housekeeper.zwmf.bean.FaqBean;
import com.bradedex.housekeeper.zwmf.bean.FollowListBean;
import com.bradedex.housekeeper.zwmf.bean.MessageCountBean;
import com.bradedex.housekeeper.zwmf.bean.MessageDetailBean;
import com.bradedex.housekeeper.zwmf.bean.MessageListBean;
import com.bradedex.housekeeper.zwmf.bean.OmEquipmentDetailBean;
import com.bradedex.housekeeper.zwmf.bean.OnLoanListBean;
import com.bradedex.housekeeper.zwmf.bean.OrderFilterBean;
import com.bradedex.housekeeper.zwmf.bean.OrderListBean;
import com.bradedex.housekeeper.zwmf.bean.PoilDetailBean;
import com.bradedex.housekeeper.zwmf.bean.ProjectBean;
import com.bradedex.housekeeper.zwmf.bean.RuleBean;
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;
import com.bradedex.housekeeper.zwmf.bean.ScheStasticsBean;
import com.bradedex.housekeeper.zwmf.bean.SendOrderResp;
import com.bradedex.housekeeper.zwmf.bean.StaffEquBean;
import com.bradedex.housekeeper.zwmf.bean.StaffEquipmentDetailBean;
import com.bradedex.housekeeper.zwmf.bean.StaffNumBean;
import com.bradedex.housekeeper.zwmf.bean.StaffReviewListBean;
import com.bradedex.housekeeper.zwmf.bean.StorageDeviceBean;
import com.bradedex.housekeeper.zwmf.bean.StorageTaskBean;
import com.bradedex.housekeeper.zwmf.bean.Submit1Bean;
import com.bradedex.housekeeper.zwmf.bean.SubmitBean;
import com.bradedex.housekeeper.zwmf.bean.SubmitInfo;
import com.bradedex.housekeeper.zwmf.bean.SysMaintainerManagerBean;
import com.bradedex.housekeeper.zwmf.bean.SysMaintainerManagerUserBean;
import com.bradedex.housekeeper.zwmf.bean.TaskDetailBean;
import com.bradedex.housekeeper.zwmf.bean.TaskListBean;
import com.bradedex.housekeeper.zwmf.bean.TaskStasticsBean;
import com.bradedex.housekeeper.zwmf.bean.TaskTotalBean;
import com.bradedex.housekeeper.zwmf.bean.TaskUserBean;
import com.bradedex.housekeeper.zwmf.bean.UserRoleBean;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.req.AddEquipmentReq;
import com.bradedex.housekeeper.zwmf.req.BorrowAndReceiveReq;
import com.bradedex.housekeeper.zwmf.req.DepotApplyReq;
import com.bradedex.housekeeper.zwmf.req.EditEquipmentReq;
import com.bradedex.housekeeper.zwmf.req.EditQuantityReq;
import com.bradedex.housekeeper.zwmf.req.LentEquipmentReq;
import com.bradedex.housekeeper.zwmf.req.SendOrderReq;
import com.bradedex.housekeeper.zwmf.req.XunJianSubmitReq;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

/**
 * @description 网络请求方法类
 */

public class ZWMFHttpMethods {

    /**
     * Evaluated once, when this class is initialized, so a later change in UrlConfig never reaches
     * the Retrofit instance already built from it. Retrofit also rejects a base URL whose path
     * does not end in a slash, so the value must keep one.
     */
    public static final String BASE_URL = UrlConfig.getZwmf();
    /**
     * Measured in seconds and applied separately to connect, write and read, so each of those
     * phases may wait up to 200 seconds before the call fails with a timeout.
     */
    private static final int DEFAULT_TIMEOUT = 200;
    private Retrofit retrofit;
    /**
     * The Retrofit proxy built once in the constructor; every request method below obtains its
     * Observable from it, so all calls share one client and its interceptors.
     */
    private AppService zwmfService;
    private RequestToast requestToast;

    /**
     * 私有构造函数；
     */
    private ZWMFHttpMethods() {
        // Interceptors added through this builder run as application interceptors, in the order
        // they are added, each one receiving the request as the previous one passed it on.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Runs first, ahead of the body logger and the header interceptor, so it sees each request
        // before anything else in this chain has changed it.
        httpClientBuilder.addInterceptor(new ZWMFLogInterceptor());
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At BODY level the logger records headers plus full request and response bodies, so every
        // payload, including whole list submissions, is buffered and written to the log.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);//打印所有数据
        httpClientBuilder.addInterceptor(logging);
        //添加请求拦截器
        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Added last among the interceptors, so both loggers record the request before the
                // uid header below is attached.
                Request original = chain.request();
                // The user id is read on every request rather than once, so a change of user
                // applies to the next call without rebuilding the client. addHeader appends, so a
                // uid header set elsewhere would be kept alongside this one rather than replaced.
                Request request = original.newBuilder()
                        .addHeader("uid", MyApplication.getUserId_2())
                        .build();
                // Passing the rebuilt request on is what lets the network layer send it with the
                // added header; returning the original request would drop the header.
                return chain.proceed(request);
            }
        });
        OkHttpClient okHttpClient = httpClientBuilder.build();
        Log.i("wan", "BASE_URL" + BASE_URL);
        // Retrofit asks converter factories in registration order. The scalars factory claims
        // String and primitive types first, so only other types, such as ZWMFHttpResult, reach
        // Gson. With Gson first it would claim every type, including plain strings. The RxJava
        // adapter from create() runs each call synchronously on whatever thread subscribes, which
        // is why toSubscribe must move subscription off the main thread.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())//如果返回结果是字符串不需要通过gosn转换器编译
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        zwmfService = retrofit.create(AppService.class);
        requestToast = new RequestToast();
    }

    /**
     * 使用单例模式
     *
     * @return
     */
    public static ZWMFHttpMethods getInstance() {
        // The JVM initializes SingletonHolder on the first call here, so the constructor runs
        // exactly once, lazily and thread-safely, and every caller shares the same client.
        return ZWMFHttpMethods.SingletonHolder.INSTANCE;
    }

    /**
     * 用户角色相关信息
     */
    public void userRole(ZWMFProgressSubscriber<ZWMFHttpResult<UserRoleBean>> subscriber, String userId) {
        // The raw Observable is forwarded unchecked. If its element type does not match the
        // subscriber's ZWMFHttpResult type parameter, the compiler does not catch it; the mismatch
        // only surfaces when a result is delivered.
        Observable observable = zwmfService.userRole(userId);
        toSubscribe(observable, subscriber);
    }

    /**
     * 在io线程请求，在主线程回调
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // subscribeOn puts the synchronous Retrofit call on the io pool. observeOn moves onNext,
        // onError and onCompleted to the main thread so the subscriber can update views.
        // unsubscribeOn makes cancellation, which cancels the underlying call, happen on io as
        // well. The Subscription returned by subscribe is discarded, so a caller cancels by
        // unsubscribing the subscriber it passed in.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    //获取待审核相关信息
    public void getAuditTotalBean(ZWMFProgressSubscriber<ZWMFHttpResult<AuditTotalBean>> subscriber, String projectId) {
        // Only the project id is sent; the pending-audit counts come back wrapped in
        // AuditTotalBean, the same type getUserAuditTotalBean returns for a user id.
        Observable observable = zwmfService.auditTotal(projectId);
        toSubscribe(observable, subscriber);
    }

    /**
     * The name is forwarded as given; this method neither trims it nor treats an empty string
     * specially.
     */
    public void searchUser(ZWMFProgressSubscriber<ZWMFHttpResult<OnLoanListBean>> subscriber, String name) {
        Observable observable = zwmfService.searchUser(name);
        toSubscribe(observable, subscriber);
    }

    //获取用户审核数
    public void getUserAuditTotalBean(ZWMFProgressSubscriber<ZWMFHttpResult<AuditTotalBean>> subscriber, String userId) {
        Observable observable = zwmfService.userAuditTotal(userId);
        toSubscribe(observable, subscriber);
    }

    //获取任务总数相关信息
    public void getTaskCount(ZWMFProgressSubscriber<ZWMFHttpResult<TaskTotalBean>> subscriber, String projectId, String userId) {
        // Takes projectId before userId and passes them on in that order, the reverse of
        // getTaskTotal below. Callers switching between the two must swap their arguments.
        Observable observable = zwmfService.taskCount(projectId, userId);
        toSubscribe(observable, subscriber);
    }

    //获取任务总数相关信息
    public void getTaskTotal(ZWMFProgressSubscriber<ZWMFHttpResult<TaskTotalBean>> subscriber, String userId, String projectId) {
        // Takes userId before projectId, the reverse of getTaskCount, although both methods return
        // TaskTotalBean.
        Observable observable = zwmfService.taskTotal(userId, projectId);
        toSubscribe(observable, subscriber);
    }

    //获取指定码类型设备列表
    public void codeType(ZWMFProgressSubscriber<ZWMFHttpResult<CodeTypeBean>> subscriber, String codeType) {
        Observable observable = zwmfService.codeType(codeType);
        toSubscribe(observable, subscriber);
    }

    //获取常见问题
    public void getFaq(ZWMFProgressSubscriber<ZWMFHttpResult<FaqBean>> subscriber) {
        Observable observable = zwmfService.getFaq();
        toSubscribe(observable, subscriber);
    }

    //获取调拨审核列表
    public void getDepotReviewList(ZWMFProgressSubscriber<ZWMFHttpResult<DepotReviewListBean>> subscriber, Map<String, String> map) {
        // The map goes to the service unchanged. This class adds no keys, so the caller must
        // supply every parameter the endpoint expects; the same holds for every other method here
        // that takes a Map.
        Observable observable = zwmfService.depotReviewList(map);
        toSubscribe(observable, subscriber);
    }

    //获设备名片详情
    public void omEquipmentDetail(ZWMFProgressSubscriber<ZWMFHttpResult<OmEquipmentDetailBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.omEquipmentDetail(map);
        toSubscribe(observable, subscriber);
    }

    //获绑定的组
    public void omEquipmentGroupDetail(ZWMFProgressSubscriber<ZWMFHttpResult<ScanCodeEquipmentListBean>> subscriber, Map<String, String> map) {
        // Returns ScanCodeEquipmentListBean, the same result type as scanCodeEquipmentList, so one
        // subscriber type can handle both responses.
        Observable observable = zwmfService.omEquipmentGroupDetail(map);
        toSubscribe(observable, subscriber);
    }


    //获巡检内容列表
    public void checkList(ZWMFProgressSubscriber<ZWMFHttpResult<CheckListBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.checkList(map);
        toSubscribe(observable, subscriber);
    }

    //获扫码列表
    public void scanCodeEquipmentList(ZWMFProgressSubscriber<ZWMFHttpResult<ScanCodeEquipmentListBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.scanCodeEquipmentList(map);
        toSubscribe(observable, subscriber);
    }

    //绑定qr扫码
    public void scanCodeBind(ZWMFProgressSubscriber<ZWMFHttpResult<BindNameBean>> subscriber, Map<String, String> map) {
        // Unlike bindQrCode and bindGroupQrCode further down, which return Submit1Bean, this
        // binding call returns BindNameBean.
        Observable observable = zwmfService.scanCodeBind(map);
        toSubscribe(observable, subscriber);
    }

    //获点位详情
    public void poilDetail(ZWMFProgressSubscriber<ZWMFHttpResult<PoilDetailBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.poilDetail(map);
        toSubscribe(observable, subscriber);
    }

    //获取指南
    public void getRule(ZWMFProgressSubscriber<ZWMFHttpResult<RuleBean>> subscriber) {
        // Unlike the map-taking methods, this one builds its own request: the project id is
        // whatever CommonlyUtils returns for the application context at the moment of the call,
        // not a value the caller passes.
        String id = CommonlyUtils.getProjectIds(MyApplication.getInstance());
        // A fresh map is built per call with projectId as its single key, so concurrent calls
        // never share request state.
        Map<String,String> req = new HashMap<>();
        req.put("projectId",id);
        Observable observable = zwmfService.getRule(req);
        toSubscribe(observable, subscriber);
    }

    //获取常规事项
    public void getMatterUrl(ZWMFProgressSubscriber<ZWMFHttpResult<RuleBean>> subscriber) {
        // Shares RuleBean with getRule but sends no project id, so the service decides what to
        // return without project context.
        Observable observable = zwmfService.getMatterUrl();
        toSubscribe(observable, subscriber);
    }

    //获取任务列表
    public void getTaskList(ZWMFProgressSubscriber<ZWMFHttpResult<TaskListBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.taskList(map);
        toSubscribe(observable, subscriber);
    }

    //获取任务列表
    public void getTaskListNew(ZWMFProgressSubscriber<ZWMFHttpResult<TaskListBean>> subscriber, Map<String, String> map) {
        // Same parameter and result types as getTaskList but a separate service method; the caller
        // picks the endpoint by choosing the method, since the map contents are not inspected
        // here.
        Observable observable = zwmfService.taskListNew(map);
        toSubscribe(observable, subscriber);
    }

    //获取行跟踪列表
    public void getFollowList(ZWMFProgressSubscriber<ZWMFHttpResult<FollowListBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.followList(map);
        toSubscribe(observable, subscriber);
    }

    //获取消息总数
    public void getMessageCount(ZWMFProgressSubscriber<ZWMFHttpResult<MessageCountBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.getMessageCount(map);
        toSubscribe(observable, subscriber);
    }

    //消息已读
    public void messageRead(ZWMFProgressSubscriber<ZWMFHttpResult<SubmitBean>> subscriber, Map<String, String> header, Map<String, String> body) {
        // The header and body maps stay separate and are forwarded as two arguments, so keys put
        // in one are never merged into the other. The client interceptor still adds its uid header
        // on top of the header map.
        Observable observable = zwmfService.messageRead(header, body);
        toSubscribe(observable, subscriber);
    }

    //获取消息列表
    public void getMessageList(ZWMFProgressSubscriber<ZWMFHttpResult<MessageListBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.getMessageList(map);
        toSubscribe(observable, subscriber);
    }

    //获取消息详情
    public void getMessageDetail(ZWMFProgressSubscriber<ZWMFHttpResult<MessageDetailBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.getMessageDetail(map);
        toSubscribe(observable, subscriber);
    }

    //获取任务统计数(总)
    public void taskStastics(ZWMFProgressSubscriber<ZWMFHttpResult<TaskStasticsBean>> subscriber, Map<String, String> map) {
        // The overall task totals come back as TaskStasticsBean; scheduleStastics and
        // scheduleStasticsList below return ScheStasticsBean instead.
        Observable observable = zwmfService.taskStastics(map);
        toSubscribe(observable, subscriber);
    }

    //获取任务统计数(排行)
    public void scheduleStastics(ZWMFProgressSubscriber<ZWMFHttpResult<ScheStasticsBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.scheduleStastics(map);
        toSubscribe(observable, subscriber);
    }

    //获取完成列表
    public void scheduleStasticsList(ZWMFProgressSubscriber<ZWMFHttpResult<ScheStasticsBean>> subscriber, Map<String, String> map) {
        // Returns the same ScheStasticsBean as scheduleStastics; only the service method differs,
        // so the caller chooses the endpoint.
        Observable observable = zwmfService.scheduleStasticsList(map);
        toSubscribe(observable, subscriber);
    }

    //获取完成度统计数
    public void completeStastics(ZWMFProgressSubscriber<ZWMFHttpResult<CompleteStasticsBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.completeStastics(map);
        toSubscribe(observable, subscriber);
    }

    //获取工单列表（新）
    public void orderPool(ZWMFProgressSubscriber<ZWMFHttpResult<OrderListBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.orderPool(map);
        toSubscribe(observable, subscriber);
    }

    //工单所属系统
    public void selectAllSystem(ZWMFProgressSubscriber<ZWMFHttpResult<OrderFilterBean>> subscriber) {
        // Takes no parameters. The only per-user data the request carries is the uid header added
        // by the client interceptor.
        Observable observable = zwmfService.selectAllSystem();
        toSubscribe(observable, subscriber);
    }

    //获取专员审核列表
    public void getStaffReviewList(ZWMFProgressSubscriber<ZWMFHttpResult<StaffReviewListBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.staffReviewList(map);
        toSubscribe(observable, subscriber);
    }


    //获取仓库设备列表
    public void getDepotEquipmentList(ZWMFProgressSubscriber<ZWMFHttpResult<DepotEquipmentListBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.depotEquipmentList(map);
        toSubscribe(observable, subscriber);
    }


    //获库存列表
    public void stockEquipmentList(ZWMFProgressSubscriber<ZWMFHttpResult<DepotEquipmentListBean>> subscriber, Map<String, String> map) {
        // Shares DepotEquipmentListBean with getDepotEquipmentList but calls a different service
        // method; the map is passed through unchanged.
        Observable observable = zwmfService.stockEquipmentList(map);
        toSubscribe(observable, subscriber);
    }

    //获取个人设备列表
    public void getStaffEquipmentList(ZWMFProgressSubscriber<ZWMFHttpResult<StaffEquBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.staffEquipmentList(map);
        toSubscribe(observable, subscriber);
    }

    //获取仓库列表
    public void getStoreTotal(ZWMFProgressSubscriber<ZWMFHttpResult<ChooseDepotBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.getStoreTotal(map);
        toSubscribe(observable, subscriber);
    }

    //获取仓库设备数量相关信息
    public void getEquipmentTotal(ZWMFProgressSubscriber<ZWMFHttpResult<DepotNumBean>> subscriber, String depotId, String projectId) {
        // Argument order is depotId, then projectId, and both are forwarded in that order.
        // getStaffEquipmentTotal instead puts projectId first.
        Observable observable = zwmfService.getEquipmentTotal(depotId, projectId);
        toSubscribe(observable, subscriber);
    }

    //获取个人设备数量相关信息
    public void getStaffEquipmentTotal(ZWMFProgressSubscriber<ZWMFHttpResult<StaffNumBean>> subscriber, String projectId, String staffId) {
        // Takes projectId before staffId, and getStaffEquipmentDetail below uses the same order.
        Observable observable = zwmfService.getStaffEquipmentTotal(projectId, staffId);
        toSubscribe(observable, subscriber);
    }

    //获取主管仓库设备详情
    public void getDepotEquipmentDetail(ZWMFProgressSubscriber<ZWMFHttpResult<DepotEquipmentDetailBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.getDepotEquipmentDetail(map);
        toSubscribe(observable, subscriber);
    }

    //接收专员任务
    public void syncTask(ZWMFProgressSubscriber<ZWMFHttpResult<StorageTaskBean>> subscriber, Map<String, String> map) {
        // Tasks come back as StorageTaskBean and syncDevice below returns StorageDeviceBean; each
        // request is sent independently, so this class imposes no order between the two.
        Observable observable = zwmfService.syncTask(map);
        toSubscribe(observable, subscriber);
    }

    //获取专员设备
    public void syncDevice(ZWMFProgressSubscriber<ZWMFHttpResult<StorageDeviceBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.syncDevice(map);
        toSubscribe(observable, subscriber);
    }


    //获取专员设备详情
    public void getStaffEquipmentDetail(ZWMFProgressSubscriber<ZWMFHttpResult<StaffEquipmentDetailBean>> subscriber, String projectId, String staffId) {
        Observable observable = zwmfService.getStaffEquipmentDetail(projectId, staffId);
        toSubscribe(observable, subscriber);
    }

    //获取仓库申请详情
    public void getDepotApplyDetail(ZWMFProgressSubscriber<ZWMFHttpResult<DepotApplyDetailBean>> subscriber, String depotId, String applyId) {
        // depotId comes before applyId; both are passed through in that order.
        Observable observable = zwmfService.getDepotApplyDetail(depotId, applyId);
        toSubscribe(observable, subscriber);
    }

    //获取方案更换历史
    public void getEquipmentHistory(ZWMFProgressSubscriber<ZWMFHttpResult<ChangeHistoryBean>> subscriber, String taskId) {
        Observable observable = zwmfService.getEquipmentHistory(taskId);
        toSubscribe(observable, subscriber);
    }

    //撤回
    public void withdrawal(ZWMFProgressSubscriber<ZWMFHttpResult<ChangeHistoryBean>> subscriber) {
        // Takes no arguments, so the request holds only what the service method itself declares
        // plus the uid header.
        Observable observable = zwmfService.withdrawal();
        toSubscribe(observable, subscriber);
    }

    //编辑
    public void editEquipment(ZWMFProgressSubscriber<ZWMFHttpResult<SubmitBean>> subscriber, EditEquipmentReq req) {
        // The request object is handed over as built by the caller; no field is filled in or
        // checked here.
        Observable observable = zwmfService.editEquipment(req);
        toSubscribe(observable, subscriber);
    }

    //编辑
    public void editQuantity(ZWMFProgressSubscriber<ZWMFHttpResult<SubmitBean>> subscriber, EditQuantityReq req) {
        // Uses the same SubmitBean result type as editEquipment but takes EditQuantityReq, so the
        // two edit calls differ only in request type and service method.
        Observable observable = zwmfService.editQuantity(req);
        toSubscribe(observable, subscriber);
    }

    //巡检提交
    public void xunjianSubmit(ZWMFProgressSubscriber<ZWMFHttpResult<Submit1Bean>> subscriber, XunJianSubmitReq req) {
        Observable observable = zwmfService.xunjianSubmit(req);
        toSubscribe(observable, subscriber);
    }

    //巡检提交
    public void xunjianListSubmit(ZWMFProgressSubscriber<ZWMFHttpResult<Submit1Bean>> subscriber, List<XunJianSubmitReq> list) {
        // The whole list goes in one request, so success or failure for all entries arrives
        // through this single subscriber; an empty list is still sent.
        Observable observable = zwmfService.xunjianListSubmit(list);
        toSubscribe(observable, subscriber);
    }

    //添加设备
    public void AddEquipment(ZWMFProgressSubscriber<ZWMFHttpResult<AddBean>> subscriber, AddEquipmentReq req) {
        // Calls the service's add method with the request object exactly as the caller built it.
        Observable observable = zwmfService.add(req);
        toSubscribe(observable, subscriber);
    }

    //审核相关
    public void auditApprove(ZWMFProgressSubscriber<ZWMFHttpResult<ApplyBean>> subscriber, DepotApplyReq req) {
        // The caller's DepotApplyReq is sent unchanged, and the outcome is returned as ApplyBean.
        Observable observable = zwmfService.auditApprove(req);
        toSubscribe(observable, subscriber);
    }

    //报废
    public void backAndScrap(ZWMFProgressSubscriber<ZWMFHttpResult<SubmitBean>> subscriber, BackAndScrapReq req) {
        Observable observable = zwmfService.backAndScrap(req);
        toSubscribe(observable, subscriber);
    }

    //借出领用
    public void borrowAndReceive(ZWMFProgressSubscriber<ZWMFHttpResult<SubmitBean>> subscriber, BorrowAndReceiveReq req) {
        Observable observable = zwmfService.borrowAndReceive(req);
        toSubscribe(observable, subscriber);
    }

    //设备绑定qr码
    public void bindQrCode(ZWMFProgressSubscriber<ZWMFHttpResult<Submit1Bean>> subscriber, Map<String, String> req) {
        // The map is forwarded untouched; bindGroupQrCode below takes the same map and result
        // types but calls a different service method.
        Observable observable = zwmfService.bindQrCode(req);
        toSubscribe(observable, subscriber);
    }

    //组绑定设备码
    public void bindGroupQrCode(ZWMFProgressSubscriber<ZWMFHttpResult<Submit1Bean>> subscriber, Map<String, String> req) {
        Observable observable = zwmfService.bindGroupQrCode(req);
        toSubscribe(observable, subscriber);
    }

    //接单
    public void receiveTask(ZWMFProgressSubscriber<ZWMFHttpResult<SubmitBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.receiveTask(map);
        toSubscribe(observable, subscriber);
    }

    //批量接单
    public void receiveTaskBatch(ZWMFProgressSubscriber<ZWMFHttpResult<SubmitBean>> subscriber, List<Integer> ids, Map<String, String> map) {
        // The id list and the map are passed as separate arguments, so ids are not read from the
        // map and the map's keys do not replace the list.
        Observable observable = zwmfService.receiveTaskBatch(ids, map);
        toSubscribe(observable, subscriber);
    }

    public void receiveTaskInfo(ZWMFProgressSubscriber<ZWMFHttpResult<SubmitInfo>> subscriber, Map<String, String> map) {
        // Takes the same kind of map as receiveTask but returns SubmitInfo instead of SubmitBean.
        Observable observable = zwmfService.receiveTaskInfo(map);
        toSubscribe(observable, subscriber);
    }

    //借出设备
    public void lentEquipment(ZWMFProgressSubscriber<ZWMFHttpResult<SubmitBean>> subscriber, LentEquipmentReq req) {
        Observable observable = zwmfService.lentEquipment(req);
        toSubscribe(observable, subscriber);
    }

    //获取项目列表
    public void getProjectList(ZWMFProgressSubscriber<ZWMFHttpResult<ProjectBean>> subscriber, String maintainerId) {
        // The maintainer id is the only argument; the current user reaches the server only through
        // the uid header.
        Observable observable = zwmfService.getProjectList(maintainerId);
        toSubscribe(observable, subscriber);
    }

    //获取项目列表
    public void getChooseList(ZWMFProgressSubscriber<ZWMFHttpResult<ProjectBean>> subscriber, String projectName) {


        // Adds the current user id, read at call time, as a second argument next to the project
        // name, so the same name can give different results for different users.
        Observable observable = zwmfService.getChooseList(projectName, MyApplication.getUserId_2());
        toSubscribe(observable, subscriber);
    }

    //危险点调查获取下拉列表
    public void downList(ZWMFProgressSubscriber<ZWMFHttpResult<DownListBean>> subscriber, String maintainerId, String projectId) {
        // maintainerId comes before projectId and both are forwarded in that order.
        Observable observable = zwmfService.downList(maintainerId, projectId);
        toSubscribe(observable, subscriber);
    }

    //设备负责人
    public void getEquipmentPrincipalList(ZWMFProgressSubscriber<ZWMFHttpResult<EquipmentPrincipalBean>> subscriber, String projectId) {
        Observable observable = zwmfService.getEquipmentPrincipalList(projectId);
        toSubscribe(observable, subscriber);
    }

    //设备厂商
    public void getEquipmentVendors(ZWMFProgressSubscriber<ZWMFHttpResult<EquipmentVendorBean>> subscriber) {
        Observable observable = zwmfService.getEquipmentVendors();
        toSubscribe(observable, subscriber);
    }

    //获取设备所属运维单位
    public void getSysMaintainerManager(ZWMFProgressSubscriber<ZWMFHttpResult<SysMaintainerManagerBean>> subscriber) {
        Observable observable = zwmfService.getSysMaintainerManager();
        toSubscribe(observable, subscriber);
    }

    //获取设备名称
    public void getSysEquipmentConfig(ZWMFProgressSubscriber<ZWMFHttpResult<EquipmentNameBean>> subscriber) {
        Observable observable = zwmfService.getSysEquipmentConfig();
        toSubscribe(observable, subscriber);
    }

    //获取管理人员
    public void getSelectByMaintainerId(ZWMFProgressSubscriber<ZWMFHttpResult<SysMaintainerManagerUserBean>> subscriber, String maintainerId) {
        // The maintainer id is forwarded as given; the returned users come as
        // SysMaintainerManagerUserBean.
        Observable observable = zwmfService.getSelectByMaintainerId(maintainerId);
        toSubscribe(observable, subscriber);
    }

    //任务工单获取固定选项
    public void getConsConfig(ZWMFProgressSubscriber<ZWMFHttpResult<ConsBean>> subscriber) {
        Observable observable = zwmfService.getConsConfig();
        toSubscribe(observable, subscriber);
    }

    // 获取任务详情
    public void taskDetail(ZWMFProgressSubscriber<ZWMFHttpResult<TaskDetailBean>> subscriber, String taskId, String userId) {
        // taskId comes before userId; the user id here is the caller's argument, separate from the
        // uid header the interceptor adds.
        Observable observable = zwmfService.taskDetail(taskId, userId);
        toSubscribe(observable, subscriber);
    }

    // 获取接单人
    public void getTaskUser(ZWMFProgressSubscriber<ZWMFHttpResult<TaskUserBean>> subscriber, Map<String, String> map) {
        Observable observable = zwmfService.getTaskUser(map);
        toSubscribe(observable, subscriber);
    }


    // 派单
    public void sendOrder(ZWMFProgressSubscriber<ZWMFHttpResult<SendOrderResp>> subscriber, SendOrderReq req) {
        // The caller's SendOrderReq is sent as is, and the reply is typed SendOrderResp rather
        // than the SubmitBean used by most other write calls.
        Observable observable = zwmfService.sendOrder(req);
        toSubscribe(observable, subscriber);
    }



    /**
     * 静态内部类实现单例模式
     * 延迟加载，减少内存开销
     */
    private static class SingletonHolder {
        /**
         * Initialized only when getInstance first touches SingletonHolder. If the constructor
         * throws, the holder class fails to initialize and later getInstance calls fail too for
         * the rest of the process.
         */
        private static final ZWMFHttpMethods INSTANCE = new ZWMFHttpMethods();
    }


}

/*
 * Builds one shared Retrofit client for the report server and exposes one method per server call.
 * Each method forwards its arguments unchanged to the AppService proxy, then hands the resulting
 * Observable and the caller's subscriber to toSubscribe. The OkHttp client is created once in the
 * private constructor; it logs every request, adds a uid header to it, and waits up to 200 seconds
 * on each connect, write and read step. toSubscribe is the only place that handles threads: the
 * request runs on the RxJava io scheduler and the callbacks arrive on the Android main thread.
 * Callers reach the object through getInstance and never construct it, so every request shares the
 * same client, converters and interceptors.
 */
package com.bradedex.housekeeper.report.http;

import android.util.Log;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.FileUploadBean;
import com.bradedex.housekeeper.bean.PaidBean;
import com.bradedex.housekeeper.bean.PollBean;
import com.bradedex.housekeeper.manoeuvre.util.RxPartMapUtils;
import com.bradedex.housekeeper.patrol.bean.PatrolReportTypeBean;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.model.FilterBean;
import com.bradedex.housekeeper.report.model.FlowInfoBean;
import com.bradedex.housekeeper.report.model.LabelBean;
import com.bradedex.housekeeper.report.model.MatterTypeBean;
import com.bradedex.housekeeper.report.model.MessageListBean;
import com.bradedex.housekeeper.report.model.ModifyReportBean;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.NodeUploadBean;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.model.OwnerBean;
import com.bradedex.housekeeper.report.model.PayMethodBean;
import com.bradedex.housekeeper.report.model.ReplaceBean;
import com.bradedex.housekeeper.report.model.ReportDetailInfoBean;
import com.bradedex.housekeeper.report.model.ReportIndexBean;
import com.bradedex.housekeeper.report.model.ReportLogHistoryBean;
import com.bradedex.housekeeper.report.model.RoomBean;
import com.bradedex.housekeeper.report.model.SubmitLabel;
import com.bradedex.housekeeper.report.model.SyncSignboardStatus;
import com.bradedex.housekeeper.report.model.TypeListBean;
import com.bradedex.housekeeper.report.model.WarnningTypeBean;
import com.bradedex.housekeeper.report.utils.FileUtils;
import com.bradedex.housekeeper.saas.report.http.RequestToast;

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
 * 封装线程管理和订阅的过程
 */

public class ReportHttpMethods {
    /**
     * Read once, when the class is initialised, so a later change in what UrlConfig.getReport
     * returns never reaches the Retrofit instance already built from it. Retrofit's builder
     * rejects a base URL whose path does not end with '/'.
     */
    public static final String BASE_URL = UrlConfig.getReport();
    /**
     * Seconds. OkHttp 3 applies each timeout to a single connect, write or read step, not to the
     * whole call, so a large upload that keeps making progress is not cut off after 200 seconds in
     * total.
     */
    private static final int DEFAULT_TIMEOUT = 200;
    private Retrofit retrofit;
    /**
     * Retrofit proxy for AppService, created once in the constructor; every public request method
     * below goes through it.
     */
    private AppService reportService;
    private RequestToast requestToast;

    //构造方法私有
    private ReportHttpMethods() {
        //手动创建一个OkHttpClient并设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The same limit is set on all three phases, so a stalled connect, a stalled upload and a
        // slow server reply each report to the subscriber's onError once the limit passes.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // Interceptors run in the order they are added, so ReportLogInterceptor gets the request
        // first and the uid header is attached further down the chain, after it passes the request
        // on.
        builder.addInterceptor(new ReportLogInterceptor());
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // OkHttp requests are immutable, so a copy carrying the header is built. The id is
                // read from MyApplication on every request, so a change of user takes effect
                // without rebuilding the client. OkHttp refuses a null header value, so the
                // request cannot proceed if no id is set.
                Request request = original.newBuilder().addHeader("uid", MyApplication.getUserId_2()).build();
                // Passing on the modified copy rather than original is what makes the uid header
                // reach the server.
                return chain.proceed(request);
            }
        });
        // Runs only when the singleton is built, so this line appears once per process, on the
        // first getInstance call.
        Log.i("wan", "BASE_URL" + BASE_URL);
        // Converter factories are tried in the order added: Scalars takes response and body types
        // such as String and boxed primitives as plain text, and every other type falls through to
        // Gson. RxJavaCallAdapterFactory lets AppService methods return Observable, which sends
        // nothing until it is subscribed.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();

        // The proxy is generated from AppService's annotations; Retrofit parses each service
        // method the first time it is invoked, not here.
        reportService = retrofit.create(AppService.class);
        requestToast = new RequestToast();
    }

    //在访问HttpMethods时创建单例
    private static class SingletonHolder {
        /**
         * Created when SingletonHolder is first touched, which is the first getInstance call. JVM
         * class initialisation makes the constructor run only once, even when several threads call
         * getInstance at the same moment. If the constructor throws, the holder class stays
         * unusable and later calls fail with NoClassDefFoundError.
         */
        private static final ReportHttpMethods INSTANCE = new ReportHttpMethods();
    }

    //获取单例
    public static ReportHttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * 用于获取工单列表
     */
    public void getPoolOrderList(ReportProgressSubscriber<ReportHttpResult<List<OrderListBean.RowsBean>>> subscriber, Map<String, String> queryMap) {
        // Like every request method in this class, nothing is sent until toSubscribe subscribes,
        // and it does so at once. Each call therefore issues a fresh request and delivers its
        // result to subscriber on the main thread; calling twice sends two requests.
        Observable observable = reportService.getOrderList(queryMap);
        toSubscribe(observable, subscriber);
    }

    /**
     * 用于获取站内信列表
     */
    public void getMessageList(ReportProgressSubscriber<ReportHttpResult<List<MessageListBean.RowsBean>>> subscriber, Map<String, String> queryMap) {
        // The queryMap is passed through as is. The uid header is added by the client, so callers
        // need not put the user id in the map for the header to be set.
        Observable observable = reportService.getMessageList(queryMap);
        toSubscribe(observable, subscriber);
    }

    /**
     * 用于获取站内信数量
     */
    public void getMessageCount(ReportProgressSubscriber<ReportHttpResult<Integer>> subscriber, Map<String, String> queryMap) {
        Observable observable = reportService.getMessageCount(queryMap);
        toSubscribe(observable, subscriber);
    }

    /**
     * 进行已读标记操作
     */

    public void readMsg(ReportProgressSubscriber<ReportHttpResult<String>> subscriber, Map<String, String> queryMap) {
        Observable observable = reportService.readMsg(queryMap);
        toSubscribe(observable, subscriber);
    }

    /**
     * 用于获取网格列表（新增，单选，请求楼宇，请求房间）
     */
    public void getDeviceList1(ReportProgressSubscriber<ReportHttpResult<List<NodeActionBean.ValueListBean>>> subscriber, Map<String, String> queryMap) {
        // Not the same call as getDeviceList: this one yields NodeActionBean.ValueListBean items
        // instead of TypeListBean.RowsBean, so the two cannot share a subscriber.
        Observable observable = reportService.getDeviceList1(queryMap);
        toSubscribe(observable, subscriber);
    }

    public void getReportDetail(ReportProgressSubscriber<ReportHttpResult<ReportDetailInfoBean.DataBean>> subscriber, String reportId, String communityId) {
        // reportId and communityId are passed to getOrderDetailInfo in that order, and the result
        // is a single DataBean rather than a list.
        Observable observable = reportService.getOrderDetailInfo(reportId, communityId);
        toSubscribe(observable, subscriber);
    }

    public void getPaidInfo(ReportProgressSubscriber<PaidBean> subscriber, String reportId) {
        Observable observable = reportService.getPaidInfo(reportId);
        toSubscribe(observable, subscriber);
    }


    public void getNodeActionId(ReportProgressSubscriber<ReportHttpResult<List<NodeActionBean>>> subscriber, String reportId, String processType, String nodeCode) {
        // The three strings go to getNodeActionList in the order reportId, processType, nodeCode,
        // without checks for null or empty values.
        Observable observable = reportService.getNodeActionList(reportId, processType, nodeCode);
        toSubscribe(observable, subscriber);
    }

    public void saveNode(ReportProgressSubscriber<ReportHttpResult<ModifyReportBean>> subscriber, NodeUploadBean nodeUploadBean) {
        // The whole NodeUploadBean goes to the service as one argument; its encoding is set by
        // AppService and the converters, and Gson is the one of the two that can handle a bean.
        Observable observable = reportService.saveNode(nodeUploadBean);
        toSubscribe(observable, subscriber);
    }

    public void getReplaceData(ReportProgressSubscriber<ReportHttpResult<ReplaceBean>> subscriber, String reportId) {
        Observable observable = reportService.getReplaceData(reportId);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取工单当前是否已完成支付
     *
     * @param subscriber
     * @param reportId
     */
    public void getPayStatus(ReportProgressSubscriber<Integer> subscriber, String reportId) {
        // The Integer inside ReportHttpResult is the server's raw status value; this class does
        // not interpret it.
        Observable observable = reportService.getPayStatus(reportId);
        toSubscribe(observable, subscriber);
    }

    /**
     * 提交标签
     *
     * @param subscriber
     * @param submitLabel
     */
    public void submitLabel(ReportProgressSubscriber<ReportHttpResult<Boolean>> subscriber, SubmitLabel submitLabel) {
        Observable observable = reportService.submitLabel(submitLabel);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取题论标签数据
     *
     * @param subscriber
     */
    public void getLabelsData(ReportProgressSubscriber<ReportHttpResult<List<LabelBean>>> subscriber) {
        // Sends no parameters of its own; the only per-user data on this request is the uid header
        // added by the client.
        Observable observable = reportService.getLabelsData();
        toSubscribe(observable, subscriber);
    }

    public void submitHelper(ReportProgressSubscriber<ReportHttpResult<Boolean>> subscriber, Map<String, String> map) {
        // Forwards the map unchanged and reports only a Boolean result, so any detail about the
        // outcome stays inside ReportHttpResult.
        Observable observable = reportService.submitHelper(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 提交评语
     *
     * @param subscriber
     * @param map
     */
    public void comment(ReportProgressSubscriber<ReportHttpResult<String>> subscriber, Map<String, String> map) {
        Observable observable = reportService.comment(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 提交改期时间
     *
     * @param subscriber
     * @param map
     */
    public void changeTime(ReportProgressSubscriber<ReportHttpResult<Boolean>> subscriber, Map<String, String> map) {
        Observable observable = reportService.changeTime(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取工单支付方式
     *
     * @param subscriber
     * @param map
     */
    public void getPayMethod(ReportProgressSubscriber<List<PayMethodBean>> subscriber, Map<String, String> map) {
        Observable observable = reportService.getPayMethod(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取支付链接
     *
     * @param subscriber
     * @param map
     */
    public void getPayUrl(ReportProgressSubscriber<String> subscriber, Map<String, String> map) {
        Observable observable = reportService.getPayUrl(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 转公区正或转岗
     *
     * @param subscriber
     * @param params
     */
    public void changeDuty(ReportProgressSubscriber<ReportHttpResult<Boolean>> subscriber, Map<String, String> params) {
        Observable observable = reportService.changeDuty(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * 转维修
     *
     * @param subscriber
     * @param params
     */
    public void changeType(ReportProgressSubscriber<ReportHttpResult<ModifyReportBean>> subscriber, Map<String, String> params) {
        // changeDuty answers with Boolean, while changeType, changeLocation, pushChange and
        // paidChange answer with ModifyReportBean, so subscribers for these calls are not
        // interchangeable.
        Observable observable = reportService.changeType(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * 转单
     *
     * @param subscriber
     * @param params
     */
    public void changeLocation(ReportProgressSubscriber<ReportHttpResult<ModifyReportBean>> subscriber, Map<String, String> params) {
        Observable observable = reportService.changeLocation(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * 推送非本流程
     *
     * @param subscriber
     * @param params
     */
    public void pushChange(ReportProgressSubscriber<ReportHttpResult<ModifyReportBean>> subscriber, Map<String, String> params) {
        Observable observable = reportService.pushChange(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * 转收费
     *
     * @param subscriber
     * @param params
     */
    public void paidChange(ReportProgressSubscriber<ReportHttpResult<ModifyReportBean>> subscriber, Map<String, String> params) {
        Observable observable = reportService.paidChange(params);
        toSubscribe(observable, subscriber);
    }


    public void getPatrolReportType(ReportProgressSubscriber<ReportHttpResult<List<PatrolReportTypeBean>>>
                                            subscriber, String reportId) {
        // The result type comes from the patrol package, but the request still goes through this
        // client's base URL, timeouts and uid header.
        Observable observable = reportService.getPatrolReportType(reportId);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取集客工单详情
     *
     * @param subscriber
     * @param publicReportId
     */
    public void getPublicReportInfo(ReportProgressSubscriber<ReportHttpResult<OrderListBean.RowsBean>> subscriber, String publicReportId) {
        Observable observable = reportService.getPublicReportInfo(publicReportId);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取工单池列表
     *
     * @param subscriber
     * @param queryMap
     */
    public void getAuditOrderList(ReportProgressSubscriber<ReportHttpResult<List<OrderListBean.RowsBean>>> subscriber, Map<String, String> queryMap) {
        // Shares the OrderListBean.RowsBean result type with getPoolOrderList and
        // getWarnOrderList, so a subscriber built for one of these lists fits all three.
        Observable observable = reportService.getAuditOrderList(queryMap);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取岗位列表
     *
     * @param subscriber
     * @param queryMap
     */
    public void getDutyListSearch(ReportProgressSubscriber<ReportHttpResult<List<NodeActionBean.ValueListBean>>> subscriber, Map<String, String> queryMap) {
        // getDutyListSearch, getHouseBuildListSearch and roomSelect all yield
        // NodeActionBean.ValueListBean lists, the same type as getDeviceList1, and differ only in
        // the service method they call.
        Observable observable = reportService.getDutySearchList(queryMap);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取楼宇列表
     *
     * @param subscriber
     * @param queryMap
     */
    public void getHouseBuildListSearch(ReportProgressSubscriber<ReportHttpResult<List<NodeActionBean.ValueListBean>>> subscriber, Map<String, String> queryMap) {
        Observable observable = reportService.getHouseBuildSearchList(queryMap);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取房间列表
     *
     * @param subscriber
     * @param queryMap
     */
    public void roomSelect(ReportProgressSubscriber<ReportHttpResult<List<NodeActionBean.ValueListBean>>> subscriber, Map<String, String> queryMap) {
        Observable observable = reportService.roomSelect(queryMap);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取设备列表
     *
     * @param subscriber
     * @param queryMap
     */
    public void getDeviceCatSearch(ReportProgressSubscriber<ReportHttpResult<List<NodeActionBean.ValueListBean>>> subscriber, Map<String, String> queryMap) {
        Observable observable = reportService.getDeviceCatList();
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取预警工单列表
     *
     * @param subscriber
     * @param queryMap
     */
    public void getWarnOrderList(ReportProgressSubscriber<ReportHttpResult<List<OrderListBean.RowsBean>>> subscriber, Map<String, String> queryMap) {
        Observable observable = reportService.getWarnOrderList(queryMap);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取巡检单列表
     *
     * @param subscriber
     * @param queryMap
     */
    public void getPollOrderList(ReportProgressSubscriber<ReportHttpResult<List<PollBean>>> subscriber, Map<String, String> queryMap) {
        Observable observable = reportService.getPollOrderList(queryMap);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取首页数据
     *
     * @param subscriber
     * @param queryMap
     */
    public void getIndexData(ReportProgressSubscriber<ReportHttpResult<ReportIndexBean>> subscriber, Map<String, String> queryMap) {
        Observable observable = reportService.getIndexData(queryMap);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取状态数据
     *
     * @param subscriber
     */
    public void getStatusList(ReportProgressSubscriber<ReportHttpResult<List<FilterBean.RowsBean>>> subscriber) {
        // Takes no filter arguments, so the list returned depends only on the server and the uid
        // header.
        Observable observable = reportService.getStatusList();
        toSubscribe(observable, subscriber);
    }


    /**
     * 获取是否显示招牌状态
     *
     * @param subscriber
     */
    public void getSignboardStatus(ReportProgressSubscriber<String> subscriber, Map<String, String> map) {
        // Unlike most calls here, the subscriber receives a bare String instead of a
        // ReportHttpResult, so it has to unpack the server's envelope itself, if there is one.
        Observable observable = reportService.getSignboardStatus(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 同步招牌状态
     *
     * @param subscriber
     */
    public void syncSignboardStatus(ReportProgressSubscriber<Boolean> subscriber, SyncSignboardStatus status) {
        // The subscriber type is Boolean with no ReportHttpResult wrapper. If AppService declares
        // the response as Boolean, the scalars converter, added first, reads it straight from the
        // plain body text.
        Observable observable = reportService.syncSignboardStatus(status);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取派工单类型
     *
     * @param subscriber
     * @param queryMap
     */
    public void getTypeList(ReportProgressSubscriber<ReportHttpResult<List<TypeListBean.RowsBean>>>
                                    subscriber, Map<String, String> queryMap) {
        Observable observable = reportService.getTypeList(queryMap);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取默认派工单类型
     *
     * @param subscriber
     * @param typeId
     */
    public void getDefaultClass(ReportProgressSubscriber<ReportHttpResult<TypeListBean.RowsBean>>
                                        subscriber, String typeId) {
        // typeId is forwarded as is, and the result is one RowsBean, not a list.
        Observable observable = reportService.getDefaultClass(typeId);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取设备列表
     *
     * @param subscriber
     * @param queryMap
     */
    public void getDeviceList(ReportProgressSubscriber<ReportHttpResult<List<TypeListBean.RowsBean>>>
                                      subscriber, Map<String, String> queryMap) {
        Observable observable = reportService.getDeviceList(queryMap);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取房间列表
     *
     * @param subscriber
     * @param queryMap
     */
    public void getRoomList(ReportProgressSubscriber<ReportHttpResult<RoomBean>>
                                    subscriber, Map<String, String> queryMap) {
        // Unlike the other list calls, the result here is a single RoomBean object rather than a
        // List.
        Observable observable = reportService.getRoomList(queryMap);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取岗位列表
     *
     * @param subscriber
     * @param queryMap
     */
    public void getDutyList(ReportProgressSubscriber<ReportHttpResult<List<TypeListBean.RowsBean>>>
                                    subscriber, Map<String, String> queryMap) {
        Observable observable = reportService.getDutyList(queryMap);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取工单详情日志
     *
     * @param subscriber
     * @param queryMap   reportId
     */
    public void getLogsList(ReportProgressSubscriber<ReportHttpResult<ReportLogHistoryBean>>
                                    subscriber, String queryMap) {
        Observable observable = reportService.getLogsList(queryMap);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取标签列表
     *
     * @param subscriber
     * @param parentTypeId
     */
    public void getLabelList(ReportProgressSubscriber<ReportHttpResult<List<TypeListBean.RowsBean>>>
                                     subscriber, String parentTypeId) {
        // Both getLabelList overloads call the same service method, so for the same first argument
        // they send identical requests.
        Observable observable = reportService.getLabelList(parentTypeId);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取标签列表，只使用第一个参数
     *
     * @param subscriber
     * @param pro_code
     * @param parentId
     */
    public void getLabelList(ReportProgressSubscriber<ReportHttpResult<List<TypeListBean.RowsBean>>>
                                     subscriber, String pro_code, String parentId) {
        Observable observable = reportService.getLabelList(pro_code);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取协助人列表
     *
     * @param subscriber
     * @param queryMap
     */
    public void getHelperList(ReportProgressSubscriber<ReportHttpResult<List<TypeListBean.RowsBean>>>
                                      subscriber, String queryMap) {
        // The String argument goes straight to getHelperList, so its format is whatever that
        // service method expects.
        Observable observable = reportService.getHelperList(queryMap);
        toSubscribe(observable, subscriber);
    }

    /**
     * 提交工单
     *
     * @param bean
     */

    public void submitOrder(ReportProgressSubscriber<ReportHttpResult<String>>
                                    subscriber, Map<String, String> bean) {
        // The map is forwarded unchanged, so every form field of the order must already be in it;
        // the server's reply comes back as a String inside ReportHttpResult.
        Observable observable = reportService.submitOrder(bean);
        toSubscribe(observable, subscriber);
    }

    public void submitUrge(ReportProgressSubscriber<ReportHttpResult<String>>
                                   subscriber, Map<String, String> bean) {
        Observable observable = reportService.submitUrge(bean);
        toSubscribe(observable, subscriber);
    }


    public void getSrcIsMust(ReportProgressSubscriber<ReportHttpResult<FlowInfoBean>>
                                     subscriber, Map<String, String> queryMap) {
        Observable observable = reportService.getSrcIsMust(queryMap);
        toSubscribe(observable, subscriber);
    }

    /**
     * 查询业主信息
     *
     * @param subscriber
     * @param bean
     */

    public void getOwnerInfo(ReportProgressSubscriber<ReportHttpResult<OwnerBean>>
                                     subscriber, String bean) {
        Observable observable = reportService.getOwnerInfo(bean);
        toSubscribe(observable, subscriber);
    }

    /**
     * 上传报事文件
     *
     * @param subscriber
     * @param filePath
     */

    public void upload(ReportProgressSubscriber<FileUploadBean> subscriber, String filePath) {

        // The path is wrapped in a File and passed, with the part name "file", to RxPartMapUtils;
        // nothing here checks that the file exists. The answer comes in the ReportHttpResult
        // envelope, which ReportProgressSubscriber unwraps for the FileUploadBean listener.
        Observable uploadFile = reportService.reportUpFile(RxPartMapUtils.filesToMultipartBodyParts(new File(filePath), "file"));
        toSubscribe(uploadFile, subscriber);
    }

    /**
     * 上传签名文件
     *
     * @param subscriber
     * @param filePath
     * @param map
     */

    public void uploadSignature(ReportProgressSubscriber<String> subscriber, String filePath, Map<String, String> map) {
        // File handling is the same as in upload, with the map sent alongside the file part; the
        // subscriber receives a String.
        Observable uploadFile = reportService.uploadSignature(RxPartMapUtils.filesToMultipartBodyParts(new File(filePath), "file"), map);
        toSubscribe(uploadFile, subscriber);
    }

    /**
     * 上传文件
     *
     * @param subscriber
     * @param filePath
     * @param map
     */

    public void orderUpload(ReportProgressSubscriber<String> subscriber, String filePath, Map<String, String> map) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", FileUtils.getFileName(file), requestFile);
        // The request sent is the one built from RxPartMapUtils parts for the path under the name
        // "file", with map passed first to orderUpFile.
        Observable uploadFile = reportService.orderUpFile(map, RxPartMapUtils.filesToMultipartBodyParts(new File(filePath), "file"));

        toSubscribe(uploadFile, subscriber);
    }


    public RequestBody getBody(String path, Map<String, String> map) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), new File(path));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", FileUtils.getFileName(path), requestFile);
        MultipartBody.Part body1 = MultipartBody.Part.createFormData("userId", map.get("userId"));
        return new MultipartBody.Builder().setType(MultipartBody.FORM).addPart(body).addPart(body1).build();
    }

    /**
     * 获取故障分类列表
     */
    public void getWarningTypeList(ReportProgressSubscriber<ReportHttpResult<List<WarnningTypeBean.DataBean>>> subscriber, String communityId) {
        // The current user id from MyApplication goes in as an explicit argument before
        // communityId, in addition to the uid header the client adds.
        Observable observable = reportService.getWarningTypeList(MyApplication.getUserId_2(), communityId);
        toSubscribe(observable, subscriber);

    }

    /**
     * 获取事务分类列表
     */
    public void getMatterTypeList(ReportProgressSubscriber<ReportHttpResult<List<MatterTypeBean>>> subscriber) {
        Observable observable = reportService.getMatterTypeList();
        // Takes no arguments; the category list depends only on the server and the uid header.
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取报事无权限提示
     */
    public void getReportAuth(ReportProgressSubscriber<Boolean> subscriber, String userId, String reportId) {
        // Accepts any Subscriber, not only ReportProgressSubscriber, because toSubscribe needs
        // only the plain RxJava type. The arguments reach the service in the order reportId,
        // userId, the reverse of this method's parameter order.
        Observable observable = reportService.getReportAuth(reportId, userId);
        toSubscribe(observable, subscriber);
    }


    /**
     * 统一处理线程调度：在io线程订阅，在主线程回调
     *
     * @param o   返回Observable
     * @param s   返回订阅者
     * @param <T> 数据类型
     */

    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // subscribeOn(io) makes the Retrofit call run on the io pool. observeOn(mainThread) moves
        // onNext, onError and onCompleted to the Android main thread so the subscriber can update
        // views. unsubscribeOn(io) keeps the cancellation of the underlying call off the main
        // thread. The returned Subscription is dropped, so a request stops only if the subscriber
        // unsubscribes itself. Callers pass raw Observables, so the compiler does not check that
        // the response type matches the subscriber's type argument.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

}

/*
 * Maps each server call of the order-reporting client to an HTTP request through Retrofit, with
 * one abstract method per endpoint and no state shared between calls. Requests take one of four
 * shapes: form-encoded key/value maps, GET paths with values filled into braces, a single object
 * sent as the request body, or multipart uploads carrying a file part. Every method returns an rx
 * Observable whose item is a ReportHttpResult wrapping the payload type named in its generic
 * argument, so callers subscribe and unwrap that result themselves. Paths are relative and resolve
 * against whatever base URL the Retrofit instance that creates this service was built with.
 */
package com.bradedex.housekeeper.report.http;

import com.bradedex.housekeeper.bean.FileUploadBean;
import com.bradedex.housekeeper.bean.PaidBean;
import com.bradedex.housekeeper.bean.PollBean;
import com.bradedex.housekeeper.patrol.bean.PatrolReportTypeBean;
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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

import rx.Observable;

public interface AppService {

    //报事查询
    @POST("app/matter/order/queryinit")
    Observable<ReportHttpResult<List<FilterBean.RowsBean>>> getStatusList();

    //首页各状态总数
    @FormUrlEncoded
    @POST("app/matter/order/detail/query/home/count")
    Observable<ReportHttpResult<ReportIndexBean>> getIndexData(@FieldMap Map<String, String> params);

    //报事列表
    @FormUrlEncoded
    @POST("app/matter/order/applist")
    Observable<ReportHttpResult<List<OrderListBean.RowsBean>>> getOrderList(@FieldMap Map<String, String> params);

    //子检点巡事件列表
    @FormUrlEncoded
    @POST("app/matter/order/detail/query/matter/message/list")
    Observable<ReportHttpResult<List<MessageListBean.RowsBean>>> getMessageList(@FieldMap Map<String, String> params);

    //子检点巡事件未读消息
    @FormUrlEncoded
    @POST("app/matter/order/detail/query/unread/message/count")
    Observable<ReportHttpResult<Integer>> getMessageCount(@FieldMap Map<String, String> params);


    //子检点巡事件未读消息已读
    @FormUrlEncoded
    @POST("app/matter/order/detail/read/push/message")
    Observable<ReportHttpResult<String>> readMsg(@FieldMap Map<String, String> params);

    //报事某类型列表
    @FormUrlEncoded
    @POST("app/matter/type/leveldata")
    Observable<ReportHttpResult<List<TypeListBean.RowsBean>>> getTypeList(@FieldMap Map<String, String> params);

    //房间资源
    @FormUrlEncoded
    @POST("app/matter/order/room")
    Observable<ReportHttpResult<RoomBean>> getRoomList(@FieldMap Map<String, String> params);

    //上传图片
    @Multipart
    @POST("app/matter/file/new/upload/uploadImg")
    Observable<ReportHttpResult<FileUploadBean>> reportUpFile(@Part MultipartBody.Part changHePhoto);

    /**
     * Unlike reportUpFile, this upload also sends metadata. Each entry of params becomes its own
     * named multipart part, sent alongside the photo part in the same request. The server's reply
     * is passed back as a plain String payload inside the wrapper.
     */
    @POST("app/matter/order/detail/upload/file")
    @Multipart
    Observable<ReportHttpResult<String>> orderUpFile(@PartMap Map<String, String> params, @Part MultipartBody.Part photo);

    //报事列表
    @FormUrlEncoded
    @POST("app/matter/order/new/applist")
    Observable<ReportHttpResult<List<PollBean>>> getPollOrderList(@FieldMap Map<String, String> params);

    //获取共用工单报事详情
    @GET("external/matter/order/info/{orderId}")
    Observable<ReportHttpResult<OrderListBean.RowsBean>> getPublicReportInfo(@Path("orderId") String orderId);

    //获取共用工单报事 报事类型列表
    @GET("external/matter/order/get/report/type/{channelCode}")
    Observable<ReportHttpResult<List<PatrolReportTypeBean>>> getPatrolReportType(@Path("channelCode") String channelCode);


    //新增报事
    @POST("app/matter/order/new/add")
    @FormUrlEncoded
    Observable<ReportHttpResult<String>> submitOrder(@FieldMap Map<String, String> map);

    //报事详情
    @GET("app/matter/order/detail/info/{orderId}/{userId}")
    Observable<ReportHttpResult<ReportDetailInfoBean.DataBean>> getOrderDetailInfo(@Path("orderId") String orderId, @Path("userId") String userId);

    //日志记录
    @GET("app/matter/order/detail/query/new/log/history/{matterId}")
    Observable<ReportHttpResult<ReportLogHistoryBean>> getLogsList(@Path("matterId") String orderId);

    //获取占位参数
    @GET("app/matter/order/detail/getPlaceholderParam/{matterId}")
    Observable<ReportHttpResult<ReplaceBean>> getReplaceData(@Path("matterId") String projectId);

    //获取paid支付信息
    @GET("app/matter/order/detail/get/paid/pay/info/{orderId}")
    Observable<ReportHttpResult<PaidBean>> getPaidInfo(@Path("orderId") String orderId);

    //获取paid支付方式
    @FormUrlEncoded
    @POST("app/matter/order/pay/way/model/list")
    Observable<ReportHttpResult<List<PayMethodBean>>> getPayMethod(@FieldMap Map<String, String> map);

    //获取paid跳转链接
    @FormUrlEncoded
    @POST("app/matter/order/pay/get/url")
    Observable<ReportHttpResult<String>> getPayUrl(@FieldMap Map<String, String> map);

    //查询支付状态
    @GET("app/matter/order/pay/get/status/{orderId}")
    Observable<ReportHttpResult<Integer>> getPayStatus(@Path("orderId") String orderId);

    //获取流程节点列表
    @GET("app/matter/order/detail/get/flow/node")
    Observable<ReportHttpResult<List<MatterTypeBean>>> getMatterTypeList();

    //保存节点内容
    @POST("app/matter/order/detail/action/option/list/submit")
    Observable<ReportHttpResult<ModifyReportBean>> saveNode(@Body NodeUploadBean map);

    //获取节点操作选项
    @GET("app/matter/order/detail/action/option/list/{actionId}/{matterId}/{userId}")
    Observable<ReportHttpResult<List<NodeActionBean>>> getNodeActionList(@Path("actionId") String actionId, @Path("matterId") String matterId, @Path("userId") String userId);

    //获取流程信息
    @FormUrlEncoded
    @POST("app/matter/order/detail/get/flow/info/new")
    Observable<ReportHttpResult<FlowInfoBean>> getSrcIsMust(@FieldMap Map<String, String> map);

    //获取房屋业主信息
    @GET("app/matter/order/detail/get/house/house/info/{houseId}")
    Observable<ReportHttpResult<OwnerBean>> getOwnerInfo(@Path("houseId") String houseId);

    //获取标注列表
    @GET("app/matter/order/detail/matter/type/label/list/{orderId}")
    Observable<ReportHttpResult<List<TypeListBean.RowsBean>>> getLabelList(@Path("orderId") String orderId);

    /**
     * Takes no arguments and fetches a fixed list of comment labels. It differs from getLabelList
     * above, which needs an order id and returns type rows instead of LabelBean items.
     */
    @GET("app/matter/order/detail/matter/comment/label")
    Observable<ReportHttpResult<List<LabelBean>>> getLabelsData();

    //报事标注
    @POST("app/matter/order/detail/matter/type/label/submit")
    Observable<ReportHttpResult<Boolean>> submitLabel(@Body SubmitLabel submitLabel);

    //获取渠道默认类型
    @GET("app/matter/order/detail/get/default/channel/type/{channelCode}")
    Observable<ReportHttpResult<TypeListBean.RowsBean>> getDefaultClass(@Path("channelCode") String channelCode);

    //房屋楼栋选择
    @FormUrlEncoded
    @POST("app/matter/order/detail/query/house/build")
    Observable<ReportHttpResult<List<NodeActionBean.ValueListBean>>> roomSelect(@FieldMap Map<String, String> map);

    //助手 - 获取设备二级列表
    @FormUrlEncoded
    @POST("app/matter/order/detail/get/facility/cate/list")
    Observable<ReportHttpResult<List<NodeActionBean.ValueListBean>>> getDeviceList1(@FieldMap Map<String, String> map);

    //获取设备列表
    @FormUrlEncoded
    @POST("app/matter/order/device")
    Observable<ReportHttpResult<List<TypeListBean.RowsBean>>> getDeviceList(@FieldMap Map<String, String> map);

    //助手 - 获取客户列表
    @FormUrlEncoded
    @POST("app/matter/order/duty")
    Observable<ReportHttpResult<List<TypeListBean.RowsBean>>> getDutyList(@FieldMap Map<String, String> map);

    //助手 - 获取当前工单助手
    @GET("app/matter/order/detail/query/help/user/{matterId}")
    Observable<ReportHttpResult<List<TypeListBean.RowsBean>>> getHelperList(@Path("matterId") String matterId);

    //助手 - 修改工单助手
    @FormUrlEncoded
    @POST("app/matter/order/detail/update/matter/help/user")
    Observable<ReportHttpResult<Boolean>> submitHelper(@FieldMap Map<String, String> map);

    //获取设备分类
    @GET("app/matter/order/detail/get/facility/cate")
    Observable<ReportHttpResult<List<NodeActionBean.ValueListBean>>> getDeviceCatList();

    //客户 - 查询客户列表
    @FormUrlEncoded
    @POST("app/matter/order/query/duty/list")
    Observable<ReportHttpResult<List<NodeActionBean.ValueListBean>>> getDutySearchList(@FieldMap Map<String, String> map);

    //客户 - 获取客户房间关联列表
    @FormUrlEncoded
    @POST("app/matter/order/query/house/build")
    Observable<ReportHttpResult<List<NodeActionBean.ValueListBean>>> getHouseBuildSearchList(@FieldMap Map<String, String> map);

    //预警类型列表
    @GET("app/matter/warn/type/list/{userId}/{projectId}")
    Observable<ReportHttpResult<List<WarnningTypeBean.DataBean>>> getWarningTypeList(@Path("userId") String userId,
                                                                                     @Path("projectId") String projectId);

    //客户 - 修改当前客户
    @FormUrlEncoded
    @POST("app/matter/order/detail/update/duty")
    Observable<ReportHttpResult<Boolean>> changeDuty(@FieldMap Map<String, String> map);

    //更新类型
    @FormUrlEncoded
    @POST("app/matter/order/detail/update/matter/type")
    Observable<ReportHttpResult<ModifyReportBean>> changeType(@FieldMap Map<String, String> map);

    /**
     * Posts the new reservation time as form fields taken from the map. Its Boolean payload
     * reports the server's answer, and the caller must check that payload as well as the error
     * result of the wrapper.
     */
    @FormUrlEncoded
    @POST("app/matter/order/detail/update/reservation/time")
    Observable<ReportHttpResult<Boolean>> changeTime(@FieldMap Map<String, String> map);

    /**
     * Overloads the getReplaceData that takes a String. Java selects this form-encoded POST when
     * the argument is a Map and the GET form when it is a String. The two also return different
     * payload types, Boolean here and ReplaceBean there.
     */
    @FormUrlEncoded
    @POST("app/matter/order/detail/update/reservation/time")
    Observable<ReportHttpResult<Boolean>> getReplaceData(@FieldMap Map<String, String> map);

    /**
     * Sends its query as form fields and receives the status as a String payload. Callers compare
     * that String themselves, because the interface defines no status values.
     */
    @FormUrlEncoded
    @POST("app/matter/order/detail/check/signboard/status")
    Observable<ReportHttpResult<String>> getSignboardStatus(@FieldMap Map<String, String> map);

    /**
     * Sends the whole SyncSignboardStatus object as the request body, serialized by the converter
     * the Retrofit instance was built with. It is therefore not a set of flat form fields like its
     * neighbours, and fields missing from that object are never sent.
     */
    @POST("app/matter/order/detail/sync/signboard/status")
    Observable<ReportHttpResult<Boolean>> syncSignboardStatus(@Body SyncSignboardStatus map);

    //pushType
    @FormUrlEncoded
    @POST("app/matter/order/detail/update/is/push")
    Observable<ReportHttpResult<ModifyReportBean>> pushChange(@FieldMap Map<String, String> map);

    //paidType
    @FormUrlEncoded
    @POST("app/matter/order/detail/update/is/paid")
    Observable<ReportHttpResult<ModifyReportBean>> paidChange(@FieldMap Map<String, String> map);

    //更新范围
    @FormUrlEncoded
    @POST("app/matter/order/detail/update/fit/range")
    Observable<ReportHttpResult<ModifyReportBean>> changeLocation(@FieldMap Map<String, String> map);


    //评价
    @FormUrlEncoded
    @POST("app/matter/order/detail/report/comment")
    Observable<ReportHttpResult<String>> comment(@FieldMap Map<String, String> map);

    //催报事处理
    @FormUrlEncoded
    @POST("app/matter/order/detail/urge/matter/dispose")
    Observable<ReportHttpResult<String>> submitUrge(@FieldMap Map<String, String> map);

    //报事权限
    @GET("app/matter/order/detail/check/permission/{userId}/{projectId}")
    Observable<ReportHttpResult<Boolean>> getReportAuth(@Path("userId") String userId, @Path("projectId") String projectId);

    //审核
    @FormUrlEncoded
    @POST("app/matter/order/audit/list")
    Observable<ReportHttpResult<List<OrderListBean.RowsBean>>> getAuditOrderList(@FieldMap Map<String, String> map);

    //预警
    @FormUrlEncoded
    @POST("app/matter/warn/type/detail/list")
    Observable<ReportHttpResult<List<OrderListBean.RowsBean>>> getWarnOrderList(@FieldMap Map<String, String> map);

    /**
     * Retrofit writes multipart parts in parameter order, so the signature file part precedes the
     * entries of params in the request body. Each map entry becomes a separately named part. The
     * reply comes back as a String payload.
     */
    @Multipart
    @POST("app/matter/order/detail/submit/matter/sign")
    Observable<ReportHttpResult<String>> uploadSignature(@Part MultipartBody.Part formFile,
                                                         @PartMap Map<String, String> params);

}

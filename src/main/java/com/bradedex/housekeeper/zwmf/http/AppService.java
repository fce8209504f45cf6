/*
 * Declares the module's HTTP endpoints for Retrofit, which builds the implementation at runtime.
 * Each method maps to one request and returns an RxJava Observable of ZWMFHttpResult wrapping that
 * call's bean. No request is sent until the Observable is subscribed, and each subscription sends
 * a new one. Paths have no leading slash, so they resolve beneath the path of the base URL given
 * to Retrofit. @Query and @QueryMap values go into the URL, @FormUrlEncoded with @FieldMap sends a
 * form body, and @Body objects or lists are serialized by the configured converter.
 */
package com.bradedex.housekeeper.zwmf.http;

import com.bradedex.housekeeper.zwmf.bean.AddBean;
import com.bradedex.housekeeper.zwmf.bean.ApplyBean;
import com.bradedex.housekeeper.zwmf.bean.AuditTotalBean;
import com.bradedex.housekeeper.zwmf.bean.BackAndScrapReq;
import com.bradedex.housekeeper.zwmf.bean.BindNameBean;
import com.bradedex.housekeeper.zwmf.bean.ChangeHistoryBean;
import com.bradedex.housekeeper.zwmf.bean.CheckListBean;
import com.bradedex.housekeeper.zwmf.bean.ChooseDepotBean;
import com.bradedex.housekeeper.zwmf.bean.ChooseListBean;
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
import com.bradedex.housekeeper.zwmf.bean.WithdrawalBean;
import com.bradedex.housekeeper.zwmf.req.AddEquipmentReq;
import com.bradedex.housekeeper.zwmf.req.BorrowAndReceiveReq;
import com.bradedex.housekeeper.zwmf.req.DepotApplyReq;
import com.bradedex.housekeeper.zwmf.req.EditEquipmentReq;
import com.bradedex.housekeeper.zwmf.req.EditQuantityReq;
import com.bradedex.housekeeper.zwmf.req.LentEquipmentReq;
import com.bradedex.housekeeper.zwmf.req.SendOrderReq;
import com.bradedex.housekeeper.zwmf.req.XunJianSubmitReq;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AppService {

    //工单
    @GET("api/task/list")
    Observable<ZWMFHttpResult<TaskListBean>> taskList(@QueryMap Map<String,String> params);
    /**
     * Same GET path, query style and result type as taskList, so both send identical requests for
     * the same map; any difference in results comes only from the parameters the caller puts in.
     */
    @GET("api/task/list")
    Observable<ZWMFHttpResult<TaskListBean>> taskListNew(@QueryMap Map<String,String> params);

    //工单详情
    @GET("api/task/detail")
    Observable<ZWMFHttpResult<TaskDetailBean>> taskDetail(@Query("taskId") String taskId,
                                                          @Query("userId") String userId);

    //关注的事
    @GET("api/home/matterList")
    Observable<ZWMFHttpResult<FollowListBean>> followList(@QueryMap Map<String,String> params);

    //工单规则文字
    @GET("api/task/matterUrl")
    Observable<ZWMFHttpResult<RuleBean>> getMatterUrl();
    //签到/签退/上下班打卡获取图片规则
    @GET("api/task/imageRules")
    Observable<ZWMFHttpResult<RuleBean>> getRule(@QueryMap Map<String,String> params);
    //打卡
    @FormUrlEncoded
    @POST("api/task/receiveTask")
    Observable<ZWMFHttpResult<SubmitBean>> receiveTask(@FieldMap Map<String,String>params);
    //获取故障类型列表
    @GET("sysMaintainerManager/selectAll")
    Observable<ZWMFHttpResult<SysMaintainerManagerBean>> getSysMaintainerManager();
    //根据id查询设备类别名称
    @GET("sysEquipmentConfig/selectChildren")
    Observable<ZWMFHttpResult<EquipmentNameBean>> getSysEquipmentConfig();
    //根据故障类别名称查询故障联系人
    @GET("sysMaintainerUserManager/selectByMaintainerId")
    Observable<ZWMFHttpResult<SysMaintainerManagerUserBean>> getSelectByMaintainerId(@Query("maintainerId") String maintainerId);
    //根据projectId查询工单执行人
    @GET("user/list")
    Observable<ZWMFHttpResult<EquipmentPrincipalBean>> getEquipmentPrincipalList(@Query("projectId") String projectId);
    //末端批量完成获取项目和片区
    @GET("project/tree")
    Observable<ZWMFHttpResult<ProjectBean>> getProjectList(@Query("userId") String userId);
    //末端批量完成
    @POST("api/task/receiveTaskBatch")
    Observable<ZWMFHttpResult<SubmitBean>> receiveTaskBatch(@Body List<Integer>list,
                                                            @QueryMap Map<String,String> params);

    //不做此任务
    @FormUrlEncoded
    @POST("api/task/user")
    Observable<ZWMFHttpResult<TaskUserBean>> getTaskUser(@FieldMap Map<String,String> params);
    //不做此任务提交
    @POST("api/task/sendOrder")
    Observable<ZWMFHttpResult<SendOrderResp>> sendOrder(@Body SendOrderReq req);
    //取消列表
    @GET("sysDeleteReasonManager/selectAll")
    Observable<ZWMFHttpResult<WithdrawalBean>> withdrawal();
    //状态检查查询任务列表
    @GET("api/task/checkList")
    Observable<ZWMFHttpResult<CheckListBean>> checkList(@QueryMap Map<String,String> params);

    //绑定设备获取设备名称类别
    @GET("api/omEquipment/scanCode")
    Observable<ZWMFHttpResult<BindNameBean>> scanCodeBind(@QueryMap Map<String,String> params);
    //二维码绑定
    @FormUrlEncoded
    @POST("api/omEquipment/bindQrCode")
    Observable<ZWMFHttpResult<Submit1Bean>> bindQrCode(@FieldMap Map<String,String> params);
    //新绑定二维码
    @FormUrlEncoded
    @POST("api/omEquipment/bindGroupQrCode")
    Observable<ZWMFHttpResult<Submit1Bean>> bindGroupQrCode(@FieldMap Map<String,String> params);
    //查询二维码类型
    @GET("api/omEquipment/codeType")
    Observable<ZWMFHttpResult<CodeTypeBean>> codeType(@Query("code") String code);

    //巡检扫码解析
    @GET("api/omEquipment/poilDetail")
    Observable<ZWMFHttpResult<PoilDetailBean>> poilDetail(@QueryMap Map<String,String> params);

    //快速巡检获取所有的运维商
    @GET("equipmentFactoryManager/selectAll")
    Observable<ZWMFHttpResult<EquipmentVendorBean>> getEquipmentVendors();
    //扫一扫解析不是总院获取设备数量
    @GET("api/omEquipment/scanCode")
    Observable<ZWMFHttpResult<ScanCodeEquipmentListBean>> scanCodeEquipmentList(@QueryMap Map<String,String> params);
    //总院扫码
    @GET("api/omEquipment/scanCode")
    Observable<ZWMFHttpResult<OmEquipmentDetailBean>> omEquipmentDetail(@QueryMap Map<String,String> params);
    //巡检组的物料列表
    @GET("api/omEquipment/groupDetail")
    Observable<ZWMFHttpResult<ScanCodeEquipmentListBean>> omEquipmentGroupDetail(@QueryMap Map<String,String> params);

    //巡检提交
    @POST("api/omEquipment/editEquipment")
    Observable<ZWMFHttpResult<Submit1Bean>> xunjianSubmit(@Body XunJianSubmitReq req);
    //巡检列表提交
    @POST("api/omEquipment/editEquipmentList")
    Observable<ZWMFHttpResult<Submit1Bean>> xunjianListSubmit(@Body List<XunJianSubmitReq> req);
    //物料方舱维修
    @GET("api/storehouse/downList")
    Observable<ZWMFHttpResult<DownListBean>> downList(@Query("userId") String userId,@Query("type") String type);
    //物料方舱维修提交
    @POST("api/storehouse/add")
    Observable<ZWMFHttpResult<AddBean>> add(@Body AddEquipmentReq req);
    //物料片区查询
    @GET("user/role")
    Observable<ZWMFHttpResult<UserRoleBean>> userRole(@Query("userId") String userId);
    //物料片区查询维修
    @GET("api/storehouse/user/getStoreTotal")
    Observable<ZWMFHttpResult<ChooseDepotBean>> getStoreTotal(@QueryMap Map<String,String> params);

    //状态检查历史
    @GET("api/storehouse/getEquipmentHistory")
    Observable<ZWMFHttpResult<ChangeHistoryBean>> getEquipmentHistory(@Query("id") String id);
    //设备绑定工单时扫码查询设备在库数量
    @GET("api/storehouse/getEquipmentTotal")
    Observable<ZWMFHttpResult<DepotNumBean>> getEquipmentTotal(@Query("userId") String userId,
                                                               @Query("ids") String ids);

    //查询用户信息如：是否有仓管权限等
    @GET("project/list")
    Observable<ZWMFHttpResult<OnLoanListBean>> searchUser(@Query("name") String name);

    //方舱维修物料审核列表申请
    @GET("api/approve/list")
    Observable<ZWMFHttpResult<DepotReviewListBean>> depotReviewList(@QueryMap Map<String,String> params);
    //维修审核消息推送
    @GET("api/approve/auditTotal")
    Observable<ZWMFHttpResult<AuditTotalBean>> auditTotal(@Query("userId") String userId);
    //方舱审核
    @POST("api/approve/admin/auditApprove")
    Observable<ZWMFHttpResult<ApplyBean>> auditApprove(@Body DepotApplyReq req);
    //查询设备类别
    @GET("cacategory/getChildrenList")
    Observable<ZWMFHttpResult<ConsBean>> getConsConfig();
    //方舱库存调用物料
    @POST("api/approve/admin/editQuantity")
    Observable<ZWMFHttpResult<SubmitBean>> editQuantity(@Body EditQuantityReq req);
    //方舱库存物料人员调拨
    @POST("api/approve/admin/editEquipment")
    Observable<ZWMFHttpResult<SubmitBean>> editEquipment(@Body EditEquipmentReq req);
    //查询单个设备
    @GET("api/approve/detail")
    Observable<ZWMFHttpResult<DepotApplyDetailBean>> getDepotApplyDetail(@Query("id") String id,
                                                                         @Query("userId") String userId);
    //方舱库存设备列表
    @GET("api/equipment/cycleList")
    Observable<ZWMFHttpResult<DepotEquipmentListBean>> stockEquipmentList(@QueryMap Map<String,String> params);

    //方舱库存设备物料列表
    @GET("api/equipment/list")
    Observable<ZWMFHttpResult<DepotEquipmentListBean>> depotEquipmentList(@QueryMap Map<String,String> params);
    //查询个人所有的方舱物料
    @GET("api/storehouse/getAssetTotal")
    Observable<ZWMFHttpResult<StaffNumBean>> getStaffEquipmentTotal(@Query("userId") String userId,
                                                                    @Query("ids") String ids);
    //个人库存设备物料列表
    @GET("api/approve/user/list")
    Observable<ZWMFHttpResult<StaffReviewListBean>> staffReviewList(@QueryMap Map<String,String> params);

    //个人库存物料归还 报废
    @POST("api/approve/user/backAndScrap")
    Observable<ZWMFHttpResult<SubmitBean>> backAndScrap(@Body BackAndScrapReq req);
    //个人库存物料不足 归还
    @POST("api/approve/user/borrowAndReceive")
    Observable<ZWMFHttpResult<SubmitBean>> borrowAndReceive(@Body BorrowAndReceiveReq req);

    //仓库选择详情
    @GET("api/equipment/user/list")
    Observable<ZWMFHttpResult<ChooseListBean>> getChooseList(@Query("type") String type,
                                                             @Query("userId") String userId);
    //方舱库存个人领取物料
    @POST("api/approve/user/lentEquipment")
    Observable<ZWMFHttpResult<SubmitBean>> lentEquipment(@Body LentEquipmentReq req);

    //维修审核个人物料审核列表申请
    @GET("api/approve/user/equipmentList")
    Observable<ZWMFHttpResult<StaffEquBean>> staffEquipmentList(@QueryMap Map<String,String> params);

    //方舱库存人员调拨获取领取设备数量
    @GET("api/approve/user/equipmentDetail")
    Observable<ZWMFHttpResult<StaffEquipmentDetailBean>> getStaffEquipmentDetail(@Query("id") String id,
                                                                                 @Query("equipmentId") String equipmentId);

    //方舱库存领取设备查询
    @GET("api/equipment/detail")
    Observable<ZWMFHttpResult<DepotEquipmentDetailBean>> getDepotEquipmentDetail(@QueryMap Map<String,String> params);

    //巡检组物主搜索工单
    @GET("api/task/orderPool")
    Observable<ZWMFHttpResult<OrderListBean>> orderPool(@QueryMap Map<String,String> params);

    //工单筛选获取系统
    @GET("api/task/selectAllSystem")
    Observable<ZWMFHttpResult<OrderFilterBean>> selectAllSystem();

    //同步设备数据
    @POST("api/equipment/selectPage")
    Observable<ZWMFHttpResult<StorageDeviceBean>> syncDevice(@QueryMap Map<String,String> params);

    //同步任务数据
    @GET("api/task/selectPage")
    Observable<ZWMFHttpResult<StorageTaskBean>> syncTask(@QueryMap Map<String,String> params);

    //消息通知
    @GET("api/home/messageCount")
    Observable<ZWMFHttpResult<MessageCountBean>> getMessageCount(@QueryMap Map<String,String> params);
    //通知消息详情
    @GET("api/home/notifyDetail")
    Observable<ZWMFHttpResult<MessageDetailBean>> getMessageDetail(@QueryMap Map<String,String> params);
    //公告详情
    @GET("api/home/messageList")
    Observable<ZWMFHttpResult<MessageListBean>> getMessageList(@QueryMap Map<String,String> params);
    //帮助问答
    @GET("api/home/faq")
    Observable<ZWMFHttpResult<FaqBean>> getFaq();
    //设置某条消息为已读
    @FormUrlEncoded
    @POST("api/home/messageRead")
    Observable<ZWMFHttpResult<SubmitBean>> messageRead(@QueryMap Map<String,String> param1,
                                                       @FieldMap Map<String,String> params);

    //仓库工单数量统计
    @GET("api/task/taskCount")
    Observable<ZWMFHttpResult<TaskTotalBean>> taskCount(@Query("userId") String userId,
                                                        @Query("projectId") String projectId);
    //工单数量统计
    @GET("api/task/taskTotal")
    Observable<ZWMFHttpResult<TaskTotalBean>> taskTotal(@Query("userId") String userId,
                                                        @Query("projectId") String projectId);

    //个人库存领取
    @FormUrlEncoded
    @POST("api/task/receiveTaskInfo")
    Observable<ZWMFHttpResult<SubmitInfo>> receiveTaskInfo(@FieldMap Map<String,String> params);

    //个人库存物料审核数量
    @GET("api/approve/user/auditTotal")
    Observable<ZWMFHttpResult<AuditTotalBean>> userAuditTotal(@Query("userId") String userId);

    //任务进度统计
    @GET("api/task/taskStastics")
    Observable<ZWMFHttpResult<TaskStasticsBean>> taskStastics(@QueryMap Map<String,String> params);

    //任务进度计划
    @GET("api/task/scheduleStastics")
    Observable<ZWMFHttpResult<ScheStasticsBean>> scheduleStastics(@QueryMap Map<String,String> params);

    //任务进度计划
    @GET("api/task/scheduleStasticsList")
    Observable<ZWMFHttpResult<ScheStasticsBean>> scheduleStasticsList(@QueryMap Map<String,String> params);

    //完成详情
    @GET("api/task/completeStastics")
    Observable<ZWMFHttpResult<CompleteStasticsBean>> completeStastics(@QueryMap Map<String,String> params);

}

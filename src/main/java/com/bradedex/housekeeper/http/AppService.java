/*
 * Retrofit declarations of the app server's (appUrl) endpoints used by the app shell. Every call
 * is a form POST whose fields are the caller's sorted parameter map, with the map's signature
 * (MyApplication.createSign) in the "signature" header; every answer is an HttpResult envelope.
 */
package com.bradedex.housekeeper.http;

import com.bradedex.housekeeper.bean.AppHandleInfo;
import com.bradedex.housekeeper.bean.ChangTotalInfo;
import com.bradedex.housekeeper.bean.CommonProblemBean;
import com.bradedex.housekeeper.bean.CountXMListInfo;
import com.bradedex.housekeeper.bean.KnowledgeInfo;
import com.bradedex.housekeeper.bean.LibDetailsInfo;
import com.bradedex.housekeeper.bean.MailListBean;
import com.bradedex.housekeeper.bean.MemberListBean;
import com.bradedex.housekeeper.bean.MsgBean;
import com.bradedex.housekeeper.bean.OpenIdBean;
import com.bradedex.housekeeper.bean.ProjectInfoBean;
import com.bradedex.housekeeper.bean.PushCountBean;
import com.bradedex.housekeeper.bean.RegisterDepartmentBean;
import com.bradedex.housekeeper.bean.RegisterProjectBean;
import com.bradedex.housekeeper.bean.ScenePageInfo;
import com.bradedex.housekeeper.bean.StatisticsInfo;
import com.bradedex.housekeeper.bean.StatisticsgrInfo;
import com.bradedex.housekeeper.bean.StatisticstInfo;
import com.bradedex.housekeeper.bean.TestInfo;
import com.bradedex.housekeeper.bean.UserPushBean;
import com.bradedex.housekeeper.saas.report.bean.ProjectAllBean;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

import www.jinke.com.library.db.LoginInfo;

public interface AppService {
    /**
     * 登录: userName, passWord, phoneType → the user, a session id and the menu tree.
     */
    @FormUrlEncoded
    @POST("Appinterface/userLogin")
    Observable<HttpResult<LoginInfo>> getUserLoginData(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 退出登录: userId, sessionId.
     */
    @FormUrlEncoded
    @POST("Appinterface/userLoginOut")
    Observable<HttpResult<AppHandleInfo>> getuserLoginOut(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 平台授权: userId, sessionId, appKey → openId.
     */
    @FormUrlEncoded
    @POST("Appinterface/platformOauth")
    Observable<HttpResult<OpenIdBean>> platformOauth(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 推送开关: userId, state.
     */
    @FormUrlEncoded
    @POST("Appinterface/userPush")
    Observable<HttpResult<UserPushBean>> userPush(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 常见问题: optional search text, pageInfo.
     */
    @FormUrlEncoded
    @POST("Appinterface/getCommonList")
    Observable<HttpResult<CommonProblemBean>> getCommonList(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 意见反馈提交.
     */
    @FormUrlEncoded
    @POST("Appinterface/putSuggest")
    Observable<HttpResult<PushCountBean>> getPutSuggest(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 项目所属区域、城市: projectId.
     */
    @FormUrlEncoded
    @POST("Appinterface/getParentByProjectId")
    Observable<HttpResult<ProjectInfoBean>> getParentByProjectId(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 全部组织(项目), grouped: userId, optional name, pageInfo.
     */
    @FormUrlEncoded
    @POST("Appinterface/getAllOrg")
    Observable<HttpResult<ProjectAllBean>> getAllOrg(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 场景页(主页打开时): userId.
     */
    @FormUrlEncoded
    @POST("Appinterface/ScenePage")
    Observable<HttpResult<ScenePageInfo>> getAllScenePage(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 项目列表(注册/切换项目): userId, optional name, pageInfo.
     */
    @FormUrlEncoded
    @POST("Appinterface/getXMList")
    Observable<HttpResult<RegisterProjectBean>> getXMList(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 常用项目: userId, projectIds (comma separated) → the often-used projects.
     */
    @FormUrlEncoded
    @POST("Appinterface/setOftenProject")
    Observable<HttpResult<ArrayList<RegisterProjectBean.ListObjBean>>> setOftenProject(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 统计可选项目: userId.
     */
    @FormUrlEncoded
    @POST("Appinterface/getCountXMList")
    Observable<HttpResult<CountXMListInfo>> getCountXMList(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 修改密码: userId, oldPassWord, newPassWord.
     */
    @FormUrlEncoded
    @POST("Appinterface/updatePwd")
    Observable<HttpResult<AppHandleInfo>> getUpdatePwd(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 注册: userName, passWord, name, mobile, projectId, departmentId.
     */
    @FormUrlEncoded
    @POST("Appinterface/register")
    Observable<HttpResult<TestInfo>> getRegisterData(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 部门列表: projectId.
     */
    @FormUrlEncoded
    @POST("Appinterface/getDepartmentList")
    Observable<HttpResult<RegisterDepartmentBean>> getCJContentData(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 项目成员: userId, projectId.
     */
    @FormUrlEncoded
    @POST("Appinterface/getMemberList")
    Observable<HttpResult<MemberListBean>> getMenberList(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 删除成员: userId, memberId.
     */
    @FormUrlEncoded
    @POST("Appinterface/deleteMember")
    Observable<HttpResult<TestInfo>> getUserDelete(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 通讯录: userId, optional name.
     */
    @FormUrlEncoded
    @POST("Appinterface/getMailList")
    Observable<HttpResult<MailListBean>> getMailList(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 部门人员: projectId, departmentId.
     */
    @FormUrlEncoded
    @POST("Appinterface/getDepartmentUsers")
    Observable<HttpResult<RegisterDepartmentBean>> getUserListData(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 知识库列表: optional sceneId, title, pageInfo.
     */
    @FormUrlEncoded
    @POST("Appinterface/getLore")
    Observable<HttpResult<KnowledgeInfo>> getLore(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 知识详情: id.
     */
    @FormUrlEncoded
    @POST("Appinterface/getKeyId")
    Observable<HttpResult<LibDetailsInfo>> getKeyId(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 我的消息: userId, pageInfo.
     */
    @FormUrlEncoded
    @POST("Appinterface/getMsgList")
    Observable<HttpResult<MsgBean>> requestMsgList(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 消息已读: userId, id.
     */
    @FormUrlEncoded
    @POST("Appinterface/setMsgRead")
    Observable<HttpResult<AppHandleInfo>> updateReadStatus(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 项目统计(分类): projectId.
     */
    @FormUrlEncoded
    @POST("Appinterface/getStatistics")
    Observable<HttpResult<StatisticsInfo>> getStatistics(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 项目统计(按月): projectId.
     */
    @FormUrlEncoded
    @POST("Appinterface/getStatisticst")
    Observable<HttpResult<StatisticstInfo>> getStatisticst(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 项目统计(合计): projectId.
     */
    @FormUrlEncoded
    @POST("Appinterface/getChangTotal")
    Observable<HttpResult<ChangTotalInfo>> getChangTotal(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 个人统计: userId.
     */
    @FormUrlEncoded
    @POST("Appinterface/getStatisticsgr")
    Observable<HttpResult<StatisticsgrInfo>> getStatisticsgr(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 个人统计(按月): userId.
     */
    @FormUrlEncoded
    @POST("Appinterface/getIndStaSponIns")
    Observable<HttpResult<StatisticsgrInfo>> getIndStaSponIns(@FieldMap Map<String, String> params, @Header("signature") String sign);

    // Equipment inspection (sbxj): SBXJHttpMethods sends these to UrlConfig.getSbxjUrl() with the caller's map.

    /**
     * 任务提醒数量.
     */
    @FormUrlEncoded
    @POST("api/task/getTaskReminder")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<com.bradedex.housekeeper.sbxj.bean.TaskReminderBean>> getTaskReminder(@FieldMap Map<String, String> params);

    /**
     * 抢单大厅列表.
     */
    @FormUrlEncoded
    @POST("api/task/getGrabOrderList")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<com.bradedex.housekeeper.sbxj.bean.GrabOrderResultBean>> getGrabOrderList(@FieldMap Map<String, String> params);

    /**
     * 抢单.
     */
    @FormUrlEncoded
    @POST("api/task/grabOrder")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<Integer>> getGrabAnOrder(@FieldMap Map<String, String> params);

    /**
     * 任务中心列表.
     */
    @FormUrlEncoded
    @POST("api/task/getTaskList")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<com.bradedex.housekeeper.sbxj.bean.TaskCenterDataBean>> getTaskCenterList(@FieldMap Map<String, String> params);

    /**
     * 待指派任务列表.
     */
    @FormUrlEncoded
    @POST("api/task/getAssignTaskList")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<com.bradedex.housekeeper.sbxj.bean.AssignTaskPackageBean>> getAssignTaskList(@FieldMap Map<String, String> params);

    /**
     * 已巡检/未巡检点数.
     */
    @FormUrlEncoded
    @POST("api/task/getInspectionsNumber")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<com.bradedex.housekeeper.sbxj.bean.TaskNumberBean>> getInspectionsNumber(@FieldMap Map<String, String> params);

    /**
     * 开始任务.
     */
    @FormUrlEncoded
    @POST("api/task/start")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<com.bradedex.housekeeper.sbxj.bean.StartTaskBean>> getStartTaskDetail(@FieldMap Map<String, String> params);

    /**
     * 任务详情.
     */
    @FormUrlEncoded
    @POST("api/task/getTaskDetail")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<com.bradedex.housekeeper.sbxj.bean.TaskCenterDetailBean>> getMessageDetailData(@FieldMap Map<String, String> params);

    /**
     * 巡检历史列表.
     */
    @FormUrlEncoded
    @POST("api/task/getTaskHistoryList")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<com.bradedex.housekeeper.sbxj.bean.InspectionHistoryPackageBean>> getTaskHistoryList(@FieldMap Map<String, String> params);

    /**
     * 任务点位列表(按状态).
     */
    @FormUrlEncoded
    @POST("api/point/getPointList")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<java.util.List<com.bradedex.housekeeper.sbxj.bean.PointBean>>> getPointList(@FieldMap Map<String, String> params);

    /**
     * 可指派人员.
     */
    @FormUrlEncoded
    @POST("api/task/getAssignUserList")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<java.util.List<com.bradedex.housekeeper.sbxj.bean.AssignTaskUserBean>>> getAssignTaskUserList(@FieldMap Map<String, String> params);

    /**
     * 点位详情.
     */
    @FormUrlEncoded
    @POST("api/point/getPointDetail")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<com.bradedex.housekeeper.sbxj.bean.NfcTaskDetailBean>> getDetail(@FieldMap Map<String, String> params);

    /**
     * 点位设备列表.
     */
    @FormUrlEncoded
    @POST("api/point/getDeviceModule")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<java.util.List<com.bradedex.housekeeper.sbxj.bean.DeviceModuleBean>>> getDeviceModule(@FieldMap Map<String, String> params);

    /**
     * 设备检查项.
     */
    @FormUrlEncoded
    @POST("api/point/getDeviceItems")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<com.bradedex.housekeeper.sbxj.bean.NewDeviceCheckBean<com.bradedex.housekeeper.sbxj.bean.DeviceCheckBean>>> getInspectionDetailItems(@FieldMap Map<String, String> params);

    /**
     * 提交设备检查.
     */
    @FormUrlEncoded
    @POST("api/point/submit")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<Object>> pushDeviceItems(@FieldMap Map<String, String> params);

    /**
     * 提交点位打卡.
     */
    @FormUrlEncoded
    @POST("api/point/submitPoint")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<Object>> pushPointDevice(@FieldMap Map<String, String> params);

    /**
     * 保存任务指派.
     */
    @FormUrlEncoded
    @POST("api/task/saveTaskAssign")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<Object>> saveTaskAssign(@FieldMap Map<String, String> params);

    /**
     * 历史点位.
     */
    @FormUrlEncoded
    @POST("api/history/getPointList")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<java.util.List<com.bradedex.housekeeper.sbxj.bean.PointHistoryBean>>> getPointListHistory(@FieldMap Map<String, String> params);

    /**
     * 历史设备.
     */
    @FormUrlEncoded
    @POST("api/history/getDeviceModule")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<java.util.List<com.bradedex.housekeeper.sbxj.bean.HistoryDeviceBean>>> getDeviceModuleHistoryResult(@FieldMap Map<String, String> params);

    /**
     * 历史检查项.
     */
    @FormUrlEncoded
    @POST("api/history/getDeviceItems")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<com.bradedex.housekeeper.sbxj.bean.HistoryDeviceCheckBean>> getInspectionDetailItemHistoryResult(@FieldMap Map<String, String> params);

    /**
     * 点位管理列表.
     */
    @FormUrlEncoded
    @POST("api/point/getPointManageList")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<java.util.List<com.bradedex.housekeeper.sbxj.bean.PointManageBean>>> getPointManageList(@FieldMap Map<String, String> params);

    /**
     * 新增/编辑点位.
     */
    @FormUrlEncoded
    @POST("api/point/updatePoint")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<com.bradedex.housekeeper.sbxj.bean.UpdatePointBean>> getUpdatePoint(@FieldMap Map<String, String> params);

    /**
     * 点位标签.
     */
    @FormUrlEncoded
    @POST("api/point/getPointLabel")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<java.util.List<com.bradedex.housekeeper.sbxj.bean.PointLabelBean>>> getPointLabel(@FieldMap Map<String, String> params);

    /**
     * 报修故障问题.
     */
    @FormUrlEncoded
    @POST("api/repair/getFaultTypes")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<Object>> getPushReportForRepairResult(@FieldMap Map<String, String> params);

    /**
     * 一键报修.
     */
    @FormUrlEncoded
    @POST("api/repair/oneKeyReport")
    Observable<com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult<Object>> getOneKeyReportForRepair(@FieldMap Map<String, String> params);
}

/*
 * Retrofit declarations of the report (quality) system's endpoints, on the building server
 * (UrlConfig.getBuilding()). Form POSTs of the caller's sorted map with its signature header;
 * answers are HttpResult envelopes.
 */
package com.bradedex.housekeeper.saas.report.http;

import com.bradedex.housekeeper.bean.AppHandleInfo;
import com.bradedex.housekeeper.bean.EmptyBean;
import com.bradedex.housekeeper.bean.MsgBean;
import com.bradedex.housekeeper.bean.RegisterDepartmentBean;
import com.bradedex.housekeeper.bean.RegisterProjectBean;
import com.bradedex.housekeeper.bean.StartDelayBean;
import com.bradedex.housekeeper.http.HttpResult;
import com.bradedex.housekeeper.saas.report.bean.HouseMsgBean;
import com.bradedex.housekeeper.saas.report.bean.KeyPointBean;
import com.bradedex.housekeeper.saas.report.bean.SelfHistoryBean;
import com.bradedex.housekeeper.saas.report.bean.MapPointBean;
import com.bradedex.housekeeper.saas.report.bean.NoReadBean;
import com.bradedex.housekeeper.saas.report.bean.NodeDelayBean;
import com.bradedex.housekeeper.saas.report.bean.NodeDetailBean;
import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;
import com.bradedex.housekeeper.saas.report.bean.NodeElseBean;
import com.bradedex.housekeeper.saas.report.bean.PayReturnBean;
import com.bradedex.housekeeper.saas.report.bean.ProcessDetailBean;
import com.bradedex.housekeeper.saas.report.bean.ProcessNodeBean;
import com.bradedex.housekeeper.saas.report.bean.ProjectAllBean;
import com.bradedex.housekeeper.saas.report.bean.ReportTypeBean;
import com.bradedex.housekeeper.saas.report.bean.RoomTreeBean;
import com.bradedex.housekeeper.saas.report.bean.SessionBean;
import com.bradedex.housekeeper.saas.report.bean.AllReportBean;
import com.bradedex.housekeeper.saas.report.bean.TodayChangeInfo;
import com.bradedex.housekeeper.saas.report.bean.TodayWorkInfo;
import com.bradedex.housekeeper.saas.report.bean.WaitRectifiedBean;
import com.bradedex.housekeeper.saas.report.bean.WorkBean;
import com.bradedex.housekeeper.saas.report.bean.WorkOrderBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface SaasAppService {
    /**
     * 品质系统 token: openId, projectId → sessionId, staffName.
     */
    @FormUrlEncoded
    @POST("appController/getToken")
    Observable<HttpResult<SessionBean>> getToken(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getReportType")
    Observable<HttpResult<ReportTypeBean>> getReportType(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getHouseMsg")
    Observable<HttpResult<HouseMsgBean>> getHouseMsg(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/findBuildTree")
    Observable<HttpResult<RoomTreeBean>> findBuildTree(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appController/getAllOrg")
    Observable<HttpResult<ProjectAllBean>> getAllOrg(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getXMListData")
    Observable<HttpResult<RegisterProjectBean>> getXMListData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appController/getNodeDetail")
    Observable<HttpResult<NodeDetailBean>> getNodeDetail(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getRectifiedList")
    Observable<HttpResult<RectifiedBean>> getRectifiedList(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getDelayDetail")
    Observable<HttpResult<NodeDelayBean>> getDelayDetail(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getProcessStartDetail")
    Observable<HttpResult<StartDelayBean>> getProcessStartDetail(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/recall")
    Observable<HttpResult<EmptyBean>> recall(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getKeyPoint")
    Observable<HttpResult<KeyPointBean>> getKeyPoint(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getMsgList")
    Observable<HttpResult<MsgBean>> getMsgList(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/updateReadStatus")
    Observable<HttpResult<EmptyBean>> updateReadStatus(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getProcessNode")
    Observable<HttpResult<ProcessNodeBean>> getProcessNode(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getWaitRectified")
    Observable<HttpResult<WaitRectifiedBean>> getWaitRectified(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getAppTaskSignData")
    Observable<HttpResult<AppHandleInfo>> getAppTaskSignData(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getProcessDetail")
    Observable<HttpResult<ProcessDetailBean>> getProcessDetail(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getPayReturn")
    Observable<HttpResult<PayReturnBean>> getPayReturn(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/grabSingle")
    Observable<HttpResult<EmptyBean>> grabSingle(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getNoRead")
    Observable<HttpResult<NoReadBean>> getNoRead(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getMapPoint")
    Observable<HttpResult<MapPointBean>> getMapPoint(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getWorkBean")
    Observable<HttpResult<WorkBean>> getWorkBean(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getNodeElse")
    Observable<HttpResult<NodeElseBean>> getNodeElse(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getselectUserBySceneData")
    Observable<HttpResult<RegisterDepartmentBean>> getselectUserBySceneData(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getUserFollowList")
    Observable<HttpResult<WaitRectifiedBean>> getUserFollowList(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/workOrderLists")
    Observable<HttpResult<WorkOrderBean>> workOrderLists(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getSelfHistoryList")
    Observable<HttpResult<SelfHistoryBean>> getSelfHistoryList(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/getAllReportList")
    Observable<HttpResult<AllReportBean>> getAllReportList(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/gettodayWork")
    Observable<HttpResult<TodayWorkInfo>> gettodayWork(@FieldMap Map<String, String> params, @Header("signature") String sign);

    @FormUrlEncoded
    @POST("appController/gettodayChange")
    Observable<HttpResult<TodayChangeInfo>> gettodayChange(@FieldMap Map<String, String> params, @Header("signature") String sign);
}

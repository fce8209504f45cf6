/*
 * Retrofit declarations of the SaaS patrol server (UrlConfig's patrolUrl): form POSTs of the
 * caller's map (with its "token"), answered in HttpResult envelopes.
 */
package com.bradedex.housekeeper.saas.patrol.http;

import com.bradedex.housekeeper.bean.FillInBean;
import com.bradedex.housekeeper.bean.WaitAgencyBean;
import com.bradedex.housekeeper.saas.patrol.bean.AlreadyDoneBean;
import com.bradedex.housekeeper.saas.patrol.bean.AlreadyFillInBean;
import com.bradedex.housekeeper.saas.patrol.bean.CheckDetailBean;
import com.bradedex.housekeeper.saas.patrol.bean.ContrastDataBean;
import com.bradedex.housekeeper.saas.patrol.bean.EmptyBean;
import com.bradedex.housekeeper.saas.patrol.bean.FillInDetailBean;
import com.bradedex.housekeeper.saas.patrol.bean.HaveChoicePointBean;
import com.bradedex.housekeeper.saas.patrol.bean.IsStartBean;
import com.bradedex.housekeeper.saas.patrol.bean.JurisdictionBean;
import com.bradedex.housekeeper.saas.patrol.bean.PlanPatrolTimeBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointDataBean;
import com.bradedex.housekeeper.saas.patrol.bean.TimeDataBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointPlanBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointProjectDataBean;
import com.bradedex.housekeeper.saas.patrol.bean.SignPatrolListBean;
import com.bradedex.housekeeper.saas.patrol.bean.TimeOutTaskListBean;
import com.bradedex.housekeeper.saas.patrol.bean.TokenBean;
import com.bradedex.housekeeper.saas.patrol.bean.WaitDoBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface PatrolService {
    @FormUrlEncoded
    @POST("app/getToken")
    Observable<HttpResult<TokenBean>> getToken(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/getWaitDoNum")
    Observable<HttpResult<WaitDoBean>> getWaitDoNum(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/getPointList")
    Observable<HttpResult<PointBean>> getPointList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/getTimeOutTask")
    Observable<HttpResult<List<TimeOutTaskListBean>>> getTimeOutTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/delPoint")
    Observable<HttpResult<EmptyBean>> delPoint(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/pointProjectData")
    Observable<HttpResult<List<PointProjectDataBean>>> pointProjectData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/contrastData")
    Observable<HttpResult<List<ContrastDataBean>>> contrastData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/timeData")
    Observable<HttpResult<List<TimeDataBean>>> timeData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/pointData")
    Observable<HttpResult<List<PointDataBean>>> pointData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/getPlanTimes")
    Observable<HttpResult<PlanPatrolTimeBean>> getPlanTimes(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/toExaminePlan")
    Observable<HttpResult<EmptyBean>> toExaminePlan(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/getAuditList")
    Observable<HttpResult<CheckDetailBean>> getAuditList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/getFillinInfo")
    Observable<HttpResult<FillInDetailBean>> getFillinInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/getPlanPoints")
    Observable<HttpResult<HaveChoicePointBean>> getPlanPoints(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/getLouPoints")
    Observable<HttpResult<HaveChoicePointBean>> getLouPoints(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/getAgencyList")
    Observable<HttpResult<WaitAgencyBean>> getAgencyList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/getFillInList")
    Observable<HttpResult<FillInBean>> getFillInList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/getAlreadyDoneAuList")
    Observable<HttpResult<AlreadyDoneBean>> getAlreadyDoneAuList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/getAlreadyDoneFillList")
    Observable<HttpResult<AlreadyFillInBean>> getAlreadyDoneFillList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/verificationJurisdiction")
    Observable<HttpResult<JurisdictionBean>> verificationJurisdiction(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/addPoint")
    Observable<HttpResult<EmptyBean>> addPoint(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/patrolReplace")
    Observable<HttpResult<EmptyBean>> patrolReplace(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/getSystemTime")
    Observable<HttpResult<String>> getSystemTime(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/signPatrol")
    Observable<HttpResult<SignPatrolListBean>> signPatrol(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/signOutPatrol")
    Observable<HttpResult<EmptyBean>> signOutPatrol(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/patrolPunchCard")
    Observable<HttpResult<EmptyBean>> patrolPunchCard(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/getIfSignOut")
    Observable<HttpResult<SignPatrolListBean>> getIfSignOut(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/getTaskInfo")
    Observable<HttpResult<PointPlanBean>> getTaskInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/isStart")
    Observable<HttpResult<IsStartBean>> isStart(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/getRemindTime")
    Observable<HttpResult<PointPlanBean>> getRemindTime(@FieldMap Map<String, String> map);
}

/*
 * Declares the server endpoints for the drill and emergency module as a Retrofit interface.
 * HttpMethods turns it into a working client with retrofit.create and adds JSON conversion through
 * Gson and Observable return types through the RxJava adapter. Each call returns a cold
 * Observable, so no request is sent until something subscribes. Most endpoints POST a JSON body to
 * a path under the base URL and get back an HttpResult whose payload type is fixed by the type
 * argument.
 */
package com.bradedex.housekeeper.manoeuvre.util.http;

import com.bradedex.housekeeper.bean.CommonProblemBean;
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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface AppService {
    /**
     * Returns a raw HttpResult with no type argument, so Gson has no payload type to bind and the
     * caller must read the result without a typed getter.
     */
    @POST("event/releaseFireEmergency")
    Observable<HttpResult> submitFeed(@Body MRequestBean beans);

    /**
     * getTaskList and getTaskListNum post the same body type to the same path and differ only in
     * how the reply is typed: a list of ManoeuvreTaskBean here, a raw HttpResult below.
     */
    @POST("event/list")
    Observable<HttpResult<List<ManoeuvreTaskBean>>> getTaskList(@Body HttpTaskBean bean);

    @POST("event/list")
    Observable<HttpResult> getTaskListNum(@Body HttpTaskBean bean);

    @POST("planStep/getPendingStep")
    Observable<HttpResult<StepBean>> getlistPendingStep(@Body ListPendingStepBean bean);

    @POST("planStep/list")
    Observable<HttpResult<List<AllocationBean>>> getplanStepList(@Body HttpAllocationBean bean);

    /**
     * Unlike its neighbours, the payload is the nested ResourceListBean list rather than whole
     * AllocationBean entries.
     */
    @POST("planStep/previousStep")
    Observable<HttpResult<List<AllocationBean.ResourceListBean>>> previousStep(@Body HttpPreviousBean bean);

    @POST("planStep/findStepLeaderByPlanId")
    Observable<HttpResult<List<AllocationBean>>> getStepLeader(@Body HttpAllocationBean bean);

    @POST("planStep/execute")
    Observable<HttpResult<StepBean>> execute(@Body HttpResourceBean bean);

    /**
     * The payload is a Boolean, so the caller gets the server's yes/no answer directly in the
     * result.
     */
    @POST("planStep/setStepResultByOpinion")
    Observable<HttpResult<Boolean>> setStepResultByOpinion(@Body HttpJudgeBean bean);

    @POST("gpsRecord/create")
    Observable<HttpResult<String>> reportGps(@Body GpsBean bean);

    @Multipart
    @POST("file/upload")
    Observable<HttpResult<ResourceBean>> upload(@Part MultipartBody.Part file);

    @POST("planStep/setStepLeader")
    Observable<HttpResult<StepBean>> setStepLeader(@Body HttpPlanStepBean bean);

    /**
     * These plan lookups take an MRequestBean whose data field HttpMethods fills with the plan id
     * string.
     */
    @POST("planStep/listByPlanId")
    Observable<HttpResult<List<DrillDetailBean>>> listByPlanId(@Body MRequestBean beans);

    @POST("plan/getByPlanId")
    Observable<HttpResult<DrillGeneralBean>> getByPlanId(@Body MRequestBean beans);

    @POST("planStep/listFunctionalDepartmentByPlanId")
    Observable<HttpResult<List<FireProcessTypeBean>>> listFunctionalDepartmentByPlanId(@Body MRequestBean beans);


    @POST("planStep/findFunctionalDepartmentByPlanId")
    Observable<HttpResult<List<AllocationBeans.AllocationBean>>> findFunctionalDepartmentByPlanId(@Body HttpAllocationTotal bean);

    @POST("plan/setFunctionalDepartmentLeaderByPlanId")
    Observable<HttpResult<StepBean>> setFunctionalDepartmentLeaderByPlanId(@Body TotalAllocationBean bean);

    /**
     * The body is form-encoded, with one field per map entry. The leading slash makes Retrofit
     * resolve this path against the host root, so any path segment in BASE_URL is dropped for this
     * call only.
     */
    @FormUrlEncoded
    @POST("/APIInterface/getUserListByProjectId")
    Observable<HttpResult<CommonProblemBean>> getUserListByRoleId(@FieldMap Map<String, String> params);



}

/*
 * Declares the HTTP endpoints for fitment applications, acceptance, material audits, the audit
 * task list, statistics and file upload. Retrofit turns each method into a request against the
 * base URL of the Retrofit instance that creates it. Because every path is relative, HttpMethods
 * and StatisticsHttpMethods can both build this same interface against different hosts. Each
 * method returns an RxJava Observable, and the request runs only when something subscribes to it.
 */
package com.bradedex.housekeeper.fitment.http;

import com.bradedex.housekeeper.fitment.bean.AcceptBean;
import com.bradedex.housekeeper.fitment.bean.ApplyBean;
import com.bradedex.housekeeper.fitment.bean.FitmentListBeans;
import com.bradedex.housekeeper.fitment.bean.HttpAcceptBean;
import com.bradedex.housekeeper.fitment.bean.HttpApplyBean;
import com.bradedex.housekeeper.fitment.bean.HttpApplyResultBean;
import com.bradedex.housekeeper.fitment.bean.HttpFitmentListBean;
import com.bradedex.housekeeper.fitment.bean.StatisticsBean;
import com.bradedex.housekeeper.manoeuvre.bean.ResourceBean;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AppService {

    /**
     * The single argument is sent as the auditTaskId query parameter.
     */
    @GET("house/app/housekeeper/fitment/apply")
    Observable<HttpResult<ApplyBean>> getFitmentDetail(@Query("auditTaskId") String auditTaskId);

    /**
     * The response is parsed straight into StatisticsBean, with no HttpResult wrapper around it.
     */
    @GET("fitment/appStatisticsController/getIndoorMainByProjectId")
    Observable<StatisticsBean> getStatisticsDetail(@Query("projectId") String projectId);

    /**
     * Each map entry is appended as its own query parameter.
     */
    @GET("house/app/housekeeper/fitment/acceptance/info")
    Observable<HttpResult<AcceptBean>> getFitmentAcceptDetail(@QueryMap Map<String, String> map);

    /**
     * The Gson converter serializes the bean into a JSON request body, and the reply is read as a
     * raw HttpResult with no typed payload.
     */
    @POST("house/app/housekeeper/fitment/apply/audit")
    Observable<HttpResult> audit(@Body HttpApplyBean model);

    @POST("house/app/housekeeper/fitment/acceptance/result")
    Observable<HttpResult> accept(@Body HttpAcceptBean model);

    @POST("house/app/housekeeper/fitment/material/audit")
    Observable<HttpResult> material(@Body HttpApplyResultBean model);

    /**
     * The request is sent as application/x-www-form-urlencoded, so the map entries become form
     * fields rather than JSON.
     */
    @FormUrlEncoded
    @POST("house/app/housekeeper/fitment/material/audit/complete")
    Observable<HttpResult> materialFinish(@FieldMap Map<String, String> map);

    @POST("house/app/housekeeper/list/audit/task")
    Observable<HttpResult<FitmentListBeans>> listById(@Body HttpFitmentListBean model);

    @Multipart
    @POST("file/upload")
    Observable<HttpResult<ResourceBean>> upload(@Part MultipartBody.Part file);

}

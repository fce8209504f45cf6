/*
 * Declares the Retrofit endpoints the environment module calls, each returning an RxJava
 * Observable that a caller subscribes to. Form endpoints send a flat string map as url-encoded
 * fields, while event/list, examine and uploadImg send a prebuilt body. examine and uploadImg
 * return BaseBean rather than HttpResult.
 */
package com.bradedex.housekeeper.environment.http;

import com.bradedex.housekeeper.bean.CommonProblemBean;
import com.bradedex.housekeeper.environment.bean.BaseBean;
import com.bradedex.housekeeper.environment.bean.ReturnPushInfoListBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpTaskBean;
import com.bradedex.housekeeper.manoeuvre.util.http.HttpResult;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * description：移动端http接口
 */

public interface AppService {


    @FormUrlEncoded
    @POST("appController/project/messageVerify")
    Observable<HttpResult<CommonProblemBean>> BacklogDetail(@FieldMap Map<String, String> map);


    /**
     * The bean is sent as the whole request body rather than as form fields, and the result is an
     * untyped HttpResult.
     */
    @POST("event/list")
    Observable<HttpResult> getTaskListNum(@Body HttpTaskBean bean);


    @FormUrlEncoded
    @POST("appController/project/getReturnPushListAndInfo")
    Observable<HttpResult<List<ReturnPushInfoListBean>>> getReturnPushListAndInfo(@FieldMap Map<String, String> map);


    /**
     * The result carries no usable data, so callers only read its success flag.
     */
    @FormUrlEncoded
    @POST("appController/project/editRead")
    Observable<HttpResult<List<Void>>> editRead(@FieldMap Map<String, String> map);


    @POST("appController/project/examine")
    Observable<BaseBean> examine(@Body RequestBody body);

    @POST("appController/project/uploadImg")
    Observable<BaseBean> uploadImg(@Body RequestBody body);



}

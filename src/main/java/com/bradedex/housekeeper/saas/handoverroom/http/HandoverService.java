/*
 * Retrofit declarations of the SaaS handover-room server (on UrlConfig's patrolUrl): form POSTs of
 * the caller's map (with the user's "userId"), answered in HttpResult envelopes.
 */
package com.bradedex.housekeeper.saas.handoverroom.http;

import com.bradedex.housekeeper.saas.equipment.http.HttpResult;
import com.bradedex.housekeeper.saas.handoverroom.bean.FindListDataBean;
import com.bradedex.housekeeper.saas.handoverroom.bean.HandoverBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface HandoverService {
    @FormUrlEncoded
    @POST("handover/findListData")
    Observable<HttpResult<FindListDataBean>> findListData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("handover/getConfig")
    Observable<HttpResult<HandoverBean>> getConfig(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("handover/saveConfig")
    Observable<HttpResult<HandoverBean>> saveConfig(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("handover/activateDevice")
    Observable<HttpResult<HandoverBean>> activateDevice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("handover/getHandoverInfo")
    Observable<HttpResult<HandoverBean>> getHandoverInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("handover/beginHandover")
    Observable<HttpResult<HandoverBean>> beginHandover(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("handover/endHandover")
    Observable<HttpResult<Object>> endHandover(@FieldMap Map<String, String> map);
}

/*
 * Retrofit declarations of the SaaS equipment and handover-room servers (on UrlConfig's patrolUrl):
 * form POSTs of the caller's map (with the user's "userId"), answered in HttpResult envelopes.
 */
package com.bradedex.housekeeper.saas.equipment.http;

import com.bradedex.housekeeper.saas.equipment.bean.CheckingBean;
import com.bradedex.housekeeper.saas.equipment.bean.DeviceBean;
import com.bradedex.housekeeper.saas.equipment.bean.ParameterBean;
import com.bradedex.housekeeper.saas.equipment.bean.ReadWatchBean;
import com.bradedex.housekeeper.saas.handoverroom.bean.FindListDataBean;
import com.bradedex.housekeeper.saas.handoverroom.bean.HandoverBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface EquipmentService {
    @FormUrlEncoded
    @POST("equipment/getDeviceList")
    Observable<HttpResult<List<DeviceBean>>> getDeviceList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("equipment/readWatch")
    Observable<HttpResult<ReadWatchBean>> readWatch(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("equipment/getParameter")
    Observable<HttpResult<ParameterBean>> getParameter(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("equipment/uploadData")
    Observable<HttpResult<Object>> uploadData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("equipment/getCheckInfo")
    Observable<HttpResult<CheckingBean>> getCheckInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("equipment/submitCheck")
    Observable<HttpResult<Object>> submitCheck(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("equipment/addId")
    Observable<HttpResult<Object>> addId(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("equipment/removeId")
    Observable<HttpResult<Object>> removeId(@FieldMap Map<String, String> map);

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

/*
 * Retrofit service interface for the face-door endpoints. Each method sends the entries of a
 * string map as form-urlencoded fields in a POST to a relative path and returns an Observable that
 * emits one FaceDoorHttpResult. That result wraps the typed payload, and ReportProgressSubscriber
 * later checks it for a "200" code.
 */
package com.bradedex.housekeeper.manager.facedoorhttp;

import com.bradedex.housekeeper.manager.bean.AddFaceBean;
import com.bradedex.housekeeper.manager.bean.FaceDoorOwnerBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AppService {
    /**
     * Adds a grant and yields an AddFaceBean. AddFaceModel.add subscribes to it.
     */
    @FormUrlEncoded
    @POST("api/userGrant/add")
    Observable<FaceDoorHttpResult<AddFaceBean>> add(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("api/userface/getUserOwnerData")
    Observable<FaceDoorHttpResult<List<FaceDoorOwnerBean>>> getOwnerInfo(@FieldMap Map<String, String> param);

    /**
     * Update and remove both yield a Boolean payload inside the result wrapper.
     */
    @FormUrlEncoded
    @POST("api/userGrant/update")
    Observable<FaceDoorHttpResult<Boolean>> update(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("api/userGrant/remove")
    Observable<FaceDoorHttpResult<Boolean>> delete(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("api/userface/isEquipment")
    Observable<FaceDoorHttpResult<Integer>> isEquipment(@FieldMap Map<String, String> param);

}

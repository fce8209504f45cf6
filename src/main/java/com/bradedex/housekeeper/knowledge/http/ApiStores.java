/*
 * Retrofit interface for three form-encoded POST endpoints. Each sends its map entries as form
 * fields and a signature as a header, and returns an rx Observable of an HttpResult that wraps the
 * typed body.
 */
package com.bradedex.housekeeper.knowledge.http;

import com.bradedex.housekeeper.knowledge.bean.KnowledgeInfo;
import com.bradedex.housekeeper.knowledge.bean.LibAllInfo;
import com.bradedex.housekeeper.knowledge.bean.LibDetailsInfo;

import java.util.Map;
import java.util.SortedMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiStores {
    @FormUrlEncoded
    @POST("Appinterface/getLore")
    Observable<HttpResult<KnowledgeInfo>> getLore(@FieldMap SortedMap<String, String> data, @Header("signature") String signature);

    @FormUrlEncoded
    @POST("Appinterface/ScenePage")
    Observable<HttpResult<LibAllInfo>> getScenePageData(@FieldMap Map<String, String> data, @Header("signature") String signature);

    @FormUrlEncoded
    @POST("Appinterface/getKeyId")
    Observable<HttpResult<LibDetailsInfo>> getKeyId(@FieldMap Map<String, String> data, @Header("signature") String signature);

}

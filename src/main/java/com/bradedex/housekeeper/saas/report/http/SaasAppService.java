/*
 * Retrofit declarations of the report (quality) system's endpoints, on the building server
 * (UrlConfig.getBuilding()). Form POSTs of the caller's sorted map with its signature header;
 * answers are HttpResult envelopes.
 */
package com.bradedex.housekeeper.saas.report.http;

import com.bradedex.housekeeper.http.HttpResult;
import com.bradedex.housekeeper.saas.report.bean.SessionBean;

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
}

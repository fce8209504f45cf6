/*
 * Declares a Retrofit service whose one method posts form-encoded fields to
 * appController/getNoReadTotal with a signature header. It emits the wrapped NoticeReadBean as an
 * Observable.
 */
package com.bradedex.housekeeper.saas.report.http.new_http;

import com.bradedex.housekeeper.saas.report.bean.NoticeReadBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiStores {//请求接口

	@FormUrlEncoded
	@POST("appController/getNoReadTotal")
	Observable<HousingResult<NoticeReadBean>> getNoReadTotal(
			@FieldMap Map<String, String> params,
			@Header("signature") String signature);

}

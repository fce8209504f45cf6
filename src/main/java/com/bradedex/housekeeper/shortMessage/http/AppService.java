/*
 * Retrofit declarations for two form-encoded POST endpoints. Every entry of the params map becomes
 * one form field. Each call returns an rx Observable of HttpResult wrapping either the message
 * list bean or the detail bean.
 */
package com.bradedex.housekeeper.shortMessage.http;

import com.bradedex.housekeeper.http.HttpResult;
import com.bradedex.housekeeper.shortMessage.bean.MessageDetailBean;
import com.bradedex.housekeeper.shortMessage.bean.messageListBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AppService {
    @FormUrlEncoded
    @POST("appController/getAuditMsgList")
    Observable<HttpResult<messageListBean>> getMessageList(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("appController/getMsgDetail")
    Observable<HttpResult<MessageDetailBean>> getMessageDetail(@FieldMap Map<String, String> params);
}

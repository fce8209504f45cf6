/*
 * Retrofit interface that declares three GET calls under ledController. Each returns an RxJava
 * Observable of HttpResult and sends the caller's string in a signature header, so nothing runs
 * until the Observable is subscribed.
 */
package com.bradedex.housekeeper.led.net;

import com.bradedex.housekeeper.led.bean.ChooseLedBean;
import com.bradedex.housekeeper.led.bean.LedHistoryBean;
import com.bradedex.housekeeper.led.bean.PushBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AppService {

    @GET("ledController/getLedDevice")
    Observable<HttpResult<List<ChooseLedBean>>> getLedDevice(
            @Header("signature") String signature);

    /**
     * Each map entry becomes a query parameter. The data part of the response is the empty
     * PushBean.
     */
    @GET("ledController/publishLedMessage?")
    Observable<HttpResult<PushBean>> publishLedMessage(
            @QueryMap Map<String, String> params,
            @Header("signature") String signature
    );

    @GET("ledController/getHistoryLedMessagesByProjectId?")
    Observable<HttpResult<List<LedHistoryBean>>> getHistoryLedMessagesByProjectId(
            @QueryMap Map<String, String> params,
            @Header("signature") String signature
    );

}

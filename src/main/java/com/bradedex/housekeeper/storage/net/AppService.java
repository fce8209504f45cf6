/*
 * Declares the storage-service HTTP endpoints for Retrofit, each returning an RxJava Observable of
 * HttpResult wrapping a response bean. A request is sent only when the Observable is subscribed,
 * so every caller must supply a subscriber.
 */
package com.bradedex.housekeeper.storage.net;

import com.bradedex.housekeeper.storage.bean.OrderBean;
import com.bradedex.housekeeper.storage.bean.OrderDetailBean;
import com.bradedex.housekeeper.storage.bean.PayBean;
import com.bradedex.housekeeper.storage.bean.PayReq;
import com.bradedex.housekeeper.storage.bean.ServiceCateBean;
import com.bradedex.housekeeper.storage.bean.SetMealBean;
import com.bradedex.housekeeper.storage.bean.StorageOrderReq;
import com.bradedex.housekeeper.storage.bean.SuccessBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface AppService {

    @GET("service/app/cate")
    Observable<HttpResult<ServiceCateBean>> getCate();

    @POST("service/app/order/manager/list")
    Observable<HttpResult<OrderBean>> getOrderList(@Body StorageOrderReq req);

    /**
     * Retrofit fills the {serviceOrderId} placeholder from the argument. A null id makes Retrofit
     * throw IllegalArgumentException instead of sending the request.
     */
    @GET("service/app/order/detail/{serviceOrderId}")
    Observable<HttpResult<OrderDetailBean>> getOrderDetail(@Path("serviceOrderId") String serviceOrderId);

    @GET("service/app/order/provider/combo/{serviceOrderId}")
    Observable<HttpResult<SetMealBean>> getSetMeal(@Path("serviceOrderId") String serviceOrderId);

    @PUT("service/app/order/pay")
    Observable<HttpResult<PayBean>> pay(@Body PayReq req);

    @GET("service/app/order/status/check/{serviceOrderId}")
    Observable<HttpResult<SuccessBean>> check(@Path("serviceOrderId") String serviceOrderId);

    /**
     * Both the order id and the free-text remark go into the URL path rather than a body, so
     * Retrofit percent-encodes the remark as a path segment.
     */
    @PUT("service/app/order/remark/{serviceOrderId}/{serviceMajorRemark}")
    Observable<HttpResult<SuccessBean>> modifyHouseKeeperRemark(@Path("serviceOrderId") String serviceOrderId, @Path("serviceMajorRemark") String serviceMajorRemark);


}

/*
 * Declares the Retrofit endpoints of the meter module. Retrofit generates the implementation, and
 * each method returns an RxJava Observable that makes the HTTP call when subscribed and emits one
 * HttpResult wrapper. Lookups and meter commands are GETs, some with a query map. The add-meter
 * call POSTs a bean. The shop, meter-owner and recharge calls POST a prebuilt RequestBody plus a
 * meterToken header, both supplied by the caller.
 */
package com.bradedex.housekeeper.ammeter.http;

import com.bradedex.housekeeper.ammeter.bean.AddAmmeterBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterClassifyBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterHouseBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterModelBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterStatusBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterSuccessBean;
import com.bradedex.housekeeper.ammeter.bean.CTBean;
import com.bradedex.housekeeper.ammeter.bean.GatewayBean;
import com.bradedex.housekeeper.ammeter.bean.GroupBean;
import com.bradedex.housekeeper.ammeter.bean.MeterListBean;
import com.bradedex.housekeeper.ammeter.bean.MeterOwnerBean;
import com.bradedex.housekeeper.ammeter.bean.PortBean;
import com.bradedex.housekeeper.ammeter.bean.PowerOffRuleBean;
import com.bradedex.housekeeper.ammeter.bean.RemindRuleBean;
import com.bradedex.housekeeper.ammeter.bean.ShopListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * @Description 电表
 * <p>
 */

public interface AppService {

    /**
     * 获取网关类型
     */
    @GET("api/app/collector/list")
    Observable<HttpResult<List<GatewayBean>>> getGateway();

    /**
     * 获取CT列表
     */
    @GET("api/app/ct/list")
    Observable<HttpResult<List<CTBean>>> getProportion();

    /**
     * 获取分组列表
     */
    @GET("api/app/group/list")
    Observable<HttpResult<List<GroupBean>>> getGrouping(@QueryMap Map<String, String> map);

    /**
     * 获取铺号列表(门店列表)
     */
    @GET("api/app/house/list")
    Observable<HttpResult<AmmeterHouseBean>> getStoreNumber(@QueryMap Map<String, String> map);

    /**
     * 获取电表类型
     */
    @GET("api/app/model/list")
    Observable<HttpResult<List<AmmeterModelBean>>> getModel();

    /**
     * 获取类型
     */
    @GET("api/app/type/list")
    Observable<HttpResult<List<AmmeterClassifyBean>>> getClassify();

    /**
     * Sends the AddAmmeterBean as the request body, serialized by whichever converter the Retrofit
     * instance was built with. The reply's data is an AmmeterSuccessBean.
     */
    @POST("api/app/add/meter")
    Observable<HttpResult<AmmeterSuccessBean>> submitAddAmmeter(@Body AddAmmeterBean body);

    /**
     * Each map entry becomes a query parameter, so an empty map sends the request with no
     * parameters.
     */
    @GET("api/app/port/list")
    Observable<HttpResult<List<PortBean>>> getSerialPort(@QueryMap Map<String, String> map);

    /**
     * Returns a raw HttpResult: the data payload has no declared type here, so callers can rely
     * only on the wrapper's own fields.
     */
    @GET("api/app/reading/meter")
    Observable<HttpResult> reading(@QueryMap Map<String, String> map);

    /**
     * Same shape as reading: a GET whose query map identifies the target, answered by an untyped
     * HttpResult.
     */
    @GET("api/app/close/meter")
    Observable<HttpResult> getOff(@QueryMap Map<String, String> map);

    /**
     * Mirror of getOff on a different path, again with an untyped reply.
     */
    @GET("api/app/open/meter")
    Observable<HttpResult> getOn(@QueryMap Map<String, String> map);

    /**
     * Unlike the open and close calls, the status reply has a typed payload, AmmeterStatusBean.
     */
    @GET("api/app/status/meter")
    Observable<HttpResult<AmmeterStatusBean>> getStatus(@QueryMap Map<String, String> map);

    /**
     * Takes no parameters and returns the whole list of power-off rules.
     */
    @GET("api/app/poweroff/rule/list")
    Observable<HttpResult<List<PowerOffRuleBean>>> getPowerOffRule();

    /**
     * Takes no parameters and returns the whole list of reminder rules.
     */
    @GET("api/app/remind/rule/list")
    Observable<HttpResult<List<RemindRuleBean>>> getRemindRule();

    /**
     * 获取公司可充值的门店列表
     */
    @POST("api/app/jsmMeterShop/list")
    Observable<HttpResult<List<ShopListBean>>> fetchShopList(@Body RequestBody body,
                                                             @Header("meterToken") String token);

    /**
     * 查询门店下的电表数据
     */
    @POST("api/app/queryMeterByHousesCode/list")
    Observable<HttpResult<List<MeterListBean>>> fetchMeterByShop(@Body RequestBody body,
                                                                 @Header("meterToken") String token);

    /**
     * 获取电表的户号信息
     */
    @POST("api/app/meter/userList")
    Observable<HttpResult<List<MeterOwnerBean>>> fetchMeterOwner(@Body RequestBody body,
                                                                 @Header("meterToken") String token);

    /**
     * 电表充值
     */
    @POST("api/pay/app/etcRechage")
    Observable<HttpResult> submitMeterRecharge(@Body RequestBody body,
                                               @Header("meterToken") String token);

}

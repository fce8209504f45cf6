/*
 * Declares the Retrofit endpoints the housekeeping app calls, each returning an RxJava Observable
 * that emits one parsed response when subscribed. Most are form-encoded POSTs on paths relative to
 * the Retrofit base URL, with the data wrapped in HousingResult so ApiCallback can route by
 * errcode. The @Url methods take their address per call and wrap data in HousingResult2, which
 * matches ApiCallback2. Many calls also send a signature header that the caller passes alongside
 * the field map.
 */
package com.bradedex.housekeeper.housemanger.new_http;

import com.bradedex.housekeeper.housemanger.bean.ActivitiesShareBean;
import com.bradedex.housekeeper.housemanger.bean.AdResponse;
import com.bradedex.housekeeper.housemanger.bean.ArrearageBean;
import com.bradedex.housekeeper.housemanger.bean.ArrearsListBean;
import com.bradedex.housekeeper.housemanger.bean.BuildingListBean;
import com.bradedex.housekeeper.housemanger.bean.ChargeRecodeBean;
import com.bradedex.housekeeper.housemanger.bean.EmptyBean;
import com.bradedex.housekeeper.housemanger.bean.GetPrepaidBean;
import com.bradedex.housekeeper.housemanger.bean.HousesListBean;
import com.bradedex.housekeeper.housemanger.bean.InterviewDetailBean;
import com.bradedex.housekeeper.housemanger.bean.JudgePayTypeBean;
import com.bradedex.housekeeper.housemanger.bean.LackHousingBean;
import com.bradedex.housekeeper.housemanger.bean.LackOfDetailBeam;
import com.bradedex.housekeeper.housemanger.bean.NewOrderBean;
import com.bradedex.housekeeper.housemanger.bean.NewPayStatus;
import com.bradedex.housekeeper.housemanger.bean.OwnerInfoDetailBean;
import com.bradedex.housekeeper.housemanger.bean.ParkingBean;
import com.bradedex.housekeeper.housemanger.bean.PayTypeBean;
import com.bradedex.housekeeper.housemanger.bean.PriceBean;
import com.bradedex.housekeeper.housemanger.bean.SessionBean1;
import com.bradedex.housekeeper.housemanger.bean.SubmitRecordBean;
import com.bradedex.housekeeper.housemanger.bean.WifiListBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiStores {


    /**
     * This call sends a uid header as well as the signature header, both supplied by the caller.
     */
    @FormUrlEncoded
    @POST("Appinterface/pWifiList")
    Observable<HousingResult<WifiListBean>> getWifiList(@FieldMap Map<String, String> stringStringMap,
                                                        @Header("signature") String signature,
                                                        @Header("uid") String uid);

    /**
     * Both createBusinessOrderCode calls return a NewOrderBean, under separate v3 paths.
     */
    @FormUrlEncoded
    @POST("externalController/v3/createBusinessOrderCode")
    Observable<HousingResult<NewOrderBean>> createBusinessOrderCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("externalController/v3/createBusinessOrderCodeSuccess")
    Observable<HousingResult<NewOrderBean>> createBusinessOrderCodeSuccess(@FieldMap Map<String, String> stringStringMap);

    /**
     * Takes the whole form as a map and returns the pay types as a PayTypeBean.
     */
    @FormUrlEncoded
    @POST("externalController/payTypeByProjectId")
    Observable<HousingResult<PayTypeBean>> getPayTypeList(@FieldMap Map<String, String> map);

    /**
     * The Boolean in data is the switch value, so callers must check both the errcode and the
     * Boolean.
     */
    @FormUrlEncoded
    @POST("externalController/wxpay-switch")
    Observable<HousingResult<Boolean>> getBusinessOrderV3Switch(@FieldMap Map<String, String> map);

    /**
     * This is the v3 path, separate from getBusinessOrder further down, which posts to the path
     * without v3 and returns the same type.
     */
    @FormUrlEncoded
    @POST("externalController/v3/createBusinessOrder")
    Observable<HousingResult<NewOrderBean>> getBusinessOrderV3(@FieldMap Map<String, String> map);

    /**
     * Returns a JudgePayTypeBean built from the fields the caller supplies.
     */
    @FormUrlEncoded
    @POST("externalController/judgePayType")
    Observable<HousingResult<JudgePayTypeBean>> getJudgePayType(@FieldMap Map<String, String> stringStringMap);

    /**
     * Returns the payment status as a NewPayStatus for the fields given.
     */
    @FormUrlEncoded
    @POST("externalController/queryPaymentResult")
    Observable<HousingResult<NewPayStatus>> queryOrderResult(@FieldMap Map<String, String> map);

    /**
     * Another Boolean switch read from the data of a HousingResult.
     */
    @FormUrlEncoded
    @POST("externalController/520-switch")
    Observable<HousingResult<Boolean>>getSwitch520(
            @FieldMap Map<String, String> stringStringMap);

    /**
     * The whole address comes from the argument and no body is sent; the HousingResult2 response
     * needs ApiCallback2, which reads an int code.
     */
    @GET
    Observable<HousingResult2<Boolean>> getActivitiesStatus(@Url String url);

    /**
     * No signature header, unlike the BuildingOwner calls below.
     */
    @FormUrlEncoded
    @POST("externalController/getActivitiesShare")
    Observable<HousingResult<ActivitiesShareBean>> getActivitiesShare(
            @FieldMap Map<String, String> map);


    /**
     * The BuildingOwner calls from here down all take the signature header together with the field
     * map.
     */
    @FormUrlEncoded
    @POST("BuildingOwner/findArrearsByBuilding")
    Observable<HousingResult<LackHousingBean>> getFindArrearsByBuilding(
            @FieldMap Map<String, String> map,
            @Header("signature") String signature);

    /**
     * Returns the building list for the fields given.
     */
    @FormUrlEncoded
    @POST("BuildingOwner/findBuildingList")
    Observable<HousingResult<BuildingListBean>> getBuildingList(
            @FieldMap Map<String, String> map,
            @Header("signature") String signature);

    /**
     * Returns arrears details for one house, chosen by the fields in the map.
     */
    @FormUrlEncoded
    @POST("BuildingOwner/findArrearsDetailsByHouseId")
    Observable<HousingResult<LackOfDetailBeam>> getFindArrearsDetailsByHouseId(@FieldMap Map<String, String> map,
                                                                               @Header("signature") String signature);

    /**
     * Despite the name, the result type is ArrearsListBean.
     */
    @FormUrlEncoded
    @POST("BuildingOwner/chargeList")
    Observable<HousingResult<ArrearsListBean>> getChargeList(@FieldMap Map<String, String> map,
                                                                 @Header("signature") String signature);

    /**
     * Returns the houses of a project as a HousesListBean.
     */
    @FormUrlEncoded
    @POST("BuildingOwner/findHouseByProject")
    Observable<HousingResult<HousesListBean>> getFindHouseByProject(@FieldMap Map<String, String> stringStringMap,
                                                                    @Header("signature") String signature);

    /**
     * Despite the method name, this posts to appController/getNoReadTotal and returns a
     * SessionBean1.
     */
    @FormUrlEncoded
    @POST("appController/getNoReadTotal")
    Observable<HousingResult<SessionBean1>> getToken(@FieldMap Map<String, String> map,
                                                     @Header("signature") String signature);

    /**
     * Returns owner details for a building.
     */
    @FormUrlEncoded
    @POST("BuildingOwner/findOwnerByBuilding")
    Observable<HousingResult<OwnerInfoDetailBean>> getFindOwnerByBuilding(@FieldMap Map<String, String> stringStringMap,
                                                                          @Header("signature") String signature);

    /**
     * Returns the owner talk list as an InterviewDetailBean.
     */
    @FormUrlEncoded
    @POST("BuildingOwner/getOwnerTalkList")
    Observable<HousingResult<InterviewDetailBean>> getOwnerTalkList(@FieldMap Map<String, String> stringStringMap,
                                                                    @Header("signature") String signature);

    /**
     * Sent without a signature header.
     */
    @FormUrlEncoded
    @POST("externalController/getArrearage")
    Observable<HousingResult<ArrearageBean>> getArrearage(@FieldMap Map<String, String> map);

    /**
     * Same method name as ApiService.getDiscount, but posts to getReceivablesList, not
     * getReceivablesList2, and returns a single GetPrepaidBean instead of a list.
     */
    @FormUrlEncoded
    @POST("appController/getReceivablesList")
    Observable<HousingResult<GetPrepaidBean>>getDiscount(
            @FieldMap Map<String, String> stringStringMap,
                                                         @Header("signature") String signature);

    /**
     * The path without v3; it returns the same NewOrderBean as getBusinessOrderV3.
     */
    @FormUrlEncoded
    @POST("externalController/createBusinessOrder")
    Observable<HousingResult<NewOrderBean>> getBusinessOrder(@FieldMap Map<String, String> map);

    /**
     * EmptyBean means only the errcode and message of the result matter.
     */
    @FormUrlEncoded
    @POST("appController/prepaidPayment")
    Observable<HousingResult<EmptyBean>> prepaidPayment(@FieldMap Map<String, String> map,
                                                        @Header("signature") String signature);

    /**
     * Also returns EmptyBean, so success is judged by errcode alone.
     */
    @FormUrlEncoded
    @POST("appController/addDgjPre")
    Observable<HousingResult<EmptyBean>> addDgjPre(@FieldMap Map<String, String> stringStringMap,
                                                   @Header("signature") String signature);

    //获取app内广告位列表接口
    @GET
    Observable<HousingResult2<List<AdResponse>>> getAdlList(@Url String url, @QueryMap Map<String,String> map);

    //记录用户点击广告位接口
    @FormUrlEncoded
    @POST
    Observable<HousingResult2<Void>> clickAdlItem(@Url String url,@FieldMap Map<String,String> map);

    //投诉或建议
    @FormUrlEncoded
    @POST("Appinterface/getSugList")
    Observable<HousingResult<SubmitRecordBean>>getSugList(
            @FieldMap Map<String, String> stringStringMap,
                                                            @Header("signature") String signature);

    /**
     * Returns the payment record list as a ChargeRecodeBean, with the signature header.
     */
    @FormUrlEncoded
    @POST("appController/payRecord")
    Observable<HousingResult<ChargeRecodeBean>>getPayRecord(
            @FieldMap Map<String, String> stringStringMap,
                                                            @Header("signature") String signature);

    /**
     * Same path and form field as ApiService.checkProjectIsNewsee, so both interfaces return the
     * same kind of Boolean result.
     */
    @FormUrlEncoded
    @POST("appController/checkProjectIsNewsee")
    Observable<HousingResult<Boolean>> checkProjectIsNewsee(@Field("esProjectId") String esProjectId);

    /**
     * Same path and houseId field as ApiService.fetchParkingList.
     */
    @FormUrlEncoded
    @POST("appController/getCarListByHouseId")
    Observable<HousingResult<List<ParkingBean>>> fetchParkingList(@Field("houseId") String houseId);

    /** The monthly property fee of a house (prepay screen), read before the months are chosen. */
    @FormUrlEncoded
    @POST("BuildingOwner/getMoneyByHouseId")
    Observable<HousingResult<PriceBean>> getMoneyByHouseId(@FieldMap Map<String, String> map,
                                                          @Header("signature") String signature);
}

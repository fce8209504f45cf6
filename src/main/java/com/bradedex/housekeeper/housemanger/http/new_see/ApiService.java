/*
 * Declares Retrofit endpoints for the "new see" prepaid, order, project-check and parking calls.
 * Each method returns an RxJava Observable of a new_http HousingResult, which ApiCallback can
 * route by errcode. Paths are relative to the Retrofit base URL, and no request is sent until the
 * Observable is subscribed.
 */
package com.bradedex.housekeeper.housemanger.http.new_see;

import com.bradedex.housekeeper.housemanger.bean.NewOrderBean;
import com.bradedex.housekeeper.housemanger.bean.NewSeePrepaidBean;
import com.bradedex.housekeeper.housemanger.bean.NewSeePrepaidDetail;
import com.bradedex.housekeeper.housemanger.bean.ParkingBean;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {




    /**
     * The caller supplies both the form fields and the signature header value that goes with them.
     */
    @FormUrlEncoded
    @POST("appController/getReceivablesList2")
    Observable<HousingResult<List<NewSeePrepaidBean>>>getDiscount(
            @FieldMap Map<String, String> stringStringMap,
            @Header("signature") String signature);
    @FormUrlEncoded
    @POST("externalController/createBusinessOrderv2")
    Observable<HousingResult<NewOrderBean>> getBusinessOrder(@FieldMap Map<String, String> map);

    /**
     * A single form field esProjectId is sent, and the Boolean in the data tells whether the
     * project belongs to this backend.
     */
    @FormUrlEncoded
    @POST("appController/checkProjectIsNewsee")
    Observable<HousingResult<Boolean>> checkProjectIsNewsee(@Field("esProjectId") String esProjectId);

    @FormUrlEncoded
    @POST("appController/queryByTypePrepaymentList")
    Observable<HousingResult<NewSeePrepaidDetail>>fetchPrepaidDetail(@FieldMap Map<String, String> stringStringMap);

    /**
     * Sends only houseId and receives the list of parking entries for that house.
     */
    @FormUrlEncoded
    @POST("appController/getCarListByHouseId")
    Observable<HousingResult<List<ParkingBean>>> fetchParkingList(@Field("houseId") String houseId);

}

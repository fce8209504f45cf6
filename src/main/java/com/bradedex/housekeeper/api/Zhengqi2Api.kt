/*
 * Describes HTTP endpoints for enterprises, employees, houses, reservation orders, dictionary
 * entries and evaluations as Retrofit methods returning RxJava Observables of BaseResponse.
 * Retrofit builds the implementation and resolves each relative path against its configured base
 * URL; Zhengqi2Impl wraps that instance. POST methods send a caller-built RequestBody, so its
 * encoding and content type are chosen by the caller, while GET methods carry only query or path
 * values. With Retrofit's RxJava adapter, the request is made on each subscription, not when the
 * method is called.
 */
package com.bradedex.housekeeper.api

import com.bradedex.housekeeper.jyqf.bean.EmployeesDetails
import com.bradedex.housekeeper.jyqf.bean.EmployeesListBean
import com.bradedex.housekeeper.jyqf.bean.EnterpriceList
import com.bradedex.housekeeper.jyqf.bean.EnterpriseHouseTree
import com.bradedex.housekeeper.jyqf.bean.EnterpriseHouseTree2
import com.bradedex.housekeeper.jyqf.bean.EvaluateBean
import com.bradedex.housekeeper.jyqf.bean.ReservationOrderCompleteResp
import com.bradedex.housekeeper.jyqf.bean.ReservationOrderDetails
import com.bradedex.housekeeper.jyqf.bean.ReservationOrderListResp
import com.bradedex.housekeeper.jyqf.bean.Zidian
import com.bradedex.housekeeper.newhttp.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Zhengqi2Api {
    /**
     * The body is written to the request unchanged, because Retrofit does no conversion on a
     * RequestBody.
     */
    @POST("app/enterprise/list")
    fun enterpriseList(
        @Body body: RequestBody
    ): Observable<BaseResponse<List<EnterpriceList>>>

    @POST("app/employees/list")
    fun employeesList(
        @Body body: RequestBody
    ): Observable<BaseResponse<EmployeesListBean>>

    @POST("app/employees/save")
    fun employeesSave(
        @Body body: RequestBody
    ): Observable<BaseResponse<String>>

    /**
     * Posts to the batch authorization path; the reply data is a plain String.
     */
    @POST("app/employees/batchAuthorization")
    fun deleteManager(
        @Body body: RequestBody
    ): Observable<BaseResponse<String>>

    /**
     * The id goes into the URL as easyProjectId, percent-encoded by Retrofit; houseTree and
     * storiedBuildingList share the EnterpriseHouseTree item type.
     */
    @GET("app/enterprise/houseTree")
    fun enterpriseHouseTree(
        @Query("easyProjectId") easyProjectId: String
    ): Observable<BaseResponse<List<EnterpriseHouseTree>>>

    @GET("app/enterprise/storiedBuildingList")
    fun getStoriedBuildingList(
        @Query("easyProjectId") easyProjectId: String
    ): Observable<BaseResponse<List<EnterpriseHouseTree>>>

    @POST("app/enterprise/houseList")
    fun getHouseList(
        @Body body: RequestBody
    ): Observable<BaseResponse<List<EnterpriseHouseTree2>>>

    @POST("app/subscribe/order/orderPage")
    fun getReservationOrderList(
        @Body body: RequestBody
    ): Observable<BaseResponse<ReservationOrderListResp>>

    @POST("app/subscribe/order/orderFailure")
    fun reservationOrderFailure(
        @Body body: RequestBody
    ): Observable<BaseResponse<String>>

    @POST("app/subscribe/order/send")
    fun reservationOrderSend(
        @Body body: RequestBody
    ): Observable<BaseResponse<String>>

    @POST("app/subscribe/order/create")
    fun reservationOrderCreate(
        @Body body: RequestBody
    ): Observable<BaseResponse<String>>

    @POST("app/subscribe/order/complete")
    fun reservationOrderComplete(
        @Body body: RequestBody
    ): Observable<BaseResponse<ReservationOrderCompleteResp>>

    @GET("app/employees/details")
    fun getEmployeesDetails(
        @Query("phone") phone: String
    ): Observable<BaseResponse<EmployeesDetails>>

    @GET("app/subscribe/order/orderDetail")
    fun getReservationOrderDetails(
        @Query("orderId") orderId: String
    ): Observable<BaseResponse<ReservationOrderDetails>>

    /**
     * flag fills the {flag} segment as its decimal text, so flag 3 requests
     * app/dictionarydetails/3.
     */
    @GET("app/dictionarydetails/{flag}")
    fun getDictionarydetails(
        @Path("flag") flag: Int
    ): Observable<BaseResponse<List<Zidian>>>

    @GET("app/evaluate/queryById")
    fun getEvaluateById(
        @Query("id") id: Int
    ): Observable<BaseResponse<EvaluateBean>>
}

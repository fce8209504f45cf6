/*
 * Implements Zhengqi2Api by forwarding every call to an injected Zhengqi2Api and returning that
 * Observable after applying im(). No method adds its own arguments, threading or error handling
 * beyond what im() does, so request shapes and reply types match the interface one for one.
 * Callers subscribe to the returned Observable to start the request. The injected instance is
 * looked up only when the first method runs.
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
import com.bradedex.housekeeper.newhttp.im

import io.reactivex.Observable

import okhttp3.RequestBody

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class Zhengqi2Impl : Zhengqi2Api, KoinComponent {
    /**
     * Koin resolves this lazily from its container on first access, so a binding for Zhengqi2Api
     * must exist before any method here is called. A missing binding surfaces as an exception at
     * that first call, not at construction.
     */
    private val api: Zhengqi2Api by inject()

    /**
     * Each override has the same shape: call the injected api with the untouched argument, then
     * apply im() to the Observable it gives back.
     */
    override fun enterpriseList(body: RequestBody): Observable<BaseResponse<List<EnterpriceList>>> {
        return api.enterpriseList(body).im()
    }

    override fun employeesList(body: RequestBody): Observable<BaseResponse<EmployeesListBean>> {
        return api.employeesList(body).im()
    }

    override fun employeesSave(body: RequestBody): Observable<BaseResponse<String>> {
        return api.employeesSave(body).im()
    }

    override fun deleteManager(body: RequestBody): Observable<BaseResponse<String>> {
        return api.deleteManager(body).im()
    }

    override fun enterpriseHouseTree(easyProjectId: String): Observable<BaseResponse<List<EnterpriseHouseTree>>> {
        return api.enterpriseHouseTree(easyProjectId).im()
    }

    override fun getStoriedBuildingList(easyProjectId: String): Observable<BaseResponse<List<EnterpriseHouseTree>>> {
        return api.getStoriedBuildingList(easyProjectId).im()
    }

    override fun getHouseList(body: RequestBody): Observable<BaseResponse<List<EnterpriseHouseTree2>>> {
        return api.getHouseList(body).im()
    }

    override fun getReservationOrderList(body: RequestBody): Observable<BaseResponse<ReservationOrderListResp>> {
        return api.getReservationOrderList(body).im()
    }

    override fun reservationOrderFailure(body: RequestBody): Observable<BaseResponse<String>> {
        return api.reservationOrderFailure(body).im()
    }

    override fun reservationOrderSend(body: RequestBody): Observable<BaseResponse<String>> {
        return api.reservationOrderSend(body).im()
    }

    override fun reservationOrderCreate(body: RequestBody): Observable<BaseResponse<String>> {
        return api.reservationOrderCreate(body).im()
    }

    override fun reservationOrderComplete(body: RequestBody): Observable<BaseResponse<ReservationOrderCompleteResp>> {
        return api.reservationOrderComplete(body).im()
    }

    /**
     * phone is passed through as given, so any formatting must happen before this call.
     */
    override fun getEmployeesDetails(phone: String): Observable<BaseResponse<EmployeesDetails>> {
        return api.getEmployeesDetails(phone).im()
    }

    override fun getReservationOrderDetails(orderId: String): Observable<BaseResponse<ReservationOrderDetails>> {
        return api.getReservationOrderDetails(orderId).im()
    }

    /**
     * flag is forwarded as an Int and becomes the path segment in the request URL.
     */
    override fun getDictionarydetails(flag: Int): Observable<BaseResponse<List<Zidian>>> {
        return api.getDictionarydetails(flag).im()
    }

    override fun getEvaluateById(id: Int): Observable<BaseResponse<EvaluateBean>> {
        return api.getEvaluateById(id).im()
    }
}

/*
 * Forwards every ZhengqiApi call to another ZhengqiApi instance obtained from Koin, and returns
 * that instance's Observable after passing it through im. No method checks input, adds parameters
 * or reorders arguments, so each result is exactly what im makes of the delegate's result for the
 * same arguments. The only state is the delegate, resolved lazily on first use and then reused by
 * every method. Calls can be made in any order and do not depend on each other. Anything shared by
 * all calls comes from im or the delegate, not from this class.
 */
package com.bradedex.housekeeper.api

import com.bradedex.housekeeper.jyqf.bean.AddressBean
import com.bradedex.housekeeper.jyqf.bean.AreaTreeBean
import com.bradedex.housekeeper.jyqf.bean.BrandmanagementBean
import com.bradedex.housekeeper.jyqf.bean.BrandmanagementBeanData
import com.bradedex.housekeeper.jyqf.bean.CategoryList
import com.bradedex.housekeeper.jyqf.bean.ConventionsBean
import com.bradedex.housekeeper.jyqf.bean.ConventionsDetailBean
import com.bradedex.housekeeper.jyqf.bean.DataBean
import com.bradedex.housekeeper.jyqf.bean.DataStatisticsBean
import com.bradedex.housekeeper.jyqf.bean.EmployeesDetails
import com.bradedex.housekeeper.jyqf.bean.EmployeesListBean
import com.bradedex.housekeeper.jyqf.bean.EnterpriceList
import com.bradedex.housekeeper.jyqf.bean.EnterpriseHouseTree
import com.bradedex.housekeeper.jyqf.bean.GenerateqrcodeBean
import com.bradedex.housekeeper.jyqf.bean.GoodsDetails
import com.bradedex.housekeeper.jyqf.bean.GoodsListResp
import com.bradedex.housekeeper.jyqf.bean.ImplementtheconventionsBean
import com.bradedex.housekeeper.jyqf.bean.LowestNumBean
import com.bradedex.housekeeper.jyqf.bean.MessageListResp
import com.bradedex.housekeeper.jyqf.bean.OrderDetailBean
import com.bradedex.housekeeper.jyqf.bean.OrderListResp
import com.bradedex.housekeeper.jyqf.bean.OrderPlaceDeliveryResp
import com.bradedex.housekeeper.jyqf.bean.OrderShareGoodsUrl
import com.bradedex.housekeeper.jyqf.bean.PerformanceIdByServiceCardBean
import com.bradedex.housekeeper.jyqf.bean.PersonInChargeList
import com.bradedex.housekeeper.jyqf.bean.RenewServiceCardList
import com.bradedex.housekeeper.jyqf.bean.ServiceCardBalanBean
import com.bradedex.housekeeper.jyqf.bean.ServiceCardData
import com.bradedex.housekeeper.jyqf.bean.ServiceCardDepositBean
import com.bradedex.housekeeper.jyqf.bean.ServiceCardDepositClearInfoBean
import com.bradedex.housekeeper.jyqf.bean.ServiceCardEmptyBarrelBean
import com.bradedex.housekeeper.jyqf.bean.ServiceCardOmpPageBean
import com.bradedex.housekeeper.jyqf.bean.ShareRecordBean
import com.bradedex.housekeeper.newhttp.BaseResponse
import com.bradedex.housekeeper.newhttp.im

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementing ZhengqiApi lets this wrapper stand wherever the interface is expected.
 * KoinComponent is what makes the inject() delegate below available.
 */
class ZhengqiImpl: ZhengqiApi, KoinComponent {
    /**
     * inject() is lazy, so Koin resolves the ZhengqiApi definition when a method first reads api,
     * not when the object is built. That definition must be registered before the first call, or
     * that call fails during resolution.
     */
    private val api: ZhengqiApi by inject()
    /**
     * The map is passed on as given. An empty map forwards no entries, and the Map<String, String>
     * type keeps both keys and values non-null.
     */
    override fun query(text: Map<String, String>): Observable<BaseResponse<ImplementtheconventionsBean>> {
        return im(api.query(text))
    }

    /**
     * Both parameters are non-null Strings, so a caller with no search term must still supply some
     * String. They reach the delegate in the order search, then userId.
     */
    override fun getAddressList(search: String, userId: String): Observable<BaseResponse<ArrayList<AddressBean>>> {
        return im(api.getAddressList(search, userId))
    }

    /**
     * The two Strings are passed positionally. Swapping communityId and currentServiceUid here
     * would still compile, so edits must keep this order.
     */
    override fun dataStatistics(
        communityId: String,
        currentServiceUid: String
    ): Observable<BaseResponse<DataStatisticsBean>> {
        return im(api.dataStatistics(communityId, currentServiceUid))
    }

    /**
     * No range check is done. Zero or negative counts reach the delegate unchanged, and swapping
     * boughtNum and buyNum would compile silently because both are Int.
     */
    override fun getLowestNum(
        boughtNum: Int,
        buyNum: Int
    ): Observable<BaseResponse<LowestNumBean>> {
        return im(api.getLowestNum(boughtNum, buyNum))
    }

    /**
     * The order id is a String here, while delAddressById and getAddressById below take an Int id.
     * Callers must supply the type each method declares.
     */
    override fun getOrderDetail(orderId: String): Observable<BaseResponse<OrderDetailBean>> {
        return im(api.getOrderDetail(orderId))
    }

    override fun delAddressById(id: Int): Observable<BaseResponse<DataBean>> {
        return im(api.delAddressById(id))
    }

    override fun getAddressById(id: Int): Observable<BaseResponse<AddressBean>> {
        return im(api.getAddressById(id))
    }

    /**
     * There are no arguments, and nothing is cached in this class. Every call asks the delegate
     * again.
     */
    override fun getAreaTree(): Observable<BaseResponse<List<AreaTreeBean>>> {
        return im(api.getAreaTree())
    }

    override fun orderShareGoodsUrl(orderId: String): Observable<BaseResponse<OrderShareGoodsUrl>> {
        return im(api.orderShareGoodsUrl(orderId))
    }

    override fun getCategoryList(projectCode: String): Observable<BaseResponse<ArrayList<CategoryList>>> {
        return im(api.getCategoryList(projectCode))
    }

    override fun getCategoryListByUid(uid: String): Observable<BaseResponse<ArrayList<CategoryList>>> {
        return im(api.getCategoryListByUid(uid))
    }

    /**
     * recordFlag is forwarded as an Int without checking which values are allowed.
     */
    override fun getConventionsDetails(
        workOrderId: String,
        recordFlag: Int
    ): Observable<BaseResponse<ConventionsDetailBean>> {
        return im(api.getConventionsDetails(workOrderId, recordFlag))
    }

    override fun getGoodsDetails(goodsId: String): Observable<BaseResponse<GoodsDetails>> {
        return im(api.getGoodsDetails(goodsId))
    }

    override fun serviceCardInfo(serviceCardId: String): Observable<BaseResponse<ServiceCardData>> {
        return im(api.serviceCardInfo(serviceCardId))
    }

    override fun performanceIdByServiceCard(serviceCardId: String): Observable<BaseResponse<ArrayList<PerformanceIdByServiceCardBean>>> {
        return im(api.performanceIdByServiceCard(serviceCardId))
    }

    /**
     * From here on, most methods take a RequestBody the caller has already built. This class never
     * reads or changes it, so content type and fields are entirely the caller's responsibility.
     */
    override fun tabulation(body: RequestBody): Observable<BaseResponse<ImplementtheconventionsBean>> {
        return im(api.tabulation(body))
    }

    override fun serviceCardOmpPage(body: RequestBody): Observable<BaseResponse<ServiceCardOmpPageBean>> {
        return im(api.serviceCardOmpPage(body))
    }

    override fun renewServiceCardList(body: RequestBody): Observable<BaseResponse<ArrayList<RenewServiceCardList>>> {
        return im(api.renewServiceCardList(body))
    }

    override fun serviceCardBalance(body: RequestBody): Observable<BaseResponse<ServiceCardBalanBean>> {
        return im(api.serviceCardBalance(body))
    }

    override fun serviceCardDeposit(body: RequestBody): Observable<BaseResponse<ServiceCardDepositBean>> {
        return im(api.serviceCardDeposit(body))
    }

    override fun serviceCardEmptyBarrel(body: RequestBody): Observable<BaseResponse<ServiceCardEmptyBarrelBean>> {
        return im(api.serviceCardEmptyBarrel(body))
    }

    override fun goodsList(body: RequestBody): Observable<BaseResponse<GoodsListResp>> {
        return im(api.goodsList(body))
    }

    override fun getBrandmanagementList(body: RequestBody): Observable<BaseResponse<BrandmanagementBean>> {
        return im(api.getBrandmanagementList(body))
    }

    /**
     * This returns the same BrandmanagementBean type as getBrandmanagementList. Only the delegate
     * method called differs.
     */
    override fun getSpecificationattributesList(body: RequestBody): Observable<BaseResponse<BrandmanagementBean>> {
        return im(api.getSpecificationattributesList(body))
    }

    /**
     * Unlike getSpecificationattributesList, this returns a List of BrandmanagementBeanData rather
     * than one BrandmanagementBean. Callers choose between the two by the result shape they need.
     */
    override fun getSpecificationattributesListDropdown(body: RequestBody): Observable<BaseResponse<List<BrandmanagementBeanData>>> {
        return im(api.getSpecificationattributesListDropdown(body))
    }

    override fun saveOrUpdateAddress(body: RequestBody): Observable<BaseResponse<DataBean>> {
        return im(api.saveOrUpdateAddress(body))
    }

    override fun getOrderList(body: RequestBody): Observable<BaseResponse<OrderListResp>> {
        return im(api.getOrderList(body))
    }

    override fun orderCancel(body: RequestBody): Observable<BaseResponse<DataBean>> {
        return im(api.orderCancel(body))
    }

    /**
     * uploadImg and uploadImage have the same shape, one MultipartBody.Part in and a String result
     * out. Each forwards to its own delegate method of the same name, so renaming one must not
     * redirect it to the other.
     */
    override fun uploadImg(body: MultipartBody.Part): Observable<BaseResponse<String>> {
        return im(api.uploadImg(body))
    }

    override fun uploadImage(file: MultipartBody.Part): Observable<BaseResponse<String>> {
        return im(api.uploadImage(file))
    }

    override fun orderCredentialUpload(body: RequestBody): Observable<BaseResponse<DataBean>> {
        return im(api.orderCredentialUpload(body))
    }

    override fun orderPlaceDelivery(body: RequestBody): Observable<BaseResponse<OrderPlaceDeliveryResp>> {
        return im(api.orderPlaceDelivery(body))
    }

    override fun orderPlaceDeliveryUpdate(body: RequestBody): Observable<BaseResponse<DataBean>> {
        return im(api.orderPlaceDeliveryUpdate(body))
    }

    /**
     * The method name is forwarded exactly as the interface spells it. Correcting the spelling
     * here alone would break the override.
     */
    override fun creareConventions(body: RequestBody): Observable<BaseResponse<ConventionsBean>> {
        return im(api.creareConventions(body))
    }

    override fun conventionsUpdatestatus(body: RequestBody): Observable<BaseResponse<DataBean>> {
        return im(api.conventionsUpdatestatus(body))
    }

    override fun serviceCardCompleteClear(body: RequestBody): Observable<BaseResponse<DataBean>> {
        return im(api.serviceCardCompleteClear(body))
    }

    /**
     * This takes a workOrderId String rather than a RequestBody. It shares that identifier type
     * with getConventionsDetails.
     */
    override fun generateqrcode(workOrderId: String): Observable<BaseResponse<GenerateqrcodeBean>> {
        return im(api.generateqrcode(workOrderId))
    }

    override fun serviceCardDepositClearInfo(serviceCardId: String): Observable<BaseResponse<ServiceCardDepositClearInfoBean>> {
        return im(api.serviceCardDepositClearInfo(serviceCardId))
    }


    /**
     * The four arguments go out in declared order. The three Strings could be swapped without a
     * compile error, and listType is an Int forwarded as is.
     */
    override fun getPersonInChargeList(
        projectId: String,
        goodsId: String,
        keyword: String,
        listType: Int
    ): Observable<BaseResponse<ArrayList<PersonInChargeList>>> {
        return im(api.getPersonInChargeList(projectId, goodsId, keyword, listType))
    }

    override fun saveShareRecord(body: RequestBody): Observable<BaseResponse<ShareRecordBean>> {
        return im(api.saveShareRecord(body))
    }

    override fun messageList(body: RequestBody): Observable<BaseResponse<MessageListResp>> {
        return im(api.messageList(body))
    }

    override fun messageRed(body: RequestBody): Observable<BaseResponse<DataBean>> {
        return im(api.messageRed(body))
    }

    /**
     * The payload is a bare Int inside BaseResponse rather than a bean, so callers read the number
     * directly.
     */
    override fun messageRedCount(body: RequestBody): Observable<BaseResponse<Int>> {
        return im(api.messageRedCount(body))
    }

    override fun enterpriseList(body: RequestBody): Observable<BaseResponse<List<EnterpriceList>>> {
        return im(api.enterpriseList(body))
    }

    override fun employeesList(body: RequestBody): Observable<BaseResponse<EmployeesListBean>> {
        return im(api.employeesList(body))
    }

    /**
     * This returns a String payload, as deleteManager does, unlike the DataBean returned by the
     * other save and delete calls.
     */
    override fun employeesSave(body: RequestBody): Observable<BaseResponse<String>> {
        return im(api.employeesSave(body))
    }

    override fun deleteManager(body: RequestBody): Observable<BaseResponse<String>> {
        return im(api.deleteManager(body))
    }

    /**
     * This is keyed by a single project id String instead of a RequestBody, and the tree comes
     * back as a List of EnterpriseHouseTree.
     */
    override fun enterpriseHouseTree(easyProjectId: String): Observable<BaseResponse<List<EnterpriseHouseTree>>> {
        return im(api.enterpriseHouseTree(easyProjectId))
    }

    /**
     * The lookup is by phone String, passed on unchanged. Any normalisation of the number must
     * happen before this call.
     */
    override fun getEmployeesDetails(phone: String): Observable<BaseResponse<EmployeesDetails>> {
        return im(api.getEmployeesDetails(phone))
    }
}

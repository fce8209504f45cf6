/*
 * Declares the HTTP contract for ordering, service cards, addresses, enterprises and staff,
 * messages, brands and specifications, conventions work orders, statistics and goods as one
 * Retrofit interface. Retrofit builds the implementation at runtime from the annotations. Each
 * relative path is resolved against the base URL of the Retrofit instance that creates it. @Query
 * and @Path arguments fill in the URL, and @Body arguments become the request body as given. Every
 * method returns an RxJava Observable of BaseResponse, so the creating Retrofit instance needs an
 * RxJava call adapter, and a request is sent only when its Observable is subscribed. The interface
 * itself holds no state.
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

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ZhengqiApi {

    /*下单部分---------------------------------------------------------------*/
    //下单配送
    @POST("app/order/orderPlaceDelivery")
    fun orderPlaceDelivery(@Body body: RequestBody): Observable<BaseResponse<OrderPlaceDeliveryResp>>


    //修改配送订单
    @POST("app/order/orderPlaceDeliveryUpdate")
    fun orderPlaceDeliveryUpdate(@Body body: RequestBody): Observable<BaseResponse<DataBean>>

    //订单详情
    @GET("app/order/orderDetail")
    fun getOrderDetail(@Query("orderId") orderId: String): Observable<BaseResponse<OrderDetailBean>>

    //订单列表
    @POST("app/order/orderPage")
    fun getOrderList(@Body body: RequestBody): Observable<BaseResponse<OrderListResp>>


    //取消订单
    @POST("app/order/orderCancel")
    fun orderCancel(@Body body: RequestBody): Observable<BaseResponse<DataBean>>

    //获取订单分享信息
    @GET("app/order/orderShareGoodsUrl")
    fun orderShareGoodsUrl(@Query("orderId") orderId: String): Observable<BaseResponse<OrderShareGoodsUrl>>

    /**
     * The uid argument replaces the {uid} segment of the path. Because the annotation does not set
     * encoded, Retrofit percent-encodes reserved characters in the value, so it stays a single
     * path segment. The payload is an ArrayList of CategoryList, the same element type that
     * getCategoryList below returns for a project code.
     */
    @GET("app/classificationmanagement/queryCategoryListByUid/{uid}")
    fun getCategoryListByUid(@Path("uid") uid: String): Observable<BaseResponse<ArrayList<CategoryList>>>

    //云罐装续费列表
    @POST("app/serviceCard/renewServiceCardList")
    fun renewServiceCardList(@Body body: RequestBody): Observable<BaseResponse<ArrayList<RenewServiceCardList>>>


    /**
     * Returns the same CategoryList items, keyed by project code instead of uid and substituted
     * into the {projectCode} segment in the same way. Unlike getCategoryListByUid, the
     * BaseResponse here is declared non-null and only its ArrayList payload is nullable. The two
     * lookups therefore need different null handling in Kotlin callers, even though their items
     * have the same type.
     */
    @GET("app/classificationmanagement/queryCategoryListByProjectCode/{projectCode}")
    fun getCategoryList(@Path("projectCode") projectCode: String): Observable<BaseResponse<ArrayList<CategoryList>>>

    //获取最低购买与总打罐桶数
    @GET("app/order/getLowestNum")
    fun getLowestNum(@Query("boughtNum") boughtNum: Int, @Query("buyNum") buyNum: Int): Observable<BaseResponse<LowestNumBean>>

    //提交凭证接口
    @POST("app/order/orderCredentialUpload")
    fun orderCredentialUpload(@Body body: RequestBody): Observable<BaseResponse<DataBean>>

    /**
     * The Kotlin parameter is named id, but Retrofit sends it under the query name given in the
     * annotation. For example, a call with "42" requests
     * app/serviceCard/serviceCardInfo?serviceCardId=42 relative to the base URL. Renaming the
     * Kotlin parameter does not change the request, while editing the annotation string changes
     * the parameter name the server receives.
     */
    @GET("app/serviceCard/serviceCardInfo")
    fun serviceCardInfo(@Query("serviceCardId") id: String): Observable<BaseResponse<ServiceCardData>>

    /**
     * Posts the caller's RequestBody as it is to the share-record endpoint, and the payload comes
     * back as a ShareRecordBean. Like every path in this interface, it is written without a
     * leading slash. Retrofit therefore appends it to the base URL's own path, whereas a path
     * beginning with a slash would be resolved from the host root and drop that base path.
     */
    @POST("app/share/api/saveShareRecord")
    fun saveShareRecord(@Body body: RequestBody): Observable<BaseResponse<ShareRecordBean>>

    /*服务卡部分---------------------------------------------------------------*/

    //服务卡充钱
    @POST("app/serviceCard/serviceCardDeposit")
    fun serviceCardDeposit(@Body body: RequestBody): Observable<BaseResponse<ServiceCardDepositBean>>

    //服务卡空桶
    @POST("app/serviceCard/serviceCardEmptyBarrel")
    fun serviceCardEmptyBarrel(@Body body: RequestBody): Observable<BaseResponse<ServiceCardEmptyBarrelBean>>

    //退卡信息
    @GET("app/serviceCard/serviceCardDepositClearInfo")
    fun serviceCardDepositClearInfo(@Query("serviceCardId") serviceCardId: String): Observable<BaseResponse<ServiceCardDepositClearInfoBean>>

    //服务卡退卡操作
    @POST("app/serviceCard/serviceCardCompleteClear")
    fun serviceCardCompleteClear(@Body body: RequestBody): Observable<BaseResponse<DataBean>>

    //服务卡余额查询
    @POST("app/serviceCard/serviceCardBalance")
    fun serviceCardBalance(@Body body: RequestBody): Observable<BaseResponse<ServiceCardBalanBean>>


    /*服务卡部分---------------------------------------------------------------*/

    /*地址部分---------------------------------------------------------------*/

    //删除地址
    @GET("app/user/delAddressById")
    fun delAddressById(@Query("id") id: Int): Observable<BaseResponse<DataBean>>

    //新增和编辑地址
    @POST("app/user/saveOrUpdateAddress")
    fun saveOrUpdateAddress(@Body body: RequestBody): Observable<BaseResponse<DataBean>>

    //根据id获取地址
    @GET("app/user/addressById")
    fun getAddressById(@Query("id") id: Int): Observable<BaseResponse<AddressBean>>

    //获取地址列表
    @GET("app/user/addressList")
    fun getAddressList(@Query("search") keyword: String, @Query("userId") userId: String): Observable<BaseResponse<ArrayList<AddressBean>>>

/* 地址部分---------------------------------------------------------------*/

    // 企业列表
    @POST("app/enterprise-api/app/enterprise/list")
    fun enterpriseList(@Body body: RequestBody): Observable<BaseResponse<List<EnterpriceList>>>

    // 员工详情
    @GET("app/enterprise-api/app/employees/details")
    fun getEmployeesDetails(@Query("phone") phone: String): Observable<BaseResponse<EmployeesDetails>>

    // 保存员工
    @POST("app/enterprise-api/app/employees/save")
    fun employeesSave(@Body body: RequestBody): Observable<BaseResponse<String>>

    // 人员管理列表
    @POST("app/enterprise-api/app/employees/list")
    fun employeesList(@Body body: RequestBody): Observable<BaseResponse<EmployeesListBean>>

    // 生成工单二维码
    @GET("app/implementtheconventions/workorder/generateqrcode")
    fun generateqrcode(@Query("workOrderId") workOrderId: String): Observable<BaseResponse<GenerateqrcodeBean>>


    // 批量删除管理员
    @POST("app/enterprise-api/app/employees/batchAuthorization")
    fun deleteManager(@Body body: RequestBody): Observable<BaseResponse<String>>


    // 企业信息-获取当前园区下的企业及楼栋树形列表
    @GET("app/enterprise-api/app/enterprise/houseTree")
    fun enterpriseHouseTree(@Query("easyProjectId") easyProjectId: String): Observable<BaseResponse<List<EnterpriseHouseTree>>>

    // 图片上传
    @Multipart
    @POST("app/organization/uploadImg")
    fun uploadImage(@Part file: MultipartBody.Part): Observable<BaseResponse<String>>

    // 图片上传
    @Multipart
    @POST("app/organization/uploadImg")
    fun uploadImg(@Part body: MultipartBody.Part): Observable<BaseResponse<String>>

    /*消息部分---------------------------------------------------------------*/
    // 我的消息列表
    @POST("app/pushmessage/query/matter/message/list")
    fun messageList(@Body body: RequestBody): Observable<BaseResponse<MessageListResp>>

    // 我的消息列表未读数量
    @POST("app/pushmessage/read/push/message")
    fun messageRedCount(@Body body: RequestBody): Observable<BaseResponse<Int>>

    // 当前消息已查看
    @POST("app/pushmessage/update/isread")
    fun messageRed(@Body body: RequestBody): Observable<BaseResponse<DataBean>>

    /*消息部分---------------------------------------------------------------*/

    /*品牌管理---------------------------------------------------------------*/

    @POST("app/brandmanagementwechat/tabulation")
    fun getBrandmanagementList(@Body body: RequestBody): Observable<BaseResponse<BrandmanagementBean>>

    /*品牌管理---------------------------------------------------------------*/

    /*规格属性字典表-app/specificationattributes/tabulation---------------------------------------------------------------*/

    @POST("app/specificationattributes/tabulation")
    fun getSpecificationattributesList(@Body body: RequestBody): Observable<BaseResponse<BrandmanagementBean>>

    /**
     * Posts to the dropdown variant of the specification attributes endpoint.
     * getSpecificationattributesList above decodes its payload into a single BrandmanagementBean,
     * but this method expects a bare List of BrandmanagementBeanData. Both the list and each
     * element are declared nullable, so the payload must decode as an array rather than an object,
     * and callers must skip null entries.
     */
    @POST("app/specificationattributes/applet/dropdown")
    fun getSpecificationattributesListDropdown(@Body body: RequestBody): Observable<BaseResponse<List<BrandmanagementBeanData>>>

    /* 规格属性字典表---------------------------------------------------------------*/

    /*服务卡打罐---------------------------------------------------------------*/

    // 更新打罐工单状态
    @POST("app/implementtheconventions/workorder/updatestatus")
    fun conventionsUpdatestatus(@Body body: RequestBody): Observable<BaseResponse<DataBean>>

    // 获取楼栋人员列表

    @GET("app/user/getPersonInChargeList")
    fun getPersonInChargeList(@Query("projectId") projectId: String, @Query("goodsId") goodsId: String, @Query("keyword") keyword: String, @Query("listType") listType: Int): Observable<BaseResponse<ArrayList<PersonInChargeList>>>


    // 创建打罐工单
    @POST("app/implementtheconventions/service-card-api/api/workorder/create")
    fun creareConventions(@Body body: RequestBody): Observable<BaseResponse<ConventionsBean>>


    // 打罐记录列表
    @POST("app/implementtheconventions/tabulation")
    fun tabulation(@Body body: RequestBody): Observable<BaseResponse<ImplementtheconventionsBean>>


    // 根据服务卡查询绩效人员ID列表
    @GET("app/serviceCard/performanceIdByServiceCard")
    fun performanceIdByServiceCard(@Query("serviceCardId") serviceCardId: String): Observable<BaseResponse<ArrayList<PerformanceIdByServiceCardBean>>>

    /*服务卡打罐---------------------------------------------------------------*/

    @POST("app/implementtheconventions/tabulation")
    fun query(@QueryMap map: Map<String, String>): Observable<BaseResponse<ImplementtheconventionsBean>>


    /*打罐记录列表---------------------------------------------------------------*/

    // 核销账户余额列表
    @POST("app/serviceCard/serviceCardOmpPage")
    fun serviceCardOmpPage(@Body body: RequestBody): Observable<BaseResponse<ServiceCardOmpPageBean>>

    // 打罐详情
    @GET("app/implementtheconventions/detail/imp")
    fun getConventionsDetails(@Query("workOrderId") workOrderId: String, @Query("recordFlag") recordFlag: Int): Observable<BaseResponse<ConventionsDetailBean>>


    // 区域树
    @GET("app/organization/areaTree")
    fun getAreaTree(): Observable<BaseResponse<List<AreaTreeBean>>>


    // 数据统计
    @GET("app/user/dataStatistics")
    fun dataStatistics(@Query(value = "communityId") communityId: String, @Query(value = "currentServiceUid") currentServiceUid: String): Observable<BaseResponse<DataStatisticsBean>>


    /*商品/goods---------------------------------------------------------------*/

    //商品详情
    @GET("app/goods/api/{goodsId}")
    fun getGoodsDetails(@Path("goodsId") path: String): Observable<BaseResponse<GoodsDetails>>

    //商品列表
    @POST("app/goods/api/tabulation")
    fun goodsList(@Body body: RequestBody): Observable<BaseResponse<GoodsListResp>>
}

/*
 * Declares the server endpoints as Retrofit methods. Each returns an RxJava Observable of
 * HousingResult, whose type argument is the payload bean, and a caller subscribes with a callback
 * such as ApiCallback. GET methods send their map as query parameters, and form-encoded POST
 * methods send it as fields. Most methods also take a string that is sent as the signature header.
 * The paths have no leading slash, so they resolve relative to the client's base URL. Methods that
 * take a SortedMap accept the same map a caller signs, and Retrofit writes the fields in that
 * map's iteration order.
 */
package com.bradedex.housekeeper.housemanger.http;

import com.bradedex.housekeeper.housemanger.bean.AuditedModel;
import com.bradedex.housekeeper.housemanger.bean.AuthorizationBean;
import com.bradedex.housekeeper.housemanger.bean.CarAddressModel;
import com.bradedex.housekeeper.housemanger.bean.CarListModel;
import com.bradedex.housekeeper.housemanger.bean.ChoiMsgModelModel;
import com.bradedex.housekeeper.housemanger.bean.ChoiMsgModelNew;
import com.bradedex.housekeeper.housemanger.bean.ContractBean;
import com.bradedex.housekeeper.housemanger.bean.FailReasonNew;
import com.bradedex.housekeeper.housemanger.bean.IdVerificationBean;
import com.bradedex.housekeeper.housemanger.bean.MessageWhiteBean;
import com.bradedex.housekeeper.housemanger.bean.MessageWhiteNewBean;
import com.bradedex.housekeeper.housemanger.bean.PreStorBean;
import com.bradedex.housekeeper.housemanger.bean.QRCodeUidBean;
import com.bradedex.housekeeper.housemanger.bean.RoomManagerBean;
import com.bradedex.housekeeper.housemanger.bean.SessionBean1;
import com.bradedex.housekeeper.housemanger.bean.SmsBuildingBean;
import com.bradedex.housekeeper.housemanger.bean.SmsBuildingHouseBean;
import com.bradedex.housekeeper.housemanger.bean.SmsManagementModel;
import com.bradedex.housekeeper.housemanger.bean.SmsManagementNewModel;
import com.bradedex.housekeeper.housemanger.bean.SmsModel;
import com.bradedex.housekeeper.housemanger.bean.SmsRecordItemNewModel;
import com.bradedex.housekeeper.housemanger.bean.SmsRecordModel;
import com.bradedex.housekeeper.housemanger.bean.SmsRecordNewModel;
import com.bradedex.housekeeper.housemanger.bean.ToBeAuditedModel;
import com.bradedex.housekeeper.housemanger.bean.ToDoListBean;
import com.bradedex.housekeeper.housemanger.bean.VerificationDetailsBean;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * @desc 接口地址
 */
public interface ApiStores {

    /**
     * Each query map entry is appended to the URL as key=value. The token argument is sent
     * verbatim as the signature header, so its value comes entirely from the caller.
     */
    @GET("api/getBuildingAndHarage")
    Observable<HousingResult<List<SmsBuildingBean>>> getBuildingList(@QueryMap Map<String, String> params, @Header("signature") String token);

    /**
     * Has the same parameter and header shape as getBuildingList, but the payload is a list of
     * SmsBuildingHouseBean entries.
     */
    @GET("api/getBuildingAndHouse")
    Observable<HousingResult<List<SmsBuildingHouseBean>>> getBuildingHouseList(@QueryMap Map<String, String> params, @Header("signature") String token);

    /**
     * The appController/getSmsType method further down is a POST on a different path and returns a
     * single SmsManagementModel instead of a list.
     */
    @GET("api/getSmsType")
    Observable<HousingResult<List<SmsManagementNewModel>>> getSmsTypeNew(@QueryMap Map<String, String> params, @Header("signature") String token);

    /**
     * The payload is a single ChoiMsgModelNew, not a list. The POST method getSmsTemplate returns
     * ChoiMsgModelModel instead.
     */
    @GET("api/getSmsTemplate")
    Observable<HousingResult<ChoiMsgModelNew>> getSmsTemplateNew(@QueryMap Map<String, String> params, @Header("signature") String token);

    /**
     * The payload is a bare Integer, so the result's data field holds a number rather than an
     * object. getLimit reaches a different path by an unsigned POST.
     */
    @GET("api/getProjectQuota")
    Observable<HousingResult<Integer>> getLimitNew(@QueryMap Map<String, String> params, @Header("signature") String token);

    /**
     * Returns a list of MessageWhiteNewBean through a signed GET, whereas getWhiteList uses a form
     * POST without a signature header.
     */
    @GET("api/getProjectWhiteList")
    Observable<HousingResult<List<MessageWhiteNewBean>>> getWhiteListNew(@QueryMap Map<String, String> params, @Header("signature") String token);

    @FormUrlEncoded
    @POST("api/submitSms")
    Observable<HousingResult> saveSmsNew(@FieldMap Map<String, String> params, @Header("signature") String token);

    /**
     * The unfiltered task list. The two methods below reuse this path with taskStatus values fixed
     * in the URL.
     */
    @GET("api/getTask")
    Observable<HousingResult<SmsRecordNewModel>> getSmsListNew(@QueryMap Map<String, String> params, @Header("signature") String token);

    /**
     * Returns the items of one task; the query map chooses which task.
     */
    @GET("api/getTaskItem")
    Observable<HousingResult<SmsRecordItemNewModel>> getSmsInfoNew(@QueryMap Map<String, String> params, @Header("signature") String token);

    /**
     * %5B%5D is the encoded form of [], so the fixed query taskStatus[]=AUDITING limits the list
     * to that status. Retrofit appends the query map entries after it.
     */
    @GET("api/getTask?taskStatus%5B%5D=AUDITING")
    Observable<HousingResult<SmsRecordNewModel>> getUnauditSmsListNew(@QueryMap Map<String, String> params, @Header("signature") String token);

    /**
     * The payload is a FailReasonNew for the failed items that the query map selects.
     */
    @GET("api/getFailedTaskItem")
    Observable<HousingResult<FailReasonNew>> getFailReasonNew(@QueryMap Map<String, String> params, @Header("signature") String token);

    /**
     * Six taskStatus[] values are fixed in the URL: AUDITED, FAILED, PART_FAILED, REJECTED,
     * SENDING and SUCCESS. The result holds only tasks in those states.
     */
    @GET("api/getTask?taskStatus%5B%5D=AUDITED&taskStatus%5B%5D=FAILED&taskStatus%5B%5D=PART_FAILED&taskStatus%5B%5D=REJECTED&taskStatus%5B%5D=SENDING&taskStatus%5B%5D=SUCCESS")
    Observable<HousingResult<SmsRecordNewModel>> getAuditSmsListNew(@QueryMap Map<String, String> params, @Header("signature") String token);

    /**
     * Submits an audit as form fields. Like saveSmsNew, it returns no typed payload.
     */
    @FormUrlEncoded
    @POST("api/auditSms")
    Observable<HousingResult> auditSmsNew(@FieldMap Map<String, String> params, @Header("signature") String token);

    /**
     * getWhiteList and getLimit are the only methods here with no signature header parameter, so
     * the caller adds no signature to their requests.
     */
    @FormUrlEncoded
    @POST("appController/getProjectWhite")
    Observable<HousingResult<List<MessageWhiteBean>>> getWhiteList(@FieldMap Map<String, String> params);

    /**
     * Same Integer payload as getLimitNew, but sent as an unsigned form POST to the appController
     * path.
     */
    @FormUrlEncoded
    @POST("appController/getProjectQuota")
    Observable<HousingResult<Integer>> getLimit(@FieldMap Map<String, String> params);

    //    toDoList列表获取
    @FormUrlEncoded
    @POST("appController/getNoAudit")
    Observable<HousingResult<ToDoListBean>> getNoAudit(@FieldMap Map<String, String> params, @Header("signature") String token);

    /**
     * 保存短信模板
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("appController/saveSms")
    Observable<HousingResult> saveSms(@FieldMap Map<String, String> params, @Header("signature") String token);

    /**
     * 设置短信模板状态（开启或禁用）
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("appController/setSmsStatus")
    Observable<HousingResult> setSmsStatus(@FieldMap Map<String, String> params, @Header("signature") String token);

    /**
     * 获取短信模板列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("appController/getSmsList")
    Observable<HousingResult<SmsRecordModel>> getSmsList(@FieldMap Map<String, String> params, @Header("signature") String token);

    /**
     * 获取短信详情信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("appController/getSmsInfo")
    Observable<HousingResult<SmsModel>> getSmsInfo(@FieldMap Map<String, String> params, @Header("signature") String token);

    /**
     * 获取短信类型列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("appController/getSmsType")
    Observable<HousingResult<SmsManagementModel>> getSmsType(@FieldMap Map<String, String> params, @Header("signature") String token);

    /**
     * 获取短信模板
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("appController/getSmsTemplate")
    Observable<HousingResult<ChoiMsgModelModel>> getSmsTemplate(@FieldMap Map<String, String> params, @Header("signature") String token);

    /**
     * 获取已审核短信列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("appController/getSmsAuditList")
    Observable<HousingResult<AuditedModel>> getSmsAuditList(@FieldMap Map<String, String> params, @Header("signature") String token);

    /**
     * 获取未审核短信列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("appController/getSmsNoAuditList")
    Observable<HousingResult<ToBeAuditedModel>> getSmsNoAuditList(@FieldMap Map<String, String> params, @Header("signature") String token);

    /**
     * 审核短信
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("appController/auditSms")
    Observable<HousingResult> auditSms(@FieldMap Map<String, String> params, @Header("signature") String token);


    /**
     * 获取下拉选车位
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("BuildingOwner/getCarList")
    Observable<HousingResult<CarListModel>> getCarList(@FieldMap Map<String, String> params, @Header("signature") String token);


    /**
     * 获取下拉选车位
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("BuildingOwner/getStallList")
    Observable<HousingResult<CarAddressModel>> getStallList(@FieldMap Map<String, String> params, @Header("signature") String token);

    /**
     * @desc 房号列表
     */
    @FormUrlEncoded
    @POST("houseKeeper/getKeyHouseNo")
    Observable<HousingResult<RoomManagerBean>> getKeyHouseNo(@FieldMap SortedMap<String, String> params, @Header("signature") String token);

    /**
     * @desc 合同选择列表
     */
    @FormUrlEncoded
    @POST("houseKeeper/contractList")
    Observable<HousingResult<ContractBean>> getContractList(@FieldMap SortedMap<String, String> params, @Header("signature") String token);

    /**
     * @desc 预存结转费用列表
     */
    @FormUrlEncoded
    @POST("houseKeeper/preStoreList")
    Observable<HousingResult<PreStorBean>> getPreStoreList(@FieldMap SortedMap<String, String> params, @Header("signature") String token);

    /**
     * @desc 结转提交
     */
    @FormUrlEncoded
    @POST("house/houseKeeper/handOverClick")
    Observable<HousingResult> getHandOverClick(@FieldMap SortedMap<String, String> params, @Header("signature") String token);

    /**
     * @desc 联合租赁-待审核列表
     */
    @FormUrlEncoded
    @POST("houseKeeper/getCheckList")
    Observable<HousingResult<IdVerificationBean>> getCheckList(@FieldMap Map<String, String> params, @Header("signature") String token);

    /**
     * @desc 联合租赁-已审核列表
     */
    @FormUrlEncoded
    @POST("houseKeeper/getIsHandList")
    Observable<HousingResult<IdVerificationBean>> getIsHandList(@FieldMap Map<String, String> params, @Header("signature") String token);

    /**
     * @desc 联合租赁-扫码审核业户列表身份证核验信息
     */
    @FormUrlEncoded
    @POST("houseKeeper/checkOwner")
    Observable<HousingResult<VerificationDetailsBean>> getCheckOwner(@FieldMap Map<String, String> params, @Header("signature") String token);

    /**
     * @desc 联合租赁-待审核列表核验信息
     */
    @FormUrlEncoded
    @POST("houseKeeper/queryOwnerCheck")
    Observable<HousingResult<VerificationDetailsBean>> getQueryOwnerCheck(@FieldMap Map<String, String> params, @Header("signature") String token);

    /**
     * @desc 联合租赁-核验记录详情提交
     */
    @FormUrlEncoded
    @POST("houseKeeper/handConfirm")
    Observable<HousingResult<HousingResult>> getHandConfirm(@FieldMap SortedMap<String, String> params, @Header("signature") String token);


    /**
     * @desc 根据二维码code拿uid
     */
    @FormUrlEncoded
    @POST("houseKeeper/checkQRCode")
    Observable<HousingResult<QRCodeUidBean>> getCheckQRCode(@FieldMap SortedMap<String, String> params, @Header("signature") String token);

    /**
     * @desc 管家员借回钥匙
     */
    @FormUrlEncoded
    @POST("houseKeeper/staffRepayKey")
    Observable<HousingResult<QRCodeUidBean>> getStaffRepayKey(@FieldMap SortedMap<String, String> params, @Header("signature") String token);

    /**
     * @desc 管家员借钥匙
     */
    @FormUrlEncoded
    @POST("houseKeeper/staffLendKey")
    Observable<HousingResult<QRCodeUidBean>> getStaffLendKey(@FieldMap SortedMap<String, String> params, @Header("signature") String token);

    /**
     * @desc 编辑提交合同
     */
    @FormUrlEncoded
    @POST("houseKeeper/editContract")
    Observable<HousingResult<HousingResult>> getEditContract(@FieldMap SortedMap<String, String> params, @Header("signature") String token);


    /**
     * @desc 通过code获取access_token，再根据access_token获取用户信息
     */
    @FormUrlEncoded
    @POST("house/getTokenAndUser")
    Observable<HousingResult<SessionBean1>> getToken(@FieldMap Map<String, String> params, @Header("signature") String token);


    /**
     * APP授权
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Appinterface/platformOauth")
    Observable<HousingResult<AuthorizationBean>> getPlatformOauth(@FieldMap SortedMap<String, String> params, @Header("signature") String token);

    /**
     * APP文件上传
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Appinterface/upfiles")
    Observable<HousingResult> getUpfiles(@FieldMap SortedMap<String, String> params, @Header("signature") String token);

}

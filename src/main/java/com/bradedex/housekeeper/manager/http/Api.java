/*
 * Declares the Retrofit contract the app uses to reach its back-end: owner and household records,
 * follow-up calls, payment-chase tasks with audits, supervision and escalation, lawsuit tasks, VIP
 * service, reports, birthday reminders and publicity messages. Each method is only a description.
 * Retrofit generates the implementation and resolves every relative path against the base URL of
 * the instance that creates it. Three request shapes recur: multipart forms built from a map of
 * RequestBody parts, bodies built from a bean by the instance's converter, and URL-encoded forms
 * built from a field map. Every call returns an RxJava 1 Observable, so nothing is sent until
 * something subscribes, and each new subscription sends the request again.
 */
package com.bradedex.housekeeper.manager.http;

import com.bradedex.housekeeper.housemanger.bean.CBHistoryBean;
import com.bradedex.housekeeper.housemanger.bean.ManagerTaskBean;
import com.bradedex.housekeeper.housemanger.bean.ManagerUrgeMessageBean;
import com.bradedex.housekeeper.housemanger.bean.SupervisionHistoryBean;
import com.bradedex.housekeeper.housemanger.bean.SupervisionTaskBean;
import com.bradedex.housekeeper.housemanger.bean.UrgeNewDetailBean;
import com.bradedex.housekeeper.manager.bean.BirthDayMessageDetailBean;
import com.bradedex.housekeeper.manager.bean.BirthdayMessgaeBean;
import com.bradedex.housekeeper.manager.bean.BirthdayRemindBean;
import com.bradedex.housekeeper.manager.bean.ConditionBean;
import com.bradedex.housekeeper.manager.bean.CountBean;
import com.bradedex.housekeeper.manager.bean.DiscontentLabelBean;
import com.bradedex.housekeeper.manager.bean.ExampleBean;
import com.bradedex.housekeeper.manager.bean.ExecutedBean;
import com.bradedex.housekeeper.manager.bean.ExpenseRecordBean;
import com.bradedex.housekeeper.manager.bean.HttpReportBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.LableBean;
import com.bradedex.housekeeper.manager.bean.LableTypeBean;
import com.bradedex.housekeeper.manager.bean.LawsuitAddPhotoBean;
import com.bradedex.housekeeper.manager.bean.LawsuitDetailBean;
import com.bradedex.housekeeper.manager.bean.LawsuitDetailFlowBean;
import com.bradedex.housekeeper.manager.bean.LawsuitDisposeBean;
import com.bradedex.housekeeper.manager.bean.LawsuitDisposePushBean;
import com.bradedex.housekeeper.manager.bean.LawsuitHistoryTaskBean;
import com.bradedex.housekeeper.manager.bean.LawsuitSubmitBean;
import com.bradedex.housekeeper.manager.bean.LawsuitTaskBean;
import com.bradedex.housekeeper.manager.bean.LawsuitTaskNumberBean;
import com.bradedex.housekeeper.manager.bean.LawsuitUpgradeBean;
import com.bradedex.housekeeper.manager.bean.ListenBean;
import com.bradedex.housekeeper.manager.bean.ListenDetailBean;
import com.bradedex.housekeeper.manager.bean.ListenLabelBean;
import com.bradedex.housekeeper.manager.bean.ListenStatisticsBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditDetailBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditDetailFlowBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditHistoryBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditHistoryDetailBean;
import com.bradedex.housekeeper.manager.bean.ManagerMessageBean;
import com.bradedex.housekeeper.manager.bean.ManagerMessageModelBean;
import com.bradedex.housekeeper.manager.bean.ManagerRepairBean;
import com.bradedex.housekeeper.manager.bean.ManagerStatisticsBean;
import com.bradedex.housekeeper.manager.bean.MemberBean;
import com.bradedex.housekeeper.manager.bean.OwnerAssetsBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;
import com.bradedex.housekeeper.manager.bean.PayRecordBean;
import com.bradedex.housekeeper.manager.bean.PaySourceNumBean;
import com.bradedex.housekeeper.manager.bean.PayUserNumBean;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.PetBean;
import com.bradedex.housekeeper.manager.bean.PetTypeBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.bean.PublicityListBean;
import com.bradedex.housekeeper.manager.bean.PublicityMessageBean;
import com.bradedex.housekeeper.manager.bean.PublicityMessageDetail;
import com.bradedex.housekeeper.manager.bean.PushAuditOpinionBean;
import com.bradedex.housekeeper.manager.bean.PushResultBean;
import com.bradedex.housekeeper.manager.bean.RecordNumBean;
import com.bradedex.housekeeper.manager.bean.RepairNumBean;
import com.bradedex.housekeeper.manager.bean.SupervisionDetailBean;
import com.bradedex.housekeeper.manager.bean.SupervisionTaskCheckedBean;
import com.bradedex.housekeeper.manager.bean.SysTimeBean;
import com.bradedex.housekeeper.manager.bean.TaskLawsuitTaskBean;
import com.bradedex.housekeeper.manager.bean.TaskNumberBean;
import com.bradedex.housekeeper.manager.bean.TaskTimeoutAlertBean;
import com.bradedex.housekeeper.manager.bean.UnExecutedBean;
import com.bradedex.housekeeper.manager.bean.UpgradeBean;
import com.bradedex.housekeeper.manager.bean.UrgeActionBean;
import com.bradedex.housekeeper.manager.bean.UrgeBean;
import com.bradedex.housekeeper.manager.bean.UrgeDetailBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeDetailBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeFlowBean;
import com.bradedex.housekeeper.manager.bean.UrgeMessageBean;
import com.bradedex.housekeeper.manager.bean.UrgeNormalBean;
import com.bradedex.housekeeper.manager.bean.UrgeNormalDetailListBean;
import com.bradedex.housekeeper.manager.bean.UrgeOverViewBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportClassifyBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportReasonBean;
import com.bradedex.housekeeper.manager.bean.UrgeTaskNumberBean;
import com.bradedex.housekeeper.manager.bean.VipOverViewBean;
import com.bradedex.housekeeper.manager.bean.VipServeEvaluateBean;
import com.bradedex.housekeeper.manager.bean.VipServiceBean;
import com.bradedex.housekeeper.manager.bean.WorkActivitysBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddListenBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeOldBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpCallRecordBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpEditLableBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpMemberBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpShortBean;
import com.bradedex.housekeeper.saas.report.bean.TaskMsgRemindBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

import rx.Observable;

/**
 * 存放所有接口
 */


public interface Api {

    /**
     * The {key} segment is filled from the key argument and URL-encoded, so a key containing '/'
     * stays one segment instead of adding path levels. Each map entry becomes one form-data part
     * named by its map key, and the RequestBody supplies the content and media type. A null key or
     * value makes Retrofit reject the request with an IllegalArgumentException instead of sending
     * it.
     */
    @Multipart
    @POST("app/other/houses/{key}")
    Observable<HttpResult<List<OwnerAssetsBean>>> getAssets(
            @Path("key") String key,@PartMap Map<String, RequestBody> params);

    /**
     * There is no body argument, so Retrofit sends a POST with an empty body. The server therefore
     * gets its only input from the key segment.
     */
    @POST("app/proprietor/member/{key}")
    Observable<HttpResult<List<MemberBean>>> getMemberList(@Path("key") String key);

    /**
     * HttpResult is used here without a type argument, so callers get no typed payload and can
     * rely only on the wrapper itself.
     */
    @POST("app/member/{key}")
    Observable<HttpResult> deleteMember(@Path("key") String key);

    /**
     * The bean is serialized by the converter registered on the Retrofit instance, so its field
     * names become the request's keys. The path is the unkeyed form of the delete call above, and
     * the two differ only by the trailing key.
     */
    @POST("app/member")
    Observable<HttpResult> submitMember(@Body HttpMemberBean httpMemberBean);

    /**
     * The key goes into the URL while the map's parts form the body. Any value the server expects
     * in the body must therefore go into the map, not into the key.
     */
    @Multipart
    @POST("app/record/lasttime/{key}")
    Observable<HttpResult<SysTimeBean>> getTime(@Path("key") String key,@PartMap Map<String, RequestBody> params);

    /**
     * The payload is a boxed Boolean, so it can be null. Unboxing it directly, for example in an
     * if condition, risks a NullPointerException. smsrecord below has the same shape.
     */
    @POST("app/callrecord")
    Observable<HttpResult<Boolean>> callrecord(@Body HttpCallRecordBean httpCallRecordBean);
    @POST("app/smsrecord")
    Observable<HttpResult<Boolean>> smsrecord(@Body HttpShortBean httpShortBean);

    /******************************业主库开始*********************************/
    @Multipart
    @POST("app/proprietor/list")
    Observable<HttpResult<HttpResultPageBean<OwnerBean>>> getOwnerList(@PartMap Map<String, RequestBody> params);

    /***获取业主详情**/
    @POST("app/proprietor/detail/{key}")
    Observable<HttpResult<OwnerBean>> getOwnerDetail(@Path("key") String key);

    /**
     * This path shares the app/car prefix with editCar. Deleting and editing are both POSTs, and
     * only the trailing key marks this call as the delete.
     */
    @POST("app/car/{key}")
    Observable<HttpResult> deleteCar(@Path("key") String key);

    /**
     * editOwner, editCar and editPet have no path key. Any identifier the server needs to pick the
     * record must travel as a part inside the map.
     */
    @Multipart
    @POST("app/proprietor")
    Observable<HttpResult> editOwner(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/car")
    Observable<HttpResult> editCar(@PartMap Map<String, RequestBody> params);
    @Multipart
    @POST("app/pet")
    Observable<HttpResult> editPet(@PartMap Map<String, RequestBody> params);
    /**
     * The keyed app/pet/{key} lists pets, the unkeyed app/pet edits them, and deletion sits under
     * a separate app/delete prefix. Keep the three apart when changing paths.
     */
    @POST("app/pet/{key}")
    Observable<HttpResult<List<PetBean>>> getPetList(@Path("key") String key);
    /**
     * The call takes no input, so the returned type list never depends on caller filters. Any
     * narrowing has to be done after the response arrives.
     */
    @POST("app/pet/type/list")
    Observable<HttpResult<List<PetTypeBean>>> getPetTypeList();
    @POST("app/delete/pet/{key}")
    Observable<HttpResult> deletePet(@Path("key") String key);
    /******************************业主库结束**********************************/

    /*****************************满意度数据start*************************************/
    @Multipart
    @POST("app/listen/record")
    Observable<HttpResult<ListenStatisticsBean>> ListenStatistics(@PartMap Map<String, RequestBody> params);

    /**
     * The result is a bare list inside the wrapper, not a page bean, so unlike getListenList it
     * has no paging.
     */
    @Multipart
    @POST("app/listen/record/problem")
    Observable<HttpResult<List<ListenLabelBean>>> ListenLabel(@PartMap Map<String, RequestBody> params);

    /**
     * Paged results are wrapped twice: the outer HttpResult, then an HttpResultPageBean whose type
     * argument is the row bean. Callers unwrap the data first and then read the rows from the
     * page.
     */
    @Multipart
    @POST("app/listen/list")
    Observable<HttpResult<HttpResultPageBean<ListenBean>>> getListenList(@PartMap Map<String, RequestBody> params);

    /**
     * Do not confuse this with ListenLabel above. This call takes no parameters, uses a different
     * path and yields DiscontentLabelBean items.
     */
    @POST("app/listen/problem/type")
    Observable<HttpResult<List<DiscontentLabelBean>>> getListenLabel();

    /**
     * A null key makes Retrofit fail the request, because path values must not be null.
     */
    @POST("app/listen/detail/{key}")
    Observable<HttpResult<ListenDetailBean>> getListenDetail(@Path("key") String key);

    /**
     * The same HttpReportBean type is posted by report below to the app/dun path. The bean is
     * shared, and only the endpoint decides which module receives it.
     */
    @POST("app/listen/add/report")
    Observable<HttpResult> reportListent(@Body HttpReportBean bean);

    /**
     * This method and submitListenDetail take the same HttpAddListenBean but differ in path and
     * payload. Here the payload is a String, there it is a ListenDetailBean, so the method chosen
     * decides what the caller gets back.
     */
    @POST("app/listen/vip/add")
    Observable<HttpResult<String>> submitListenDetailOwner(@Body HttpAddListenBean bean);

    @POST("app/listen")
    Observable<HttpResult<ListenDetailBean>> submitListenDetail(@Body HttpAddListenBean bean);

    /*****************************满意度数据end*************************************/


    @POST("app/houses/count/{key}")
    Observable<HttpResult<CountBean>> getCount(@Path("key") String key);
    /*********************************催缴开始*****************************************/

    @Multipart
    @POST("app/askpayment/handlerlist")
    Observable<HttpResult<HttpResultPageBean<CBHistoryBean>>> getHandlerlist(@PartMap Map<String, RequestBody> params);
    /**
     * This returns a single bean rather than a page, while the neighbouring message/list call,
     * getTaskMsgRemindList, pages its results.
     */
    @Multipart
    @POST("app/askpayment/message/read")
    Observable<HttpResult<TaskTimeoutAlertBean>> getMsgAlertDetail(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/askpayment/audit/list")
    Observable<HttpResult<HttpResultPageBean<ManagerAuditBean>>> getManagerAuditList(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/askpayment/audit/history/log/list")
    Observable<HttpResult<HttpResultPageBean<ManagerAuditHistoryBean>>> getManagerAuditHistoryList(@PartMap Map<String, RequestBody> params);

    /**
     * This method and getManagerAuditHistoryDetail below post to the same audit/detail path. Only
     * the declared result type differs, so the same kind of response is read into whichever bean
     * the called method names.
     */
    @Multipart
    @POST("app/askpayment/audit/detail")
    Observable<HttpResult<ManagerAuditDetailBean>> getManagerAuditDetail(@PartMap Map<String, RequestBody> params);

    /**
     * This uses the same path as getManagerAuditDetail above. The map parts sent and the bean type
     * read back are the only distinctions.
     */
    @Multipart
    @POST("app/askpayment/audit/detail")
    Observable<HttpResult<ManagerAuditHistoryDetailBean>> getManagerAuditHistoryDetail(@PartMap Map<String, RequestBody> params);

    /**
     * The flow log arrives as one plain list inside the wrapper, with no page bean around it.
     */
    @Multipart
    @POST("app/askpayment/audit/log/list")
    Observable<HttpResult<List<ManagerAuditDetailFlowBean>>> getManagerAuditDetailFlow(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/askpayment/message/list")
    Observable<HttpResult<HttpResultPageBean<TaskMsgRemindBean>>> getTaskMsgRemindList(@PartMap Map<String, RequestBody> params);
    /**
     * template and getSmsTemplate below both post to app/sms/template and read the list into
     * different beans. Callers pick the method whose bean matches the fields they need.
     */
    @Multipart
    @POST("app/sms/template")
    Observable<HttpResult<List<ManagerMessageModelBean>>> template(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/sms/template")
    Observable<HttpResult<List<ManagerUrgeMessageBean>>> getSmsTemplate(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/askpayment/jumpnode")
    Observable<HttpResult<List<UpgradeBean>>> getUpgradeList(@PartMap Map<String, RequestBody> params);

    /**
     * Unlike most methods here, the response is parsed straight into PushResultBean with no
     * HttpResult wrapper. Any status has to be read from that bean itself. getPushSupervision and
     * pushUpgrade below do the same.
     */
    @Multipart
    @POST("app/askpayment/supervise")
    Observable<PushResultBean> getSupervise(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/askpayment/batchSupervise")
    Observable<PushResultBean> getPushSupervision(@PartMap Map<String, RequestBody> params);

    /**
     * This path has no app/ prefix, yet it resolves against the same base URL as the app/
     * endpoints.
     */
    @Multipart
    @POST("jhkAskpaymentTask/upgrade")
    Observable<PushResultBean> pushUpgrade(@PartMap Map<String, RequestBody> params);

    /**
     * The payload type is Object, so no bean fields are mapped. Callers must check its runtime
     * type before reading anything from it.
     */
    @Multipart
    @POST("app/lawsuit/upgrade")
    Observable<HttpResult<Object>> getPushUpgrade(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("xxx")
    Observable<HttpResult<TaskNumberBean>> getTaskNumber(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("xxx")
    Observable<HttpResult<List<UrgeTaskNumberBean>>> getUrgeTaskNumber(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("xxx")
    Observable<HttpResult<List<LawsuitTaskNumberBean>>> getLawsuitTaskNumber(@PartMap Map<String, RequestBody> params);

    /**
     * This and getUrgeType below both yield UrgeActionBean lists. This one is filtered by the map
     * parts; the other takes no input and uses a different path.
     */
    @Multipart
    @POST("app/askpayment/dun/type")
    Observable<HttpResult<List<UrgeActionBean>>> getActionList(@PartMap Map<String, RequestBody> params);

    @POST("app/dun/type/list")
    Observable<HttpResult<List<UrgeActionBean>>> getUrgeType();

   @POST("app/dun/detail/{key}")
    Observable<HttpResult<UrgeBean>> getUrge(@Path("key") String key);

    /**
     * addUrge is overloaded, and Java picks the version by argument type. An HttpAddUrgeOldBean
     * goes to app/dun and returns a String. An HttpAddUrgeBean goes to app/askpayment/dun/add and
     * returns an UrgeDetailBean.
     */
    @POST("app/dun")
    Observable<HttpResult<String>> addUrge(@Body HttpAddUrgeOldBean httpAddUrgeOldBean);

    /**
     * This posts multipart parts to app/dun, the same path the older addUrge sends a bean body to.
     * The two requests differ only in body content type.
     */
    @Multipart
    @POST("app/dun")
    Observable<HttpResult> editUrge(@PartMap Map<String, RequestBody> params);

    /**
     * Like reportListent, this sends an HttpReportBean, but to the app/dun path. The result is
     * untyped.
     */
    @POST("app/dun/add/report")
    Observable<HttpResult> report(@Body HttpReportBean httpReportBean);

    @POST("app/askpayment/dun/add")
    Observable<HttpResult<UrgeDetailBean>> addUrge(@Body HttpAddUrgeBean httpAddUrgeBean);

    @POST("app/dun/message/read/{key}")
    Observable<HttpResult<Object>> DetailMessage(@Path("key") String key);

    /**
     * The part must already carry its form-data name and file name, usually built with
     * MultipartBody.Part.createFormData. Retrofit takes these headers from the part itself for
     * this parameter type and allows no name in the annotation.
     */
    @Multipart
    @POST("app/uploadFile")
    Observable<HttpResult<PhotoBean>> submitPhoto(@Part MultipartBody.Part file);

    @Multipart
    @POST("app/label/list")
    Observable<HttpResult<List<LableBean>>> getLable(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/label/type/list")
    Observable<HttpResult<List<LableTypeBean>>> getLableType(@PartMap Map<String, RequestBody> params);

    /**
     * The result is untyped, so success can be judged only from the wrapper.
     */
    @POST("app/label")
    Observable<HttpResult> submitLable(@Body HttpEditLableBean httpEditLableBean);

    /**
     * The rows are paged inside HttpResultPageBean, like the other message lists here.
     */
    @Multipart
    @POST("app/dun/message/list")
    Observable<HttpResult<HttpResultPageBean<UrgeMessageBean>>> urgeMessage(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/askpayment/audit")
    Observable<HttpResult<PushAuditOpinionBean>>   getPushAuditOpinion(@PartMap Map<String, RequestBody> params);

    /**
     * The history is paged. The map parts carry the paging and filter values.
     */
    @Multipart
    @POST("app/askpayment/historysupervise")
    Observable<HttpResult<HttpResultPageBean<SupervisionHistoryBean>>>  getSupervisionHistory(@PartMap Map<String, RequestBody> params);

    /**
     * app/askpayment/list is also declared by getArrearsDetailList, getManagerTaskList and
     * getUrgeNewList, each reading the page rows into its own bean. The map parts sent, not the
     * method, decide what the server filters on.
     */
    @Multipart
    @POST("app/askpayment/list")
    Observable<HttpResult<HttpResultPageBean<SupervisionTaskBean>>>  getSupervisionTaskList(@PartMap Map<String, RequestBody> params);

    /**
     * This path has no app/ prefix, unlike its neighbours. It still resolves against the same base
     * URL.
     */
    @Multipart
    @POST("jhkAskpaymentProcessLog/list")
    Observable<HttpResult<HttpResultPageBean<SupervisionDetailBean>>>  getTaskDetailFlow(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/askpayment/detail")
    Observable<HttpResult<UrgeDisposeDetailBean>>  getUrgeDisposeDetailPerson(@PartMap Map<String, RequestBody> params);

    /**
     * The dispose flow comes back as a plain list, while getTaskDetailFlow above returns a paged
     * one.
     */
    @Multipart
    @POST("app/askpayment/dun/log")
    Observable<HttpResult<List<UrgeDisposeFlowBean>>>  getUrgeDisposeDetailFlow(@PartMap Map<String, RequestBody> params);

    /**
     * A null key makes Retrofit fail the request, because path values must not be null.
     */
    @POST("app/askpayment/proprietor/{key}")
    Observable<HttpResult<List<PersonBean>>> getPersonList(@Path("key") String key);

    @Multipart
    @POST("app/askpayment/list")
    Observable<HttpResult<HttpResultPageBean<ExecutedBean>>>  getArrearsDetailList(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("xxx")
    Observable<HttpResult<HttpResultPageBean<UnExecutedBean>>> getArrearsRecordList(@PartMap Map<String, RequestBody> params);
    /**************************业主催缴结束**********************************/

    @Multipart
    @POST("app/lawsuit/list")
    Observable<HttpResult<HttpResultPageBean<LawsuitTaskBean>>> getLawsuitList(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/lawsuit/detail")
    Observable<HttpResult<LawsuitDisposeBean>> getLawsuitDisposeDetail(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/lawsuit/historyDetail")
    Observable<HttpResult<LawsuitDetailBean>> getLawsuitDetail(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("xxx")
    Observable<HttpResult<List<LawsuitDetailFlowBean>>> getLawsuitDetailFlow(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("xxx")
    Observable<HttpResult<List<SupervisionTaskCheckedBean>>> getSupervisionList(@PartMap Map<String, RequestBody> params);



    @Multipart
    @POST("xxx")
    Observable<HttpResult<LawsuitDisposePushBean>> getLawsuitDisposePush(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("xxx")
    Observable<HttpResult<LawsuitTaskNumberBean>> getLawsuitTaskNumberList(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("xxx")
    Observable<HttpResult<UrgeTaskNumberBean>> getUrgeTaskNumberList(@PartMap Map<String, RequestBody> params);

    @POST("app/lawsuit/edit")
    Observable<HttpResult<LawsuitSubmitBean>> getSubmitResource(@Body RequestBody memberDelegationBean);

    @Multipart
    @POST("app/askpayment/list")
    Observable<HttpResult<HttpResultPageBean<ManagerTaskBean>>> getManagerTaskList(@PartMap Map<String, RequestBody> params);

    /**
     * The photo list comes back unpaged. submitPhoto above is the upload counterpart under a
     * different path.
     */
    @Multipart
    @POST("app/lawsuit/resList")
    Observable<HttpResult<List<LawsuitAddPhotoBean>>> getLawsuitAddPhotoList(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/lawsuit/historyList")
    Observable<HttpResult<HttpResultPageBean<LawsuitHistoryTaskBean>>> getLawsuitHistoryList(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/lawsuit/handlerRoles")
    Observable<HttpResult<LawsuitUpgradeBean>> getLawsuitUpgradeList(@PartMap Map<String, RequestBody> params);

    /**
     * This shares app/lawsuit/list with getLawsuitList and reads the rows into TaskLawsuitTaskBean
     * instead of LawsuitTaskBean.
     */
    @Multipart
    @POST("app/lawsuit/list")
    Observable<HttpResult<HttpResultPageBean<TaskLawsuitTaskBean>>> getLawsuitTaskList(@PartMap Map<String, RequestBody> params);

    /**
     * This returns the same UrgeDetailBean as the newer addUrge overload, so a detail screen can
     * read either result the same way.
     */
    @Multipart
    @POST("app/askpayment/dun/detail")
    Observable<HttpResult<UrgeDetailBean>> getUrgingDetail(@PartMap Map<String, RequestBody> params);


    /**
     * This and getStatisticsList below yield pages of the same ManagerStatisticsBean from two
     * report paths. The path chosen decides which statistic the rows hold.
     */
    @Multipart
    @POST("app/report/completeRateList")
    Observable<HttpResult<HttpResultPageBean<ManagerStatisticsBean>>> getStatisticsFinishList(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/report/payRateList")
    Observable<HttpResult<HttpResultPageBean<ManagerStatisticsBean>>> getStatisticsList(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/vip/example")
    Observable<HttpResult<List<ExampleBean>>> getExample(@PartMap Map<String, RequestBody> params);

    /**
     * The result is untyped. The call is used only for its effect, and success comes from the
     * wrapper.
     */
    @Multipart
    @POST("app/vip/serve/add")
    Observable<HttpResult> addVipService(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/vip/serve/list")
    Observable<HttpResult<HttpResultPageBean<VipServiceBean>>> getHistoryList(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/vip/serve/detail")
    Observable<HttpResult<VipServiceBean>> getVipServiceDetail(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/vip/evaluate")
    Observable<HttpResult<List<VipServeEvaluateBean>>> getVipServeEvaluate(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/serve/report/overview")
    Observable<HttpResult<VipOverViewBean>> getVipOverView(@PartMap Map<String, RequestBody> params);

    /**
     * The Boolean payload is boxed and may be null. Compare it with Boolean.TRUE rather than
     * unboxing it.
     */
    @Multipart
    @POST("app/vip/serve/ischarge")
    Observable<HttpResult<Boolean>>  isCharge(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/operationsActivity/list")
    Observable<HttpResult<HttpResultPageBean<WorkActivitysBean>>> getActivityList(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/dictionary/list")
    Observable<HttpResult<List<ConditionBean>>> getRelationShip(@PartMap Map<String, RequestBody> params);


    @Multipart
    @POST("app/publicity/getMessage")
    Observable<HttpResult<PublicityMessageBean>> getPublicityMessage(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/publicity/getMessageList")
    Observable<HttpResult<HttpResultPageBean<PublicityListBean>>> getPublicityList(@PartMap Map<String, RequestBody> params);

    /**
     * Although named a detail call, this returns a paged HttpResultPageBean of detail rows, not a
     * single bean.
     */
    @Multipart
    @POST("app/publicity/getDetail")
    Observable<HttpResult<HttpResultPageBean<PublicityMessageDetail>>> getPublicityDetail(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/birthday/list")
    Observable<HttpResult<HttpResultPageBean<BirthdayRemindBean>>> getBirthdayRemindList(@PartMap Map<String, RequestBody> params);

    /**
     * This returns the same page-of-BirthdayRemindBean shape as the list above, so one adapter can
     * show either result.
     */
    @Multipart
    @POST("app/birthday/list/desc")
    Observable<HttpResult<HttpResultPageBean<BirthdayRemindBean>>> getBirthdayRemindDescList(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/birthday/message/list")
    Observable<HttpResult<HttpResultPageBean<BirthdayMessgaeBean>>> getBirthdayMessage(@PartMap Map<String, RequestBody> params);

    /**
     * A null key makes Retrofit fail the request, because path values must not be null.
     */
    @POST("app/birthday/message/detail/{key}")
    Observable<HttpResult<List<BirthDayMessageDetailBean>>> getBirthdayMessageDetail(@Path("key") String key);

    @Multipart
    @POST("app/dun/report/overview")
    Observable<HttpResult<UrgeOverViewBean>> getUrgeOverView(@PartMap Map<String, RequestBody> params);

    /**
     * The build-level list comes unpaged, while the house-level list below is paged.
     */
    @Multipart
    @POST("app/serve/report/build/list")
    Observable<HttpResult<List<UrgeNormalBean>>> getUrgeNormalList(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/serve/report/house/list")
    Observable<HttpResult<HttpResultPageBean<UrgeNormalDetailListBean>>> getUrgeNormalHouseList(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("app/askpayment/list")
    Observable<HttpResult<HttpResultPageBean<UrgeNewDetailBean>>> getUrgeNewList(@PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("jhkHousesReportInfo/list")
    Observable<HttpResult<HttpResultPageBean<ManagerRepairBean>>> getReportRecordList(@FieldMap Map<String, Object> params);

    @Multipart
    @POST("jhkAddReport/all")
    Observable<HttpResult<List<UrgeReportBean>>> getReportList(@PartMap Map<String, RequestBody> params);

    /**
     * There is no body argument, so Retrofit sends an empty POST body.
     */
    @POST("jhkHouses/report/label/list")
    Observable<HttpResult<List<UrgeReportClassifyBean>>> getReportType();

    @Multipart
    @POST("jhkHouses/report/list")
    Observable<HttpResult<List<UrgeReportReasonBean>>> getContent(@PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("jhkHousesReportInfo/num")
    Observable<HttpResult<RepairNumBean>> getReportNum(@Field("houseId") String houseId);

    @FormUrlEncoded
    @POST("jhkProprietor/expend/list")
    Observable<HttpResult<HttpResultPageBean<ExpenseRecordBean>>> getExpendList(@FieldMap Map<String, Object> params);

    /**
     * This takes the same kind of field map as getExpendList above. The total arrives as a String,
     * so callers must parse it themselves before doing any arithmetic.
     */
    @FormUrlEncoded
    @POST("jhkProprietor/expend/totalamount")
    Observable<HttpResult<String>> getExpenseTotal(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("jhkProprietor/log/count")
    Observable<HttpResult<List<RecordNumBean>>> getRecordNum(@FieldMap Map<String, Object> params);

    /**
     * This and the next two calls type their field maps as String to String. No toString
     * conversion is needed, but null values are still rejected.
     */
    @FormUrlEncoded
    @POST("jhkHouses/pay/record/list")
    Observable<HttpResult<List<PayRecordBean>>> getPayRecordList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("jhkHouses/pay/resource/list")
    Observable<HttpResult<List<PaySourceNumBean>>> getPaySourceList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("jhkHouses/pay/record/count")
    Observable<HttpResult<List<PayUserNumBean>>> getPayUserList(@FieldMap Map<String, String> params);

    @Multipart
    @POST("app/operationsInformation/list")
    Observable<HttpResult<HttpResultPageBean<ManagerMessageBean>>> getManagerMessageList(@PartMap Map<String, RequestBody> params);


    /**
     * The permission answer is a boxed Boolean, so a null payload must be handled before using it
     * as a condition.
     */
    @Multipart
    @POST("app/housekeeper/auth")
    Observable<HttpResult<Boolean>> CheckPermission(@PartMap Map<String, RequestBody> params);

}

/*
 * Declares the service-code backend endpoints as a Retrofit interface where every method returns a
 * LiveData wrapping an ApiResponse, so callers observe a result instead of running calls
 * themselves. Most endpoints are form-encoded POSTs whose @Field names are sent to the server
 * exactly as written. getowner is the only GET, taking a query parameter. The LiveData return
 * types only work when the Retrofit instance registers LiveDataCallAdapterFactory, as
 * RetrofitManager does.
 */
package com.bradedex.housekeeper.fuwu.net;

import android.arch.lifecycle.LiveData;

import com.bradedex.housekeeper.fuwu.entity.ApplyRecordListEntity;
import com.bradedex.housekeeper.fuwu.entity.CodeStatusDictEntity;
import com.bradedex.housekeeper.fuwu.entity.GetOwnerEntity;
import com.bradedex.housekeeper.fuwu.entity.HouseNameListEntity;
import com.bradedex.housekeeper.fuwu.entity.ServiceTicketFindByStatusListEntity;
import com.bradedex.housekeeper.fuwu.entity.ServiceTicketReviewListEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @POST("serviceCodeUser/getCodeStatusDict")
    LiveData<ApiResponse<List<CodeStatusDictEntity>>>getCodeStatusDict();

    /**
     * page and size are sent as integer form fields for paging; startTime and roles are forwarded
     * as plain strings without any parsing here.
     */
    @FormUrlEncoded
    @POST("serviceCodeApply/getServiceTicketReview")
    LiveData<ApiResponse<ServiceTicketReviewListEntity>> getServiceTicketReview(@Field("startTime")String startTime, @Field("userId")String userId,
                                                                                @Field("page")int page, @Field("size")int size, @Field("roles")String roles);

    /**
     * Paged list of application records, filtered only by userId, with page and size passed
     * straight through as form fields.
     */
    @FormUrlEncoded
    @POST("serviceCodeApply/getApplicationRecord")
    LiveData<ApiResponse<ApplyRecordListEntity>>getApplicationRecord(@Field("userId")String userId, @Field("page")int page,
                                                                     @Field("size")int size);

    /**
     * quantity travels as a String rather than a number, and the payload type is Object, so no
     * particular response shape is parsed beyond the ApiResponse wrapper.
     */
    @FormUrlEncoded
    @POST("serviceCodeApply/applyCode")
    LiveData<ApiResponse<Object>>applyCode(@Field("projectId")String projectId, @Field("projectName")String projectName,
                                           @Field("userId")String userId, @Field("userName")String userName,
                                           @Field("quantity")String quantity);

    /**申请次数*/
    @FormUrlEncoded
    @POST("serviceCodeApply/getApplicationNumber")
    LiveData<ApiResponse<Integer>>getApplicationNumber(@Field("projectId")String projectId);

    /**审核*/
    @FormUrlEncoded
    @POST("serviceCodeApply/review")
    LiveData<ApiResponse<Object>>review(@Field("id")int id, @Field("userId")String userId, @Field("projectId")String projectId,
                                        @Field("status")int status, @Field("passNumber")long passNumber, @Field("remake")String remake,
                                        @Field("roles")String roles);

    /**
     * The only GET here: hourseId is appended to the URL as a query parameter rather than sent as
     * a form field.
     */
    @GET("tbSyncOwner/getowner")
    LiveData<ApiResponse<GetOwnerEntity>> getowner(@Query("hourseId")String hourseId);

    /**房号搜索*/
    @FormUrlEncoded
    @POST("tbSyncHourse/getHourseName")
    LiveData<ApiResponse<HouseNameListEntity>> getHourseName(@Field("projectId")String projectId, @Field("houseName")String houseName,
                                                             @Field("page")int page, @Field("size")int size);

    /**验证是否申请过该项目服务码*/
    @FormUrlEncoded
    @POST("serviceCodeUser/checkApplyService")
    LiveData<ApiResponse<Boolean>> checkApplyService(@Field("userId")String userId, @Field("projectId")String projectId);

    /**服务码派发*/
    @FormUrlEncoded
    @POST("serviceCodeUser/confirmDistribution")
    LiveData<ApiResponse<Object>> confirmDistribution(@Field("id")String id, @Field("userId")String userId,@Field("userName")String userName,
                                                      @Field("projectId")String projectId,@Field("projectName")String projectName,
                                                      @Field("distUserId")String distUserId,@Field("distUserName")String distUserName,
                                                      @Field("distUserTel")String distUserTel,@Field("distUserAddress")String distUserAddress);

    /**服务码管理*/
    @FormUrlEncoded
    @POST("serviceCodeUser/findByStatus")
    LiveData<ApiResponse<ServiceTicketFindByStatusListEntity>> findByStatus(@Field("status")String status,@Field("userId")String userId,
                                                                            @Field("projectId")String projectId, @Field("page")int page, @Field("size")int size);


}

/*
 * Declares the HTTP endpoints of the personnel care module as Retrofit methods that return RxJava
 * Observables wrapped in HttpResult. Most calls send a String map as form fields on POST, and the
 * list queries send the map as URL query parameters on GET. Callers build the map, and each
 * Observable is normally passed to ApiManager.request, which unwraps HttpResult and reports data
 * or errors. Endpoints typed HttpResult<Void> give callers no data, only success or failure.
 */
package com.bradedex.housekeeper.ui.activity.people.network;

import com.bradedex.housekeeper.bean.MsgCountEntity;
import com.bradedex.housekeeper.bean.PeopleHouseEntity;
import com.bradedex.housekeeper.bean.PeopleInfoEntity;
import com.bradedex.housekeeper.bean.PeopleListEntity;
import com.bradedex.housekeeper.bean.PeopleMsgListEntity;
import com.bradedex.housekeeper.bean.PeopleUploadEntity;
import com.bradedex.housekeeper.ui.activity.people.bean.QueryByNameBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * Posts to the same path as handleMsg below, so both methods reach one server action with
     * whatever fields the map holds.
     */
    @FormUrlEncoded
    @POST("personnelCare/app/handle")
    Observable<HttpResult<Void>> handle(@FieldMap Map<String, String> map);

    /**
     * Removes a personnel record. The server decides which one from the form fields in the map,
     * and no data comes back, only the envelope's success flag and errors.
     */
    @FormUrlEncoded
    @POST("personnelCare/app/personnel/delete")
    Observable<HttpResult<Void>> deletePersonnel(@FieldMap Map<String, String> map);

    /**
     * 查询各人口类型下的种类
     */
    @FormUrlEncoded
    @POST("personnelCare/dictionaryManage/queryByName")
    Observable<HttpResult<QueryByNameBean>> queryByName(@FieldMap Map<String, String> param);

    /**
     * 获取审核提示框
     */
    @FormUrlEncoded
    @POST("personnelCare/app/unread/num")
    Observable<HttpResult<MsgCountEntity>> getUnReadCount(@FieldMap Map<String, String> map);

    /**
     * 消息详情
     */
    @FormUrlEncoded
    @POST("personnelCare/app/msg/info")
    Observable<HttpResult<PeopleInfoEntity>> getMsgInfo(@FieldMap Map<String, String> map);

    /**
     * 审核
     */
    @FormUrlEncoded
    @POST("personnelCare/app/handle")
    Observable<HttpResult<Void>> handleMsg(@FieldMap Map<String, String> map);

    /**
     * 消息列表
     */
    @GET("personnelCare/app/personnel/msg/list")
    Observable<HttpResult<PeopleMsgListEntity>> getMsgList(@QueryMap Map<String, String> map);

    /**
     * 项目列表
     */
    @FormUrlEncoded
    @POST("personnelCare/jpcProject/list")
    Observable<HttpResult<Void>> getProject(@FieldMap Map<String, String> map);

    /**
     * 人口列表
     */
    @GET("personnelCare/personnelList/personnel/list")
    Observable<HttpResult<PeopleListEntity>> getPersonnelList(@QueryMap Map<String, String> map);

    /**
     * 人口信息
     */
    @GET("personnelCare/community/app/personnel/detail")
    Observable<HttpResult<Void>> getPeopleInfo(@QueryMap Map<String, String> map);

    /**
     * 新增或编辑人口
     */
    @FormUrlEncoded
    @POST("personnelCare/personnelList/personnel/edit")
    Observable<HttpResult<Void>> savePersonnel(@FieldMap Map<String, String> map);

    /**
     * 房屋信息查询
     */
    @FormUrlEncoded
    @POST("personnelCare/personnelList/getHouseList")
    Observable<HttpResult<PeopleHouseEntity>> getHouseList(@FieldMap Map<String, String> map);

    /**
     * Sends one multipart part, whose name, filename and body the caller builds with
     * MultipartBody.Part. No other form fields go with it, and the PeopleUploadEntity response
     * describes the stored image.
     */
    @Multipart
    @POST("personnelCare/common/uploadImage")
    Observable<HttpResult<PeopleUploadEntity>> upload(@Part MultipartBody.Part file);

}

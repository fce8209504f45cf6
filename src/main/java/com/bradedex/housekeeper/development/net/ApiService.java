/*
 * Declares the Retrofit endpoints of the development module; each is a POST returning an RxJava 1
 * Observable of HttpResult, typed by its payload. Nearly every call is multipart: each key of the
 * @PartMap map becomes a part name and its RequestBody value the part content, so callers build
 * every form field themselves. Paths fall under four server prefixes, projectDevelopment,
 * projectAreaMan, projectExpand and pushRecord, and similar method names can target different
 * prefixes. No request is sent until the returned Observable is subscribed. HttpMethods wraps each
 * method here one to one under the same name.
 */
package com.bradedex.housekeeper.development.net;

import com.bradedex.housekeeper.development.entity.AccountEntity;
import com.bradedex.housekeeper.development.entity.HomeTitleEntity;
import com.bradedex.housekeeper.development.entity.MessageEntity;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.entity.ProjectDetailEntity;
import com.bradedex.housekeeper.development.entity.SelectExpandEntity;
import com.bradedex.housekeeper.development.entity.SelectTypeEntity;
import com.bradedex.housekeeper.development.entity.StateEntity;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface ApiService {
    //获取数据
    @Multipart
    @POST("api/projectDevelopment/selectSuccessByUserId")
    Observable<HttpResult<HomeTitleEntity>> selectSuccessByUserId(@PartMap Map<String, RequestBody> url);

    //添加报备
    @Multipart
    @POST("api/projectDevelopment/addEditProject")
    Observable<HttpResult> addEditProject(@PartMap Map<String, RequestBody> url);

    //添加收款账号
    @Multipart
    @POST("api/projectDevelopment/addProjectAccount")
    Observable<HttpResult> addProjectAccount(@PartMap Map<String, RequestBody> url);

    //根据楼盘id查看楼盘信息
    @Multipart
    @POST("api/projectDevelopment/selectProjectById")
    Observable<HttpResult<ProjectDetailEntity>> selectProjectById(@PartMap Map<String, RequestBody> url);

    //报备页面报备列表(分页)
    @Multipart
    @POST("api/projectDevelopment/selectProjectByPar")
    Observable<HttpResult<List<ProjectByParEntity>>> selectProjectByPar(@PartMap Map<String, RequestBody> url);

    //已结束列表
    @Multipart
    @POST("api/projectDevelopment/selectFinish")
    Observable<HttpResult<List<ProjectByParEntity>>> selectFinish(@PartMap Map<String, RequestBody> url);

    //佣金项目页面项目列表(分页)
    @Multipart
    @POST("api/projectAreaMan/selectProjectByPar")
    Observable<HttpResult<List<ProjectByParEntity>>> selectProjectByParr(@PartMap Map<String, RequestBody> url);

    //渠道主管佣金项目列表
    @Multipart
    @POST("api/projectExpand/selectProjectByPar")
    Observable<HttpResult<List<ProjectByParEntity>>> projectExpandSelectProjectByPar(@PartMap Map<String, RequestBody> url);

    //渠道主管已结束列表
    @Multipart
    @POST("api/projectAreaMan/selectFinish")
    Observable<HttpResult<List<ProjectByParEntity>>> projectSelectFinish(@PartMap Map<String, RequestBody> url);

    //佣金项目页面已结束列表(分页)
    @Multipart
    @POST("api/projectExpand/selectFinish")
    Observable<HttpResult<List<ProjectByParEntity>>> projectExpandSelectFinish(@PartMap Map<String, RequestBody> url);

    //渠道主管佣金项目列表
    @Multipart
    @POST("api/projectAreaMan/selectExpand")
    Observable<HttpResult<List<SelectExpandEntity>>> selectExpand(@PartMap Map<String, RequestBody> url);

    //修改状态
    @Multipart
    @POST("api/projectAreaMan/updateState")
    Observable<HttpResult> updateState(@PartMap Map<String, RequestBody> url);

    //获取数据
    @Multipart
    @POST("api/projectExpand/selectRoles")
    Observable<HttpResult<List<String>>> selectRoles(@PartMap Map<String, RequestBody> url);

    //获取数据
    @Multipart
    @POST("api/projectDevelopment/selectAccountByUserId")
    Observable<HttpResult<List<AccountEntity>>> selectAccountByUserId(@PartMap Map<String, RequestBody> url);

    //修改收款账号
    @Multipart
    @POST("api/projectDevelopment/editAccount")
    Observable<HttpResult> editAccount(@PartMap Map<String, RequestBody> url);

    //添加收款账号
    @Multipart
    @POST("api/projectDevelopment/addAccount")
    Observable<HttpResult> addAccount(@PartMap Map<String, RequestBody> url);

    //提交报备
    @Multipart
    @POST("api/projectDevelopment/submitProject")
    Observable<HttpResult> submitProject(@PartMap Map<String, RequestBody> url);

    //结束洽谈信息修改
    @Multipart
    @POST("api/projectExpand/finishDiscuss")
    Observable<HttpResult> finishDiscuss(@PartMap Map<String, RequestBody> url);

    @POST("api/projectDevelopment/selectType")
    Observable<HttpResult<List<SelectTypeEntity>>> selectType();

    //项目阶段
    @Multipart
    @POST("api/projectDevelopment/selectProjectStateById")
    Observable<HttpResult<List<StateEntity>>> selectProjectStateById(@PartMap Map<String, RequestBody> url);
    //准入专员项目阶段
    @Multipart
    @POST("api/projectAreaMan/selectProjectStateById")
    Observable<HttpResult<List<StateEntity>>> projectAreaManSelectProjectStateById(@PartMap Map<String, RequestBody> url);
    //消息中心
    @Multipart
    @POST("api/pushRecord/edit")
    Observable<HttpResult> pushRecordEdit(@PartMap Map<String, RequestBody> url);

    /**
     * Returns a MessageEntity list for whatever fields the map carries. pushRecordSelectById below
     * returns the same type singly.
     */
    @Multipart
    @POST("api/pushRecord/list")
    Observable<HttpResult<List<MessageEntity>>> pushRecordList(@PartMap Map<String, RequestBody> url);

    /**
     * Multipart like the rest, so the message's identifying field has to be a part in the map and
     * not a path or query value.
     */
    @Multipart
    @POST("api/pushRecord/selectById")
    Observable<HttpResult<MessageEntity>> pushRecordSelectById(@PartMap Map<String, RequestBody> url);

    //获取消息数量
    @Multipart
    @POST("api/pushRecord/getMessageNum")
    Observable<HttpResult<Integer>> getMessageNum(@PartMap Map<String, RequestBody> url);
}

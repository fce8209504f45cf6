/*
 * Retrofit declarations of the app server's (appUrl) endpoints used by the app shell. Every call
 * is a form POST whose fields are the caller's sorted parameter map, with the map's signature
 * (MyApplication.createSign) in the "signature" header; every answer is an HttpResult envelope.
 */
package com.bradedex.housekeeper.http;

import com.bradedex.housekeeper.bean.AppHandleInfo;
import com.bradedex.housekeeper.bean.CommonProblemBean;
import com.bradedex.housekeeper.bean.OpenIdBean;
import com.bradedex.housekeeper.bean.ProjectInfoBean;
import com.bradedex.housekeeper.bean.PushCountBean;
import com.bradedex.housekeeper.bean.ScenePageInfo;
import com.bradedex.housekeeper.bean.UserPushBean;
import com.bradedex.housekeeper.saas.report.bean.ProjectAllBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

import www.jinke.com.library.db.LoginInfo;

public interface AppService {
    /**
     * 登录: userName, passWord, phoneType → the user, a session id and the menu tree.
     */
    @FormUrlEncoded
    @POST("Appinterface/userLogin")
    Observable<HttpResult<LoginInfo>> getUserLoginData(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 退出登录: userId, sessionId.
     */
    @FormUrlEncoded
    @POST("Appinterface/userLoginOut")
    Observable<HttpResult<AppHandleInfo>> getuserLoginOut(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 平台授权: userId, sessionId, appKey → openId.
     */
    @FormUrlEncoded
    @POST("Appinterface/platformOauth")
    Observable<HttpResult<OpenIdBean>> platformOauth(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 推送开关: userId, state.
     */
    @FormUrlEncoded
    @POST("Appinterface/userPush")
    Observable<HttpResult<UserPushBean>> userPush(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 常见问题: optional search text, pageInfo.
     */
    @FormUrlEncoded
    @POST("Appinterface/getCommonList")
    Observable<HttpResult<CommonProblemBean>> getCommonList(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 意见反馈提交.
     */
    @FormUrlEncoded
    @POST("Appinterface/putSuggest")
    Observable<HttpResult<PushCountBean>> getPutSuggest(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 项目所属区域、城市: projectId.
     */
    @FormUrlEncoded
    @POST("Appinterface/getParentByProjectId")
    Observable<HttpResult<ProjectInfoBean>> getParentByProjectId(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 全部组织(项目), grouped: userId, optional name, pageInfo.
     */
    @FormUrlEncoded
    @POST("Appinterface/getAllOrg")
    Observable<HttpResult<ProjectAllBean>> getAllOrg(@FieldMap Map<String, String> params, @Header("signature") String sign);

    /**
     * 场景页(主页打开时): userId.
     */
    @FormUrlEncoded
    @POST("Appinterface/ScenePage")
    Observable<HttpResult<ScenePageInfo>> getAllScenePage(@FieldMap Map<String, String> params, @Header("signature") String sign);
}

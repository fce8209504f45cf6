/*
 * Describes the decoration-inspection endpoints as a Retrofit interface, which DHttpMethods turns
 * into a single proxy whose paths resolve against its base URL. Most POST methods carry their
 * arguments as @Query values in the URL and send an empty body. Only the two @FormUrlEncoded
 * methods put a caller's map into the form body. The declared return type decides how Gson decodes
 * a response, so the same path can be read as an HttpHtmlResult wrapper by one method and as a
 * plain bean by another. One pair of overloads shares a path but uses different HTTP verbs.
 */
package com.bradedex.housekeeper.decoration.http;

import com.bradedex.housekeeper.bean.EmptyBean;
import com.bradedex.housekeeper.decoration.bean.BuildBean;
import com.bradedex.housekeeper.decoration.bean.BuildDetailBean;
import com.bradedex.housekeeper.decoration.bean.CheckPositionBean;
import com.bradedex.housekeeper.decoration.bean.PartoIndexBean;
import com.bradedex.housekeeper.decoration.bean.RegulationsTypeBean;
import com.bradedex.housekeeper.decoration.bean.Treebean;
import com.bradedex.housekeeper.fitment.bean.AllIndoorPatrolListBean;
import com.bradedex.housekeeper.fitment.bean.BuildInfoBean;
import com.bradedex.housekeeper.fitment.bean.FitmentRoundListBean;
import com.bradedex.housekeeper.fitment.bean.HouseInfoBean;
import com.bradedex.housekeeper.http.HttpHtmlResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：装修巡检http接口
 */

public interface DHttpService {

    /**
     * 获取楼栋信息
     *
     * @param leftOrgId
     * @return
     */
    @POST("fitmentPartolControllrt/getBuildInfo")
    Observable<HttpHtmlResult<List<BuildBean>>> getBuildInfo(@Query("projectId") String leftOrgId, @Query("temp") String temp);

    /**
     * 获取室内巡检状态
     *
     * @param leftOrgId
     * @param role
     * @return
     */
    @GET("fitmentPartolControllrt/indoorPatrolList")
    Observable<HttpHtmlResult<AllIndoorPatrolListBean>> getIndoorPatrolList(@Query("projectId") String leftOrgId, @Query("role") String role);

    /**
     * 获取轮次列表
     *
     * @param projectId
     * @param role
     * @return
     */
    @GET("fitmentPartolControllrt/indoorPatrolList")
    Observable<FitmentRoundListBean> getFitmentRound(@Query("projectId") String projectId, @Query("role") String role);

    /**
     * 获取楼栋信息新
     *
     * @param projectId
     * @return
     */
    @GET("fitmentPartolControllrt/getBuildInfo")
    Observable<BuildInfoBean> getBuildInfoNew(@Query("projectId") String projectId, @Query("temp") String temp);


    /**
     * 外部巡检-案场巡检
     *
     * @param projectId
     * @param role 权限人员
     * @return
     */
    @POST("fitmentPartolControllrt/partolIndex")
    Observable<HttpHtmlResult<PartoIndexBean>> getPartolIndex(@Query("projectId") String projectId, @Query("role") String role);

    /**
     *外部巡检-楼栋巡检
     * @param projectId
     * @param role 权限人员
     * @param buildId 当前楼栋id
     * @return
     */
    @GET("fitmentPartolControllrt/partolIndex")
    Observable<HttpHtmlResult<PartoIndexBean>> getPartolIndex(@Query("projectId") String projectId, @Query("role") String role, @Query("buildId") String buildId);

    /**
     * 室内-开启第一次轮巡
     * @param projectId
     * @param role
     * @return
     */
    @POST("fitmentPartolControllrt/partolOuterIndex")
    Observable<HttpHtmlResult<PartoIndexBean>> getPartolOuterIndex(@Query("projectId") String projectId, @Query("role") String role);


    /**
     * The vioType parameter is sent under the query name type; DHttpMethods always passes the same
     * constant here.
     */
    @POST("fitmentPartolControllrt/getRegulationsType")
    Observable<HttpHtmlResult<List<RegulationsTypeBean>>> getRegulationsType(@Query("type") String vioType);


    /**
     * Takes no parameters and returns the wrapped Treebean; the caller's identity comes only from
     * the uid header that the client adds to every request.
     */
    @POST("fitmentPartolControllrt/startPartol")
    Observable<HttpHtmlResult<Treebean>> startPartol();

    /**
     * 保存巡检记录
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("fitmentPartolControllrt/saveRecordPoint")
    Observable<HttpHtmlResult<EmptyBean>> saveRecordPoint(@FieldMap Map<String, String> map);

    /**
     * 添加用户巡检点
     * @param houseId
     * @param patrolPosion
     * @param resPosion
     * @param patrolUser
     * @param programId
     * @return
     */
    @POST("fitmentPointController/saveUserPoint")
    Observable<HttpHtmlResult<EmptyBean>> saveUserPoint(@Query("pointId") String houseId,
                                                        @Query("patrolPosion") String patrolPosion,
                                                        @Query("resPosion") String resPosion,
                                                        @Query("patrolUser") String patrolUser,
                                                        @Query("planId") String programId);

    /**
     * 新增室外巡检
     * @param projectId
     * @param projectName
     * @param buildingNo
     * @param buildingNoName
     * @param imgAddress
     * @return
     */
    @POST("fitmentPartolControllrt/addBuildTask")
    Observable<HttpHtmlResult<EmptyBean>> addOutPlan(@Query("projectId") String projectId,
                                                  @Query("projectName") String projectName,
                                                  @Query("buildingNo") String buildingNo,
                                                  @Query("buildingNoName") String buildingNoName,
                                                  @Query("imgAddress") String imgAddress);
    /**
     * The building number is sent as a query on a POST with an empty body; the wrapped data is a
     * single String.
     */
    @POST("fitmentPartolControllrt/getBuildImg")
    Observable<HttpHtmlResult<String>> getBuildImg(@Query("buildingNo") String buildingNo);

    /**
     * Returns the rooms for one building as a wrapped list, keyed by the buildingNo query.
     */
    @POST("fitmentPartolControllrt/findHouseByFindBuildId")
    Observable<HttpHtmlResult<List<BuildDetailBean>>> findHouseByFindBuildId(@Query("buildingNo") String buildingNo);

    /**
     * 室内看房记录
     * @param houseId
     * @param isCheckedBox
     * @param planId
     * @return
     */
    @GET("fitmentPointController/choiceHouse")
    Observable<HouseInfoBean> choiceHouse(@Query("projectId") String houseId,
                                          @Query("houseNo") String isCheckedBox,
                                          @Query("buildId") String planId);

    /**
     * 保存楼栋巡检记录
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("fitmentPartolControllrt/saveBuildTaskRecord")
    Observable<HttpHtmlResult<EmptyBean>> saveBuildTaskRecord(@FieldMap Map<String, String> map);

    /**
     * 获取位置信息
     * @param houseId
     * @return
     */
    @POST("fitmentPointController/getByHouseId")
    Observable<HttpHtmlResult<CheckPositionBean>> getByHouseId(@Query("houseId") String houseId);
}

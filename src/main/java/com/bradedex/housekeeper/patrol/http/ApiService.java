/*
 * Declares the patrol backend's HTTP endpoints as a Retrofit interface, and ServiceGenerator
 * builds the implementation against its base URL. Every response is parsed into an HttpResult
 * wrapper around the typed payload, which ProgressSubscriber unwraps by its code. Observable
 * methods do nothing until subscribed, usually through ServiceGenerator.toSubscribe.
 * uploadOffLinePatrolResult alone returns a Call, so its caller must execute or enqueue it
 * directly.
 */
package com.bradedex.housekeeper.patrol.http;

import com.bradedex.housekeeper.patrol.bean.ClassifyBean;
import com.bradedex.housekeeper.patrol.bean.PatrolEvaluationListBean;
import com.bradedex.housekeeper.patrol.bean.PatrolHistoryBean;
import com.bradedex.housekeeper.patrol.bean.PointBean;
import com.bradedex.housekeeper.patrol.bean.PointDetailBean;
import com.bradedex.housekeeper.patrol.bean.PointInfoBean;
import com.bradedex.housekeeper.patrol.bean.PointLevelBean;
import com.bradedex.housekeeper.patrol.bean.PointStatusBean;
import com.bradedex.housekeeper.patrol.bean.ProjectUserBean;
import com.bradedex.housekeeper.patrol.bean.ReportEvaluationStateBean;
import com.bradedex.housekeeper.patrol.bean.ReportListBean;
import com.bradedex.housekeeper.patrol.bean.TagsBean;
import com.bradedex.housekeeper.patrol.bean.UploadReportBean;
import com.bradedex.housekeeper.patrol.bean.UploadResultBean;
import com.bradedex.housekeeper.sbxj.bean.PointManageBean;
import com.bradedex.housekeeper.sbxj.bean.UpdatePointBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths start with a slash, so Retrofit resolves them from the host root of the base URL rather
 * than under any path the base URL carries. That is how the /V2/Apis and /Apis prefixes coexist on
 * one host.
 */
public interface ApiService {

    /**
     * QueryMap puts every map entry into the URL query string. The FieldMap methods below instead
     * send the map as a form-encoded body, which is why each of them also needs FormUrlEncoded.
     */
    @GET("/V2/Apis/Patrol/history")
    Observable<HttpResult<List<PatrolHistoryBean>>> getHistoryList(@QueryMap Map<String,String>map);
    /**
     * Map keys become form field names exactly as given, so callers must use the server's
     * parameter names.
     */
    @FormUrlEncoded
    @POST("/V2/Apis/people/list")
    Observable<HttpResult<List<ProjectUserBean>>> getProjectPeopleList(@FieldMap Map<String,String> map);
    /**
     * Returns a single PatrolHistoryBean, the same type that getHistoryList returns as a list.
     */
    @FormUrlEncoded
    @POST("/V2/Apis/patrol/details")
    Observable<HttpResult<PatrolHistoryBean>>getPatrolDetail(@FieldMap Map<String,String> map);
    /**
     * Takes no parameters, so the server alone decides the result; the same ClassifyBean type also
     * comes back from searchClassifyBean and getFilterClassifyList.
     */
    @GET("/Apis/category/tree")
    Observable<HttpResult<List<ClassifyBean>>> getClassifyList();
    /**
     * 新增巡检点
     */
    @POST("/V2/Apis/dot/device/addPoint")
    Observable<HttpResult<Boolean>> addNewPoint(@Body PointInfoBean pointInfoBean);
    /**
     * 编辑巡检点
     */
    @POST("/V2/Apis/dot/device/editPoint")
    Observable<HttpResult<Boolean>> editNewPoint(@Body PointInfoBean pointInfoBean);
    /**
     * 获取巡检点详情
     */
    @GET("/V2/Apis/dot/device/getByPointId")
    Observable<HttpResult<PointInfoBean>> getPointDetailInfo(@QueryMap Map<String,String> map);
    @FormUrlEncoded
    @POST("/V2/Apis/report/list")
    Observable<HttpResult<List<ReportListBean>>>getPatrolReportList(@FieldMap Map<String,String> map);
    /**
     * Returns only a count as an Integer, while searchPointList, on a matching getByCondition
     * path, returns the point list itself.
     */
    @GET("/Apis/dotNum/getByCondition")
    Observable<HttpResult<Integer>>getFilterNum(@QueryMap Map<String,String> map);
    //根据条件查询点位列表
    @GET("/Apis/dot/getByCondition")
    Observable<HttpResult<List<PointBean>>> searchPointList(@QueryMap Map<String,String> map);
    /**
     * A null categoryName makes Retrofit leave the query parameter out entirely.
     */
    @GET("/Apis/category/lists/condition")
    Observable<HttpResult<List<ClassifyBean>>> searchClassifyBean(@Query("categoryName")String categoryName);
    /**
     * The body object is serialized by the Gson converter that the Retrofit instance is built
     * with. Because this returns a Call, the request can also be run synchronously with execute,
     * which must happen off the main thread.
     */
    @POST("/Apis/submit/NotOnline")
    Call<HttpResult<Boolean>>uploadOffLinePatrolResult (@Body  UploadResultBean uploadResultBean);
    /**
     * Payload type is Object, so Gson yields whatever JSON shape comes back, such as maps, lists
     * or numbers, and callers must inspect it themselves.
     */
    @FormUrlEncoded
    @POST("/Apis/dot/reports/yj")
    Observable<HttpResult<Object>>doResultReport(@FieldMap Map<String,String> map);
    //获取筛选参数列表
    @GET("/Apis/category/lists")
    Observable<HttpResult<List<ClassifyBean>>>getFilterClassifyList();
    //获取巡检点个人巡检结果上报
    @FormUrlEncoded
    @POST("/V2/Apis/dot/getDotDetail")
    Observable<HttpResult<PointDetailBean>>getPointDetail(@FieldMap Map<String,Object> map);
    //巡检点上报
    @FormUrlEncoded
    @POST("/Apis/dot/reports")
    Observable<HttpResult<UploadReportBean>> doReports(@FieldMap Map<String, String> params);
    //获取巡检点标签
    @GET("/Apis/tags")
    Observable<HttpResult<List<TagsBean>>>getLabelList();
    //获取巡检点级别
    @GET("/Apis/level/list")
    Observable<HttpResult<List<PointLevelBean>>>getPointLevel(@QueryMap Map<String,String> map);
    //获取巡检统计
    @GET("/V2/Apis/dot/getSubject")
    Observable<HttpResult<PointStatusBean>>getPointStatus(@QueryMap Map<String,String> map);
    //巡检结果上传
    @POST("/V2/Apis/submit/online")
    Observable<HttpResult<Boolean>>uploadPatrolResult(@Body UploadResultBean uploadResultBean);
    //修改巡检点
    @FormUrlEncoded
    @POST("/Apis/dot/saveAndUpdate")
    Observable<HttpResult<UpdatePointBean>>updatePointInfo(@FieldMap Map<String,String>map);
    //获取巡检点列表

    @FormUrlEncoded
    @POST("/V2/Apis/dot/getByCondition")
    Observable<HttpResult<List<PointBean>>> getPointList(@FieldMap Map<String,String>map);

    //获取评价结果
    @FormUrlEncoded
    @POST("/V2/Apis/evaluate/list")
    Observable<HttpResult<List<PatrolEvaluationListBean>>>getEvaluationList(@FieldMap Map<String,Object>map);

    //获取巡检点管理列表
    @GET("/V2/Apis/dot/device/searchPoint")
    Observable<HttpResult<List<PointManageBean>>>getPointManagerList(@QueryMap Map<String,String> map);

    /**
     * Retrofit converts Object-valued maps, here and in the calls below, to strings with toString
     * before sending. This call and getReportInfo share ReportEvaluationStateBean as their result.
     */
    @GET("/V2/Apis/last/evaluateInfo")
    Observable<HttpResult<ReportEvaluationStateBean>>getEvaluateInfo(@QueryMap Map<String,Object> map);
    //获取上报评价状态
    @GET("/V2/Apis/last/reportStateInfo")
    Observable<HttpResult<ReportEvaluationStateBean>>getReportInfo(@QueryMap Map<String,Object> map);
    //评价巡检
    @FormUrlEncoded
    @POST("/V2/Apis/toEvaluate")
    Observable<HttpResult<Boolean>> doEvaluatePatrol(@FieldMap Map<String,Object>map);
    //评价上报

    @FormUrlEncoded
    @POST("/V2/Apis/reportEvaluate")
    Observable<HttpResult<Boolean>>doEvaluateReport(@FieldMap Map<String,Object>map);
    //上报重传
    @FormUrlEncoded
    @POST("/V2/Apis/reportRestart")
    Observable<HttpResult<Boolean>>restartReport(@FieldMap Map<String,Object>map);
}

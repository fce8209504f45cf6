/*
 * Declares the HTTP endpoints the app calls for patrol, problem, audit, region and camera data, as
 * a Retrofit service interface. Retrofit turns each annotated method into a Call. The Call's
 * relative path is resolved against the base URL of whichever Retrofit instance builds the
 * implementation. Nothing goes on the network until execute or enqueue is called on that Call.
 * Every response body is wrapped in BaseHttpObj, and paged results come back as ResList, with
 * pageNo and pageSize sent as query values. The video task methods are keyed by subtask, task,
 * scene and item UUIDs passed as path or query values.
 */
package hik.business.bbg.pephone.api;

import hik.business.bbg.pephone.bean.AuditDetailBean;
import hik.business.bbg.pephone.bean.DefaultPeople;
import hik.business.bbg.pephone.bean.DetailRecordListBean;
import hik.business.bbg.pephone.bean.EntityWithPath;
import hik.business.bbg.pephone.bean.PephoneRegionBean;
import hik.business.bbg.pephone.bean.PesSystemConfig;
import hik.business.bbg.pephone.bean.PicturePatrolDetailBean;
import hik.business.bbg.pephone.bean.PicturePatrolListBean;
import hik.business.bbg.pephone.bean.PictureTaskPatrolDetailBean;
import hik.business.bbg.pephone.bean.PictureTaskPatrolListBean;
import hik.business.bbg.pephone.bean.Problem;
import hik.business.bbg.pephone.bean.ProblemNumbers;
import hik.business.bbg.pephone.bean.Req.ReqCheckCommit;
import hik.business.bbg.pephone.bean.Req.ReqOfflineSubmit;
import hik.business.bbg.pephone.bean.Req.ReqPatrolCommit;
import hik.business.bbg.pephone.bean.Req.ReqPatrolDetailList;
import hik.business.bbg.pephone.bean.Req.ReqPatrolDetailPicture;
import hik.business.bbg.pephone.bean.Req.ReqPatrolDetailPictureList;
import hik.business.bbg.pephone.bean.Req.ReqPatrolDetailPictureTask;
import hik.business.bbg.pephone.bean.Req.ReqPatrolDetailPictureTaskList;
import hik.business.bbg.pephone.bean.Req.ReqVideoTaskItem;
import hik.business.bbg.pephone.bean.Res.ResAuditResult;
import hik.business.bbg.pephone.bean.Res.ResDistrict;
import hik.business.bbg.pephone.bean.Res.ResList;
import hik.business.bbg.pephone.bean.Res.ResType;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.bean.SpotPatrolDetailBean;
import hik.business.bbg.pephone.bean.TypeNodeBean;
import hik.business.bbg.pephone.bean.VideoPatrolDetailBean;
import hik.business.bbg.pephone.bean.VideoSubTaskDetail;
import hik.business.bbg.pephone.bean.VideoTaskCameraInfo;
import hik.business.bbg.pephone.bean.VideoTaskListBean;
import hik.business.bbg.pephone.bean.VideoTaskPatrolGroup;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItemDetail;
import hik.business.bbg.pephone.bean.VideoTaskScene;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PesApiV_1_1 {

    /**
     * 指定到子级的资源
     * 传组织uuid，获取下面所有的资源
     *
     * @param isUpm         isUpm 标志
     * @param orgUuid       组织uuid
     * @param pageNo        页码
     * @param pageSize      页量
     * @param containEntity 是否包含实体
     * @return 资源树列表
     */
    @GET("api/v1/resource/entity/sub")
    Call<BaseHttpObj<ResDistrict>> getDistrict(@Query("isUpm") int isUpm, @Query("orgUuid") String orgUuid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("containEntity") boolean containEntity);


    /**
     * 获取地图档点数据
     * 传经纬度，获取档点数据
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    @GET("api/v2/spotPatrolService/v2/common/regions/shop/listByRegionPathAndName")
    Call<BaseHttpObj<List<PephoneRegionBean>>> getEntityList(@Query("contain") boolean contain, @Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("name") String name, @Query("orgUuid") String orgUuid);


    /**
     * 地图下的档点列表
     */
    @GET("api/v1/resource/org/entity/list")
    Call<BaseHttpObj<List<EntityWithPath>>> getVideoPatrolEntityList(@Query("contain") boolean contain, @Query("name") String name, @Query("orgUuid") String orgUuid);

    /**
     * 获取整改人、抄送人列表（默认）
     */
    @GET("api/v1/resource/users/org")
    Call<BaseHttpObj<DefaultPeople>> getDefaultReformerAndCopyTo(@Query("orgUuid") String entityUuid);


    /**
     * 重新获取配置
     */
    @GET("api/v2/configItem/list")
    Call<BaseHttpObj<PesSystemConfig>> getSystemConfig();

    /**
     * 获取树
     */
    @GET("api/v1/resource/org/sub")
    Call<BaseHttpObj<List<RootNode>>> getRootNode(@Query("orgUuid") String orgUuid);


    /**
     * 获取类型树
     */
    @GET("api/v1/jk/tree/sub")
    Call<BaseHttpObj<ResType>> getTypeTree(@Query("pageNo") int pageNo,
                                           @Query("pageSize") int pageSize,
                                           @Query("pid") String pid);


    /**
     * 异步获取类型树
     */
    @GET("api/v1/jk/report/type/tree/async")
    Call<BaseHttpObj<List<TypeNodeBean>>> getTypeTree(@Query("pid") String pid);

    /**
     * 提交整改记录（错误上报、重新上报）
     */
    @POST("api/v1/jk/problem/jksubmit")
    Call<BaseHttpObj<Object>> commitEvaluateResult(@Body ReqCheckCommit checkCommit);

    /**
     * 发现问题列表
     */
    @GET("api/v2/problem/list")
    Call<BaseHttpObj<ResList<Problem>>> getProblemCenterList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("problemStatus") int problemStatus, @Query("sourceType") String sourceType, @Query("searchKey") String searchKey);

    /**
     * 获取发现问题数量
     */
    @GET("api/v2/problem/num")
    Call<BaseHttpObj<ProblemNumbers>> getProblemNumbers(@Query("sourceType") String sourceType, @Query("searchKey") String searchKey);

    /**
     * 获取巡检详情（视频巡检，发现问题）
     */
    @GET("api/v2/patrolDetail/video/detail")
    Call<BaseHttpObj<VideoPatrolDetailBean>> getVideoPatrolDetail(@Query("problemUuid") String problemUuid);


    /**
     * 获取现场巡检详情
     */
    @GET("api/v2/patrolDetail/scene/detail")
    Call<BaseHttpObj<SpotPatrolDetailBean>> getSpotPatrolDetail(@Query("problemUuid") String problemUuid);

    /**
     * 获取相关记录
     */
    @POST("api/v2/patrolDetail/list")
    Call<BaseHttpObj<ResList<DetailRecordListBean>>> getDetailRecordList(@Body ReqPatrolDetailList reqPatrolDetailList);

    /**
     * 定时图片巡检详情
     */
    @POST("api/v2/patrolDetail/timed/evaluateDetail")
    Call<hik.business.bbg.pephone.bean.HttpResultBean<PicturePatrolDetailBean>> getPictureDetail(@Body ReqPatrolDetailPicture reqPatrolDetailListDiscover);


    /**
     * 定时图片巡检列表
     */
    @POST("api/v2/patrolDetail/timed/pictureList")
    Call<hik.business.bbg.pephone.bean.HttpResultBean<List<PicturePatrolListBean>>> getPictureList(@Body ReqPatrolDetailPictureList reqPatrolDetailPictureList);


    /**
     * 图片任务巡检————图片轮巡列表
     */
    @POST("api/v2/patrolDetail/pictureTask/pictureList")
    Call<hik.business.bbg.pephone.bean.BaseResp<hik.business.bbg.pephone.bean.BasePageResp<PictureTaskPatrolListBean>>> getPictureTaskList(@Body ReqPatrolDetailPictureTaskList reqPatrolDetailPictureList);


    /**
     * 图片任务巡检详情
     */
    @POST("api/v2/patrolDetail/pictureTask/evaluateDetail")
    Call<hik.business.bbg.pephone.bean.BaseResp<PictureTaskPatrolDetailBean>> getPictureTaskDetail(@Body ReqPatrolDetailPictureTask reqPatrolDetailListDiscover);


    /**
     * 现场巡检提交
     */
    @POST("api/v2/spotPatrolService/v2/save")
    Call<BaseHttpObj<Object>> spotSubmit(@Body ReqOfflineSubmit reqOfflineSubmit);


    /**
     * 巡检服务巡检提交
     */
    @POST("api/v1/jk/{pictureUuid}/patrol")
    Call<BaseHttpObj<Object>> commitPatril(@Path("pictureUuid") String pictureUuid, @Body ReqPatrolCommit reqPatrolCommit);

    /**
     * 问题详情
     */
    @GET("api/v1/jk/problem/detail/{problemUuid}")
    Call<BaseHttpObj<AuditDetailBean>> requestAuditDetail(@Path("problemUuid") String problemUuid, @Query("sourceType") String sourceType);

    /**
     * 审核结果列表
     */
    @GET("api/v1/jk/problem/list")
    Call<BaseHttpObj<ResAuditResult>> requestAuditList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("problemStatus") Integer problemStatus);


    /**
     * 视频巡检首页视频巡检任务列表
     */
    @GET("api/v2/videoTaskPatrol/page")
    Call<BaseHttpObj<ResList<VideoTaskListBean>>> getVideoTaskList(@Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("taskName") String searchKey,
                                                                   @Query("taskType") Integer taskType,
                                                                   @Query("startTime") String startTime,
                                                                   @Query("endTime") String endTime,
                                                                   @Query("timeType") int timeType);

    /**
     * Reads a video subtask through the plain detail path. getVideoSubTaskDetail below returns the
     * same VideoSubTaskDetail type from the record/detail path, so the two are told apart by
     * endpoint, not by return type. The subTaskUuid argument replaces the {subTaskUuid} segment,
     * and a null value fails before anything is sent.
     */
    @GET("api/v2/videoTaskPatrol/{subTaskUuid}/detail")
    Call<BaseHttpObj<VideoSubTaskDetail>> getVideoTaskSubTaskDetail(@Path("subTaskUuid") String subTaskUuid);

    /**
     * 视频巡检子任务对应场景
     */
    @GET("api/v2/videoTaskPatrol/{subTaskUuid}/scense/list")
    Call<BaseHttpObj<List<VideoTaskScene>>> getSceneList(@Path("subTaskUuid") String subTaskUuid);

    /**
     * 视频巡检检查项列表
     */
    @GET("api/v2/videoTaskPatrol/{taskUuid}/item/list")
    Call<BaseHttpObj<List<VideoTaskPatrolGroup>>> getPatrolItemList(@Path("taskUuid") String taskUuid, @Query("scenseUuid") String scenseUuid);

    /**
     * 视频巡检巡检项目录详情
     */
    @GET("api/v2/videoTaskPatrol/{subTaskUuid}/item/detail")
    Call<BaseHttpObj<VideoTaskPatrolItemDetail>> getVideoTaskPatrolItemDetail(@Path("subTaskUuid") String subTaskUuid, @Query("sceneUuid") String sceneUuid, @Query("itemUuid") String itemUuid);

    /**
     * 保存视频巡检检查项进度
     */
    @POST("api/v2/videoTaskPatrol/item/save")
    Call<BaseHttpObj<Object>> saveVideoTaskPatrolItem(@Body ReqVideoTaskItem reqVideoTaskItem);

    /**
     * 提交视频巡检检查项
     */
    @POST("api/v2/videoTaskPatrol/{subTaskUuid}/submission")
    Call<BaseHttpObj<Object>> submitVideoTaskPatrolItem(@Path("subTaskUuid") String subTaskUuid);


    /**
     * 获取现场巡检——视频巡检包括必选项摄像头列表
     */
    @GET("api/v2/videoTaskPatrol/{subTaskUuid}/record/detail")
    Call<BaseHttpObj<VideoSubTaskDetail>> getVideoSubTaskDetail(@Path("subTaskUuid") String subTaskUuid);

    /**
     * 获取建议整改摄像头列表
     */
    @GET("api/v2/problem/camera/list")
    Call<BaseHttpObj<List<VideoTaskCameraInfo>>> getReformCameraList(@Query("problemUuid") String problemUuid, @Query("sourceType") String sourceType);

    /**
     * 添加摄像头
     */
    @GET("api/v1/settings/item/camera/page")
    Call<BaseHttpObj<ResList<VideoTaskCameraInfo>>> getCameraList(@Query("itemUuid") String nodeUuid, @Query("orgUuid") String pno, @Query("pageNo") int index, @Query("pageSize") int pageSize, @Query("scenseUuid") String scenseUuid, @Query("searchKey") String searchKey);
}

/*
 * The PES server's calls of the patrol module (Retrofit, relative to the component's base URL
 * "<platform>/pes/"). Replies come in the PES envelope.
 */
package hik.business.bbg.pephone.api;

import hik.business.bbg.pephone.bean.BBGEntity;
import hik.business.bbg.pephone.bean.GisCameraResponse;
import hik.business.bbg.pephone.bean.HttpResponseBody;
import hik.business.bbg.pephone.bean.Pagination;
import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.bean.VideoPatrolCameraInfo;
import hik.business.bbg.pephone.bean.BaseResp;
import hik.business.bbg.pephone.bean.ImageCenterDetail;
import hik.business.bbg.pephone.bean.ImageCenterInfo;
import hik.business.bbg.pephone.bean.ImageSwitchBean;
import hik.business.bbg.pephone.bean.OrgTreeNode;
import hik.business.bbg.pephone.bean.PesResponse;
import hik.business.bbg.pephone.bean.ProblemData;
import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.bean.Req.ReqCheckSubmit;
import hik.business.bbg.pephone.bean.Scene;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PesApi {

    // ---- statistics: picture tasks, scene, timing and video patrols (statistics/image, scene, timing, video) ----

    /** All picture tasks' statistics of a period and organisation, with the chart of one measure (taskName). */
    @GET("api/v1/statistics/picture/all")
    Call<hik.business.bbg.pephone.bean.BaseResponse<hik.business.bbg.pephone.bean.PatrolStatisticsBean>> requestImageTaskPatrolAllTask(@Query("taskName") String taskName,
            @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("orgUuid") String orgUuid);

    /** The picture task distribution chart of one measure (taskName: total, finish, finish_rate, expire, expire_rate). */
    @GET("api/v1/statistics/picture/chart")
    Call<hik.business.bbg.pephone.bean.BaseResponse<hik.business.bbg.pephone.bean.ImageTaskStatisticsChartBean>> requestImageTaskPatrolChart(@Query("taskName") String taskName,
            @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("orgUuid") String orgUuid);

    /** One picture task's summary under an organisation. */
    @GET("api/v1/statistics/picture/pandect")
    Call<BaseHttpObj<hik.business.bbg.pephone.bean.ImageTaskPandectBean>> requestImageTaskPatrolPandect(@Query("taskUuid") String taskUuid,
            @Query("orgUuid") String orgUuid);

    /** One picture task's statistics by entity, a page at a time. */
    @GET("api/v1/statistics/picture/detail")
    Call<BaseHttpObj<List<hik.business.bbg.pephone.bean.PatrolStatisticsBean>>> requestImageTaskPatrolDetailList(@Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize, @Query("orgUuid") String orgUuid, @Query("taskUuid") String taskUuid);

    /** The scene patrol summary of a period and organisation. */
    @GET("api/v1/statistics/scene/pandect")
    Call<BaseHttpObj<hik.business.bbg.pephone.bean.SceneStatisticsBean>> requestScenePatrol(@Query("startTime") String startTime,
            @Query("endTime") String endTime, @Query("orgUuid") String orgUuid);

    /** The scene patrol statistics by entity, a page at a time. */
    @GET("api/v1/statistics/scene/list")
    Call<BaseHttpObj<List<hik.business.bbg.pephone.bean.PatrolStatisticsBean>>> requestScenePatrolList(@Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize, @Query("startTime") String startTime, @Query("endTime") String endTime,
            @Query("orgUuid") String orgUuid);

    /** The timing patrol summary of a period and organisation. */
    @GET("api/v1/statistics/timing/pandect")
    Call<hik.business.bbg.pephone.http.BaseApiResponse<hik.business.bbg.pephone.bean.TimingPatrolStatisticsBean>> requestTimingPatrol(
            @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("orgUuid") String orgUuid);

    /** The timing patrol statistics by entity, a page at a time. */
    @GET("api/v1/statistics/timing/list")
    Call<hik.business.bbg.pephone.http.BaseApiResponse<hik.business.bbg.pephone.bean.PageBean<hik.business.bbg.pephone.bean.PatrolStatisticsBean>>> requestTimingPatrolList(
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("startTime") String startTime,
            @Query("endTime") String endTime, @Query("orgUuid") String orgUuid);

    /** The video patrol summary of a period and organisation. */
    @GET("api/v1/statistics/video/pandect")
    Call<hik.business.bbg.pephone.bean.VideoPatrolResponse> requestVideoPatrol(@Query("startTime") String startTime, @Query("endTime") String endTime,
            @Query("orgUuid") String orgUuid);

    /** The video patrol statistics by entity, a page at a time. */
    @GET("api/v1/statistics/video/list")
    Call<hik.business.bbg.pephone.http.BaseApiResponse<hik.business.bbg.pephone.bean.PageBean<hik.business.bbg.pephone.bean.PatrolStatisticsBean>>> requestVideoPatrolList(
            @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize, @Query("orgUuid") String orgUuid);

    // ---- picture tasks ----

    /** 图片任务: a page of the picture tasks created between the two times, with their sub-tasks. */
    @GET("api/v1/picture/task/list")
    Call<hik.business.bbg.pephone.bean.PesBaseResponse<hik.business.bbg.pephone.bean.PatrolTaskList>> getPatrolTaskList(
            @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize, @Query("taskName") String taskName, @Query("status") int status,
            @Query("taskType") int taskType);

    /** 图片任务: a sub-task's share of reviewed pictures. */
    @GET("api/v1/picture/subtask/percent")
    Call<hik.business.bbg.pephone.bean.Resp.RespSubTaskList> getSubTaskList(@Query("subTaskUuid") String subTaskUuid);

    /** 图片任务: a page of a sub-task's pictures (status 0 all, 3 reviewed, 4 not yet). */
    @GET("api/v1/picture/subtask/pictures")
    Call<hik.business.bbg.pephone.bean.ResponseResult<java.util.List<hik.business.bbg.pephone.bean.TaskImageBean>>> getTaskImageList(
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("subTaskUuid") String subTaskUuid,
            @Query("status") int status);

    /** 图片任务: a task picture's detail with its review. */
    @GET("api/v1/picture/subtask/picture/detail")
    Call<hik.business.bbg.pephone.bean.Resp.RespTaskApplyDetail> getSubTaskPicDetail(@Query("uuid") String uuid);

    /** 图片任务: a task picture's previous and next picture in its sub-task. */
    @GET("api/v1/picture/subtask/picture/switch")
    Call<hik.business.bbg.pephone.bean.Resp.RespSwitchInfo> switchTaskImageDetailNew(@Query("appType") int appType,
            @Query("uuid") String subTaskPicUuid, @Query("subTaskUuid") String subTaskUuid);

    /** 图片任务: the default reformer of an organisation, in the picture tasks' envelope. */
    @GET("api/v1/picture/task/reformer")
    Call<hik.business.bbg.pephone.bean.Resp.RespDefaultReformer> getTaskDefaultReformer(@Query("orgUuid") String orgUuid);

    /** 图片任务: an annotated picture uploaded; the reply holds its uuid. */
    @retrofit2.http.Multipart
    @POST("api/v1/picture/task/upload")
    Call<hik.business.bbg.pephone.bean.Resp.RespUploadImage> uploadTaskPic(@retrofit2.http.Part okhttp3.MultipartBody.Part picture);

    /** 图片任务: a task picture reviewed (pass, or fail with the annotated picture and the failed items). */
    @POST("api/v1/picture/subtask/picture/evaluate")
    Call<hik.business.bbg.pephone.bean.Resp.RespTaskSubmit> submitTask(@Body hik.business.bbg.pephone.bean.Req.ReqTaskSubmit submit);

    /** 稽查: pass or fail a problem with a comment. */
    @POST("api/v1/jk/problem/{problemUuid}/check")
    Call<BaseHttpObj<Object>> checkAudit(@Body ReqCheckSubmit reqCheckSubmit, @Path("problemUuid") String problemUuid);

    // ---- image centre ----

    /** 图片中心: a page of captured pictures under the filters (scene uuids joined by commas). */
    @GET("api/v1/asw/picture/page")
    Call<BaseResp<ImageCenterInfo>> getImageCenterList(@Query("monitorName") String monitorName,
            @Query("orgUuid") String orgUuid, @Query("sceneUuid") String sceneUuid, @Query("startTime") String startTime,
            @Query("endTime") String endTime, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
            @Query("containSub") boolean containSub);

    /** 图片中心: the patrol scenes. */
    @GET("api/v1/asw/scene/list")
    Call<BaseResp<List<Scene>>> getSceneList();

    /** 图片中心: the organisation tree from a node ("" for the root). */
    @GET("api/v1/asw/org/tree")
    Call<BaseResp<List<OrgTreeNode>>> getTree(@Query("entityType") int entityType, @Query("orgUuid") String orgUuid);

    /** 图片中心: a picture to report an event on. */
    @GET("api/v1/asw/picture/{pictureUuid}")
    Call<BaseHttpObj<ImageCenterDetail>> getImageDetail(@Path("pictureUuid") String pictureUuid);

    /** 图片中心: marks a picture looked at; answers its neighbours under the filters. */
    @GET("api/v1/asw/picture/{pictureUuid}/switch")
    Call<BaseHttpObj<ImageSwitchBean>> getSwitchInfo(@Path("pictureUuid") String pictureUuid, @Query("orgUuid") String orgUuid,
            @Query("sceneUuid") String sceneUuid, @Query("monitorName") String monitorName, @Query("startTime") String startTime,
            @Query("endTime") String endTime, @Query("containSub") boolean containSub);

    /** The same as getSwitchInfo without marking the picture (it could not be shown). */
    @GET("api/v1/asw/picture/{pictureUuid}/switch/notSign")
    Call<BaseHttpObj<ImageSwitchBean>> getSwitchInfoNotSign(@Path("pictureUuid") String pictureUuid, @Query("orgUuid") String orgUuid,
            @Query("sceneUuid") String sceneUuid, @Query("monitorName") String monitorName, @Query("startTime") String startTime,
            @Query("endTime") String endTime, @Query("containSub") boolean containSub);

    /** 问题中心: a page of problems in one state, captured between the two dates. */
    @GET("api/v1/problem/list")
    Call<PesResponse<ProblemData>> getProblemList(@Query("searchKey") String searchKey, @Query("endTime") String endTime,
            @Query("startTime") String startTime, @Query("sourceType") String sourceType, @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize, @Query("problemStatus") int problemStatus, @Query("orgUuid") String orgUuid);

    /** 问题中心: a problem's detail with its history. */
    @GET("api/v1/problem/detail")
    Call<PesResponse<ProblemDetail>> getProblemDetail(@Query("problemUuid") String problemUuid, @Query("sourceType") String sourceType);

    /** 问题中心: a page of problems in one state, whenever captured. */
    @GET("api/v1/problem/list")
    Call<PesResponse<ProblemData>> getProblemListWithoutTime(@Query("searchKey") String searchKey,
            @Query("sourceType") String sourceType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
            @Query("problemStatus") int problemStatus, @Query("orgUuid") String orgUuid);

    /** 问题中心: a problem reformed (comment and the pictures after); it goes on to be checked. */
    @POST("api/v1/problem/{problemUuid}/reform")
    Call<PesResponse<Object>> reform(@Body hik.business.bbg.pephone.bean.Req.ReqReformSubmit reqReformSubmit,
            @Path("problemUuid") String problemUuid);

    /** 问题中心: a reformed problem checked, passed (finished) or not (back to reforming). */
    @POST("api/v1/problem/{problemUuid}/check")
    Call<PesResponse<Object>> check(@Body ReqCheckSubmit reqCheckSubmit, @Path("problemUuid") String problemUuid);

    /** 问题中心: a picture taken now by the problem's camera at its preset point, for the reform. */
    @GET("api/v1/problem/capture")
    Call<PesResponse<hik.business.bbg.pephone.bean.Res.ResReformCapture>> reformCapturePreset(
            @Query("cameraUuid") String cameraUuid, @Query("presetPointIndex") String presetPointIndex);

    // ---- video patrol and capture ----

    /** 视频巡查: a page of the cameras of an organisation (and those below it), by name. */
    @GET("api/v1/camera/page")
    Call<HttpResponseBody<Pagination<VideoPatrolCameraInfo>>> getRelatedCameraList(@Query("isUpm") boolean isUpm,
            @Query("collected") boolean collected, @Query("searchKey") String searchKey, @Query("orgUuid") String orgUuid,
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /** 视频巡查: a page of the collected cameras. */
    @GET("api/v1/gis/camera/list")
    Call<GisCameraResponse> getCameraList(@Query("isUpm") boolean isUpm, @Query("collected") boolean collected,
            @Query("searchKey") String searchKey, @Query("orgUuid") String orgUuid, @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /** 视频巡查: the cameras played last, newest first. */
    @GET("api/v1/camera/recent")
    Call<BBGEntity<List<VideoPatrolCameraInfo>>> getRecentPlayedCameraList(@Query("searchKey") String searchKey);

    /** 视频巡查: a camera played now. */
    @POST("api/v1/camera/{cameraUuid}/recent")
    Call<BaseHttpObj<BaseHttpObj>> saveRecent(@Path("cameraUuid") String cameraUuid);

    /** 视频巡查: collect a camera. */
    @POST("api/v1/camera/{cameraUuid}/collect")
    Call<BaseHttpObj<Object>> collect(@Path("cameraUuid") String cameraUuid);

    /** 视频巡查: stop collecting a camera. */
    @POST("api/v1/camera/{cameraUuid}/collect/cancel")
    Call<BaseHttpObj<Object>> collectCancel(@Path("cameraUuid") String cameraUuid);

    /** A picture uploaded; the reply's data is its address. */
    @Multipart
    @POST("api/v1/picture/upload")
    Call<BaseHttpObj<String>> uploadPic(@Part MultipartBody.Part picture);

    /** 视频巡查: a camera's cover pictures. */
    @POST("api/v1/camera/{cameraUuid}/picture")
    Call<BaseHttpObj<Object>> updatePic(@Path("cameraUuid") String cameraUuid, @Body BaseHttpObj<Object> pictures);

    /** 报事: the default handling person of an organisation. */
    @GET("api/v1/resource/users/reformer")
    Call<BaseHttpObj<People>> getDefaultReformer(@Query("orgUuid") String orgUuid);

    /** 报事: the people who can handle a problem or be copied on it, by name. */
    @GET("api/v1/resource/users")
    Call<BaseHttpObj<List<People>>> getAllPeopleList(@Query("searchKey") String searchKey);

    // ---- statistics: video tasks (statistics/videotask, statistics/search) ----

    /** The video tasks of a time range, to pick one for the video task statistics. */
    @GET("api/v1/statistics/videoTask/list")
    Call<hik.business.bbg.pephone.bean.VideoTaskPandectListResponse> requestVideoTaskPatrolList(@Query("startTime") String startTime,
            @Query("endTime") String endTime, @Query("searchKey") String searchKey);

    /** A video task's overview statistics under an organisation. */
    @GET("api/v1/statistics/videoTask/pandect")
    Call<hik.business.bbg.pephone.bean.PesStatisticsResponse> requestVideoTaskPatrol(@Query("orgUuid") String orgUuid, @Query("taskUuid") String taskUuid);

    /** A video task's follow-up by patroller, a page at a time. */
    @GET("api/v1/statistics/videoTask/process")
    Call<PesResponse<hik.business.bbg.pephone.bean.PesListRsp<hik.business.bbg.pephone.bean.PatrolStatisticsBean>>> requestVideoTaskPatrolProcessList(
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("orgUuid") String orgUuid, @Query("taskUuid") String taskUuid,
            @Query("aptUuid") String aptUuid);

    /** A scored video task's patrol figures by entity, a page at a time. */
    @GET("api/v1/statistics/videoTask/patrol/mark")
    Call<PesResponse<hik.business.bbg.pephone.bean.PesListRsp<hik.business.bbg.pephone.bean.PatrolStatisticsBean>>> requestMarkModePatrolList(
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("orgUuid") String orgUuid, @Query("taskUuid") String taskUuid);

    /** An unscored video task's patrol figures by entity, a page at a time. */
    @GET("api/v1/statistics/videoTask/patrol/noMark")
    Call<PesResponse<hik.business.bbg.pephone.bean.PesListRsp<hik.business.bbg.pephone.bean.PatrolStatisticsBean>>> requestNoMarkModePatrolList(
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("aptUuid") String aptUuid, @Query("orgUuid") String orgUuid,
            @Query("taskUuid") String taskUuid);

    /** The patrollers of a video task, filtered by name. */
    @GET("api/v1/statistics/videoTask/patrollers")
    Call<hik.business.bbg.pephone.bean.BaseResponse<List<hik.business.bbg.pephone.bean.SearchPatrollerBean>>> searchVideoTaskPatList(
            @Query("taskUuid") String taskUuid, @Query("searchKey") String searchKey);

    /** Organisations and entities whose name holds the key (the statistics' entity search). */
    @GET("api/v1/statistics/org/search")
    Call<hik.business.bbg.pephone.bean.BaseResponse<List<OrgTreeNode>>> searchTreeList(@Query("searchKey") String searchKey);

    /** The picture tasks of a time range whose name holds the key. */
    @GET("api/v1/statistics/pictureTask/list")
    Call<hik.business.bbg.pephone.bean.BaseResponse<List<hik.business.bbg.pephone.bean.StatisticsTaskBean>>> requestPicTaskPatrolList(
            @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("searchKey") String searchKey);
}

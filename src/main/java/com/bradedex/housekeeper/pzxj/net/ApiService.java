/*
 * Declares the inspection module's REST endpoints as a Retrofit interface. Each method returns an
 * RxJava 1 Observable that emits an HttpResult wrapper around the typed payload. POST calls
 * serialize a parameter bean as the JSON body, GET calls fill path segments from their arguments,
 * and the two upload calls send multipart form parts. HttpMethods calls these methods and passes
 * each Observable on to Api.toSubscribe. Relative paths resolve against the base URL of the
 * Retrofit instance that creates this service.
 */
package com.bradedex.housekeeper.pzxj.net;

import com.bradedex.housekeeper.pzxj.entity.CheckMarkEntity;
import com.bradedex.housekeeper.pzxj.entity.CurrentReportEntity;
import com.bradedex.housekeeper.pzxj.entity.QualityInspectionTaskEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportCategroyChildEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportCategroyEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportHistoryCheckUserEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportProgressDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.RequireBean;
import com.bradedex.housekeeper.pzxj.entity.UploadFilesEntity;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.entity.WordPictureEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkCheckItemWorkEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.CurrentReportDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.ReportHistoryCheckUserDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.SignInDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.WorkDetailInfoDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.WorkInfoDataBean;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

public interface ApiService {
    //获取单个任务
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("app/api/work/info/v2")
    Observable<HttpResult<QualityInspectionTaskEntity>> getWorkInfo(@Body WorkInfoDataBean dataBean) ;

    //获取任务详情
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("app/api/work/detail/v2")
    Observable<HttpResult<WorkInfoDetailEntity>> getWorkDetailInfo(@Body WorkDetailInfoDataBean dataBean) ;

    //获取任务图纸
    @GET("app/api/work/picture/v2/{workProjectTaskId}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<HttpResult<WordPictureEntity>> getWorkPicture(@Path("workProjectTaskId") int workProjectTaskId);

    //图片上传
    @Multipart
    @POST("app/api/dict/upload/uploadImg")
    Observable<HttpResult<UploadImgEntity>> uploadImg(@Part MultipartBody.Part file);

    //多图片上传
    @Multipart
    @POST("app/api/dict/multi/upload/uploadImg")
    Observable<HttpResult<UploadFilesEntity>> uploadImgs(@Part List<MultipartBody.Part> file);

    /**
     * Unlike the other methods, this returns a raw HttpResult, so its payload has no declared
     * type. The int task id and the path-encoded String fileId fill two segments in that order, so
     * task 7 and file ab give app/api/work/present/file/7/ab.
     */
    @GET("app/api/work/present/file/{workProjectTaskId}/{fileId}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<HttpResult> getWorkPresentFile(@Path("workProjectTaskId") int workProjectTaskId , @Path("fileId") String fileId);

    //获取考核项得分
    @GET("app/api/work/scale/marks/{checkItemId}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<HttpResult<CheckMarkEntity>> workScaleMarks(@Path("checkItemId") int checkItemId);

    //获取要求
    @GET("app/api/work/check/content/img/requirement/v2/{checkItemId}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<HttpResult<RequireBean>> getRequire(@Path("checkItemId") int checkItemId);

    //获取检验人信息
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("app/api/report/history/check/user")
    Observable<HttpResult<ReportHistoryCheckUserEntity>> reportHistoryCheckUser(@Body ReportHistoryCheckUserDataBean dataBean) ;

    //获取某个任务的考核项工作信息
    @GET("app/api/work/check/item/work/v2/{workProjectTaskId}/{checkItemId}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<HttpResult<WorkCheckItemWorkEntity>> workCheckItemWork(@Path("workProjectTaskId") int workProjectTaskId,@Path("checkItemId") int checkItemId);

    //巡检任务提交
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("app/api/work/check/item/work/v2")
    Observable<HttpResult<Object>> commitCheckWork(@Body CheckWorkDataBean dataBean) ;

    //上报提交
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("app/api/report/repairnew/commit")
    Observable<HttpResult<Boolean>> reportCommit(@Body ReportCommitDataBean dataBean) ;

    //上报任务已申报上报工单列表
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("app/api/report/list")
    Observable<HttpResult<CurrentReportEntity>> reportWork(@Body CurrentReportDataBean dataBean) ;

    //获取详情
    @GET("app/api/report/progress/detail/{thirdReportId}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<HttpResult<ReportProgressDetailEntity>> reportWorkDetail(@Path("thirdReportId") String thirdReportId);

    //根据分类id获取子分类
    @GET("app/api/report/categroy/child/{id}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<HttpResult<ReportCategroyChildEntity>> reportClassList(@Path("id") String id);

    //根据类型获取上报分类
    @GET("app/api/report/categroy/repairnew/{pollingType}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<HttpResult<ReportCategroyEntity>> reportCategroy(@Path("pollingType") int pollingType);

    //根据类型获取默认上报分类
    @GET("app/api/report/categroy/repairnew/default/{pollingType}/{workProjectTaskId}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<HttpResult<ReportCategroyEntity>> reportDefault(@Path("pollingType") int pollingType,@Path("workProjectTaskId") int workProjectTaskId);

    //签到
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("app/api/user/sign")
    Observable<HttpResult<Boolean>> signIn(@Body SignInDataBean dataBean) ;
}

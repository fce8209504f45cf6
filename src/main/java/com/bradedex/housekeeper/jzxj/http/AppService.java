/*
 * Declares this module's Retrofit endpoints, each returning an RxJava Observable that performs the
 * HTTP call when subscribed. The paths are relative, with no leading slash, so they resolve
 * against the base URL that JZHttpMethods gives Retrofit. @Path values fill the braces, @Body
 * objects are turned into JSON by the Gson converter, and replies are wrapped in JZHttpResult or
 * read as the bean itself.
 */
package com.bradedex.housekeeper.jzxj.http;

import com.bradedex.housekeeper.jzxj.bean.AddSuccessBean;
import com.bradedex.housekeeper.jzxj.bean.CommitBean;
import com.bradedex.housekeeper.jzxj.bean.FeedbackListBean;
import com.bradedex.housekeeper.jzxj.bean.IndexBean;
import com.bradedex.housekeeper.jzxj.bean.ModuleBean;
import com.bradedex.housekeeper.jzxj.bean.ProjectBean;
import com.bradedex.housekeeper.jzxj.bean.SiteBean;
import com.bradedex.housekeeper.jzxj.bean.SiteIdsBean;
import com.bradedex.housekeeper.jzxj.bean.SubmitBean;
import com.bradedex.housekeeper.jzxj.bean.TaskBean;
import com.bradedex.housekeeper.jzxj.bean.UplFileBean;
import com.bradedex.housekeeper.jzxj.bean.UrlBean;
import com.bradedex.housekeeper.jzxj.req.CommitReq;
import com.bradedex.housekeeper.jzxj.req.FeedbackReq;
import com.bradedex.housekeeper.jzxj.req.InsertBackReq;
import com.bradedex.housekeeper.jzxj.req.ModuleReq;
import com.bradedex.housekeeper.jzxj.req.NewReq;
import com.bradedex.housekeeper.jzxj.req.TaskListReq;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

public interface AppService {

    /**
     * The path order is projectId then userId, so callers must pass them in that order.
     * JZHttpMethods.auth swaps its own arguments to match.
     */
    @GET("api/app/module/auth/{projectId}/{userId}")
    Observable<JZHttpResult<IndexBean>> auth
            (@Path(value = "projectId") String projectId, @Path(value = "userId") String userId);
    @GET("api/app/task/item/list/{taskId}/{modelName}")
    Observable<JZHttpResult<SiteBean>> site
            (@Path(value = "taskId") String taskId, @Path(value = "modelName") String modelName);
    @GET("api/app/task/share/url/{reportType}/{aimTaskId}")
    Observable<JZHttpResult<UrlBean>> getUrl
            (@Path(value = "reportType") String reportType, @Path(value = "aimTaskId") String aimTaskId);
    /**
     * Posts the whole list of id pairs as one JSON array and gets back the matching feedback
     * entries in a single reply.
     */
    @POST("api/app/task/item/feedback/list")
    Observable<JZHttpResult<FeedbackListBean>> feedbackList
            (@Body List<SiteIdsBean> ids);

    @Multipart
    @POST("api/file/batch/upload/uploadImg")
    Observable<JZHttpResult<UplFileBean>> upLoadImg
            (@Part List<MultipartBody.Part> partList);
    @POST("api/app/feed/back/project/supplier/list")
    Observable<JZHttpResult<ProjectBean>> supplierList();
    /**
     * Three submitBack overloads share a name, and the compiler picks one by the request type
     * passed. InsertBackReq, FeedbackReq and NewReq therefore each reach a different path.
     */
    @POST("api/app/feed/back/insert")
    Observable<JZHttpResult<AddSuccessBean>> submitBack(@Body InsertBackReq req);
    @POST("api/app/task/item/feedback/commit")
    Observable<JZHttpResult<SubmitBean>> submitBack(@Body FeedbackReq req);
    @POST("api/app/task/item/item/deal/feedback/commit")
    Observable<JZHttpResult<SubmitBean>> submitBack(@Body NewReq req);
    @POST("api/app/task/list")
    Observable<JZHttpResult<TaskBean>> taskList(@Body TaskListReq req);
    @POST("api/app/task/module/list")
    Observable<JZHttpResult<ModuleBean>> moduleList(@Body ModuleReq req);
    @POST("api/app/task/item/deal/commit")
    Observable<JZHttpResult<CommitBean>> commit(@Body CommitReq req);
}

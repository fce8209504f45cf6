/*
 * Wraps ApiService in a process-wide singleton so screens can start any inspection-module request
 * with one call. Each method asks the Retrofit service for the endpoint's Observable and hands it,
 * together with the caller's ProgressSubscriber, to Api.toSubscribe. Every method returns void, so
 * results and errors can only arrive through that subscriber. The Api and its service are fetched
 * once, when the singleton is first created, and every request shares them. Arguments are passed
 * through without validation.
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

import rx.Observable;

public class HttpMethods {
    /**
     * Shared Api whose toSubscribe receives every Observable built here.
     */
    private Api api;
    /**
     * Retrofit implementation of ApiService, taken from api once in the constructor.
     */
    private ApiService service;
    /**
     * Holder idiom: the JVM initializes this nested class on first access from getInstance. The
     * instance is therefore created lazily and exactly once, and class-initialization locking
     * makes that creation thread-safe.
     */
    private static class SingletonHolder{
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    //获取单例
    public static HttpMethods getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * Private, so the holder creates the only instance. api must be assigned before service
     * because service is obtained from it.
     */
    private HttpMethods(){
        api = Api.getInstance();
        service = api.getService();
    }

    /**
     * Posts the bean as the JSON body of the single-task lookup.
     */
    public void getWorkInfo(ProgressSubscriber<HttpResult<QualityInspectionTaskEntity>> subscriber, WorkInfoDataBean dataBean){
        Observable observable = service.getWorkInfo(dataBean);
        api.toSubscribe(observable,subscriber);
    }

    public void getWorkDetailInfo(ProgressSubscriber<HttpResult<WorkInfoDetailEntity>> subscriber, WorkDetailInfoDataBean dataBean){
        Observable observable = service.getWorkDetailInfo(dataBean);
        api.toSubscribe(observable,subscriber);
    }

    /**
     * The int id becomes a path segment, so 42 yields app/api/work/picture/v2/42.
     */
    public void getWorkPicture(ProgressSubscriber<HttpResult<WordPictureEntity>> subscriber, int workProjectTaskId){
        Observable observable = service.getWorkPicture(workProjectTaskId);
        api.toSubscribe(observable,subscriber);
    }

    /**
     * The overload is picked at compile time by the second argument. A single part goes to the
     * one-image endpoint and yields UploadImgEntity.
     */
    public void uploadImg(ProgressSubscriber<HttpResult<UploadImgEntity>> subscriber, MultipartBody.Part file){
        Observable observable = service.uploadImg(file);
        api.toSubscribe(observable,subscriber);
    }

    /**
     * A list of parts goes to the multi-upload endpoint and yields UploadFilesEntity.
     */
    public void uploadImg(ProgressSubscriber<HttpResult<UploadFilesEntity>> subscriber, List<MultipartBody.Part> file){
        Observable observable = service.uploadImgs(file);
        api.toSubscribe(observable,subscriber);
    }

    /**
     * The subscriber and the result are raw HttpResult, so any payload arrives untyped. fileId is
     * a string path segment after the task id.
     */
    public void getWorkPresentFile(ProgressSubscriber<HttpResult> subscriber, int workProjectTaskId, String fileId){
        Observable observable = service.getWorkPresentFile(workProjectTaskId,fileId);
        api.toSubscribe(observable,subscriber);
    }

    /**
     * The check item id goes into the path, so 12 requests app/api/work/scale/marks/12.
     */
    public void workScaleMarks(ProgressSubscriber<HttpResult<CheckMarkEntity>> subscriber, int checkItemId){
        Observable observable = service.workScaleMarks(checkItemId);
        api.toSubscribe(observable,subscriber);
    }

    public void getRequire(ProgressSubscriber<HttpResult<RequireBean>> subscriber, int checkItemId){
        Observable observable = service.getRequire(checkItemId);
        api.toSubscribe(observable,subscriber);
    }

    public void reportHistoryCheckUser(ProgressSubscriber<HttpResult<ReportHistoryCheckUserEntity>> subscriber, ReportHistoryCheckUserDataBean dataBean){
        Observable observable = service.reportHistoryCheckUser(dataBean);
        api.toSubscribe(observable,subscriber);
    }

    /**
     * Argument order matters: the task id is the first path segment and the check item id the
     * second, so (7, 3) gives .../item/work/v2/7/3.
     */
    public void workCheckItemWork(ProgressSubscriber<HttpResult<WorkCheckItemWorkEntity>> subscriber, int workProjectTaskId,int checkItemId){
        Observable observable = service.workCheckItemWork(workProjectTaskId,checkItemId);
        api.toSubscribe(observable,subscriber);
    }

    /**
     * The response data is typed only as Object, so callers get no structured commit result.
     */
    public void commitCheckWork(ProgressSubscriber<HttpResult<Object>> subscriber, CheckWorkDataBean dataBean){
        Observable observable = service.commitCheckWork(dataBean);
        api.toSubscribe(observable,subscriber);
    }

    public void reportWork(ProgressSubscriber<HttpResult<CurrentReportEntity>> subscriber, CurrentReportDataBean dataBean){
        Observable observable = service.reportWork(dataBean);
        api.toSubscribe(observable,subscriber);
    }

    /**
     * Retrofit path-encodes the string id, so reserved characters such as a slash are escaped
     * instead of splitting the path.
     */
    public void reportWorkDetail(ProgressSubscriber<HttpResult<ReportProgressDetailEntity>> subscriber, String thirdReportId){
        Observable observable = service.reportWorkDetail(thirdReportId);
        api.toSubscribe(observable,subscriber);
    }

    public void reportClassList(ProgressSubscriber<HttpResult<ReportCategroyChildEntity>> subscriber, String id){
        Observable observable = service.reportClassList(id);
        api.toSubscribe(observable,subscriber);
    }

    public void reportCategroy(ProgressSubscriber<HttpResult<ReportCategroyEntity>> subscriber, int pollingType){
        Observable observable = service.reportCategroy(pollingType);
        api.toSubscribe(observable,subscriber);
    }

    /**
     * The polling type precedes the task id in the path, after the default segment.
     */
    public void reportDefault(ProgressSubscriber<HttpResult<ReportCategroyEntity>> subscriber, int pollingType,int workProjectTaskId){
        Observable observable = service.reportDefault(pollingType,workProjectTaskId);
        api.toSubscribe(observable,subscriber);
    }

    /**
     * Sign-in data is a Boolean, as is reportCommit's below.
     */
    public void signIn(ProgressSubscriber<HttpResult<Boolean>> subscriber, SignInDataBean dataBean){
        Observable observable = service.signIn(dataBean);
        api.toSubscribe(observable,subscriber);
    }

    public void reportCommit(ProgressSubscriber<HttpResult<Boolean>> subscriber, ReportCommitDataBean dataBean){
        Observable observable = service.reportCommit(dataBean);
        api.toSubscribe(observable,subscriber);
    }

}

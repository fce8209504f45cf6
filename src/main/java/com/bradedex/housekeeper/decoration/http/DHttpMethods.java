/*
 * Gives the decoration-inspection screens one shared set of HTTP calls, each of which turns a
 * caller's Subscriber into a request fired immediately on a background thread. The private
 * constructor builds an OkHttp client and a Retrofit instance once, and every public method hands
 * the matching DHttpService Observable to toSubscribe. That method starts the request on the io
 * scheduler and delivers results on the Android main thread. Some calls fill in constant query
 * values so callers can't change them. The only other shared state is the uid header, which is
 * read again on each request.
 */
package com.bradedex.housekeeper.decoration.http;

import com.bradedex.housekeeper.applicaption.MyApplication;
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
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.http.HttpHtmlResult;
import com.bradedex.housekeeper.http.LogInterceptor;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 装修巡检http管理器
 */

public class DHttpMethods {
    //超时时间
    private static final int DEFAULT_TIMEOUT=120;

    //实现单例
    private DHttpMethods(){

        // Connect, write and read each get 120 seconds, so one stalled phase can hold an io thread
        // for up to two minutes before the subscriber's error path runs.
        OkHttpClient.Builder builder=new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS);
        // Application interceptors run in the order they are added, so both logging interceptors
        // see the request before the uid header below is attached, and the header is not in the
        // logged request.
        builder.addInterceptor(new LogInterceptor());
        builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The user id is read on every request rather than once at construction, so a
                // change of logged-in user takes effect without rebuilding this singleton; the
                // value is turned into a String by concatenation.
                Request request=chain.request().newBuilder()
                        .addHeader("uid",MyApplication.getUserId_2()+"").build();
                return chain.proceed(request);
            }
        });
        // Gson decodes each JSON body into the return type the service method declares, and the
        // RxJava adapter makes each method return an Observable that sends its request only when
        // subscribed; relative paths are resolved against Constant.decoration.
        retrofit =new Retrofit.Builder().client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(Constant.decoration)
                .build();
        // One service proxy is created here and reused by every public method for the life of the
        // process.
        movieService = retrofit.create(DHttpService.class);
    }

    //获取单例
    public static DHttpMethods getInstance(){
        // The first call loads SingletonHolder, and class initialisation builds the instance
        // exactly once even if threads race on this call.
        return SingletonHolder.INSTANCEURL;
    }

    /**
     * Holder idiom: the client and Retrofit are not built until getInstance is first called, not
     * when DHttpMethods itself is loaded.
     */
    private static class SingletonHolder{
        private static final DHttpMethods INSTANCEURL =new DHttpMethods();
    }

    /**
     * Assigned only in the constructor; the declarations sit below it, but field order doesn't
     * matter here since neither has an initializer.
     */
    private DHttpService movieService;
    private Retrofit retrofit;

    /**
     * 获取楼栋信息
     * @param mSubscriber
     * @param leftOrgId
     */
    public void getBuildInfo(Subscriber<HttpHtmlResult<List<BuildBean>>> mSubscriber, String leftOrgId){
        // The leftOrgId argument goes out as the projectId query, and the temp query is always the
        // constant "1".
        toSubscribe(movieService.getBuildInfo(leftOrgId,"1"),mSubscriber);
    }

    /**
     * 获取室内巡检状态
     * @param mSubscriber
     * @param leftOrgId
     * @param role
     */
    public void getIndoorPatrolList(Subscriber<HttpHtmlResult<AllIndoorPatrolListBean>> mSubscriber, String leftOrgId, String role){
        toSubscribe(movieService.getIndoorPatrolList(leftOrgId,role),mSubscriber);
    }

    /**
     * 获取轮次列表
     * @param mSubscriber
     * @param programId
     * @param role
     */
    public void getFitmentRound(Subscriber<FitmentRoundListBean> mSubscriber, String programId, String role){
        // Uses the same endpoint and queries as getIndoorPatrolList, but the body is decoded
        // straight into FitmentRoundListBean with no HttpHtmlResult wrapper.
        toSubscribe(movieService.getFitmentRound(programId,role),mSubscriber);
    }

    /**
     * 获取楼栋信息新
     * @param mSubscriber
     * @param programId
     */
    public void getBuildInfoNew(Subscriber<BuildInfoBean> mSubscriber, String programId){
        // GET counterpart of getBuildInfo with the same fixed temp value, decoded directly into
        // BuildInfoBean.
        toSubscribe(movieService.getBuildInfoNew(programId,"1"),mSubscriber);
    }

    /**
     * 外部巡检-案场巡检开启巡检
     * @param mSubscriber
     * @param projectId :项目id
     * @param role
     */
    public void getPartolIndex(Subscriber<HttpHtmlResult<PartoIndexBean>> mSubscriber,String projectId,String role){
        toSubscribe(movieService.getPartolIndex(projectId,role),mSubscriber);
    }

    /**
     * 外部巡检-楼栋巡检开启巡检
     * @param mSubscriber
     * @param projectId :项目id
     * @param role
     */
    public void getPartolIndex(Subscriber<HttpHtmlResult<PartoIndexBean>> mSubscriber,String projectId,String role,String buildId){
        // This overload calls the three-argument service method, which is declared as GET, while
        // the two-argument one above is a POST to the same path.
        toSubscribe(movieService.getPartolIndex(projectId,role,buildId),mSubscriber);
    }

    /**
     * 室内-开启第一次轮巡
     * @param mSubscriber
     * @param projectId :项目id
     * @param role
     */
    public void getPartolOuterIndex(Subscriber<HttpHtmlResult<PartoIndexBean>> mSubscriber,String projectId,String role){
        toSubscribe(movieService.getPartolOuterIndex(projectId,role),mSubscriber);
    }

    /**
     * 获取问题类型
     * @param subscriber
     */
    public void getRegulationsType(Subscriber<HttpHtmlResult<List<RegulationsTypeBean>>> subscriber) {
        // The type query is fixed to "vioType", so callers can only get this one category of
        // regulation types.
        toSubscribe(movieService.getRegulationsType("vioType"), subscriber);
    }

    public void startPartol(Subscriber<HttpHtmlResult<Treebean>> subscriber) {
        // Sends no parameters; the only thing that ties the request to a user is the uid header.
        toSubscribe(movieService.startPartol(), subscriber);
    }

    /**
     * 保存巡检记录
     * @param mSubscriber
     * @param map
     */
    public void saveRecordPoint(Subscriber<HttpHtmlResult<EmptyBean>> mSubscriber, Map<String,String> map){
        // Every map entry becomes a form field in the body, so the map must not hold null keys or
        // values, or Retrofit rejects the call.
        toSubscribe(movieService.saveRecordPoint(map),mSubscriber);
    }

    /**
     * 添加用户巡检点
     * @param mSubscriber
     * @param houseId：楼栋户id或室内房屋id
     * @param patrolPosion :巡检位置
     * @param resPosion :具体巡检位置
     * @param patrolUser 巡检人
     * @param programId 计划id
     */
    public void saveUserPoint(Subscriber<HttpHtmlResult<EmptyBean>> mSubscriber,String houseId,String patrolPosion,
                              String resPosion,String patrolUser,String programId){
        // Arguments are passed by position: houseId goes out as the pointId query and programId as
        // planId.
        toSubscribe(movieService.saveUserPoint(houseId,patrolPosion,resPosion,
                patrolUser,programId),mSubscriber);
    }

    /**
     * 新增巡检任务
     * @param subscriber
     * @param projectId 项目管理id
     * @param projectName 项目名称
     * @param buildingNo 楼栋管理id
     * @param buildingNoName 楼栋名称
     * @param imgAddress 图片地址
     */
    public void addOutPlan(Subscriber<HttpHtmlResult<EmptyBean>> subscriber, String projectId, String projectName, String buildingNo, String buildingNoName, String imgAddress) {
        toSubscribe(movieService.addOutPlan(projectId,projectName,buildingNo,buildingNoName,imgAddress),subscriber);
    }

    /**
     * 获取楼栋巡检进图
     * @param buildingNo
     * @param subscriber
     */
    public void getBuildImg(Subscriber<HttpHtmlResult<String>> subscriber, String buildingNo) {
        toSubscribe(movieService.getBuildImg(buildingNo), subscriber);
    }

    /**
     * 获取楼栋下的房间信息
     * @param buildingNo
     * @param subscriber
     */
    public void findHouseByFindBuildId(Subscriber<HttpHtmlResult<List<BuildDetailBean>>> subscriber, String buildingNo) {
        toSubscribe(movieService.findHouseByFindBuildId(buildingNo), subscriber);
    }

    /**
     * 室内看房记录
     * @param mSubscriber
     * @param houseId
     * @param isCheckedBox
     * @param planId
     */
    public void choiceHouse(Subscriber<HouseInfoBean> mSubscriber, String houseId, String isCheckedBox, String planId){
        // Per the service annotations, houseId is sent as projectId, isCheckedBox as houseNo and
        // planId as buildId.
        toSubscribe(movieService.choiceHouse(houseId,isCheckedBox, planId),mSubscriber);
    }

    public void saveBuildTaskRecord(Subscriber<HttpHtmlResult<EmptyBean>> subscriber, Map<String, String> map) {
        toSubscribe(movieService.saveBuildTaskRecord(map), subscriber);
    }

    /**
     * 获取位置信息
     * @param mSubscriber
     * @param houseId
     */
    public void getByHouseId(Subscriber<HttpHtmlResult<CheckPositionBean>> mSubscriber, String houseId) {
        toSubscribe(movieService.getByHouseId(houseId),mSubscriber);
    }

    /**
     * 线程调度
     * @param observable
     * @param s
     * @param <T>
     */
    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> s){
        // subscribeOn moves the network call to the io pool, and observeOn posts onNext, onError
        // and onCompleted to the main thread so subscribers can touch views. Nothing is returned,
        // so a caller can cancel only through its own Subscriber.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}

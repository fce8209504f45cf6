/*
 * The app shell's HTTP client: one lazily built Retrofit (Gson, RxJava 1 call adapter) over an
 * OkHttp client with 60-second timeouts, request logging and a "uid" header carrying the logged-in
 * user. Its base URL is the app server's address from UrlConfig.getAppUrl(). Each wrapper sends
 * one AppService request on an IO thread and delivers the HttpResult to the caller's subscriber
 * (usually a ProgressSubscriber) on the main thread.
 */
package com.bradedex.housekeeper.http;

import android.text.TextUtils;
import android.util.Log;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.AppHandleInfo;
import com.bradedex.housekeeper.bean.ChangTotalInfo;
import com.bradedex.housekeeper.bean.CommonProblemBean;
import com.bradedex.housekeeper.bean.CountXMListInfo;
import com.bradedex.housekeeper.bean.KnowledgeInfo;
import com.bradedex.housekeeper.bean.LibDetailsInfo;
import com.bradedex.housekeeper.bean.MailListBean;
import com.bradedex.housekeeper.bean.MemberListBean;
import com.bradedex.housekeeper.bean.MsgBean;
import com.bradedex.housekeeper.bean.OpenIdBean;
import com.bradedex.housekeeper.bean.ProjectInfoBean;
import com.bradedex.housekeeper.bean.PushCountBean;
import com.bradedex.housekeeper.bean.RegisterDepartmentBean;
import com.bradedex.housekeeper.bean.RegisterProjectBean;
import com.bradedex.housekeeper.bean.ScenePageInfo;
import com.bradedex.housekeeper.bean.StatisticsInfo;
import com.bradedex.housekeeper.bean.StatisticsgrInfo;
import com.bradedex.housekeeper.bean.StatisticstInfo;
import com.bradedex.housekeeper.bean.TestInfo;
import com.bradedex.housekeeper.bean.UserPushBean;
import com.bradedex.housekeeper.saas.report.bean.ProjectAllBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import www.bradedex.com.library.Config.UrlConfig;
import www.jinke.com.library.db.LoginInfo;

public class HttpMethods {
    private static final String TAG = "HttpMethods";
    private static final int DEFAULT_TIMEOUT = 60;

    private final Retrofit retrofit;
    private final AppService appService;

    private HttpMethods() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // 每个请求带上当前用户 uid (登录前没有用户时不带)
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                String uid = MyApplication.getUserId_2();
                if (!TextUtils.isEmpty(uid)) {
                    request.header("uid", uid);
                }
                return chain.proceed(request.build());
            }
        });
        builder.addInterceptor(new LogInterceptor());

        String baseUrl = UrlConfig.getAppUrl();
        Log.i(TAG, "BASE_URL " + baseUrl);
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        appService = retrofit.create(AppService.class);
    }

    //在访问时创建单例
    private static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    //获取单例
    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public AppService getAppService() {
        return appService;
    }

    /**
     * The request runs on an IO thread; the subscriber's callbacks arrive on the main thread.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * 登录: userName, passWord, phoneType.
     */
    public void getUserLoginData(Subscriber<HttpResult<LoginInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getUserLoginData(params, sign), subscriber);
    }

    /**
     * 退出登录.
     */
    public void getuserLoginOut(Subscriber<HttpResult<AppHandleInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getuserLoginOut(params, sign), subscriber);
    }

    /**
     * 平台授权获取 openId: userId, sessionId, appKey.
     */
    public void platformOauth(Subscriber<HttpResult<OpenIdBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.platformOauth(params, sign), subscriber);
    }

    /**
     * 推送开关.
     */
    public void userPush(Subscriber<HttpResult<UserPushBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.userPush(params, sign), subscriber);
    }

    /**
     * 常见问题列表.
     */
    public void getCommonList(Subscriber<HttpResult<CommonProblemBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getCommonList(params, sign), subscriber);
    }

    /**
     * 意见反馈提交.
     */
    public void getPutSuggest(Subscriber<HttpResult<PushCountBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getPutSuggest(params, sign), subscriber);
    }

    /**
     * 项目所属区域和城市.
     */
    public void getParentByProjectId(Subscriber<HttpResult<ProjectInfoBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getParentByProjectId(params, sign), subscriber);
    }

    /**
     * 全部组织(分组).
     */
    public void getAllOrg(Subscriber<HttpResult<ProjectAllBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getAllOrg(params, sign), subscriber);
    }

    /**
     * 主页打开时的场景页.
     */
    public void getAllScenePage(Subscriber<HttpResult<ScenePageInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getAllScenePage(params, sign), subscriber);
    }

    /**
     * 项目列表(注册/切换项目): userId, optional name, pageInfo.
     */
    public void getXMList(Subscriber<HttpResult<RegisterProjectBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getXMList(params, sign), subscriber);
    }

    /**
     * 常用项目: userId, projectIds (comma separated) → the often-used projects.
     */
    public void setOftenProject(Subscriber<HttpResult<ArrayList<RegisterProjectBean.ListObjBean>>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.setOftenProject(params, sign), subscriber);
    }

    /**
     * 统计可选项目: userId.
     */
    public void getCountXMList(Subscriber<HttpResult<CountXMListInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getCountXMList(params, sign), subscriber);
    }

    /**
     * 修改密码: userId, oldPassWord, newPassWord.
     */
    public void getUpdatePwd(Subscriber<HttpResult<AppHandleInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getUpdatePwd(params, sign), subscriber);
    }

    /**
     * 注册: userName, passWord, name, mobile, projectId, departmentId.
     */
    public void getRegisterData(Subscriber<HttpResult<TestInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getRegisterData(params, sign), subscriber);
    }

    /**
     * 部门列表: projectId.
     */
    public void getCJContentData(Subscriber<HttpResult<RegisterDepartmentBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getCJContentData(params, sign), subscriber);
    }

    /**
     * 项目成员: userId, projectId.
     */
    public void getMenberList(Subscriber<HttpResult<MemberListBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getMenberList(params, sign), subscriber);
    }

    /**
     * 删除成员: userId, memberId.
     */
    public void getUserDelete(Subscriber<HttpResult<TestInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getUserDelete(params, sign), subscriber);
    }

    /**
     * 通讯录: userId, optional name.
     */
    public void getMailList(Subscriber<HttpResult<MailListBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getMailList(params, sign), subscriber);
    }

    /**
     * 部门人员: projectId, departmentId.
     */
    public void getUserListData(Subscriber<HttpResult<RegisterDepartmentBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getUserListData(params, sign), subscriber);
    }

    /**
     * 知识库列表: optional sceneId, title, pageInfo.
     */
    public void getLore(Subscriber<HttpResult<KnowledgeInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getLore(params, sign), subscriber);
    }

    /**
     * 知识详情: id.
     */
    public void getKeyId(Subscriber<HttpResult<LibDetailsInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getKeyId(params, sign), subscriber);
    }

    /**
     * 我的消息: userId, pageInfo.
     */
    public void requestMsgList(Subscriber<HttpResult<MsgBean>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.requestMsgList(params, sign), subscriber);
    }

    /**
     * 消息已读: userId, id.
     */
    public void updateReadStatus(Subscriber<HttpResult<AppHandleInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.updateReadStatus(params, sign), subscriber);
    }

    /**
     * 项目统计(分类): projectId.
     */
    public void getStatistics(Subscriber<HttpResult<StatisticsInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getStatistics(params, sign), subscriber);
    }

    /**
     * 项目统计(按月): projectId.
     */
    public void getStatisticst(Subscriber<HttpResult<StatisticstInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getStatisticst(params, sign), subscriber);
    }

    /**
     * 项目统计(合计): projectId.
     */
    public void getChangTotal(Subscriber<HttpResult<ChangTotalInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getChangTotal(params, sign), subscriber);
    }

    /**
     * 个人统计: userId.
     */
    public void getStatisticsgr(Subscriber<HttpResult<StatisticsgrInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getStatisticsgr(params, sign), subscriber);
    }

    /**
     * 个人统计(按月): userId.
     */
    public void getIndStaSponIns(Subscriber<HttpResult<StatisticsgrInfo>> subscriber, Map<String, String> params, String sign) {
        toSubscribe(appService.getIndStaSponIns(params, sign), subscriber);
    }
}

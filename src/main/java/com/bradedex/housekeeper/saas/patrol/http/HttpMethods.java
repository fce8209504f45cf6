/*
 * HTTP client of the SaaS patrol server: one lazily built Retrofit (Gson, RxJava 1) on
 * UrlConfig's patrolUrl with request logging. Each wrapper sends one PatrolService request on an
 * IO thread and delivers the answer to the caller's ProgressSubscriber on the main thread.
 */
package com.bradedex.housekeeper.saas.patrol.http;

import com.bradedex.housekeeper.bean.FillInBean;
import com.bradedex.housekeeper.bean.WaitAgencyBean;
import com.bradedex.housekeeper.saas.patrol.bean.AlreadyDoneBean;
import com.bradedex.housekeeper.saas.patrol.bean.AlreadyFillInBean;
import com.bradedex.housekeeper.saas.patrol.bean.CheckDetailBean;
import com.bradedex.housekeeper.saas.patrol.bean.ContrastDataBean;
import com.bradedex.housekeeper.saas.patrol.bean.EmptyBean;
import com.bradedex.housekeeper.saas.patrol.bean.FillInDetailBean;
import com.bradedex.housekeeper.saas.patrol.bean.HaveChoicePointBean;
import com.bradedex.housekeeper.saas.patrol.bean.IsStartBean;
import com.bradedex.housekeeper.saas.patrol.bean.JurisdictionBean;
import com.bradedex.housekeeper.saas.patrol.bean.PlanPatrolTimeBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointDataBean;
import com.bradedex.housekeeper.saas.patrol.bean.TimeDataBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointPlanBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointProjectDataBean;
import com.bradedex.housekeeper.saas.patrol.bean.SignPatrolListBean;
import com.bradedex.housekeeper.saas.patrol.bean.TimeOutTaskListBean;
import com.bradedex.housekeeper.saas.patrol.bean.TokenBean;
import com.bradedex.housekeeper.saas.patrol.bean.WaitDoBean;
import com.bradedex.housekeeper.saas.patrol.config.PatrolConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HttpMethods {
    private static final int DEFAULT_TIMEOUT = 30;

    private final PatrolService service;

    private HttpMethods() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())
                .build();
        service = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(Api.BASE_URL)
                .build()
                .create(PatrolService.class);
    }

    private static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * 巡更 token: openId, projectId, thirdParty. The token is also kept in PatrolConfig for the
     * patrol screens.
     */
    public void getToken(Subscriber<HttpResult<TokenBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.getToken(map).doOnNext(new Action1<HttpResult<TokenBean>>() {
            @Override
            public void call(HttpResult<TokenBean> result) {
                if (result != null && result.getErrcode() == 200 && result.getData() != null) {
                    PatrolConfig.setTokenBean(result.getData());
                }
            }
        }), subscriber);
    }

    public void getWaitDoNum(Subscriber<HttpResult<WaitDoBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.getWaitDoNum(map), subscriber);
    }

    public void getPointList(Subscriber<HttpResult<PointBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.getPointList(map), subscriber);
    }

    public void getTimeOutTask(Subscriber<HttpResult<List<TimeOutTaskListBean>>> subscriber, Map<String, String> map) {
        toSubscribe(service.getTimeOutTask(map), subscriber);
    }

    public void delPoint(Subscriber<HttpResult<EmptyBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.delPoint(map), subscriber);
    }

    public void pointProjectData(Subscriber<HttpResult<List<PointProjectDataBean>>> subscriber, Map<String, String> map) {
        toSubscribe(service.pointProjectData(map), subscriber);
    }

    public void contrastData(Subscriber<HttpResult<List<ContrastDataBean>>> subscriber, Map<String, String> map) {
        toSubscribe(service.contrastData(map), subscriber);
    }

    public void timeData(Subscriber<HttpResult<List<TimeDataBean>>> subscriber, Map<String, String> map) {
        toSubscribe(service.timeData(map), subscriber);
    }

    public void pointData(Subscriber<HttpResult<List<PointDataBean>>> subscriber, Map<String, String> map) {
        toSubscribe(service.pointData(map), subscriber);
    }

    public void getPlanTimes(Subscriber<HttpResult<PlanPatrolTimeBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.getPlanTimes(map), subscriber);
    }

    public void toExaminePlan(Subscriber<HttpResult<EmptyBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.toExaminePlan(map), subscriber);
    }

    public void getAuditList(Subscriber<HttpResult<CheckDetailBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.getAuditList(map), subscriber);
    }

    public void getFillinInfo(Subscriber<HttpResult<FillInDetailBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.getFillinInfo(map), subscriber);
    }

    public void getPlanPoints(Subscriber<HttpResult<HaveChoicePointBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.getPlanPoints(map), subscriber);
    }

    public void getLouPoints(Subscriber<HttpResult<HaveChoicePointBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.getLouPoints(map), subscriber);
    }

    public void getAgencyList(Subscriber<HttpResult<WaitAgencyBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.getAgencyList(map), subscriber);
    }

    public void getFillInList(Subscriber<HttpResult<FillInBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.getFillInList(map), subscriber);
    }

    public void getAlreadyDoneAuList(Subscriber<HttpResult<AlreadyDoneBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.getAlreadyDoneAuList(map), subscriber);
    }

    public void getAlreadyDoneFillList(Subscriber<HttpResult<AlreadyFillInBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.getAlreadyDoneFillList(map), subscriber);
    }

    public void verificationJurisdiction(Subscriber<HttpResult<JurisdictionBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.verificationJurisdiction(map), subscriber);
    }

    public void addPoint(Subscriber<HttpResult<EmptyBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.addPoint(map), subscriber);
    }

    public void patrolReplace(Subscriber<HttpResult<EmptyBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.patrolReplace(map), subscriber);
    }

    public void getSystemTime(Subscriber<HttpResult<String>> subscriber, Map<String, String> map) {
        toSubscribe(service.getSystemTime(map), subscriber);
    }

    public void signPatrol(Subscriber<HttpResult<SignPatrolListBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.signPatrol(map), subscriber);
    }

    public void signOutPatrol(Subscriber<HttpResult<EmptyBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.signOutPatrol(map), subscriber);
    }

    public void patrolPunchCard(Subscriber<HttpResult<EmptyBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.patrolPunchCard(map), subscriber);
    }

    public void getIfSignOut(Subscriber<HttpResult<SignPatrolListBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.getIfSignOut(map), subscriber);
    }

    public void getTaskInfo(Subscriber<HttpResult<PointPlanBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.getTaskInfo(map), subscriber);
    }

    public void isStart(Subscriber<HttpResult<IsStartBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.isStart(map), subscriber);
    }

    public void getRemindTime(Subscriber<HttpResult<PointPlanBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.getRemindTime(map), subscriber);
    }
}

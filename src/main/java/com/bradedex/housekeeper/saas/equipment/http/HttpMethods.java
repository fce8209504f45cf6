/*
 * HTTP client of the SaaS equipment and handover-room servers: one lazily built Retrofit (Gson,
 * RxJava 1) on UrlConfig's patrolUrl with request logging. Each wrapper sends one EquipmentService
 * request on an IO thread and delivers the answer to the caller's subscriber (for the handover
 * room, a ProgressSubscriber of the caller's listener) on the main thread.
 */
package com.bradedex.housekeeper.saas.equipment.http;

import com.bradedex.housekeeper.saas.equipment.bean.CheckingBean;
import com.bradedex.housekeeper.saas.equipment.bean.DeviceBean;
import com.bradedex.housekeeper.saas.equipment.bean.ParameterBean;
import com.bradedex.housekeeper.saas.equipment.bean.ReadWatchBean;
import com.bradedex.housekeeper.saas.handoverroom.bean.FindListDataBean;
import com.bradedex.housekeeper.saas.handoverroom.bean.HandoverBean;
import com.bradedex.housekeeper.saas.patrol.http.Api;
import com.bradedex.housekeeper.saas.patrol.http.LogInterceptor;

import android.content.Context;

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
import rx.schedulers.Schedulers;

public class HttpMethods {
    private static final int DEFAULT_TIMEOUT = 30;

    private final EquipmentService service;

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
                .create(EquipmentService.class);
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

    /** The stand book's devices of the user's projects (userId, projectId optional). */
    public void getDeviceList(Subscriber<HttpResult<List<DeviceBean>>> subscriber, Map<String, String> map) {
        toSubscribe(service.getDeviceList(map), subscriber);
    }

    /** A device's daily patrol today (userId, deviceId). */
    public void readWatch(Subscriber<HttpResult<ReadWatchBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.readWatch(map), subscriber);
    }

    /** A meter-reading task's meters (userId, taskId). */
    public void getParameter(Subscriber<HttpResult<ParameterBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.getParameter(map), subscriber);
    }

    /** The readings that complete a task (userId, taskId, data: [{parameterId, value}]). */
    public void uploadData(Subscriber<HttpResult<Object>> subscriber, Map<String, String> map) {
        toSubscribe(service.uploadData(map), subscriber);
    }

    /** A check task's device, items and today's last check (userId, taskId). */
    public void getCheckInfo(Subscriber<HttpResult<CheckingBean>> subscriber, Map<String, String> map) {
        toSubscribe(service.getCheckInfo(map), subscriber);
    }

    /** A check (userId, taskId, result "0" well or "1" a matter, matter: its text). */
    public void submitCheck(Subscriber<HttpResult<Object>> subscriber, Map<String, String> map) {
        toSubscribe(service.submitCheck(map), subscriber);
    }

    /** Links an ID card to a device (userId, deviceId, cardId). */
    public void addId(Subscriber<HttpResult<Object>> subscriber, Map<String, String> map) {
        toSubscribe(service.addId(map), subscriber);
    }

    /** Removes the devices' IDs (userId, deviceIds: comma separated). */
    public void removeId(Subscriber<HttpResult<Object>> subscriber, Map<String, String> map) {
        toSubscribe(service.removeId(map), subscriber);
    }

    // the handover room

    private <T> void send(Observable<HttpResult<T>> o,
                          Context context, SubscriberOnNextListener<T> listener) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<T>(listener, context));
    }

    /** The user's projects and, with projectId, that project's duty-room devices. */
    public void findListData(Context context, Map<String, String> map, SubscriberOnNextListener<FindListDataBean> listener) {
        send(service.findListData(map), context, listener);
    }

    public void getConfig(Context context, Map<String, String> map, SubscriberOnNextListener<HandoverBean> listener) {
        send(service.getConfig(map), context, listener);
    }

    /** projectId, deviceSerial. */
    public void saveConfig(Context context, Map<String, String> map, SubscriberOnNextListener<HandoverBean> listener) {
        send(service.saveConfig(map), context, listener);
    }

    public void activateDevice(Context context, Map<String, String> map, SubscriberOnNextListener<HandoverBean> listener) {
        send(service.activateDevice(map), context, listener);
    }

    public void getHandoverInfo(Context context, Map<String, String> map, SubscriberOnNextListener<HandoverBean> listener) {
        send(service.getHandoverInfo(map), context, listener);
    }

    public void beginHandover(Context context, Map<String, String> map, SubscriberOnNextListener<HandoverBean> listener) {
        send(service.beginHandover(map), context, listener);
    }

    /** handoverId, itemIds: the JSON array of the items confirmed. */
    public void endHandover(Context context, Map<String, String> map, SubscriberOnNextListener<Object> listener) {
        send(service.endHandover(map), context, listener);
    }
}

/*
 * The ammeter server's Retrofit client (base address UrlConfig.getAmmeter()). HttpApi gets the
 * shared instance, asks getAppService for an endpoint's Observable and hands it to toSubscribe,
 * which runs the request on the io scheduler and answers on the main thread. The POST calls send
 * their parameter map as a JSON body with a meterToken header: the MD5 of that same JSON text.
 */
package com.bradedex.housekeeper.ammeter.http;

import com.google.gson.Gson;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import www.bradedex.com.library.Config.UrlConfig;

public class HttpMethod {

    private static final int DEFAULT_TIMEOUT = 30;
    private static final Gson GSON = new Gson();

    private static HttpMethod instance;
    private static String instanceUrl;

    private AppService appService;

    private HttpMethod(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        appService = retrofit.create(AppService.class);
    }

    /** The client of the current ammeter address; made anew when the address changes. */
    public static synchronized HttpMethod getInstance() {
        String url = UrlConfig.getAmmeter();
        if (instance == null || !url.equals(instanceUrl)) {
            instance = new HttpMethod(url);
            instanceUrl = url;
        }
        return instance;
    }

    public AppService getAppService() {
        return appService;
    }

    public <T> void toSubscribe(Observable<T> observable, DisposableObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** The JSON text of the parameters, keys in order. */
    static String toJson(Map<String, Object> map) {
        return GSON.toJson(new TreeMap<>(map));
    }

    public static RequestBody createRequestBody(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson(map));
    }

    /** The meterToken header: the MD5 (lower-case hex) of the request's JSON body. */
    public static String createSign(Map<String, Object> map) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(toJson(map).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

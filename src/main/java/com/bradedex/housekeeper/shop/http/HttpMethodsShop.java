/*
 * Builds a single shared Retrofit client for the shop endpoints, with a 120-second OkHttp timeout
 * for connect, write and read, two logging interceptors and an interceptor that adds a device
 * header. Each public request method fills a HashMap of form fields, usually adding the session
 * token and the user's phone or id. It then signs that same map with creatSign, so the signature
 * travels as the body_val header. Finally it passes the Retrofit Observable to toSubscribe, which
 * runs the call on the io scheduler and delivers results to the observer on the Android main
 * thread.
 */
package com.bradedex.housekeeper.shop.http;

import com.adtech.sys.util.Encrypt;
import com.adtech.sys.util.MD5Util;
import com.google.gson.Gson;
import com.bradedex.housekeeper.applicaption.MyApplication;

import com.bradedex.housekeeper.report.http.ReportLogInterceptor;
import com.bradedex.housekeeper.shop.bean.FavoritesItemListBean;
import com.bradedex.housekeeper.shop.bean.HttpResult;
import com.bradedex.housekeeper.shop.bean.ShopBannerListBean;
import com.bradedex.housekeeper.shop.bean.ShopTypeListBean;
import com.bradedex.housekeeper.shop.bean.ShortUrlBean;
import com.bradedex.housekeeper.shop.utils.AndroidUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import www.bradedex.com.library.Config.UrlConfig;

public class HttpMethodsShop {

/**
 * Read once when the class is initialized, so a later change to UrlConfig does not affect the
 * Retrofit instance built from it.
 */
public static final String BASE_URL = UrlConfig.getShop();


    /**
     * Initialized before the constructor body runs, which is why the constructor can configure it
     * directly.
     */
    private OkHttpClient.Builder builder = new OkHttpClient.Builder();

    private static final int DEFAULT_TIMEOUT = 120;

    public Retrofit retrofit;
    public AppService service;

    private static Gson gson;

    /**
     * The Gson is created on the first call; the HttpMethodsShop itself comes from
     * SingletonHolder.
     */
    public static HttpMethodsShop getInstance() {
        if (HttpMethodsShop.gson == null) {
            HttpMethodsShop.gson = new Gson();
        }
        return SingletonHolder.INSTANCE;
    }

    public AppService getService() {
        if (service == null) {
            new Throwable("AppService is null ");
        }
        return service;
    }

    private HttpMethodsShop() {
        //创建okhttp
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        //添加输出日志拦截器
        builder.addInterceptor(new ReportLogInterceptor());
        //添加监听器拦截日志
        builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC));
        //添加设备标识头部
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Request objects are immutable, so the header is added through a new builder, and
                // the new request is the one passed on.
                Request request1 = request.newBuilder()
                        .addHeader("machine", AndroidUtils.getUnId()).build();
                return chain.proceed(request1);
            }
        });

        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        // The service is created only here, so it is non-null as soon as the singleton exists.
        service = retrofit.create(AppService.class);
    }

    /**
     * 手动封装一个线程调度器
     *
     * @param observable
     * @param observer
     * @param <T>
     */
    public <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
        // subscribeOn moves the network call to the io scheduler, and observeOn makes the
        // observer's callbacks run on the main thread, where they can update views.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 获取淘宝收藏接口
     * @param pageNo 
     * @param pageSize
     * @param favorites_id
     * @param adzone_id
     */
    public void favoritesItem(Observer<HttpResult<FavoritesItemListBean>> subscriber, int pageNo, int pageSize, String favorites_id, String adzone_id) {
        // Numbers are sent as strings; for example, pageNo 1 and pageSize 20 become "1" and "20".
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "" + pageSize);
        params.put("page_no", "" + pageNo);
        params.put("favorites_id", favorites_id);
        params.put("adzone_id", adzone_id);
        params.put("phone", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getMobile());
        params.put("accessToken", MyApplication.getSessionId());

        // The signature is computed over the exact map being posted, so any field added to params
        // after creatSign would not be covered by it.
        toSubscribe(service.favoritesItem(params, creatSign(params)), subscriber);
    }


    /**
     * 根据请求参数map生成签名(携带sign的params请求参数也会被进行签名)
     *
     * @param params 请求参数
     * @return
     */
    public static String creatSign(Map<String, String> params) {
        // 得到排序后的传参
        SortedMap<Object, Object> packageParams = new TreeMap<Object, Object>();
        // Copying into a TreeMap orders the keys by string order, whatever order the HashMap
        // iterates in. The favoritesItem map, for example, is signed as accessToken, adzone_id,
        // favorites_id, page_no, page_size, phone.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            packageParams.put(entry.getKey(), entry.getValue());
        }

        // 加密安全关键点
        String str = Encrypt.md5("YOUR_SIGN_KEY");
        // The hashed key string, the charset name and the sorted fields go to MD5Util.createSign,
        // and its result is returned as the signature.
        return MD5Util.createSign(str, "UTF-8", packageParams);
    }


    /**
     * 搜索淘宝商品接口
     * @param pageNo
     * @param pageSize
     * @param favorites_id
     * @param adzone_id
     * @param q
     */
    public void materialSearch(Observer<HttpResult<FavoritesItemListBean>> subscriber, int pageNo, int pageSize, String favorites_id, String adzone_id, String q) {
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "" + pageSize);
        params.put("page_no", "" + pageNo);
        params.put("favorites_id", favorites_id);
        params.put("adzone_id", adzone_id);
        // With q added, the sorted order for signing puts q last, after phone.
        params.put("q", q);
        params.put("phone", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getMobile());
        params.put("accessToken", MyApplication.getSessionId());

        toSubscribe(service.materialSearch(params, creatSign(params)), subscriber);
    }


    public void getShortUrl(Observer<HttpResult<ShortUrlBean>> subscriber, String url) {
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        // This request sends only the url and a fixed zfb field, with no session token or phone.
        params.put("zfb", "zfb");
        toSubscribe(service.getShortUrl(params, creatSign(params)), subscriber);
    }

    /**
     *广告栏接口
     */
    public void bannerList(Observer<HttpResult<ShopBannerListBean>> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getSessionId());
        // The user id is turned into a string by concatenation with the empty string; for example,
        // 42 is sent as "42".
        params.put("user_id", ""+MyApplication.getUserId_2());
        // The type field is fixed to "s" for every banner request.
        params.put("type", "s");
        params.put("phone", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getMobile());
        toSubscribe(service.bannerList(params, creatSign(params)), subscriber);
    }

    public void TypeList(Observer<HttpResult<ShopTypeListBean>> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getSessionId());
        params.put("user_id", ""+MyApplication.getUserId_2());
        toSubscribe(service.typeList(params, creatSign(params)), subscriber);
    }

    /**
     * 静态内部类实现单例
     */
    private static class SingletonHolder {
        /**
         * The JVM initializes this holder class only on first access, during getInstance, and does
         * so once. That gives a single lazily built instance without explicit locking.
         */
        private static final HttpMethodsShop INSTANCE = new HttpMethodsShop();
    }
}

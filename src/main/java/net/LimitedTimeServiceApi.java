/*
 * Builds the OkHttp client and Retrofit instance behind ApiService once per process and hands the
 * resulting service to callers. The constructor sets 60-second timeouts and chains the
 * interceptors. It then creates Retrofit with Gson conversion, RxJava2 call adaptation and the
 * base URL from UrlConfig. getInstance triggers that construction lazily through the nested holder
 * class.
 */
package net;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.saas.patrol.http.LogInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import www.jinke.com.library.Config.UrlConfig;

/*
 * retrofit构建 用于网络请求统一
 */
public class LimitedTimeServiceApi {

    /**默认超时时间*/
    private static final int DEFAULT_TIMEOUT = 60;
    public Retrofit retrofit;
    private OkHttpClient.Builder builder;
    public ApiService service;
    /**服务器地址*/
    public static final String BASE_URL = UrlConfig.getLimitedTimeServiceUrl();

    public static LimitedTimeServiceApi getInstance() {
        return LimitedTimeServiceApi.SingletonHolder.INSTANCE;
    }

    /**获取 AppService*/
    public ApiService getService() {
        if (service == null) {
            new Throwable("AppService is null ");
        }
        return service;
    }

    private LimitedTimeServiceApi() {
        builder = new OkHttpClient.Builder();
        //设置超时
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout (DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added, so LogInterceptor and
        // RequestInterceptor see each request before the uid header below is attached.
        builder.addInterceptor(new LogInterceptor());
        builder.addInterceptor(new RequestInterceptor());

        //日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies. Because this interceptor is also added
        // before the uid interceptor, its log shows requests without the uid header.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);

        //请求头添加 uid
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The uid is read from MyApplication on every request rather than once at build
                // time, so a user change made after the singleton exists still reaches the server.
                Request originalRequest = chain.request();
                Request newRequest = originalRequest.newBuilder()
                        .addHeader("uid", MyApplication.getUserId_2())
                        .build();
                return chain.proceed(newRequest);
            }
        });



        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();

        service = retrofit.create(ApiService.class);

    }

    /**
     * 静态内部类 实现单例
     * 由JVM来保证线程安全
     */
    private static class SingletonHolder {
        /**
         * Created when the holder is first touched, that is on the first getInstance call; class
         * initialisation runs the private constructor exactly once.
         */
        private static final LimitedTimeServiceApi INSTANCE = new LimitedTimeServiceApi();
    }
}

/*
 * Provides a lazily created singleton that builds Retrofit instances aimed at the base URL from
 * UrlConfig.getFuwu(). Each instance gets a LiveData call adapter and a Gson converter that uses
 * the yyyy-MM-dd HH:mm:ss date format. Every get() call builds a fresh Retrofit and OkHttpClient.
 * The client uses two-minute timeouts, logs request URLs and full bodies, and adds form-encoding
 * headers to every request.
 */
package com.bradedex.housekeeper.fuwu.net;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import www.bradedex.com.library.Config.UrlConfig;

public class RetrofitManager {
    /**
     * Evaluated once during class initialization, so every Retrofit built here uses that same
     * value.
     */
    private static final String baseUrl = UrlConfig.getFuwu();


    /**
     * volatile so the double-checked locking in getInstance cannot hand another thread a partly
     * constructed instance.
     */
    private static volatile RetrofitManager instance = null;

    public static RetrofitManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance  == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance  = new RetrofitManager();
                }
            }
        }

        return instance;
    }

    /**
     * Builds a new Retrofit with a new OkHttpClient on every call, so callers who want one shared
     * instance must keep the result themselves.
     */
    public Retrofit get() {
        return createRetrofit();
    }

    /**
     * 建立Retrofit
     *
     * @return Retrofit
     */
    private Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(genericOkClient())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder()
                                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                                .create()))
                .build();
    }


    /**
     * 建立OkHttpClient
     *
     * @return OkHttpClient
     */
    private OkHttpClient genericOkClient() {

        //日志拦截器,用来把body 中的内容解析
        final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(LogUtils::json);
        // BODY level logs headers and full bodies of both requests and responses through
        // LogUtils.json.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Interceptors run in the order they are added: the logger, then the response dumper, then
        // the header adder. Because of that order, the logger never sees the three headers added
        // last.
        builder.connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(
                        chain -> {
                            // The URL is decoded only for this log line; the request itself goes
                            // out unchanged.
                            LogUtils.d("发送请求: ", URLDecoder.decode(chain.request().url().toString(), "utf-8"));
                            Response response = chain.proceed(chain.request());
                            try {
                                Charset charset = Charset.forName("UTF-8");
                                // peekBody copies up to Long.MAX_VALUE bytes without consuming the
                                // body, so the converter can still read the response returned
                                // below.
                                InputStreamReader inputStreamReader = new InputStreamReader(response.peekBody(Long.MAX_VALUE).byteStream(), charset);
                                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                                StringBuilder sbJson = new StringBuilder();

                                // The do-while appends the first line even when it is null, so an
                                // empty body is logged as the text null.
                                String string = bufferedReader.readLine();
                                do {
                                    sbJson.append(string);
                                    string = bufferedReader.readLine();
                                } while (string != null);

                                LogUtils.e("response  sbJson: " + sbJson);
                            } catch (Exception e) {
                                // A read failure is only logged; the original response is still
                                // returned.
                                e.printStackTrace();
                                LogUtils.e(e.getMessage(), e);
                            }
                            return response;
                        }
                )
                .addInterceptor(
                        chain -> {

                            // addHeader appends rather than replaces, so a request that already
                            // carries one of these headers sends it twice.
                            Request.Builder addHeader = chain
                                    .request()
                                    .newBuilder()
                                    .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                                    .addHeader("Connection", "keep-alive")
                                    .addHeader("Accept", "*/*");
                            return chain.proceed(addHeader.build());
                        }
                );

        return builder.build();
    }

}

/*
 * Builds one shared Retrofit instance when the class loads and hands out API proxies through
 * createApi. Its OkHttp client signs every outgoing request and then logs it. The signing
 * interceptor gathers parameters from the URL query of GET requests, or from a plain-text body for
 * other methods. It sorts them by key, adds an appsecret entry, and sends the uppercase MD5 of the
 * joined pairs as a "signature" header. Logging is added after signing, so the logged request
 * already carries that header.
 */
package com.bradedex.housekeeper.http.network;

import android.text.TextUtils;

import java.io.EOFException;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import www.bradedex.com.library.Config.UrlConfig;
import www.bradedex.com.library.utils.MD5Utils;

/**
 * retrofit2
 */

public class Retrofits2 {
    /**
     * Read once when the class loads and used as the Retrofit base URL.
     */
    public static final String BASE_HOST = UrlConfig.getBuilding();
    private static Charset UTF8 = Charset.forName("UTF-8");
    private static volatile Retrofit retrofit;

    static {
        OkHttpClient.Builder mBuilder = new OkHttpClient().newBuilder();
        mBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder newRequest = request.newBuilder();
                RequestBody body = request.body();

                String queryString = null;
                SortedMap<String, String> map = new TreeMap<>();
                // GET parameters come only from the URL query, and other methods read only the
                // body, so the URL query of a POST is not signed.
                if ("GET".equals(request.method())) {
                    queryString = request.url().query();
                } else if (body != null) {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    // Binary bodies are skipped, which leaves the map holding only the appsecret
                    // entry.
                    if (isPlaintext(buffer)) {
                        MediaType contentType = body.contentType();
                        queryString = buffer.readString(contentType != null ? contentType.charset(UTF8) : UTF8);
                    }
                }

                // 将参数转换成map
                if (!TextUtils.isEmpty(queryString)) {
                    for (String s : queryString.split("&")) {
                        // The limit of 2 keeps any later "=" inside the value; a pair with no "="
                        // is stored with an empty value and so drops out of the signature.
                        String[] strings = s.split("=", 2);
                        if (strings.length == 1) {
                            map.put(strings[0], "");
                        } else {
                            // Values are URL-decoded before signing, while keys are used as sent.
                            map.put(strings[0], URLDecoder.decode(strings[1]));
                        }
                    }
                }

                map.put("appsecret", "YOUR_APP_SECRET");
                StringBuilder signatureStr = new StringBuilder();
                // TreeMap iterates in key order and empty values are skipped; for example
                // "b=2&a=1&c=" yields "a=1&appsecret=…&b=2".
                for (String key : map.keySet()) {
                    if (TextUtils.isEmpty(map.get(key))) {
                        continue;
                    }
                    signatureStr.append("&");
                    signatureStr.append(key);
                    signatureStr.append("=");
                    signatureStr.append(map.get(key));
                }
                // Drops the "&" written before the first pair.
                signatureStr.deleteCharAt(0);
                String signature = MD5Utils.MD5Encode(signatureStr.toString(), "utf-8").toUpperCase();
                newRequest.addHeader("signature", signature);
                return chain.proceed(newRequest.build());
            }
        });
        //这是输出并打印网络请求数据的代码
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        mBuilder.addInterceptor(logging);
        //创建retrofit对象
        retrofit = new Retrofit.Builder()
                .client(mBuilder.connectTimeout(120, TimeUnit.SECONDS)
                        .writeTimeout(120, TimeUnit.SECONDS)
                        .readTimeout(120, TimeUnit.SECONDS)
                        .build())
                .addConverterFactory(GsonConverterFactory.create())  //设置 Json 转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//RxJava2CallAdapterFactory将Observable变成可被订阅的对象
                .baseUrl(BASE_HOST)
                .build();
    }

    /**
     * Treats the buffer as text when its first 16 code points, read from at most 64 bytes, contain
     * no control characters other than whitespace. copyTo leaves the source buffer unread, so the
     * caller can still read the whole body afterwards. A UTF-8 sequence cut off at the 64-byte
     * mark raises EOFException and counts as binary.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * Each call returns a proxy for the given interface that shares the one client and its
     * interceptors.
     */
    public static <T> T createApi(Class<T> clazz) {
        return retrofit.create(clazz);
    }
}

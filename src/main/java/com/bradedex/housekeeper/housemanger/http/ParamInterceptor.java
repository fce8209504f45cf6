/*
 * OkHttp interceptor that signs each outgoing request. It gathers the parameters from a GET's
 * query string, or otherwise from a plain-text body. It adds an appsecret entry, joins the
 * non-empty entries in key order, and puts the uppercase MD5 of that string into a signature
 * header. Apart from that header, the request is passed on unchanged.
 */
package com.bradedex.housekeeper.housemanger.http;

import android.text.TextUtils;

import java.io.EOFException;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import www.jinke.com.library.utils.MD5Utils;

/**
 * 签名拦截器，其中还包括接口中的一些通用参数
 */
public class ParamInterceptor implements Interceptor {
    private static Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder newRequestBuider = originalRequest.newBuilder();

        String bodyString = "";
        RequestBody requestBody = originalRequest.body();
        SortedMap<String, String> requestParams = new TreeMap<>();

        String method = originalRequest.method();
        if ("GET".equals(method)) {
            // For a GET, only the URL query is read, and a null query counts as empty. Keys stay
            // percent-encoded; only the values are decoded below.
            bodyString = originalRequest.url().encodedQuery();
        } else {
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

                // A body that looks binary is not read, so bodyString stays empty and only
                // appsecret is signed.
                if (isPlaintext(buffer)) {
                    //获得请求体
                    Charset charset = UTF8;
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(UTF8);
                    }
                    //请求参数
                    bodyString = buffer.readString(charset);
                }
            }
        }
        if (!TextUtils.isEmpty(bodyString)) {
            String[] bodys = bodyString.split("&");
            for (int i = 0; i < bodys.length; i++) {
                String[] datas = bodys[i].split("=");
                // split drops trailing empty parts, so "a=" yields one element and is stored with
                // an empty value. A repeated key keeps only its last value.
                if (datas.length == 1) {
                    requestParams.put(datas[0], "");
                } else {
                    requestParams.put(datas[0], URLDecoder.decode(datas[1]));
                }
            }
        }
        //添加自定义参数
        requestParams.put("appsecret", "YOUR_APP_SECRET");
        StringBuilder builder = new StringBuilder();
        for (String k : requestParams.keySet()) {
            if (TextUtils.isEmpty(requestParams.get(k))) {
                continue;
            }
            builder.append("&");
            builder.append(k);
            builder.append("=");
            builder.append(requestParams.get(k));
        }
        //删掉第一个&
        builder.deleteCharAt(0);
        // appsecret always has a non-empty value, so the builder is never empty when its leading &
        // is deleted. For example, a=1, b=2 and an empty c sort to a, appsecret, b, c. c is
        // skipped, giving "a=1&appsecret=…&b=2" before hashing.
        String mdString = MD5Utils.MD5Encode(builder.toString(), "utf-8").toUpperCase();
        newRequestBuider.addHeader("signature", mdString);
        return chain.proceed(newRequestBuider.build());
    }

    //判断请求体是否为纯文本
    private boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Checks a copy of at most 64 bytes and 16 code points, so the original buffer is not
            // consumed. Any control character other than whitespace marks the body as binary.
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

}

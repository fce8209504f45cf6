/*
 * OkHttp interceptor that logs each request line and the answer's body, then hands on a copy of
 * the answer with the body rebuilt (a body can be read only once). Logging is off for URL type 1.
 */
package com.bradedex.housekeeper.saas.report.http;

import android.util.Log;

import com.bradedex.housekeeper.applicaption.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LogInterceptor implements Interceptor {
    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        MediaType mediaType = body.contentType();
        String content = body.string();
        if (1 != MyApplication.getUrlType()) {
            Log.i(TAG, request.method() + " " + request.url() + " -> " + response.code()
                    + " (" + (System.currentTimeMillis() - start) + " ms)");
            Log.i(TAG, "response: " + content);
        }
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }
}

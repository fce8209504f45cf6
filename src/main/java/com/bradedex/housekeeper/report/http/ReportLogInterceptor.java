/*
 * OkHttp interceptor of the report client: logs each request line with the answer's status and
 * time (the bodies, which may be large uploads and downloads, are left alone).
 */
package com.bradedex.housekeeper.report.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ReportLogInterceptor implements Interceptor {
    private static final String TAG = "ReportHttp";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        Log.i(TAG, request.method() + " " + request.url() + " -> " + response.code()
                + " (" + (System.currentTimeMillis() - start) + " ms)");
        return response;
    }
}

/*
 * Logs each building-waste inspection request (method and address) and the answer's status and time.
 */
package com.bradedex.housekeeper.jzxj.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class JZLogInterceptor implements Interceptor {
    private static final String TAG = "JZXJ";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.i(TAG, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.i(TAG, response.code() + " " + request.url() + " " + (System.nanoTime() - start) / 1000000 + "ms");
        return response;
    }
}

/*
 * The inspection client's request log: an OkHttp logging interceptor that writes headers and
 * bodies to Android's log.
 */
package com.bradedex.housekeeper.sbxj.config;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLoggingInterceptorHelper {

    public static HttpLoggingInterceptor getLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.d("SBXJHttp", message));
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}

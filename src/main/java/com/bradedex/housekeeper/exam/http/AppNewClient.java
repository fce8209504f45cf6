/*
 * The Retrofit instance of the exam face server (UrlConfig's examFace), used by HttpManagerFace
 * for the face count, upload and check calls. Built once, on the first getRetrofit(); requests go
 * to the examFace address configured at the time of each request.
 */
package com.bradedex.housekeeper.exam.http;

import retrofit2.Retrofit;
import www.bradedex.com.library.Config.UrlConfig;

public class AppNewClient {
    private static Retrofit mRetrofit;

    public static Retrofit getRetrofit() {
        if (mRetrofit == null) {
            mRetrofit = AppClient.build(new AppClient.BaseUrl() {
                @Override
                public String get() {
                    return UrlConfig.getExamFace();
                }
            });
        }
        return mRetrofit;
    }
}

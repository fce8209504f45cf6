/*
 * An OkHttp interceptor that lets each request proceed and reads the whole response body into a
 * string. It logs that string with LogUtil.logw unless MyApplication.getUrlType() returns 1. It
 * then returns a copy of the response whose body is rebuilt from that string with the original
 * content type.
 */
package com.bradedex.housekeeper.development.net;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.saas.equipment.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        MediaType mediaType = response.body().contentType();
        String content = response.body().string();
        MyApplication.getInstance();
        MyApplication.getInstance();
        // the body can only be read once, so it is logged outside URL type 1 and then rebuilt
        if (1 != MyApplication.getUrlType()) {
            LogUtil.logw("respone: " + content);
        }
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }
}

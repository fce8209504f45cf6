/*
 * OkHttp interceptor that passes each request through unchanged. Unless the application's URL type
 * is 1, it logs the full response body, then returns a copy of the response.
 */
package com.bradedex.housekeeper.pzxj.net;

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
        // string() reads the whole body into memory and closes it, so even large responses are
        // fully buffered here.
        String content = response.body().string();

//      输出返回的Json数据，响应体读取后需重新构建。
        if (1 != MyApplication.getInstance().getUrlType()) {
            LogUtil.logw("respone: " + content);
        }
        return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
    }
}

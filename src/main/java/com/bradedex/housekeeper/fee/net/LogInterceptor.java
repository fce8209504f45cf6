/*
 * OkHttp interceptor that reads each response body in full and logs it unless the app's URL type
 * is 1.
 */
package com.bradedex.housekeeper.fee.net;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.saas.equipment.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        MediaType mediaType = response.body().contentType();
        String content = response.body().string();
        if (1 != MyApplication.getInstance().getUrlType())
            LogUtil.logw("respone: " + content);
        // A response body can be read only once, so a new body is built from the same text and
        // media type to let later consumers read it.
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }
}

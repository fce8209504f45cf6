/* Stand-in for xUtils 2 HTTP (com.lidroid.xutils): a small working replacement written from the project's calls, sending with OkHttp. */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a request with OkHttp to the URL given and reports the answer, as a String, to the
 * callback on the main thread: a 2xx status to onSuccess, anything else to onFailure with the
 * status code (0 when the server could not be reached).
 */
public class HttpUtils {
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** @param connTimeout the time allowed to connect, read and write, in milliseconds */
    public HttpUtils(int connTimeout) {
        client = new OkHttpClient.Builder()
                .connectTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                         final RequestCallBack<T> callBack) {
        Request request;
        try {
            request = build(method, url, params == null ? new RequestParams() : params);
        } catch (IllegalArgumentException e) {
            fail(callBack, new HttpException(e.getMessage(), e), e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new HttpException(e.getMessage(), e), e.getMessage());
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String reason = response.message();
                final String body = response.body() != null ? response.body().string() : "";
                response.close();
                if (!response.isSuccessful()) {
                    fail(callBack, new HttpException(code, reason), body.isEmpty() ? reason : body);
                    return;
                }
                final ResponseInfo<T> info = new ResponseInfo<>((T) body, code, reason);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSuccess(info);
                        }
                    }
                });
            }
        });
    }

    private void fail(final RequestCallBack<?> callBack, final HttpException error, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onFailure(error, msg);
                }
            }
        });
    }

    private static Request build(HttpRequest.HttpMethod method, String url, RequestParams params) {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        if (method == HttpRequest.HttpMethod.GET) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (String[] field : params.getBodyFields()) {
                urlBuilder.addQueryParameter(field[0], field[1]);
            }
            builder.url(urlBuilder.build());
            return builder.get().build();
        }
        RequestBody body;
        if (params.getFiles().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] field : params.getBodyFields()) {
                form.add(field[0], field[1]);
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] field : params.getBodyFields()) {
                multipart.addFormDataPart(field[0], field[1]);
            }
            for (Map.Entry<String, File> file : params.getFiles().entrySet()) {
                File f = file.getValue();
                String type = URLConnection.guessContentTypeFromName(f.getName());
                multipart.addFormDataPart(file.getKey(), f.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), f));
            }
            body = multipart.build();
        }
        builder.url(url);
        return builder.post(body).build();
    }
}

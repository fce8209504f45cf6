/*
 * Builds the Retrofit client of a platform component: the base URL of the component, Gson
 * replies, and the user's index code and the client token sent as headers on every request.
 * Callbacks run on the main thread, where the screens they update live.
 */
package hik.business.bbg.pephone.commonlib.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    private RetrofitFactory() {
    }

    /** Null when the base URL is empty or not a URL. */
    public static Retrofit getRetrofit(String baseUrl, String userIndexCode, String token) {
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    if (userIndexCode != null) {
                        request.header("userId", userIndexCode);
                    }
                    if (token != null) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        try {
            return new Retrofit.Builder()
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

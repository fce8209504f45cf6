/*
 * Stand-in for the Hik ISMS core wrapper's network client (hik.common.isms.corewrapper, not
 * served): Retrofit services (Gson, RxJava 2) over one OkHttpClient, cached by service and address,
 * and JSON request bodies. The platform speaks HTTPS; the server stand-in has no TLS, so this
 * client carries an https address over plain HTTP to the same host and port.
 */
package hik.common.isms.corewrapper.network;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkClient {
    private static final NetworkClient INSTANCE = new NetworkClient();
    private static final Gson GSON = new Gson();

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url();
                if (url.isHttps()) {
                    request = request.newBuilder().url(url.newBuilder().scheme("http").port(url.port()).build()).build();
                }
                return chain.proceed(request);
            })
            .build();
    private final Map<String, Object> services = new ConcurrentHashMap<>();

    public static NetworkClient getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T getApiService(Class<T> service, String baseUrl) {
        String key = service.getName() + "@" + baseUrl;
        Object api = services.get(key);
        if (api == null) {
            api = new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .build().create(service);
            services.put(key, api);
        }
        return (T) api;
    }

    public static RequestBody getRequestBody(Map<String, ?> params) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GSON.toJson(params));
    }
}

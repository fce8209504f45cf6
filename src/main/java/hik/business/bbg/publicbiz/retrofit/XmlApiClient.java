/*
 * Builds Retrofit service instances that decode XML bodies with Simple XML in non-strict mode and
 * adapt calls to RxJava 2, sharing one OkHttpClient across all of them. The process-wide singleton
 * takes the OkHttpClient held by NetworkClient through reflection, or builds its own when none can
 * be read. getXmlApi caches each service under the pair of interface and base URL, so repeated
 * calls for the same pair return the same proxy.
 */
package hik.business.bbg.publicbiz.retrofit;

import hik.common.isms.corewrapper.network.NetworkClient;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * 使用XML转换的接口客户端，按接口类与地址缓存接口实例。
 */
public class XmlApiClient {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed client.
     */
    private static volatile XmlApiClient instance;

    private final Map<String, Object> apiMap;
    private final Map<String, Retrofit> retrofitMap;
    private OkHttpClient okHttpClient;

    private XmlApiClient() {
        this.apiMap = new ConcurrentHashMap<>();
        this.retrofitMap = new ConcurrentHashMap<>();

        // 复用NetworkClient内部的OkHttpClient
        final NetworkClient networkClient = NetworkClient.getInstance();
        // Only the first declared field whose type is exactly OkHttpClient is used. The loop
        // breaks after it even if reading it failed, and fields declared with a subclass type are
        // not matched.
        final Field[] fields = networkClient.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (field.getType() != OkHttpClient.class) {
                continue;
            }

            field.setAccessible(true);
            try {
                okHttpClient = (OkHttpClient) field.get(networkClient);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            break;
        }

        // Reached when no such field exists, it could not be read, or it held null. The fallback
        // client has 20-second read and write timeouts.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(20000, TimeUnit.MILLISECONDS)
                    .writeTimeout(20000, TimeUnit.MILLISECONDS)
                    .build();
        }
    }

    public static XmlApiClient getInstance() {
        if (instance == null) {
            synchronized (XmlApiClient.class) {
                if (instance == null) {
                    instance = new XmlApiClient();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getXmlApi(String baseUrl, Class<T> apiClass) {
        // The same interface under two base URLs gets two cache entries, and each entry gets its
        // own Retrofit instance, because retrofitMap uses the same key.
        final String key = apiClass.getCanonicalName() + '@' + baseUrl;
        Object api = apiMap.get(key);
        if (api != null) {
            return (T) api;
        }

        synchronized (apiMap) {
            api = apiMap.get(key);
            if (api == null) {
                Retrofit retrofit = retrofitMap.get(key);
                if (retrofit == null) {
                    retrofit = createXmlRetrofit(baseUrl);
                    retrofitMap.put(key, retrofit);
                }
                api = retrofit.create(apiClass);
                apiMap.put(key, api);
            }
        }

        return (T) api;
    }

    private Retrofit createXmlRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(SimpleXmlConverterFactory.createNonStrict())
                .build();
    }
}

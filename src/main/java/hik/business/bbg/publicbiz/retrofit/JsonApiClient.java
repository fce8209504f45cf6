/*
 * Builds and caches Retrofit services for JSON endpoints. One OkHttpClient with 20-second read and
 * write timeouts carries an interceptor that rewrites every 200 response body. If the code is not
 * "0", data is cleared; if the body is not a JSON object, it is replaced with a "-1" BBGResponse.
 * Gson uses tolerant adapters, so "" or "null" in numeric fields becomes zero. getJsonApi keeps
 * one Retrofit and one service proxy per service class and base URL, so repeated calls return the
 * same instance.
 */
package hik.business.bbg.publicbiz.retrofit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import hik.business.bbg.pephone.R;
import hik.business.bbg.publicbiz.model.BBGResponse;
import hik.business.bbg.publicbiz.util.Utils;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Json 格式请求与返回使用的客户端。返回 code 不为 "0" 时将 data 置空，返回内容无法解析为 Json 时
 * 替换为统一的 BBGResponse 错误结构；数值与字符串字段使用容错的类型适配器解析
 */
@SuppressWarnings("unchecked")
public class JsonApiClient {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance.
     */
    private volatile static JsonApiClient instance;
    /**
     * Values are proxies of different interface types, hence Object and the unchecked casts in
     * getJsonApi.
     */
    private final Map<String, Object> apiMap = new ConcurrentHashMap<>();
    private final Map<String, Retrofit> retrofitMap = new ConcurrentHashMap<>();
    private OkHttpClient okHttpClient;
    private final Gson gson;

    public static JsonApiClient getInstance() {
        if (instance == null) {
            synchronized (JsonApiClient.class) {
                if (instance == null) {
                    instance = new JsonApiClient();
                }
            }
        }
        return instance;
    }

    private JsonApiClient() {
        // Connect timeout stays at OkHttp's default; only read and write are set.
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(createInterceptor())
                .build();
        // Gson looks up adapters by exact type, and int.class and Integer.class are distinct. Each
        // numeric adapter is therefore registered for both the primitive and the boxed form.
        gson = new GsonBuilder()
                .registerTypeAdapter(String.class, new StringAdapter())
                .registerTypeAdapter(int.class, new IntegerAdapter())
                .registerTypeAdapter(Integer.class, new IntegerAdapter())
                .registerTypeAdapter(Long.class, new LongAdapter())
                .registerTypeAdapter(long.class, new LongAdapter())
                .registerTypeAdapter(Double.class, new DoubleAdapter())
                .registerTypeAdapter(double.class, new DoubleAdapter())
                .create();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public <T> T getJsonApi(String baseUrl, Class<T> service) {
        // Joins the canonical class name and base URL with "@", so the same interface used against
        // two addresses gets two separate entries.
        String key = service.getCanonicalName() + "@" + baseUrl;
        // Lock-free fast path. The second lookup under the lock stops two threads that both missed
        // from creating duplicate proxies.
        T t = (T) apiMap.get(key);
        if (t != null) {
            return t;
        }
        synchronized (apiMap) {
            t = (T) apiMap.get(key);
            if (t == null) {
                // Shares the key with apiMap, so each service and address pair gets its own
                // Retrofit even when two services use the same base URL.
                Retrofit retrofit = retrofitMap.get(key);
                if (retrofit == null) {
                    retrofit = createRetrofit(baseUrl);
                    retrofitMap.put(key, retrofit);
                }
                t = retrofit.create(service);
                apiMap.put(key, t);
            }
            return t;
        }
    }

    private Retrofit createRetrofit(String baseUrl) {
        // Retrofit's baseUrl rejects a URL whose path does not end in "/", so AddressFetcher must
        // return addresses in that form.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public Gson getGson() {
        return gson;
    }

    private Interceptor createInterceptor() {
        return chain -> {
            // Registered with addInterceptor, so this sees the final response after redirects.
            Response response = chain.proceed(chain.request());
            ResponseBody responseBody = response.body();
            if (response.code() == 200 && responseBody != null) {
                // string() consumes the body. Each branch below must therefore return a response
                // rebuilt with a new body, or Retrofit would get a closed stream.
                String string = responseBody.string();
                try {
                    JSONObject object = new JSONObject(string);
                    // optString returns "" when code is missing and converts numbers to text.
                    // {"code":0} passes, while a body with no code is treated as a failure.
                    String code = object.optString("code");
                    if (!TextUtils.equals("0", code)) {
                        if (object.has("data")) {
                            // Android's org.json removes the key when given null. The rewritten
                            // body has no data field, and Gson then leaves data null.
                            object.put("data", null);
                        }
                    }
                    // The rewritten body is always labelled JSON UTF-8, whatever the server
                    // declared.
                    ResponseBody body = ResponseBody.create(MediaType.parse
                                    ("application/json;charset=UTF-8"),
                            object.toString());
                    return response.newBuilder().body(body).build();
                } catch (JSONException e) {
                    // Reached for any 200 body that is not a JSON object, such as an HTML page or
                    // a top-level array. The original content is lost, and callers get code "-1"
                    // with the localised parse-error text.
                    BBGResponse<Object> bbgResponse = new BBGResponse<>("-1",
                            Utils.getString(R.string.bbg_publicbiz_data_parse_exception));
                    ResponseBody body = ResponseBody.create(MediaType.parse
                                    ("application/json;charset=UTF-8"),
                            gson.toJson(bbgResponse));
                    return response.newBuilder().body(body).build();
                }
            } else {
                // Non-200 statuses, including 201 and 204, and responses without a body pass
                // through unchanged.
                return response;
            }
        };
    }

    /**
     * 空字符串或 "null" 解析为 0
     */
    public final class LongAdapter implements JsonSerializer<Long>, JsonDeserializer<Long> {

        @Override
        public Long deserialize(JsonElement jsonElement, Type type,
                                JsonDeserializationContext jsonDeserializationContext) throws
                JsonParseException {
            try {
                // A quoted "" or "null" returns 0. For values such as objects, getAsString throws;
                // that error is swallowed so the numeric parse below reports it.
                String value = jsonElement.getAsString();
                if ("".equals(value) || "null".equals(value)) {
                    return 0L;
                }
            } catch (Exception e) {
            }
            try {
                // A quoted number like "12" still parses to 12. Text like "abc" fails and is
                // rethrown as JsonParseException, which fails the whole response.
                return jsonElement.getAsLong();
            } catch (Exception e) {
                throw new JsonParseException(e);
            }
        }

        @Override
        public JsonElement serialize(Long src, Type type, JsonSerializationContext
                typeOfSrc) {
            return new JsonPrimitive(src);
        }
    }

    /**
     * 空字符串或 "null" 解析为 0.0
     */
    public final class DoubleAdapter implements JsonSerializer<Double>, JsonDeserializer<Double> {

        @Override
        public Double deserialize(JsonElement jsonElement, Type type,
                                  JsonDeserializationContext jsonDeserializationContext) throws
                JsonParseException {
            try {
                String value = jsonElement.getAsString();
                if ("".equals(value) || "null".equals(value)) {
                    return 0.0;
                }
            } catch (Exception e) {
            }
            try {
                // Same flow as LongAdapter: "" gives 0.0, "3.5" gives 3.5 and "x" raises
                // JsonParseException.
                return jsonElement.getAsDouble();
            } catch (Exception e) {
                throw new JsonParseException(e);
            }
        }

        @Override
        public JsonElement serialize(Double src, Type type, JsonSerializationContext
                typeOfSrc) {
            return new JsonPrimitive(src);
        }
    }

    /**
     * 空字符串或 "null" 解析为 0
     */
    public final class IntegerAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {

        @Override
        public Integer deserialize(JsonElement jsonElement, Type type,
                                   JsonDeserializationContext jsonDeserializationContext) throws
                JsonParseException {
            try {
                String value = jsonElement.getAsString();
                if ("".equals(value) || "null".equals(value)) {
                    return 0;
                }
            } catch (Exception e) {
            }
            try {
                // Same flow as LongAdapter, but the result is read as an int.
                return jsonElement.getAsInt();
            } catch (Exception e) {
                throw new JsonParseException(e);
            }
        }

        @Override
        public JsonElement serialize(Integer src, Type type, JsonSerializationContext
                typeOfSrc) {
            return new JsonPrimitive(src);
        }
    }

    /**
     * 序列化时 null 写为空字符串
     */
    public final class StringAdapter implements JsonSerializer<String>, JsonDeserializer<String> {

        @Override
        public String deserialize(JsonElement jsonElement, Type type,
                                  JsonDeserializationContext jsonDeserializationContext) throws
                JsonParseException {
            // Numbers and booleans come back as their text, so 5 becomes "5". Objects and arrays
            // make getAsJsonPrimitive throw IllegalStateException, which is not wrapped here.
            return jsonElement.getAsJsonPrimitive().getAsString();
        }

        @Override
        public JsonElement serialize(String src, Type type, JsonSerializationContext
                typeOfSrc) {
            String value = "";
            if (src != null) {
                value = src;
            }
            return new JsonPrimitive(value);
        }
    }
}

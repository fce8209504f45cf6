package com.bradedex.housekeeper.manager.http;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns the manager screens' form fields into multipart form-data parts (a null value is sent
 * empty), as housefitment.http.HttpUtils does; the manager maps may hold any value type.
 */
public class HttpUtils {

    public static Map<String, RequestBody> generateRequestBody(Map<String, ?> map) {
        Map<String, RequestBody> body = new HashMap<>();
        for (String key : map.keySet()) {
            Object value = map.get(key);
            body.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), value == null ? "" : String.valueOf(value)));
        }
        return body;
    }
}

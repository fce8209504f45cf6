/*
 * Turns a map of form values into the multipart parts the AppService calls take; a null value
 * goes up as an empty string.
 */
package com.bradedex.housekeeper.housefitment.http;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpUtils {

    public static Map<String, RequestBody> generateRequestBody(Map<String, String> map) {
        Map<String, RequestBody> body = new HashMap<>();
        for (String key : map.keySet()) {
            String value = map.get(key);
            body.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), value == null ? "" : value));
        }
        return body;
    }
}

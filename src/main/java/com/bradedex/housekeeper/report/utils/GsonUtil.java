/*
 * Converts between JSON text and Java objects through one Gson instance created when the class
 * loads and shared by all static methods. GsonString turns an object into JSON. GsonToBean turns
 * JSON into a single class, and GsonToList each element of a JSON array into that class; the
 * list-of-maps and map helpers build their generic target type with an anonymous TypeToken
 * subclass. Each static method returns null if the shared instance is absent; otherwise Gson's
 * results and parse exceptions pass straight through.
 */
package com.bradedex.housekeeper.report.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description: json与实体类转化的工具类
 */
public class GsonUtil {
    /**
     * Set once in the static block below and read by every static method; no method reassigns it.
     */
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    private GsonUtil() {
    }

    /**
     * 转成json
     *
     * @param object
     * @return
     */
    public static String GsonString(Object object) {
        String gsonString = null;
        if (null != gson) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    /**
     * 转成bean
     *
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        if (null != gson) {
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }

    /**
     * 转成list 中有泛型时不可用
     *
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> List<T> GsonToList(String gsonString, Class<T> cls) {
        List<T> list = null;
        if (null != gson) {
            JsonArray array = gson.fromJson(gsonString, JsonArray.class);
            if (array != null) {
                list = new ArrayList<T>();
                for (final JsonElement elem : array) {
                    list.add(gson.fromJson(elem, cls));
                }
            }
        }
        return list;
    }

    /**
     * json转list
     *
     * @param gsons
     * @param <T>
     * @return Class不能为空
     */
    public <T> List<T> jsonToList(String gsons, Class<T> cls) {
        Gson gson = new Gson();
        List<T> rtn = new ArrayList();
        JsonParser parser = new JsonParser();
        // getAsJsonArray throws if the top-level JSON is not an array, so the input must be a JSON
        // array. Each element is then converted on its own with cls, keeping array order.
        JsonArray array = parser.parse(gsons).getAsJsonArray();
        for (final JsonElement elem : array) {
            rtn.add(gson.fromJson(elem, cls));
        }
        return rtn;
    }

    /**
     * 转成list中有泛型的时候
     *
     * @param gsonString
     * @param <T>
     * @return
     */
    public static <T> List<Map<String, T>> GsonToListMaps(String gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            list = gson.fromJson(gsonString, new TypeToken<List<Map<String, T>>>() {

            }.getType());
        }
        return list;
    }

    /**
     * 转成map
     *
     * @param gsonString
     * @param <T>
     * @return
     */
    public static <T> Map<String, T> GsonToMaps(String gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {

            }.getType());
        }
        return map;
    }

}

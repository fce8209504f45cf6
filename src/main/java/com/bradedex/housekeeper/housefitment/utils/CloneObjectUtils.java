/*
 * Deep copy of a bean through a Gson round trip, so the copy shares no lists with the original.
 */
package com.bradedex.housekeeper.housefitment.utils;

import com.google.gson.Gson;

public class CloneObjectUtils {

    @SuppressWarnings("unchecked")
    public static <T> T cloneObject(T object) {
        if (object == null) {
            return null;
        }
        Gson gson = new Gson();
        return (T) gson.fromJson(gson.toJson(object), object.getClass());
    }
}

/*
 * JSON to beans with Gson for the house-manager and takeover screens.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.widget;

public class GsonUtils extends www.jinke.com.library.utils.GsonUtils {
    /** An object as JSON text. */
    public static String parseToJson(Object object) {
        return parseToJsons(object);
    }
}

/*
 * Wraps Android info logging behind the isshow switch, using the FXTag tag by default.
 */
package com.bradedex.housekeeper.housefitment.utils;

import android.text.TextUtils;
import android.util.Log;

public class MyLog {
    private static boolean isshow   = true;
    private static String TAG = "FXTag";

    /**
     * 使用默认Tag打印info日志
     * @param info 日志内容
     */
    public static void i(String info) {
        // Null or empty text is logged as an empty string instead of being passed through.
        if (isshow)
            Log.i(TAG, TextUtils.isEmpty(info) ? "" : info);
    }
    /**
     * 通知info打印自定义Tag
     */

    public static void i(String Tag,String info) {
        if (isshow)
            Log.i(Tag, TextUtils.isEmpty(info) ? "" : info);
    }
}

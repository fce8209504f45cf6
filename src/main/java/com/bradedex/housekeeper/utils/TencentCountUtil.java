/*
 * Reports a custom key-value event to Tencent analytics. The event id is the caller's class name,
 * then the given name, then "_click", and the name is also sent as property "name".
 */
package com.bradedex.housekeeper.utils;

import android.content.Context;
import android.util.Log;

import com.tencent.stat.StatService;

import java.util.Properties;

/*腾讯统计管理类*/
public class TencentCountUtil {
    /**
     * @param context 上下文对象
     * @param name    记录自定义name
     */
    public static void count(Context context, String name) {
        Properties prop = new Properties();
        prop.setProperty("name", name);
        StatService.trackCustomKVEvent(context, context.getClass().getName() + name + "_click", prop);
        Log.e("32s", context.getClass().getName());
    }
}

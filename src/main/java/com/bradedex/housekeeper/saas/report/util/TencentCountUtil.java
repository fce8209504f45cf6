/*
 * Tencent analytics counting for the report screens: the same custom event as
 * com.bradedex.housekeeper.utils.TencentCountUtil, which does the work.
 */
package com.bradedex.housekeeper.saas.report.util;

import android.content.Context;

public class TencentCountUtil {
    public static void count(Context context, String name) {
        com.bradedex.housekeeper.utils.TencentCountUtil.count(context, name);
    }
}

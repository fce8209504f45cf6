/*
 * dp to pixel conversion for the report screens (with the system's density when a view asks
 * before it has its activity).
 */
package com.bradedex.housekeeper.report.utils;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        float scale = (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}

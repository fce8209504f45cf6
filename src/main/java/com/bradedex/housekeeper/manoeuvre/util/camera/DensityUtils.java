/*
 * Converts dp and sp sizes to pixels for the screen's density.
 */
package com.bradedex.housekeeper.manoeuvre.util.camera;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

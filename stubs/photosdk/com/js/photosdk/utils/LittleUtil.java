/* Stand-in for photosdk (com.js.photosdk): a small working replacement written from the project's calls. */
package com.js.photosdk.utils;

import android.content.Context;

public class LittleUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

/*
 * Sets a view's margins when its layout params have them.
 */
package com.bradedex.housekeeper.report.utils;

import android.view.View;
import android.view.ViewGroup;

public class MaginUtils {

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}

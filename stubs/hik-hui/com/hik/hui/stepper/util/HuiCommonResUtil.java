/* Stand-in for the Hikvision HUI stepper (com.hik.hui.stepper): builds drawables, written from the project's calls. */
package com.hik.hui.stepper.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class HuiCommonResUtil {

    /** A rectangle filled with fillColor, with a strokeWidth border of strokeColor and rounded corners. */
    public static GradientDrawable createGradientDrawable(int fillColor, int strokeColor, int strokeWidth,
                                                          int cornerRadius, int dashWidth) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setColor(fillColor);
        if (dashWidth > 0) {
            d.setStroke(strokeWidth, strokeColor, dashWidth, dashWidth);
        } else {
            d.setStroke(strokeWidth, strokeColor);
        }
        d.setCornerRadius(cornerRadius);
        return d;
    }

    /** Pressed, focused and selected states, then the normal state. */
    public static StateListDrawable createStateListDrawable(Drawable pressed, Drawable focused, Drawable selected,
                                                            Drawable normal) {
        StateListDrawable list = new StateListDrawable();
        list.addState(new int[]{android.R.attr.state_pressed}, pressed);
        list.addState(new int[]{android.R.attr.state_focused}, focused);
        list.addState(new int[]{android.R.attr.state_selected}, selected);
        list.addState(new int[]{}, normal);
        return list;
    }
}

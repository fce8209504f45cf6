/*
 * Colour helpers: a lighter shade of a colour.
 */
package com.bradedex.housekeeper.utils;

import android.graphics.Color;

public class ColorUtils {

    /**
     * Mixes the colour with white: level 0 keeps it, each step moves it a tenth closer to white
     * (level 10 and above gives white). Alpha is kept.
     */
    public static int setColorShallow(int color, int level) {
        float part = Math.max(0, Math.min(level, 10)) / 10f;
        int r = Color.red(color) + Math.round((255 - Color.red(color)) * part);
        int g = Color.green(color) + Math.round((255 - Color.green(color)) * part);
        int b = Color.blue(color) + Math.round((255 - Color.blue(color)) * part);
        return Color.argb(Color.alpha(color), r, g, b);
    }
}

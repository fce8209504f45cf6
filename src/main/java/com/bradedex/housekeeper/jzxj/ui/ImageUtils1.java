/*
 * Writes a line of text onto a photo for the building-waste feedback watermarks: a copy of the
 * picture with the text in the given size and colour, centred on x with its bottom at y.
 */
package com.bradedex.housekeeper.jzxj.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ImageUtils1 {

    public static Bitmap addTextWatermark(Bitmap src, String content, int textSize, int color, int x, int y) {
        Bitmap ret = src.copy(src.getConfig() == null ? Bitmap.Config.ARGB_8888 : src.getConfig(), true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        new Canvas(ret).drawText(content, x, y - paint.descent(), paint);
        return ret;
    }
}

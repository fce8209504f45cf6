package com.bradedex.housekeeper.manager.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stamps a text onto a photo and writes a photo back to a JPEG file.
 */
public class ImageUtils {

    /**
     * Draws text (size and paddings in dp) at the bottom right of a mutable copy of bitmap.
     */
    public static Bitmap drawTextToRightBottom(Context context, Bitmap bitmap, String text, int size, int color,
                                               int paddingRight, int paddingBottom) {
        if (bitmap == null || text == null) {
            return bitmap;
        }
        float density = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size * density);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(copy);
        canvas.drawText(text, copy.getWidth() - bounds.width() - paddingRight * density,
                copy.getHeight() - paddingBottom * density, paint);
        return copy;
    }

    /**
     * Writes bitmap as a JPEG of the given quality to path; false when it could not be written.
     */
    public static boolean saveimage(Bitmap bitmap, int quality, String path) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}

/*
 * Picture helpers of the patrol module: scales a frame to fit the screen's picture area.
 */
package hik.business.bbg.pephone.commonlib.utils;

import android.graphics.Bitmap;

public class ImageCompressionUtil {

    /**
     * Scales the bitmap, keeping its proportions, to the largest size that fits in width x height.
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0 || width <= 0 || height <= 0) {
            return bitmap;
        }
        float ratio = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int h = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}

/*
 * Writes camera bitmaps to JPEG files. saveBitmap stores the picture under
 * <external storage>/BradeDexCamera as picture_<millis>.jpg (the temporary directory when external
 * storage cannot be written) and returns the absolute path, or "" when the bitmap is null or the
 * write fails.
 */
package com.bradedex.cameralibrary.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraFileUtil {
    private static final String TAG = "CameraFileUtil";
    private static final String DIR_NAME = "BradeDexCamera";

    public static String saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        File dir = pictureDir();
        File file = new File(dir, "picture_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return "";
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap failed", e);
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static File pictureDir() {
        File external = new File(Environment.getExternalStorageDirectory(), DIR_NAME);
        if ((external.isDirectory() || external.mkdirs()) && external.canWrite()) {
            return external;
        }
        File temp = new File(System.getProperty("java.io.tmpdir"), DIR_NAME);
        temp.mkdirs();
        return temp;
    }
}

/* Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode): a small working replacement written from the project's calls. */
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Saves and compresses bitmaps. */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** Writes the bitmap to filePath in this format (creating folders); false when it cannot. */
    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        if (src == null || src.isRecycled() || filePath == null) {
            return false;
        }
        File file = new File(filePath);
        if (!FileUtils.createOrExistsDir(file.getParent() == null ? "." : file.getParent())) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return src.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** A JPEG re-encoding of the bitmap at the highest quality whose size is at most maxByteSize. */
    public static Bitmap compressByQuality(Bitmap src, long maxByteSize) {
        if (src == null || maxByteSize <= 0) {
            return src;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.size() <= maxByteSize) {
            byte[] bytes = baos.toByteArray();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        int low = 0;
        int high = 100;
        byte[] best = null;
        while (low <= high) {
            int mid = (low + high) / 2;
            baos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, mid, baos);
            if (baos.size() <= maxByteSize) {
                best = baos.toByteArray();
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        if (best == null) {
            baos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, 0, baos);
            best = baos.toByteArray();
        }
        return BitmapFactory.decodeByteArray(best, 0, best.length);
    }
}

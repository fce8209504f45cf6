/*
 * Saves a captured face photo: comparessBitmap writes the bitmap as JPEG to path, lowering the
 * quality until the file is at most maxKb kilobytes (or quality 10 is reached); true when written.
 */
package com.bradedex.housekeeper.exam.ui.exam_face;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ExamBitmapUtil {

    public static boolean comparessBitmap(Bitmap bitmap, String path, int maxKb) {
        if (bitmap == null || path == null) {
            return false;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(out.toByteArray());
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

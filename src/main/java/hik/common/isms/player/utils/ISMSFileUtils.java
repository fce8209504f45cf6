package hik.common.isms.player.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import hik.common.isms.player.bean.JPEGData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 抓图与录像文件：图片按原尺寸存 JPEG，缩略图按宽 240 等比缩放
 */
public class ISMSFileUtils {
    private static final int THUMBNAIL_WIDTH = 240;

    /**
     * 新建（覆盖）文件，目录不存在时创建
     */
    public static File createNewFile(String fullName) {
        if (fullName == null) {
            return null;
        }
        File file = new File(fullName);
        if (!FileUtils.createOrExistsDir(file.getParent())) {
            return null;
        }
        try {
            if (file.exists() && !file.delete()) {
                return null;
            }
            return file.createNewFile() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap decode(JPEGData data) {
        if (data == null || data.mJpegBuffer == null || data.mJpegSize <= 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(data.mJpegBuffer, 0, data.mJpegSize);
    }

    private static boolean save(Bitmap bitmap, String fullName) {
        File file = bitmap == null ? null : createNewFile(fullName);
        if (file == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean createPictureFile(String fullName, JPEGData data) {
        return save(decode(data), fullName);
    }

    public static boolean createThumbnailFile(String fullName, JPEGData data) {
        Bitmap bitmap = decode(data);
        if (bitmap == null) {
            return false;
        }
        int height = Math.max(1, bitmap.getHeight() * THUMBNAIL_WIDTH / Math.max(1, bitmap.getWidth()));
        return save(Bitmap.createScaledBitmap(bitmap, THUMBNAIL_WIDTH, height, true), fullName);
    }

    /**
     * 编码中不能做文件名的字符换成下划线
     */
    public static String getFileName(String name) {
        return name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|]", "_");
    }
}

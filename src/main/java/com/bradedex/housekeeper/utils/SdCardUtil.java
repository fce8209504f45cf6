/*
 * Files on external storage: make a folder below its root and check whether a file exists.
 */
package com.bradedex.housekeeper.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class SdCardUtil {

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Creates (if needed) the folder dirName below the external storage root and returns its
     * absolute path. A dirName already below the root is used as it is.
     */
    public static String createFileDir(String dirName) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File dir = dirName.startsWith(root) ? new File(dirName) : new File(root, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}

/*
 * Folders the app keeps its files in.
 */
package com.bradedex.housekeeper.utils;

import android.os.Environment;

import java.io.File;

public class FilePathUtil {
    /**
     * The app's image cache on external storage (created on first use by whoever writes to it).
     */
    public static final String IMAGE_CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "housekeeper" + File.separator + "imageCache";
}

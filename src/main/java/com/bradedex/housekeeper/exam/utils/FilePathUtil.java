/*
 * Where the exam screens keep their files: IMAGE_CACHE_PATH is the "images" folder of the app's
 * cache (external if there is one), fixed when the class is first used, so AppContext must be set
 * before.
 */
package com.bradedex.housekeeper.exam.utils;

import android.content.Context;

import java.io.File;

public class FilePathUtil {

    public static final String IMAGE_CACHE_PATH = cacheDir("images");

    static String cacheDir(String name) {
        Context context = AppContext.getContext();
        File base = null;
        if (context != null) {
            base = context.getExternalCacheDir();
            if (base == null) {
                base = context.getCacheDir();
            }
        }
        if (base == null) {
            base = new File(System.getProperty("java.io.tmpdir"));
        }
        File dir = new File(base, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}

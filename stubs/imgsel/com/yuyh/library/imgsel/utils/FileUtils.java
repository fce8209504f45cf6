/* Stand-in for ImageSelector's FileUtils (com.yuyh.library.imgsel.utils): a small working replacement written from the project's calls. */
package com.yuyh.library.imgsel.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/** File helpers for taking a photo into a file shared through a FileProvider. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Makes the file (and its folders) if it is missing; returns it, or null when it cannot be made. */
    public static File createFile(File file) {
        if (file == null) {
            return null;
        }
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory()) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** The application id, which is the authority prefix of the app's FileProvider. */
    public static String getApplicationId(Context context) {
        return context.getPackageName();
    }
}

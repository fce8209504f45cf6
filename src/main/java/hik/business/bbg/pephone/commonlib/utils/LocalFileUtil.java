/*
 * Where the patrol module keeps its own files: temporary pictures (camera shots before upload) go
 * in the app's cache, under "pephone_temp".
 */
package hik.business.bbg.pephone.commonlib.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class LocalFileUtil {

    /** The full path of a temporary file of this name; with create, its folder is made first. */
    public static String getTempFileFullPath(String fileName, boolean create) {
        File dir = new File(Utils.getApp().getCacheDir(), "pephone_temp");
        if (create && !dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}

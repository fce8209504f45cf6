/*
 * Turns file names into content URIs for files in the app's external temp, thumb and image
 * directories, using FileProvider. Each directory is created on demand. When it cannot be created,
 * the matching get*Uri returns null. The authority is the package name plus ".AppFileProvider",
 * and it must match the provider's manifest declaration.
 */
package hik.business.bbg.hipublic.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Description: 提供不同公有目录的 uri, 供其他应用读取
 * 属性要求：{exported=false, grantUriPermissions=true}
 */

public class AppFileProvider extends FileProvider {
    /**
     * Built lazily on the first call and kept for the whole process, since the package name does
     * not change.
     */
    private static String AUTHORITY;

    public static String getAuthority(Context context) {
        if (AUTHORITY == null) {
            AUTHORITY = context.getPackageName() + ".AppFileProvider";
        }
        return AUTHORITY;
    }

    public static Uri getExtTempUri(Context context, String name) {
        String path = getExtTempDir(context);
        if (path == null) return null;
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority, so every directory used here has to be listed in that
        // configuration.
        return getUriForFile(context, getAuthority(context), new File(path, name));
    }

    public static Uri getExtThumbUri(Context context, String name) {
        String path = getExtThumbDir(context);
        if (path == null) return null;
        return getUriForFile(context, getAuthority(context), new File(path, name));
    }

    public static Uri getExtImageUri(Context context, String name) {
        String path = getExtImageDir(context);
        if (path == null) return null;
        return getUriForFile(context, getAuthority(context), new File(path, name));
    }

    /** 临时文件的公共存储位置，无权限要求 */
    public static String getExtTempDir(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable. In that case the
        // shared public temp path is used instead. A null result means mkdirs failed.
        File dir = context.getExternalFilesDir("temp");
        String path = dir == null ? getExtPublicTemp() : dir.getAbsolutePath();
        dir = new File(path);
        if (!dir.exists() && !dir.mkdirs())
            return null;
        return dir.getAbsolutePath();
    }

    public static String getExtThumbDir(Context context) {
        File dir = context.getExternalFilesDir("thumb");
        String path = dir == null ? getExtPublicTemp() : dir.getAbsolutePath();
        dir = new File(path);
        if (!dir.exists() && !dir.mkdirs())
            return null;
        return dir.getAbsolutePath();
    }

    public static String getExtImageDir(Context context) {
        // Images go into an "image" subfolder of the external cache directory, which the system
        // may clear, so files there should be treated as disposable.
        File dir = context.getExternalCacheDir();
        String path = dir == null ? getExtPublicTemp() : dir.getAbsolutePath() + "/image";
        dir = new File(path);
        if (!dir.exists() && !dir.mkdirs())
            return null;
        return dir.getAbsolutePath();
    }

    /**
     * All three directory getters fall back to this one path, so when app-specific external
     * directories are unavailable, temp, thumb and image files share a single folder.
     */
    public static String getExtPublicTemp() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/hikvision/temp";
    }
}

/*
 * Builds absolute directory paths on external storage for logs, photos, videos and images, each
 * path computed once when the class loads. Nothing here creates the directories.
 */
package com.bradedex.housekeeper.fitment.config;

import android.os.Environment;

import java.io.File;

/**
 * 类描述:全局配置中的文件存储地址
 */

public class GlobalConfig {
    /**
     * Putting File.separator on both sides of a literal that already starts with a slash gives
     * doubled slashes, as in <root>//monitoring_library//. Compare paths through these constants
     * rather than retyping them.
     */
    public static final String FILE_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "/monitoring_library/" + File.separator;
    public static final String FILE_PATH_LOG = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "/monitoring_library/log" + File.separator;
    public static final String FILE_PATH_PHOTO = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "/monitoring_library/photo" + File.separator;
    /**
     * Built the same way as the paths above, so it ends in a separator and file names can be
     * appended directly.
     */
    public static final String FILE_PATH_VIDEO = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "/monitoring_library/video" + File.separator;
    //装修模块的压缩存储
    public static final String FILE_PATH_PHOTO_FITMENT = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "/fitment/photo" + File.separator;

    //装修模块的原始数据存储
    public static final String FILE_PATH_PHOTO_FITMENT_ORIGINAL = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "/fitment_original/photo" + File.separator;

}

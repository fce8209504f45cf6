/*
 * Holds constants for the report module: the external-storage folder for original report photos,
 * the app scene code, and the module version string.
 */
package com.bradedex.housekeeper.report.config;

import android.os.Environment;

import java.io.File;

public class Config {
    //report图片路径格式
    public static final String FILE_PATH_PHOTO_REPORT_ORIGINAL = Environment.getExternalStorageDirectory()
            .getAbsolutePath()
            + File.separator
            + "/report/photo"
            + File.separator;

    //登录app在的应用code
    public static final String SCENE_CODE = "JK-HK-APP";

    public static final String REPORT_VERSION = "1.5.9";
}

/*
 * File places of the exam camera screens: the folder recorded exam videos are saved in.
 */
package com.bradedex.housekeeper.exam.utils;

import java.io.File;

public class FileUtils {

    public static File getVideoCacheDir() {
        File dir = new File(FilePathUtil.cacheDir("video"));
        dir.mkdirs();
        return dir;
    }
}

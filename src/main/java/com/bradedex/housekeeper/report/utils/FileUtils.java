/*
 * File helpers of the report uploads: sizes, names, deleting files and folders.
 */
package com.bradedex.housekeeper.report.utils;

import java.io.File;
import java.util.Locale;

public class FileUtils {

    public static File getFileByPath(String path) {
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }

    /**
     * The length in bytes, -1 when the file is missing.
     */
    public static long getFileLength(File file) {
        return file == null || !file.isFile() ? -1 : file.length();
    }

    public static long getFileLength(String path) {
        return getFileLength(getFileByPath(path));
    }

    /**
     * The size as text ("12.3KB"), "" when the file is missing.
     */
    public static String getFileSize(String path) {
        long size = getFileLength(path);
        if (size < 0) {
            return "";
        }
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.ROOT, "%.1fKB", size / 1024.0);
        }
        return String.format(Locale.ROOT, "%.1fMB", size / 1024.0 / 1024.0);
    }

    public static String getFileName(File file) {
        return file == null ? "" : file.getName();
    }

    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf(File.separatorChar);
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public static boolean deleteFile(String path) {
        File file = getFileByPath(path);
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    /**
     * Deletes the folder with everything in it; true when it is gone.
     */
    public static boolean deleteDir(String path) {
        File dir = getFileByPath(path);
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory() ? !deleteDir(f.getPath()) : !f.delete()) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public static boolean delete(String path) {
        File file = getFileByPath(path);
        return file != null && (file.isDirectory() ? deleteDir(path) : deleteFile(path));
    }
}

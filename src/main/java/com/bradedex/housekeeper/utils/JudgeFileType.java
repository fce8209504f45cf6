/*
 * Tells from a file path or URL (its extension) whether it is a picture, a video or a sound.
 */
package com.bradedex.housekeeper.utils;

import java.util.Locale;

public class JudgeFileType {
    public static final String Image = "image";
    public static final String Video = "video";
    public static final String Audio = "audio";
    public static final String Other = "other";

    private static final String[] VIDEO = {"mp4", "3gp", "avi", "mov", "mkv", "wmv", "flv", "rmvb", "m4v", "webm", "ts"};
    private static final String[] AUDIO = {"mp3", "amr", "wav", "aac", "m4a", "ogg", "wma", "flac", "3gpp"};
    private static final String[] IMAGE = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"};

    /**
     * Image, Video, Audio or Other, by the extension of path (query and fragment ignored).
     */
    public static String JudgeFileType(String path) {
        if (path == null) {
            return Other;
        }
        String clean = path;
        int cut = clean.indexOf('?');
        if (cut >= 0) {
            clean = clean.substring(0, cut);
        }
        cut = clean.indexOf('#');
        if (cut >= 0) {
            clean = clean.substring(0, cut);
        }
        int dot = clean.lastIndexOf('.');
        if (dot < 0 || dot == clean.length() - 1) {
            return Other;
        }
        String ext = clean.substring(dot + 1).toLowerCase(Locale.ROOT);
        if (contains(VIDEO, ext)) {
            return Video;
        }
        if (contains(AUDIO, ext)) {
            return Audio;
        }
        if (contains(IMAGE, ext)) {
            return Image;
        }
        return Other;
    }

    private static boolean contains(String[] list, String ext) {
        for (String s : list) {
            if (s.equals(ext)) {
                return true;
            }
        }
        return false;
    }
}

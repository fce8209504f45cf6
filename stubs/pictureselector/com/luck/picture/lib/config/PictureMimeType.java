/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): a small working replacement written from the project's calls. */
package com.luck.picture.lib.config;

import android.text.TextUtils;

/** The kinds of media a picker is opened for, the photo format suffix, and MIME type tests. */
public final class PictureMimeType {
    public static final String PNG = ".png";
    public static final String JPEG = ".jpg";

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    public static String ofPNG() {
        return PNG;
    }

    public static boolean isHasImage(String mimeType) {
        return !TextUtils.isEmpty(mimeType) && mimeType.startsWith("image");
    }

    public static boolean isHasVideo(String mimeType) {
        return !TextUtils.isEmpty(mimeType) && mimeType.startsWith("video");
    }

    public static boolean isHasAudio(String mimeType) {
        return !TextUtils.isEmpty(mimeType) && mimeType.startsWith("audio");
    }

    /** The MIME type a file name implies, from its extension ("image/jpeg" when unknown). */
    public static String fromPath(String path) {
        String lower = path == null ? "" : path.toLowerCase();
        int dot = lower.lastIndexOf('.');
        String ext = dot < 0 ? "" : lower.substring(dot + 1);
        switch (ext) {
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "bmp": return "image/bmp";
            case "mp4": return "video/mp4";
            case "3gp": return "video/3gpp";
            case "avi": return "video/avi";
            case "mkv": return "video/x-matroska";
            case "mov": return "video/quicktime";
            case "mp3": return "audio/mpeg";
            case "amr": return "audio/amr";
            case "wav": return "audio/x-wav";
            case "aac": return "audio/aac";
            case "m4a": return "audio/mp4";
            default: return "image/jpeg";
        }
    }
}

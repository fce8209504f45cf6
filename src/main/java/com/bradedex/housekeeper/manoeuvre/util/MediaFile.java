/*
 * Tells a drill resource's kind from its file name's extension: photo, recording or video.
 */
package com.bradedex.housekeeper.manoeuvre.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaFile {
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> AUDIOS = Arrays.asList("mp3", "amr", "aac", "wav", "m4a", "ogg");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "avi", "mov", "mkv", "wmv");

    private static boolean hasExtension(String path, List<String> extensions) {
        if (path == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        return dot >= 0 && extensions.contains(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    public static boolean isImgFileType(String path) {
        return hasExtension(path, IMAGES);
    }

    public static boolean isAudioFileType(String path) {
        return hasExtension(path, AUDIOS);
    }

    public static boolean isVideoFileType(String path) {
        return hasExtension(path, VIDEOS);
    }
}

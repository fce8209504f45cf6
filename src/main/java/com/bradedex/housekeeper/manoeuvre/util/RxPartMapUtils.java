/*
 * Turns files into multipart parts for Retrofit uploads: one part named after the field, with the
 * file's name and its bytes (type guessed from the name).
 */
package com.bradedex.housekeeper.manoeuvre.util;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RxPartMapUtils {

    public static MultipartBody.Part filesToMultipartBodyParts(File file, String name) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String name) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            parts.add(filesToMultipartBodyParts(file, name));
        }
        return parts;
    }
}

/*
 * Wraps strings and files as OkHttp request bodies and multipart parts for the AppService calls.
 * Text values go into the option maps, and files become named parts for the upload endpoints.
 */
package com.bradedex.housekeeper.housefitment.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RxPartMapUtils {

    public static RequestBody toRequestBodyOfText(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public static RequestBody toRequestBodyOfImage(File file) {
        // Labels the file image/png, whatever its real content.
        return RequestBody.create(MediaType.parse("image/png"), file);
    }
    public static RequestBody convertToRequestBodyMap(File file) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }

    /**
     * Every part shares the same form field name and uses the file's own name as its filename; an
     * empty list gives an empty list.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files,String name) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData(name, file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * Single-file form of the list overload, matching AppService.uploadFile; this one also labels
     * the file image/png.
     */
    public static MultipartBody.Part filesToMultipartBodyParts(File file,String name) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(name, file.getName(), requestBody);
        return part;
    }



}

/* Stand-in for xUtils 2 HTTP (com.lidroid.xutils): a small working replacement written from the project's calls, sending with OkHttp. */
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Headers and body fields of a request; a File field makes the body multipart. */
public class RequestParams {
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<String[]> fields = new ArrayList<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public void addHeader(String name, String value) {
        headers.put(name, value == null ? "" : value);
    }

    public void addBodyParameter(String name, String value) {
        fields.add(new String[]{name, value == null ? "" : value});
    }

    public void addBodyParameter(String name, File file) {
        files.put(name, file);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public List<String[]> getBodyFields() {
        return fields;
    }

    public Map<String, File> getFiles() {
        return files;
    }
}

/*
 * Part of the stand-in for the app's servers (stubs/server): what the app sent in one request.
 * Gives the method and path, the query parameters, the form fields (url-encoded or the text parts
 * of a multipart body), the multipart parts with their bytes, the JSON body, the headers and the
 * values of {name} segments of the route's path.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Request {

    /**
     * One part of a multipart body.
     */
    public static class Part {
        public final String name;
        /**
         * The file name the app gave, or null for a plain field.
         */
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }

        public boolean isFile() {
            return filename != null;
        }
    }

    private final String method;
    private final String path;
    private final Map<String, List<String>> headers = new LinkedHashMap<>();
    private final Map<String, List<String>> query = new LinkedHashMap<>();
    private final Map<String, List<String>> form = new LinkedHashMap<>();
    private final List<Part> parts = new ArrayList<>();
    private final byte[] body;
    private final String contentType;
    private JsonElement json;
    private boolean jsonParsed;
    final Map<String, String> pathParams = new LinkedHashMap<>();

    Request(String method, String path, String rawQuery, Map<String, List<String>> rawHeaders, byte[] body) {
        this.method = method.toUpperCase(Locale.ROOT);
        this.path = path;
        for (Map.Entry<String, List<String>> e : rawHeaders.entrySet()) {
            if (e.getKey() != null) {
                headers.put(e.getKey().toLowerCase(Locale.ROOT), new ArrayList<>(e.getValue()));
            }
        }
        this.body = body == null ? new byte[0] : body;
        String type = header("Content-Type");
        this.contentType = type == null ? "" : type;
        parseUrlEncoded(rawQuery, query);
        String lower = contentType.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(this.body, charset()), form);
        } else if (lower.startsWith("multipart/")) {
            parseMultipart();
        }
    }

    // ------------------------------------------------------------------ plain facts

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    public String contentType() {
        return contentType;
    }

    public byte[] body() {
        return body;
    }

    public String bodyText() {
        return new String(body, charset());
    }

    // ------------------------------------------------------------------ headers

    /**
     * The first value of a header (name in any case), or null.
     */
    public String header(String name) {
        List<String> values = headers.get(name.toLowerCase(Locale.ROOT));
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public Map<String, List<String>> headers() {
        return Collections.unmodifiableMap(headers);
    }

    // ------------------------------------------------------------------ parameters

    public String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public Map<String, List<String>> queryParams() {
        return Collections.unmodifiableMap(query);
    }

    /**
     * A form field: url-encoded body or a text part of a multipart body.
     */
    public String form(String name) {
        List<String> values = form.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public List<String> formValues(String name) {
        List<String> values = form.get(name);
        return values == null ? Collections.<String>emptyList() : Collections.unmodifiableList(values);
    }

    public Map<String, List<String>> formParams() {
        return Collections.unmodifiableMap(form);
    }

    /**
     * The value of a {name} segment of the route's path.
     */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /**
     * Where the app may have put a value: form field, query parameter, path segment, or a
     * top-level member of a JSON object body (non-string members as their JSON text).
     */
    public String param(String name) {
        String value = form(name);
        if (value == null) {
            value = query(name);
        }
        if (value == null) {
            value = pathParam(name);
        }
        if (value == null) {
            JsonElement body = json();
            if (body != null && body.isJsonObject()) {
                JsonElement member = body.getAsJsonObject().get(name);
                if (member != null && !member.isJsonNull()) {
                    value = member.isJsonPrimitive() ? member.getAsString() : member.toString();
                }
            }
        }
        return value;
    }

    /**
     * Like param, with a fallback for missing or empty values.
     */
    public String param(String name, String fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /**
     * An integer parameter, or fallback when missing or not a number.
     */
    public int intParam(String name, int fallback) {
        String value = param(name);
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * All named values of the request (query, then form, then a JSON object's primitive members).
     */
    public Map<String, String> params() {
        Map<String, String> all = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : query.entrySet()) {
            all.put(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
        }
        for (Map.Entry<String, List<String>> e : form.entrySet()) {
            all.put(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
        }
        JsonElement body = json();
        if (body != null && body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                if (!all.containsKey(e.getKey()) && e.getValue() != null && !e.getValue().isJsonNull()) {
                    all.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        }
        return all;
    }

    // ------------------------------------------------------------------ JSON body

    /**
     * The body parsed as JSON (for JSON bodies, or any body that parses), or null.
     */
    public JsonElement json() {
        if (!jsonParsed) {
            jsonParsed = true;
            String lower = contentType.toLowerCase(Locale.ROOT);
            if (body.length > 0 && !lower.startsWith("multipart/") && !lower.startsWith("application/x-www-form-urlencoded")) {
                try {
                    json = new JsonParser().parse(bodyText());
                } catch (RuntimeException e) {
                    json = null;
                }
            }
        }
        return json;
    }

    /**
     * The JSON body as an object, or an empty object.
     */
    public JsonObject jsonObject() {
        JsonElement element = json();
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    public <T> T jsonAs(Class<T> type) {
        JsonElement element = json();
        return element == null ? null : StubServer.GSON.fromJson(element, type);
    }

    // ------------------------------------------------------------------ multipart

    public List<Part> parts() {
        return Collections.unmodifiableList(parts);
    }

    public Part part(String name) {
        for (Part part : parts) {
            if (name.equals(part.name)) {
                return part;
            }
        }
        return null;
    }

    /**
     * The parts that carry a file.
     */
    public List<Part> files() {
        List<Part> files = new ArrayList<>();
        for (Part part : parts) {
            if (part.isFile()) {
                files.add(part);
            }
        }
        return files;
    }

    // ------------------------------------------------------------------ parsing

    private Charset charset() {
        String lower = contentType.toLowerCase(Locale.ROOT);
        int at = lower.indexOf("charset=");
        if (at >= 0) {
            String name = contentType.substring(at + 8).split(";")[0].trim().replace("\"", "");
            try {
                return Charset.forName(name);
            } catch (RuntimeException ignored) {
            }
        }
        return StandardCharsets.UTF_8;
    }

    private static void parseUrlEncoded(String text, Map<String, List<String>> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void parseMultipart() {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineEnd(start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            readPart(start, end);
            pos = next;
        }
    }

    private int skipLineEnd(int at) {
        if (at < body.length && body[at] == '\r') {
            at++;
        }
        if (at < body.length && body[at] == '\n') {
            at++;
        }
        return at;
    }

    private void readPart(int start, int end) {
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int split = indexOf(body, headerEnd, start);
        int dataStart;
        if (split < 0 || split > end) {
            headerEnd = "\n\n".getBytes(StandardCharsets.ISO_8859_1);
            split = indexOf(body, headerEnd, start);
            if (split < 0 || split > end) {
                return;
            }
        }
        dataStart = split + headerEnd.length;
        String headerText = new String(body, start, split - start, StandardCharsets.UTF_8);
        String name = null;
        String filename = null;
        String type = null;
        for (String line : headerText.split("\r?\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                filename = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring(13).trim();
            }
        }
        if (name == null) {
            return;
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(body, dataStart, Math.max(0, end - dataStart));
        Part part = new Part(name, filename, type, data.toByteArray());
        parts.add(part);
        if (filename == null) {
            form.computeIfAbsent(name, k -> new ArrayList<>()).add(part.text());
        }
    }

    private static String attribute(String line, String key) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                String value = piece.substring(key.length() + 1).trim();
                if (value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

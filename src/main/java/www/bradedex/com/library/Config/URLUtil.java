/*
 * The preset address maps that UrlConfig.initURL copies into its fields, one map per server
 * type (0 native, 1 debug, 2 regular1, 3 regular2, 4 HuMei, 5 new service, 6 pre-release).
 * Every address is built from one setting, the Java system property "housekeeper.server"
 * (default http://127.0.0.1:8089/, this machine), so all presets point at the same server and
 * differ in nothing else; each service lives under its own path, named after its key
 * (e.g. building -> http://127.0.0.1:8089/building/). Other classes that hold base addresses
 * (www.jinke UrlConfig, housemanger Constant, newbase ApiConstant, the Hik platform login) read
 * the same setting through getServer(), getServerHost() and getServerPort().
 */
package www.bradedex.com.library.Config;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

public class URLUtil {

    /** The system property that names the server; read on every call. */
    public static final String SERVER_PROPERTY = "housekeeper.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8089/";

    /**
     * The keys UrlConfig.initURL knows. Each becomes server + key + "/"; "RELEASE" and "Cruiselch"
     * keep their case, "SbxjUrl" fills UrlConfig's sbxjUrl. activities_server comes first because
     * initURL also copies it into appUrl, and the later appUrl entry then gives appUrl its own path.
     */
    private static final String[] KEYS = {
            "activities_server", "energyConsume", "ammeter", "ts", "housefix", "examUrl", "report_img", "report", "shop",
            "limitedTimeServiceUrl", "manager", "peopleCare", "pzxj", "cjcy", "healthy", "property",
            "handoverRoomUrl", "reportUrl", "patrolUrl", "newPatrolUrl", "equipmentUrl", "appUrl",
            "building", "Cruiselch", "RELEASE", "SMS", "smsNew", "development",
            "environment", "free", "fuwu", "SbxjUrl", "weChatGetPhone", "faceDoor", "storage",
            "jiefang", "jiefangH5", "led", "newSee", "examFace", "decoration", "decorationWeb",
            "housing", "fitment", "statistics", "addRecordPay", "directPay", "emergency",
            "emergencyjk", "jzxj", "zwmf", "cuifeileading"};

    /** The configured server with a trailing slash, e.g. "http://127.0.0.1:8089/". */
    public static String getServer() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().length() == 0) {
            server = DEFAULT_SERVER;
        }
        server = server.trim();
        return server.endsWith("/") ? server : server + "/";
    }

    /** The host name or IP of the configured server. */
    public static String getServerHost() {
        String host = URI.create(getServer()).getHost();
        return host == null ? "127.0.0.1" : host;
    }

    /** The port of the configured server (the scheme's default when none is given). */
    public static int getServerPort() {
        URI uri = URI.create(getServer());
        if (uri.getPort() > 0) {
            return uri.getPort();
        }
        return "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
    }

    /** The address of one service: server + path (path without a leading slash). */
    public static String getUrl(String path) {
        return getServer() + path;
    }

    /**
     * Moves an absolute address onto the configured server, keeping its path and query:
     * "https://gateway.example/enterprise-api/" becomes "http://127.0.0.1:8089/enterprise-api/".
     */
    public static String onServer(String url) {
        URI uri = URI.create(url);
        String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        if (uri.getRawQuery() != null) {
            rest = rest + "?" + uri.getRawQuery();
        }
        return getServer() + rest;
    }

    private static Map<String, String> preset() {
        Map<String, String> map = new LinkedHashMap<>();
        for (String key : KEYS) {
            map.put(key, getServer() + key + "/");
        }
        return map;
    }

    public static Map<String, String> getNativeURL() {
        return preset();
    }

    public static Map<String, String> getDebugURL() {
        return preset();
    }

    public static Map<String, String> getRegularURL1() {
        return preset();
    }

    public static Map<String, String> getRegularURL2() {
        return preset();
    }

    public static Map<String, String> getHuMei() {
        return preset();
    }

    public static Map<String, String> getNewService() {
        return preset();
    }

    public static Map<String, String> getPreURL() {
        return preset();
    }
}

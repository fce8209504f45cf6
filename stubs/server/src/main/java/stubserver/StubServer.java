/*
 * The stand-in for the app's servers (stubs/server): a small HTTP server on 127.0.0.1 (JDK's
 * com.sun.net.httpserver) that answers the app's requests from a seed data file and what the app
 * has sent before (Store). Parts add their endpoints with route(method, path, handler) from their
 * own Endpoints implementation (ServiceLoader, META-INF/services/stubserver.Endpoints).
 *
 * Paths: "/appUrl/Appinterface/userLogin" matches exactly (a trailing "/" is ignored); a segment
 * "{name}" matches any one segment and is read with request.pathParam(name); a last segment "**"
 * matches the rest of the path. Method "*" matches any method. Exact routes win over patterns,
 * patterns are tried in the order they were added.
 *
 * Start: StubServer.start(port) (0 = a free port) from tests, or main (port from the first
 * argument, the system property housekeeper.server.port, or 8089), which prints the base URL.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {

    /**
     * The JSON writer and reader of every answer (no HTML escaping, nulls left out).
     */
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Set the system property housekeeper.server.log=true to print every request.
     */
    private static final boolean LOG_ALL = Boolean.getBoolean("housekeeper.server.log");

    private static final class Route {
        final String method;
        final String path;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method.toUpperCase(Locale.ROOT);
            this.path = path;
            this.segments = split(path);
            this.handler = handler;
        }

        boolean isPattern() {
            return path.contains("{") || path.endsWith("**");
        }

        boolean methodMatches(String m) {
            return "*".equals(method) || method.equals(m);
        }

        /**
         * Fills params and answers true when the path fits this pattern.
         */
        boolean matches(String[] actual, Map<String, String> params) {
            int i = 0;
            for (; i < segments.length; i++) {
                String expected = segments[i];
                if ("**".equals(expected) && i == segments.length - 1) {
                    return true;
                }
                if (i >= actual.length) {
                    return false;
                }
                if (expected.startsWith("{") && expected.endsWith("}")) {
                    params.put(expected.substring(1, expected.length() - 1), actual[i]);
                } else if (!expected.equals(actual[i])) {
                    return false;
                }
            }
            return i == actual.length;
        }
    }

    private final Store store;
    private final Map<String, Route> exact = new LinkedHashMap<>();
    private final List<Route> patterns = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;
    private final AtomicInteger answering = new AtomicInteger();
    private volatile long lastAnswered;

    private StubServer(Store store) {
        this.store = store;
    }

    /**
     * Loads the seed and every Endpoints implementation, then listens on 127.0.0.1:port
     * (0 = a free port).
     */
    public static StubServer start(int port) {
        StubServer server = new StubServer(Store.load());
        for (Endpoints endpoints : ServiceLoader.load(Endpoints.class, StubServer.class.getClassLoader())) {
            endpoints.register(server);
        }
        try {
            server.listen(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not listen on port " + port, e);
        }
        return server;
    }

    public static void main(String[] args) {
        int port = 8089;
        String configured = args.length > 0 ? args[0] : System.getProperty("housekeeper.server.port");
        if (configured != null && !configured.trim().isEmpty()) {
            port = Integer.parseInt(configured.trim());
        }
        StubServer server = start(port);
        System.out.println(server.baseUrl());
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", exchange -> {
            answering.incrementAndGet();
            try {
                serve(exchange);
            } finally {
                lastAnswered = System.currentTimeMillis();
                answering.decrementAndGet();
            }
        });
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * "http://127.0.0.1:PORT/", the value for the app's housekeeper.server setting.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** True when no request is being answered and the last answer is at least millis old. */
    public boolean quietFor(long millis) {
        return answering.get() == 0 && System.currentTimeMillis() - lastAnswered >= millis;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    // ------------------------------------------------------------------ routing

    /**
     * Adds a route; a later route for the same method and path replaces the earlier one.
     */
    public StubServer route(String method, String path, Handler handler) {
        Route route = new Route(method, normalise(path), handler);
        if (route.isPattern()) {
            patterns.add(route);
        } else {
            exact.put(route.method + " " + route.path, route);
        }
        return this;
    }

    public StubServer get(String path, Handler handler) {
        return route("GET", path, handler);
    }

    public StubServer post(String path, Handler handler) {
        return route("POST", path, handler);
    }

    private Route find(String method, String path, Map<String, String> params) {
        Route route = exact.get(method + " " + path);
        if (route == null) {
            route = exact.get("* " + path);
        }
        if (route != null) {
            return route;
        }
        String[] actual = split(path);
        for (Route candidate : patterns) {
            Map<String, String> found = new LinkedHashMap<>();
            if (candidate.methodMatches(method) && candidate.matches(actual, found)) {
                params.putAll(found);
                return candidate;
            }
        }
        return null;
    }

    static String normalise(String path) {
        String p = path == null ? "/" : path.trim();
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        p = p.replaceAll("/{2,}", "/");
        if (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    // ------------------------------------------------------------------ serving

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = normalise(exchange.getRequestURI().getRawPath() == null ? "/" : exchange.getRequestURI().getPath());
        Answer answer;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> params = new LinkedHashMap<>();
            Route route = find(method, path, params);
            if (route == null) {
                answer = Answer.json(404, error(404, "no route for " + method + " " + path));
                System.err.println("stub-server: no route for " + method + " " + path);
            } else {
                Request request = new Request(method, path, exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders(), body);
                request.pathParams.putAll(params);
                answer = toAnswer(route.handler.handle(request));
            }
        } catch (Exception e) {
            System.err.println("stub-server: " + method + " " + path + " failed: " + e);
            e.printStackTrace();
            answer = Answer.json(500, error(500, String.valueOf(e.getMessage())));
        }
        if (LOG_ALL) {
            System.out.println("stub-server: " + method + " " + path + " -> " + answer.status);
        }
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        if ("HEAD".equals(method)) {
            exchange.sendResponseHeaders(answer.status, -1);
        } else {
            exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
            if (answer.body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer.body);
                }
            }
        }
        exchange.close();
    }

    private static Answer toAnswer(Object result) {
        if (result instanceof Answer) {
            return (Answer) result;
        }
        if (result == null) {
            return Answer.json(200, "{}");
        }
        if (result instanceof String) {
            String text = (String) result;
            String trimmed = text.trim();
            boolean looksJson = trimmed.startsWith("{") || trimmed.startsWith("[");
            return looksJson ? Answer.json(200, text) : Answer.text(200, text);
        }
        if (result instanceof JsonElement) {
            return Answer.json(200, GSON.toJson((JsonElement) result));
        }
        return Answer.json(200, GSON.toJson(result));
    }

    private static String error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        o.addProperty("code", code);
        o.addProperty("message", message);
        return GSON.toJson(o);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static String utf8(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}

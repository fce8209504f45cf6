/*
 * Part of the stand-in for the app's servers (stubs/server): the Hik platform that the Hik modules
 * (the shared platform with its players, the patrol module, the portal) log in to. Its own seed is
 * hik-seed.json (platform services, app menus).
 *
 * UPM (under /isupm/): the client login by the housekeeper user's openId (the one AppShellEndpoints
 * hands out), the auto login by the ticket that a login answered (PortalEndpoints hands out the
 * password-encryption parameters), the captcha image (a PNG of the code; the code is kept by its id) and the menu
 * permissions (type 3 app menus from the seed, type 1 system menus). A login opens a platform
 * session: its CTGT token. Core server (under /hi/core/, the Hik framework stand-in's own calls):
 * the service look-up (the address is this server as the request reached it, with the service's
 * context), client tokens, products and logout, each for the CTGT session sent in the header.
 * Video (under /vnsc/api/v1/, the VMS logic's data source): preview, playback and talk addresses
 * of the seed's cameras (playback lists the camera's recordings of the asked window from the
 * seed's daily record times, by storage: "1" device, "0" center), the parent device's details, the
 * resource privileges, PTZ commands (kept in the store's table hik_ptz_commands) and presets (added and deleted per camera).
 * Every answer is the platform envelope {"code": "0" on success, "msg", "data"}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class HikEndpoints implements Endpoints {

    static final String UPM = "/isupm/api/";
    static final String CORE = "/hi/core/";

    /** UPM error codes the client knows. */
    static final int USER_NOT_FOUND = 112201700;
    static final int TICKET_INVALID = 112201702;
    static final int SESSION_INVALID = 112201706;
    static final int SERVICE_NOT_FOUND = 112202001;
    static final int CAMERA_NOT_FOUND = 112401001;
    static final int PRESET_INVALID = 112401002;
    static final String VIDEO = "/vnsc/api/v1/";

    /** A 5x7 dot font of the digits, one row a string, for the captcha picture. */
    private static final String[][] DIGITS = {
            {"01110", "10001", "10011", "10101", "11001", "10001", "01110"},
            {"00100", "01100", "00100", "00100", "00100", "00100", "01110"},
            {"01110", "10001", "00001", "00010", "00100", "01000", "11111"},
            {"11110", "00001", "00001", "01110", "00001", "00001", "11110"},
            {"00010", "00110", "01010", "10010", "11111", "00010", "00010"},
            {"11111", "10000", "11110", "00001", "00001", "10001", "01110"},
            {"00110", "01000", "10000", "11110", "10001", "10001", "01110"},
            {"11111", "00001", "00010", "00100", "01000", "01000", "01000"},
            {"01110", "10001", "10001", "01110", "10001", "10001", "01110"},
            {"01110", "10001", "10001", "01111", "00001", "00010", "01100"}};

    /** The registered instance (PortalEndpoints opens platform sessions through it). */
    static HikEndpoints current;

    private Store store;
    private JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    /** CTGT token -> user id. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** auto-login ticket -> user id. */
    private final Map<String, String> tickets = new ConcurrentHashMap<>();
    /** captcha id -> code. */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** camera index code -> preset index -> name. */
    private final Map<String, java.util.TreeMap<Integer, String>> presets = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        current = this;
        store = server.store();
        seed = loadSeed();
        server.post(UPM + "authService/v1/clientLoginByOpenId", this::clientLogin);
        server.post(UPM + "authService/v1/autoLogin", this::autoLogin);
        server.post(UPM + "authService/v2/autoLogin", this::autoLogin);
        server.get(UPM + "authService/v1/verifyCodeImage", this::verifyCodeImage);
        server.get(UPM + "privilegeService/v1/menus/list", this::menus);
        server.get(CORE + "services", this::service);
        server.get(CORE + "token", this::token);
        server.get(CORE + "products", r -> session(r) == null ? invalid() : ok(seed.get("services")));
        server.post(VIDEO + "cameras/previewURLs", this::previewURLs);
        server.post(VIDEO + "cameras/playbackURLs", this::playbackURLs);
        server.post(VIDEO + "cameras/talkURLs", this::talkURLs);
        server.get(VIDEO + "devices", this::devices);
        server.get(VIDEO + "ezviz/config", r -> session(r) == null ? invalid() : ok(new JsonObject()));
        server.post(VIDEO + "ptzs/controlling", this::ptzControl);
        server.get(VIDEO + "presets", this::presetList);
        server.post(VIDEO + "presets/addition", this::presetAdd);
        server.post(VIDEO + "presets/deletion", this::presetDelete);
        server.get(VIDEO + "privileges", this::privileges);
        server.get(CORE + "logout", r -> ok(sessions.remove(String.valueOf(r.header("CTGT"))) != null));
    }

    private static JsonObject loadSeed() {
        InputStream in = HikEndpoints.class.getClassLoader().getResourceAsStream("hik-seed.json");
        if (in == null) {
            throw new IllegalStateException("hik-seed.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("hik-seed.json could not be read", e);
        }
    }

    // ------------------------------------------------------------------ envelope

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", "success");
        o.add("data", Results.toJson(data));
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", String.valueOf(code));
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject invalid() {
        return fail(SESSION_INVALID, "登录已失效，请重新登录");
    }

    /** The user of the CTGT session the request carries, or null. */
    JsonObject session(Request request) {
        String ctgt = request.header("CTGT");
        if (ctgt == null) {
            ctgt = request.header("token");
        }
        String userId = ctgt == null ? null : sessions.get(ctgt);
        return userId == null ? null : store.userById(userId);
    }

    /** host:port as the request reached this server. */
    private static String hostPort(Request request) {
        String host = request.header("Host");
        return host == null ? "127.0.0.1:80" : host;
    }

    // ------------------------------------------------------------------ UPM

    JsonObject loginAnswer(JsonObject user, Request request) {
        String ctgt = "TGT-" + UUID.randomUUID().toString().replace("-", "");
        String ticket = UUID.randomUUID().toString().replace("-", "");
        String userId = Store.text(user, "userId");
        sessions.put(ctgt, userId);
        tickets.put(ticket, userId);
        JsonObject info = new JsonObject();
        info.addProperty("CTGT", ctgt);
        info.addProperty("casAddr", hostPort(request));
        info.addProperty("coreAddr", hostPort(request));
        info.addProperty("multiRouteId", 0);
        info.addProperty("userId", userId);
        info.addProperty("personId", userId);
        String name = Store.text(user, "name");
        info.addProperty("personName", name == null ? Store.text(user, "userName") : name);
        info.addProperty("autoLoginTicket", ticket);
        info.addProperty("userType", 0);
        return ok(info);
    }

    private Object clientLogin(Request request) {
        JsonObject body = request.jsonObject();
        String openId = body.has("openId") ? body.get("openId").getAsString() : null;
        JsonObject user = store.userByOpenId(openId);
        if (user == null || (body.has("userId") && !body.get("userId").getAsString().equals(Store.text(user, "userId")))) {
            return fail(USER_NOT_FOUND, "用户不存在或 openId 无效");
        }
        return loginAnswer(user, request);
    }

    private Object autoLogin(Request request) {
        JsonObject body = request.jsonObject();
        String ticket = body.has("autoLoginTicket") ? body.get("autoLoginTicket").getAsString() : null;
        String userId = ticket == null ? null : tickets.remove(ticket);
        if (userId == null) {
            return fail(TICKET_INVALID, "自动登录票据无效，请重新登录");
        }
        return loginAnswer(store.userById(userId), request);
    }

    private Object verifyCodeImage(Request request) throws Exception {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(random.nextInt(10));
        }
        String id = UUID.randomUUID().toString();
        captchas.put(id, code.toString());
        int scale = 4;
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, 0xF0F0F0);
            }
        }
        for (int d = 0; d < 4; d++) {
            String[] glyph = DIGITS[code.charAt(d) - '0'];
            int left = 10 + d * 27;
            for (int row = 0; row < 7; row++) {
                for (int col = 0; col < 5; col++) {
                    if (glyph[row].charAt(col) == '1') {
                        for (int dx = 0; dx < scale; dx++) {
                            for (int dy = 0; dy < scale; dy++) {
                                image.setRGB(left + col * scale + dx, 6 + row * scale + dy, 0x2050A0);
                            }
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        JsonObject data = new JsonObject();
        data.addProperty("verifyCodeId", id);
        data.addProperty("base64Image", Base64.getEncoder().encodeToString(out.toByteArray()));
        return ok(data);
    }

    /** The code a captcha showed (for the password login that checks it). */
    String captchaCode(String id) {
        return id == null ? null : captchas.get(id);
    }

    private Object menus(Request request) {
        JsonObject user = session(request);
        if (user == null) {
            return invalid();
        }
        JsonArray menus;
        if ("1".equals(request.query("type"))) {
            menus = seed.getAsJsonArray("systemMenus");
        } else {
            JsonObject byUser = seed.getAsJsonObject("menus");
            JsonElement own = byUser.get(Store.text(user, "userName"));
            menus = (own != null ? own : byUser.get("default")).getAsJsonArray();
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", menus.size());
        data.add("list", menus);
        return ok(data);
    }

    // ------------------------------------------------------------------ core server

    private Object service(Request request) {
        if (session(request) == null) {
            return invalid();
        }
        String type = request.query("serviceType");
        String component = request.query("componentId");
        for (JsonElement e : seed.getAsJsonArray("services")) {
            JsonObject s = e.getAsJsonObject();
            if (Store.text(s, "serviceType").equals(type) && Store.text(s, "componentId").equals(component)) {
                String[] host = hostPort(request).split(":");
                JsonObject address = new JsonObject();
                address.addProperty("key", "webPort");
                address.addProperty("netProtocol", "http");
                address.addProperty("ip", host[0]);
                address.addProperty("port", host.length > 1 ? Integer.parseInt(host[1]) : 80);
                JsonArray addresses = new JsonArray();
                addresses.add(address);
                JsonObject context = new JsonObject();
                context.addProperty("key", "@context");
                context.addProperty("value", Store.text(s, "context"));
                JsonArray configs = new JsonArray();
                configs.add(context);
                JsonObject service = new JsonObject();
                service.addProperty("serviceType", type);
                service.addProperty("componentId", component);
                service.addProperty("componentVersion", Store.text(s, "componentVersion"));
                service.add("serviceAddresses", addresses);
                service.add("serviceConfigs", configs);
                return ok(service);
            }
        }
        return fail(SERVICE_NOT_FOUND, "服务不存在：" + type + "/" + component);
    }

    private Object token(Request request) {
        JsonObject user = session(request);
        if (user == null) {
            return invalid();
        }
        String token = "ST-" + UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, Store.text(user, "userId"));
        return ok(token);
    }

    // ------------------------------------------------------------------ video

    private JsonObject camera(String indexCode) {
        for (JsonElement e : seed.getAsJsonArray("cameras")) {
            if (Store.text(e.getAsJsonObject(), "indexCode").equals(indexCode)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static JsonObject privilegeOf(JsonObject camera) {
        JsonObject privilege = new JsonObject();
        privilege.add("list", camera.getAsJsonArray("privileges"));
        return privilege;
    }

    private static boolean flag(JsonObject body, String key) {
        return body.has(key) && body.get(key).getAsBoolean();
    }

    private Object previewURLs(Request request) {
        if (session(request) == null) {
            return invalid();
        }
        JsonObject body = request.jsonObject();
        String code = text(body, "cameraIndexCode");
        JsonObject camera = camera(code);
        if (camera == null) {
            return fail(CAMERA_NOT_FOUND, "监控点不存在：" + code);
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", "rtsp://" + hostPort(request) + "/vnsc/preview/" + code
                + "?streamType=" + (body.has("streamType") ? body.get("streamType").getAsInt() : 0));
        if (flag(body, "withPrivilege")) {
            data.add("resourcePrivilege", privilegeOf(camera));
        }
        if (flag(body, "withValidateCode")) {
            data.addProperty("validateCode", Store.text(camera, "validateCode"));
        }
        return ok(data);
    }

    /** The camera's recordings of the window, from its daily record times of that storage. */
    private Object playbackURLs(Request request) {
        if (session(request) == null) {
            return invalid();
        }
        JsonObject body = request.jsonObject();
        String code = text(body, "cameraIndexCode");
        JsonObject camera = camera(code);
        if (camera == null) {
            return fail(CAMERA_NOT_FOUND, "监控点不存在：" + code);
        }
        java.time.OffsetDateTime begin;
        java.time.OffsetDateTime end;
        try {
            begin = java.time.OffsetDateTime.parse(text(body, "beginTime"));
            end = java.time.OffsetDateTime.parse(text(body, "endTime"));
        } catch (RuntimeException e) {
            return fail(PRESET_INVALID + 1, "时间格式错误");
        }
        String location = "0".equals(text(body, "recordLocation")) ? "center" : "device";
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        JsonArray list = new JsonArray();
        JsonArray times = camera.getAsJsonObject("records").getAsJsonArray(location);
        for (java.time.LocalDate day = begin.toLocalDate(); !day.isAfter(end.toLocalDate()); day = day.plusDays(1)) {
            for (JsonElement t : times) {
                java.time.OffsetDateTime from = java.time.OffsetDateTime.of(day,
                        java.time.LocalTime.parse(t.getAsJsonArray().get(0).getAsString()), begin.getOffset());
                java.time.OffsetDateTime to = java.time.OffsetDateTime.of(day,
                        java.time.LocalTime.parse(t.getAsJsonArray().get(1).getAsString()), begin.getOffset());
                if (to.isBefore(begin) || from.isAfter(end)) {
                    continue;
                }
                from = from.isBefore(begin) ? begin : from;
                to = to.isAfter(end) ? end : to;
                JsonObject segment = new JsonObject();
                segment.addProperty("beginTime", format.format(from));
                segment.addProperty("endTime", format.format(to));
                segment.addProperty("size", java.time.Duration.between(from, to).getSeconds() * 256 * 1024);
                list.add(segment);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("prefix", "rtsp://" + hostPort(request) + "/vnsc/playback/" + code + "?recordLocation=" + location);
        data.add("list", list);
        if (flag(body, "withPrivilege")) {
            data.add("resourcePrivilege", privilegeOf(camera));
        }
        return ok(data);
    }

    private Object talkURLs(Request request) {
        if (session(request) == null) {
            return invalid();
        }
        JsonObject body = request.jsonObject();
        JsonObject camera = camera(text(body, "cameraIndexCode"));
        String talk = text(body, "talkIndexCode");
        if (camera == null || talk == null || !talk.equals(Store.text(camera, "talkIndexCode"))) {
            return fail(CAMERA_NOT_FOUND, "对讲通道不存在：" + talk);
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", "rtsp://" + hostPort(request) + "/vnsc/talk/" + talk);
        return ok(data);
    }

    private Object devices(Request request) {
        if (session(request) == null) {
            return invalid();
        }
        String device = request.query("deviceIndexCode");
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("videoDevices")) {
            if (Store.text(e.getAsJsonObject(), "indexCode").equals(device)) {
                list.add(e);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.addProperty("pageNo", 1);
        data.addProperty("pageSize", list.size());
        data.add("list", list);
        JsonObject camera = camera(request.query("cameraIndexCode"));
        if (camera != null) {
            data.add("resourcePrivilege", privilegeOf(camera));
        }
        return ok(data);
    }

    /** A device's privileges are those of its cameras. */
    private Object privileges(Request request) {
        if (session(request) == null) {
            return invalid();
        }
        String code = request.query("indexCode");
        JsonArray privileges = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("cameras")) {
            JsonObject camera = e.getAsJsonObject();
            if (code != null && (code.equals(Store.text(camera, "indexCode")) || code.equals(Store.text(camera, "deviceIndexCode")))) {
                for (JsonElement p : camera.getAsJsonArray("privileges")) {
                    if (!privileges.contains(p)) {
                        privileges.add(p);
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", privileges);
        return ok(data);
    }

    private Object ptzControl(Request request) {
        if (session(request) == null) {
            return invalid();
        }
        JsonObject body = request.jsonObject();
        String code = text(body, "cameraIndexCode");
        JsonObject camera = camera(code);
        if (camera == null) {
            return fail(CAMERA_NOT_FOUND, "监控点不存在：" + code);
        }
        if (!camera.getAsJsonArray("privileges").contains(new com.google.gson.JsonPrimitive("ptz"))) {
            return fail(CAMERA_NOT_FOUND + 2, "无云台控制权限");
        }
        store.insert("hik_ptz_commands", body);
        return ok(null);
    }

    private java.util.TreeMap<Integer, String> presetsOf(String code) {
        return presets.computeIfAbsent(code, k -> {
            java.util.TreeMap<Integer, String> held = new java.util.TreeMap<>();
            JsonObject camera = camera(k);
            if (camera != null && camera.has("presets")) {
                for (JsonElement e : camera.getAsJsonArray("presets")) {
                    held.put(e.getAsJsonObject().get("presetPointIndex").getAsInt(), Store.text(e.getAsJsonObject(), "presetPointName"));
                }
            }
            return held;
        });
    }

    private Object presetList(Request request) {
        if (session(request) == null) {
            return invalid();
        }
        String code = request.query("cameraIndexCode");
        if (camera(code) == null) {
            return fail(CAMERA_NOT_FOUND, "监控点不存在：" + code);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> e : presetsOf(code).entrySet()) {
            JsonObject preset = new JsonObject();
            preset.addProperty("presetPointIndex", e.getKey());
            preset.addProperty("presetPointName", e.getValue());
            preset.addProperty("cameraIndexCode", code);
            list.add(preset);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.add("list", list);
        return ok(data);
    }

    /** Adds or renames a preset; an index outside 1..256 or an empty name is refused. */
    private Object presetAdd(Request request) {
        if (session(request) == null) {
            return invalid();
        }
        JsonObject body = request.jsonObject();
        String code = text(body, "cameraIndexCode");
        String name = text(body, "presetPointName");
        int index = body.has("presetPointIndex") ? body.get("presetPointIndex").getAsInt() : 0;
        if (camera(code) == null) {
            return fail(CAMERA_NOT_FOUND, "监控点不存在：" + code);
        }
        if (name == null || name.trim().isEmpty() || index < 1 || index > 256) {
            return fail(PRESET_INVALID, "预置点名称或编号无效");
        }
        presetsOf(code).put(index, name.trim());
        return ok(null);
    }

    private Object presetDelete(Request request) {
        if (session(request) == null) {
            return invalid();
        }
        JsonObject body = request.jsonObject();
        String code = text(body, "cameraIndexCode");
        int index = body.has("presetPointIndex") ? body.get("presetPointIndex").getAsInt() : 0;
        if (camera(code) == null || presetsOf(code).remove(index) == null) {
            return fail(PRESET_INVALID, "预置点不存在：" + index);
        }
        return ok(null);
    }
}

/*
 * Part of the stand-in for the app's servers (stubs/server): the LED screen service of the
 * building server (led/), under /building/ledController/. The screens of each project and the
 * messages published before this run come from led.json; what the app publishes is kept in the
 * Store and listed in the history. Every call must carry the app's "signature" header (the same
 * MD5 signature as the exam's face server). Answers use the envelope {errcode, errmsg, data} with
 * errcode 200 for success, which led.net.GlobalAppCallBack reads.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LedEndpoints implements Endpoints {

    static final String BASE = "/building/ledController/";
    static final String MESSAGES = "led_message";
    static final int CONTENT_MAX = 200;

    private final List<JsonObject> devices = new ArrayList<>();
    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        JsonObject seed = readSeed();
        for (int i = 0; i < seed.getAsJsonArray("devices").size(); i++) {
            devices.add(seed.getAsJsonArray("devices").get(i).getAsJsonObject());
        }
        for (int i = 0; i < seed.getAsJsonArray("messages").size(); i++) {
            store.insert(MESSAGES, Store.copy(seed.getAsJsonArray("messages").get(i).getAsJsonObject()));
        }
        server.get(BASE + "getLedDevice", this::devices);
        server.get(BASE + "publishLedMessage", this::publish);
        server.get(BASE + "getHistoryLedMessagesByProjectId", this::history);
    }

    private static JsonObject readSeed() {
        try (Reader reader = new InputStreamReader(LedEndpoints.class.getClassLoader()
                .getResourceAsStream("led.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("led.json could not be read", e);
        }
    }

    private static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 200);
        o.addProperty("errmsg", "成功");
        o.add("data", Results.toJson(data));
        return o;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }

    private static boolean signed(Request request) {
        String given = request.header("signature");
        return given != null && ExamEndpoints.APP_ID.equals(request.param("appid"))
                && given.equalsIgnoreCase(ExamEndpoints.sign(request.params()));
    }

    private List<JsonObject> devicesOf(String projectId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : devices) {
            if (Store.text(d, "projectId").equals(projectId)) {
                list.add(d);
            }
        }
        return list;
    }

    private Object devices(Request request) {
        if (!signed(request)) {
            return fail(403, "签名错误");
        }
        JsonArray out = new JsonArray();
        for (JsonObject d : devicesOf(request.param("projectId", ""))) {
            JsonObject row = new JsonObject();
            row.addProperty("equipmentID", Store.text(d, "equipmentID"));
            row.addProperty("equipmentName", Store.text(d, "equipmentName"));
            out.add(row);
        }
        return ok(out);
    }

    /** Checks the form, then keeps the message; every id must be a screen of the project. */
    private Object publish(Request request) {
        if (!signed(request)) {
            return fail(403, "签名错误");
        }
        String projectId = request.param("projectId", "");
        String content = request.param("content", "");
        String ids = request.param("equipmentId", "");
        if (content.trim().isEmpty()) {
            return fail(400, "发布内容不能为空");
        }
        if (content.length() > CONTENT_MAX) {
            return fail(400, "发布内容不能超过" + CONTENT_MAX + "字");
        }
        if (ids.isEmpty()) {
            return fail(400, "请选择设备");
        }
        List<JsonObject> screens = devicesOf(projectId);
        for (String id : ids.split(",")) {
            boolean known = false;
            for (JsonObject d : screens) {
                known |= Store.text(d, "equipmentID").equals(id);
            }
            if (!known) {
                return fail(404, "设备不存在：" + id);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("projectId", projectId);
        row.addProperty("title", request.param("title", ""));
        row.addProperty("message", content);
        row.addProperty("userName", request.param("username", ""));
        row.addProperty("equipmentId", ids);
        row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        store.insert(MESSAGES, row);
        return ok(new JsonObject());
    }

    /** The project's messages, newest first, one page of them, with screen and project names. */
    private Object history(Request request) {
        if (!signed(request)) {
            return fail(403, "签名错误");
        }
        String projectId = request.param("projectId", "");
        List<JsonObject> rows = store.find(MESSAGES, m -> projectId.equals(Store.text(m, "projectId")));
        Collections.sort(rows, (a, b) -> Store.text(b, "createTime").compareTo(Store.text(a, "createTime")));
        JsonObject project = store.project(projectId);
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject m : rows) {
            JsonObject row = new JsonObject();
            row.addProperty("title", Store.text(m, "title"));
            row.addProperty("message", Store.text(m, "message"));
            row.addProperty("userName", Store.text(m, "userName"));
            row.addProperty("createTime", Store.text(m, "createTime"));
            row.addProperty("projectName", project == null ? "" : Store.text(project, "name"));
            StringBuilder names = new StringBuilder();
            for (String id : Store.text(m, "equipmentId").split(",")) {
                for (JsonObject d : devicesOf(projectId)) {
                    if (Store.text(d, "equipmentID").equals(id)) {
                        names.append(names.length() > 0 ? "," : "").append(Store.text(d, "equipmentName"));
                    }
                }
            }
            row.addProperty("deviceNames", names.toString());
            shown.add(row);
        }
        int[] page = Results.pageOf(request);
        return ok(Results.page(shown, page[0], page[1]));
    }
}

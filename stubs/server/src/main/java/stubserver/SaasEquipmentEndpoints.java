/*
 * Part of the stand-in for the app's servers (stubs/server): the SaaS equipment and handover-room
 * servers on the patrol host ("/patrolUrl/equipment/...", "/patrolUrl/handover/..."),
 * with their seed saas-equipment-seed.json. Envelope {errcode 200, errmsg, data}; a request whose
 * userId is no user is refused with 401.
 *
 * Equipment: the stand book lists the devices of the user's projects; a device's daily patrol is
 * its meter-reading tasks of today, each done once its readings are uploaded (kept per task and
 * day); a reading below the meter's last one is refused, and the last reading of a meter is the
 * latest held, else the seed's.
 * Checking (a task of type "check"): its device's items; a check is held with its result and, when
 * a matter was found, the matter's text, and marks the task done today (a device may be checked
 * again). A device's ID (the number on its card) is the one last linked, else the seed's; an ID
 * already linked to another device is refused, and a link removed leaves the device without one.
 * Handover room: the user configures this phone for a project's duty-room device and activates
 * it; a handover begins on an activated device (one open at a time, numbered per device and day)
 * and ends once each of the device's handover items is confirmed.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SaasEquipmentEndpoints implements Endpoints {

    static final String EQUIPMENT = "/patrolUrl/equipment/";
    static final String HANDOVER = "/patrolUrl/handover/";
    static final String READINGS = "saasEquipmentReadings";
    static final String CONFIGS = "saasHandoverConfigs";
    static final String HANDOVERS = "saasHandovers";
    static final String CHECKS = "saasEquipmentChecks";
    static final String IDS = "saasEquipmentIds";

    private Store store;
    private JsonObject seed;

    @Override
    public void register(StubServer server) {
        store = server.store();
        try (Reader reader = new InputStreamReader(SaasEquipmentEndpoints.class.getClassLoader()
                .getResourceAsStream("saas-equipment-seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("saas-equipment-seed.json could not be read", e);
        }
        server.post(EQUIPMENT + "getDeviceList", r -> withUser(r, this::devices));
        server.post(EQUIPMENT + "readWatch", r -> withUser(r, this::dailyPatrol));
        server.post(EQUIPMENT + "getParameter", r -> withUser(r, this::parameters));
        server.post(EQUIPMENT + "uploadData", r -> withUser(r, this::upload));
        server.post(EQUIPMENT + "getCheckInfo", r -> withUser(r, this::checkInfo));
        server.post(EQUIPMENT + "submitCheck", r -> withUser(r, this::submitCheck));
        server.post(EQUIPMENT + "addId", r -> withUser(r, this::addId));
        server.post(EQUIPMENT + "removeId", r -> withUser(r, this::removeId));
        server.post(HANDOVER + "findListData", r -> withUser(r, this::findListData));
        server.post(HANDOVER + "getConfig", r -> withUser(r, (q, u) -> SaasEndpoints.ok(config(u))));
        server.post(HANDOVER + "saveConfig", r -> withUser(r, this::saveConfig));
        server.post(HANDOVER + "activateDevice", r -> withUser(r, this::activate));
        server.post(HANDOVER + "getHandoverInfo", r -> withUser(r, this::handoverInfo));
        server.post(HANDOVER + "beginHandover", r -> withUser(r, this::begin));
        server.post(HANDOVER + "endHandover", r -> withUser(r, this::end));
    }

    private interface UserHandler {
        Object handle(Request request, JsonObject user) throws Exception;
    }

    private Object withUser(Request request, UserHandler handler) throws Exception {
        JsonObject user = store.userById(request.param("userId", ""));
        if (user == null) {
            return SaasEndpoints.fail(401, "用户不存在，请重新登录");
        }
        return handler.handle(request, user);
    }

    private static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    private List<JsonObject> seedList(String name, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name)) {
            if (value == null || value.equals(Store.text(e.getAsJsonObject(), key))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    // ------------------------------------------------------------------ equipment

    private Object devices(Request request, JsonObject user) {
        List<String> projects = store.orgIdsOf(user);
        String projectId = request.param("projectId", "");
        JsonArray list = new JsonArray();
        for (JsonObject device : seedList("devices", null, null)) {
            String p = Store.text(device, "projectId");
            if (projects.contains(p) && (projectId.isEmpty() || projectId.equals(p))) {
                JsonObject row = Store.copy(device);
                row.addProperty("equipmentNumber", idOf(device));
                list.add(row);
            }
        }
        return SaasEndpoints.ok(list);
    }

    /** Today's reading (or latest check) row of a task, or null while it is still to do. */
    private JsonObject doneToday(String taskId) {
        String today = format("yyyy-MM-dd");
        List<JsonObject> rows = store.find(READINGS, r -> taskId.equals(Store.text(r, "taskId")) && today.equals(Store.text(r, "day")));
        rows.addAll(store.find(CHECKS, r -> taskId.equals(Store.text(r, "taskId")) && today.equals(Store.text(r, "day"))));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** A device's ID: the one last linked to it ("" once removed), else the seed's. */
    private String idOf(JsonObject device) {
        String deviceId = Store.text(device, "deviceId");
        List<JsonObject> links = store.find(IDS, l -> deviceId.equals(Store.text(l, "deviceId")));
        return links.isEmpty() ? Store.text(device, "equipmentNumber") : Store.text(links.get(links.size() - 1), "cardId");
    }

    private JsonObject device(String deviceId) {
        List<JsonObject> devices = seedList("devices", "deviceId", deviceId);
        return devices.isEmpty() ? null : devices.get(0);
    }

    private Object dailyPatrol(Request request, JsonObject user) {
        String now = format("HH:mm");
        List<JsonObject> tasks = seedList("tasks", "deviceId", request.param("deviceId", ""));
        int done = 0;
        int onTime = 0;
        int timeout = 0;
        JsonArray records = new JsonArray();
        for (JsonObject task : tasks) {
            JsonObject reading = doneToday(Store.text(task, "taskId"));
            String planTime = Store.text(task, "planTime");
            if (reading != null) {
                done++;
                if (Store.text(reading, "time").compareTo(planTime) <= 0) {
                    onTime++;
                }
            } else if (now.compareTo(planTime) > 0) {
                timeout++;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"taskId", "taskName", "taskType", "planTime"}) {
                row.addProperty(key, Store.text(task, key));
            }
            row.addProperty("state", reading != null ? "1" : "0");
            records.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("progress", done + "/" + tasks.size());
        data.addProperty("completeTimeRate", tasks.isEmpty() ? "0%" : onTime * 100 / tasks.size() + "%");
        data.addProperty("timeoutTask", timeout);
        data.addProperty("actionRequired", tasks.size() - done);
        data.add("records", records);
        return SaasEndpoints.ok(data);
    }

    private JsonObject task(String taskId) {
        List<JsonObject> tasks = seedList("tasks", "taskId", taskId);
        return tasks.isEmpty() ? null : tasks.get(0);
    }

    /** The latest held reading of a meter, else its seed value. */
    private String lastValue(JsonObject meter) {
        String id = Store.text(meter, "parameterId");
        String last = Store.text(meter, "lastValue");
        for (JsonObject reading : store.find(READINGS, r -> true)) {
            for (JsonElement v : reading.getAsJsonArray("values")) {
                if (id.equals(Store.text(v.getAsJsonObject(), "parameterId"))) {
                    last = Store.text(v.getAsJsonObject(), "value");
                }
            }
        }
        return last;
    }

    private Object parameters(Request request, JsonObject user) {
        JsonObject task = task(request.param("taskId", ""));
        if (task == null) {
            return SaasEndpoints.fail(404, "任务不存在");
        }
        JsonArray meters = new JsonArray();
        for (JsonElement e : task.getAsJsonArray("parameterList")) {
            JsonObject meter = Store.copy(e.getAsJsonObject());
            meter.addProperty("lastValue", lastValue(meter));
            meters.add(meter);
        }
        JsonObject data = new JsonObject();
        data.addProperty("taskId", Store.text(task, "taskId"));
        data.addProperty("meterTime", format("yyyy-MM-dd HH:mm"));
        data.addProperty("meterSite", Store.text(task, "meterSite"));
        data.add("parameterList", meters);
        return SaasEndpoints.ok(data);
    }

    private Object upload(Request request, JsonObject user) {
        String taskId = request.param("taskId", "");
        JsonObject task = task(taskId);
        if (task == null) {
            return SaasEndpoints.fail(404, "任务不存在");
        }
        if (doneToday(taskId) != null) {
            return SaasEndpoints.fail(400, "该任务今日已完成");
        }
        JsonArray sent = new JsonParser().parse(request.param("data", "[]")).getAsJsonArray();
        JsonArray values = new JsonArray();
        for (JsonElement e : task.getAsJsonArray("parameterList")) {
            JsonObject meter = e.getAsJsonObject();
            String id = Store.text(meter, "parameterId");
            String value = null;
            for (JsonElement s : sent) {
                if (id.equals(Store.text(s.getAsJsonObject(), "parameterId"))) {
                    value = Store.text(s.getAsJsonObject(), "value");
                }
            }
            double number;
            try {
                number = Double.parseDouble(value);
            } catch (RuntimeException ex) {
                return SaasEndpoints.fail(400, Store.text(meter, "parameterName") + "的读数无效");
            }
            if (number < Double.parseDouble(lastValue(meter))) {
                return SaasEndpoints.fail(400, Store.text(meter, "parameterName") + "的读数不能小于上次读数");
            }
            JsonObject v = new JsonObject();
            v.addProperty("parameterId", id);
            v.addProperty("value", value);
            values.add(v);
        }
        JsonObject row = new JsonObject();
        row.addProperty("taskId", taskId);
        row.addProperty("userId", Store.text(user, "userId"));
        row.addProperty("day", format("yyyy-MM-dd"));
        row.addProperty("time", format("HH:mm"));
        row.add("values", values);
        store.insert(READINGS, row);
        return SaasEndpoints.ok(new JsonObject());
    }

    /** A check task's device, its items and, once checked today, the last check's time and result. */
    private Object checkInfo(Request request, JsonObject user) {
        JsonObject task = task(request.param("taskId", ""));
        if (task == null || !"check".equals(Store.text(task, "taskType"))) {
            return SaasEndpoints.fail(404, "点检任务不存在");
        }
        JsonObject device = device(Store.text(task, "deviceId"));
        JsonObject data = new JsonObject();
        data.addProperty("taskId", Store.text(task, "taskId"));
        data.addProperty("checkTime", format("yyyy-MM-dd HH:mm"));
        data.addProperty("equipmentName", Store.text(device, "equipmentName"));
        data.addProperty("installationLocation", Store.text(device, "installationLocation"));
        data.addProperty("checkItems", Store.text(task, "checkItems"));
        JsonObject last = doneToday(Store.text(task, "taskId"));
        data.addProperty("lastTime", last == null ? "" : Store.text(last, "time"));
        data.addProperty("lastResult", last == null ? "" : Store.text(last, "result"));
        return SaasEndpoints.ok(data);
    }

    /** A check of a task: result "0" all well, "1" a matter found (its text needed). */
    private Object submitCheck(Request request, JsonObject user) {
        JsonObject task = task(request.param("taskId", ""));
        if (task == null || !"check".equals(Store.text(task, "taskType"))) {
            return SaasEndpoints.fail(404, "点检任务不存在");
        }
        boolean matter = "1".equals(request.param("result", ""));
        if (matter && request.param("matter", "").trim().isEmpty()) {
            return SaasEndpoints.fail(400, "请填写事项描述");
        }
        JsonObject row = new JsonObject();
        row.addProperty("taskId", Store.text(task, "taskId"));
        row.addProperty("deviceId", Store.text(task, "deviceId"));
        row.addProperty("userId", Store.text(user, "userId"));
        row.addProperty("day", format("yyyy-MM-dd"));
        row.addProperty("time", format("HH:mm"));
        row.addProperty("result", matter ? "有事项" : "正常");
        row.addProperty("matter", request.param("matter", "").trim());
        return SaasEndpoints.ok(store.insert(CHECKS, row));
    }

    /** Links an ID (cardId) to a device of the user's projects; an ID of another device is refused. */
    private Object addId(Request request, JsonObject user) {
        JsonObject device = device(request.param("deviceId", ""));
        String cardId = request.param("cardId", "").trim().toUpperCase(Locale.ROOT);
        if (device == null || !store.orgIdsOf(user).contains(Store.text(device, "projectId"))) {
            return SaasEndpoints.fail(404, "设备不存在");
        }
        if (cardId.isEmpty()) {
            return SaasEndpoints.fail(400, "请先读取ID卡");
        }
        for (JsonObject other : seedList("devices", null, null)) {
            if (other != device && cardId.equalsIgnoreCase(idOf(other))) {
                return SaasEndpoints.fail(400, "该ID已关联设备：" + Store.text(other, "equipmentName"));
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("deviceId", Store.text(device, "deviceId"));
        row.addProperty("cardId", cardId);
        row.addProperty("userId", Store.text(user, "userId"));
        return SaasEndpoints.ok(store.insert(IDS, row));
    }

    /** Removes the IDs of the devices named (deviceIds, comma separated). */
    private Object removeId(Request request, JsonObject user) {
        List<String> projects = store.orgIdsOf(user);
        int removed = 0;
        for (String deviceId : request.param("deviceIds", "").split(",")) {
            JsonObject device = device(deviceId.trim());
            if (device != null && projects.contains(Store.text(device, "projectId")) && !idOf(device).isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("deviceId", Store.text(device, "deviceId"));
                row.addProperty("cardId", "");
                row.addProperty("userId", Store.text(user, "userId"));
                store.insert(IDS, row);
                removed++;
            }
        }
        return removed == 0 ? SaasEndpoints.fail(400, "请选择已关联ID的设备") : SaasEndpoints.ok(new JsonObject());
    }

    // ------------------------------------------------------------------ handover room

    private Object findListData(Request request, JsonObject user) {
        List<String> projects = store.orgIdsOf(user);
        String projectId = request.param("projectId", "");
        JsonArray projectList = new JsonArray();
        JsonArray deviceList = new JsonArray();
        for (String id : projects) {
            JsonObject project = store.project(id);
            if (project != null) {
                JsonObject p = new JsonObject();
                p.addProperty("projectId", id);
                p.addProperty("projectName", Store.text(project, "name"));
                projectList.add(p);
            }
        }
        for (JsonObject device : seedList("handoverDevices", "projectId", projectId)) {
            if (projects.contains(projectId)) {
                JsonObject d = new JsonObject();
                d.addProperty("deviceSerial", Store.text(device, "deviceSerial"));
                d.addProperty("deviceName", Store.text(device, "deviceName"));
                deviceList.add(d);
            }
        }
        JsonObject data = new JsonObject();
        data.add("projectListData", projectList);
        data.add("deviceListData", deviceList);
        return SaasEndpoints.ok(data);
    }

    /** The user's configuration (project, device, activated), empty before one is saved. */
    private JsonObject config(JsonObject user) {
        String userId = Store.text(user, "userId");
        List<JsonObject> rows = store.find(CONFIGS, c -> userId.equals(Store.text(c, "userId")));
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }

    private JsonObject handoverDevice(String serial) {
        List<JsonObject> devices = seedList("handoverDevices", "deviceSerial", serial);
        return devices.isEmpty() ? null : devices.get(0);
    }

    private Object saveConfig(Request request, JsonObject user) {
        JsonObject device = handoverDevice(request.param("deviceSerial", ""));
        String projectId = request.param("projectId", "");
        if (device == null || !projectId.equals(Store.text(device, "projectId")) || !store.orgIdsOf(user).contains(projectId)) {
            return SaasEndpoints.fail(400, "请选择项目下的设备");
        }
        String userId = Store.text(user, "userId");
        store.remove(CONFIGS, c -> userId.equals(Store.text(c, "userId")));
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("projectId", projectId);
        row.addProperty("projectName", Store.text(store.project(projectId), "name"));
        row.addProperty("deviceSerial", Store.text(device, "deviceSerial"));
        row.addProperty("deviceName", Store.text(device, "deviceName"));
        row.addProperty("activated", false);
        return SaasEndpoints.ok(store.insert(CONFIGS, row));
    }

    private Object activate(Request request, JsonObject user) {
        JsonObject config = config(user);
        if (!config.has("deviceSerial")) {
            return SaasEndpoints.fail(400, "请先配置设备");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("activated", true);
        store.update(CONFIGS, Store.text(config, "id"), changes);
        return SaasEndpoints.ok(config(user));
    }

    private List<JsonObject> handoversOf(String serial) {
        return store.find(HANDOVERS, h -> serial.equals(Store.text(h, "deviceSerial")));
    }

    /** The configured device's next handover: its project, device, number of the day and items. */
    private Object handoverInfo(Request request, JsonObject user) {
        JsonObject config = config(user);
        if (!config.has("deviceSerial") || !config.get("activated").getAsBoolean()) {
            return SaasEndpoints.fail(400, "请先配置并激活设备");
        }
        String serial = Store.text(config, "deviceSerial");
        String today = format("yyyy-MM-dd");
        int sequence = 1;
        for (JsonObject h : handoversOf(serial)) {
            if (today.equals(Store.text(h, "day"))) {
                sequence++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("projectName", Store.text(config, "projectName"));
        data.addProperty("deviceSerial", serial);
        data.addProperty("deviceName", Store.text(config, "deviceName"));
        data.addProperty("sequence", sequence);
        data.add("items", handoverDevice(serial).getAsJsonArray("items"));
        return SaasEndpoints.ok(data);
    }

    private Object begin(Request request, JsonObject user) throws Exception {
        Object info = handoverInfo(request, user);
        JsonObject data = ((JsonObject) info).getAsJsonObject("data");
        if (data == null) {
            return info;
        }
        String serial = Store.text(data, "deviceSerial");
        for (JsonObject h : handoversOf(serial)) {
            if (Store.text(h, "endTime").isEmpty()) {
                return SaasEndpoints.fail(400, "上一班的交接尚未结束");
            }
        }
        JsonObject row = Store.copy(data);
        row.addProperty("userId", Store.text(user, "userId"));
        row.addProperty("day", format("yyyy-MM-dd"));
        row.addProperty("beginTime", format("yyyy-MM-dd HH:mm:ss"));
        row.addProperty("endTime", "");
        row = store.insert(HANDOVERS, row);
        row.addProperty("handoverId", Store.text(row, "id"));
        return SaasEndpoints.ok(row);
    }

    private Object end(Request request, JsonObject user) {
        JsonObject handover = store.findById(HANDOVERS, request.param("handoverId", ""));
        if (handover == null || !Store.text(handover, "endTime").isEmpty()) {
            return SaasEndpoints.fail(400, "交接不存在或已结束");
        }
        JsonArray checked = new JsonParser().parse(request.param("itemIds", "[]")).getAsJsonArray();
        for (JsonElement item : handover.getAsJsonArray("items")) {
            if (!checked.contains(item.getAsJsonObject().get("itemId"))) {
                return SaasEndpoints.fail(400, "请确认交接事项：" + Store.text(item.getAsJsonObject(), "itemName"));
            }
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("endTime", format("yyyy-MM-dd HH:mm:ss"));
        changes.addProperty("endUserId", Store.text(user, "userId"));
        changes.add("checkedItems", checked);
        store.update(HANDOVERS, Store.text(handover, "id"), changes);
        return SaasEndpoints.ok(new JsonObject());
    }
}

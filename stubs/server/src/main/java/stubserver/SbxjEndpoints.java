/*
 * Part of the stand-in for the app's servers (stubs/server): the equipment-inspection server
 * (sbxj/) under /SbxjUrl/, the base that UrlConfig.getSbxjUrl() gives. Tasks, points with their
 * devices and check items, executors, labels and fault types come from sbxj-seed.json; task
 * starts, device checks, point clock-ins, grabs, assignments, point edits and repair reports are
 * kept in the Store and read back by the task centre, the history and point management. Answers
 * use the envelope {code, serviceSuccess, msg, data} that SBXJProgressSubscriber reads; a refused
 * request answers code 200 with serviceSuccess false and the reason in msg.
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

public class SbxjEndpoints implements Endpoints {

    static final String BASE = "/SbxjUrl/api/";
    static final String TASKS = "sbxj_task";
    static final String POINTS = "sbxj_point";
    static final String CHECKS = "sbxj_check";
    static final String CLOCK_INS = "sbxj_clock_in";
    static final String REPAIRS = "sbxj_repair";

    private Store store;
    private JsonObject seed;

    @Override
    public void register(StubServer server) {
        store = server.store();
        seed = readSeed();
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            store.insert(TASKS, Store.copy(e.getAsJsonObject()));
        }
        for (JsonElement e : seed.getAsJsonArray("points")) {
            store.insert(POINTS, Store.copy(e.getAsJsonObject()));
        }
        server.post(BASE + "task/getTaskReminder", this::reminder);
        server.post(BASE + "task/getTaskList", r -> ok(page(r, tasks(r, t -> state(t) < 3 && mine(r, t)))));
        server.post(BASE + "task/getGrabOrderList", r -> ok(page(r, tasks(r, t -> t.get("grab").getAsInt() == 1 && Store.text(t, "userId").isEmpty()))));
        server.post(BASE + "task/grabOrder", this::grab);
        server.post(BASE + "task/getAssignTaskList", r -> ok(page(r, tasks(r, t -> t.get("assignState").getAsInt() == 0))));
        server.post(BASE + "task/getAssignUserList", r -> ok(seed.getAsJsonArray("executors")));
        server.post(BASE + "task/saveTaskAssign", this::assign);
        server.post(BASE + "task/getTaskHistoryList", r -> ok(page(r, tasks(r, t -> state(t) == 3 && mine(r, t)))));
        server.post(BASE + "task/getTaskDetail", r -> withTask(r, t -> ok(taskRow(t))));
        server.post(BASE + "task/start", this::start);
        server.post(BASE + "task/getInspectionsNumber", r -> withTask(r, this::numbers));
        server.post(BASE + "point/getPointList", r -> withTask(r, t -> ok(taskPoints(t, r.param("state", "")))));
        server.post(BASE + "point/getPointDetail", r -> withTask(r, t -> pointDetail(t, r.param("pointId", ""))));
        server.post(BASE + "point/getDeviceModule", r -> withTask(r, t -> ok(devices(t, r.param("pointId", "")))));
        server.post(BASE + "point/getDeviceItems", this::deviceItems);
        server.post(BASE + "point/submit", this::submitDevice);
        server.post(BASE + "point/submitPoint", this::submitPoint);
        server.post(BASE + "point/getTaskDataPackage", this::dataPackage);
        server.post(BASE + "history/getPointList", r -> withTask(r, t -> ok(historyPoints(t))));
        server.post(BASE + "history/getDeviceModule", this::historyDevices);
        server.post(BASE + "history/getDeviceItems", this::historyItems);
        server.post(BASE + "point/getPointManageList", this::pointManageList);
        server.post(BASE + "point/updatePoint", this::updatePoint);
        server.post(BASE + "point/getPointLabel", r -> ok(seed.getAsJsonArray("labels")));
        server.post(BASE + "repair/getFaultTypes", r -> ok(seed.getAsJsonArray("faultTypes")));
        server.post(BASE + "repair/oneKeyReport", this::report);
    }

    private static JsonObject readSeed() {
        try (Reader reader = new InputStreamReader(SbxjEndpoints.class.getClassLoader()
                .getResourceAsStream("sbxj-seed.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("sbxj-seed.json could not be read", e);
        }
    }

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("serviceSuccess", true);
        o.addProperty("msg", "成功");
        o.add("data", Results.toJson(data));
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("serviceSuccess", false);
        o.addProperty("msg", msg);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static int state(JsonObject task) {
        return task.get("execState").getAsInt();
    }

    private static boolean mine(Request r, JsonObject task) {
        return Store.text(task, "userId").equals(r.param("userId", ""));
    }

    /** The tasks of the request's project (all projects when it names none) that pass the test. */
    private List<JsonObject> tasks(Request r, java.util.function.Predicate<JsonObject> test) {
        String projectId = r.param("projectId", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.find(TASKS, null)) {
            if ((projectId.isEmpty() || projectId.equals(Store.text(t, "projectId"))) && test.test(t)) {
                out.add(taskRow(t));
            }
        }
        return out;
    }

    private JsonObject task(String taskId) {
        List<JsonObject> found = store.find(TASKS, t -> Store.text(t, "taskId").equals(taskId));
        return found.isEmpty() ? null : found.get(0);
    }

    private Object withTask(Request r, java.util.function.Function<JsonObject, Object> then) {
        JsonObject t = task(r.param("taskId", ""));
        return t == null ? fail("任务不存在") : then.apply(t);
    }

    private JsonObject taskRow(JsonObject t) {
        JsonObject row = Store.copy(t);
        int done = 0;
        for (JsonElement p : t.getAsJsonArray("points")) {
            if (clockedIn(Store.text(t, "taskId"), p.getAsString())) {
                done++;
            }
        }
        int all = t.getAsJsonArray("points").size();
        row.addProperty("pointNum", all);
        row.addProperty("inspectionPointNum", done);
        row.addProperty("inspectionNum", done);
        row.addProperty("unInspectionNum", all - done);
        row.remove("points");
        return row;
    }

    private static JsonObject page(Request r, List<JsonObject> rows) {
        int number = Math.max(1, parse(r.param("pageNumber", "1"), 1));
        int size = Math.max(1, parse(r.param("pageSize", "20"), 20));
        JsonArray list = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(rows.size(), number * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", rows.size());
        return o;
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private Object reminder(Request r) {
        int todo = 0;
        int started = 0;
        for (JsonObject t : tasks(r, t -> mine(r, t))) {
            if (state(t) <= 1) {
                todo++;
            } else if (state(t) == 2) {
                started++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", todo);
        o.addProperty("execingNum", started);
        return ok(o);
    }

    private Object grab(Request r) {
        JsonObject t = task(r.param("taskId", ""));
        if (t == null || t.get("grab").getAsInt() != 1) {
            return fail("任务不存在");
        }
        if (!Store.text(t, "userId").isEmpty()) {
            return fail("该任务已被抢");
        }
        JsonObject change = new JsonObject();
        change.addProperty("userId", r.param("userId", ""));
        change.addProperty("grab", 0);
        store.update(TASKS, Store.text(t, "id"), change);
        return ok(1);
    }

    private Object assign(Request r) {
        JsonObject t = task(r.param("taskId", ""));
        if (t == null) {
            return fail("任务不存在");
        }
        // mainManagers and managers are JSON lists of {userId, userName}
        JsonArray main = list(r.param("mainManagers", ""));
        if (main.size() == 0) {
            return fail("请选择主执行人");
        }
        JsonObject change = new JsonObject();
        change.addProperty("userId", Store.text(main.get(0).getAsJsonObject(), "userId"));
        change.addProperty("managers", list(r.param("managers", "")).toString());
        change.addProperty("assignState", 1);
        store.update(TASKS, Store.text(t, "id"), change);
        return ok(null);
    }

    private static JsonArray list(String json) {
        JsonElement e = json.trim().isEmpty() ? null : new JsonParser().parse(json);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private Object start(Request r) {
        JsonObject t = task(r.param("taskId", ""));
        if (t == null) {
            return fail("任务不存在");
        }
        if (state(t) <= 1) {
            JsonObject change = new JsonObject();
            change.addProperty("execState", 2);
            String begin = r.param("inspectionStartTime", "");
            change.addProperty("inspectionStartTime", begin.isEmpty() ? now() : begin);
            change.addProperty("execStartTime", begin.isEmpty() ? now() : begin);
            store.update(TASKS, Store.text(t, "id"), change);
        }
        JsonObject o = new JsonObject();
        o.addProperty("taskId", Store.text(t, "taskId"));
        o.addProperty("inspectionStartTime", Store.text(task(Store.text(t, "taskId")), "inspectionStartTime"));
        return ok(o);
    }

    private Object numbers(JsonObject t) {
        JsonObject row = taskRow(t);
        JsonObject o = new JsonObject();
        o.addProperty("total", row.get("pointNum").getAsInt());
        o.addProperty("inspectionNum", row.get("inspectionNum").getAsInt());
        o.addProperty("unInspectionNum", row.get("unInspectionNum").getAsInt());
        return ok(o);
    }

    private JsonObject point(String pointId) {
        List<JsonObject> found = store.find(POINTS, p -> Store.text(p, "pointId").equals(pointId));
        return found.isEmpty() ? null : found.get(0);
    }

    private List<JsonObject> devicesAt(String pointId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("devices")) {
            if (Store.text(e.getAsJsonObject(), "pointId").equals(pointId)) {
                out.add(Store.copy(e.getAsJsonObject()));
            }
        }
        return out;
    }

    private boolean clockedIn(String taskId, String pointId) {
        return !store.find(CLOCK_INS, c -> Store.text(c, "taskId").equals(taskId)
                && Store.text(c, "pointId").equals(pointId)).isEmpty();
    }

    private JsonObject check(String taskId, String devicemoduleId) {
        List<JsonObject> found = store.find(CHECKS, c -> Store.text(c, "taskId").equals(taskId)
                && Store.text(c, "devicemoduleId").equals(devicemoduleId));
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** The points of a task; state "0" keeps those not clocked in, "1" those clocked in. */
    private JsonArray taskPoints(JsonObject t, String state) {
        JsonArray out = new JsonArray();
        String taskId = Store.text(t, "taskId");
        for (JsonElement id : t.getAsJsonArray("points")) {
            JsonObject p = point(id.getAsString());
            if (p == null) {
                continue;
            }
            int pointState = clockedIn(taskId, id.getAsString()) ? 1 : 0;
            if (!state.isEmpty() && !state.equals(String.valueOf(pointState))) {
                continue;
            }
            int left = 0;
            for (JsonObject d : devicesAt(id.getAsString())) {
                if (check(taskId, Store.text(d, "devicemoduleId")) == null) {
                    left++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("pointId", Store.text(p, "pointId"));
            row.addProperty("pointName", Store.text(p, "pointName"));
            row.addProperty("nfcCode", Store.text(p, "nfcCode"));
            row.addProperty("position", Store.text(p, "position"));
            row.addProperty("managerName", Store.text(p, "managerName"));
            row.addProperty("projectId", Store.text(p, "projectId"));
            row.addProperty("state", pointState);
            row.addProperty("unPetrolNum", left);
            out.add(row);
        }
        return out;
    }

    private Object pointDetail(JsonObject t, String pointId) {
        JsonObject p = point(pointId);
        if (p == null) {
            return fail("点位不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("taskName", Store.text(t, "taskName"));
        o.addProperty("pointName", Store.text(p, "pointName"));
        o.addProperty("managerName", Store.text(p, "managerName"));
        o.addProperty("position", Store.text(p, "position"));
        return ok(o);
    }

    private JsonArray devices(JsonObject t, String pointId) {
        JsonArray out = new JsonArray();
        JsonObject p = point(pointId);
        for (JsonObject d : devicesAt(pointId)) {
            JsonObject done = check(Store.text(t, "taskId"), Store.text(d, "devicemoduleId"));
            d.addProperty("pointName", p == null ? "" : Store.text(p, "pointName"));
            d.addProperty("updateStatus", done == null ? "0" : "1");
            d.addProperty("remark", done == null ? "" : Store.text(done, "remark"));
            d.addProperty("deviceImage", done == null ? "" : Store.text(done, "deviceImage"));
            d.remove("items");
            out.add(d);
        }
        return out;
    }

    private JsonObject device(String devicemoduleId) {
        for (JsonElement e : seed.getAsJsonArray("devices")) {
            if (Store.text(e.getAsJsonObject(), "devicemoduleId").equals(devicemoduleId)) {
                return Store.copy(e.getAsJsonObject());
            }
        }
        return null;
    }

    private Object deviceItems(Request r) {
        JsonObject d = device(r.param("devicemoduleId", ""));
        if (d == null) {
            return fail("设备不存在");
        }
        JsonObject done = check(r.param("taskId", ""), r.param("devicemoduleId", ""));
        JsonObject o = new JsonObject();
        for (String key : new String[]{"pointId", "devicemoduleId", "moduleId", "deviceId"}) {
            o.addProperty(key, Store.text(d, key));
        }
        o.addProperty("deviceImage", done == null ? "" : Store.text(done, "deviceImage"));
        o.addProperty("remark", done == null ? "" : Store.text(done, "remark"));
        o.add("items", d.getAsJsonArray("items"));
        return ok(o);
    }

    /** Keeps one device's check; the task must be started and the device must belong to it. */
    private Object submitDevice(Request r) {
        JsonObject t = task(r.param("taskId", ""));
        if (t == null) {
            return fail("任务不存在");
        }
        JsonObject d = device(r.param("devicemoduleId", ""));
        if (d == null || !Store.text(d, "pointId").equals(r.param("pointId", ""))) {
            return fail("设备不属于该点位");
        }
        JsonObject row = new JsonObject();
        for (String key : new String[]{"taskId", "pointId", "deviceId", "moduleId", "devicemoduleId", "subjectId",
                "remark", "deviceImage", "results", "longitude", "latitude", "location", "isOffline", "userId", "userName"}) {
            row.addProperty(key, r.param(key, ""));
        }
        row.addProperty("submitTime", now());
        store.insert(CHECKS, row);
        return ok(null);
    }

    /** Clocks a point of the task in; when every point is in, the task is done and goes to the history. */
    private Object submitPoint(Request r) {
        JsonObject t = task(r.param("taskId", ""));
        String pointId = r.param("pointId", "");
        if (t == null) {
            return fail("任务不存在");
        }
        boolean ofTask = false;
        for (JsonElement p : t.getAsJsonArray("points")) {
            ofTask |= p.getAsString().equals(pointId);
        }
        if (!ofTask) {
            return fail("点位不属于该任务");
        }
        if (!clockedIn(Store.text(t, "taskId"), pointId)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"taskId", "pointId", "pointName", "submitTime", "longitude", "latitude", "location", "userId", "userName"}) {
                row.addProperty(key, r.param(key, ""));
            }
            store.insert(CLOCK_INS, row);
        }
        JsonObject row = taskRow(t);
        if (row.get("unInspectionNum").getAsInt() == 0) {
            JsonObject change = new JsonObject();
            String end = now();
            change.addProperty("execState", 3);
            change.addProperty("inspectionEndTime", end);
            change.addProperty("takeTime", takeTime(Store.text(t, "inspectionStartTime"), end));
            store.update(TASKS, Store.text(t, "id"), change);
        }
        return ok(null);
    }

    /** The time from the task's start to its end, as the history shows it (e.g. "1小时5分钟"). */
    private static String takeTime(String start, String end) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            long minutes = Math.max(0, (f.parse(end).getTime() - f.parse(start).getTime()) / 60000);
            return (minutes >= 60 ? minutes / 60 + "小时" : "") + minutes % 60 + "分钟";
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    /** The offline package of a task (api/point/getTaskDataPackage): {code, data: [task with points, devices, items]}. */
    private Object dataPackage(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        JsonArray data = new JsonArray();
        // one task when named, else (the download service's periodic sync) the user's open tasks of the project
        List<JsonObject> wanted = new ArrayList<>();
        if (!r.param("taskId", "").isEmpty()) {
            if (task(r.param("taskId", "")) != null) {
                wanted.add(task(r.param("taskId", "")));
            }
        } else {
            String projectId = r.param("projectId", "");
            for (JsonObject each : store.find(TASKS, x -> mine(r, x) && state(x) < 3 && projectId.equals(Store.text(x, "projectId")))) {
                wanted.add(each);
            }
        }
        for (JsonObject t : wanted) {
            JsonObject row = taskRow(t);
            JsonArray points = new JsonArray();
            for (JsonElement e : taskPoints(t, "")) {
                JsonObject p = e.getAsJsonObject();
                JsonArray modules = new JsonArray();
                for (JsonObject d : devicesAt(Store.text(p, "pointId"))) {
                    modules.add(d);
                }
                p.add("devicemodules", modules);
                points.add(p);
            }
            row.add("points", points);
            data.add(row);
        }
        o.add("data", data);
        return o;
    }

    private JsonArray historyPoints(JsonObject t) {
        JsonArray out = new JsonArray();
        for (JsonElement e : taskPoints(t, "")) {
            JsonObject p = e.getAsJsonObject();
            String taskId = Store.text(t, "taskId");
            List<JsonObject> ins = store.find(CLOCK_INS, c -> Store.text(c, "taskId").equals(taskId)
                    && Store.text(c, "pointId").equals(Store.text(p, "pointId")));
            p.addProperty("pointResultId", ins.isEmpty() ? 0 : parse(Store.text(ins.get(0), "id"), 0));
            p.addProperty("submitTime", ins.isEmpty() ? "" : Store.text(ins.get(0), "submitTime"));
            p.addProperty("userName", ins.isEmpty() ? "" : Store.text(ins.get(0), "userName"));
            out.add(p);
        }
        return out;
    }

    private JsonObject clockIn(Request r) {
        return store.findById(CLOCK_INS, r.param("pointResultId", ""));
    }

    private Object historyDevices(Request r) {
        JsonObject in = clockIn(r);
        if (in == null) {
            return fail("巡检记录不存在");
        }
        JsonArray out = new JsonArray();
        JsonObject p = point(Store.text(in, "pointId"));
        for (JsonObject d : devicesAt(Store.text(in, "pointId"))) {
            JsonObject done = check(Store.text(in, "taskId"), Store.text(d, "devicemoduleId"));
            d.addProperty("pointResultId", Store.text(in, "id"));
            d.addProperty("name", Store.text(d, "deviceName"));
            d.addProperty("pointName", p == null ? "" : Store.text(p, "pointName"));
            d.addProperty("remark", done == null ? "" : Store.text(done, "remark"));
            d.add("items", historyItemsOf(d, done));
            out.add(d);
        }
        return ok(out);
    }

    /** The device's items with the results kept for them ("results" is the form's JSON list). */
    private JsonArray historyItemsOf(JsonObject d, JsonObject done) {
        JsonArray results = new JsonArray();
        if (done != null) {
            try {
                results = new JsonParser().parse(Store.text(done, "results")).getAsJsonArray();
            } catch (RuntimeException e) {
                results = new JsonArray();
            }
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("items")) {
            JsonObject item = Store.copy(e.getAsJsonObject());
            item.addProperty("result", "");
            item.addProperty("files", "");
            for (JsonElement re : results) {
                if (re.isJsonObject() && Store.text(re.getAsJsonObject(), "itemId").equals(Store.text(item, "itemId"))) {
                    JsonElement value = re.getAsJsonObject().get("result");
                    item.addProperty("result", value == null ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString());
                    item.addProperty("files", Store.text(re.getAsJsonObject(), "files"));
                }
            }
            items.add(item);
        }
        return items;
    }

    private Object historyItems(Request r) {
        JsonObject in = clockIn(r);
        JsonObject d = device(r.param("devicemoduleId", ""));
        if (in == null || d == null) {
            return fail("巡检记录不存在");
        }
        JsonObject done = check(Store.text(in, "taskId"), Store.text(d, "devicemoduleId"));
        JsonObject o = new JsonObject();
        o.addProperty("deviceImage", done == null ? "" : Store.text(done, "deviceImage"));
        o.addProperty("remark", done == null ? "" : Store.text(done, "remark"));
        o.add("items", historyItemsOf(d, done));
        return ok(o);
    }

    private Object pointManageList(Request r) {
        String projectId = r.param("projectId", "");
        String name = r.param("sarchName", "").trim();
        List<JsonObject> rows = store.find(POINTS, p -> (projectId.isEmpty() || projectId.equals(Store.text(p, "projectId")))
                && (name.isEmpty() || Store.text(p, "pointName").contains(name) || Store.text(p, "pointCode").contains(name)));
        JsonObject paged = page(r, rows);
        return ok(paged.getAsJsonArray("list"));
    }

    /** Adds a point (no id) or edits one; the name is required and a tag code belongs to one point only. */
    private Object updatePoint(Request r) {
        String pointName = r.param("pointName", "").trim();
        if (pointName.isEmpty()) {
            return fail("请输入点位名称");
        }
        // the patrol point edit names the record (id), the equipment one the point (pointId)
        JsonObject current = r.param("id", "").isEmpty() ? point(r.param("pointId", "")) : store.findById(POINTS, r.param("id", ""));
        String id = current == null ? "" : Store.text(current, "id");
        String nfc = r.param("newNfcCode", "").isEmpty() ? r.param("nfcCode", "") : r.param("newNfcCode", "");
        for (JsonObject p : store.find(POINTS, p -> !nfc.isEmpty() && Store.text(p, "nfcCode").equals(nfc))) {
            if (!Store.text(p, "id").equals(id)) {
                return fail("该NFC卡已绑定点位：" + Store.text(p, "pointName"));
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("pointName", pointName);
        row.addProperty("nfcCode", nfc);
        for (String key : new String[]{"pointCode", "position", "label", "projectName", "state"}) {
            if (r.param(key) != null) {
                row.addProperty(key, r.param(key));
            }
        }
        if (r.param("pointTags") != null) {
            try {
                row.add("pointTags", new JsonParser().parse(r.param("pointTags")));
            } catch (RuntimeException e) {
                return fail("标签格式错误");
            }
        }
        String pointId;
        if (current != null) {
            store.update(POINTS, id, row);
            pointId = Store.text(store.findById(POINTS, id), "pointId");
        } else {
            pointId = store.nextId();
            row.addProperty("pointId", pointId);
            row.addProperty("projectId", r.param("projectId", ""));
            if (!row.has("state")) {
                row.addProperty("state", 0);
            }
            store.insert(POINTS, row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("pointId", pointId);
        return ok(o);
    }

    private Object report(Request r) {
        if (r.param("taskId", "").isEmpty() || r.param("devicemoduleId", "").isEmpty()) {
            return fail("缺少报修设备");
        }
        JsonObject row = new JsonObject();
        for (java.util.Map.Entry<String, String> e : r.params().entrySet()) {
            row.addProperty(e.getKey(), e.getValue());
        }
        store.insert(REPAIRS, row);
        return ok(null);
    }
}

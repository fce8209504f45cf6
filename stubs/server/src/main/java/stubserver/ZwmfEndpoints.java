/*
 * Part of the stand-in for the app's servers (stubs/server): the equipment-operations and depot
 * server (zwmf/) under /zwmf/, the base that UrlConfig.getZwmf() gives. Tasks with their
 * devices and check items, the depot's stock, applications, the staff member's equipment,
 * messages and follow-up records come from zwmf-seed.json and are kept in the Store; accepted and
 * transferred tasks, inspection results, approvals, stock-in and returns change them, and the
 * lists, counts and statistics read them back. Answers use the envelope that
 * ZWMFProgressSubscriber reads: {code:"200", serviceSuccess, data} or, for a refusal,
 * serviceSuccess false with errors [{errorCode, msg}]. Most payloads hold their own "data".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public class ZwmfEndpoints implements Endpoints {

    static final String BASE = "/zwmf/";
    static final String TASKS = "zwmf_task";
    static final String STOCK = "zwmf_stock";
    static final String APPLICATIONS = "zwmf_application";
    static final String STAFF = "zwmf_staff_equipment";
    static final String MESSAGES = "zwmf_message";
    static final String CODES = "zwmf_qrcode";

    private Store store;
    private JsonObject seed;

    @Override
    public void register(StubServer server) {
        store = server.store();
        seed = readSeed();
        load(TASKS, "tasks", "taskId");
        load(STOCK, "stock", "id");
        load(APPLICATIONS, "applications", "id");
        load(STAFF, "staffEquipment", "id");
        load(MESSAGES, "messages", "id");
        // home counts and statistics
        server.get(BASE + "api/task/taskCount", this::taskCount);
        server.get(BASE + "api/task/taskTotal", this::taskCount);
        server.get(BASE + "api/task/taskStastics", this::taskStastics);
        server.get(BASE + "api/task/scheduleStastics", this::scheduleStastics);
        server.get(BASE + "api/task/scheduleStasticsList", this::scheduleStastics);
        server.get(BASE + "api/task/completeStastics", this::completeStastics);
        server.get(BASE + "api/task/selectAllSystem", r -> ok(wrap(seed.getAsJsonArray("systems"))));
        // task lists, detail, pool, transfer
        server.get(BASE + "api/task/list", this::taskList);
        server.get(BASE + "api/task/orderPool", this::orderPool);
        server.post(BASE + "api/task/receiveTaskInfo", this::receiveTaskInfo);
        server.post(BASE + "api/task/receiveTask", r -> {
            JsonObject answer = (JsonObject) receiveTaskInfo(r);
            return answer.get("serviceSuccess").getAsBoolean() ? ok(wrap(new JsonPrimitive(true))) : answer;
        });
        server.post(BASE + "api/task/receiveTaskBatch", this::receiveTaskBatch);
        server.get(BASE + "api/task/detail", this::taskDetail);
        server.post(BASE + "api/task/user", this::taskUsers);
        server.post(BASE + "api/task/sendOrder", this::sendOrder);
        // inspection and maintenance of one device
        server.get(BASE + "api/omEquipment/poilDetail", this::poilDetail);
        server.post(BASE + "api/omEquipment/editEquipment", r -> submit(r.jsonObject()));
        server.post(BASE + "api/omEquipment/editEquipmentList", this::submitList);
        server.get(BASE + "api/task/imageRules", r -> ok(wrap(new JsonPrimitive(server.baseUrl() + seed.get("imageRules").getAsString()))));
        server.post(BASE + "api/task/uploadImg", this::uploadImg);
        server.get(BASE + "api/task/matterUrl", r -> ok(wrap(new JsonPrimitive(server.baseUrl() + seed.get("matterUrl").getAsString()))));
        server.get(BASE + "api/omEquipment/codeType", this::codeType);
        server.get(BASE + "api/omEquipment/scanCode", this::scanCode);
        server.get(BASE + "api/storehouse/getEquipmentHistory", this::history);
        // offline sync
        server.post(BASE + "api/equipment/selectPage", this::syncDevices);
        server.get(BASE + "api/task/selectPage", this::syncTasks);
        server.get(BASE + "api/home/matterList", this::follows);
        // messages and help
        server.get(BASE + "api/home/messageCount", this::messageCount);
        server.get(BASE + "api/home/messageList", this::messageList);
        server.get(BASE + "api/home/notifyDetail", r -> withRow(MESSAGES, r.param("id", ""), m -> ok(m)));
        server.post(BASE + "api/home/messageRead", this::messageRead);
        server.get(BASE + "api/home/faq", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("content", seed.get("faq").getAsString());
            return ok(o);
        });
        server.get(BASE + "project/tree", r -> ok(wrap(seed.getAsJsonArray("projects"))));
        // depot
        server.get(BASE + "api/approve/auditTotal", r -> ok(wrap(new JsonPrimitive(String.valueOf(
                store.find(APPLICATIONS, a -> state(a) == 0).size())))));
        server.get(BASE + "api/storehouse/getEquipmentTotal", this::depotTotal);
        server.get(BASE + "api/equipment/list", r -> stockList(r, r.param("status", "")));
        // the equipment of one kind (configId) in stock, opened from its row of 库存设备
        server.get(BASE + "api/equipment/cycleList", r -> stockList(r, "0"));
        server.get(BASE + "api/equipment/detail", r -> withRow(STOCK, r.param("id", ""), e -> ok(wrap(approval(e)))));
        server.post(BASE + "api/storehouse/add", this::stockIn);
        server.get(BASE + "api/approve/list", r -> applications(r, a -> true, true));
        server.get(BASE + "api/approve/detail", r -> withRow(APPLICATIONS, r.param("id", ""), a -> ok(wrap(returns(a)))));
        server.post(BASE + "api/approve/admin/auditApprove", this::audit);
        // staff
        server.get(BASE + "api/approve/user/auditTotal", r -> ok(wrap(new JsonPrimitive(String.valueOf(
                store.find(APPLICATIONS, a -> state(a) == 0 && Store.text(a, "userId").equals(r.param("userId", ""))).size())))));
        server.get(BASE + "api/storehouse/getAssetTotal", this::staffTotal);
        server.get(BASE + "api/approve/user/equipmentList", this::staffEquipment);
        server.get(BASE + "api/approve/user/list", r -> applications(r, a -> Store.text(a, "userId").equals(r.param("applyId", r.param("userId", ""))), false));
        server.post(BASE + "api/approve/user/backAndScrap", this::backAndScrap);
        // binding a scanned code, a group's devices, a device's check items
        load(CODES, "qrCodes", "id");
        server.post(BASE + "api/omEquipment/bindQrCode", r -> bind(r, false));
        server.post(BASE + "api/omEquipment/bindGroupQrCode", r -> bind(r, true));
        server.get(BASE + "api/omEquipment/groupDetail", this::groupDetail);
        server.get(BASE + "api/task/checkList", this::checkList);
        // the pickers: depots, categories, vendors, maintainers, people
        server.get(BASE + "api/storehouse/downList", r -> ok(named("list", seed.getAsJsonArray("storehouses"))));
        server.get(BASE + "user/role", this::userRole);
        server.get(BASE + "api/storehouse/user/getStoreTotal", this::storeTotal);
        server.get(BASE + "api/equipment/user/list", this::chooseList);
        server.get(BASE + "cacategory/getChildrenList", r -> ok(named("data", seed.getAsJsonArray("consCategories"))));
        server.get(BASE + "sysEquipmentConfig/selectChildren", r -> ok(named("systemManagers", seed.getAsJsonArray("equipmentConfig"))));
        server.get(BASE + "equipmentFactoryManager/selectAll", r -> ok(named("equipmentFactoryManagers", seed.getAsJsonArray("vendors"))));
        server.get(BASE + "sysMaintainerManager/selectAll", r -> ok(named("sysMaintainerManagers", seed.getAsJsonArray("maintainers"))));
        server.get(BASE + "sysMaintainerUserManager/selectByMaintainerId", this::maintainerUsers);
        server.get(BASE + "sysDeleteReasonManager/selectAll", r -> ok(named("sysDeleteReasonManagers", seed.getAsJsonArray("deleteReasons"))));
        server.get(BASE + "user/list", this::principals);
        server.get(BASE + "project/list", this::searchUser);
        server.get(BASE + "api/approve/user/equipmentDetail", r -> withRow(STAFF, r.param("id", ""), e -> ok(wrap(heldDetail(e)))));
        server.post(BASE + "api/approve/admin/editQuantity", this::editQuantity);
        server.post(BASE + "api/approve/admin/editEquipment", this::editEquipment);
        server.post(BASE + "api/approve/user/borrowAndReceive", this::borrowAndReceive);
        server.post(BASE + "api/approve/user/lentEquipment", this::lentEquipment);
    }

    private static JsonObject readSeed() {
        try (Reader reader = new InputStreamReader(ZwmfEndpoints.class.getClassLoader()
                .getResourceAsStream("zwmf-seed.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("zwmf-seed.json could not be read", e);
        }
    }

    private void load(String table, String name, String idKey) {
        for (JsonElement e : seed.getAsJsonArray(name)) {
            JsonObject row = Store.copy(e.getAsJsonObject());
            row.addProperty("id", Store.text(row, idKey));
            if (!"id".equals(idKey)) {
                row.add(idKey, e.getAsJsonObject().get(idKey));
            }
            store.insert(table, row);
        }
    }

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("serviceSuccess", true);
        o.add("data", Results.toJson(data));
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("serviceSuccess", false);
        JsonArray errors = new JsonArray();
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", "400");
        error.addProperty("msg", msg);
        errors.add(error);
        o.add("errors", errors);
        return o;
    }

    /** {data: value}: the payloads that hold their own data field. */
    private static JsonObject wrap(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("data", value);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static int state(JsonObject row) {
        return row.get("status").getAsInt();
    }

    private Object withRow(String table, String id, java.util.function.Function<JsonObject, Object> then) {
        JsonObject row = store.findById(table, id);
        return row == null ? fail("记录不存在") : then.apply(row);
    }

    /** The page of rows that the request's pageNumber and pageSize name. */
    private static List<JsonObject> page(Request r, List<JsonObject> rows) {
        int size = Math.max(1, r.intParam("pageSize", 10));
        int from = Math.max(0, (r.intParam("pageNumber", 1) - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    // ------------------------------------------------------------------ tasks

    /** Tasks of the request's project, or of all projects when it names none; of the scanned device or group when it names one. */
    private List<JsonObject> tasks(Request r, Predicate<JsonObject> test) {
        String projects = r.param("projectId", "");
        String device = r.param("equipmentId", "");
        String group = r.param("groupId", "");
        return store.find(TASKS, t -> (projects.isEmpty() || projects.contains(Store.text(t, "projectId")))
                && (device.isEmpty() || equipmentOf(t, device) != null) && (group.isEmpty() || holdsGroup(t, group)) && test.test(t));
    }

    private static boolean holdsGroup(JsonObject t, String group) {
        for (JsonElement e : t.getAsJsonArray("equipments")) {
            if (group.equals(Store.text(e.getAsJsonObject(), "groupId")) || group.equals(Store.text(e.getAsJsonObject(), "groupQrCode"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean overdue(JsonObject t) {
        return state(t) != 3 && Store.text(t, "endTime").compareTo(now()) < 0;
    }

    private static boolean warned(JsonObject t) {
        String warning = Store.text(t, "warningTime");
        return state(t) != 3 && !warning.isEmpty() && warning.compareTo(now()) < 0;
    }

    private Object taskCount(Request r) {
        String user = r.param("userId", "");
        JsonObject d = new JsonObject();
        d.addProperty("procCount", tasks(r, t -> user.equals(Store.text(t, "userId")) && state(t) == 0).size());
        d.addProperty("warningCount", tasks(r, t -> user.equals(Store.text(t, "userId")) && warned(t)).size());
        d.addProperty("poolTotal", tasks(r, t -> Store.text(t, "userId").isEmpty() && state(t) != 3).size());
        return ok(wrap(d));
    }

    /** api/task/uploadImg: keeps the photo (part "file"); data.data is its address. */
    private Object uploadImg(Request r) {
        Request.Part file = r.part("file");
        if (file == null) {
            return fail("没有收到图片");
        }
        JsonObject d = new JsonObject();
        d.addProperty("data", AppShellEndpoints.fileUrl(r, store.saveFile(file.filename, file.contentType, file.data), file.filename));
        return ok(d);
    }

    private static JsonObject listRow(JsonObject t) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"taskId", "planId", "planName", "planCode", "taskCode", "planType", "taskType",
                "status", "projectName", "dateTime"}) {
            row.add(key, t.get(key));
        }
        row.addProperty("equipmentCount", t.getAsJsonArray("equipments").size());
        return row;
    }

    /** My tasks in a status (0 in progress, 2 not started, 3 done, 4 overdue), or my warned ones. */
    private Object taskList(Request r) {
        String user = r.param("userId", "");
        String status = r.param("status", "");
        String planType = r.param("planType", "");
        boolean warning = "1".equals(r.param("isWarning", ""));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : tasks(r, t -> user.equals(Store.text(t, "userId"))
                && (planType.isEmpty() || planType.equals(Store.text(t, "planType")))
                && (warning ? warned(t) : status.isEmpty() || ("4".equals(status) ? overdue(t) : status.equals(Store.text(t, "status")) && !overdue(t))))) {
            rows.add(listRow(t));
        }
        JsonObject list = new JsonObject();
        list.add("list", array(page(r, rows)));
        list.addProperty("total", rows.size());
        JsonObject totals = new JsonObject();
        // the tabs' counts of the same plan type as the list
        Predicate<JsonObject> mine = t -> user.equals(Store.text(t, "userId")) && (planType.isEmpty() || planType.equals(Store.text(t, "planType")));
        totals.addProperty("proceedTotal", String.valueOf(tasks(r, t -> mine.test(t) && state(t) == 0 && !overdue(t)).size()));
        totals.addProperty("notStartTotal", String.valueOf(tasks(r, t -> mine.test(t) && state(t) == 2 && !overdue(t)).size()));
        totals.addProperty("compleTotal", String.valueOf(tasks(r, t -> mine.test(t) && state(t) == 3).size()));
        String overdueTotal = String.valueOf(tasks(r, t -> mine.test(t) && overdue(t)).size());
        totals.addProperty("overTimeTotal", overdueTotal);
        // the 已超期 tab (status 4) reads unfinishedTotal
        totals.addProperty("unfinishedTotal", overdueTotal);
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.add("omTaskTotalDto", totals);
        d.add("downList", new JsonArray());
        return ok(wrap(d));
    }

    /** Tasks nobody has accepted yet, of the plan type asked for. */
    private Object orderPool(Request r) {
        String planType = r.param("planType", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : tasks(r, t -> Store.text(t, "userId").isEmpty() && state(t) != 3
                && (planType.isEmpty() || planType.equals(Store.text(t, "planType"))))) {
            rows.add(listRow(t));
        }
        JsonObject list = new JsonObject();
        list.add("list", array(page(r, rows)));
        list.addProperty("total", rows.size());
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(wrap(d));
    }

    private Object receiveTaskInfo(Request r) {
        JsonObject t = store.findById(TASKS, r.param("taskId", ""));
        if (t == null) {
            return fail("任务不存在");
        }
        if (!Store.text(t, "userId").isEmpty()) {
            return fail("该任务已被领取");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("userId", r.param("userId", ""));
        changes.addProperty("userName", r.param("nickName", ""));
        changes.addProperty("userPhone", r.param("phone", ""));
        changes.addProperty("status", Store.text(t, "startTime").compareTo(now()) > 0 ? 2 : 0);
        store.update(TASKS, Store.text(t, "id"), changes);
        JsonObject d = new JsonObject();
        d.addProperty("status", changes.get("status").getAsInt());
        d.addProperty("id", Store.text(t, "id"));
        return ok(wrap(d));
    }

    /** The task ids accepted offline, in the body; those still free become the sender's. */
    private Object receiveTaskBatch(Request r) {
        for (JsonElement id : r.json().getAsJsonArray()) {
            JsonObject t = store.findById(TASKS, id.getAsString());
            if (t != null && Store.text(t, "userId").isEmpty()) {
                JsonObject changes = new JsonObject();
                changes.addProperty("userId", r.param("userId", ""));
                changes.addProperty("userName", r.param("nickName", ""));
                changes.addProperty("status", 0);
                store.update(TASKS, id.getAsString(), changes);
            }
        }
        return ok(wrap(new JsonPrimitive(true)));
    }

    /** A task's rows: its devices, and each group the seed gives a type as one row (isGroup 1) with its device count. */
    private static JsonArray devices(JsonObject t) {
        JsonArray out = new JsonArray();
        Map<String, JsonObject> groups = new HashMap<>();
        for (JsonElement e : t.getAsJsonArray("equipments")) {
            JsonObject d = Store.copy(e.getAsJsonObject());
            if (d.has("groupType")) {
                JsonObject g = groups.get(Store.text(d, "groupId"));
                if (g == null) {
                    g = new JsonObject();
                    g.add("id", d.get("groupId"));
                    g.addProperty("isGroup", 1);
                    g.add("groupType", d.get("groupType"));
                    g.add("name", d.get("groupName"));
                    g.add("qrCode", d.get("groupQrCode"));
                    g.add("useAddress", d.get("useAddress"));
                    g.addProperty("status", 1);
                    g.addProperty("groupCount", 0);
                    g.addProperty("canSelect", true);
                    groups.put(Store.text(d, "groupId"), g);
                    out.add(g);
                }
                g.addProperty("groupCount", g.get("groupCount").getAsInt() + 1);
                g.addProperty("status", Math.min(g.get("status").getAsInt(), d.get("status").getAsInt()));
                continue;
            }
            d.addProperty("checkSize", String.valueOf(d.getAsJsonArray("checkList").size()));
            d.remove("checkList");
            d.addProperty("canSelect", true);
            d.addProperty("groupType", 0);
            out.add(d);
        }
        return out;
    }

    private Object taskDetail(Request r) {
        return withRow(TASKS, r.param("taskId", ""), t -> {
            JsonObject d = listRow(t);
            for (String key : new String[]{"userId", "userName", "operationName", "startTime", "endTime"}) {
                d.add(key, t.get(key));
            }
            JsonArray devices = devices(t);
            int done = 0;
            for (JsonElement e : devices) {
                done += e.getAsJsonObject().get("status").getAsInt() == 1 ? 1 : 0;
            }
            d.add("list", devices);
            d.add("taskEquipmentListVos", devices);
            d.addProperty("total", String.valueOf(devices.size()));
            d.addProperty("percent", String.valueOf(devices.size() == 0 ? 0 : done * 100 / devices.size()));
            return ok(wrap(d));
        });
    }

    /** The users a task can go to, each with the task's devices still open. */
    private Object taskUsers(Request r) {
        JsonObject t = store.findById(TASKS, r.param("taskId", ""));
        if (t == null) {
            return fail("任务不存在");
        }
        JsonArray users = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = Store.copy(e.getAsJsonObject());
            u.add("deviceBean", new JsonArray());
            users.add(u);
        }
        return ok(wrap(users));
    }

    /** Hands a task to the functionary named in the body; the assistants come with it. */
    private Object sendOrder(Request r) {
        JsonObject body = r.jsonObject();
        JsonObject t = store.findById(TASKS, Store.text(body, "taskId"));
        if (t == null) {
            return fail("任务不存在");
        }
        JsonObject to = body.getAsJsonObject("functionaryVo");
        if (to == null || Store.text(to, "userId").isEmpty()) {
            return fail("请选择负责人");
        }
        JsonObject changes = new JsonObject();
        changes.add("userId", to.get("userId"));
        changes.add("userName", to.get("nickName"));
        changes.add("userPhone", to.get("phone"));
        changes.add("assistants", body.get("assistantVos"));
        // each device named goes to its assistant
        if (body.has("equipAssistantVos") && body.get("equipAssistantVos").isJsonArray()) {
            for (JsonElement v : body.getAsJsonArray("equipAssistantVos")) {
                JsonObject device = equipmentOf(t, Store.text(v.getAsJsonObject(), "equipmentId"));
                JsonObject user = null;
                for (JsonElement u : seed.getAsJsonArray("users")) {
                    if (Store.text(u.getAsJsonObject(), "userId").equals(Store.text(v.getAsJsonObject(), "userId"))) {
                        user = u.getAsJsonObject();
                    }
                }
                if (device == null || user == null) {
                    return fail("指派的设备或协助人不存在");
                }
                device.addProperty("assistant", Store.text(user, "userId"));
                device.addProperty("assistantName", Store.text(user, "nickName"));
                device.addProperty("assistantPhone", Store.text(user, "phone"));
            }
            changes.add("equipments", t.get("equipments"));
        }
        store.update(TASKS, Store.text(t, "id"), changes);
        JsonObject d = new JsonObject();
        d.addProperty("rows", "1");
        return ok(d);
    }

    // ------------------------------------------------------------------ inspection

    private JsonObject equipmentOf(JsonObject t, String id) {
        for (JsonElement e : t.getAsJsonArray("equipments")) {
            JsonObject d = e.getAsJsonObject();
            if (Store.text(d, "id").equals(id) || Store.text(d, "equipmentId").equals(id)) {
                return d;
            }
        }
        return null;
    }

    /** One device of a task with its check items (task id and the task device's id). */
    private Object poilDetail(Request r) {
        JsonObject t = store.findById(TASKS, r.param("taskId", ""));
        JsonObject d = t == null ? null : equipmentOf(t, r.param("id", r.param("equipmentId", "")));
        if (d == null) {
            return fail("设备不在该任务中");
        }
        JsonObject out = new JsonObject();
        for (String key : new String[]{"planName", "taskCode", "dateTime", "planCode", "operationName", "startTime", "endTime", "userName"}) {
            out.add(key, t.get(key));
        }
        out.add("status", d.get("status"));
        out.add("equipmentId", d.get("equipmentId"));
        out.add("list", d.get("checkList"));
        out.addProperty("remark", Store.text(d, "remark"));
        return ok(wrap(out));
    }

    /** Stores the results of one device; a check item that needs a photo refuses an empty one. */
    private Object submit(JsonObject req) {
        JsonObject t = store.findById(TASKS, Store.text(req, "taskId"));
        if (t == null) {
            return fail("任务不存在");
        }
        JsonObject device = equipmentOf(t, Store.text(req, "id"));
        if (device == null) {
            device = equipmentOf(t, Store.text(req, "equipmentId"));
        }
        if (device == null) {
            return fail("设备不在该任务中");
        }
        JsonArray results = req.has("list") && req.get("list").isJsonArray() ? req.getAsJsonArray("list") : new JsonArray();
        for (JsonElement c : device.getAsJsonArray("checkList")) {
            JsonObject check = c.getAsJsonObject();
            for (JsonElement x : results) {
                JsonObject result = x.getAsJsonObject();
                if (Store.text(result, "id").equals(Store.text(check, "id"))) {
                    if (check.get("imgMust").getAsInt() == 1 && Store.text(result, "imgUrl").isEmpty()) {
                        return fail(Store.text(check, "checkName") + "需上传照片");
                    }
                    check.addProperty("result", Store.text(result, "result"));
                    check.addProperty("imgUrl", Store.text(result, "imgUrl"));
                }
            }
        }
        device.addProperty("status", 1);
        device.addProperty("remark", Store.text(req, "remark"));
        device.addProperty("compleTime", now());
        JsonObject changes = new JsonObject();
        changes.add("equipments", t.get("equipments"));
        boolean all = true;
        for (JsonElement e : t.getAsJsonArray("equipments")) {
            all &= e.getAsJsonObject().get("status").getAsInt() == 1;
        }
        changes.addProperty("status", all ? 3 : 0);
        store.update(TASKS, Store.text(t, "id"), changes);
        return ok(wrap(new JsonPrimitive(1)));
    }

    private Object submitList(Request r) {
        Object last = ok(wrap(new JsonPrimitive(1)));
        for (JsonElement e : r.json().getAsJsonArray()) {
            last = submit(e.getAsJsonObject());
            if (!((JsonObject) last).get("serviceSuccess").getAsBoolean()) {
                return last;
            }
        }
        return last;
    }

    /**
     * A device by task and task-device id, or by its QR or device code: its data, the open
     * inspection (polTaskId) and maintenance (mtcTaskId) task that holds it, and its task records;
     * a group's code answers the group's devices.
     */
    private Object scanCode(Request r) {
        String taskId = r.param("taskId", "");
        String id = r.param("equipmentId", "");
        String code = codeOf(r.param("code", r.param("equipmentCode", "")));
        if (taskId.isEmpty() && !code.isEmpty()) {
            for (JsonObject t : store.find(TASKS, null)) {
                for (JsonElement e : t.getAsJsonArray("equipments")) {
                    if (code.equals(Store.text(e.getAsJsonObject(), "groupQrCode"))) {
                        // a group's code: its devices, as the group screen reads them
                        return groupDetail(r);
                    }
                }
            }
        }
        JsonObject found = null;
        JsonArray records = new JsonArray();
        int polTaskId = 0;
        int mtcTaskId = 0;
        for (JsonObject t : store.find(TASKS, null)) {
            for (JsonElement e : t.getAsJsonArray("equipments")) {
                JsonObject d = e.getAsJsonObject();
                boolean match = taskId.isEmpty()
                        ? !code.isEmpty() && (code.equals(Store.text(d, "qrCode")) || code.equals(Store.text(d, "code")))
                        : taskId.equals(Store.text(t, "taskId")) && id.equals(Store.text(d, "id"));
                if (!match && found != null && Store.text(found, "equipmentId").equals(Store.text(d, "equipmentId"))) {
                    match = true;
                }
                if (match) {
                    found = found == null ? d : found;
                    if (state(t) != 3 && d.get("status").getAsInt() == 0) {
                        if (t.get("planType").getAsInt() == 0) {
                            polTaskId = t.get("taskId").getAsInt();
                        } else {
                            mtcTaskId = t.get("taskId").getAsInt();
                        }
                    }
                    JsonObject record = new JsonObject();
                    record.add("taskId", t.get("taskId"));
                    record.add("planId", t.get("planId"));
                    record.add("taskCode", t.get("taskCode"));
                    record.add("planName", t.get("planName"));
                    record.add("user", t.get("userName"));
                    record.add("phone", t.get("userPhone"));
                    record.addProperty("compleTime", Store.text(d, "compleTime"));
                    record.addProperty("remark", Store.text(d, "remark"));
                    records.add(record);
                }
            }
        }
        if (found == null) {
            return unboundCode(r, code);
        }
        JsonObject d = new JsonObject();
        for (String key : new String[]{"id", "name", "code", "qrCode", "useAddress", "systemName", "categoryName"}) {
            d.add(key, found.get(key));
        }
        d.addProperty("taskId", taskId);
        d.addProperty("polTaskId", polTaskId);
        d.addProperty("mtcTaskId", mtcTaskId);
        d.addProperty("planType", mtcTaskId != 0 && polTaskId == 0 ? 1 : 0);
        d.addProperty("checkSize", found.getAsJsonArray("checkList").size());
        d.addProperty("showButton", 1);
        d.addProperty("showScan", 0);
        d.addProperty("pollingNum", polTaskId == 0 ? 0 : 1);
        d.addProperty("matterNum", 0);
        d.addProperty("showMatter", 0);
        d.add("list", records);
        return ok(wrap(d));
    }

    /** 0 a device of a task, 1 a code bound to no device, 2 a group of devices. */
    private Object codeType(Request r) {
        String code = codeOf(r.param("code", ""));
        for (JsonObject t : store.find(TASKS, null)) {
            for (JsonElement e : t.getAsJsonArray("equipments")) {
                JsonObject d = e.getAsJsonObject();
                if (code.equals(Store.text(d, "qrCode"))) {
                    return ok(wrap(new JsonPrimitive(d.get("isGroup").getAsInt() == 1 ? 2 : 0)));
                }
                if (code.equals(Store.text(d, "groupQrCode"))) {
                    return ok(wrap(new JsonPrimitive(2)));
                }
            }
        }
        return ok(wrap(new JsonPrimitive(1)));
    }

    private Object history(Request r) {
        return withRow(STOCK, r.param("id", ""), e -> ok(wrap(e.get("history"))));
    }

    // ------------------------------------------------------------------ offline sync

    private Object syncDevices(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject t : tasks(r, t -> true)) {
            for (JsonElement e : t.getAsJsonArray("equipments")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("id", d.get("equipmentId"));
                row.add("name", d.get("name"));
                row.add("code", d.get("code"));
                row.add("qrCode", d.get("qrCode"));
                row.add("useAddress", d.get("useAddress"));
                // a device of a group carries the group's id, type and code, as the online answers do
                row.addProperty("groupId", d.has("groupId") ? d.get("groupId").getAsInt() : 0);
                row.addProperty("groupType", d.has("groupType") ? d.get("groupType").getAsInt() : 0);
                row.addProperty("groupQrCode", Store.text(d, "groupQrCode"));
                row.add("checkList", d.get("checkList"));
                list.add(row);
            }
        }
        JsonObject d = new JsonObject();
        d.add("list", r.intParam("pageNumber", 1) == 1 ? list : new JsonArray());
        d.addProperty("isLastPage", true);
        return ok(wrap(d));
    }

    /** The open tasks of the project in the shape the offline store keeps (task detail with its devices). */
    private Object syncTasks(Request r) {
        JsonArray rows = new JsonArray();
        if (r.intParam("pageNumber", 1) == 1) {
            for (JsonObject t : tasks(r, t -> state(t) != 3)) {
                JsonObject detail = new JsonObject();
                for (String key : new String[]{"taskCode", "taskId", "planType", "startTime", "endTime", "warningTime", "userId",
                        "status", "userName", "userPhone", "projectName", "planName", "planCode", "dateTime", "operationName"}) {
                    // a time the task has not got stays out (null), as the offline store expects
                    if (!Store.text(t, key).isEmpty() || !key.endsWith("Time")) {
                        detail.add(key, t.get(key));
                    }
                }
                JsonArray subs = new JsonArray();
                int done = 0;
                for (JsonElement e : t.getAsJsonArray("equipments")) {
                    JsonObject d = e.getAsJsonObject();
                    done += d.get("status").getAsInt() == 1 ? 1 : 0;
                    JsonObject sub = new JsonObject();
                    sub.add("id", d.get("equipmentId"));
                    sub.add("name", d.get("name"));
                    sub.add("code", d.get("code"));
                    sub.add("useAddress", d.get("useAddress"));
                    sub.add("systemName", d.get("systemName"));
                    sub.add("categoryName", d.get("categoryName"));
                    sub.add("qrCode", d.get("qrCode"));
                    sub.add("status", d.get("status"));
                    sub.addProperty("groupId", Store.text(d, "groupId"));
                    sub.addProperty("groupType", d.has("groupType") ? d.get("groupType").getAsInt() : 0);
                    sub.add("checkList", d.get("checkList"));
                    sub.addProperty("checkSize", d.getAsJsonArray("checkList").size());
                    subs.add(sub);
                }
                detail.add("list", subs);
                detail.addProperty("total", String.valueOf(subs.size()));
                detail.addProperty("percent", String.valueOf(subs.size() == 0 ? 0 : done * 100 / subs.size()));
                JsonObject child = new JsonObject();
                for (String key : new String[]{"planName", "taskCode", "dateTime"}) {
                    child.add(key, t.get(key));
                }
                child.addProperty("equipmentCount", subs.size());
                child.addProperty("taskId", Store.text(t, "taskId"));
                child.add("planType", t.get("planType"));
                child.add("status", t.get("status"));
                child.add("taskType", t.get("taskType"));
                child.add("projectName", t.get("projectName"));
                child.add("taskDetail", detail);
                rows.add(child);
            }
        }
        JsonObject list = new JsonObject();
        list.add("list", rows);
        list.addProperty("total", rows.size());
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("isLastPage", true);
        return ok(wrap(d));
    }

    private Object follows(Request r) {
        String type = r.param("type", "");
        String project = r.param("projectId", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            if ((type.isEmpty() || type.equals(Store.text(f, "type"))) && (project.isEmpty() || project.contains(Store.text(f, "projectId")))) {
                rows.add(f);
            }
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.add("list", array(page(r, rows)));
        pageInfo.addProperty("total", String.valueOf(rows.size()));
        JsonObject d = new JsonObject();
        d.add("pageInfo", pageInfo);
        return ok(d);
    }

    // ------------------------------------------------------------------ messages

    private List<JsonObject> messages(Request r) {
        String user = r.param("userId", "");
        return store.find(MESSAGES, m -> user.isEmpty() || user.equals(Store.text(m, "userId")));
    }

    private Object messageCount(Request r) {
        int[] unread = new int[3];
        for (JsonObject m : messages(r)) {
            if (m.get("readStatus").getAsInt() == 0) {
                unread[Math.min(2, m.get("type").getAsInt())]++;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("notification", unread[0]);
        d.addProperty("task", unread[1]);
        d.addProperty("warn", unread[2]);
        return ok(wrap(d));
    }

    private Object messageList(Request r) {
        JsonObject d = new JsonObject();
        d.add("list", array(page(r, messages(r))));
        d.addProperty("isLastPage", true);
        return ok(d);
    }

    private Object messageRead(Request r) {
        JsonObject changes = new JsonObject();
        changes.addProperty("readStatus", 1);
        return store.update(MESSAGES, r.param("id", ""), changes) ? ok(wrap(new JsonPrimitive(true))) : fail("消息不存在");
    }

    // ------------------------------------------------------------------ statistics

    private Object taskStastics(Request r) {
        List<JsonObject> all = tasks(r, t -> true);
        int completed = 0;
        int proceed = 0;
        int notStarted = 0;
        int overTimed = 0;
        int notReceived = 0;
        int warnedCount = 0;
        for (JsonObject t : all) {
            completed += state(t) == 3 ? 1 : 0;
            proceed += state(t) == 0 ? 1 : 0;
            notStarted += state(t) == 2 ? 1 : 0;
            overTimed += overdue(t) ? 1 : 0;
            notReceived += Store.text(t, "userId").isEmpty() ? 1 : 0;
            warnedCount += warned(t) ? 1 : 0;
        }
        JsonObject d = new JsonObject();
        d.addProperty("completed", completed);
        d.addProperty("proceed", proceed);
        d.addProperty("notStarted", notStarted);
        d.addProperty("overTimed", overTimed);
        d.addProperty("notReceived", notReceived);
        d.addProperty("warned", warnedCount);
        d.addProperty("matterCount", seed.getAsJsonArray("follows").size());
        d.addProperty("completedPer", all.isEmpty() ? "0%" : completed * 100 / all.size() + "%");
        d.addProperty("avgUsedTime", "0");
        return ok(wrap(d));
    }

    private Object scheduleStastics(Request r) {
        JsonObject count = new JsonObject();
        JsonObject day = new JsonObject();
        day.addProperty("time", now().substring(0, 10));
        int[] n = new int[4];
        JsonArray[] lists = {new JsonArray(), new JsonArray(), new JsonArray(), new JsonArray()};
        for (JsonObject t : tasks(r, t -> true)) {
            int k = state(t) == 3 ? 0 : overdue(t) ? 3 : state(t) == 2 ? 1 : 2;
            n[k]++;
            JsonObject item = new JsonObject();
            item.add("name", t.get("planName"));
            item.add("status", t.get("status"));
            item.add("dateTime", t.get("dateTime"));
            lists[k].add(item);
        }
        String[] names = {"completed", "notStarted", "proceed", "overTimed"};
        for (int i = 0; i < 4; i++) {
            count.addProperty(names[i], n[i]);
            day.addProperty(names[i], n[i]);
            day.add(names[i] + "Tasks", lists[i]);
        }
        count.addProperty("taskCount", String.valueOf(n[0] + n[1] + n[2] + n[3]));
        JsonArray days = new JsonArray();
        days.add(day);
        JsonObject d = new JsonObject();
        d.add("count", count);
        d.add("list", days);
        return ok(d);
    }

    private Object completeStastics(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            List<JsonObject> mine = tasks(r, t -> Store.text(t, "userId").equals(Store.text(u, "userId")));
            if (mine.isEmpty()) {
                continue;
            }
            int done = 0;
            int late = 0;
            for (JsonObject t : mine) {
                done += state(t) == 3 ? 1 : 0;
                late += overdue(t) ? 1 : 0;
            }
            JsonObject row = new JsonObject();
            row.add("userName", u.get("nickName"));
            row.add("userPhone", u.get("phone"));
            row.addProperty("taskCount", String.valueOf(mine.size()));
            row.addProperty("completedCount", String.valueOf(done));
            row.addProperty("overTimeCount", String.valueOf(late));
            row.addProperty("completedPer", done * 100 / mine.size() + "%");
            row.addProperty("avgUsedTime", "0");
            list.add(row);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(wrap(d));
    }

    // ------------------------------------------------------------------ depot

    private int stockCount(Predicate<JsonObject> test) {
        int n = 0;
        for (JsonObject e : store.find(STOCK, test)) {
            n += Integer.parseInt(Store.text(e, "quantity"));
        }
        return n;
    }

    /** The counts of the stock of the depots chosen (ids, of every depot when none is chosen). */
    private Object depotTotal(Request r) {
        String ids = r.param("ids", "");
        List<String> depots = new ArrayList<>();
        for (String id : ids.split(",")) {
            depots.add(storehouseName(id));
        }
        Predicate<JsonObject> chosen = e -> ids.isEmpty() || depots.contains(Store.text(e, "storehouseName"));
        JsonObject d = new JsonObject();
        d.addProperty("adminRole", adminRole(r.param("userId", ""), ids));
        d.addProperty("equipmentTotalCount", String.valueOf(stockCount(chosen)));
        d.addProperty("equipmentRepertoryCount", String.valueOf(stockCount(e -> chosen.test(e) && state(e) == 0)));
        d.addProperty("equipmentBorrowCount", String.valueOf(stockCount(e -> chosen.test(e) && state(e) == 1)));
        d.addProperty("equipmentRecipientsCount", String.valueOf(stockCount(e -> chosen.test(e) && state(e) == 2)));
        d.addProperty("equipmentBeenUsedCount", String.valueOf(stockCount(e -> chosen.test(e) && state(e) == 3)));
        d.addProperty("equipmentFailCount", String.valueOf(stockCount(e -> chosen.test(e) && state(e) == 4)));
        d.addProperty("equipmentDeleteCount", String.valueOf(stockCount(e -> chosen.test(e) && state(e) == 6)));
        return ok(wrap(d));
    }

    /** The depot's stock in a status (0 in stock, 1 lent, 2 received ...), of a type, kind, depot and name. */
    private Object stockList(Request r, String status) {
        String type = r.param("type", "");
        String config = r.param("configId", "");
        String depot = storehouseName(r.param("storehouseId", ""));
        String name = r.param("name", "");
        List<JsonObject> rows = store.find(STOCK, e -> (status.isEmpty() || status.equals(Store.text(e, "status")))
                && (type.isEmpty() || type.equals(Store.text(e, "type"))) && (config.isEmpty() || config.equals(Store.text(e, "configId")))
                && (depot.isEmpty() || depot.equals(Store.text(e, "storehouseName"))) && Store.text(e, "name").contains(name));
        JsonObject d = new JsonObject();
        d.add("list", array(page(r, rows)));
        d.addProperty("total", String.valueOf(rows.size()));
        return ok(wrap(d));
    }

    /** The name of the depot of this id (the id itself when no depot has it, "" for none). */
    private String storehouseName(String id) {
        for (JsonElement e : seed.getAsJsonArray("storehouses")) {
            if (Store.text(e.getAsJsonObject(), "id").equals(id)) {
                return Store.text(e.getAsJsonObject(), "name");
            }
        }
        return id;
    }

    /** Stock-in of equipment or consumables: a name (configId), a positive quantity and a storage place. */
    private Object stockIn(Request r) {
        JsonObject req = r.jsonObject();
        String quantity = Store.text(req, "quantity");
        if (Store.text(req, "configId").isEmpty()) {
            return fail("请选择名称");
        }
        if (!quantity.matches("[1-9][0-9]*")) {
            return fail("请输入正确的数量");
        }
        // the kind's names down its tree: system, category, name (a consumable's: category, name)
        List<String> kind = names(seed.getAsJsonArray("0".equals(Store.text(req, "type")) ? "equipmentConfig" : "consCategories"), Store.text(req, "configId"));
        while (kind.size() < 3) {
            kind.add(0, "");
        }
        JsonObject row = new JsonObject();
        row.addProperty("configId", Store.text(req, "configId"));
        row.addProperty("name", kind.get(2));
        row.addProperty("systemName", kind.get(0));
        row.addProperty("categoryName", kind.get(1));
        row.addProperty("storehouseName", storehouseName(Store.text(req, "storehouseId")));
        row.addProperty("type", Integer.parseInt(Store.text(req, "type").isEmpty() ? "0" : Store.text(req, "type")));
        row.addProperty("status", 0);
        row.addProperty("quantity", quantity);
        row.addProperty("formateModel", Store.text(req, "formateModel"));
        row.addProperty("salesPrice", Store.text(req, "salesPrice"));
        row.addProperty("purchasePrice", Store.text(req, "purchasePrice"));
        row.addProperty("storageAddress", Store.text(req, "storageAddress"));
        row.addProperty("projectId", Store.text(req, "projectId"));
        // equipment gets a code of its own, which the pieces issued from it are numbered under
        row.addProperty("code", "0".equals(Store.text(req, "type")) ? "SB-" + store.nextId() : "");
        row.add("history", new JsonArray());
        store.insert(STOCK, row);
        return ok(wrap(new JsonPrimitive(Store.text(row, "id"))));
    }

    /** The names from the tree's top down to the node of this id, none when the tree has no such node. */
    private static List<String> names(JsonArray tree, String id) {
        for (JsonElement e : tree) {
            JsonObject n = e.getAsJsonObject();
            List<String> below = id.equals(Store.text(n, "id")) ? new ArrayList<>() : names(n.has("children") ? n.getAsJsonArray("children") : new JsonArray(), id);
            if (id.equals(Store.text(n, "id")) || !below.isEmpty()) {
                below.add(0, Store.text(n, "name"));
                return below;
            }
        }
        return new ArrayList<>();
    }

    private Object applications(Request r, Predicate<JsonObject> test, boolean admin) {
        String status = r.param("status", "");
        String type = r.param("applicationType", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.find(APPLICATIONS, a -> test.test(a)
                && (status.isEmpty() || status.equals(Store.text(a, "status")))
                && (type.isEmpty() || type.equals(Store.text(a, "applicationType"))))) {
            JsonObject row = Store.copy(a);
            int num = 0;
            int actual = 0;
            for (JsonElement e : a.getAsJsonArray("list")) {
                num += e.getAsJsonObject().get("applicationNum").getAsInt();
                actual += e.getAsJsonObject().get("actualNum").getAsInt();
            }
            row.addProperty("applicationNum", num);
            row.addProperty("actualNum", actual);
            row.remove("list");
            if (admin) {
                row.addProperty("status", Store.text(a, "status"));
            }
            rows.add(row);
        }
        JsonObject d = new JsonObject();
        d.add("list", array(page(r, rows)));
        d.addProperty("total", String.valueOf(rows.size()));
        return ok(wrap(d));
    }

    /** Approves (status 2, with the counts given) or refuses (status 3, with a reason) a pending application. */
    private Object audit(Request r) {
        JsonObject req = r.jsonObject();
        JsonObject a = store.findById(APPLICATIONS, Store.text(req, "id"));
        if (a == null) {
            return fail("申请不存在");
        }
        if (state(a) != 0) {
            return fail("该申请已审核");
        }
        String status = Store.text(req, "status");
        if ("3".equals(status) && Store.text(req, "reason").isEmpty()) {
            return fail("请输入拒绝原因");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("status", Integer.parseInt(status));
        changes.addProperty("reason", Store.text(req, "reason"));
        changes.addProperty("auditTime", now());
        // a return, loss or scrap is approved with its compensation, the return's storage place and a note
        for (String[] k : new String[][]{{"amount", "amount"}, {"address", "storageAddress"}, {"note", "note"}}) {
            if (req.has(k[0])) {
                changes.add(k[1], req.get(k[0]));
            }
        }
        if (req.has("auditApproveDetailVos") && req.get("auditApproveDetailVos").isJsonArray()) {
            JsonArray list = a.getAsJsonArray("list");
            // each line issued comes out of the depot's stock of its kind, so that stock must hold the count
            for (JsonElement v : req.getAsJsonArray("auditApproveDetailVos")) {
                for (JsonElement e : list) {
                    if (Store.text(e.getAsJsonObject(), "detailId").equals(Store.text(v.getAsJsonObject(), "detailId"))
                            && (stockOf(e.getAsJsonObject()).isEmpty() || stockCount(inStock(e.getAsJsonObject())) < v.getAsJsonObject().get("actualNum").getAsInt())) {
                        return fail("库存不足");
                    }
                }
            }
            for (JsonElement v : req.getAsJsonArray("auditApproveDetailVos")) {
                for (JsonElement e : list) {
                    if (Store.text(e.getAsJsonObject(), "detailId").equals(Store.text(v.getAsJsonObject(), "detailId"))) {
                        e.getAsJsonObject().add("actualNum", v.getAsJsonObject().get("actualNum"));
                        e.getAsJsonObject().addProperty("status", 1);
                        issue(a, e.getAsJsonObject());
                    }
                }
            }
            changes.add("list", list);
        }
        if ("2".equals(status) && !Store.text(req, "detailId").isEmpty()) {
            // a return, loss, scrap or removal is approved for its one line, in full
            JsonArray list = a.getAsJsonArray("list");
            for (JsonElement e : list) {
                if (Store.text(e.getAsJsonObject(), "detailId").equals(Store.text(req, "detailId"))) {
                    e.getAsJsonObject().add("actualNum", e.getAsJsonObject().get("applicationNum"));
                    e.getAsJsonObject().addProperty("status", 1);
                    settle(a, e.getAsJsonObject(), Store.text(req, "address"));
                }
            }
        }
        // the lines not issued (a refusal's, a borrow's not chosen) are closed: 2, no longer open to edit
        for (JsonElement e : a.getAsJsonArray("list")) {
            if (state(e.getAsJsonObject()) == 0) {
                e.getAsJsonObject().addProperty("status", 2);
            }
        }
        changes.add("list", a.getAsJsonArray("list"));
        store.update(APPLICATIONS, Store.text(a, "id"), changes);
        return ok(wrap(new JsonPrimitive(true)));
    }

    /** The in-stock rows of a line's kind in its depot. */
    private List<JsonObject> stockOf(JsonObject line) {
        return store.find(STOCK, inStock(line));
    }

    private static Predicate<JsonObject> inStock(JsonObject line) {
        return s -> state(s) == 0 && sameKind(s, line) && Store.text(s, "storehouseName").equals(Store.text(line, "storehouseName"));
    }

    /** A kind is its name (configId), model and price: a stock-in at another price or model is another kind. */
    private static boolean sameKind(JsonObject a, JsonObject b) {
        for (String key : new String[]{"configId", "formateModel", "salesPrice"}) {
            if (!Store.text(a, key).equals(Store.text(b, key))) {
                return false;
            }
        }
        return true;
    }

    /**
     * An issued line (actualNum) leaves the depot's stock and goes to the applicant as its own stock
     * row: a borrow lent to them (已借用, 1), a receive received (已领用, 2). Each held row keeps the
     * application it came from (applyId), its stock row too (approveId). Equipment goes out piece
     * by piece, each its own row with its own code: its stock row's code, numbered. A count beyond
     * what the kind's first stock row holds takes the rest from its next rows.
     */
    private void issue(JsonObject a, JsonObject line) {
        List<JsonObject> rows = stockOf(line);
        JsonObject s = rows.stream().filter(x -> Integer.parseInt(Store.text(x, "quantity")) > 0).findFirst().orElse(rows.get(0));
        int n = line.get("actualNum").getAsInt();
        int first = "0".equals(Store.text(s, "type")) ? 1 : Integer.parseInt(Store.text(s, "quantity"));
        if (n > first) {
            JsonObject part = Store.copy(line);
            part.addProperty("actualNum", first);
            issue(a, part);
            part.addProperty("actualNum", n - first);
            issue(a, part);
            return;
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("quantity", String.valueOf(Integer.parseInt(Store.text(s, "quantity")) - n));
        store.update(STOCK, Store.text(s, "id"), changes);
        boolean borrow = a.get("applicationType").getAsInt() == 0;
        JsonObject lent = Store.copy(s);
        lent.remove("id");
        lent.remove("list");
        lent.addProperty("status", borrow ? 1 : 2);
        lent.addProperty("quantity", String.valueOf(n));
        lent.addProperty("applyUser", Store.text(a, "applyUser"));
        lent.addProperty("applyPhone", Store.text(a, "applyPhone"));
        lent.addProperty("returnTime", Store.text(a, "returnTime"));
        lent.addProperty("approveId", Store.text(a, "id"));
        if ("0".equals(Store.text(s, "type"))) {
            String code = Store.text(s, "code") + "-";
            lent.addProperty("code", code + (store.find(STOCK, e -> Store.text(e, "code").startsWith(code)).size() + 1));
        }
        s = store.insert(STOCK, lent);
        JsonObject held = new JsonObject();
        held.add("equipmentId", s.get("id"));
        held.addProperty("userId", Store.text(a, "userId"));
        held.addProperty("userName", Store.text(a, "applyUser"));
        for (String key : new String[]{"name", "code", "type", "systemName", "categoryName", "formateModel", "storehouseName", "salesPrice"}) {
            held.add(key, s.get(key));
        }
        held.addProperty("status", borrow ? 1 : 2);
        held.addProperty("actualNum", n);
        held.addProperty("applicationType", a.get("applicationType").getAsInt());
        held.addProperty("returnTime", borrow ? Store.text(a, "returnTime") : "");
        held.addProperty("applyId", Store.text(a, "id"));
        store.insert(STAFF, held);
    }

    /**
     * An approved return, loss or scrap of a held row (heldId) leaves the holder and its stock row
     * that much less; a return goes back into the depot's stock (a part to the stock of its kind, a
     * whole row back in stock at the place given), a loss (3) or scrap (4) goes to the holder's
     * 报废设备 under its own type and its stock row shows as lost (4), both with the application (a)
     * that settled it.
     */
    private void settle(JsonObject a, JsonObject line, String address) {
        JsonObject held = store.findById(STAFF, Store.text(line, "heldId"));
        if (held == null) {
            return;
        }
        int n = line.get("applicationNum").getAsInt();
        int left = held.get("actualNum").getAsInt() - n;
        if (left > 0) {
            JsonObject rest = new JsonObject();
            rest.addProperty("actualNum", left);
            store.update(STAFF, Store.text(held, "id"), rest);
        } else {
            store.remove(STAFF, e -> Store.text(held, "id").equals(Store.text(e, "id")));
        }
        JsonObject s = store.findById(STOCK, Store.text(held, "equipmentId"));
        JsonObject changes = new JsonObject();
        if (line.get("applicationType").getAsInt() != 2) {
            JsonObject lost = Store.copy(held);
            lost.remove("id");
            lost.add("applicationType", line.get("applicationType"));
            lost.addProperty("actualNum", n);
            lost.addProperty("applyId", Store.text(a, "id"));
            store.insert(STAFF, lost);
            if (s != null && state(s) != 0) {
                changes.addProperty("status", 4);
                changes.addProperty("approveId", Store.text(a, "id"));
            }
        } else if (s != null && left > 0) {
            // a part comes back to the stock of its kind, the row keeps what is still held
            changes.addProperty("quantity", String.valueOf(Integer.parseInt(Store.text(s, "quantity")) - n));
            List<JsonObject> kind = stockOf(s);
            JsonObject in = kind.isEmpty() ? null : kind.get(0);
            if (in == null) {
                // the depot took out its in-stock row of this kind: the count comes back as a new one
                in = Store.copy(s);
                for (String key : new String[]{"id", "applyUser", "applyPhone", "returnTime", "approveId"}) {
                    in.remove(key);
                }
                in.addProperty("status", 0);
                in.addProperty("quantity", "0");
                in.addProperty("storageAddress", address);
                store.insert(STOCK, in);
            }
            JsonObject back = new JsonObject();
            back.addProperty("quantity", String.valueOf(Integer.parseInt(Store.text(in, "quantity")) + n));
            store.update(STOCK, Store.text(in, "id"), back);
        } else {
            changes.addProperty("status", 0);
            changes.addProperty("storageAddress", address);
        }
        if (s != null) {
            store.update(STOCK, Store.text(s, "id"), changes);
        }
    }

    /**
     * A borrow's 已归还数量 (the approved returns of what it issued) and 待归还数量 (what of it the
     * applicant still holds as borrowed), from the held rows and returns that name it (applyId).
     */
    private JsonObject returns(JsonObject a) {
        int returned = 0;
        for (JsonObject b : store.find(APPLICATIONS, b -> state(b) == 2 && b.get("applicationType").getAsInt() == 2)) {
            for (JsonElement e : b.getAsJsonArray("list")) {
                if (Store.text(a, "id").equals(Store.text(e.getAsJsonObject(), "applyId"))) {
                    returned += e.getAsJsonObject().get("actualNum").getAsInt();
                }
            }
        }
        int held = 0;
        for (JsonObject e : store.find(STAFF, e -> Store.text(a, "id").equals(Store.text(e, "applyId")) && e.get("applicationType").getAsInt() == 0)) {
            held += e.get("actualNum").getAsInt();
        }
        a.addProperty("returnedCount", String.valueOf(returned));
        a.addProperty("returnCount", String.valueOf(held));
        return a;
    }

    /**
     * A stock row with the application that lent it or settled its loss (approveId) as its
     * approveDetail: applicant, phone, times, number, return counts, project, note, compensation.
     * A row the depot scrapped or took out itself keeps the approveDetail recorded then. A lent row
     * names its borrower and return date (its own, which a 转借 passes on).
     */
    private JsonObject approval(JsonObject e) {
        JsonObject a = store.findById(APPLICATIONS, Store.text(e, "approveId"));
        if (a != null) {
            JsonObject detail = Store.copy(returns(a));
            if (state(e) == 1) {
                for (String key : new String[]{"applyUser", "applyPhone", "returnTime"}) {
                    detail.add(key, e.get(key));
                }
            }
            e.add("approveDetail", detail);
        }
        return e;
    }

    // ------------------------------------------------------------------ staff

    private int held(String user, int applicationType) {
        int n = 0;
        for (JsonObject e : store.find(STAFF, e -> user.equals(Store.text(e, "userId"))
                && e.get("applicationType").getAsInt() == applicationType)) {
            n += e.get("actualNum").getAsInt();
        }
        return n;
    }

    /** What the user holds: borrowed (0), received (1), used (6), lost (3) or scrapped (4). */
    private Object staffTotal(Request r) {
        String user = r.param("userId", "");
        JsonObject d = new JsonObject();
        d.addProperty("equipmentBorrowCount", String.valueOf(held(user, 0)));
        d.addProperty("equipmentRecipientsCount", String.valueOf(held(user, 1)));
        d.addProperty("equipmentBeenUsedCount", String.valueOf(held(user, 6)));
        d.addProperty("equipmentFailCount", String.valueOf(held(user, 3) + held(user, 4)));
        return ok(wrap(d));
    }

    private Object staffEquipment(Request r) {
        String user = r.param("applyId", r.param("userId", ""));
        String applicationType = r.param("applicationType", "");
        String type = r.param("type", "");
        String name = r.param("name", "");
        // 报废设备 (4) lists the lost (3) with the scrapped
        List<JsonObject> rows = store.find(STAFF, e -> user.equals(Store.text(e, "userId"))
                && (applicationType.isEmpty() || applicationType.equals(Store.text(e, "applicationType"))
                || "4".equals(applicationType) && "3".equals(Store.text(e, "applicationType")))
                && (type.isEmpty() || type.equals(Store.text(e, "type"))) && Store.text(e, "name").contains(name));
        JsonObject d = new JsonObject();
        d.add("list", array(page(r, rows)));
        d.addProperty("total", rows.size());
        return ok(wrap(d));
    }

    /**
     * What the user holds with the application that issued it (or settled its loss): its number as
     * code, its applicant, phone, times, project, note and compensation; the equipment's code as
     * equipmentCode.
     */
    private JsonObject heldDetail(JsonObject e) {
        JsonObject a = store.findById(APPLICATIONS, Store.text(e, "applyId"));
        e.add("equipmentCode", e.get("code"));
        e.addProperty("code", "");
        for (String key : new String[]{"code", "applyUser", "applyPhone", "applyTime", "returnTime", "projectName", "note", "amount"}) {
            e.addProperty(key, a == null ? Store.text(e, key) : Store.text(a, key));
        }
        return e;
    }

    /** A return, loss or scrap of what the user holds becomes an application for the depot's review. */
    private Object backAndScrap(Request r) {
        JsonObject req = r.jsonObject();
        JsonObject held = store.findById(STAFF, Store.text(req, "id"));
        if (held == null) {
            return fail("设备不存在");
        }
        int count = Store.text(req, "count").isEmpty() ? held.get("actualNum").getAsInt() : Integer.parseInt(Store.text(req, "count"));
        if (count <= 0 || count > held.get("actualNum").getAsInt()) {
            return fail("数量不正确");
        }
        JsonObject item = new JsonObject();
        item.addProperty("detailId", 1);
        item.add("heldId", held.get("id"));
        item.add("applyId", held.get("applyId"));
        item.add("name", held.get("name"));
        item.add("code", held.get("code"));
        item.add("type", held.get("type"));
        for (String k : new String[]{"salesPrice", "systemName", "categoryName", "formateModel", "storehouseName"}) {
            item.add(k, held.get(k));
        }
        item.addProperty("status", 0);
        item.addProperty("applicationType", Integer.parseInt(Store.text(req, "applicationType")));
        item.addProperty("applicationNum", count);
        item.addProperty("actualNum", 0);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject a = new JsonObject();
        a.addProperty("code", "SQ-" + store.nextId());
        a.addProperty("userId", Store.text(req, "userId"));
        a.addProperty("applyUser", Store.text(held, "userName"));
        a.addProperty("applyPhone", Store.text(store.userById(Store.text(req, "userId")), "mobile"));
        // the project of the held item's stock
        JsonObject stock = store.findById(STOCK, Store.text(held, "equipmentId"));
        JsonObject project = stock == null ? null : store.project(Store.text(stock, "projectId"));
        a.addProperty("projectName", project == null ? "" : Store.text(project, "name"));
        a.addProperty("applicationType", Integer.parseInt(Store.text(req, "applicationType")));
        a.addProperty("applyTime", now());
        a.addProperty("status", 0);
        a.add("list", list);
        store.insert(APPLICATIONS, a);
        return ok(wrap(new JsonPrimitive(true)));
    }

    // ------------------------------------------------------------------ codes and groups

    /** The code itself, from a scanned address (...?code=X) or as is. */
    private static String codeOf(String url) {
        return url.contains("code=") ? url.substring(url.indexOf("code=") + 5) : url;
    }

    /** One device of each of the project's tasks' devices, by equipmentId. */
    private List<JsonObject> devices(String projects) {
        List<JsonObject> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject t : store.find(TASKS, t -> projects.isEmpty() || projects.contains(Store.text(t, "projectId")))) {
            for (JsonElement e : t.getAsJsonArray("equipments")) {
                JsonObject d = e.getAsJsonObject();
                if (!seen.contains(Store.text(d, "equipmentId"))) {
                    seen.add(Store.text(d, "equipmentId"));
                    out.add(d);
                }
            }
        }
        return out;
    }

    /** A code the server issued and nobody bound yet: the devices of its project it can go to. */
    private Object unboundCode(Request r, String code) {
        List<JsonObject> codes = store.find(CODES, c -> code.equals(Store.text(c, "code")) && !c.has("equipmentId"));
        if (codes.isEmpty()) {
            return fail("未找到该设备");
        }
        JsonObject c = codes.get(0);
        JsonArray list = new JsonArray();
        for (JsonObject d : devices(Store.text(c, "projectId"))) {
            JsonObject row = new JsonObject();
            row.add("equipmentId", d.get("equipmentId"));
            row.add("name", d.get("name"));
            row.add("code", d.get("code"));
            row.add("useAddress", d.get("useAddress"));
            list.add(row);
        }
        JsonObject project = store.project(Store.text(c, "projectId"));
        JsonObject d = new JsonObject();
        d.add("id", c.get("id"));
        d.add("code", c.get("code"));
        d.add("isGroup", c.get("isGroup"));
        d.addProperty("projectName", project == null ? "" : Store.text(project, "name"));
        d.add("list", list);
        return ok(wrap(d));
    }

    /** Binds an issued code to a device (its qrCode), or as the code of the device's group. */
    private Object bind(Request r, boolean group) {
        JsonObject c = store.findById(CODES, r.param("codeId", ""));
        String equipmentId = r.param("equipmentId", "");
        if (c == null || c.has("equipmentId")) {
            return fail("该二维码已绑定");
        }
        boolean found = false;
        for (JsonObject t : store.find(TASKS, null)) {
            for (JsonElement e : t.getAsJsonArray("equipments")) {
                JsonObject d = e.getAsJsonObject();
                if (equipmentId.equals(Store.text(d, "equipmentId"))) {
                    d.addProperty(group ? "groupQrCode" : "qrCode", Store.text(c, "code"));
                    found = true;
                }
            }
            JsonObject changes = new JsonObject();
            changes.add("equipments", t.get("equipments"));
            store.update(TASKS, Store.text(t, "id"), changes);
        }
        if (!found) {
            return fail("设备不存在");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("equipmentId", equipmentId);
        store.update(CODES, Store.text(c, "id"), changes);
        return ok(wrap(new JsonPrimitive(1)));
    }

    /**
     * The devices that carry a group code (or the group's id), each with its open task and check
     * items; the group's check items once by name, its id and type as the seed gives them (type 1
     * for a code bound here), and the scan for the user whose open task holds it.
     */
    private Object groupDetail(Request r) {
        String code = codeOf(r.param("code", r.param("groupId", "")));
        JsonArray equipments = new JsonArray();
        JsonArray checks = new JsonArray();
        List<String> checkNames = new ArrayList<>();
        JsonObject task = null;
        JsonObject member = null;
        boolean scan = false;
        for (JsonObject t : store.find(TASKS, null)) {
            for (JsonElement e : t.getAsJsonArray("equipments")) {
                JsonObject d = e.getAsJsonObject();
                if (code.isEmpty() || !code.equals(Store.text(d, "groupQrCode")) && !code.equals(Store.text(d, "groupId"))) {
                    continue;
                }
                member = member == null ? d : member;
                scan |= state(t) == 0 && d.get("status").getAsInt() == 0 && Store.text(t, "userId").equals(r.param("userId", ""));
                JsonObject row = new JsonObject();
                row.add("id", d.get("id"));
                row.add("nameX", d.get("name"));
                row.add("codeX", d.get("code"));
                row.add("useAddressX", d.get("useAddress"));
                row.add("status", d.get("status"));
                row.addProperty("taskId", Store.text(t, "taskId"));
                row.add("checkList", d.get("checkList"));
                row.addProperty("checkSize", String.valueOf(d.getAsJsonArray("checkList").size()));
                equipments.add(row);
                for (JsonElement c : d.getAsJsonArray("checkList")) {
                    if (!checkNames.contains(Store.text(c.getAsJsonObject(), "checkName"))) {
                        checkNames.add(Store.text(c.getAsJsonObject(), "checkName"));
                        checks.add(c);
                    }
                }
                if (task == null && state(t) != 3) {
                    task = new JsonObject();
                    task.add("id", t.get("taskId"));
                    task.add("codeX", t.get("taskCode"));
                    for (String key : new String[]{"planName", "startTime", "endTime", "planCode", "status", "userName", "planType"}) {
                        task.add(key, t.get(key));
                    }
                }
            }
        }
        if (equipments.size() == 0) {
            return fail("该设备组暂无设备");
        }
        JsonObject group = new JsonObject();
        group.addProperty("id", member.has("groupId") ? Store.text(member, "groupId") : code);
        group.addProperty("type", member.has("groupType") ? member.get("groupType").getAsInt() : 1);
        group.addProperty("qrCode", Store.text(member, "groupQrCode"));
        JsonObject d = new JsonObject();
        d.add("task", task);
        d.add("group", group);
        d.addProperty("showScan", scan ? 1 : 0);
        d.addProperty("showMatter", 0);
        d.addProperty("showButton", task == null ? 0 : 1);
        d.add("equipmentList", equipments);
        d.add("checkList", checks);
        d.addProperty("pollingNum", task == null ? 0 : 1);
        d.addProperty("matterNum", 0);
        return ok(wrap(d));
    }

    /** A device's check items with their results: in the task named, else in any task that holds it. */
    private Object checkList(Request r) {
        String taskId = r.param("taskId", "0");
        String id = r.param("equipmentId", "");
        for (JsonObject t : store.find(TASKS, t -> "0".equals(taskId) || taskId.equals(Store.text(t, "taskId")))) {
            JsonObject d = equipmentOf(t, id);
            if (d != null) {
                return ok(wrap(d.get("checkList")));
            }
        }
        return fail("设备不在该任务中");
    }

    // ------------------------------------------------------------------ pickers

    /** {name: rows}: the payloads that hold their list under their own name. */
    private static JsonObject named(String name, JsonArray rows) {
        JsonObject o = new JsonObject();
        o.add(name, rows);
        return o;
    }

    private Object userRole(Request r) {
        JsonObject d = new JsonObject();
        d.addProperty("userId", r.param("userId", ""));
        d.addProperty("adminRole", adminRole(r.param("userId", ""), ""));
        return ok(wrap(d));
    }

    /** 0 for a manager of one of the depots named (of any depot when none is named), else 1. */
    private int adminRole(String userId, String ids) {
        for (JsonElement e : seed.getAsJsonArray("storehouses")) {
            JsonObject h = e.getAsJsonObject();
            if ((ids.isEmpty() || Arrays.asList(ids.split(",")).contains(Store.text(h, "id")))
                    && h.has("adminUserIds") && h.getAsJsonArray("adminUserIds").contains(new JsonPrimitive(userId))) {
                return 0;
            }
        }
        return 1;
    }

    /** The in-stock quantity of one kind (configId, model, price) in each depot. */
    private Object storeTotal(Request r) {
        String config = r.param("configId", "");
        String model = r.param("formateModel", "");
        String price = r.param("salesPrice", "");
        JsonArray rows = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("storehouses")) {
            JsonObject h = e.getAsJsonObject();
            int n = stockCount(s -> state(s) == 0 && config.equals(Store.text(s, "configId"))
                    && (model.isEmpty() || model.equals(Store.text(s, "formateModel")))
                    && (price.isEmpty() || price.equals(Store.text(s, "salesPrice")))
                    && Store.text(h, "name").equals(Store.text(s, "storehouseName")));
            if (n > 0) {
                JsonObject row = new JsonObject();
                row.add("id", h.get("id"));
                row.add("name", h.get("name"));
                row.addProperty("quantity", n);
                rows.add(row);
            }
        }
        return ok(named("data", rows));
    }

    /** The kinds in stock of a type (0 equipment, 1 consumables), each with the depots that hold it. */
    private Object chooseList(Request r) {
        String type = r.param("type", "");
        JsonArray rows = new JsonArray();
        List<JsonObject> seen = new ArrayList<>();
        for (JsonObject s : store.find(STOCK, s -> state(s) == 0 && (type.isEmpty() || type.equals(Store.text(s, "type"))))) {
            if (seen.stream().anyMatch(k -> sameKind(k, s))) {
                continue;
            }
            seen.add(s);
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "configId", "salesPrice", "formateModel", "name", "categoryName", "type"}) {
                row.add(key, s.get(key));
            }
            JsonArray depots = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("storehouses")) {
                JsonObject h = e.getAsJsonObject();
                int n = stockCount(x -> state(x) == 0 && sameKind(s, x)
                        && Store.text(h, "name").equals(Store.text(x, "storehouseName")));
                if (n > 0) {
                    JsonObject depot = new JsonObject();
                    depot.add("id", h.get("id"));
                    depot.add("name", h.get("name"));
                    depot.addProperty("quantity", n);
                    depots.add(depot);
                }
            }
            row.add("depotList", depots);
            rows.add(row);
        }
        return ok(named("data", rows));
    }

    private Object maintainerUsers(Request r) {
        for (JsonElement e : seed.getAsJsonArray("maintainers")) {
            if (Store.text(e.getAsJsonObject(), "id").equals(r.param("maintainerId", ""))) {
                return ok(named("sysMaintainerUserManagers", e.getAsJsonObject().getAsJsonArray("users")));
            }
        }
        return ok(named("sysMaintainerUserManagers", new JsonArray()));
    }

    /** The people of a project that tasks and stock can go to. */
    private Object principals(Request r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject row = new JsonObject();
            row.add("userId", e.getAsJsonObject().get("userId"));
            row.add("nickName", e.getAsJsonObject().get("nickName"));
            rows.add(row);
        }
        return ok(named("data", rows));
    }

    /** The people whose name holds the text, to lend equipment to. */
    private Object searchUser(Request r) {
        String name = r.param("name", "");
        JsonArray rows = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (Store.text(u, "nickName").contains(name)) {
                JsonObject row = new JsonObject();
                row.add("userId", u.get("userId"));
                row.add("userName", u.get("nickName"));
                row.add("phone", u.get("phone"));
                rows.add(row);
            }
        }
        return ok(named("data", rows));
    }

    private static int number(String text) {
        return text.matches("[0-9]+") ? Integer.parseInt(text) : -1;
    }

    /** Adds a number to a stock row (补充库存), with a stock-in record of it by the user. */
    private Object editQuantity(Request r) {
        JsonObject req = r.jsonObject();
        JsonObject s = store.findById(STOCK, Store.text(req, "id"));
        int n = number(Store.text(req, "number"));
        if (s == null) {
            return fail("设备不存在");
        }
        if (n <= 0) {
            return fail("数量不正确");
        }
        JsonObject user = store.userById(Store.text(req, "userId"));
        JsonObject record = new JsonObject();
        record.addProperty("createTime", now());
        record.addProperty("type", 0);
        record.addProperty("operateType", 10);
        record.addProperty("operateNum", String.valueOf(n));
        record.addProperty("applyUser", user == null ? "" : Store.text(user, "name"));
        record.addProperty("applyPhone", user == null ? "" : Store.text(user, "mobile"));
        JsonArray records = s.has("list") ? s.getAsJsonArray("list") : new JsonArray();
        records.add(record);
        JsonObject changes = new JsonObject();
        changes.addProperty("quantity", String.valueOf(Integer.parseInt(Store.text(s, "quantity")) + n));
        changes.add("list", records);
        store.update(STOCK, Store.text(s, "id"), changes);
        return ok(wrap(new JsonPrimitive(true)));
    }

    /**
     * Changes a stock row's status (in stock, used, failed, scrapped ...) with the reason given;
     * who did it, when and why is the row's approveDetail.
     */
    private Object editEquipment(Request r) {
        JsonObject req = r.jsonObject();
        JsonObject s = store.findById(STOCK, Store.text(req, "id"));
        if (s == null) {
            return fail("设备不存在");
        }
        if (number(Store.text(req, "status")) < 0) {
            return fail("请选择状态");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("status", number(Store.text(req, "status")));
        changes.addProperty("note", Store.text(req, "note"));
        changes.addProperty("removeName", Store.text(req, "removeName"));
        JsonObject user = store.userById(Store.text(req, "userId"));
        JsonObject detail = new JsonObject();
        detail.addProperty("applyUser", Store.text(user, "name"));
        detail.addProperty("applyPhone", Store.text(user, "mobile"));
        detail.addProperty("applyTime", now());
        for (String key : new String[]{"amount", "removeName", "note"}) {
            detail.addProperty(key, Store.text(req, key));
        }
        changes.add("approveDetail", detail);
        changes.addProperty("approveId", "");
        store.update(STOCK, Store.text(s, "id"), changes);
        return ok(wrap(new JsonPrimitive(true)));
    }

    /** A request to borrow (type 0) or receive (type 1) kinds from the depots chosen: an application for review. */
    private Object borrowAndReceive(Request r) {
        JsonObject req = r.jsonObject();
        // the request holds one group per depot (its id), each with the kinds asked for
        JsonArray list = new JsonArray();
        JsonArray groups = req.has("list") ? req.getAsJsonArray("list") : new JsonArray();
        for (JsonElement g : groups) {
            String depot = Store.text(g.getAsJsonObject(), "id");
            for (JsonElement x : g.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject line = x.getAsJsonObject();
                int num = number(Store.text(line, "num"));
                if (num <= 0) {
                    return fail("请输入数量");
                }
                JsonObject item = new JsonObject();
                item.addProperty("detailId", list.size() + 1);
                item.addProperty("configId", Store.text(line, "configId"));
                item.addProperty("name", Store.text(line, "configId"));
                for (JsonObject s : store.find(STOCK, s -> Store.text(s, "configId").equals(Store.text(line, "configId")))) {
                    item.add("name", s.get("name"));
                    item.add("type", s.get("type"));
                    item.add("systemName", s.get("systemName"));
                    item.add("categoryName", s.get("categoryName"));
                }
                item.addProperty("formateModel", Store.text(line, "formateModel"));
                item.addProperty("salesPrice", Store.text(line, "salesPrice"));
                for (JsonElement h : seed.getAsJsonArray("storehouses")) {
                    if (depot.equals(Store.text(h.getAsJsonObject(), "id"))) {
                        item.add("storehouseName", h.getAsJsonObject().get("name"));
                    }
                }
                item.addProperty("status", 0);
                item.addProperty("applicationType", number(Store.text(req, "type")));
                item.addProperty("applicationNum", num);
                item.addProperty("actualNum", 0);
                list.add(item);
            }
        }
        if (list.size() == 0) {
            return fail("请先选择设备");
        }
        JsonObject user = store.userById(Store.text(req, "userId"));
        JsonObject a = new JsonObject();
        a.addProperty("code", "SQ-" + store.nextId());
        a.addProperty("userId", Store.text(req, "userId"));
        a.addProperty("applyUser", user == null ? "" : Store.text(user, "name"));
        a.addProperty("applyPhone", Store.text(user, "mobile"));
        JsonObject project = store.project(Store.text(req, "projectId"));
        a.addProperty("projectName", project == null ? "" : Store.text(project, "name"));
        a.addProperty("applicationType", number(Store.text(req, "type")));
        a.addProperty("applyTime", now());
        a.addProperty("returnTime", Store.text(req, "returnTime"));
        a.addProperty("note", Store.text(req, "note"));
        a.addProperty("status", 0);
        a.add("list", list);
        store.insert(APPLICATIONS, a);
        return ok(wrap(new JsonPrimitive(true)));
    }

    /** Lends what the user holds (id) on to another person (转借): the held row passes to them, to return by the date given. */
    private Object lentEquipment(Request r) {
        JsonObject req = r.jsonObject();
        JsonObject held = store.findById(STAFF, Store.text(req, "id"));
        if (held == null || !Store.text(held, "userId").equals(Store.text(req, "userId"))) {
            return fail("该设备不在您名下");
        }
        if (Store.text(req, "onloadId").isEmpty()) {
            return fail("请选择借用人");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("userId", Store.text(req, "onloadId"));
        changes.addProperty("userName", Store.text(req, "onloadName"));
        changes.addProperty("returnTime", Store.text(req, "returnTime"));
        store.update(STAFF, Store.text(held, "id"), changes);
        // and its stock row, which the depot reads, names the new borrower
        JsonObject stock = new JsonObject();
        stock.addProperty("applyUser", Store.text(req, "onloadName"));
        stock.addProperty("applyPhone", Store.text(req, "onloadPone"));
        stock.addProperty("returnTime", Store.text(req, "returnTime"));
        store.update(STOCK, Store.text(held, "equipmentId"), stock);
        return ok(wrap(new JsonPrimitive(true)));
    }
}

/*
 * Part of the stand-in for the app's servers (stubs/server): the dunning, lawsuit, audit, report
 * and reminder-detail routes of the manager functions' server (/manager/) and the VIP audit
 * and message lists of the building server (/building/app/vip/). Dunning tasks, lawsuits and
 * owners come from manager-seed.json (as ManagerEndpoints reads them), the SMS templates, the
 * audits and the VIP audits and messages from its "smsTemplates", "audits", "vipAudits" and
 * "vipMessages"; the reminders that the message hub's feed lists come from message-seed.json. Dunning records,
 * lawsuit steps, audit results and read marks are kept in the Store. Payment states answer unpaid.
 * The dunning form's kinds of contact ("dunTypes" by node, "dunTypesOld" for the older form), the
 * nodes a task is passed up through ("dunNodes") and the papers a lawsuit node asks for
 * ("lawsuitResources") come from the seed too.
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
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ManagerTaskEndpoints implements Endpoints {
    static final String BASE = ManagerEndpoints.BASE;
    static final String LAWSUIT_STEPS = "manager_lawsuit_step";
    static final String AUDIT_RESULTS = "manager_audit_result";
    static final String READS = "manager_message_read";
    static final String VIP_AUDIT_RESULTS = "manager_vip_audit_result";
    private JsonObject seed;
    private JsonObject messages;
    private Store store;

    @Override
    public void register(StubServer server) {
        seed = ManagerEndpoints.readSeed();
        try (Reader reader = new InputStreamReader(ManagerTaskEndpoints.class.getClassLoader()
                .getResourceAsStream("message-seed.json"), StandardCharsets.UTF_8)) {
            messages = new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("message-seed.json could not be read", e);
        }
        store = server.store();
        server.post(BASE + "app/serve/report/build/list", this::arrearsBuildings);
        server.post(BASE + "app/serve/report/house/list", this::arrearsHouses);
        server.post(BASE + "app/sms/template", this::templates);
        server.post(BASE + "app/birthday/message/detail/{key}", this::birthdayDetail);
        server.post(BASE + "app/askpayment/detail", r -> task(r.param("id", r.param("taskId", ""))) == null
                ? ManagerEndpoints.fail("400", "任务不存在") : ManagerEndpoints.ok(task(r.param("id", r.param("taskId", "")))));
        server.post(BASE + "app/askpayment/dun/log", r -> ManagerEndpoints.ok(store.find(ManagerEndpoints.DUNS,
                d -> r.param("taskId", r.param("id", "")).equals(Store.text(d, "taskId")))));
        server.post(BASE + "app/askpayment/dun/add", this::addDun);
        server.post(BASE + "app/askpayment/handlerlist", r -> ManagerEndpoints.ok(ManagerEndpoints.page(r, handled(r.param("handlerUserId", r.param("userId", ""))))));
        server.post(BASE + "app/askpayment/historysupervise", this::supervised);
        server.post(BASE + "app/askpayment/supervise", this::superviseTask);
        server.post(BASE + "jhkAskpaymentProcessLog/list", this::supervisionFlow);
        server.post(BASE + "app/askpayment/jumpnode", this::nextHandlers);
        server.post(BASE + "app/askpayment/message/read", this::taskReminder);
        server.post(BASE + "app/dun/message/read/{key}", r -> ManagerEndpoints.ok(read("dun", r.param("key", ""))));
        server.post(BASE + "app/lawsuit/historyList", this::lawsuitHistory);
        server.post(BASE + "app/lawsuit/historyDetail", r -> lawsuit(r.param("id", r.param("taskId", ""))) == null
                ? ManagerEndpoints.fail("400", "任务不存在") : ManagerEndpoints.ok(lawsuit(r.param("id", r.param("taskId", "")))));
        server.post(BASE + "app/lawsuit/detail", this::lawsuitDetail);
        server.post(BASE + "app/lawsuit/edit", r -> lawsuitStep(r, "上传资料"));
        server.post(BASE + "app/lawsuit/upgrade", r -> lawsuitStep(r, "升级"));
        server.post(BASE + "app/askpayment/audit/list", this::audits);
        server.post(BASE + "app/askpayment/audit/detail", this::auditDetail);
        server.post(BASE + "app/askpayment/audit/log/list", this::auditLog);
        server.post(BASE + "app/askpayment/audit", this::audit);
        server.post(BASE + "app/askpayment/audit/history/log/list", this::auditHistory);
        server.post(BASE + "app/report/completeRateList", r -> rates(r, true));
        server.post(BASE + "app/report/payRateList", r -> rates(r, false));
        server.post(BASE + "app/serve/report/overview", this::vipOverview);
        server.post(BASE + "app/publicity/getMessage", this::publicityMessage);
        server.post(ManagerEndpoints.VIP + "auditList", this::vipAudits);
        server.post(ManagerEndpoints.VIP + "auditCount", r -> {
            JsonObject n = new JsonObject();
            n.addProperty("num", vipAuditRows(r, "0").size());
            return vipOk(n);
        });
        server.post(ManagerEndpoints.VIP + "typeList", r -> vipOk(seed.get("vipTypes")));
        server.post(ManagerEndpoints.VIP + "levelList", r -> vipOk(seed.get("vipLevels")));
        server.post(ManagerEndpoints.VIP + "auditInfo", r -> vipAudit(r.param("auditId", r.param("id", ""))) == null
                ? vipFail("申请不存在") : vipOk(vipAudit(r.param("auditId", r.param("id", "")))));
        server.post(ManagerEndpoints.VIP + "auditRecord", r -> vipOk(store.find(VIP_AUDIT_RESULTS, a -> r.param("auditId", r.param("id", "")).equals(Store.text(a, "auditId")))));
        server.post(ManagerEndpoints.VIP + "auditDeal", this::vipAuditDeal);
        server.post(ManagerEndpoints.VIP + "messageList", this::vipMessages);
        server.post(ManagerEndpoints.VIP + "messageRead", r -> vipOk(read("vip", r.param("id", ""))));
        // the dunning form: its kinds of contact, the older form's save (and edit), a record's detail, the house's reports
        server.post(BASE + "app/askpayment/dun/type", r -> ManagerEndpoints.ok(dunTypes("dunTypes", r.param("nodeId", ""))));
        server.post(BASE + "app/dun/type/list", r -> ManagerEndpoints.ok(dunTypes("dunTypesOld", null)));
        server.post(BASE + "app/dun", this::addDunOld);
        server.post(BASE + "app/askpayment/dun/detail", r -> dun(r.param("id", "")) == null
                ? ManagerEndpoints.fail("400", "记录不存在") : ManagerEndpoints.ok(dun(r.param("id", ""))));
        server.post(BASE + "app/dun/detail/{key}", r -> {
            JsonObject d = dun(r.param("key", ""));
            JsonObject record = d == null ? null : Store.copy(d);
            if (record != null) {
                record.addProperty("recordId", Store.text(d, "id"));
            }
            return record == null ? ManagerEndpoints.fail("400", "记录不存在") : ManagerEndpoints.ok(record);
        });
        server.post(BASE + "jhkHouses/report/list", r -> ManagerEndpoints.ok(rows(seed, "houseRepairs").stream()
                .filter(h -> r.param("houseCode", "").equals(Store.text(h, "houseId"))).collect(java.util.stream.Collectors.toList())));
        // a task passed up (or past a node) to a handler, and the papers of a lawsuit node with their upload
        server.post(BASE + "jhkAskpaymentTask/upgrade", this::upgrade);
        server.post(BASE + "app/lawsuit/resList", this::lawsuitResources);
        server.post(BASE + "app/uploadFile", this::uploadFile);
    }

    private List<JsonObject> rows(JsonObject from, String name) {
        List<JsonObject> rows = new ArrayList<>();
        if (from.has(name)) {
            from.getAsJsonArray(name).forEach(e -> rows.add(e.getAsJsonObject()));
        }
        return rows;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private JsonObject ownerOf(String house) {
        for (JsonObject o : rows(seed, "owners")) {
            if (house.equals(Store.text(o, "housesCode"))) {
                return o;
            }
        }
        return null;
    }

    /** A dunning task (by id) as its detail reads it, or null. */
    private JsonObject task(String id) {
        for (JsonObject t : rows(seed, "dunTasks")) {
            if (id.equals(Store.text(t, "id"))) {
                JsonObject row = Store.copy(t);
                row.addProperty("projectOrganizationId", ManagerEndpoints.projectNumber(Store.text(t, "projectOrganizationId")));
                row.remove("needDun");
                row.addProperty("processLeftTime", ManagerEndpoints.leftTime(t));
                List<JsonObject> upgrades = store.find(UPGRADES, u -> id.equals(Store.text(u, "taskId")));
                if (!upgrades.isEmpty()) {
                    JsonObject last = upgrades.get(upgrades.size() - 1);
                    for (String key : new String[]{"nodeId", "handlerUserId", "handlerUserName", "handlerRoleName"}) {
                        row.addProperty(key, Store.text(last, key));
                    }
                    row.addProperty("nodeIdText", Store.text(node(Store.text(last, "nodeId")), "nodeName"));
                }
                JsonArray owners = new JsonArray();
                for (JsonObject o : rows(seed, "owners")) {
                    if (Store.text(t, "housesCode").equals(Store.text(o, "housesCode"))) {
                        JsonObject p = new JsonObject();
                        for (String key : new String[]{"proprietorName", "contactNumber", "housesCode", "proprietorCode"}) {
                            p.addProperty(key, Store.text(o, key));
                        }
                        owners.add(p);
                    }
                }
                row.add("proprietorList", owners);
                row.addProperty("isSupervise", store.find(ManagerEndpoints.SUPERVISIONS, v -> id.equals(Store.text(v, "taskId"))).isEmpty() ? 0 : 1);
                JsonObject owner = ownerOf(Store.text(t, "housesCode"));
                row.addProperty("proprietorCode", owner == null ? "" : Store.text(owner, "proprietorCode"));
                return row;
            }
        }
        return null;
    }

    /** The buildings of a project with their houses in arrears and those not contacted yet (isZeroDun 1: only these). */
    private Object arrearsBuildings(Request request) {
        String project = request.param("projectOrganizationId", "");
        boolean zeroOnly = "1".equals(request.param("isZeroDun"));
        java.util.Map<String, JsonObject> buildings = new java.util.LinkedHashMap<>();
        for (JsonObject o : rows(seed, "owners")) {
            if (!project.equals(Store.text(o, "projectOrganizationId"))) {
                continue;
            }
            JsonObject b = buildings.computeIfAbsent(Store.text(o, "buidingCode"), code -> {
                JsonObject row = new JsonObject();
                row.addProperty("buidingCode", code);
                row.addProperty("buidingName", Store.text(o, "buidingName"));
                row.addProperty("arrearHouseNum", 0);
                row.addProperty("zeroDunHouseNum", 0);
                return row;
            });
            List<JsonObject> tasks = tasksOf(Store.text(o, "housesCode"));
            if (!tasks.isEmpty()) {
                b.addProperty("arrearHouseNum", b.get("arrearHouseNum").getAsInt() + 1);
                if (dunCount(tasks) == 0) {
                    b.addProperty("zeroDunHouseNum", b.get("zeroDunHouseNum").getAsInt() + 1);
                }
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject b : buildings.values()) {
            if (!zeroOnly || b.get("zeroDunHouseNum").getAsInt() > 0) {
                out.add(b);
            }
        }
        return ManagerEndpoints.ok(out);
    }

    private List<JsonObject> tasksOf(String house) {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject t : rows(seed, "dunTasks")) {
            if (house.equals(Store.text(t, "housesCode"))) {
                tasks.add(t);
            }
        }
        return tasks;
    }

    private int dunCount(List<JsonObject> tasks) {
        int n = 0;
        for (JsonObject t : tasks) {
            n += store.find(ManagerEndpoints.DUNS, d -> Store.text(t, "id").equals(Store.text(d, "taskId"))).size();
        }
        return n;
    }

    /** The houses in arrears of a building, narrowed by owner or phone; sort 1: most contacted first. */
    private Object arrearsHouses(Request request) {
        String building = request.param("buidingCode", "");
        String word = request.param("proprietorOrPhone", "").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(seed, "owners")) {
            List<JsonObject> tasks = tasksOf(Store.text(o, "housesCode"));
            if (!building.equals(Store.text(o, "buidingCode")) || tasks.isEmpty() || !(word.isEmpty()
                    || Store.text(o, "proprietorName").contains(word) || Store.text(o, "proprietorContactNumber").contains(word))) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"housesCode", "housesName", "proprietorName", "proprietorContactNumber"}) {
                row.addProperty(key, Store.text(o, key));
            }
            row.addProperty("arrearsAmount", Store.text(tasks.get(0), "arrearsAmount"));
            row.addProperty("wyArrearsAmount", Store.text(tasks.get(0), "arrearsAmount"));
            row.addProperty("dunRecordNum", String.valueOf(dunCount(tasks)));
            row.addProperty("recentPayTime", "");
            row.addProperty("payCycle", tasks.get(0).get("arrearTime").getAsInt() / 30);
            out.add(row);
        }
        if ("1".equals(request.param("sort"))) {
            out.sort((a, b) -> Integer.parseInt(Store.text(b, "dunRecordNum")) - Integer.parseInt(Store.text(a, "dunRecordNum")));
        }
        return ManagerEndpoints.ok(ManagerEndpoints.page(request, out));
    }

    /** The SMS templates of a kind (type 1 dunning, 2 birthday), with the owner's name put in when a house is sent. */
    private Object templates(Request request) {
        String type = request.param("type", "");
        JsonObject owner = ownerOf(request.param("housesCode", ""));
        JsonArray out = new JsonArray();
        for (JsonObject t : rows(seed, "smsTemplates")) {
            if (type.isEmpty() || type.equals(Store.text(t, "type"))) {
                JsonObject row = new JsonObject();
                row.addProperty("content", Store.text(t, "content").replace("{name}", owner == null ? "业主" : Store.text(owner, "proprietorName")));
                row.addProperty("ischeck", false);
                out.add(row);
            }
        }
        return ManagerEndpoints.ok(out);
    }

    /** Marks a reminder read for its kind and id; true when it was unread. */
    private boolean read(String kind, String id) {
        if (!store.find(READS, r -> kind.equals(Store.text(r, "kind")) && id.equals(Store.text(r, "msgId"))).isEmpty()) {
            return false;
        }
        JsonObject mark = new JsonObject();
        mark.addProperty("kind", kind);
        mark.addProperty("msgId", id);
        store.insert(READS, mark);
        return true;
    }

    /**
     * A birthday reminder (remindId): the owners its housekeeper keeps whose birthday comes within
     * 30 days, grouped by the days left; reading it marks it read.
     */
    private Object birthdayDetail(Request request) {
        String id = request.param("key", "");
        JsonObject remind = null;
        for (JsonObject r : rows(messages, "birthdayReminders")) {
            if (id.equals(Store.text(r, "remindId"))) {
                remind = r;
            }
        }
        if (remind == null) {
            return ManagerEndpoints.fail("400", "消息不存在");
        }
        read("birthday", id);
        String keeper = Store.text(remind, "housekeeperUserId");
        LocalDate today = LocalDate.now();
        java.util.TreeMap<Long, JsonArray> byDays = new java.util.TreeMap<>();
        for (JsonObject o : rows(seed, "owners")) {
            String birthday = Store.text(o, "birthday");
            if (birthday.isEmpty() || !keeper.equals(Store.text(o, "housekeeperUserId"))) {
                continue;
            }
            LocalDate next = LocalDate.parse(birthday).withYear(today.getYear());
            if (next.isBefore(today)) {
                next = next.plusYears(1);
            }
            long days = ChronoUnit.DAYS.between(today, next);
            if (days <= 30) {
                JsonObject row = Store.copy(o);
                row.remove("projectOrganizationId");
                row.addProperty("afterDays", days);
                row.addProperty("housesId", o.get("proprietorId").getAsInt());
                byDays.computeIfAbsent(days, d -> new JsonArray()).add(row);
            }
        }
        JsonArray out = new JsonArray();
        byDays.forEach((days, list) -> {
            JsonObject group = new JsonObject();
            group.addProperty("afterDay", days);
            group.add("list", list);
            out.add(group);
        });
        return ManagerEndpoints.ok(out);
    }

    /** Keeps a dunning contact of a task (the JSON body of HttpAddUrgeBean); a kind of contact is required. */
    private Object addDun(Request request) {
        JsonObject body = request.jsonObject();
        String taskId = Store.text(body, "taskId");
        if (task(taskId) == null) {
            return ManagerEndpoints.fail("400", "任务不存在");
        }
        JsonObject kind = dunType("dunTypes", Store.text(body, "dunType"));
        if (kind == null) {
            return ManagerEndpoints.fail("400", "请选择催缴方式");
        }
        JsonObject dun = Store.copy(body);
        dun.addProperty("channel", Store.text(kind, "channel"));
        dun.addProperty("dunTypeText", Store.text(kind, "text"));
        JsonObject user = store.userById(Store.text(body, "dunUserId"));
        dun.addProperty("dunRoleName", user == null ? "" : Store.text(user, "position"));
        for (String key : new String[]{"proprietorName", "proprietorPhone"}) {
            dun.addProperty(key, Store.text(body, key));   // none when no owner was chosen
        }
        dun.addProperty("createTime", now());
        if (Store.text(dun, "dunTime").isEmpty()) {
            dun.addProperty("dunTime", now());
        }
        store.insert(ManagerEndpoints.DUNS, dun);
        return ManagerEndpoints.ok(dun);
    }

    /** The dunning tasks a handler has contacted owners for. */
    private List<JsonObject> handled(String handler) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : rows(seed, "dunTasks")) {
            if (handler.equals(Store.text(t, "handlerUserId")) && dunCount(java.util.Collections.singletonList(t)) > 0) {
                JsonObject row = task(Store.text(t, "id"));
                row.addProperty("processResult", "已联系业主");
                row.addProperty("arrearsTime", t.get("arrearTime").getAsInt());
                out.add(row);
            }
        }
        return out;
    }

    /** The handler's tasks that have been put under supervision. */
    private Object supervised(Request request) {
        String handler = request.param("handlerUserId", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : rows(seed, "dunTasks")) {
            String id = Store.text(t, "id");
            if ((handler.isEmpty() || handler.equals(Store.text(t, "handlerUserId")))
                    && !store.find(ManagerEndpoints.SUPERVISIONS, v -> id.equals(Store.text(v, "taskId"))).isEmpty()) {
                out.add(task(id));
            }
        }
        return ManagerEndpoints.ok(ManagerEndpoints.page(request, out));
    }

    /** Keeps a supervision of one dunning task (its reminder, reason and supervisor) as its flow shows it. */
    private Object superviseTask(Request request) {
        JsonObject o = new JsonObject();
        if (task(request.param("taskId", "")) == null) {
            o.addProperty("serviceSuccess", false);
            o.addProperty("code", 400);
            o.add("errors", ManagerEndpoints.fail("400", "任务不存在").get("errors"));
            return o;
        }
        JsonObject v = new JsonObject();
        request.params().forEach(v::addProperty);
        v.addProperty("createTime", now());
        store.insert(ManagerEndpoints.SUPERVISIONS, v);
        o.addProperty("serviceSuccess", true);
        o.addProperty("code", 200);
        o.addProperty("data", true);
        return o;
    }

    /** A dunning task's supervisions, oldest first, each with the task's handler. */
    private Object supervisionFlow(Request request) {
        String id = request.param("taskId", "");
        JsonObject t = task(id);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : store.find(ManagerEndpoints.SUPERVISIONS, v -> id.equals(Store.text(v, "taskId")))) {
            JsonObject row = Store.copy(v);
            for (String key : new String[]{"housesName", "handlerUserName", "handlerRoleName"}) {
                row.addProperty(key, t == null ? "" : Store.text(t, key));
            }
            out.add(row);
        }
        return ManagerEndpoints.ok(ManagerEndpoints.page(request, out));
    }

    /**
     * Whom a task at a node (nodeId) of a project can be passed to: type 1 the next node, type 2 the
     * one after it (a skip); the project's users who hold that node's role. None past the last node.
     */
    private Object nextHandlers(Request request) {
        String project = projectOf(request.param("projectOrganizationId", ""));
        if (project == null) {
            return ManagerEndpoints.fail("400", "项目不存在");
        }
        int target = request.intParam("nodeId", 0) + ("2".equals(request.param("type")) ? 2 : 1);
        JsonObject node = node(String.valueOf(target));
        JsonArray out = new JsonArray();
        for (JsonObject u : store.users()) {
            boolean holds = node != null && u.has("roles") && rows(u, "roles").stream().anyMatch(r -> Store.text(node, "roleName").equals(Store.text(r, "roleName")));
            if (holds && java.util.Arrays.asList(Store.text(u, "projectIds").split(",")).contains(project)) {
                JsonObject h = new JsonObject();
                h.addProperty("handlerUserId", Store.text(u, "userId"));
                h.addProperty("handlerUserName", Store.text(u, "name"));
                h.addProperty("handlerUserPhone", Store.text(u, "mobile"));
                h.addProperty("handlerRoleId", Store.text(u, "roleType"));
                h.addProperty("handlerRoleName", Store.text(node, "roleName"));
                h.addProperty("nodeId", target);
                out.add(h);
            }
        }
        return ManagerEndpoints.ok(out);
    }

    /**
     * A task reminder (id) with the task it is about: a daily one (taskType 1) names the user's
     * first dunning task, a temporary one (2) his first lawsuit; reading it marks it read.
     */
    private Object taskReminder(Request request) {
        String id = request.param("id", "");
        for (JsonObject r : rows(messages, "taskReminders")) {
            if (id.equals(Store.text(r, "id"))) {
                read("task", id);
                String user = Store.text(r, "userId");
                JsonObject out = Store.copy(r);
                for (JsonObject t : rows(seed, "1".equals(Store.text(r, "taskType")) ? "dunTasks" : "lawsuits")) {
                    if (user.equals(Store.text(t, "handlerUserId"))) {
                        out.addProperty("taskId", Store.text(t, "id"));
                        out.addProperty("nodeId", Store.text(t, "nodeId"));
                        out.addProperty("preUserName", Store.text(t, "handlerUserName"));
                        break;
                    }
                }
                return ManagerEndpoints.ok(out);
            }
        }
        return ManagerEndpoints.fail("400", "消息不存在");
    }

    private JsonObject lawsuit(String id) {
        for (JsonObject l : rows(seed, "lawsuits")) {
            if (id.equals(Store.text(l, "id"))) {
                JsonObject row = Store.copy(l);
                row.remove("projectOrganizationId");
                return row;
            }
        }
        return null;
    }

    /** A lawsuit task's page: its house, owner and arrears, and whether papers have been sent. */
    private Object lawsuitDetail(Request request) {
        String id = request.param("taskId", request.param("id", ""));
        JsonObject l = lawsuit(id);
        if (l == null) {
            return ManagerEndpoints.fail("400", "任务不存在");
        }
        JsonObject owner = null;
        for (JsonObject o : rows(seed, "owners")) {
            if (Store.text(o, "housesName").equals(Store.text(l, "housesName"))) {
                owner = o;
            }
        }
        l.addProperty("houseCode", owner == null ? "" : Store.text(owner, "housesCode"));
        l.addProperty("status", Store.text(l, "taskStateName"));
        l.addProperty("isUpload", store.find(LAWSUIT_STEPS, s -> id.equals(Store.text(s, "taskId")) && "上传资料".equals(Store.text(s, "step"))).isEmpty() ? 0 : 1);
        return ManagerEndpoints.ok(l);
    }

    /** Keeps a step of a lawsuit task (papers sent, or passed up to someone); it shows in the history. */
    private Object lawsuitStep(Request request, String step) {
        JsonObject row = new JsonObject();
        JsonElement body = request.json();
        if (body != null && body.isJsonObject()) {
            body.getAsJsonObject().entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        }
        request.params().forEach(row::addProperty);
        String taskId = Store.text(row, "taskId");
        if (lawsuit(taskId) == null) {
            return ManagerEndpoints.fail("400", "任务不存在");
        }
        if ("升级".equals(step) && Store.text(row, "userId").isEmpty()) {
            return ManagerEndpoints.fail("400", "请选择处理人");
        }
        row.addProperty("step", step);
        row.addProperty("completeTime", now());
        store.insert(LAWSUIT_STEPS, row);
        return ManagerEndpoints.ok(new JsonObject());
    }

    /** The lawsuit tasks of a project with a step kept, each with its latest step's time. */
    private Object lawsuitHistory(Request request) {
        String project = request.param("projectOrganizationId", "");
        String handler = request.param("handlerUserId", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : rows(seed, "lawsuits")) {
            String id = Store.text(l, "id");
            List<JsonObject> steps = store.find(LAWSUIT_STEPS, s -> id.equals(Store.text(s, "taskId")));
            if ((project.isEmpty() || project.equals(Store.text(l, "projectOrganizationId")))
                    && (handler.isEmpty() || handler.equals(Store.text(l, "handlerUserId"))) && !steps.isEmpty()) {
                JsonObject row = lawsuit(id);
                row.add("taskId", l.get("id"));
                row.addProperty("completeTime", Store.text(steps.get(steps.size() - 1), "completeTime"));
                row.addProperty("endTime", Store.text(steps.get(steps.size() - 1), "completeTime"));
                out.add(row);
            }
        }
        return ManagerEndpoints.ok(ManagerEndpoints.page(request, out));
    }

    /** An audit's state: 0 waiting, else the result the auditor gave. */
    private String auditState(JsonObject a) {
        List<JsonObject> results = store.find(AUDIT_RESULTS, r -> Store.text(a, "id").equals(Store.text(r, "auditId")));
        return results.isEmpty() ? "0" : Store.text(results.get(results.size() - 1), "state");
    }

    private JsonObject auditRow(JsonObject a) {
        JsonObject row = Store.copy(a);
        JsonObject t = task(Store.text(a, "taskId"));
        if (t != null) {
            for (String key : new String[]{"housesName", "regionalOrganizationName", "projectOrganizationName", "arrearsAmount", "arrearTime", "handlerUserName", "handlerRoleName"}) {
                row.addProperty(key, Store.text(t, key));
            }
        }
        row.addProperty("state", auditState(a));
        row.addProperty("startUserName", Store.text(row, "handlerUserName"));
        row.addProperty("startRoleName", Store.text(row, "handlerRoleName"));
        return row;
    }

    /** The audits of a project waiting (state 0) or done (state 1) for the auditor. */
    private Object audits(Request request) {
        String project = request.param("projectOrganizationId", "");
        boolean done = "1".equals(request.param("state"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows(seed, "audits")) {
            JsonObject t = rows(seed, "dunTasks").stream().filter(x -> Store.text(x, "id").equals(Store.text(a, "taskId"))).findFirst().orElse(null);
            if (t != null && (project.isEmpty() || project.equals(Store.text(t, "projectOrganizationId"))) && done != "0".equals(auditState(a))) {
                out.add(auditRow(a));
            }
        }
        return ManagerEndpoints.ok(ManagerEndpoints.page(request, out));
    }

    /** An audit; once it has a result, createTime is the result's time and updateTime the application's. */
    private Object auditDetail(Request request) {
        String id = request.param("id", "");
        for (JsonObject a : rows(seed, "audits")) {
            if (id.equals(Store.text(a, "id"))) {
                JsonObject row = auditRow(a);
                List<JsonObject> results = store.find(AUDIT_RESULTS, r -> id.equals(Store.text(r, "auditId")));
                if (!results.isEmpty()) {
                    row.addProperty("updateTime", Store.text(a, "createTime"));
                    row.addProperty("createTime", Store.text(results.get(results.size() - 1), "createTime"));
                }
                return ManagerEndpoints.ok(row);
            }
        }
        return ManagerEndpoints.fail("400", "审核不存在");
    }

    /** An audit's steps: its application (by the task's handler) first, then the results given. */
    private Object auditLog(Request request) {
        String id = request.param("id", "");
        String taskId = request.param("taskId", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows(seed, "audits")) {
            if (id.equals(Store.text(a, "id")) || taskId.equals(Store.text(a, "taskId"))) {
                JsonObject row = auditRow(a);
                JsonObject step = new JsonObject();
                step.addProperty("createTime", Store.text(a, "createTime"));
                step.addProperty("state", 1);
                step.addProperty("userName", Store.text(row, "handlerUserName"));
                step.addProperty("roleName", Store.text(row, "handlerRoleName"));
                step.addProperty("result", "申请");
                out.add(step);
            }
        }
        out.addAll(store.find(AUDIT_RESULTS, a -> id.equals(Store.text(a, "auditId")) || taskId.equals(Store.text(a, "taskId"))));
        return ManagerEndpoints.ok(out);
    }

    /** Passes (state 1) or refuses (state 2, with a remark) an audit. */
    private Object audit(Request request) {
        String id = request.param("id", "");
        String state = request.param("state", "");
        if (rows(seed, "audits").stream().noneMatch(a -> id.equals(Store.text(a, "id")))) {
            return ManagerEndpoints.fail("400", "审核不存在");
        }
        if (!"1".equals(state) && !"2".equals(state)) {
            return ManagerEndpoints.fail("400", "请选择审核结果");
        }
        if ("2".equals(state) && request.param("remark", "").trim().isEmpty()) {
            return ManagerEndpoints.fail("400", "请填写驳回原因");
        }
        JsonObject result = new JsonObject();
        result.addProperty("auditId", id);
        result.addProperty("taskId", rows(seed, "audits").stream().filter(a -> id.equals(Store.text(a, "id"))).findFirst().map(a -> Store.text(a, "taskId")).orElse(""));
        result.addProperty("userId", request.param("userId", ""));
        result.addProperty("state", Integer.parseInt(state));
        result.addProperty("result", "1".equals(state) ? "通过" : "驳回：" + request.param("remark", ""));
        result.addProperty("remark", request.param("remark", ""));
        result.addProperty("createTime", now());
        JsonObject user = store.userById(request.param("userId", ""));
        result.addProperty("userName", user == null ? "" : Store.text(user, "name"));
        result.addProperty("roleName", user == null ? "" : Store.text(user, "position"));
        store.insert(AUDIT_RESULTS, result);
        return ManagerEndpoints.ok(result);
    }

    /** The audits the user has given, latest first, each with its audit's task and result. */
    private Object auditHistory(Request request) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject result : store.find(AUDIT_RESULTS, r -> request.param("userId", "").equals(Store.text(r, "userId")))) {
            for (JsonObject a : rows(seed, "audits")) {
                if (Store.text(a, "id").equals(Store.text(result, "auditId"))) {
                    JsonObject row = auditRow(a);
                    row.remove("id");
                    row.addProperty("auditId", Store.text(a, "id"));
                    row.addProperty("state", Store.text(result, "state"));
                    row.addProperty("stateText", "1".equals(Store.text(result, "state")) ? "审核通过" : "审核驳回");
                    // the auditor's opinion (审核意见), as typed
                    row.addProperty("result", Store.text(result, "remark"));
                    row.addProperty("createTime", Store.text(result, "createTime"));
                    out.add(0, row);
                }
            }
        }
        return ManagerEndpoints.ok(ManagerEndpoints.page(request, out));
    }

    /**
     * The projects ranked by their dunning: the share of tasks contacted (completeRateList) or of
     * houses that paid (payRateList; fees stay unpaid, so 0%).
     */
    private Object rates(Request request, boolean complete) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.projects()) {
            String project = Store.text(p, "id");
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject t : rows(seed, "dunTasks")) {
                if (project.equals(Store.text(t, "projectOrganizationId"))) {
                    tasks.add(t);
                }
            }
            int contacted = 0;
            for (JsonObject t : tasks) {
                contacted += dunCount(java.util.Collections.singletonList(t)) > 0 ? 1 : 0;
            }
            JsonObject row = new JsonObject();
            row.addProperty("projectId", project);
            row.addProperty("projectName", Store.text(p, "name"));
            row.addProperty("payRate", (complete && !tasks.isEmpty() ? contacted * 100 / tasks.size() : 0) + "%");
            row.addProperty("momRate", "0%");
            row.addProperty("yoyRate", "0%");
            row.addProperty("repTime", LocalDate.now().toString());
            out.add(row);
        }
        out.sort((a, b) -> Integer.parseInt(Store.text(b, "payRate").replace("%", "")) - Integer.parseInt(Store.text(a, "payRate").replace("%", "")));
        for (int i = 0; i < out.size(); i++) {
            out.get(i).addProperty("rowNum", String.valueOf(i + 1));
        }
        return ManagerEndpoints.ok(ManagerEndpoints.page(request, out));
    }

    /**
     * The VIP service figures of a project (type 2, 项目) or of the housekeeper sent (type 3, 我的: the VIP
     * customers he keeps and the services he gave them) in the month sent (time, yyyy-MM) and the month
     * before ("last..."), from the VIP services kept: a house served at least
     * once is served, an evaluation 满意 or better (id 1 or 2) is a satisfied one.
     */
    private Object vipOverview(Request request) {
        String project = request.param("projectOrganizationId", "");
        String keeper = "2".equals(request.param("type", "")) ? "" : request.param("housekeeperUserId", "");
        List<String> houses = new ArrayList<>();
        for (JsonObject c : rows(seed, "vipCustomers")) {
            if (project.equals(Store.text(c, "projectOrganizationId")) && (keeper.isEmpty() || keeper.equals(Store.text(c, "housekeeperUserId")))) {
                houses.add(Store.text(c, "housesCode"));
            }
        }
        int customers = houses.size();
        JsonObject data = new JsonObject();
        data.addProperty("projectOrganizationId", project);
        data.addProperty("managerNum", String.valueOf(customers));
        java.time.YearMonth month = java.time.YearMonth.parse(request.param("time", java.time.YearMonth.now().toString()));
        for (String prefix : new String[]{"", "last"}) {
            String m = (prefix.isEmpty() ? month : month.minusMonths(1)).toString();
            List<JsonObject> serves = store.find(ManagerOwnerEndpoints.VIP_SERVES, v -> houses.contains(Store.text(v, "housesCode")) && Store.text(v, "serveTime").startsWith(m)
                    && (keeper.isEmpty() || keeper.equals(Store.text(v, "serveUserId"))));
            long served = serves.stream().map(v -> Store.text(v, "housesCode")).distinct().count();
            long satisfied = serves.stream().filter(v -> v.get("serveEvaluate").getAsInt() <= 2).count();
            String[][] figures = {{"ServeHouseNum", String.valueOf(served)}, {"ZeroServeNum", String.valueOf(customers - served)},
                    {"ServeTimes", String.valueOf(serves.size())}, {"AverageServeNum", customers == 0 ? "0" : String.format("%.1f", serves.size() / (double) customers)},
                    {"ServeSatisfyNum", String.valueOf(satisfied)}, {"ServeSatisfyRatio", (serves.isEmpty() ? 0 : satisfied * 100 / serves.size()) + "%"},
                    {"ServeSuccessRatio", (customers == 0 ? 0 : served * 100 / customers) + "%"}};
            for (String[] f : figures) {
                data.addProperty(prefix.isEmpty() ? Character.toLowerCase(f[0].charAt(0)) + f[0].substring(1) : prefix + f[0], f[1]);
            }
        }
        for (String key : new String[]{"countDay", "countMonth", "countYear"}) {
            data.addProperty(key, "0");
        }
        return ManagerEndpoints.ok(data);
    }

    /** The publicity messages as one batch with their send time. */
    private Object publicityMessage(Request request) {
        JsonArray contents = new JsonArray();
        for (JsonObject p : rows(seed, "publicity")) {
            JsonObject c = new JsonObject();
            c.addProperty("contentId", Store.text(p, "id"));
            c.addProperty("title", Store.text(p, "title"));
            contents.add(c);
        }
        JsonObject data = new JsonObject();
        data.addProperty("sendTime", LocalDate.now().toString());
        data.add("contentBos", contents);
        return ManagerEndpoints.ok(data);
    }

    private static JsonObject vipOk(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 1);
        o.addProperty("errmsg", "成功");
        o.add("data", Results.toJson(data));
        return o;
    }

    private static JsonObject vipPage(Request request, List<JsonObject> rows) {
        int number = Math.max(request.intParam("currentPage", 1), 1);
        int size = Math.max(request.intParam("pageSize", 20), 1);
        JsonObject pageBean = new JsonObject();
        pageBean.addProperty("pageNum", number);
        pageBean.addProperty("pageSize", size);
        pageBean.addProperty("total", rows.size());
        pageBean.addProperty("pages", (rows.size() + size - 1) / size);
        JsonArray list = Results.page(rows, number, size);
        pageBean.addProperty("currentSize", list.size());
        pageBean.add("list", list);
        JsonObject data = new JsonObject();
        data.add("pageBean", pageBean);
        return vipOk(data);
    }

    /**
     * The VIP applications of a project at the auditor's level (auditFlow), waiting (hasAudit 0)
     * or audited (1), narrowed by owner or house; none without an auditing level.
     */
    private List<JsonObject> vipAuditRows(Request request, String hasAudit) {
        String project = request.param("projectOrganizationId", "");
        String flow = request.param("auditFlow", "");
        String word = request.param("proprietorOrHouse", "").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows(seed, "vipAudits")) {
            boolean audited = !"0".equals(Store.text(vipAudit(Store.text(a, "auditId")), "auditStatus"));
            if (!flow.isEmpty() && project.equals(Store.text(a, "projectOrganizationId")) && flow.equals(Store.text(a, "auditFlow"))
                    && audited == "1".equals(hasAudit) && (word.isEmpty() || Store.text(a, "proprietorName").contains(word) || Store.text(a, "housesName").contains(word))) {
                out.add(vipAudit(Store.text(a, "auditId")));
            }
        }
        return out;
    }

    private static JsonObject vipFail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 0);
        o.addProperty("errmsg", message);
        return o;
    }

    /** A VIP application (auditId) with its latest audit result, or null. */
    private JsonObject vipAudit(String id) {
        for (JsonObject a : rows(seed, "vipAudits")) {
            if (id.equals(Store.text(a, "auditId"))) {
                JsonObject row = Store.copy(a);
                List<JsonObject> results = store.find(VIP_AUDIT_RESULTS, r -> id.equals(Store.text(r, "auditId")));
                if (!results.isEmpty()) {
                    JsonObject last = results.get(results.size() - 1);
                    row.addProperty("auditStatus", Store.text(last, "auditStatus"));
                    row.addProperty("auditStatusText", "1".equals(Store.text(last, "auditStatus")) ? "已通过" : "未通过");
                    row.addProperty("auditRemark", Store.text(last, "auditRemark"));
                    row.addProperty("auditTime", Store.text(last, "updateTime"));
                    row.addProperty("auditUserName", Store.text(last, "userName"));
                    row.addProperty("mainChargeName", Store.text(last, "mainChargeName"));
                }
                row.addProperty("auditFlow", Integer.parseInt(Store.text(a, "auditFlow")));
                row.add("fileList", new JsonArray());
                return row;
            }
        }
        return null;
    }

    /** Passes (state 1) or refuses (state 2, with a remark) a VIP application; it then counts as audited. */
    private Object vipAuditDeal(Request request) {
        String id = request.param("auditId", "");
        String state = request.param("state", "");
        if (vipAudit(id) == null) {
            return vipFail("申请不存在");
        }
        if (!"1".equals(state) && !"2".equals(state)) {
            return vipFail("请选择审核结果");
        }
        if ("2".equals(state) && request.param("auditRemark", "").trim().isEmpty()) {
            return vipFail("请填写审核说明");
        }
        JsonObject result = new JsonObject();
        result.addProperty("auditId", id);
        result.addProperty("auditStatus", Integer.parseInt(state));
        result.addProperty("auditRemark", request.param("auditRemark", ""));
        result.addProperty("userName", request.param("auditUserName", ""));
        result.addProperty("mainChargeName", request.param("mainChargeName", ""));
        result.addProperty("updateTime", now());
        // the record shows the application's card and stars beside the result
        result.addProperty("vipTypeText", Store.text(vipAudit(id), "vipTypeText"));
        result.addProperty("vipLevelText", Store.text(vipAudit(id), "vipLevelText"));
        store.insert(VIP_AUDIT_RESULTS, result);
        return vipOk(null);
    }

    private Object vipAudits(Request request) {
        return vipPage(request, vipAuditRows(request, request.param("hasAudit", "0")));
    }

    /** The VIP messages (of the user when appUserId is sent), each marked read once opened (messageRead). */
    private Object vipMessages(Request request) {
        String user = request.param("appUserId", request.param("housekeeperUserId", ""));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows(seed, "vipMessages")) {
            if (user.isEmpty() || user.equals(Store.text(m, "housekeeperUserId"))) {
                JsonObject row = Store.copy(m);
                String id = Store.text(m, "id");
                row.addProperty("isRead", store.find(READS, r -> "vip".equals(Store.text(r, "kind")) && id.equals(Store.text(r, "msgId"))).isEmpty() ? "0" : "1");
                out.add(row);
            }
        }
        return vipPage(request, out);
    }

    static final String UPGRADES = "manager_task_upgrade";

    /** The kinds of contact of a list (of a node, when one is sent) as the form's picker reads them. */
    private JsonArray dunTypes(String list, String nodeId) {
        JsonArray out = new JsonArray();
        for (JsonObject k : rows(seed, list)) {
            if (nodeId == null || k.getAsJsonArray("nodes").contains(new com.google.gson.JsonPrimitive(Integer.valueOf(nodeId.isEmpty() ? "0" : nodeId)))) {
                JsonObject row = new JsonObject();
                row.addProperty("value", k.get("value").getAsInt());
                row.addProperty("text", Store.text(k, "text"));
                out.add(row);
            }
        }
        return out;
    }

    /** A dunning record by its id, or null. */
    private JsonObject dun(String id) {
        List<JsonObject> found = store.find(ManagerEndpoints.DUNS, d -> id.equals(Store.text(d, "id")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The kind of contact of a list with this value, or null. */
    private JsonObject dunType(String list, String value) {
        return rows(seed, list).stream().filter(k -> Store.text(k, "value").equals(value)).findFirst().orElse(null);
    }

    private JsonObject node(String nodeId) {
        return rows(seed, "dunNodes").stream().filter(n -> Store.text(n, "nodeId").equals(nodeId)).findFirst().orElse(null);
    }

    /** The project of a code or of its number, or null. */
    private String projectOf(String sent) {
        for (JsonObject p : store.projects()) {
            String id = Store.text(p, "id");
            if (id.equals(sent) || String.valueOf(ManagerEndpoints.projectNumber(id)).equals(sent)) {
                return id;
            }
        }
        return null;
    }

    /**
     * Keeps a dunning record of the older form (the JSON of HttpAddUrgeOldBean, or the edit form's
     * parts, which change the record named by recordId): a kind of contact and a house are required.
     * It is kept as the newer records are, with the house's dunning task, so the house's records and
     * the task's flow list it. Answers the record's id.
     */
    private Object addDunOld(Request request) {
        JsonObject body = request.jsonObject();
        // the sent arrays (fileList) stay as they are; the text of the other values is kept
        request.params().forEach((key, value) -> {
            if (body.get(key) == null || body.get(key).isJsonPrimitive()) {
                body.addProperty(key, value);
            }
        });
        JsonObject kind = dunType("dunTypesOld", Store.text(body, "dunningType"));
        String house = Store.text(body, "housesCode");
        if (kind == null) {
            return ManagerEndpoints.fail("400", "请选择催缴方式");
        }
        if (house.isEmpty()) {
            return ManagerEndpoints.fail("400", "缺少房屋");
        }
        JsonObject dun = Store.copy(body);
        dun.addProperty("houseCode", house);
        dun.addProperty("dunType", kind.get("value").getAsInt());
        dun.addProperty("channel", Store.text(kind, "channel"));
        dun.addProperty("dunTypeText", Store.text(kind, "text"));
        dun.addProperty("dunningTypeText", Store.text(kind, "text"));
        dun.addProperty("dunTime", Store.text(body, "dunningTime").isEmpty() ? now() : Store.text(body, "dunningTime"));
        dun.addProperty("dunResult", Store.text(body, "dunningResult"));
        dun.addProperty("dunUserId", Store.text(body, "operatorUserId"));
        dun.addProperty("dunUserName", Store.text(body, "operatorUserName"));
        dun.addProperty("proprietorName", Store.text(body, "toProprietorName"));
        dun.addProperty("arrearsAmount", Store.text(body, "arrearsAmount").isEmpty() ? "0" : Store.text(body, "arrearsAmount"));
        List<JsonObject> tasks = tasksOf(house);
        if (!tasks.isEmpty()) {
            dun.addProperty("taskId", Store.text(tasks.get(0), "id"));
            dun.addProperty("nodeId", tasks.get(0).get("nodeId").getAsInt());
        }
        String recordId = Store.text(body, "recordId");
        if (dun(recordId) != null) {
            store.update(ManagerEndpoints.DUNS, recordId, dun);
            return ManagerEndpoints.ok(recordId);
        }
        dun.addProperty("createTime", now());
        return ManagerEndpoints.ok(Store.text(store.insert(ManagerEndpoints.DUNS, dun), "id"));
    }

    /** Passes a task to the handler chosen at a later node, with the reason; the task's detail then shows them. */
    private Object upgrade(Request request) {
        String taskId = request.param("taskId", "");
        JsonObject o = new JsonObject();
        String error = task(taskId) == null ? "任务不存在" : request.param("handlerUserId", "").isEmpty() ? "请选择处理人"
                : request.param("description", "").trim().isEmpty() ? "请填写调整原因" : null;
        if (error != null) {
            o.addProperty("serviceSuccess", false);
            o.addProperty("code", 400);
            o.add("errors", ManagerEndpoints.fail("400", error).get("errors"));
            return o;
        }
        JsonObject up = new JsonObject();
        request.params().forEach(up::addProperty);
        up.addProperty("createTime", now());
        store.insert(UPGRADES, up);
        o.addProperty("serviceSuccess", true);
        o.addProperty("code", 200);
        o.addProperty("data", true);
        return o;
    }

    /** The papers the node of a lawsuit task asks for. */
    private Object lawsuitResources(Request request) {
        JsonObject l = lawsuit(request.param("taskId", ""));
        if (l == null) {
            return ManagerEndpoints.fail("400", "任务不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : rows(seed, "lawsuitResources")) {
            if (Store.text(r, "nodeLevel").equals(Store.text(l, "nodeLevel"))) {
                JsonObject row = Store.copy(r);
                row.remove("nodeLevel");
                out.add(row);
            }
        }
        return ManagerEndpoints.ok(out);
    }

    /** Keeps an uploaded file; answers its address (the manager server's PhotoBean). */
    private Object uploadFile(Request request) {
        if (request.files().isEmpty()) {
            return ManagerEndpoints.fail("400", "没有收到文件");
        }
        Request.Part part = request.files().get(0);
        JsonObject photo = new JsonObject();
        photo.addProperty("result", AppShellEndpoints.fileUrl(request, store.saveFile(part.filename, part.contentType, part.data), part.filename));
        return ManagerEndpoints.ok(photo);
    }
}

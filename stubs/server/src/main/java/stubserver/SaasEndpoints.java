/*
 * Part of the stand-in for the app's servers (stubs/server): the SaaS layer's servers.
 * The patrol server (UrlConfig's patrolUrl, "/patrolUrl/app/...") answers from its seed
 * (saas-seed.json: the projects' patrol points, plans with their times and points, and patrol
 * tasks with the roles that report on them) and from what the app sends: the token it hands out
 * for an openId, plan approvals, task reports with their photos, points added, replaced and
 * deleted.
 *
 * Every patrol answer is the envelope {errcode 200 on success, errmsg, data}; a request without a
 * token this server gave out is refused with 401. Pages come from pageInfo.
 *
 * The report (quality) system on the building server ("/building/appController/...", envelope
 * errcode 1) answers the report register screens' pickers: the user's projects, the report types
 * (seed "reportTypes") and the buildings, units and rooms of a project (seed.json's projects);
 * and the paid return visits (seed "payReturns") with the visit results the app sends
 * ("/reportUrl/Appinterface/..."): a visit that closes the case (ifGuan Y) leaves the list.
 * The call-recording cloud of the visits' phone ("/source3g/..."): a client token, the recordings the
 * phone uploads under the name its recorder command gave them, and their download and play addresses.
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
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SaasEndpoints implements Endpoints {

    static final String PATROL = "/patrolUrl/app/";
    static final String REPORT = "/building/appController/";

    static final String TOKENS = "saasPatrolTokens";
    static final String POINTS = "saasPatrolPoints";
    static final String PLANS = "saasPatrolPlans";
    static final String TASKS = "saasPatrolTasks";
    static final String AUDITS = "saasPatrolAudits";
    static final String VISITS = "saasPayReturns";
    static final String VISIT_RESULTS = "saasPayReturnResults";
    static final String REPORT_URL = "/reportUrl/Appinterface/";
    static final String FILLS = "saasPatrolFills";
    static final String CLOUD = "/source3g/";
    static final String CLOUD_TOKENS = "source3gTokens";

    private Store store;
    private JsonArray reportTypes;

    @Override
    public void register(StubServer server) {
        store = server.store();
        JsonObject seed = readSeed();
        reportTypes = seed.getAsJsonArray("reportTypes");
        for (String[] t : new String[][]{{"patrolPoints", POINTS}, {"patrolPlans", PLANS}, {"patrolTasks", TASKS}, {"payReturns", VISITS}}) {
            for (JsonElement e : seed.getAsJsonArray(t[0])) {
                JsonObject row = Store.copy(e.getAsJsonObject());
                if (!row.has("id")) {
                    row.addProperty("id", Store.text(row, "pointId"));
                }
                store.insert(t[1], row);
            }
        }
        server.post(PATROL + "getToken", this::token);
        server.post(PATROL + "getWaitDoNum", r -> withUser(r, this::waitDoNum));
        server.post(PATROL + "getAgencyList", r -> withUser(r, this::agencyList));
        server.post(PATROL + "getFillInList", r -> withUser(r, this::fillInList));
        server.post(PATROL + "getAlreadyDoneAuList", r -> withUser(r, this::doneAuditList));
        server.post(PATROL + "getAlreadyDoneFillList", r -> withUser(r, this::doneFillList));
        server.post(PATROL + "verificationJurisdiction", r -> withUser(r, this::jurisdiction));
        server.post(PATROL + "toExaminePlan", r -> withUser(r, this::examinePlan));
        server.post(PATROL + "getAuditList", r -> withUser(r, this::auditList));
        server.post(PATROL + "getPlanTimes", r -> withUser(r, this::planTimes));
        server.post(PATROL + "getPlanPoints", r -> withUser(r, this::planPoints));
        server.post(PATROL + "getLouPoints", r -> withUser(r, this::losePoints));
        server.post(PATROL + "getFillinInfo", r -> withUser(r, this::fillInfo));
        server.post(PATROL + "saveTaskRemark", r -> withUser(r, this::saveTaskRemark));
        server.post(REPORT + "getAllOrg", this::allOrg);
        server.post(REPORT + "getReportType", r -> Results.ok(list("listObj", reportTypes)));
        server.post(REPORT + "findBuildTree", this::buildTree);
        server.post(REPORT + "getPayReturn", this::payReturns);
        server.post(REPORT + "getAppTaskSignData", r -> Results.ok(new JsonObject()));
        server.post(REPORT_URL + "taskSignHui", r -> Results.ok(new JsonObject()));
        server.post(REPORT_URL + "queryHuiFang", this::visitRecord);
        server.post(REPORT_URL + "sendReturnMsg", this::sendVisit);
        server.post(CLOUD + "oauth/token", this::cloudToken);
        server.post(CLOUD + "file/upload", r -> withCloudToken(r, () -> uploadRecording(r)));
        server.get(CLOUD + "file-proxy/audio/download/{name}", r -> withCloudToken(r, () -> recordingAddress(r)));
        server.get(CLOUD + "file/download/{name}", r -> recording(r.pathParam("name")));
        server.get(CLOUD + "file/playaudio/{name}", r -> recording(r.pathParam("name").replaceAll("\\.mp3$", ".3gpp")));
        server.post(PATROL + "getPointList", r -> withUser(r, this::pointList));
        server.post(PATROL + "getTimeOutTask", r -> withUser(r, this::timeOutTasks));
        server.post(PATROL + "addPoint", r -> withUser(r, this::addPoint));
        server.post(PATROL + "patrolReplace", r -> withUser(r, this::replacePoint));
        server.post(PATROL + "delPoint", r -> withUser(r, this::deletePoint));
    }

    private static JsonObject readSeed() {
        try (Reader reader = new InputStreamReader(SaasEndpoints.class.getClassLoader()
                .getResourceAsStream("saas-seed.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("saas-seed.json could not be read", e);
        }
    }

    // ------------------------------------------------------------------ envelope and helpers

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 200);
        o.addProperty("errmsg", "成功");
        o.add("data", Results.toJson(data));
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private interface UserHandler {
        Object handle(Request request, JsonObject user) throws Exception;
    }

    /** Runs the handler for the user whose token the request carries; 401 without one. */
    private Object withUser(Request request, UserHandler handler) throws Exception {
        String token = request.param("token", "");
        List<JsonObject> found = store.find(TOKENS, t -> token.equals(Store.text(t, "token")));
        JsonObject user = found.isEmpty() ? null : store.userById(Store.text(found.get(0), "userId"));
        if (user == null) {
            return fail(401, "token失效，请重新登录");
        }
        return handler.handle(request, user);
    }

    private static JsonObject page(List<JsonObject> rows, Request request) {
        int[] page = Results.pageOf(request);
        JsonObject data = new JsonObject();
        data.addProperty("totalItems", rows.size());
        data.addProperty("total", rows.size());
        data.add("listData", Results.page(rows, page[0], page[1]));
        return data;
    }

    private static JsonObject list(List<JsonObject> rows) {
        JsonObject data = new JsonObject();
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        data.add("listData", array);
        return data;
    }

    private static boolean matches(JsonObject row, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || Store.text(row, key).contains(wanted);
    }

    private static List<String> strings(JsonObject row, String key) {
        List<String> out = new ArrayList<>();
        if (row.has(key) && row.get(key).isJsonArray()) {
            for (JsonElement e : row.getAsJsonArray(key)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    private static List<String> roleCodes(JsonObject user) {
        List<String> out = new ArrayList<>();
        if (user.has("roles")) {
            for (JsonElement e : user.getAsJsonArray("roles")) {
                out.add(Store.text(e.getAsJsonObject(), "roleCode"));
            }
        }
        return out;
    }

    private boolean filledBy(String taskId, String userId) {
        return !store.find(FILLS, f -> taskId.equals(Store.text(f, "taskId")) && userId.equals(Store.text(f, "userId"))).isEmpty();
    }

    // ------------------------------------------------------------------ patrol server

    /** openId (from the platform's oauth) + projectId → a token of this server for the user. */
    private Object token(Request request) {
        JsonObject user = store.userByOpenId(request.param("openId", ""));
        if (user == null) {
            return fail(401, "用户未授权");
        }
        String projectId = request.param("projectId", "");
        String token = "PT" + store.nextId();
        JsonObject row = new JsonObject();
        row.addProperty("token", token);
        row.addProperty("userId", Store.text(user, "userId"));
        row.addProperty("projectId", projectId);
        store.insert(TOKENS, row);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("staffName", Store.text(user, "name"));
        data.addProperty("position", Store.text(user, "position"));
        data.addProperty("projectId", projectId);
        return ok(data);
    }

    private List<JsonObject> plansToApprove(String projectId) {
        return store.find(PLANS, p -> (projectId.isEmpty() || projectId.equals(Store.text(p, "projectId")))
                && ("D".equals(Store.text(p, "planStatus")) || "CY".equals(Store.text(p, "planStatus"))));
    }

    private List<JsonObject> tasksToFill(String projectId, JsonObject user, List<String> roles) {
        String userId = Store.text(user, "userId");
        return store.find(TASKS, t -> (projectId.isEmpty() || projectId.equals(Store.text(t, "projectId")))
                && roles.contains(Store.text(t, "fillRole")) && !filledBy(Store.text(t, "id"), userId));
    }

    private Object waitDoNum(Request request, JsonObject user) {
        String projectId = request.param("projectId", "");
        List<String> roles = roleCodes(user);
        JsonObject data = new JsonObject();
        data.addProperty("total", plansToApprove(projectId).size() + tasksToFill(projectId, user, roles).size());
        data.addProperty("roleTemp", String.join(",", roles));
        return ok(data);
    }

    private Object agencyList(Request request, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : plansToApprove(request.param("projectId", ""))) {
            if (matches(p, "planName", request.param("planName"))) {
                rows.add(p);
            }
        }
        return ok(page(rows, request));
    }

    private Object fillInList(Request request, JsonObject user) {
        List<String> roles = new ArrayList<>(Arrays.asList(request.param("roleIds", "").split(",")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : tasksToFill(request.param("projectId", ""), user, roles)) {
            if (matches(t, "planName", request.param("planName"))) {
                rows.add(t);
            }
        }
        return ok(page(rows, request));
    }

    private Object doneAuditList(Request request, JsonObject user) {
        String userId = request.param("userId", Store.text(user, "userId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.find(PLANS, null)) {
            boolean audited = !store.find(AUDITS, a -> Store.text(p, "id").equals(Store.text(a, "planId"))
                    && userId.equals(Store.text(a, "userId"))).isEmpty();
            if (audited && matches(p, "planName", request.param("planName"))) {
                rows.add(p);
            }
        }
        return ok(page(rows, request));
    }

    private Object doneFillList(Request request, JsonObject user) {
        String userId = request.param("userId", Store.text(user, "userId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.find(TASKS, null)) {
            if (filledBy(Store.text(t, "id"), userId) && matches(t, "planName", request.param("planName"))) {
                rows.add(t);
            }
        }
        return ok(page(rows, request));
    }

    /** Whether the user's roles may report on the task, with the task's state, reason and roles. */
    private Object jurisdiction(Request request, JsonObject user) {
        JsonObject task = store.findById(TASKS, request.param("taskId", ""));
        if (task == null) {
            return fail(404, "任务不存在");
        }
        List<String> roles = Arrays.asList(request.param("roleIds", "").split(","));
        JsonObject data = new JsonObject();
        data.addProperty("ifPower", roles.contains(Store.text(task, "fillRole")));
        data.addProperty("state", Store.text(task, "state"));
        data.addProperty("fillRole", Store.text(task, "fillRole"));
        data.addProperty("reason", Store.text(task, "reason"));
        data.add("listData", task.has("roles") ? task.get("roles") : new JsonArray());
        return ok(data);
    }

    /** state 3/5 passes the plan (D: first approval, CY: second), 4/6 refuses it with a reason. */
    private Object examinePlan(Request request, JsonObject user) {
        JsonObject plan = store.findById(PLANS, request.param("planId", ""));
        if (plan == null) {
            return fail(404, "计划不存在");
        }
        String state = request.param("state", "");
        boolean pass = "3".equals(state) || "5".equals(state);
        boolean refuse = "4".equals(state) || "6".equals(state);
        if (!pass && !refuse) {
            return fail(400, "审核状态错误");
        }
        String remark = request.param("pointRemark", "");
        if (refuse && remark.trim().isEmpty()) {
            return fail(400, "请输入审核不通过原因");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("planStatus", pass ? "Y" : "N");
        store.update(PLANS, Store.text(plan, "id"), changes);
        JsonObject audit = new JsonObject();
        audit.addProperty("planId", Store.text(plan, "id"));
        audit.addProperty("userId", request.param("userId", Store.text(user, "userId")));
        audit.addProperty("name", request.param("userName", Store.text(user, "name")));
        audit.addProperty("time", now());
        audit.addProperty("type", pass ? "审核通过" : "审核不通过");
        audit.addProperty("content", remark);
        store.insert(AUDITS, audit);
        return ok(new JsonObject());
    }

    private Object auditList(Request request, JsonObject user) {
        String planId = request.param("planId", "");
        return ok(list(store.find(AUDITS, a -> planId.equals(Store.text(a, "planId")))));
    }

    private Object planTimes(Request request, JsonObject user) {
        JsonObject plan = store.findById(PLANS, request.param("planId", ""));
        if (plan == null) {
            return fail(404, "计划不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("cycType", Store.text(plan, "cycType"));
        data.addProperty("cycDay", Store.text(plan, "cycDay"));
        data.addProperty("planNum", Store.text(plan, "planNum"));
        JsonArray times = new JsonArray();
        for (String time : strings(plan, "times")) {
            JsonObject t = new JsonObject();
            t.addProperty("time", time);
            times.add(t);
        }
        data.add("listData", times);
        return ok(data);
    }

    private JsonObject pointsOf(List<String> ids) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.find(POINTS, p -> ids.contains(Store.text(p, "pointId")))) {
            rows.add(p);
        }
        return list(rows);
    }

    private Object planPoints(Request request, JsonObject user) {
        JsonObject plan = store.findById(PLANS, request.param("planId", ""));
        return plan == null ? fail(404, "计划不存在") : ok(pointsOf(strings(plan, "points")));
    }

    private Object losePoints(Request request, JsonObject user) {
        JsonObject task = store.findById(TASKS, request.param("taskId", ""));
        return task == null ? fail(404, "任务不存在") : ok(pointsOf(strings(task, "losePoints")));
    }

    private Object fillInfo(Request request, JsonObject user) {
        String taskId = request.param("taskId", "");
        String role = request.param("roleTemp", "");
        return ok(list(store.find(FILLS, f -> taskId.equals(Store.text(f, "taskId"))
                && (role.isEmpty() || role.equals(Store.text(f, "roleTemp"))))));
    }

    /** The task report (multipart: the fields and file0, file1, ...): kept with its photos. */
    private Object saveTaskRemark(Request request, JsonObject user) {
        JsonObject task = store.findById(TASKS, request.param("taskId", ""));
        if (task == null) {
            return fail(404, "任务不存在");
        }
        String remark = request.param("pointRemark", "");
        if (remark.trim().isEmpty()) {
            return fail(400, "请输入填报备注");
        }
        List<String> images = new ArrayList<>();
        for (Request.Part part : request.parts()) {
            if (part.isFile()) {
                images.add("/files/" + store.saveFile(part.filename, part.contentType, part.data) + "/" + part.filename);
            }
        }
        JsonObject fill = new JsonObject();
        fill.addProperty("taskId", Store.text(task, "id"));
        fill.addProperty("userId", request.param("userId", Store.text(user, "userId")));
        fill.addProperty("person", request.param("userName", Store.text(user, "name")));
        fill.addProperty("roleTemp", request.param("roleTemp", ""));
        fill.addProperty("time", now());
        fill.addProperty("remark", remark);
        fill.addProperty("imgAddress", String.join("|", images));
        store.insert(FILLS, fill);
        return ok(new JsonObject());
    }

    // ------------------------------------------------------------------ patrol points

    private List<JsonObject> pointsOfProject(String projectId) {
        return store.find(POINTS, p -> projectId.equals(Store.text(p, "projectId")));
    }

    private JsonObject point(String pointId) {
        List<JsonObject> found = store.find(POINTS, p -> pointId.equals(Store.text(p, "pointId")));
        return found.isEmpty() ? null : found.get(0);
    }

    private Object pointList(Request request, JsonObject user) {
        return ok(page(pointsOfProject(request.param("projectId", "")), request));
    }

    /** The project's tasks that ran past their time (state T), with the plan's first point. */
    private Object timeOutTasks(Request request, JsonObject user) {
        String projectId = request.param("projectId", "");
        JsonArray out = new JsonArray();
        for (JsonObject t : store.find(TASKS, t -> projectId.equals(Store.text(t, "projectId")) && "T".equals(Store.text(t, "state")))) {
            JsonObject plan = store.findById(PLANS, Store.text(t, "planId"));
            List<String> points = plan == null ? new ArrayList<String>() : strings(plan, "points");
            JsonObject first = points.isEmpty() ? null : point(points.get(0));
            JsonObject row = new JsonObject();
            row.addProperty("taskId", Store.text(t, "id"));
            row.addProperty("planId", Store.text(t, "planId"));
            row.addProperty("planName", Store.text(t, "planName"));
            row.addProperty("pointName", first == null ? "" : Store.text(first, "pointName"));
            row.addProperty("planTime", Store.text(t, "taskEndTime"));
            out.add(row);
        }
        return ok(out);
    }

    /** A new point: its tag id (id), project, name and remark; a tag already bound is refused. */
    private Object addPoint(Request request, JsonObject user) {
        String id = request.param("id", "").trim();
        String name = request.param("pointName", "").trim();
        if (id.isEmpty() || name.isEmpty()) {
            return fail(400, "点位ID和名称不能为空");
        }
        if (point(id) != null) {
            return fail(400, "该巡更点已绑定点位");
        }
        JsonObject project = store.project(request.param("projectId", ""));
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("pointId", id);
        row.addProperty("pointName", name);
        row.addProperty("pointRemark", request.param("remark", ""));
        row.addProperty("remark", request.param("remark", ""));
        row.addProperty("projectId", request.param("projectId", ""));
        row.addProperty("projectName", project == null ? "" : Store.text(project, "name"));
        row.addProperty("pointType", 1);
        store.insert(POINTS, row);
        return ok(new JsonObject());
    }

    /** The point of tag oldPoint is bound to tag newPoint from now on. */
    private Object replacePoint(Request request, JsonObject user) {
        JsonObject old = point(request.param("oldPoint", ""));
        String newId = request.param("newPoint", "").trim();
        if (old == null) {
            return fail(404, "原点位不存在");
        }
        if (newId.isEmpty() || point(newId) != null) {
            return fail(400, "该巡更点已绑定点位");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("pointId", newId);
        if (!request.param("remark", "").isEmpty()) {
            changes.addProperty("remark", request.param("remark", ""));
            changes.addProperty("pointRemark", request.param("remark", ""));
        }
        store.update(POINTS, Store.text(old, "id"), changes);
        return ok(new JsonObject());
    }

    private Object deletePoint(Request request, JsonObject user) {
        String pointId = request.param("pointId", "");
        return store.remove(POINTS, p -> pointId.equals(Store.text(p, "pointId"))) == 0
                ? fail(404, "点位不存在") : ok(new JsonObject());
    }

    // ------------------------------------------------------------------ report system pickers

    private static JsonObject list(String key, JsonArray rows) {
        JsonObject data = new JsonObject();
        data.addProperty("totalItems", rows.size());
        data.add(key, rows);
        return data;
    }

    /** The user's projects whose name holds "name" (all without one), grouped by city. */
    private Object allOrg(Request request) {
        JsonObject user = store.userById(request.param("userId", ""));
        if (user == null) {
            return Results.fail(0, "用户不存在");
        }
        String name = request.param("name", "");
        java.util.Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        for (String id : store.orgIdsOf(user)) {
            JsonObject project = store.project(id);
            if (project != null && Store.text(project, "name").contains(name)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("name", Store.text(project, "name"));
                row.addProperty("type", Store.text(project, "type"));
                groups.computeIfAbsent(Store.text(project, "cityName"), k -> new JsonArray()).add(row);
            }
        }
        JsonArray listObj = new JsonArray();
        for (java.util.Map.Entry<String, JsonArray> e : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("key", e.getKey());
            group.add("value", e.getValue());
            listObj.add(group);
        }
        return Results.ok(list("listObj", listObj));
    }

    private static JsonObject node(String id, String text, String level, JsonObject room) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("text", text);
        row.addProperty("iconCls", level);
        row.addProperty("name", room == null ? "" : Store.text(room, "ownerName"));
        row.addProperty("phone", room == null ? "" : Store.text(room, "ownerPhone"));
        return row;
    }

    /**
     * One level of a project's tree: its buildings (num empty or 0, iconCls 1), a building's floors
     * (num 1, iconCls 2, id building/floor) or a floor's rooms (num 2, iconCls 3) whose number
     * holds houseName.
     */
    private Object buildTree(Request request) {
        JsonObject project = store.project(request.param("projectId", ""));
        if (project == null) {
            return Results.fail(0, "项目不存在");
        }
        String num = request.param("num", "0");
        String pid = request.param("pid", "");
        String houseName = request.param("houseName", "");
        JsonArray rows = new JsonArray();
        for (JsonElement b : project.getAsJsonArray("buildings")) {
            JsonObject building = b.getAsJsonObject();
            String buildingId = Store.text(building, "id");
            if (num.isEmpty() || "0".equals(num)) {
                rows.add(node(buildingId, Store.text(building, "name"), "1", null));
                continue;
            }
            List<String> floors = new ArrayList<>();
            for (JsonElement r : building.getAsJsonArray("rooms")) {
                JsonObject room = r.getAsJsonObject();
                String floor = buildingId + "/" + Store.text(room, "floor");
                if ("1".equals(num) && buildingId.equals(pid) && !floors.contains(floor)) {
                    floors.add(floor);
                    rows.add(node(floor, Store.text(building, "name") + Store.text(room, "floor") + "层", "2", null));
                } else if ("2".equals(num) && floor.equals(pid) && Store.text(room, "name").contains(houseName)) {
                    rows.add(node(Store.text(room, "id"), Store.text(building, "name") + Store.text(room, "name"), "3", room));
                }
            }
        }
        return Results.ok(list("listObj", rows));
    }

    // ------------------------------------------------------------------ paid return visits

    /** The user's visits whose case is still open, a page at a time. */
    private Object payReturns(Request request) {
        String userId = request.param("userId", "");
        List<JsonObject> rows = store.find(VISITS, v -> userId.equals(Store.text(v, "userId")) && !"9".equals(Store.text(v, "isState")));
        int[] page = Results.pageOf(request);
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("listObj", Results.page(rows, page[0], page[1]));
        return Results.ok(data);
    }

    /** The last visit result of a process: satisfied or not, closed or not, and every call's remark and play address. */
    private Object visitRecord(Request request) {
        String processId = request.param("processId", "");
        List<JsonObject> results = store.find(VISIT_RESULTS, r -> processId.equals(Store.text(r, "processId")));
        JsonObject data = new JsonObject();
        JsonArray msgData = new JsonArray();
        for (JsonObject r : results) {
            JsonObject msg = new JsonObject();
            msg.addProperty("remark", Store.text(r, "returnRemark"));
            msg.addProperty("map3Address", Store.text(r, "mp3Address").split(",")[0]);
            msg.addProperty("createTime", Store.text(r, "time"));
            msgData.add(msg);
        }
        if (!results.isEmpty()) {
            JsonObject last = results.get(results.size() - 1);
            data.addProperty("ifManyi", Store.text(last, "ifManyi"));
            data.addProperty("ifGuan", Store.text(last, "ifGuan"));
        }
        data.add("msgData", msgData);
        return Results.ok(data);
    }

    /** A visit's result (remark required); ifGuan Y closes the visit's case. */
    private Object sendVisit(Request request) {
        JsonObject visit = store.findById(VISITS, request.param("processId", ""));
        if (visit == null) {
            return Results.fail(0, "回访任务不存在");
        }
        if (request.param("returnRemark", "").trim().isEmpty()) {
            return Results.fail(0, "请填写回访内容");
        }
        JsonObject result = new JsonObject();
        for (String key : new String[]{"processId", "taskId", "ifManyi", "returnRemark", "ifGuan", "resultId", "oaNum", "numm", "mp3Address", "userId"}) {
            result.addProperty(key, request.param(key, ""));
        }
        result.addProperty("time", now());
        store.insert(VISIT_RESULTS, result);
        if ("Y".equals(request.param("ifGuan", ""))) {
            JsonObject changes = new JsonObject();
            changes.addProperty("isState", "9");
            store.update(VISITS, Store.text(visit, "id"), changes);
        }
        JsonObject answer = Results.ok(new JsonObject());
        answer.addProperty("errmsg", "回访提交成功");
        return answer;
    }

    // ------------------------------------------------------------------ call-recording cloud

    /** A client-credentials token for a client that names its id and secret. */
    private Object cloudToken(Request request) {
        if (!"client_credentials".equals(request.param("grant_type", ""))
                || request.param("client_id", "").isEmpty() || request.param("client_secret", "").isEmpty()) {
            JsonObject refused = new JsonObject();
            refused.addProperty("error", "invalid_client");
            return Answer.json(401, refused.toString());
        }
        JsonObject token = new JsonObject();
        token.addProperty("access_token", java.util.UUID.randomUUID().toString());
        token.addProperty("token_type", "bearer");
        token.addProperty("expires_in", 7200);
        store.insert(CLOUD_TOKENS, Store.copy(token));
        return token;
    }

    private interface CloudHandler {
        Object handle() throws Exception;
    }

    private Object withCloudToken(Request request, CloudHandler handler) throws Exception {
        String token = request.param("access_token", "");
        if (token.isEmpty() || store.find(CLOUD_TOKENS, t -> token.equals(Store.text(t, "access_token"))).isEmpty()) {
            return cloudAnswer(401, "token无效");
        }
        return handler.handle();
    }

    private static JsonObject cloudAnswer(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }

    /** The phone's upload: each file part is kept under its own name. */
    private Object uploadRecording(Request request) {
        if (request.files().isEmpty()) {
            return cloudAnswer(400, "没有收到录音");
        }
        for (Request.Part part : request.files()) {
            store.saveFile(part.filename, part.contentType == null ? "audio/3gpp" : part.contentType, part.data);
        }
        return cloudAnswer(0, "上传成功");
    }

    /** The newest recording kept under this name, or null. */
    private JsonObject storedRecording(String name) {
        List<JsonObject> found = store.find("_files", f -> name.equals(Store.text(f, "name")));
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private Object recordingAddress(Request request) {
        JsonObject file = storedRecording(request.pathParam("name"));
        if (file == null) {
            return cloudAnswer(404, "录音不存在");
        }
        JsonObject answer = cloudAnswer(0, "获取成功");
        answer.addProperty("url", AppShellEndpoints.fileUrl(request, Store.text(file, "id"), Store.text(file, "name")));
        return answer;
    }

    private Object recording(String name) {
        JsonObject file = storedRecording(name);
        if (file == null) {
            return Answer.json(404, cloudAnswer(404, "录音不存在").toString());
        }
        return Answer.bytes(Store.text(file, "contentType"), store.fileData(Store.text(file, "id")));
    }
}

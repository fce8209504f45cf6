/*
 * Part of the stand-in for the app's servers (stubs/server): the SaaS layer's servers (part P05).
 * The patrol server (UrlConfig's patrolUrl, "/patrolUrl/app/...") answers from its seed
 * (saas-seed.json: the projects' patrol points, plans with their times and points, and patrol
 * tasks with the roles that report on them) and from what the app sends: the token it hands out
 * for an openId, plan approvals, task reports with their photos, points added, replaced and
 * deleted.
 *
 * Every patrol answer is the envelope {errcode 200 on success, errmsg, data}; a request without a
 * token this server gave out is refused with 401. Pages come from pageInfo.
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

    static final String TOKENS = "saasPatrolTokens";
    static final String POINTS = "saasPatrolPoints";
    static final String PLANS = "saasPatrolPlans";
    static final String TASKS = "saasPatrolTasks";
    static final String AUDITS = "saasPatrolAudits";
    static final String FILLS = "saasPatrolFills";

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        JsonObject seed = readSeed();
        for (String[] t : new String[][]{{"patrolPoints", POINTS}, {"patrolPlans", PLANS}, {"patrolTasks", TASKS}}) {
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
}

/*
 * Part of the stand-in for the app's servers (stubs/server): the SaaS patrol server's patrol runs
 * (beside SaasEndpoints, whose points, plans and tokens it reads). Today's patrol tasks
 * come from the project's approved plans (planStatus Y), one per planned time; a user signs in,
 * uploads the points patrolled (kept per task and day) and signs out (not within a minute of
 * signing in). Reminders are today's tasks with points still unpatrolled; the statement counts a
 * project's points and this month's planned, done and missed visits. The report system's project
 * list (getXMListData) answers the user's projects for the patrol statement's project switch.
 * The contrast (contrastData) sets the user's projects side by side for today ("type" 1), this
 * month (2) or this year (3): each one's planned and done visits and the completion rate.
 * The calendar (timeData) marks the days of a month ("yyyy-MM") of a project: a day of a task with
 * points missed "L", else of a task finished late "T" (the seed's tasks), else with visits "N".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class SaasPatrolEndpoints implements Endpoints {

    static final String SIGNS = "saasPatrolSigns";
    static final String VISITS = "saasPatrolVisits";

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        String p = SaasEndpoints.PATROL;
        server.post(p + "getSystemTime", r -> withUser(r, (q, u) -> SaasEndpoints.ok(now())));
        server.post(p + "getIfSignOut", r -> withUser(r, this::openSign));
        server.post(p + "signPatrol", r -> withUser(r, this::signIn));
        server.post(p + "signOutPatrol", r -> withUser(r, this::signOut));
        server.post(p + "patrolPunchCard", r -> withUser(r, this::punchCard));
        server.post(p + "getTaskInfo", r -> withUser(r, (q, u) -> SaasEndpoints.ok(tasks(q.param("projectId", ""), false))));
        server.post(p + "getRemindTime", r -> withUser(r, (q, u) -> SaasEndpoints.ok(tasks(q.param("projectId", ""), true))));
        server.post(p + "isStart", r -> withUser(r, this::taskPoints));
        server.post(p + "pointProjectData", r -> withUser(r, this::projectData));
        server.post(p + "contrastData", r -> withUser(r, this::contrastData));
        server.post(p + "timeData", r -> withUser(r, this::timeData));
        server.post(SaasEndpoints.REPORT + "getXMListData", this::projects);
    }

    private interface UserHandler {
        Object handle(Request request, JsonObject user) throws Exception;
    }

    /** Runs the handler for the user of the request's patrol token; 401 without one. */
    private Object withUser(Request request, UserHandler handler) throws Exception {
        String token = request.param("token", "");
        List<JsonObject> found = store.find(SaasEndpoints.TOKENS, t -> token.equals(Store.text(t, "token")));
        JsonObject user = found.isEmpty() ? null : store.userById(Store.text(found.get(0), "userId"));
        if (user == null) {
            return SaasEndpoints.fail(401, "token失效，请重新登录");
        }
        return handler.handle(request, user);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    // ------------------------------------------------------------------ sign in and out

    private JsonObject openSignOf(String userId) {
        List<JsonObject> open = store.find(SIGNS, s -> userId.equals(Store.text(s, "userId")) && Store.text(s, "outTime").isEmpty());
        return open.isEmpty() ? null : open.get(0);
    }

    private Object openSign(Request request, JsonObject user) {
        JsonObject sign = openSignOf(Store.text(user, "userId"));
        JsonObject data = new JsonObject();
        data.addProperty("signId", sign == null ? "" : Store.text(sign, "id"));
        data.addProperty("signTime", sign == null ? "" : Store.text(sign, "signTime"));
        return SaasEndpoints.ok(data);
    }

    /** A sign-in at signTime; an open one of the user is answered again. */
    private Object signIn(Request request, JsonObject user) {
        JsonObject sign = openSignOf(Store.text(user, "userId"));
        if (sign == null) {
            sign = new JsonObject();
            sign.addProperty("userId", Store.text(user, "userId"));
            sign.addProperty("projectId", request.param("projectId", ""));
            sign.addProperty("signTime", request.param("signTime", now()));
            sign.addProperty("outTime", "");
            sign = store.insert(SIGNS, sign);
        }
        return openSign(request, user);
    }

    private JsonObject ownOpenSign(Request request, JsonObject user) {
        JsonObject sign = store.findById(SIGNS, request.param("signId", ""));
        boolean own = sign != null && Store.text(user, "userId").equals(Store.text(sign, "userId"));
        return own && Store.text(sign, "outTime").isEmpty() ? sign : null;
    }

    private Object signOut(Request request, JsonObject user) throws ParseException {
        JsonObject sign = ownOpenSign(request, user);
        if (sign == null) {
            return SaasEndpoints.fail(400, "未找到签到记录");
        }
        String outTime = request.param("outTime", now());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        if (format.parse(outTime).getTime() - format.parse(Store.text(sign, "signTime")).getTime() < 60_000) {
            return SaasEndpoints.fail(400, "巡更时长不得低于1分钟");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("outTime", outTime);
        store.update(SIGNS, Store.text(sign, "id"), changes);
        return SaasEndpoints.ok(new JsonObject());
    }

    /** The points patrolled (resultList: [{taskId, completeTime, listData: [{pointId, inspecTime, isNFC}]}]). */
    private Object punchCard(Request request, JsonObject user) {
        JsonObject sign = ownOpenSign(request, user);
        if (sign == null) {
            return SaasEndpoints.fail(400, "请先签到");
        }
        JsonArray results;
        try {
            results = new JsonParser().parse(request.param("resultList", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return SaasEndpoints.fail(400, "没有需要提交的点位");
        }
        for (JsonElement e : results) {
            JsonObject result = e.getAsJsonObject();
            String taskId = Store.text(result, "taskId");
            JsonObject task = task(taskId);
            if (task == null) {
                return SaasEndpoints.fail(404, "任务不存在");
            }
            for (JsonElement v : result.getAsJsonArray("listData")) {
                JsonObject visit = v.getAsJsonObject();
                if (!strings(task, "points").contains(Store.text(visit, "pointId"))) {
                    return SaasEndpoints.fail(400, "点位不属于该任务");
                }
                JsonObject row = Store.copy(visit);
                row.addProperty("taskId", taskId);
                row.addProperty("day", today());
                row.addProperty("signId", Store.text(sign, "id"));
                row.addProperty("userId", Store.text(user, "userId"));
                store.insert(VISITS, row);
            }
        }
        return SaasEndpoints.ok(new JsonObject());
    }

    // ------------------------------------------------------------------ tasks of today

    private static List<String> strings(JsonObject row, String key) {
        List<String> out = new ArrayList<>();
        if (row.has(key) && row.get(key).isJsonArray()) {
            for (JsonElement e : row.getAsJsonArray(key)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** Today's tasks of the approved plans (of one project, or all with projectId null). */
    private List<JsonObject> todayTasks(String projectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject plan : store.find(SaasEndpoints.PLANS, p -> "Y".equals(Store.text(p, "planStatus"))
                && (projectId == null || projectId.equals(Store.text(p, "projectId"))))) {
            List<String> times = strings(plan, "times");
            String digits = Store.text(plan, "id").replaceAll("\\D", "");
            for (int i = 0; i < times.size(); i++) {
                String start = times.get(i);
                int hour = Integer.parseInt(start.substring(0, 2));
                JsonObject task = new JsonObject();
                task.addProperty("taskId", Integer.parseInt(digits) * 100 + i);
                task.addProperty("taskName", Store.text(plan, "planNames") + " " + start);
                task.addProperty("planName", Store.text(plan, "planName"));
                task.addProperty("startTime", start);
                task.addProperty("endTime", String.format(Locale.ROOT, "%02d:%s", Math.min(hour + 2, 23), start.substring(3)));
                task.add("points", plan.get("points"));
                out.add(task);
            }
        }
        return out;
    }

    private JsonObject task(String taskId) {
        for (JsonObject task : todayTasks(null)) {
            if (Store.text(task, "taskId").equals(taskId)) {
                return task;
            }
        }
        return null;
    }

    private List<JsonObject> visitsOf(String taskId) {
        String day = today();
        return store.find(VISITS, v -> taskId.equals(Store.text(v, "taskId")) && day.equals(Store.text(v, "day")));
    }

    /** The task's points, each with the time it was last patrolled today ("" while not yet). */
    private JsonArray pointsOf(JsonObject task) {
        List<JsonObject> visits = visitsOf(Store.text(task, "taskId"));
        JsonArray out = new JsonArray();
        for (String pointId : strings(task, "points")) {
            List<JsonObject> found = store.find(SaasEndpoints.POINTS, p -> pointId.equals(Store.text(p, "pointId")));
            String done = "";
            String nfc = "";
            for (JsonObject v : visits) {
                if (pointId.equals(Store.text(v, "pointId"))) {
                    done = Store.text(v, "inspecTime");
                    nfc = Store.text(v, "isNFC");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("pointId", pointId);
            row.addProperty("pointName", found.isEmpty() ? pointId : Store.text(found.get(0), "pointName"));
            row.addProperty("completeTime", done);
            row.addProperty("pointState", done.isEmpty() ? "N" : "Y");
            row.addProperty("isNFC", nfc);
            out.add(row);
        }
        return out;
    }

    private JsonObject tasks(String projectId, boolean openOnly) {
        JsonArray list = new JsonArray();
        for (JsonObject task : todayTasks(projectId)) {
            boolean open = false;
            for (JsonElement point : pointsOf(task)) {
                open |= Store.text(point.getAsJsonObject(), "completeTime").isEmpty();
            }
            if (!openOnly || open) {
                JsonObject row = Store.copy(task);
                row.remove("points");
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("listData", list);
        return data;
    }

    private Object taskPoints(Request request, JsonObject user) {
        JsonObject task = task(request.param("taskId", ""));
        if (task == null) {
            return SaasEndpoints.fail(404, "任务不存在");
        }
        JsonObject data = new JsonObject();
        data.add("listData", pointsOf(task));
        return SaasEndpoints.ok(data);
    }

    // ------------------------------------------------------------------ statement

    /** The project's points and a month's visits ("month", this one by default): planned (each day so far), done and missed. */
    private Object projectData(Request request, JsonObject user) {
        String projectId = request.param("projectId", "");
        JsonObject project = store.project(projectId);
        String month = request.param("month", today().substring(0, 7));
        int days = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (month.compareTo(today().substring(0, 7)) != 0) {
            Calendar first = Calendar.getInstance();
            first.clear();
            first.set(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(5, 7)) - 1, 1);
            days = month.compareTo(today()) < 0 ? first.getActualMaximum(Calendar.DAY_OF_MONTH) : 0;
        }
        int planned = 0;
        int done = 0;
        for (JsonObject task : todayTasks(projectId)) {
            planned += strings(task, "points").size() * days;
            String taskId = Store.text(task, "taskId");
            done += store.find(VISITS, v -> taskId.equals(Store.text(v, "taskId")) && Store.text(v, "day").startsWith(month)).size();
        }
        JsonObject row = new JsonObject();
        row.addProperty("projectId", projectId);
        row.addProperty("projectName", project == null ? "" : Store.text(project, "name"));
        row.addProperty("pointNum", store.find(SaasEndpoints.POINTS, p -> projectId.equals(Store.text(p, "projectId"))).size());
        row.addProperty("planNum", planned);
        row.addProperty("doneNum", done);
        row.addProperty("missNum", Math.max(0, planned - done));
        JsonArray out = new JsonArray();
        out.add(row);
        return SaasEndpoints.ok(out);
    }

    private Object contrastData(Request request, JsonObject user) {
        String type = request.param("type", "2");
        Calendar now = Calendar.getInstance();
        int days = "1".equals(type) ? 1 : "3".equals(type) ? now.get(Calendar.DAY_OF_YEAR) : now.get(Calendar.DAY_OF_MONTH);
        String period = today().substring(0, "1".equals(type) ? 10 : "3".equals(type) ? 4 : 7);
        JsonArray out = new JsonArray();
        for (String projectId : store.orgIdsOf(user)) {
            JsonObject project = store.project(projectId);
            int planned = 0;
            int done = 0;
            for (JsonObject task : todayTasks(projectId)) {
                planned += strings(task, "points").size() * days;
                String taskId = Store.text(task, "taskId");
                done += store.find(VISITS, v -> taskId.equals(Store.text(v, "taskId")) && Store.text(v, "day").startsWith(period)).size();
            }
            if (project == null || planned == 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("projectName", Store.text(project, "name"));
            row.addProperty("planNum", planned);
            row.addProperty("doneNum", done);
            row.addProperty("rate", (done * 100 / planned) + "%");
            out.add(row);
        }
        return SaasEndpoints.ok(out);
    }

    private Object timeData(Request request, JsonObject user) {
        String projectId = request.param("projectId", "");
        String month = request.param("month", today().substring(0, 7));
        Map<String, String> days = new TreeMap<>();
        for (JsonObject task : store.find(SaasEndpoints.TASKS, t -> projectId.equals(Store.text(t, "projectId"))
                && Store.text(t, "time").startsWith(month))) {
            String day = Store.text(task, "time").substring(0, 10);
            if (!"L".equals(days.get(day))) {
                days.put(day, "L".equals(Store.text(task, "state")) ? "L" : "T");
            }
        }
        List<String> taskIds = new ArrayList<>();
        for (JsonObject task : todayTasks(projectId)) {
            taskIds.add(Store.text(task, "taskId"));
        }
        for (JsonObject visit : store.find(VISITS, v -> taskIds.contains(Store.text(v, "taskId"))
                && Store.text(v, "day").startsWith(month))) {
            days.putIfAbsent(Store.text(visit, "day"), "N");
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> day : days.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("day", day.getKey());
            row.addProperty("state", day.getValue());
            out.add(row);
        }
        return SaasEndpoints.ok(out);
    }

    /** The user's projects (report system envelope). */
    private Object projects(Request request) {
        JsonObject user = store.userById(request.param("userId", ""));
        if (user == null) {
            return Results.fail(0, "用户不存在");
        }
        JsonArray list = new JsonArray();
        for (String id : store.orgIdsOf(user)) {
            JsonObject project = store.project(id);
            if (project != null) {
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("name", Store.text(project, "name"));
                row.addProperty("type", "project");
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("listObj", list);
        return Results.ok(data);
    }
}

/*
 * Part of the stand-in for the app's servers (stubs/server): the emergency drill server
 * ("emergency") and the user look-up of the emergency jk server ("emergencyjk"). It
 * answers from its seed (drill.json: drill plans, their steps, the users' to-do events) and
 * from what the app sends: executed steps with their resources, step leaders set, GPS reports.
 *
 * Every answer is the drill server's envelope {success, errorCode, errorMessage, data}; a request
 * naming an unknown plan or step gets success false with errorCode "404". event/list pages the
 * events of data.handleUserId with data.status (0 to do, 1 done), whose title contains data.title,
 * and gives their number as totalSize.
 * planStep/execute records the submitted resources on the step, completes it (completeStatus 1,
 * completeTime), marks the user's to-do events of that step done and, when the step names a next
 * step (a judgement step's choice names it as nextStepId), opens a to-do event of it for that step's
 * leader (the next step starts then: its startTime); it answers that next step, which the step
 * screens open, or null at the end of the plan.
 * planStep/setStepLeader keeps the leaders chosen for steps; when the dispatch screen sends them,
 * it answers as a step done: the plan's dispatch step (stepType 3), or the fire-advice allocation
 * step (8) they were sent from, completes, its to-do events are done, each chosen leader gets a to-do
 * event of the step given to them, and data is null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DrillEndpoints implements Endpoints {

    static final String BASE = "/emergency/";
    static final String JK = "/emergencyjk/";

    static final String PLANS = "drillPlans";
    static final String STEPS = "drillSteps";
    static final String EVENTS = "drillEvents";
    static final String EXECUTIONS = "drillExecutions";
    static final String GPS = "drillGps";

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        JsonObject seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("plans")) {
            JsonObject plan = e.getAsJsonObject().deepCopy();
            plan.addProperty("id", "plan-" + plan.get("planId").getAsInt());
            JsonObject project = store.project(Store.text(plan, "projectOrganizationId"));
            if (project != null) {
                plan.addProperty("projectOrganizationName", Store.text(project, "name"));
                plan.addProperty("cityOrganizationId", Store.text(project, "cityId"));
                plan.addProperty("cityOrganizationName", Store.text(project, "cityName"));
                plan.addProperty("regionalOrganizationId", Store.text(project, "regionId"));
                plan.addProperty("regionalOrganizationName", Store.text(project, "regionName"));
            }
            store.insert(PLANS, plan);
        }
        for (JsonElement e : seed.getAsJsonArray("steps")) {
            JsonObject step = e.getAsJsonObject().deepCopy();
            step.addProperty("id", stepKey(step.get("planId").getAsInt(), step.get("stepId").getAsInt()));
            store.insert(STEPS, step);
        }
        for (JsonElement e : seed.getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject().deepCopy();
            event.addProperty("id", "event-" + event.get("eventId").getAsInt());
            store.insert(EVENTS, event);
        }

        server.post(BASE + "event/list", this::eventList);
        server.post(BASE + "planStep/getPendingStep", this::pendingStep);
        server.post(BASE + "planStep/execute", this::execute);
        server.post(BASE + "event/releaseFireEmergency", this::execute);
        server.post(BASE + "planStep/listByPlanId", this::stepsOfPlan);
        server.post(BASE + "plan/getByPlanId", this::plan);
        server.post(BASE + "planStep/listFunctionalDepartmentByPlanId", this::departmentsOfPlan);
        server.post(BASE + "planStep/list", r -> stepsOfDepartment(r, 0));
        server.post(BASE + "planStep/findStepLeaderByPlanId", r -> stepsOfDepartment(r, 8));
        server.post(BASE + "planStep/previousStep", this::previousStep);
        server.post(BASE + "planStep/setStepLeader", this::setStepLeader);
        server.post(BASE + "gpsRecord/create", this::gps);
        server.post(JK + "APIInterface/getUserListByProjectId", this::users);
        server.post(BASE + "planStep/findFunctionalDepartmentByPlanId", this::allocationsOfPlan);
        server.post(BASE + "plan/setFunctionalDepartmentLeaderByPlanId", this::setDepartmentLeaders);
        server.post(BASE + "planStep/setStepResultByOpinion", this::opinion);
        server.post(BASE + "file/upload", this::upload);
    }

    private static JsonObject loadSeed() {
        InputStream in = DrillEndpoints.class.getClassLoader().getResourceAsStream("drill.json");
        if (in == null) {
            throw new IllegalStateException("drill.json is missing");
        }
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static String stepKey(int planId, int stepId) {
        return "step-" + planId + "-" + stepId;
    }

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("errorCode", "200");
        o.addProperty("errorMessage", "");
        o.add("data", data == null ? JsonNull.INSTANCE : Results.toJson(data));
        return o;
    }

    static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("errorCode", code);
        o.addProperty("errorMessage", message);
        return o;
    }

    private static JsonObject data(Request r) {
        JsonObject body = r.jsonObject();
        if (body == null || !body.has("data") || !body.get("data").isJsonObject()) {
            return new JsonObject();
        }
        return body.getAsJsonObject("data");
    }

    private static String str(JsonObject o, String key) {
        String s = Store.text(o, key);
        return s == null ? "" : s;
    }

    private static int num(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** event/list: the user's events of a status, filtered by title, one page of limit rows. */
    private Object eventList(Request r) {
        JsonObject body = r.jsonObject();
        JsonObject d = data(r);
        final String user = str(d, "handleUserId");
        final int status = num(d, "status");
        final String title = str(d, "title");
        int page = Math.max(1, num(body, "page"));
        int limit = num(body, "limit") > 0 ? num(body, "limit") : 20;
        List<JsonObject> rows = store.find(EVENTS, e -> user.equals(str(e, "handleUserId"))
                && num(e, "status") == status && str(e, "title").contains(title));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < rows.size() && i < page * limit; i++) {
            out.add(rows.get(i));
        }
        JsonObject answer = ok(out);
        answer.addProperty("totalSize", String.valueOf(rows.size()));
        return answer;
    }

    private JsonObject stepOf(JsonObject d) {
        return store.findById(STEPS, stepKey(num(d, "planId"), num(d, "stepId")));
    }

    /** The step with the plan's type and times filled in, as the step screens read it. */
    private JsonObject stepView(JsonObject step) {
        JsonObject plan = store.findById(PLANS, "plan-" + num(step, "planId"));
        if (plan != null) {
            step.addProperty("planType", num(plan, "planType"));
            step.addProperty("planTypeName", str(plan, "planTypeName"));
            if (!step.has("startTime")) {
                step.addProperty("startTime", str(plan, "startTime"));
            }
        }
        step.addProperty("currentTime", now());
        return step;
    }

    /** planStep/getPendingStep: the step of the event, unless it is already complete. */
    private Object pendingStep(Request r) {
        JsonObject step = stepOf(data(r));
        if (step == null) {
            return fail("404", "没有该步骤");
        }
        if (num(step, "completeStatus") == 1) {
            return ok(null);
        }
        return ok(stepView(step));
    }

    /** planStep/execute: records the step's resources, completes it and moves the events on. */
    private Object execute(Request r) {
        JsonObject d = data(r);
        JsonObject step = stepOf(d);
        if (step == null) {
            return fail("404", "没有该步骤");
        }
        JsonObject execution = new JsonObject();
        execution.addProperty("planId", num(step, "planId"));
        execution.addProperty("stepId", num(step, "stepId"));
        execution.addProperty("uid", r.header("uid"));
        execution.add("resourceList", d.has("resourceList") ? d.get("resourceList") : new JsonArray());
        if (d.has("nextStepId")) {
            execution.add("nextStepId", d.get("nextStepId"));
        }
        store.insert(EXECUTIONS, execution);

        complete(step, execution.get("resourceList"));
        final int planId = num(step, "planId");
        int next = d.has("nextStepId") && !str(d, "nextStepId").isEmpty()
                ? Integer.parseInt(str(d, "nextStepId")) : num(step, "nextStepId");
        return ok(openNext(planId, next));
    }

    /** Opens the plan's step of this id, if there is one, and answers it as it now is (else null). */
    private JsonObject openNext(int planId, int next) {
        JsonObject nextStep = next > 0 ? store.findById(STEPS, stepKey(planId, next)) : null;
        if (nextStep == null) {
            return null;
        }
        openEvent(nextStep);
        return stepView(store.findById(STEPS, str(nextStep, "id")));
    }

    /** Completes the step (with its resources) and marks the to-do events of it done. */
    private void complete(JsonObject step, JsonElement resources) {
        JsonObject changes = new JsonObject();
        changes.addProperty("completeStatus", "1");
        changes.addProperty("completeTime", now());
        changes.add("resourceList", resources);
        store.update(STEPS, str(step, "id"), changes);

        final int planId = num(step, "planId");
        final int stepId = num(step, "stepId");
        JsonObject done = new JsonObject();
        done.addProperty("status", 1);
        for (JsonObject e : store.find(EVENTS, e -> num(e, "status") == 0 && num(e, "eventType") == 4
                && num(e.getAsJsonObject("eventInfo"), "planId") == planId
                && num(e.getAsJsonObject("eventInfo"), "stepId") == stepId)) {
            store.update(EVENTS, str(e, "id"), done);
        }
    }

    /** Opens a to-do event of the step for its leader; the step starts now. */
    private void openEvent(JsonObject step) {
        JsonObject started = new JsonObject();
        started.addProperty("startTime", now());
        store.update(STEPS, str(step, "id"), started);
        int planId = num(step, "planId");
        JsonObject plan = store.findById(PLANS, "plan-" + planId);
        JsonObject info = new JsonObject();
        info.addProperty("planId", planId);
        info.addProperty("planType", plan == null ? 0 : num(plan, "planType"));
        info.addProperty("planTypeName", plan == null ? "" : str(plan, "planTypeName"));
        info.addProperty("stepId", num(step, "stepId"));
        info.addProperty("stepLeaderId", str(step, "stepLeaderId"));
        info.addProperty("functionalDepartmentId", num(step, "functionalDepartmentId"));
        info.addProperty("functionalDepartmentName", str(step, "functionalDepartmentName"));
        JsonObject event = new JsonObject();
        event.addProperty("handleUserId", str(step, "stepLeaderId"));
        event.addProperty("status", 0);
        event.addProperty("eventType", 4);
        event.addProperty("title", str(step, "stepOverview"));
        event.addProperty("startTime", now());
        event.add("eventInfo", info);
        store.insert(EVENTS, event);
    }

    /** planStep/listByPlanId: every step of the plan (data is the plan id). */
    private Object stepsOfPlan(Request r) {
        final int planId = planIdOf(r);
        if (store.findById(PLANS, "plan-" + planId) == null) {
            return fail("404", "没有该计划");
        }
        return ok(store.find(STEPS, s -> num(s, "planId") == planId));
    }

    /**
     * planStep/listFunctionalDepartmentByPlanId: the plan's steps grouped by functional department,
     * in step order, each group {functionalDepartmentId, functionalDepartmentName, planStepList}.
     */
    private Object departmentsOfPlan(Request r) {
        final int planId = planIdOf(r);
        if (store.findById(PLANS, "plan-" + planId) == null) {
            return fail("404", "没有该计划");
        }
        JsonArray groups = new JsonArray();
        for (JsonObject step : store.find(STEPS, s -> num(s, "planId") == planId)) {
            JsonObject group = null;
            for (JsonElement g : groups) {
                if (str(g.getAsJsonObject(), "functionalDepartmentId").equals(str(step, "functionalDepartmentId"))) {
                    group = g.getAsJsonObject();
                }
            }
            if (group == null) {
                group = new JsonObject();
                group.add("functionalDepartmentId", step.get("functionalDepartmentId"));
                group.add("functionalDepartmentName", step.get("functionalDepartmentName"));
                group.add("planStepList", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("planStepList").add(step);
        }
        return ok(groups);
    }

    /** plan/getByPlanId: the plan itself (data is the plan id). */
    private Object plan(Request r) {
        JsonObject plan = store.findById(PLANS, "plan-" + planIdOf(r));
        if (plan == null) {
            return fail("404", "没有该计划");
        }
        plan.addProperty("currentTime", now());
        return ok(plan);
    }

    private static int planIdOf(Request r) {
        JsonObject body = r.jsonObject();
        try {
            return Integer.parseInt(str(body, "data").trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * planStep/list and findStepLeaderByPlanId: the plan's steps of one functional department, but
     * those of the step type left out (findStepLeaderByPlanId: the fire-advice allocation step that
     * asks for the steps it gives leaders).
     */
    private Object stepsOfDepartment(Request r, int leftOut) {
        JsonObject d = data(r);
        final int planId = num(d, "planId");
        final int dep = num(d, "functionalDepartmentId");
        return ok(store.find(STEPS, s -> num(s, "planId") == planId
                && (dep == 0 || num(s, "functionalDepartmentId") == dep) && num(s, "stepType") != leftOut));
    }

    /** planStep/previousStep: the resources recorded on the step that leads to this one. */
    private Object previousStep(Request r) {
        JsonObject d = data(r);
        final int planId = num(d, "planId");
        final int stepId = num(d, "stepId");
        List<JsonObject> before = store.find(STEPS, s -> num(s, "planId") == planId && num(s, "nextStepId") == stepId);
        JsonArray out = new JsonArray();
        for (JsonObject s : before) {
            if (s.has("resourceList")) {
                out.addAll(s.getAsJsonArray("resourceList"));
            }
        }
        return ok(out);
    }

    /** planStep/setStepLeader: stores the leaders the app picked for the plan's steps (data, or its stepLeaderList). */
    private Object setStepLeader(Request r) {
        JsonObject body = r.jsonObject();
        JsonElement data = body == null ? null : body.get("data");
        JsonObject form = null;
        if (data != null && data.isJsonObject() && data.getAsJsonObject().has("stepLeaderList")) {
            form = data.getAsJsonObject();
            data = form.get("stepLeaderList");   // the dispatch screen's PlanStepBean
        }
        List<JsonObject> changed = new ArrayList<>();
        if (data != null && data.isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                JsonObject step = stepOf(row);
                if (step != null) {
                    JsonObject changes = new JsonObject();
                    changes.addProperty("stepLeaderId", str(row, "stepLeaderId"));
                    changes.addProperty("stepLeaderName", str(row, "stepLeaderName"));
                    store.update(STEPS, str(step, "id"), changes);
                    changed.add(step);
                }
            }
        }
        if (form != null && !changed.isEmpty()) {
            // a dispatch (the form names no step, or a dispatch step): the plan's dispatch step is
            // done and each chosen leader gets the task of the step given to them
            final int planId = num(changed.get(0), "planId");
            JsonObject dispatch = form.has("stepId") ? stepOf(form) : null;
            if (dispatch == null) {
                List<JsonObject> pending = store.find(STEPS, s -> num(s, "planId") == planId && num(s, "stepType") == 3
                        && !"1".equals(str(s, "completeStatus")));
                dispatch = pending.isEmpty() ? null : pending.get(0);
            }
            if (dispatch != null && (num(dispatch, "stepType") == 3 || num(dispatch, "stepType") == 8)) {
                complete(dispatch, new JsonArray());
                for (JsonObject step : changed) {
                    openEvent(store.findById(STEPS, str(step, "id")));
                }
                return ok(null);
            }
        }
        return ok(changed.isEmpty() ? null : stepView(store.findById(STEPS, str(changed.get(0), "id"))));
    }

    /** gpsRecord/create: keeps the position report. */
    private Object gps(Request r) {
        JsonObject row = data(r).deepCopy();
        row.addProperty("uid", r.header("uid"));
        return ok(str(store.insert(GPS, row), "id"));
    }

    /** getUserListByProjectId (jk): the seed users whose login name or name holds the userName sent (all without it). */
    private Object users(Request r) {
        String typed = r.param("userName", "");
        JsonArray list = new JsonArray();
        for (JsonObject u : store.users()) {
            if (!str(u, "userName").contains(typed) && !str(u, "name").contains(typed)) {
                continue;
            }
            JsonObject n = new JsonObject();
            n.addProperty("id", str(u, "userId"));
            n.addProperty("userName", str(u, "userName"));
            list.add(n);
        }
        JsonObject data = new JsonObject();
        data.add("listObj", list);
        return Results.ok(data);
    }

    static final String OPINIONS = "drillOpinions";

    /**
     * planStep/findFunctionalDepartmentByPlanId (data: the plan id): one row a functional
     * department of the plan, with its first step and the leader each of its steps has.
     */
    private Object allocationsOfPlan(Request r) {
        final int planId = planIdOf(r);
        if (store.findById(PLANS, "plan-" + planId) == null) {
            return fail("404", "没有该计划");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject step : store.find(STEPS, s -> num(s, "planId") == planId)) {
            JsonObject row = null;
            for (JsonElement e : rows) {
                if (str(e.getAsJsonObject(), "functionalDepartmentId").equals(str(step, "functionalDepartmentId"))) {
                    row = e.getAsJsonObject();
                }
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("stepId", str(step, "stepId"));
                row.addProperty("functionalDepartmentId", str(step, "functionalDepartmentId"));
                row.addProperty("functionalDepartmentName", str(step, "functionalDepartmentName"));
                row.add("functionalDepartmentList", new JsonArray());
                rows.add(row);
            }
            JsonObject leader = new JsonObject();
            leader.addProperty("functionalDepartmentId", num(step, "functionalDepartmentId"));
            leader.addProperty("functionalDepartmentLeaderId", str(step, "functionalDepartmentLeaderId"));
            leader.addProperty("functionalDepartmentLeaderName", str(step, "functionalDepartmentLeaderName"));
            leader.addProperty("stepId", str(step, "stepId"));
            row.getAsJsonArray("functionalDepartmentList").add(leader);
        }
        return ok(rows);
    }

    /**
     * plan/setFunctionalDepartmentLeaderByPlanId: gives each named department of the plan its
     * leader (on all its steps); the summary allocation step it was made from completes (its to-do
     * events are done) and its next step opens, as planStep/execute does; answers that next step.
     */
    private Object setDepartmentLeaders(Request r) {
        JsonObject d = data(r);
        final int planId = num(d, "planId");
        JsonArray list = d.has("functionalDepartmentList") && d.get("functionalDepartmentList").isJsonArray()
                ? d.getAsJsonArray("functionalDepartmentList") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject row = e.getAsJsonObject();
            final int dep = num(row, "functionalDepartmentId");
            if (str(row, "functionalDepartmentLeaderId").isEmpty()) {
                return fail("400", "请选择部门负责人");
            }
            for (JsonObject step : store.find(STEPS, s -> num(s, "planId") == planId && num(s, "functionalDepartmentId") == dep)) {
                JsonObject changes = new JsonObject();
                changes.addProperty("functionalDepartmentLeaderId", str(row, "functionalDepartmentLeaderId"));
                changes.addProperty("functionalDepartmentLeaderName", str(row, "functionalDepartmentLeaderName"));
                store.update(STEPS, str(step, "id"), changes);
            }
        }
        JsonObject step = stepOf(d);
        if (step == null) {
            return ok(null);
        }
        complete(step, new JsonArray());
        return ok(openNext(planId, num(step, "nextStepId")));
    }

    /** planStep/setStepResultByOpinion (data: the opinion): keeps it; true once kept. */
    private Object opinion(Request r) {
        JsonObject body = r.jsonObject();
        String opinion = body.has("data") && body.get("data").isJsonPrimitive() ? body.get("data").getAsString() : "";
        if (opinion.trim().isEmpty()) {
            return fail("400", "请填写意见");
        }
        JsonObject row = new JsonObject();
        row.addProperty("opinion", opinion);
        row.addProperty("uid", r.header("uid"));
        store.insert(OPINIONS, row);
        return ok(true);
    }

    /** file/upload: keeps the file part; data is the address the step's resources name. */
    private Object upload(Request r) {
        if (r.files().isEmpty()) {
            return fail("400", "没有文件");
        }
        Request.Part file = r.files().get(0);
        String id = store.saveFile(file.filename, file.contentType, file.data);
        return ok(AppShellEndpoints.fileUrl(r, id, file.filename));
    }
}

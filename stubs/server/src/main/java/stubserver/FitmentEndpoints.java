/*
 * Part of the stand-in for the app's servers (stubs/server): the decoration and fitment endpoints.
 * Seed: fitment.json on the class path (fitment audit tasks with the owner's
 * materials, the houses under decoration and the decoration patrol records).
 *
 * fitment host (UrlConfig "fitment"), answers {success, code, message, data}:
 * - list/audit/task: the audit tasks of a project (pid), filtered by status list, keyword and the
 *   roles the user holds, one page of pageRequest {pageNo, pageSize};
 * - fitment/apply: one task's application (basic info and owner materials with their audit state);
 * - fitment/material/audit: the verdict on one material (approve, comments, processed files);
 * - fitment/material/audit/complete: closes a task once no engineering material is left unaudited;
 * - fitment/apply/audit: the verdict on a whole application;
 * - fitment/acceptance/info: an acceptance task's house and owner with its acceptance items;
 * - fitment/acceptance/result: the items checked at an acceptance with the signature, which closes
 *   the task (approved when every item is qualified).
 * statistics host: fitment/appStatisticsController/getIndoorMainByProjectId, the project's counts
 * computed from the houses and patrol records (seeded and submitted).
 * decoration host, answers {errcode (200 = success), errmsg, data}:
 * - fitmentPartolControllrt/partolOuterIndex, partolIndex: the project's facade or indoor patrol
 *   plans (of one building, if buildId is sent) with the share done (todayPercent, overPercent),
 *   the plans waiting for rectification (standBy) and those overdue; a plan's result is that of
 *   its last record;
 * - fitmentPartolControllrt/startPartol: the tree of the positions inspected in a house;
 * - fitmentPartolControllrt/saveRecordPoint, saveBuildTaskRecord: a plan's patrol record (result Y
 *   or N), kept in "decorationRecords" with all it sends; on the building host too
 *   (fitment/fitmentPartolControllrt/saveBuildTaskRecord), where the records the older decoration
 *   page kept on the phone are uploaded again: they name no plan, only their result (合格 / 不合格);
 *   addBuildTask: a new facade plan of a building;
 *   fitmentPointController/saveUserPoint: the card patrolled for a plan;
 * - fitmentPartolControllrt/getRegulationsType: the violation types (all, or of one type);
 * - fitmentPartolControllrt/getBuildImg: the building's facade photo (none in the seed);
 * - fitmentPartolControllrt/findHouseByFindBuildId: the rooms of a building;
 * - fitmentPartolControllrt/indoorPatrolList: the project's indoor patrol plans by building, with
 *   the number of plans and of those not patrolled yet, per building and in all;
 * - fitmentPartolControllrt/getBuildInfo, fitmentPointController/choiceHouse: the project's
 *   buildings or rooms (of one building, if buildId is sent) whose name holds the number typed
 *   (the point position pickers);
 * - fitmentPointController/updatePointInfo: binds a read card (pointId) to a building or room of
 *   the project with a remark, replacing the point that card had; kept in "decorationPoints".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class FitmentEndpoints implements Endpoints {
    static final String FITMENT = "/fitment/house/app/housekeeper/";
    static final String STATISTICS = "/statistics/fitment/appStatisticsController/";
    static final String TASKS = "fitmentTasks";
    static final String AUDITS = "fitmentMaterialAudits";
    static final String PATROLS = "fitmentPatrols";
    static final String DECORATION = "/decoration/fitmentPartolControllrt/";
    static final String TODO = "待巡检";
    static final String POINT = "/decoration/fitmentPointController/";
    static final String POINTS = "decorationPoints";
    static final String RECORDS = "decorationRecords";
    static final String OUTER_PLANS = "decorationOuterPlans";
    static final String USER_POINTS = "decorationUserPoints";

    /**
     * Materials that the engineering audit need not close (the same list as the app's
     * CheckFitmentUtil.isEngineering).
     */
    private static final Set<String> NOT_ENGINEERING = new HashSet<>(java.util.Arrays.asList(
            "owner_idcard", "leader_idcard", "fps", "sa", "loc", "notice", "ssa"));

    private Store store;
    private JsonObject seed;

    @Override
    public void register(StubServer server) {
        store = server.store();
        seed = readSeed();
        for (JsonElement task : array(seed, TASKS)) {
            JsonObject row = task.getAsJsonObject().deepCopy();
            row.addProperty("id", Store.text(row, "auditTaskId"));
            servePictures(row);
            store.insert(TASKS, row);
        }
        server.post(FITMENT + "list/audit/task", this::taskList);
        server.get(FITMENT + "fitment/apply", this::apply);
        server.post(FITMENT + "fitment/material/audit", this::materialAudit);
        server.post(FITMENT + "fitment/material/audit/complete", this::materialAuditComplete);
        server.post(FITMENT + "fitment/apply/audit", this::applyAudit);
        server.get(FITMENT + "fitment/acceptance/info", this::acceptanceInfo);
        server.post(FITMENT + "fitment/acceptance/result", this::acceptanceResult);
        server.get(STATISTICS + "getIndoorMainByProjectId", this::statistics);
        server.post(DECORATION + "partolOuterIndex", r -> index(r, "outerPlans"));
        server.post(DECORATION + "partolIndex", r -> index(r, "indoorPlans"));
        server.get(DECORATION + "partolIndex", r -> index(r, "indoorPlans"));
        server.post(DECORATION + "startPartol", r -> decorationOk(positions()));
        server.post(DECORATION + "saveRecordPoint", this::saveRecord);
        server.post(DECORATION + "saveBuildTaskRecord", this::saveRecord);
        server.post(AppShellEndpoints.BUILDING + "fitment/fitmentPartolControllrt/saveBuildTaskRecord", this::saveRecord);
        server.post(DECORATION + "addBuildTask", this::addBuildTask);
        server.post(POINT + "saveUserPoint", this::saveUserPoint);
        server.post(DECORATION + "getRegulationsType", this::regulationTypes);
        server.post(DECORATION + "getBuildImg", this::buildImage);
        server.post(DECORATION + "findHouseByFindBuildId", this::buildRooms);
        server.get(DECORATION + "indoorPatrolList", this::indoorPatrolList);
        server.post(DECORATION + "getBuildInfo", this::buildInfo);
        server.get(DECORATION + "getBuildInfo", this::buildInfo);
        server.post(POINT + "choiceHouse", this::choiceHouse);
        server.get(POINT + "choiceHouse", this::choiceHouse);
        server.post(POINT + "updatePointInfo", this::updatePointInfo);
    }

    private static JsonObject readSeed() {
        InputStream in = FitmentEndpoints.class.getClassLoader().getResourceAsStream("fitment.json");
        if (in == null) {
            return new JsonObject();
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("fitment.json could not be read", e);
        }
    }

    private static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("code", 200);
        o.addProperty("message", "成功");
        o.add("data", Results.toJson(data));
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("code", 500);
        o.addProperty("message", message);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // ------------------------------------------------------------------ audit tasks

    private Object taskList(Request request) {
        JsonObject body = request.jsonObject();
        String pid = Store.text(body, "pid");
        String keyword = Store.text(body, "keyword");
        Set<String> statuses = strings(body.get("statusList"));
        Set<String> roles = strings(body.get("roleIds"));
        JsonObject pageRequest = body.has("pageRequest") && body.get("pageRequest").isJsonObject()
                ? body.getAsJsonObject("pageRequest") : new JsonObject();
        int pageNo = Math.max(1, pageRequest.has("pageNo") ? pageRequest.get("pageNo").getAsInt() : 1);
        int pageSize = Math.max(1, pageRequest.has("pageSize") ? pageRequest.get("pageSize").getAsInt() : 10);
        List<JsonObject> rows = store.find(TASKS, t -> pid.equals(Store.text(t, "pid"))
                && (statuses.isEmpty() || statuses.contains(Store.text(t, "status")))
                && (roles.isEmpty() || Store.text(t, "roleId").isEmpty() || roles.contains(Store.text(t, "roleId")))
                && (keyword.isEmpty() || Store.text(t, "title").contains(keyword)));
        JsonArray result = new JsonArray();
        for (JsonElement page : Results.page(rows, pageNo, pageSize)) {
            JsonObject t = page.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"auditTaskId", "title", "auditApplyType", "auditTaskType", "status", "applyTime", "auditTime"}) {
                if (t.has(key)) {
                    row.add(key, t.get(key));
                }
            }
            result.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("result", result);
        data.addProperty("total", rows.size());
        data.addProperty("totalItems", rows.size()); // the count the to-do dashboard reads
        return ok(data);
    }

    private static Set<String> strings(JsonElement e) {
        Set<String> set = new HashSet<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (!item.isJsonNull()) {
                    set.add(item.getAsString());
                }
            }
        }
        return set;
    }

    private Object apply(Request request) {
        JsonObject task = store.findById(TASKS, request.param("auditTaskId", ""));
        if (task == null) {
            return fail("审批任务不存在");
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"projectName", "houseName", "applyBasicInfo", "ownerMaterials", "comments"}) {
            if (task.has(key)) {
                data.add(key, task.get(key).deepCopy());
            }
        }
        // the seed's pictures are files of this stand-in: their addresses on the host asked
        for (JsonElement m : array(data, "ownerMaterials")) {
            JsonArray urls = array(m.getAsJsonObject(), "originalUrls");
            for (int i = 0; i < urls.size(); i++) {
                if (urls.get(i).getAsString().startsWith("/files/")) {
                    urls.set(i, new com.google.gson.JsonPrimitive("http://" + request.header("Host") + urls.get(i).getAsString()));
                }
            }
        }
        return ok(data);
    }

    /** Keeps a placeholder picture for each material picture of the seed, named as the seed names it. */
    private void servePictures(JsonObject task) {
        for (JsonElement m : array(task, "ownerMaterials")) {
            JsonArray urls = array(m.getAsJsonObject(), "originalUrls");
            for (int i = 0; i < urls.size(); i++) {
                String name = urls.get(i).getAsString();
                if (!name.contains("/")) {
                    urls.set(i, new com.google.gson.JsonPrimitive("/files/" + store.saveFile(name, "image/jpeg", PICTURE) + "/" + name));
                }
            }
        }
    }

    /** A plain grey 64 x 48 JPEG. */
    static final byte[] PICTURE = picture();

    private static byte[] picture() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.LIGHT_GRAY);
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "jpg", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private Object materialAudit(Request request) {
        JsonObject body = request.jsonObject();
        String taskId = Store.text(body, "auditTaskId");
        String type = Store.text(body, "type");
        JsonObject task = store.findById(TASKS, taskId);
        if (task == null) {
            return fail("审批任务不存在");
        }
        boolean found = false;
        JsonArray materials = array(task, "ownerMaterials");
        for (JsonElement e : materials) {
            JsonObject m = e.getAsJsonObject();
            if (type.equals(Store.text(m, "type"))) {
                boolean approve = body.has("approve") && body.get("approve").getAsBoolean();
                m.addProperty("auditStatus", approve ? "approved" : "unqualified");
                m.addProperty("comments", Store.text(body, "comments"));
                if (body.has("processedUrls") && body.get("processedUrls").isJsonArray()) {
                    m.add("processedUrls", body.get("processedUrls"));
                }
                found = true;
            }
        }
        if (!found) {
            return fail("没有该资料");
        }
        JsonObject changes = new JsonObject();
        changes.add("ownerMaterials", materials);
        store.update(TASKS, taskId, changes);
        JsonObject audit = body.deepCopy();
        audit.addProperty("auditTime", now());
        store.insert(AUDITS, audit);
        return ok(true);
    }

    private Object materialAuditComplete(Request request) {
        String taskId = request.param("auditTaskId", "");
        JsonObject task = store.findById(TASKS, taskId);
        if (task == null) {
            return fail("审批任务不存在");
        }
        boolean anyUnqualified = false;
        for (JsonElement e : array(task, "ownerMaterials")) {
            JsonObject m = e.getAsJsonObject();
            String status = Store.text(m, "auditStatus");
            if ("unaudited".equals(status) && !NOT_ENGINEERING.contains(Store.text(m, "type"))) {
                return fail("还存在未审批资料");
            }
            anyUnqualified |= "unqualified".equals(status);
        }
        return close(taskId, !anyUnqualified);
    }

    private Object applyAudit(Request request) {
        JsonObject body = request.jsonObject();
        String taskId = Store.text(body, "auditTaskId");
        if (store.findById(TASKS, taskId) == null) {
            return fail("审批任务不存在");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("comments", Store.text(body, "comments"));
        store.update(TASKS, taskId, changes);
        return close(taskId, body.has("approve") && body.get("approve").getAsBoolean());
    }

    private Object close(String taskId, boolean approved) {
        JsonObject changes = new JsonObject();
        changes.addProperty("status", approved ? "approved" : "unqualified");
        changes.addProperty("auditTime", now());
        store.update(TASKS, taskId, changes);
        return ok(true);
    }

    private Object acceptanceInfo(Request request) {
        JsonObject task = store.findById(TASKS, request.param("auditTaskId", ""));
        if (task == null || !request.param("auditApplyType", "").equals(Store.text(task, "auditApplyType"))) {
            return fail("验收任务不存在");
        }
        JsonObject basic = new JsonObject();
        basic.addProperty("projectName", Store.text(task, "projectName"));
        basic.addProperty("houseName", Store.text(task, "houseName"));
        basic.addProperty("applyTime", Store.text(task, "applyTime"));
        JsonObject room = room(Store.text(task, "houseId"));
        basic.addProperty("ownerName", Store.text(room, "ownerName"));
        basic.addProperty("ownerPhone", Store.text(room, "ownerPhone"));
        JsonObject data = new JsonObject();
        data.add("basicInfo", basic);
        data.add("acceptanceResult", task.has("acceptance") ? task.get("acceptance") : new JsonObject());
        return ok(data);
    }

    private Object acceptanceResult(Request request) {
        JsonObject body = request.jsonObject();
        String taskId = Store.text(body, "auditTaskId");
        if (store.findById(TASKS, taskId) == null) {
            return fail("验收任务不存在");
        }
        boolean allQualified = true;
        for (JsonElement item : array(body, "acceptanceItemInfos")) {
            allQualified &= "true".equals(Store.text(item.getAsJsonObject(), "qualified"));
        }
        JsonObject acceptance = new JsonObject();
        acceptance.addProperty("comments", Store.text(body, "comments"));
        acceptance.addProperty("signatureUrl", Store.text(body, "signatureUrl"));
        acceptance.add("acceptanceItemInfos", array(body, "acceptanceItemInfos"));
        JsonObject changes = new JsonObject();
        changes.add("acceptance", acceptance);
        store.update(TASKS, taskId, changes);
        return close(taskId, allQualified);
    }

    /**
     * The seed room with this id (owner name and phone), or an empty object.
     */
    private JsonObject room(String houseId) {
        for (JsonObject project : store.projects()) {
            for (JsonElement b : array(project, "buildings")) {
                for (JsonElement r : array(b.getAsJsonObject(), "rooms")) {
                    if (houseId.equals(Store.text(r.getAsJsonObject(), "id"))) {
                        return r.getAsJsonObject();
                    }
                }
            }
        }
        return new JsonObject();
    }

    // ------------------------------------------------------------------ statistics

    /**
     * One row for the project: houses under fitment (houseNo) and those still decorating (yxNum);
     * for each patrol role the decorating houses it should visit (Ying) and has visited (Shi) with
     * the rate; houses with violations (weiHouseNum), those whose violations are all rectified
     * (zhengNum), the overall visit rate (wanRate) and the violation rate (weiZhangRate).
     */
    private Object statistics(Request request) {
        String projectId = request.param("projectId", "");
        List<String> houses = new ArrayList<>();
        Set<String> decorating = new HashSet<>();
        String projectName = "";
        for (JsonElement e : array(seed, "fitmentHouses")) {
            JsonObject h = e.getAsJsonObject();
            if (projectId.equals(Store.text(h, "projectId"))) {
                houses.add(Store.text(h, "houseId"));
                if ("decorating".equals(Store.text(h, "status"))) {
                    decorating.add(Store.text(h, "houseId"));
                }
            }
        }
        JsonObject project = store.project(projectId);
        if (project != null) {
            projectName = Store.text(project, "name");
        }
        List<JsonObject> patrols = new ArrayList<>();
        for (JsonElement e : array(seed, PATROLS)) {
            patrols.add(e.getAsJsonObject());
        }
        patrols.addAll(store.find(PATROLS, null));
        Set<String> violated = new HashSet<>();
        Set<String> unrectified = new HashSet<>();
        JsonObject row = new JsonObject();
        int shiTotal = 0;
        for (String role : new String[]{"engineering", "service", "order"}) {
            Set<String> visited = new HashSet<>();
            for (JsonObject p : patrols) {
                if (projectId.equals(Store.text(p, "projectId")) && role.equals(Store.text(p, "role"))
                        && decorating.contains(Store.text(p, "houseId"))) {
                    visited.add(Store.text(p, "houseId"));
                }
            }
            shiTotal += visited.size();
            row.addProperty(role + "YingNum", String.valueOf(decorating.size()));
            row.addProperty(role + "ShiNum", String.valueOf(visited.size()));
            row.addProperty(role + "Rate", rate(visited.size(), decorating.size()));
        }
        for (JsonObject p : patrols) {
            if (projectId.equals(Store.text(p, "projectId")) && "true".equals(Store.text(p, "violation"))) {
                violated.add(Store.text(p, "houseId"));
                if (!"true".equals(Store.text(p, "rectified"))) {
                    unrectified.add(Store.text(p, "houseId"));
                }
            }
        }
        int rectified = 0;
        for (String house : violated) {
            if (!unrectified.contains(house)) {
                rectified++;
            }
        }
        row.addProperty("projectName", projectName);
        row.addProperty("houseNo", String.valueOf(houses.size()));
        row.addProperty("yxNum", String.valueOf(decorating.size()));
        row.addProperty("weiHouseNum", String.valueOf(violated.size()));
        row.addProperty("zhengNum", String.valueOf(rectified));
        row.addProperty("wanRate", rate(shiTotal, decorating.size() * 3));
        row.addProperty("weiZhangRate", rate(violated.size(), houses.size()));
        JsonObject answer = new JsonObject();
        JsonArray rows = new JsonArray();
        if (!houses.isEmpty()) {
            rows.add(row);
        }
        answer.addProperty("total", rows.size());
        answer.add("rows", rows);
        return answer;
    }

    private static String rate(int part, int whole) {
        return (whole == 0 ? 0 : Math.round(part * 100f / whole)) + "%";
    }

    // ------------------------------------------------------------------ facade patrol

    static JsonObject decorationOk(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 200);
        o.addProperty("errmsg", "成功");
        o.add("data", Results.toJson(data));
        return o;
    }

    /**
     * The project's plans of a kind (outerPlans or indoorPlans; of one building if buildId is
     * sent), as they stand after the records sent, with the share done, those waiting for
     * rectification and those overdue.
     */
    private Object index(Request request, String kind) {
        String projectId = request.param("projectId", "");
        String buildId = request.param("buildId", "");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        JsonArray plans = new JsonArray();
        int done = 0;
        int standBy = 0;
        int overdue = 0;
        for (JsonObject plan : plans(kind, projectId)) {
            if (!buildId.isEmpty() && !buildId.equals(Store.text(plan, "buildId"))) {
                continue;
            }
            boolean waiting = TODO.equals(Store.text(plan, "result"));
            if (!waiting) {
                done++;
            }
            if ("1".equals(Store.text(plan, "status")) && !"true".equals(Store.text(plan, "rectified"))) {
                standBy++;
            }
            if (waiting && Store.text(plan, "endTime").compareTo(today) < 0) {
                overdue++;
            }
            plan.remove("rectified");
            plans.add(plan);
        }
        JsonObject data = new JsonObject();
        data.addProperty("todayPercent", rate(done, plans.size()));
        data.addProperty("overPercent", rate(done, plans.size()));
        data.addProperty("standBy", String.valueOf(standBy));
        data.addProperty("outTime", String.valueOf(overdue));
        data.addProperty("isFaceTag", 0);
        data.add("partolList", plans);
        return decorationOk(data);
    }

    /**
     * The project's plans of a kind (the seed's and, for outerPlans, those added), each with the
     * result of its last record: 合格 (Y) or 不合格 (N, then waiting for rectification), and who
     * patrolled it.
     */
    private List<JsonObject> plans(String kind, String projectId) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : array(seed, kind)) {
            all.add(e.getAsJsonObject().deepCopy());
        }
        if ("outerPlans".equals(kind)) {
            all.addAll(store.find(OUTER_PLANS, null));
        }
        List<JsonObject> plans = new ArrayList<>();
        for (JsonObject plan : all) {
            if (!projectId.equals(Store.text(plan, "projectId"))) {
                continue;
            }
            String id = Store.text(plan, "id");
            List<JsonObject> records = store.find(RECORDS, r -> id.equals(Store.text(r, "planId")));
            if (!records.isEmpty()) {
                JsonObject last = records.get(records.size() - 1);
                boolean passed = "Y".equals(Store.text(last, "resultState"));
                plan.addProperty("result", passed ? "合格" : "不合格");
                plan.addProperty("status", passed ? "0" : "1");
                plan.addProperty("personName", Store.text(last, "patrolUserName"));
                plan.addProperty("completeTime", Store.text(last, "patrolTime"));
            }
            plans.add(plan);
        }
        return plans;
    }

    /** startPartol: the tree of the inspected positions (rooms and their parts). */
    private JsonObject positions() {
        JsonObject tree = new JsonObject();
        tree.add("tree", array(seed, "positions"));
        return tree;
    }

    /**
     * saveRecordPoint (a room) and saveBuildTaskRecord (a facade): the record of a patrolled plan,
     * which gives the plan its result; a record names a plan and its result (Y or N), or (a record
     * kept on the phone) no plan and its result in words.
     */
    private Object saveRecord(Request request) {
        String planId = request.param("planId", "");
        String result = request.param("resultState", "");
        if (planId.isEmpty() ? request.param("result", "").isEmpty() : !("Y".equals(result) || "N".equals(result))) {
            JsonObject o = decorationOk(null);
            o.addProperty("errcode", 500);
            o.addProperty("errmsg", "巡检记录不完整");
            return o;
        }
        JsonObject row = new JsonObject();
        for (java.util.Map.Entry<String, String> e : request.params().entrySet()) {
            row.addProperty(e.getKey(), e.getValue());
        }
        store.insert(RECORDS, row);
        return decorationOk(null);
    }

    /** addBuildTask: a new facade plan of a building, waiting for its patrol. */
    private Object addBuildTask(Request request) {
        String buildId = request.param("buildingNo", "");
        if (buildId.isEmpty()) {
            JsonObject o = decorationOk(null);
            o.addProperty("errcode", 500);
            o.addProperty("errmsg", "请选择楼栋");
            return o;
        }
        String id = store.nextId();
        JsonObject plan = new JsonObject();
        plan.addProperty("projectId", request.param("projectId", ""));
        plan.addProperty("projectName", request.param("projectName", ""));
        plan.addProperty("buildId", buildId);
        plan.addProperty("buildNo", request.param("buildingNoName", ""));
        plan.addProperty("planNum", "WLM-N" + id);
        plan.addProperty("outBeforImg", request.param("imgAddress", ""));
        plan.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        plan.addProperty("result", TODO);
        plan.addProperty("status", "0");
        for (String key : new String[]{"applyId", "houseNo", "houseId", "pointId", "pointIdNum"}) {
            plan.addProperty(key, "");
        }
        store.insert(OUTER_PLANS, plan);
        return decorationOk(null);
    }

    /** saveUserPoint: which reader card (pointId) was patrolled for a plan, and by whom. */
    private Object saveUserPoint(Request request) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"pointId", "patrolPosion", "resPosion", "patrolUser", "planId"}) {
            row.addProperty(key, request.param(key, ""));
        }
        store.insert(USER_POINTS, row);
        return decorationOk(null);
    }

    private Object regulationTypes(Request request) {
        String type = request.param("type", "");
        JsonArray types = new JsonArray();
        for (JsonElement e : array(seed, "regulationsTypes")) {
            if (type.isEmpty() || type.equals(Store.text(e.getAsJsonObject(), "type"))) {
                types.add(e);
            }
        }
        return decorationOk(types);
    }

    private Object buildImage(Request request) {
        return decorationOk("");
    }

    private Object buildRooms(Request request) {
        String buildId = request.param("buildingNo", "");
        JsonArray rooms = new JsonArray();
        for (JsonObject project : store.projects()) {
            for (JsonElement b : array(project, "buildings")) {
                JsonObject building = b.getAsJsonObject();
                if (!buildId.equals(Store.text(building, "id"))) {
                    continue;
                }
                for (JsonElement r : array(building, "rooms")) {
                    JsonObject room = r.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Store.text(room, "id"));
                    row.addProperty("buildId", buildId);
                    row.addProperty("houseId", Store.text(room, "id"));
                    row.addProperty("houseName", Store.text(building, "name") + Store.text(room, "name"));
                    rooms.add(row);
                }
            }
        }
        return decorationOk(rooms);
    }

    private Object indoorPatrolList(Request request) {
        String projectId = request.param("projectId", "");
        java.util.Map<String, JsonObject> buildings = new java.util.LinkedHashMap<>();
        int total = 0;
        int waiting = 0;
        for (JsonObject plan : plans("indoorPlans", projectId)) {
            JsonObject building = buildings.computeIfAbsent(Store.text(plan, "buildId"), id -> {
                JsonObject b = new JsonObject();
                b.addProperty("name", Store.text(plan, "buildName"));
                b.addProperty("planNum", 0);
                b.addProperty("unPortalNum", 0);
                b.add("partolList", new JsonArray());
                return b;
            });
            boolean notYet = TODO.equals(Store.text(plan, "result"));
            building.getAsJsonArray("partolList").add(plan.deepCopy());
            building.addProperty("planNum", building.get("planNum").getAsInt() + 1);
            if (notYet) {
                building.addProperty("unPortalNum", building.get("unPortalNum").getAsInt() + 1);
                waiting++;
            }
            total++;
        }
        JsonArray lists = new JsonArray();
        for (JsonObject b : buildings.values()) {
            b.addProperty("planNum", b.get("planNum").getAsString());
            b.addProperty("unPortalNum", b.get("unPortalNum").getAsString());
            lists.add(b);
        }
        JsonObject data = new JsonObject();
        data.addProperty("planNum", String.valueOf(total));
        data.addProperty("unPortalNum", String.valueOf(waiting));
        data.add("lists", lists);
        return decorationOk(data);
    }

    // ------------------------------------------------------------------ point replace

    private Object buildInfo(Request request) {
        String buildNo = request.param("buildNo", "");
        JsonArray builds = new JsonArray();
        JsonObject project = store.project(request.param("projectId", ""));
        for (JsonElement b : project == null ? new JsonArray() : array(project, "buildings")) {
            JsonObject building = b.getAsJsonObject();
            if (Store.text(building, "name").contains(buildNo)) {
                JsonObject row = new JsonObject();
                row.addProperty("buildId", Store.text(building, "id"));
                row.addProperty("buildName", Store.text(building, "name"));
                builds.add(row);
            }
        }
        return decorationOk(builds);
    }

    private Object choiceHouse(Request request) {
        String houseNo = request.param("houseNo", "");
        String buildId = request.param("buildId", "");
        JsonArray rooms = new JsonArray();
        JsonObject project = store.project(request.param("projectId", ""));
        for (JsonElement b : project == null ? new JsonArray() : array(project, "buildings")) {
            JsonObject building = b.getAsJsonObject();
            if (!buildId.isEmpty() && !buildId.equals(Store.text(building, "id"))) {
                continue;
            }
            for (JsonElement r : array(building, "rooms")) {
                String name = Store.text(building, "name") + Store.text(r.getAsJsonObject(), "name");
                if (name.contains(houseNo)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("houseId", Store.text(r.getAsJsonObject(), "id"));
                    row.addProperty("houseName", name);
                    rooms.add(row);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", rooms);
        return decorationOk(data);
    }

    private Object updatePointInfo(Request request) {
        String pointId = request.param("pointId", "");
        String projectId = request.param("projectId", "");
        String pointName = request.param("pointName", "");
        JsonObject answer = new JsonObject();
        if (pointId.isEmpty() || store.project(projectId) == null || pointName.isEmpty()) {
            answer.addProperty("errcode", 500);
            answer.addProperty("errmsg", "点位信息不完整");
            return answer;
        }
        store.remove(POINTS, p -> pointId.equals(Store.text(p, "pointId")));
        JsonObject point = new JsonObject();
        for (String key : new String[]{"pointId", "pointName", "projectId", "projectName", "houseId", "houseName", "buildId", "buildName", "recordstatus"}) {
            point.addProperty(key, request.param(key, ""));
        }
        point.addProperty("updateTime", now());
        store.insert(POINTS, point);
        answer.addProperty("errcode", 200);
        answer.addProperty("errmsg", "替换成功");
        return answer;
    }
}

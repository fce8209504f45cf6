/*
 * Part of the stand-in for the app's servers (stubs/server): the endpoints of the guard patrol
 * (com.bradedex.housekeeper.patrol). The patrol backend answers {code, msg, data} with
 * code 200 for success; its paths sit at the host root (/V2/Apis/..., /Apis/...), except the
 * offline download that the app sends under newPatrolUrl and the report types under report.
 *
 * The points, their NFC tags, categories, levels, check standards and report types come from the
 * seed file patrol.json; each point has one patrol task ("T" + dotId) of taskNumber rounds a
 * day, one round per interval of its level. What the app submits (patrol records, reports,
 * evaluations) is kept in the Store and answers the status, history and report lists (a report is
 * also filed as an order of the report system, whose handling gives its state): a point can
 * be patrolled (status 1) when its interval since the last round has passed, waits (2) inside
 * the interval, is done (3) after taskNumber rounds today; an unknown tag or a point of another
 * project is invalid (4). Photos of the check items (uploads to decoration imageController and
 * housefix file/uploadImages, which the inspection forms share) are kept in memory and served back
 * under /patrolFiles/.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PatrolEndpoints implements Endpoints {

    static final String RECORDS = "patrolRecords";
    static final String REPORTS = "patrolReports";
    static final String EVALUATIONS = "patrolEvaluations";
    static final String POINTS = "patrolPoints";

    private Store store;
    private JsonObject seed;

    @Override
    public void register(StubServer server) {
        store = server.store();
        seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("points")) {
            store.insert(POINTS, e.getAsJsonObject().deepCopy());
        }
        // patrol points, status and submitting
        server.post("/V2/Apis/dot/getByCondition", this::pointList);
        server.get("/Apis/dot/getByCondition", this::searchPoints);
        server.get("/Apis/dotNum/getByCondition", this::pointCount);
        server.get("/V2/Apis/dot/getSubject", this::subject);
        server.post("/V2/Apis/dot/getDotDetail", this::dotDetail);
        server.post("/V2/Apis/submit/online", r -> submit(r, 1));
        server.post("/Apis/submit/NotOnline", r -> submit(r, 2));
        server.get("/newPatrolUrl/Apis/NotOnline/data", this::offlineData);
        // history and details
        server.get("/V2/Apis/Patrol/history", this::history);
        server.post("/V2/Apis/patrol/details", this::details);
        server.post("/V2/Apis/report/list", this::reportList);
        // reports and evaluations
        server.post("/Apis/dot/reports", this::report);
        server.post("/Apis/dot/reports/yj", this::report);
        server.get("/report/external/matter/order/get/report/type/{channelCode}", this::reportTypes);
        server.get("/V2/Apis/last/evaluateInfo", r -> lastState(r, true));
        server.get("/V2/Apis/last/reportStateInfo", r -> lastState(r, false));
        server.post("/V2/Apis/toEvaluate", this::evaluatePatrol);
        server.post("/V2/Apis/reportEvaluate", this::evaluateReport);
        server.post("/V2/Apis/reportRestart", this::restartReport);
        server.post("/V2/Apis/evaluate/list", this::evaluationList);
        // master data for filters and pickers
        server.get("/Apis/category/tree", r -> ok(seed.get("categories")));
        server.get("/Apis/category/lists", r -> ok(seed.get("categories")));
        server.get("/Apis/category/lists/condition", this::searchCategories);
        server.get("/Apis/level/list", r -> ok(seed.get("levels")));
        server.get("/Apis/tags", r -> ok(seed.get("tags")));
        server.post("/V2/Apis/people/list", this::people);
        // photo uploads of the check items (OkGoClient) and the files they give back
        server.post("/decoration/imageController/addImageArray", r -> upload(r, true));
        server.post("/housefix/file/uploadImages", r -> upload(r, false));
        server.get("/patrolFiles/{id}/{name}", this::file);
        // point management
        server.post("/V2/Apis/dot/device/addPoint", r -> savePoint(r, true));
        server.post("/V2/Apis/dot/device/editPoint", r -> savePoint(r, false));
        server.get("/V2/Apis/dot/device/getByPointId", this::pointInfo);
        server.get("/V2/Apis/dot/device/searchPoint", this::managedPoints);
    }

    private static JsonObject loadSeed() {
        InputStream in = PatrolEndpoints.class.getClassLoader().getResourceAsStream("patrol.json");
        if (in == null) {
            throw new IllegalStateException("patrol.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ envelopes

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", Results.toJson(data));
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 500);
        o.addProperty("msg", msg);
        return o;
    }

    // ------------------------------------------------------------------ seed lookups

    private JsonObject category(String id) {
        return category(id, seed.getAsJsonArray("categories"));
    }

    /** The category of this id anywhere in the tree (three levels: type, group, the points' own). */
    private static JsonObject category(String id, JsonArray nodes) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (id != null && id.equals(Store.text(node, "id"))) {
                return node;
            }
            JsonObject found = node.has("childrenNodes") ? category(id, node.getAsJsonArray("childrenNodes")) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private JsonObject level(String id) {
        for (JsonElement e : seed.getAsJsonArray("levels")) {
            if (id != null && id.equals(Store.text(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private JsonObject standard(String id) {
        for (JsonElement e : seed.getAsJsonArray("standards")) {
            if (id != null && id.equals(Store.text(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject pointById(String dotId) {
        List<JsonObject> found = store.find(POINTS, p -> dotId != null && dotId.equals(Store.text(p, "dotId")));
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject pointByNfc(String nfc) {
        List<JsonObject> found = store.find(POINTS, p -> nfc != null && nfc.equalsIgnoreCase(Store.text(p, "nfc")));
        return found.isEmpty() ? null : found.get(0);
    }

    private static String taskId(JsonObject point) {
        return "T" + Store.text(point, "dotId");
    }

    private int isAppoint(JsonObject point) {
        JsonObject c = category(Store.text(point, "categoryId"));
        return c != null && c.has("isAppoint") ? c.get("isAppoint").getAsInt() : 1;
    }

    private static boolean appointedTo(JsonObject point, String userId) {
        if (!point.has("users")) {
            return false;
        }
        for (JsonElement u : point.getAsJsonArray("users")) {
            if (u.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ status of a point

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private static long millis(String time) {
        if (time == null || time.isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat(TIME, Locale.ROOT).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date());
    }

    /** The point's rounds of today, oldest first. */
    private List<JsonObject> roundsToday(JsonObject point) {
        String today = now().substring(0, 10);
        String dotId = Store.text(point, "dotId");
        return store.find(RECORDS, r -> dotId.equals(Store.text(r, "dotId"))
                && Store.text(r, "reactionTime").startsWith(today));
    }

    /** Interval of the point's level in seconds (unit 1 minute, 2 hour, 3 day, 4 week). */
    private long intervalSeconds(JsonObject point) {
        JsonObject level = level(Store.text(point, "dotLevelId"));
        long period = parseInt(Store.text(level, "intervalPeriod"));
        String unit = Store.text(level, "intervalType");
        long unitSeconds = "1".equals(unit) ? 60 : "2".equals(unit) ? 3600 : "3".equals(unit) ? 86400 : "4".equals(unit) ? 604800 : 0;
        return period * unitSeconds;
    }

    /** {status, targetTime (seconds left), nowNumber, lastTime} of a point now. */
    private JsonObject status(JsonObject point) {
        List<JsonObject> rounds = roundsToday(point);
        int taskNumber = point.get("taskNumber").getAsInt();
        String lastTime = rounds.isEmpty() ? "" : Store.text(rounds.get(rounds.size() - 1), "reactionTime");
        long left = rounds.isEmpty() ? 0 : millis(lastTime) / 1000 + intervalSeconds(point) - System.currentTimeMillis() / 1000;
        int status = rounds.size() >= taskNumber ? 3 : left > 0 ? 2 : 1;
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("targetTime", Math.max(0, left));
        o.addProperty("nowNumber", rounds.size());
        o.addProperty("lastTime", lastTime);
        return o;
    }

    /** The points of the request's project that the user may patrol for the isAppoint filter. */
    private List<JsonObject> pointsFor(Request r) {
        String projectId = r.param("projectId", "");
        String userId = r.param("userId", "");
        int appoint = r.intParam("isAppoint", 1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.find(POINTS, p -> projectId.equals(Store.text(p, "projectId")))) {
            if (appoint == 2 && !appointedTo(p, userId)) {
                continue;
            }
            if (appoint != 2 && isAppoint(p) == 2 && !appointedTo(p, userId)) {
                continue;
            }
            String categoryId = r.param("categoryId");
            if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(Store.text(p, "categoryId"))) {
                continue;
            }
            String levelId = r.param("dotLevelId");
            if (levelId != null && !levelId.isEmpty() && !levelId.equals(Store.text(p, "dotLevelId"))) {
                continue;
            }
            String name = r.param("pointName");
            if (name != null && !name.isEmpty() && !Store.text(p, "dotName").contains(name)) {
                continue;
            }
            list.add(p);
        }
        return list;
    }

    private JsonObject pointRow(JsonObject p) {
        JsonObject row = new JsonObject();
        row.addProperty("id", taskId(p));
        row.addProperty("dotId", Store.text(p, "dotId"));
        row.addProperty("dotName", Store.text(p, "dotName"));
        row.addProperty("status", status(p).get("status").getAsInt());
        row.addProperty("isAppoint", isAppoint(p));
        return row;
    }

    private static JsonArray page(Request r, List<JsonObject> rows) {
        int pageNo = Math.max(1, r.intParam("page_no", 1));
        int size = Math.max(1, r.intParam("page_size", 20));
        return Results.page(rows, pageNo, size);
    }

    /**
     * The task points for the filters; sortByTime "1" puts the most recently patrolled first,
     * sortByCounts "1" the most rounds today first (2 or empty: seed order).
     */
    private Object pointList(Request r) {
        List<JsonObject> points = pointsFor(r);
        if ("1".equals(r.param("sortByTime"))) {
            points.sort((a, b) -> Long.compare(millis(Store.text(status(b), "lastTime")), millis(Store.text(status(a), "lastTime"))));
        } else if ("1".equals(r.param("sortByCounts"))) {
            points.sort((a, b) -> Integer.compare(status(b).get("nowNumber").getAsInt(), status(a).get("nowNumber").getAsInt()));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : points) {
            rows.add(pointRow(p));
        }
        return ok(page(r, rows));
    }

    private Object searchPoints(Request r) {
        return pointList(r);
    }

    private Object pointCount(Request r) {
        return ok(pointsFor(r).size());
    }

    /** The patrol subject of the scanned tag: status, standard and check items. */
    private JsonObject subjectOf(JsonObject p) {
        JsonObject s = status(p);
        JsonObject category = category(Store.text(p, "categoryId"));
        String standardId = Store.text(category, "standardId");
        JsonObject standard = standard(standardId);
        JsonObject o = new JsonObject();
        o.addProperty("taskId", taskId(p));
        o.addProperty("dotId", Store.text(p, "dotId"));
        o.addProperty("dotName", Store.text(p, "dotName"));
        o.addProperty("nfc", Store.text(p, "nfc"));
        o.addProperty("status", s.get("status").getAsInt());
        o.addProperty("targetTime", s.get("targetTime").getAsLong());
        o.addProperty("isAppoint", isAppoint(p));
        o.addProperty("standardId", standard == null ? 0 : standard.get("id").getAsInt());
        o.addProperty("standardDetailsId", standard == null ? "" : Store.text(standard, "standardDetailsId"));
        o.addProperty("categoryId", Store.text(p, "categoryId"));
        o.addProperty("categoryName", category == null ? "" : Store.text(category, "categoryName"));
        o.addProperty("regionId", Store.text(p, "regionId"));
        o.addProperty("regionName", Store.text(p, "regionName"));
        JsonArray items = new JsonArray();
        if (standard != null) {
            for (JsonElement e : standard.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("petrolStandardId", standard.get("id").getAsString());
                items.add(item);
            }
        }
        o.add("detailsVOS", items);
        return o;
    }

    private Object subject(Request r) {
        JsonObject p = pointByNfc(r.param("nfc"));
        String projectId = r.param("projectId", "");
        if (p == null || !projectId.equals(Store.text(p, "projectId"))) {
            JsonObject invalid = new JsonObject();
            invalid.addProperty("status", 4);
            invalid.addProperty("nfc", r.param("nfc"));
            invalid.add("detailsVOS", new JsonArray());
            return ok(invalid);
        }
        if (isAppoint(p) == 2 && !appointedTo(p, r.param("userId", ""))) {
            return fail("当前点位为指定人员巡更点位");
        }
        return ok(subjectOf(p));
    }

    private JsonObject dotStatus(JsonObject p) {
        JsonObject s = status(p);
        JsonObject o = new JsonObject();
        o.addProperty("id", taskId(p));
        o.addProperty("dotName", Store.text(p, "dotName"));
        o.addProperty("nfc", Store.text(p, "nfc"));
        o.addProperty("isAppoint", isAppoint(p));
        o.addProperty("taskNumber", p.get("taskNumber").getAsInt());
        o.addProperty("nowNumber", s.get("nowNumber").getAsInt());
        o.addProperty("status", s.get("status").getAsInt());
        o.addProperty("lastTime", Store.text(s, "lastTime"));
        o.addProperty("targetTime", s.get("targetTime").getAsLong());
        return o;
    }

    private Object dotDetail(Request r) {
        JsonObject p = pointById(r.param("dotId"));
        if (p == null) {
            return fail("点位不存在");
        }
        return ok(dotStatus(p));
    }

    /** One patrol result (the app's UploadResultBean as JSON); online results must be due. */
    private Object submit(Request r, int netStatus) {
        JsonObject body = r.jsonObject();
        JsonObject p = pointById(Store.text(body, "dotId"));
        if (p == null || !taskId(p).equals(Store.text(body, "taskId"))) {
            return fail("巡更任务不存在");
        }
        if (netStatus == 1 && status(p).get("status").getAsInt() != 1) {
            return fail("当前点位暂不可巡更");
        }
        JsonObject row = body.deepCopy();
        row.addProperty("netStatus", netStatus);
        if (Store.text(row, "reactionTime").isEmpty()) {
            row.addProperty("reactionTime", now());
        }
        row.addProperty("dotName", Store.text(p, "dotName"));
        row.addProperty("projectId", Store.text(p, "projectId"));
        row.addProperty("dotLevelId", Store.text(p, "dotLevelId"));
        row.addProperty("dotLevelName", Store.text(level(Store.text(p, "dotLevelId")), "dotLevelName"));
        JsonObject saved = store.insert(RECORDS, row);
        if (body.has("subReportDto") && body.get("subReportDto").isJsonObject()) {
            JsonObject report = body.getAsJsonObject("subReportDto").deepCopy();
            report.addProperty("recordsDetailsId", Store.text(saved, "id"));
            saveReport(report);
            store.update(RECORDS, Store.text(saved, "id"), reportIdOf(report));
        }
        return ok(true);
    }

    private JsonObject reportIdOf(JsonObject report) {
        JsonObject changes = new JsonObject();
        changes.addProperty("reportId", Store.text(report, "reportId"));
        return changes;
    }

    /** A patrol report, filed also as an order of the report system (ReportEndpoints) under the same number. */
    private JsonObject saveReport(JsonObject report) {
        report.addProperty("reportId", "BS" + store.nextId());
        report.addProperty("reportTime", now());
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.text(report, "reportId"));
        o.addProperty("orderId", Store.text(report, "reportId"));
        o.addProperty("project", Store.text(report, "projectId"));
        o.addProperty("typeId", Store.text(report, "sceneId"));
        for (JsonElement t : seed.getAsJsonArray("reportTypes")) {
            if (Store.text(t.getAsJsonObject(), "valueId").equals(Store.text(report, "sceneId"))) {
                o.addProperty("flowName", Store.text(t.getAsJsonObject(), "name"));
                // the type's duty unit handles it
                o.addProperty("duty", Store.text(t.getAsJsonObject(), "duty"));
                o.addProperty("dutyId", Store.text(t.getAsJsonObject(), "dutyId"));
            }
        }
        o.addProperty("formName", "书面");
        o.addProperty("issueNote", Store.text(report, "remark"));
        o.addProperty("submitUser", Store.text(report, "userId"));
        o.addProperty("founder", Store.text(report, "userName"));
        o.addProperty("matterUser", Store.text(report, "userName"));
        o.addProperty("userTel", Store.text(report, "phone"));
        o.addProperty("nodeStatus", ReportEndpoints.WAITING);
        o.addProperty("foundTime", Store.text(report, "reportTime"));
        o.addProperty("finishTimeLimit", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() + 2L * 24 * 3600 * 1000)));
        o.addProperty("isOvertime", "0");
        o.addProperty("sourceId", 1);
        o.addProperty("fitRange", 1);
        o.addProperty("isPaid", 0);
        o.addProperty("isPush", 0);
        store.insert(ReportEndpoints.ORDERS, o);
        return store.insert(REPORTS, report);
    }

    /** A report's state, that of its order: 1 (完结) once rated or done, else 2 (未完结). */
    private String reportStatus(String reportId) {
        String node = Store.text(store.findById(ReportEndpoints.ORDERS, reportId), "nodeStatus");
        return ReportEndpoints.TO_RATE.equals(node) || ReportEndpoints.DONE.equals(node) ? "1" : "2";
    }

    /** Who handles a report: its order's duty user. */
    private String reportHandler(String reportId) {
        return Store.text(store.userById(Store.text(store.findById(ReportEndpoints.ORDERS, reportId), "dutyUser")), "name");
    }

    private Object report(Request r) {
        JsonObject report = new JsonObject();
        for (java.util.Map.Entry<String, String> e : r.params().entrySet()) {
            report.addProperty(e.getKey(), e.getValue());
        }
        if (Store.text(report, "pointId").isEmpty() && Store.text(report, "dotId").isEmpty()) {
            return fail("缺少报事点位");
        }
        JsonObject saved = saveReport(report);
        String recordId = r.param("recordsDetailsId");
        if (recordId != null) {
            store.update(RECORDS, recordId, reportIdOf(saved));
        }
        return ok(saved);
    }

    /** The offline package: every task of the project that the user may patrol, with its subject. */
    private Object offlineData(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject p : pointsFor(r)) {
            JsonObject level = level(Store.text(p, "dotLevelId"));
            JsonObject s = status(p);
            JsonObject task = new JsonObject();
            task.addProperty("id", taskId(p));
            task.addProperty("dotId", Store.text(p, "dotId"));
            task.addProperty("dotName", Store.text(p, "dotName"));
            task.addProperty("proId", Store.text(p, "projectId"));
            task.addProperty("lastTime", Store.text(s, "lastTime"));
            task.addProperty("endTime", now().substring(0, 10) + " 23:59:59");
            task.addProperty("intervalPeriod", parseInt(Store.text(level, "intervalPeriod")));
            task.addProperty("intervalType", Store.text(level, "intervalType"));
            task.addProperty("taskNumber", p.get("taskNumber").getAsInt());
            task.addProperty("nowNumber", s.get("nowNumber").getAsInt());
            task.addProperty("status", s.get("status").getAsInt());
            task.addProperty("isAppoint", isAppoint(p));
            JsonObject info = new JsonObject();
            info.add("dotStatus", dotStatus(p));
            info.add("subject", subjectOf(p));
            task.add("info", info);
            data.add(task);
        }
        return ok(data);
    }

    // ------------------------------------------------------------------ history

    private JsonObject historyItem(JsonObject rec) {
        JsonObject d = new JsonObject();
        d.addProperty("id", Long.parseLong(Store.text(rec, "id")));
        d.addProperty("petrolRecordsId", Long.parseLong(Store.text(rec, "id")));
        d.addProperty("dotLevelName", Store.text(rec, "dotLevelName"));
        d.addProperty("petrolDotId", Store.text(rec, "dotId"));
        d.addProperty("dotName", Store.text(rec, "dotName"));
        d.addProperty("petrolTime", Store.text(rec, "reactionTime"));
        d.addProperty("completeLocation", Store.text(rec, "completeLocation"));
        d.addProperty("completeUser", Store.text(rec, "userName"));
        d.addProperty("reportId", Store.text(rec, "reportId"));
        d.addProperty("netStatus", rec.has("netStatus") ? rec.get("netStatus").getAsInt() : 1);
        d.addProperty("status", Store.text(rec, "reportId").isEmpty() ? 1 : 2);
        JsonArray results = new JsonArray();
        if (rec.has("detailsVOS") && rec.get("detailsVOS").isJsonArray()) {
            for (JsonElement e : rec.getAsJsonArray("detailsVOS")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.addProperty("id", parseInt(Store.text(a, "id")));
                c.addProperty("recordsDetailsId", parseInt(Store.text(rec, "id")));
                c.addProperty("standardDetails", parseInt(Store.text(a, "standardDetails")));
                c.addProperty("itemType", parseInt(Store.text(a, "itemType")));
                for (String k : new String[]{"itemName", "anValue", "anContent", "anUrl", "anOption", "anOptionQue"}) {
                    c.addProperty(k, Store.text(a, k));
                }
                results.add(c);
            }
        }
        JsonObject o = new JsonObject();
        o.add("details", d);
        o.add("checkResult", results);
        return o;
    }

    private static int parseInt(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Object history(Request r) {
        String projectId = r.param("projectId", "");
        String userId = r.param("userId", "");
        boolean mine = r.intParam("isAppoint", 1) == 2;
        String categoryId = r.param("categoryId");
        String levelId = r.param("dotLevelId");
        String date = r.param("date");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> records = store.find(RECORDS, rec -> projectId.equals(Store.text(rec, "projectId")));
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject rec = records.get(i);
            if (mine && !userId.equals(Store.text(rec, "userId"))) {
                continue;
            }
            if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(Store.text(rec, "categoryId"))) {
                continue;
            }
            if (levelId != null && !levelId.isEmpty() && !levelId.equals(Store.text(rec, "dotLevelId"))) {
                continue;
            }
            if (date != null && !date.isEmpty() && !Store.text(rec, "reactionTime").startsWith(date)) {
                continue;
            }
            rows.add(historyItem(rec));
        }
        return ok(page(r, rows));
    }

    private Object details(Request r) {
        JsonObject rec = store.findById(RECORDS, r.param("recordsDetailsId"));
        return rec == null ? fail("巡更记录不存在") : ok(historyItem(rec));
    }

    private JsonObject reportRow(JsonObject rep) {
        JsonObject o = new JsonObject();
        o.addProperty("reportId", Store.text(rep, "reportId"));
        o.addProperty("patrolRecordsDetails", Store.text(rep, "recordsDetailsId"));
        o.addProperty("petrolRecordsId", Store.text(rep, "recordsDetailsId"));
        o.addProperty("createTime", Store.text(rep, "reportTime"));
        o.addProperty("reportStatus", reportStatus(Store.text(rep, "reportId")));
        o.addProperty("reportHandler", reportHandler(Store.text(rep, "reportId")));
        o.addProperty("reportTime", Store.text(rep, "reportTime"));
        return o;
    }

    private Object reportList(Request r) {
        String recordId = r.param("recordsDetailsId", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rep : store.find(REPORTS, x -> recordId.equals(Store.text(x, "recordsDetailsId")))) {
            rows.add(reportRow(rep));
        }
        return ok(rows);
    }

    private Object reportTypes(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("message", "success");
        o.add("data", seed.get("reportTypes"));
        return o;
    }

    // ------------------------------------------------------------------ evaluations

    /** The user's last record of the task and its report and evaluation state. */
    private Object lastState(Request r, boolean evaluation) {
        String taskId = r.param("taskId", "");
        List<JsonObject> recs = store.find(RECORDS, rec -> taskId.equals(Store.text(rec, "taskId")));
        if (recs.isEmpty()) {
            return ok(JsonNull.INSTANCE);   // no last record: no state (data null)
        }
        JsonObject rec = recs.get(recs.size() - 1);
        String recordId = Store.text(rec, "id");
        JsonObject o = new JsonObject();
        o.addProperty("recordsDetailsId", recordId);
        o.addProperty("petrolUserName", Store.text(rec, "userName"));
        o.addProperty("petrolTime", Store.text(rec, "reactionTime"));
        o.addProperty("evaluateStatus", store.find(EVALUATIONS, e -> recordId.equals(Store.text(e, "recordsDetailsId"))).isEmpty() ? "0" : "1");
        String reportId = Store.text(rec, "reportId");
        if (!evaluation && reportId.isEmpty()) {
            return ok(JsonNull.INSTANCE);   // a last record without a report: no report state
        }
        o.addProperty("reprotNum", reportId);
        if (!reportId.isEmpty()) {
            for (JsonObject rep : store.find(REPORTS, x -> reportId.equals(Store.text(x, "reportId")))) {
                o.addProperty("reportStatus", reportStatus(reportId));
                o.addProperty("reportHandler", reportHandler(reportId));
            }
        }
        return ok(o);
    }

    private Object evaluatePatrol(Request r) {
        String recordId = r.param("recordsDetailsId");
        if (recordId == null || store.findById(RECORDS, recordId) == null) {
            return fail("巡更记录不存在");
        }
        JsonObject e = new JsonObject();
        e.addProperty("recordsDetailsId", recordId);
        e.addProperty("score", r.intParam("score", 0));
        e.addProperty("appraiser", r.param("userName"));
        store.insert(EVALUATIONS, e);
        return ok(true);
    }

    private Object evaluateReport(Request r) {
        String reportNum = r.param("reportNum", "");
        List<JsonObject> reps = store.find(REPORTS, x -> reportNum.equals(Store.text(x, "reportId")));
        if (reps.isEmpty()) {
            return fail("报事不存在");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("score", r.intParam("score", 0));
        store.update(REPORTS, Store.text(reps.get(0), "id"), changes);
        // a rating of an order that waits for it closes the order, as the report system's comment does
        if (ReportEndpoints.TO_RATE.equals(Store.text(store.findById(ReportEndpoints.ORDERS, reportNum), "nodeStatus"))) {
            JsonObject rated = new JsonObject();
            rated.addProperty("star", r.intParam("score", 0));
            rated.addProperty("nodeStatus", ReportEndpoints.DONE);
            store.update(ReportEndpoints.ORDERS, reportNum, rated);
        }
        return ok(true);
    }

    private Object restartReport(Request r) {
        String reportNum = r.param("reportNum", "");
        List<JsonObject> reps = store.find(REPORTS, x -> reportNum.equals(Store.text(x, "reportId")));
        if (reps.isEmpty()) {
            return fail("报事不存在");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("reportTime", now());
        store.update(REPORTS, Store.text(reps.get(0), "id"), changes);
        JsonObject reopened = new JsonObject();
        reopened.addProperty("nodeStatus", ReportEndpoints.WAITING);   // its order waits to be handled again
        store.update(ReportEndpoints.ORDERS, reportNum, reopened);
        return ok(true);
    }

    private Object evaluationList(Request r) {
        String pointId = r.param("pointId", "");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> recs = store.find(RECORDS, rec -> pointId.equals(Store.text(rec, "dotId")));
        for (int i = recs.size() - 1; i >= 0; i--) {
            JsonObject rec = recs.get(i);
            String recordId = Store.text(rec, "id");
            List<JsonObject> evals = store.find(EVALUATIONS, e -> recordId.equals(Store.text(e, "recordsDetailsId")));
            JsonObject o = new JsonObject();
            o.addProperty("id", recordId);
            o.addProperty("petrolRecordsId", recordId);
            o.addProperty("petrolDotId", Store.text(rec, "dotId"));
            o.addProperty("dotName", Store.text(rec, "dotName"));
            o.addProperty("petrolTime", Store.text(rec, "reactionTime"));
            o.addProperty("completeLocation", Store.text(rec, "completeLocation"));
            o.addProperty("completeUser", Store.text(rec, "userName"));
            o.addProperty("reportId", Store.text(rec, "reportId"));
            List<JsonObject> reps = store.find(REPORTS, x -> !Store.text(x, "reportId").isEmpty() && Store.text(x, "reportId").equals(Store.text(rec, "reportId")));
            o.addProperty("reportStatus", reps.isEmpty() ? 0 : parseInt(reportStatus(Store.text(rec, "reportId"))));
            o.addProperty("reportHandler", reps.isEmpty() ? "" : reportHandler(Store.text(rec, "reportId")));
            o.addProperty("netStatus", Store.text(rec, "netStatus"));
            o.addProperty("isAppoint", parseInt(Store.text(rec, "isAppoint")));
            o.addProperty("evaluateStatus", evals.isEmpty() ? 2 : 1);   // the list reads 1 rated, 2 not rated
            o.addProperty("score", evals.isEmpty() ? 0 : evals.get(0).get("score").getAsInt());
            o.addProperty("appraiser", evals.isEmpty() ? "" : Store.text(evals.get(0), "appraiser"));
            rows.add(o);
        }
        return ok(page(r, rows));
    }

    // ------------------------------------------------------------------ pickers

    private Object searchCategories(Request r) {
        String name = r.param("categoryName", "");
        JsonArray found = new JsonArray();
        // the groups whose name or one of whose categories' names holds the text
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("childrenNodes")) {
                boolean match = Store.text(c.getAsJsonObject(), "categoryName").contains(name);
                for (JsonElement leaf : c.getAsJsonObject().getAsJsonArray("childrenNodes")) {
                    match |= Store.text(leaf.getAsJsonObject(), "categoryName").contains(name);
                }
                if (match) {
                    found.add(c.deepCopy());
                }
            }
        }
        return ok(found);
    }

    private Object people(Request r) {
        String projectId = r.param("projectId", "");
        JsonArray list = new JsonArray();
        for (JsonObject u : store.users()) {
            String projects = Store.text(u, "projectIds");
            if (projects == null || !("," + projects + ",").contains("," + projectId + ",")) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", Store.text(u, "userId"));
            o.addProperty("name", Store.text(u, "name"));
            o.addProperty("phone", Store.text(u, "mobile"));
            list.add(o);
        }
        return ok(list);
    }

    // ------------------------------------------------------------------ uploads

    private final java.util.Map<String, Request.Part> files = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Keeps each uploaded file and answers {errcode 200, data.imageUrl} with the files' addresses on
     * this server, comma separated, in upload order; with led, each address follows a comma
     * (",a,b": the decoration upload's readers drop the first character or every comma).
     */
    private Object upload(Request r, boolean led) {
        List<Request.Part> parts = r.files();
        if (parts.isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("errcode", 500);
            o.addProperty("errmsg", "没有上传文件");
            return o;
        }
        StringBuilder urls = new StringBuilder();
        String host = r.header("Host");
        for (Request.Part part : parts) {
            String id = store.nextId();
            files.put(id, part);
            String name = part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            if (led || urls.length() > 0) {
                urls.append(',');
            }
            urls.append("http://").append(host).append("/patrolFiles/").append(id).append('/').append(name);
        }
        JsonObject data = new JsonObject();
        data.addProperty("imageUrl", urls.toString());
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 200);
        o.addProperty("errmsg", "success");
        o.add("data", data);
        return o;
    }

    private Object file(Request r) {
        Request.Part part = files.get(r.pathParam("id"));
        if (part == null) {
            return Answer.json(404, "{\"errcode\":404,\"errmsg\":\"no such file\"}");
        }
        return Answer.bytes(part.contentType == null ? "application/octet-stream" : part.contentType, part.data);
    }

    // ------------------------------------------------------------------ point management

    private Object savePoint(Request r, boolean add) {
        JsonObject body = r.jsonObject();
        String name = Store.text(body, "pointName");
        String nfc = Store.text(body, "nfcCode");
        if (name == null || name.isEmpty() || nfc == null || nfc.isEmpty()) {
            return fail("请填写点位名称并绑定NFC");
        }
        JsonObject other = pointByNfc(nfc);
        String pointId = Store.text(body, "pointId");
        if (other != null && (add || !Store.text(other, "dotId").equals(pointId))) {
            return fail("该NFC已绑定其他点位");
        }
        JsonObject row = new JsonObject();
        row.addProperty("dotName", name);
        row.addProperty("nfc", nfc);
        row.addProperty("projectId", Store.text(body, "projectId"));
        row.addProperty("regionName", Store.text(body, "position"));
        row.addProperty("label", Store.text(body, "label"));
        row.addProperty("state", Store.text(body, "state"));
        if (body.has("categoryUser") && body.get("categoryUser").isJsonArray() && body.getAsJsonArray("categoryUser").size() > 0) {
            JsonObject first = body.getAsJsonArray("categoryUser").get(0).getAsJsonObject();
            row.addProperty("categoryId", Store.text(first, "categoryId"));
            JsonArray users = new JsonArray();
            if (first.has("users") && first.get("users").isJsonArray()) {
                for (JsonElement u : first.getAsJsonArray("users")) {
                    users.add(Store.text(u.getAsJsonObject(), "userId"));
                }
            }
            row.add("users", users);
            row.add("categoryUser", body.get("categoryUser").deepCopy());
        }
        if (add) {
            row.addProperty("dotId", "D" + store.nextId());
            row.addProperty("dotLevelId", "1");
            row.addProperty("taskNumber", 1);
            if (!row.has("users")) {
                row.add("users", new JsonArray());
            }
            store.insert(POINTS, row);
        } else {
            JsonObject old = pointById(pointId);
            if (old == null) {
                return fail("点位不存在");
            }
            store.update(POINTS, Store.text(old, "id"), row);
        }
        return ok(true);
    }

    private JsonObject pointInfoOf(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.text(p, "id"));
        o.addProperty("pointId", Store.text(p, "dotId"));
        o.addProperty("pointName", Store.text(p, "dotName"));
        o.addProperty("pointCode", Store.text(p, "dotId"));
        o.addProperty("nfcCode", Store.text(p, "nfc"));
        o.addProperty("projectId", Store.text(p, "projectId"));
        o.addProperty("projectName", Store.text(store.project(Store.text(p, "projectId")), "name"));
        o.addProperty("position", Store.text(p, "regionName"));
        o.addProperty("label", Store.text(p, "label"));
        // a number: the point manager's list reads it as one
        String state = Store.text(p, "state");
        o.addProperty("state", state.matches("-?\\d+") ? Integer.parseInt(state) : 0);
        if (p.has("categoryUser")) {
            o.add("categoryUser", p.get("categoryUser").deepCopy());
        } else {
            JsonObject category = category(Store.text(p, "categoryId"));
            JsonArray list = new JsonArray();
            if (category != null) {
                JsonObject cu = new JsonObject();
                cu.addProperty("categoryId", Store.text(category, "id"));
                cu.addProperty("categoryName", Store.text(category, "categoryName"));
                cu.addProperty("isAppoint", isAppoint(p));
                list.add(cu);
            }
            o.add("categoryUser", list);
        }
        return o;
    }

    private Object pointInfo(Request r) {
        JsonObject p = pointById(r.param("pointId"));
        return p == null ? fail("点位不存在") : ok(pointInfoOf(p));
    }

    private Object managedPoints(Request r) {
        String projectId = r.param("projectId", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.find(POINTS, p -> projectId.equals(Store.text(p, "projectId")))) {
            rows.add(pointInfoOf(p));
        }
        return ok(page(r, rows));
    }
}

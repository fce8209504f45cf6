/*
 * Part of the stand-in for the app's servers (stubs/server): the PES patrol server that the Hik
 * patrol module reaches as the platform's "pes" service (under /pes/api/). Its own seed is
 * pes-seed.json: the problems found by patrols (camera, organisation, patrol item, pictures,
 * state, capture date), copied into the store on start.
 *
 * Audit (稽查): the problem list, newest capture date first, filtered by state and grouped by
 * capture date, a problem's detail with its records, and the audit verdict. The problems are one
 * set with the problem centre's states (1 reforming, 2 checking, 3 finished), which the audit reads
 * as its own: 1 work order (reforming or checking), 2 finished, 3 audited (finished and passed).
 * Only a finished problem can be audited, and only with a comment: a pass makes it audited, a
 * fail sends it back to the centre's reforming; each verdict adds a record. Every call needs the
 * platform's client token (header "token"). Answers are the PES envelope {code "0", msg, data}.
 *
 * Problem centre (问题中心): a page of the problems of one state whose capture date lies between
 * the two dates asked for (newest first; the list of that centre counts 1 reforming, 2 checking,
 * 3 finished), and a problem's detail with its records. Its envelope's code is a number: 0, or
 * 404 for a problem that isn't held.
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
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PesEndpoints implements Endpoints {

    static final String BASE = "/pes/api/v1/";
    static final String PROBLEMS = "pesProblems";

    static final int WORK_ORDER = 1;
    static final int FINISHED = 2;
    static final int AUDITED = 3;
    static final int PASS = 1;
    static final int FAIL = 2;

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        for (JsonElement e : loadSeed().getAsJsonArray("problems")) {
            JsonObject problem = e.getAsJsonObject().deepCopy();
            problem.addProperty("id", Store.text(problem, "problemUuid"));
            store.insert(PROBLEMS, problem);
        }
        server.get(BASE + "jk/problem/list", this::auditList);
        server.get(BASE + "jk/problem/detail/{problemUuid}", this::auditDetail);
        server.post(BASE + "jk/problem/{problemUuid}/check", this::checkAudit);
        server.get(BASE + "problem/list", this::problemList);
        server.get(BASE + "problem/detail", this::problemDetail);
    }

    private static JsonObject loadSeed() {
        InputStream in = PesEndpoints.class.getClassLoader().getResourceAsStream("pes-seed.json");
        if (in == null) {
            throw new IllegalStateException("pes-seed.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("pes-seed.json could not be read", e);
        }
    }

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", "success");
        o.add("data", Results.toJson(data));
        return o;
    }

    static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static boolean noToken(Request request) {
        String token = request.header("token");
        return token == null || token.isEmpty();
    }

    private static String statusName(int status) {
        switch (status) {
            case WORK_ORDER:
                return "(工单)";
            case FINISHED:
                return "(已完成)";
            default:
                return "(已稽查)";
        }
    }

    private static int status(JsonObject problem) {
        return problem.get("problemStatus").getAsInt();
    }

    /** The audit's state of a problem held in the centre's states. */
    private static int auditStatus(JsonObject problem) {
        if (status(problem) != PesProblemEndpoints.DONE) {
            return WORK_ORDER;
        }
        return problem.has("checkResult") && problem.get("checkResult").getAsInt() == PASS ? AUDITED : FINISHED;
    }

    private Object auditList(Request request) {
        if (noToken(request)) {
            return fail("0x00052001", "token无效");
        }
        String state = request.query("problemStatus");
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 14));
        List<JsonObject> problems = store.find(PROBLEMS,
                p -> state == null || state.isEmpty() || String.valueOf(auditStatus(p)).equals(state));
        problems.sort((a, b) -> Store.text(b, "capDate").compareTo(Store.text(a, "capDate")));
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (JsonObject p : problems.subList(Math.min(problems.size(), (pageNo - 1) * pageSize),
                Math.min(problems.size(), pageNo * pageSize))) {
            String date = Store.text(p, "capDate");
            if (group == null || !date.equals(Store.text(group, "capDate"))) {
                group = new JsonObject();
                group.addProperty("capDate", date);
                group.add("problemList", new JsonArray());
                groups.add(group);
            }
            JsonObject item = p.deepCopy();
            item.addProperty("problemStatus", auditStatus(p));
            item.addProperty("problemStatusName", statusName(auditStatus(p)));
            JsonArray pictures = p.getAsJsonArray("patrolPicUrl");
            item.addProperty("coverUrl", pictures.size() == 0 ? ""
                    : Store.text(pictures.get(0).getAsJsonObject(), "pictureUrl"));
            item.remove("recordList");
            group.getAsJsonArray("problemList").add(item);
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", problems.size());
        page.add("list", groups);
        return ok(page);
    }

    private Object auditDetail(Request request) {
        if (noToken(request)) {
            return fail("0x00052001", "token无效");
        }
        JsonObject held = store.findById(PROBLEMS, request.pathParam("problemUuid"));
        if (held == null) {
            return fail("0x00052404", "问题不存在");
        }
        JsonObject problem = held.deepCopy();
        problem.addProperty("problemStatus", auditStatus(held));
        problem.addProperty("problemStatusName", statusName(auditStatus(held)));
        problem.addProperty("hasPrivilege", auditStatus(held) == FINISHED);
        if (!problem.has("recordList")) {
            problem.add("recordList", new JsonArray());
        }
        return ok(problem);
    }

    private Object checkAudit(Request request) {
        if (noToken(request)) {
            return fail("0x00052001", "token无效");
        }
        JsonObject problem = store.findById(PROBLEMS, request.pathParam("problemUuid"));
        if (problem == null) {
            return fail("0x00052404", "问题不存在");
        }
        if (auditStatus(problem) != FINISHED) {
            return fail("0x00052002", "只有已完成的问题可以稽查");
        }
        JsonObject body = request.jsonObject();
        String comment = body == null ? null : Store.text(body, "checkComment");
        int result = body == null || !body.has("checkResult") ? 0 : body.get("checkResult").getAsInt();
        if (comment == null || comment.trim().isEmpty() || (result != PASS && result != FAIL)) {
            return fail("0x00052003", "请填写稽查结果和备注意见");
        }
        JsonObject record = new JsonObject();
        record.addProperty("comment", comment);
        record.addProperty("processType", result == PASS ? AUDITED : WORK_ORDER);
        record.addProperty("handleTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        if (body.has("pictureDetail")) {
            record.add("pictureDetail", body.get("pictureDetail"));
        }
        JsonArray records = problem.has("recordList") ? problem.getAsJsonArray("recordList") : new JsonArray();
        JsonArray newest = new JsonArray();
        newest.add(record);
        newest.addAll(records);
        JsonObject changes = new JsonObject();
        changes.addProperty("problemStatus", result == PASS ? PesProblemEndpoints.DONE : PesProblemEndpoints.REFORMING);
        changes.addProperty("checkResult", result);
        changes.add("recordList", newest);
        store.update(PROBLEMS, Store.text(problem, "id"), changes);
        return ok(null);
    }

    private Object problemList(Request request) {
        if (noToken(request)) {
            return fail("401", "token无效");
        }
        String state = request.query("problemStatus");
        String start = request.query("startTime");
        String end = request.query("endTime");
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 20));
        List<JsonObject> problems = store.find(PROBLEMS, p -> {
            String date = Store.text(p, "capDate");
            return (state == null || state.isEmpty() || String.valueOf(status(p)).equals(state))
                    && (start == null || start.isEmpty() || date.compareTo(start) >= 0)
                    && (end == null || end.isEmpty() || date.compareTo(end) <= 0);
        });
        problems.sort((a, b) -> Store.text(b, "evaluateTime").compareTo(Store.text(a, "evaluateTime")));
        JsonArray list = new JsonArray();
        for (JsonObject p : problems.subList(Math.min(problems.size(), (pageNo - 1) * pageSize),
                Math.min(problems.size(), pageNo * pageSize))) {
            JsonObject item = p.deepCopy();
            item.remove("recordList");
            list.add(item);
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", problems.size());
        page.add("list", list);
        return ok(page);
    }

    private Object problemDetail(Request request) {
        if (noToken(request)) {
            return fail("401", "token无效");
        }
        String uuid = request.query("problemUuid");
        JsonObject problem = uuid == null ? null : store.findById(PROBLEMS, uuid);
        if (problem == null) {
            return fail("404", "问题不存在");
        }
        // a reforming or checking problem waits for the user's step (the problem centre's buttons)
        JsonObject detail = problem.deepCopy();
        detail.addProperty("hasPrivilege", status(problem) == 1 || status(problem) == 2);
        return ok(detail);
    }
}

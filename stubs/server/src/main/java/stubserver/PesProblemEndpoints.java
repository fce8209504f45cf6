/*
 * Part of the stand-in for the app's servers (stubs/server): the PES server's image centre for the
 * Hik patrol module (under /pes/api/). Its own seed is pes-problem-seed.json: the pictures
 * captured by the capture tasks (camera, organisation path, scene, capture time), the patrol
 * scenes and the organisation tree.
 *
 * Image centre (图片中心): a page of the pictures not yet reported, newest first, filtered by
 * organisation (a picture of a sub-organisation counts), scenes (uuids joined by commas), capture
 * dates and camera name; a picture looked at is marked so (status 2, not on the not-sign call);
 * an event reported on a picture (comment and report type required) is stored and the picture
 * leaves the list.
 *
 * Problem centre (问题中心, v2 list and counts): the problems of the five patrol kinds (sources "1"
 * and "2" are the video and the spot patrol) by state
 * (1 reforming, 2 checking, 3 finished), by kind and by a search key (organisation, reformer or
 * task name); a reform (comment required) moves a reforming problem to checking with its pictures;
 * a check passes it (finished) or sends it back to reforming (comment required then); each step is
 * added to the problem's history. A camera's capture answers a new picture address. Every call needs the platform's client token (header "token"). Answers are the
 * PES envelope {code "0", msg, data}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class PesProblemEndpoints implements Endpoints {

    static final String PICTURES = "pesPictures";
    static final String EVENTS = "pesEvents";
    static final int NOT_SEEN = 1;
    static final int SEEN = 2;

    private Store store;
    private JsonObject seed;

    @Override
    public void register(StubServer server) {
        store = server.store();
        seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("pictures")) {
            JsonObject picture = e.getAsJsonObject().deepCopy();
            picture.addProperty("id", Store.text(picture, "uuid"));
            store.insert(PICTURES, picture);
        }
        String base = PesEndpoints.BASE;
        server.get(base + "asw/picture/page", this::picturePage);
        server.get(base + "asw/scene/list", r -> noToken(r) ? tokenFail() : PesEndpoints.ok(seed.get("scenes")));
        server.get(base + "asw/org/tree", r -> noToken(r) ? tokenFail() : PesEndpoints.ok(seed.get("orgTree")));
        server.get(base + "asw/picture/{pictureUuid}", this::pictureDetail);
        server.get(base + "asw/picture/{pictureUuid}/switch", r -> pictureSwitch(r, true));
        server.get(base + "asw/picture/{pictureUuid}/switch/notSign", r -> pictureSwitch(r, false));
        server.post(base + "jk/{pictureUuid}/patrol", this::reportEvent);
        for (JsonElement e : seed.getAsJsonArray("centreProblems")) {
            JsonObject problem = e.getAsJsonObject().deepCopy();
            problem.addProperty("id", Store.text(problem, "problemUuid"));
            store.insert(PesEndpoints.PROBLEMS, problem);
        }
        String v2 = base.replace("/v1/", "/v2/");
        server.get(v2 + "problem/list", this::centreList);
        server.get(v2 + "problem/num", this::centreNumbers);
        server.get(v2 + "problem/camera/list", this::centreCameras);
        server.post(base + "problem/{problemUuid}/reform", this::reform);
        server.post(base + "problem/{problemUuid}/check", this::check);
        server.get(base + "problem/capture", this::capture);
    }

    private static JsonObject loadSeed() {
        InputStream in = PesProblemEndpoints.class.getClassLoader().getResourceAsStream("pes-problem-seed.json");
        if (in == null) {
            throw new IllegalStateException("pes-problem-seed.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("pes-problem-seed.json could not be read", e);
        }
    }

    private static boolean noToken(Request request) {
        String token = request.header("token");
        return token == null || token.isEmpty();
    }

    private static JsonObject tokenFail() {
        return PesEndpoints.fail("0x00052001", "token无效");
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private Object picturePage(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        String org = request.query("orgUuid");
        String scenes = request.query("sceneUuid");
        String start = request.query("startTime");
        String end = request.query("endTime");
        String name = request.query("monitorName");
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 56));
        List<String> sceneList = empty(scenes) ? null : Arrays.asList(scenes.split(","));
        List<JsonObject> pictures = store.find(PICTURES, p -> {
            String day = Store.text(p, "captureTime").substring(0, 10);
            return !p.has("eventUuid")
                    && (empty(org) || p.getAsJsonArray("orgPath").contains(new JsonPrimitive(org)))
                    && (sceneList == null || sceneList.contains(Store.text(p, "sceneUuid")))
                    && (empty(start) || day.compareTo(start) >= 0)
                    && (empty(end) || day.compareTo(end) <= 0)
                    && (empty(name) || Store.text(p, "monitorName").contains(name));
        });
        pictures.sort((a, b) -> Store.text(b, "captureTime").compareTo(Store.text(a, "captureTime")));
        JsonArray list = new JsonArray();
        for (JsonObject p : pictures.subList(Math.min(pictures.size(), (pageNo - 1) * pageSize),
                Math.min(pictures.size(), pageNo * pageSize))) {
            list.add(p);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", pictures.size());
        page.addProperty("hasNextPage", pageNo * pageSize < pictures.size());
        return PesEndpoints.ok(page);
    }

    private Object pictureDetail(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        JsonObject picture = store.findById(PICTURES, request.pathParam("pictureUuid"));
        return picture == null ? PesEndpoints.fail("0x00052404", "图片不存在") : PesEndpoints.ok(picture);
    }

    private Object pictureSwitch(Request request, boolean sign) {
        if (noToken(request)) {
            return tokenFail();
        }
        JsonObject picture = store.findById(PICTURES, request.pathParam("pictureUuid"));
        if (picture == null) {
            return PesEndpoints.fail("0x00052404", "图片不存在");
        }
        if (sign) {
            JsonObject changes = new JsonObject();
            changes.addProperty("pictureStatus", SEEN);
            store.update(PICTURES, Store.text(picture, "id"), changes);
        }
        return PesEndpoints.ok(new JsonObject());
    }

    private Object reportEvent(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        JsonObject picture = store.findById(PICTURES, request.pathParam("pictureUuid"));
        if (picture == null) {
            return PesEndpoints.fail("0x00052404", "图片不存在");
        }
        if (picture.has("eventUuid")) {
            return PesEndpoints.fail("0x00052005", "该图片已报事");
        }
        JsonObject body = request.jsonObject();
        if (body == null || empty(Store.text(body, "comment")) || empty(Store.text(body, "reportTypeId"))) {
            return PesEndpoints.fail("0x00052003", "请填写报事类型和整改问题");
        }
        JsonObject event = body.deepCopy();
        event.addProperty("pictureUuid", Store.text(picture, "id"));
        event = store.insert(EVENTS, event);
        JsonObject changes = new JsonObject();
        changes.addProperty("eventUuid", Store.text(event, "id"));
        store.update(PICTURES, Store.text(picture, "id"), changes);
        return PesEndpoints.ok(null);
    }

    static final List<String> PATROL_KINDS = Arrays.asList("videoPatrol", "picturePatrol", "spotPatrol",
            "pictureTaskPatrol", "videoTaskPatrol");
    static final int REFORMING = 1;
    static final int CHECKING = 2;
    static final int DONE = 3;
    private int captures;

    /** A problem's patrol kind: the sources "1" and "2" are the video and the spot patrol. */
    static String kind(JsonObject problem) {
        String source = Store.text(problem, "sourceType");
        return "1".equals(source) ? "videoPatrol" : "2".equals(source) ? "spotPatrol" : source;
    }

    private List<JsonObject> centreProblems(Request request, boolean byState) {
        String state = request.query("problemStatus");
        String kind = request.query("sourceType");
        String key = request.query("searchKey");
        return store.find(PesEndpoints.PROBLEMS, p -> PATROL_KINDS.contains(kind(p))
                && (!byState || empty(state) || state.equals(String.valueOf(p.get("problemStatus").getAsInt())))
                && (empty(kind) || kind.equals(kind(p)))
                && (empty(key) || Store.text(p, "orgName").contains(key) || Store.text(p, "reformerName").contains(key)
                        || Store.text(p, "taskName").contains(key)));
    }

    private Object centreList(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 20));
        List<JsonObject> problems = centreProblems(request, true);
        problems.sort((a, b) -> Store.text(b, "evaluateTime").compareTo(Store.text(a, "evaluateTime")));
        JsonArray list = new JsonArray();
        for (JsonObject p : problems.subList(Math.min(problems.size(), (pageNo - 1) * pageSize),
                Math.min(problems.size(), pageNo * pageSize))) {
            JsonObject item = p.deepCopy();
            item.remove("recordList");
            item.addProperty("sourceType", kind(p));
            list.add(item);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", problems.size());
        page.addProperty("hasNextPage", pageNo * pageSize < problems.size());
        return PesEndpoints.ok(page);
    }

    private Object centreNumbers(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        int[] counts = new int[4];
        for (JsonObject p : centreProblems(request, false)) {
            counts[Math.min(3, Math.max(0, p.get("problemStatus").getAsInt()))]++;
        }
        JsonObject numbers = new JsonObject();
        numbers.addProperty("processNum", counts[REFORMING]);
        numbers.addProperty("auditNum", counts[CHECKING]);
        numbers.addProperty("completeNum", counts[DONE]);
        return PesEndpoints.ok(numbers);
    }

    private Object centreCameras(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        JsonObject problem = store.findById(PesEndpoints.PROBLEMS, request.query("problemUuid"));
        if (problem == null) {
            return PesEndpoints.fail("0x00052404", "问题不存在");
        }
        JsonArray cameras = new JsonArray();
        JsonObject camera = new JsonObject();
        camera.addProperty("cameraUuid", Store.text(problem, "cameraUuid"));
        camera.addProperty("cameraName", Store.text(problem, "cameraName"));
        cameras.add(camera);
        return PesEndpoints.ok(cameras);
    }

    private void addRecord(JsonObject problem, JsonObject changes, int processType, String comment) {
        JsonArray records = new JsonArray();
        JsonObject record = new JsonObject();
        record.addProperty("comment", comment);
        record.addProperty("handleTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        record.addProperty("processType", processType);
        // newest first, as the problem's details read them (the patrol's record last)
        records.add(record);
        if (problem.has("recordList")) {
            records.addAll(problem.getAsJsonArray("recordList"));
        }
        changes.add("recordList", records);
        store.update(PesEndpoints.PROBLEMS, Store.text(problem, "id"), changes);
    }

    private Object reform(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        JsonObject problem = store.findById(PesEndpoints.PROBLEMS, request.pathParam("problemUuid"));
        if (problem == null) {
            return PesEndpoints.fail("0x00052404", "问题不存在");
        }
        if (problem.get("problemStatus").getAsInt() != REFORMING) {
            return PesEndpoints.fail("0x00052006", "该问题不在整改中");
        }
        JsonObject body = request.jsonObject();
        if (body == null || empty(Store.text(body, "reformComment"))) {
            return PesEndpoints.fail("0x00052003", "请填写整改说明");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("problemStatus", CHECKING);
        changes.addProperty("isReform", 1);
        changes.addProperty("reformComment", Store.text(body, "reformComment"));
        changes.add("reformPicUrl", body.has("reformPictureDetail") ? body.get("reformPictureDetail") : new JsonArray());
        addRecord(problem, changes, 2, Store.text(body, "reformComment"));
        return PesEndpoints.ok(null);
    }

    private Object check(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        JsonObject problem = store.findById(PesEndpoints.PROBLEMS, request.pathParam("problemUuid"));
        if (problem == null) {
            return PesEndpoints.fail("0x00052404", "问题不存在");
        }
        if (problem.get("problemStatus").getAsInt() != CHECKING) {
            return PesEndpoints.fail("0x00052006", "该问题不在审核中");
        }
        JsonObject body = request.jsonObject();
        int result = body == null || !body.has("checkResult") ? 0 : body.get("checkResult").getAsInt();
        String comment = body == null ? "" : Store.text(body, "checkComment");
        if (result != PesEndpoints.PASS && result != PesEndpoints.FAIL) {
            return PesEndpoints.fail("0x00052003", "请选择审核结果");
        }
        if (result == PesEndpoints.FAIL && empty(comment)) {
            return PesEndpoints.fail("0x00052003", "请填写不通过的原因");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("problemStatus", result == PesEndpoints.PASS ? DONE : REFORMING);
        changes.addProperty("checkComment", comment);
        addRecord(problem, changes, result == PesEndpoints.PASS ? 3 : 4, comment);
        return PesEndpoints.ok(null);
    }

    private Object capture(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        String camera = request.query("cameraUuid");
        if (empty(camera)) {
            return PesEndpoints.fail("0x00052003", "缺少监控点");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("presetPointPictureUrl", "pes/pic/capture-" + camera + "-" + (++captures) + ".png");
        return PesEndpoints.ok(answer);
    }
}

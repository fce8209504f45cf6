/*
 * Part of the stand-in for the app's servers (stubs/server): the PES patrol server's calls of the
 * Hik patrol module's video patrol and capture, under /pes/api/. Its own seed is
 * pes-video-seed.json: the organisation tree with its entities (projects), the cameras, the
 * people who handle or are copied on a problem, and the report type tree.
 *
 * Video patrol: the user's root organisation, the entities below an organisation (by name), the
 * district tree a level at a time, a page of an organisation's cameras (with those below it, by
 * name), the collected cameras and the recently played ones; collecting, stopping collecting and
 * playing a camera are stored, and each list shows them. Capture: a picture upload answers its
 * address; the report type tree a level at a time; the default handling person of an
 * organisation and the people by name; a reported problem (an uploaded picture, a known report
 * type and a comment) is stored as a video patrol work order (the organisation's default handler,
 * the session's user as patroller) among the PES problems (PesEndpoints), where the audit, the
 * problem centre and the records read it. Every call needs the platform's client token (header "token").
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
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class PesVideoEndpoints implements Endpoints {

    static final String BASE = PesEndpoints.BASE;
    static final String ORGS = "pesOrgs";
    static final String CAMERAS = "pesCameras";
    static final String PEOPLE = "pesPeople";
    static final String TYPES = "pesReportTypes";
    static final String COLLECTED = "pesCollectedCameras";
    static final String RECENT = "pesRecentCameras";
    static final String PICTURES = "pesUploads";

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        JsonObject seed = loadSeed();
        copy(seed, "orgs", ORGS, "orgUuid");
        copy(seed, "cameras", CAMERAS, "cameraUuid");
        copy(seed, "people", PEOPLE, "userUuid");
        copy(seed, "reportTypes", TYPES, "typeId");
        server.get(BASE + "resource/org/sub", this::orgLevel);
        server.get(BASE + "resource/org/entity/list", this::entities);
        server.get(BASE + "resource/entity/sub", this::districts);
        server.get(BASE + "camera/page", this::cameraPage);
        server.get(BASE + "gis/camera/list", this::collectedCameras);
        server.get(BASE + "camera/recent", this::recentCameras);
        server.post(BASE + "camera/{cameraUuid}/recent", this::played);
        server.post(BASE + "camera/{cameraUuid}/collect", r -> collect(r, true));
        server.post(BASE + "camera/{cameraUuid}/collect/cancel", r -> collect(r, false));
        server.post(BASE + "camera/{cameraUuid}/picture", this::coverPictures);
        server.post(BASE + "picture/upload", this::upload);
        server.get(BASE + "resource/users/reformer", this::defaultReformer);
        server.get(BASE + "resource/users", this::people);
        server.get(BASE + "jk/tree/sub", this::typeLevel);
        server.post(BASE + "jk/problem/jksubmit", this::report);
    }

    private void copy(JsonObject seed, String name, String table, String key) {
        for (JsonElement e : seed.getAsJsonArray(name)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("id", Store.text(row, key));
            store.insert(table, row);
        }
    }

    private static JsonObject loadSeed() {
        InputStream in = PesVideoEndpoints.class.getClassLoader().getResourceAsStream("pes-video-seed.json");
        if (in == null) {
            throw new IllegalStateException("pes-video-seed.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("pes-video-seed.json could not be read", e);
        }
    }

    private static boolean noToken(Request request) {
        String token = request.header("token");
        return token == null || token.isEmpty();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject tokenFail() {
        return PesEndpoints.fail("0x00052001", "token无效");
    }

    // ------------------------------------------------------------------ organisations

    private List<JsonObject> children(String parentUuid) {
        return store.find(ORGS, o -> parentUuid.equals(Store.text(o, "parentUuid")));
    }

    /** The organisation and every one below it. */
    private List<String> subtree(String orgUuid) {
        List<String> ids = new ArrayList<>();
        ids.add(orgUuid);
        for (int i = 0; i < ids.size(); i++) {
            for (JsonObject child : children(ids.get(i))) {
                ids.add(Store.text(child, "orgUuid"));
            }
        }
        return ids;
    }

    private String path(JsonObject org) {
        StringBuilder path = new StringBuilder();
        for (JsonObject o = org; o != null; o = store.findById(ORGS, Store.text(o, "parentUuid"))) {
            path.insert(0, "/" + Store.text(o, "orgName"));
        }
        return path.toString();
    }

    private Object orgLevel(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        String parent = request.param("orgUuid", "-1");
        JsonArray level = new JsonArray();
        for (JsonObject org : children(parent)) {
            JsonObject node = new JsonObject();
            node.addProperty("orgUuid", Store.text(org, "orgUuid"));
            node.addProperty("orgName", Store.text(org, "orgName"));
            level.add(node);
        }
        return PesEndpoints.ok(level);
    }

    private Object entities(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        String orgUuid = request.query("orgUuid");
        String name = request.query("name");
        if (blank(orgUuid)) {
            return PesEndpoints.fail("0x00052005", "请选择组织");
        }
        List<String> under = "true".equals(request.query("contain")) ? subtree(orgUuid) : children(orgUuid).stream()
                .map(o -> Store.text(o, "orgUuid")).collect(java.util.stream.Collectors.toList());
        JsonArray list = new JsonArray();
        for (JsonObject org : store.find(ORGS, o -> o.get("entity").getAsBoolean()
                && under.contains(Store.text(o, "orgUuid"))
                && (blank(name) || Store.text(o, "orgName").contains(name)))) {
            JsonObject entity = new JsonObject();
            entity.addProperty("orgUuid", Store.text(org, "orgUuid"));
            entity.addProperty("orgName", Store.text(org, "orgName"));
            entity.addProperty("pathDes", path(org));
            list.add(entity);
        }
        return PesEndpoints.ok(list);
    }

    private Object districts(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        boolean withEntities = "true".equals(request.query("containEntity"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject org : children(request.param("orgUuid", "-1"))) {
            if (withEntities || !org.get("entity").getAsBoolean()) {
                JsonObject row = new JsonObject();
                row.addProperty("orgUuid", Store.text(org, "orgUuid"));
                row.addProperty("orgName", Store.text(org, "orgName"));
                row.addProperty("leaf", children(Store.text(org, "orgUuid")).isEmpty());
                rows.add(row);
            }
        }
        return PesEndpoints.ok(page(rows, request, "rows"));
    }

    /** A page of rows under the given name, with pageNo, total and lastPage. */
    private static JsonObject page(List<JsonObject> rows, Request request, String listName) {
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 20));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.subList(Math.min(rows.size(), (pageNo - 1) * pageSize),
                Math.min(rows.size(), pageNo * pageSize))) {
            list.add(row);
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo);
        page.addProperty("total", rows.size());
        page.addProperty("lastPage", pageNo * pageSize >= rows.size());
        page.add(listName, list);
        return page;
    }

    // ------------------------------------------------------------------ cameras

    /** Cameras as the app shows them: with their organisation's name and whether they are collected. */
    private List<JsonObject> cameras(Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject camera : store.find(CAMERAS, filter)) {
            JsonObject org = store.findById(ORGS, Store.text(camera, "orgUuid"));
            camera.addProperty("orgName", org == null ? "" : Store.text(org, "orgName"));
            camera.addProperty("collected", isCollected(Store.text(camera, "cameraUuid")));
            list.add(camera);
        }
        return list;
    }

    private boolean isCollected(String cameraUuid) {
        return store.findById(COLLECTED, cameraUuid) != null;
    }

    private Object cameraPage(Request request) {
        String orgUuid = request.query("orgUuid");
        String key = request.query("searchKey");
        boolean onlyCollected = "true".equals(request.query("collected"));
        if (noToken(request)) {
            return tokenFail();
        }
        if (blank(orgUuid)) {
            return PesEndpoints.fail("0x00052005", "请选择组织");
        }
        List<String> orgs = subtree(orgUuid);
        List<JsonObject> found = cameras(c -> orgs.contains(Store.text(c, "orgUuid"))
                && (blank(key) || Store.text(c, "cameraName").contains(key)));
        found.removeIf(c -> onlyCollected && !c.get("collected").getAsBoolean());
        JsonObject page = page(found, request, "records");
        return PesEndpoints.ok(page);
    }

    private Object collectedCameras(Request request) {
        if (noToken(request)) {
            return PesEndpoints.fail("0x00052001", "token无效");
        }
        List<JsonObject> found = cameras(c -> isCollected(Store.text(c, "cameraUuid")));
        JsonObject page = page(found, request, "list");
        page.addProperty("hasNext", !page.get("lastPage").getAsBoolean());
        return page;
    }

    private Object recentCameras(Request request) {
        JsonObject reply = new JsonObject();
        if (noToken(request)) {
            reply.addProperty("code", 401);
            reply.addProperty("msg", "token无效");
            return reply;
        }
        List<JsonObject> plays = store.find(RECENT, r -> true);
        plays.sort((a, b) -> Long.compare(b.get("playTime").getAsLong(), a.get("playTime").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject play : plays) {
            List<JsonObject> camera = cameras(c -> Store.text(c, "cameraUuid").equals(Store.text(play, "id")));
            if (!camera.isEmpty()) {
                list.add(camera.get(0));
            }
        }
        reply.addProperty("code", 0);
        reply.addProperty("msg", "success");
        reply.add("data", list);
        return reply;
    }

    private Object played(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        String cameraUuid = request.pathParam("cameraUuid");
        if (store.findById(CAMERAS, cameraUuid) == null) {
            return PesEndpoints.fail("0x00052404", "监控点不存在");
        }
        store.remove(RECENT, r -> cameraUuid.equals(Store.text(r, "id")));
        JsonObject play = new JsonObject();
        play.addProperty("id", cameraUuid);
        play.addProperty("playTime", System.nanoTime());
        store.insert(RECENT, play);
        return PesEndpoints.ok(new JsonObject());
    }

    private Object collect(Request request, boolean collect) {
        if (noToken(request)) {
            return tokenFail();
        }
        String cameraUuid = request.pathParam("cameraUuid");
        if (store.findById(CAMERAS, cameraUuid) == null) {
            return PesEndpoints.fail("0x00052404", "监控点不存在");
        }
        store.remove(COLLECTED, r -> cameraUuid.equals(Store.text(r, "id")));
        if (collect) {
            JsonObject row = new JsonObject();
            row.addProperty("id", cameraUuid);
            store.insert(COLLECTED, row);
        }
        return PesEndpoints.ok(null);
    }

    private Object coverPictures(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        String cameraUuid = request.pathParam("cameraUuid");
        if (store.findById(CAMERAS, cameraUuid) == null) {
            return PesEndpoints.fail("0x00052404", "监控点不存在");
        }
        JsonObject body = request.jsonObject();
        JsonArray pictures = body != null && body.has("data") && body.get("data").isJsonArray()
                ? body.getAsJsonArray("data") : new JsonArray();
        if (pictures.size() > 0 && pictures.get(0).getAsJsonObject().has("pictureUrl")) {
            JsonObject changes = new JsonObject();
            changes.add("coverPicture", pictures.get(0).getAsJsonObject().get("pictureUrl"));
            store.update(CAMERAS, cameraUuid, changes);
        }
        return PesEndpoints.ok(new JsonObject());
    }

    // ------------------------------------------------------------------ capture

    private Object upload(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        Request.Part picture = request.part("picture");
        if (picture == null || picture.data.length == 0) {
            return PesEndpoints.fail("0x00052006", "图片为空");
        }
        String fileId = store.saveFile(picture.filename, picture.contentType, picture.data);
        String url = "pes/pic/upload-" + fileId + ".png";
        JsonObject row = new JsonObject();
        row.addProperty("id", url);
        row.addProperty("fileId", fileId);
        store.insert(PICTURES, row);
        return PesEndpoints.ok(url);
    }

    private static JsonObject person(JsonObject row) {
        JsonObject p = new JsonObject();
        p.addProperty("userUuid", Store.text(row, "userUuid"));
        p.addProperty("displayName", Store.text(row, "displayName"));
        p.addProperty("groupName", Store.text(row, "groupName"));
        return p;
    }

    private Object defaultReformer(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        String orgUuid = request.query("orgUuid");
        List<JsonObject> found = store.find(PEOPLE, p -> p.get("reformer").getAsBoolean()
                && Store.text(p, "orgUuid").equals(orgUuid));
        if (found.isEmpty()) {
            return PesEndpoints.fail("0x00052404", "该组织没有默认处理人");
        }
        return PesEndpoints.ok(person(found.get(0)));
    }

    private Object people(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        String key = request.query("searchKey");
        JsonArray list = new JsonArray();
        for (JsonObject p : store.find(PEOPLE, p -> blank(key) || Store.text(p, "displayName").contains(key))) {
            list.add(person(p));
        }
        return PesEndpoints.ok(list);
    }

    private Object typeLevel(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        String pid = request.query("pid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject type : store.find(TYPES, t -> Store.text(t, "pid").equals(pid == null ? "" : pid))) {
            JsonObject row = new JsonObject();
            row.addProperty("typeId", Store.text(type, "typeId"));
            row.addProperty("name", Store.text(type, "name"));
            row.addProperty("leaf", type.get("leaf").getAsBoolean());
            rows.add(row);
        }
        return PesEndpoints.ok(page(rows, request, "rows"));
    }

    private Object report(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        JsonObject body = request.jsonObject();
        if (body == null) {
            return PesEndpoints.fail("0x00052003", "参数错误");
        }
        JsonObject type = store.findById(TYPES, Store.text(body, "reportTypeId"));
        JsonObject camera = store.findById(CAMERAS, Store.text(body, "cameraUuid"));
        String pictureUrl = Store.text(body, "pictureUrl");
        String comment = Store.text(body, "comment");
        if (type == null || !type.get("leaf").getAsBoolean()) {
            return PesEndpoints.fail("0x00052007", "报事类型不存在");
        }
        if (camera == null) {
            return PesEndpoints.fail("0x00052404", "监控点不存在");
        }
        if (blank(pictureUrl) || store.findById(PICTURES, pictureUrl) == null) {
            return PesEndpoints.fail("0x00052006", "图片未上传");
        }
        if (blank(comment)) {
            return PesEndpoints.fail("0x00052003", "请输入整改问题");
        }
        String captureTime = Store.text(body, "captureTime");
        JsonObject org = store.findById(ORGS, Store.text(body, "orgUuid"));
        JsonObject problem = new JsonObject();
        String uuid = "pes-problem-capture-" + store.nextId();
        problem.addProperty("id", uuid);
        problem.addProperty("problemUuid", uuid);
        problem.addProperty("sourceType", "videoPatrol");
        problem.addProperty("sourceName", "视频巡查");
        // the handler the screen shows: the organisation's default one; the patroller: the session's user
        List<JsonObject> reformers = store.find(PEOPLE, p -> p.get("reformer").getAsBoolean()
                && Store.text(p, "orgUuid").equals(Store.text(body, "orgUuid")));
        if (!reformers.isEmpty()) {
            problem.addProperty("reformerName", Store.text(reformers.get(0), "displayName"));
            problem.addProperty("reformUserUuid", Store.text(reformers.get(0), "userUuid"));
        }
        problem.addProperty("auditorName", PesVideoTaskEndpoints.patrollerName(request));
        problem.addProperty("taskName", Store.text(type, "name"));
        problem.addProperty("cameraUuid", Store.text(camera, "cameraUuid"));
        problem.addProperty("cameraName", Store.text(camera, "cameraName"));
        problem.add("cameraType", camera.get("cameraType"));
        problem.addProperty("orgUuid", Store.text(camera, "orgUuid"));
        problem.addProperty("orgName", org == null ? "" : path(org).substring(1));
        problem.addProperty("evaluateItem", Store.text(type, "name"));
        problem.addProperty("reportTypeId", Store.text(type, "typeId"));
        problem.addProperty("evaluateTime", captureTime);
        problem.addProperty("capDate", captureTime.length() >= 10 ? captureTime.substring(0, 10) : captureTime);
        problem.addProperty("shortTime", captureTime.length() >= 16 ? captureTime.substring(11, 16) : "");
        problem.addProperty("problemStatus", PesEndpoints.WORK_ORDER);
        // a problem's score is out of 100; a capture takes no marks, so nothing is taken off
        problem.addProperty("score", 100);
        JsonArray pictures = new JsonArray();
        JsonObject picture = new JsonObject();
        picture.addProperty("cameraUuid", Store.text(camera, "cameraUuid"));
        picture.addProperty("pictureUrl", pictureUrl);
        pictures.add(picture);
        problem.add("patrolPicUrl", pictures);
        JsonArray records = new JsonArray();
        JsonObject record = new JsonObject();
        record.addProperty("comment", comment);
        record.addProperty("handleTime", captureTime);
        record.addProperty("processType", PesEndpoints.WORK_ORDER);
        records.add(record);
        problem.add("recordList", records);
        store.insert(PesEndpoints.PROBLEMS, problem);
        return PesEndpoints.ok(new JsonObject());
    }
}

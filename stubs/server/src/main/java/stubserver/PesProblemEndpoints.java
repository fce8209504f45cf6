/*
 * Part of the stand-in for the app's servers (stubs/server): the PES server's image centre for the
 * Hik patrol module (P24, under /pes/api/). Its own seed is pes-problem-seed.json: the pictures
 * captured by the capture tasks (camera, organisation path, scene, capture time), the patrol
 * scenes and the organisation tree.
 *
 * Image centre (图片中心): a page of the pictures not yet reported, newest first, filtered by
 * organisation (a picture of a sub-organisation counts), scenes (uuids joined by commas), capture
 * dates and camera name; a picture looked at is marked so (status 2, not on the not-sign call);
 * an event reported on a picture (comment and report type required) is stored and the picture
 * leaves the list. Every call needs the platform's client token (header "token"). Answers are the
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
}

/*
 * Part of the stand-in for the app's servers (stubs/server): the PES patrol server's calls of the
 * Hik patrol module's spot (offline) inspection (P24), under /pes/api/. Its own seed is
 * pes-videotask-seed.json: where the entities (shops) of the organisation tree of
 * PesVideoEndpoints lie.
 *
 * Spot inspection: the shops under an organisation (with those below it), by name, nearest first
 * with their distance when the phone's position is sent; an organisation's default reformers and
 * the people copied on a problem; a spot inspection (uploaded pictures, scored patrol items, a
 * comment, whether it needs reforming and by whom) is stored, and one that needs reforming becomes
 * a work order among the PES problems (PesEndpoints). Every call needs the platform's client token
 * (header "token").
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
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PesVideoTaskEndpoints implements Endpoints {

    static final String BASE_V2 = "/pes/api/v2/";
    /** The organisation tree, the people and the uploaded pictures that PesVideoEndpoints holds. */
    static final String ORGS = "pesOrgs";
    static final String PEOPLE = "pesPeople";
    static final String PICTURES = "pesPictures";
    static final String SPOT_PATROLS = "pesSpotPatrols";

    private Store store;
    private final JsonObject locations = new JsonObject();

    @Override
    public void register(StubServer server) {
        store = server.store();
        for (JsonElement e : loadSeed().getAsJsonArray("shopLocations")) {
            JsonObject shop = e.getAsJsonObject();
            locations.add(Store.text(shop, "orgUuid"), shop);
        }
        server.get(BASE_V2 + "spotPatrolService/v2/common/regions/shop/listByRegionPathAndName", this::shops);
        server.get(PesEndpoints.BASE + "resource/users/org", this::defaultPeople);
        server.post(BASE_V2 + "spotPatrolService/v2/save", this::saveSpotPatrol);
    }

    private static JsonObject loadSeed() {
        InputStream in = PesVideoTaskEndpoints.class.getClassLoader().getResourceAsStream("pes-videotask-seed.json");
        if (in == null) {
            throw new IllegalStateException("pes-videotask-seed.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("pes-videotask-seed.json could not be read", e);
        }
    }

    private static boolean noToken(Request request) {
        String token = request.header("token");
        return token == null || token.isEmpty();
    }

    private static Object tokenFail() {
        return PesEndpoints.fail("0x00052001", "token无效");
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private List<String> subtree(String orgUuid) {
        List<String> ids = new ArrayList<>();
        ids.add(orgUuid);
        for (int i = 0; i < ids.size(); i++) {
            String parent = ids.get(i);
            for (JsonObject child : store.find(ORGS, o -> parent.equals(Store.text(o, "parentUuid")))) {
                ids.add(Store.text(child, "orgUuid"));
            }
        }
        return ids;
    }

    /** The organisation's path from the root, "星河湾物业/星河湾小区". */
    private String path(JsonObject org) {
        StringBuilder path = new StringBuilder();
        for (JsonObject o = org; o != null; o = store.findById(ORGS, Store.text(o, "parentUuid"))) {
            path.insert(0, "/" + Store.text(o, "orgName"));
        }
        return path.substring(1);
    }

    /** Metres between two points on the earth (haversine). */
    private static int distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private Object shops(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        String orgUuid = request.query("orgUuid");
        String name = request.query("name");
        if (blank(orgUuid)) {
            return PesEndpoints.fail("0x00052005", "请选择组织");
        }
        String lat = request.query("latitude");
        String lng = request.query("longitude");
        boolean located = !blank(lat) && !blank(lng);
        List<String> under = subtree(orgUuid);
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject org : store.find(ORGS, o -> o.get("entity").getAsBoolean()
                && under.contains(Store.text(o, "orgUuid"))
                && (blank(name) || Store.text(o, "orgName").contains(name)))) {
            JsonObject shop = new JsonObject();
            shop.addProperty("regionIndexCode", Store.text(org, "orgUuid"));
            shop.addProperty("regionName", Store.text(org, "orgName"));
            shop.addProperty("regionPathDes", path(org));
            JsonObject where = locations.has(Store.text(org, "orgUuid"))
                    ? locations.getAsJsonObject(Store.text(org, "orgUuid")) : null;
            if (located && where != null) {
                shop.addProperty("distance", distance(Double.parseDouble(lat), Double.parseDouble(lng),
                        where.get("latitude").getAsDouble(), where.get("longitude").getAsDouble()));
            }
            shops.add(shop);
        }
        shops.sort(Comparator.comparingInt(s -> s.has("distance") ? s.get("distance").getAsInt() : Integer.MAX_VALUE));
        JsonArray list = new JsonArray();
        shops.forEach(list::add);
        return PesEndpoints.ok(list);
    }

    private static JsonObject person(JsonObject row) {
        JsonObject p = new JsonObject();
        p.addProperty("userUuid", Store.text(row, "userUuid"));
        p.addProperty("displayName", Store.text(row, "displayName"));
        p.addProperty("groupName", Store.text(row, "groupName"));
        return p;
    }

    /** The organisation's reformers (rectify) and its other people, copied on a problem (copy). */
    private Object defaultPeople(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        String orgUuid = request.query("orgUuid");
        JsonArray rectify = new JsonArray();
        JsonArray copy = new JsonArray();
        for (JsonObject p : store.find(PEOPLE, p -> Store.text(p, "orgUuid").equals(orgUuid))) {
            (p.get("reformer").getAsBoolean() ? rectify : copy).add(person(p));
        }
        JsonObject people = new JsonObject();
        people.add("rectify", rectify);
        people.add("copy", copy);
        return PesEndpoints.ok(people);
    }

    private Object saveSpotPatrol(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        JsonObject body = request.jsonObject();
        if (body == null) {
            return PesEndpoints.fail("0x00052003", "参数错误");
        }
        JsonObject org = store.findById(ORGS, Store.text(body, "orgUuid"));
        if (org == null || !org.get("entity").getAsBoolean()) {
            return PesEndpoints.fail("0x00052404", "巡查实体不存在");
        }
        JsonArray pictures = body.has("pictureDetail") ? body.getAsJsonArray("pictureDetail") : new JsonArray();
        if (pictures.size() == 0) {
            return PesEndpoints.fail("0x00052006", "请添加现场照片");
        }
        for (JsonElement url : pictures) {
            if (store.findById(PICTURES, url.getAsString()) == null) {
                return PesEndpoints.fail("0x00052006", "图片未上传");
            }
        }
        JsonArray problems = body.has("problems") ? body.getAsJsonArray("problems") : new JsonArray();
        if (problems.size() == 0) {
            return PesEndpoints.fail("0x00052003", "请选择考评项");
        }
        boolean reform = body.has("isReform") && body.get("isReform").getAsInt() == 1;
        JsonObject handler = reform ? store.findById(PEOPLE, Store.text(body, "handler")) : null;
        if (reform && handler == null) {
            return PesEndpoints.fail("0x00052003", "请选择整改人");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        String uuid = "pes-spot-" + store.nextId();
        JsonObject patrol = body.deepCopy();
        patrol.addProperty("id", uuid);
        patrol.addProperty("patrolTime", now);
        int score = 0;
        for (JsonElement p : problems) {
            score += p.getAsJsonObject().has("score") ? p.getAsJsonObject().get("score").getAsInt() : 0;
        }
        patrol.addProperty("score", score);
        store.insert(SPOT_PATROLS, patrol);
        if (reform) {
            JsonObject problem = new JsonObject();
            String problemUuid = "pes-problem-spot-" + store.nextId();
            problem.addProperty("id", problemUuid);
            problem.addProperty("problemUuid", problemUuid);
            problem.addProperty("sourceType", "3");
            problem.addProperty("sourceName", "现场巡查");
            problem.addProperty("orgUuid", Store.text(org, "orgUuid"));
            problem.addProperty("orgName", Store.text(org, "orgName"));
            problem.addProperty("taskName", Store.text(org, "orgName"));
            problem.addProperty("reformUserUuid", Store.text(handler, "userUuid"));
            problem.addProperty("evaluateTime", now);
            problem.addProperty("capDate", now.substring(0, 10));
            problem.addProperty("shortTime", now.substring(11, 16));
            problem.addProperty("problemStatus", PesEndpoints.WORK_ORDER);
            JsonArray picUrls = new JsonArray();
            for (JsonElement url : pictures) {
                JsonObject picture = new JsonObject();
                picture.addProperty("pictureUrl", url.getAsString());
                picUrls.add(picture);
            }
            problem.add("patrolPicUrl", picUrls);
            JsonArray records = new JsonArray();
            JsonObject record = new JsonObject();
            record.addProperty("comment", Store.text(body, "comment"));
            record.addProperty("handleTime", now);
            record.addProperty("processType", PesEndpoints.WORK_ORDER);
            records.add(record);
            problem.add("recordList", records);
            store.insert(PesEndpoints.PROBLEMS, problem);
        }
        return PesEndpoints.ok(null);
    }
}

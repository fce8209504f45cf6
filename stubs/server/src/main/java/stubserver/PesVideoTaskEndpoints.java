/*
 * Part of the stand-in for the app's servers (stubs/server): the PES patrol server's calls of the
 * Hik patrol module's video tasks and spot (offline) inspection, under /pes/api/. Its own
 * seed is pes-videotask-seed.json: the video patrol tasks (their subtasks, one an entity of the
 * organisation tree of PesVideoEndpoints, their scenes and patrol item groups with the problems an
 * item may have) and where the entities (shops) lie.
 *
 * Video tasks: a page of the tasks by name, state (1 going, 2 finished, 3 expired) and dates, each
 * with its subtasks' progress; a subtask's scenes and patrol items with what is scored so far; a
 * scored item's detail; the cameras of a subtask's entity; saving a scored item (its pictures
 * uploaded, a reformer who is held when it needs reforming, the user who patrolled) and
 * submitting a subtask once every item (of every scene) is scored, which gives its score and makes
 * each item marked 需整改 a work order among the PES problems (built as the spot inspection's one).
 *
 * Spot inspection: the shops under an organisation (with those below it), by name, nearest first
 * with their distance when the phone's position is sent; an organisation's default reformers and
 * the people copied on a problem; a spot inspection (uploaded pictures, scored patrol items, a
 * comment, whether it needs reforming and by whom, who is copied) is stored, and one that needs
 * reforming becomes a work order among the PES problems (PesEndpoints), with the people copied. Every call needs the platform's client token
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
    static final String PICTURES = "pesUploads";
    static final String SPOT_PATROLS = "pesSpotPatrols";
    static final String CAMERAS = "pesCameras";
    static final String TASKS = "pesVideoTasks";
    static final String SCORED = "pesVideoTaskScored";
    static final String SUBMITTED = "pesVideoTaskSubmitted";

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
        for (JsonElement e : loadSeed().getAsJsonArray("videoTasks")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            task.addProperty("id", Store.text(task, "uuid"));
            store.insert(TASKS, task);
        }
        server.get(BASE_V2 + "videoTaskPatrol/page", this::taskPage);
        server.get(BASE_V2 + "videoTaskPatrol/{subTaskUuid}/scense/list", this::scenes);
        server.get(BASE_V2 + "videoTaskPatrol/{subTaskUuid}/item/list", r -> groups(r, r.query("scenseUuid")));
        server.get(BASE_V2 + "videoTaskPatrol/{subTaskUuid}/item/detail", this::itemDetail);
        server.post(BASE_V2 + "videoTaskPatrol/item/save", this::saveItem);
        server.post(BASE_V2 + "videoTaskPatrol/{subTaskUuid}/submission", this::submit);
        server.get(BASE_V2 + "videoTaskPatrol/{subTaskUuid}/record/detail", this::subTaskResult);
        server.get(PesEndpoints.BASE + "settings/item/camera/page", this::cameraPage);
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

    /** The name of the user whose session sent the request (the patroller), or "". */
    static String patrollerName(Request request) {
        JsonObject user = HikEndpoints.current == null ? null : HikEndpoints.current.session(request);
        return user == null ? "" : Store.text(user, Store.text(user, "name").isEmpty() ? "userName" : "name");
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
            problem.addProperty("sourceType", "spotPatrol");
            problem.addProperty("sourceName", "现场巡查");
            StringBuilder items = new StringBuilder();
            for (JsonElement p : problems) {
                String item = Store.text(p.getAsJsonObject(), "uuid");
                JsonObject type = store.findById(PesVideoEndpoints.TYPES, item);
                items.append(items.length() == 0 ? "" : "，").append(type == null ? item : Store.text(type, "name"));
            }
            problem.addProperty("evaluateItem", items.toString());
            // a problem's score is out of 100, as the problem centre and the records show it
            problem.addProperty("score", 100 + score);
            problem.addProperty("reformerName", Store.text(handler, "displayName"));
            problem.addProperty("auditorName", patrollerName(request));
            problem.addProperty("orgUuid", Store.text(org, "orgUuid"));
            problem.addProperty("orgName", Store.text(org, "orgName"));
            problem.addProperty("taskName", Store.text(org, "orgName"));
            problem.addProperty("reformUserUuid", Store.text(handler, "userUuid"));
            if (body.has("ccUserUuid")) {
                problem.add("ccUserUuid", body.get("ccUserUuid"));
            }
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

    // ---- video tasks ----

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** The task a subtask belongs to, or null. */
    private JsonObject taskOf(String subTaskUuid) {
        for (JsonObject task : store.find(TASKS, t -> true)) {
            for (JsonElement sub : task.getAsJsonArray("subTasks")) {
                if (Store.text(sub.getAsJsonObject(), "uuid").equals(subTaskUuid)) {
                    return task;
                }
            }
        }
        return null;
    }

    /** The scenes an item is scored in: the task's scenes, or one nameless one (""). */
    private static List<String> sceneIds(JsonObject task) {
        List<String> ids = new ArrayList<>();
        if (task.has("scenes")) {
            for (JsonElement scene : task.getAsJsonArray("scenes")) {
                ids.add(Store.text(scene.getAsJsonObject(), "scenseUuid"));
            }
        }
        if (ids.isEmpty()) {
            ids.add("");
        }
        return ids;
    }

    private static List<JsonObject> items(JsonObject task) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement group : task.getAsJsonArray("groups")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("list")) {
                items.add(item.getAsJsonObject());
            }
        }
        return items;
    }

    private static String scoredId(String subTaskUuid, String sceneUuid, String itemUuid) {
        return subTaskUuid + "|" + (sceneUuid == null ? "" : sceneUuid) + "|" + itemUuid;
    }

    /** Of a subtask: how many of its items (in every scene) are scored, of how many. */
    private int[] progress(JsonObject task, String subTaskUuid) {
        int all = sceneIds(task).size() * items(task).size();
        int scored = store.find(SCORED, r -> subTaskUuid.equals(Store.text(r, "subTaskUuid"))).size();
        return new int[]{scored, all};
    }

    private JsonObject subTaskRow(JsonObject task, JsonObject sub) {
        String uuid = Store.text(sub, "uuid");
        int[] progress = progress(task, uuid);
        boolean submitted = store.findById(SUBMITTED, uuid) != null;
        int status = submitted ? 2 : progress[0] > 0 ? 1 : 0;
        JsonObject row = sub.deepCopy();
        row.addProperty("status", status);
        row.addProperty("statusName", status == 2 ? "已完成" : status == 1 ? "进行中" : "未开始");
        row.addProperty("percent", submitted ? 100 : progress[1] == 0 ? 0 : progress[0] * 100 / progress[1]);
        return row;
    }

    private JsonObject taskRow(JsonObject task) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"uuid", "taskName", "startDate", "execType", "scoreModel", "totalScore"}) {
            row.add(key, task.get(key));
        }
        JsonArray subs = new JsonArray();
        int done = 0;
        int going = 0;
        for (JsonElement sub : task.getAsJsonArray("subTasks")) {
            JsonObject subRow = subTaskRow(task, sub.getAsJsonObject());
            done += subRow.get("status").getAsInt() == 2 ? 1 : 0;
            going += subRow.get("status").getAsInt() == 1 ? 1 : 0;
            subs.add(subRow);
        }
        String end = Store.text(task, "endDate");
        int status = done == subs.size() ? 2 : end.compareTo(today()) < 0 ? 3 : 1;
        row.addProperty("status", status);
        row.addProperty("completeNum", done);
        row.addProperty("progressNum", going);
        row.addProperty("unStartNum", subs.size() - done - going);
        row.addProperty("percent", subs.size() == 0 ? 0 : done * 100 / subs.size());
        long days = (java.time.LocalDate.parse(end).toEpochDay() - java.time.LocalDate.parse(today()).toEpochDay());
        row.addProperty("timeRemain", days < 0 ? "已结束" : "剩余" + days + "天");
        row.addProperty("enableStatus", Store.text(task, "startDate").compareTo(today()) <= 0 && status != 3);
        row.add("subTaskList", subs);
        return row;
    }

    private Object taskPage(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        String name = request.query("taskName");
        String state = request.query("taskType");
        String start = request.query("startTime");
        String end = request.query("endTime");
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 20));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject task : store.find(TASKS, t -> blank(name) || Store.text(t, "taskName").contains(name))) {
            // the task's days meet the range asked for
            if (!blank(start) && Store.text(task, "endDate").compareTo(start.substring(0, 10)) < 0
                    || !blank(end) && Store.text(task, "startDate").compareTo(end.substring(0, 10)) > 0) {
                continue;
            }
            JsonObject row = taskRow(task);
            if (blank(state) || state.equals(row.get("status").getAsString())) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Store.text(b, "startDate").compareTo(Store.text(a, "startDate")));
        return PesEndpoints.ok(page(rows, pageNo, pageSize));
    }

    private static JsonObject page(List<JsonObject> rows, int pageNo, int pageSize) {
        JsonArray list = new JsonArray();
        rows.subList(Math.min(rows.size(), (pageNo - 1) * pageSize), Math.min(rows.size(), pageNo * pageSize))
                .forEach(list::add);
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", rows.size());
        page.addProperty("hasNextPage", pageNo * pageSize < rows.size());
        return page;
    }

    /** The task's groups with each item's score so far in this subtask and scene. */
    private JsonArray scoredGroups(JsonObject task, String subTaskUuid, String sceneUuid) {
        JsonArray groups = new JsonArray();
        for (JsonElement g : task.getAsJsonArray("groups")) {
            JsonObject group = g.getAsJsonObject().deepCopy();
            for (JsonElement i : group.getAsJsonArray("list")) {
                JsonObject item = i.getAsJsonObject();
                JsonObject scored = store.findById(SCORED, scoredId(subTaskUuid, sceneUuid, Store.text(item, "itemUuid")));
                item.addProperty("isEvaluate", scored == null ? 0 : 1);
                item.addProperty("isPass", scored == null ? 0 : scored.get("isPass").getAsInt());
                item.addProperty("score", scored == null ? 0 : scored.get("score").getAsInt());
            }
            groups.add(group);
        }
        return groups;
    }

    private Object scenes(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        String subTaskUuid = request.pathParam("subTaskUuid");
        JsonObject task = taskOf(subTaskUuid);
        if (task == null) {
            return PesEndpoints.fail("0x00052404", "子任务不存在");
        }
        JsonArray scenes = new JsonArray();
        if (task.has("scenes")) {
            for (JsonElement s : task.getAsJsonArray("scenes")) {
                JsonObject scene = s.getAsJsonObject().deepCopy();
                scene.add("itemList", scoredGroups(task, subTaskUuid, Store.text(scene, "scenseUuid")));
                scenes.add(scene);
            }
        }
        return PesEndpoints.ok(scenes);
    }

    private Object groups(Request request, String sceneUuid) {
        if (noToken(request)) {
            return tokenFail();
        }
        String subTaskUuid = request.pathParam("subTaskUuid");
        JsonObject task = taskOf(subTaskUuid);
        if (task == null) {
            return PesEndpoints.fail("0x00052404", "子任务不存在");
        }
        return PesEndpoints.ok(scoredGroups(task, subTaskUuid, blank(sceneUuid) ? "" : sceneUuid));
    }

    private JsonObject person(String userUuid) {
        return blank(userUuid) ? null : store.findById(PEOPLE, userUuid);
    }

    private Object itemDetail(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        JsonObject scored = store.findById(SCORED, scoredId(request.pathParam("subTaskUuid"),
                request.query("sceneUuid"), request.query("itemUuid")));
        JsonObject detail = new JsonObject();
        if (scored == null) {
            return PesEndpoints.ok(detail);
        }
        for (String key : new String[]{"isPass", "score", "comment", "isReform", "ccUserUuid", "patrolUserName"}) {
            if (scored.has(key)) {
                detail.add(key, scored.get(key));
            }
        }
        detail.add("pictureList", scored.has("pictureList") ? scored.get("pictureList") : new JsonArray());
        JsonObject task = taskOf(Store.text(scored, "subTaskUuid"));
        JsonArray problems = new JsonArray();
        String chosen = "," + Store.text(scored, "problemUuid") + ",";
        for (JsonObject item : items(task)) {
            if (Store.text(item, "itemUuid").equals(Store.text(scored, "itemUuid"))) {
                for (JsonElement p : item.getAsJsonArray("list")) {
                    if (chosen.contains("," + Store.text(p.getAsJsonObject(), "itemUuid") + ",")) {
                        problems.add(p);
                    }
                }
            }
        }
        detail.add("problemList", problems);
        JsonObject reformer = person(Store.text(scored, "reformUserUuid"));
        if (reformer != null) {
            detail.addProperty("reformUserName", Store.text(reformer, "displayName"));
        }
        StringBuilder names = new StringBuilder();
        for (String uuid : Store.text(scored, "ccUserUuid").split(",")) {
            JsonObject copied = person(uuid);
            if (copied != null) {
                names.append(names.length() == 0 ? "" : "，").append(Store.text(copied, "displayName"));
            }
        }
        detail.addProperty("ccUserName", names.toString());
        return PesEndpoints.ok(detail);
    }

    private Object saveItem(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        JsonObject body = request.jsonObject();
        if (body == null) {
            return PesEndpoints.fail("0x00052003", "参数错误");
        }
        String subTaskUuid = Store.text(body, "subTaskUuid");
        JsonObject task = taskOf(subTaskUuid);
        if (task == null) {
            return PesEndpoints.fail("0x00052404", "子任务不存在");
        }
        if (store.findById(SUBMITTED, subTaskUuid) != null) {
            return PesEndpoints.fail("0x00052008", "子任务已提交");
        }
        String sceneUuid = Store.text(body, "sceneUuid");
        if (!sceneIds(task).contains(sceneUuid)) {
            return PesEndpoints.fail("0x00052404", "场景不存在");
        }
        String itemUuid = Store.text(body, "itemUuid");
        if (items(task).stream().noneMatch(i -> Store.text(i, "itemUuid").equals(itemUuid))) {
            return PesEndpoints.fail("0x00052404", "巡查项不存在");
        }
        if (body.has("pictureList")) {
            for (JsonElement picture : body.getAsJsonArray("pictureList")) {
                if (store.findById(PICTURES, Store.text(picture.getAsJsonObject(), "pictureUrl")) == null) {
                    return PesEndpoints.fail("0x00052006", "图片未上传");
                }
            }
        }
        if (body.has("isReform") && body.get("isReform").getAsInt() == 1 && person(Store.text(body, "reformUserUuid")) == null) {
            return PesEndpoints.fail("0x00052003", "请选择整改人");
        }
        JsonObject scored = body.deepCopy();
        scored.addProperty("id", scoredId(subTaskUuid, sceneUuid, itemUuid));
        scored.addProperty("patrolUserName", patrollerName(request));
        if (store.findById(SCORED, Store.text(scored, "id")) != null) {
            store.update(SCORED, Store.text(scored, "id"), scored);
        } else {
            store.insert(SCORED, scored);
        }
        return PesEndpoints.ok(new JsonObject());
    }

    /** The subtask's score: from the task's total (score model 1), else the points lost. */
    private int score(JsonObject task, String subTaskUuid) {
        int lost = 0;
        for (JsonObject scored : store.find(SCORED, r -> subTaskUuid.equals(Store.text(r, "subTaskUuid")))) {
            lost += scored.get("score").getAsInt();
        }
        return task.get("scoreModel").getAsInt() == 1 ? Math.max(task.get("totalScore").getAsInt() + lost, 0) : lost;
    }

    private Object submit(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        String subTaskUuid = request.pathParam("subTaskUuid");
        JsonObject task = taskOf(subTaskUuid);
        if (task == null) {
            return PesEndpoints.fail("0x00052404", "子任务不存在");
        }
        int[] progress = progress(task, subTaskUuid);
        if (progress[0] < progress[1]) {
            return PesEndpoints.fail("0x00052009", "还有巡查项未考评");
        }
        JsonObject submitted = new JsonObject();
        submitted.addProperty("id", subTaskUuid);
        submitted.addProperty("submitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        submitted.addProperty("totalScore", score(task, subTaskUuid));
        submitted.addProperty("patrolUserName", patrollerName(request));
        if (store.findById(SUBMITTED, subTaskUuid) == null) {
            store.insert(SUBMITTED, submitted);
            for (JsonObject scored : store.find(SCORED, r -> subTaskUuid.equals(Store.text(r, "subTaskUuid"))
                    && r.has("isReform") && r.get("isReform").getAsInt() == 1)) {
                store.insert(PesEndpoints.PROBLEMS, problemOf(task, subTaskUuid, scored, request));
            }
        }
        return PesEndpoints.ok(new JsonObject());
    }

    /** An item marked 需整改 as a work order among the PES problems, as the spot inspection makes one. */
    private JsonObject problemOf(JsonObject task, String subTaskUuid, JsonObject scored, Request request) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        JsonObject org = null;
        for (JsonElement sub : task.getAsJsonArray("subTasks")) {
            if (Store.text(sub.getAsJsonObject(), "uuid").equals(subTaskUuid)) {
                org = store.findById(ORGS, Store.text(sub.getAsJsonObject(), "orgUuid"));
            }
        }
        String orgUuid = Store.text(org, "orgUuid");
        JsonObject problem = new JsonObject();
        String problemUuid = "pes-problem-videotask-" + store.nextId();
        problem.addProperty("id", problemUuid);
        problem.addProperty("problemUuid", problemUuid);
        problem.addProperty("sourceType", "videoTaskPatrol");
        problem.addProperty("sourceName", "视频任务巡查");
        JsonArray descs = new JsonArray();
        String chosen = "," + Store.text(scored, "problemUuid") + ",";
        for (JsonObject item : items(task)) {
            if (Store.text(item, "itemUuid").equals(Store.text(scored, "itemUuid"))) {
                problem.addProperty("evaluateItem", Store.text(item, "itemName"));
                for (JsonElement p : item.getAsJsonArray("list")) {
                    if (chosen.contains("," + Store.text(p.getAsJsonObject(), "itemUuid") + ",")) {
                        descs.add(Store.text(p.getAsJsonObject(), "itemName"));
                    }
                }
            }
        }
        problem.add("problemDescList", descs);
        // a problem's score is out of 100, as the problem centre and the records show it
        problem.addProperty("score", 100 + scored.get("score").getAsInt());
        JsonObject reformer = person(Store.text(scored, "reformUserUuid"));
        problem.addProperty("reformerName", Store.text(reformer, "displayName"));
        problem.addProperty("reformUserUuid", Store.text(reformer, "userUuid"));
        problem.addProperty("auditorName", patrollerName(request));
        problem.addProperty("orgUuid", orgUuid);
        problem.addProperty("orgName", Store.text(org, "orgName"));
        problem.addProperty("taskName", Store.text(task, "taskName"));
        problem.addProperty("subTaskUuid", subTaskUuid);
        problem.addProperty("evaluateTime", now);
        problem.addProperty("capDate", now.substring(0, 10));
        problem.addProperty("shortTime", now.substring(11, 16));
        problem.addProperty("problemStatus", PesEndpoints.WORK_ORDER);
        JsonArray pictures = scored.has("pictureList") ? scored.getAsJsonArray("pictureList") : new JsonArray();
        // the reform looks again through the camera that showed the problem, else the entity's first
        List<JsonObject> cameras = store.find(CAMERAS, c -> Store.text(c, "orgUuid").equals(orgUuid));
        JsonObject camera = pictures.size() > 0 ? pictures.get(0).getAsJsonObject() : cameras.isEmpty() ? null : cameras.get(0);
        problem.addProperty("cameraUuid", Store.text(camera, "cameraUuid"));
        problem.addProperty("cameraName", Store.text(camera, "cameraName"));
        problem.add("patrolPicUrl", pictures);
        JsonArray records = new JsonArray();
        JsonObject record = new JsonObject();
        record.addProperty("comment", Store.text(scored, "comment"));
        record.addProperty("handleTime", now);
        record.addProperty("processType", PesEndpoints.WORK_ORDER);
        record.add("pictureDetail", pictures);
        records.add(record);
        problem.add("recordList", records);
        return problem;
    }

    private Object subTaskResult(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        String subTaskUuid = request.pathParam("subTaskUuid");
        JsonObject task = taskOf(subTaskUuid);
        if (task == null) {
            return PesEndpoints.fail("0x00052404", "子任务不存在");
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalScore", score(task, subTaskUuid));
        return PesEndpoints.ok(result);
    }

    /** The cameras of an entity (with those below it), by name, a page at a time. */
    private Object cameraPage(Request request) {
        if (noToken(request)) {
            return tokenFail();
        }
        String orgUuid = request.query("orgUuid");
        String key = request.query("searchKey");
        List<String> under = blank(orgUuid) ? new ArrayList<>() : subtree(orgUuid);
        List<JsonObject> cameras = store.find(CAMERAS, c -> under.contains(Store.text(c, "orgUuid"))
                && (blank(key) || Store.text(c, "cameraName").contains(key)));
        return PesEndpoints.ok(page(cameras, Math.max(1, request.intParam("pageNo", 1)),
                Math.max(1, request.intParam("pageSize", 20))));
    }
}

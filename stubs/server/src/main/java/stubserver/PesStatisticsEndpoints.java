/*
 * Part of the stand-in for the app's servers (stubs/server): the PES server's picture tasks
 * (图片任务) as the Hik patrol module (task/*) reaches them under /pes/api/v1/. Its own seed is
 * pes-statistics-seed.json: tasks, their sub-tasks (one an organisation) and the pictures to
 * review, and each organisation's default reformer; a task's date counts back from the day the
 * server starts (createdDaysAgo).
 *
 * The task list is filtered by creation time, name and state, with each task's and sub-task's
 * share of reviewed pictures worked out from the pictures held. A sub-task's pictures come in
 * pages, all (2) or by review state (3 reviewed, 4 not yet); a picture's detail and its place among
 * its sub-task's pictures (previous, next, index) are answered from the same rows. A review passes
 * a picture, or fails it with the annotated picture uploaded before and at least one failed check
 * item; a reviewed picture can't be reviewed again. Every call needs the platform's token (header
 * "token"). Pictures, the seed's and the uploaded ones, are served at asw/redirect/url?picUrl=.
 *
 * The server's settings (/pes/api/v2/configItem/list): the seed's config, the most pictures a patrol
 * shows and the patrol types that the records' type filter offers.
 *
 * Patrol records (巡查记录, /pes/api/v2/patrolDetail/, detail/*) are answered from what is held:
 * a video or spot patrol record from each problem of the PES problems (PesEndpoints' table; source
 * type 1 or videoPatrol video, 2 or spotPatrol spot), a picture task patrol record from each sub-task with a reviewed picture,
 * a video task patrol record from each submitted video subtask (PesVideoTaskEndpoints' tables),
 * newest first, filtered by organisation, patrol type and name (the search), a page at a time; a picture task
 * record's pictures (all, 4 not reviewed, 3 reviewed) and each picture's review.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PesStatisticsEndpoints implements Endpoints {

    static final String TASKS = "pesPictureTasks";
    static final String SUB_TASKS = "pesPictureSubTasks";
    static final String PICTURES = "pesTaskPictures";
    static final String REFORMERS = "pesReformers";

    static final int REVIEWED = 3;
    static final int NOT_REVIEWED = 4;
    static final int OVERDUE = 3;

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        JsonObject config = loadSeed().getAsJsonObject("config");
        server.get("/pes/api/v2/configItem/list", r -> noToken(r) ? refused("token无效") : envelope(config));
        String base = PesEndpoints.BASE;
        server.get(base + "picture/task/list", this::taskList);
        server.get(base + "picture/subtask/percent", this::subTaskPercent);
        server.get(base + "picture/subtask/pictures", this::pictures);
        server.get(base + "picture/subtask/picture/detail", this::pictureDetail);
        server.get(base + "picture/subtask/picture/switch", this::pictureSwitch);
        server.get(base + "picture/task/reformer", this::defaultReformer);
        server.post(base + "picture/task/upload", this::upload);
        server.post(base + "picture/subtask/picture/evaluate", this::evaluate);
        server.get(base + "asw/redirect/url", this::servePicture);
        String v2 = "/pes/api/v2/patrolDetail/";
        server.post(v2 + "list", this::records);
        server.get(v2 + "video/detail", request -> problemRecord(request, "1", "videoPatrol"));
        server.get(v2 + "scene/detail", request -> problemRecord(request, "2", "spotPatrol"));
        server.post(v2 + "pictureTask/pictureList", this::taskRecordPictures);
        server.post(v2 + "pictureTask/evaluateDetail", this::taskRecordPicture);
    }

    private JsonObject loadSeed() {
        JsonObject seed;
        try (Reader reader = new InputStreamReader(resource("pes-statistics-seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("pes-statistics-seed.json could not be read", e);
        }
        for (JsonElement e : seed.getAsJsonArray("reformers")) {
            JsonObject reformer = e.getAsJsonObject().deepCopy();
            reformer.addProperty("id", Store.text(reformer, "orgUuid"));
            store.insert(REFORMERS, reformer);
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (JsonElement t : seed.getAsJsonArray("pictureTasks")) {
            JsonObject task = t.getAsJsonObject();
            Calendar created = Calendar.getInstance();
            created.add(Calendar.DAY_OF_MONTH, -task.get("createdDaysAgo").getAsInt());
            String date = day.format(created.getTime());
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.text(task, "uuid"));
            row.addProperty("name", Store.text(task, "name"));
            row.addProperty("createTime", date + " 08:00:00");
            row.addProperty("overdue", task.get("overdue").getAsBoolean());
            store.insert(TASKS, row);
            for (JsonElement s : task.getAsJsonArray("subTasks")) {
                JsonObject sub = s.getAsJsonObject();
                JsonObject subRow = new JsonObject();
                subRow.addProperty("id", Store.text(sub, "uuid"));
                subRow.addProperty("taskUuid", Store.text(task, "uuid"));
                subRow.addProperty("name", Store.text(sub, "name"));
                subRow.addProperty("orgUuid", Store.text(sub, "orgUuid"));
                subRow.addProperty("status", sub.get("status").getAsInt());
                store.insert(SUB_TASKS, subRow);
                int index = 0;
                for (JsonElement p : sub.getAsJsonArray("pictures")) {
                    JsonObject picture = p.getAsJsonObject();
                    JsonObject picRow = new JsonObject();
                    picRow.addProperty("id", Store.text(picture, "uuid"));
                    picRow.addProperty("subTaskUuid", Store.text(sub, "uuid"));
                    picRow.addProperty("index", ++index);
                    picRow.addProperty("picUrl", Store.text(picture, "picUrl"));
                    picRow.addProperty("cameraName", Store.text(picture, "cameraName"));
                    picRow.addProperty("captureTime", date + " " + Store.text(picture, "captureTime"));
                    picRow.addProperty("orgUuid", Store.text(sub, "orgUuid"));
                    picRow.addProperty("orgName", Store.text(sub, "name"));
                    picRow.addProperty("handlerStatus", NOT_REVIEWED);
                    store.insert(PICTURES, picRow);
                }
            }
        }
        return seed;
    }

    private static InputStream resource(String path) {
        InputStream in = PesStatisticsEndpoints.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IllegalStateException(path + " is not on the class path");
        }
        return in;
    }

    private static boolean noToken(Request request) {
        String token = request.header("token");
        return token == null || token.isEmpty();
    }

    /** The envelope of the task list: unifiedParams and resultSet. */
    private static JsonObject unified(String code, String message, JsonElement resultSet) {
        JsonObject params = new JsonObject();
        params.addProperty("code", code);
        params.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("unifiedParams", params);
        if (resultSet != null) {
            o.add("resultSet", resultSet);
        }
        return o;
    }

    /** The envelope of the picture calls: result 0 and the data under "detail", or a message. */
    private static JsonObject result(int result, String msg, JsonElement detail) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("msg", msg);
        if (detail != null) {
            o.add("detail", detail);
        }
        return o;
    }

    private List<JsonObject> picturesOf(String subTaskUuid) {
        List<JsonObject> pictures = store.find(PICTURES, p -> subTaskUuid.equals(Store.text(p, "subTaskUuid")));
        pictures.sort((a, b) -> a.get("index").getAsInt() - b.get("index").getAsInt());
        return pictures;
    }

    /** The share (0-100) of the pictures reviewed; none to review counts as 0. */
    private static float percent(List<JsonObject> pictures) {
        if (pictures.isEmpty()) {
            return 0;
        }
        long reviewed = pictures.stream().filter(p -> p.get("handlerStatus").getAsInt() == REVIEWED).count();
        return reviewed * 100f / pictures.size();
    }

    private Object taskList(Request request) {
        if (noToken(request)) {
            return unified("0x00052001", "token无效", null);
        }
        String start = request.param("startTime", "");
        String end = request.param("endTime", "");
        String name = request.param("taskName", "");
        int status = request.intParam("status", 0);
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 20));
        List<JsonObject> tasks = store.find(TASKS, t -> {
            String created = Store.text(t, "createTime");
            return (start.isEmpty() || created.compareTo(start) >= 0) && (end.isEmpty() || created.compareTo(end) <= 0)
                    && Store.text(t, "name").contains(name) && (status == 0 || status == statusOf(t));
        });
        tasks.sort((a, b) -> Store.text(b, "createTime").compareTo(Store.text(a, "createTime")));
        JsonArray list = new JsonArray();
        for (JsonObject t : tasks.subList(Math.min(tasks.size(), (pageNo - 1) * pageSize),
                Math.min(tasks.size(), pageNo * pageSize))) {
            JsonObject task = new JsonObject();
            task.addProperty("uuid", Store.text(t, "id"));
            task.addProperty("name", Store.text(t, "name"));
            task.addProperty("createTime", Store.text(t, "createTime"));
            task.addProperty("status", statusOf(t));
            JsonArray subs = new JsonArray();
            List<JsonObject> all = new java.util.ArrayList<>();
            for (JsonObject s : store.find(SUB_TASKS, s -> Store.text(t, "id").equals(Store.text(s, "taskUuid")))) {
                List<JsonObject> pictures = picturesOf(Store.text(s, "id"));
                all.addAll(pictures);
                JsonObject sub = new JsonObject();
                sub.addProperty("uuid", Store.text(s, "id"));
                sub.addProperty("name", Store.text(s, "name"));
                sub.addProperty("patrolObjectName", Store.text(s, "name"));
                sub.addProperty("percent", percent(pictures));
                sub.addProperty("status", s.get("status").getAsInt());
                subs.add(sub);
            }
            task.addProperty("percent", percent(all));
            task.add("subTaskList", subs);
            list.add(task);
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalCount", tasks.size());
        page.add("tasks", list);
        return unified("0", "success", page);
    }

    /** 3 overdue, 2 all pictures reviewed, 1 under way. */
    private int statusOf(JsonObject task) {
        if (task.get("overdue").getAsBoolean()) {
            return OVERDUE;
        }
        for (JsonObject s : store.find(SUB_TASKS, s -> Store.text(task, "id").equals(Store.text(s, "taskUuid")))) {
            if (percent(picturesOf(Store.text(s, "id"))) < 100) {
                return 1;
            }
        }
        return 2;
    }

    private Object subTaskPercent(Request request) {
        JsonObject o = new JsonObject();
        String uuid = request.param("subTaskUuid", "");
        if (noToken(request) || store.findById(SUB_TASKS, uuid) == null) {
            o.addProperty("code", noToken(request) ? 401 : 404);
            return o;
        }
        o.addProperty("code", 200);
        o.addProperty("percent", String.valueOf(percent(picturesOf(uuid))));
        return o;
    }

    private Object pictures(Request request) {
        JsonObject o = new JsonObject();
        if (noToken(request)) {
            o.addProperty("code", "0x00052001");
            o.addProperty("msg", "token无效");
            return o;
        }
        // 3 reviewed, 4 not yet; the screen asks for all with 2
        int status = request.intParam("status", 2);
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 20));
        List<JsonObject> pictures = picturesOf(request.param("subTaskUuid", ""));
        pictures.removeIf(p -> (status == REVIEWED || status == NOT_REVIEWED) && p.get("handlerStatus").getAsInt() != status);
        JsonArray data = new JsonArray();
        for (JsonObject p : pictures.subList(Math.min(pictures.size(), (pageNo - 1) * pageSize),
                Math.min(pictures.size(), pageNo * pageSize))) {
            data.add(picture(p));
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("total", pictures.size());
        o.addProperty("code", "0");
        o.addProperty("msg", "success");
        o.add("data", data);
        o.add("extra", extra);
        return o;
    }

    private static JsonObject picture(JsonObject row) {
        JsonObject p = row.deepCopy();
        p.addProperty("uuid", Store.text(row, "id"));
        p.addProperty("captureTaskUuid", Store.text(row, "subTaskUuid"));
        return p;
    }

    private Object pictureDetail(Request request) {
        if (noToken(request)) {
            return result(1, "token无效", null);
        }
        JsonObject row = store.findById(PICTURES, request.param("uuid", ""));
        return row == null ? result(1, "图片不存在", null) : result(0, "success", picture(row));
    }

    private Object pictureSwitch(Request request) {
        if (noToken(request)) {
            return result(1, "token无效", null);
        }
        String uuid = request.param("uuid", "");
        List<JsonObject> pictures = picturesOf(request.param("subTaskUuid", ""));
        for (int i = 0; i < pictures.size(); i++) {
            if (uuid.equals(Store.text(pictures.get(i), "id"))) {
                JsonObject place = new JsonObject();
                place.addProperty("prevUuid", i > 0 ? Store.text(pictures.get(i - 1), "id") : "");
                place.addProperty("nextUuid", i + 1 < pictures.size() ? Store.text(pictures.get(i + 1), "id") : "");
                place.addProperty("index", i + 1);
                place.addProperty("tatol", pictures.size());
                return result(0, "success", place);
            }
        }
        return result(1, "图片不存在", null);
    }

    private Object defaultReformer(Request request) {
        if (noToken(request)) {
            return result(1, "token无效", null);
        }
        JsonObject reformer = store.findById(REFORMERS, request.param("orgUuid", ""));
        if (reformer == null) {
            return result(1, "该组织没有默认整改人", null);
        }
        JsonObject o = result(0, "success", null);
        o.add("reformer", reformer);
        return o;
    }

    private Object upload(Request request) {
        if (noToken(request)) {
            return result(1, "token无效", null);
        }
        Request.Part file = request.part("picture");
        if (file == null || file.data.length == 0) {
            return result(1, "没有图片", null);
        }
        JsonObject o = result(0, "success", null);
        o.addProperty("uuid", store.saveFile(file.filename, file.contentType, file.data));
        return o;
    }

    private Object evaluate(Request request) {
        if (noToken(request)) {
            return result(1, "token无效", null);
        }
        JsonObject body = request.jsonObject();
        JsonObject row = body == null ? null : store.findById(PICTURES, Store.text(body, "subTaskPicUuid"));
        if (row == null) {
            return result(1, "图片不存在", null);
        }
        if (row.get("handlerStatus").getAsInt() == REVIEWED) {
            return result(1, "该图片已考评", null);
        }
        boolean pass = body.has("isPass") && body.get("isPass").getAsInt() == 1;
        JsonArray problems = body.has("problems") && body.get("problems").isJsonArray()
                ? body.getAsJsonArray("problems") : new JsonArray();
        String pictureUrl = Store.text(body, "pictureUrl");
        if (!pass && (problems.size() == 0 || pictureUrl == null || store.fileData(pictureUrl) == null)) {
            return result(1, "不合格须上传批注图片并选择检查项", null);
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("handlerStatus", REVIEWED);
        changes.addProperty("isPass", pass ? 1 : 0);
        changes.addProperty("viewTime", Store.text(body, "viewTime"));
        changes.addProperty("handleTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        JsonObject reviewer = request.header("userId") == null ? null : store.userById(request.header("userId"));
        changes.addProperty("reviewer", reviewer == null ? request.header("userId")
                : Store.text(reviewer, Store.text(reviewer, "name").isEmpty() ? "userName" : "name"));
        if (!pass) {
            changes.addProperty("picUrl", pictureUrl);
            changes.addProperty("comment", Store.text(body, "comment"));
            changes.addProperty("ccUser", Store.text(body, "ccUserUuid"));
            changes.addProperty("score", body.has("score") ? body.get("score").getAsInt() : 0);
            JsonObject reformer = store.findById(REFORMERS, Store.text(row, "orgUuid"));
            if (reformer != null) {
                changes.addProperty("reformUserUuid", Store.text(reformer, "displayName"));
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : problems) {
                JsonObject item = new JsonObject();
                // the item's name from the patrol item type tree the app picked it in, as the on-site inspection names it
                JsonObject type = store.findById(PesVideoEndpoints.TYPES, Store.text(e.getAsJsonObject(), "uuid"));
                item.addProperty("itemName", type == null ? Store.text(e.getAsJsonObject(), "uuid") : Store.text(type, "name"));
                item.addProperty("score", e.getAsJsonObject().has("score") ? e.getAsJsonObject().get("score").getAsInt() : 0);
                items.add(item);
            }
            changes.add("problems", items);
        }
        store.update(PICTURES, Store.text(row, "id"), changes);
        return result(0, "success", null);
    }

    /** A picture by its address: an uploaded file's id, or a picture the server ships. */
    private Object servePicture(Request request) {
        String url = request.param("picUrl", "");
        byte[] data = store.fileData(url);
        if (data == null) {
            InputStream in = PesStatisticsEndpoints.class.getClassLoader().getResourceAsStream(url);
            if (in == null) {
                return Answer.json(404, "{\"msg\":\"图片不存在\"}");
            }
            try (InputStream pic = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = pic.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                data = out.toByteArray();
            } catch (IOException e) {
                return Answer.json(500, "{\"msg\":\"图片读取失败\"}");
            }
        }
        return Answer.bytes(url.endsWith(".png") ? "image/png" : "image/jpeg", data);
    }

    // ------------------------------------------------------------------ patrol records

    private static JsonObject envelope(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", "success");
        o.add("data", Results.toJson(data));
        return o;
    }

    private static JsonObject refused(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0x00052001");
        o.addProperty("msg", msg);
        return o;
    }

    private static String taskStatusName(int status) {
        return status == OVERDUE ? "已逾期" : status == 2 ? "已完成" : "进行中";
    }

    private Object records(Request request) {
        if (noToken(request)) {
            return refused("token无效");
        }
        JsonObject body = request.jsonObject() == null ? new JsonObject() : request.jsonObject();
        String type = Store.text(body, "patrolType") == null ? "" : Store.text(body, "patrolType");
        String org = Store.text(body, "orgUuid");
        int pageNo = Math.max(1, body.has("pageNo") ? body.get("pageNo").getAsInt() : 1);
        int pageSize = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 20);
        List<JsonObject> records = new java.util.ArrayList<>();
        List<String> named = Arrays.asList("1", "2", "videoPatrol", "spotPatrol");
        for (JsonObject p : store.find(PesEndpoints.PROBLEMS, p -> named.contains(Store.text(p, "sourceType")))) {
            JsonObject r = new JsonObject();
            String source = Store.text(p, "sourceType");
            r.addProperty("patrolType", "1".equals(source) || "videoPatrol".equals(source) ? "videoPatrol" : "spotPatrol");
            r.addProperty("problemUuid", Store.text(p, "problemUuid"));
            r.addProperty("orgName", Store.text(p, "orgName"));
            r.addProperty("itemName", Store.text(p, "evaluateItem"));
            r.addProperty("patrolUserName", Store.text(p, "auditorName"));
            r.addProperty("reformUserName", Store.text(p, "reformerName"));
            r.addProperty("patrolTime", Store.text(p, "evaluateTime"));
            r.addProperty("score", p.has("score") ? p.get("score").getAsInt() : 0);
            records.add(r);
        }
        for (JsonObject sub : store.find(SUB_TASKS, s -> true)) {
            List<JsonObject> pictures = picturesOf(Store.text(sub, "id"));
            List<JsonObject> reviewed = new java.util.ArrayList<>();
            for (JsonObject p : pictures) {
                if (p.get("handlerStatus").getAsInt() == REVIEWED) {
                    reviewed.add(p);
                }
            }
            if (reviewed.isEmpty()) {
                continue;
            }
            JsonObject task = store.findById(TASKS, Store.text(sub, "taskUuid"));
            int failed = 0;
            int score = 0;
            String submitted = "";
            for (JsonObject p : reviewed) {
                if (p.has("isPass") && p.get("isPass").getAsInt() == 0) {
                    failed++;
                    score += p.has("score") ? p.get("score").getAsInt() : 0;
                }
                String time = Store.text(p, "handleTime");
                if (time != null && time.compareTo(submitted) > 0) {
                    submitted = time;
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("patrolType", "pictureTaskPatrol");
            r.addProperty("subTaskUuid", Store.text(sub, "id"));
            r.addProperty("orgUuid", Store.text(sub, "orgUuid"));
            r.addProperty("orgName", Store.text(sub, "name"));
            r.addProperty("taskName", Store.text(task, "name"));
            r.addProperty("taskStatus", taskStatusName(statusOf(task)));
            r.addProperty("patrolUserName", Store.text(reviewed.get(0), "reviewer"));
            r.addProperty("problemNum", failed);
            r.addProperty("needReformNum", failed);
            r.addProperty("score", score);
            r.addProperty("submitTime", submitted);
            r.addProperty("patrolTime", submitted);
            records.add(r);
        }
        for (JsonObject submitted : store.find(PesVideoTaskEndpoints.SUBMITTED, s -> true)) {
            records.add(videoTaskRecord(submitted));
        }
        boolean knownOrg = org != null && records.stream().anyMatch(r -> org.equals(Store.text(r, "orgUuid")));
        // the records' search sends its words as orgName
        String name = Store.text(body, "orgName") == null ? "" : Store.text(body, "orgName");
        records.removeIf(r -> (!type.isEmpty() && !type.equals(Store.text(r, "patrolType")))
                || (knownOrg && !org.equals(Store.text(r, "orgUuid")))
                || !String.valueOf(Store.text(r, "orgName")).contains(name));
        records.sort((a, b) -> Store.text(b, "patrolTime").compareTo(Store.text(a, "patrolTime")));
        JsonArray list = new JsonArray();
        for (JsonObject r : records.subList(Math.min(records.size(), (pageNo - 1) * pageSize),
                Math.min(records.size(), pageNo * pageSize))) {
            list.add(r);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", records.size());
        page.addProperty("hasNextPage", pageNo * pageSize < records.size());
        return envelope(page);
    }

    /** A submitted video subtask's record: its task, entity, problems, score and state. */
    private JsonObject videoTaskRecord(JsonObject submitted) {
        String subTaskUuid = Store.text(submitted, "id");
        JsonObject task = null;
        JsonObject sub = null;
        boolean allSubmitted = true;
        for (JsonObject t : store.find(PesVideoTaskEndpoints.TASKS, t -> true)) {
            boolean mine = false;
            boolean all = true;
            for (JsonElement e : t.getAsJsonArray("subTasks")) {
                mine |= subTaskUuid.equals(Store.text(e.getAsJsonObject(), "uuid"));
                sub = subTaskUuid.equals(Store.text(e.getAsJsonObject(), "uuid")) ? e.getAsJsonObject() : sub;
                all &= store.findById(PesVideoTaskEndpoints.SUBMITTED, Store.text(e.getAsJsonObject(), "uuid")) != null;
            }
            if (mine) {
                task = t;
                allSubmitted = all;
            }
        }
        int problems = 0;
        int reforms = 0;
        for (JsonObject scored : store.find(PesVideoTaskEndpoints.SCORED, r -> subTaskUuid.equals(Store.text(r, "subTaskUuid")))) {
            problems += scored.has("isPass") && scored.get("isPass").getAsInt() == 0 ? 1 : 0;
            reforms += scored.has("isReform") && scored.get("isReform").getAsInt() == 1 ? 1 : 0;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        JsonObject org = store.findById(PesVideoEndpoints.ORGS, Store.text(sub, "orgUuid"));
        JsonObject r = new JsonObject();
        r.addProperty("patrolType", "videoTaskPatrol");
        r.addProperty("subTaskUuid", subTaskUuid);
        r.addProperty("orgUuid", Store.text(sub, "orgUuid"));
        r.addProperty("orgName", org == null ? Store.text(sub, "subTaskName") : Store.text(org, "orgName"));
        r.addProperty("taskName", Store.text(task, "taskName"));
        r.addProperty("taskStatus", allSubmitted ? "已完成" : Store.text(task, "endDate").compareTo(today) < 0 ? "已逾期" : "进行中");
        r.add("execType", task.get("execType"));
        r.add("scoreModel", task.get("scoreModel"));
        r.add("score", submitted.get("totalScore"));
        r.addProperty("problemNum", problems);
        r.addProperty("needReformNum", reforms);
        r.addProperty("patrolUserName", Store.text(submitted, "patrolUserName"));
        r.addProperty("submitTime", Store.text(submitted, "submitTime"));
        r.addProperty("patrolTime", Store.text(submitted, "submitTime"));
        return r;
    }

    /** A problem's record of a source the records list gives this type: its pictures, failed item, comments and people. */
    private Object problemRecord(Request request, String... sourceTypes) {
        if (noToken(request)) {
            return refused("token无效");
        }
        JsonObject p = store.findById(PesEndpoints.PROBLEMS, request.param("problemUuid", ""));
        if (p == null || !Arrays.asList(sourceTypes).contains(Store.text(p, "sourceType"))) {
            return refused("巡查记录不存在");
        }
        JsonObject r = new JsonObject();
        r.addProperty("cameraName", Store.text(p, "cameraName"));
        r.addProperty("orgName", Store.text(p, "orgName"));
        r.addProperty("patrolUserName", Store.text(p, "auditorName"));
        r.addProperty("reformUserName", Store.text(p, "reformerName"));
        r.addProperty("reformComment", Store.text(p, "reformComment"));
        // the people copied: those the patrol named, else the seed's names on its records
        String copied = ccNames(p.get("ccUserUuid"));
        if (copied.isEmpty() && p.has("recordList")) {
            for (JsonElement e : p.getAsJsonArray("recordList")) {
                copied = copied.isEmpty() ? Store.text(e.getAsJsonObject(), "ccPersonName") : copied;
            }
        }
        r.addProperty("ccUserNames", copied);
        // the records are held newest first: the patrol's own record is the last
        JsonArray records = p.has("recordList") ? p.getAsJsonArray("recordList") : new JsonArray();
        r.addProperty("comment", records.size() > 0
                ? Store.text(records.get(records.size() - 1).getAsJsonObject(), "comment") : "");
        JsonArray pictures = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("patrolPicUrl")) {
            pictures.add(Store.text(e.getAsJsonObject(), "pictureUrl"));
        }
        r.add("pictureList", pictures);
        JsonArray items = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("name", Store.text(p, "evaluateItem"));
        item.addProperty("itemScore", p.has("score") ? p.get("score").getAsInt() : 0);
        items.add(item);
        r.add("evaluateItems", items);
        return envelope(r);
    }

    /** The names of the people (PesVideoEndpoints' people) of these uuids: a list, or joined by commas. */
    private String ccNames(JsonElement uuids) {
        List<String> ids = new java.util.ArrayList<>();
        if (uuids != null && uuids.isJsonArray()) {
            uuids.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        } else if (uuids != null && uuids.isJsonPrimitive()) {
            ids.addAll(Arrays.asList(uuids.getAsString().split(",")));
        }
        StringBuilder names = new StringBuilder();
        for (String id : ids) {
            JsonObject person = store.findById(PesVideoEndpoints.PEOPLE, id.trim());
            if (person != null) {
                names.append(names.length() == 0 ? "" : "，").append(Store.text(person, "displayName"));
            }
        }
        return names.toString();
    }

    private Object taskRecordPictures(Request request) {
        if (noToken(request)) {
            return refused("token无效");
        }
        JsonObject body = request.jsonObject() == null ? new JsonObject() : request.jsonObject();
        int status = body.has("evaluateStatus") ? body.get("evaluateStatus").getAsInt() : 0;
        int pageNo = Math.max(1, body.has("pageNo") ? body.get("pageNo").getAsInt() : 1);
        int pageSize = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 20);
        List<JsonObject> pictures = picturesOf(String.valueOf(Store.text(body, "subTaskUuid")));
        pictures.removeIf(p -> status != 0 && p.get("handlerStatus").getAsInt() != status);
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(pictures.size(), pageNo * pageSize); i++) {
            JsonObject p = pictures.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("subTaskDetailUuid", Store.text(p, "id"));
            row.addProperty("cameraName", Store.text(p, "cameraName"));
            row.addProperty("pictureCreateTime", Store.text(p, "captureTime"));
            row.addProperty("pictureUrl", Store.text(p, "picUrl"));
            row.addProperty("evaluateStatusInt", p.get("handlerStatus").getAsInt());
            row.addProperty("rowNum", i + 1);
            list.add(row);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("lastPage", pageNo * pageSize >= pictures.size());
        return envelope(page);
    }

    /** A picture of a picture task record, by uuid, else by its row among the pictures of the status asked. */
    private Object taskRecordPicture(Request request) {
        if (noToken(request)) {
            return refused("token无效");
        }
        JsonObject body = request.jsonObject() == null ? new JsonObject() : request.jsonObject();
        int status = body.has("evaluateStatus") ? body.get("evaluateStatus").getAsInt() : 0;
        List<JsonObject> pictures = picturesOf(String.valueOf(Store.text(body, "subTaskUuid")));
        pictures.removeIf(p -> status != 0 && p.get("handlerStatus").getAsInt() != status);
        String uuid = Store.text(body, "subTaskDetailUuid");
        int row = body.has("rowNum") ? body.get("rowNum").getAsInt() : 0;
        int index = -1;
        for (int i = 0; i < pictures.size(); i++) {
            if (uuid != null && !uuid.isEmpty() ? uuid.equals(Store.text(pictures.get(i), "id")) : i + 1 == row) {
                index = i;
            }
        }
        if (index < 0) {
            return refused("图片不存在");
        }
        JsonObject p = pictures.get(index);
        boolean reviewed = p.get("handlerStatus").getAsInt() == REVIEWED;
        JsonObject r = new JsonObject();
        r.addProperty("cameraName", Store.text(p, "cameraName"));
        r.addProperty("orgName", Store.text(p, "orgName"));
        r.addProperty("evaluateStatusInt", p.get("handlerStatus").getAsInt());
        r.addProperty("evaluateStatus", reviewed ? (p.get("isPass").getAsInt() == 1 ? "合格" : "不合格") : "未考评");
        if (reviewed && p.get("isPass").getAsInt() == 0) {
            r.addProperty("isReform", 1);
        }
        r.addProperty("comment", Store.text(p, "comment"));
        r.addProperty("reformUserName", Store.text(p, "reformUserUuid"));
        r.addProperty("ccUserNames", ccNames(p.get("ccUser")));
        r.addProperty("patrolUserName", Store.text(p, "reviewer"));
        JsonArray pictureList = new JsonArray();
        pictureList.add(Store.text(p, "picUrl"));
        r.add("pictureList", pictureList);
        JsonArray items = new JsonArray();
        if (p.has("problems")) {
            for (JsonElement e : p.getAsJsonArray("problems")) {
                JsonObject item = new JsonObject();
                item.addProperty("name", Store.text(e.getAsJsonObject(), "itemName"));
                item.addProperty("itemScore", e.getAsJsonObject().get("score").getAsInt());
                items.add(item);
            }
        }
        r.add("evaluateItems", items);
        r.addProperty("previousUuid", index > 0 ? Store.text(pictures.get(index - 1), "id") : "");
        r.addProperty("nextUuid", index + 1 < pictures.size() ? Store.text(pictures.get(index + 1), "id") : "");
        return envelope(r);
    }
}

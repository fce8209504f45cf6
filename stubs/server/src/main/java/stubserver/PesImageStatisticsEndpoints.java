/*
 * Part of the stand-in for the app's servers (stubs/server): the PES server's patrol statistics
 * that the Hik patrol module (statistics/image, scene, timing and video) reads under
 * /pes/api/v1/statistics/. Its own seed is pes-image-statistics-seed.json: the patrol visits
 * (video, scene or timing, by entity, patroller and days ago) that the PES records hold beside
 * their problems.
 *
 * Every figure is worked out from what is held, for the period (startTime..endTime, compared by
 * day) and the organisation asked for (an entity, or all entities below the root):
 * - video (sourceType 1) and scene (2) patrols: the seed's visits for coverage, patrollers and
 *   patrol counts, PesEndpoints' problems (matched to an entity by the first part of their
 *   organisation path) for problems, lost marks, reforms and the problem-type share;
 * - scene patrols' pictures: those of the on-site inspections held (PesVideoTaskEndpoints), failed where
 *   the inspection lost marks;
 * - timing patrols: the image centre's pictures (PesProblemEndpoints) read in the period, the
 *   ones turned into an event counting as failed;
 * - picture tasks (PesStatisticsEndpoints' tasks, sub-tasks and pictures): the tasks of the
 *   period, their state, the pictures reviewed and failed, by entity, and a day-by-day chart of
 *   one measure (total, finish, finish_rate, expire, expire_rate).
 * Every call needs the platform's token (header "token"). Replies are the PES envelope
 * {code "0", msg, data}.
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
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class PesImageStatisticsEndpoints implements Endpoints {

    static final String VISITS = "pesPatrolVisits";

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        loadSeed();
        String base = PesEndpoints.BASE + "statistics/";
        // the picture tasks to choose from, for the image statistics' task and the statistics' picture task search
        server.get(base + "pictureTask/list", this::pictureTasks);
        server.get(base + "picture/all", this::pictureAll);
        server.get(base + "picture/chart", r -> guarded(r, () -> PesEndpoints.ok(chart(r))));
        server.get(base + "picture/pandect", this::picturePandect);
        server.get(base + "picture/detail", this::pictureDetail);
        server.get(base + "video/pandect", r -> patrolPandect(r, "video"));
        server.get(base + "video/list", r -> patrolList(r, "video", true));
        server.get(base + "scene/pandect", r -> patrolPandect(r, "scene"));
        server.get(base + "scene/list", r -> patrolList(r, "scene", false));
        server.get(base + "timing/pandect", r -> patrolPandect(r, "timing"));
        server.get(base + "timing/list", r -> patrolList(r, "timing", true));
    }

    private void loadSeed() {
        InputStream in = getClass().getClassLoader().getResourceAsStream("pes-image-statistics-seed.json");
        if (in == null) {
            throw new IllegalStateException("pes-image-statistics-seed.json is not on the class path");
        }
        JsonObject seed;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("pes-image-statistics-seed.json could not be read", e);
        }
        for (JsonElement e : seed.getAsJsonArray("visits")) {
            JsonObject visit = e.getAsJsonObject().deepCopy();
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -visit.get("daysAgo").getAsInt());
            visit.addProperty("date", day(day));
            store.insert(VISITS, visit);
        }
    }

    private interface Answer {
        Object get();
    }

    private static Object guarded(Request request, Answer answer) {
        String token = request.header("token");
        return token == null || token.isEmpty() ? PesEndpoints.fail("0x00052001", "token无效") : answer.get();
    }

    private static String day(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** Whether a date ("yyyy-MM-dd ..." or "yyyy-MM-dd") lies in the request's period, by day. */
    private static boolean inPeriod(Request request, String date) {
        String start = request.param("startTime", "");
        String end = request.param("endTime", "");
        String d = date.length() >= 10 ? date.substring(0, 10) : date;
        return (start.length() < 10 || d.compareTo(start.substring(0, 10)) >= 0)
                && (end.length() < 10 || d.compareTo(end.substring(0, 10)) <= 0);
    }

    private static String rate(int part, int whole) {
        return whole == 0 ? "0" : String.format(Locale.US, "%.1f", part * 100f / whole);
    }

    // ---- organisations ----

    /** The entities the request covers: the one asked for, or those below the organisation (all for the root or none). */
    private List<JsonObject> entities(Request request) {
        String orgUuid = request.param("orgUuid", "");
        List<JsonObject> all = store.find(PesVideoEndpoints.ORGS, o -> o.has("entity") && o.get("entity").getAsBoolean());
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject o : all) {
            if (orgUuid.equals(Store.text(o, "orgUuid")) || orgUuid.equals(Store.text(o, "parentUuid"))) {
                chosen.add(o);
            }
        }
        return chosen.isEmpty() && (orgUuid.isEmpty() || orgUuid.equals("-1") || isRoot(orgUuid)) ? all : chosen;
    }

    private boolean isRoot(String orgUuid) {
        return !store.find(PesVideoEndpoints.ORGS, o -> orgUuid.equals(Store.text(o, "orgUuid"))
                && "-1".equals(Store.text(o, "parentUuid"))).isEmpty();
    }

    // ---- video, scene and timing patrols ----

    /** One kind's figures for one entity, or for all the entities given (entity null). */
    private JsonObject patrolFigures(Request request, String kind, List<JsonObject> entities) {
        int covered = 0;
        int patrols = 0;
        Set<String> patrollers = new LinkedHashSet<>();
        for (JsonObject entity : entities) {
            String uuid = Store.text(entity, "orgUuid");
            List<JsonObject> visits = store.find(VISITS, v -> kind.equals(Store.text(v, "kind"))
                    && uuid.equals(Store.text(v, "orgUuid")) && inPeriod(request, Store.text(v, "date")));
            if (!visits.isEmpty()) {
                covered++;
            }
            patrols += visits.size();
            visits.forEach(v -> patrollers.add(Store.text(v, "patroller")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("enTotalNum", entities.size());
        o.addProperty("enCoverNum", covered);
        o.addProperty("enCoverRate", rate(covered, entities.size()) + "%");
        o.addProperty("patrollerNum", patrollers.size());
        o.addProperty("patrolNum", patrols);
        if ("timing".equals(kind)) {
            addPictureFigures(request, o, entities);
        } else {
            addProblemFigures(o, problems(request, "video".equals(kind) ? "1" : "2", entities), covered);
        }
        if ("scene".equals(kind)) {
            addSpotPictureFigures(request, o, entities);
        }
        return o;
    }

    /** Scene patrols' pictures: those of the on-site inspections held, failed where the inspection lost marks. */
    private void addSpotPictureFigures(Request request, JsonObject o, List<JsonObject> entities) {
        int pictures = 0;
        int failed = 0;
        for (JsonObject patrol : store.find(PesVideoTaskEndpoints.SPOT_PATROLS, p -> inPeriod(request, Store.text(p, "patrolTime"))
                && entities.stream().anyMatch(e -> Store.text(e, "orgUuid").equals(Store.text(p, "orgUuid"))))) {
            int count = patrol.has("pictureDetail") ? patrol.getAsJsonArray("pictureDetail").size() : 0;
            pictures += count;
            failed += patrol.has("score") && patrol.get("score").getAsInt() < 0 ? count : 0;
        }
        o.addProperty("pictureTotal", pictures);
        o.addProperty("readPictureNum", pictures);
        o.addProperty("noPassPicture", failed);
        o.addProperty("noPassRate", rate(failed, pictures));
    }

    private List<JsonObject> problems(Request request, String sourceType, List<JsonObject> entities) {
        return store.find(PesEndpoints.PROBLEMS, p -> (sourceType.equals(Store.text(p, "sourceType"))
                || "2".equals(sourceType) && "spotPatrol".equals(Store.text(p, "sourceType")))
                && inPeriod(request, Store.text(p, "capDate")) && entities.stream().anyMatch(e ->
                Store.text(p, "orgName").startsWith(Store.text(e, "orgName"))));
    }

    /** Problems, lost marks, reforms and the problem-type share. */
    private static void addProblemFigures(JsonObject o, List<JsonObject> problems, int covered) {
        int reformed = 0;
        float lost = 0;
        float reformDays = 0;
        Map<String, Integer> types = new LinkedHashMap<>();
        Set<String> reformEntities = new LinkedHashSet<>();
        for (JsonObject p : problems) {
            lost += 100 - (p.has("score") ? p.get("score").getAsInt() : 100);
            types.merge(Store.text(p, "evaluateItem"), 1, Integer::sum);
            reformEntities.add(Store.text(p, "orgName").split("/")[0]);
            if (p.get("problemStatus").getAsInt() >= PesEndpoints.FINISHED) {
                reformed++;
                reformDays += daysToLastRecord(p);
            }
        }
        int total = problems.size();
        o.addProperty("proTotal", total);
        o.addProperty("proEvaluationTotal", total);
        o.addProperty("aveProblem", covered == 0 ? "0" : String.format(Locale.US, "%.1f", total / (float) covered));
        o.addProperty("aveLoseScore", total == 0 ? "0" : String.format(Locale.US, "%.1f", lost / total));
        o.addProperty("needReform", total);
        o.addProperty("totalReform", total);
        o.addProperty("needReformEntity", reformEntities.size());
        o.addProperty("alreadyReformed", reformed);
        o.addProperty("unreformed", total - reformed);
        o.addProperty("reformRate", rate(reformed, total));
        o.addProperty("aveReformTime", reformed == 0 ? "0" : String.format(Locale.US, "%.1f", reformDays / reformed));
        JsonArray pie = new JsonArray();
        types.forEach((label, count) -> {
            JsonObject item = new JsonObject();
            item.addProperty("label", label);
            item.addProperty("value", String.valueOf(count));
            pie.add(item);
        });
        o.add("pieList", pie);
    }

    /** Days from a problem's capture to its last handling record. */
    private static float daysToLastRecord(JsonObject problem) {
        String last = Store.text(problem, "capDate");
        if (problem.has("recordList")) {
            for (JsonElement r : problem.getAsJsonArray("recordList")) {
                String t = Store.text(r.getAsJsonObject(), "handleTime");
                if (t.compareTo(last) > 0) {
                    last = t;
                }
            }
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            long ms = f.parse(last.substring(0, 10)).getTime() - f.parse(Store.text(problem, "capDate")).getTime();
            return ms / 86400000f;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Timing patrols: the image centre's pictures read in the period, failed when turned into an event. */
    private void addPictureFigures(Request request, JsonObject o, List<JsonObject> entities) {
        List<JsonObject> pictures = store.find(PesProblemEndpoints.PICTURES, p -> inPeriod(request, Store.text(p, "captureTime"))
                && p.has("orgPath") && entities.stream().anyMatch(e -> p.getAsJsonArray("orgPath").toString()
                .contains("\"" + Store.text(e, "orgUuid") + "\"")));
        List<JsonObject> failed = new ArrayList<>();
        for (JsonObject p : pictures) {
            String uuid = Store.text(p, "id");
            if (!store.find(PesProblemEndpoints.EVENTS, e -> uuid.equals(Store.text(e, "pictureUuid"))).isEmpty()) {
                failed.add(p);
            }
        }
        o.addProperty("pictureTotal", pictures.size());
        o.addProperty("readPictureNum", pictures.size());
        o.addProperty("readPicRate", rate(pictures.size(), pictures.size()));
        o.addProperty("noPassPicture", failed.size());
        o.addProperty("noPassPicNum", failed.size());
        o.addProperty("noPassRate", rate(failed.size(), pictures.size()));
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject p : failed) {
            String uuid = Store.text(p, "id");
            events.addAll(store.find(PesProblemEndpoints.EVENTS, e -> uuid.equals(Store.text(e, "pictureUuid"))));
        }
        addProblemFigures(o, eventsAsProblems(events), pictures.isEmpty() ? 0 : 1);
    }

    private static List<JsonObject> eventsAsProblems(List<JsonObject> events) {
        List<JsonObject> problems = new ArrayList<>();
        for (JsonObject e : events) {
            JsonObject p = new JsonObject();
            p.addProperty("evaluateItem", Store.text(e, "sceneName").isEmpty() ? "图片巡查" : Store.text(e, "sceneName"));
            p.addProperty("orgName", Store.text(e, "orgUuid"));
            p.addProperty("capDate", Store.text(e, "createTime"));
            p.addProperty("problemStatus", 1);
            problems.add(p);
        }
        return problems;
    }

    private Object patrolPandect(Request request, String kind) {
        return guarded(request, () -> {
            List<JsonObject> entities = entities(request);
            if ("video".equals(kind) && entities.isEmpty()) {
                return PesEndpoints.ok(null);
            }
            return PesEndpoints.ok(patrolFigures(request, kind, entities));
        });
    }

    /** One row an entity, a page at a time: a PageBean (rows, lastPage) or a plain list. */
    private Object patrolList(Request request, String kind, boolean paged) {
        return guarded(request, () -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject entity : entities(request)) {
                List<JsonObject> one = new ArrayList<>();
                one.add(entity);
                JsonObject row = patrolFigures(request, kind, one);
                row.addProperty("orgUuid", Store.text(entity, "orgUuid"));
                row.addProperty("orgName", Store.text(entity, "orgName"));
                rows.add(row);
            }
            return page(request, rows, paged);
        });
    }

    private static JsonObject page(Request request, List<JsonObject> rows, boolean paged) {
        int pageNo = Math.max(1, request.intParam("pageNo", request.intParam("page", 1)));
        int pageSize = Math.max(1, request.intParam("pageSize", request.intParam("size", 20)));
        JsonArray list = new JsonArray();
        rows.subList(Math.min(rows.size(), (pageNo - 1) * pageSize), Math.min(rows.size(), pageNo * pageSize)).forEach(list::add);
        if (!paged) {
            return PesEndpoints.ok(list);
        }
        JsonObject page = new JsonObject();
        page.add("rows", list);
        page.addProperty("lastPage", pageNo * pageSize >= rows.size());
        return PesEndpoints.ok(page);
    }

    // ---- picture tasks ----

    private List<JsonObject> tasks(Request request) {
        return store.find(PesStatisticsEndpoints.TASKS, t -> inPeriod(request, Store.text(t, "createTime")));
    }

    private List<JsonObject> subTasks(String taskUuid, List<JsonObject> entities) {
        return store.find(PesStatisticsEndpoints.SUB_TASKS, s -> (taskUuid == null || taskUuid.equals(Store.text(s, "taskUuid")))
                && entities.stream().anyMatch(e -> Store.text(e, "orgUuid").equals(Store.text(s, "orgUuid"))));
    }

    private List<JsonObject> picturesOf(List<JsonObject> subTasks) {
        List<JsonObject> pictures = new ArrayList<>();
        for (JsonObject s : subTasks) {
            String uuid = Store.text(s, "id");
            pictures.addAll(store.find(PesStatisticsEndpoints.PICTURES, p -> uuid.equals(Store.text(p, "subTaskUuid"))));
        }
        return pictures;
    }

    /** 0 under way, 1 finished (every picture reviewed), 2 expired. */
    private int taskState(JsonObject task) {
        if (task.get("overdue").getAsBoolean()) {
            return 2;
        }
        String uuid = Store.text(task, "id");
        List<JsonObject> pictures = picturesOf(store.find(PesStatisticsEndpoints.SUB_TASKS, s -> uuid.equals(Store.text(s, "taskUuid"))));
        return pictures.stream().allMatch(p -> p.get("handlerStatus").getAsInt() == PesStatisticsEndpoints.REVIEWED) ? 1 : 0;
    }

    /** The picture tasks of the period whose name holds searchKey: 0 under way, 1 finished, 2 expired. */
    private Object pictureTasks(Request request) {
        return guarded(request, () -> {
            String key = request.param("searchKey", "");
            JsonArray list = new JsonArray();
            for (JsonObject t : tasks(request)) {
                if (Store.text(t, "name").contains(key)) {
                    JsonObject task = new JsonObject();
                    task.addProperty("uuid", Store.text(t, "id"));
                    task.addProperty("name", Store.text(t, "name"));
                    task.addProperty("taskStatus", taskState(t));
                    list.add(task);
                }
            }
            return PesEndpoints.ok(list);
        });
    }

    /** The pictures of some sub-tasks: reviewed, failed, by entity covered, and their problems. */
    private void addTaskPictureFigures(JsonObject o, List<JsonObject> subTasks, int entityCount) {
        List<JsonObject> pictures = picturesOf(subTasks);
        Predicate<JsonObject> reviewed = p -> p.get("handlerStatus").getAsInt() == PesStatisticsEndpoints.REVIEWED;
        List<JsonObject> failed = new ArrayList<>();
        Set<String> covered = new LinkedHashSet<>();
        int reviewedCount = 0;
        for (JsonObject p : pictures) {
            if (reviewed.test(p)) {
                reviewedCount++;
                covered.add(Store.text(p, "orgUuid"));
                if (p.has("isPass") && p.get("isPass").getAsInt() == 0) {
                    failed.add(p);
                }
            }
        }
        o.addProperty("enTotalNum", entityCount);
        o.addProperty("enCoverNum", covered.size());
        o.addProperty("enCoverRate", rate(covered.size(), entityCount) + "%");
        o.addProperty("picTotalNum", pictures.size());
        o.addProperty("picEvaNum", reviewedCount);
        o.addProperty("picEvaRate", rate(reviewedCount, pictures.size()));
        o.addProperty("pictureTotal", pictures.size());
        o.addProperty("evaPicture", reviewedCount);
        o.addProperty("evaPictureRate", rate(reviewedCount, pictures.size()));
        o.addProperty("noPassPicture", failed.size());
        o.addProperty("readPictureNum", reviewedCount);
        o.addProperty("noPassRate", rate(failed.size(), reviewedCount));
        List<JsonObject> problems = new ArrayList<>();
        for (JsonObject p : failed) {
            JsonObject problem = new JsonObject();
            problem.addProperty("evaluateItem", p.has("comment") && !Store.text(p, "comment").isEmpty() ? Store.text(p, "comment") : "图片不合格");
            problem.addProperty("orgName", Store.text(p, "orgName"));
            problem.addProperty("capDate", Store.text(p, "captureTime"));
            problem.addProperty("score", p.has("score") ? 100 - p.get("score").getAsInt() : 100);
            problem.addProperty("problemStatus", 1);
            problems.add(problem);
        }
        addProblemFigures(o, problems, covered.size());
    }

    private Object pictureAll(Request request) {
        return guarded(request, () -> {
            List<JsonObject> entities = entities(request);
            List<JsonObject> tasks = tasks(request);
            int finished = 0;
            int expired = 0;
            List<JsonObject> subTasks = new ArrayList<>();
            for (JsonObject t : tasks) {
                int state = taskState(t);
                finished += state == 1 ? 1 : 0;
                expired += state == 2 ? 1 : 0;
                subTasks.addAll(subTasks(Store.text(t, "id"), entities));
            }
            JsonObject o = new JsonObject();
            o.addProperty("taskTotalNum", tasks.size());
            o.addProperty("taskSolved", finished);
            o.addProperty("taskExpired", expired);
            o.addProperty("taskFinishedRate", rate(finished, tasks.size()));
            addTaskPictureFigures(o, subTasks, entities.size());
            o.add("chartDto", chart(request));
            return PesEndpoints.ok(o);
        });
    }

    /** The chosen measure for each day of the period that has a task. */
    private JsonObject chart(Request request) {
        String type = request.param("taskName", "total");
        Map<String, List<JsonObject>> byDay = new java.util.TreeMap<>();
        for (JsonObject t : tasks(request)) {
            byDay.computeIfAbsent(Store.text(t, "createTime").substring(0, 10), d -> new ArrayList<>()).add(t);
        }
        JsonArray times = new JsonArray();
        JsonArray values = new JsonArray();
        byDay.forEach((d, dayTasks) -> {
            int finished = 0;
            int expired = 0;
            for (JsonObject t : dayTasks) {
                int state = taskState(t);
                finished += state == 1 ? 1 : 0;
                expired += state == 2 ? 1 : 0;
            }
            float value;
            switch (type) {
                case "finish": value = finished; break;
                case "finish_rate": value = Float.parseFloat(rate(finished, dayTasks.size())); break;
                case "expire": value = expired; break;
                case "expire_rate": value = Float.parseFloat(rate(expired, dayTasks.size())); break;
                default: value = dayTasks.size();
            }
            times.add(d);
            values.add(value);
        });
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("times", times);
        o.add("values", values);
        return o;
    }

    private Object picturePandect(Request request) {
        return guarded(request, () -> {
            JsonObject task = store.findById(PesStatisticsEndpoints.TASKS, request.param("taskUuid", ""));
            if (task == null) {
                return PesEndpoints.fail("0x00052404", "任务不存在");
            }
            List<JsonObject> entities = entities(request);
            List<JsonObject> subTasks = subTasks(Store.text(task, "id"), entities);
            JsonObject o = new JsonObject();
            o.addProperty("uuid", Store.text(task, "id"));
            o.addProperty("name", Store.text(task, "name"));
            int state = taskState(task);
            o.addProperty("taskStatus", state == 1 ? 2 : state == 2 ? 2 : 1);
            o.addProperty("expire", Store.text(task, "createTime").substring(0, 10) + " 23:59:59");
            int finished = 0;
            int processing = 0;
            Set<String> reviewers = new LinkedHashSet<>();
            for (JsonObject s : subTasks) {
                List<JsonObject> one = new ArrayList<>();
                one.add(s);
                List<JsonObject> pictures = picturesOf(one);
                long reviewed = pictures.stream().filter(p -> p.get("handlerStatus").getAsInt() == PesStatisticsEndpoints.REVIEWED).count();
                pictures.stream().filter(p -> p.has("reviewer") && p.get("handlerStatus").getAsInt() == PesStatisticsEndpoints.REVIEWED).forEach(p -> reviewers.add(Store.text(p, "reviewer")));
                finished += reviewed == pictures.size() ? 1 : 0;
                processing += reviewed > 0 && reviewed < pictures.size() ? 1 : 0;
            }
            o.addProperty("finished", finished);
            o.addProperty("processing", processing);
            o.addProperty("unstart", subTasks.size() - finished - processing);
            o.addProperty("patrolProgress", rate(finished, subTasks.size()));
            o.addProperty("patroller", reviewers.isEmpty() ? "-" : String.join("、", reviewers));
            addTaskPictureFigures(o, subTasks, subTasks.size());
            return PesEndpoints.ok(o);
        });
    }

    private Object pictureDetail(Request request) {
        return guarded(request, () -> {
            String taskUuid = request.param("taskUuid", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject entity : entities(request)) {
                List<JsonObject> one = new ArrayList<>();
                one.add(entity);
                List<JsonObject> subTasks = subTasks(taskUuid, one);
                if (subTasks.isEmpty()) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("orgUuid", Store.text(entity, "orgUuid"));
                row.addProperty("orgName", Store.text(entity, "orgName"));
                addTaskPictureFigures(row, subTasks, 1);
                rows.add(row);
            }
            return page(request, rows, false);
        });
    }
}

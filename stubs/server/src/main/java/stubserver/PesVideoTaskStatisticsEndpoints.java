/*
 * Part of the stand-in for the app's servers (stubs/server): the PES server's video task statistics
 * as the Hik patrol module's statistics pages (statistics/videotask and statistics/search)
 * reach them under /pes/api/v1/statistics/. Its own seed is pes-videotask-statistics-seed.json:
 * who patrols each video subtask (people of the PES organisation tree).
 *
 * Everything is worked out from what is held: the video tasks of PesVideoTaskEndpoints with the
 * items scored and the subtasks submitted there (their items to reform counted as reformed once
 * their problem in the problem centre is reformed), and the organisations and people of
 * PesVideoEndpoints. The task list of a time range (by name), a
 * task's overview under an organisation (entities, progress, score, problems found and their
 * types, reforms asked), the entities' patrol figures and the patrollers' follow-up a page at a
 * time, the patrollers of a task (the first row "全部" stands for all), the organisations found by
 * name with their path. Every call needs the platform's token (header "token"). The picture tasks
 * by name (statistics/pictureTask/list) are PesImageStatisticsEndpoints' answer.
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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PesVideoTaskStatisticsEndpoints implements Endpoints {

    static final String PATROLLERS = "pesVideoSubTaskPatrollers";

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        InputStream in = getClass().getClassLoader().getResourceAsStream("pes-videotask-statistics-seed.json");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (JsonElement e : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("subTaskPatrollers")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("id", Store.text(row, "subTaskUuid"));
                store.insert(PATROLLERS, row);
            }
        } catch (Exception e) {
            throw new IllegalStateException("pes-videotask-statistics-seed.json could not be read", e);
        }
        String base = PesEndpoints.BASE + "statistics/";
        server.get(base + "videoTask/list", this::taskList);
        server.get(base + "videoTask/pandect", this::pandect);
        server.get(base + "videoTask/patrol/mark", this::patrolList);
        server.get(base + "videoTask/patrol/noMark", this::patrolList);
        server.get(base + "videoTask/process", this::processList);
        server.get(base + "videoTask/patrollers", this::patrollers);
        server.get(base + "org/search", this::orgSearch);
    }

    private static boolean noToken(Request request) {
        String token = request.header("token");
        return token == null || token.isEmpty();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private JsonObject task(String taskUuid) {
        return blank(taskUuid) ? null : store.findById(PesVideoTaskEndpoints.TASKS, taskUuid);
    }

    /** The organisation and those below it. */
    private List<String> subtree(String orgUuid) {
        List<String> ids = new ArrayList<>();
        ids.add(orgUuid);
        for (int i = 0; i < ids.size(); i++) {
            String parent = ids.get(i);
            for (JsonObject child : store.find(PesVideoTaskEndpoints.ORGS, o -> parent.equals(Store.text(o, "parentUuid")))) {
                ids.add(Store.text(child, "orgUuid"));
            }
        }
        return ids;
    }

    /** The task's subtasks on entities under the organisation (all of them with no organisation). */
    private List<JsonObject> subTasks(JsonObject task, String orgUuid) {
        List<String> under = blank(orgUuid) ? null : subtree(orgUuid);
        List<JsonObject> subs = new ArrayList<>();
        for (JsonElement e : task.getAsJsonArray("subTasks")) {
            JsonObject sub = e.getAsJsonObject();
            if (under == null || under.contains(Store.text(sub, "orgUuid"))) {
                subs.add(sub);
            }
        }
        return subs;
    }

    private List<JsonObject> scored(String subTaskUuid) {
        return store.find(PesVideoTaskEndpoints.SCORED, r -> subTaskUuid.equals(Store.text(r, "subTaskUuid")));
    }

    private static boolean failed(JsonObject scored) {
        return scored.has("isPass") && scored.get("isPass").getAsInt() == 0;
    }

    private static boolean reform(JsonObject scored) {
        return scored.has("isReform") && scored.get("isReform").getAsInt() == 1;
    }

    /** The subtask's problems in the problem centre whose reform is done (checking or finished). */
    private int reformed(String subTaskUuid) {
        return store.find(PesEndpoints.PROBLEMS, p -> subTaskUuid.equals(Store.text(p, "subTaskUuid"))
                && p.get("problemStatus").getAsInt() != PesProblemEndpoints.REFORMING).size();
    }

    /** 0 not started, 1 under way (something scored), 2 finished (submitted). */
    private int status(String subTaskUuid) {
        return store.findById(PesVideoTaskEndpoints.SUBMITTED, subTaskUuid) != null ? 2 : scored(subTaskUuid).isEmpty() ? 0 : 1;
    }

    private JsonObject patroller(String subTaskUuid) {
        JsonObject row = store.findById(PATROLLERS, subTaskUuid);
        return row == null ? null : store.findById(PesVideoTaskEndpoints.PEOPLE, Store.text(row, "userUuid"));
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0" : String.valueOf(Math.round(part * 1000f / whole) / 10f).replaceAll("\\.0$", "");
    }

    private static String average(int sum, int count) {
        return count == 0 ? "0" : String.valueOf(Math.round(sum * 10f / count) / 10f).replaceAll("\\.0$", "");
    }

    /** The subtask's score: the task's total less the points lost (score model 1), else the points lost. */
    private static int score(JsonObject task, List<JsonObject> scored) {
        int lost = 0;
        for (JsonObject s : scored) {
            lost += Math.abs(s.get("score").getAsInt());
        }
        return task.get("scoreModel").getAsInt() == 1 ? Math.max(task.get("totalScore").getAsInt() - lost, 0) : lost;
    }

    /** The task's state for the task choice: 0 under way, 1 finished, 2 expired. */
    private int taskState(JsonObject task) {
        boolean done = true;
        for (JsonElement e : task.getAsJsonArray("subTasks")) {
            done &= status(Store.text(e.getAsJsonObject(), "uuid")) == 2;
        }
        return done ? 1 : Store.text(task, "endDate").compareTo(today()) < 0 ? 2 : 0;
    }

    private Object taskList(Request request) {
        if (noToken(request)) {
            return PesEndpoints.fail("0x00052001", "token无效");
        }
        String start = request.query("startTime");
        String end = request.query("endTime");
        String key = request.query("searchKey");
        JsonArray rows = new JsonArray();
        for (JsonObject task : store.find(PesVideoTaskEndpoints.TASKS, t -> blank(key) || Store.text(t, "taskName").contains(key))) {
            if (!blank(start) && Store.text(task, "endDate").compareTo(start.substring(0, 10)) < 0
                    || !blank(end) && Store.text(task, "startDate").compareTo(end.substring(0, 10)) > 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("uuid", Store.text(task, "uuid"));
            row.addProperty("name", Store.text(task, "taskName"));
            row.addProperty("taskStatus", taskState(task));
            rows.add(row);
        }
        return PesEndpoints.ok(rows);
    }

    private Object pandect(Request request) {
        JsonObject answer = new JsonObject();
        JsonObject params = new JsonObject();
        answer.add("unifiedParams", params);
        JsonObject task = task(request.query("taskUuid"));
        if (noToken(request) || task == null) {
            params.addProperty("code", noToken(request) ? "0x00052001" : "0x00052404");
            params.addProperty("message", noToken(request) ? "token无效" : "任务不存在");
            return answer;
        }
        List<JsonObject> subs = subTasks(task, request.query("orgUuid"));
        int[] states = new int[3];
        int scoreSum = 0;
        int problems = 0;
        int reforms = 0;
        int reformEntities = 0;
        int reformed = 0;
        Set<String> patrollers = new LinkedHashSet<>();
        Map<String, Integer> types = new LinkedHashMap<>();
        for (JsonObject sub : subs) {
            String uuid = Store.text(sub, "uuid");
            List<JsonObject> scored = scored(uuid);
            int status = status(uuid);
            states[status]++;
            if (status == 2) {
                scoreSum += score(task, scored);
            }
            JsonObject person = patroller(uuid);
            if (person != null) {
                patrollers.add(Store.text(person, "displayName"));
            }
            boolean reformHere = false;
            for (JsonObject s : scored) {
                if (failed(s)) {
                    problems++;
                    // the app sends the chosen problems as a list, "pb-litter,"
                    for (String problemUuid : Store.text(s, "problemUuid").split(",")) {
                        types.merge(problemName(task, problemUuid), 1, Integer::sum);
                    }
                }
                if (reform(s)) {
                    reforms++;
                    reformHere = true;
                }
            }
            reformEntities += reformHere ? 1 : 0;
            reformed += reformed(uuid);
        }
        JsonObject result = new JsonObject();
        result.addProperty("name", Store.text(task, "taskName"));
        result.addProperty("uuid", Store.text(task, "uuid"));
        result.addProperty("scoreModel", task.get("scoreModel").getAsInt() == 1 ? 1 : 0);
        result.addProperty("totalScore", task.get("totalScore").getAsString());
        result.addProperty("aveScore", average(scoreSum, states[2]));
        result.addProperty("enTotalNum", subs.size());
        result.addProperty("patrollerNum", patrollers.size());
        result.addProperty("patroller", String.join("、", patrollers));
        result.addProperty("finished", states[2]);
        result.addProperty("processing", states[1]);
        result.addProperty("unstart", states[0]);
        result.addProperty("patrolProgress", percent(states[2], subs.size()));
        result.addProperty("taskStatus", states[2] == subs.size() ? 2 : states[2] + states[1] > 0 ? 1 : 0);
        result.addProperty("expire", Store.text(task, "endDate"));
        result.addProperty("needReformEntity", reformEntities);
        result.addProperty("totalReform", reforms);
        result.addProperty("alreadyReformed", reformed);
        result.addProperty("unreformed", reforms - reformed);
        result.addProperty("reformRate", percent(reformed, reforms));
        result.addProperty("aveReformTime", "0");
        result.addProperty("proEvaluationTotal", problems);
        result.addProperty("aveProblem", average(problems, subs.size()));
        JsonArray pie = new JsonArray();
        types.forEach((label, count) -> {
            JsonObject slice = new JsonObject();
            slice.addProperty("label", label);
            slice.addProperty("value", String.valueOf(count));
            pie.add(slice);
        });
        result.add("pieList", pie);
        params.addProperty("code", "0");
        params.addProperty("message", "success");
        answer.add("resultSet", result);
        return answer;
    }

    /** The name of a problem an item may have, from the task's patrol item groups. */
    private static String problemName(JsonObject task, String problemUuid) {
        for (JsonElement group : task.getAsJsonArray("groups")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject it = item.getAsJsonObject();
                if (!it.has("list")) {
                    continue;
                }
                for (JsonElement problem : it.getAsJsonArray("list")) {
                    if (Store.text(problem.getAsJsonObject(), "itemUuid").equals(problemUuid)) {
                        return Store.text(problem.getAsJsonObject(), "itemName");
                    }
                }
            }
        }
        return "其他";
    }

    /** A page of rows in the PES list form: {list, canLoadMore}. */
    private static JsonObject page(List<JsonObject> rows, Request request) {
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 20));
        JsonArray list = new JsonArray();
        rows.subList(Math.min(rows.size(), (pageNo - 1) * pageSize), Math.min(rows.size(), pageNo * pageSize)).forEach(list::add);
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("canLoadMore", pageNo * pageSize < rows.size());
        return page;
    }

    /** Each entity of the task under the organisation: its problems, reforms, patroller and score. */
    private Object patrolList(Request request) {
        if (noToken(request)) {
            return PesEndpoints.fail("0x00052001", "token无效");
        }
        JsonObject task = task(request.query("taskUuid"));
        if (task == null) {
            return PesEndpoints.fail("0x00052404", "任务不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sub : subTasks(task, request.query("orgUuid"))) {
            String uuid = Store.text(sub, "uuid");
            List<JsonObject> scored = scored(uuid);
            JsonObject person = patroller(uuid);
            JsonObject row = new JsonObject();
            row.addProperty("orgUuid", Store.text(sub, "orgUuid"));
            row.addProperty("orgName", Store.text(sub, "subTaskName"));
            row.addProperty("proTotal", (int) scored.stream().filter(PesVideoTaskStatisticsEndpoints::failed).count());
            row.addProperty("needReform", (int) scored.stream().filter(PesVideoTaskStatisticsEndpoints::reform).count());
            row.addProperty("alreadyReformed", reformed(uuid));
            row.addProperty("aveReformTime", "0");
            row.addProperty("patroller", person == null ? "" : Store.text(person, "displayName"));
            row.addProperty("aveScore", status(uuid) == 2 ? String.valueOf(score(task, scored)) : "0");
            rows.add(row);
        }
        return PesEndpoints.ok(page(rows, request));
    }

    /** Each patroller's subtasks of the task under the organisation (one patroller with aptUuid): progress and problems. */
    private Object processList(Request request) {
        if (noToken(request)) {
            return PesEndpoints.fail("0x00052001", "token无效");
        }
        JsonObject task = task(request.query("taskUuid"));
        if (task == null) {
            return PesEndpoints.fail("0x00052404", "任务不存在");
        }
        String apt = request.query("aptUuid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sub : subTasks(task, request.query("orgUuid"))) {
            String uuid = Store.text(sub, "uuid");
            JsonObject person = patroller(uuid);
            if (!blank(apt) && (person == null || !apt.equals(Store.text(person, "userUuid")))) {
                continue;
            }
            List<JsonObject> scored = scored(uuid);
            int all = items(task) * scenes(task);
            JsonObject row = new JsonObject();
            row.addProperty("orgUuid", Store.text(sub, "orgUuid"));
            row.addProperty("orgName", Store.text(sub, "subTaskName"));
            row.addProperty("patroller", person == null ? "" : Store.text(person, "displayName"));
            row.addProperty("patrolProgress", status(uuid) == 2 ? "100" : percent(scored.size(), all));
            row.addProperty("proTotal", (int) scored.stream().filter(PesVideoTaskStatisticsEndpoints::failed).count());
            rows.add(row);
        }
        return PesEndpoints.ok(page(rows, request));
    }

    private static int items(JsonObject task) {
        int n = 0;
        for (JsonElement group : task.getAsJsonArray("groups")) {
            n += group.getAsJsonObject().getAsJsonArray("list").size();
        }
        return n;
    }

    private static int scenes(JsonObject task) {
        return task.has("scenes") && task.getAsJsonArray("scenes").size() > 0 ? task.getAsJsonArray("scenes").size() : 1;
    }

    /** The task's patrollers by name, after a first row "全部" (all). */
    private Object patrollers(Request request) {
        if (noToken(request)) {
            return PesEndpoints.fail("0x00052001", "token无效");
        }
        JsonObject task = task(request.query("taskUuid"));
        if (task == null) {
            return PesEndpoints.fail("0x00052404", "任务不存在");
        }
        String key = request.query("searchKey");
        JsonArray rows = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("uuid", "");
        all.addProperty("name", "全部");
        rows.add(all);
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject sub : subTasks(task, null)) {
            JsonObject person = patroller(Store.text(sub, "uuid"));
            if (person != null && seen.add(Store.text(person, "userUuid"))
                    && (blank(key) || Store.text(person, "displayName").contains(key))) {
                JsonObject row = new JsonObject();
                row.addProperty("uuid", Store.text(person, "userUuid"));
                row.addProperty("name", Store.text(person, "displayName"));
                rows.add(row);
            }
        }
        return PesEndpoints.ok(rows);
    }

    /** Organisations and entities whose name holds the key, with their path from the root. */
    private Object orgSearch(Request request) {
        if (noToken(request)) {
            return PesEndpoints.fail("0x00052001", "token无效");
        }
        String key = request.query("searchKey");
        JsonArray rows = new JsonArray();
        for (JsonObject org : store.find(PesVideoTaskEndpoints.ORGS, o -> blank(key) || Store.text(o, "orgName").contains(key))) {
            StringBuilder path = new StringBuilder();
            for (JsonObject o = org; o != null; o = store.findById(PesVideoTaskEndpoints.ORGS, Store.text(o, "parentUuid"))) {
                path.insert(0, "/" + Store.text(o, "orgName"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("orgUuid", Store.text(org, "orgUuid"));
            row.addProperty("orgName", Store.text(org, "orgName"));
            row.addProperty("pathDes", path.substring(1));
            rows.add(row);
        }
        return PesEndpoints.ok(rows);
    }
}

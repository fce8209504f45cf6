/*
 * Part of the stand-in for the app's servers (stubs/server): the manager functions' server (P06,
 * manager/) under /manager/ and the face-door server under /faceDoor/. The owners of the seed
 * projects and the face-door devices come from manager-seed.json. Manager answers use the
 * envelope {serviceSuccess, code, errors, data} that manager.http.ProgressSubscriber reads; lists
 * come as {pageBean: {pageNum, pages, total, list}}. Face-door answers are {code, message, data}
 * with code "200" for success. The VIP screens' calls go to the building server (/building/app/vip/),
 * whose envelope is {errcode, errmsg, data} with errcode 1 for success.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ManagerEndpoints implements Endpoints {
    static final String BASE = "/manager/";
    static final String FACE = "/faceDoor/";
    static final String VIP = "/building/app/vip/";
    private final List<JsonObject> owners = new ArrayList<>();
    private final List<JsonObject> devices = new ArrayList<>();
    private final List<JsonObject> vipCustomers = new ArrayList<>();
    private final List<JsonObject> dunTasks = new ArrayList<>();
    private Store store;

    @Override
    public void register(StubServer server) {
        JsonObject seed = readSeed();
        seed.getAsJsonArray("owners").forEach(e -> owners.add(e.getAsJsonObject()));
        seed.getAsJsonArray("faceDoorDevices").forEach(e -> devices.add(e.getAsJsonObject()));
        seed.getAsJsonArray("vipCustomers").forEach(e -> vipCustomers.add(e.getAsJsonObject()));
        seed.getAsJsonArray("dunTasks").forEach(e -> dunTasks.add(e.getAsJsonObject()));
        store = server.store();
        server.post(BASE + "app/askpayment/list", this::dunTaskList);
        server.post(BASE + "app/listen/record", this::listenStatistics);
        server.post(BASE + "app/listen/record/problem", this::listenProblems);
        server.post(VIP + "customerList", this::vipCustomerList);
        server.post(VIP + "projectList", this::vipProjects);
        server.post(BASE + "app/proprietor/list", this::ownerList);
        server.post(BASE + "app/birthday/list", r -> birthdays(r, false));
        server.post(BASE + "app/birthday/list/desc", r -> birthdays(r, true));
        server.post(FACE + "api/userface/isEquipment", this::isEquipment);
        server.post(FACE + "api/userface/getUserOwnerData", this::faceOwners);
        server.post(FACE + "api/userGrant/add", this::addGrant);
        server.post(FACE + "api/userGrant/update", this::updateGrant);
        server.post(FACE + "api/userGrant/remove", this::removeGrant);
    }

    private static JsonObject readSeed() {
        try (Reader reader = new InputStreamReader(ManagerEndpoints.class.getClassLoader()
                .getResourceAsStream("manager-seed.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("manager-seed.json could not be read", e);
        }
    }

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("serviceSuccess", true);
        o.addProperty("code", 200);
        o.add("errors", new JsonArray());
        o.add("data", Results.toJson(data));
        return o;
    }

    static JsonObject fail(String code, String msg) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code);
        error.addProperty("msg", msg);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject o = new JsonObject();
        o.addProperty("serviceSuccess", false);
        o.addProperty("code", Integer.parseInt(code));
        o.add("errors", errors);
        return o;
    }

    /** One page of rows as {pageBean: {pageNum, pages, total, list}}, pageNumber and pageSize from the request. */
    static JsonObject page(Request request, List<JsonObject> rows) {
        int number = Math.max(request.intParam("pageNumber", 1), 1);
        int size = Math.max(request.intParam("pageSize", 20), 1);
        JsonObject pageBean = new JsonObject();
        pageBean.addProperty("pageNum", number);
        pageBean.addProperty("pages", (rows.size() + size - 1) / size);
        pageBean.addProperty("total", rows.size());
        pageBean.add("list", Results.page(rows, number, size));
        JsonObject o = new JsonObject();
        o.add("pageBean", pageBean);
        return o;
    }

    /** An owner as the app reads it: the seed's project code is the server's own key (the app's beans hold numbers there). */
    private static JsonObject row(JsonObject owner) {
        JsonObject row = Store.copy(owner);
        row.remove("projectOrganizationId");
        return row;
    }

    /** The owners of a project or a building, narrowed by name, phone or house (proprietorOrPhone). */
    private Object ownerList(Request request) {
        String project = request.param("projectOrganizationId", "");
        String building = request.param("buidingCode", "");
        String word = request.param("proprietorOrPhone", "").trim();
        if (project.isEmpty() && building.isEmpty()) {
            return fail("400", "缺少项目或楼栋");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : owners) {
            if ((project.isEmpty() || project.equals(Store.text(o, "projectOrganizationId")))
                    && (building.isEmpty() || building.equals(Store.text(o, "buidingCode")))
                    && (word.isEmpty() || Store.text(o, "proprietorName").contains(word)
                    || Store.text(o, "proprietorContactNumber").contains(word) || Store.text(o, "housesName").contains(word))) {
                rows.add(row(o));
            }
        }
        return ok(page(request, rows));
    }

    /**
     * The owners of the project with a birthday on record, with the days to their next birthday
     * (afterDays), nearest first; the "desc" list, which the app reads after the dated one, holds
     * the owners whose birthday is not on record.
     */
    private Object birthdays(Request request, boolean undated) {
        String project = request.param("projectOrganizationId", "");
        LocalDate today = LocalDate.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : owners) {
            if (!project.equals(Store.text(o, "projectOrganizationId"))) {
                continue;
            }
            String birthday = Store.text(o, "birthday");
            if (birthday.isEmpty() != undated) {
                continue;
            }
            JsonObject row = row(o);
            if (!undated) {
                LocalDate next = LocalDate.parse(birthday).withYear(today.getYear());
                if (next.isBefore(today)) {
                    next = next.plusYears(1);
                }
                row.addProperty("afterDays", ChronoUnit.DAYS.between(today, next));
            }
            rows.add(row);
        }
        rows.sort(undated ? Comparator.comparing((JsonObject r) -> Store.text(r, "proprietorName"))
                : Comparator.comparingInt((JsonObject r) -> r.get("afterDays").getAsInt()));
        return ok(page(request, rows));
    }

    private static JsonObject faceOk(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("message", "成功");
        o.add("data", Results.toJson(data));
        return o;
    }

    /** How many face-door devices the project has (0 keeps the face-door screens closed). */
    private Object isEquipment(Request request) {
        String project = request.param("projectId", "");
        int count = 0;
        for (JsonObject d : devices) {
            if (project.equals(Store.text(d, "projectId"))) {
                count++;
            }
        }
        return faceOk(count);
    }

    static final String GRANTS = "face_grant";

    private static JsonObject faceFail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "400");
        o.addProperty("message", msg);
        return o;
    }

    /**
     * The people of a house (houseId = housesCode) with face-door access: its owners (userType 1,
     * not editable) and the grants added through the app.
     */
    private Object faceOwners(Request request) {
        String house = request.param("houseId", "");
        JsonArray out = new JsonArray();
        for (JsonObject o : owners) {
            if (house.equals(Store.text(o, "housesCode"))) {
                JsonObject row = new JsonObject();
                row.addProperty("ownerId", Store.text(o, "proprietorCode"));
                row.addProperty("ownerName", Store.text(o, "proprietorName"));
                row.addProperty("phone", Store.text(o, "proprietorContactNumber"));
                row.addProperty("houseId", house);
                row.addProperty("userType", 1);
                row.addProperty("channel", "1");
                row.addProperty("edit", false);
                out.add(row);
            }
        }
        for (JsonObject g : store.find(GRANTS, g -> house.equals(Store.text(g, "houseId")))) {
            out.add(g);
        }
        return faceOk(out);
    }

    /** Grants a person access to a house; a name and an 11-digit phone are required. */
    private Object addGrant(Request request) {
        String name = request.param("grantName", "").trim();
        String phone = request.param("grantPhone", "").trim();
        if (name.isEmpty()) {
            return faceFail("请输入姓名");
        }
        if (!phone.matches("1\\d{10}")) {
            return faceFail("手机号格式不正确");
        }
        JsonObject grant = new JsonObject();
        grant.addProperty("houseId", request.param("eshouseid", ""));
        grant.addProperty("ownerName", name);
        grant.addProperty("phone", phone);
        grant.addProperty("idCard", request.param("idCard", ""));
        grant.addProperty("userType", request.intParam("relation", 4));
        grant.addProperty("startTime", request.param("startTime", ""));
        grant.addProperty("endTime", request.param("endTime", ""));
        grant.addProperty("channel", request.param("channel", "1"));
        grant.addProperty("edit", true);
        store.insert(GRANTS, grant);
        grant.addProperty("ownerId", Store.text(grant, "id"));
        JsonObject answer = new JsonObject();
        answer.addProperty("relation", request.param("relation", ""));
        answer.addProperty("eshouseid", request.param("eshouseid", ""));
        answer.addProperty("grantPhone", phone);
        return faceOk(answer);
    }

    /** Changes a grant (ownerId); false when there is none. */
    private Object updateGrant(Request request) {
        JsonObject changes = new JsonObject();
        for (String key : new String[]{"ownerName", "phone", "idCard", "userType", "startTime", "endTime"}) {
            String value = request.param(key);
            if (value != null) {
                changes.addProperty(key, value);
            }
        }
        return faceOk(store.update(GRANTS, request.param("ownerId", ""), changes));
    }

    /** Takes a grant (id) away; false when there is none. */
    private Object removeGrant(Request request) {
        String id = request.param("id", "");
        return faceOk(store.remove(GRANTS, g -> id.equals(Store.text(g, "id"))) > 0);
    }

    private static JsonObject buildingOk(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 1);
        o.addProperty("errmsg", "成功");
        o.add("data", Results.toJson(data));
        return o;
    }

    /**
     * The VIP customers of a project, narrowed by owner or house (proprietorOrHouse); roleType 3
     * (a floor housekeeper) sees only the customers he keeps. Paged by currentPage and pageSize.
     */
    private Object vipCustomerList(Request request) {
        String project = request.param("projectOrganizationId", "");
        String word = request.param("proprietorOrHouse", "").trim();
        String keeper = "3".equals(request.param("roleType")) ? request.param("appUserId", "") : "";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : vipCustomers) {
            if (project.equals(Store.text(c, "projectOrganizationId"))
                    && (keeper.isEmpty() || keeper.equals(Store.text(c, "housekeeperUserId")))
                    && (word.isEmpty() || Store.text(c, "proprietorName").contains(word) || Store.text(c, "housesName").contains(word))) {
                rows.add(Store.copy(c));
            }
        }
        int number = Math.max(request.intParam("currentPage", 1), 1);
        int size = Math.max(request.intParam("pageSize", 20), 1);
        JsonObject pageBean = new JsonObject();
        pageBean.addProperty("pageNum", number);
        pageBean.addProperty("pageSize", size);
        pageBean.addProperty("total", rows.size());
        pageBean.addProperty("pages", (rows.size() + size - 1) / size);
        JsonArray list = Results.page(rows, number, size);
        pageBean.addProperty("currentSize", list.size());
        pageBean.add("list", list);
        JsonObject data = new JsonObject();
        data.add("pageBean", pageBean);
        return buildingOk(data);
    }

    /** The seed projects, for the VIP list's project filter. */
    private Object vipProjects(Request request) {
        JsonArray out = new JsonArray();
        for (JsonObject p : store.projects()) {
            JsonObject row = new JsonObject();
            row.addProperty("projectId", Store.text(p, "id"));
            row.addProperty("projectName", Store.text(p, "name"));
            row.addProperty("projectType", Store.text(p, "type"));
            out.add(row);
        }
        return buildingOk(out);
    }

    static final String DUNS = "manager_dun";
    static final String[] CHANNELS = {"phone", "message", "wechat", "house", "vipServe", "lawyer", "dunLetter"};

    /**
     * The dunning tasks of a project (and of its handler when handlerUserId is sent), longest in
     * arrears first, each with its planned contacts (needDun), those done so far (haveDun, counted
     * from the dunning records kept in the store) and the days left at its node. Payment states answer unpaid.
     */
    private Object dunTaskList(Request request) {
        String project = request.param("projectOrganizationId", "");
        String handler = request.param("handlerUserId", "");
        String type = request.param("taskType", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : dunTasks) {
            if (project.equals(Store.text(t, "projectOrganizationId"))
                    && (handler.isEmpty() || handler.equals(Store.text(t, "handlerUserId")))
                    && (type.isEmpty() || type.equals(Store.text(t, "taskType")))) {
                JsonObject row = Store.copy(t);
                row.remove("projectOrganizationId");
                JsonObject have = new JsonObject();
                for (String channel : CHANNELS) {
                    String taskId = Store.text(t, "id");
                    have.addProperty(channel, String.valueOf(store.find(DUNS, d -> taskId.equals(Store.text(d, "taskId"))
                            && channel.equals(Store.text(d, "channel"))).size()));
                }
                row.add("haveDun", have);
                long spent = ChronoUnit.DAYS.between(LocalDate.parse(Store.text(t, "processStartTime")), LocalDate.now());
                row.addProperty("processLeftTime", "剩余时间：" + Math.max(0, t.get("processDays").getAsLong() - spent) + "天");
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> r.get("arrearTime").getAsInt()).reversed());
        return ok(page(request, rows));
    }

    static final String LISTENS = "manager_listen";

    /** The follow-up records of a project (and of its housekeeper for role 1), this month (type 1) or ever. */
    private List<JsonObject> listens(Request request) {
        String project = request.param("projectId", "");
        String keeper = "1".equals(request.param("role")) ? request.param("housekeeperUserId", "") : "";
        String month = LocalDate.now().toString().substring(0, 7);
        boolean thisMonth = "1".equals(request.param("type"));
        return store.find(LISTENS, l -> project.equals(Store.text(l, "projectId"))
                && (keeper.isEmpty() || keeper.equals(Store.text(l, "housekeeperUserId")))
                && (!thisMonth || Store.text(l, "day").startsWith(month)));
    }

    /**
     * Follow-up ("listen") counts: every house of the project is one listen task; a house with a
     * record is finished; ratio is the finished share, dailyListen today's records.
     */
    private Object listenStatistics(Request request) {
        String project = request.param("projectId", "");
        int total = 0;
        for (JsonObject o : owners) {
            if (project.equals(Store.text(o, "projectOrganizationId"))) {
                total++;
            }
        }
        List<JsonObject> records = listens(request);
        java.util.Set<String> houses = new java.util.HashSet<>();
        int today = 0;
        for (JsonObject l : records) {
            houses.add(Store.text(l, "housesCode"));
            if (LocalDate.now().toString().equals(Store.text(l, "day"))) {
                today++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", total);
        data.addProperty("finished", houses.size());
        data.addProperty("unfinished", Math.max(0, total - houses.size()));
        data.addProperty("completeNum", records.size());
        data.addProperty("dailyListen", today);
        data.addProperty("ratio", (total == 0 ? 0 : houses.size() * 100 / total) + "%");
        return ok(data);
    }

    /** The problems named in the follow-up records, with their share of the records. */
    private Object listenProblems(Request request) {
        List<JsonObject> records = listens(request);
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonObject l : records) {
            String problem = Store.text(l, "problemContent");
            if (!problem.isEmpty()) {
                counts.merge(problem, 1, Integer::sum);
            }
        }
        JsonArray out = new JsonArray();
        for (java.util.Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("problemContent", e.getKey());
            row.addProperty("ratio", (e.getValue() * 100 / records.size()) + "%");
            out.add(row);
        }
        return ok(out);
    }
}

/*
 * Part of the stand-in for the app's servers (stubs/server): the manager functions' server
 * (manager/) under /manager/ and the face-door server under /faceDoor/. The owners of the seed
 * projects and the face-door devices come from manager-seed.json. Manager answers use the
 * envelope {serviceSuccess, code, errors, data} that manager.http.ProgressSubscriber reads (errors only on
 * failure: the house manager's beans read that field as a string); lists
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
    private final List<JsonObject> dunNodes = new ArrayList<>();
    private final List<JsonObject> listenProblems = new ArrayList<>();
    private final List<JsonObject> publicity = new ArrayList<>();
    private final List<JsonObject> workMessages = new ArrayList<>();
    private final List<JsonObject> lawsuits = new ArrayList<>();
    private final List<JsonObject> houseRepairs = new ArrayList<>();
    private Store store;

    @Override
    public void register(StubServer server) {
        JsonObject seed = readSeed();
        seed.getAsJsonArray("owners").forEach(e -> owners.add(e.getAsJsonObject()));
        seed.getAsJsonArray("faceDoorDevices").forEach(e -> devices.add(e.getAsJsonObject()));
        seed.getAsJsonArray("vipCustomers").forEach(e -> vipCustomers.add(e.getAsJsonObject()));
        seed.getAsJsonArray("dunTasks").forEach(e -> dunTasks.add(e.getAsJsonObject()));
        seed.getAsJsonArray("dunNodes").forEach(e -> dunNodes.add(e.getAsJsonObject()));
        store = server.store();
        server.post(BASE + "app/askpayment/list", this::dunTaskList);
        server.post(BASE + "app/listen/record", this::listenStatistics);
        server.post(BASE + "app/listen/record/problem", this::listenProblems);
        server.post(VIP + "customerList", this::vipCustomerList);
        server.post(VIP + "projectList", this::vipProjects);
        server.post(VIP + "customerInfo", this::vipCustomerInfo);
        server.post(VIP + "chargeList", this::vipChargeList);
        server.post(VIP + "customerIssue", this::vipCustomerIssue);
        server.post(BASE + "app/proprietor/list", this::ownerList);
        server.post(BASE + "app/birthday/list", r -> birthdays(r, false));
        server.post(BASE + "app/birthday/list/desc", r -> birthdays(r, true));
        server.post(FACE + "api/userface/isEquipment", this::isEquipment);
        server.post(FACE + "api/userface/getUserOwnerData", this::faceOwners);
        server.post(FACE + "api/userGrant/add", this::addGrant);
        server.post(FACE + "api/userGrant/update", this::updateGrant);
        server.post(FACE + "api/userGrant/remove", this::removeGrant);
        seed.getAsJsonArray("listenProblems").forEach(e -> listenProblems.add(e.getAsJsonObject()));
        seed.getAsJsonArray("publicity").forEach(e -> publicity.add(e.getAsJsonObject()));
        seed.getAsJsonArray("workMessages").forEach(e -> workMessages.add(e.getAsJsonObject()));
        seed.getAsJsonArray("lawsuits").forEach(e -> lawsuits.add(e.getAsJsonObject()));
        seed.getAsJsonArray("houseRepairs").forEach(e -> houseRepairs.add(e.getAsJsonObject()));
        server.post(BASE + "app/listen/list", this::listenPlans);
        server.post(BASE + "app/listen/detail/{key}", this::listenDetail);
        server.post(BASE + "app/listen/problem/type", r -> ok(listenProblems));
        server.post(BASE + "app/askpayment/proprietor/{key}", this::houseOwners);
        server.post(BASE + "app/listen", r -> addListen(r, false));
        server.post(BASE + "app/listen/vip/add", r -> addListen(r, true));
        server.post(BASE + "jhkAddReport/all", r -> ok(new JsonArray()));
        server.post(BASE + "app/publicity/getMessageList", this::publicityList);
        server.post(BASE + "app/publicity/getDetail", this::publicityDetail);
        server.post(BASE + "app/operationsInformation/list", r -> ok(page(r, byProject(workMessages, r.param("projectOrganizationId", ""), ""))));
        server.post(BASE + "app/lawsuit/list", r -> ok(page(r, byProject(lawsuits, r.param("projectOrganizationId", ""), r.param("handlerUserId", "")))));
        server.post(BASE + "app/askpayment/batchSupervise", this::supervise);
        server.post(BASE + "app/dun/report/overview", this::dunOverview);
        server.post(BASE + "jhkHousesReportInfo/num", this::repairCount);
        server.post(BASE + "jhkHousesReportInfo/list", this::repairList);
    }

    static JsonObject readSeed() {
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

    private static JsonObject buildingFail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 0);
        o.addProperty("errmsg", message);
        return o;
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
     * Each row has its stars (vipLevelValue) and this month's follow-ups and VIP services (vipServeNum).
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
                JsonObject row = Store.copy(c);
                String month = LocalDate.now().toString().substring(0, 7);
                row.addProperty("vipServeNum", String.valueOf(store.find(LISTENS, l -> Store.text(c, "housesCode").equals(Store.text(l, "housesCode"))
                        && Store.text(l, "day").startsWith(month)).size() + store.find(ManagerOwnerEndpoints.VIP_SERVES,
                        v -> Store.text(c, "housesCode").equals(Store.text(v, "housesCode")) && Store.text(v, "serveTime").startsWith(month)).size()));
                row.addProperty("vipLevelValue", Float.parseFloat(Store.text(c, "vipLevelId").isEmpty() ? "0" : Store.text(c, "vipLevelId")));
                rows.add(row);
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

    static final String VIP_CHARGES = "manager_vip_charge";

    /** A VIP customer with the principals last given to it (customerIssue) and its star level. */
    private JsonObject vipCustomer(String id) {
        for (JsonObject c : vipCustomers) {
            if (id.equals(Store.text(c, "customerId"))) {
                JsonObject row = Store.copy(c);
                for (JsonObject issue : store.find(VIP_CHARGES, i -> id.equals(Store.text(i, "customerId")))) {
                    for (String key : new String[]{"mainChargeId", "mainChargeName", "mainChargePhone", "directChargeId", "directChargeName", "directChargePhone"}) {
                        if (issue.has(key)) {
                            row.addProperty(key, Store.text(issue, key));
                        }
                    }
                }
                row.addProperty("vipLevelValue", Float.parseFloat(Store.text(c, "vipLevelId").isEmpty() ? "0" : Store.text(c, "vipLevelId")));
                return row;
            }
        }
        return null;
    }

    private Object vipCustomerInfo(Request request) {
        JsonObject row = vipCustomer(request.param("customerId", ""));
        return row == null ? buildingFail("客户不存在") : buildingOk(row);
    }

    /** The staff of the house's project who can be its main (type 1) or direct (type 2) principal. */
    private Object vipChargeList(Request request) {
        String project = "";
        for (JsonObject c : vipCustomers) {
            if (request.param("housesCode", "").equals(Store.text(c, "housesCode"))) {
                project = Store.text(c, "projectOrganizationId");
            }
        }
        JsonArray staff = new JsonArray();
        for (JsonObject u : store.users()) {
            if (!project.isEmpty() && store.orgIdsOf(u).contains(project)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.text(u, "userId"));
                row.addProperty("userName", Store.text(u, "name"));
                row.addProperty("userPhone", Store.text(u, "mobile"));
                row.addProperty("roleName", Store.text(u, "position"));
                row.addProperty("projectId", project);
                staff.add(row);
            }
        }
        JsonObject data = new JsonObject();
        String[][] groups = {{"mainCharge", "主要负责人", "1"}, {"directCharge", "直接负责人", "2"}};
        for (String[] g : groups) {
            JsonObject group = new JsonObject();
            group.addProperty("name", g[1]);
            group.addProperty("role", g[2]);
            group.add("list", staff);
            data.add(g[0], group);
        }
        return buildingOk(data);
    }

    /** Gives a VIP customer its main or direct principal. */
    private Object vipCustomerIssue(Request request) {
        String id = request.param("customerId", "");
        if (vipCustomer(id) == null) {
            return buildingFail("客户不存在");
        }
        String prefix = "1".equals(request.param("type")) ? "mainCharge" : "directCharge";
        if (request.param(prefix + "Id", "").isEmpty()) {
            return buildingFail("请选择负责人");
        }
        JsonObject issue = new JsonObject();
        issue.addProperty("customerId", id);
        for (String key : new String[]{"Id", "Name", "Phone"}) {
            issue.addProperty(prefix + key, request.param(prefix + key, ""));
        }
        store.insert(VIP_CHARGES, issue);
        return buildingOk(null);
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
        String project = request.param("projectOrganizationId", request.param("projectId", ""));
        String handler = request.param("handlerUserId", "");
        String type = request.param("taskType", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : dunTasks) {
            if (project.equals(Store.text(t, "projectOrganizationId"))
                    && (handler.isEmpty() || handler.equals(Store.text(t, "handlerUserId")))
                    && (type.isEmpty() || type.equals(Store.text(t, "taskType")))) {
                JsonObject row = Store.copy(t);
                row.addProperty("projectOrganizationId", projectNumber(Store.text(t, "projectOrganizationId")));
                // a task passed up is at the node and with the handler of its last upgrade, as its detail shows
                List<JsonObject> upgrades = store.find(ManagerTaskEndpoints.UPGRADES, u -> Store.text(t, "id").equals(Store.text(u, "taskId")));
                if (!upgrades.isEmpty()) {
                    JsonObject last = upgrades.get(upgrades.size() - 1);
                    for (String key : new String[]{"nodeId", "handlerUserId", "handlerUserName", "handlerRoleName"}) {
                        row.addProperty(key, Store.text(last, key));
                    }
                    dunNodes.stream().filter(n -> Store.text(n, "nodeId").equals(Store.text(last, "nodeId"))).findFirst()
                            .ifPresent(n -> row.addProperty("nodeIdText", Store.text(n, "nodeName")));
                }
                JsonObject have = new JsonObject();
                for (String channel : CHANNELS) {
                    String taskId = Store.text(t, "id");
                    have.addProperty(channel, String.valueOf(store.find(DUNS, d -> taskId.equals(Store.text(d, "taskId"))
                            && channel.equals(Store.text(d, "channel"))).size()));
                }
                row.add("haveDun", have);
                row.addProperty("isSupervise", store.find(SUPERVISIONS, v -> Store.text(t, "id").equals(Store.text(v, "taskId"))).isEmpty() ? 0 : 1);
                row.addProperty("processLeftTime", leftTime(t));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> r.get("arrearTime").getAsInt()).reversed());
        return ok(page(request, rows));
    }

    /** The days a dunning task has left at its node, as the list and the detail show them. */
    static String leftTime(JsonObject task) {
        long spent = ChronoUnit.DAYS.between(LocalDate.parse(Store.text(task, "processStartTime")), LocalDate.now());
        return "剩余时间：" + Math.max(0, task.get("processDays").getAsLong() - spent) + "天";
    }

    /** A project's number as the app's beans hold it (P001 is 1). */
    static int projectNumber(String project) {
        String digits = project.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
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

    /** The seed rows of a project (and of a handler, when one is named), without the project key. */
    private static List<JsonObject> byProject(List<JsonObject> rows, String project, String handler) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            if (project.equals(Store.text(r, "projectOrganizationId"))
                    && (handler.isEmpty() || handler.equals(Store.text(r, "handlerUserId")))) {
                JsonObject row = Store.copy(r);
                row.remove("projectOrganizationId");
                out.add(row);
            }
        }
        return out;
    }

    /** The owner of a house (by housesCode), or null. */
    private JsonObject ownerOf(String house) {
        for (JsonObject o : owners) {
            if (house.equals(Store.text(o, "housesCode"))) {
                return o;
            }
        }
        return null;
    }

    /** The follow-up record of a plan (listenId), or null while the plan is open. */
    private JsonObject listenOf(String listenId) {
        List<JsonObject> found = store.find(LISTENS, l -> listenId.equals(Store.text(l, "listenId")));
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /**
     * The follow-up plans: one a house of the project (listenId = the owner's proprietorId), done
     * (isCompletion 1) once a record is kept for it; narrowed by housekeeper, state and house name.
     */
    private Object listenPlans(Request request) {
        String project = request.param("projectOrganizationId", "");
        String keeper = request.param("housekeeperUserId", "");
        String done = request.param("isCompletion", "");
        String house = request.param("housesName", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : owners) {
            String id = Store.text(o, "proprietorId");
            JsonObject record = listenOf(id);
            if (!project.equals(Store.text(o, "projectOrganizationId")) || (!keeper.isEmpty() && !keeper.equals(Store.text(o, "housekeeperUserId")))
                    || (!done.isEmpty() && done.equals("1") != (record != null)) || !Store.text(o, "housesName").contains(house)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("listenId", o.get("proprietorId").getAsInt());
            for (String key : new String[]{"housesCode", "housesName", "buidingName", "proprietorName", "proprietorContactNumber", "housekeeperUserId", "housekeeperUserName", "projectOrganizationName", "remindTime"}) {
                row.addProperty(key, Store.text(o, key));
            }
            row.addProperty("isCompletion", record == null ? 0 : 1);
            row.addProperty("completionTime", record == null ? "" : Store.text(record, "completion_time"));
            rows.add(row);
        }
        return ok(page(request, rows));
    }

    /** A plan's detail: its record once kept, else the plan with the house's owners. */
    private Object listenDetail(Request request) {
        String id = request.param("key", "");
        JsonObject record = listenOf(id);
        JsonObject detail = record == null ? new JsonObject() : Store.copy(record);
        detail.addProperty("listenId", id);
        if (record != null) {
            detail.addProperty("completionTime", Store.text(record, "completion_time"));
        }
        JsonArray proprietors = new JsonArray();
        for (JsonObject o : owners) {
            if (id.equals(Store.text(o, "proprietorId"))) {
                JsonObject p = new JsonObject();
                p.addProperty("proprietorName", Store.text(o, "proprietorName"));
                p.addProperty("birthday", Store.text(o, "birthday"));
                p.addProperty("professionName", Store.text(o, "professionName"));
                proprietors.add(p);
            }
        }
        detail.add("proprietorList", proprietors);
        return ok(detail);
    }

    /** The owners of a house, as the follow-up and dunning screens pick whom to call. */
    private Object houseOwners(Request request) {
        String house = request.param("key", "");
        JsonArray out = new JsonArray();
        for (JsonObject o : owners) {
            if (house.equals(Store.text(o, "housesCode"))) {
                JsonObject p = new JsonObject();
                for (String key : new String[]{"proprietorName", "contactNumber", "proprietorCode", "housesCode"}) {
                    p.addProperty(key, Store.text(o, key));
                }
                p.addProperty("proprietorId", o.get("proprietorId").getAsInt());
                out.add(p);
            }
        }
        return ok(out);
    }

    /**
     * Keeps a follow-up record (the JSON body of HttpAddListenBean): an action (listenType), a
     * time and a score of 1 to 5 are required. A plan's record (listenId) closes the plan; one
     * started from an owner's page gets the owner's plan. The record counts in the statistics.
     */
    private Object addListen(Request request, boolean fromOwner) {
        JsonObject body = request.jsonObject();
        String house = Store.text(body, "housesCode");
        JsonObject owner = ownerOf(house);
        if (owner == null) {
            return fail("400", "房屋不存在");
        }
        if (Store.text(body, "listenType").isEmpty() || Store.text(body, "completion_time").isEmpty()) {
            return fail("400", "请选择聆听动作和时间");
        }
        int score = request.intParam("score", 0);
        if (score < 1 || score > 5) {
            return fail("400", "请选择评分");
        }
        JsonObject record = Store.copy(body);
        record.addProperty("listenId", fromOwner || Store.text(body, "listenId").isEmpty() ? Store.text(owner, "proprietorId") : Store.text(body, "listenId"));
        record.addProperty("projectId", Store.text(owner, "projectOrganizationId"));
        record.addProperty("day", Store.text(body, "completion_time").substring(0, 10));
        record.addProperty("problemContent", Store.text(body, "dissatisfyReason"));
        store.insert(LISTENS, record);
        if (fromOwner) {
            return ok(Store.text(record, "listenId"));
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("listenId", Store.text(record, "listenId"));
        return ok(detail);
    }

    static final String READS = "manager_publicity_read";

    /** The publicity messages, each marked read (isRead 1) once the user opened its detail. */
    private Object publicityList(Request request) {
        String user = request.param("userId", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : publicity) {
            JsonObject row = Store.copy(p);
            row.addProperty("isRead", store.find(READS, r -> user.equals(Store.text(r, "userId"))
                    && Store.text(p, "id").equals(Store.text(r, "id"))).isEmpty() ? 0 : 1);
            rows.add(row);
        }
        return ok(page(request, rows));
    }

    /** A publicity message's ranking of the seed projects; marks the message read for the user. */
    private Object publicityDetail(Request request) {
        String id = request.param("id", request.param("contentId", ""));
        String user = request.param("userId", "");
        if (store.find(READS, r -> user.equals(Store.text(r, "userId")) && id.equals(Store.text(r, "id"))).isEmpty()) {
            JsonObject read = new JsonObject();
            read.addProperty("userId", user);
            read.addProperty("id", id);
            store.insert(READS, read);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.projects()) {
            JsonObject row = new JsonObject();
            row.addProperty("contentId", id);
            row.addProperty("rowNum", String.valueOf(rows.size() + 1));
            row.addProperty("projectName", Store.text(p, "name"));
            int lawsuitsOf = byProject(lawsuits, Store.text(p, "id"), "").size();
            row.addProperty("lawsuitRate", lawsuitsOf * 100 / Math.max(1, lawsuits.size()) + "%");
            List<JsonObject> tasks = byProject(dunTasks, Store.text(p, "id"), "");
            row.addProperty("communicationRate", contactedRate(tasks, null));
            row.addProperty("lettersRate", contactedRate(tasks, "dunLetter"));
            rows.add(row);
        }
        return ok(page(request, rows));
    }

    /** The share of the dunning tasks with a dunning record (of the channel, or of any when null), as "n%". */
    private String contactedRate(List<JsonObject> tasks, String channel) {
        int contacted = 0;
        for (JsonObject t : tasks) {
            String taskId = Store.text(t, "id");
            contacted += store.find(DUNS, d -> taskId.equals(Store.text(d, "taskId"))
                    && (channel == null || channel.equals(Store.text(d, "channel")))).isEmpty() ? 0 : 1;
        }
        return contacted * 100 / Math.max(1, tasks.size()) + "%";
    }

    static final String SUPERVISIONS = "manager_supervision";

    /** Puts the dunning tasks (ids, comma separated) under supervision; answers {serviceSuccess, data}. */
    private Object supervise(Request request) {
        String ids = request.param("ids", request.param("taskIds", request.param("id", "")));
        JsonObject o = new JsonObject();
        if (ids.trim().isEmpty()) {
            o.addProperty("serviceSuccess", false);
            o.addProperty("code", 400);
            o.add("errors", fail("400", "请选择任务").get("errors"));
            return o;
        }
        for (String id : ids.split(",")) {
            JsonObject v = new JsonObject();
            v.addProperty("taskId", id.trim());
            v.addProperty("processResult", request.param("processResult", ""));
            store.insert(SUPERVISIONS, v);
        }
        o.addProperty("serviceSuccess", true);
        o.addProperty("code", 200);
        o.addProperty("data", true);
        return o;
    }

    /** The dunning overview of a project: tasks, those in arrears, contacts made per channel. */
    private Object dunOverview(Request request) {
        String project = request.param("projectOrganizationId", "");
        List<JsonObject> tasks = byProject(dunTasks, project, "");
        int contacted = 0;
        JsonObject data = new JsonObject();
        String[] keys = {"phoneNum", "messageNum", "wechatNum", "inHouseNum", "designNum", "lawyerNum", "letterNum"};
        for (int i = 0; i < CHANNELS.length; i++) {
            String channel = CHANNELS[i];
            int n = 0;
            for (JsonObject t : tasks) {
                String taskId = Store.text(t, "id");
                n += store.find(DUNS, d -> taskId.equals(Store.text(d, "taskId")) && channel.equals(Store.text(d, "channel"))).size();
            }
            contacted += n;
            data.addProperty(keys[i], String.valueOf(n));
        }
        data.addProperty("managerNum", String.valueOf(tasks.size()));
        data.addProperty("arrearsNum", String.valueOf(tasks.size()));
        data.addProperty("toAskpayNum", String.valueOf(tasks.size()));
        data.addProperty("payNumber", "0");
        data.addProperty("notDealNum", String.valueOf(contacted == 0 ? tasks.size() : 0));
        data.addProperty("upgradeNum", String.valueOf(byProject(lawsuits, project, "").size()));
        data.addProperty("dunSuccessRatio", "0%");
        data.addProperty("askpaymentPayRatio", "0%");
        // the tasks dealt with (a record kept) and their share, the houses in arrears and those not contacted; none paid
        int dealt = 0;
        for (JsonObject t : tasks) {
            dealt += store.find(DUNS, d -> Store.text(t, "id").equals(Store.text(d, "taskId"))).isEmpty() ? 0 : 1;
        }
        data.addProperty("haveDealNum", String.valueOf(dealt));
        data.addProperty("completeNum", "0");
        data.addProperty("askpaymentDealRatio", (tasks.isEmpty() ? 0 : dealt * 100 / tasks.size()) + "%");
        data.addProperty("normalArrearsNumber", String.valueOf(tasks.size()));
        data.addProperty("zeroDunNum", String.valueOf(tasks.size() - dealt));
        return ok(data);
    }

    private List<JsonObject> repairsOf(Request request, boolean open) {
        String house = request.param("houseId", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : houseRepairs) {
            if (house.equals(Store.text(r, "houseId")) && (!open || "1".equals(Store.text(r, "nodeCode")))) {
                rows.add(Store.copy(r));
            }
        }
        return rows;
    }

    /** The reports and repairs of a house: all of them, and those still open. */
    private Object repairCount(Request request) {
        JsonObject data = new JsonObject();
        data.addProperty("num", String.valueOf(repairsOf(request, false).size()));
        data.addProperty("notCompleteNum", String.valueOf(repairsOf(request, true).size()));
        return ok(data);
    }

    /** The reports of a house, the open ones (node code 1) only when nodeStatus 1 is sent; rows name their node. */
    private Object repairList(Request request) {
        return ok(page(request, repairsOf(request, "1".equals(request.param("nodeStatus")))));
    }
}

/*
 * Part of the stand-in for the app's servers (stubs/server): the endpoints of the app shell's
 * start chain and main screen. The app server (appUrl): login, logout, platform authorisation
 * (openId), push switch, scene pages, common problems, project region, organisations (feedback is
 * HouseManagerEndpoints' putSuggest, one handler for both forms).
 * Also the shell's own screens: project list and often-used projects, password, registration,
 * departments, members, contacts, knowledge library, messages, statistics and the menu icons
 * (/icons/<plateCode>.png).
 * The quality system (building): the token exchanged for an openId. The workbench tab's report
 * permission (report) and activity list (manager).
 *
 * Login checks user name and password against the seed users and opens a session; later calls
 * that carry a user id and a session id must name an open session of that user, otherwise they
 * get errcode 2 (SESSION_INVALID), which the app answers with a new login.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppShellEndpoints implements Endpoints {

    /**
     * Where the app's base URLs point (UrlConfig via URLUtil: server + key + "/").
     */
    static final String APP = "/appUrl/";
    static final String BUILDING = "/building/";
    static final String REPORT = "/report/";
    static final String MANAGER = "/manager/";

    /**
     * Tables of the stand-in's own bookkeeping, not counted as submitted work.
     */
    private static final List<String> INTERNAL_TABLES = java.util.Arrays.asList("logins", "qualitySessions", "users");

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.post(APP + "Appinterface/userLogin", this::login);
        server.post(APP + "Appinterface/userLoginOut", this::logout);
        server.post(APP + "Appinterface/platformOauth", this::platformOauth);
        server.post(APP + "Appinterface/userPush", this::userPush);
        server.post(APP + "Appinterface/ScenePage", this::scenePages);
        server.post(APP + "Appinterface/getCommonList", this::commonList);
        server.post(APP + "Appinterface/getParentByProjectId", this::projectParent);
        server.post(APP + "Appinterface/getAllOrg", this::allOrg);
        server.post(APP + "Appinterface/getXMList", this::projectList);
        server.post(APP + "Appinterface/setOftenProject", this::oftenProjects);
        server.post(APP + "Appinterface/getCountXMList", this::countProjects);
        server.post(APP + "Appinterface/updatePwd", this::updatePassword);
        server.post(APP + "Appinterface/register", this::register);
        server.post(APP + "Appinterface/getDepartmentList", this::departments);
        server.post(APP + "Appinterface/getDepartmentUsers", this::departmentUsers);
        server.post(APP + "Appinterface/getMemberList", this::members);
        server.post(APP + "Appinterface/deleteMember", this::deleteMember);
        server.post(APP + "Appinterface/getMailList", this::mailList);
        server.post(APP + "Appinterface/getLore", this::knowledgeList);
        server.post(APP + "Appinterface/getKeyId", this::knowledgeDetail);
        server.post(APP + "Appinterface/getMsgList", this::messages);
        server.post(APP + "Appinterface/setMsgRead", this::messageRead);
        server.post(APP + "Appinterface/getStatistics", this::projectStatistics);
        server.post(APP + "Appinterface/getStatisticst", this::projectStatisticsByMonth);
        server.post(APP + "Appinterface/getChangTotal", this::projectTotals);
        server.post(APP + "Appinterface/getStatisticsgr", this::personalStatistics);
        server.post(APP + "Appinterface/getIndStaSponIns", this::personalStatisticsByMonth);
        server.post(APP + "Appinterface/upfiles", this::uploadFiles);
        server.get("/files/{id}/{name}", this::serveFile);
        server.get("/icons/{name}", this::serveIcon);
        server.post(BUILDING + "appController/getToken", this::qualityToken);
        // TokenBuilder asks other services (e.g. SMS) for the same token; a part may still add an
        // exact route of its own
        server.post("/{service}/appController/getToken", this::qualityToken);
        server.get(REPORT + "app/matter/order/detail/check/permission/{first}/{second}", this::reportPermission);
        server.post(MANAGER + "app/operationsActivity/list", this::activityList);
    }

    // ------------------------------------------------------------------ helpers

    /**
     * The user the request speaks for: its userId (form field or "uid" header) must name a seed
     * user, and its sessionId, when sent, must be an open session of that user. Null otherwise.
     */
    private JsonObject sessionUser(Request request) {
        String sessionId = request.param("sessionId");
        String userId = request.param("userId", request.header("uid"));
        if (sessionId != null && !sessionId.isEmpty()) {
            JsonObject user = store.userBySession(sessionId);
            if (user == null && userId != null) {
                // a quality-system session (from getToken) also identifies its user
                for (JsonObject row : store.find("qualitySessions", r -> sessionId.equals(Store.text(r, "sessionId")))) {
                    user = store.userById(Store.text(row, "userId"));
                }
            }
            if (user == null || (userId != null && !userId.isEmpty() && !userId.equals(Store.text(user, "userId")))) {
                return null;
            }
            return user;
        }
        return userId == null ? null : store.userById(userId);
    }

    private static JsonObject sessionInvalid() {
        return Results.fail(Results.SESSION_INVALID, "登录已失效，请重新登录");
    }

    private static boolean contains(String text, String part) {
        return part == null || part.isEmpty() || (text != null && text.contains(part));
    }

    // ------------------------------------------------------------------ app server

    /**
     * userName + passWord → the user (without password), a new sessionId and the menu tree.
     */
    private Object login(Request request) {
        String userName = request.param("userName");
        String password = request.param("passWord", request.param("password"));
        if (userName == null || userName.trim().isEmpty() || password == null || password.isEmpty()) {
            return Results.fail(0, "请输入用户名和密码");
        }
        JsonObject user = store.userByName(userName.trim());
        if (user == null || !password.equals(store.passwordOf(user))) {
            return Results.fail(0, "用户名或密码错误");
        }
        JsonObject info = Store.copy(user);
        info.remove("password");
        info.addProperty("sessionId", store.openSession(user));
        iconAddresses(info.get("appList"), "http://" + request.header("Host"));
        JsonObject record = new JsonObject();
        record.addProperty("userId", Store.text(user, "userId"));
        record.addProperty("phoneType", request.param("phoneType", ""));
        store.insert("logins", record);
        return Results.ok(info);
    }

    private Object logout(Request request) {
        JsonObject user = sessionUser(request);
        if (user == null) {
            return sessionInvalid();
        }
        store.closeSession(request.param("sessionId"));
        JsonObject data = new JsonObject();
        data.addProperty("state", "1");
        data.addProperty("msg", "退出成功");
        return Results.ok(data);
    }

    /**
     * userId + sessionId + appKey → the user's openId for that app key.
     */
    private Object platformOauth(Request request) {
        if (request.param("sessionId") == null) {
            return Results.fail(0, "缺少 sessionId");
        }
        JsonObject user = sessionUser(request);
        if (user == null) {
            return sessionInvalid();
        }
        JsonObject data = new JsonObject();
        data.addProperty("openId", store.openIdFor(user, request.param("appKey", "")));
        return Results.ok(data);
    }

    /**
     * userId + state ("1" on / "0" off) → the state now stored; without state, the stored one.
     */
    private Object userPush(Request request) {
        JsonObject user = sessionUser(request);
        if (user == null) {
            return sessionInvalid();
        }
        String key = "push:" + Store.text(user, "userId");
        String state = request.param("state");
        if (state != null && !state.isEmpty()) {
            store.putValue(key, new JsonPrimitive(state));
        }
        JsonElement stored = store.getValue(key);
        JsonObject data = new JsonObject();
        data.addProperty("state", stored == null ? "1" : stored.getAsString());
        return Results.ok(data);
    }

    /**
     * The scene pages shown on the main screen, in their order; "name" filters.
     */
    private Object scenePages(Request request) {
        if (request.param("userId", request.header("uid")) != null && sessionUser(request) == null) {
            return sessionInvalid();
        }
        List<JsonObject> pages = new ArrayList<>();
        for (JsonObject page : store.seedObjects("scenePages")) {
            if (contains(Store.text(page, "name"), request.param("name"))) {
                pages.add(page);
            }
        }
        pages.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        pages.forEach(list::add);
        data.add("listObj", list);
        return Results.ok(data);
    }

    /**
     * The common problems whose title or answer contains "title", one page (pageInfo).
     */
    private Object commonList(Request request) {
        String title = request.param("title");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject problem : store.seedObjects("commonProblems")) {
            if (contains(Store.text(problem, "title"), title) || contains(Store.text(problem, "content"), title)) {
                found.add(problem);
            }
        }
        int[] page = Results.pageOf(request);
        JsonObject data = new JsonObject();
        data.add("commonList", Results.page(found, page[0], page[1]));
        data.addProperty("totalItems", found.size());
        return Results.ok(data);
    }

    /**
     * projectId → its region and city.
     */
    private Object projectParent(Request request) {
        JsonObject project = store.project(request.param("projectId"));
        if (project == null) {
            return Results.fail(0, "项目不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("projectId", Store.text(project, "id"));
        data.addProperty("projectName", Store.text(project, "name"));
        data.addProperty("regionId", Store.text(project, "regionId"));
        data.addProperty("regionName", Store.text(project, "regionName"));
        data.addProperty("cityId", Store.text(project, "cityId"));
        data.addProperty("cityName", Store.text(project, "cityName"));
        return Results.ok(data);
    }

    /**
     * The projects of the user whose name contains "name", grouped by city (key = city name,
     * value = its projects).
     */
    private Object allOrg(Request request) {
        JsonObject user = sessionUser(request);
        if (user == null) {
            return sessionInvalid();
        }
        List<String> mine = store.orgIdsOf(user);
        String name = request.param("name");
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject project : store.projects()) {
            if (mine.contains(Store.text(project, "id")) && contains(Store.text(project, "name"), name)) {
                JsonObject org = new JsonObject();
                org.addProperty("id", Store.text(project, "id"));
                org.addProperty("name", Store.text(project, "name"));
                org.addProperty("type", Store.text(project, "type"));
                groups.computeIfAbsent(Store.text(project, "cityName"), k -> new JsonArray()).add(org);
            }
        }
        JsonArray listObj = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("key", e.getKey());
            group.add("value", e.getValue());
            listObj.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("listObj", listObj);
        return Results.ok(data);
    }

    // ------------------------------------------------------------------ projects, people

    private JsonObject projectRow(JsonObject project) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.text(project, "id"));
        row.addProperty("name", Store.text(project, "name"));
        row.addProperty("type", Store.text(project, "type"));
        row.addProperty("projectFlag", Store.text(project, "projectFlag"));
        return row;
    }

    /**
     * The user's projects whose name contains "name", one page; without a user (registration) all
     * projects.
     */
    private Object projectList(Request request) {
        JsonObject user = sessionUser(request);
        if (request.param("sessionId") != null && user == null) {
            return sessionInvalid();
        }
        List<String> mine = user == null ? null : store.orgIdsOf(user);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject project : store.projects()) {
            if ((mine == null || mine.contains(Store.text(project, "id")))
                    && contains(Store.text(project, "name"), request.param("name"))) {
                found.add(projectRow(project));
            }
        }
        int[] page = Results.pageOf(request);
        JsonObject data = new JsonObject();
        data.add("listObj", Results.page(found, page[0], page[1]));
        data.addProperty("totalItems", found.size());
        return Results.ok(data);
    }

    /**
     * Stores the user's often-used projects (projectIds, comma separated; only the user's own) and
     * answers them; without projectIds, the stored ones.
     */
    private Object oftenProjects(Request request) {
        JsonObject user = sessionUser(request);
        if (user == null) {
            return sessionInvalid();
        }
        String key = "often:" + Store.text(user, "userId");
        String ids = request.param("projectIds", request.param("projectId"));
        if (ids != null) {
            JsonArray kept = new JsonArray();
            List<String> mine = store.orgIdsOf(user);
            for (String id : ids.split(",")) {
                if (mine.contains(id.trim())) {
                    kept.add(id.trim());
                }
            }
            store.putValue(key, kept);
        }
        JsonElement stored = store.getValue(key);
        JsonArray list = new JsonArray();
        if (stored != null) {
            for (JsonElement id : stored.getAsJsonArray()) {
                JsonObject project = store.project(id.getAsString());
                if (project != null) {
                    list.add(projectRow(project));
                }
            }
        }
        return Results.ok(list);
    }

    private Object countProjects(Request request) {
        JsonObject user = sessionUser(request);
        if (user == null) {
            return sessionInvalid();
        }
        JsonArray list = new JsonArray();
        for (String id : store.orgIdsOf(user)) {
            JsonObject project = store.project(id);
            if (project != null) {
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("name", Store.text(project, "name"));
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("listObj", list);
        return Results.ok(data);
    }

    /**
     * oldPassWord must be the current password; newPassWord (at least 6 characters) replaces it.
     */
    private Object updatePassword(Request request) {
        JsonObject user = sessionUser(request);
        if (user == null) {
            return sessionInvalid();
        }
        String oldPassword = request.param("oldPassWord", request.param("oldPassword"));
        String newPassword = request.param("newPassWord", request.param("newPassword"));
        if (oldPassword == null || !oldPassword.equals(store.passwordOf(user))) {
            return Results.fail(0, "原密码错误");
        }
        if (newPassword == null || newPassword.length() < 6) {
            return Results.fail(0, "新密码至少6位");
        }
        store.setPassword(user, newPassword);
        JsonObject data = new JsonObject();
        data.addProperty("state", "1");
        data.addProperty("msg", "修改成功");
        return Results.ok(data);
    }

    /**
     * A new user (userName unique, passWord, name, mobile) in a project and department; the user
     * can sign in at once and gets the basic menu.
     */
    private Object register(Request request) {
        String userName = request.param("userName");
        String password = request.param("passWord", request.param("password"));
        String projectId = request.param("projectId");
        if (userName == null || userName.trim().isEmpty() || password == null || password.length() < 6) {
            return Results.fail(0, "请填写用户名和至少6位的密码");
        }
        if (store.userByName(userName.trim()) != null) {
            return Results.fail(0, "用户名已存在");
        }
        JsonObject project = store.project(projectId);
        if (project == null) {
            return Results.fail(0, "请选择项目");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userName", userName.trim());
        user.addProperty("password", password);
        user.addProperty("name", request.param("name", userName.trim()));
        user.addProperty("mobile", request.param("mobile", ""));
        user.addProperty("sex", request.param("sex", ""));
        user.addProperty("departmentId", request.param("departmentId", ""));
        user.addProperty("roleType", "2");
        user.addProperty("type", "2");
        user.addProperty("power", "2");
        user.addProperty("projectIds", projectId);
        JsonObject org = new JsonObject();
        org.addProperty("orgCode", projectId);
        org.addProperty("orgName", Store.text(project, "name"));
        JsonArray orgs = new JsonArray();
        orgs.add(org);
        user.add("organization", orgs);
        JsonObject left = org.deepCopy();
        left.addProperty("easyId", Store.text(project, "easyId"));
        left.addProperty("projectFlag", Store.text(project, "projectFlag"));
        user.add("organization2", left);
        user.add("roles", new JsonArray());
        // the basic menu: the first group of the first seed user's menu tree
        JsonArray menu = new JsonArray();
        List<JsonObject> seedUsers = store.seedObjects("users");
        if (!seedUsers.isEmpty() && seedUsers.get(0).has("appList") && seedUsers.get(0).getAsJsonArray("appList").size() > 0) {
            menu.add(seedUsers.get(0).getAsJsonArray("appList").get(0).deepCopy());
        }
        user.add("appList", menu);
        store.addUser(user);
        JsonObject data = new JsonObject();
        data.addProperty("state", "1");
        data.addProperty("msg", "注册成功");
        return Results.ok(data);
    }

    private Object departments(Request request) {
        String projectId = request.param("projectId");
        JsonArray list = new JsonArray();
        for (JsonObject department : store.seedObjects("departments")) {
            if (projectId == null || projectId.equals(Store.text(department, "projectId"))) {
                list.add(department);
            }
        }
        JsonObject data = new JsonObject();
        data.add("listObj", list);
        data.addProperty("totalItems", list.size());
        return Results.ok(data);
    }

    private JsonObject personRow(JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.text(user, "userId"));
        row.addProperty("userId", Store.text(user, "userId"));
        row.addProperty("name", Store.text(user, "name"));
        row.addProperty("mobile", Store.text(user, "mobile"));
        row.addProperty("position", Store.text(user, "position"));
        row.addProperty("deptName", Store.text(user, "deptName"));
        return row;
    }

    /**
     * The users of a department (departmentId) or of a project (projectId).
     */
    private Object departmentUsers(Request request) {
        String departmentId = request.param("departmentId");
        String projectId = request.param("projectId");
        JsonArray list = new JsonArray();
        for (JsonObject user : store.users()) {
            boolean inDepartment = departmentId == null || departmentId.equals(Store.text(user, "departmentId"));
            boolean inProject = projectId == null || store.orgIdsOf(user).contains(projectId);
            if (inDepartment && inProject) {
                list.add(personRow(user));
            }
        }
        JsonObject data = new JsonObject();
        data.add("listObj", list);
        data.addProperty("totalItems", list.size());
        return Results.ok(data);
    }

    /**
     * The members of a project (projectId, default the user's own project).
     */
    private Object members(Request request) {
        JsonObject user = sessionUser(request);
        if (user == null) {
            return sessionInvalid();
        }
        String projectId = request.param("projectId", store.orgIdsOf(user).isEmpty() ? "" : store.orgIdsOf(user).get(0));
        JsonArray list = new JsonArray();
        for (JsonObject member : store.users()) {
            if (store.orgIdsOf(member).contains(projectId)) {
                list.add(personRow(member));
            }
        }
        JsonObject data = new JsonObject();
        data.add("listObj", list);
        return Results.ok(data);
    }

    /**
     * Removes a member (memberId) of one of the user's projects; nobody removes himself.
     */
    private Object deleteMember(Request request) {
        JsonObject user = sessionUser(request);
        if (user == null) {
            return sessionInvalid();
        }
        JsonObject member = store.userById(request.param("memberId", request.param("id")));
        if (member == null) {
            return Results.fail(0, "成员不存在");
        }
        if (Store.text(member, "userId").equals(Store.text(user, "userId"))) {
            return Results.fail(0, "不能删除自己");
        }
        boolean shared = false;
        for (String id : store.orgIdsOf(member)) {
            shared |= store.orgIdsOf(user).contains(id);
        }
        if (!shared) {
            return Results.fail(0, "没有删除该成员的权限");
        }
        store.removeUser(Store.text(member, "userId"));
        JsonObject data = new JsonObject();
        data.addProperty("state", "1");
        data.addProperty("msg", "删除成功");
        return Results.ok(data);
    }

    /**
     * The contacts: every user sharing a project with the user, filtered by name.
     */
    private Object mailList(Request request) {
        JsonObject user = sessionUser(request);
        if (user == null) {
            return sessionInvalid();
        }
        List<String> mine = store.orgIdsOf(user);
        JsonArray list = new JsonArray();
        for (JsonObject other : store.users()) {
            boolean shared = false;
            for (String id : store.orgIdsOf(other)) {
                shared |= mine.contains(id);
            }
            if (shared && contains(Store.text(other, "name"), request.param("name"))) {
                list.add(personRow(other));
            }
        }
        JsonObject data = new JsonObject();
        data.add("listObj", list);
        return Results.ok(data);
    }

    // ------------------------------------------------------------------ knowledge, messages

    private Object knowledgeList(Request request) {
        String sceneId = request.param("sceneId", request.param("id"));
        String title = request.param("title", request.param("name"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject entry : store.seedObjects("knowledge")) {
            if ((sceneId == null || sceneId.isEmpty() || sceneId.equals(Store.text(entry, "sceneId")))
                    && (contains(Store.text(entry, "title"), title) || contains(Store.text(entry, "content"), title))) {
                found.add(entry);
            }
        }
        int[] page = Results.pageOf(request);
        JsonObject data = new JsonObject();
        data.add("listObj", Results.page(found, page[0], page[1]));
        data.addProperty("totalItems", found.size());
        return Results.ok(data);
    }

    private Object knowledgeDetail(Request request) {
        JsonObject entry = store.seedFind("knowledge", "id", request.param("id", request.param("keyId")));
        return entry == null ? Results.fail(0, "该知识不存在") : Results.ok(entry);
    }

    private Object messages(Request request) {
        JsonObject user = sessionUser(request);
        if (user == null) {
            return sessionInvalid();
        }
        String userId = Store.text(user, "userId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject message : store.seedObjects("messages")) {
            if (userId.equals(Store.text(message, "userId"))) {
                JsonObject row = Store.copy(message);
                JsonElement read = store.getValue("read:" + userId + ":" + Store.text(message, "id"));
                row.addProperty("status", read != null ? "1" : "0");
                found.add(row);
            }
        }
        int[] page = Results.pageOf(request);
        JsonObject data = new JsonObject();
        data.add("listObj", Results.page(found, page[0], page[1]));
        data.addProperty("totalItems", found.size());
        return Results.ok(data);
    }

    private Object messageRead(Request request) {
        JsonObject user = sessionUser(request);
        if (user == null) {
            return sessionInvalid();
        }
        JsonObject message = store.seedFind("messages", "id", request.param("id"));
        if (message == null || !Store.text(user, "userId").equals(Store.text(message, "userId"))) {
            return Results.fail(0, "消息不存在");
        }
        store.putValue("read:" + Store.text(user, "userId") + ":" + Store.text(message, "id"), new JsonPrimitive(true));
        JsonObject data = new JsonObject();
        data.addProperty("state", "1");
        return Results.ok(data);
    }

    // ------------------------------------------------------------------ statistics

    /**
     * What the app has submitted so far, by kind (table), for a project or a user: the rows of
     * every table (of every part) whose projectId (or userId) matches and, when a department is
     * given, whose departmentId (or, without one, its submitter's) is that department.
     */
    private Map<String, List<JsonObject>> submitted(String key, String value, String departmentId) {
        Map<String, List<JsonObject>> byTable = new LinkedHashMap<>();
        for (Map.Entry<String, List<JsonObject>> e : store.tables().entrySet()) {
            if (e.getKey().startsWith("_") || INTERNAL_TABLES.contains(e.getKey())) {
                continue;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : e.getValue()) {
                if (value != null && value.equals(Store.text(row, key)) && inDepartment(row, departmentId)) {
                    rows.add(row);
                }
            }
            byTable.put(e.getKey(), rows);
        }
        return byTable;
    }

    private boolean inDepartment(JsonObject row, String departmentId) {
        if (departmentId == null || departmentId.isEmpty()) {
            return true;
        }
        if (!Store.text(row, "departmentId").isEmpty()) {
            return departmentId.equals(Store.text(row, "departmentId"));
        }
        JsonObject submitter = store.userById(Store.text(row, "userId"));
        return submitter != null && departmentId.equals(Store.text(submitter, "departmentId"));
    }

    /** The display name of each kind, by the first letters of its table's name (the part's module). */
    private static final String[][] KIND_NAMES = {
            {"saasPayReturn", "有偿回访"}, {"saasEquipment", "设备管理"}, {"saasHandover", "交接班"},
            {"saasSelfChecks", "虚拟报事"}, {"saasPatrol", "巡检管理"}, {"saas", "工作台"},
            {"report_signboard", "标识牌"}, {"signBoard", "标识牌"}, {"report", "报事报修"},
            {"patrol", "安防巡更"}, {"pzxj", "品质巡检"}, {"sbxj", "设备巡检"}, {"drill", "应急演练"},
            {"cjcy", "承接查验"}, {"pes", "云监控"}, {"hik", "云监控"}, {"jzxj", "建渣巡检"},
            {"house_manager_suggestion", "意见反馈"}, {"house_manager", "房屋管家"}, {"people", "人员档案"}, {"message", "消息"}, {"taskReminders", "任务提醒"},
            {"decoration", "装修管理"}, {"fitment", "装修管理"}, {"manager", "管家管理"}, {"face_grant", "管家管理"},
            {"exam", "考试管理"}, {"dev", "项目拓展"}, {"hf", "家装订单"}, {"energy", "能耗抄表"},
            {"ammeter", "商铺电表"}, {"fuwu", "服务工单"}, {"shop", "商城"}, {"storage", "仓储订单"},
            {"fee_account", "管家费"}, {"led", "LED发布"}, {"zwmf", "运维管理"}, {"env", "供应商"},
            {"jyqf", "增值服务"}};

    /** The rows counted under each kind's display name (kinds with rows). */
    private static Map<String, Integer> byKind(Map<String, List<JsonObject>> byTable) {
        Map<String, Integer> kinds = new LinkedHashMap<>();
        for (Map.Entry<String, List<JsonObject>> e : byTable.entrySet()) {
            if (e.getValue().isEmpty()) {
                continue;
            }
            String name = "其他";
            for (String[] kind : KIND_NAMES) {
                if (e.getKey().startsWith(kind[0])) {
                    name = kind[1];
                    break;
                }
            }
            kinds.merge(name, e.getValue().size(), Integer::sum);
        }
        return kinds;
    }

    private static JsonObject countRow(String nameKey, String name, int num) {
        JsonObject row = new JsonObject();
        row.addProperty(nameKey, name);
        row.addProperty("num", num);
        return row;
    }

    private Object projectStatistics(Request request) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : byKind(submitted("projectId", request.param("projectId"), request.param("departmentId"))).entrySet()) {
            list.add(countRow("name", e.getKey(), e.getValue()));
        }
        JsonObject data = new JsonObject();
        data.add("listObj", list);
        return Results.ok(data);
    }

    private JsonArray byMonth(Map<String, List<JsonObject>> byTable) {
        Map<String, Integer> months = new java.util.TreeMap<>();
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM");
        for (List<JsonObject> rows : byTable.values()) {
            for (JsonObject row : rows) {
                // createTime is milliseconds in some seeds and "yyyy-MM-dd HH:mm:ss" text in others
                String time = Store.text(row, "createTime");
                String month = time.matches("\\d+") ? format.format(new java.util.Date(Long.parseLong(time)))
                        : time.length() >= 7 ? time.substring(0, 7) : format.format(new java.util.Date());
                months.merge(month, 1, Integer::sum);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : months.entrySet()) {
            list.add(countRow("time", e.getKey(), e.getValue()));
        }
        return list;
    }

    private Object projectStatisticsByMonth(Request request) {
        JsonObject data = new JsonObject();
        data.add("listObj", byMonth(submitted("projectId", request.param("projectId"), request.param("departmentId"))));
        return Results.ok(data);
    }

    /**
     * Totals of a project's submitted rows: all, finished (state/status "1" or "finished") and the
     * rest.
     */
    private Object projectTotals(Request request) {
        int total = 0;
        int finished = 0;
        for (List<JsonObject> rows : submitted("projectId", request.param("projectId"), request.param("departmentId")).values()) {
            for (JsonObject row : rows) {
                total++;
                String state = Store.text(row, "state").isEmpty() ? Store.text(row, "status") : Store.text(row, "state");
                if ("1".equals(state) || "finished".equals(state)) {
                    finished++;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", total);
        data.addProperty("finished", finished);
        data.addProperty("unfinished", total - finished);
        return Results.ok(data);
    }

    private Object personalStatistics(Request request) {
        JsonObject user = sessionUser(request);
        if (user == null) {
            return sessionInvalid();
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : byKind(submitted("userId", Store.text(user, "userId"), null)).entrySet()) {
            list.add(countRow("name", e.getKey(), e.getValue()));
        }
        JsonObject data = new JsonObject();
        data.add("listObj", list);
        return Results.ok(data);
    }

    private Object personalStatisticsByMonth(Request request) {
        JsonObject user = sessionUser(request);
        if (user == null) {
            return sessionInvalid();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : byMonth(submitted("userId", Store.text(user, "userId"), null))) {
            JsonObject row = e.getAsJsonObject();
            list.add(countRow("name", Store.text(row, "time"), row.get("num").getAsInt()));
        }
        JsonObject data = new JsonObject();
        data.add("listObj", list);
        return Results.ok(data);
    }

    // ------------------------------------------------------------------ files

    /**
     * The address of an uploaded file on this stand-in, as the app can load it again.
     */
    static String fileUrl(Request request, String id, String name) {
        String host = request.header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/files/" + id + "/" + (name == null ? "file" : name);
    }

    /**
     * Keeps every file part of the upload; answers their addresses joined by "|".
     */
    private Object uploadFiles(Request request) {
        List<String> urls = new ArrayList<>();
        for (Request.Part part : request.files()) {
            String id = store.saveFile(part.filename, part.contentType, part.data);
            urls.add(fileUrl(request, id, part.filename));
        }
        if (urls.isEmpty()) {
            return Results.fail(0, "没有收到文件");
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", String.join("|", urls));
        return Results.ok(data);
    }

    private Object serveFile(Request request) {
        byte[] data = store.fileData(request.pathParam("id"));
        if (data == null) {
            return Answer.json(404, Results.fail(404, "文件不存在").toString());
        }
        JsonObject info = store.fileInfo(request.pathParam("id"));
        return Answer.bytes(Store.text(info, "contentType"), data);
    }

    /** The menu's icons ("/icons/<plateCode>.png" in the seed) as addresses on the host asked. */
    private static void iconAddresses(JsonElement menu, String host) {
        if (menu != null && menu.isJsonArray()) {
            for (JsonElement entry : menu.getAsJsonArray()) {
                JsonObject item = entry.getAsJsonObject();
                if (Store.text(item, "img").startsWith("/icons/")) {
                    item.addProperty("img", host + Store.text(item, "img"));
                }
                iconAddresses(item.get("childList"), host);
            }
        }
    }

    /**
     * A menu icon: a solid disc on a clear ground, its colour taken from the name (the plateCode),
     * so that neighbouring cells differ.
     */
    private Object serveIcon(Request request) {
        String name = request.pathParam("name");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(72, 72, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(java.awt.Color.getHSBColor((float) (((name.hashCode() & 0xffff) * 0.618034) % 1), 0.65f, 0.85f));
        g.fillOval(4, 4, 64, 64);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return Answer.bytes("image/png", out.toByteArray());
    }

    // ------------------------------------------------------------------ quality system

    /**
     * openId (from platformOauth) + projectId (one of the user's projects) → a quality-system
     * sessionId and the staff name.
     */
    private Object qualityToken(Request request) {
        JsonObject user = store.userByOpenId(request.param("openId"));
        if (user == null) {
            return Results.fail(0, "授权失败，openId 无效");
        }
        String projectId = request.param("projectId");
        if (projectId == null || !store.orgIdsOf(user).contains(projectId)) {
            return Results.fail(0, "没有该项目的权限");
        }
        JsonObject row = new JsonObject();
        row.addProperty("sessionId", "q" + store.nextId());
        row.addProperty("userId", Store.text(user, "userId"));
        row.addProperty("projectId", projectId);
        store.insert("qualitySessions", row);
        JsonObject data = new JsonObject();
        data.addProperty("sessionId", Store.text(row, "sessionId"));
        data.addProperty("staffName", Store.text(user, "name"));
        return Results.ok(data);
    }

    // ------------------------------------------------------------------ workbench tab

    /**
     * Whether the user may use the report module: true when one of the two path values
     * identifies a seed user (user id, mobile or an openId handed out) who has a project.
     * Report envelope: {code: "200", message, data}.
     */
    private Object reportPermission(Request request) {
        boolean allowed = false;
        for (String value : new String[]{request.pathParam("first"), request.pathParam("second")}) {
            JsonObject user = store.userById(value);
            if (user == null) {
                user = store.seedFind("users", "mobile", value);
            }
            if (user == null) {
                user = store.userByOpenId(value);
            }
            if (user != null && !store.orgIdsOf(user).isEmpty()) {
                allowed = true;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.addProperty("message", "成功");
        answer.addProperty("data", allowed);
        return answer;
    }

    /**
     * The operations activities of a project (projectId), one page (pageNo/pageSize).
     * Manager envelope: {serviceSuccess, data: {pageBean: {pageNum, pages, total, list}}, errors}.
     */
    private Object activityList(Request request) {
        String projectId = request.param("projectId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject activity : store.seedObjects("activities")) {
            if (projectId == null || projectId.isEmpty() || projectId.equals(Store.text(activity, "projectId"))) {
                found.add(activity);
            }
        }
        int number = Math.max(request.intParam("pageNo", 1), 1);
        int size = Math.max(request.intParam("pageSize", 20), 1);
        JsonObject page = new JsonObject();
        page.add("list", Results.page(found, number, size));
        page.addProperty("total", found.size());
        page.addProperty("pages", (found.size() + size - 1) / size);
        page.addProperty("pageNum", number);
        JsonObject data = new JsonObject();
        data.add("pageBean", page);
        JsonObject answer = new JsonObject();
        answer.addProperty("serviceSuccess", true);
        answer.add("data", data);
        answer.add("errors", new JsonArray());
        return answer;
    }
}

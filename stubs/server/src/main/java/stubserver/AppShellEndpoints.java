/*
 * Part of the stand-in for the app's servers (stubs/server): the endpoints of the app shell's
 * start chain and main screen. The app server (appUrl): login, logout, platform authorisation
 * (openId), push switch, scene pages, common problems, feedback, project region, organisations.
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
        server.post(APP + "Appinterface/putSuggest", this::putSuggest);
        server.post(APP + "Appinterface/getParentByProjectId", this::projectParent);
        server.post(APP + "Appinterface/getAllOrg", this::allOrg);
        server.post(BUILDING + "appController/getToken", this::qualityToken);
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
        if (user == null || !password.equals(Store.text(user, "password"))) {
            return Results.fail(0, "用户名或密码错误");
        }
        JsonObject info = Store.copy(user);
        info.remove("password");
        info.addProperty("sessionId", store.openSession(user));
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
     * Stores the feedback (type, content, image paths, project, ...) of the user.
     */
    private Object putSuggest(Request request) {
        JsonObject user = sessionUser(request);
        if (user == null) {
            return sessionInvalid();
        }
        String content = request.param("content");
        if (content == null || content.trim().isEmpty()) {
            return Results.fail(0, "请填写反馈内容");
        }
        JsonObject row = new JsonObject();
        for (Map.Entry<String, String> e : request.params().entrySet()) {
            if (!"sessionId".equals(e.getKey())) {
                row.addProperty(e.getKey(), e.getValue());
            }
        }
        row.addProperty("userId", Store.text(user, "userId"));
        store.insert("suggestions", row);
        return Results.ok(new JsonObject());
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
     * The operations activities of a project (projectId), one page (pageNo/pageSize or pageInfo).
     * Manager envelope: {serviceSuccess, data: {list, total, pages, pageNo, pageSize}, errors}.
     */
    private Object activityList(Request request) {
        String projectId = request.param("projectId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject activity : store.seedObjects("activities")) {
            if (projectId == null || projectId.isEmpty() || projectId.equals(Store.text(activity, "projectId"))) {
                found.add(activity);
            }
        }
        int[] page = Results.pageOf(request);
        JsonObject data = new JsonObject();
        data.add("list", Results.page(found, page[0], page[1]));
        data.addProperty("total", found.size());
        data.addProperty("pages", (found.size() + page[1] - 1) / page[1]);
        data.addProperty("pageNo", page[0]);
        data.addProperty("pageSize", page[1]);
        JsonObject answer = new JsonObject();
        answer.addProperty("serviceSuccess", true);
        answer.add("data", data);
        answer.add("errors", new JsonArray());
        return answer;
    }
}

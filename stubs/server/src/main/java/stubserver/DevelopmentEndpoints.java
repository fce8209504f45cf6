/*
 * Part of the stand-in for the app's servers (stubs/server): the project development (referral)
 * API under /development/api/. A referrer saves projects as drafts (未提交) and submits them
 * (未开封); the area principal (区域负责人) moves them through their states, assigns them to a
 * channel agent (拓展专员), sets the planned and final bonus; the agent reports negotiations done.
 * Every move is recorded in the project's state history and pushed as a message to the person
 * concerned. Types, states, roles (the authorities each role code grants), agents and the first projects and accounts come from
 * development-seed.json; the rest is what the app sent. Answers use the envelope
 * {errcode (200 = success), errmsg, data, pageInfo {total}}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class DevelopmentEndpoints implements Endpoints {

    static final String BASE = "/development/api/";
    static final String PROJECTS = "dev_project";
    static final String ACCOUNTS = "dev_account";
    static final String MESSAGES = "dev_push";

    static final String DRAFT = "未提交";
    static final String NEW = "未开封";
    static final List<String> FINISHED = Arrays.asList("奖金已发", "已终止");

    /** Message types: which screen a message opens (1 referrer home, 2 principal, 3 agent). */
    static final int TO_REFERRER = 1;
    static final int TO_PRINCIPAL = 2;
    static final int TO_AGENT = 3;

    private JsonObject seed;
    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        seed = readSeed();
        for (JsonElement e : seed.getAsJsonArray("projects")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("type", typeNames(p.getAsJsonArray("prjectTypeInfoList")));
            if (!p.has("projectStateRecordList")) {
                p.add("projectStateRecordList", new JsonArray());
            }
            store.insert(PROJECTS, p);
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            store.insert(MESSAGES, e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            store.insert(ACCOUNTS, e.getAsJsonObject().deepCopy());
        }
        String dev = BASE + "projectDevelopment/";
        server.post(dev + "selectSuccessByUserId", this::success);
        server.post(dev + "addEditProject", r -> saveProject(r, false));
        server.post(dev + "submitProject", r -> saveProject(r, true));
        server.post(dev + "addProjectAccount", this::bindAccount);
        server.post(dev + "selectProjectById", this::projectById);
        server.post(dev + "selectProjectByPar", r -> list(r, own(r).and(p -> !finished(p)).and(developmentFilter(r))));
        server.post(dev + "selectFinish", r -> list(r, own(r).and(this::finished).and(stateFilter(r))));
        server.post(dev + "selectType", r -> ok(seed.get("types")));
        server.post(dev + "selectProjectStateById", r -> states(r, own(r)));
        server.post(dev + "selectAccountByUserId", this::accounts);
        server.post(dev + "addAccount", this::addAccount);
        server.post(dev + "editAccount", this::editAccount);
        String area = BASE + "projectAreaMan/";
        server.post(area + "selectProjectByPar", r -> list(r, submitted().and(p -> !finished(p)).and(stateFilter(r))));
        server.post(area + "selectFinish", r -> list(r, submitted().and(this::finished).and(stateFilter(r))));
        server.post(area + "selectExpand", r -> ok(seed.get("agents")));
        server.post(area + "updateState", this::updateState);
        server.post(area + "selectProjectStateById", r -> states(r, submitted()));
        String expand = BASE + "projectExpand/";
        server.post(expand + "selectProjectByPar", r -> list(r, assigned(r).and(p -> !finished(p)).and(stateFilter(r))));
        server.post(expand + "selectFinish", r -> list(r, assigned(r).and(this::finished).and(stateFilter(r))));
        server.post(expand + "finishDiscuss", this::finishDiscuss);
        server.post(expand + "selectRoles", this::roles);
        String push = BASE + "pushRecord/";
        server.post(push + "list", this::messages);
        server.post(push + "edit", this::readMessage);
        server.post(push + "selectById", this::messageById);
        server.post(push + "getMessageNum", this::messageNum);
    }

    private static JsonObject readSeed() {
        try (Reader reader = new InputStreamReader(DevelopmentEndpoints.class.getClassLoader()
                .getResourceAsStream("development-seed.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("development-seed.json could not be read", e);
        }
    }

    // ------------------------------------------------------------------ envelope

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 200);
        o.addProperty("errmsg", "成功");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    static JsonObject fail(String errmsg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 500);
        o.addProperty("errmsg", errmsg);
        return o;
    }

    static JsonObject page(List<JsonObject> rows, Request r) {
        int pageNum = Math.max(r.intParam("pageNum", 1), 1);
        int pageSize = Math.max(r.intParam("pageSize", 10), 1);
        JsonObject o = ok(Results.page(rows, pageNum, pageSize));
        JsonObject info = new JsonObject();
        info.addProperty("total", rows.size());
        o.add("pageInfo", info);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ------------------------------------------------------------------ filters

    private boolean finished(JsonObject p) {
        return FINISHED.contains(Store.text(p, "stateName"));
    }

    private static Predicate<JsonObject> own(Request r) {
        String userId = r.param("userId");
        return p -> userId != null && userId.equals(Store.text(p, "userId"));
    }

    private static Predicate<JsonObject> submitted() {
        return p -> !DRAFT.equals(Store.text(p, "stateName"));
    }

    private static Predicate<JsonObject> assigned(Request r) {
        String userId = r.param("userId");
        return p -> userId != null && userId.equals(Store.text(p, "expandUserId"));
    }

    /** stateId (a state of the seed list) and parameter (a word of name, contact or phone). */
    private Predicate<JsonObject> stateFilter(Request r) {
        String stateName = stateName(r.param("stateId"));
        String word = r.param("parameter");
        return p -> (stateName == null || stateName.equals(Store.text(p, "stateName")))
                && (empty(word) || contains(p, "projectDeveplomentName", word) || contains(p, "keyName", word)
                || contains(p, "keyPhone", word));
    }

    /** The referrer's tabs: projectType 未提交 keeps drafts, making = "making" keeps submitted ones. */
    private Predicate<JsonObject> developmentFilter(Request r) {
        String projectType = r.param("projectType");
        boolean making = "making".equals(r.param("making"));
        return stateFilter(r)
                .and(p -> empty(projectType) || projectType.equals(Store.text(p, "stateName")))
                .and(p -> !making || !DRAFT.equals(Store.text(p, "stateName")));
    }

    private static boolean contains(JsonObject p, String key, String word) {
        String value = Store.text(p, key);
        return value != null && value.contains(word.trim());
    }

    private String stateName(String stateId) {
        if (empty(stateId)) {
            return null;
        }
        for (JsonElement e : seed.getAsJsonArray("states")) {
            JsonObject s = e.getAsJsonObject();
            if (stateId.equals(Store.text(s, "project_state_id"))) {
                return Store.text(s, "state_name");
            }
        }
        return stateId;
    }

    private List<JsonObject> projects(Predicate<JsonObject> filter) {
        List<JsonObject> rows = store.find(PROJECTS, filter);
        rows.sort((a, b) -> String.valueOf(Store.text(b, "createTime")).compareTo(String.valueOf(Store.text(a, "createTime"))));
        return rows;
    }

    // ------------------------------------------------------------------ projects

    private Object list(Request r, Predicate<JsonObject> filter) {
        return page(projects(filter), r);
    }

    private Object projectById(Request r) {
        JsonObject p = store.findById(PROJECTS, r.param("id", r.param("projectId")));
        return p == null ? fail("项目不存在") : ok(p);
    }

    /** Counts of the projects per state (the state filter popups), all states of the seed list. */
    private Object states(Request r, Predicate<JsonObject> scope) {
        boolean finish = !empty(r.param("finish"));
        List<JsonObject> rows = projects(scope.and(p -> finish == finished(p)));
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("states")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            String name = Store.text(s, "state_name");
            if (finish != FINISHED.contains(name)) {
                continue;
            }
            int n = 0;
            for (JsonObject p : rows) {
                if (name.equals(Store.text(p, "stateName"))) {
                    n++;
                }
            }
            s.addProperty("stateNum", n);
            out.add(s);
        }
        return ok(out);
    }

    /** The referrer's header: how many of their projects paid a bonus and how much in all. */
    private Object success(Request r) {
        long count = 0;
        double money = 0;
        for (JsonObject p : projects(own(r))) {
            if ("奖金已发".equals(Store.text(p, "stateName"))) {
                count++;
                money += p.has("practicalMoney") ? p.get("practicalMoney").getAsDouble() : 0;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("succes", count);
        o.addProperty("money", money);
        return ok(o);
    }

    /** Saves a referral from the form (list = its type rows as JSON); submit also hands it in. */
    private Object saveProject(Request r, boolean submit) {
        String userId = r.param("userId");
        String name = r.param("projectDeveplomentName");
        if (empty(userId) || empty(name)) {
            return fail("请填写推介项目名称");
        }
        JsonArray rows = new JsonArray();
        String list = r.param("list");
        if (!empty(list)) {
            for (JsonElement e : new JsonParser().parse(list).getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                JsonObject t = new JsonObject();
                t.addProperty("id", empty(Store.text(row, "id")) ? store.nextId() : Store.text(row, "id"));
                String typeId = Store.text(row, "projectTypeId");
                t.addProperty("projectTypeId", typeId);
                t.addProperty("typeName", typeName(typeId));
                t.addProperty("coveredArea", number(Store.text(row, "coveredArea")));
                t.addProperty("propertyFee", number(Store.text(row, "propertyFee")));
                t.addProperty("isUse", Store.text(row, "isUse"));
                rows.add(t);
            }
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("projectDeveplomentName", name);
        changes.addProperty("keyName", r.param("keyName"));
        changes.addProperty("keyPhone", r.param("keyPhone"));
        changes.add("prjectTypeInfoList", rows);
        changes.addProperty("type", typeNames(rows));
        if (!empty(r.param("orgCode"))) {
            changes.addProperty("orgCode", r.param("orgCode"));
            changes.addProperty("projectName", r.param("projectName"));
        }
        String id = r.param("id");
        JsonObject project = empty(id) ? null : store.findById(PROJECTS, id);
        if (project == null) {
            changes.addProperty("userId", userId);
            changes.addProperty("createName", r.param("createName"));
            changes.addProperty("createTime", now());
            changes.addProperty("stateName", DRAFT);
            changes.addProperty("planMoney", 0);
            changes.addProperty("practicalMoney", 0);
            changes.add("projectStateRecordList", new JsonArray());
            project = store.insert(PROJECTS, changes);
            id = Store.text(project, "id");
        } else {
            String state = Store.text(project, "stateName");
            if (!userId.equals(Store.text(project, "userId"))) {
                return fail("不能修改他人的项目");
            }
            if (!DRAFT.equals(state) && !"已驳回".equals(state)) {
                return fail("项目已提交，不能修改");
            }
            store.update(PROJECTS, id, changes);
        }
        if (submit) {
            move(id, NEW, r.param("createName"), "提交报备");
            for (JsonObject user : store.users()) {
                StringBuilder codes = new StringBuilder();
                for (JsonElement role : user.getAsJsonArray("roles")) {
                    codes.append(Store.text(role.getAsJsonObject(), "roleCode")).append(',');
                }
                if (authorities(codes.toString()).contains(new com.google.gson.JsonPrimitive("区域负责人"))) {
                    push(Store.text(user, "userId"), TO_PRINCIPAL, "新的报备项目：" + name);
                }
            }
        }
        return ok(null);
    }

    /**
     * The principal's moves, by type: 1 receive, 2 planned bonus (info = amount), 3 negotiation
     * confirmed, 4 assign to an agent (info = agent id), 5 to be signed, 6 final bonus (info =
     * amount), 7 bonus paid, 9 stay tuned, 10 end (info = reason), 11 turn down (info = reason).
     */
    private Object updateState(Request r) {
        String id = r.param("projectId");
        JsonObject project = store.findById(PROJECTS, id);
        if (project == null) {
            return fail("项目不存在");
        }
        String who = r.param("userName");
        String info = r.param("info", "");
        JsonObject changes = new JsonObject();
        String state;
        String record;
        switch (r.intParam("type", 0)) {
            case 1: state = "摸底中"; record = "已接收"; break;
            case 2: state = "洽谈中"; record = "预计奖金" + info; changes.addProperty("planMoney", number(info)); break;
            case 3: state = "已洽谈"; record = "确认洽谈"; break;
            case 4: {
                String agentName = null;
                for (JsonElement e : seed.getAsJsonArray("agents")) {
                    if (info.equals(Store.text(e.getAsJsonObject(), "id"))) {
                        agentName = Store.text(e.getAsJsonObject(), "userName");
                    }
                }
                if (agentName == null) {
                    return fail("拓展专员不存在");
                }
                state = "洽谈中";
                record = "指派给" + agentName;
                changes.addProperty("expandUserId", info);
                changes.addProperty("expandName", agentName);
                push(info, TO_AGENT, "新的洽谈项目：" + Store.text(project, "projectDeveplomentName"));
                break;
            }
            case 5: state = "待签约"; record = "待签约"; break;
            case 6: state = "已签约"; record = "最终奖金" + info; changes.addProperty("practicalMoney", number(info)); break;
            case 7: state = "奖金已发"; record = "奖金已发放"; break;
            case 9: state = "持续关注"; record = "持续关注"; break;
            case 10: state = "已终止"; record = info; break;
            case 11: state = "已驳回"; record = info; break;
            default: return fail("未知操作");
        }
        if (changes.size() > 0) {
            store.update(PROJECTS, id, changes);
        }
        move(id, state, who, record);
        push(Store.text(project, "userId"), TO_REFERRER, Store.text(project, "projectDeveplomentName") + "：" + state);
        return ok(null);
    }

    /** The agent reports the negotiation done: the project becomes 已洽谈. */
    private Object finishDiscuss(Request r) {
        String id = r.param("projectId");
        JsonObject project = store.findById(PROJECTS, id);
        if (project == null || !String.valueOf(r.param("userId")).equals(Store.text(project, "expandUserId"))) {
            return fail("项目不存在");
        }
        move(id, "已洽谈", Store.text(project, "expandName"), "洽谈完成");
        push(Store.text(project, "userId"), TO_REFERRER, Store.text(project, "projectDeveplomentName") + "：已洽谈");
        return ok(null);
    }

    private void move(String id, String state, String who, String info) {
        JsonObject project = store.findById(PROJECTS, id);
        JsonArray history = project.has("projectStateRecordList") ? project.getAsJsonArray("projectStateRecordList") : new JsonArray();
        JsonObject step = new JsonObject();
        step.addProperty("id", store.nextId());
        step.addProperty("stateName", state);
        step.addProperty("recordInfo", empty(who) ? info : who + " " + info);
        step.addProperty("createTime", now());
        JsonArray newest = new JsonArray();
        newest.add(step);
        newest.addAll(history);
        JsonObject changes = new JsonObject();
        changes.addProperty("stateName", state);
        changes.add("projectStateRecordList", newest);
        store.update(PROJECTS, id, changes);
    }

    private Object bindAccount(Request r) {
        String projectId = r.param("projectId");
        JsonObject account = store.findById(ACCOUNTS, r.param("accountId"));
        if (store.findById(PROJECTS, projectId) == null || account == null) {
            return fail("账号或项目不存在");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("accountInfoId", Store.text(account, "id"));
        store.update(PROJECTS, projectId, changes);
        return ok(null);
    }

    private String typeName(String typeId) {
        for (JsonElement e : seed.getAsJsonArray("types")) {
            if (String.valueOf(typeId).equals(Store.text(e.getAsJsonObject(), "typeId"))) {
                return Store.text(e.getAsJsonObject(), "typeName");
            }
        }
        return "";
    }

    private static String typeNames(JsonArray rows) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : rows) {
            String name = Store.text(e.getAsJsonObject(), "typeName");
            if (!empty(name)) {
                sb.append(sb.length() > 0 ? "/" : "").append(name);
            }
        }
        return sb.toString();
    }

    private static double number(String s) {
        try {
            return empty(s) ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ accounts

    private Object accounts(Request r) {
        String userId = r.param("userId");
        return page(store.find(ACCOUNTS, a -> String.valueOf(userId).equals(Store.text(a, "userId"))
                && !"1".equals(Store.text(a, "isDelete"))), r);
    }

    private Object addAccount(Request r) {
        String userId = r.param("userId");
        if (empty(userId) || empty(r.param("accountNumber")) || empty(r.param("accountName"))) {
            return fail("请填写收款账号");
        }
        JsonObject a = new JsonObject();
        a.addProperty("userId", userId);
        a.addProperty("accountName", r.param("accountName"));
        a.addProperty("accountNumber", r.param("accountNumber"));
        a.addProperty("accountPayment", r.param("accountPayment"));
        a.addProperty("isDefault", r.intParam("isDefault", 0));
        a.addProperty("isDelete", 0);
        if (r.intParam("isDefault", 0) == 1) {
            clearDefault(userId);
        }
        store.insert(ACCOUNTS, a);
        return ok(null);
    }

    /** Changes an account; isDelete = 1 removes it from the list. */
    private Object editAccount(Request r) {
        String id = r.param("id");
        JsonObject a = store.findById(ACCOUNTS, id);
        if (a == null) {
            return fail("账号不存在");
        }
        JsonObject changes = new JsonObject();
        for (String key : new String[]{"accountName", "accountNumber", "accountPayment"}) {
            if (r.param(key) != null) {
                changes.addProperty(key, r.param(key));
            }
        }
        int isDefault = r.intParam("isDefault", a.get("isDefault").getAsInt());
        if (isDefault == 1) {
            clearDefault(Store.text(a, "userId"));
        }
        changes.addProperty("isDefault", isDefault);
        changes.addProperty("isDelete", r.intParam("isDelete", 0));
        store.update(ACCOUNTS, id, changes);
        return ok(null);
    }

    private void clearDefault(String userId) {
        for (JsonObject a : store.find(ACCOUNTS, a -> userId.equals(Store.text(a, "userId")))) {
            JsonObject c = new JsonObject();
            c.addProperty("isDefault", 0);
            store.update(ACCOUNTS, Store.text(a, "id"), c);
        }
    }

    // ------------------------------------------------------------------ roles and messages

    private Object roles(Request r) {
        return ok(authorities(String.valueOf(r.param("ids"))));
    }

    /** The expansion authorities that the role codes (comma separated) grant. */
    private JsonArray authorities(String ids) {
        JsonObject roles = seed.getAsJsonObject("roles");
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            for (JsonElement a : roles.has(id) ? roles.getAsJsonArray(id) : new JsonArray()) {
                if (!out.contains(a)) {
                    out.add(a);
                }
            }
        }
        return out;
    }

    private void push(String userId, int type, String text) {
        if (empty(userId)) {
            return;
        }
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("type", type);
        m.addProperty("pushInfo", text);
        m.addProperty("isCheck", 0);
        m.addProperty("createTime", now());
        store.insert(MESSAGES, m);
    }

    private List<JsonObject> messagesOf(Request r) {
        String userId = r.param("userId");
        List<JsonObject> rows = store.find(MESSAGES, m -> String.valueOf(userId).equals(Store.text(m, "userId")));
        java.util.Collections.reverse(rows);
        return rows;
    }

    private Object messages(Request r) {
        return page(messagesOf(r), r);
    }

    private Object readMessage(Request r) {
        String id = r.param("pushId");
        if (store.findById(MESSAGES, id) == null) {
            return fail("消息不存在");
        }
        JsonObject c = new JsonObject();
        c.addProperty("isCheck", 1);
        store.update(MESSAGES, id, c);
        return ok(null);
    }

    private Object messageById(Request r) {
        JsonObject m = store.findById(MESSAGES, r.param("id", r.param("pushId")));
        return m == null ? fail("消息不存在") : ok(m);
    }

    private Object messageNum(Request r) {
        int n = 0;
        for (JsonObject m : messagesOf(r)) {
            if (m.get("isCheck").getAsInt() == 0) {
                n++;
            }
        }
        return ok(new com.google.gson.JsonPrimitive(n));
    }
}

/*
 * Part of the stand-in for the app's servers (stubs/server): the message services (the
 * report messages of the messages tab are AppShellEndpoints' Appinterface/getMsgList).
 * - Notices of the building server (/building/appController/): the user's notices with their
 *   read state, marking one read, and its page (getMsgInfo).
 * - Audit to-dos of the building server: the project's notices waiting for audit, the audit page
 *   (getAuditMsgInfo) and the audit itself (auditMsg: pass, or refuse with a reason).
 * - Group short messages sent for audit (/SMS/appController/): the sender's list, filtered by
 *   project name, and one message's audit result (reading it marks it read).
 * - The message hub's badges: unread notices, pending audits (pageInfo text with the total), the
 *   project's patrol pushes, unread birthday and fee-urging reminders, short messages waiting for
 *   audit, and the fee-urging switch of the user's project (/cuifeileading/leading/).
 * - The reminder feeds: patrol pushes (/housing/app/getMsgToRemindList; the 巡更消息 feed getPatrolPushNew
 *   with its detail getPatrolPushDetailNew, which marks a push read for the user), birthday, fee-urging and
 *   fee-collection task reminders of the manager server (/manager/app/..., pageBean envelope).
 * - Fee-collection messages (/building/externalController/): the user's messages, marking one read,
 *   and the group, region (paged) and project figures summed from the seed's project rows.
 * - The to-do dashboard's environment count: the environment messages and evaluations under review.
 * Envelope {errcode 1, errmsg, data} unless said otherwise. Seed: message-seed.json; reads, audits
 * and the switch are kept in the Store.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageEndpoints implements Endpoints {

    static final String BUILDING = "/building/appController/";
    static final String SMS = "/SMS/appController/";
    static final String AUDITED = "message_audited";
    static final String MANAGER = "/manager/app/";
    static final String EXTERNAL = "/building/externalController/";
    static final String BIRTHDAY = "birthdayReminders";
    static final String URGE = "urgeReminders";
    static final String TASKS = "taskReminders";

    private JsonObject seed;
    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        try (Reader reader = new InputStreamReader(MessageEndpoints.class.getClassLoader()
                .getResourceAsStream("message-seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("message-seed.json could not be read", e);
        }
        server.post(BUILDING + "getNoticeList", this::notices);
        server.post(BUILDING + "setMsgRead", this::noticeRead);
        server.get(BUILDING + "getMsgInfo", this::noticePage);
        server.post(BUILDING + "getToDoList", this::audits);
        server.get(BUILDING + "getAuditMsgInfo", this::auditPage);
        server.get(BUILDING + "auditMsg", this::audit);
        server.post(SMS + "getAuditMsgList", this::shortMessages);
        server.post(SMS + "getMsgDetail", this::shortMessage);
        // the message hub's badges
        server.post(BUILDING + "getNoReadTotal", this::unreadNotices);
        server.post(BUILDING + "getNoAudit/", this::pendingAudits);
        server.post("/patrolUrl/app/getPatrolPush/", this::patrolPushCount);
        server.post(MANAGER + "birthday/message/count", r -> count(unread(reminders(BIRTHDAY, r))));
        server.post(MANAGER + "dun/message/count", r -> count(unread(reminders(URGE, r))));
        server.get("/smsNew/api/getMsgCount", r -> count(0));
        server.post(SMS + "getAuditMsgCount", this::smsToAudit);
        server.post("/cuifeileading/leading/getControl", this::leadingControl);
        server.post("/cuifeileading/leading/on-off", this::leadingSwitch);
        // the reminder feeds
        server.post("/housing/app/getMsgToRemindList", this::patrolPushes);
        server.post("/housing/app/getPatrolPushNew", this::patrolPushFeed);
        server.post("/housing/app/getPatrolPushDetailNew", this::patrolPushDetail);
        server.post(MANAGER + "birthday/message/list", r -> feed(r, BIRTHDAY));
        server.post(MANAGER + "dun/message/list", r -> feed(r, URGE));
        server.post(MANAGER + "askpayment/message/list", r -> feed(r, TASKS));
        // fee-collection messages
        server.post(EXTERNAL + "getMoneyMsgByUserId", this::feeMessages);
        server.post(EXTERNAL + "setMsgStatus", this::feeMessageRead);
        server.post(EXTERNAL + "getGroupCharge", r -> charges(r, "regionId", null, null));
        server.post(EXTERNAL + "getRegionCharge", r -> charges(r, "projectId", "regionId", r.param("regionId")));
        server.post(EXTERNAL + "getProjectCharge", r -> charges(r, "projectId", "projectId", r.param("projectId")));
        // the to-do dashboard's environment count
        server.post("/environment/appController/project/getMessageCount", this::environmentCount);
    }

    private List<JsonObject> seedList(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name)) {
            rows.add(e.getAsJsonObject().deepCopy());
        }
        return rows;
    }

    private JsonObject seedRow(String name, String key, String value) {
        for (JsonObject row : seedList(name)) {
            if (value != null && value.equals(Store.text(row, key))) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject page(Request request, List<JsonObject> rows) {
        int[] page = Results.pageOf(request);
        JsonObject data = new JsonObject();
        data.addProperty("totalItems", rows.size());
        data.add("listData", Results.page(rows, page[0], page[1]));
        return data;
    }

    private static Answer html(String title, String body) {
        String page = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>";
        return new Answer(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ notices

    private boolean read(String userId, String id) {
        return store.getValue("message_read:" + userId + ":" + id) != null;
    }

    private Object notices(Request request) {
        String userId = request.param("userId", "");
        if (userId.isEmpty()) {
            return Results.fail(0, "缺少用户");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject notice : seedList("notices")) {
            if (userId.equals(Store.text(notice, "userId"))) {
                notice.remove("content");
                notice.addProperty("ifRead", read(userId, Store.text(notice, "id")) ? "Y" : "N");
                rows.add(notice);
            }
        }
        rows.sort((a, b) -> Store.text(b, "sendTime").compareTo(Store.text(a, "sendTime")));
        return Results.ok(page(request, rows));
    }

    private Object noticeRead(Request request) {
        String userId = request.param("userId", "");
        JsonObject notice = seedRow("notices", "id", request.param("id"));
        if (notice == null || !userId.equals(Store.text(notice, "userId"))) {
            return Results.fail(0, "通知不存在");
        }
        store.putValue("message_read:" + userId + ":" + Store.text(notice, "id"), new JsonPrimitive(true));
        return Results.ok(null);
    }

    private Object noticePage(Request request) {
        JsonObject row = seedRow("notices", "id", request.param("id"));
        if (row == null) {
            row = seedRow("audits", "id", request.param("id"));
        }
        if (row == null) {
            return Answer.text(404, "not found");
        }
        return html(Store.text(row, "title"), Store.text(row, "content"));
    }

    // ------------------------------------------------------------------ audit to-dos

    private Object audits(Request request) {
        String projectId = request.param("projectId", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject audit : seedList("audits")) {
            if (projectId.equals(Store.text(audit, "projectId"))
                    && store.find(AUDITED, a -> Store.text(audit, "id").equals(Store.text(a, "id"))).isEmpty()) {
                audit.remove("content");
                rows.add(audit);
            }
        }
        return Results.ok(page(request, rows));
    }

    private Object auditPage(Request request) {
        JsonObject row = seedRow("audits", "id", request.param("id"));
        if (row == null) {
            return Answer.text(404, "not found");
        }
        return html(Store.text(row, "title"), Store.text(row, "content") + "（审核人：" + request.param("auditor", "") + "）");
    }

    /** noticeStatus 17 refuses and needs auditContent; any other status passes. Audited once. */
    private Object audit(Request request) {
        String id = request.param("id", "");
        if (seedRow("audits", "id", id) == null) {
            return Results.fail(0, "待办不存在");
        }
        if (!store.find(AUDITED, a -> id.equals(Store.text(a, "id"))).isEmpty()) {
            return Results.fail(0, "该待办已审核");
        }
        String status = request.param("noticeStatus", "");
        if ("17".equals(status) && request.param("auditContent", "").trim().isEmpty()) {
            return Results.fail(0, "请输入驳回理由");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("noticeStatus", status);
        row.addProperty("auditor", request.param("auditor", ""));
        row.addProperty("auditContent", request.param("auditContent", ""));
        row.addProperty("auditTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        store.insert(AUDITED, row);
        return Results.ok(null);
    }

    // ------------------------------------------------------------------ short messages

    private boolean smsRead(String msgId) {
        return store.getValue("message_sms_read:" + msgId) != null;
    }

    private Object shortMessages(Request request) {
        String userId = request.param("createUserId", "");
        String project = request.param("projectName", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sms : seedList("shortMessages")) {
            if (userId.equals(Store.text(sms, "createUserId")) && Store.text(sms, "msgTitle").contains(project.trim())) {
                if (smsRead(Store.text(sms, "msgId"))) {
                    sms.addProperty("isRead", 2);
                }
                sms.remove("reason");
                rows.add(sms);
            }
        }
        rows.sort((a, b) -> Store.text(b, "createDate").compareTo(Store.text(a, "createDate")));
        int page = Math.max(1, request.intParam("page", 1));
        int size = Math.max(1, request.intParam("pageSize", 20));
        JsonObject data = new JsonObject();
        data.add("list", Results.page(rows, page, size));
        return Results.ok(data);
    }

    private Object shortMessage(Request request) {
        JsonObject sms = seedRow("shortMessages", "msgId", request.param("msgId"));
        if (sms == null) {
            return Results.fail(0, "短信不存在");
        }
        store.putValue("message_sms_read:" + Store.text(sms, "msgId"), new JsonPrimitive(true));
        return Results.ok(sms);
    }

    // ------------------------------------------------------------------ the hub's badges

    private static JsonObject count(int n) {
        JsonObject o = Results.ok(null);
        o.addProperty("data", n);
        return o;
    }

    private static String pageInfo(int total) {
        JsonObject info = new JsonObject();
        info.addProperty("total", total);
        info.addProperty("currentPage", 1);
        return info.toString();
    }

    private Object unreadNotices(Request request) {
        String userId = request.param("userId", "");
        int n = 0;
        for (JsonObject notice : seedList("notices")) {
            if (userId.equals(Store.text(notice, "userId")) && !read(userId, Store.text(notice, "id"))) {
                n++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", String.valueOf(n));
        return Results.ok(data);
    }

    /** The audit to-do list's total, in the pageInfo text the hub reads. */
    private Object pendingAudits(Request request) {
        JsonArray rows = ((JsonObject) audits(request)).getAsJsonObject("data").getAsJsonArray("listData");
        JsonObject o = Results.ok(rows);
        o.addProperty("pageInfo", pageInfo(rows.size()));
        return o;
    }

    private List<JsonObject> projectPushes(String projectId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject push : seedList("patrolPushes")) {
            if (Store.text(push, "projectId").equals(projectId)) {
                rows.add(push);
            }
        }
        return rows;
    }

    private Object patrolPushCount(Request request) {
        JsonObject o = Results.ok(null);
        o.addProperty("pageInfo", pageInfo(projectPushes(request.param("projectId", "")).size()));
        return o;
    }

    private Object smsToAudit(Request request) {
        String userId = request.param("createUserId", "");
        int n = 0;
        for (JsonObject sms : seedList("shortMessages")) {
            if (userId.equals(Store.text(sms, "createUserId")) && "0".equals(Store.text(sms, "status"))) {
                n++;
            }
        }
        return count(n);
    }

    private static JsonObject leading(int code, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", code == 200 ? "成功" : "无催费权限");
        o.add("data", data);
        return o;
    }

    private boolean leads(Request request) {
        JsonObject row = seedRow("feeLeading", "userId", request.param("userId"));
        return row != null && Store.text(row, "projectId").equals(request.param("projectId", ""));
    }

    private Object leadingControl(Request request) {
        JsonObject data = new JsonObject();
        data.addProperty("exist", leads(request) ? 1 : 0);
        JsonElement on = store.getValue("message_leading:" + request.param("userId") + ":" + request.param("projectId"));
        data.addProperty("whether", on == null ? 0 : on.getAsInt());
        return leading(200, data);
    }

    private Object leadingSwitch(Request request) {
        if (!leads(request)) {
            return leading(500, new JsonObject());
        }
        store.putValue("message_leading:" + request.param("userId") + ":" + request.param("projectId"),
                new JsonPrimitive("1".equals(request.param("status")) ? 1 : 0));
        return leading(200, new JsonObject());
    }

    // ------------------------------------------------------------------ the reminder feeds

    private List<JsonObject> reminders(String name, Request request) {
        String userId = request.param("housekeeperUserId", request.param("userId", ""));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : seedList(name)) {
            if (userId.equals(Store.text(row, "housekeeperUserId")) || userId.equals(Store.text(row, "userId"))) {
                // read marks of the opened reminders (ManagerTaskEndpoints keeps them by kind and id)
                String kind = name.equals(BIRTHDAY) ? "birthday" : name.equals(URGE) ? "dun" : "task";
                String id = Store.text(row, name.equals(BIRTHDAY) ? "remindId" : name.equals(URGE) ? "dunRemindId" : "id");
                if (!store.find(ManagerTaskEndpoints.READS, m -> kind.equals(Store.text(m, "kind")) && id.equals(Store.text(m, "msgId"))).isEmpty()) {
                    row.addProperty("isRead", 1);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    private static int unread(List<JsonObject> rows) {
        int n = 0;
        for (JsonObject row : rows) {
            if (row.get("isRead").getAsInt() != 1) {
                n++;
            }
        }
        return n;
    }

    /** One page of a user's reminders in the manager server's pageBean envelope. */
    private Object feed(Request request, String name) {
        List<JsonObject> rows = reminders(name, request);
        int page = Math.max(1, request.intParam("pageNum", request.intParam("pageNumber", 1)));
        int size = Math.max(1, request.intParam("pageSize", 20));
        JsonObject pageBean = new JsonObject();
        pageBean.addProperty("pageNum", page);
        pageBean.addProperty("pages", (rows.size() + size - 1) / size);
        pageBean.addProperty("total", rows.size());
        pageBean.add("list", Results.page(rows, page, size));
        JsonObject data = new JsonObject();
        data.add("pageBean", pageBean);
        return ManagerEndpoints.ok(data);
    }

    private Object patrolPushes(Request request) {
        JsonArray rows = new JsonArray();
        for (JsonObject push : projectPushes(request.param("projectId", ""))) {
            push.addProperty("messgaeType", 0);
            rows.add(push);
        }
        JsonObject data = new JsonObject();
        data.add("patrolPushList", rows);
        return Results.ok(data);
    }

    /** A patrol push as the 巡更消息 feed shows it, read or not by the user. */
    private JsonObject pushItem(JsonObject push, String userId) {
        JsonObject item = new JsonObject();
        item.addProperty("id", Store.text(push, "msgId"));
        item.addProperty("title", Store.text(push, "title") + "：" + Store.text(push, "content"));
        item.addProperty("createdAt", Store.text(push, "createTime"));
        item.addProperty("hasRead", store.getValue("message_push_read:" + userId + ":" + Store.text(push, "msgId")) != null);
        return item;
    }

    /** The project's patrol pushes, newest first, a page (current, size) at a time. */
    private Object patrolPushFeed(Request request) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject push : projectPushes(request.param("projectId", ""))) {
            items.add(pushItem(push, request.param("userId", "")));
        }
        items.sort((a, b) -> Store.text(b, "createdAt").compareTo(Store.text(a, "createdAt")));
        JsonObject data = new JsonObject();
        data.addProperty("total", items.size());
        data.add("items", Results.page(items, Math.max(1, request.intParam("current", 1)), Math.max(1, request.intParam("size", 20))));
        return Results.ok(data);
    }

    /** One patrol push (noticeId), marked read for the user. */
    private Object patrolPushDetail(Request request) {
        JsonObject push = seedRow("patrolPushes", "msgId", request.param("noticeId"));
        if (push == null) {
            return Results.fail(0, "消息不存在");
        }
        String userId = request.param("userId", "");
        store.putValue("message_push_read:" + userId + ":" + Store.text(push, "msgId"), new JsonPrimitive(true));
        return Results.ok(pushItem(push, userId));
    }

    // ------------------------------------------------------------------ fee-collection messages

    private Object feeMessages(Request request) {
        String userId = request.param("userId", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject msg : seedList("feeMessages")) {
            if (userId.equals(Store.text(msg, "userId"))) {
                msg.addProperty("msgStatus", store.getValue("message_fee_read:" + userId + ":" + Store.text(msg, "id")) != null ? "2" : "1");
                rows.add(msg);
            }
        }
        rows.sort((a, b) -> Store.text(b, "createTime").compareTo(Store.text(a, "createTime")));
        int[] page = Results.pageOf(request);
        JsonObject data = new JsonObject();
        data.add("listData", Results.page(rows, page[0], page[1]));
        return Results.ok(data);
    }

    private Object feeMessageRead(Request request) {
        String userId = request.param("userId", "");
        JsonObject msg = seedRow("feeMessages", "id", request.param("id"));
        if (msg == null || !userId.equals(Store.text(msg, "userId"))) {
            return Results.fail(0, "消息不存在");
        }
        store.putValue("message_fee_read:" + userId + ":" + Store.text(msg, "id"), new JsonPrimitive(true));
        return Results.ok(null);
    }

    private static double amount(JsonObject row, String key) {
        return Double.parseDouble(Store.text(row, key));
    }

    private static String figure(double v) {
        return String.format(Locale.ROOT, "%.1f", v);
    }

    /**
     * The figures of one level: the seed's project rows (within the region or project asked for)
     * summed per unit (region or project), ranked by this month's takings, with the level's totals.
     */
    private Object charges(Request request, String unitKey, String filterKey, String filterValue) {
        if (filterKey != null && (filterValue == null || filterValue.isEmpty())) {
            return Results.fail(0, "缺少" + ("regionId".equals(filterKey) ? "区域" : "项目"));
        }
        java.util.Map<String, JsonObject> units = new java.util.LinkedHashMap<>();
        double all = 0, year = 0, history = 0;
        for (JsonObject row : seedList("feeFigures")) {
            if (filterKey != null && !filterValue.equals(Store.text(row, filterKey))) {
                continue;
            }
            JsonObject unit = units.get(Store.text(row, unitKey));
            if (unit == null) {
                unit = row.deepCopy();
                units.put(Store.text(row, unitKey), unit);
            } else {
                for (String k : new String[]{"curMonth", "curYear", "incomingHst"}) {
                    unit.addProperty(k, figure(amount(unit, k) + amount(row, k)));
                }
            }
            all += amount(row, "curYear") + amount(row, "incomingHst");
            year += amount(row, "curYear");
            history += amount(row, "incomingHst");
        }
        List<JsonObject> rows = new ArrayList<>(units.values());
        rows.sort((a, b) -> Double.compare(amount(b, "curMonth"), amount(a, "curMonth")));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rank", String.valueOf(i + 1));
        }
        JsonObject data = new JsonObject();
        data.addProperty("allAmount", figure(all));
        data.addProperty("curYearAllAmount", figure(year));
        data.addProperty("hstYearAllAmount", figure(history));
        if ("regionId".equals(filterKey)) {
            int[] page = Results.pageOf(request);
            data.add("listData", Results.page(rows, page[0], page[1]));
        } else {
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            data.add("listData", list);
        }
        return Results.ok(data);
    }

    // ------------------------------------------------------------------ the to-do dashboard

    /** The environment messages and evaluations under review, as ResultBean's msg text. */
    private Object environmentCount(Request request) {
        int n = store.find(EnvironmentEndpoints.MESSAGES, m -> "审核中".equals(Store.text(m, "status"))).size()
                + store.find(EnvironmentEndpoints.EVALS, e -> "待审核".equals(Store.text(e, "examineState"))).size();
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", String.valueOf(n));
        return o;
    }
}

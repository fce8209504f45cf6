/*
 * Part of the stand-in for the app's servers (stubs/server): the message services of P02 (the
 * report messages of the messages tab are AppShellEndpoints' Appinterface/getMsgList).
 * - Notices of the building server (/building/appController/): the user's notices with their
 *   read state, marking one read, and its page (getMsgInfo).
 * - Audit to-dos of the building server: the project's notices waiting for audit, the audit page
 *   (getAuditMsgInfo) and the audit itself (auditMsg: pass, or refuse with a reason).
 * - Group short messages sent for audit (/SMS/appController/): the sender's list, filtered by
 *   project name, and one message's audit result (reading it marks it read).
 * Envelope {errcode 1, errmsg, data}. Seed: message-seed.json; reads and audits are kept in the
 * Store.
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
    static final String AUDITED = "p02_audited";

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
        return store.getValue("p02_read:" + userId + ":" + id) != null;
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
        store.putValue("p02_read:" + userId + ":" + Store.text(notice, "id"), new JsonPrimitive(true));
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
        return store.getValue("p02_sms_read:" + msgId) != null;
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
        store.putValue("p02_sms_read:" + Store.text(sms, "msgId"), new JsonPrimitive(true));
        return Results.ok(sms);
    }
}

/*
 * Part of the stand-in for the app's servers (stubs/server): the service-ticket (fuwu) API,
 * under /fuwu/. The status dictionary, project quotas and starting tickets/applications come from
 * fuwu.json; houses and owners from seed.json's projects. Applications, reviews and hand-outs
 * are what the app sent, kept in the Store. Answers use the {code, msg, data} envelope (200 = ok).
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
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FuWuEndpoints implements Endpoints {

    static final String BASE = "/fuwu/";
    static final String TICKETS = "fuwu_ticket";
    static final String APPLICATIONS = "fuwu_application";
    /** Application status: 0 waiting for review, 1 approved, 2 refused. */
    static final int PENDING = 0;
    static final int APPROVED = 1;
    static final int REFUSED = 2;

    private JsonObject seed;
    private Store store;
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        store = server.store();
        seed = readSeed();
        for (JsonElement e : seed.getAsJsonArray("tickets")) {
            store.insert(TICKETS, Store.copy(e.getAsJsonObject()));
        }
        for (JsonElement e : seed.getAsJsonArray("applications")) {
            JsonObject row = Store.copy(e.getAsJsonObject());
            row.addProperty("id", row.get("id").getAsString());
            store.insert(APPLICATIONS, row);
        }
        server.post(BASE + "serviceCodeUser/getCodeStatusDict", r -> ok(seed.get("codeStatusDict")));
        server.post(BASE + "serviceCodeUser/checkApplyService", this::checkApplyService);
        server.post(BASE + "serviceCodeUser/findByStatus", this::findByStatus);
        server.post(BASE + "serviceCodeUser/confirmDistribution", this::confirmDistribution);
        server.post(BASE + "serviceCodeApply/getApplicationNumber", this::applicationNumber);
        server.post(BASE + "serviceCodeApply/applyCode", this::applyCode);
        server.post(BASE + "serviceCodeApply/getApplicationRecord", this::applicationRecord);
        server.post(BASE + "serviceCodeApply/getServiceTicketReview", this::reviewList);
        server.post(BASE + "serviceCodeApply/review", this::review);
        server.get(BASE + "tbSyncOwner/getowner", this::owners);
        server.post(BASE + "tbSyncHourse/getHourseName", this::houses);
    }

    private static JsonObject readSeed() {
        try (Reader reader = new InputStreamReader(FuWuEndpoints.class.getClassLoader()
                .getResourceAsStream("fuwu.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("fuwu.json could not be read", e);
        }
    }

    static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "成功");
        answer.add("data", Results.toJson(data));
        return answer;
    }

    static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 500);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String text(Request r, String name) {
        String v = r.form(name);
        return v == null ? r.query(name) : v;
    }

    private static int number(Request r, String name, int fallback) {
        try {
            return Integer.parseInt(text(r, name).trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    /** {total, list} of one page (page from 1). */
    private static JsonObject page(List<JsonObject> rows, Request r, String listName) {
        int page = Math.max(1, number(r, "page", 1));
        int size = Math.max(1, number(r, "size", 10));
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            list.add(rows.get(i));
        }
        data.add(listName, list);
        return data;
    }

    private static boolean same(JsonObject row, String key, String value) {
        return value != null && value.equals(Store.text(row, key));
    }

    private Object checkApplyService(Request r) {
        String userId = text(r, "userId");
        String projectId = text(r, "projectId");
        List<JsonObject> waiting = store.find(APPLICATIONS, a -> same(a, "userId", userId)
                && same(a, "projectId", projectId) && a.get("status").getAsInt() == PENDING);
        JsonObject answer = ok(waiting.isEmpty());
        if (!waiting.isEmpty()) {
            answer.addProperty("msg", "您在该项目还有待审核的服务码申请");
        }
        return answer;
    }

    private Object findByStatus(Request r) {
        String status = text(r, "status");
        String userId = text(r, "userId");
        String projectId = text(r, "projectId");
        List<JsonObject> rows = store.find(TICKETS, t -> same(t, "userId", userId) && same(t, "projectId", projectId)
                && (status == null || status.isEmpty() || same(t, "codeStatus", status)));
        return ok(page(rows, r, "list"));
    }

    private Object confirmDistribution(Request r) {
        String id = text(r, "id");
        JsonObject ticket = store.findById(TICKETS, id);
        if (ticket == null) {
            return fail("服务码不存在");
        }
        if (ticket.get("codeStatus").getAsInt() != 0) {
            return fail("该服务码已派发");
        }
        if (!same(ticket, "userId", text(r, "userId"))) {
            return fail("不是您的服务码");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("codeStatus", 1);
        changes.addProperty("distributeTime", System.currentTimeMillis());
        changes.addProperty("userTel", text(r, "distUserTel"));
        changes.addProperty("distUserId", text(r, "distUserId"));
        changes.addProperty("distUserName", text(r, "distUserName"));
        changes.addProperty("distUserAddress", text(r, "distUserAddress"));
        store.update(TICKETS, id, changes);
        return ok(null);
    }

    /** What a project may still apply for: its quota less the pending and approved applications. */
    private int remaining(String projectId) {
        JsonObject quotas = seed.getAsJsonObject("projectQuota");
        int quota = projectId != null && quotas.has(projectId) ? quotas.get(projectId).getAsInt() : 0;
        for (JsonObject a : store.find(APPLICATIONS, a -> same(a, "projectId", projectId))) {
            int status = a.get("status").getAsInt();
            if (status == PENDING) {
                quota -= a.get("quantity").getAsInt();
            } else if (status == APPROVED) {
                quota -= a.get("passNumber").getAsInt();
            }
        }
        return Math.max(0, quota);
    }

    private Object applicationNumber(Request r) {
        return ok(remaining(text(r, "projectId")));
    }

    private Object applyCode(Request r) {
        String projectId = text(r, "projectId");
        int quantity = number(r, "quantity", 0);
        if (quantity <= 0) {
            return fail("请填写申请数量");
        }
        if (quantity > remaining(projectId)) {
            return fail("申请数量超过可申请数量");
        }
        JsonObject row = new JsonObject();
        row.addProperty("projectId", projectId);
        row.addProperty("projectName", text(r, "projectName"));
        row.addProperty("userId", text(r, "userId"));
        row.addProperty("userName", text(r, "userName"));
        row.addProperty("quantity", quantity);
        row.addProperty("passNumber", 0);
        row.addProperty("status", PENDING);
        row.addProperty("remake", "");
        row.addProperty("createTime", System.currentTimeMillis());
        row.addProperty("id", String.valueOf(100000 + store.find(APPLICATIONS, a -> true).size() + 1));
        store.insert(APPLICATIONS, row);
        JsonObject answer = ok(null);
        answer.addProperty("msg", "申请已提交");
        return answer;
    }

    private Object applicationRecord(Request r) {
        String userId = text(r, "userId");
        List<JsonObject> rows = store.find(APPLICATIONS, a -> same(a, "userId", userId));
        rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return ok(page(rows, r, "list"));
    }

    /** Applications waiting for review, of the reviewer's projects, on the day picked (yyyy-MM-dd) if any. */
    private Object reviewList(Request r) {
        String startTime = text(r, "startTime");
        JsonObject user = store.userById(text(r, "userId"));
        List<String> orgs = user == null ? new ArrayList<>() : store.orgIdsOf(user);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        List<JsonObject> rows = store.find(APPLICATIONS, a -> a.get("status").getAsInt() == PENDING
                && orgs.contains(Store.text(a, "projectId"))
                && (startTime == null || startTime.isEmpty()
                || startTime.equals(day.format(new Date(a.get("createTime").getAsLong())))));
        return ok(page(rows, r, "list"));
    }

    private Object review(Request r) {
        String id = text(r, "id");
        JsonObject application = store.findById(APPLICATIONS, id);
        if (application == null) {
            return fail("申请不存在");
        }
        if (application.get("status").getAsInt() != PENDING) {
            return fail("该申请已审核");
        }
        int status = number(r, "status", -1);
        if (status != APPROVED && status != REFUSED) {
            return fail("审核状态错误");
        }
        int pass = status == APPROVED ? number(r, "passNumber", 0) : 0;
        if (status == APPROVED && (pass <= 0 || pass > application.get("quantity").getAsInt())) {
            return fail("通过数量错误");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("status", status);
        changes.addProperty("passNumber", pass);
        changes.addProperty("remake", text(r, "remake"));
        changes.addProperty("reviewUserId", text(r, "userId"));
        store.update(APPLICATIONS, id, changes);
        long now = System.currentTimeMillis();
        for (int i = 0; i < pass; i++) {
            JsonObject ticket = new JsonObject();
            String ticketId = "T" + store.nextId();
            ticket.addProperty("id", ticketId);
            ticket.addProperty("codeNumber", "FW" + id + "-" + (i + 1));
            ticket.addProperty("codeStatus", 0);
            ticket.addProperty("userId", Store.text(application, "userId"));
            ticket.addProperty("projectId", Store.text(application, "projectId"));
            ticket.addProperty("projectName", Store.text(application, "projectName"));
            ticket.addProperty("startTime", now);
            ticket.addProperty("endTime", now + 365L * 24 * 3600 * 1000);
            ticket.addProperty("distributeTime", 0);
            ticket.addProperty("userTel", "");
            store.insert(TICKETS, ticket);
        }
        return ok(null);
    }

    /** The owner of one room of the seed's projects (hourseId = room id). */
    private Object owners(Request r) {
        String houseId = text(r, "hourseId");
        JsonArray owners = new JsonArray();
        for (JsonObject project : store.projects()) {
            for (JsonElement b : arr(project, "buildings")) {
                for (JsonElement room : arr(b.getAsJsonObject(), "rooms")) {
                    JsonObject o = room.getAsJsonObject();
                    if (same(o, "id", houseId) && o.has("ownerName")) {
                        JsonObject owner = new JsonObject();
                        owner.addProperty("ownerId", houseId + "-owner");
                        owner.addProperty("ownerName", Store.text(o, "ownerName"));
                        owner.addProperty("ownerPhone", Store.text(o, "ownerPhone"));
                        owners.add(owner);
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("owners", owners);
        return ok(data);
    }

    /** Rooms of a project whose "building room" name holds the text searched. */
    private Object houses(Request r) {
        String projectId = text(r, "projectId");
        String name = text(r, "houseName");
        List<JsonObject> rows = new ArrayList<>();
        JsonObject project = store.project(projectId);
        if (project != null) {
            for (JsonElement b : arr(project, "buildings")) {
                JsonObject building = b.getAsJsonObject();
                for (JsonElement room : arr(building, "rooms")) {
                    JsonObject o = room.getAsJsonObject();
                    String houseName = Store.text(building, "name") + Store.text(o, "name");
                    if (name == null || name.isEmpty() || houseName.contains(name)) {
                        JsonObject house = new JsonObject();
                        house.addProperty("houseId", Store.text(o, "id"));
                        house.addProperty("houseName", houseName);
                        rows.add(house);
                    }
                }
            }
        }
        return ok(page(rows, r, "houses"));
    }

    private static JsonArray arr(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}

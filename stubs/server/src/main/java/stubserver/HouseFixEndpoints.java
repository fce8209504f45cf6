/*
 * Part of the stand-in for the app's servers (stubs/server): the house-repair order endpoints
 * (housefix host, UrlConfig "housefix"). Seed: housefix.json on the class path (repair
 * orders assigned to fix directors, the documents an order asks for, those the suppliers uploaded
 * (orderDocuments: pictures served as placeholders), the orders' earlier log, the directors' messages).
 * Answers are {code (200 = success), msg, data}.
 * - api/apiHfOrder/findListDGJ: one page (pageNumber, pageSize) of the director's orders
 *   (fixDirectorUserId) in the project (projectId), of the statuses of the tab the app asks for
 *   (status, see TABS), whose owner, phone or house holds houseNamePhone, created between
 *   createTimeStart and createTimeEnd;
 * - api/apiHfOrder/selectOneDGJ: one order (id) with its documents, uploaded documents, acceptance
 *   records and log;
 * - api/apiHfOrder/updateOrderByIdDGJ: the director's verdict on an order (id): the new status, the
 *   amounts sent, and a log entry with the reason (content) and the reviews (dataReview);
 * - api/apiHfOrderDocument/saveListDGJ: document records (JSON list) kept with their orders;
 * - file/uploadFile, file/uploadImage: keep the files, answer their URLs (comma-separated);
 * - api/apiHfOrderMessage/queryByConditionDGJ, selectOneDGJ, updateByIdDGJ (ids), updateByAllDGJ,
 *   noReadDGJ: the director's messages, newest first, one message, marking read, unread count.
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
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class HouseFixEndpoints implements Endpoints {
    static final String BASE = "/housefix/";
    static final String ORDERS = "hfOrders";
    static final String MESSAGES = "hfMessages";
    static final String DOCUMENTS = "hfOrderDocuments";
    static final String LOGS = "hfOrderLogs";

    /** The order list's tabs: the status a tab sends stands for these order statuses. */
    static final Map<Integer, Set<Integer>> TABS = new HashMap<>();

    static {
        tab(41, 31, 41, 42);   // 待提交: reconnaissance, repair documents, rejected
        tab(51, 51, 52);       // 待审核: platform review
        tab(57, 57, 61);       // 待进场: entry photos, under construction
        tab(71, 71, 72);       // 待验收
        tab(75, 75, 76, 77);   // 待提交资料: supplementary documents
        tab(81, 81, 91, 92);   // 待提交结算
        tab(101, 101);         // 待结算
        tab(111, 111);         // 已结算
        tab(201, 201);         // 已取消
    }

    private static void tab(int code, Integer... statuses) {
        TABS.put(code, new HashSet<>(Arrays.asList(statuses)));
    }

    private Store store;
    private JsonArray documents = new JsonArray();

    @Override
    public void register(StubServer server) {
        store = server.store();
        JsonObject seed = readSeed();
        if (seed.has("documents")) {
            documents = seed.getAsJsonArray("documents");
        }
        for (JsonElement e : array(seed, "orders")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("id", Store.text(row, "orderId"));
            store.insert(ORDERS, row);
        }
        for (JsonElement e : array(seed, "orderDocuments")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            JsonArray urls = new JsonArray();
            for (JsonElement name : row.getAsJsonArray("documentUrl")) {
                urls.add("/files/" + store.saveFile(name.getAsString(), "image/jpeg", FitmentEndpoints.PICTURE) + "/" + name.getAsString());
            }
            row.addProperty("documentUrl", urls.toString());
            store.insert(DOCUMENTS, row);
        }
        for (JsonElement e : array(seed, "orderLogs")) {
            store.insert(LOGS, e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : array(seed, "messages")) {
            store.insert(MESSAGES, e.getAsJsonObject().deepCopy());
        }
        server.post(BASE + "api/apiHfOrder/findListDGJ", this::orderList);
        server.post(BASE + "api/apiHfOrder/selectOneDGJ", this::orderDetail);
        server.post(BASE + "api/apiHfOrder/updateOrderByIdDGJ", this::updateOrder);
        server.post(BASE + "api/apiHfOrderDocument/saveListDGJ", this::saveDocuments);
        server.post(BASE + "file/uploadFile", this::upload);
        server.post(BASE + "file/uploadImage", this::upload);
        server.post(BASE + "api/apiHfOrderMessage/queryByConditionDGJ", this::messageList);
        server.post(BASE + "api/apiHfOrderMessage/selectOneDGJ", this::messageDetail);
        server.post(BASE + "api/apiHfOrderMessage/updateByIdDGJ", this::markRead);
        server.post(BASE + "api/apiHfOrderMessage/updateByAllDGJ", this::markAllRead);
        server.post(BASE + "api/apiHfOrderMessage/noReadDGJ", this::unreadCount);
    }

    // ------------------------------------------------------------------ orders

    private Object orderList(Request request) {
        String director = request.param("fixDirectorUserId");
        String project = request.param("projectId");
        Set<Integer> statuses = TABS.get(request.intParam("status", -1));
        String keyword = request.param("houseNamePhone", "");
        String start = request.param("createTimeStart", "");
        String end = request.param("createTimeEnd", "");
        List<JsonObject> rows = store.find(ORDERS, o ->
                (isEmpty(director) || director.equals(Store.text(o, "fixDirectorUserId")))
                        && (isEmpty(project) || project.equals(Store.text(o, "projectId")))
                        && (statuses == null || statuses.contains(o.get("status").getAsInt()))
                        && (keyword.isEmpty() || house(o).contains(keyword)
                        || Store.text(o, "houseProprietor").contains(keyword)
                        || Store.text(o, "houseProprietorContactNumber").contains(keyword))
                        && (start.isEmpty() || Store.text(o, "ordersTime").compareTo(start) >= 0)
                        && (end.isEmpty() || Store.text(o, "ordersTime").compareTo(end) <= 0));
        Collections.reverse(rows);
        return ok(page(rows, request.intParam("pageNumber", 1), request.intParam("pageSize", 20)));
    }

    private static String house(JsonObject o) {
        return Store.text(o, "projectOrganizationName") + Store.text(o, "houseBuilding") + "栋"
                + Store.text(o, "houseUnit") + "单元" + Store.text(o, "houseNumber");
    }

    private Object orderDetail(Request request) {
        JsonObject order = store.findById(ORDERS, request.param("id"));
        if (order == null) {
            return fail("工单不存在");
        }
        String orderId = Store.text(order, "orderId");
        JsonObject detail = new JsonObject();
        detail.add("hfOrderPo", order);
        detail.add("documentList", documents.deepCopy());
        List<JsonObject> uploaded = store.find(DOCUMENTS, d -> orderId.equals(Store.text(d, "orderId")));
        for (JsonObject d : uploaded) {
            // the seed's pictures are kept on this server: their addresses get its host
            d.addProperty("documentUrl", Store.text(d, "documentUrl").replace("\"/files/", "\"http://" + request.header("Host") + "/files/"));
        }
        detail.add("orderDocumentPoList", list(uploaded));
        detail.add("orderAcceptanceList", order.has("acceptances") ? order.get("acceptances") : new JsonArray());
        detail.add("orderLogList", list(store.find(LOGS, l -> orderId.equals(Store.text(l, "orderId")))));
        return ok(detail);
    }

    private Object updateOrder(Request request) {
        String id = request.param("id", request.param("orderId"));
        JsonObject order = store.findById(ORDERS, id);
        if (order == null) {
            return fail("工单不存在");
        }
        int status = request.intParam("status", -1);
        if (status < 0) {
            return fail("状态不能为空");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("status", status);
        for (String amount : new String[]{"estimateAmount", "accountingAmount", "rectificationProjectCost"}) {
            String value = request.param(amount);
            if (value != null) {
                changes.addProperty(amount, value);
            }
        }
        store.update(ORDERS, id, changes);
        JsonObject log = new JsonObject();
        log.addProperty("orderId", Store.text(order, "orderId"));
        log.addProperty("orderStatus", status);
        log.addProperty("logName", "房修主管处理");
        log.addProperty("logContent", request.param("content", ""));
        log.addProperty("operatorUserName", request.param("fixDirectorUserName", ""));
        log.addProperty("dataReview", request.param("dataReview", ""));
        log.addProperty("updateTime", now());
        store.insert(LOGS, log);
        return ok(null);
    }

    private Object saveDocuments(Request request) {
        JsonElement body = request.json();
        if (body == null || !body.isJsonArray()) {
            return fail("资料不能为空");
        }
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.remove("dataReviewBean");
            store.insert(DOCUMENTS, row);
        }
        return ok(null);
    }

    private Object upload(Request request) {
        List<String> urls = new ArrayList<>();
        for (Request.Part part : request.files()) {
            String fileId = store.saveFile(part.filename, part.contentType, part.data);
            urls.add(AppShellEndpoints.fileUrl(request, fileId, part.filename));
        }
        if (urls.isEmpty()) {
            return fail("文件不能为空");
        }
        return ok(String.join(",", urls));
    }

    // ------------------------------------------------------------------ messages

    private Object messageList(Request request) {
        String director = request.param("fixDirectorUserId");
        List<JsonObject> rows = store.find(MESSAGES, m -> director != null && director.equals(Store.text(m, "fixDirectorUserId")));
        rows.sort((a, b) -> Store.text(b, "updateTime").compareTo(Store.text(a, "updateTime")));
        return ok(page(rows, request.intParam("pageNumber", 1), request.intParam("pageSize", 20)));
    }

    private Object messageDetail(Request request) {
        JsonObject message = store.findById(MESSAGES, request.param("id"));
        return message == null ? fail("消息不存在") : ok(message);
    }

    private Object markRead(Request request) {
        String ids = request.param("ids", "");
        JsonObject read = new JsonObject();
        read.addProperty("isRead", 1);
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                store.update(MESSAGES, id.trim(), read);
            }
        }
        return ok(null);
    }

    private Object markAllRead(Request request) {
        String director = request.param("fixDirectorUserId");
        JsonObject read = new JsonObject();
        read.addProperty("isRead", 1);
        for (JsonObject m : store.find(MESSAGES, m -> director != null && director.equals(Store.text(m, "fixDirectorUserId")))) {
            store.update(MESSAGES, Store.text(m, "id"), read);
        }
        return ok(null);
    }

    private Object unreadCount(Request request) {
        String director = request.param("fixDirectorUserId");
        return ok(store.find(MESSAGES, m -> director != null && director.equals(Store.text(m, "fixDirectorUserId"))
                && m.get("isRead").getAsInt() == 0).size());
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject page(List<JsonObject> rows, int pageNumber, int pageSize) {
        int size = pageSize <= 0 ? 20 : pageSize;
        int from = Math.max(0, (pageNumber - 1) * size);
        JsonObject page = new JsonObject();
        page.addProperty("total", rows.size());
        page.addProperty("pages", (rows.size() + size - 1) / size);
        page.add("list", list(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
        return page;
    }

    private static JsonArray list(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    private static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "成功");
        answer.add("data", data == null ? null : StubServer.GSON.toJsonTree(data));
        return answer;
    }

    private static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 500);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject readSeed() {
        InputStream in = HouseFixEndpoints.class.getClassLoader().getResourceAsStream("housefix.json");
        if (in == null) {
            return new JsonObject();
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }
}

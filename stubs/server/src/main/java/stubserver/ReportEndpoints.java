/*
 * Part of the stand-in for the app's servers (stubs/server): the report and repair (work order)
 * API under /report/ (ReportHttpMethods). Flow nodes, the type tree, duty units, devices,
 * the action forms, warning nodes, comment labels, pay ways, look-up filters, the starting
 * orders with their logs and the processing records' stages come from report-seed.json; rooms
 * and owners from seed.json's projects. Orders filed, actions taken, comments, urges and
 * signatures are what the app sent, kept in the Store, and read back by the lists, counts,
 * details and logs. Answers use the {code, message, data}
 * envelope with code "200" for success. Payment status always answers 0 (unpaid).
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
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public class ReportEndpoints implements Endpoints {

    static final String BASE = "/report/app/matter/";
    static final String ORDERS = "report_order";
    static final String LOGS = "report_log";
    /** Node codes: 1 waiting, 2 in hand, 3 to rate, 4 done, 5 closed. */
    static final String WAITING = "1";
    static final String TO_RATE = "3";
    static final String DONE = "4";

    private JsonObject seed;
    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        seed = readSeed();
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject row = Store.copy(e.getAsJsonObject());
            moveProject(row);
            row.addProperty("id", Store.text(row, "orderId"));
            store.insert(ORDERS, row);
        }
        for (JsonElement e : seed.getAsJsonArray("logs")) {
            JsonObject l = Store.copy(e.getAsJsonObject());
            l.addProperty("logDataId", store.nextId());
            store.insert(LOGS, l);
        }
        String order = BASE + "order/";
        String detail = order + "detail/";
        server.post(order + "queryinit", r -> ok(seed.get("filters")));
        server.post(detail + "query/home/count", this::homeCount);
        server.post(order + "applist", r -> ok(orderRows(r, false)));
        server.post(order + "new/applist", r -> ok(orderRows(r, true)));
        server.post(order + "audit/list", this::auditList);
        server.post(BASE + "warn/type/detail/list", this::warnOrders);
        server.get(BASE + "warn/type/list/{userId}/{projectId}", r -> ok(seed.get("warnNodes")));
        server.post(detail + "query/matter/message/list", r -> ok(new JsonArray()));
        server.post(detail + "query/unread/message/count", r -> ok(0));
        server.post(detail + "read/push/message", r -> ok("已读"));
        server.get(detail + "get/flow/node", r -> ok(seed.get("nodes")));
        // filing a report: types, channel default, flow info, rooms, duty units, devices, files
        server.post(BASE + "type/leveldata", this::typeLevel);
        server.get(detail + "get/default/channel/type/{channelCode}", this::defaultType);
        server.post(detail + "get/flow/info/new", this::flowInfo);
        server.post(order + "room", this::rooms);
        server.post(detail + "query/house/build", this::houseBuild);
        server.post(order + "query/house/build", this::houseBuild);
        server.get(detail + "get/house/house/info/{houseId}", this::owner);
        server.post(order + "duty", r -> ok(seed.get("duties")));
        server.post(order + "query/duty/list", r -> ok(seed.get("duties")));
        server.post(order + "device", r -> ok(seed.get("devices")));
        server.post(detail + "get/facility/cate/list", r -> ok(seed.get("devices")));
        server.get(detail + "get/facility/cate", r -> ok(seed.get("devices")));
        server.post(BASE + "file/new/upload/uploadImg", this::upload);
        server.post(order + "new/add", this::submit);
        // an order: detail, logs, actions and their forms
        server.get(detail + "info/{orderId}/{userId}", this::detail);
        server.get("/report/external/matter/order/info/{orderId}", r -> one(r.pathParam("orderId")));
        server.get(detail + "query/new/log/history/{matterId}", this::logs);
        server.get(detail + "action/option/list/{actionId}/{matterId}/{userId}", this::actionForm);
        server.post(detail + "action/option/list/submit", this::saveNode);
        server.get(detail + "getPlaceholderParam/{matterId}", this::placeholders);
        server.get(detail + "matter/type/label/list/{orderId}", r -> ok(new JsonArray()));
        server.get(detail + "query/help/user/{matterId}", r -> ok(seed.get("duties")));
        server.post(detail + "update/matter/help/user", r -> change(r, "helpUser", "helpUserId"));
        server.post(detail + "update/duty", r -> change(r, "duty", "dutyId"));
        server.post(detail + "update/reservation/time", r -> change(r, "reservationTime", "reservationTime"));
        server.post(detail + "update/is/push", r -> change(r, "isPush", "isPush"));
        server.post(detail + "update/is/paid", r -> change(r, "isPaid", "isPaid"));
        server.post(detail + "update/fit/range", r -> change(r, "fitRange", "fitRange"));
        server.post(detail + "update/matter/type", r -> change(r, "typeId", "typeId"));
        server.post(detail + "matter/type/label/submit", r -> ok(true));
        server.post(detail + "urge/matter/dispose", this::urge);
        server.post(detail + "upload/file", this::upload);
        server.post(detail + "submit/matter/sign", this::signature);
        // rating
        server.get(detail + "matter/comment/label", r -> ok(seed.get("commentLabels")));
        server.post(detail + "report/comment", this::comment);
        // paid orders: fee, pay ways, pay address and status (always unpaid)
        server.get(detail + "get/paid/pay/info/{orderId}", this::paidInfo);
        server.post(order + "pay/way/model/list", r -> ok(seed.get("payWays")));
        server.post(order + "pay/get/url", this::payUrl);
        server.get(order + "pay/get/status/{orderId}", r -> ok(0));
        // sign boards scanned on a report
        server.post(detail + "check/signboard/status", this::signboardStatus);
        server.post(detail + "sync/signboard/status", this::syncSignboard);
    }

    private static JsonObject readSeed() {
        try (Reader reader = new InputStreamReader(ReportEndpoints.class.getClassLoader()
                .getResourceAsStream("report-seed.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("report-seed.json could not be read", e);
        }
    }

    static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.addProperty("message", "成功");
        answer.add("data", Results.toJson(data));
        return answer;
    }

    static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "500");
        answer.addProperty("message", message);
        return answer;
    }

    /** The list beans read projectId as a number: the project's code is kept under "project". */
    private static void moveProject(JsonObject row) {
        if (row.has("projectId")) {
            row.add("project", row.remove("projectId"));
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean same(JsonObject row, String key, String value) {
        return value != null && value.equals(Store.text(row, key));
    }

    private String nodeName(String code) {
        for (JsonElement e : seed.getAsJsonArray("nodes")) {
            if (same(e.getAsJsonObject(), "flowCode", code)) {
                return Store.text(e.getAsJsonObject(), "flowName");
            }
        }
        return "";
    }

    private JsonObject type(String valueId) {
        for (JsonElement e : seed.getAsJsonArray("types")) {
            if (same(e.getAsJsonObject(), "valueId", valueId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The name of the top of a type's tree (报修类, 投诉类): what the filter's 报事分类 tags name. */
    private String typeClass(String typeId) {
        JsonObject t = type(typeId);
        while (t != null && type(Store.text(t, "parentId")) != null) {
            t = type(Store.text(t, "parentId"));
        }
        return t == null ? "" : Store.text(t, "name");
    }

    private JsonObject room(String houseId) {
        for (JsonObject project : store.projects()) {
            for (JsonElement b : project.getAsJsonArray("buildings")) {
                for (JsonElement r : b.getAsJsonObject().getAsJsonArray("rooms")) {
                    if (same(r.getAsJsonObject(), "id", houseId)) {
                        JsonObject found = Store.copy(r.getAsJsonObject());
                        found.addProperty("buildingName", Store.text(b.getAsJsonObject(), "name"));
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /** The buttons of an order at its node: the node's actions, then rating, paying and urging. */
    private JsonArray buttons(JsonObject row) {
        String node = Store.text(row, "nodeStatus");
        JsonArray buttons = new JsonArray();
        for (String actionId : seed.getAsJsonObject("actions").keySet()) {
            JsonObject action = seed.getAsJsonObject("actions").getAsJsonObject(actionId);
            for (JsonElement from : action.getAsJsonArray("from")) {
                if (from.getAsString().equals(node)) {
                    buttons.add(button(actionId, Store.text(action, "name")));
                }
            }
        }
        if (TO_RATE.equals(node)) {
            buttons.add(button("evaluate", "评价"));
            if ("1".equals(Store.text(row, "isPaid"))) {
                buttons.add(button("pay", "付费"));
            }
        }
        if (!TO_RATE.equals(node) && !DONE.equals(node) && !"5".equals(node)) {
            buttons.add(button("urgeMatter", "催办"));
        }
        return buttons;
    }

    private static JsonObject button(String id, String name) {
        JsonObject b = new JsonObject();
        b.addProperty("actionPsdId", id);
        b.addProperty("actionPsdName", name);
        return b;
    }

    /** An order as the lists read it (OrderListBean.RowsBean and PollBean). */
    private JsonObject listRow(JsonObject row) {
        JsonObject o = Store.copy(row);
        o.remove("project");
        o.remove("createTime");
        o.addProperty("processStatus", Integer.parseInt(Store.text(row, "nodeStatus")));
        o.addProperty("nodeDescribe", nodeName(Store.text(row, "nodeStatus")));
        o.addProperty("nowNodeId", Store.text(row, "nodeStatus"));
        o.addProperty("typeName", Store.text(row, "flowName"));
        o.addProperty("projectName", Store.text(store.project(Store.text(row, "project")), "name"));
        o.addProperty("dutyName", Store.text(row, "duty"));
        o.add("buttons", buttons(row));
        return o;
    }

    /** Whether a comma-joined list of the filter holds the value; an empty list holds them all. */
    private static boolean in(String list, String value) {
        return empty(list) || java.util.Arrays.asList(list.split(",")).contains(value);
    }

    /** "mine": the user submitted it; "related": the user submitted it, is its duty user or took an action on it. */
    private boolean related(JsonObject o, String related, String userId) {
        if (!"mine".equals(related) && !"related".equals(related)) {
            return true;
        }
        if (same(o, "submitUser", userId) || "related".equals(related) && same(o, "dutyUser", userId)) {
            return true;
        }
        JsonObject user = store.userById(userId);
        return "related".equals(related) && user != null && !store.find(LOGS, l -> same(l, "orderId", Store.text(o, "orderId"))
                && !same(l, "actionId", "submit") && same(l, "userName", Store.text(user, "name"))).isEmpty();
    }

    /**
     * The orders of the request's project, newest first, filtered by node, number, dates, form
     * ("书面"/"口派" under typeName), room, "related to me" and the filter panel's rows (type, classify,
     * professional, fitrange, timeStatus, isPaid, duty), one page (cpage or pageNum, from 1).
     */
    private JsonArray orderRows(Request r, boolean poll) {
        String project = r.param("projectId");
        String node = r.param("nodeStatus");
        String matterId = r.param("matterId");
        String start = r.param("startTime");
        String end = r.param("endTime");
        String form = r.param("typeName");
        String room = r.param("room");
        String related = r.param("relatedToMe");
        String userId = r.param("userId", r.param("userid"));
        Predicate<JsonObject> filter = o -> same(o, "project", project)
                && ("999".equals(node) || in(node, Store.text(o, "nodeStatus")))
                && (empty(matterId) || Store.text(o, "orderId").contains(matterId))
                && (empty(start) || Store.text(o, "foundTime").compareTo(start.trim()) >= 0)
                && (empty(end) || Store.text(o, "foundTime").substring(0, 10).compareTo(end.trim().substring(0, Math.min(10, end.trim().length()))) <= 0)
                && (empty(form) || same(o, "formName", form))
                && (empty(room) || Store.text(o, "room").contains(room))
                && related(o, related, userId)
                && in(r.param("type"), Store.text(o, "formName") + "类")
                && in(r.param("classify"), typeClass(Store.text(o, "typeId")))
                && in(r.param("professional"), Store.text(type(Store.text(o, "typeId")), "professional"))
                && in(r.param("fitrange"), Store.text(o, "fitRange"))
                && in(r.param("timeStatus"), Store.text(o, "isOvertime"))
                && in(r.param("isPaid"), Store.text(o, "isPaid"))
                && (empty(r.param("duty")) || same(o, "duty", r.param("duty")));
        List<JsonObject> rows = store.find(ORDERS, filter);
        rows.sort((a, b) -> Store.text(b, "foundTime").compareTo(Store.text(a, "foundTime")));
        int page = Math.max(1, r.intParam("cpage", r.intParam("pageNum", 1)));
        int size = Math.max(1, r.intParam("pageSizeapp", r.intParam("pageSize", poll ? 20 : 10)));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            out.add(listRow(rows.get(i)));
        }
        return out;
    }

    private Object homeCount(Request r) {
        String project = r.param("projectId");
        String begin = r.param("beginTime", "");
        String end = r.param("endTime", "");
        String endDay = end.length() >= 10 ? end.substring(0, 10) : end;
        List<JsonObject> rows = store.find(ORDERS, o -> same(o, "project", project)
                && Store.text(o, "foundTime").compareTo(begin) >= 0
                && (endDay.isEmpty() || Store.text(o, "foundTime").substring(0, 10).compareTo(endDay) <= 0));
        int done = 0, complaints = 0, written = 0, rated = 0, stars = 0, warn = 0;
        for (JsonObject o : rows) {
            String node = Store.text(o, "nodeStatus");
            if (TO_RATE.equals(node) || DONE.equals(node)) done++;
            if (Store.text(o, "flowName").contains("投诉")) complaints++;
            if ("书面".equals(Store.text(o, "formName"))) written++;
            if ("1".equals(Store.text(o, "isOvertime"))) warn++;
            if (o.has("star")) {
                rated++;
                stars += o.get("star").getAsInt();
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("mouthCount", rows.size());
        data.addProperty("allMatterCount", rows.size());
        data.addProperty("writtenCount", written);
        data.addProperty("completeCount", done);
        data.addProperty("complaintCount", complaints);
        data.addProperty("warnLogCount", warn);
        data.addProperty("auditCount", store.find(ORDERS, o -> same(o, "project", project) && o.has("auditStatus")
                && o.get("auditStatus").getAsInt() == 0).size());
        // rates in per cent, to two places
        data.addProperty("completeOdds", rows.isEmpty() ? 0.0 : Math.round(done * 10000.0 / rows.size()) / 100.0);
        data.addProperty("satisfactionOdds", rated == 0 ? 0.0 : Math.round(stars * 2000.0 / rated) / 100.0);
        return ok(data);
    }

    private Object auditList(Request r) {
        String project = r.param("projectId");
        String type = r.param("auditType");
        String status = r.param("auditStatus");
        JsonArray out = new JsonArray();
        for (JsonObject o : store.find(ORDERS, o -> same(o, "project", project) && o.has("auditStatus")
                && (empty(type) || same(o, "auditType", type)) && (empty(status) || same(o, "auditStatus", status)))) {
            out.add(listRow(o));
        }
        return ok(out);
    }

    private Object warnOrders(Request r) {
        String project = r.param("projectId");
        String node = r.param("flowNodeId");
        JsonArray out = new JsonArray();
        for (JsonObject o : store.find(ORDERS, o -> same(o, "project", project) && same(o, "nodeStatus", node)
                && "1".equals(Store.text(o, "isOvertime")))) {
            out.add(listRow(o));
        }
        return ok(out);
    }

    private Object typeLevel(Request r) {
        String parent = r.param("parentId", "0");
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("types")) {
            JsonObject t = e.getAsJsonObject();
            if (same(t, "parentId", empty(parent) ? "0" : parent)) {
                JsonObject o = Store.copy(t);
                int children = 0;
                for (JsonElement c : seed.getAsJsonArray("types")) {
                    if (same(c.getAsJsonObject(), "parentId", Store.text(t, "valueId"))) children++;
                }
                o.addProperty("childCount", children);
                // the path of names from the top ("报修类-水电维修"), which the form shows without its first part
                JsonObject p = type(Store.text(t, "parentId"));
                o.addProperty("p_name", (p == null ? "" : Store.text(p, "name") + "-") + Store.text(t, "name"));
                out.add(o);
            }
        }
        return ok(out);
    }

    private Object defaultType(Request r) {
        String typeId = Store.text(seed.getAsJsonObject("channels"), r.pathParam("channelCode"));
        JsonObject t = type(typeId);
        return t == null ? fail("该渠道没有默认分类") : ok(t);
    }

    private Object flowInfo(Request r) {
        JsonObject t = type(r.param("typeId"));
        if (t == null) {
            return fail("请选择报事分类");
        }
        JsonObject data = new JsonObject();
        data.addProperty("responsibleUnitId", Store.text(t, "dutyId"));
        data.addProperty("responsibleUnitName", Store.text(t, "duty"));
        data.addProperty("isEstate", false);
        data.addProperty("isProject", true);
        data.addProperty("requiredDutyUser", false);
        data.addProperty("updateFile", false);
        data.add("labelList", seed.get("labels"));
        return ok(data);
    }

    /** Buildings of the project, or the rooms of one (currTagLabelId), as RoomBean rows. */
    private Object rooms(Request r) {
        String project = r.param("projectId");
        String building = r.param("currTagLabelId");
        JsonArray list = new JsonArray();
        JsonObject p = store.project(project);
        if (p != null) {
            for (JsonElement b : p.getAsJsonArray("buildings")) {
                JsonObject bo = b.getAsJsonObject();
                if (empty(building)) {
                    list.add(roomRow(project, "1", Store.text(bo, "id"), Store.text(bo, "name")));
                } else if (same(bo, "id", building)) {
                    for (JsonElement room : bo.getAsJsonArray("rooms")) {
                        JsonObject ro = room.getAsJsonObject();
                        list.add(roomRow(project, "2", Store.text(ro, "id"), Store.text(bo, "name") + Store.text(ro, "name")));
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private static JsonObject roomRow(String project, String numTag, String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("projectId", project);
        o.addProperty("numTag", numTag);
        o.addProperty("currTagLabelId", id);
        o.addProperty("currTagLabelName", name);
        return o;
    }

    /** The rooms of the project (of one building when buildId is sent) as picker values. */
    private Object houseBuild(Request r) {
        String project = r.param("projectId");
        String build = r.param("buildId");
        String name = r.param("name", r.param("houseName"));
        JsonArray out = new JsonArray();
        JsonObject p = store.project(project);
        if (p != null) {
            for (JsonElement b : p.getAsJsonArray("buildings")) {
                JsonObject bo = b.getAsJsonObject();
                if (!empty(build) && !same(bo, "id", build)) continue;
                for (JsonElement room : bo.getAsJsonArray("rooms")) {
                    JsonObject ro = room.getAsJsonObject();
                    String label = Store.text(bo, "name") + Store.text(ro, "name");
                    if (!empty(name) && !label.contains(name)) continue;
                    JsonObject v = new JsonObject();
                    v.addProperty("valueId", Store.text(ro, "id"));
                    v.addProperty("name", label);
                    out.add(v);
                }
            }
        }
        return ok(out);
    }

    private Object owner(Request r) {
        JsonObject room = room(r.pathParam("houseId"));
        if (room == null) {
            return fail("房屋不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("ownerId", Store.text(room, "id") + "-owner");
        o.addProperty("ownerName", Store.text(room, "ownerName"));
        o.addProperty("ownerPhone", Store.text(room, "ownerPhone"));
        return ok(o);
    }

    private Object upload(Request r) {
        List<Request.Part> files = r.files();
        if (files.isEmpty()) {
            return fail("没有文件");
        }
        Request.Part part = files.get(0);
        String id = store.saveFile(part.filename, part.contentType, part.data);
        JsonObject o = new JsonObject();
        o.addProperty("fileName", part.filename == null ? "file" : part.filename);
        o.addProperty("address", AppShellEndpoints.fileUrl(r, id, part.filename));
        return ok(o);
    }

    /** Files the app sends as "url1,url2" (the address of each upload). */
    private static JsonArray flowFiles(String urls) {
        JsonArray files = new JsonArray();
        if (!empty(urls)) {
            int sort = 0;
            for (String url : urls.split(",")) {
                if (url.trim().isEmpty()) continue;
                JsonObject f = new JsonObject();
                f.addProperty("id", String.valueOf(++sort));
                f.addProperty("fileType", 1);
                f.addProperty("fileAddress", url.trim());
                f.addProperty("fileSort", sort);
                f.addProperty("fileTitle", url.substring(url.lastIndexOf('/') + 1));
                files.add(f);
            }
        }
        return files;
    }

    private Object submit(Request r) {
        String project = r.param("projectId");
        String issueNote = r.param("issueNote");
        String typeId = r.param("typeId");
        if (empty(project)) {
            return fail("请选择项目");
        }
        if (empty(issueNote)) {
            return fail("请填写报事内容");
        }
        JsonObject type = type(typeId);
        if (type == null) {
            return fail("请选择报事分类");
        }
        JsonObject user = store.userById(r.param("submitUser", r.header("uid")));
        JsonObject o = new JsonObject();
        String orderId = (Store.text(type, "parentId").equals("T2") ? "TS" : "BX")
                + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + store.nextId();
        o.addProperty("id", orderId);
        o.addProperty("orderId", orderId);
        o.addProperty("project", project);
        o.addProperty("flowName", Store.text(type, "name"));
        o.addProperty("typeId", typeId);
        o.addProperty("formName", "书面");
        o.addProperty("issueNote", issueNote);
        for (String key : new String[]{"room", "houseId", "matterUser", "userTel", "submitUser", "submitUserName",
                "submitUserTel", "duty", "dutyId", "device", "deviceId", "reservationTime", "channelCode", "dutyUser"}) {
            String v = r.param(key);
            if (!empty(v)) o.addProperty(key, v);
        }
        if (!o.has("duty")) {
            o.addProperty("duty", Store.text(type, "duty"));
            o.addProperty("dutyId", Store.text(type, "dutyId"));
        }
        o.addProperty("founder", user == null ? r.param("submitUserName", "") : Store.text(user, "name"));
        o.addProperty("nodeStatus", WAITING);
        o.addProperty("foundTime", now());
        // the time limit of a new order: two days
        o.addProperty("finishTimeLimit", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() + 2L * 24 * 3600 * 1000)));
        o.addProperty("isOvertime", "0");
        o.addProperty("sourceId", r.intParam("sourceId", 1));
        o.addProperty("fitRange", r.intParam("fitRange", 1));
        o.addProperty("isPaid", r.intParam("isPaid", 0));
        o.addProperty("isPush", r.intParam("isPush", 0));
        o.add("flowFiles", flowFiles(r.param("url")));
        store.insert(ORDERS, o);
        log(orderId, "submit", "提交报事", o.get("founder").getAsString(), new JsonArray());
        return ok(orderId);
    }

    private void log(String orderId, String actionId, String actionName, String userName, JsonArray options) {
        JsonObject l = new JsonObject();
        l.addProperty("orderId", orderId);
        l.addProperty("logDataId", store.nextId());
        l.addProperty("actionId", actionId);
        l.addProperty("actionName", actionName);
        l.addProperty("userName", userName);
        l.addProperty("operationTime", now());
        l.add("optionList", options);
        store.insert(LOGS, l);
    }

    private Object one(String orderId) {
        JsonObject row = store.findById(ORDERS, orderId);
        return row == null ? fail("工单不存在") : ok(listRow(row));
    }

    private Object detail(Request r) {
        JsonObject row = store.findById(ORDERS, r.pathParam("orderId"));
        if (row == null) {
            return fail("工单不存在");
        }
        JsonObject matter = listRow(row);
        matter.remove("buttons");
        matter.addProperty("projectId", Store.text(row, "project"));
        JsonObject data = new JsonObject();
        data.add("matterDetail", matter);
        data.addProperty("orderId", Store.text(row, "orderId"));
        data.addProperty("nowNodeId", Store.text(row, "nodeStatus"));
        data.addProperty("isPaid", row.has("isPaid") ? row.get("isPaid").getAsInt() : 0);
        if (row.has("whetherOwnerSign")) {
            data.addProperty("whetherOwnerSign", Store.text(row, "whetherOwnerSign"));   // how the one who reported it confirms
        }
        // the detail adds its own 评价 and 催办 from evaluateStatus and urgeMatter
        JsonArray buttonList = new JsonArray();
        for (JsonElement b : buttons(row)) {
            String id = Store.text(b.getAsJsonObject(), "actionPsdId");
            if (!"evaluate".equals(id) && !"urgeMatter".equals(id)) {
                buttonList.add(b);
            }
        }
        data.add("buttonList", buttonList);
        data.add("matterLabelList", new JsonArray());
        String node = Store.text(row, "nodeStatus");
        data.addProperty("evaluateStatus", TO_RATE.equals(node) && !row.has("star") ? "1" : "0");
        data.addProperty("completeStatus", Store.text(row, "isOvertime").equals("1") ? "1" : "0");
        data.addProperty("pay", false);
        data.addProperty("urgeMatter", !TO_RATE.equals(node) && !DONE.equals(node) && !"5".equals(node));
        data.addProperty("typeIsUpdate", false);
        data.addProperty("typeAndFitRangeIsUpdate", false);
        if (!"1".equals(node)) {
            // taken: who took it (its duty user, else who accepted it), when, with what note, and by when
            JsonObject accepted = lastLog(Store.text(row, "orderId"), "A_ACCEPT");
            JsonObject take = new JsonObject();
            JsonObject dutyUser = store.userById(Store.text(row, "dutyUser"));
            String dutyName = dutyUser != null ? Store.text(dutyUser, "name") : accepted == null ? "" : Store.text(accepted, "userName");
            if (!empty(dutyName)) {
                JsonObject duty = new JsonObject();
                duty.addProperty("id", Store.text(row, "dutyUser"));
                duty.addProperty("name", dutyName);
                take.add("dutyUser", duty);
            }
            take.addProperty("orderReceivingTime", Store.text(accepted == null ? row : accepted, accepted == null ? "foundTime" : "operationTime"));
            take.addProperty("deadlineTime", Store.text(row, "finishTimeLimit"));
            take.addProperty("note", accepted == null ? "" : Store.text(accepted.getAsJsonArray("optionList").get(0).getAsJsonObject(), "content"));
            take.add("helpUserList", new JsonArray());
            data.add("takeInDetail", take);
            JsonObject finished = lastLog(Store.text(row, "orderId"), "A_FINISH");
            if (finished != null) {
                data.addProperty("completeTime", Store.text(finished, "operationTime"));
            }
        }
        if (row.has("auditStatus")) {
            JsonObject audit = new JsonObject();
            audit.add("auditType", row.get("auditType"));
            audit.add("auditStatus", row.get("auditStatus"));
            audit.addProperty("applyTime", Store.text(row, "applicationTime"));
            audit.addProperty("auditCause", Store.text(row, "applicationReason"));
            data.add("auditDetailResponse", audit);
        }
        return ok(data);
    }

    /** The latest log of this action on the order, or null. */
    private JsonObject lastLog(String orderId, String actionId) {
        List<JsonObject> rows = store.find(LOGS, l -> same(l, "orderId", orderId) && same(l, "actionId", actionId));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private Object logs(Request r) {
        String orderId = r.pathParam("matterId");
        JsonObject row = store.findById(ORDERS, orderId);
        if (row == null) {
            return fail("工单不存在");
        }
        String node = Store.text(row, "nodeStatus");
        // the strip's stages: one is reached when a log of one of its actions is held (at that log's
        // time), the last one reached is the current one
        JsonArray locations = new JsonArray();
        JsonObject current = null;
        for (JsonElement e : seed.getAsJsonArray("stages")) {
            JsonObject l = new JsonObject();
            l.addProperty("nodeName", Store.text(e.getAsJsonObject(), "nodeName"));
            for (JsonElement actionId : e.getAsJsonObject().getAsJsonArray("actions")) {
                JsonObject done = lastLog(orderId, actionId.getAsString());
                if (done != null) {
                    l.addProperty("nodeTime", Store.text(done, "operationTime").substring(5, 16));
                    l.addProperty("through", true);
                    current = l;
                }
            }
            locations.add(l);
        }
        if (current != null) {
            current.addProperty("through", false);
            current.addProperty("current", true);
        }
        JsonArray history = new JsonArray();
        List<JsonObject> rows = store.find(LOGS, l -> same(l, "orderId", orderId));
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject l = rows.get(i);
            l.remove("orderId");
            l.remove("id");
            l.remove("createTime");
            // the row's words (HistoryResponsesBean.globbingName): the action, then each answer of its form
            StringBuilder done = new StringBuilder(Store.text(l, "actionName"));
            for (JsonElement o : l.getAsJsonArray("optionList")) {
                if (!empty(Store.text(o.getAsJsonObject(), "content"))) {
                    done.append("\n").append(Store.text(o.getAsJsonObject(), "actionDataPsdTitle")).append("：")
                            .append(Store.text(o.getAsJsonObject(), "content"));
                }
            }
            l.addProperty("globbingName", done.toString());
            history.add(l);
        }
        JsonObject data = new JsonObject();
        data.addProperty("nodeLocation", nodeName(node));
        data.add("nodeLocationList", locations);
        data.add("historyResponses", history);
        return ok(data);
    }

    private Object actionForm(Request r) {
        JsonObject action = seed.getAsJsonObject("actions").getAsJsonObject(r.pathParam("actionId"));
        if (action == null) {
            return fail("该操作不存在");
        }
        return ok(action.get("options"));
    }

    /**
     * An action on an order (NodeUploadBean): it must be open at a node the action starts from and
     * every required option must be filled; the order moves on and the log keeps the answers.
     */
    private Object saveNode(Request r) {
        JsonObject body = r.jsonObject();
        String orderId = Store.text(body, "matterId");
        String actionId = Store.text(body, "actionId");
        JsonObject row = store.findById(ORDERS, orderId);
        JsonObject action = seed.getAsJsonObject("actions").getAsJsonObject(actionId);
        if (row == null || action == null) {
            return fail("工单或操作不存在");
        }
        boolean allowed = false;
        for (JsonElement from : action.getAsJsonArray("from")) {
            allowed |= from.getAsString().equals(Store.text(row, "nodeStatus"));
        }
        if (!allowed) {
            return fail("工单当前节点不能" + Store.text(action, "name"));
        }
        JsonArray sent = body.has("optionList") ? body.getAsJsonArray("optionList") : new JsonArray();
        JsonArray answers = new JsonArray();
        for (JsonElement e : action.getAsJsonArray("options")) {
            JsonObject option = e.getAsJsonObject();
            String content = "";
            for (JsonElement s : sent) {
                if (same(s.getAsJsonObject(), "optionId", Store.text(option, "optionId"))) {
                    content = Store.text(s.getAsJsonObject(), "content");
                }
            }
            if (option.get("isWrite").getAsInt() == 1 && empty(content)) {
                return fail("请填写" + Store.text(option, "actionDataPsdTitle"));
            }
            JsonObject a = Store.copy(option);
            a.remove("valueList");
            a.remove("referenceTemplate");
            a.remove("orderField");
            // a choice is sent as its value's id; the log shows the value's name
            for (JsonElement v : option.has("valueList") ? option.getAsJsonArray("valueList") : new JsonArray()) {
                if (same(v.getAsJsonObject(), "valueId", content)) {
                    a.addProperty("valueId", content);
                    content = Store.text(v.getAsJsonObject(), "name");
                }
            }
            a.addProperty("content", content);
            a.addProperty("operationTime", now());
            answers.add(a);
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("nodeStatus", Store.text(action, "to"));
        // an answer the form names an order field for fills it (the handler chosen, a fee)
        for (int i = 0; i < answers.size(); i++) {
            JsonObject option = action.getAsJsonArray("options").get(i).getAsJsonObject();
            JsonObject a = answers.get(i).getAsJsonObject();
            String value = a.has("valueId") ? Store.text(a, "valueId") : Store.text(a, "content");
            if (option.has("orderField") && !empty(value)) {
                changes.addProperty(Store.text(option, "orderField"), value);
            }
        }
        if (changes.has("materialFee") || changes.has("laborCost")) {
            // fees make it a paid service: its total is what it costs
            java.math.BigDecimal material = new java.math.BigDecimal(changes.has("materialFee") ? Store.text(changes, "materialFee") : "0")
                    .setScale(2, java.math.RoundingMode.HALF_UP);
            java.math.BigDecimal labor = new java.math.BigDecimal(changes.has("laborCost") ? Store.text(changes, "laborCost") : "0")
                    .setScale(2, java.math.RoundingMode.HALF_UP);
            changes.addProperty("materialFee", material.toPlainString());
            changes.addProperty("laborCost", labor.toPlainString());
            changes.addProperty("totalCost", material.add(labor).toPlainString());
            changes.addProperty("isPaid", 1);
        }
        JsonObject user = store.userById(Store.text(body, "userId"));
        if ("A_ACCEPT".equals(actionId) && user != null) {
            changes.addProperty("dutyUser", Store.text(body, "userId")); // who accepts it is its duty user
        }
        store.update(ORDERS, orderId, changes);
        log(orderId, actionId, Store.text(action, "name"), user == null ? "" : Store.text(user, "name"), answers);
        JsonObject data = new JsonObject();
        data.addProperty("isSuccess", true);
        return ok(data);
    }

    private Object placeholders(Request r) {
        JsonObject row = store.findById(ORDERS, r.pathParam("matterId"));
        if (row == null) {
            return fail("工单不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("room", Store.text(row, "room"));
        data.addProperty("ownerName", Store.text(row, "matterUser"));
        data.addProperty("ownerTel", Store.text(row, "userTel"));
        data.addProperty("issues", Store.text(row, "issueNote"));
        data.addProperty("dutyName", Store.text(row, "duty"));
        return ok(data);
    }

    /** Sets one field of an order from one request field. */
    private Object change(Request r, String field, String param) {
        String orderId = r.param("matterId", r.param("orderId"));
        String value = r.param(param);
        if (store.findById(ORDERS, orderId) == null) {
            return fail("工单不存在");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty(field, value == null ? "" : value);
        store.update(ORDERS, orderId, changes);
        JsonObject data = new JsonObject();
        data.addProperty("isSuccess", true);
        return ok(field.equals("helpUser") || field.equals("duty") || field.equals("reservationTime") ? (Object) true : data);
    }

    private Object urge(Request r) {
        String orderId = r.param("matterId");
        if (store.findById(ORDERS, orderId) == null) {
            return fail("工单不存在");
        }
        JsonObject option = new JsonObject();
        option.addProperty("actionDataPsdTitle", "催办说明");
        option.addProperty("actionDataPsdType", 4);
        option.addProperty("content", r.param("urgeContent", r.param("content", "")));
        JsonArray options = new JsonArray();
        options.add(option);
        JsonObject user = store.userById(r.param("userId", r.header("uid")));
        log(orderId, "urgeMatter", "催办", user == null ? "" : Store.text(user, "name"), options);
        JsonObject changes = new JsonObject();
        changes.addProperty("urgeIconView", 1);
        store.update(ORDERS, orderId, changes);
        return ok("催办成功");
    }

    private Object signature(Request r) {
        String orderId = r.param("matterId", r.param("orderId"));
        if (store.findById(ORDERS, orderId) == null || r.files().isEmpty()) {
            return fail("签名上传失败");
        }
        Request.Part part = r.files().get(0);
        String id = store.saveFile(part.filename, part.contentType, part.data);
        JsonObject changes = new JsonObject();
        changes.addProperty("ownerSignAddress", AppShellEndpoints.fileUrl(r, id, part.filename));
        changes.addProperty("signTime", now());
        store.update(ORDERS, orderId, changes);
        return ok("签名成功");
    }

    /** A rating (1-5 stars) closes an order that waits for it. */
    private Object comment(Request r) {
        String orderId = r.param("matterId", r.param("orderId", r.param("postId")));
        JsonObject row = store.findById(ORDERS, orderId);
        if (row == null) {
            return fail("工单不存在");
        }
        if (!TO_RATE.equals(Store.text(row, "nodeStatus"))) {
            return fail("工单未完成，不能评价");
        }
        int star = r.intParam("commentStar", 0);
        if (star < 1 || star > 5) {
            return fail("请选择满意度");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("star", star);
        changes.addProperty("nodeStatus", DONE);
        store.update(ORDERS, orderId, changes);
        JsonObject option = new JsonObject();
        option.addProperty("actionDataPsdTitle", "评价");
        option.addProperty("actionDataPsdType", 4);
        option.addProperty("content", star + "星 " + r.param("commentContent", ""));
        JsonArray options = new JsonArray();
        options.add(option);
        JsonObject user = store.userById(r.param("userId", r.header("uid")));
        log(orderId, "evaluate", "评价", user == null ? "" : Store.text(user, "name"), options);
        return ok("评价成功");
    }

    private Object paidInfo(Request r) {
        JsonObject row = store.findById(ORDERS, r.pathParam("orderId"));
        if (row == null || !"1".equals(Store.text(row, "isPaid"))) {
            return fail("该工单不是有偿服务");
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", Store.text(row, "orderId"));
        data.addProperty("materialFee", Store.text(row, "materialFee"));
        data.addProperty("laborCost", Store.text(row, "laborCost"));
        data.addProperty("totalCost", Store.text(row, "totalCost"));
        data.addProperty("payChannel", 0);
        data.addProperty("matterContent", Store.text(row, "issueNote"));
        data.add("flowFiles", row.has("flowFiles") ? row.get("flowFiles") : new JsonArray());
        // the signature that signature() kept on the order, under the names the payment screen reads
        data.addProperty("signAddress", Store.text(row, "ownerSignAddress"));
        data.addProperty("signDate", Store.text(row, "signTime"));
        return ok(data);
    }

    /** The address of a payment page of this server; paying itself cannot be done here. */
    private Object payUrl(Request r) {
        JsonObject row = store.findById(ORDERS, r.param("orderId"));
        if (row == null) {
            return fail("工单不存在");
        }
        String way = r.param("payWayCode");
        if (empty(way)) {
            return fail("请选择支付方式");
        }
        String host = r.header("Host");
        return ok("http://" + (host == null ? "127.0.0.1" : host) + "/report/pay/" + Store.text(row, "orderId") + "?way=" + way);
    }

    private Object signboardStatus(Request r) {
        String code = r.param("signboardCode", r.param("code"));
        if (empty(code)) {
            return fail("请扫描标识牌");
        }
        List<JsonObject> synced = store.find("report_signboard", s -> same(s, "signboardCode", code));
        return ok(synced.isEmpty() ? "0" : Store.text(synced.get(synced.size() - 1), "signboardStatus"));
    }

    private Object syncSignboard(Request r) {
        JsonObject body = r.jsonObject();
        JsonArray list = body.has("signboardList") ? body.getAsJsonArray("signboardList") : new JsonArray();
        if (list.size() == 0) {
            return fail("没有标识牌");
        }
        for (JsonElement e : list) {
            JsonObject s = Store.copy(e.getAsJsonObject());
            s.addProperty("matterId", Store.text(body, "matterId"));
            store.insert("report_signboard", s);
        }
        return ok(true);
    }
}

/*
 * Part of the stand-in for the app's servers (stubs/server): the report (quality) system's virtual
 * report (beside SaasEndpoints). A report (saveSelfCheck, multipart: the "info" JSON of
 * project, room, contact and description, with its photos and recordings) is stored with its
 * files for the user; the user's history lists them (all, today, yesterday or rectified). The
 * report's pickers answer a project's rooms by name (with the owner's phone) and its key points
 * (the project's patrol points with the number of reports made there). Report handling lists the
 * project's reports not yet rectified, the user's own (getWaitRectified) or the colleagues'
 * (getUserFollowList), and a report's detail (getProcessDetail). A report is handled by its filer
 * until a colleague grabs it: the work-order pool (workOrderLists) holds the project's reports of
 * others that no one has grabbed; grabSingle makes the user its handler (it then shows on the
 * user's wait-rectified page) and adds a node to its process (getProcessNode, getNodeDetail).
 * Its handler takes it through the steps of its process (processFollow: finish, delay, report,
 * serious), each a node; a finished order shows on the has-rectified pages (getRectifiedList),
 * a delay node's detail answers getDelayDetail, and a delay not yet audited can be taken back
 * (recall). getNodeElse and getWorkBean answer a node and its order for the node's detail page.
 * The report system's messages (getMsgList by type, updateReadStatus, getNoRead) are the seed
 * user's notices, warnings and reminders (saas-report-seed.json) and a message to an order's filer
 * for each step taken on it.
 */
package stubserver;

import com.google.gson.JsonArray;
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

public class SaasReportEndpoints implements Endpoints {

    static final String REPORTS = "saasSelfChecks";
    static final String MESSAGES = "saasMessages";

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.post("/building/Appinterface/saveSelfCheck/", this::save);
        server.post("/building/Appinterface/saveSelfCheck", this::save);
        server.post(SaasEndpoints.REPORT + "getSelfHistoryList", this::history);
        server.post(SaasEndpoints.REPORT + "getHouseMsg", this::rooms);
        server.post(SaasEndpoints.REPORT + "getAllReportList", this::search);
        server.post(SaasEndpoints.REPORT + "getMapPoint", this::mapPoints);
        server.post(SaasEndpoints.REPORT + "getselectUserBySceneData", this::contacts);
        server.post(SaasEndpoints.REPORT + "gettodayWork", this::todayWork);
        server.post(SaasEndpoints.REPORT + "gettodayChange", this::todayChange);
        server.post(SaasEndpoints.REPORT + "getKeyPoint", this::keyPoints);
        server.post(SaasEndpoints.REPORT + "getWaitRectified", r -> orders(r, true));
        server.post(SaasEndpoints.REPORT + "getUserFollowList", r -> orders(r, false));
        server.post(SaasEndpoints.REPORT + "getProcessDetail", this::processDetail);
        server.post(SaasEndpoints.REPORT + "workOrderLists", this::pool);
        server.post(SaasEndpoints.REPORT + "grabSingle", this::grab);
        server.post(SaasEndpoints.REPORT + "getProcessNode", this::nodes);
        server.post(SaasEndpoints.REPORT + "getNodeDetail", this::nodeDetail);
        server.post(SaasEndpoints.REPORT + "getRectifiedList", this::rectified);
        server.post("/building/Appinterface/processFollow/", this::follow);
        server.post(SaasEndpoints.REPORT + "getDelayDetail", this::delayDetail);
        server.post(SaasEndpoints.REPORT + "getProcessStartDetail", this::delayStart);
        server.post(SaasEndpoints.REPORT + "recall", this::recall);
        server.post(SaasEndpoints.REPORT + "getNodeElse", this::nodeElse);
        server.post(SaasEndpoints.REPORT + "getWorkBean", this::work);
        server.post(SaasEndpoints.REPORT + "getMsgList", this::messages);
        server.post(SaasEndpoints.REPORT + "updateReadStatus", this::read);
        server.post(SaasEndpoints.REPORT + "getNoRead", this::unread);
        if (store.find(MESSAGES, m -> true).isEmpty()) {
            try (Reader reader = new InputStreamReader(SaasReportEndpoints.class.getClassLoader()
                    .getResourceAsStream("saas-report-seed.json"), StandardCharsets.UTF_8)) {
                new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("messages")
                        .forEach(m -> store.insert(MESSAGES, m.getAsJsonObject()));
            } catch (Exception e) {
                throw new IllegalStateException("saas-report-seed.json could not be read", e);
            }
        }
    }

    private static String day(long offsetDays) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + offsetDays * 86_400_000L));
    }

    private Object save(Request request) {
        JsonObject user = store.userById(request.param("userId", ""));
        if (user == null) {
            return Results.fail(0, "用户不存在");
        }
        JsonObject info;
        try {
            info = new JsonParser().parse(request.param("info", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Results.fail(0, "报事信息不完整");
        }
        if (Store.text(info, "orgId").isEmpty()) {
            return Results.fail(0, "请选择项目");
        }
        List<Request.Part> files = request.files();
        if (files.isEmpty()) {
            return Results.fail(0, "请至少上传一张图片");
        }
        JsonArray images = new JsonArray();
        JsonArray audios = new JsonArray();
        for (Request.Part part : files) {
            String id = store.saveFile(part.filename, part.contentType, part.data);
            (part.name.startsWith("audio") ? audios : images).add("/files/" + id + "/" + part.filename);
        }
        JsonObject row = Store.copy(info);
        row.addProperty("userId", Store.text(user, "userId"));
        row.addProperty("describe", Store.text(info, "superviseDescribe"));
        row.addProperty("superviseTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        row.addProperty("isState", "1");
        row.add("images", images);
        row.add("audios", audios);
        row = store.insert(REPORTS, row);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.text(row, "id"));
        JsonObject answer = Results.ok(data);
        answer.addProperty("errmsg", "报事已提交，单号 " + Store.text(row, "id"));
        return answer;
    }

    /** The user's reports, newest first: dateType all, today, yesterday or rectified (isState 3). */
    private Object history(Request request) {
        String userId = request.param("userId", "");
        String type = request.param("dateType", "all");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.find(REPORTS, r -> userId.equals(Store.text(r, "userId")))) {
            String time = Store.text(r, "superviseTime");
            boolean keep = "today".equals(type) ? time.startsWith(day(0))
                    : "yesterday".equals(type) ? time.startsWith(day(-1))
                    : !"rectified".equals(type) || "3".equals(Store.text(r, "isState"));
            if (keep) {
                JsonObject row = Store.copy(r);
                row.addProperty("imgaddress", String.join(",", strings(r.getAsJsonArray("images"))));
                row.addProperty("audioaddress", String.join(",", strings(r.getAsJsonArray("audios"))));
                rows.add(0, row);
            }
        }
        int[] page = Results.pageOf(request);
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("listObj", Results.page(rows, page[0], page[1]));
        return Results.ok(data);
    }

    /**
     * Report handling's work orders of the project (orgId) not yet rectified (isState 3): the
     * user's own (wait rectified) or the colleagues' (follow list), newest first.
     */
    private Object orders(Request request, boolean own) {
        String userId = request.param("userId", "");
        String orgId = request.param("orgId", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.find(REPORTS, r -> orgId.equals(Store.text(r, "orgId")) && !"3".equals(Store.text(r, "isState"))
                && own == userId.equals(handler(r)))) {
            rows.add(0, orderRow(r));
        }
        int[] page = Results.pageOf(request);
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("listObj", Results.page(rows, page[0], page[1]));
        return Results.ok(data);
    }

    /** Who handles a report: the colleague who grabbed it, else the user who filed it. */
    private static String handler(JsonObject report) {
        String grabbed = Store.text(report, "handUserId");
        return grabbed.isEmpty() ? Store.text(report, "userId") : grabbed;
    }

    private static JsonObject orderRow(JsonObject r) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.text(r, "id"));
        row.addProperty("taskId", Store.text(r, "id"));
        row.addProperty("areaName", Store.text(r, "roomNum"));
        row.addProperty("sceneName", Store.text(r, "mapName"));
        row.addProperty("describe", Store.text(r, "describe"));
        row.addProperty("img_address", String.join("|", strings(r.getAsJsonArray("images"))));
        row.addProperty("audioaddress", String.join(",", strings(r.getAsJsonArray("audios"))));
        row.addProperty("audiolen", "");
        row.addProperty("isState", Store.text(r, "isState"));
        row.addProperty("isTimeout", "");
        row.addProperty("styleStatus", "");
        row.addProperty("superviseTime", Store.text(r, "superviseTime"));
        row.addProperty("roomNum", Store.text(r, "roomNum"));
        row.addProperty("reportTypeId", Store.text(r, "inspTypeId"));
        row.addProperty("imgaddress", row.get("img_address").getAsString());
        return row;
    }

    /**
     * The user's rectified work orders (those the user handled to the end, isState 3), newest
     * first: all, or those finished today, yesterday or on a picked day (dateType filter, date).
     */
    private Object rectified(Request request) {
        String userId = request.param("userId", "");
        String type = request.param("dateType", "all");
        String day = "today".equals(type) ? day(0) : "yesterday".equals(type) ? day(-1) : "filter".equals(type) ? request.param("date", "") : "";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.find(REPORTS, r -> "3".equals(Store.text(r, "isState")) && userId.equals(handler(r))
                && Store.text(r, "rectifyTime").startsWith(day))) {
            JsonObject row = orderRow(r);
            JsonObject filer = store.userById(Store.text(r, "userId"));
            row.addProperty("superviseName", filer == null ? "" : Store.text(filer, "name"));
            rows.add(0, row);
        }
        int[] page = Results.pageOf(request);
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("listObj", Results.page(rows, page[0], page[1]));
        return Results.ok(data);
    }

    /** The work-order pool of the project (orgId): others' reports not rectified and not yet grabbed (all or today's). */
    private Object pool(Request request) {
        String userId = request.param("userId", "");
        String orgId = request.param("orgId", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.find(REPORTS, r -> orgId.equals(Store.text(r, "orgId")) && !"3".equals(Store.text(r, "isState"))
                && Store.text(r, "handUserId").isEmpty() && !userId.equals(Store.text(r, "userId"))
                && (!"today".equals(request.param("dateType", "all")) || Store.text(r, "superviseTime").startsWith(day(0))))) {
            JsonObject row = orderRow(r);
            JsonObject filer = store.userById(Store.text(r, "userId"));
            row.addProperty("superviseName", filer == null ? "" : Store.text(filer, "name"));
            rows.add(0, row);
        }
        int[] page = Results.pageOf(request);
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("listObj", Results.page(rows, page[0], page[1]));
        return Results.ok(data);
    }

    /** The user takes a pool order (processId): it must still be in the pool and not the user's own. */
    private Object grab(Request request) {
        JsonObject user = store.userById(request.param("userId", ""));
        JsonObject r = store.findById(REPORTS, request.param("processId", ""));
        if (user == null || r == null) {
            return Results.fail(0, "工单不存在");
        }
        if (Store.text(r, "userId").equals(Store.text(user, "userId"))) {
            return Results.fail(0, "不能抢自己上报的工单");
        }
        if (!Store.text(r, "handUserId").isEmpty() || "3".equals(Store.text(r, "isState"))) {
            return Results.fail(0, "该工单已被抢");
        }
        JsonArray nodes = r.has("nodes") ? r.getAsJsonArray("nodes") : new JsonArray();
        JsonObject node = new JsonObject();
        node.addProperty("id", Store.text(r, "id") + "-" + (nodes.size() + 1));
        node.addProperty("nodeName", "抢单");
        node.addProperty("nodeType", "1");
        node.addProperty("describe", Store.text(user, "name") + "抢单处理");
        node.addProperty("handUserName", Store.text(user, "name"));
        node.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        nodes.add(node);
        JsonObject changes = new JsonObject();
        changes.addProperty("handUserId", Store.text(user, "userId"));
        changes.addProperty("isState", "2");
        changes.add("nodes", nodes);
        store.update(REPORTS, Store.text(r, "id"), changes);
        return Results.ok(new JsonObject());
    }

    private static final String[][] STEPS = {
            {"finish", "完成整改", "5"}, {"delay", "延时申请", "3"}, {"report", "上报", "2"}, {"serious", "重大问题申请", "4"}};

    /**
     * A step of a work order's process by its handler (processFollow, form or multipart: processId,
     * followType finish, delay, report or serious, describe or an "audio" recording, a delay's
     * endTime, isPublic): it adds a node to the order's process; finish rectifies the order
     * (isState 3, rectifyTime), so it leaves the wait-rectified page for the has-rectified one.
     */
    private Object follow(Request request) {
        JsonObject user = store.userById(request.param("userId", ""));
        JsonObject r = store.findById(REPORTS, request.param("processId", ""));
        if (user == null || r == null) {
            return Results.fail(0, "工单不存在");
        }
        if (!Store.text(user, "userId").equals(handler(r))) {
            return Results.fail(0, "无权处理该工单");
        }
        if ("3".equals(Store.text(r, "isState"))) {
            return Results.fail(0, "工单已完成");
        }
        String type = request.param("followType", "");
        String[] step = null;
        for (String[] s : STEPS) {
            if (s[0].equals(type)) {
                step = s;
            }
        }
        if (step == null) {
            return Results.fail(0, "未知的处理类型");
        }
        JsonArray audios = new JsonArray();
        for (Request.Part part : request.files()) {
            audios.add("/files/" + store.saveFile(part.filename, part.contentType, part.data) + "/" + part.filename);
        }
        String describe = request.param("describe", "").trim();
        if (describe.isEmpty() && audios.size() == 0) {
            return Results.fail(0, "请输入处理描述");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        String endTime = request.param("endTime", "");
        if ("delay".equals(type) && endTime.compareTo(now) <= 0) {
            return Results.fail(0, "延时时间须晚于当前时间");
        }
        JsonArray nodes = r.has("nodes") ? r.getAsJsonArray("nodes") : new JsonArray();
        JsonObject node = new JsonObject();
        node.addProperty("id", Store.text(r, "id") + "-" + (nodes.size() + 1));
        node.addProperty("nodeName", step[1]);
        node.addProperty("nodeType", step[2]);
        node.addProperty("describe", describe);
        node.addProperty("audioAdd", audios.size() == 0 ? "" : audios.get(0).getAsString());
        node.addProperty("handUserName", Store.text(user, "name"));
        node.addProperty("time", now);
        node.addProperty("isPublic", request.param("isPublic", "0"));
        if ("delay".equals(type)) {
            node.addProperty("delayTime", endTime);
            node.addProperty("state", "0");
        }
        nodes.add(node);
        JsonObject changes = new JsonObject();
        changes.add("nodes", nodes);
        if ("finish".equals(type)) {
            changes.addProperty("isState", "3");
            changes.addProperty("rectifyTime", now);
        }
        store.update(REPORTS, Store.text(r, "id"), changes);
        JsonObject message = new JsonObject();
        message.addProperty("userId", Store.text(r, "userId"));
        message.addProperty("type", "3");
        message.addProperty("title", "工单进展");
        message.addProperty("content", "您上报的“" + Store.text(r, "describe") + "”：" + step[1]);
        message.addProperty("createTime", now);
        message.addProperty("status", "0");
        store.insert(MESSAGES, message);
        JsonObject answer = Results.ok(new JsonObject());
        answer.addProperty("errmsg", "提交成功");
        return answer;
    }

    /** A delay node of a work order (nodeId): its id, the time asked for, the reason and the audit state (0 waiting). */
    private Object delayDetail(Request request) {
        JsonObject node = node(request.param("nodeId", ""));
        if (node == null || !node.has("delayTime")) {
            return Results.fail(0, "节点不存在");
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("id", Store.text(node, "id"));
        obj.addProperty("delayTime", Store.text(node, "delayTime"));
        obj.addProperty("reason", Store.text(node, "describe"));
        obj.addProperty("state", Store.text(node, "state"));
        obj.addProperty("handUserName", Store.text(node, "handUserName"));
        obj.addProperty("time", Store.text(node, "time"));
        return Results.ok(obj);
    }

    /** A delay node as asked for (StartDelayBean): id, state and the time asked for. */
    private Object delayStart(Request request) {
        JsonObject node = node(request.param("nodeId", ""));
        if (node == null || !node.has("delayTime")) {
            return Results.fail(0, "节点不存在");
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("id", Store.text(node, "id"));
        obj.addProperty("status", Store.text(node, "state"));
        obj.addProperty("delayTime", Store.text(node, "delayTime"));
        return Results.ok(obj);
    }

    /**
     * The handler takes back a delay not yet audited (nodeId): the delay node's state becomes 2
     * (recalled) and a recall node joins the order's process.
     */
    private Object recall(Request request) {
        JsonObject user = store.userById(request.param("userId", ""));
        String nodeId = request.param("nodeId", "");
        int dash = nodeId.lastIndexOf('-');
        JsonObject r = dash < 0 ? null : store.findById(REPORTS, nodeId.substring(0, dash));
        JsonObject delay = null;
        JsonArray nodes = r == null || !r.has("nodes") ? new JsonArray() : r.getAsJsonArray("nodes");
        for (int i = 0; i < nodes.size(); i++) {
            if (nodeId.equals(Store.text(nodes.get(i).getAsJsonObject(), "id"))) {
                delay = nodes.get(i).getAsJsonObject();
            }
        }
        if (user == null || delay == null || !delay.has("delayTime")) {
            return Results.fail(0, "节点不存在");
        }
        if (!Store.text(user, "userId").equals(handler(r))) {
            return Results.fail(0, "无权处理该工单");
        }
        if (!"0".equals(Store.text(delay, "state"))) {
            return Results.fail(0, "该延时已处理，不能撤回");
        }
        delay.addProperty("state", "2");
        JsonObject node = new JsonObject();
        node.addProperty("id", Store.text(r, "id") + "-" + (nodes.size() + 1));
        node.addProperty("nodeName", "撤回延时");
        node.addProperty("nodeType", "6");
        node.addProperty("describe", "撤回" + Store.text(delay, "delayTime").substring(0, 10) + "的延时申请");
        node.addProperty("handUserName", Store.text(user, "name"));
        node.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        nodes.add(node);
        JsonObject changes = new JsonObject();
        changes.add("nodes", nodes);
        store.update(REPORTS, Store.text(r, "id"), changes);
        return Results.ok(new JsonObject());
    }

    /** A node of a work order (nodeId) in the list form of NodeElseBean. */
    private Object nodeElse(Request request) {
        JsonObject node = node(request.param("nodeId", ""));
        if (node == null) {
            return Results.fail(0, "节点不存在");
        }
        JsonArray list = new JsonArray();
        list.add(node);
        JsonObject data = new JsonObject();
        data.add("obj", list);
        return Results.ok(data);
    }

    /** A work order (processId) with its filer's name (WorkBean). */
    private Object work(Request request) {
        JsonObject r = store.findById(REPORTS, request.param("processId", ""));
        if (r == null) {
            return Results.fail(0, "工单不存在");
        }
        JsonObject obj = orderRow(r);
        obj.addProperty("superviseDescribe", Store.text(r, "describe"));
        JsonObject filer = store.userById(Store.text(r, "userId"));
        obj.addProperty("superviseName", filer == null ? "" : Store.text(filer, "name"));
        JsonObject data = new JsonObject();
        data.add("obj", obj);
        return Results.ok(data);
    }

    /** The user's messages of a type (1 warning, 2 pending, 3 work order, 4 notice, 5 reminder), newest first. */
    private Object messages(Request request) {
        String userId = request.param("userId", "");
        String type = request.param("type", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.find(MESSAGES, m -> userId.equals(Store.text(m, "userId")) && type.equals(Store.text(m, "type")))) {
            rows.add(0, m);
        }
        int[] page = Results.pageOf(request);
        JsonObject data = new JsonObject();
        data.addProperty("totalItems", rows.size());
        data.add("listObj", Results.page(rows, page[0], page[1]));
        return Results.ok(data);
    }

    /** Marks one of the user's messages (id) read. */
    private Object read(Request request) {
        JsonObject m = store.findById(MESSAGES, request.param("id", ""));
        if (m == null || !request.param("userId", "").equals(Store.text(m, "userId"))) {
            return Results.fail(0, "消息不存在");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("status", "1");
        store.update(MESSAGES, Store.text(m, "id"), changes);
        return Results.ok(new JsonObject());
    }

    /** The user's unread messages counted by type. */
    private Object unread(Request request) {
        String userId = request.param("userId", "");
        JsonArray list = new JsonArray();
        for (String type : new String[]{"1", "2", "3", "4", "5"}) {
            JsonObject item = new JsonObject();
            item.addProperty("type", type);
            item.addProperty("num", store.find(MESSAGES, m -> userId.equals(Store.text(m, "userId"))
                    && type.equals(Store.text(m, "type")) && "0".equals(Store.text(m, "status"))).size());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Results.ok(data);
    }

    /** A report's process: its found node (the report itself), then the nodes added since. */
    private List<JsonObject> processOf(JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject filer = store.userById(Store.text(r, "userId"));
        JsonObject found = new JsonObject();
        found.addProperty("id", Store.text(r, "id") + "-0");
        found.addProperty("nodeName", "发现问题");
        found.addProperty("nodeType", "0");
        found.addProperty("describe", Store.text(r, "describe"));
        found.addProperty("handUserName", filer == null ? "" : Store.text(filer, "name"));
        found.addProperty("time", Store.text(r, "superviseTime"));
        out.add(found);
        if (r.has("nodes")) {
            r.getAsJsonArray("nodes").forEach(n -> out.add(n.getAsJsonObject()));
        }
        return out;
    }

    private Object nodes(Request request) {
        JsonObject r = store.findById(REPORTS, request.param("processId", ""));
        if (r == null) {
            return Results.fail(0, "工单不存在");
        }
        JsonArray list = new JsonArray();
        processOf(r).forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("listObj", list);
        return Results.ok(data);
    }

    /** One node of a report's process by its id (nodeId: the report's id, a dash, the node's index). */
    private Object nodeDetail(Request request) {
        JsonObject node = node(request.param("nodeId", ""));
        if (node == null) {
            return Results.fail(0, "节点不存在");
        }
        JsonObject data = new JsonObject();
        data.add("obj", node);
        return Results.ok(data);
    }

    private JsonObject node(String nodeId) {
        int dash = nodeId.lastIndexOf('-');
        JsonObject r = dash < 0 ? null : store.findById(REPORTS, nodeId.substring(0, dash));
        if (r != null) {
            for (JsonObject node : processOf(r)) {
                if (nodeId.equals(Store.text(node, "id"))) {
                    return node;
                }
            }
        }
        return null;
    }

    /** A work order's detail by its id (processId), with the name of the user who filed it. */
    private Object processDetail(Request request) {
        String id = request.param("processId", "");
        List<JsonObject> found = store.find(REPORTS, r -> id.equals(Store.text(r, "id")));
        if (found.isEmpty()) {
            return Results.fail(0, "工单不存在");
        }
        JsonObject r = found.get(0);
        JsonObject user = store.userById(Store.text(r, "userId"));
        JsonObject obj = new JsonObject();
        obj.addProperty("id", id);
        obj.addProperty("areaName", Store.text(r, "mapName"));
        obj.addProperty("roomNum", Store.text(r, "roomNum"));
        obj.addProperty("sceneName", Store.text(r, "mapName"));
        obj.addProperty("reportTypeId", Store.text(r, "inspTypeId"));
        obj.addProperty("superviseDescribe", Store.text(r, "describe"));
        obj.addProperty("audioAdd", String.join(",", strings(r.getAsJsonArray("audios"))));
        obj.addProperty("audioAddLen", "");
        obj.addProperty("handUserName", user == null ? "" : Store.text(user, "name"));
        JsonObject data = new JsonObject();
        data.add("obj", obj);
        return Results.ok(data);
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) {
            array.forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    /** The project's rooms whose name holds houseName: id, building and room name, owner's phone. */
    private Object rooms(Request request) {
        JsonObject project = store.project(request.param("projectId", ""));
        if (project == null) {
            return Results.fail(0, "项目不存在");
        }
        String name = request.param("houseName", "");
        JsonArray list = new JsonArray();
        project.getAsJsonArray("buildings").forEach(b -> b.getAsJsonObject().getAsJsonArray("rooms").forEach(r -> {
            JsonObject room = r.getAsJsonObject();
            String full = Store.text(b.getAsJsonObject(), "name") + Store.text(room, "name");
            if (full.contains(name)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.text(room, "id"));
                row.addProperty("name", full);
                row.addProperty("phone", Store.text(room, "ownerPhone"));
                list.add(row);
            }
        }));
        JsonObject data = new JsonObject();
        data.add("listObj", list);
        return Results.ok(data);
    }

    private Object keyPoints(Request request) {
        String projectId = request.param("projectId", "");
        JsonArray list = new JsonArray();
        for (JsonObject point : store.find(SaasEndpoints.POINTS, p -> projectId.equals(Store.text(p, "projectId")))) {
            String name = Store.text(point, "pointName");
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.text(point, "pointId"));
            row.addProperty("name", name);
            row.addProperty("num", store.find(REPORTS, r -> projectId.equals(Store.text(r, "orgId"))
                    && Store.text(r, "mapName").contains(name)).size());
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("listObj", list);
        return Results.ok(data);
    }

    // The workbench's report search (getAllReportList: all the project's reports), its map
    // (getMapPoint: those filed with a position), the contacts (getselectUserBySceneData: the
    // project's users) and the quality inspection's figures of the day (gettodayWork, gettodayChange).

    /**
     * The report search: the project's (orgId) reports of every user, newest first, with who filed
     * them: dateType all, yesterday or rectified (isState 3).
     */
    private Object search(Request request) {
        String orgId = request.param("orgId", "");
        String type = request.param("dateType", "all");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.find(REPORTS, r -> orgId.equals(Store.text(r, "orgId")))) {
            boolean keep = "yesterday".equals(type) ? Store.text(r, "superviseTime").startsWith(day(-1))
                    : !"rectified".equals(type) || "3".equals(Store.text(r, "isState"));
            if (keep) {
                JsonObject row = orderRow(r);
                JsonObject filer = store.userById(Store.text(r, "userId"));
                row.addProperty("superviseName", filer == null ? "" : Store.text(filer, "name"));
                rows.add(0, row);
            }
        }
        int[] page = Results.pageOf(request);
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("listObj", Results.page(rows, page[0], page[1]));
        return Results.ok(data);
    }

    /** The project's reports filed with a position between startTime and endTime (days, both included). */
    private Object mapPoints(Request request) {
        String orgId = request.param("orgId", "");
        String from = request.param("startTime", "");
        String to = request.param("endTime", "9999") + "~";
        JsonArray list = new JsonArray();
        for (JsonObject r : store.find(REPORTS, r -> orgId.equals(Store.text(r, "orgId")) && !Store.text(r, "latitude").isEmpty()
                && Store.text(r, "superviseTime").compareTo(from) >= 0 && Store.text(r, "superviseTime").compareTo(to) <= 0)) {
            JsonObject point = new JsonObject();
            point.addProperty("id", Store.text(r, "id"));
            point.addProperty("lat", Store.text(r, "latitude"));
            point.addProperty("lnt", Store.text(r, "longitude"));
            point.addProperty("describe", Store.text(r, "describe"));
            list.add(point);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Results.ok(data);
    }

    /** The colleagues of a project (orgId): the users whose projects hold it, with position and mobile. */
    private Object contacts(Request request) {
        String orgId = request.param("orgId", "");
        JsonArray list = new JsonArray();
        for (JsonObject user : store.users()) {
            if (store.orgIdsOf(user).contains(orgId)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.text(user, "userId"));
                row.addProperty("name", Store.text(user, "name"));
                row.addProperty("parentId", Store.text(user, "deptName"));
                row.addProperty("mobile", Store.text(user, "mobile"));
                row.addProperty("position", Store.text(user, "position"));
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("listObj", list);
        data.addProperty("totalItems", list.size());
        return Results.ok(data);
    }

    /**
     * The project's (orgId) work of the day: reports registered today, those of them handled
     * (grabbed or further on), and all reports not yet rectified.
     */
    private Object todayWork(Request request) {
        String orgId = request.param("orgId", "");
        List<JsonObject> reports = store.find(REPORTS, r -> orgId.equals(Store.text(r, "orgId")));
        int registered = 0;
        int handled = 0;
        int open = 0;
        for (JsonObject r : reports) {
            if (Store.text(r, "superviseTime").startsWith(day(0))) {
                registered++;
                if (!"1".equals(Store.text(r, "isState"))) {
                    handled++;
                }
            }
            if (!"3".equals(Store.text(r, "isState"))) {
                open++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("registerNum", registered);
        data.addProperty("dealNum", handled);
        data.addProperty("openNum", open);
        return Results.ok(data);
    }

    /** The project's reports rectified (isState 3) that were filed today and yesterday. */
    private Object todayChange(Request request) {
        String orgId = request.param("orgId", "");
        JsonObject data = new JsonObject();
        for (int offset = 0; offset >= -1; offset--) {
            String date = day(offset);
            data.addProperty(offset == 0 ? "todayNum" : "yesterdayNum", store.find(REPORTS, r -> orgId.equals(Store.text(r, "orgId"))
                    && "3".equals(Store.text(r, "isState")) && Store.text(r, "superviseTime").startsWith(date)).size());
        }
        return Results.ok(data);
    }
}

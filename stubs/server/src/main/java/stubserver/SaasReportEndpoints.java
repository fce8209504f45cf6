/*
 * Part of the stand-in for the app's servers (stubs/server): the report (quality) system's virtual
 * report (part P05, beside SaasEndpoints). A report (saveSelfCheck, multipart: the "info" JSON of
 * project, room, contact and description, with its photos and recordings) is stored with its
 * files for the user; the user's history lists them (all, today, yesterday or rectified). The
 * report's pickers answer a project's rooms by name (with the owner's phone) and its key points
 * (the project's patrol points with the number of reports made there). Report handling lists the
 * project's reports not yet rectified, the user's own (getWaitRectified) or the colleagues'
 * (getUserFollowList), and a report's detail (getProcessDetail). A report is handled by its filer
 * until a colleague grabs it: the work-order pool (workOrderLists) holds the project's reports of
 * others that no one has grabbed; grabSingle makes the user its handler (it then shows on the
 * user's wait-rectified page) and adds a node to its process (getProcessNode, getNodeDetail).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SaasReportEndpoints implements Endpoints {

    static final String REPORTS = "saasSelfChecks";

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
        String nodeId = request.param("nodeId", "");
        int dash = nodeId.lastIndexOf('-');
        JsonObject r = dash < 0 ? null : store.findById(REPORTS, nodeId.substring(0, dash));
        if (r != null) {
            for (JsonObject node : processOf(r)) {
                if (nodeId.equals(Store.text(node, "id"))) {
                    JsonObject data = new JsonObject();
                    data.add("obj", node);
                    return Results.ok(data);
                }
            }
        }
        return Results.fail(0, "节点不存在");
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

/*
 * Part of the stand-in for the app's servers (stubs/server): the quality-inspection server (pzxj).
 * It answers from its own seed (pzxj-seed.json: inspection tasks of the projects with
 * their categories and check items, marks and picture requirements, report types, locations and
 * the report category tree) and from what the app sends: sign-ins with their photo, uploaded
 * pictures, presence photos, the work done on a check item (marks, content, pictures) and the
 * issue reports filed for a check item.
 *
 * Every answer is the pzxj envelope {code 200 on success, msg, data}. A task belongs to the
 * projects listed in its request's projectId (comma separated); it is completed when every one of
 * its check items has work submitted. The task list asks for workProjectStatus 1 (not completed)
 * or 0 (completed); its rows and the detail carry workProjectStatus 0 (not completed) or 1
 * (completed), as the screens show them. Its check items take work until its end time
 * (isOverTaskTimeStatus 1, then 0). Pages come from params.pageNum / params.pageSize.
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
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PzxjEndpoints implements Endpoints {

    static final String BASE = "/pzxj/app/api/";

    public static final String SIGN_INS = "pzxjSignIns";
    public static final String WORKS = "pzxjCheckWorks";
    public static final String REPORTS = "pzxjReports";
    public static final String PRESENCE = "pzxjPresenceFiles";

    private Store store;
    private JsonObject seed;

    @Override
    public void register(StubServer server) {
        store = server.store();
        seed = loadSeed();
        server.post(BASE + "user/sign", this::signIn);
        server.post(BASE + "dict/upload/uploadImg", this::uploadImg);
        server.post(BASE + "dict/multi/upload/uploadImg", this::uploadImgs);
        server.post(BASE + "work/info/v2", this::workInfo);
        server.post(BASE + "work/detail/v2", this::workDetail);
        server.get(BASE + "work/picture/v2/{workProjectTaskId}", this::workPicture);
        server.get(BASE + "work/present/file/{workProjectTaskId}/{fileId}", this::presentFile);
        server.get(BASE + "work/scale/marks/{checkItemId}", this::scaleMarks);
        server.get(BASE + "work/check/content/img/requirement/v2/{checkItemId}", this::requirement);
        server.get(BASE + "work/check/item/work/v2/{workProjectTaskId}/{checkItemId}", this::checkItemWork);
        server.post(BASE + "work/check/item/work/v2", this::commitCheckWork);
        server.post(BASE + "report/history/check/user", this::historyCheckUser);
        server.post(BASE + "report/repairnew/commit", this::reportCommit);
        server.post(BASE + "report/list", this::reportList);
        server.get(BASE + "report/progress/detail/{thirdReportId}", this::progressDetail);
        server.get(BASE + "report/categroy/child/{id}", this::categoryChild);
        server.get(BASE + "report/categroy/repairnew/{pollingType}", r -> categories(r, false));
        server.get(BASE + "report/categroy/repairnew/default/{pollingType}/{workProjectTaskId}", r -> categories(r, true));
    }

    private static JsonObject loadSeed() {
        InputStream in = PzxjEndpoints.class.getClassLoader().getResourceAsStream("pzxj-seed.json");
        if (in == null) {
            throw new IllegalStateException("pzxj-seed.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("pzxj-seed.json could not be read", e);
        }
    }

    // ------------------------------------------------------------------ envelope

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "成功");
        o.add("data", Results.toJson(data));
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** {pageNum, pageSize} from the body's params object (1 and 20 when absent). */
    private static int[] page(Request request) {
        int num = 1;
        int size = 20;
        String params = request.param("params");
        if (params != null && params.startsWith("{")) {
            JsonObject o = new JsonParser().parse(params).getAsJsonObject();
            if (o.has("pageNum") && o.get("pageNum").getAsInt() > 0) {
                num = o.get("pageNum").getAsInt();
            }
            if (o.has("pageSize") && o.get("pageSize").getAsInt() > 0) {
                size = o.get("pageSize").getAsInt();
            }
        }
        return new int[]{num, size};
    }

    private static JsonObject rowsPage(List<JsonObject> rows, Request request) {
        int[] page = page(request);
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.addProperty("code", 200);
        data.add("rows", Results.page(rows, page[0], page[1]));
        return data;
    }

    // ------------------------------------------------------------------ seed lookups

    private List<JsonObject> tasks() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject task(int taskId) {
        for (JsonObject t : tasks()) {
            if (t.get("workProjectTaskId").getAsInt() == taskId) {
                return t;
            }
        }
        return null;
    }

    /** The check item with its category and task: {item, category, task}, or null. */
    private JsonObject[] item(int checkItemId) {
        for (JsonObject t : tasks()) {
            for (JsonElement c : t.getAsJsonArray("categories")) {
                for (JsonElement i : c.getAsJsonObject().getAsJsonArray("items")) {
                    if (i.getAsJsonObject().get("checkItemId").getAsInt() == checkItemId) {
                        return new JsonObject[]{i.getAsJsonObject(), c.getAsJsonObject(), t};
                    }
                }
            }
        }
        return null;
    }

    private JsonObject work(int taskId, int checkItemId) {
        List<JsonObject> found = store.find(WORKS, w -> w.get("workProjectTaskId").getAsInt() == taskId
                && w.get("checkItemId").getAsInt() == checkItemId);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private int reportsOf(int taskId, int checkItemId) {
        return store.find(REPORTS, r -> r.get("workProjectTaskId").getAsInt() == taskId
                && r.get("checkItemId").getAsInt() == checkItemId).size();
    }

    /** 0 when every check item of the task has work, else 1. */
    private int status(JsonObject task) {
        int taskId = task.get("workProjectTaskId").getAsInt();
        int items = 0;
        for (JsonElement c : task.getAsJsonArray("categories")) {
            for (JsonElement i : c.getAsJsonObject().getAsJsonArray("items")) {
                items++;
                if (work(taskId, i.getAsJsonObject().get("checkItemId").getAsInt()) == null) {
                    return 1;
                }
            }
        }
        return items == 0 ? 1 : 0;
    }

    /** A row's workProjectStatus as the task lists show it: 0 not completed, 1 completed. */
    private static int shownStatus(int status) {
        return status == 0 ? 1 : 0;
    }

    /** True once the task's end time has passed: its check items then open read-only. */
    private static boolean overTime(JsonObject task) {
        return now().compareTo(Store.text(task, "workProjectEndTime")) > 0;
    }

    // ------------------------------------------------------------------ sign-in and files

    private Object signIn(Request request) {
        String userId = request.param("userId", "");
        String photo = request.param("uploadUrlId", "");
        if (userId.isEmpty()) {
            return fail(401, "未登录");
        }
        if (photo.isEmpty() || store.fileInfo(photo) == null) {
            return fail(500, "请先上传签到照片");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("userNickName", request.param("userNickName", ""));
        row.addProperty("uploadUrlId", photo);
        row.addProperty("signTime", now());
        store.insert(SIGN_INS, row);
        return ok(true);
    }

    private JsonObject saved(Request request, Request.Part part) {
        String id = store.saveFile(part.filename, part.contentType, part.data);
        JsonObject o = new JsonObject();
        o.addProperty("fileId", id);
        o.addProperty("url", AppShellEndpoints.fileUrl(request, id, part.filename));
        o.addProperty("fileName", part.filename == null ? "file" : part.filename);
        return o;
    }

    private Object uploadImg(Request request) {
        List<Request.Part> files = request.files();
        if (files.isEmpty()) {
            return fail(500, "没有收到文件");
        }
        return ok(saved(request, files.get(0)));
    }

    private Object uploadImgs(Request request) {
        List<Request.Part> files = request.files();
        if (files.isEmpty()) {
            return fail(500, "没有收到文件");
        }
        JsonArray list = new JsonArray();
        for (Request.Part part : files) {
            JsonObject o = saved(request, part);
            o.addProperty("fileSize", part.data.length);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", 200);
        data.addProperty("msg", "成功");
        data.add("resultMapList", list);
        return ok(data);
    }

    private Object presentFile(Request request) {
        int taskId = request.intParam("workProjectTaskId", 0);
        String fileId = request.param("fileId", "");
        if (task(taskId) == null) {
            return fail(404, "任务不存在");
        }
        if (store.fileInfo(fileId) == null) {
            return fail(500, "照片不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("workProjectTaskId", taskId);
        row.addProperty("fileId", fileId);
        row.addProperty("createTime", now());
        store.insert(PRESENCE, row);
        return ok(true);
    }

    // ------------------------------------------------------------------ tasks

    private Object workInfo(Request request) {
        List<String> projects = Arrays.asList(request.param("projectId", "").split(","));
        int wanted = request.intParam("workProjectStatus", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : tasks()) {
            if (!projects.contains(Store.text(t, "projectId"))) {
                continue;
            }
            int status = status(t);
            if (status != wanted) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"workProjectId", "workProjectTaskId", "workProjectName", "workProjectNo",
                    "workProjectEndTime", "workProjectTaskName", "thirdProjectId"}) {
                row.add(key, t.get(key));
            }
            row.addProperty("workProjectStatus", shownStatus(status));
            rows.add(row);
        }
        return ok(rowsPage(rows, request));
    }

    private Object workDetail(Request request) {
        JsonObject task = task(request.intParam("workProjectTaskId", 0));
        if (task == null) {
            return fail(404, "任务不存在");
        }
        int taskId = task.get("workProjectTaskId").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement ce : task.getAsJsonArray("categories")) {
            JsonObject c = ce.getAsJsonObject();
            JsonArray items = new JsonArray();
            int done = 0;
            int problems = 0;
            for (JsonElement ie : c.getAsJsonArray("items")) {
                JsonObject i = ie.getAsJsonObject();
                int itemId = i.get("checkItemId").getAsInt();
                JsonObject w = work(taskId, itemId);
                int reports = reportsOf(taskId, itemId);
                JsonObject item = new JsonObject();
                item.addProperty("checkItemId", itemId);
                item.add("pollingType", i.get("pollingType"));
                item.add("checkItemName", i.get("checkItemName"));
                item.add("checkItemContent", i.get("checkItemContent"));
                item.addProperty("checkItemStatus", w == null ? 0 : 1);
                item.addProperty("actionStatus", w == null ? 0 : w.get("actionStatus").getAsInt());
                item.addProperty("problemFindingNumber", reports);
                items.add(item);
                done += w == null ? 0 : 1;
                problems += reports;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"workProjectId", "thirdProjectId", "workProjectName", "workProjectTaskId",
                    "taskTemplateDesc", "workProjectTaskName"}) {
                row.add(key, task.get(key));
            }
            row.addProperty("isOverTaskTimeStatus", overTime(task) ? 0 : 1);
            row.addProperty("totalProblemFindingNumber", problems);
            row.addProperty("totalCheckItem", items.size());
            row.addProperty("completeCheckItem", done);
            row.addProperty("unfinishedCheckItem", items.size() - done);
            row.addProperty("unApplicableCheckItem", 0);
            row.add("categoryName", c.get("categoryName"));
            row.add("categoryItemId", c.get("categoryItemId"));
            row.addProperty("workProjectStatus", shownStatus(status(task)));
            row.add("taskCheckItemParamsInfoDaoList", items);
            rows.add(row);
        }
        return ok(rowsPage(rows, request));
    }

    private Object workPicture(Request request) {
        JsonObject task = task(request.intParam("workProjectTaskId", 0));
        if (task == null) {
            return fail(404, "任务不存在");
        }
        int taskId = task.get("workProjectTaskId").getAsInt();
        JsonObject data = new JsonObject();
        data.add("normalPictureList", fileUrls(request, store.find(WORKS, w -> w.get("workProjectTaskId").getAsInt() == taskId)));
        data.add("abnormityPictureList", fileUrls(request, store.find(REPORTS, r -> r.get("workProjectTaskId").getAsInt() == taskId)));
        return ok(data);
    }

    /** The addresses of the stored files named by the rows' filesId. */
    private JsonArray fileUrls(Request request, List<JsonObject> rows) {
        JsonArray urls = new JsonArray();
        for (JsonObject row : rows) {
            for (String id : Store.text(row, "filesId").split(",")) {
                if (!id.isEmpty() && store.fileInfo(id) != null) {
                    urls.add(AppShellEndpoints.fileUrl(request, id, Store.text(store.fileInfo(id), "name")));
                }
            }
        }
        return urls;
    }

    private Object scaleMarks(Request request) {
        JsonObject[] found = item(request.intParam("checkItemId", 0));
        if (found == null) {
            return fail(404, "考核项不存在");
        }
        JsonObject data = new JsonObject();
        data.add("checkContent", found[0].get("checkItemContent"));
        data.add("scaleMarksDesc", found[0].get("scaleMarksDesc"));
        return ok(data);
    }

    private Object requirement(Request request) {
        JsonObject[] found = item(request.intParam("checkItemId", 0));
        if (found == null) {
            return fail(404, "考核项不存在");
        }
        JsonObject data = new JsonObject();
        data.add("checkContent", found[0].get("checkItemContent"));
        data.add("imgRequirement", found[0].get("imgRequirement"));
        return ok(data);
    }

    // ------------------------------------------------------------------ work on a check item

    private Object checkItemWork(Request request) {
        int taskId = request.intParam("workProjectTaskId", 0);
        int itemId = request.intParam("checkItemId", 0);
        JsonObject[] found = item(itemId);
        if (found == null || found[2].get("workProjectTaskId").getAsInt() != taskId) {
            return fail(404, "考核项不存在");
        }
        JsonObject w = work(taskId, itemId);
        JsonObject data = new JsonObject();
        data.addProperty("isShowModelWarn", 0);
        data.addProperty("scoreType", 1);
        data.add("imgRequirement", found[0].get("imgRequirement"));
        data.addProperty("checkItemId", itemId);
        data.add("checkItemTotalScore", found[0].get("totalScore"));
        JsonArray files = new JsonArray();
        if (w != null) {
            data.add("checkItemCompleteScore", w.get("marks"));
            data.add("checkItemReportContent", w.get("reportContent"));
            for (String id : Store.text(w, "filesId").split(",")) {
                if (!id.isEmpty() && store.fileInfo(id) != null) {
                    JsonObject f = new JsonObject();
                    f.addProperty("imgId", id);
                    f.addProperty("imgUrl", AppShellEndpoints.fileUrl(request, id, Store.text(store.fileInfo(id), "name")));
                    f.addProperty("type", 1);
                    files.add(f);
                }
            }
        }
        data.add("fileAttachmentDaoList", files);
        JsonArray reports = new JsonArray();
        for (JsonObject r : store.find(REPORTS, r -> r.get("workProjectTaskId").getAsInt() == taskId
                && r.get("checkItemId").getAsInt() == itemId)) {
            JsonObject o = new JsonObject();
            o.add("reportId", r.get("id"));
            o.add("thirdReportId", r.get("thirdReportId"));
            o.add("reportNo", r.get("thirdReportNo"));
            reports.add(o);
        }
        data.add("completeReportWorkList", reports);
        return ok(data);
    }

    private Object commitCheckWork(Request request) {
        int taskId = request.intParam("workProjectTaskId", 0);
        int itemId = request.intParam("checkItemId", 0);
        JsonObject[] found = item(itemId);
        if (found == null || found[2].get("workProjectTaskId").getAsInt() != taskId) {
            return fail(404, "考核项不存在");
        }
        double marks;
        try {
            marks = Double.parseDouble(request.param("marks", "0"));
        } catch (NumberFormatException e) {
            return fail(500, "得分格式不正确");
        }
        double total = found[0].get("totalScore").getAsDouble();
        if (marks < 0 || marks > total) {
            return fail(500, "得分须在0到" + found[0].get("totalScore").getAsString() + "之间");
        }
        JsonObject row = new JsonObject();
        row.addProperty("workProjectTaskId", taskId);
        row.addProperty("checkItemId", itemId);
        row.addProperty("checkItemName", Store.text(found[0], "checkItemName"));
        row.addProperty("checkUserId", request.param("checkUserId", ""));
        row.addProperty("marks", marks);
        row.addProperty("reportContent", request.param("reportContent", ""));
        row.addProperty("filesId", request.param("filesId", ""));
        row.addProperty("actionStatus", request.intParam("actionStatus", 1));
        row.addProperty("createTime", now());
        store.insert(WORKS, row);
        return ok(true);
    }

    // ------------------------------------------------------------------ reports

    private Object historyCheckUser(Request request) {
        int itemId = request.intParam("checkItemId", 0);
        Map<String, JsonObject> users = new LinkedHashMap<>();
        for (JsonObject w : store.find(WORKS, w -> w.get("checkItemId").getAsInt() == itemId)) {
            String userId = Store.text(w, "checkUserId");
            JsonObject u = users.get(userId);
            if (u == null) {
                u = new JsonObject();
                u.addProperty("checkUserId", userId);
                JsonObject user = store.userById(userId);
                u.addProperty("checkUserName", user == null ? userId : Store.text(user, "userName"));
                int total = 0;
                int complete = 0;
                for (JsonObject r : store.find(REPORTS, r -> r.get("checkItemId").getAsInt() == itemId
                        && userId.equals(Store.text(r, "checkUserId")))) {
                    total++;
                    if ("已完成".equals(Store.text(r, "processingProgress"))) {
                        complete++;
                    }
                }
                u.addProperty("totalReportNum", total);
                u.addProperty("completeReportNum", complete);
                users.put(userId, u);
            }
            u.add("createTime", w.get("createTime"));
        }
        return ok(rowsPage(new ArrayList<>(users.values()), request));
    }

    private Object reportCommit(Request request) {
        int taskId = request.intParam("workProjectTaskId", 0);
        int itemId = request.intParam("checkItemId", 0);
        JsonObject[] found = item(itemId);
        if (found == null || found[2].get("workProjectTaskId").getAsInt() != taskId) {
            return fail(404, "考核项不存在");
        }
        if (request.param("checkReportContent", "").trim().isEmpty()) {
            return fail(500, "请填写报事内容");
        }
        String id = store.nextId();
        JsonObject row = new JsonObject();
        row.addProperty("thirdReportId", "R" + id);
        row.addProperty("thirdReportNo", "BS" + id);
        row.addProperty("workProjectTaskId", taskId);
        row.addProperty("checkItemId", itemId);
        row.addProperty("checkItemName", Store.text(found[0], "checkItemName"));
        row.addProperty("checkUserId", request.param("checkUserId", ""));
        row.addProperty("checkUserName", request.param("reportUserName", ""));
        row.addProperty("reportType", request.intParam("reportType", 121));
        for (String key : new String[]{"checkReportContent", "reportLocalName", "reportLoacId", "reportCategoryId",
                "reportCategory", "categoryName", "filesId", "reportUserPhone", "thirdProjectId"}) {
            row.addProperty(key, request.param(key, ""));
        }
        row.addProperty("processingProgress", "待处理");
        row.addProperty("createTime", now());
        store.insert(REPORTS, row);
        return ok(true);
    }

    private Object reportList(Request request) {
        int reportType = request.intParam("reportType", 0);
        int taskId = request.intParam("workProjectTaskId", 0);
        String userId = request.param("checkUserId", "");
        String itemId = request.param("checkItemId", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.find(REPORTS, r -> reportType == 0
                ? r.get("workProjectTaskId").getAsInt() == taskId
                : userId.equals(Store.text(r, "checkUserId")) && itemId.equals(Store.text(r, "checkItemId")))) {
            JsonObject o = new JsonObject();
            for (String key : new String[]{"checkUserId", "thirdReportId", "thirdReportNo", "checkUserName", "reportType",
                    "checkItemName", "processingProgress", "createTime"}) {
                o.add(key, r.get(key));
            }
            rows.add(o);
        }
        return ok(rowsPage(rows, request));
    }

    private Object progressDetail(Request request) {
        String id = request.param("thirdReportId", "");
        List<JsonObject> found = store.find(REPORTS, r -> id.equals(Store.text(r, "thirdReportId")));
        if (found.isEmpty()) {
            return fail(404, "报事不存在");
        }
        JsonObject r = found.get(0);
        JsonObject data = new JsonObject();
        data.add("reportType", r.get("reportType"));
        data.add("checkItemName", r.get("checkItemName"));
        data.add("thirdReportNo", r.get("thirdReportNo"));
        data.add("currProcessingProgress", r.get("processingProgress"));
        JsonArray steps = new JsonArray();
        JsonObject step = new JsonObject();
        step.add("reportCreateTime", r.get("createTime"));
        step.addProperty("processingProgressName", "提交报事");
        step.add("remark", r.get("checkReportContent"));
        step.add("userName", r.get("checkUserName"));
        steps.add(step);
        data.add("allProcessingProgressDaoList", steps);
        return ok(data);
    }

    // ------------------------------------------------------------------ report categories

    private static JsonObject category(JsonObject c, boolean withChildren) {
        JsonObject o = new JsonObject();
        o.add("reportCategoryId", c.get("reportCategoryId"));
        o.add("reportCategoryName", c.get("reportCategoryName"));
        JsonArray children = new JsonArray();
        if (withChildren && c.has("children")) {
            for (JsonElement e : c.getAsJsonArray("children")) {
                children.add(category(e.getAsJsonObject(), false));
            }
        }
        o.add("reportCategoryRepairNewInfoDaoList", children);
        return o;
    }

    private Object categoryChild(Request request) {
        String id = request.param("id", "");
        for (JsonElement e : seed.getAsJsonArray("reportCategories")) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(Store.text(c, "reportCategoryId"))) {
                JsonObject data = new JsonObject();
                data.add("reportCategoryRepairNewInfoDaoList", category(c, true).get("reportCategoryRepairNewInfoDaoList"));
                return ok(data);
            }
        }
        return fail(404, "分类不存在");
    }

    private Object categories(Request request, boolean withDefault) {
        int pollingType = request.intParam("pollingType", 0);
        JsonObject data = new JsonObject();
        data.add("reportTypeInfoDaoList", seed.getAsJsonArray("reportTypes"));
        data.add("reportLocalInfoDaoList", seed.getAsJsonArray("reportLocals"));
        JsonArray list = new JsonArray();
        JsonObject first = null;
        for (JsonElement e : seed.getAsJsonArray("reportCategories")) {
            JsonObject c = e.getAsJsonObject();
            if (pollingType == 0 || c.get("pollingType").getAsInt() == pollingType) {
                list.add(category(c, true));
                if (first == null) {
                    first = c;
                }
            }
        }
        data.add("reportCategoryRepairNewInfoDaoList", list);
        if (withDefault) {
            if (task(request.intParam("workProjectTaskId", 0)) == null) {
                return fail(404, "任务不存在");
            }
            if (first != null) {
                JsonObject def = new JsonObject();
                def.add("reportCategoryId", first.get("reportCategoryId"));
                def.add("reportCategoryName", first.get("reportCategoryName"));
                data.add("reportCategoryRepairNewInfoDefaultDao", def);
                data.add("reportCategoryRepairNewInfoDao", def);
            }
            data.add("reportLocalInfoDefaultDao", seed.getAsJsonArray("reportLocals").get(0));
        }
        return ok(data);
    }
}

/*
 * Part of the stand-in for the app's servers (stubs/server): the building-waste inspection
 * service (jzxj/) under /jzxj/, the base that UrlConfig.getJzxj() gives. Which modules a user
 * may open in a project, the inspection tasks with their modules, check items and fail reasons,
 * and the zones with their projects and suppliers come from jzxj-seed.json. The checks, the
 * unqualified feedback and the new feedback records the app submits are kept in the Store; a
 * module is done once its check is kept, a task once all its modules are. The H5 report page and
 * the feedback page are served here too, on this server's address. Answers use the envelope
 * {code, serviceSuccess, data, errors:[{errorCode, msg}]} that jzxj's JZProgressSubscriber reads.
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

public class JzxjEndpoints implements Endpoints {

    static final String BASE = "/jzxj/";
    static final String TASKS = "jzxj_task";
    static final String RESULTS = "jzxj_result";
    static final String FEEDBACK = "jzxj_feedback";
    static final String RECORDS = "jzxj_record";

    private JsonObject seed;
    private Store store;
    private StubServer server;

    @Override
    public void register(StubServer server) {
        store = server.store();
        this.server = server;
        seed = readSeed();
        for (JsonElement task : seed.getAsJsonArray("tasks")) {
            JsonObject row = Store.copy(task.getAsJsonObject());
            JsonArray done = (JsonArray) row.remove("results");
            store.insert(TASKS, row);
            for (int i = 0; done != null && i < done.size(); i++) {
                JsonObject result = Store.copy(done.get(i).getAsJsonObject());
                result.addProperty("taskId", Store.text(row, "id"));
                store.insert(RESULTS, result);
            }
        }
        server.get(BASE + "api/app/module/auth/{projectId}/{userId}", this::auth);
        server.post(BASE + "api/app/task/list", this::taskList);
        server.post(BASE + "api/app/task/module/list", this::moduleList);
        server.get(BASE + "api/app/task/item/list/{taskId}/{modelName}", this::items);
        server.post(BASE + "api/app/task/item/deal/commit", r -> commit(r.json().getAsJsonObject(), null));
        server.post(BASE + "api/app/task/item/feedback/list", this::failReasons);
        server.post(BASE + "api/app/task/item/item/deal/feedback/commit", this::feedbackCommit);
        server.post(BASE + "api/file/batch/upload/uploadImg", this::upload);
        server.post(BASE + "api/app/feed/back/project/supplier/list", r -> ok(result(seed.getAsJsonArray("zones"))));
        server.post(BASE + "api/app/feed/back/insert", this::insert);
        server.get(BASE + "api/app/task/share/url/{reportType}/{aimTaskId}", this::shareUrl);
        server.get(BASE + "h5/report/{reportType}/{taskId}", this::reportPage);
        server.get(BASE + "h5/feedback/{id}", this::feedbackPage);
    }

    private static JsonObject readSeed() {
        try (Reader reader = new InputStreamReader(JzxjEndpoints.class.getClassLoader()
                .getResourceAsStream("jzxj-seed.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("jzxj-seed.json could not be read", e);
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("serviceSuccess", true);
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", "400");
        error.addProperty("msg", msg);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("serviceSuccess", false);
        o.add("errors", errors);
        return o;
    }

    private static JsonObject result(JsonElement value) {
        JsonObject data = new JsonObject();
        data.add("result", value);
        return data;
    }

    private static JsonObject pageBean(JsonArray list) {
        JsonObject page = new JsonObject();
        page.add("list", list);
        JsonObject data = new JsonObject();
        data.add("pageBean", page);
        return data;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    // ------------------------------------------------------------------ tasks and modules

    private Object auth(Request r) {
        JsonArray tags = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("auth")) {
            JsonObject a = e.getAsJsonObject();
            if (Store.text(a, "userId").equals(r.pathParam("userId")) && Store.text(a, "projectId").equals(r.pathParam("projectId"))) {
                for (JsonElement tag : a.getAsJsonArray("appModuleTags")) {
                    JsonObject row = new JsonObject();
                    row.add("appModuleTag", tag);
                    tags.add(row);
                }
            }
        }
        return ok(result(tags));
    }

    private List<JsonObject> results(String taskId, String moduleName) {
        return store.find(RESULTS, x -> Store.text(x, "taskId").equals(taskId) && Store.text(x, "moduleName").equals(moduleName));
    }

    /** The module as the task screen lists it: done (time and score) once its results are kept. */
    private JsonObject module(JsonObject task, JsonObject module) {
        String name = Store.text(module, "moduleName");
        List<JsonObject> kept = results(Store.text(task, "id"), name);
        JsonObject row = new JsonObject();
        row.addProperty("taskId", Store.text(task, "id"));
        row.addProperty("moduleName", name);
        if (!kept.isEmpty()) {
            int passed = 0;
            for (JsonObject x : kept) {
                passed += "1".equals(Store.text(x, "result")) ? 1 : 0;
            }
            row.addProperty("completeTime", Store.text(kept.get(kept.size() - 1), "completeTime"));
            row.addProperty("taskModuleScore", Math.round(100f * passed / kept.size()));
        }
        return row;
    }

    /** The task with its status, score and completion time worked out from its modules. */
    private JsonObject task(JsonObject task) {
        JsonObject row = Store.copy(task);
        JsonArray modules = new JsonArray();
        int done = 0;
        int score = 0;
        String completed = "";
        for (JsonElement m : task.getAsJsonArray("modules")) {
            JsonObject module = module(task, m.getAsJsonObject());
            modules.add(module);
            if (module.has("completeTime")) {
                done++;
                score += module.get("taskModuleScore").getAsInt();
                completed = Store.text(module, "completeTime").compareTo(completed) > 0 ? Store.text(module, "completeTime") : completed;
            }
        }
        row.remove("modules");
        row.addProperty("taskId", Store.text(task, "id"));
        boolean finished = done == modules.size();
        row.addProperty("taskStatus", finished ? 1 : 0);
        row.addProperty("taskScore", done == 0 ? 0 : score / done);
        row.addProperty("taskCompleteTime", finished ? completed : "");
        row.addProperty("haveFeedBack", !store.find(FEEDBACK, f -> Store.text(f, "taskId").equals(Store.text(task, "id"))).isEmpty());
        row.add("slagTaskModuleInfoVOList", modules);
        return row;
    }

    private Object taskList(Request r) {
        String userId = r.param("userId", "");
        String projectId = r.param("projectId", "");
        String type = r.param("taskType", "0");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.find(TASKS, x -> Store.text(x, "userId").equals(userId) && Store.text(x, "projectId").equals(projectId))) {
            JsonObject row = task(t);
            if (Store.text(row, "taskStatus").equals(type)) {
                row.remove("slagTaskModuleInfoVOList");
                rows.add(row);
            }
        }
        return ok(pageBean(Results.page(rows, r.intParam("pageNumber", 1), r.intParam("pageSize", 10))));
    }

    private Object moduleList(Request r) {
        JsonObject t = store.findById(TASKS, r.param("taskId", ""));
        JsonArray list = new JsonArray();
        if (t != null) {
            list.add(task(t));
        }
        return ok(pageBean(list));
    }

    /** The check items of a task's module (item, content id, text, standard and fail reasons). */
    private JsonArray itemsOf(JsonObject task, String moduleName) {
        for (JsonElement m : task.getAsJsonArray("modules")) {
            if (Store.text(m.getAsJsonObject(), "moduleName").equals(moduleName)) {
                return m.getAsJsonObject().getAsJsonArray("items");
            }
        }
        return null;
    }

    private Object items(Request r) {
        JsonObject t = store.findById(TASKS, r.pathParam("taskId"));
        JsonArray items = t == null ? null : itemsOf(t, r.pathParam("modelName"));
        if (items == null) {
            return fail("巡检模块不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = Store.copy(e.getAsJsonObject());
            item.remove("reasons");
            out.add(item);
        }
        return ok(result(out));
    }

    /** The task and module holding a check item, as {task, module name, item}; null if none does. */
    private Object[] findItem(String taskItemId) {
        for (JsonObject t : store.find(TASKS, null)) {
            for (JsonElement m : t.getAsJsonArray("modules")) {
                for (JsonElement i : m.getAsJsonObject().getAsJsonArray("items")) {
                    if (Store.text(i.getAsJsonObject(), "taskItemId").equals(taskItemId)) {
                        return new Object[]{t, Store.text(m.getAsJsonObject(), "moduleName"), i.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    /**
     * Keeps a module's check: one result ("1" qualified, "0" unqualified) for every item of one
     * module not checked before. An unqualified item needs the feedback that feedbackCommit brings.
     */
    private Object commit(JsonObject req, JsonObject feedback) {
        JsonArray list = req == null || !req.has("slagTaskItemDealResultDTOList") ? new JsonArray() : req.getAsJsonArray("slagTaskItemDealResultDTOList");
        if (list.size() == 0 || Store.text(req, "userId").isEmpty()) {
            return fail("检查结果不完整");
        }
        Object[] first = findItem(Store.text(list.get(0).getAsJsonObject(), "taskItemId"));
        if (first == null) {
            return fail("检查项不存在");
        }
        JsonObject task = (JsonObject) first[0];
        String moduleName = (String) first[1];
        if (!results(Store.text(task, "id"), moduleName).isEmpty()) {
            return fail("该模块已评估");
        }
        JsonArray items = itemsOf(task, moduleName);
        if (list.size() != items.size()) {
            return fail("请评估模块的全部检查项");
        }
        for (JsonElement e : list) {
            Object[] found = findItem(Store.text(e.getAsJsonObject(), "taskItemId"));
            if (found == null || !Store.text((JsonObject) found[0], "id").equals(Store.text(task, "id")) || !moduleName.equals(found[1])) {
                return fail("检查项不属于该模块");
            }
            if ("0".equals(Store.text(e.getAsJsonObject(), "taskItemResult")) && feedback == null) {
                return fail("不合格项请先反馈");
            }
        }
        String time = now();
        for (JsonElement e : list) {
            JsonObject row = new JsonObject();
            row.addProperty("taskId", Store.text(task, "id"));
            row.addProperty("moduleName", moduleName);
            row.addProperty("taskItemId", Store.text(e.getAsJsonObject(), "taskItemId"));
            row.addProperty("result", Store.text(e.getAsJsonObject(), "taskItemResult"));
            row.addProperty("completeTime", time);
            row.addProperty("userId", Store.text(req, "userId"));
            store.insert(RESULTS, row);
        }
        if (feedback != null) {
            feedback.addProperty("taskId", Store.text(task, "id"));
            feedback.addProperty("moduleName", moduleName);
            store.insert(FEEDBACK, feedback);
        }
        return ok(result(new JsonPrimitive(true)));
    }

    // ------------------------------------------------------------------ unqualified feedback

    /** The fail reasons that can be ticked for each unqualified item sent. */
    private Object failReasons(Request r) {
        JsonElement body = r.json();
        JsonArray out = new JsonArray();
        for (int n = 0; body != null && body.isJsonArray() && n < body.getAsJsonArray().size(); n++) {
            Object[] found = findItem(Store.text(body.getAsJsonArray().get(n).getAsJsonObject(), "taskItemId"));
            if (found == null) {
                return fail("检查项不存在");
            }
            JsonObject item = (JsonObject) found[2];
            JsonObject row = new JsonObject();
            row.add("taskItemId", item.get("taskItemId"));
            row.add("taskItemContentId", item.get("taskContentId"));
            row.add("taskItemContent", item.get("taskItemContent"));
            row.add("slagTaskItemContentFailReasonVOList", item.get("reasons"));
            out.add(row);
        }
        return ok(result(out));
    }

    /** Keeps the check together with its feedback: photos and at least one known reason an unqualified item. */
    private Object feedbackCommit(Request r) {
        JsonObject body = r.json() == null || !r.json().isJsonObject() ? new JsonObject() : r.json().getAsJsonObject();
        JsonObject check = body.has("slagTaskItemDealCommitDTO") ? body.getAsJsonObject("slagTaskItemDealCommitDTO") : null;
        JsonObject feedback = body.has("slagTaskItemFeedBackCommitDTO") ? body.getAsJsonObject("slagTaskItemFeedBackCommitDTO") : null;
        if (check == null || feedback == null) {
            return fail("反馈内容不完整");
        }
        if (!feedback.has("feedBackImgList") || feedback.getAsJsonArray("feedBackImgList").size() == 0) {
            return fail("请上传照片");
        }
        JsonArray given = feedback.has("slagTaskItemFeedResultDTOList") ? feedback.getAsJsonArray("slagTaskItemFeedResultDTOList") : new JsonArray();
        for (JsonElement e : check.getAsJsonArray("slagTaskItemDealResultDTOList")) {
            if (!"0".equals(Store.text(e.getAsJsonObject(), "taskItemResult"))) {
                continue;
            }
            String itemId = Store.text(e.getAsJsonObject(), "taskItemId");
            Object[] found = findItem(itemId);
            boolean reasoned = false;
            for (JsonElement g : given) {
                JsonObject entry = g.getAsJsonObject();
                if (found != null && Store.text(entry, "taskItemId").equals(itemId) && entry.has("taskItemContentFailReasonIdList")) {
                    for (JsonElement id : entry.getAsJsonArray("taskItemContentFailReasonIdList")) {
                        for (JsonElement reason : ((JsonObject) found[2]).getAsJsonArray("reasons")) {
                            reasoned |= Store.text(reason.getAsJsonObject(), "taskItemContentFailReasonId").equals(id.getAsString());
                        }
                    }
                }
            }
            if (!reasoned) {
                return fail("请选择不合格原因");
            }
        }
        return commit(check, feedback);
    }

    private Object upload(Request r) {
        JsonArray urls = new JsonArray();
        for (Request.Part part : r.files()) {
            urls.add(AppShellEndpoints.fileUrl(r, store.saveFile(part.filename, part.contentType, part.data), part.filename));
        }
        if (urls.size() == 0) {
            return fail("没有收到图片");
        }
        return ok(result(urls));
    }

    /** The project of a zone with this id, or null. */
    private JsonObject project(String projectId) {
        for (JsonElement z : seed.getAsJsonArray("zones")) {
            for (JsonElement p : z.getAsJsonObject().getAsJsonArray("projectInfoVoList")) {
                if (Store.text(p.getAsJsonObject(), "projectId").equals(projectId)) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A new feedback record: a known project and one of its suppliers, a note of 5 or more characters and photos. */
    private Object insert(Request r) {
        JsonObject req = r.json() == null || !r.json().isJsonObject() ? new JsonObject() : r.json().getAsJsonObject();
        JsonObject project = project(Store.text(req, "projectId"));
        if (project == null) {
            return fail("请选择项目");
        }
        JsonObject supplier = null;
        for (JsonElement s : project.getAsJsonArray("supplierInfoVoList")) {
            supplier = Store.text(s.getAsJsonObject(), "supplierId").equals(Store.text(req, "supplierId")) ? s.getAsJsonObject() : supplier;
        }
        if (supplier == null) {
            return fail("请选择供方");
        }
        if (Store.text(req, "feedBackContent").trim().length() < 5) {
            return fail("检查情况描述请输入超过5个字");
        }
        if (!req.has("feedBackImgList") || req.getAsJsonArray("feedBackImgList").size() == 0) {
            return fail("请上传照片");
        }
        JsonObject row = Store.copy(req);
        row.addProperty("projectName", Store.text(project, "projectName"));
        row.addProperty("supplierName", Store.text(supplier, "supplierName"));
        row.addProperty("time", now());
        store.insert(RECORDS, row);
        String link = server.baseUrl() + BASE.substring(1) + "h5/feedback/" + Store.text(row, "id");
        JsonObject answer = new JsonObject();
        answer.addProperty("feedBackShareLink", link);
        answer.addProperty("feedBackShareLinkDesc", "【建渣不合格反馈】" + Store.text(row, "projectName") + " " + Store.text(row, "supplierName")
                + "：" + Store.text(req, "feedBackContent") + " 详情：" + link);
        return ok(result(answer));
    }

    private Object shareUrl(Request r) {
        if (store.findById(TASKS, r.pathParam("aimTaskId")) == null) {
            return fail("任务不存在");
        }
        return ok(result(new JsonPrimitive(server.baseUrl() + BASE.substring(1) + "h5/report/" + r.pathParam("reportType") + "/" + r.pathParam("aimTaskId"))));
    }

    // ------------------------------------------------------------------ H5 pages

    private static String page(String title, StringBuilder body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body
                + "<button onclick=\"android.copyContentToClipboard(location.href)\">复制链接</button>"
                + "<button onclick=\"android.finish()\">关闭</button></body></html>";
    }

    private static void images(StringBuilder html, JsonObject row) {
        for (JsonElement url : row.getAsJsonArray("feedBackImgList")) {
            html.append("<img width=\"100\" src=\"").append(url.getAsString()).append("\">");
        }
    }

    /** The task's unqualified items with their reasons and photos, one block a feedback. */
    private Object reportPage(Request r) {
        JsonObject t = store.findById(TASKS, r.pathParam("taskId"));
        if (t == null) {
            return Answer.text(404, "任务不存在");
        }
        StringBuilder html = new StringBuilder("<p>" + Store.text(t, "taskName") + " · " + Store.text(t, "supplierName") + "</p>");
        for (JsonObject f : store.find(FEEDBACK, x -> Store.text(x, "taskId").equals(Store.text(t, "id")))) {
            html.append("<h4>").append(Store.text(f, "moduleName")).append("</h4><ul>");
            for (JsonElement e : f.getAsJsonArray("slagTaskItemFeedResultDTOList")) {
                JsonObject item = (JsonObject) findItem(Store.text(e.getAsJsonObject(), "taskItemId"))[2];
                html.append("<li>").append(Store.text(item, "taskItemContent")).append("：");
                for (JsonElement reason : item.getAsJsonArray("reasons")) {
                    if (e.getAsJsonObject().getAsJsonArray("taskItemContentFailReasonIdList").contains(reason.getAsJsonObject().get("taskItemContentFailReasonId"))) {
                        html.append(Store.text(reason.getAsJsonObject(), "taskItemContentFailReason")).append(" ");
                    }
                }
                html.append("</li>");
            }
            html.append("</ul>");
            images(html, f);
        }
        return Answer.bytes("text/html; charset=utf-8", page("不合格反馈", html).getBytes(StandardCharsets.UTF_8));
    }

    private Object feedbackPage(Request r) {
        JsonObject f = store.findById(RECORDS, r.pathParam("id"));
        if (f == null) {
            return Answer.text(404, "反馈不存在");
        }
        StringBuilder html = new StringBuilder("<p>" + Store.text(f, "projectName") + " · " + Store.text(f, "supplierName") + " · "
                + Store.text(f, "time") + "</p><p>" + Store.text(f, "feedBackContent") + "</p>");
        images(html, f);
        return Answer.bytes("text/html; charset=utf-8", page("建渣不合格反馈", html).getBytes(StandardCharsets.UTF_8));
    }
}

/*
 * Part of the stand-in for the app's servers (stubs/server): the takeover-inspection server
 * (UrlConfig.getCjcy(), "cjcy/"). Seed: cjcy-seed.json (projects with their stages,
 * code tables, contact companies, users, the documents of each project).
 *
 * Each stage record (start meetings, entry checks, pre-comment documents and checks, bargain-house
 * documents and handovers, document-transfer meetings and documents) is added with the form the app
 * posts and listed by stageId; adding one opens an approval flow (approveStatus 1, to approve; its
 * nodeId is the stage step 1-5 and its contentId the kind of record 9-16, as the app reads them)
 * that queryFlowRunningInfo lists as running for the project until acceptFlow (3) or refuseFlow (2)
 * finishes it; the record takes the verdict and its flow records list each step. Uploaded files
 * become attachments (with uploader, type and size in KB) that appendixIdsStr names (ids joined with "_", as the app sends them), taking the record's stage step. Answers are {code, serviceSuccess, data}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CjcyEndpoints implements Endpoints {
    static final String P = "/cjcy/api/1.0/projectInfo/";
    static final String STAGES = "cjcyStages";
    static final String FLOWS = "cjcyFlows";
    static final String FILES = "cjcyAppendixes";
    /** The record tables: add path, list path, id field, the kind named in flows and the field its approval rows show. */
    static final String[][] RECORDS = {
            {"cjcyMeetings", "addInitialMeetingInfo", "queryInitialMeetingInfoList", "meetingId", "1", "9", "initialMeetingInfoVo", "meetingName"},
            {"cjcyEnterChecks", "addEnterCheckDocumentInfo", "queryEnterCheckDocumentInfoList", "transferId", "2", "10", "enterCheckDocumentInfoVo", "documentName"},
            {"cjcyPreDocuments", "addPreCommentDocumentInfo", "queryPreCommentDocumentInfoList", "transferId", "3", "11", "preCommentDocumentInfoVo", "documentName"},
            {"cjcyPreChecks", "addPreCommentCheckInfo", "queryPreCommentCheckInfoList", "checkId", "3", "12", "preCommentCheckInfoVo", "hasUncheckedFlag"},
            {"cjcyHouseDocuments", "addHouseTransferCommentDocumentInfo", "queryHouseTransferCommentDocumentInfoList", "transferId", "4", "13", "houseTransferCommentDocumentInfoVo", "documentName"},
            {"cjcyHouseTransfers", "addHouseTransferCommentTransferInfo", "queryHouseTransferCommentTransferInfoList", "transferId", "4", "14", "houseTransferCommentTransferInfoVo", "agreeTransferFlag"},
            {"cjcyTransferMeetings", "documentTransferMeetingAddVo", "queryDocumentTransferMeetingInfoList", "meetingId", "5", "15", "documentTransferMeetingInfoVo", "meetingName"},
            {"cjcyTransferDocuments", "addDocumentTransferDocumentInfo", "queryDocumentTransferDocumentInfoList", "transferId", "5", "16", "documentTransferDocumentInfoVo", "documentLackFlag"}};

    private Store store;
    private JsonObject seed;

    @Override
    public void register(StubServer server) {
        store = server.store();
        seed = new JsonParser().parse(new InputStreamReader(CjcyEndpoints.class.getClassLoader()
                .getResourceAsStream("cjcy-seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("stages")) {
            store.insert(STAGES, e.getAsJsonObject().deepCopy());
        }
        for (String[] r : RECORDS) {
            server.post(P + r[1], q -> add(q, r));
            server.post(P + r[2], q -> ok(toArray(store.find(r[0], row -> Store.text(row, "stageId").equals(q.param("stageId", ""))))));
        }
        server.post(P + "queryProjectInfoList", r -> ok(seed.getAsJsonArray("projects")));
        server.post(P + "queryProjectInfo", this::projectInfo);
        server.post(P + "queryProjectStageById", r -> ok(toArray(store.find(STAGES, s -> Store.text(s, "stageId").equals(r.param("stageId"))))));
        server.post(P + "queryFlowRunningInfo", this::flows);
        server.post(P + "queryFlowRunningFullInfo", this::flowDetail);
        server.post(P + "queryMeetingFlowInfo", r -> ok(steps(store.find(FLOWS, f -> Store.text(f, "recordId").equals(r.param("meetingId"))))));
        server.post(P + "acceptFlow", r -> decide(r, "3"));
        server.post(P + "refuseFlow", r -> decide(r, "2"));
        server.post(P + "transferFlowUser", this::transfer);
        server.post(P + "uploadAppendixFiles", this::upload);
        server.post(P + "queryAppendixInfoInfo", this::appendixes);
        // an attachment's address is read against the takeover server's base (cjcy/)
        server.get("/cjcy/files/{id}/{name}", r -> {
            byte[] data = store.fileData(r.pathParam("id"));
            return data == null ? Answer.json(404, fail("文件不存在").toString())
                    : Answer.bytes(Store.text(store.fileInfo(r.pathParam("id")), "contentType"), data);
        });
        server.post(P + "queryTransferUsers", r -> {
            JsonArray users = new JsonArray();
            for (JsonObject u : store.users()) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", Store.text(u, "userId"));
                o.addProperty("userName", Store.text(u, "name"));
                users.add(o);
            }
            return ok(users);
        });
        server.post(P + "queryProjectContactCompany", r -> ok(seed.getAsJsonArray("companies")));
        server.post(P + "queryProjectDocuments", this::documents);
        server.post(P + "queryProjectDocumentInfoPage", this::documents);
        server.post(P + "queryDocumentTransferInfo", this::documents);
        server.post(P + "queryDocumentCommitInfoByDetailId", r -> ok(transferOf(r.param("detailId", "")).orElse(null)));
        server.post(P + "queryProjectDefectCharts", r -> ok(seed.getAsJsonObject("defects")));
        server.post(P + "queryDocumentCategory", r -> ok(seed.getAsJsonArray("categories")));
        server.post("/cjcy/codetable/getCode", r -> {
            JsonObject data = new JsonObject();
            data.add("codeList", seed.getAsJsonObject("codes").getAsJsonArray(r.param("codeType", "")));
            return envelope(data);
        });
    }

    static JsonObject envelope(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("serviceSuccess", true);
        o.add("data", data);
        return o;
    }

    static JsonObject ok(JsonElement resultData) {
        JsonObject data = new JsonObject();
        data.add("resultData", resultData);
        return envelope(data);
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 400);
        o.addProperty("serviceSuccess", false);
        o.addProperty("message", message);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private String userName(Request r) {
        JsonObject user = store.userById(r.header("userId"));
        return user == null ? "" : Store.text(user, "name");
    }

    private Object add(Request r, String[] kind) {
        String stageId = r.param("stageId", "");
        if (store.find(STAGES, s -> Store.text(s, "stageId").equals(stageId)).isEmpty()) {
            return fail("阶段不存在");
        }
        JsonObject row = new JsonObject();
        r.params().forEach((k, v) -> {
            if (!"appendixIdsStr".equals(k)) {
                row.addProperty(k, v);
            }
        });
        String id = store.nextId();
        row.addProperty(kind[3], id);
        row.addProperty("id", id);
        if (r.params().containsKey("dtdd")) {
            addDocuments(row, id);
        }
        for (java.util.Map.Entry<String, JsonElement> codes : seed.getAsJsonObject("codes").entrySet()) {
            for (JsonElement code : codes.getValue().getAsJsonArray()) {
                if (Store.text(code.getAsJsonObject(), "value").equals(Store.text(row, "reasonId"))) {
                    row.addProperty("reasonName", Store.text(code.getAsJsonObject(), "name"));
                }
            }
        }
        row.addProperty("approveStatus", "1");
        row.addProperty("createTime", now());
        row.addProperty("createUserName", userName(r));
        row.addProperty("submitNo", store.find(kind[0], o -> Store.text(o, "stageId").equals(stageId)).size());
        JsonArray files = new JsonArray();
        for (String fileId : r.param("appendixIdsStr", "").split("_")) {
            JsonObject file = store.findById(FILES, fileId.trim());
            if (file != null) {
                JsonObject node = new JsonObject();
                node.addProperty("nodeId", kind[4]);
                store.update(FILES, fileId.trim(), node);
                files.add(store.findById(FILES, fileId.trim()));
            }
        }
        row.add("appendixInfoInfoVoList", files);
        store.insert(kind[0], row);
        JsonObject flow = new JsonObject();
        String runningId = store.nextId();
        flow.addProperty("id", runningId);
        flow.addProperty("runningId", runningId);
        flow.addProperty("recordId", id);
        flow.addProperty("table", kind[0]);
        flow.addProperty("nodeId", kind[4]);
        flow.addProperty("contentId", kind[5]);
        flow.addProperty("commonName", Store.text(row, kind[7]));
        flow.addProperty("approveStatus", "1");
        flow.addProperty("submitNo", Store.text(row, "submitNo"));
        flow.addProperty("createTime", now());
        flow.addProperty("createUserName", userName(r));
        stageOf(stageId).ifPresent(s -> flow.addProperty("projectNo", Store.text(s, "projectNo")));
        flow.add("steps", new JsonArray());
        store.insert(FLOWS, flow);
        return envelope(new JsonObject());
    }

    /**
     * The documents a transfer names (dtdd): each the seed's project document with what was sent for it
     * (the count received, whether complete); documentLackFlag is 1 when any is incomplete or short of its amount.
     */
    private void addDocuments(JsonObject row, String transferId) {
        String sent = Store.text(row, "dtdd");
        JsonArray details = new JsonArray();
        boolean lacking = false;
        for (JsonElement e : sent.startsWith("[") ? new JsonParser().parse(sent).getAsJsonArray() : new JsonArray()) {
            JsonObject detail = new JsonObject();
            for (JsonElement d : seed.getAsJsonArray("documents")) {
                if (Store.text(d.getAsJsonObject(), "projectDocumentId").equals(Store.text(e.getAsJsonObject(), "projectDocumentId"))) {
                    detail = d.getAsJsonObject().deepCopy();
                }
            }
            for (java.util.Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                detail.addProperty(f.getKey(), Store.text(e.getAsJsonObject(), f.getKey()));
            }
            detail.addProperty("stageId", Store.text(row, "stageId"));
            detail.addProperty("transferId", transferId);
            String actual = Store.text(detail, "actualDocumentAmount");
            String expected = Store.text(detail, "documentAmount");
            lacking |= !"1".equals(Store.text(detail, "documentCompleteFlag"))
                    || actual.matches("\\d+") && expected.matches("\\d+") && Long.parseLong(actual) < Long.parseLong(expected);
            details.add(detail);
        }
        row.add("documentDetailInfoVos", details);
        row.addProperty("documentLackFlag", lacking ? "1" : "0");
    }

    private java.util.Optional<JsonObject> stageOf(String stageId) {
        return store.find(STAGES, s -> Store.text(s, "stageId").equals(stageId)).stream().findFirst();
    }

    private Object projectInfo(Request r) {
        String projectNo = r.param("projectNo", "");
        JsonObject result = new JsonObject();
        result.addProperty("flowRunningNum", store.find(FLOWS, f -> projectNo.equals(Store.text(f, "projectNo"))
                && "1".equals(Store.text(f, "approveStatus"))).size());
        result.add("projectStageInfo", toArray(store.find(STAGES, s -> Store.text(s, "projectNo").equals(projectNo))));
        return ok(result);
    }

    private Object flows(Request r) {
        String projectNo = r.param("projectNo", "");
        List<JsonObject> mine = store.find(FLOWS, f -> projectNo.equals(Store.text(f, "projectNo")));
        JsonArray running = new JsonArray();
        JsonArray finished = new JsonArray();
        for (JsonObject f : mine) {
            ("1".equals(Store.text(f, "approveStatus")) ? running : finished).add(f);
        }
        JsonObject result = new JsonObject();
        result.add("flowRunningList", running);
        result.add("flowRunningFinishList", finished);
        return ok(result);
    }

    private static JsonArray steps(List<JsonObject> flows) {
        JsonArray all = new JsonArray();
        for (JsonObject f : flows) {
            all.addAll(f.getAsJsonArray("steps"));
        }
        return all;
    }

    private Object flowDetail(Request r) {
        JsonObject flow = store.findById(FLOWS, r.param("runningId"));
        if (flow == null) {
            return fail("流程不存在");
        }
        JsonObject result = new JsonObject();
        for (String[] kind : RECORDS) {
            if (kind[0].equals(Store.text(flow, "table"))) {
                JsonObject record = store.findById(kind[0], Store.text(flow, "recordId"));
                result.add(kind[6], record);
                if (record != null) {
                    stageOf(Store.text(record, "stageId")).ifPresent(s -> result.add("projectName", s.get("projectName")));
                }
            }
        }
        result.add("initialMeetingFlowInfoVoList", flow.getAsJsonArray("steps"));
        return ok(result);
    }

    private Object decide(Request r, String verdict) {
        JsonObject flow = store.findById(FLOWS, r.param("runningId"));
        if (flow == null || !"1".equals(Store.text(flow, "approveStatus"))) {
            return fail("流程已处理");
        }
        JsonObject step = new JsonObject();
        step.addProperty("approveStatus", verdict);
        step.addProperty("approveRemark", r.param("approveRemark", ""));
        step.addProperty("approverName", userName(r));
        step.addProperty("approveTime", now());
        JsonArray steps = flow.getAsJsonArray("steps");
        steps.add(step);
        JsonObject change = new JsonObject();
        change.addProperty("approveStatus", verdict);
        change.add("steps", steps);
        store.update(FLOWS, Store.text(flow, "id"), change);
        JsonObject recordChange = new JsonObject();
        recordChange.addProperty("approveStatus", verdict);
        store.update(Store.text(flow, "table"), Store.text(flow, "recordId"), recordChange);
        return envelope(new JsonObject());
    }

    private Object transfer(Request r) {
        JsonObject flow = store.findById(FLOWS, r.param("runningId"));
        JsonObject user = store.userById(r.param("userId"));
        if (flow == null || user == null) {
            return fail("转交对象不存在");
        }
        JsonObject change = new JsonObject();
        change.addProperty("handlerName", Store.text(user, "name"));
        store.update(FLOWS, Store.text(flow, "id"), change);
        return envelope(new JsonObject());
    }

    private Object upload(Request r) {
        JsonArray saved = new JsonArray();
        for (Request.Part part : r.files()) {
            String fileId = store.saveFile(part.filename, part.contentType, part.data);
            JsonObject file = new JsonObject();
            file.addProperty("id", fileId);
            file.addProperty("appendixId", fileId);
            file.addProperty("appendixName", part.filename);
            file.addProperty("appendixUrl", "files/" + fileId + "/" + part.filename);
            file.addProperty("createTime", now());
            file.addProperty("createUserName", userName(r));
            String name = part.filename == null ? "" : part.filename;
            file.addProperty("appendixType", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "");
            file.addProperty("appendixSize", (part.data.length + 1023) / 1024);
            store.insert(FILES, file);
            saved.add(file);
        }
        return ok(saved);
    }

    private static JsonObject pageBean(List<JsonObject> rows, Request r) {
        int page = Math.max(r.intParam("pageNumber", 1), 1);
        int size = Math.max(r.intParam("pageSize", 20), 1);
        JsonObject pageBean = new JsonObject();
        pageBean.add("list", Results.page(rows, page, size));
        pageBean.addProperty("totalCount", rows.size());
        JsonObject data = new JsonObject();
        data.add("pageBean", pageBean);
        return envelope(data);
    }

    private Object appendixes(Request r) {
        String name = r.param("appendixName", "");
        return pageBean(store.find(FILES, f -> Store.text(f, "appendixName").contains(name)), r);
    }

    /** The latest document transfer (receipt) whose rows (dtdd) name this project document, one not refused (2) first. */
    private java.util.Optional<JsonObject> transferOf(String documentId) {
        JsonObject found = null;
        JsonObject refused = null;
        for (JsonObject t : store.find("cjcyTransferDocuments", null)) {
            String rows = Store.text(t, "dtdd");
            for (JsonElement e : rows.startsWith("[") ? new JsonParser().parse(rows).getAsJsonArray() : new JsonArray()) {
                if (documentId.equals(Store.text(e.getAsJsonObject(), "projectDocumentId"))) {
                    if ("2".equals(Store.text(t, "approveStatus"))) {
                        refused = t;
                    } else {
                        found = t;
                    }
                }
            }
        }
        return java.util.Optional.ofNullable(found != null ? found : refused);
    }

    private Object documents(Request r) {
        String name = r.param("documentName", "");
        String company = r.param("contactCompanyName", "");
        String from = r.param("startTime", "");
        String to = r.param("endTime", "");
        String category = r.param("categoryId", "");
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("documents")) {
            JsonObject d = e.getAsJsonObject();
            String time = Store.text(d, "createTime");
            java.util.Optional<JsonObject> received = transferOf(Store.text(d, "projectDocumentId"));
            if (received.isPresent()) {
                d = d.deepCopy();
                d.addProperty("approveStatus", Store.text(received.get(), "approveStatus"));
            }
            if (Store.text(d, "projectNo").equals(r.param("projectNo", "")) && Store.text(d, "documentName").contains(name)
                    && Store.text(d, "contactCompanyName").contains(company)
                    && (category.isEmpty() || category.equals(Store.text(d, "categoryId")))
                    && (from.isEmpty() || time.compareTo(from) >= 0) && (to.isEmpty() || time.substring(0, Math.min(10, time.length())).compareTo(to) <= 0)) {
                rows.add(d);
            }
        }
        return pageBean(rows, r);
    }
}

/*
 * Part of the stand-in for the app's servers (stubs/server): the sign board endpoints,
 * on the limited-time service host (UrlConfig "limitedTimeServiceUrl"), under
 * api/signBoard/apply/. Answers {code (200 = success), msg, data, pageInfo {page, size, total}}.
 * The user is the one whose id the app sends in the "uid" header.
 *
 * Seed: signboard.json (classifications, board names per classification, boards of some
 * projects with their dates given relative to today). What the app submits is kept in the
 * Store's tables "signBoards" and "signBoardRecords".
 *
 * Boards: boardStatus 1 waiting to be bound, 2 idle, 3 in use, 4 scrapped. Operations
 * (submitBoardStatus): 2 bind (1 -> 2, photos needed), 3 out (2 -> 3, planned return date
 * needed), 4 scrap (2 or 3 -> 4, reason needed), 5 return (3 -> 2), 6 change the planned return
 * date (3, a later date needed). Each operation touches the board of boardId and the boards whose
 * codes are in boardCodes, only in projects of the user, and writes one record per board; a
 * board whose status doesn't allow the operation answers code 500. overTimeStatus is worked out
 * when answering: 22 past the planned return date, 11 due today, 33 otherwise.
 * attendance/uploadPic on the app host (appUrl) keeps the pictures the operations send.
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
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class SignBoardEndpoints implements Endpoints {
    static final String API = "/limitedTimeServiceUrl/api/signBoard/apply/";
    static final String BOARDS = "signBoards";
    static final String RECORDS = "signBoardRecords";
    static final int MAX_CREATE = 100;
    /** The record titles, by operation type 1-6 (as the app's record filter names them). */
    static final String[] OPERATIONS = {"", "创建编码", "绑定标识牌", "出库", "报废", "归还", "变更完成时间"};
    /** A 1x1 PNG, the seeded board photos. */
    private static final String PIXEL = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    private Store store;
    private JsonObject seed;

    @Override
    public void register(StubServer server) {
        store = server.store();
        seed = readSeed();
        for (JsonElement e : seed.getAsJsonArray("boards")) {
            seedBoard(e.getAsJsonObject());
        }
        server.post(API + "createSignBoardAppy", this::create);
        server.post(API + "listByBoardClassWithQuery", r -> ok(seed.getAsJsonArray("classifications")));
        server.post(API + "listByBoardName", this::names);
        server.post(API + "list", this::list);
        server.post(API + "selectById", this::detail);
        server.post(API + "listByOptRecord", this::records);
        server.post(API + "submitBoardStatus", this::submit);
        server.post(API + "verfiyBoardStatus", this::verify);
        server.post("/appUrl/attendance/uploadPic", this::uploadPic);
    }

    // ------------------------------------------------------------------ seed

    private static JsonObject readSeed() {
        InputStream in = SignBoardEndpoints.class.getClassLoader().getResourceAsStream("signboard.json");
        if (in == null) {
            throw new IllegalStateException("signboard.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void seedBoard(JsonObject s) {
        JsonObject board = new JsonObject();
        for (String key : new String[]{"id", "boardCode", "boardClassId", "boardNameId", "setBoardItemId", "setBoardItemName", "optorName", "postCode", "checkOutType"}) {
            if (s.has(key)) {
                board.add(key, s.get(key));
            }
        }
        board.addProperty("boardStatus", s.get("boardStatus").getAsInt());
        board.addProperty("createTime", time(daysFromToday(-s.get("createdDaysAgo").getAsInt())));
        names(board);
        if (s.has("outDaysAgo")) {
            board.addProperty("checkOutLastestTime", time(daysFromToday(-s.get("outDaysAgo").getAsInt())));
            board.addProperty("planReturnTime", date(daysFromToday(s.get("planReturnInDays").getAsInt())) + " 23:59:59");
        }
        JsonArray photos = new JsonArray();
        if (s.has("uploadDatas")) {
            for (JsonElement ignored : s.getAsJsonArray("uploadDatas")) {
                String id = store.saveFile(board.get("boardCode").getAsString() + ".png", "image/png", Base64.getDecoder().decode(PIXEL));
                JsonObject photo = new JsonObject();
                photo.addProperty("dataUrl", "/files/" + id + "/" + board.get("boardCode").getAsString() + ".png");
                photos.add(photo);
            }
        }
        board.add("uploadDatas", photos);
        store.insert(BOARDS, board);
        JsonArray ids = new JsonArray();
        ids.add(board.get("id").getAsString());
        JsonObject record = record(1, board, Store.text(board, "optorName"));
        record.addProperty("optTime", Store.text(board, "createTime"));
        record.addProperty("optParam1", "1");
        record.add("boardIds", ids);
        store.insert(RECORDS, record);
    }

    /** Fills the classification and board names from the ids. */
    private void names(JsonObject board) {
        for (JsonElement c : seed.getAsJsonArray("classifications")) {
            if (Store.text(c.getAsJsonObject(), "boardClassId").equals(Store.text(board, "boardClassId"))) {
                board.addProperty("setBoardClassName", Store.text(c.getAsJsonObject(), "boardClassName"));
            }
        }
        JsonObject name = name(Store.text(board, "boardNameId"));
        board.addProperty("setBoardName", name == null ? "" : Store.text(name, "board_name"));
    }

    private JsonObject name(String id) {
        for (JsonElement n : seed.getAsJsonArray("names")) {
            if (Store.text(n.getAsJsonObject(), "id").equals(id)) {
                return n.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean hasClass(String classId) {
        for (JsonElement c : seed.getAsJsonArray("classifications")) {
            if (Store.text(c.getAsJsonObject(), "boardClassId").equals(classId)) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ answers

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "成功");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject page(List<JsonObject> rows, Request request) {
        int page = Math.max(1, request.intParam("pageNum", 1));
        int size = Math.max(1, request.intParam("pageSize", 10));
        JsonObject o = ok(Results.page(rows, page, size));
        JsonObject info = new JsonObject();
        info.addProperty("page", page);
        info.addProperty("size", size);
        info.addProperty("total", rows.size());
        o.add("pageInfo", info);
        return o;
    }

    private JsonObject user(Request request) {
        return store.userById(request.header("uid"));
    }

    /**
     * A board as the app reads it, with its overtime state of today and the seeded photos'
     * addresses on this host.
     */
    private JsonObject view(JsonObject board, Request request) {
        JsonObject o = board.deepCopy();
        for (JsonElement photo : o.getAsJsonArray("uploadDatas")) {
            String url = Store.text(photo.getAsJsonObject(), "dataUrl");
            if (url.startsWith("/files/")) {
                String[] parts = url.split("/");
                photo.getAsJsonObject().addProperty("dataUrl", AppShellEndpoints.fileUrl(request, parts[2], parts[3]));
            }
        }
        int overTime = 33;
        String plan = Store.text(board, "planReturnTime");
        if (board.get("boardStatus").getAsInt() == 3 && plan.length() >= 10) {
            int cmp = plan.substring(0, 10).compareTo(date(new Date()));
            overTime = cmp < 0 ? 22 : (cmp == 0 ? 11 : 33);
        }
        o.addProperty("overTimeStatus", overTime);
        return o;
    }

    // ------------------------------------------------------------------ handlers

    private Object names(Request request) {
        JsonArray out = new JsonArray();
        String classId = request.param("classId");
        for (JsonElement n : seed.getAsJsonArray("names")) {
            if (Store.text(n.getAsJsonObject(), "classId").equals(classId)) {
                out.add(n.getAsJsonObject().deepCopy());
            }
        }
        return ok(out);
    }

    private Object create(Request request) {
        JsonObject user = user(request);
        if (user == null) {
            return fail(401, "请先登录");
        }
        String classId = request.param("boardClassId");
        JsonObject name = name(request.param("boardNameId"));
        String itemId = request.param("setBoardItemId", "");
        int count = request.intParam("createCount", 0);
        if (!hasClass(classId) || name == null || !classId.equals(Store.text(name, "classId"))) {
            return fail(400, "标识牌分类或名称不存在");
        }
        if (count <= 0 || count > MAX_CREATE) {
            return fail(400, "创建数量须在1到" + MAX_CREATE + "之间");
        }
        if (!store.orgIdsOf(user).contains(itemId)) {
            return fail(403, "你没有权限在该项目创建标识牌");
        }
        JsonArray ids = new JsonArray();
        JsonObject last = null;
        int existing = store.find(BOARDS, b -> itemId.equals(Store.text(b, "setBoardItemId"))).size();
        String now = time(new Date());
        for (int i = 1; i <= count; i++) {
            JsonObject board = new JsonObject();
            board.addProperty("boardCode", itemId + String.format(Locale.ROOT, "%04d", existing + i));
            board.addProperty("boardClassId", classId);
            board.addProperty("boardNameId", Store.text(name, "id"));
            board.addProperty("setBoardItemId", itemId);
            board.addProperty("setBoardItemName", request.param("setBoardItemName", ""));
            board.addProperty("setBoardAreaCompanyName", Store.text(user, "fenCompany"));
            board.addProperty("setBoardCityCompanyName", Store.text(user, "commpany"));
            board.addProperty("optorName", Store.text(user, "name"));
            board.addProperty("boardStatus", 1);
            board.addProperty("createTime", now);
            board.add("uploadDatas", new JsonArray());
            names(board);
            last = store.insert(BOARDS, board);
            ids.add(Store.text(last, "id"));
        }
        JsonObject record = record(1, last, Store.text(user, "name"));
        record.addProperty("optParam1", String.valueOf(count));
        record.add("boardIds", ids);
        store.insert(RECORDS, record);
        return ok(null);
    }

    private Object list(Request request) {
        String classId = request.param("boardClassId");
        String itemId = request.param("setBoardItemId");
        String status = request.param("boardStatus");
        String overTime = request.param("overTimeStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject board : store.find(BOARDS, null)) {
            JsonObject v = view(board, request);
            if ((classId == null || classId.equals(Store.text(v, "boardClassId")))
                    && (itemId == null || itemId.equals(Store.text(v, "setBoardItemId")))
                    && (status == null || status.equals(Store.text(v, "boardStatus")))
                    && (overTime == null || overTime.equals(Store.text(v, "overTimeStatus")))) {
                rows.add(0, v);
            }
        }
        rows.sort((a, b) -> Store.text(b, "createTime").compareTo(Store.text(a, "createTime")));
        return page(rows, request);
    }

    private Object detail(Request request) {
        JsonObject board = store.findById(BOARDS, request.param("id"));
        return board == null ? fail(404, "标识牌不存在") : ok(view(board, request));
    }

    private Object records(Request request) {
        String from = request.param("optStartTime");
        String to = request.param("optEndTime");
        String type = request.param("optType");
        String boardId = request.param("optBusId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.find(RECORDS, null)) {
            String day = Store.text(r, "optTime").length() >= 10 ? Store.text(r, "optTime").substring(0, 10) : "";
            if ((type == null || type.equals(Store.text(r, "optType")))
                    && (from == null || day.compareTo(from) >= 0)
                    && (to == null || day.compareTo(to) <= 0)
                    && (boardId == null || r.getAsJsonArray("boardIds").contains(new com.google.gson.JsonPrimitive(boardId)))) {
                r.remove("boardIds");
                rows.add(0, r);
            }
        }
        return page(rows, request);
    }

    /** Why the board can't undergo the operation, or null when it can. */
    private static String refusal(JsonObject board, int operation) {
        int status = board.get("boardStatus").getAsInt();
        String code = Store.text(board, "boardCode");
        switch (operation) {
            case 2:
                return status == 1 ? null : code + " 标识牌已绑定";
            case 3:
                return status == 2 ? null : code + " 标识牌不是空闲状态，不能出库";
            case 4:
                return status == 2 || status == 3 ? null : code + " 标识牌不能报废";
            case 5:
            case 6:
                return status == 3 ? null : code + " 标识牌未出库";
            default:
                return status == 4 ? code + " 标识牌已报废" : null;
        }
    }

    private Object verify(Request request) {
        JsonObject board = store.findById(BOARDS, request.param("boardId"));
        if (board == null) {
            return fail(404, "标识牌不存在");
        }
        String refusal = refusal(board, request.intParam("submitBoardStatus", 0));
        return refusal == null ? ok(view(board, request)) : fail(500, refusal);
    }

    private Object submit(Request request) {
        JsonObject user = user(request);
        if (user == null) {
            return fail(401, "请先登录");
        }
        int operation = request.intParam("submitBoardStatus", 0);
        if (operation < 2 || operation > 6) {
            return fail(400, "未知的操作");
        }
        List<JsonObject> boards = new ArrayList<>();
        JsonObject first = store.findById(BOARDS, request.param("boardId"));
        if (first == null) {
            return fail(404, "标识牌不存在");
        }
        boards.add(first);
        Set<String> codes = new LinkedHashSet<>();
        for (String code : request.param("boardCodes", "").split(",")) {
            if (!code.trim().isEmpty() && !code.trim().equals(Store.text(first, "boardCode"))) {
                codes.add(code.trim());
            }
        }
        for (String code : codes) {
            List<JsonObject> found = store.find(BOARDS, b -> code.equals(Store.text(b, "boardCode")));
            if (found.isEmpty()) {
                return fail(404, code + " 标识牌不存在");
            }
            boards.add(found.get(0));
        }
        List<String> orgs = store.orgIdsOf(user);
        for (JsonObject board : boards) {
            if (!orgs.contains(Store.text(board, "setBoardItemId"))) {
                return fail(403, "你没有权限操作该标识牌");
            }
            String refusal = refusal(board, operation);
            if (refusal != null) {
                return fail(500, refusal);
            }
        }
        JsonArray photos = new JsonArray();
        for (String url : request.param("uploadDatas", "").split(",")) {
            if (!url.trim().isEmpty()) {
                JsonObject photo = new JsonObject();
                photo.addProperty("dataUrl", url.trim());
                photos.add(photo);
            }
        }
        String plan = request.param("planReturnTime", "");
        String comment = request.param("optComment", "");
        if (operation == 2 && photos.size() == 0) {
            return fail(400, "请上传标识牌照片");
        }
        if ((operation == 3 || operation == 6) && plan.length() < 10) {
            return fail(400, "请选择计划完成时间");
        }
        if (operation == 4 && comment.isEmpty()) {
            return fail(400, "请填写报废原因");
        }
        if (operation == 6) {
            for (JsonObject board : boards) {
                if (plan.substring(0, 10).compareTo(Store.text(board, "planReturnTime")) <= 0) {
                    return fail(400, "完成时间须晚于原计划完成时间");
                }
            }
        }
        String planTime = plan.length() == 10 ? plan + " 23:59:59" : plan;
        String now = time(new Date());
        String operator = Store.text(user, "name");
        for (JsonObject board : boards) {
            JsonObject changes = new JsonObject();
            JsonObject record = record(operation, board, operator);
            record.add("uploadDatas", photos.deepCopy());
            record.addProperty("optComment", comment);
            switch (operation) {
                case 2:
                    changes.addProperty("boardStatus", 2);
                    changes.add("uploadDatas", photos.deepCopy());
                    break;
                case 3:
                    changes.addProperty("boardStatus", 3);
                    changes.addProperty("planReturnTime", planTime);
                    changes.addProperty("checkOutLastestTime", now);
                    changes.addProperty("optorName", operator);
                    changes.addProperty("postCode", request.param("postCode", ""));
                    changes.addProperty("checkOutType", request.param("checkOutType", "1"));
                    changes.add("uploadDatas", photos.deepCopy());
                    record.addProperty("optParam2", planTime);
                    record.addProperty("planReturnTime", planTime);
                    record.addProperty("postCode", request.param("postCode", ""));
                    break;
                case 4:
                    changes.addProperty("boardStatus", 4);
                    record.addProperty("postCode", Store.text(board, "postCode"));
                    break;
                case 5:
                    record.addProperty("optParam1", now.compareTo(Store.text(board, "planReturnTime")) <= 0 ? "按时归还" : "超时归还");
                    record.addProperty("postCode", Store.text(board, "postCode"));
                    changes.addProperty("boardStatus", 2);
                    changes.addProperty("planReturnTime", "");
                    changes.addProperty("postCode", "");
                    changes.addProperty("checkOutType", "");
                    if (photos.size() > 0) {
                        changes.add("uploadDatas", photos.deepCopy());
                    }
                    break;
                default:
                    record.addProperty("optParam2", Store.text(board, "planReturnTime"));
                    record.addProperty("optParam3", planTime);
                    changes.addProperty("planReturnTime", planTime);
                    break;
            }
            store.update(BOARDS, Store.text(board, "id"), changes);
            store.insert(RECORDS, record);
        }
        return ok(null);
    }

    /** A record of one operation on a board (the boards it concerns in boardIds). */
    private static JsonObject record(int type, JsonObject board, String operator) {
        JsonObject r = new JsonObject();
        r.addProperty("optType", type);
        r.addProperty("optBusName", OPERATIONS[type]);
        r.addProperty("optTime", time(new Date()));
        r.addProperty("optorName", operator);
        r.addProperty("userName", operator);
        r.addProperty("setBoardName", Store.text(board, "setBoardName"));
        r.addProperty("boardCode", Store.text(board, "boardCode"));
        r.addProperty("postCode", "");
        r.add("uploadDatas", new JsonArray());
        JsonArray ids = new JsonArray();
        ids.add(Store.text(board, "id"));
        r.add("boardIds", ids);
        return r;
    }

    private Object uploadPic(Request request) {
        JsonArray data = new JsonArray();
        for (Request.Part part : request.files()) {
            String id = store.saveFile(part.filename, part.contentType, part.data);
            JsonObject o = new JsonObject();
            o.addProperty("imgUrl", AppShellEndpoints.fileUrl(request, id, part.filename));
            data.add(o);
        }
        JsonObject o = new JsonObject();
        if (data.size() == 0) {
            o.addProperty("errcode", "400");
            o.addProperty("errmsg", "没有收到图片");
            return o;
        }
        o.addProperty("errcode", "200");
        o.addProperty("errmsg", "成功");
        o.add("data", data);
        return o;
    }

    // ------------------------------------------------------------------ dates

    private static Date daysFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c.getTime();
    }

    static String date(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(d);
    }

    static String time(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(d);
    }
}

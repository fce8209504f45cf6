/*
 * Part of the stand-in for the app's servers (stubs/server): the people-care, slag-removal and
 * experience-code services.
 * - People care (/peopleCare/personnelCare/...): people records of the user's projects (list,
 *   save, delete), dictionaries, houses, photo upload, and the "not captured for N hours" alerts
 *   (lists by handled state, detail, handle, unread count). Envelope {serviceSuccess, code, data,
 *   errors: [{msg}]} as people.network.HttpResult reads it.
 * - Slag-removal booking (/building/app/tapping/...): buildings, houses, owners, the two days'
 *   time slots with the places left, bookings (save, my list, to-do list by day and AM/PM, detail,
 *   cancel, finish with remark and fee). Envelope {errcode 1, errmsg, data} (LoadData).
 * - Experience codes (/healthy/share/...): make a code with its poster, the user's codes with
 *   filters, the sales made with the user's codes. Envelope {code "200", msg, data}.
 * Seed: people-seed.json; what the app submits is kept in the Store.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

public class PeopleEndpoints implements Endpoints {

    static final String CARE = "/peopleCare/personnelCare/";
    static final String TAPPING = "/building/app/tapping/";
    static final String HEALTHY = "/healthy/share/";
    static final String PERSONNEL = "people_personnel";
    static final String ALERTS = "people_alerts";
    static final String BOOKINGS = "people_tapping";
    static final String CODES = "people_healthy_codes";
    static final String PENDING = "待处理";

    private JsonObject seed;
    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        seed = readSeed();
        for (JsonElement e : seed.getAsJsonArray("personnel")) {
            store.insert(PERSONNEL, e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("alerts")) {
            JsonObject alert = e.getAsJsonObject().deepCopy();
            alert.addProperty("id", Store.text(alert, "msgId"));
            store.insert(ALERTS, alert);
        }
        server.get(CARE + "personnelList/personnel/list", this::personnelList);
        server.post(CARE + "personnelList/personnel/edit", this::personnelSave);
        server.post(CARE + "app/personnel/delete", this::personnelDelete);
        server.get(CARE + "community/app/personnel/detail", this::personnelDetail);
        server.post(CARE + "dictionaryManage/queryByName", this::dictionary);
        server.post(CARE + "personnelList/getHouseList", this::careHouses);
        server.post(CARE + "common/uploadImage", this::upload);
        server.get(CARE + "app/personnel/msg/list", this::alertList);
        server.post(CARE + "app/msg/info", this::alertInfo);
        server.post(CARE + "app/handle", this::alertHandle);
        server.post(CARE + "app/unread/num", this::alertUnread);

        server.post(TAPPING + "buildingList", this::buildings);
        server.post(TAPPING + "houseList", this::houses);
        server.post(TAPPING + "owner", this::owner);
        server.post(TAPPING + "timeList", this::timeList);
        server.post(TAPPING + "timeAll", this::timeAll);
        server.post(TAPPING + "save", this::bookingSave);
        server.post(TAPPING + "myList", this::bookingList);
        server.post(TAPPING + "todoList", this::bookingTodo);
        server.post(TAPPING + "todoCount", this::bookingCount);
        server.post(TAPPING + "detail", this::bookingDetail);
        server.post(TAPPING + "cancel", this::bookingCancel);
        server.post(TAPPING + "finish", this::bookingFinish);

        server.post(HEALTHY + "createCode", this::codeCreate);
        server.post(HEALTHY + "codeList", this::codeList);
        server.post(HEALTHY + "achievementList", this::achievementList);
    }

    private static JsonObject readSeed() {
        try (Reader reader = new InputStreamReader(PeopleEndpoints.class.getClassLoader()
                .getResourceAsStream("people-seed.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("people-seed.json could not be read", e);
        }
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ------------------------------------------------------------------ people care

    private static JsonObject careOk(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("serviceSuccess", true);
        o.addProperty("code", "200");
        o.add("data", data == null ? null : Results.toJson(data));
        return o;
    }

    private static JsonObject careFail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("serviceSuccess", false);
        o.addProperty("code", "400");
        JsonArray errors = new JsonArray();
        JsonObject error = new JsonObject();
        error.addProperty("msg", msg);
        errors.add(error);
        o.add("errors", errors);
        return o;
    }

    /** {total, pageNum, pageSize, currentSize, pages, list} of one page (pageNumber, pageSize). */
    private static JsonObject carePage(Request request, List<JsonObject> rows) {
        int page = Math.max(1, request.intParam("pageNumber", 1));
        int size = Math.max(1, request.intParam("pageSize", 20));
        JsonArray list = Results.page(rows, page, size);
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        o.addProperty("pageNum", page);
        o.addProperty("pageSize", size);
        o.addProperty("currentSize", list.size());
        o.addProperty("pages", (rows.size() + size - 1) / size);
        o.add("list", list);
        return o;
    }

    private List<JsonObject> personnelOf(String userId) {
        List<JsonObject> rows = store.find(PERSONNEL, r -> userId.equals(Store.text(r, "createUser")));
        Collections.reverse(rows);
        return rows;
    }

    private Object personnelList(Request request) {
        String userId = request.param("userId", "");
        if (userId.isEmpty()) {
            return careFail("缺少用户");
        }
        JsonObject data = new JsonObject();
        data.add("list", carePage(request, personnelOf(userId)));
        return careOk(data);
    }

    private static JsonObject findIn(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (value != null && value.equals(Store.text(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** New record (no id) or changes to the user's record: the form's checks, then kept. */
    private Object personnelSave(Request request) {
        String[][] required = {{"facePhot", "请选择头像"}, {"ruleType", "请选择人员类别"}, {"personnelName", "请输入姓名"},
                {"phone", "请输入电话"}, {"gender", "请选择性别"}, {"houseId", "请选择楼栋户室"}, {"projectId", "请选择项目"}};
        for (String[] field : required) {
            if (blank(request.param(field[0]))) {
                return careFail(field[1]);
            }
        }
        JsonObject row = new JsonObject();
        for (String key : new String[]{"categoryId", "ruleType", "facePhot", "personnelName", "phone", "projectId", "projectName",
                "houseId", "houseName", "relation", "riskReason", "idcard", "position", "createUser", "createUserName", "updateBy"}) {
            String value = request.param(key);
            if (value != null) {
                row.addProperty(key, value);
            }
        }
        row.addProperty("gender", "0".equals(request.param("gender")) ? 0 : 1);
        JsonObject relation = findIn(seed.getAsJsonArray("dictionary"), "id", request.param("relation"));
        if (relation != null) {
            row.addProperty("relationName", Store.text(relation, "dictionaryName"));
        }
        String id = request.param("id");
        if (blank(id)) {
            row.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            store.insert(PERSONNEL, row);
        } else {
            row.addProperty("updateTime", now("yyyy-MM-dd HH:mm:ss"));
            if (!store.update(PERSONNEL, id, row)) {
                return careFail("人员不存在");
            }
        }
        return careOk(null);
    }

    private Object personnelDelete(Request request) {
        String id = request.param("personnelId", "");
        if (store.remove(PERSONNEL, r -> id.equals(Store.text(r, "id"))) == 0) {
            return careFail("人员不存在");
        }
        return careOk(null);
    }

    private Object personnelDetail(Request request) {
        JsonObject row = store.findById(PERSONNEL, request.param("personnelId"));
        return row == null ? careFail("人员不存在") : careOk(row);
    }

    /** The entries under the dictionary entry of that name ("人员类别", "关怀人员与业主关系"). */
    private Object dictionary(Request request) {
        String name = request.param("name", "");
        JsonArray result = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("dictionary")) {
            if (name.equals(Store.text(e.getAsJsonObject(), "parentName"))) {
                result.add(e.getAsJsonObject().deepCopy());
            }
        }
        if (result.size() == 0) {
            return careFail("字典不存在");
        }
        JsonObject data = new JsonObject();
        data.add("result", result);
        return careOk(data);
    }

    /** The rooms of a project as "building room", filtered by houseName. */
    private List<JsonObject> roomsOf(String projectId, String nameFilter) {
        List<JsonObject> rooms = new ArrayList<>();
        JsonObject project = store.project(projectId);
        if (project == null || !project.has("buildings")) {
            return rooms;
        }
        for (JsonElement b : project.getAsJsonArray("buildings")) {
            JsonObject building = b.getAsJsonObject();
            for (JsonElement r : building.getAsJsonArray("rooms")) {
                JsonObject room = r.getAsJsonObject();
                String name = Store.text(building, "name") + Store.text(room, "name");
                if (blank(nameFilter) || name.contains(nameFilter.trim())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Store.text(room, "id"));
                    row.addProperty("name", name);
                    row.addProperty("buildingId", Store.text(building, "id"));
                    row.addProperty("ownerName", Store.text(room, "ownerName"));
                    row.addProperty("ownerPhone", Store.text(room, "ownerPhone"));
                    rooms.add(row);
                }
            }
        }
        return rooms;
    }

    private Object careHouses(Request request) {
        List<JsonObject> rooms = roomsOf(request.param("projectId", ""), request.param("houseName"));
        JsonObject result = new JsonObject();
        result.addProperty("total", rooms.size());
        result.add("list", carePage(request, rooms).get("list"));
        JsonObject data = new JsonObject();
        data.add("result", result);
        return careOk(data);
    }

    private Object upload(Request request) {
        Request.Part part = request.part("file");
        if (part == null || part.data.length == 0) {
            return careFail("没有收到文件");
        }
        String id = store.saveFile(part.filename, part.contentType, part.data);
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        result.addProperty("fileName", part.filename);
        result.addProperty("fileSize", String.valueOf((part.data.length + 1023) / 1024));
        result.addProperty("suffix", part.filename != null && part.filename.contains(".")
                ? part.filename.substring(part.filename.lastIndexOf('.') + 1) : "");
        result.addProperty("ossUrl", AppShellEndpoints.fileUrl(request, id, part.filename));
        result.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
        JsonObject data = new JsonObject();
        data.add("result", result);
        return careOk(data);
    }

    /** An alert with the facts of its person (name, house, phone, face). */
    private JsonObject alertView(JsonObject alert) {
        JsonObject row = alert.deepCopy();
        JsonObject person = store.findById(PERSONNEL, Store.text(alert, "personnelId"));
        if (person != null) {
            row.addProperty("personnelName", Store.text(person, "personnelName"));
            row.addProperty("projectName", Store.text(person, "projectName"));
            row.addProperty("roomNumber", Store.text(person, "houseName"));
            row.addProperty("mob", Store.text(person, "phone"));
            row.addProperty("faceAddress", Store.text(person, "facePhot"));
            row.addProperty("ruleType", Store.text(person, "ruleType"));
        }
        return row;
    }

    /** The user's alerts (userId) or one person's (personnelId), by handle: 1 open, 2 handled. */
    private Object alertList(Request request) {
        String userId = request.param("userId");
        String personnelId = request.param("personnelId");
        String handle = request.param("handle");
        if (blank(userId) && blank(personnelId)) {
            return careFail("缺少用户");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject alert : store.find(ALERTS, null)) {
            if ((!blank(userId) && !userId.equals(Store.text(alert, "userId")))
                    || (!blank(personnelId) && !personnelId.equals(Store.text(alert, "personnelId")))
                    || (!blank(handle) && !handle.equals(Store.text(alert, "handle")))) {
                continue;
            }
            rows.add(alertView(alert));
        }
        rows.sort((a, b) -> Store.text(b, "createTime").compareTo(Store.text(a, "createTime")));
        JsonObject data = new JsonObject();
        data.add("list", carePage(request, rows));
        return careOk(data);
    }

    /** The alert's detail; reading it marks it read. */
    private Object alertInfo(Request request) {
        String id = request.param("id", "");
        JsonObject alert = store.findById(ALERTS, id);
        if (alert == null) {
            return careFail("消息不存在");
        }
        JsonObject read = new JsonObject();
        read.addProperty("isRead", 1);
        store.update(ALERTS, id, read);
        JsonObject row = alertView(alert);
        row.addProperty("isRead", "1");
        row.add("msgUrls", urls(Store.text(alert, "msgUrl")));
        row.add("handleUrls", urls(Store.text(alert, "handleUrl")));
        JsonObject data = new JsonObject();
        data.add("data", row);
        return careOk(data);
    }

    private static JsonArray urls(String joined) {
        JsonArray list = new JsonArray();
        for (String url : joined.split(",")) {
            if (!url.trim().isEmpty()) {
                list.add(url.trim());
            }
        }
        return list;
    }

    /** Marks an open alert handled by handleUser; an alert is handled once. */
    private Object alertHandle(Request request) {
        String id = request.param("id", "");
        JsonObject alert = store.findById(ALERTS, id);
        if (alert == null) {
            return careFail("消息不存在");
        }
        if (!"1".equals(Store.text(alert, "handle"))) {
            return careFail("该消息已处理");
        }
        if (blank(request.param("handleUser"))) {
            return careFail("缺少处理人");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("handle", "2");
        changes.addProperty("handleUser", request.param("handleUser"));
        changes.addProperty("handleUserName", request.param("handleUserName", ""));
        changes.addProperty("handleComment", request.param("handleComment", ""));
        changes.addProperty("handleUrl", request.param("handleUrl", ""));
        changes.addProperty("handleTime", now("yyyy-MM-dd HH:mm:ss"));
        store.update(ALERTS, id, changes);
        return careOk(null);
    }

    /** The user's unread open alerts. */
    private Object alertUnread(Request request) {
        String userId = request.param("userId", "");
        int count = store.find(ALERTS, a -> userId.equals(Store.text(a, "userId"))
                && "1".equals(Store.text(a, "handle")) && !"1".equals(Store.text(a, "isRead"))).size();
        JsonObject data = new JsonObject();
        data.addProperty("data", count);
        return careOk(data);
    }

    // ------------------------------------------------------------------ tapping (slag removal)

    private Object buildings(Request request) {
        JsonObject project = store.project(request.param("projectId", ""));
        if (project == null) {
            return Results.fail(0, "项目不存在");
        }
        String filter = request.param("buildName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement b : project.getAsJsonArray("buildings")) {
            JsonObject building = b.getAsJsonObject();
            if (blank(filter) || Store.text(building, "name").contains(filter.trim())) {
                JsonObject row = new JsonObject();
                row.addProperty("buildId", Store.text(building, "id"));
                row.addProperty("buildName", Store.text(building, "name"));
                rows.add(row);
            }
        }
        int[] page = Results.pageOf(request);
        JsonObject data = new JsonObject();
        data.add("listData", Results.page(rows, page[0], page[1]));
        return Results.ok(data);
    }

    private Object houses(Request request) {
        if (store.project(request.param("projectId", "")) == null) {
            return Results.fail(0, "项目不存在");
        }
        List<JsonObject> rooms = roomsOf(request.param("projectId"), request.param("houseName"));
        int[] page = Results.pageOf(request);
        JsonObject data = new JsonObject();
        data.add("listObj", Results.page(rooms, page[0], page[1]));
        return Results.ok(data);
    }

    private JsonObject room(String houseId) {
        for (JsonObject project : store.projects()) {
            for (JsonObject room : roomsOf(Store.text(project, "id"), null)) {
                if (Store.text(room, "id").equals(houseId)) {
                    return room;
                }
            }
        }
        return null;
    }

    private Object owner(Request request) {
        JsonObject room = room(request.param("houseId", ""));
        if (room == null) {
            return Results.fail(0, "房屋不存在");
        }
        JsonArray list = new JsonArray();
        if (!blank(Store.text(room, "ownerName"))) {
            JsonObject owner = new JsonObject();
            owner.addProperty("ownerId", Store.text(room, "id") + "-O");
            owner.addProperty("ownerName", Store.text(room, "ownerName"));
            owner.addProperty("ownerPhone", Store.text(room, "ownerPhone"));
            list.add(owner);
        }
        JsonObject data = new JsonObject();
        data.add("listData", list);
        return Results.ok(data);
    }

    private JsonObject slots() {
        return seed.getAsJsonObject("tapping");
    }

    /** Places left on a day's half (am/pm): the quota less the bookings not cancelled. */
    private int placesLeft(String date, String amPm) {
        int taken = store.find(BOOKINGS, b -> date.equals(Store.text(b, "visitDay")) && amPm.equals(Store.text(b, "amPm"))
                && !"已取消".equals(Store.text(b, "status"))).size();
        return Math.max(0, slots().get("quota").getAsInt() - taken);
    }

    /** Today and tomorrow, each with its morning and afternoon slot and the places left. */
    private Object timeList(Request request) {
        JsonArray days = new JsonArray();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (int i = 0; i < 2; i++) {
            String date = format.format(calendar.getTime());
            JsonObject day = new JsonObject();
            day.addProperty("dateStr", date);
            day.addProperty("dateInfo", i == 0 ? "今天" : "明天");
            JsonArray halves = new JsonArray();
            for (String half : new String[]{"am", "pm"}) {
                JsonObject slot = new JsonObject();
                slot.addProperty("amPm", half);
                slot.addProperty("start", Store.text(slots(), half + "Start"));
                slot.addProperty("end", Store.text(slots(), half + "End"));
                slot.addProperty("num", String.valueOf(placesLeft(date, half)));
                halves.add(slot);
            }
            day.add("configDetailVos", halves);
            days.add(day);
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return Results.ok(days);
    }

    private Object timeAll(Request request) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"amStart", "amEnd", "pmStart", "pmEnd"}) {
            data.addProperty(key, Store.text(slots(), key));
        }
        return Results.ok(data);
    }

    private Object bookingSave(Request request) {
        String[][] required = {{"projectId", "请选择项目"}, {"houseId", "请选择房屋"}, {"userName", "请输入姓名"},
                {"phone", "请输入手机号"}, {"visitDate", "请选择预约时间"}, {"amPm", "请选择预约时间"}};
        for (String[] field : required) {
            if (blank(request.param(field[0]))) {
                return Results.fail(0, field[1]);
            }
        }
        String day = request.param("visitDate");
        String amPm = request.param("amPm");
        if (placesLeft(day, amPm) <= 0) {
            return Results.fail(0, "该时段预约已满，请选择其他时段");
        }
        JsonObject row = new JsonObject();
        for (String key : new String[]{"createUserName", "createUserPhone", "projectId", "projectName", "houseId", "houseNo",
                "userName", "phone", "remark", "amPm", "start", "end"}) {
            row.addProperty(key, request.param(key, ""));
        }
        row.addProperty("visitDay", day);
        String created = now("yyyy-MM-dd HH:mm:ss");
        row.addProperty("createTime", created);
        row.addProperty("requisitionNumber", "CZ" + now("yyyyMMdd") + store.nextId());
        row.addProperty("status", PENDING);
        JsonArray process = new JsonArray();
        process.add(step("提交申请", created, request.param("createUserName", "")));
        row.add("process", process);
        store.insert(BOOKINGS, row);
        return Results.ok(null);
    }

    private static JsonObject step(String info, String date, String userName) {
        JsonObject o = new JsonObject();
        o.addProperty("processInfo", info);
        o.addProperty("processDate", date);
        o.addProperty("userName", userName);
        return o;
    }

    /** The list row of a booking (DeslaggingEntity). */
    private static JsonObject bookingRow(JsonObject b) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.text(b, "id"));
        row.addProperty("requisitionNumber", Store.text(b, "requisitionNumber"));
        row.addProperty("createTime", Store.text(b, "createTime"));
        row.addProperty("statusInfo", Store.text(b, "status"));
        row.addProperty("houseInfo", Store.text(b, "projectName") + " " + Store.text(b, "houseNo"));
        row.addProperty("userInfo", Store.text(b, "userName") + " " + Store.text(b, "phone"));
        row.addProperty("visitDate", Store.text(b, "visitDay") + " " + Store.text(b, "start") + "～" + Store.text(b, "end"));
        row.addProperty("remark", Store.text(b, "remark"));
        return row;
    }

    private Object pageOfBookings(Request request, List<JsonObject> bookings) {
        Collections.reverse(bookings);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : bookings) {
            rows.add(bookingRow(b));
        }
        int[] page = Results.pageOf(request);
        return Results.ok(Results.page(rows, page[0], page[1]));
    }

    private Object bookingList(Request request) {
        return pageOfBookings(request, store.find(BOOKINGS, null));
    }

    /** The pending bookings, of one day and half when given. */
    private Object bookingTodo(Request request) {
        String day = request.param("visitDate");
        String amPm = request.param("amPm");
        return pageOfBookings(request, store.find(BOOKINGS, b -> PENDING.equals(Store.text(b, "status"))
                && (blank(day) || day.equals(Store.text(b, "visitDay")))
                && (blank(amPm) || amPm.equals(Store.text(b, "amPm")))));
    }

    private Object bookingCount(Request request) {
        return Results.ok(store.find(BOOKINGS, b -> PENDING.equals(Store.text(b, "status"))).size());
    }

    private Object bookingDetail(Request request) {
        JsonObject b = store.findById(BOOKINGS, request.param("id"));
        if (b == null) {
            return Results.fail(0, "申请不存在");
        }
        JsonObject data = bookingRow(b);
        data.addProperty("canCancel", PENDING.equals(Store.text(b, "status")));
        data.addProperty("canEvaluation", false);
        data.add("processList", b.getAsJsonArray("process"));
        return Results.ok(data);
    }

    private Object bookingCancel(Request request) {
        String id = request.param("id", "");
        JsonObject b = store.findById(BOOKINGS, id);
        if (b == null) {
            return Results.fail(0, "申请不存在");
        }
        if (!PENDING.equals(Store.text(b, "status"))) {
            return Results.fail(0, "当前状态不能取消");
        }
        if (blank(request.param("cancelReason"))) {
            return Results.fail(0, "请选择取消原因");
        }
        String when = now("yyyy-MM-dd HH:mm:ss");
        JsonObject changes = new JsonObject();
        changes.addProperty("status", "已取消");
        JsonArray process = b.getAsJsonArray("process");
        process.add(step("已取消nbsp;取消原因：" + request.param("cancelReason"), when, Store.text(b, "createUserName")));
        changes.add("process", process);
        store.update(BOOKINGS, id, changes);
        JsonObject answer = Results.ok(null);
        answer.addProperty("errmsg", "取消成功");
        return answer;
    }

    private Object bookingFinish(Request request) {
        String id = request.param("id", "");
        JsonObject b = store.findById(BOOKINGS, id);
        if (b == null) {
            return Results.fail(0, "申请不存在");
        }
        if (!PENDING.equals(Store.text(b, "status"))) {
            return Results.fail(0, "该申请已处理");
        }
        String charge = request.param("charge", "");
        try {
            if (!charge.isEmpty() && Double.parseDouble(charge) < 0) {
                return Results.fail(0, "收费金额不正确");
            }
        } catch (NumberFormatException e) {
            return Results.fail(0, "收费金额不正确");
        }
        String when = now("yyyy-MM-dd HH:mm:ss");
        JsonArray process = b.getAsJsonArray("process");
        process.add(step("处理完成nbsp;处理备注：" + request.param("remark", "无"), when, ""));
        process.add(step("收费nbsp;收费金额:" + (charge.isEmpty() ? "0" : charge), when, ""));
        JsonObject changes = new JsonObject();
        changes.addProperty("status", "待评价");
        changes.addProperty("charge", charge);
        changes.add("process", process);
        store.update(BOOKINGS, id, changes);
        JsonObject answer = Results.ok(null);
        answer.addProperty("errmsg", "提交成功");
        return answer;
    }

    // ------------------------------------------------------------------ experience codes

    private static JsonObject healthyAnswer(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** The user's recommendation code: digits from the phone number. */
    private static String recommendCode(String phone) {
        return phone.length() > 6 ? phone.substring(phone.length() - 6) : phone;
    }

    /** A plain poster (a solid red card) kept as an uploaded file; its address. */
    private String poster(Request request) throws Exception {
        BufferedImage image = new BufferedImage(120, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xDB, 0x19, 0x42));
        g.fillRect(0, 0, 120, 180);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        String id = store.saveFile("poster.png", "image/png", out.toByteArray());
        return AppShellEndpoints.fileUrl(request, id, "poster.png");
    }

    private Object codeCreate(Request request) throws Exception {
        if (blank(request.param("projectId")) || store.project(request.param("projectId")) == null) {
            return healthyAnswer("400", "请选择项目", null);
        }
        if (blank(request.param("phone")) || blank(request.param("managerId"))) {
            return healthyAnswer("400", "缺少管家信息", null);
        }
        JsonObject row = new JsonObject();
        for (String key : new String[]{"projectId", "projectName", "areaId", "area", "cityId", "cityName", "managerId",
                "managerName", "phone", "channel"}) {
            row.addProperty(key, request.param(key, ""));
        }
        row.addProperty("recommendCode", recommendCode(request.param("phone")));
        row.addProperty("posterUrl", poster(request));
        row.addProperty("expStatus", "0");
        row.addProperty("expPhone", "");
        row.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
        store.insert(CODES, row);
        JsonObject data = new JsonObject();
        data.addProperty("posterUrl", Store.text(row, "posterUrl"));
        data.addProperty("recommendCode", Store.text(row, "recommendCode"));
        return healthyAnswer("200", "生成成功", data);
    }

    /** The manager's codes, newest first, by creation day and use state when given. */
    private Object codeList(Request request) {
        String managerId = request.param("managerId", "");
        String phone = request.param("phone", "");
        String day = request.param("createTime");
        String state = request.param("expStatus");
        List<JsonObject> rows = store.find(CODES, c -> managerId.equals(Store.text(c, "managerId"))
                && (blank(day) || Store.text(c, "createTime").startsWith(day.trim()))
                && (blank(state) || state.equals(Store.text(c, "expStatus"))));
        Collections.reverse(rows);
        int page = Math.max(1, request.intParam("page", 1));
        int size = Math.max(1, request.intParam("pageSize", 20));
        JsonObject data = new JsonObject();
        data.addProperty("recommendCode", phone.isEmpty() ? "" : recommendCode(phone));
        data.addProperty("total", rows.size());
        data.add("list", Results.page(rows, page, size));
        return healthyAnswer("200", "成功", data);
    }

    /** Sales made with the user's codes (seed), by purchase day when given. */
    private Object achievementList(Request request) {
        String phone = request.param("phone", "");
        String day = request.param("buyTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("healthySales")) {
            JsonObject sale = e.getAsJsonObject();
            if (phone.equals(Store.text(sale, "phone")) && (blank(day) || Store.text(sale, "buyTime").startsWith(day.trim()))) {
                rows.add(sale.deepCopy());
            }
        }
        int page = Math.max(1, request.intParam("page", 1));
        int size = Math.max(1, request.intParam("pageSize", 20));
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("list", Results.page(rows, page, size));
        return healthyAnswer("200", "成功", data);
    }
}

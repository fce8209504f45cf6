/*
 * Part of the stand-in for the app's servers (stubs/server): the prepaid electricity-meter server
 * (UrlConfig "ammeter") of the energy and ammeter part. It answers from its own seed
 * (ammeter.json: the shops of each project, their meters with readings and balances, the
 * meters' account holders and the master data of the add-meter form) and from what the app
 * sends: meters it registers and recharges it submits.
 *
 * Answers are the ammeter envelope {errcode 200 on success, errmsg, data}. The POST calls carry a
 * JSON body and a meterToken header that must be the MD5 of that body (errcode 401 otherwise).
 * A recharge is recorded but not paid here: it is stored with payStatus "unpaid" and the meter's
 * balance stays as it was. A meter code may be registered once (errcode 300).
 *
 * It also stands in for the energy server (UrlConfig "energyConsume", under /energyConsume/): the
 * electric (category 1) and water (category 2) meters of each project as trees (pid), seeded from
 * the "energy" entry of ammeter.json, with the reading task of the current period. Its answers
 * are the patrol envelope {code 200 on success, msg, data} from form posts. A meter is read once a
 * period (code 300 after that); a reading below the last one, or more than the seed's
 * abnormalIncrease above it, is abnormal; added meters join the tree under the chosen parent.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

public class AmmeterEndpoints implements Endpoints {

    static final String BASE = "/ammeter/";
    static final String METERS = "ammeterMeters";
    static final String RECHARGES = "ammeterRecharges";
    static final String ENERGY = "/energyConsume/api/meter/";
    static final String ENERGY_METERS = "energyMeters";
    static final String ENERGY_READINGS = "energyReadings";

    private Store store;
    private JsonObject seed;
    private JsonObject energy;

    @Override
    public void register(StubServer server) {
        store = server.store();
        seed = loadSeed();
        if (store.find(METERS, m -> true).isEmpty()) {
            for (JsonElement e : seed.getAsJsonArray("meters")) {
                JsonObject meter = Store.copy(e.getAsJsonObject());
                meter.addProperty("id", meter.get("meterId").getAsString());
                store.insert(METERS, meter);
            }
        }
        server.post(BASE + "api/app/jsmMeterShop/list", this::shopList);
        server.post(BASE + "api/app/queryMeterByHousesCode/list", this::metersOfShop);
        server.post(BASE + "api/app/meter/userList", this::meterOwners);
        server.post(BASE + "api/pay/app/etcRechage", this::recharge);

        server.get(BASE + "api/app/collector/list", r -> ok(seed.getAsJsonArray("collectors")));
        server.get(BASE + "api/app/ct/list", r -> ok(seed.getAsJsonArray("cts")));
        server.get(BASE + "api/app/type/list", r -> ok(seed.getAsJsonArray("types")));
        server.get(BASE + "api/app/model/list", r -> ok(seed.getAsJsonArray("models")));
        server.get(BASE + "api/app/remind/rule/list", r -> ok(seed.getAsJsonArray("remindRules")));
        server.get(BASE + "api/app/poweroff/rule/list", r -> ok(seed.getAsJsonArray("poweroffRules")));
        server.get(BASE + "api/app/group/list", r -> ok(ofProject("groups", r.query("projectId"))));
        server.get(BASE + "api/app/house/list", this::houses);
        server.get(BASE + "api/app/port/list", this::ports);
        server.post(BASE + "api/app/add/meter", this::addMeter);
        server.get(BASE + "api/app/status/meter", this::status);
        server.get(BASE + "api/app/open/meter", r -> setSwitch(r, "on"));
        server.get(BASE + "api/app/close/meter", r -> setSwitch(r, "off"));
        server.get(BASE + "api/app/reading/meter", this::reading);

        energy = seed.getAsJsonObject("energy");
        if (store.find(ENERGY_METERS, m -> true).isEmpty()) {
            for (JsonElement e : energy.getAsJsonArray("meters")) {
                store.insert(ENERGY_METERS, Store.copy(e.getAsJsonObject()));
            }
        }
        server.post(ENERGY + "checkAdd", this::energyCheckAdd);
        server.post(ENERGY + "getTaskListByProject", this::energyTaskList);
        server.post(ENERGY + "scan", this::energyScan);
        server.post(ENERGY + "numberCheck", this::energyNumberCheck);
        server.post(ENERGY + "meterReading", this::energyReading);
        server.post(ENERGY + "parentDeviceList", this::energyParents);
        server.post(ENERGY + "getCtList", r -> done(energy.get("cts")));
        server.post(ENERGY + "getNatureList", r -> done(ofCategory("natures", r.param("category"))));
        server.post(ENERGY + "getCostRateList", r -> done(ofCategory("rates", r.param("category"))));
        server.post(ENERGY + "checkDevice", this::energyCheckDevice);
        server.post(ENERGY + "addDevice", this::energyAddDevice);
    }

    private static JsonObject loadSeed() {
        InputStream in = AmmeterEndpoints.class.getClassLoader().getResourceAsStream("ammeter.json");
        if (in == null) {
            throw new IllegalStateException("ammeter.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("ammeter.json could not be read", e);
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 200);
        o.addProperty("errmsg", "成功");
        o.add("data", data);
        return o;
    }

    static JsonObject fail(int errcode, String errmsg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", errcode);
        o.addProperty("errmsg", errmsg);
        return o;
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** The JSON body of a signed POST, or null when its meterToken is not the MD5 of the body. */
    private JsonObject signedBody(Request r) throws Exception {
        String body = r.bodyText();
        String token = r.header("meterToken");
        if (token == null || !token.equals(md5(body))) {
            return null;
        }
        return new JsonParser().parse(body).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        String v = Store.text(o, key);
        return v == null ? "" : v;
    }

    private JsonArray ofProject(String name, String projectId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(name)) {
            if (str(e.getAsJsonObject(), "projectId").equals(projectId)) {
                out.add(e);
            }
        }
        return out;
    }

    private Object shopList(Request r) throws Exception {
        JsonObject body = signedBody(r);
        if (body == null) {
            return fail(401, "meterToken无效");
        }
        String name = str(body, "housesName");
        JsonArray out = new JsonArray();
        for (JsonElement e : ofProject("shops", str(body, "projectId"))) {
            JsonObject shop = e.getAsJsonObject();
            if (name.isEmpty() || str(shop, "houseName").contains(name)) {
                JsonObject row = new JsonObject();
                row.addProperty("houseCode", str(shop, "houseCode"));
                row.addProperty("houseName", str(shop, "houseName"));
                out.add(row);
            }
        }
        return ok(out);
    }

    private Object metersOfShop(Request r) throws Exception {
        JsonObject body = signedBody(r);
        if (body == null) {
            return fail(401, "meterToken无效");
        }
        String shop = str(body, "housesCode");
        String project = str(body, "projectId");
        JsonArray out = new JsonArray();
        for (JsonObject m : store.find(METERS, m -> str(m, "housesCode").equals(shop)
                && str(m, "projectId").equals(project))) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"meterId", "meterCode", "housesCode", "housesName",
                    "readingNumber", "balance", "rechargeTips"}) {
                row.addProperty(key, str(m, key));
            }
            out.add(row);
        }
        return ok(out);
    }

    private Object meterOwners(Request r) throws Exception {
        JsonObject body = signedBody(r);
        if (body == null) {
            return fail(401, "meterToken无效");
        }
        if (findMeter(str(body, "meterCode"), str(body, "housesCode"), str(body, "projectId")) == null) {
            return fail(404, "电表不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("owners")) {
            JsonObject owner = e.getAsJsonObject();
            if (str(owner, "meterCode").equals(str(body, "meterCode"))) {
                JsonObject row = Store.copy(owner);
                row.remove("meterCode");
                out.add(row);
            }
        }
        return ok(out);
    }

    private JsonObject findMeter(String meterCode, String housesCode, String projectId) {
        List<JsonObject> found = store.find(METERS, m -> str(m, "meterCode").equals(meterCode)
                && str(m, "housesCode").equals(housesCode) && str(m, "projectId").equals(projectId));
        return found.isEmpty() ? null : found.get(0);
    }

    private Object recharge(Request r) throws Exception {
        JsonObject body = signedBody(r);
        if (body == null) {
            return fail(401, "meterToken无效");
        }
        JsonObject meter = store.findById(METERS, str(body, "meterId"));
        if (meter == null || !str(meter, "housesCode").equals(str(body, "housesCode"))) {
            return fail(404, "电表不存在");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(str(body, "rechargeAmount"));
        } catch (NumberFormatException e) {
            return fail(400, "充值金额无效");
        }
        if (amount.signum() <= 0) {
            return fail(400, "充值金额必须大于0");
        }
        String payType = str(body, "payType");
        if (!payType.matches("9|10|12|13")) {
            return fail(400, "不支持的充值方式");
        }
        JsonObject row = Store.copy(body);
        row.addProperty("meterCode", str(meter, "meterCode"));
        row.addProperty("payStatus", "unpaid");
        JsonObject saved = store.insert(RECHARGES, row);
        JsonObject data = new JsonObject();
        data.addProperty("rechargeId", str(saved, "id"));
        data.addProperty("payStatus", "unpaid");
        return ok(data);
    }

    private Object houses(Request r) {
        JsonArray list = new JsonArray();
        String name = r.query("houseName");
        for (JsonElement e : ofProject("shops", r.query("projectId"))) {
            JsonObject shop = e.getAsJsonObject();
            if (name == null || name.isEmpty() || str(shop, "houseName").contains(name)) {
                JsonObject row = new JsonObject();
                row.addProperty("houseId", str(shop, "houseCode"));
                row.addProperty("houseName", str(shop, "houseName"));
                row.addProperty("ownerName", str(shop, "ownerName"));
                row.addProperty("phone", str(shop, "phone"));
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private Object ports(Request r) {
        int quantity;
        try {
            quantity = Integer.parseInt(r.query("portQuantity"));
        } catch (NumberFormatException e) {
            return fail(400, "端口数量无效");
        }
        JsonArray out = new JsonArray();
        for (int i = 1; i <= quantity; i++) {
            JsonObject port = new JsonObject();
            port.addProperty("potrId", String.valueOf(i));
            port.addProperty("potrName", i + "号端口");
            out.add(port);
        }
        return ok(out);
    }

    private Object addMeter(Request r) {
        JsonObject body = new JsonParser().parse(r.bodyText()).getAsJsonObject();
        String code = str(body, "meterCode");
        if (code.isEmpty() || str(body, "housesCode").isEmpty() || str(body, "collectorId").isEmpty()) {
            return fail(400, "电表编号、门店和采集器不能为空");
        }
        if (!store.find(METERS, m -> str(m, "meterCode").equals(code)).isEmpty()) {
            return fail(300, "该电表已添加");
        }
        JsonObject meter = Store.copy(body);
        String reading = str(body, "initReading");
        meter.addProperty("readingNumber", reading.isEmpty() ? "0" : reading);
        meter.addProperty("balance", "0.00");
        meter.addProperty("rechargeTips", "");
        meter.addProperty("switch", "off");
        JsonObject saved = store.insert(METERS, meter);
        String id = str(saved, "id");
        JsonObject changes = new JsonObject();
        changes.addProperty("meterId", id);
        store.update(METERS, id, changes);
        JsonObject data = new JsonObject();
        data.addProperty("meterId", id);
        data.addProperty("number", code);
        return ok(data);
    }

    private Object status(Request r) {
        JsonObject meter = store.findById(METERS, r.query("meterId"));
        if (meter == null) {
            return fail(404, "电表不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("meterId", str(meter, "meterId"));
        data.addProperty("status", str(meter, "switch"));
        return ok(data);
    }

    private Object setSwitch(Request r, String state) {
        String id = r.query("meterId");
        if (store.findById(METERS, id) == null) {
            return fail(404, "电表不存在");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("switch", state);
        store.update(METERS, id, changes);
        return ok(new JsonObject());
    }

    private Object reading(Request r) {
        JsonObject meter = store.findById(METERS, r.query("meterId"));
        if (meter == null) {
            return fail(404, "电表不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("readingNumber", str(meter, "readingNumber"));
        return ok(data);
    }

    // ------------------------------------------------------------------ energy server

    static JsonObject done(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "成功");
        o.add("data", data);
        return o;
    }

    static JsonObject refuse(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static String param(Request r, String name) {
        String v = r.param(name);
        return v == null ? "" : v.trim();
    }

    private JsonArray ofCategory(String name, String category) {
        JsonArray out = new JsonArray();
        for (JsonElement e : energy.getAsJsonArray(name)) {
            if (str(e.getAsJsonObject(), "category").equals(category)) {
                out.add(e);
            }
        }
        return out;
    }

    private boolean isRead(JsonObject meter) {
        String id = str(meter, "id");
        return !store.find(ENERGY_READINGS, x -> str(x, "meterId").equals(id)).isEmpty();
    }

    private Object energyCheckAdd(Request r) {
        String category = param(r, "category");
        JsonArray roles = energy.getAsJsonObject("addRoles").getAsJsonArray(category);
        boolean allowed = false;
        for (String role : param(r, "roleIds").split(",")) {
            for (JsonElement allowedRole : roles == null ? new JsonArray() : roles) {
                allowed |= allowedRole.getAsString().equals(role.trim());
            }
        }
        return done(new com.google.gson.JsonPrimitive(allowed));
    }

    /** One meter as a reading task, with its sub-meters when children is true. */
    private JsonObject task(JsonObject meter, List<JsonObject> all, boolean children, boolean unreadOnly) {
        JsonObject t = new JsonObject();
        for (String key : new String[]{"id", "name", "deviceCode", "projectId", "lastDeviceNumber",
                "lastDeviceTime", "devicePeople"}) {
            t.addProperty(key, str(meter, key));
        }
        for (String key : new String[]{"category", "isLastMeterRead", "source"}) {
            t.addProperty(key, meter.get(key).getAsInt());
        }
        t.addProperty("isWorkMeter", isRead(meter) ? 1 : 0);
        t.addProperty("ruleEndDate", str(energy, "ruleEndDate"));
        if (children) {
            JsonArray kids = new JsonArray();
            for (JsonObject m : all) {
                if (str(m, "pid").equals(str(meter, "id"))) {
                    JsonObject kid = task(m, all, true, unreadOnly);
                    if (kid != null) {
                        kids.add(kid);
                    }
                }
            }
            t.add("children", kids);
            if (unreadOnly && t.get("isWorkMeter").getAsInt() == 1 && kids.size() == 0) {
                return null;
            }
        }
        return t;
    }

    private Object energyTaskList(Request r) {
        String project = param(r, "projectId");
        String category = param(r, "category");
        List<JsonObject> all = store.find(ENERGY_METERS, m -> str(m, "projectId").equals(project)
                && str(m, "category").equals(category));
        JsonArray details = new JsonArray();
        JsonArray unread = new JsonArray();
        int unreadCount = 0;
        for (JsonObject m : all) {
            if (!isRead(m)) {
                unreadCount++;
            }
            if (str(m, "pid").equals("0")) {
                details.add(task(m, all, true, false));
                JsonObject open = task(m, all, true, true);
                if (open != null) {
                    unread.add(open);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("endTime", str(energy, "endTime"));
        data.addProperty("total", all.size());
        data.addProperty("unMeterReading", unreadCount);
        data.add("details", details);
        data.add("unMeterReadingdetails", unread);
        return done(data);
    }

    private JsonObject energyMeter(String id) {
        return store.findById(ENERGY_METERS, id);
    }

    private Object energyScan(Request r) {
        String code = param(r, "deviceCode");
        List<JsonObject> found = store.find(ENERGY_METERS, m -> str(m, "deviceCode").equals(code));
        if (found.isEmpty()) {
            return refuse(404, "未找到该仪表");
        }
        return done(task(found.get(0), null, false, false));
    }

    private Object energyNumberCheck(Request r) {
        JsonObject meter = energyMeter(param(r, "mid"));
        if (meter == null) {
            return refuse(404, "未找到该仪表");
        }
        BigDecimal now;
        try {
            now = new BigDecimal(param(r, "newDeviceNumber"));
        } catch (NumberFormatException e) {
            return refuse(400, "读数格式错误");
        }
        BigDecimal last = new BigDecimal(str(meter, "lastDeviceNumber").isEmpty() ? "0" : str(meter, "lastDeviceNumber"));
        BigDecimal limit = energy.get("abnormalIncrease").getAsBigDecimal();
        JsonObject data = new JsonObject();
        if (now.compareTo(last) < 0) {
            data.addProperty("isAbnormal", 1);
            data.addProperty("abnormalExplainSys", "本次读数小于上期读数" + last.toPlainString() + "，请核实");
        } else if (now.subtract(last).compareTo(limit) > 0) {
            data.addProperty("isAbnormal", 1);
            data.addProperty("abnormalExplainSys", "本期用量" + now.subtract(last).toPlainString()
                    + "超过" + limit.toPlainString() + "，请核实读数");
        } else {
            data.addProperty("isAbnormal", 0);
            data.addProperty("abnormalExplainSys", "");
        }
        return done(data);
    }

    private Object energyReading(Request r) {
        JsonObject meter = energyMeter(param(r, "id"));
        if (meter == null) {
            return refuse(404, "未找到该仪表");
        }
        if (isRead(meter)) {
            return refuse(300, "本期已抄表，不能重复抄表");
        }
        try {
            if (new BigDecimal(param(r, "nowDeviceNumber")).compareTo(
                    new BigDecimal(str(meter, "lastDeviceNumber").isEmpty() ? "0" : str(meter, "lastDeviceNumber"))) < 0) {
                return refuse(400, "当前读数不能小于上次抄表读数");
            }
        } catch (NumberFormatException e) {
            return refuse(400, "读数格式错误");
        }
        if (param(r, "photoUrl").isEmpty()) {
            return refuse(400, "表盘照片不能为空");
        }
        JsonObject row = new JsonObject();
        row.addProperty("meterId", str(meter, "id"));
        for (String key : new String[]{"nowDeviceNumber", "isAbnormal", "abnormalExplainSys", "photoUrl",
                "userId", "userName", "projectId"}) {
            row.addProperty(key, param(r, key));
        }
        store.insert(ENERGY_READINGS, row);
        return done(new com.google.gson.JsonPrimitive(1));
    }

    private Object energyParents(Request r) {
        String project = param(r, "projectId");
        String category = param(r, "category");
        String name = param(r, "deviceName");
        List<JsonObject> all = store.find(ENERGY_METERS, m -> str(m, "projectId").equals(project)
                && str(m, "category").equals(category) && str(m, "name").contains(name));
        int page = Math.max(1, r.intParam("current", 1));
        int size = Math.max(1, r.intParam("pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject m = all.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", Long.parseLong(str(m, "id")));
            for (String key : new String[]{"projectId", "name", "pid", "category", "deviceCode"}) {
                row.addProperty(key, str(m, key));
            }
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.addProperty("pageNum", page);
        data.addProperty("pageSize", size);
        data.addProperty("currentSize", list.size());
        data.addProperty("pages", (all.size() + size - 1) / size);
        data.add("list", list);
        return done(data);
    }

    private Object energyCheckDevice(Request r) {
        String code = param(r, "deviceCode");
        if (!store.find(ENERGY_METERS, m -> str(m, "deviceCode").equals(code)).isEmpty()) {
            return refuse(300, "该表计编号已存在");
        }
        if (!"1".equals(param(r, "type"))) {
            return done(null);
        }
        for (JsonElement e : energy.getAsJsonArray("smartMeters")) {
            if (str(e.getAsJsonObject(), "meterCode").equals(code)) {
                return done(e);
            }
        }
        return refuse(404, "该表计编号无效");
    }

    private Object energyAddDevice(Request r) {
        String code = param(r, "deviceCode");
        String project = param(r, "projectId");
        String category = param(r, "category");
        if (param(r, "name").isEmpty() || code.isEmpty() || param(r, "type").isEmpty()) {
            return refuse(400, "表计类型、名称和编号不能为空");
        }
        if (!store.find(ENERGY_METERS, m -> str(m, "deviceCode").equals(code)).isEmpty()) {
            return refuse(300, "该表计编号已存在");
        }
        JsonObject parent = energyMeter(param(r, "pid"));
        if (parent == null || !str(parent, "projectId").equals(project) || !str(parent, "category").equals(category)) {
            return refuse(400, "上级表不存在");
        }
        JsonObject meter = new JsonObject();
        for (String key : new String[]{"name", "type", "projectId", "pid", "isMutualInductance", "deviceCt",
                "devicePt", "nature", "rate", "position", "supplyRange"}) {
            meter.addProperty(key, param(r, key));
        }
        meter.addProperty("deviceCode", code);
        meter.addProperty("category", Integer.parseInt(category));
        meter.addProperty("isLastMeterRead", 1);
        meter.addProperty("source", 1);
        meter.addProperty("lastDeviceNumber", param(r, "readingData").isEmpty() ? "0" : param(r, "readingData"));
        meter.addProperty("lastDeviceTime", param(r, "useTime"));
        meter.addProperty("devicePeople", "");
        JsonObject saved = store.insert(ENERGY_METERS, meter);
        JsonObject data = new JsonObject();
        data.addProperty("id", str(saved, "id"));
        return done(data);
    }
}

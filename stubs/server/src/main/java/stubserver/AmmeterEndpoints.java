/*
 * Part of the stand-in for the app's servers (stubs/server): the prepaid electricity-meter server
 * (UrlConfig "ammeter") of the energy and ammeter part (P19). It answers from its own seed
 * (p19-ammeter.json: the shops of each project, their meters with readings and balances, the
 * meters' account holders and the master data of the add-meter form) and from what the app
 * sends: meters it registers and recharges it submits.
 *
 * Answers are the ammeter envelope {errcode 200 on success, errmsg, data}. The POST calls carry a
 * JSON body and a meterToken header that must be the MD5 of that body (errcode 401 otherwise).
 * A recharge is recorded but not paid here: it is stored with payStatus "unpaid" and the meter's
 * balance stays as it was. A meter code may be registered once (errcode 300).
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

    private Store store;
    private JsonObject seed;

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
    }

    private static JsonObject loadSeed() {
        InputStream in = AmmeterEndpoints.class.getClassLoader().getResourceAsStream("p19-ammeter.json");
        if (in == null) {
            throw new IllegalStateException("p19-ammeter.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("p19-ammeter.json could not be read", e);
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
}

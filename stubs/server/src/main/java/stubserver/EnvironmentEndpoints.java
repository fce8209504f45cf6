/*
 * Part of the stand-in for the app's servers (stubs/server): the environment server
 * (Constant.environment, "environment/"). Seed: environment-seed.json (catalogs with their templates,
 * supplier stock, assessments, idle and unreturned reminders).
 *
 * The supplier's requests (stockIn, rowIn, stockOut, stockRevert, quitOrScrap, relet) each record an
 * in/out row with status 审核中 and open a message for the demander; project/messageVerify passes
 * or rejects it (status 1 or 0): the message and the row take the verdict, and a passed one changes
 * the stock (stock-in adds, stock-out takes away, return frees, exit and scrap retire, renewal moves
 * the rent end; consumables stay 可用). repair marks the equipment 维修中 and lists the repair; repairFinish frees it.
 * Lists page with currentpage and size and filter by what is sent. Answers are {success, data}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EnvironmentEndpoints implements Endpoints {
    static final String P = "/environment/appController/project/";
    static final String S = "/environment/appController/supplier/";
    static final String STOCKS = "envStocks";
    static final String INOUT = "envInout";
    static final String MESSAGES = "envMessages";
    static final String REPAIRS = "envRepairs";
    static final String EVALS = "envEvaluations";
    static final String PUSHES = "envPushes";

    private Store store;
    private JsonObject seed;
    private int serial = 1;

    @Override
    public void register(StubServer server) {
        store = server.store();
        seed = new JsonParser().parse(new InputStreamReader(EnvironmentEndpoints.class.getClassLoader()
                .getResourceAsStream("environment-seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String table : new String[]{"stocks", "evaluations", "pushes"}) {
            for (JsonElement e : seed.getAsJsonArray(table)) {
                store.insert("env" + Character.toUpperCase(table.charAt(0)) + table.substring(1), e.getAsJsonObject().deepCopy());
            }
        }
        server.post(S + "catalogList", r -> ok(nested(catalogs(r.param("isEquipment")))));
        server.post(S + "equipmenTree", r -> ok(nested(catalogs("yes"))));
        server.post(S + "nameByCatalogList", r -> ok(nested(templates(r.param("cid")))));
        server.post(S + "equipmenNameTree", r -> ok(nested(templates(r.param("cid")))));
        server.post(S + "fromTypeList", r -> ok(nested(seed.getAsJsonArray("fromTypes"))));
        server.post(S + "getSerialNumber", this::serialNumber);
        server.post(S + "serialNumberTree", this::serialNumbers);
        server.post(S + "stockList", this::stockList);
        server.post(S + "stockIn", this::stockIn);
        server.post(S + "rowIn", r -> submit(r, r.param("stockId"), "入库", r.param("number")));
        server.post(S + "stockOut", r -> submit(r, r.param("sid"), "出库", r.param("number")));
        server.post(S + "stockRevert", r -> submit(r, r.param("stockId"), "归还", null));
        server.post(S + "quitOrScrap", r -> submit(r, r.param("stockId"), "scrap".equals(r.param("operator")) ? "报废" : "退库", null));
        server.post(S + "relet", r -> submit(r, r.param("stockId"), "续租", null));
        server.post(S + "repair", this::repair);
        server.post(S + "repairList", r -> ok(wrap("repairs", page(r, store.find(REPAIRS, null)))));
        server.post(S + "inoutList", this::inoutList);
        server.post(S + "messageList", r -> ok(wrap("messages", page(r, store.find(MESSAGES, m -> !"审核中".equals(Store.text(m, "status")))))));
        server.post(S + "evalMessageList", this::evalList);
        server.post(P + "messageList", this::messageList);
        server.post(P + "messageVerify", this::verify);
        server.post(P + "getEvaluateByMessageId", this::evaluation);
        server.post(P + "examine", this::examine);
        server.post(P + "uploadImg", r -> {
            Request.Part file = r.part("file");
            JsonObject o = ok(null);
            o.addProperty("msg", file == null ? "" : store.saveFile(file.filename, file.contentType, file.data));
            return o;
        });
        server.post(P + "getReturnPushListAndInfo", r -> ok(toArray(store.find(PUSHES, null))));
        server.post(P + "editRead", r -> {
            JsonObject read = new JsonObject();
            read.addProperty("isRead", "1");
            store.update(PUSHES, r.param("id"), read);
            return ok(new JsonArray());
        });
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("errorCode", "200");
        o.addProperty("msg", "");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("errorCode", "400");
        o.addProperty("msg", message);
        o.addProperty("errorMessage", message);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static JsonArray nested(JsonArray inner) {
        JsonArray outer = new JsonArray();
        outer.add(inner);
        return outer;
    }

    private static JsonArray wrap(String key, JsonArray rows) {
        JsonObject o = new JsonObject();
        o.add(key, rows);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private static JsonArray page(Request r, List<JsonObject> rows) {
        int page = Math.max(r.intParam("currentpage", 1), 1);
        int size = Math.max(r.intParam("size", 20), 1);
        return Results.page(rows, page, size);
    }

    private static boolean given(String v) {
        return v != null && !v.isEmpty() && !"全部".equals(v);
    }

    private JsonArray catalogs(String isEquipment) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("catalogs")) {
            JsonObject c = e.getAsJsonObject();
            if (!given(isEquipment) || c.get("equipment").getAsBoolean() == ("yes".equals(isEquipment) || "true".equals(isEquipment) || "1".equals(isEquipment))) {
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("text", c.get("text"));
                o.add("children", c.get("children"));
                out.add(o);
            }
        }
        return out;
    }

    /** The catalog (child) with this id, with its parent's name and its kind. */
    private JsonObject catalog(String cid) {
        for (JsonElement e : seed.getAsJsonArray("catalogs")) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement ch : c.getAsJsonArray("children")) {
                if (Store.text(ch.getAsJsonObject(), "id").equals(cid)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", cid);
                    o.add("catalogName", ch.getAsJsonObject().get("text"));
                    o.add("equipment", c.get("equipment"));
                    JsonObject parent = new JsonObject();
                    parent.add("catalogName", c.get("text"));
                    parent.add("id", c.get("id"));
                    o.add("parent", parent);
                    return o;
                }
            }
        }
        return null;
    }

    private JsonArray templates(String cid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("templates")) {
            if (!given(cid) || Store.text(e.getAsJsonObject(), "cid").equals(cid)) {
                out.add(e);
            }
        }
        return out;
    }

    private Object serialNumber(Request r) {
        if (!given(r.param("cid")) || !given(r.param("name"))) {
            return fail("请先选择分类和名称");
        }
        JsonArray a = new JsonArray();
        String acronym = given(r.param("acronym")) ? r.param("acronym") : "SB";
        a.add(String.format(Locale.ROOT, "%s%04d", acronym, store.find(STOCKS, null).size() + serial++));
        return ok(a);
    }

    private Object serialNumbers(Request r) {
        JsonArray a = new JsonArray();
        for (JsonObject s : store.find(STOCKS, s -> Store.text(res(s), "name").equals(r.param("ename")))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.text(s, "id"));
            o.addProperty("text", Store.text(res(s), "serialNumber"));
            a.add(o);
        }
        return ok(nested(a));
    }

    private static JsonObject res(JsonObject stock) {
        return stock.has("resource") ? stock.getAsJsonObject("resource") : new JsonObject();
    }

    private static boolean isEquipment(JsonObject stock) {
        JsonObject c = res(stock).getAsJsonObject("catalog");
        return c != null && c.get("equipment").getAsBoolean();
    }

    private static boolean inCatalog(JsonObject stock, String cid) {
        JsonObject c = res(stock).getAsJsonObject("catalog");
        return c != null && (Store.text(c, "id").equals(cid) || (c.has("parent") && Store.text(c.getAsJsonObject("parent"), "id").equals(cid)));
    }

    private Object stockList(Request r) {
        String type = r.param("type");
        List<JsonObject> rows = store.find(STOCKS, s ->
                (!given(type) || isEquipment(s) == "equipment".equals(type))
                        && (!given(r.param("sname")) || Store.text(res(s), "name").contains(r.param("sname")))
                        && (!given(r.param("cid")) || inCatalog(s, r.param("cid")))
                        && (!given(r.param("status")) || Store.text(res(s), "status").equals(r.param("status")))
                        && (!given(r.param("fromType")) || Store.text(s, "fromType").equals(r.param("fromType")))
                        && !"删除".equals(Store.text(res(s), "status")));
        return ok(wrap("stocks", page(r, rows)));
    }

    private Object stockIn(Request r) {
        JsonObject data;
        try {
            data = new JsonParser().parse(r.param("data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("入库数据有误");
        }
        JsonObject resource = data.getAsJsonObject("resource");
        JsonObject catalog = resource == null ? null : catalog(Store.text(resource.getAsJsonObject("catalog"), "id"));
        if (catalog == null || !given(Store.text(resource, "name"))) {
            return fail("请选择分类和名称");
        }
        JsonObject supplier = new JsonObject();
        supplier.addProperty("supplierName", seed.get("supplierName").getAsString());
        resource.add("catalog", catalog);
        resource.add("supplier", supplier);
        JsonObject project = new JsonObject();
        project.addProperty("orgName", seed.get("projectName").getAsString());
        resource.add("project", project);
        resource.addProperty("status", "入库中");
        resource.addProperty("appCompanyName", seed.get("companyName").getAsString());
        if (data.has("cores") && data.get("cores").isJsonPrimitive()) {
            JsonArray cores = new JsonArray();
            for (String pair : data.get("cores").getAsString().split("\\|")) {
                String[] nv = pair.split(",", 2);
                JsonObject c = new JsonObject();
                c.addProperty("name", nv[0]);
                c.addProperty("coreValue", nv.length > 1 ? nv[1] : "");
                cores.add(c);
            }
            resource.add("cores", cores);
        }
        JsonObject stock = new JsonObject();
        stock.addProperty("id", store.nextId());
        stock.add("resource", resource);
        stock.addProperty("number", 0);
        stock.addProperty("price", Store.text(data, "price").isEmpty() ? "0" : Store.text(data, "price"));
        stock.addProperty("appPrice", Store.text(data, "price"));
        for (String k : new String[]{"fromType", "rentStartTime", "rentEndTime", "pledgePost"}) {
            stock.addProperty(k, Store.text(data, k));
        }
        stock.addProperty("createTime", now());
        store.insert(STOCKS, stock);
        String number = Store.text(data, "number").isEmpty() ? "1" : Store.text(data, "number");
        return record(r, stock, "入库", number, Store.text(data, "note"));
    }

    private Object submit(Request r, String stockId, String operatorType, String number) {
        JsonObject stock = store.findById(STOCKS, stockId);
        if (stock == null) {
            return fail("库存不存在");
        }
        if (number != null) {
            int n;
            try {
                n = Integer.parseInt(number.trim());
            } catch (NumberFormatException e) {
                return fail("数量有误");
            }
            if (n <= 0 || ("出库".equals(operatorType) && n > stock.get("number").getAsInt())) {
                return fail("数量有误");
            }
        }
        if (!"入库".equals(operatorType) && isEquipment(stock)) {
            JsonObject resource = res(stock);
            resource.addProperty("status", "出库".equals(operatorType) ? "出库中" : "归还".equals(operatorType) ? "归还中"
                    : "续租".equals(operatorType) ? "续租中" : "报废".equals(operatorType) ? "报废中" : "退库中");
            JsonObject change = new JsonObject();
            change.add("resource", resource);
            store.update(STOCKS, stockId, change);
        }
        return record(r, stock, operatorType, number == null ? "1" : number.trim(), r.param("note"));
    }

    /** Records the in/out row and the demander's message of a submission. */
    private Object record(Request r, JsonObject stock, String operatorType, String number, String note) {
        JsonObject user = store.userById(r.param("userid"));
        String who = user == null ? "" : Store.text(user, "name");
        JsonObject resource = res(stock);
        int before = stock.get("number").getAsInt();
        int n = Integer.parseInt(number);
        JsonObject row = new JsonObject();
        String id = store.nextId();
        row.addProperty("id", id);
        row.addProperty("operatorType", operatorType);
        row.addProperty("status", "审核中");
        row.add("stock", stock);
        row.addProperty("appNumber", number);
        row.addProperty("beforeNumber", before);
        row.addProperty("afterNumber", "出库".equals(operatorType) ? before - n : "入库".equals(operatorType) ? before + n : before);
        row.addProperty("note", note == null ? "" : note);
        row.addProperty("outPost", r.param("outpost", ""));
        row.addProperty("createTime", now());
        row.addProperty("createByName", who);
        row.addProperty("revert", "出库".equals(operatorType) ? "no" : "");
        if ("续租".equals(operatorType)) {
            row.addProperty("rentEndTime", r.param("rentEndTime", ""));
        }
        store.insert(INOUT, row);
        boolean equipment = isEquipment(stock);
        JsonObject m = new JsonObject();
        m.addProperty("id", store.nextId());
        m.addProperty("inoutId", id);
        m.addProperty("stockId", Store.text(stock, "id"));
        m.addProperty("messageType", operatorType);
        m.addProperty("operator", operatorCode(operatorType, equipment));
        m.addProperty("operatorType", operatorType);
        m.addProperty("stockCatalog", equipment ? "设备" : "耗材");
        m.addProperty("status", "审核中");
        m.addProperty("messageStatus", "待审核");
        m.addProperty("stockName", Store.text(resource, "name"));
        m.addProperty("stockSerialNumber", Store.text(resource, "serialNumber"));
        m.addProperty("stockSpec", Store.text(resource, "spec"));
        m.addProperty("stockBrand", Store.text(resource, "brand"));
        m.addProperty("stockPurpose", Store.text(resource, "purpose"));
        m.addProperty("stockPrice", Store.text(stock, "price"));
        m.addProperty("stockNumber", number);
        m.addProperty("unit", Store.text(resource, "unit"));
        m.addProperty("fromType", Store.text(stock, "fromType"));
        m.addProperty("rentStartTime", Store.text(stock, "rentStartTime"));
        m.addProperty("rentEndTime", row.has("rentEndTime") ? Store.text(row, "rentEndTime") : Store.text(stock, "rentEndTime"));
        m.addProperty("pledgePost", Store.text(stock, "pledgePost"));
        m.addProperty("outPost", r.param("outpost", ""));
        if (resource.has("cores")) {
            m.add("cores", resource.get("cores"));
        }
        m.addProperty("supplierName", seed.get("supplierName").getAsString());
        m.addProperty("organName", seed.get("companyName").getAsString());
        m.addProperty("projectName", seed.get("projectName").getAsString());
        m.addProperty("stockCreateByName", who);
        m.addProperty("createTime", now());
        m.addProperty("note", note == null ? "" : note);
        double price = 0;
        try {
            price = Double.parseDouble(Store.text(stock, "price"));
        } catch (NumberFormatException ignored) {
        }
        m.addProperty("totalPrice", String.valueOf(price * n));
        store.insert(MESSAGES, m);
        return ok(new JsonArray());
    }

    private Object repair(Request r) {
        JsonObject stock = store.findById(STOCKS, r.param("stockId"));
        if (stock == null) {
            return fail("库存不存在");
        }
        JsonObject resource = res(stock);
        boolean finish = "repairFinish".equals(r.param("operator"));
        resource.addProperty("status", finish ? "空闲" : "维修中");
        JsonObject change = new JsonObject();
        change.add("resource", resource);
        store.update(STOCKS, Store.text(stock, "id"), change);
        if (!finish) {
            JsonObject user = store.userById(r.param("userid"));
            JsonObject row = new JsonObject();
            row.add("resource", resource);
            row.addProperty("reason", r.param("note", ""));
            row.addProperty("createTime", now());
            row.addProperty("createBy", user == null ? "" : Store.text(user, "name"));
            store.insert(REPAIRS, row);
        }
        return ok(new JsonArray());
    }

    private Object inoutList(Request r) {
        String op = r.param("operator");
        String opType = "rk".equals(op) ? "入库" : "ck".equals(op) ? "出库" : "sbgh".equals(op) ? "归还" : op;
        String statusText = verdict(r.param("status"));
        List<JsonObject> rows = store.find(INOUT, row ->
                (!given(opType) || Store.text(row, "operatorType").equals(opType))
                        && (!given(statusText) || Store.text(row, "status").equals(statusText))
                        && (!given(r.param("ctype")) || isEquipment(row.getAsJsonObject("stock")) == "yes".equals(r.param("ctype")))
                        && (!given(r.param("isrevert")) || Store.text(row, "revert").equals(r.param("isrevert")))
                        && (!given(r.param("stockId")) || Store.text(row.getAsJsonObject("stock"), "id").equals(r.param("stockId")))
                        && (!given(r.param("cid")) || inCatalog(row.getAsJsonObject("stock"), r.param("cid"))));
        return ok(wrap("inout", page(r, rows)));
    }

    static String operatorCode(String operatorType, boolean equipment) {
        switch (operatorType) {
            case "入库":
                return equipment ? "sbrk" : "hcrk";
            case "出库":
                return equipment ? "sbck" : "hcck";
            case "归还":
                return "sbgh";
            case "退库":
                return "sbtk";
            case "报废":
                return "bf";
            case "续租":
                return "xz";
            default:
                return "pg";
        }
    }

    /**
     * The demander's messages: pending ones (type "no") or verified ones, of one operator code
     * ("" for all) and, for the done list, one verdict; pending assessments come as 评估 messages.
     */
    private Object messageList(Request r) {
        boolean pending = "no".equals(r.param("type"));
        String op = r.param("operator");
        String status = verdict(r.param("status"));
        List<JsonObject> rows = store.find(MESSAGES, m ->
                pending == "审核中".equals(Store.text(m, "status"))
                        && (!given(op) || Store.text(m, "operator").equals(op))
                        && (!given(status) || Store.text(m, "status").equals(status)));
        if (!given(op) || "pg".equals(op)) {
            for (JsonObject e : store.find(EVALS, e -> pending == "待审核".equals(Store.text(e, "examineState")))) {
                JsonObject m = new JsonObject();
                m.add("id", e.get("id"));
                m.addProperty("messageType", "评估");
                m.addProperty("stockCatalog", "");
                m.addProperty("status", pending ? "审核中" : Store.text(e, "examineState"));
                for (String k : new String[]{"supplierName", "projectName", "createTime"}) {
                    m.add(k, e.get(k));
                }
                if (!given(status) || Store.text(m, "status").equals(status)) {
                    rows.add(m);
                }
            }
        }
        return ok(page(r, rows));
    }

    private Object verify(Request r) {
        JsonObject m = store.findById(MESSAGES, r.param("id"));
        String status = r.param("status");
        if (m == null || !"审核中".equals(Store.text(m, "status"))) {
            return fail("该消息已审核");
        }
        if (!"1".equals(status) && !"0".equals(status)) {
            return fail("请选择审核结果");
        }
        boolean pass = "1".equals(status);
        if (!pass && !given(r.param("note"))) {
            return fail("请输入不通过原因");
        }
        String verdict = pass ? "审核通过" : "审核不通过";
        JsonObject change = new JsonObject();
        change.addProperty("status", verdict);
        change.addProperty("messageStatus", verdict);
        change.addProperty("verifyTime", now());
        change.addProperty("verifyCreateByName", r.param("userName", ""));
        change.addProperty("verifyNote", r.param("note", ""));
        for (String k : new String[]{"postNumber", "postStartTime", "postEndTime"}) {
            if (given(r.param(k))) {
                change.addProperty(k, r.param(k));
            }
        }
        store.update(MESSAGES, Store.text(m, "id"), change);
        JsonObject rowChange = new JsonObject();
        rowChange.addProperty("status", verdict);
        rowChange.addProperty("updateTime", now());
        rowChange.addProperty("updateByName", r.param("userName", ""));
        store.update(INOUT, Store.text(m, "inoutId"), rowChange);
        JsonObject stock = store.findById(STOCKS, Store.text(m, "stockId"));
        JsonObject row = store.findById(INOUT, Store.text(m, "inoutId"));
        if (stock != null && row != null) {
            String type = Store.text(row, "operatorType");
            JsonObject resource = res(stock);
            JsonObject sc = new JsonObject();
            if (pass) {
                int n = Integer.parseInt(Store.text(row, "appNumber"));
                int number = stock.get("number").getAsInt() + ("出库".equals(type) ? -n : "入库".equals(type) ? n : 0);
                sc.addProperty("number", number);
                resource.addProperty("status", !isEquipment(stock) ? "可用" : "出库".equals(type) ? "在用" : "退库".equals(type) ? "退库"
                        : "报废".equals(type) ? "报废" : "空闲");
                if ("续租".equals(type)) {
                    sc.addProperty("rentEndTime", Store.text(row, "rentEndTime"));
                }
                if ("归还".equals(type)) {
                    for (JsonObject out : store.find(INOUT, o -> "出库".equals(Store.text(o, "operatorType"))
                            && Store.text(o.getAsJsonObject("stock"), "id").equals(Store.text(stock, "id")))) {
                        JsonObject reverted = new JsonObject();
                        reverted.addProperty("revert", "yes");
                        store.update(INOUT, Store.text(out, "id"), reverted);
                    }
                }
            } else {
                resource.addProperty("status", "入库".equals(type) && stock.get("number").getAsInt() == 0 ? "删除"
                        : !isEquipment(stock) ? "可用" : "归还".equals(type) ? "在用" : "空闲");
            }
            sc.add("resource", resource);
            store.update(STOCKS, Store.text(stock, "id"), sc);
        }
        return ok(new JsonObject());
    }

    /** A verdict filter as the lists send it (shtg, shbtg, 1, 0) in the words the server keeps. */
    static String verdict(String code) {
        return "shtg".equals(code) || "1".equals(code) ? "审核通过" : "shbtg".equals(code) || "0".equals(code) ? "审核不通过" : code;
    }

    private Object evalList(Request r) {
        String pass = verdict(r.param("pass"));
        boolean done = "1".equals(r.param("type"));
        List<JsonObject> rows = store.find(EVALS, e -> done != "待审核".equals(Store.text(e, "examineState"))
                && (!given(pass) || Store.text(e, "examineState").equals(pass)));
        JsonObject o = ok(page(r, rows));
        return o;
    }

    private Object evaluation(Request r) {
        JsonObject e = store.findById(EVALS, r.param("id"));
        if (e == null) {
            return fail("评估不存在");
        }
        JsonObject o = ok(null);
        o.add("obj", e);
        return o;
    }

    private Object examine(Request r) {
        JsonObject e = store.findById(EVALS, r.param("id"));
        String type = r.param("type");
        if (e == null || !"待审核".equals(Store.text(e, "examineState"))) {
            return fail("该评估已审核");
        }
        if (!"1".equals(type) && !"0".equals(type)) {
            return fail("请选择审核结果");
        }
        JsonObject user = store.userById(r.param("userid"));
        JsonObject change = new JsonObject();
        change.addProperty("examineState", "1".equals(type) ? "审核通过" : "审核不通过");
        JsonArray records = e.has("recordList") ? e.getAsJsonArray("recordList") : new JsonArray();
        JsonObject rec = new JsonObject();
        rec.addProperty("state", "1".equals(type) ? 1 : 0);
        rec.addProperty("note", r.param("note", ""));
        rec.addProperty("nickname", user == null ? "" : Store.text(user, "name"));
        rec.addProperty("userPhone", user == null ? "" : Store.text(user, "mobile"));
        rec.addProperty("userRolesNames", "需求方");
        rec.addProperty("createTime", now());
        records.add(rec);
        change.add("recordList", records);
        store.update(EVALS, r.param("id"), change);
        return ok(null);
    }
}

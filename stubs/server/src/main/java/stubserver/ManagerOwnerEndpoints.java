/*
 * Part of the stand-in for the app's servers (stubs/server): the owner pages of the manager
 * functions' server (/manager/): an owner's detail with its labels, the members, pets, cars
 * and parking of a house, the owner's other houses, the house's counts, its expense and payment
 * records, the dictionaries the edit screens pick from and a VIP customer's services. Owners,
 * label and pet types, expenses, payment records and the VIP service evaluations and examples
 * come from manager-seed.json; what the app submits (edits, members, pets, cars, labels, call and
 * SMS records, VIP services) is kept in the Store. Envelope as ManagerEndpoints.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ManagerOwnerEndpoints implements Endpoints {
    static final String BASE = ManagerEndpoints.BASE;
    static final String EDITS = "manager_owner_edit";
    static final String MEMBERS = "manager_member";
    static final String PETS = "manager_pet";
    static final String CARS = "manager_car";
    static final String CALLS = "manager_call_record";
    static final String VIP_SERVES = "manager_vip_serve";
    private JsonObject seed;
    private Store store;

    @Override
    public void register(StubServer server) {
        seed = ManagerEndpoints.readSeed();
        store = server.store();
        server.post(BASE + "app/housekeeper/auth", r -> ManagerEndpoints.ok(owner(r.param("housesCode", "")) != null
                && r.param("housekeeperUserId", "").equals(Store.text(owner(r.param("housesCode", "")), "housekeeperUserId"))));
        server.post(BASE + "app/proprietor/detail/{key}", this::detail);
        server.post(BASE + "app/proprietor", this::editOwner);
        server.post(BASE + "app/proprietor/member/{key}", this::members);
        server.post(BASE + "app/member", this::saveMember);
        server.post(BASE + "app/member/{key}", r -> removed(MEMBERS, "proprietorId", r.param("key")));
        server.post(BASE + "app/pet/{key}", r -> ManagerEndpoints.ok(store.find(PETS, p -> r.param("key").equals(Store.text(p, "housesCode")))));
        server.post(BASE + "app/pet", r -> save(PETS, "petId", r, "请输入宠物名称", "petName"));
        server.post(BASE + "app/delete/pet/{key}", r -> removed(PETS, "petId", r.param("key")));
        server.post(BASE + "app/pet/type/list", r -> ManagerEndpoints.ok(seed.get("petTypes")));
        server.post(BASE + "app/car", r -> save(CARS, "carId", r, "请输入车牌号", "licensePlate"));
        server.post(BASE + "app/car/{key}", r -> removed(CARS, "carId", r.param("key")));
        server.post(BASE + "app/other/houses/{key}", this::assets);
        server.post(BASE + "app/houses/count/{key}", this::count);
        server.post(BASE + "app/label/type/list", r -> ManagerEndpoints.ok(seed.get("labelTypes")));
        server.post(BASE + "app/label/list", this::labels);
        server.post(BASE + "app/label", this::saveLabels);
        server.post(BASE + "app/dictionary/list", r -> ManagerEndpoints.ok(seed.getAsJsonObject("dictionaries").get(r.param("typeCode", "1"))));
        server.post(BASE + "app/vip/serve/ischarge", r -> ManagerEndpoints.ok(vip(r.param("housesCode", "")) != null));
        server.post(BASE + "app/vip/evaluate", r -> ManagerEndpoints.ok(seed.get("vipServeEvaluates")));
        server.post(BASE + "app/vip/example", r -> ManagerEndpoints.ok(seed.get("vipServeExamples")));
        server.post(BASE + "app/vip/serve/add", this::addVipServe);
        server.post(BASE + "app/vip/serve/list", this::vipServes);
        server.post(BASE + "app/vip/serve/detail", r -> {
            JsonObject serve = store.findById(VIP_SERVES, r.param("id", ""));
            return serve == null ? ManagerEndpoints.fail("400", "服务记录不存在") : ManagerEndpoints.ok(serve);
        });
        server.post(BASE + "app/callrecord", r -> record("1", r));
        server.post(BASE + "app/smsrecord", r -> record("2", r));
        server.post(BASE + "jhkProprietor/log/count", this::recordCount);
        server.post(BASE + "jhkProprietor/expend/list", r -> ManagerEndpoints.ok(ManagerEndpoints.page(r, expenses(r))));
        server.post(BASE + "jhkProprietor/expend/totalamount", r -> {
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject e : expenses(r)) {
                total = total.add(new BigDecimal(Store.text(e, "price")));
            }
            return ManagerEndpoints.ok(total.setScale(2).toPlainString());
        });
        server.post(BASE + "jhkHouses/pay/record/list", r -> ManagerEndpoints.ok(payments(r.param("houseCode", ""))));
        server.post(BASE + "jhkHouses/pay/resource/list", r -> ManagerEndpoints.ok(payCounts(r.param("houseCode", ""), "paySource", "paySource", "totalNum")));
        server.post(BASE + "jhkHouses/pay/record/count", r -> ManagerEndpoints.ok(payCounts(r.param("houseCode", ""), "userName", "matterUser", "totalReportNum")));
    }

    private List<JsonObject> seedRows(String name) {
        List<JsonObject> rows = new ArrayList<>();
        seed.getAsJsonArray(name).forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    /** The main owner of a house (housesCode), with the edits the app has sent, or null. */
    private JsonObject owner(String house) {
        for (JsonObject o : seedRows("owners")) {
            if (house.equals(Store.text(o, "housesCode"))) {
                JsonObject row = Store.copy(o);
                row.remove("projectOrganizationId");
                for (JsonObject edit : store.find(EDITS, e -> house.equals(Store.text(e, "housesCode")))) {
                    edit.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
                }
                return row;
            }
        }
        return null;
    }

    /** The house's VIP card and stars (vipInfo), or null when its owner is no VIP customer. */
    private JsonObject vip(String house) {
        for (JsonObject v : seedRows("vipCustomers")) {
            if (house.equals(Store.text(v, "housesCode"))) {
                JsonObject info = new JsonObject();
                info.addProperty("vipTypeName", Store.text(v, "vipTypeName"));
                info.addProperty("vipLevelValue", Float.parseFloat(Store.text(v, "vipLevelId")));
                info.addProperty("vipLevelName", Store.text(v, "vipLevelId") + "星");
                return info;
            }
        }
        return null;
    }

    private Object detail(Request request) {
        JsonObject owner = owner(request.param("key", ""));
        if (owner == null) {
            return ManagerEndpoints.fail("400", "房屋不存在");
        }
        owner.addProperty("housesId", owner.get("proprietorId").getAsInt());
        // 0 may apply for VIP; 3 a VIP customer, whose grade may be adjusted
        JsonObject vip = vip(Store.text(owner, "housesCode"));
        owner.addProperty("canApplyVip", vip == null ? 0 : 3);
        if (vip != null) {
            owner.add("vipInfo", vip);
        }
        if (!owner.has("remark")) {
            owner.addProperty("remark", "");
        }
        if (!owner.has("labelList")) {
            owner.add("labelList", new JsonArray());
        }
        return ManagerEndpoints.ok(owner);
    }

    /** Changes the owner's name, phone, birthday, profession or remark; a name is required. */
    private Object editOwner(Request request) {
        String house = request.param("housesCode", "");
        if (owner(house) == null) {
            return ManagerEndpoints.fail("400", "房屋不存在");
        }
        if (request.param("proprietorName", "").trim().isEmpty()) {
            return ManagerEndpoints.fail("400", "请输入姓名");
        }
        JsonObject edit = new JsonObject();
        edit.addProperty("housesCode", house);
        for (String key : new String[]{"proprietorName", "contactNumber", "birthday", "remark", "professionName", "avatar"}) {
            String value = request.param(key);
            if (value != null) {
                edit.addProperty(key, value);
            }
        }
        edit.addProperty("proprietorContactNumber", request.param("contactNumber", ""));
        store.remove(EDITS, e -> house.equals(Store.text(e, "housesCode")));
        store.insert(EDITS, edit);
        return ManagerEndpoints.ok(null);
    }

    /** The house's owner (isMain 1) and the members added to it. */
    private Object members(Request request) {
        String house = request.param("key", "");
        JsonArray out = new JsonArray();
        JsonObject owner = owner(house);
        if (owner != null) {
            owner.addProperty("isMain", 1);
            owner.addProperty("relationTypeName", "业主");
            out.add(owner);
        }
        store.find(MEMBERS, m -> house.equals(Store.text(m, "housesCode"))).forEach(out::add);
        return ManagerEndpoints.ok(out);
    }

    /** Adds a member to a house or changes one (proprietorId); a name and a relation are required. */
    private Object saveMember(Request request) {
        JsonObject body = request.jsonObject();
        if (Store.text(body, "proprietorName").trim().isEmpty() || Store.text(body, "relationTypeName").isEmpty()) {
            return ManagerEndpoints.fail("400", "请输入姓名和关系");
        }
        JsonObject member = Store.copy(body);
        member.addProperty("isMain", 0);
        String id = Store.text(body, "proprietorId");
        if (!id.isEmpty() && store.update(MEMBERS, id, member)) {
            return ManagerEndpoints.ok(null);
        }
        store.insert(MEMBERS, member);
        member.addProperty("proprietorId", Store.text(member, "id"));
        return ManagerEndpoints.ok(null);
    }

    /** Adds a row of a house (pet or car) or changes it (by its key); the named field is required. */
    private Object save(String table, String key, Request request, String missing, String required) {
        if (request.param(required, "").trim().isEmpty()) {
            return ManagerEndpoints.fail("400", missing);
        }
        JsonObject row = new JsonObject();
        request.params().forEach(row::addProperty);
        String id = request.param(key, "");
        if (!id.isEmpty() && store.update(table, id, row)) {
            return ManagerEndpoints.ok(null);
        }
        store.insert(table, row);
        row.addProperty(key, Store.text(row, "id"));
        return ManagerEndpoints.ok(null);
    }

    private Object removed(String table, String key, String id) {
        return store.remove(table, r -> id.equals(Store.text(r, key)) || id.equals(Store.text(r, "id"))) > 0
                ? ManagerEndpoints.ok(null) : ManagerEndpoints.fail("400", "记录不存在");
    }

    /** A house as OwnerAssetsBean: its cars (type 0), its parking (type 2), or the owner's other houses (type 1). */
    private Object assets(Request request) {
        String house = request.param("key", "");
        JsonObject owner = owner(house);
        JsonArray out = new JsonArray();
        if (owner == null) {
            return ManagerEndpoints.ok(out);
        }
        boolean others = "1".equals(request.param("type"));
        for (JsonObject o : seedRows("owners")) {
            String code = Store.text(o, "housesCode");
            if (others ? !code.equals(house) && Store.text(o, "proprietorContactNumber").equals(Store.text(owner, "proprietorContactNumber"))
                    : code.equals(house)) {
                JsonObject row = Store.copy(o);
                row.remove("projectOrganizationId");
                row.addProperty("housesId", o.get("proprietorId").getAsInt());
                row.addProperty("parkingNumber", Store.text(o, "parkingNumber"));
                JsonArray cars = new JsonArray();
                for (JsonObject c : store.find(CARS, c -> code.equals(Store.text(c, "housesCode")))) {
                    JsonObject car = Store.copy(c);
                    car.addProperty("carId", Integer.parseInt(Store.text(c, "carId").replaceAll("\\D", "0")));
                    cars.add(car);
                }
                row.add("carList", cars);
                out.add(row);
            }
        }
        return ManagerEndpoints.ok(out);
    }

    private Object count(Request request) {
        String house = request.param("key", "");
        JsonObject owner = owner(house);
        int others = 0;
        for (JsonObject o : seedRows("owners")) {
            if (owner != null && !house.equals(Store.text(o, "housesCode"))
                    && Store.text(o, "proprietorContactNumber").equals(Store.text(owner, "proprietorContactNumber"))) {
                others++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("carNum", String.valueOf(store.find(CARS, c -> house.equals(Store.text(c, "housesCode"))).size()));
        data.addProperty("parkingNum", owner == null || Store.text(owner, "parkingNumber").isEmpty() ? "0" : "1");
        data.addProperty("otherHouseNum", String.valueOf(others));
        return ManagerEndpoints.ok(data);
    }

    /** The labels of a type (typeId or type; empty for all), each ticked when the owner has it. */
    private Object labels(Request request) {
        String type = request.param("typeId", request.param("type", ""));
        JsonArray out = new JsonArray();
        for (JsonObject l : seedRows("labels")) {
            if (type.isEmpty() || type.equals(Store.text(l, "typeId"))) {
                out.add(l);
            }
        }
        return ManagerEndpoints.ok(out);
    }

    /** Keeps the owner's labels (the JSON body of HttpEditLableBean), shown in the owner's detail. */
    private Object saveLabels(Request request) {
        JsonObject body = request.jsonObject();
        String code = Store.text(body, "proprietorCode");
        for (JsonObject o : seedRows("owners")) {
            if (code.equals(Store.text(o, "proprietorCode"))) {
                String house = Store.text(o, "housesCode");
                JsonObject edit = owner(house);
                JsonObject change = new JsonObject();
                for (String key : new String[]{"proprietorName", "contactNumber", "birthday", "remark", "professionName", "avatar"}) {
                    if (edit.has(key)) {
                        change.add(key, edit.get(key));
                    }
                }
                change.addProperty("housesCode", house);
                change.add("labelList", body.has("labelList") ? body.get("labelList") : new JsonArray());
                store.remove(EDITS, e -> house.equals(Store.text(e, "housesCode")));
                store.insert(EDITS, change);
                return ManagerEndpoints.ok(null);
            }
        }
        return ManagerEndpoints.fail("400", "业主不存在");
    }

    /**
     * Keeps a service given to a VIP customer's house: the time, place, content, feedback, pictures
     * and server sent, the evaluation picked (serveEvaluate, one of the seed's) with its name, and
     * the house, owner and VIP card it was given to.
     */
    private Object addVipServe(Request request) {
        String house = request.param("housesCode", "");
        JsonObject owner = owner(house);
        JsonObject vip = vip(house);
        if (owner == null || vip == null) {
            return ManagerEndpoints.fail("400", "该房屋不是VIP客户");
        }
        JsonObject evaluate = null;
        for (JsonObject e : seedRows("vipServeEvaluates")) {
            if (request.param("serveEvaluate", "").equals(Store.text(e, "id"))) {
                evaluate = e;
            }
        }
        if (evaluate == null) {
            return ManagerEndpoints.fail("400", "请选择服务评价");
        }
        JsonObject serve = new JsonObject();
        for (String key : new String[]{"housesCode", "serveTime", "serveLocation", "serveContent", "proprietorFeedback", "serveUserId", "serveUserName", "pics"}) {
            serve.addProperty(key, request.param(key, ""));
        }
        serve.addProperty("serveEvaluate", evaluate.get("id").getAsInt());
        serve.addProperty("serveEvaluateName", Store.text(evaluate, "name"));
        for (String key : new String[]{"projectOrganizationName", "buidingName", "housesName", "proprietorName", "proprietorContactNumber"}) {
            serve.addProperty(key, Store.text(owner, key));
        }
        serve.addProperty("vipTypeName", Store.text(vip, "vipTypeName"));
        serve.addProperty("vipLevelName", Store.text(vip, "vipLevelName"));
        return ManagerEndpoints.ok(store.insert(VIP_SERVES, serve));
    }

    /** The services given to a house (housesCode), latest service time first, paged. */
    private Object vipServes(Request request) {
        String house = request.param("housesCode", "");
        List<JsonObject> rows = store.find(VIP_SERVES, s -> house.equals(Store.text(s, "housesCode")));
        rows.sort((a, b) -> Store.text(b, "serveTime").compareTo(Store.text(a, "serveTime")));
        return ManagerEndpoints.ok(ManagerEndpoints.page(request, rows));
    }

    /** Keeps a call (kind 1) or a short message (kind 2) to an owner. */
    private Object record(String kind, Request request) {
        JsonObject row = new JsonObject();
        JsonElement body = request.json();
        if (body != null && body.isJsonObject()) {
            body.getAsJsonObject().entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        }
        request.params().forEach(row::addProperty);
        row.addProperty("kind", kind);
        store.insert(CALLS, row);
        return ManagerEndpoints.ok(true);
    }

    /** How often the house's owner was called and messaged. */
    private Object recordCount(Request request) {
        String house = request.param("houseCode", "");
        String phone = request.param("phone", "");
        JsonArray out = new JsonArray();
        String[][] kinds = {{"1", "通话记录"}, {"2", "短信记录"}};
        for (String[] kind : kinds) {
            JsonObject n = new JsonObject();
            n.addProperty("text", kind[1]);
            n.addProperty("value", store.find(CALLS, c -> kind[0].equals(Store.text(c, "kind"))
                    && (house.equals(Store.text(c, "housesCode")) || phone.equals(Store.text(c, "contactNumber"))
                    || phone.equals(Store.text(c, "phone")))).size());
            out.add(n);
        }
        return ManagerEndpoints.ok(out);
    }

    /** The owner's expenses (by phone), newest first as the seed keeps them. */
    private List<JsonObject> expenses(Request request) {
        String phone = request.param("phone", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : seedRows("expenses")) {
            if (phone.equals(Store.text(e, "phone"))) {
                rows.add(Store.copy(e));
            }
        }
        return rows;
    }

    private List<JsonObject> payments(String house) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : seedRows("payRecords")) {
            if (house.equals(Store.text(p, "houseCode"))) {
                rows.add(Store.copy(p));
            }
        }
        return rows;
    }

    /** The house's payments counted by a field (source or payer), as {name: value, count: n} rows. */
    private JsonArray payCounts(String house, String field, String name, String count) {
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonObject p : payments(house)) {
            counts.merge(Store.text(p, field), 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        counts.forEach((k, v) -> {
            JsonObject n = new JsonObject();
            n.addProperty(name, k);
            n.addProperty(count, v);
            out.add(n);
        });
        return out;
    }
}

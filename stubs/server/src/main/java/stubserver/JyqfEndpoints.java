/*
 * Part of the stand-in for the app's servers (stubs/server): the enterprise (jyqf) API of the
 * value-added services part, under /enterprise-api/. Goods, categories and the area tree come from
 * jyqf-seed.json; addresses and orders are what the app saved, kept in the Store. Every order is
 * created unpaid (status 1) and nothing here ever marks it paid. Answers use the jyqf envelope
 * {success, code, msg, data}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JyqfEndpoints implements Endpoints {

    static final String BASE = "/enterprise-api/";
    static final String ADDRESSES = "jyqf_address";
    static final String ORDERS = "jyqf_order";

    /** Order status codes (see utils/ExtKt.getOrderStatus): 1 unpaid, 4 cancelled. */
    static final int UNPAID = 1;
    static final int CANCELLED = 4;
    static final String RESERVATIONS = "jyqf_reservation";
    static final String WORK_ORDERS = "jyqf_workorder";
    /** Reservation status codes: 1 waiting, 2 dispatched, 3 closed as a deal, 5 invalid. */
    static final int RESERVATION_SENT = 2;
    static final int RESERVATION_DONE = 3;
    static final String MESSAGES = "jyqf_message";
    static final String EMPLOYEES = "jyqf_employee";
    static final int RESERVATION_FAILED = 5;

    private JsonObject seed;
    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        seed = readSeed();
        for (JsonObject r : seedRows("reservations")) {
            store.insert(RESERVATIONS, Store.copy(r));
        }
        for (JsonObject m : seedRows("messages")) {
            JsonObject row = Store.copy(m);
            row.addProperty("id", m.get("id").getAsString());
            store.insert(MESSAGES, row);
        }
        for (JsonObject e : seedRows("employees")) {
            JsonObject row = Store.copy(e);
            row.addProperty("id", e.get("id").getAsString());
            store.insert(EMPLOYEES, row);
        }
        server.get(BASE + "app/goods/api/{goodsId}", this::goodsDetail);
        server.post(BASE + "app/goods/api/tabulation", this::goodsList);
        server.get(BASE + "app/classificationmanagement/queryCategoryListByProjectCode/{projectCode}", r -> ok(seed.get("categories")));
        server.get(BASE + "app/classificationmanagement/queryCategoryListByUid/{uid}", r -> ok(seed.get("categories")));
        server.get(BASE + "app/organization/areaTree", r -> ok(seed.get("areaTree")));
        server.get(BASE + "app/user/addressList", this::addressList);
        server.get(BASE + "app/user/addressById", this::addressById);
        server.post(BASE + "app/user/saveOrUpdateAddress", this::saveAddress);
        server.get(BASE + "app/user/delAddressById", this::deleteAddress);
        server.post(BASE + "app/order/orderPlaceDelivery", this::placeOrder);
        server.post(BASE + "app/order/orderPage", this::orderPage);
        server.get(BASE + "app/order/orderDetail", this::orderDetail);
        server.post(BASE + "app/order/orderCancel", this::cancelOrder);
        server.get(BASE + "app/user/dataStatistics", this::statistics);
        server.get(BASE + "app/order/getLowestNum", this::lowestNum);
        server.post(BASE + "app/subscribe/order/orderPage", this::reservationPage);
        server.get(BASE + "app/subscribe/order/orderDetail", this::reservationDetail);
        server.post(BASE + "app/subscribe/order/orderFailure", r -> reservationStatus(r, RESERVATION_FAILED));
        server.post(BASE + "app/subscribe/order/complete", r -> reservationStatus(r, RESERVATION_DONE));
        server.post(BASE + "app/serviceCard/serviceCardOmpPage", this::serviceCardPage);
        server.get(BASE + "app/serviceCard/serviceCardInfo", this::serviceCardInfo);
        server.post(BASE + "app/serviceCard/renewServiceCardList", this::renewableCards);
        server.post(BASE + "app/implementtheconventions/tabulation", this::workOrderPage);
        server.post(BASE + "app/implementtheconventions/service-card-api/api/workorder/create", this::createWorkOrder);
        server.post(BASE + "app/subscribe/order/send", r -> reservationStatus(r, RESERVATION_SENT));
        server.post(BASE + "app/pushmessage/query/matter/message/list", this::messagePage);
        server.post(BASE + "app/pushmessage/read/push/message", this::unreadCount);
        server.post(BASE + "app/pushmessage/update/isread", this::markRead);
        server.post(BASE + "app/enterprise/list", this::enterpriseList);
        server.get(BASE + "app/enterprise/storiedBuildingList", r -> ok(new JsonArray()));
        server.get(BASE + "app/enterprise/houseTree", r -> ok(new JsonArray()));
        server.post(BASE + "app/enterprise/houseList", r -> ok(new JsonArray()));
        server.post(BASE + "app/employees/list", this::employeePage);
        server.post(BASE + "app/employees/save", this::saveEmployee);
        server.get(BASE + "app/employees/details", this::employeeDetails);
        server.get(BASE + "app/user/getPersonInChargeList", this::personsInCharge);
        server.get(BASE + "app/dictionarydetails/{flag}", r -> ok(seed.getAsJsonObject("dictionary").has(r.pathParam("flag"))
                ? seed.getAsJsonObject("dictionary").get(r.pathParam("flag")) : new JsonArray()));
    }

    private static JsonObject readSeed() {
        try (Reader reader = new InputStreamReader(JyqfEndpoints.class.getClassLoader()
                .getResourceAsStream("jyqf-seed.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("jyqf-seed.json could not be read", e);
        }
    }

    static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("code", 200);
        answer.addProperty("msg", "成功");
        answer.add("data", Results.toJson(data));
        return answer;
    }

    static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("code", 500);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject body(Request request) {
        JsonElement json = request.json();
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int number(JsonObject o, String key, int fallback) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Pages rows with 1-based pageNum into the {data, pageNum, pageSize, total} shape. */
    private static JsonObject page(List<JsonObject> rows, int pageNum, int pageSize) {
        JsonObject page = new JsonObject();
        page.add("data", Results.page(rows, Math.max(pageNum, 1), Math.max(pageSize, 1)));
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", rows.size());
        return page;
    }

    private List<JsonObject> goods() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    // ------------------------------------------------------------------ goods

    private List<JsonObject> seedRows(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private Object goodsList(Request request) {
        JsonObject q = body(request);
        String category = text(q, "categoryId");
        String keyword = text(q, "name").isEmpty() ? text(q, "keyword") : text(q, "name");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : goods()) {
            if (!category.isEmpty() && !category.equals(text(g, "categoryId"))
                    && !category.equals(parentCategory(text(g, "categoryId")))) continue;
            if (!keyword.isEmpty() && !text(g, "name").contains(keyword)) continue;
            rows.add(g);
        }
        return ok(page(rows, number(q, "pageNum", 1), number(q, "pageSize", 10)));
    }

    /** The first-level category a second-level one belongs to ("" when there is none). */
    private String parentCategory(String id) {
        for (JsonElement first : seed.getAsJsonArray("categories")) {
            for (JsonElement second : first.getAsJsonObject().getAsJsonArray("children")) {
                if (id.equals(text(second.getAsJsonObject(), "id"))) {
                    return text(first.getAsJsonObject(), "id");
                }
            }
        }
        return "";
    }

    private Object goodsDetail(Request request) {
        String id = request.pathParam("goodsId");
        for (JsonObject g : goods()) {
            if (id.equals(text(g, "id"))) {
                JsonObject detail = Store.copy(g);
                JsonArray images = new JsonArray();
                images.add(text(g, "litimg"));
                detail.add("imgUrlList", images);
                detail.add("imgDetailUrlList", images);
                return ok(detail);
            }
        }
        return fail("商品不存在");
    }

    // ------------------------------------------------------------------ addresses

    private Object addressList(Request request) {
        final String userId = request.param("userId", "");
        final String search = request.param("search", "");
        List<JsonObject> rows = store.find(ADDRESSES, a -> userId.equals(text(a, "appUserId"))
                && (search.isEmpty() || text(a, "customerName").contains(search)
                || text(a, "telephone").contains(search) || text(a, "address").contains(search)));
        return ok(rows);
    }

    private Object addressById(Request request) {
        JsonObject row = store.findById(ADDRESSES, request.param("id", ""));
        return row == null ? fail("地址不存在") : ok(row);
    }

    private Object saveAddress(Request request) {
        JsonObject q = body(request);
        String userId = text(q, "appUserId").isEmpty() ? text(q, "userId") : text(q, "appUserId");
        if (text(q, "customerName").isEmpty() || text(q, "telephone").isEmpty() || text(q, "address").isEmpty()) {
            return fail("请填写完整的地址信息");
        }
        JsonObject row = new JsonObject();
        for (String key : new String[]{"customerName", "telephone", "address", "provinces", "provincesId",
                "city", "cityId", "area", "areaId", "weChatUserId"}) {
            row.addProperty(key, text(q, key));
        }
        row.addProperty("appUserId", userId);
        boolean isDefault = number(q, "defaultStatus", 0) == 1;
        row.addProperty("defaultStatus", isDefault ? 1 : 0);
        row.addProperty("isDefault", isDefault);
        row.addProperty("deleteStatus", 0);
        row.addProperty("updateTime", now());
        String id = text(q, "id");
        if (isDefault) {
            for (JsonObject other : store.find(ADDRESSES, a -> userId.equals(text(a, "appUserId")))) {
                JsonObject off = new JsonObject();
                off.addProperty("defaultStatus", 0);
                off.addProperty("isDefault", false);
                store.update(ADDRESSES, text(other, "id"), off);
            }
        }
        if (!id.isEmpty() && !"0".equals(id) && store.findById(ADDRESSES, id) != null) {
            store.update(ADDRESSES, id, row);
        } else {
            row.addProperty("createTime", now());
            store.insert(ADDRESSES, row);
        }
        return ok(new JsonObject());
    }

    private Object deleteAddress(Request request) {
        final String id = request.param("id", "");
        int removed = store.remove(ADDRESSES, a -> id.equals(text(a, "id")));
        return removed == 0 ? fail("地址不存在") : ok(new JsonObject());
    }

    // ------------------------------------------------------------------ orders

    private Object placeOrder(Request request) {
        JsonObject q = body(request);
        JsonObject goodsInfo = q.has("goodsInfo") && q.get("goodsInfo").isJsonObject() ? q.getAsJsonObject("goodsInfo") : new JsonObject();
        JsonObject address = q.has("orderAddress") && q.get("orderAddress").isJsonObject() ? q.getAsJsonObject("orderAddress") : new JsonObject();
        // The goods of the order: its SPU id, or (for goods ordered as a whole, sent with SPU id 0)
        // the goods whose package was chosen.
        String comboId = q.has("goodsCombo4ApiDto") && q.get("goodsCombo4ApiDto").isJsonObject()
                ? text(q.getAsJsonObject("goodsCombo4ApiDto"), "comboId") : "";
        for (JsonObject g : goods()) {
            boolean bySpu = text(g, "id").equals(text(goodsInfo, "goodsSpuId"));
            boolean byCombo = false;
            if (g.has("skuList")) {
                for (JsonElement sku : g.getAsJsonArray("skuList")) {
                    byCombo |= !comboId.isEmpty() && comboId.equals(text(sku.getAsJsonObject(), "id"));
                }
            }
            if (bySpu || byCombo) {
                goodsInfo.addProperty("goodsId", text(g, "id"));
            }
        }
        JsonObject order = new JsonObject();
        JsonObject info = new JsonObject();
        info.addProperty("orderStatus", UNPAID);
        info.addProperty("orderAmount", text(q, "totalAmount"));
        info.addProperty("payAmount", "0.00");
        info.addProperty("payWayType", number(q, "payWayType", 2));
        info.addProperty("remark", text(q, "remark"));
        info.addProperty("projectId", text(q, "projectId"));
        info.addProperty("orderUserName", text(address, "userName"));
        info.addProperty("orderUserPhone", text(q, "loginUserPhone"));
        info.addProperty("createTime", now());
        order.add("orderInfo", info);
        order.add("goodsInfo", goodsInfo);
        order.add("orderAddress", address);
        order.addProperty("operatorId", text(q, "operatorId"));
        JsonObject row = store.insert(ORDERS, order);
        String orderId = text(row, "id");
        info.addProperty("orderId", orderId);
        JsonObject change = new JsonObject();
        change.add("orderInfo", info);
        store.update(ORDERS, orderId, change);

        JsonObject answer = new JsonObject();
        answer.addProperty("agree", true);
        answer.add("goodsNotStock", new JsonArray());
        answer.add("goodsOutStock", new JsonArray());
        answer.add("goodsRestrictQuantity", new JsonArray());
        answer.addProperty("orderId", orderId);
        answer.addProperty("workOrderCardId", "");
        return ok(answer);
    }

    /** The list row the order screens read: orderInfo plus the goods line as goodsDetail. */
    private JsonObject listRow(JsonObject order) {
        JsonObject row = new JsonObject();
        row.add("orderInfo", order.get("orderInfo"));
        JsonObject goods = order.has("goodsInfo") ? order.getAsJsonObject("goodsInfo") : new JsonObject();
        JsonObject goodsDetail = Store.copy(goods);
        for (JsonObject g : goods()) {
            if (text(g, "id").equals(text(goods, "goodsSpuId")) || text(g, "id").equals(text(goods, "goodsId"))) {
                goodsDetail.addProperty("goodsName", text(g, "name"));
                goodsDetail.addProperty("goodsUrl", text(g, "litimg"));
                goodsDetail.addProperty("unitName", text(g, "unitName"));
                goodsDetail.addProperty("goodsType", number(g, "type", 1));
            }
        }
        row.add("goodsDetail", goodsDetail);
        row.add("orderGoodsDeliveryInfo", goodsDetail);
        JsonObject sku = new JsonObject();
        sku.addProperty("comboName", text(goodsDetail, "goodsName"));
        sku.addProperty("mealsNumber", number(goods, "goodsNumber", 1));
        sku.addProperty("salesPrice", text(goods, "goodsPrice"));
        sku.addProperty("goodsNumber", number(goods, "goodsNumber", 1));
        row.add("goodsSkuDetail", sku);
        JsonObject address = order.has("orderAddress") ? order.getAsJsonObject("orderAddress") : new JsonObject();
        JsonObject contact = new JsonObject();
        contact.addProperty("contactsName", text(address, "userName"));
        contact.addProperty("contactsPhone", text(address, "userMobile"));
        row.add("contactDetail4ApiVo", contact);
        row.add("orderAddress", address);
        return row;
    }

    private Object orderPage(Request request) {
        JsonObject q = body(request);
        final int status = number(q, "orderStatus", 0);
        final String condition = text(q, "condition");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : store.find(ORDERS, o -> true)) {
            JsonObject info = order.getAsJsonObject("orderInfo");
            if (status != 0 && number(info, "orderStatus", 0) != status) continue;
            JsonObject row = listRow(order);
            if (!condition.isEmpty() && !row.toString().contains(condition)) continue;
            rows.add(row);
        }
        return ok(page(rows, number(q, "pageNum", 1), number(q, "pageSize", 10)));
    }

    private Object orderDetail(Request request) {
        JsonObject order = store.findById(ORDERS, request.param("orderId", ""));
        if (order == null) {
            return fail("订单不存在");
        }
        JsonObject detail = listRow(order);
        JsonObject info = order.getAsJsonObject("orderInfo");
        detail.addProperty("orderStatus", number(info, "orderStatus", UNPAID));
        // the detail screen reads the order's fields flat, beside the goods and its deposit
        detail.addProperty("orderId", text(info, "orderId"));
        detail.addProperty("orderTime", text(info, "createTime"));
        detail.addProperty("payAmount", Double.parseDouble(text(info, "payAmount").isEmpty() ? "0" : text(info, "payAmount")));
        detail.addProperty("payWayType", String.valueOf(number(info, "payWayType", 2)));
        detail.addProperty("remark", text(info, "remark"));
        detail.addProperty("totalPriceAmount", text(info, "orderAmount"));
        detail.addProperty("orderUserName", text(info, "orderUserName"));
        detail.addProperty("orderUserPhone", text(info, "orderUserPhone"));
        JsonObject goods = detail.getAsJsonObject("goodsDetail");
        detail.addProperty("unitName", text(goods, "unitName"));
        detail.addProperty("goodsNumber", number(goods, "goodsNumber", 1));
        JsonObject pledge = new JsonObject();
        for (JsonObject g : goods()) {
            if (text(g, "id").equals(text(goods, "goodsId")) || text(g, "id").equals(text(goods, "goodsSpuId"))) {
                double total = g.has("depositPrice") ? g.get("depositPrice").getAsDouble() * number(goods, "goodsNumber", 1) : 0;
                pledge.addProperty("depositType", number(g, "depositMethod", 0));
                pledge.addProperty("deposit", text(g, "depositPrice"));
                pledge.addProperty("depositTotal", String.format("%.2f", total));
                pledge.addProperty("sumDepositTotal", total);
                detail.getAsJsonObject("goodsSkuDetail").addProperty("linePrice", text(g, "linePrice"));
            }
        }
        detail.add("cashPledge4ApiVo", pledge);
        return ok(detail);
    }

    private Object cancelOrder(Request request) {
        JsonObject q = body(request);
        String orderId = text(q, "orderId");
        JsonObject order = store.findById(ORDERS, orderId);
        if (order == null) {
            return fail("订单不存在");
        }
        JsonObject info = order.getAsJsonObject("orderInfo");
        if (number(info, "orderStatus", 0) != UNPAID) {
            return fail("该订单不能取消");
        }
        JsonObject changed = Store.copy(info);
        changed.addProperty("orderStatus", CANCELLED);
        JsonObject change = new JsonObject();
        change.add("orderInfo", changed);
        store.update(ORDERS, orderId, change);
        return ok(new JsonObject());
    }

    // ------------------------------------------------------------------ counters

    private Object statistics(Request request) {
        int waitPay = 0;
        int month = 0;
        String thisMonth = now().substring(0, 7);
        for (JsonObject order : store.find(ORDERS, o -> true)) {
            JsonObject info = order.getAsJsonObject("orderInfo");
            if (number(info, "orderStatus", 0) == UNPAID) waitPay++;
            if (text(info, "createTime").startsWith(thisMonth)) month++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("newOrdersMonthNum", month);
        data.addProperty("waitPayOrderNum", waitPay);
        data.addProperty("newOrderBubbleNum", waitPay);
        data.addProperty("newWordOrdersMonthNum", 0);
        data.addProperty("completedServiceCardNum", 0);
        data.addProperty("waitWorkOrderNum", 0);
        data.addProperty("myWorkOrderNum", 0);
        data.addProperty("inServiceWorkOrderNum", 0);
        data.addProperty("newWorkOrderBubbleNum", 0);
        data.addProperty("newOrderSubscribeBubbleNum", 0);
        return ok(data);
    }

    /** The minimum number of deposit units to buy: what is bought now beyond what was bought before. */
    private Object lowestNum(Request request) {
        int bought = request.intParam("boughtNum", 0);
        int buy = request.intParam("buyNum", 0);
        JsonObject data = new JsonObject();
        data.addProperty("minimumNum", Math.max(0, buy - bought));
        return ok(data);
    }

    // ------------------------------------------------------------------ reservations

    private Object reservationPage(Request request) {
        JsonObject q = body(request);
        final int status = number(q, "orderStatus", 0);
        final String keyword = text(q, "keyword");
        List<JsonObject> rows = store.find(RESERVATIONS, r -> (status <= 0 || number(r, "orderStatus", 0) == status)
                && (keyword.isEmpty() || r.toString().contains(keyword)));
        return ok(page(rows, number(q, "pageNum", 1), number(q, "pageSize", 10)));
    }

    private Object reservationDetail(Request request) {
        JsonObject row = store.findById(RESERVATIONS, request.param("orderId", request.param("subscribeId", request.param("id", ""))));
        return row == null ? fail("预约单不存在") : ok(row);
    }

    private Object reservationStatus(Request request, int status) {
        JsonObject q = body(request);
        String id = text(q, "subscribeId").isEmpty() ? text(q, "id") : text(q, "subscribeId");
        JsonObject change = new JsonObject();
        change.addProperty("orderStatus", status);
        return store.update(RESERVATIONS, id, change) ? ok(new JsonObject()) : fail("预约单不存在");
    }

    // ------------------------------------------------------------------ water (service) cards

    private Object serviceCardPage(Request request) {
        JsonObject q = body(request);
        int status = number(q, "status", 0);
        String keyword = text(q, "keyword").isEmpty() ? text(q, "condition") : text(q, "keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject card : seedRows("serviceCards")) {
            if (status > 0 && number(card, "status", 0) != status) continue;
            if (!keyword.isEmpty() && !card.toString().contains(keyword)) continue;
            rows.add(card);
        }
        return ok(page(rows, number(q, "pageNum", 1), number(q, "pageSize", 10)));
    }

    /**
     * The cards that hold the goods sent, for the renewal pickers: of the project, and of the
     * address's mobile or with the keyword when those are sent; one page.
     */
    private Object renewableCards(Request request) {
        JsonObject q = body(request);
        JsonArray rows = new JsonArray();
        for (JsonObject card : seedRows("serviceCards")) {
            JsonObject good = card.getAsJsonArray("serviceGoods").get(0).getAsJsonObject();
            if (!text(q, "goodsId").equals(text(good, "goodsId"))
                    || !text(q, "projectId").isEmpty() && !text(q, "projectId").equals(text(card, "communityId"))
                    || !text(q, "mobile").isEmpty() && !text(q, "mobile").equals(text(card, "mobile"))
                    || !card.toString().contains(text(q, "keyword"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("deposit", Double.parseDouble(text(good, "deposit")));
            row.addProperty("depositBucket", number(good, "depositBucket", 0));
            row.addProperty("mobile", text(card, "mobile"));
            row.addProperty("name", text(card, "userName"));
            row.addProperty("oneself", number(card, "oneself", 0));
            row.addProperty("serviceCardId", text(card, "serviceCardId"));
            row.addProperty("surplus", number(good, "surplusNum", 0));
            rows.add(row);
        }
        int size = number(q, "pageSize", 20);
        int from = Math.min(rows.size(), (number(q, "pageNum", 1) - 1) * size);
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) page.add(rows.get(i));
        return ok(page);
    }

    private Object serviceCardInfo(Request request) {
        String id = request.param("serviceCardId", "");
        for (JsonObject card : seedRows("serviceCards")) {
            if (id.equals(text(card, "serviceCardId"))) {
                return ok(card);
            }
        }
        return fail("服务卡不存在");
    }

    // ------------------------------------------------------------------ fulfilment work orders

    private Object workOrderPage(Request request) {
        JsonObject q = body(request);
        final int status = number(q, "status", 0);
        List<JsonObject> rows = store.find(WORK_ORDERS, w -> status <= 0 || number(w, "status", 0) == status);
        return ok(page(rows, number(q, "pageNum", 1), number(q, "pageSize", 10)));
    }

    /** A fulfilment work order for a service card: waiting for dispatch (status 1). */
    private Object createWorkOrder(Request request) {
        JsonObject q = body(request);
        String cardId = text(q, "serviceCardId");
        JsonObject card = null;
        for (JsonObject c : seedRows("serviceCards")) {
            if (cardId.equals(text(c, "serviceCardId"))) card = c;
        }
        if (card == null) {
            return fail("服务卡不存在");
        }
        int count = number(q, "subscribeUseCount", 0);
        JsonObject good = card.getAsJsonArray("serviceGoods").get(0).getAsJsonObject();
        if (count <= 0 || count > number(good, "surplusNum", 0)) {
            return fail("预约数量不正确");
        }
        JsonObject goodsInfo = new JsonObject();
        goodsInfo.addProperty("goodsName", text(good, "goodsName"));
        goodsInfo.addProperty("unitName", text(good, "unitName"));
        goodsInfo.addProperty("goodsImageUrl", text(good, "goodsPicUrl"));
        JsonObject row = new JsonObject();
        row.addProperty("status", 1);
        row.addProperty("type", 1);
        row.addProperty("lastOperationType", 0);
        row.addProperty("serviceCardId", cardId);
        row.addProperty("communityId", text(q, "communityId"));
        row.addProperty("userId", text(card, "uid"));
        row.addProperty("userName", text(q, "contactsName"));
        row.addProperty("userPhone", text(q, "contactsPhone"));
        row.addProperty("contactsAddress", text(q, "contactsAddress"));
        row.addProperty("remark", text(q, "remark"));
        row.addProperty("subscribeUseCount", count);
        row.addProperty("realUseCount", String.valueOf(count));
        row.addProperty("depositEmptyCount", "0");
        row.addProperty("surplusEmptyCount", "0");
        row.addProperty("currentServiceUname", "");
        row.addProperty("createTime", now());
        row.add("goodsInfo", goodsInfo);
        row.add("recordList", new JsonArray());
        JsonObject saved = store.insert(WORK_ORDERS, row);
        JsonObject data = new JsonObject();
        data.addProperty("workOrderId", text(saved, "id"));
        data.addProperty("contactsName", text(q, "contactsName"));
        data.addProperty("contactsPhone", text(q, "contactsPhone"));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "成功");
        answer.add("data", data);
        return ok(answer);
    }

    // ------------------------------------------------------------------ messages

    private Object messagePage(Request request) {
        JsonObject q = body(request);
        final String user = text(q, "targetUserId");
        List<JsonObject> rows = store.find(MESSAGES, m -> user.isEmpty() || user.equals(text(m, "targetUserId")));
        List<JsonObject> answer = new ArrayList<>();
        for (JsonObject m : rows) {
            JsonObject row = Store.copy(m);
            row.addProperty("id", number(m, "id", 0));
            answer.add(row);
        }
        return ok(page(answer, number(q, "pageNum", 1), number(q, "pageSize", 20)));
    }

    private Object unreadCount(Request request) {
        JsonObject q = body(request);
        final String user = text(q, "targetUserId");
        return ok(store.find(MESSAGES, m -> (user.isEmpty() || user.equals(text(m, "targetUserId")))
                && number(m, "isRead", 0) == 0).size());
    }

    private Object markRead(Request request) {
        JsonObject q = body(request);
        JsonObject change = new JsonObject();
        change.addProperty("isRead", number(q, "isRead", 1));
        change.addProperty("modifiedUser", text(q, "modifiedUser"));
        return store.update(MESSAGES, text(q, "id"), change) ? ok(new JsonObject()) : fail("消息不存在");
    }

    // ------------------------------------------------------------------ enterprises and their managers

    /** The enterprises grouped by initial, filtered by a part of the name. */
    private Object enterpriseList(Request request) {
        String name = text(body(request), "ownerName");
        java.util.Map<String, JsonArray> groups = new java.util.TreeMap<>();
        for (JsonObject e : seedRows("enterprises")) {
            if (!name.isEmpty() && !text(e, "ownerName").contains(name)) continue;
            groups.computeIfAbsent(text(e, "initial"), k -> new JsonArray()).add(e);
        }
        JsonArray answer = new JsonArray();
        for (java.util.Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("initial", g.getKey());
            group.add("voList", g.getValue());
            answer.add(group);
        }
        return ok(answer);
    }

    private JsonObject employeeRow(JsonObject e) {
        JsonObject row = Store.copy(e);
        row.addProperty("id", number(e, "id", 0));
        return row;
    }

    private Object employeePage(Request request) {
        JsonObject q = body(request);
        final String owner = text(q, "ownerId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : store.find(EMPLOYEES, e -> owner.isEmpty() || owner.equals(text(e, "ownerId")))) {
            rows.add(employeeRow(e));
        }
        return ok(page(rows, number(q, "pageNum", 1), number(q, "pageSize", 20)));
    }

    private Object saveEmployee(Request request) {
        JsonObject q = body(request);
        if (text(q, "realName").isEmpty() || text(q, "phone").isEmpty()) {
            return fail("请填写姓名和手机号");
        }
        JsonObject row = Store.copy(q);
        row.remove("id");
        row.addProperty("certificationStatus", 1);
        row.addProperty("leaveStatus", 0);
        row.addProperty("createTime", now());
        String id = text(q, "id");
        if (!id.isEmpty() && store.findById(EMPLOYEES, id) != null) {
            store.update(EMPLOYEES, id, row);
        } else {
            store.insert(EMPLOYEES, row);
        }
        return ok("保存成功");
    }

    private Object employeeDetails(Request request) {
        final String phone = request.param("phone", "");
        List<JsonObject> rows = store.find(EMPLOYEES, e -> phone.equals(text(e, "phone")));
        return rows.isEmpty() ? fail("人员不存在") : ok(employeeRow(rows.get(0)));
    }

    /** The staff who can serve an order: the app's users, filtered by name or account. */
    private Object personsInCharge(Request request) {
        String keyword = request.param("keyword", "");
        JsonArray answer = new JsonArray();
        for (JsonObject u : store.users()) {
            String name = text(u, "name");
            String account = text(u, "mobile");
            if (!keyword.isEmpty() && !name.contains(keyword) && !account.contains(keyword)) continue;
            JsonObject p = new JsonObject();
            p.addProperty("id", text(u, "userId"));
            p.addProperty("name", name);
            p.addProperty("loginAcct", account);
            p.addProperty("workOrderId", "");
            answer.add(p);
        }
        return ok(answer);
    }
}

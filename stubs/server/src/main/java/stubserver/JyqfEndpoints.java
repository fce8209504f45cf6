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
    /** Reservation status codes: 1 waiting, 3 closed as a deal, 5 invalid. */
    static final int RESERVATION_DONE = 3;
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
        server.post(BASE + "app/implementtheconventions/tabulation", this::workOrderPage);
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
            if (!category.isEmpty() && !category.equals(text(g, "categoryId"))) continue;
            if (!keyword.isEmpty() && !text(g, "name").contains(keyword)) continue;
            rows.add(g);
        }
        return ok(page(rows, number(q, "pageNum", 1), number(q, "pageSize", 10)));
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
        detail.addProperty("orderStatus", number(order.getAsJsonObject("orderInfo"), "orderStatus", UNPAID));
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
        JsonObject row = store.findById(RESERVATIONS, request.param("subscribeId", request.param("id", "")));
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
}

/*
 * Part of the stand-in for the app's servers (stubs/server): the enterprise (jyqf) API of the
 * value-added services part, under /enterprise-api/. Goods, categories and the area tree come from
 * jyqf-seed.json; addresses and orders are what the app saved, kept in the Store. An order is
 * created unpaid (status 1) unless placed as paid offline; the staff's offline-payment confirmation,
 * with its proof pictures, marks it paid (status 2). A paid order of card goods makes or renews its
 * customer's service card. Answers use the jyqf envelope {success, code, msg, data}.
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

    /** Order status codes (see utils/ExtKt.getOrderStatus): 1 unpaid, 2 paid, 4 cancelled. */
    static final int UNPAID = 1;
    static final int PAID = 2;
    static final int CANCELLED = 4;
    static final String RESERVATIONS = "jyqf_reservation";
    static final String WORK_ORDERS = "jyqf_workorder";
    /** Reservation status codes: 1 waiting, 2 dispatched, 3 closed as a deal, 5 invalid. */
    static final int RESERVATION_SENT = 2;
    static final int RESERVATION_DONE = 3;
    static final String MESSAGES = "jyqf_message";
    static final String EMPLOYEES = "jyqf_employee";
    static final int RESERVATION_FAILED = 5;
    static final String SHARES = "jyqf_share";
    static final String CLEARS = "jyqf_deposit_clear";
    static final String CARDS = "jyqf_service_card";
    /** Work order status codes: 1 waiting for dispatch, 2 in service, 3 done, 5 cancelled. */
    static final int WORK_SERVING = 2;
    static final int WORK_DONE = 3;
    static final int WORK_CANCELLED = 5;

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
        server.post(BASE + "app/brandmanagementwechat/tabulation", r -> {
            // the brand list comes nested, {code, data, msg}, inside the envelope's data
            JsonObject brands = new JsonObject();
            brands.addProperty("code", 200);
            brands.add("data", filterOptions(r, "brand"));
            brands.addProperty("msg", "成功");
            return ok(brands);
        });
        server.post(BASE + "app/specificationattributes/applet/dropdown", r -> ok(filterOptions(r, "attributes")));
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
        server.get(BASE + "app/implementtheconventions/detail/imp", this::workOrderDetail);
        server.post(BASE + "app/implementtheconventions/workorder/updatestatus", this::updateWorkOrder);
        server.get(BASE + "app/implementtheconventions/workorder/generateqrcode", this::confirmCode);
        server.get(BASE + "app/serviceCard/performanceIdByServiceCard", this::openWorkOrders);
        server.post(BASE + "app/serviceCard/serviceCardBalance", r -> cardRecords(r, "balance"));
        server.post(BASE + "app/serviceCard/serviceCardDeposit", r -> cardRecords(r, "deposit"));
        server.post(BASE + "app/serviceCard/serviceCardEmptyBarrel", r -> cardRecords(r, "emptyBarrel"));
        server.get(BASE + "app/serviceCard/serviceCardDepositClearInfo", this::depositClearInfo);
        server.post(BASE + "app/serviceCard/serviceCardCompleteClear", this::completeClear);
        server.post(BASE + "app/organization/uploadImg", this::uploadImage);
        server.post(BASE + "app/share/api/saveShareRecord", this::saveShareRecord);
        server.post(BASE + "app/order/orderCredentialUpload", this::orderCredential);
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
        List<String> brands = ids(text(q, "brandIds"));
        List<String> attributes = ids(text(q, "attributeIds"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : goods()) {
            if (!inCategory(g, category)) continue;
            if (!keyword.isEmpty() && !text(g, "name").contains(keyword)) continue;
            if (!brands.isEmpty() && !brands.contains(text(g, "brandId"))) continue;
            if (!attributes.isEmpty() && options(g, "attributes").stream().noneMatch(a -> attributes.contains(text(a, "id")))) continue;
            rows.add(g);
        }
        return ok(page(rows, number(q, "pageNum", 1), number(q, "pageSize", 10)));
    }

    private boolean inCategory(JsonObject g, String category) {
        return category.isEmpty() || category.equals(text(g, "categoryId")) || category.equals(parentCategory(text(g, "categoryId")));
    }

    private static List<String> ids(String commaList) {
        List<String> list = new ArrayList<>();
        for (String id : commaList.split(",")) {
            if (!id.trim().isEmpty()) list.add(id.trim());
        }
        return list;
    }

    /** A goods' brand (as one option) or its specification attributes, as the filter dialog lists them. */
    private static List<JsonObject> options(JsonObject g, String kind) {
        List<JsonObject> list = new ArrayList<>();
        if ("brand".equals(kind)) {
            if (!text(g, "brandId").isEmpty()) {
                JsonObject brand = new JsonObject();
                brand.addProperty("id", text(g, "brandId"));
                brand.addProperty("name", text(g, "brandName"));
                list.add(brand);
            }
        } else if (g.has(kind)) {
            for (JsonElement a : g.getAsJsonArray(kind)) list.add(a.getAsJsonObject());
        }
        return list;
    }

    /** The brands or attributes of the goods of the category sent (categoryIds), each once, unselected. */
    private JsonArray filterOptions(Request request, String kind) {
        String category = text(body(request), "categoryIds");
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject g : goods()) {
            if (!inCategory(g, category)) continue;
            for (JsonObject o : options(g, kind)) {
                if (seen.contains(text(o, "id"))) continue;
                seen.add(text(o, "id"));
                JsonObject option = Store.copy(o);
                option.addProperty("isSelect", false);
                list.add(option);
            }
        }
        return list;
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
        return placeOrder(body(request));
    }

    private Object placeOrder(JsonObject q) {
        JsonObject goodsInfo = q.has("goodsInfo") && q.get("goodsInfo").isJsonObject() ? q.getAsJsonObject("goodsInfo") : new JsonObject();
        JsonObject address = q.has("orderAddress") && q.get("orderAddress").isJsonObject() ? q.getAsJsonObject("orderAddress") : new JsonObject();
        // The goods of the order: its SPU id, or (for goods ordered as a whole, sent with SPU id 0)
        // the goods whose package was chosen.
        String comboId = q.has("goodsCombo4ApiDto") && q.get("goodsCombo4ApiDto").isJsonObject()
                ? text(q.getAsJsonObject("goodsCombo4ApiDto"), "comboId") : "";
        JsonObject order = new JsonObject();
        for (JsonObject g : goods()) {
            boolean bySpu = text(g, "id").equals(text(goodsInfo, "goodsSpuId"));
            boolean byCombo = false;
            if (g.has("skuList")) {
                for (JsonElement sku : g.getAsJsonArray("skuList")) {
                    if (!comboId.isEmpty() && comboId.equals(text(sku.getAsJsonObject(), "id"))) {
                        byCombo = true;
                        // what one package of the order holds, bought and given
                        order.addProperty("comboBuyNum", number(sku.getAsJsonObject(), "buyNum", 1));
                        order.addProperty("comboGiveNum", number(sku.getAsJsonObject(), "giveNum", 0));
                    }
                }
            }
            if (bySpu || byCombo) {
                goodsInfo.addProperty("goodsId", text(g, "id"));
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("orderStatus", UNPAID);
        info.addProperty("orderAmount", text(q, "totalAmount"));
        info.addProperty("payAmount", text(q, "totalAmount"));
        info.addProperty("payWayType", number(q, "payWayType", 2));
        info.addProperty("remark", text(q, "remark"));
        info.addProperty("projectId", !text(q, "projectId").isEmpty() || !q.has("orderProject4ApiDto") ? text(q, "projectId")
                : text(q.getAsJsonObject("orderProject4ApiDto"), "projectId"));
        info.addProperty("orderUserName", text(address, "userName"));
        info.addProperty("orderUserPhone", text(q, "loginUserPhone"));
        info.addProperty("orderUserId", text(q, "loginUserId"));
        info.addProperty("createTime", now());
        order.add("orderInfo", info);
        order.add("goodsInfo", goodsInfo);
        order.add("orderAddress", address);
        order.addProperty("operatorId", text(q, "operatorId"));
        order.add("cashPledge", q.has("cashPledge4ApiDto") && q.get("cashPledge4ApiDto").isJsonObject()
                ? q.getAsJsonObject("cashPledge4ApiDto") : new JsonObject());
        JsonObject row = store.insert(ORDERS, order);
        String orderId = text(row, "id");
        info.addProperty("orderId", orderId);
        JsonObject change = new JsonObject();
        change.add("orderInfo", info);
        if (number(q, "offlinePayments", 0) == 1 && q.has("orderUpload4ApiDto") && q.get("orderUpload4ApiDto").isJsonObject()) {
            // placed as paid offline (客户已线下支付): kept with its proof and pay time as 线下支付确认 keeps them
            JsonObject credential = Store.copy(q.getAsJsonObject("orderUpload4ApiDto"));
            credential.addProperty("orderId", orderId);
            paidOffline(row, info, credential, change);
        }
        store.update(ORDERS, orderId, change);

        JsonObject answer = new JsonObject();
        answer.addProperty("agree", true);
        answer.add("goodsNotStock", new JsonArray());
        answer.add("goodsOutStock", new JsonArray());
        answer.add("goodsRestrictQuantity", new JsonArray());
        answer.addProperty("orderId", orderId);
        answer.addProperty("workOrderCardId", "");
        answer.addProperty("serviceCardId", text(store.findById(ORDERS, orderId), "serviceCardId"));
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
        sku.addProperty("goodsNumber", number(order, "comboBuyNum", 1));
        sku.addProperty("goodsGivingNumber", number(order, "comboGiveNum", 0));
        double price = text(goods, "goodsPrice").isEmpty() ? 0 : Double.parseDouble(text(goods, "goodsPrice"));
        sku.addProperty("goodsAmount", price * number(goods, "goodsNumber", 1));
        row.add("goodsSkuDetail", sku);
        JsonObject address = order.has("orderAddress") ? order.getAsJsonObject("orderAddress") : new JsonObject();
        JsonObject contact = new JsonObject();
        contact.addProperty("contactsName", text(address, "userName"));
        contact.addProperty("contactsPhone", text(address, "userMobile"));
        row.add("contactDetail4ApiVo", contact);
        row.add("orderAddress", address);
        // a paid order of card goods names the service card it made or renewed
        JsonObject card = new JsonObject();
        card.addProperty("serviceCardId", text(order, "serviceCardId"));
        card.addProperty("workOrderCardId", "");
        card.addProperty("goodsNum", number(goods, "goodsNumber", 1));
        card.addProperty("goodsNumTotal", number(goods, "goodsNumber", 1));
        card.addProperty("goodsNumRemaining", number(goods, "goodsNumber", 1));
        row.add("serviceCard", card);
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
            rows.add(0, row); // newest first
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
        detail.addProperty("renewNo", text(order, "serviceCardId"));
        JsonObject goods = detail.getAsJsonObject("goodsDetail");
        detail.addProperty("unitName", text(goods, "unitName"));
        detail.addProperty("goodsNumber", number(goods, "goodsNumber", 1));
        // the deposit as the order was placed (确认下单's cashPledge4ApiDto): the buckets paid for now, their
        // total, and with the card it renews, the card's deposit and buckets before; the total deposit
        // (总押金) is the card's before plus this order's
        JsonObject sent = order.has("cashPledge") ? order.getAsJsonObject("cashPledge") : new JsonObject();
        JsonObject pledge = new JsonObject();
        double total = sent.has("depositTotal") ? sent.get("depositTotal").getAsDouble() : 0;
        double before = sent.has("sumDepositTotal") ? sent.get("sumDepositTotal").getAsDouble() : 0;
        for (JsonObject g : goods()) {
            if (text(g, "id").equals(text(goods, "goodsId")) || text(g, "id").equals(text(goods, "goodsSpuId"))) {
                pledge.addProperty("depositType", number(sent, "depositType", number(g, "depositMethod", 0)));
                pledge.addProperty("deposit", sent.has("deposit") ? text(sent, "deposit") : text(g, "depositPrice"));
                detail.getAsJsonObject("goodsSkuDetail").addProperty("linePrice", text(g, "linePrice"));
            }
        }
        pledge.addProperty("depositBucket", number(sent, "depositBucket", 0));
        pledge.addProperty("depositTotal", String.format("%.2f", total));
        pledge.addProperty("emptyBarrel", number(sent, "emptyBarrel", 0) + number(sent, "depositBucket", 0));
        pledge.addProperty("sumDepositTotal", before + total);
        detail.add("cashPledge4ApiVo", pledge);
        detail.addProperty("payTime", text(info, "payTime"));
        if (order.has("credential")) {
            // the offline payment as the staff confirmed it: who, when, and the proof pictures
            JsonObject credential = order.getAsJsonObject("credential");
            detail.addProperty("confirmPersonName", text(credential, "operatorName"));
            detail.addProperty("confirmPersonPhone", text(credential, "operatorMobile"));
            detail.addProperty("confirmDate", text(credential, "confirmDate"));
            detail.add("imageUrls", credential.has("imageUrl") ? credential.get("imageUrl") : new JsonArray());
        }
        if (order.has("canceledInfo")) {
            detail.add("canceledInfo", order.get("canceledInfo"));
        }
        // the order's latest share, as saveShareRecord kept it
        for (JsonObject share : store.find(SHARES, r -> text(info, "orderId").equals(text(r, "jumpId")))) {
            JsonObject shareInfo = new JsonObject();
            shareInfo.addProperty("shareId", number(share, "id", 0));
            shareInfo.addProperty("shareChannel", number(share, "shareChannel", 1));
            shareInfo.addProperty("shareWay", String.valueOf(number(share, "shareWay", 1)));
            shareInfo.addProperty("shareTime", text(share, "shareTime"));
            shareInfo.addProperty("sharePersonId", text(share, "sharePersonId"));
            shareInfo.addProperty("sharePerson", text(share, "sharePersonName"));
            shareInfo.addProperty("sharePersonName", text(share, "sharePersonName"));
            shareInfo.addProperty("sharePersonPhone", text(share, "sharePersonPhone"));
            detail.add("shareInfo", shareInfo);
        }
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
        JsonObject canceled = new JsonObject();
        canceled.addProperty("channel", number(q, "channel", 1));
        canceled.addProperty("personName", text(q, "operatorName"));
        canceled.addProperty("personMobile", text(q, "operatorMobile"));
        canceled.addProperty("time", now());
        change.add("canceledInfo", canceled);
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

    /** The range of deposit units to buy: from what is bought now beyond what was bought before, up to what is bought now. */
    private Object lowestNum(Request request) {
        int bought = request.intParam("boughtNum", 0);
        int buy = request.intParam("buyNum", 0);
        JsonObject data = new JsonObject();
        data.addProperty("minimumNum", Math.max(0, buy - bought));
        // and at most one deposit unit for each unit this order buys
        data.addProperty("maximumNum", buy);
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
        String id = !text(q, "orderId").isEmpty() ? text(q, "orderId")
                : text(q, "subscribeId").isEmpty() ? text(q, "id") : text(q, "subscribeId");
        JsonObject row = store.findById(RESERVATIONS, id);
        if (row == null) {
            return fail("预约单不存在");
        }
        JsonObject change = new JsonObject();
        change.addProperty("orderStatus", status);
        // who follows it up (send) and who acted on it, as the detail shows them
        JsonObject info = Store.copy(row.getAsJsonObject("subscribeInfoVo"));
        if (q.has("serviceUserName")) {
            info.addProperty("serviceUserId", text(q, "serviceUserId"));
            info.addProperty("serviceUserName", text(q, "serviceUserName"));
            info.addProperty("serviceUserMobile", text(q, "serviceUserMobile"));
        }
        if (status == RESERVATION_FAILED) {
            info.addProperty("failureDate", now());
        }
        change.add("subscribeInfoVo", info);
        if (q.has("orderOperator") && q.get("orderOperator").isJsonObject()) {
            JsonObject contract = Store.copy(row.getAsJsonObject("orderContract"));
            JsonObject op = q.getAsJsonObject("orderOperator");
            for (String key : new String[]{"operatorId", "operatorMobile", "operatorName"}) {
                contract.addProperty(key, text(op, key));
            }
            contract.addProperty("operatorTime", now());
            if (q.has("orderContract") && q.get("orderContract").isJsonObject()) {
                // the deal as sent (合同成交 / 订单成交), under the names the detail reads
                JsonObject sent = q.getAsJsonObject("orderContract");
                contract.addProperty("contractAmount", text(sent, "amount"));
                contract.addProperty("contractNumber", sent.has("contractNumber") ? text(sent, "contractNumber") : null);
                contract.addProperty("contractTime", sent.has("contractTime") ? text(sent, "contractTime") : null);
                contract.addProperty("goodsNum", number(sent, "buyNum", 0));
                contract.addProperty("serviceType", number(sent, "serviceType", 1));
                contract.addProperty("subscribeType", text(sent, "subscribeType"));
                contract.addProperty("remark", text(q, "remark"));
            }
            change.add("orderContract", contract);
        }
        store.update(RESERVATIONS, id, change);
        if (status == RESERVATION_DONE && "1".equals(text(q, "subscribeType"))) {
            // an order deal (发起订单) places the reservation's goods as an order at the agreed amount
            JsonObject contract = q.has("orderContract") ? q.getAsJsonObject("orderContract") : new JsonObject();
            JsonObject order = Store.copy(q);
            order.addProperty("totalAmount", text(contract, "amount"));
            order.addProperty("loginUserPhone", text(row.getAsJsonObject("subscribeInfoVo"), "orderUserPhone"));
            JsonObject goods = new JsonObject();
            goods.addProperty("goodsSpuId", text(row.getAsJsonObject("subscribeInfoVo"), "goodsId"));
            goods.addProperty("goodsNumber", number(contract, "buyNum", 1) + number(contract, "giveNum", 0));
            goods.addProperty("goodsPrice", text(contract, "amount"));
            order.add("goodsInfo", goods);
            return placeOrder(order);
        }
        // send and failure answer a string (the order's id), complete an object
        return status == RESERVATION_DONE ? ok(new JsonObject()) : ok(id);
    }

    // ------------------------------------------------------------------ water (service) cards

    private Object serviceCardPage(Request request) {
        JsonObject q = body(request);
        int status = number(q, "status", 0);
        String keyword = text(q, "keyword").isEmpty() ? text(q, "condition") : text(q, "keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject card : cards()) {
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
        for (JsonObject card : cards()) {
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
        for (JsonObject card : cards()) {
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
        for (JsonObject c : cards()) {
            if (cardId.equals(text(c, "serviceCardId"))) card = c;
        }
        if (card == null) {
            return fail("服务卡不存在");
        }
        int count = number(q, "subscribeUseCount", 0);
        JsonObject good = card.getAsJsonArray("serviceGoods").get(0).getAsJsonObject();
        // a clearing work order (the deposit refund's) counts the empty barrels, not the card's uses
        boolean clear = number(q, "isClearWorkOrder", 0) == 1;
        if (!clear && (count <= 0 || count > number(good, "surplusNum", 0))) {
            return fail("预约数量不正确");
        }
        JsonObject goodsInfo = new JsonObject();
        goodsInfo.addProperty("id", text(good, "goodsId"));
        goodsInfo.addProperty("goodsName", text(good, "goodsName"));
        goodsInfo.addProperty("unitName", text(good, "unitName"));
        goodsInfo.addProperty("goodsImageUrl", text(good, "goodsPicUrl"));
        JsonObject row = new JsonObject();
        row.addProperty("status", 1);
        row.addProperty("type", clear ? 2 : 1);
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

    /** The work order as its detail screen reads it: the stored row with its card's project and goods. */
    private Object workOrderDetail(Request request) {
        JsonObject row = store.findById(WORK_ORDERS, request.param("workOrderId", ""));
        if (row == null) {
            return fail("工单不存在");
        }
        JsonObject detail = Store.copy(row);
        detail.addProperty("contactsName", text(row, "userName"));
        detail.addProperty("contactsPhone", text(row, "userPhone"));
        detail.addProperty("operationType", number(row, "lastOperationType", 0));
        JsonObject card = card(text(row, "serviceCardId"));
        if (card != null) {
            JsonObject good = card.getAsJsonArray("serviceGoods").get(0).getAsJsonObject();
            detail.addProperty("organizationName", text(card, "organizationName"));
            detail.getAsJsonObject("goodsInfo").addProperty("id", text(good, "goodsId"));
            detail.getAsJsonObject("goodsInfo").addProperty("type", number(good, "goodsType", 22));
            detail.getAsJsonObject("goodsInfo").addProperty("categoryName", text(good, "categoryName"));
            // what the service can use of the card (what is left on it and the units this work order
            // holds while waiting or in service) and how many empty barrels the customer holds
            int status = number(row, "status", 1);
            boolean holds = number(row, "type", 1) != 2 && (status == 1 || status == WORK_SERVING);
            detail.addProperty("maxServiceCard", number(good, "surplusNum", 0) + (holds ? number(row, "subscribeUseCount", 0) : 0));
            detail.addProperty("maxEmptyCount", number(good, "emptyBarrel", 0) + number(good, "depositBucket", 0));
            detail.addProperty("totalEmptyCount", number(good, "emptyBarrel", 0) + number(good, "depositBucket", 0));
            detail.addProperty("surplusEmptyCount", number(good, "emptyBarrel", 0));
            // the barrels the card's deposit pays for, beside that deposit (服务完成's 当前押金)
            detail.addProperty("depositEmptyCount", String.valueOf(number(good, "depositBucket", 0)));
            detail.addProperty("singleBarrelAmount", text(good, "depositBucketPrice"));
            detail.addProperty("totalBarrelAmount", text(good, "deposit"));
        }
        return ok(detail);
    }

    /**
     * The cards as they stand (the seed's and those paid orders made): their counts with what the
     * paid orders naming them bought and the deposit they paid, less what the card's work orders take (waiting or
     * in service: in progress; done: used), and the deposit refund's step (goods status 2 refundable,
     * 3 its clearing work order open, 4 cleared, 6 deposit settled: the card is given back).
     */
    private List<JsonObject> cards() {
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> all = seedRows("serviceCards");
        all.addAll(store.find(CARDS, c -> true));
        for (JsonObject seedCard : all) {
            JsonObject card = seedCard.deepCopy();
            String cardId = text(card, "serviceCardId");
            JsonObject good = card.getAsJsonArray("serviceGoods").get(0).getAsJsonObject();
            for (JsonObject o : store.find(ORDERS, o -> cardId.equals(text(o, "serviceCardId")))) {
                // each paid order on the card adds what it bought and the deposit it paid
                JsonObject pledge = o.getAsJsonObject("cashPledge");
                int num = number(o.getAsJsonObject("goodsInfo"), "goodsNumber", 1)
                        * (number(o, "comboBuyNum", 1) + number(o, "comboGiveNum", 0));
                int buckets = number(pledge, "depositBucket", 0);
                java.math.BigDecimal paid = new java.math.BigDecimal(text(pledge, "depositTotal").isEmpty() ? "0" : text(pledge, "depositTotal"));
                String deposit = new java.math.BigDecimal(text(good, "deposit").isEmpty() ? "0" : text(good, "deposit"))
                        .add(paid).stripTrailingZeros().toPlainString();
                JsonObject bought = new JsonObject();
                bought.addProperty("orderId", text(o, "id"));
                bought.addProperty("createDate", text(o.getAsJsonObject("orderInfo"), "payTime"));
                bought.addProperty("num", num);
                bought.addProperty("deposit", paid.stripTrailingZeros().toPlainString());
                bought.addProperty("depositBucket", buckets);
                card.getAsJsonArray("orders").add(bought);
                good.addProperty("surplusNum", number(good, "surplusNum", 0) + num);
                good.addProperty("deposit", deposit);
                good.addProperty("depositBucket", number(good, "depositBucket", 0) + buckets);
                good.addProperty("historyTotalDepositBucket", number(good, "historyTotalDepositBucket", 0) + buckets);
            }
            int inProgress = 0;
            int used = 0;
            for (JsonObject w : store.find(WORK_ORDERS, w -> cardId.equals(text(w, "serviceCardId")))) {
                int status = number(w, "status", 1);
                if (number(w, "type", 1) == 2) {
                    if (status == 1 || status == WORK_SERVING) {
                        good.addProperty("status", 3);
                        card.addProperty("workOrderId", text(w, "id"));
                    } else if (status == WORK_DONE) {
                        good.addProperty("status", 4);
                    }
                } else if (status == 1 || status == WORK_SERVING) {
                    inProgress += number(w, "subscribeUseCount", 0);
                } else if (status == WORK_DONE) {
                    used += number(w, "realUseCount", 0);
                }
            }
            if (!store.find(CLEARS, c -> cardId.equals(text(c, "serviceCardId"))).isEmpty()) {
                // the deposit settled: the card is given back, with no deposit and no barrels
                card.addProperty("status", 3);
                good.addProperty("status", 6);
                good.addProperty("deposit", "0");
                good.addProperty("depositBucket", 0);
                good.addProperty("emptyBarrel", 0);
            }
            good.addProperty("inProgressNum", number(good, "inProgressNum", 0) + inProgress);
            good.addProperty("usedNum", number(good, "usedNum", 0) + used);
            good.addProperty("surplusNum", number(good, "surplusNum", 0) - inProgress - used);
            list.add(card);
        }
        return list;
    }

    /**
     * The service card that a paid order of card goods (type 21 or 23, which the result screen says
     * give a card) goes on: the card it renews, or a new card of its goods for the customer of its
     * address in its project, counted from the orders that name it (see cards()). "" for other goods.
     */
    private String cardFor(JsonObject order, JsonObject info) {
        JsonObject goodsInfo = order.getAsJsonObject("goodsInfo");
        JsonObject g = null;
        for (JsonObject each : goods()) {
            if (text(each, "id").equals(text(goodsInfo, "goodsId"))) g = each;
        }
        if (g == null || number(g, "type", 0) != 21 && number(g, "type", 0) != 23) {
            return "";
        }
        String renewed = text(order.getAsJsonObject("cashPledge"), "serviceCardId");
        if (!renewed.isEmpty() && card(renewed) != null) {
            return renewed;
        }
        JsonObject address = order.getAsJsonObject("orderAddress");
        JsonObject project = store.project(text(info, "projectId"));
        JsonObject card = new JsonObject();
        card.addProperty("serviceCardId", "C" + store.nextId());
        card.addProperty("communityId", text(info, "projectId"));
        card.addProperty("organizationName", project == null ? "" : text(project, "name"));
        card.addProperty("regionalCompanyName", project == null ? "" : text(project, "regionName"));
        card.addProperty("cityCompanyName", project == null ? "" : text(project, "cityName"));
        card.addProperty("createDate", text(info, "payTime"));
        card.addProperty("endDate", "");
        card.addProperty("mobile", text(address, "userMobile"));
        card.addProperty("userName", text(address, "userName"));
        card.addProperty("uid", text(info, "orderUserId"));
        card.addProperty("oneself", 1);
        card.addProperty("status", 1);
        card.addProperty("updateTime", now());
        card.addProperty("workOrderId", "");
        JsonObject good = new JsonObject();
        good.addProperty("goodsId", text(g, "id"));
        good.addProperty("goodsName", text(g, "name"));
        good.addProperty("goodsType", number(g, "type", 21));
        good.addProperty("goodsPicUrl", text(g, "litimg"));
        good.addProperty("categoryId", text(g, "categoryId"));
        good.addProperty("unitName", text(g, "unitName"));
        good.addProperty("status", 1);
        good.addProperty("deposit", "0");
        good.addProperty("depositBucketPrice", text(g, "depositPrice"));
        good.addProperty("depositPrice", text(g, "depositPrice"));
        good.addProperty("depositType", number(g, "depositMethod", 0));
        good.addProperty("historyDeposit", "0");
        for (String key : new String[]{"surplusNum", "usedNum", "inProgressNum", "emptyBarrel", "depositBucket",
                "historyDepositBucket", "historyTotalDepositBucket"}) {
            good.addProperty(key, 0);
        }
        for (String key : new String[]{"skuId", "skuName", "brandId", "brandName", "categoryName", "unitId"}) {
            good.addProperty(key, "");
        }
        JsonArray goodsList = new JsonArray();
        goodsList.add(good);
        card.add("serviceGoods", goodsList);
        card.add("orders", new JsonArray());
        store.insert(CARDS, card);
        return text(card, "serviceCardId");
    }

    private JsonObject card(String serviceCardId) {
        for (JsonObject c : cards()) {
            if (serviceCardId.equals(text(c, "serviceCardId"))) return c;
        }
        return null;
    }

    /**
     * A step of a work order: 2 grab and 1 dispatch (waiting -> in service), 3 transfer, 10 service
     * finished and 11 its counts changed (in service, a confirmation code is made), 15 the
     * customer's code (in service -> done, only with the code made), 19 cancel. Each step is
     * added to the order's records.
     */
    private Object updateWorkOrder(Request request) {
        JsonObject q = body(request);
        String id = text(q, "workOrderId");
        JsonObject row = store.findById(WORK_ORDERS, id);
        if (row == null) {
            return fail("工单不存在");
        }
        int op = number(q, "operationType", 0);
        int status = number(row, "status", 1);
        JsonObject change = new JsonObject();
        String remark;
        if ((op == 1 || op == 2) && status == 1 || op == 3 && status == WORK_SERVING) {
            boolean grab = op == 2;
            change.addProperty("status", WORK_SERVING);
            change.addProperty("currentServiceUid", text(q, grab ? "operationUid" : "serviceUid"));
            change.addProperty("currentServiceUname", text(q, grab ? "operationUname" : "serviceUname"));
            change.addProperty("currentServiceUphone", text(q, grab ? "operationUphone" : "serviceUphone"));
            remark = op == 2 ? "抢单" : op == 1 ? "派单给" + text(q, "serviceUname") : "转派给" + text(q, "serviceUname");
        } else if ((op == 10 || op == 11) && status == WORK_SERVING) {
            int used = number(q, "realUseCount", 0);
            if (used <= 0 && number(row, "type", 1) == 1) {
                return fail("请填写服务数量");
            }
            change.addProperty("realUseCount", used);
            change.addProperty("recoveredCount", number(q, "recoveredCount", 0));
            change.addProperty("code", String.valueOf(1000 + Math.abs((id + ":" + used).hashCode() % 9000)));
            remark = op == 10 ? "服务完成" : "修改确认内容";
        } else if (op == 15 && status == WORK_SERVING) {
            if (text(row, "code").isEmpty() || number(q, "code", -1) != number(row, "code", -2)) {
                return fail("确认码错误");
            }
            change.addProperty("status", WORK_DONE);
            change.addProperty("realCompleteTime", now());
            remark = "确认码确认完成";
        } else if (op == 19 && (status == 1 || status == WORK_SERVING)) {
            change.addProperty("status", WORK_CANCELLED);
            remark = "取消工单";
        } else {
            return fail("当前状态不能进行该操作");
        }
        change.addProperty("lastOperationType", op);
        JsonArray records = row.has("recordList") ? row.getAsJsonArray("recordList").deepCopy() : new JsonArray();
        JsonObject record = new JsonObject();
        record.addProperty("createTime", now());
        record.addProperty("operationRemark", text(q, "operationRemark").isEmpty() ? remark : text(q, "operationRemark"));
        record.addProperty("operationType", op);
        record.addProperty("operationUid", text(q, "operationUid"));
        record.addProperty("operationUname", text(q, "operationUname"));
        record.addProperty("operationUphone", text(q, "operationUphone"));
        record.addProperty("stageType", op);
        records.add(record);
        change.add("recordList", records);
        store.update(WORK_ORDERS, id, change);
        return ok(new JsonObject());
    }

    /** The customer's confirmation code of a finished service (none before 服务完成). */
    private Object confirmCode(Request request) {
        String id = request.param("workOrderId", "");
        JsonObject row = store.findById(WORK_ORDERS, id);
        if (row == null || text(row, "code").isEmpty()) {
            return fail("工单还没有确认码");
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", text(row, "code"));
        data.addProperty("qrCode", "workorder:" + id + ":" + text(row, "code"));
        return ok(data);
    }

    /** The card's work orders still open (waiting or in service). */
    private Object openWorkOrders(Request request) {
        String cardId = request.param("serviceCardId", "");
        JsonArray answer = new JsonArray();
        for (JsonObject w : store.find(WORK_ORDERS, w -> cardId.equals(text(w, "serviceCardId")))) {
            int status = number(w, "status", 1);
            if (status != 1 && status != WORK_SERVING) continue;
            JsonObject row = new JsonObject();
            row.addProperty("performanceId", text(w, "id"));
            answer.add(row);
        }
        return ok(answer);
    }

    /**
     * A card's records, newest last: its purchase orders (seed and paid, with their deposit and
     * deposit barrels), the work orders started for it (what each used and the barrels it took back) and
     * the deposit refunds made for it.
     */
    private Object cardRecords(Request request, String kind) {
        JsonObject q = body(request);
        String cardId = text(q, "serviceCardId");
        JsonObject card = card(cardId);
        if (card == null) {
            return fail("服务卡不存在");
        }
        String unit = text(card.getAsJsonArray("serviceGoods").get(0).getAsJsonObject(), "unitName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : card.has("orders") ? card.getAsJsonArray("orders") : new JsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if ("balance".equals(kind)) {
                rows.add(record(text(o, "createDate"), "+" + number(o, "num", 0) + unit, text(o, "orderId"), 1, "购买"));
            } else if ("deposit".equals(kind) && number(o, "depositBucket", 0) > 0) {
                JsonObject r = record(text(o, "createDate"), "+" + text(o, "deposit"), text(o, "orderId"), 1, "缴纳押金");
                r.addProperty("emptyBarrelNum", number(o, "depositBucket", 0));
                r.addProperty("plus", 1);
                r.addProperty("otherRecords", "");
                rows.add(r);
            }
        }
        for (JsonObject w : store.find(WORK_ORDERS, w -> cardId.equals(text(w, "serviceCardId")))) {
            if (number(w, "status", 1) == WORK_CANCELLED) continue;
            String time = text(w, "createTime");
            if ("balance".equals(kind) && number(w, "type", 1) == 1) {
                rows.add(record(time, "-" + number(w, "realUseCount", 0) + unit, text(w, "id"), 3, "履约使用"));
            } else if ("emptyBarrel".equals(kind) && number(w, "recoveredCount", 0) > 0) {
                int type = number(w, "type", 1) == 2 ? 2 : 1;
                rows.add(record(time, "-" + number(w, "recoveredCount", 0) + unit, text(w, "id"), type,
                        type == 2 ? "清算空桶" : "回收空桶"));
            }
        }
        for (JsonObject c : store.find(CLEARS, c -> cardId.equals(text(c, "serviceCardId")))) {
            if ("deposit".equals(kind)) {
                // a refund takes the deposit off the card; a deposit short of the barrels lost is paid more
                String amount = text(c, "deposit");
                JsonObject r = amount.startsWith("-")
                        ? record(text(c, "createDate"), "+" + amount.substring(1), text(c, "payOrderId"), 2, "补缴押金")
                        : record(text(c, "createDate"), "-" + amount, text(c, "payOrderId"), 2, "退还押金");
                r.addProperty("emptyBarrelNum", number(c, "depositEmptyBarrelNum", 0));
                r.addProperty("plus", 0);
                r.addProperty("otherRecords", "");
                rows.add(r);
            } else if ("emptyBarrel".equals(kind)) {
                rows.add(record(text(c, "createDate"), "-" + number(c, "depositEmptyBarrelNum", 0) + unit,
                        text(c, "payOrderId"), 4, "押金退还"));
            }
        }
        return ok(page(rows, number(q, "pageNum", 1), number(q, "pageSize", 10)));
    }

    private static JsonObject record(String createDate, String num, String orderId, int type, String typeName) {
        JsonObject r = new JsonObject();
        r.addProperty("createDate", createDate);
        r.addProperty("num", num);
        r.addProperty("orderId", orderId);
        r.addProperty("type", type);
        r.addProperty("typeName", typeName);
        return r;
    }

    /**
     * What refunding the card's deposit comes to, as the clearing work order's detail reckons it: the
     * deposit paid less the price of the barrels its count did not find (type 2 refund, 1 to pay
     * more, 3 even); once paid back, the refund as it was kept.
     */
    private Object depositClearInfo(Request request) {
        String cardId = request.param("serviceCardId", "");
        JsonObject card = card(cardId);
        if (card == null) {
            return fail("服务卡不存在");
        }
        JsonObject data = clearing(card);
        for (JsonObject c : store.find(CLEARS, c -> cardId.equals(text(c, "serviceCardId")))) {
            for (String key : new String[]{"deposit", "type", "deductionEmptyBarrel", "deductionDeposit",
                    "emptyBarrelSurplusNum", "historyDeposit", "depositEmptyBarrelNum", "payDate", "createDate"}) {
                data.add(key, c.get(key));
            }
            data.addProperty("optName", text(c, "name"));
            data.addProperty("optMobile", text(c, "mobile"));
            data.addProperty("payType", 2);
            data.add("payPicUrl", c.get("payPicUrl"));
        }
        return ok(data);
    }

    private JsonObject clearing(JsonObject card) {
        String cardId = text(card, "serviceCardId");
        JsonObject good = card.getAsJsonArray("serviceGoods").get(0).getAsJsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("serviceCardId", cardId);
        data.addProperty("communityId", text(card, "communityId"));
        data.addProperty("mobile", text(card, "mobile"));
        data.addProperty("name", text(card, "userName"));
        data.addProperty("unitName", text(good, "unitName"));
        data.addProperty("depositUnitPrice", text(good, "depositBucketPrice"));
        data.addProperty("depositEmptyBarrelNum", number(good, "depositBucket", 0));
        data.addProperty("historyDeposit", text(good, "deposit"));
        data.addProperty("historyEmptyBarrel", number(good, "historyDepositBucket", 0));
        data.addProperty("payOrderId", "YJ" + cardId);
        data.addProperty("payType", 1);
        data.add("payPicUrl", new JsonArray());
        int total = number(good, "emptyBarrel", 0) + number(good, "depositBucket", 0);
        int counted = total;
        String workOrderId = "";
        for (JsonObject w : store.find(WORK_ORDERS, w -> cardId.equals(text(w, "serviceCardId")) && number(w, "type", 1) == 2)) {
            workOrderId = text(w, "id");
            if (number(w, "status", 1) == WORK_DONE) counted = number(w, "recoveredCount", 0);
        }
        data.addProperty("workOrderId", workOrderId);
        int missing = Math.max(0, total - counted);
        double price = Double.parseDouble(text(good, "depositBucketPrice").isEmpty() ? "0" : text(good, "depositBucketPrice"));
        double refund = Double.parseDouble(text(good, "deposit").isEmpty() ? "0" : text(good, "deposit")) - missing * price;
        data.addProperty("emptyBarrelSurplusNum", Math.max(0, total - counted));
        data.addProperty("deductionEmptyBarrel", missing);
        data.addProperty("deductionDeposit", String.format("%.2f", missing * price));
        data.addProperty("deposit", String.format("%.2f", refund));
        data.addProperty("type", refund > 0 ? 2 : refund < 0 ? 1 : 3);
        return data;
    }

    /** The deposit paid back (or taken) offline: kept with what it came to, its date and proof. */
    private Object completeClear(Request request) {
        JsonObject q = body(request);
        JsonObject card = card(text(q, "serviceCardId"));
        if (card == null) {
            return fail("服务卡不存在");
        }
        JsonObject figures = clearing(card);
        if (text(q, "payDate").isEmpty() && number(figures, "type", 3) != 3) {
            return fail("请选择退还时间");
        }
        JsonObject row = Store.copy(q);
        for (String key : new String[]{"deposit", "type", "deductionEmptyBarrel", "deductionDeposit",
                "emptyBarrelSurplusNum", "historyDeposit", "depositEmptyBarrelNum"}) {
            row.add(key, figures.get(key));
        }
        row.addProperty("createDate", now());
        store.insert(CLEARS, row);
        return ok(new JsonObject());
    }

    /** A picture sent (a refund's or an offline payment's proof): kept, answered with its address. */
    private Object uploadImage(Request request) {
        if (request.files().isEmpty()) {
            return fail("没有文件");
        }
        Request.Part file = request.files().get(0);
        return ok(AppShellEndpoints.fileUrl(request, store.saveFile(file.filename, file.contentType, file.data), file.filename));
    }

    /** A share of an order or goods, kept as sent, answered with its id and time. */
    private Object saveShareRecord(Request request) {
        JsonObject q = body(request);
        if (text(q, "sharePersonId").isEmpty()) {
            return fail("分享人不能为空");
        }
        JsonObject row = new JsonObject();
        for (String key : new String[]{"jumpId", "jumpPage", "sharePersonId", "sharePersonName", "sharePersonPhone",
                "path", "originalAccountId", "projectId"}) {
            row.addProperty(key, text(q, key));
        }
        row.addProperty("shareChannel", number(q, "shareChannel", 1));
        row.addProperty("shareWay", number(q, "shareWay", 1));
        row.addProperty("shareTime", now());
        row.addProperty("theMapSAddress", "pages/share/index?jumpId=" + text(q, "jumpId"));
        if (text(q, "path").isEmpty()) {
            row.addProperty("path", "pages/share/index?jumpId=" + text(q, "jumpId"));
        }
        JsonObject saved = store.insert(SHARES, row);
        JsonObject data = Store.copy(saved);
        data.addProperty("id", number(saved, "id", 0));
        return ok(data);
    }

    /**
     * The staff's confirmation of an unpaid order's offline payment: the proof is kept on the order,
     * which is paid offline (payWayType 2) at the customer's pay time.
     */
    private Object orderCredential(Request request) {
        JsonObject q = body(request);
        JsonObject order = store.findById(ORDERS, text(q, "orderId"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (text(q, "payTime").isEmpty()) {
            return fail("请选择支付时间");
        }
        if (!q.has("imageUrl") || !q.get("imageUrl").isJsonArray() || q.getAsJsonArray("imageUrl").size() == 0) {
            return fail("请上传支付凭证");
        }
        JsonObject info = Store.copy(order.getAsJsonObject("orderInfo"));
        if (number(info, "orderStatus", 0) != UNPAID) {
            return fail("该订单不是待付款订单");
        }
        JsonObject change = new JsonObject();
        paidOffline(order, info, Store.copy(q), change);
        store.update(ORDERS, text(q, "orderId"), change);
        return ok(new JsonObject());
    }

    /**
     * An order paid offline (payWayType 2) at the customer's pay time: its proof kept as confirmed
     * now, and the service card it makes or renews.
     */
    private void paidOffline(JsonObject order, JsonObject info, JsonObject credential, JsonObject change) {
        credential.addProperty("confirmDate", now());
        info.addProperty("orderStatus", PAID);
        info.addProperty("payWayType", 2);
        info.addProperty("payTime", text(credential, "payTime"));
        change.add("orderInfo", info);
        change.add("credential", credential);
        change.addProperty("serviceCardId", cardFor(order, info));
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

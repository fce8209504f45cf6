/*
 * Part of the stand-in for the app's servers (stubs/server): the storage-service orders (under
 * /storage/), with the categories, providers with their packages and starting orders of
 * shop-seed.json. Answers use the {code, serviceSuccess, data, errors:[{errorCode, msg}]} envelope.
 * Paying only makes the payment QR code: an order's payment stays unpaid here, so the status check
 * answers false. Also the housekeeper fee (under /free/, {errcode, errmsg, data, pageInfo}): the
 * accounts of shop-seed.json by phone, the authorization page that binds one, the income figures,
 * the income detail by month, withdrawals (taken from the balance) and the promoted orders.
 * And the shop (under /shop/, form posts answered {code, msg, data}): banners, categories, the
 * products of a category or a search, paged, for a phone that authorized the shop (others get the
 * authorization page's address instead, and opening that page authorizes them), short links.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ShopEndpoints implements Endpoints {

    static final String STORAGE = "/storage/service/app/";
    static final String ORDERS = "storage_order";
    static final String FEE = "/free/app/";
    static final String ACCOUNTS = "fee_account";
    /** Least amount a housekeeper may withdraw, as the withdraw screen says. */
    static final BigDecimal LEAST_WITHDRAWAL = new BigDecimal(50);
    static final String SHOP = "/shop/";
    static final String SHOP_AUTH = "shop_authorized";
    static final String SHOP_LINKS = "shop_link";

    private JsonObject seed;
    private Store store;
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        store = server.store();
        seed = readSeed();
        for (JsonElement e : seed.getAsJsonArray("storageOrders")) {
            JsonObject row = Store.copy(e.getAsJsonObject());
            row.addProperty("id", Store.text(row, "serviceOrderId"));
            store.insert(ORDERS, row);
        }
        server.get(STORAGE + "cate", r -> ok(result(seed.get("storageCates"))));
        server.post(STORAGE + "order/manager/list", this::orderList);
        server.get(STORAGE + "order/detail/{id}", this::orderDetail);
        server.get(STORAGE + "order/provider/combo/{id}", this::combos);
        server.route("PUT", STORAGE + "order/pay", this::pay);
        server.get(STORAGE + "order/status/check/{id}", this::payCheck);
        server.route("PUT", STORAGE + "order/remark/{id}/{remark}", this::remark);

        for (JsonElement e : seed.getAsJsonArray("feeAccounts")) {
            JsonObject row = Store.copy(e.getAsJsonObject());
            row.addProperty("id", Store.text(row, "phone"));
            store.insert(ACCOUNTS, row);
        }
        server.get(FEE + "authorization/url", this::authorizationUrl);
        server.get(FEE + "authorization/page", this::authorizationPage);
        server.get(FEE + "income/query", this::incomeQuery);
        server.get(FEE + "income/detail", this::incomeDetail);
        server.post(FEE + "withdraw", this::withdraw);
        server.get(FEE + "order/list", this::feeOrders);

        for (JsonElement e : seed.getAsJsonArray("shopAuthorized")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", e.getAsString());
            store.insert(SHOP_AUTH, row);
        }
        server.post(SHOP + "bannerList", r -> shopAnswer(200, "成功", list(seed.get("shopBanners"))));
        server.post(SHOP + "commClassifyList", this::shopClasses);
        server.post(SHOP + "favoritesItem", this::shopItems);
        server.post(SHOP + "materialSearch", this::shopItems);
        server.post(SHOP + "getSpread", this::shortUrl);
        server.get(SHOP + "auth/page", this::shopAuthPage);
        server.get(SHOP + "s/{id}", r -> {
            JsonObject link = store.findById(SHOP_LINKS, r.pathParam("id"));
            return link == null ? "<html><body>链接已失效</body></html>"
                    : "<html><body><a href=\"" + str(link, "url") + "\">打开商品</a></body></html>";
        });
    }

    private static JsonObject readSeed() {
        try (Reader reader = new InputStreamReader(ShopEndpoints.class.getClassLoader()
                .getResourceAsStream("shop-seed.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shop-seed.json could not be read", e);
        }
    }

    static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.addProperty("serviceSuccess", true);
        answer.add("data", Results.toJson(data));
        return answer;
    }

    static JsonObject fail(String errorCode, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.addProperty("serviceSuccess", false);
        JsonArray errors = new JsonArray();
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", errorCode);
        error.addProperty("msg", msg);
        errors.add(error);
        answer.add("errors", errors);
        return answer;
    }

    private static JsonObject result(Object value) {
        JsonObject data = new JsonObject();
        data.add("resultData", Results.toJson(value));
        return data;
    }

    private static String str(JsonObject o, String key) {
        String v = Store.text(o, key);
        return v == null ? "" : v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // ------------------------------------------------------------------ storage orders

    private JsonObject provider(int cateId) {
        for (JsonElement e : seed.getAsJsonArray("storageProviders")) {
            if (e.getAsJsonObject().get("cateId").getAsInt() == cateId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String cateName(int cateId) {
        for (JsonElement e : seed.getAsJsonArray("storageCates")) {
            if (e.getAsJsonObject().get("cateId").getAsInt() == cateId) {
                return str(e.getAsJsonObject(), "cateName");
            }
        }
        return "";
    }

    /** The order as the app reads it: its category's name and provider filled in. */
    private JsonObject view(JsonObject order) {
        JsonObject row = Store.copy(order);
        int cateId = order.get("serviceCateId").getAsInt();
        row.addProperty("serviceCateName", cateName(cateId));
        JsonObject provider = provider(cateId);
        if (provider != null) {
            row.addProperty("serviceProviderName", str(provider, "serviceProviderName"));
            row.addProperty("serviceProviderPhone", str(provider, "serviceProviderPhone"));
        }
        return row;
    }

    private static boolean matches(JsonObject body, String key, JsonObject order, String field) {
        String wanted = Store.text(body, key);
        return wanted.isEmpty() || str(order, field).contains(wanted);
    }

    private Object orderList(Request r) {
        JsonObject body = r.jsonObject();
        String status = Store.text(body, "serviceOrderStatus");
        String start = Store.text(body, "serviceOrderStartTime");
        String end = Store.text(body, "serviceOrderEndTime");
        JsonArray cates = body.has("serviceCateIdList") && body.get("serviceCateIdList").isJsonArray()
                ? body.getAsJsonArray("serviceCateIdList") : new JsonArray();
        List<JsonObject> rows = store.find(ORDERS, o -> str(o, "serviceMajorPhone").equals(str(body, "serviceMajorPhone"))
                && (status.isEmpty() || status.equals(str(o, "serviceOrderStatus")))
                && matches(body, "serviceProjectName", o, "serviceProjectName")
                && matches(body, "serviceOwnerName", o, "serviceOwnerName")
                && matches(body, "serviceOwnerPhone", o, "serviceOwnerPhone")
                && matches(body, "serviceComboOrderNo", o, "serviceComboOrderNo")
                && (start.isEmpty() || str(o, "serviceOrderTime").compareTo(start) >= 0)
                && (end.isEmpty() || str(o, "serviceOrderTime").compareTo(end) <= 0)
                && (cates.size() == 0 || cates.contains(o.get("serviceCateId"))));
        int page = Math.max(1, body.has("pageNumber") ? body.get("pageNumber").getAsInt() : 1);
        int size = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 20);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            list.add(view(rows.get(i)));
        }
        JsonObject pageBean = new JsonObject();
        pageBean.addProperty("total", rows.size());
        pageBean.add("list", list);
        JsonObject data = new JsonObject();
        data.add("pageBean", pageBean);
        return ok(data);
    }

    private Object orderDetail(Request r) {
        JsonObject order = store.findById(ORDERS, r.pathParam("id"));
        return order == null ? fail("404", "订单不存在") : ok(result(view(order)));
    }

    private Object combos(Request r) {
        JsonObject order = store.findById(ORDERS, r.pathParam("id"));
        JsonObject provider = order == null ? null : provider(order.get("serviceCateId").getAsInt());
        if (provider == null) {
            return fail("404", "该订单没有服务商套餐");
        }
        JsonObject meal = new JsonObject();
        meal.addProperty("serviceOrderId", Integer.parseInt(r.pathParam("id")));
        for (String key : new String[]{"serviceProviderCateUnitPriceId", "serviceProviderComboUnitPrice", "serviceProviderComboUnit"}) {
            meal.add(key, provider.get(key));
        }
        meal.add("serviceProviderComboInfoVoList", provider.get("combos"));
        return ok(result(meal));
    }

    /** Makes the payment for the chosen package, or the unit price times the typed quantity. */
    private Object pay(Request r) {
        JsonObject body = r.jsonObject();
        JsonObject order = store.findById(ORDERS, str(body, "serviceOrderId"));
        JsonObject provider = order == null ? null : provider(order.get("serviceCateId").getAsInt());
        if (provider == null || order.get("serviceOrderStatus").getAsInt() != 0) {
            return fail("400", "订单当前不能支付");
        }
        BigDecimal amount = null;
        String detail = null;
        if ("1".equals(str(body, "serviceComboType"))) {
            try {
                BigDecimal count = new BigDecimal(str(body, "serviceUnitPriceNum"));
                if (count.signum() > 0) {
                    amount = provider.get("serviceProviderComboUnitPrice").getAsBigDecimal().multiply(count);
                    detail = count.stripTrailingZeros().toPlainString() + str(provider, "serviceProviderComboUnit");
                }
            } catch (NumberFormatException e) {
                amount = null;
            }
        } else {
            for (JsonElement e : provider.getAsJsonArray("combos")) {
                JsonObject combo = e.getAsJsonObject();
                if (str(combo, "serviceProviderComboId").equals(str(body, "serviceComboId"))) {
                    amount = combo.get("serviceProviderComboPrice").getAsBigDecimal();
                    detail = "套餐：" + str(combo, "serviceProviderComboName");
                }
            }
        }
        if (amount == null) {
            return fail("400", "请选择套餐或输入数量");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("orderAmount", amount.stripTrailingZeros().toPlainString());
        changes.addProperty("payDetail", detail);
        changes.addProperty("payType", body.has("payType") ? body.get("payType").getAsInt() : 0);
        changes.addProperty("payQrCodeUrl", "pay://storage/" + str(order, "serviceOrderId") + "/" + System.currentTimeMillis());
        changes.addProperty("payRequestTime", now());
        store.update(ORDERS, str(order, "serviceOrderId"), changes);
        JsonObject pay = new JsonObject();
        pay.add("payQrCodeUrl", changes.get("payQrCodeUrl"));
        pay.add("orderAmount", changes.get("orderAmount"));
        return ok(result(pay));
    }

    /** Whether the order's payment came in: this stand-in takes no payment, so never. */
    private Object payCheck(Request r) {
        JsonObject order = store.findById(ORDERS, r.pathParam("id"));
        return order == null ? fail("404", "订单不存在") : ok(result(false));
    }

    private Object remark(Request r) {
        String id = r.pathParam("id");
        JsonObject changes = new JsonObject();
        changes.addProperty("serviceMajorRemark", r.pathParam("remark"));
        return store.update(ORDERS, id, changes) ? ok(result(true)) : fail("404", "订单不存在");
    }

    // ------------------------------------------------------------------ housekeeper fee

    static JsonObject feeAnswer(int errcode, String errmsg, Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errcode", errcode);
        answer.addProperty("errmsg", errmsg);
        if (data != null) {
            answer.add("data", Results.toJson(data));
        }
        return answer;
    }

    private JsonObject account(Request r) {
        String phone = r.param("phone");
        return phone == null ? null : store.findById(ACCOUNTS, phone);
    }

    /** An unbound housekeeper gets the authorization page; a bound one an empty address. */
    private Object authorizationUrl(Request r) {
        String base = server.baseUrl();
        JsonObject account = account(r);
        if (account == null) {
            return feeAnswer(404, "该手机号不是管家", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", account.get("bound").getAsBoolean() ? ""
                : (base.endsWith("/") ? base : base + "/") + FEE.substring(1) + "authorization/page?phone=" + str(account, "phone"));
        return feeAnswer(200, "成功", data);
    }

    /** The authorization page: opening it binds the account, its link goes back to the app. */
    private Object authorizationPage(Request r) {
        JsonObject account = account(r);
        if (account == null) {
            return "<html><body>该手机号不是管家</body></html>";
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("bound", true);
        store.update(ACCOUNTS, str(account, "phone"), changes);
        return "<html><body><p>授权成功</p><a href=\"daguanjia://goBack?code=200\">返回管家</a></body></html>";
    }

    private Object incomeQuery(Request r) {
        JsonObject account = account(r);
        if (account == null || !account.get("bound").getAsBoolean()) {
            return feeAnswer(1001, "请先绑定授权", null);
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"sumIncome", "balance", "onShareFee", "thisShareFee", "duraIncomeDtoList"}) {
            data.add(key, account.get(key));
        }
        return feeAnswer(200, "成功", data);
    }

    /** Deals by month, newest first, each with the balance it left. */
    private Object incomeDetail(Request r) {
        JsonObject account = account(r);
        if (account == null) {
            return feeAnswer(1001, "请先绑定授权", null);
        }
        List<JsonObject> deals = new ArrayList<>();
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonElement e : account.getAsJsonArray("deals")) {
            JsonObject deal = Store.copy(e.getAsJsonObject());
            balance = balance.add(deal.get("dealSum").getAsBigDecimal());
            deal.addProperty("settlementBalance", balance);
            deals.add(deal);
        }
        Collections.reverse(deals);
        JsonArray months = new JsonArray();
        JsonObject month = null;
        for (JsonObject deal : deals) {
            String key = str(deal, "dealDate").substring(0, 7);
            if (month == null || !key.equals(str(month, "month"))) {
                month = new JsonObject();
                month.addProperty("month", key);
                month.add("monthDetailList", new JsonArray());
                months.add(month);
            }
            month.getAsJsonArray("monthDetailList").add(deal);
        }
        JsonObject data = new JsonObject();
        data.add("list", months);
        return feeAnswer(200, "成功", data);
    }

    /** Takes the amount from the balance: at least 50 and no more than the balance. */
    private synchronized Object withdraw(Request r) {
        JsonObject account = account(r);
        if (account == null || !account.get("bound").getAsBoolean()) {
            return feeAnswer(1001, "请先绑定授权", null);
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.param("amount"));
        } catch (Exception e) {
            return feeAnswer(400, "请输入提现金额", null);
        }
        BigDecimal balance = account.get("balance").getAsBigDecimal();
        if (amount.compareTo(LEAST_WITHDRAWAL) < 0) {
            return feeAnswer(400, "提现金额不能少于50元", null);
        }
        if (amount.compareTo(balance) > 0) {
            return feeAnswer(400, "可提现余额不足", null);
        }
        JsonObject deal = new JsonObject();
        deal.addProperty("dealDate", now());
        deal.addProperty("dealSum", amount.negate());
        deal.addProperty("alipayAccount", r.param("alipayAccount"));
        deal.addProperty("alipayName", r.param("alipayName"));
        JsonArray deals = account.getAsJsonArray("deals").deepCopy();
        deals.add(deal);
        JsonObject changes = new JsonObject();
        changes.addProperty("balance", balance.subtract(amount));
        changes.add("deals", deals);
        store.update(ACCOUNTS, str(account, "phone"), changes);
        return feeAnswer(200, "提现申请已提交", null);
    }

    private Object feeOrders(Request r) {
        JsonObject account = account(r);
        if (account == null) {
            return feeAnswer(1001, "请先绑定授权", null);
        }
        String status = r.param("tkStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : account.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (status == null || status.isEmpty() || status.equals(str(order, "tkStatus"))) {
                rows.add(order);
            }
        }
        int page = Math.max(1, r.intParam("pageNum", 1));
        int size = Math.max(1, r.intParam("pageSize", 10));
        JsonObject data = new JsonObject();
        data.add("list", Results.page(rows, page, size));
        JsonObject answer = feeAnswer(200, "成功", data);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("total", rows.size());
        answer.add("pageInfo", pageInfo);
        return answer;
    }

    // ------------------------------------------------------------------ shop

    static JsonObject shopAnswer(int code, String msg, Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", Results.toJson(data));
        }
        return answer;
    }

    private static JsonObject list(JsonElement rows) {
        JsonObject data = new JsonObject();
        data.add("list", rows);
        return data;
    }

    /** The categories in their sort order. */
    private Object shopClasses(Request r) {
        List<JsonObject> classes = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("shopClasses")) {
            classes.add(e.getAsJsonObject());
        }
        classes.sort((a, b) -> a.get("sortNo").getAsInt() - b.get("sortNo").getAsInt());
        JsonArray rows = new JsonArray();
        classes.forEach(rows::add);
        return shopAnswer(200, "成功", list(rows));
    }

    /**
     * A page of a category's products (favoritesItem) or of those whose title holds q
     * (materialSearch); a phone that has not authorized the shop gets the authorization page.
     */
    private Object shopItems(Request r) {
        String phone = r.param("phone", "");
        if (store.findById(SHOP_AUTH, phone) == null) {
            String base = server.baseUrl();
            JsonObject data = list(new JsonArray());
            data.addProperty("url", (base.endsWith("/") ? base : base + "/") + SHOP.substring(1) + "auth/page?phone=" + phone);
            return shopAnswer(200, "需要授权", data);
        }
        String q = r.param("q");
        boolean search = r.path().endsWith("materialSearch");
        if (search && (q == null || q.trim().isEmpty())) {
            return shopAnswer(400, "请输入搜索关键词", null);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("shopItems")) {
            JsonObject item = e.getAsJsonObject();
            if (search ? str(item, "title").contains(q.trim()) : str(item, "favoritesId").equals(r.param("favorites_id", ""))) {
                found.add(item);
            }
        }
        int size = Math.max(1, r.intParam("page_size", 20));
        int from = (Math.max(1, r.intParam("page_no", 1)) - 1) * size;
        JsonArray rows = new JsonArray();
        found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())).forEach(rows::add);
        JsonObject data = list(rows);
        data.addProperty("url", "");
        return shopAnswer(200, "成功", data);
    }

    /** Keeps the link and answers a short address that leads to it. */
    private Object shortUrl(Request r) {
        String url = r.param("url", "");
        if (url.isEmpty()) {
            return shopAnswer(400, "链接不能为空", null);
        }
        JsonObject row = new JsonObject();
        row.addProperty("url", url);
        String id = store.insert(SHOP_LINKS, row).get("id").getAsString();
        String base = server.baseUrl();
        JsonObject data = new JsonObject();
        data.addProperty("shortUrl", (base.endsWith("/") ? base : base + "/") + SHOP.substring(1) + "s/" + id);
        return shopAnswer(200, "成功", data);
    }

    /** The authorization page: opening it authorizes the phone, its link goes back to the app. */
    private Object shopAuthPage(Request r) {
        String phone = r.param("phone", "");
        if (phone.isEmpty()) {
            return "<html><body>缺少手机号</body></html>";
        }
        if (store.findById(SHOP_AUTH, phone) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("id", phone);
            store.insert(SHOP_AUTH, row);
        }
        return "<html><body><p>授权成功</p><a href=\"daguanjia://goBack?code=200\">返回管家</a></body></html>";
    }
}

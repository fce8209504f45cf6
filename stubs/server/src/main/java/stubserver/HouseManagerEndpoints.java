/*
 * Part of the stand-in for the app's servers (stubs/server): the house-manager part.
 * Services by base path (see URLUtil's keys): housing/ (contracts, pre-stores, owner identity
 * verification, handover confirmation), building/ (buildings, arrears by building and house,
 * owners, pay records), property/ (payment orders and their status), Cruiselch/ (WiFi sign-in
 * points), appUrl/ (staff records, WiFi add/remove) and smsNew/ (group SMS types, templates,
 * quota, tasks; the older SMS/ quota, types, templates, messages, their detail and actions), the user's bank cards, card
 * photos and withdrawal messages with their month bills, withdrawal orders (never paid out), commission details and the
 * user's income by month with each month's orders
 * (building/userInfoController, imageController, withdrawController, externalController;
 * weChatGetPhone/, which has no number to give), the manager server's dunning records and arrears refresh
 * that the dunning screen asks, and the dunning screen's pay, QR pay and prepaid orders (addRecordPay/,
 * directPay/, building/). Houses, buildings and owners come from seed.json's projects, the rest from
 * house-manager-seed.json; what the app submits is kept in the Store. Every fee stays unpaid: an order's
 * payment status always answers unpaid, and nothing here marks a fee paid; the pay records (3-29, 3-18)
 * are the seed's past payments.
 * Answers use the part's envelope {errcode: 200, errmsg, data} (the new SMS service adds
 * serviceSuccess: true).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

public class HouseManagerEndpoints implements Endpoints {

    static final String CONTRACTS = "house_manager_contract";
    static final String PRE_STORES = "house_manager_prestore";
    static final String VERIFICATIONS = "house_manager_verification";
    static final String HANDOVERS = "house_manager_handover";
    static final String STAFF = "house_manager_staff";
    static final String WIFI = "house_manager_wifi";
    static final String ORDERS = "house_manager_order";
    static final String SMS_TASKS = "house_manager_sms_task";
    static final String KEYS = "house_manager_key";
    static final String KEY_CODES = "house_manager_key_code";
    static final String KEY_RECORDS = "house_manager_key_record";
    static final String PASSES = "house_manager_visitor_pass";
    static final String PASS_RECORDS = "house_manager_pass_record";
    static final String SUGGESTIONS = "house_manager_suggestion";
    static final String TALKS = "house_manager_owner_talk";
    static final String BANK_CARDS = "house_manager_bank_card";
    static final String WITHDRAW_MESSAGES = "house_manager_withdraw_message";
    static final String OLD_SMS = "house_manager_old_sms";
    static final String WITHDRAWALS = "house_manager_withdrawal";
    static final String PAYMENTS = "house_manager_payment";
    /** Payment state of an order: 1 = not paid (the only state this stand-in gives). */
    static final String UNPAID = "1";

    private JsonObject seed;
    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        seed = readSeed();
        load("contracts", CONTRACTS);
        load("preStores", PRE_STORES);
        load("verifications", VERIFICATIONS);
        load("handovers", HANDOVERS);
        load("staff", STAFF);
        load("wifi", WIFI);
        loadKeys();
        load("visitorPasses", PASSES);
        loadPayments();

        server.post("/housing/houseKeeper/contractList", this::contractList);
        server.post("/housing/houseKeeper/editContract", this::editContract);
        server.post("/housing/houseKeeper/preStoreList", this::preStoreList);
        server.post("/housing/house/houseKeeper/handOverClick", r -> ok(null));
        server.post("/housing/houseKeeper/getCheckList", r -> ok(listData(projectRows(VERIFICATIONS, r, "houseNum"), r)));
        server.post("/housing/houseKeeper/checkOwner", r -> setStatus(VERIFICATIONS, r, r.param("status", "Y")));
        server.post("/housing/houseKeeper/getIsHandList", r -> ok(listData(projectRows(HANDOVERS, r, "houseNum"), r)));
        server.post("/housing/houseKeeper/handConfirm", r -> setStatus(HANDOVERS, r, "Y"));

        server.post("/housing/houseKeeper/getKeyHouseNo", this::keyHouses);
        server.post("/housing/houseKeeper/checkQRCode", this::issueKeyCode);
        server.post("/housing/houseKeeper/staffLendKey", r -> moveKey(r, true));
        server.post("/housing/houseKeeper/staffRepayKey", r -> moveKey(r, false));

        server.post("/RELEASE/scanCode/showCode", r -> passAnswer(passBy("code", r.param("code"))));
        server.post("/RELEASE/passManagement/scanCode", r -> passAnswer(passBy("authCode", r.param("authCode"))));
        server.post("/RELEASE/passManagement/confirmPass", this::recordPass);
        server.post("/RELEASE/passManagement/saveYukuaimaPassRecord", this::recordPass);
        // the reasons a visitor (card condition 2) or an official release gives; a visitor let in by ID card, an official release
        server.post("/RELEASE/appPdDictionaryType/queryByCardCondition", r -> release(200, "", seed.get("visitReasons")));
        server.post("/RELEASE/passManagement/pslPassDic", r -> release(200, "", seed.get("officialReasons")));
        server.post("/RELEASE/passManagement/idCard", r -> {
            recordPass(r);
            return release(200, "", new com.google.gson.JsonPrimitive(true));
        });
        // a visitor let in by face (the second visitor form): the photo is kept and its address
        // answered; the release opens the gate only for a face kept here
        server.post("/RELEASE/file/uploadImages", r -> {
            if (r.files().isEmpty()) {
                return release(500, "没有收到图片", null);
            }
            Request.Part part = r.files().get(0);
            JsonObject o = release(200, "上传成功", null);
            o.getAsJsonObject("data").addProperty("address",
                    AppShellEndpoints.fileUrl(r, store.saveFile(part.filename, part.contentType, part.data), part.filename));
            return o;
        });
        server.post("/RELEASE/passManagement/passByFace", r -> {
            String face = r.param("peopleFace", "");
            String id = face.contains("/files/") ? face.substring(face.indexOf("/files/") + 7).split("/")[0] : "";
            if (store.fileData(id) == null) {
                return release(200, "", new com.google.gson.JsonPrimitive(false));
            }
            recordPass(r);
            return release(200, "", new com.google.gson.JsonPrimitive(true));
        });
        server.post("/RELEASE/passManagement/pslPass", r -> {
            recordPass(r);
            return release(200, "", new com.google.gson.JsonPrimitive(true));
        });

        server.post("/building/BuildingOwner/findBuildingList", this::buildingList);
        server.post("/building/BuildingOwner/findBuildingList/", this::buildingList);
        server.post("/building/BuildingOwner/findArrearsByBuilding", this::arrearsByBuilding);
        server.post("/building/BuildingOwner/findArrearsDetailsByHouseId", this::arrearsOfHouse);
        server.post("/building/BuildingOwner/findOwnerByBuilding", this::ownersOfBuilding);
        server.post("/housing/BuildingOwner/getStallList", this::stalls);
        server.post("/building/appController/payRecord", this::payRecord);
        server.post("/building/externalController/HousekeeperRanking", this::housekeeperRanking);
        server.post("/building/BuildingOwner/findHouseByProject", this::housesOfProject);
        server.post("/building/BuildingOwner/getServeType/", r -> {
            JsonObject data = new JsonObject();
            data.add("typeList", seed.get("serveTypes"));
            return ok(data);
        });
        server.post("/building/BuildingOwner/addOwnerTalk/", this::addTalk);
        server.post("/building/BuildingOwner/getOwnerTalkList", this::talksOfBuilding);
        // No seed project charges through the NewSee system.
        server.post("/building/appController/checkProjectIsNewsee", r -> ok(false));
        server.post("/newSee/appController/checkProjectIsNewsee", r -> ok(false));

        server.post("/property/externalController/v3/createBusinessOrderCode", this::createOrder);
        server.post("/property/externalController/createBusinessOrder", this::createOrder);
        server.post("/property/externalController/queryPaymentResult", this::paymentResult);
        // the dunning screen (RushFeeActivity): the house's unpaid total, the pay flow in use (the
        // older one), the manager server's dunning records of the house and its arrears refresh
        server.post("/property/externalController/getArrearage", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("oweAmount", sum(feesOf(r.param("houseId", ""))).toPlainString());
            data.addProperty("oweSendAmount", "0.00");
            return ok(data);
        });
        server.post("/property/externalController/judgePayType", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("ifPayNew", 0);
            return ok(data);
        });
        server.post("/manager/app/dun/list", this::dunRecords);
        server.post("/manager/app/updateArrear", r -> ManagerEndpoints.ok(feesOf(r.param("housesCode", "")).size()));
        rushFeePayRoutes(server);

        server.post("/Cruiselch/Appinterface/pWifiList", r -> {
            JsonObject data = new JsonObject();
            int[] page = Results.pageOf(r);
            data.add("listData", Results.page(store.find(WIFI, w -> same(w, "projectId", r.param("projectId"))), page[0], page[1]));
            return ok(data);
        });
        server.post("/appUrl/Appinterface/createWifi/", this::createWifi);
        server.post("/appUrl/Appinterface/removePwifi/", r -> {
            store.remove(WIFI, w -> same(w, "wifiId", r.param("wifiId")));
            return ok(null);
        });
        server.post("/appUrl/attendance/getPersonRecord", this::personRecord);
        server.post("/appUrl/attendance/getCode", r -> {
            JsonObject codes = seed.getAsJsonObject("codes");
            String type = r.param("type", "");
            return ok(codes.has(type) ? codes.get(type) : new JsonArray());
        });
        server.post("/appUrl/attendance/getDeptList", r -> {
            String pid = r.param("pid", "0");
            JsonArray out = new JsonArray();
            for (JsonElement d : seed.getAsJsonArray("departments")) {
                if (same(d.getAsJsonObject(), "pid", pid)) {
                    out.add(d);
                }
            }
            return ok(out);
        });
        // the age limit set for the department named (the oldest age it takes on), none for another
        server.post("/appUrl/attendance/findAgeSet", r -> {
            JsonArray limits = new JsonArray();
            for (JsonElement l : seed.getAsJsonArray("ageLimits")) {
                if (same(l.getAsJsonObject(), "name", r.param("name", ""))) {
                    limits.add(l);
                }
            }
            return ok(limits);
        });
        server.post("/appUrl/attendance/getFaceSign", this::faceSign);
        server.post("/appUrl/attendance/addPerson", this::addPerson);
        server.post("/appUrl/attendance/getPersonInfo", r -> {
            List<JsonObject> found = store.find(STAFF, st -> same(st, "id", r.param("id")));
            JsonArray one = new JsonArray();
            found.stream().limit(1).forEach(one::add);
            return found.isEmpty() ? fail("人员不存在") : ok(one);
        });

        server.post("/appUrl/Appinterface/getSugType/", r -> ok(suggestionTypes()));
        server.post("/appUrl/Appinterface/putSuggest/", this::putSuggestion);
        server.post("/Cruiselch/Appinterface/getSugList", r -> {
            JsonObject data = new JsonObject();
            int[] page = Results.pageOf(r);
            data.add("sugList", Results.page(store.find(SUGGESTIONS, sg -> same(sg, "userId", r.param("userId"))), page[0], page[1]));
            return ok(data);
        });

        server.get("/smsNew/api/getSmsType", r -> sms(seed.get("smsTypes")));
        server.get("/smsNew/api/getSmsTemplate", this::smsTemplates);
        server.get("/smsNew/api/getProjectQuota", r -> sms(seed.get("smsQuota").getAsInt() - sentCount(r.param("projectId"))));
        server.post("/SMS/appController/getProjectQuota", r -> Results.ok(seed.get("smsQuota").getAsInt() - sentCount(r.param("projectId"))));
        // payment records of the project (3-18): the past payments of the day asked, by building
        server.post("/building/BuildingOwner/chargeList", this::chargeList);
        server.post("/addRecordPay/Api/recordInfo", this::paymentDetail);
        // the user's bank cards (3-26) and withdrawal messages (3-27), kept per user
        server.post("/building/userInfoController/getUserBankInfoList", r -> Results.ok(store.find(BANK_CARDS, c -> same(c, "userId", r.param("userId")))));
        server.post("/building/withdrawController/getWithdrawMsg", r -> {
            JsonObject data = new JsonObject();
            int[] page = Results.pageOf(r);
            data.add("listData", Results.page(store.find(WITHDRAW_MESSAGES, m -> same(m, "userId", r.param("userId"))), page[0], page[1]));
            return Results.ok(data);
        });
        server.get("/smsNew/api/getProjectWhiteList", r -> sms(new JsonArray()));
        // the recipients of 3-22's editor: the project's buildings, then a building's houses (those in arrears when asked)
        server.get("/smsNew/api/getBuildingAndHarage", this::smsBuildings);
        server.get("/smsNew/api/getBuildingAndHouse", this::smsHouses);
        server.post("/smsNew/api/submitSms", this::submitSms);
        server.get("/smsNew/api/getTask", this::smsTasks);
        // a message's recipients, as its detail and its audit list them
        server.get("/smsNew/api/getTaskItem", r -> {
            JsonObject data = new JsonObject();
            JsonObject task = store.find(SMS_TASKS, t -> same(t, "taskId", r.param("taskId"))).stream().findFirst().orElse(null);
            data.add("items", task == null || !task.has("items") ? new JsonArray() : task.get("items"));
            return sms(data);
        });

        // the seed user's withdrawal messages (3-27); bank cards (3-26): the
        // user's own name and phone for the form, the issuer of a card number, add / make default,
        // delete; the older SMS service's types and templates (3-20), whose client counts errcode 1
        load("withdrawMessages", WITHDRAW_MESSAGES);
        server.post("/building/userInfoController/getJkUserInfo", this::jkUserInfo);
        server.post("/building/userInfoController/checkBankInfo", r -> {
            JsonObject bank = bankOf(r.param("payeeAcc", ""));
            return bank == null ? fail("无法识别该银行卡") : Results.ok(bank);
        });
        server.post("/building/userInfoController/saveUserBankInfo", this::saveBankCard);
        server.post("/building/userInfoController/delUserBankInfo", r -> store.remove(BANK_CARDS,
                c -> same(c, "id", r.param("id")) && same(c, "userId", r.param("userId"))) > 0 ? Results.ok(null) : fail("银行卡不存在"));
        server.post("/SMS/appController/getSmsType", r -> {
            JsonObject data = new JsonObject();
            data.add("listData", seed.get("smsTypes"));
            return Results.ok(data);
        });
        server.post("/SMS/appController/getSmsTemplate", this::oldSmsTemplates);
        server.post("/SMS/appController/saveSms", this::saveOldSms);
        server.post("/SMS/appController/getSmsList", r -> {
            JsonObject data = new JsonObject();
            int[] page = Results.pageOf(r);
            data.add("listData", Results.page(store.find(OLD_SMS, m -> same(m, "projectId", r.param("projectId"))), page[0], page[1]));
            return Results.ok(data);
        });

        // a withdrawal message's month bill (3-27); a card photo is kept, but no
        // number is read from a picture here (3-26); the detail of an older-service message (3-20)
        // and its project's white list, which no project keeps here (as getProjectWhiteList above)
        load("withdrawals", WITHDRAWALS);
        withdrawRoutes(server);
        server.post("/building/imageController/upload", r -> {
            if (r.files().isEmpty()) {
                return fail("没有收到图片");
            }
            Request.Part part = r.files().get(0);
            JsonObject data = new JsonObject();
            data.addProperty("url", AppShellEndpoints.fileUrl(r, store.saveFile(part.filename, part.contentType, part.data), part.filename));
            return Results.ok(data);
        });
        server.post("/building/userInfoController/getBankInfoImg", r -> {
            String url = r.param("imageUrl", "");
            String id = url.contains("/files/") ? url.substring(url.indexOf("/files/") + 7).split("/")[0] : "";
            return fail(store.fileData(id) == null ? "图片不存在，请重新上传" : "未能识别出银行卡号，请手动输入");
        });
        server.post("/SMS/appController/getSmsInfo", this::oldSmsInfo);
        server.post("/SMS/appController/getProjectWhite", r -> Results.ok(new JsonArray()));

        // what the month bill leads to: the withdrawal form's submit (a first order or, after a
        // refused one, the order again; nothing is paid out), the month's and the reward pool's
        // commission details, and the actions on an older-service message
        server.post("/building/withdrawController/initWithdraw", r -> withdraw(r, false));
        server.post("/building/withdrawController/withdrawalAgain", r -> withdraw(r, true));
        server.post("/building/externalController/getCommissionDetais", this::commissionDetails);
        server.post("/building/withdrawController/activityBreakdown", this::activityBreakdown);
        server.post("/SMS/appController/setSmsStatus", this::setOldSmsStatus);

        // my income (the withdrawal success page's 查看我的收入): the user's months of commission with
        // their latest orders, the status filter's choices, and a month's orders (申请记录)
        server.post("/building/externalController/getAllOwnIncome", this::allOwnIncome);
        server.post("/building/externalController/getAllOwnIncomeDict", r -> Results.ok(seed.get("incomeStatuses")));
        server.post("/building/externalController/getAllOwnIncomeByMonth", this::incomeByMonth);
    }

    // ------------------------------------------------------------------ seed and envelopes

    private static JsonObject readSeed() {
        try (Reader reader = new InputStreamReader(HouseManagerEndpoints.class.getClassLoader()
                .getResourceAsStream("house-manager-seed.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("house-manager-seed.json could not be read", e);
        }
    }

    private void load(String seedName, String table) {
        for (JsonElement e : seed.getAsJsonArray(seedName)) {
            store.insert(table, e.getAsJsonObject().deepCopy());
        }
    }

    static JsonObject ok(Object data) {
        JsonObject o = Results.ok(data);
        o.addProperty("errcode", 200);
        return o;
    }

    static JsonObject fail(String message) {
        return Results.fail(500, message);
    }

    private static JsonObject sms(Object data) {
        JsonObject o = ok(data);
        o.addProperty("serviceSuccess", true);
        return o;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private static boolean same(JsonObject row, String key, String value) {
        return value != null && value.equals(Store.text(row, key));
    }

    /** Empty or missing filter text matches every row. */
    private static boolean contains(JsonObject row, String key, String filter) {
        return filter == null || filter.isEmpty() || String.valueOf(Store.text(row, key)).contains(filter);
    }

    private List<JsonObject> projectRows(String table, Request r, String searchKey) {
        String projectId = r.param("projectId");
        String key = r.param(searchKey);
        return store.find(table, row -> same(row, "projectId", projectId) && contains(row, searchKey, key));
    }

    private static JsonObject listData(List<JsonObject> rows, Request r) {
        int[] page = Results.pageOf(r);
        JsonObject data = new JsonObject();
        data.add("listData", Results.page(rows, page[0], page[1]));
        return data;
    }

    private Object setStatus(String table, Request r, String status) {
        JsonObject changes = new JsonObject();
        changes.addProperty("status", status);
        changes.addProperty("operatorId", r.param("userId", ""));
        return store.update(table, r.param("id"), changes) ? ok(null) : fail("记录不存在");
    }

    // ------------------------------------------------------------------ contracts, pre-stores

    private Object contractList(Request r) {
        List<JsonObject> rows = store.find(CONTRACTS, c -> same(c, "projectId", r.param("projectId"))
                && (r.param("houseBuliding", "").isEmpty()
                || c.getAsJsonObject("subject").get("houseNum").getAsString().contains(r.param("houseBuliding"))));
        int[] page = Results.pageOf(r);
        JsonObject data = new JsonObject();
        data.add("contractList", Results.page(rows, page[0], page[1]));
        return ok(data);
    }

    /** The manager approves the contract as it was shown: it is audited ("Y") from now on. */
    private Object editContract(Request r) {
        JsonObject changes = new JsonObject();
        changes.addProperty("contractStatus", "Y");
        return store.update(CONTRACTS, r.param("id"), changes) ? ok(null) : fail("合同不存在");
    }

    private Object preStoreList(Request r) {
        int[] page = Results.pageOf(r);
        JsonObject data = new JsonObject();
        data.add("preStoreList", Results.page(projectRows(PRE_STORES, r, "houseNo"), page[0], page[1]));
        return ok(data);
    }

    // ------------------------------------------------------------------ keys

    /** One key per house of the seed projects, kept in the key cabinet (stock 1). */
    private void loadKeys() {
        long keyId = 1;
        for (JsonObject project : store.projects()) {
            for (JsonElement b : buildingsOf(Store.text(project, "id"))) {
                for (JsonElement room : b.getAsJsonObject().getAsJsonArray("rooms")) {
                    JsonObject key = new JsonObject();
                    key.addProperty("keyId", keyId++);
                    key.addProperty("projectId", Store.text(project, "id"));
                    key.addProperty("houseNo", Store.text(b.getAsJsonObject(), "name") + Store.text(room.getAsJsonObject(), "name"));
                    key.addProperty("stock", "1");
                    store.insert(KEYS, key);
                }
            }
        }
    }

    private Object keyHouses(Request r) {
        List<JsonObject> rows = projectRows(KEYS, r, "houseNo");
        int[] page = Results.pageOf(r);
        String pageInfo = r.param("page");
        if (pageInfo != null) {
            try {
                page[0] = new JsonParser().parse(pageInfo).getAsJsonObject().get("currentPage").getAsInt();
            } catch (RuntimeException ignored) {
            }
        }
        JsonObject data = new JsonObject();
        data.add("houseList", Results.page(rows, page[0], page[1]));
        return ok(data);
    }

    /** A new code for a lend or return; the cabinet accepts it once. */
    private Object issueKeyCode(Request r) {
        JsonObject code = new JsonObject();
        code.addProperty("qrCodeUid", java.util.UUID.randomUUID().toString());
        code.addProperty("used", false);
        store.insert(KEY_CODES, code);
        JsonObject data = new JsonObject();
        data.addProperty("qrCodeUid", Store.text(code, "qrCodeUid"));
        return ok(data);
    }

    /** Takes the key out of the cabinet (lend) or puts it back (return), with an unused code. */
    private Object moveKey(Request r, boolean lend) {
        List<JsonObject> codes = store.find(KEY_CODES, c -> same(c, "qrCodeUid", r.param("qrCodeUid")) && !c.get("used").getAsBoolean());
        if (codes.isEmpty()) {
            return fail("二维码无效或已使用");
        }
        List<JsonObject> keys = store.find(KEYS, k -> same(k, "keyId", r.param("keyId")));
        if (keys.isEmpty()) {
            return fail("钥匙不存在");
        }
        JsonObject key = keys.get(0);
        if (lend == "0".equals(Store.text(key, "stock"))) {
            return fail(lend ? "钥匙已借出" : "钥匙未借出");
        }
        JsonObject used = new JsonObject();
        used.addProperty("used", true);
        store.update(KEY_CODES, Store.text(codes.get(0), "id"), used);
        JsonObject stock = new JsonObject();
        stock.addProperty("stock", lend ? "0" : "1");
        store.update(KEYS, Store.text(key, "id"), stock);
        JsonObject record = new JsonObject();
        record.addProperty("keyId", r.param("keyId"));
        record.addProperty("type", lend ? "lend" : "return");
        record.addProperty("staffName", r.param("staffName", ""));
        record.addProperty("phone", r.param("phone", ""));
        record.addProperty("lendReason", r.param("lendReason", ""));
        store.insert(KEY_RECORDS, record);
        JsonObject data = new JsonObject();
        data.addProperty("qrCodeUid", r.param("qrCodeUid"));
        return ok(data);
    }

    // ------------------------------------------------------------------ visitors

    private JsonObject passBy(String key, String value) {
        List<JsonObject> found = store.find(PASSES, p -> same(p, key, value));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The visitor service's envelope: {code, msg, data: {result}}. */
    private static JsonObject release(int code, String msg, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        JsonObject data = new JsonObject();
        if (result != null) {
            data.add("result", result);
        }
        o.add("data", data);
        return o;
    }

    /** A pass the visitor shows: the pass itself, with name, card and the house visited. */
    private Object passAnswer(JsonObject pass) {
        if (pass == null) {
            JsonObject o = release(200, "无效的通行码", null);
            JsonArray errors = new JsonArray();
            JsonObject error = new JsonObject();
            error.addProperty("msg", "无效的通行码");
            errors.add(error);
            o.add("errors", errors);
            return o;
        }
        JsonObject result = pass.deepCopy();
        result.addProperty("name", Store.text(pass, "visitorName"));
        result.addProperty("phone", Store.text(pass, "visitorPhone"));
        result.addProperty("visitReason", Store.text(pass, "visitObjective"));
        // 有效时间: from its start to its end, to the minute
        result.addProperty("passTime", minutes(Store.text(pass, "effectiveStart")) + " 至 " + minutes(Store.text(pass, "effectiveEnd")));
        return release(200, "验证成功", result);
    }

    private static String minutes(String time) {
        return time.length() > 16 ? time.substring(0, 16) : time;
    }

    /** The guard lets the visitor in: the release is recorded with who let them in and when. */
    private Object recordPass(Request r) {
        JsonObject record = StubServer.GSON.toJsonTree(r.params()).getAsJsonObject();
        record.addProperty("passTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        store.insert(PASS_RECORDS, record);
        return release(200, "放行成功", new com.google.gson.JsonPrimitive("新增成功"));
    }

    // ------------------------------------------------------------------ buildings, fees, owners

    private JsonArray buildingsOf(String projectId) {
        JsonObject project = store.project(projectId);
        return project == null || !project.has("buildings") ? new JsonArray() : project.getAsJsonArray("buildings");
    }

    private JsonObject building(String buildId) {
        for (JsonObject project : store.projects()) {
            for (JsonElement b : buildingsOf(Store.text(project, "id"))) {
                if (same(b.getAsJsonObject(), "id", buildId)) {
                    return b.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The project, building and room of a house id, or null. */
    private JsonObject[] house(String houseId) {
        for (JsonObject project : store.projects()) {
            for (JsonElement b : buildingsOf(Store.text(project, "id"))) {
                for (JsonElement room : b.getAsJsonObject().getAsJsonArray("rooms")) {
                    if (same(room.getAsJsonObject(), "id", houseId)) {
                        return new JsonObject[]{project, b.getAsJsonObject(), room.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    private List<JsonObject> feesOf(String houseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement f : seed.getAsJsonArray("fees")) {
            if (same(f.getAsJsonObject(), "houseId", houseId)) {
                out.add(f.getAsJsonObject());
            }
        }
        return out;
    }

    private static BigDecimal sum(List<JsonObject> fees) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject f : fees) {
            total = total.add(new BigDecimal(Store.text(f, "amount")));
        }
        return total;
    }

    /** The buildings of the user's project as 3-22's recipient picker reads them. */
    private Object smsBuildings(Request r) {
        JsonObject project = store.project(r.param("projectId", ""));
        JsonArray list = new JsonArray();
        for (JsonElement e : buildingsOf(r.param("projectId", ""))) {
            JsonObject b = new JsonObject();
            b.addProperty("easyHouseId", Store.text(e.getAsJsonObject(), "id"));
            b.addProperty("easyHouseName", Store.text(e.getAsJsonObject(), "name"));
            b.addProperty("easyHouseFullName", Store.text(e.getAsJsonObject(), "name"));
            b.addProperty("easyHouseType", "building");
            b.addProperty("easyProjectId", r.param("projectId", ""));
            b.addProperty("easyProjectName", project == null ? "" : Store.text(project, "name"));
            list.add(b);
        }
        return sms(list);
    }

    /** The houses of a building (only those in arrears when hasBillOverdue is true), narrowed by houseName. */
    private Object smsHouses(Request r) {
        JsonObject b = building(r.param("easyBuildingId", ""));
        boolean overdue = "true".equals(r.param("hasBillOverdue", ""));
        String name = r.param("houseName", "").trim();
        JsonArray list = new JsonArray();
        for (JsonElement e : b == null ? new JsonArray() : b.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            List<JsonObject> fees = feesOf(Store.text(room, "id"));
            if ((!overdue || !fees.isEmpty()) && Store.text(room, "name").contains(name)) {
                JsonObject h = new JsonObject();
                h.addProperty("easyHouseId", Store.text(room, "id"));
                h.addProperty("easyHouseName", Store.text(room, "name"));
                h.addProperty("easyHouseNo", Store.text(room, "name"));
                h.addProperty("easyHouseFullName", Store.text(b, "name") + Store.text(room, "name"));
                h.addProperty("easyHouseType", "house");
                h.addProperty("easyProjectId", r.param("projectId", ""));
                h.addProperty("chargeAmount", sum(fees).toPlainString());
                list.add(h);
            }
        }
        return sms(list);
    }

    /** The buildings of a project; buildNo (the customer relationship's search) keeps those whose name holds it. */
    private Object buildingList(Request r) {
        String projectId = r.param("projectId");
        String buildNo = r.param("buildNo", "").trim();
        JsonObject project = store.project(projectId);
        JsonArray list = new JsonArray();
        for (JsonElement e : buildingsOf(projectId)) {
            if (!Store.text(e.getAsJsonObject(), "name").contains(buildNo)) {
                continue;
            }
            JsonObject b = new JsonObject();
            b.addProperty("buildId", Store.text(e.getAsJsonObject(), "id"));
            b.addProperty("buildName", Store.text(e.getAsJsonObject(), "name"));
            b.addProperty("projectId", projectId);
            b.addProperty("projectName", project == null ? "" : Store.text(project, "name"));
            list.add(b);
        }
        JsonObject data = new JsonObject();
        data.add("buildList", list);
        return ok(data);
    }

    /** The dunning records kept for a house (ManagerEndpoints.DUNS), newest first, in the manager envelope. */
    private Object dunRecords(Request r) {
        String house = r.param("housesCode", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : store.find(ManagerEndpoints.DUNS, d -> house.equals(Store.text(d, "houseCode")))) {
            JsonObject row = new JsonObject();
            row.addProperty("recordId", Integer.parseInt(Store.text(d, "id").replaceAll("\\D", "0")));
            row.addProperty("dunningTypeText", Store.text(d, "dunTypeText").isEmpty() ? Store.text(d, "channel") : Store.text(d, "dunTypeText"));
            row.addProperty("dunningTime", Store.text(d, "dunTime"));
            row.addProperty("dunningResult", Store.text(d, "dunResult"));
            row.addProperty("operatorUserName", Store.text(d, "dunUserName"));
            row.addProperty("arrearReason", Store.text(d, "arrearReason"));
            row.addProperty("returnTime", Store.text(d, "returnTime"));
            row.addProperty("createTime", Store.text(d, "createTime"));
            row.addProperty("arrearsAmount", new BigDecimal(Store.text(d, "arrearsAmount").isEmpty() ? "0" : Store.text(d, "arrearsAmount")).intValue());
            rows.add(0, row);
        }
        return ManagerEndpoints.ok(ManagerEndpoints.page(r, rows));
    }

    private Object arrearsByBuilding(Request r) {
        JsonObject b = building(r.param("buildingNo", r.param("buildId", r.param("id"))));
        String houseNo = r.param("houseNo", "").trim();
        JsonArray list = new JsonArray();
        if (b != null) {
            for (JsonElement e : b.getAsJsonArray("rooms")) {
                JsonObject room = e.getAsJsonObject();
                List<JsonObject> fees = feesOf(Store.text(room, "id"));
                if (!fees.isEmpty() && Store.text(room, "name").contains(houseNo)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("houseId", Store.text(room, "id"));
                    row.addProperty("houseName", Store.text(b, "name") + Store.text(room, "name"));
                    row.addProperty("arrearageTotal", sum(fees).toPlainString());
                    list.add(row);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("houseArrearsList", list);
        return ok(data);
    }

    private Object arrearsOfHouse(Request r) {
        JsonObject[] h = house(r.param("houseId"));
        if (h == null) {
            return fail("房屋不存在");
        }
        List<JsonObject> fees = feesOf(Store.text(h[2], "id"));
        JsonArray months = new JsonArray();
        for (JsonObject f : fees) {
            JsonObject type = new JsonObject();
            type.addProperty("chargeId", Store.text(f, "chargeId"));
            type.addProperty("chargeName", Store.text(f, "chargeName"));
            type.addProperty("thisAmount", Store.text(f, "amount"));
            type.addProperty("totalAmount", Store.text(f, "amount"));
            JsonArray types = new JsonArray();
            types.add(type);
            JsonObject month = new JsonObject();
            month.addProperty("mouth", Store.text(f, "mouth"));
            month.addProperty("amount", Store.text(f, "amount"));
            month.add("typeList", types);
            months.add(month);
        }
        JsonObject data = new JsonObject();
        data.addProperty("houseId", Store.text(h[2], "id"));
        data.addProperty("houseNo", Store.text(h[1], "name") + Store.text(h[2], "name"));
        data.addProperty("buildId", Store.text(h[1], "id"));
        data.addProperty("buildName", Store.text(h[1], "name"));
        data.addProperty("projectId", Store.text(h[0], "id"));
        data.addProperty("projectName", Store.text(h[0], "name"));
        data.addProperty("ownerName", Store.text(h[2], "ownerName"));
        data.addProperty("ownerPhone", Store.text(h[2], "ownerPhone"));
        data.addProperty("total", sum(fees).toPlainString());
        data.addProperty("advanceCharge", "0.00");
        data.add("detailList", months);
        return ok(data);
    }

    /**
     * The parking stalls the owners of a project (projectId) hold (manager-seed.json's parkingNumber), one
     * row a garage (the part before "-") with its stalls comma separated; houseNo keeps those whose house
     * or stall contains it.
     */
    private Object stalls(Request r) {
        String project = r.param("projectId", "");
        String key = r.param("houseNo", "");
        java.util.Map<String, List<String>> garages = new java.util.LinkedHashMap<>();
        for (JsonElement e : ManagerEndpoints.readSeed().getAsJsonArray("owners")) {
            JsonObject o = e.getAsJsonObject();
            String stall = Store.text(o, "parkingNumber");
            if (!stall.isEmpty() && project.equals(Store.text(o, "projectOrganizationId"))
                    && (Store.text(o, "housesName") + Store.text(o, "housesCode") + stall).contains(key)) {
                garages.computeIfAbsent(stall.split("-")[0], g -> new ArrayList<>()).add(stall);
            }
        }
        JsonArray list = new JsonArray();
        garages.forEach((garage, stalls) -> {
            JsonObject row = new JsonObject();
            row.addProperty("garageName", garage);
            row.addProperty("stallList", String.join(",", stalls));
            list.add(row);
        });
        JsonObject data = new JsonObject();
        data.add("garageList", list);
        return ok(data);
    }

    /**
     * The owners of one building (buildId or buildNo), or of the whole project (projectNo) found by
     * searchInfo: part of the house name, the owner's name or phone.
     */
    private Object ownersOfBuilding(Request r) {
        List<JsonObject> buildings = new ArrayList<>();
        String buildId = r.param("buildId", r.param("id", r.param("buildNo", "")));
        if (!buildId.isEmpty()) {
            JsonObject b = building(buildId);
            if (b != null) {
                buildings.add(b);
            }
        } else {
            for (JsonElement b : buildingsOf(r.param("projectNo", r.param("projectId", "")))) {
                buildings.add(b.getAsJsonObject());
            }
        }
        String search = r.param("searchInfo", r.param("houseName", ""));
        JsonArray owners = new JsonArray();
        for (JsonObject b : buildings) {
            for (JsonElement e : b.getAsJsonArray("rooms")) {
                JsonObject room = e.getAsJsonObject();
                String houseName = Store.text(b, "name") + Store.text(room, "name");
                if (!search.isEmpty() && !houseName.contains(search) && !contains(room, "ownerName", search)
                        && !contains(room, "ownerPhone", search)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("houseName", houseName);
                o.addProperty("ownerName", Store.text(room, "ownerName"));
                o.addProperty("ownerPhone", Store.text(room, "ownerPhone"));
                owners.add(o);
            }
        }
        int[] page = Results.pageOf(r);
        String pageInfo = r.param("pageInfoVo");
        if (pageInfo != null) {
            try {
                page[0] = new JsonParser().parse(pageInfo).getAsJsonObject().get("currentPage").getAsInt();
            } catch (RuntimeException ignored) {
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        owners.forEach(o -> rows.add(o.getAsJsonObject()));
        JsonObject data = new JsonObject();
        data.add("ownerList", Results.page(rows, page[0], page[1]));
        return ok(data);
    }

    /** The houses of a project (houseNo filters by house name), with the id interviews are kept under. */
    private Object housesOfProject(Request r) {
        String houseNo = r.param("houseNo", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement b : buildingsOf(r.param("projectId"))) {
            String buildNo = r.param("buildNo", "");
            if (!buildNo.isEmpty() && !same(b.getAsJsonObject(), "id", buildNo)) {
                continue;
            }
            for (JsonElement e : b.getAsJsonObject().getAsJsonArray("rooms")) {
                String houseName = Store.text(b.getAsJsonObject(), "name") + Store.text(e.getAsJsonObject(), "name");
                if (houseName.contains(houseNo)) {
                    JsonObject h = new JsonObject();
                    h.addProperty("houseEasyId", Store.text(e.getAsJsonObject(), "id"));
                    h.addProperty("houseName", houseName);
                    rows.add(h);
                }
            }
        }
        int[] page = Results.pageOf(r);
        JsonObject data = new JsonObject();
        data.add("houseList", Results.page(rows, page[0], page[1]));
        return ok(data);
    }

    private Object addTalk(Request r) {
        JsonObject[] h = house(r.param("houseId"));
        if (h == null) {
            return fail("房屋不存在");
        }
        JsonObject talk = new JsonObject();
        talk.addProperty("houseId", Store.text(h[2], "id"));
        talk.addProperty("buildId", Store.text(h[1], "id"));
        talk.addProperty("houseName", Store.text(h[1], "name") + Store.text(h[2], "name"));
        talk.addProperty("ownerName", r.param("ownerName", ""));
        talk.addProperty("serveRecord", r.param("serveRecord", ""));
        talk.addProperty("imgUrl", r.param("imgUrl", ""));
        String type = r.param("serveType", "");
        for (JsonElement t : seed.getAsJsonArray("serveTypes")) {
            if (same(t.getAsJsonObject(), "typeCode", type)) {
                type = Store.text(t.getAsJsonObject(), "typeName");
            }
        }
        talk.addProperty("serveType", type);
        talk.addProperty("serveTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        store.insert(TALKS, talk);
        return ok(null);
    }

    private Object talksOfBuilding(Request r) {
        String buildId = r.param("buildId", "");
        String houseId = r.param("houseId", "");
        JsonObject data = new JsonObject();
        data.add("talkList", array(store.find(TALKS, t -> (buildId.isEmpty() || same(t, "buildId", buildId))
                && (houseId.isEmpty() || same(t, "houseId", houseId)))));
        return ok(data);
    }

    // ------------------------------------------------------------------ past payments

    /**
     * The seed's past payments (history: nothing here marks a fee paid), each dated its days before
     * the server's start at its time, or at the start where that time is still ahead, with its
     * project, building (id and name) and house name and its total: the arrears,
     * prestore, parking and common fees paid less the discount.
     */
    private void loadPayments() {
        for (JsonElement e : seed.getAsJsonArray("payments")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            JsonObject[] h = house(Store.text(p, "houseId"));
            java.util.Calendar day = java.util.Calendar.getInstance();
            String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day.getTime());
            day.add(java.util.Calendar.DAY_OF_MONTH, -p.get("daysAgo").getAsInt());
            String at = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " " + Store.text(p, "time");
            p.addProperty("payTime", at.compareTo(start) > 0 ? start : at);
            p.addProperty("projectId", Store.text(h[0], "id"));
            p.addProperty("buildId", Store.text(h[1], "id"));
            p.addProperty("buildName", Store.text(h[1], "name"));
            p.addProperty("houseName", Store.text(h[1], "name") + Store.text(h[2], "name"));
            p.addProperty("totalMoney", amount(p, "money").add(prepaid(p)).subtract(amount(p, "discountAmount")).toPlainString());
            store.insert(PAYMENTS, p);
        }
    }

    private static BigDecimal amount(JsonObject row, String key) {
        String v = Store.text(row, key);
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    /** What a payment paid ahead: prestore, parking and common fees. */
    private static BigDecimal prepaid(JsonObject p) {
        return amount(p, "prestoreMoney").add(amount(p, "parkingFee")).add(amount(p, "commonalityFee"));
    }

    /** A payment's way as the app codes it: 1 微信, 2 支付宝, 3 其他. */
    private static String wayOf(JsonObject p) {
        String way = Store.text(p, "payType");
        return "微信".equals(way) ? "1" : "支付宝".equals(way) ? "2" : "3";
    }

    /** The payments of a day ("yyyy-MM-dd") or of days from .. to, newest first. */
    private List<JsonObject> paymentsOn(java.util.function.Predicate<JsonObject> which, String from, String to) {
        List<JsonObject> rows = store.find(PAYMENTS, p -> which.test(p)
                && (from.isEmpty() || Store.text(p, "payTime").substring(0, 10).compareTo(from) >= 0)
                && (to.isEmpty() || Store.text(p, "payTime").substring(0, 10).compareTo(to) <= 0));
        rows.sort((a, b) -> Store.text(b, "payTime").compareTo(Store.text(a, "payTime")));
        return rows;
    }

    /**
     * The payment records (3-29, and 3-18's 筛选) of a project the user (createId) collected, whose
     * house name holds houseName, in building buildId, paid by payType (1 微信, 2 支付宝, 3 其他),
     * paid from createTimeStart to createTimeEnd: a page of them, and over all of them the
     * totals: 收费总额 (what was paid), 我的收入 (the collector's commission), 欠费 (the arrears paid)
     * and 预存 (paid ahead).
     */
    private Object payRecord(Request r) {
        String createId = r.param("createId", "");
        String houseName = r.param("houseName", "").trim();
        String buildId = r.param("buildId", "");
        String way = r.param("payType", "");
        List<JsonObject> rows = paymentsOn(p -> same(p, "projectId", r.param("projectId"))
                        && (createId.isEmpty() || same(p, "userId", createId)) && Store.text(p, "houseName").contains(houseName)
                        && (buildId.isEmpty() || same(p, "buildId", buildId))
                        && (way.isEmpty() || way.equals(wayOf(p))),
                r.param("createTimeStart", ""), r.param("createTimeEnd", ""));
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal arrears = BigDecimal.ZERO;
        BigDecimal prestore = BigDecimal.ZERO;
        for (JsonObject p : rows) {
            total = total.add(amount(p, "totalMoney"));
            income = income.add(amount(p, "commission"));
            arrears = arrears.add(amount(p, "money"));
            prestore = prestore.add(prepaid(p));
        }
        int[] page = Results.pageOf(r);
        JsonObject data = new JsonObject();
        data.add("listData", Results.page(rows, page[0], page[1]));
        data.addProperty("sumMoney", total.setScale(2).toPlainString());
        data.addProperty("incomeAmount", income.setScale(2).toPlainString());
        data.addProperty("arrearsAmount", arrears.setScale(2).toPlainString());
        data.addProperty("prestoreAmount", prestore.setScale(2).toPlainString());
        return ok(data);
    }

    /**
     * The charges of the project (3-18) paid today (isDay 1) or yesterday (isDay 0), by the user whose
     * phone is userName, one row a building with its houses' payments.
     */
    private Object chargeList(Request r) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()
                - ("1".equals(r.param("isDay", "1")) ? 0 : 24L * 3600 * 1000)));
        String phone = r.param("userName", "");
        Map<String, JsonArray> byBuilding = new LinkedHashMap<>();
        for (JsonObject p : paymentsOn(p -> same(p, "projectId", r.param("projectId")), day, day)) {
            JsonObject collector = store.userById(Store.text(p, "userId"));
            if (!phone.isEmpty() && (collector == null || !phone.equals(Store.text(collector, "mobile")))) {
                continue;
            }
            JsonObject house = new JsonObject();
            house.addProperty("houseName", Store.text(p, "houseName"));
            house.addProperty("payMoney", Store.text(p, "totalMoney"));
            house.addProperty("tradeNo", Store.text(p, "tradeNo"));
            byBuilding.computeIfAbsent(Store.text(p, "buildName"), b -> new JsonArray()).add(house);
        }
        JsonArray buildings = new JsonArray();
        int page = 1;
        try {
            page = new JsonParser().parse(r.param("PageInfoVo", "{}")).getAsJsonObject().get("currentPage").getAsInt();
        } catch (RuntimeException ignored) {
        }
        if (page <= 1) {
            byBuilding.forEach((name, houses) -> {
                JsonObject b = new JsonObject();
                b.addProperty("buildName", name);
                b.add("houseList", houses);
                buildings.add(b);
            });
        }
        JsonObject data = new JsonObject();
        data.add("buildList", buildings);
        return ok(data);
    }

    /**
     * One payment's detail (3-18's row, by tradeNo): when and how it was paid (times in seconds;
     * payType as wayOf codes it) and its parts. The detail's bean reads errmsg as a number, so none
     * is sent.
     */
    private Object paymentDetail(Request r) throws java.text.ParseException {
        JsonObject p = store.find(PAYMENTS, x -> same(x, "tradeNo", r.param("tradeNo"))).stream().findFirst().orElse(null);
        JsonObject o = new JsonObject();
        if (p == null) {
            o.addProperty("errcode", 500);
            return o;
        }
        String seconds = String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Store.text(p, "payTime")).getTime() / 1000);
        JsonArray parts = new JsonArray();
        String[][] names = {{"money", "物业费"}, {"prestoreMoney", "预存"}, {"parkingFee", "车位费"}, {"commonalityFee", "公共费用"}};
        for (String[] n : names) {
            if (amount(p, n[0]).signum() > 0) {
                JsonObject part = new JsonObject();
                part.addProperty("name", n[1]);
                part.addProperty("money", Store.text(p, n[0]));
                parts.add(part);
            }
        }
        if (amount(p, "discountAmount").signum() > 0) {
            JsonObject part = new JsonObject();
            part.addProperty("name", "优惠");
            part.addProperty("money", "-" + Store.text(p, "discountAmount"));
            parts.add(part);
        }
        JsonObject data = new JsonObject();
        data.addProperty("tradeNo", Store.text(p, "tradeNo"));
        data.addProperty("payTime", seconds);
        data.addProperty("prepayTime", seconds);
        data.addProperty("payType", wayOf(p));
        data.add("detail", parts);
        o.addProperty("errcode", 200);
        o.add("data", data);
        return o;
    }

    /**
     * The collection ranking of the payment records (RankActivity): the housekeepers with
     * commissions, ranked by their prestore collected, and the asking user's place among them.
     */
    private Object housekeeperRanking(Request r) {
        Map<String, BigDecimal[]> byUser = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("commissions")) {
            JsonObject c = e.getAsJsonObject();
            BigDecimal[] t = byUser.computeIfAbsent(Store.text(c, "userId") + "|" + Store.text(c, "projectId"),
                    k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            t[0] = t[0].add(new BigDecimal(Store.text(c, "prestore")));
            t[1] = t[1].add(new BigDecimal(Store.text(c, "amount")));
        }
        List<Map.Entry<String, BigDecimal[]>> ranked = new ArrayList<>(byUser.entrySet());
        ranked.sort((a, b) -> b.getValue()[0].compareTo(a.getValue()[0]));
        JsonArray list = new JsonArray();
        String mine = "-";
        for (int i = 0; i < ranked.size(); i++) {
            String[] key = ranked.get(i).getKey().split("\\|", -1);
            JsonObject user = store.userById(key[0]);
            JsonObject project = store.project(key[1]);
            JsonObject row = new JsonObject();
            row.addProperty("ranking", String.valueOf(i + 1));
            row.addProperty("projectName", project == null ? "" : Store.text(project, "name"));
            row.addProperty("name", user == null ? "" : Store.text(user, "name"));
            row.addProperty("charge", ranked.get(i).getValue()[0].toPlainString());
            row.addProperty("income", ranked.get(i).getValue()[1].toPlainString());
            list.add(row);
            if (key[0].equals(r.param("userId", "")) && key[1].equals(r.param("projectId", ""))) {
                mine = String.valueOf(i + 1);
            }
        }
        JsonObject data = new JsonObject();
        data.add("listData", list);
        data.addProperty("regionRanking", mine);
        data.addProperty("nationalRankings", mine);
        return Results.ok(data);
    }

    // ------------------------------------------------------------------ payments

    private Object createOrder(Request r) {
        JsonObject order = new JsonObject();
        order.add("request", StubServer.GSON.toJsonTree(r.params()));
        order.addProperty("paymentState", UNPAID);
        order = store.insert(ORDERS, order);
        String outTradeNo = "JK" + Store.text(order, "id");
        JsonObject changes = new JsonObject();
        changes.addProperty("outTradeNo", outTradeNo);
        store.update(ORDERS, Store.text(order, "id"), changes);
        JsonObject data = new JsonObject();
        data.addProperty("outTradeNo", outTradeNo);
        data.addProperty("codeUrl", "weixin://wxpay/bizpayurl?pr=" + outTradeNo);
        return ok(data);
    }

    /**
     * The dunning screen's pay (an order over the house's unpaid months, paid by scanning the payer's
     * code), QR pay (the same order shown as a payment QR code) and prepaid (months of fees paid ahead,
     * priced at the house's latest monthly fee, with the arrears or alone). Orders are kept unpaid:
     * the payment channel never reports a payment, and no fee is marked paid.
     */
    private void rushFeePayRoutes(StubServer server) {
        server.post("/addRecordPay/Api/addRecordPay", r -> {
            List<JsonObject> fees = feesOf(r.param("houseId", ""));
            if (fees.isEmpty()) {
                return fail("该房屋没有欠费信息");
            }
            if (!sameMoney(r.param("totalMoney"), sum(fees))) {
                return fail("订单金额与欠费金额不符");
            }
            return ok(Store.text(payOrder(r, "arrears"), "outTradeNo"));
        });
        server.post("/building/BuildingOwner/getMoneyByHouseId", r -> {
            JsonObject latest = null;
            for (JsonObject f : feesOf(r.param("houseId", ""))) {
                if (latest == null || Store.text(f, "mouth").compareTo(Store.text(latest, "mouth")) > 0) {
                    latest = f;
                }
            }
            if (latest == null) {
                return fail("该房屋没有收费标准");
            }
            JsonObject data = new JsonObject();
            data.addProperty("monthFee", Store.text(latest, "amount"));
            return ok(data);
        });
        server.post("/building/appController/getReceivablesList", r -> {
            JsonObject[] h = house(r.param("houseId"));
            JsonArray tiers = new JsonArray();
            for (JsonElement t : seed.getAsJsonArray("prepaidTiers")) {
                if (h != null && same(t.getAsJsonObject(), "projectId", Store.text(h[0], "id"))) {
                    tiers.add(t);
                }
            }
            JsonObject listDatas = new JsonObject();
            listDatas.add("property", tiers);
            JsonObject data = new JsonObject();
            data.add("listDatas", listDatas);
            return ok(data);
        });
        // the prestore draw's share poster (抽奖): the seed's picture if it keeps one; without one no
        // data, and the app's poster shows its own image
        server.post("/property/externalController/getActivitiesShare", r -> {
            if (!seed.has("prestoreSharePic")) {
                return ok(JsonNull.INSTANCE);
            }
            JsonObject data = new JsonObject();
            data.add("sharePic", seed.get("prestoreSharePic"));
            return ok(data);
        });
        server.get("/activities_server/sys/config/getActivitiesStatus", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("msg", "成功");
            o.add("data", seed.get("prestoreDrawOpen"));
            return o;
        });
        // the prestore reward pool left to the project's staff: nothing is paid, so nothing is drawn from it
        server.post("/building/withdrawController/getRemainingCommission", r -> {
            JsonObject data = new JsonObject();
            JsonObject pools = seed.getAsJsonObject("commissionPools");
            String project = r.param("projectId", "");
            data.addProperty("remainingCommission", pools.has(project) ? pools.get(project).getAsString() : "0");
            return Results.ok(data);
        });
        server.post("/building/appController/addDgjPre", r -> prestoreOrder(r, false));
        server.post("/building/appController/prepaidPayment", r -> prestoreOrder(r, true));
        server.post("/directPay/Creditcard/nativePay", r -> {
            List<JsonObject> orders = store.find(ORDERS, o -> same(o, "outTradeNo", r.param("tradeNo")));
            if (orders.isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("code", "500");
                return o;
            }
            JsonObject data = new JsonObject();
            String scheme = "WX_NATIVE".equals(r.param("channel")) ? "weixin://wxpay/bizpayurl?pr=" : "https://qr.alipay.example/";
            data.addProperty("code_url", scheme + r.param("tradeNo"));
            data.addProperty("out_trade_no", r.param("tradeNo"));
            data.addProperty("hy_bill_no", "HY" + Store.text(orders.get(0), "id"));
            JsonObject o = new JsonObject();
            o.addProperty("code", "200");
            o.add("data", data);
            return o;
        });
        // a payment asked about, or one taken from the payer's code, is never made here
        server.post("/directPay/Creditcard/queryOrder", r -> unpaidPayment());
        server.post("/directPay/Creditcard/directPay/", r -> unpaidPayment());
        server.post("/building/appController/saveChargeRecord/", r -> {
            List<JsonObject> orders = store.find(ORDERS, o -> same(o, "outTradeNo", r.param("orderNum")));
            if (orders.isEmpty()) {
                return fail("订单不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("chargeId", "CH" + Store.text(orders.get(0), "id"));
            return Results.ok(data);
        });
    }

    private static boolean sameMoney(String sent, BigDecimal held) {
        try {
            return sent != null && new BigDecimal(sent).compareTo(held) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** An order of the house as sent (kind: arrears or prestore), unpaid, under the app's order number. */
    private JsonObject payOrder(Request r, String kind) {
        JsonObject order = new JsonObject();
        order.add("request", StubServer.GSON.toJsonTree(r.params()));
        order.addProperty("kind", kind);
        order.addProperty("houseId", r.param("houseId", ""));
        order.addProperty("outTradeNo", r.param("orderNum", ""));
        order.addProperty("paymentState", UNPAID);
        return store.insert(ORDERS, order);
    }

    /** A prestore order: months paid ahead, and with arrears the house's unpaid total as well. */
    private Object prestoreOrder(Request r, boolean withArrears) {
        if (house(r.param("houseId")) == null) {
            return fail("房屋不存在");
        }
        BigDecimal prestore;
        try {
            prestore = new BigDecimal(r.param("prestoreMoney", "0"));
        } catch (NumberFormatException e) {
            prestore = BigDecimal.ZERO;
        }
        if (prestore.signum() <= 0) {
            return fail("预存金额必须大于0");
        }
        if (withArrears && !sameMoney(r.param("moneyTotal"), sum(feesOf(r.param("houseId"))))) {
            return fail("订单金额与欠费金额不符");
        }
        JsonObject data = new JsonObject();
        data.addProperty("chargeId", "CH" + Store.text(payOrder(r, "prestore"), "id"));
        return ok(data);
    }

    private static JsonObject unpaidPayment() {
        JsonObject o = new JsonObject();
        o.addProperty("code", "201");
        o.addProperty("message", "未支付");
        return o;
    }

    /** Whatever order is asked about, it is not paid. */
    private Object paymentResult(Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("paymentState", UNPAID);
        return ok(data);
    }

    // ------------------------------------------------------------------ attendance

    private Object createWifi(Request r) {
        JsonObject wifi = new JsonObject();
        wifi.addProperty("projectId", r.param("projectId"));
        wifi.addProperty("wifiName", r.param("wifiName", r.param("name", "")));
        wifi.addProperty("mac", r.param("mac", ""));
        wifi = store.insert(WIFI, wifi);
        JsonObject changes = new JsonObject();
        changes.addProperty("wifiId", "W" + Store.text(wifi, "id"));
        store.update(WIFI, Store.text(wifi, "id"), changes);
        return ok(null);
    }

    private Object personRecord(Request r) {
        String start = r.param("startTime", "");
        String end = r.param("endTime", "");
        List<JsonObject> rows = store.find(STAFF, s -> same(s, "creatId", r.param("creatId")) && contains(s, "name", r.param("name"))
                && (start.isEmpty() || Store.text(s, "creatTime").compareTo(start) >= 0)
                && (end.isEmpty() || Store.text(s, "creatTime").substring(0, 10).compareTo(end) <= 0));
        int[] page = Results.pageOf(r);
        return ok(Results.page(rows, page[0], page[1]));
    }

    /**
     * The OCR SDK's login ticket for the app id sent: a new order number and nonce, the user, and
     * the SHA-1 of the four with the app id.
     */
    private Object faceSign(Request r) throws java.security.NoSuchAlgorithmException {
        JsonObject sign = new JsonObject();
        sign.addProperty("orderNo", "OCR" + System.currentTimeMillis());
        sign.addProperty("nonce", java.util.UUID.randomUUID().toString().replace("-", ""));
        sign.addProperty("userId", r.param("userId", ""));
        String text = r.param("appid", "") + sign.get("orderNo").getAsString() + sign.get("nonce").getAsString()
                + sign.get("userId").getAsString();
        sign.addProperty("sign", String.format("%040x", new java.math.BigInteger(1,
                java.security.MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)))));
        JsonArray list = new JsonArray();
        list.add(sign);
        return ok(list);
    }

    /** A staff member entered by the user (name, department, ID and contact fields as sent). */
    private Object addPerson(Request r) {
        JsonObject person = StubServer.GSON.toJsonTree(r.params()).getAsJsonObject();
        person.addProperty("creatId", r.param("userId", ""));
        person.addProperty("deptName", r.param("deptNames", ""));
        // the detail reads the certificates sent as "certificate" under listCertificate
        person.add("listCertificate", new JsonParser().parse(r.param("certificate", "[]")));
        person.addProperty("creatTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        person.remove("id");
        store.insert(STAFF, person);
        return ok(null);
    }

    // ------------------------------------------------------------------ suggestions

    private JsonObject suggestionTypes() {
        JsonObject data = new JsonObject();
        data.add("faxType", seed.get("suggestionTypes"));
        return data;
    }

    /**
     * A suggestion (from this part's form and from the mine tab's feedback) keeps every field its
     * sender sends; it starts not viewed ("NV") with no answers.
     */
    private Object putSuggestion(Request r) {
        if (r.param("content", "").trim().isEmpty()) {
            return fail("请填写反馈内容");
        }
        JsonObject sg = new JsonObject();
        for (java.util.Map.Entry<String, String> e : r.params().entrySet()) {
            if (!"sessionId".equals(e.getKey())) {
                sg.addProperty(e.getKey(), e.getValue());
            }
        }
        sg.addProperty("userId", r.param("userId", r.header("uid") == null ? "" : r.header("uid")));
        sg.addProperty("projectId", r.param("projectId", ""));
        sg.addProperty("userImg", r.param("imgs", ""));
        String typeNo = r.param("typeNo", "");
        String typeText = r.param("typeText", "");
        for (JsonElement t : seed.getAsJsonArray("suggestionTypes")) {
            if (same(t.getAsJsonObject(), "tCode", typeNo)) {
                typeText = Store.text(t.getAsJsonObject(), "tName");
            }
        }
        sg.addProperty("typeText", typeText);
        sg.addProperty("state", "NV");
        sg.add("solveList", new JsonArray());
        store.insert(SUGGESTIONS, sg);
        // The feedback screen counts errcode 1 as saved.
        return Results.ok(null);
    }

    // ------------------------------------------------------------------ group SMS

    private Object smsTemplates(Request r) {
        String typeId = r.param("messageCategoryId", r.param("typeId", ""));
        JsonArray items = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("smsTemplates")) {
            if (typeId.isEmpty() || same(e.getAsJsonObject(), "typeId", typeId)) {
                items.add(e);
            }
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("total", items.size());
        return sms(data);
    }

    private int sentCount(String projectId) {
        int sent = 0;
        for (JsonObject t : store.find(SMS_TASKS, t -> same(t, "projectId", projectId))) {
            sent += t.get("sendCount").getAsInt();
        }
        return sent;
    }

    private Object submitSms(Request r) {
        JsonObject task = new JsonObject();
        task.addProperty("projectId", r.param("projectId"));
        // the template with each {name} filled by the value sent as customVars[n]
        String content = r.param("templateContent", "");
        for (int i = 0; r.param("customVars[" + i + "].name") != null; i++) {
            content = content.replace("{" + r.param("customVars[" + i + "].name") + "}", r.param("customVars[" + i + "].value", ""));
        }
        task.addProperty("taskContent", content);
        task.addProperty("templateId", r.param("templateId", ""));
        task.addProperty("createdBy", r.param("userName", r.param("userId", "")));
        task.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        task.addProperty("taskStatus", "AUDITING");
        // the editor sends its houses as houses[n].easyHouseId, ...
        List<String> houses = new ArrayList<>();
        JsonArray items = new JsonArray();
        r.params().forEach((key, value) -> {
            if (key.matches("houses\\[\\d+]\\.easyHouseId")) {
                houses.add(value);
                String at = key.substring(0, key.indexOf('.') + 1);
                JsonObject item = new JsonObject();
                item.addProperty("easyHouseFullName", r.param(at + "easyHouseFullName", ""));
                item.addProperty("easyHouseParentName", r.param(at + "easyHouseParentName", ""));
                items.add(item);
            }
        });
        task.addProperty("houseIds", String.join(",", houses));
        task.add("items", items);
        task.addProperty("sendCount", houses.size());
        task = store.insert(SMS_TASKS, task);
        JsonObject changes = new JsonObject();
        changes.addProperty("taskId", Store.text(task, "id"));
        store.update(SMS_TASKS, Store.text(task, "id"), changes);
        return sms(null);
    }

    private Object smsTasks(Request r) {
        List<String> statuses = new ArrayList<>(r.queryParams().getOrDefault("taskStatus[]", new ArrayList<>()));
        List<JsonObject> rows = store.find(SMS_TASKS, t -> same(t, "projectId", r.param("projectId"))
                && (statuses.isEmpty() || statuses.contains(Store.text(t, "taskStatus"))));
        int current = r.intParam("current", 1);
        int size = r.intParam("size", 20);
        JsonObject data = new JsonObject();
        data.add("items", Results.page(rows, current, size));
        data.addProperty("total", rows.size());
        return sms(data);
    }

    // ------------------------------------------------------------------ bank cards, older SMS service

    private Object jkUserInfo(Request r) {
        JsonObject user = store.userById(r.param("userId", ""));
        if (user == null) {
            return fail("用户不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("name", Store.text(user, "name"));
        info.addProperty("phone", Store.text(user, "mobile"));
        info.addProperty("idCard", Store.text(user, "idCard"));
        return Results.ok(info);
    }

    /** The issuer and card type of a card number (15 to 19 digits) by its first six digits, or null. */
    private JsonObject bankOf(String account) {
        if (!account.matches("\\d{15,19}")) {
            return null;
        }
        for (JsonElement e : seed.getAsJsonArray("bankBins")) {
            if (account.startsWith(Store.text(e.getAsJsonObject(), "bin"))) {
                JsonObject bank = e.getAsJsonObject().deepCopy();
                bank.remove("bin");
                return bank;
            }
        }
        return null;
    }

    /**
     * With an id and isDefault 1: that card of the user becomes the default one. Otherwise a new
     * card of the user, checked by its number; the user's first card is the default.
     */
    private Object saveBankCard(Request r) {
        String userId = r.param("userId", "");
        List<JsonObject> cards = store.find(BANK_CARDS, c -> same(c, "userId", userId));
        String id = r.param("id", "");
        if (!id.isEmpty()) {
            if (cards.stream().noneMatch(c -> same(c, "id", id))) {
                return fail("银行卡不存在");
            }
            for (JsonObject c : cards) {
                JsonObject changes = new JsonObject();
                changes.addProperty("isDefault", same(c, "id", id));
                store.update(BANK_CARDS, Store.text(c, "id"), changes);
            }
            return Results.ok(null);
        }
        String account = r.param("payeeAcc", "");
        JsonObject card = bankOf(account);
        if (card == null) {
            return fail("无法识别该银行卡，请核对卡号");
        }
        if (cards.stream().anyMatch(c -> same(c, "payeeAcc", account))) {
            return fail("该银行卡已添加");
        }
        card.addProperty("userId", userId);
        for (String key : new String[]{"payeeName", "payeeAcc", "payeeIdCard", "payeePhone"}) {
            card.addProperty(key, r.param(key, ""));
        }
        card.addProperty("payeeConfuseAcc", account.substring(0, 4) + " **** **** " + account.substring(account.length() - 4));
        card.addProperty("isDefault", cards.isEmpty());
        store.insert(BANK_CARDS, card);
        return Results.ok(null);
    }

    /** The older service's templates of a type (typeId), paged by pageInfo (the page number). */
    private Object oldSmsTemplates(Request r) {
        String typeId = r.param("typeId", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("smsTemplates")) {
            JsonObject t = e.getAsJsonObject();
            if (typeId.isEmpty() || same(t, "typeId", typeId)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.text(t, "id"));
                row.addProperty("templateName", Store.text(t, "name"));
                row.addProperty("content", Store.text(t, "content"));
                row.addProperty("smsTypeClass", Store.text(t, "typeId"));
                row.addProperty("isDue", "0");
                rows.add(row);
            }
        }
        int page = r.param("pageInfo", "1").matches("\\d+") ? Integer.parseInt(r.param("pageInfo")) : 1;
        JsonObject data = new JsonObject();
        data.add("listData", Results.page(rows, page, 20));
        return Results.ok(data);
    }

    /**
     * A message of the older service, saved (status 12, a draft) or submitted (13, in audit) with
     * its recipients (sendObject: buildings with their houses); num counts the houses.
     */
    private Object saveOldSms(Request r) {
        int houses = 0;
        for (JsonElement b : new JsonParser().parse(r.param("sendObject", "[]")).getAsJsonArray()) {
            houses += b.getAsJsonObject().getAsJsonArray("listData").size();
        }
        if (houses == 0) {
            return fail("请选择发送对象");
        }
        JsonObject sms = new JsonObject();
        for (String key : new String[]{"projectId", "typeId", "templateId", "content", "status", "sendObject", "userId", "name", "dueDate"}) {
            sms.addProperty(key, r.param(key, ""));
        }
        sms.addProperty("num", String.valueOf(houses));
        sms.addProperty("statusName", "13".equals(r.param("status")) ? "审核中" : "草稿");
        sms.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        store.insert(OLD_SMS, sms);
        return Results.ok(null);
    }

    // ------------------------------------------------------------------ month bills

    /**
     * A month's commission bill of the user (3-27): the sum of the month's commissions, and the
     * withdrawal order of the month with its review steps once one was made (status 0 before).
     * Nothing is paid out here: no order reaches status 5 (paid), so no receipt can be confirmed.
     */
    private void withdrawRoutes(StubServer server) {
        server.post("/building/withdrawController/withdrawSchedule", this::withdrawSchedule);
        server.post("/building/withdrawController/queryWithdrawInfo", r -> {
            JsonObject rule = withdrawRule(r.param("projectId", ""));
            JsonObject data = rule == null ? new JsonObject() : rule;
            data.addProperty("isShow", rule != null);
            return Results.ok(data);
        });
        server.post("/building/externalController/getProjectCommissionRule", r -> {
            JsonObject rule = withdrawRule(r.param("projectId", ""));
            return rule == null ? fail("该项目暂无提成规则") : Results.ok(rule);
        });
        server.post("/building/withdrawController/checkInitWithdraw", this::checkInitWithdraw);
        server.post("/building/withdrawController/receivePayment", r -> {
            List<JsonObject> orders = store.find(WITHDRAWALS, o -> same(o, "orderId", r.param("orderId")));
            if (orders.isEmpty()) {
                return fail("提现订单不存在");
            }
            if (!same(orders.get(0), "status", "5")) {
                return fail("款项尚未打款，不能确认收款");
            }
            JsonObject changes = new JsonObject();
            changes.addProperty("status", "6");
            store.update(WITHDRAWALS, Store.text(orders.get(0), "id"), changes);
            return Results.ok(null);
        });
        // the virtual-number service the bill asks for a contact number: it has no number to give
        server.get("/weChatGetPhone", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.add("data", new JsonObject());
            return o;
        });
    }

    private JsonObject withdrawRule(String projectId) {
        JsonObject rules = seed.getAsJsonObject("withdrawRules");
        return rules.has(projectId) ? rules.getAsJsonObject(projectId).deepCopy() : null;
    }

    private BigDecimal commission(String userId, String projectId, String year, String month) {
        return sum(commissions(userId, projectId, year, month));
    }

    /** The user's commissions in the project, of one month when year and month are given. */
    private List<JsonObject> commissions(String userId, String projectId, String year, String month) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("commissions")) {
            JsonObject c = e.getAsJsonObject();
            if (same(c, "userId", userId) && same(c, "projectId", projectId)
                    && (year == null || same(c, "year", year) && same(c, "month", month))) {
                rows.add(c);
            }
        }
        return rows;
    }

    /** The user's withdrawal orders in the project, oldest first: of the month, or the one of orderId when sent. */
    private List<JsonObject> withdrawals(Request r, String year, String month) {
        String orderId = r.param("orderId", "");
        return store.find(WITHDRAWALS, o -> same(o, "userId", r.param("userId")) && same(o, "projectId", r.param("projectId"))
                && (orderId.isEmpty() ? same(o, "year", year) && same(o, "month", month) : same(o, "orderId", orderId)));
    }

    private Object withdrawSchedule(Request r) {
        List<JsonObject> orders = withdrawals(r, r.param("year", ""), r.param("month", ""));
        if (orders.isEmpty() && (!r.param("orderId", "").isEmpty() || r.param("year", "").isEmpty() || r.param("month", "").isEmpty())) {
            return fail("没有该月的账单");
        }
        JsonObject order = orders.isEmpty() ? null : orders.get(orders.size() - 1);
        String year = order == null ? r.param("year") : Store.text(order, "year");
        String month = order == null ? r.param("month") : Store.text(order, "month");
        String money = commission(r.param("userId", ""), r.param("projectId", ""), year, month).toPlainString();
        JsonObject data = new JsonObject();
        data.addProperty("year", year);
        data.addProperty("month", month);
        data.addProperty("money", money);
        data.addProperty("status", order == null ? "0" : Store.text(order, "status"));
        data.add("listData", order == null ? new JsonArray() : order.get("listData"));
        if (order != null) {
            for (String key : new String[]{"orderId", "alipayAccount", "createTime", "taxation", "serviceCharge", "splitFee"}) {
                data.addProperty(key, Store.text(order, key));
            }
            data.addProperty("applyAmount", money);
        }
        return Results.ok(data);
    }

    /**
     * Whether the month can be withdrawn: it has commissions, no order yet, and the user a bank
     * card; the notices are joined by "&&&" under code -1. Otherwise the payee of the default card.
     */
    private Object checkInitWithdraw(Request r) {
        String userId = r.param("userId", "");
        String month = r.param("month", "");
        List<String> notices = new ArrayList<>();
        if (commission(userId, r.param("projectId", ""), r.param("year", ""), month).signum() <= 0) {
            notices.add(month + "月没有可提现的佣金");
        }
        if (!withdrawals(r, r.param("year", ""), month).isEmpty()) {
            notices.add(month + "月的佣金已申请提现");
        }
        List<JsonObject> cards = store.find(BANK_CARDS, c -> same(c, "userId", userId));
        if (cards.isEmpty()) {
            notices.add("请先在“认证银行卡”中添加本人的银行卡");
        }
        if (!notices.isEmpty()) {
            return Results.fail(-1, String.join("&&&", notices));
        }
        JsonObject card = cards.stream().filter(c -> same(c, "isDefault", "true")).findFirst().orElse(cards.get(0));
        JsonObject user = store.userById(userId);
        JsonObject payee = new JsonObject();
        for (String key : new String[]{"payeeAcc", "payeeIdCard", "payeeName", "payeePhone"}) {
            payee.addProperty(key, Store.text(card, key));
        }
        payee.addProperty("alipayAccount", Store.text(card, "payeeConfuseAcc"));
        payee.addProperty("userName", user == null ? "" : Store.text(user, "name"));
        payee.addProperty("userPhone", user == null ? "" : Store.text(user, "mobile"));
        return Results.ok(payee);
    }

    /** A message of the older service as its detail reads it: the recipients by building from its sendObject. */
    private Object oldSmsInfo(Request r) {
        JsonObject sms = store.findById(OLD_SMS, r.param("id", ""));
        if (sms == null) {
            return fail("短信不存在");
        }
        JsonArray buildings = new JsonArray();
        for (JsonElement e : new JsonParser().parse(Store.text(sms, "sendObject")).getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("buildId", b.get("buildId"));
            row.add("buildName", b.get("buildName"));
            row.addProperty("houseCount", String.valueOf(b.getAsJsonArray("listData").size()));
            row.add("houseData", b.get("listData"));
            buildings.add(row);
        }
        JsonObject info = new JsonObject();
        for (String key : new String[]{"content", "status", "statusName", "time", "timing"}) {
            info.addProperty(key, Store.text(sms, key));
        }
        info.addProperty("createName", Store.text(sms, "name"));
        info.addProperty("total", Store.text(sms, "num"));
        info.addProperty("smsTypeClass", Store.text(sms, "typeId"));
        info.addProperty("dueData", Store.text(sms, "dueDate"));
        info.addProperty("isDue", Store.text(sms, "dueDate").isEmpty() ? "0" : "2");
        info.add("buildData", buildings);
        JsonObject data = new JsonObject();
        data.add("listData", info);
        return Results.ok(data);
    }

    // ------------------------------------------------------------------ after the month bill

    /**
     * A withdrawal order of the month's commission to one of the user's cards, waiting for review
     * (status 1); again: a new order of a month whose latest order was refused (status 3). The
     * notices of a refusal are joined by "&&&" under code -1, as checkInitWithdraw gives them.
     */
    private Object withdraw(Request r, boolean again) {
        String userId = r.param("userId", "");
        String year = r.param("year", "");
        String month = r.param("month", "");
        BigDecimal money = commission(userId, r.param("projectId", ""), year, month);
        List<JsonObject> orders = withdrawals(r, year, month);
        boolean refused = !orders.isEmpty() && same(orders.get(orders.size() - 1), "status", "3");
        List<JsonObject> cards = store.find(BANK_CARDS, c -> same(c, "userId", userId) && same(c, "payeeAcc", r.param("payeeAcc")));
        List<String> notices = new ArrayList<>();
        if (money.signum() <= 0) {
            notices.add(month + "月没有可提现的佣金");
        }
        if (again ? !refused : !orders.isEmpty()) {
            notices.add(again ? month + "月没有未通过审核的提现申请" : month + "月的佣金已申请提现");
        }
        if (cards.isEmpty()) {
            notices.add("请选择本人已认证的银行卡");
        }
        if (!notices.isEmpty()) {
            return Results.fail(-1, String.join("&&&", notices));
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject step = new JsonObject();
        step.addProperty("examineStatus", "1");
        step.addProperty("examineTime", now);
        JsonObject order = new JsonObject();
        JsonArray steps = new JsonArray();
        steps.add(step);
        order.addProperty("status", "1");
        order.addProperty("alipayAccount", Store.text(cards.get(0), "payeeConfuseAcc"));
        order.addProperty("payeeBankName", Store.text(cards.get(0), "payeeBankName"));
        order.addProperty("createTime", now);
        order.add("listData", steps);
        for (String key : new String[]{"userId", "projectId", "year", "month", "withdrawChannel"}) {
            order.addProperty(key, r.param(key, ""));
        }
        order.addProperty("orderId", "WD" + year + month + store.nextId());
        for (String key : new String[]{"taxation", "serviceCharge", "splitFee"}) {
            order.addProperty(key, "");
        }
        store.insert(WITHDRAWALS, order);
        JsonObject payee = new JsonObject();
        for (String key : new String[]{"payeeAcc", "payeeIdCard", "payeeName", "payeePhone"}) {
            payee.addProperty(key, Store.text(cards.get(0), key));
        }
        payee.addProperty("alipayAccount", Store.text(order, "alipayAccount"));
        payee.addProperty("createTime", now);
        return Results.ok(payee);
    }

    /** The month's commissions of the user: each prestore's time, its amount (ratio) and the commission. */
    private Object commissionDetails(Request r) {
        JsonArray rows = new JsonArray();
        for (JsonObject c : commissions(r.param("userId", ""), r.param("projectId", ""), r.param("year", ""), r.param("month", ""))) {
            JsonObject row = new JsonObject();
            row.addProperty("times", Store.text(c, "time"));
            row.addProperty("ratio", Store.text(c, "prestore"));
            row.addProperty("money", Store.text(c, "amount"));
            rows.add(row);
        }
        return Results.ok(pageOf(rows, r));
    }

    /** The reward pool's commissions of the user in the project (by the prestoring owner) and what is left in the pool. */
    private Object activityBreakdown(Request r) {
        String projectId = r.param("projectId", "");
        JsonArray rows = new JsonArray();
        for (JsonObject c : commissions(r.param("userId", ""), projectId, null, null)) {
            JsonObject row = new JsonObject();
            row.addProperty("createName", (ownerName(projectId, Store.text(c, "houseNo")) + " " + Store.text(c, "houseNo")).trim());
            row.addProperty("times", Store.text(c, "time"));
            row.addProperty("money", Store.text(c, "amount"));
            rows.add(row);
        }
        JsonObject data = pageOf(rows, r);
        JsonObject pools = seed.getAsJsonObject("commissionPools");
        data.addProperty("remainingCommission", pools.has(projectId) ? pools.get(projectId).getAsString() : "0");
        return Results.ok(data);
    }

    /**
     * The user's income (我的收入): each month with commissions, newest first and grouped by year, with
     * its latest order's status (0 before any), the number of its orders and the day of that order
     * (or of the month's last commission), filtered by status (0 all). canMoney is what the months
     * without an order or with a refused one hold, totalMoney all the user's commissions.
     */
    private Object allOwnIncome(Request r) {
        String userId = r.param("userId", "");
        String projectId = r.param("projectId", "");
        String status = r.param("status", "0");
        java.util.TreeMap<String, List<JsonObject>> months = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        for (JsonObject c : commissions(userId, projectId, null, null)) {
            String key = Store.text(c, "year") + String.format("%02d", Integer.parseInt(Store.text(c, "month")));
            months.computeIfAbsent(key, k -> new ArrayList<>()).add(c);
        }
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal can = BigDecimal.ZERO;
        List<JsonObject> rows = new ArrayList<>();
        for (List<JsonObject> month : months.values()) {
            String year = Store.text(month.get(0), "year");
            String m = Store.text(month.get(0), "month");
            List<JsonObject> orders = store.find(WITHDRAWALS, o -> same(o, "userId", userId) && same(o, "projectId", projectId)
                    && same(o, "year", year) && same(o, "month", m));
            JsonObject last = orders.isEmpty() ? null : orders.get(orders.size() - 1);
            String state = last == null ? "0" : Store.text(last, "status");
            BigDecimal money = sum(month);
            total = total.add(money);
            can = "0".equals(state) || "3".equals(state) ? can.add(money) : can;
            if ("0".equals(status) || status.equals(state)) {
                JsonObject row = new JsonObject();
                row.addProperty("year", year);
                row.addProperty("month", m);
                row.addProperty("money", money);
                row.addProperty("status", state);
                row.addProperty("count", orders.size());
                row.addProperty("orderId", Store.text(last, "orderId"));
                row.addProperty("year_month_day", Store.text(last == null ? month.get(month.size() - 1) : last, last == null ? "time" : "createTime").substring(0, 10));
                rows.add(row);
            }
        }
        int[] page = Results.pageOf(r);
        JsonArray years = new JsonArray();
        JsonObject group = null;
        for (JsonElement e : Results.page(rows, page[0], page[1])) {
            if (group == null || !same(group, "year", Store.text(e.getAsJsonObject(), "year"))) {
                group = new JsonObject();
                group.addProperty("year", Store.text(e.getAsJsonObject(), "year"));
                group.add("list", new JsonArray());
                years.add(group);
            }
            group.getAsJsonArray("list").add(e);
        }
        JsonObject data = new JsonObject();
        data.addProperty("canMoney", can.setScale(2).toPlainString());
        data.addProperty("totalMoney", total.setScale(2).toPlainString());
        data.add("listData", years);
        return Results.ok(data);
    }

    /** The user's withdrawal orders of a month (申请记录), newest first, with the card's bank and the channel's name. */
    private Object incomeByMonth(Request r) {
        String year = r.param("year", "");
        String month = r.param("month", "");
        String money = commission(r.param("userId", ""), r.param("projectId", ""), year, month).toPlainString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : withdrawals(r, year, month)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"alipayAccount", "createTime", "payeeBankName", "status"}) {
                row.addProperty(key, Store.text(o, key));
            }
            row.addProperty("order_id", Store.text(o, "orderId"));
            row.addProperty("applyAmount", money);
            row.addProperty("withdrawChannel", Store.text(seed.getAsJsonObject("withdrawChannels"), Store.text(o, "withdrawChannel")));
            rows.add(0, row);
        }
        int[] page = Results.pageOf(r);
        return Results.ok(Results.page(rows, page[0], page[1]));
    }

    private static JsonObject pageOf(JsonArray rows, Request r) {
        List<JsonObject> list = new ArrayList<>();
        rows.forEach(e -> list.add(e.getAsJsonObject()));
        return listData(list, r);
    }

    /** The owner of a house named by building and room ("1栋101"), or "" when no room has that name. */
    private String ownerName(String projectId, String houseNo) {
        for (JsonElement b : buildingsOf(projectId)) {
            for (JsonElement room : b.getAsJsonObject().getAsJsonArray("rooms")) {
                if (houseNo.equals(Store.text(b.getAsJsonObject(), "name") + Store.text(room.getAsJsonObject(), "name"))) {
                    return Store.text(room.getAsJsonObject(), "ownerName");
                }
            }
        }
        return "";
    }

    /** The older service's statuses by code, as its record list names them. */
    private static final String[][] SMS_STATUS_NAMES = {{"12", "草稿"}, {"13", "审核中"}, {"14", "未通过"},
            {"15", "待发送"}, {"16", "发送中"}, {"17", "已发送"}, {"18", "部分失败"}, {"26", "发送失败"}};
    /**
     * The detail's actions (status sent): the statuses each is offered on and the status it gives
     * ("" removes the message): 1 delete a draft, 2 submit a draft, 3 撤销 a message in review back to
     * a draft, 4 submit a refused one again with new recipients, 5 set a pending one's send time,
     * 6 send a pending one now, 7 send a failed one again.
     */
    private static final String[][] SMS_ACTIONS = {{"1", "12", ""}, {"2", "12", "13"}, {"3", "13", "12"},
            {"4", "14", "13"}, {"5", "15", "15"}, {"6", "15", "17"}, {"7", "18 26", "17"}};

    private Object setOldSmsStatus(Request r) {
        JsonObject sms = store.findById(OLD_SMS, r.param("id", ""));
        if (sms == null) {
            return fail("短信不存在");
        }
        String[] action = null;
        for (String[] a : SMS_ACTIONS) {
            if (a[0].equals(r.param("status")) && java.util.Arrays.asList(a[1].split(" ")).contains(Store.text(sms, "status"))) {
                action = a;
            }
        }
        if (action == null) {
            return fail("该短信当前状态不能进行此操作");
        }
        if (action[2].isEmpty()) {
            store.remove(OLD_SMS, m -> same(m, "id", Store.text(sms, "id")));
            return Results.ok(null);
        }
        JsonObject changes = new JsonObject();
        if ("4".equals(action[0])) {
            int houses = 0;
            for (JsonElement b : new JsonParser().parse(r.param("sendObject", "[]")).getAsJsonArray()) {
                houses += b.getAsJsonObject().getAsJsonArray("listData").size();
            }
            if (houses == 0) {
                return fail("请选择发送对象");
            }
            changes.addProperty("sendObject", r.param("sendObject"));
            changes.addProperty("num", String.valueOf(houses));
        }
        for (String key : new String[]{"content", "dueDate"}) {
            if (!r.param(key, "").isEmpty()) {
                changes.addProperty(key, r.param(key));
            }
        }
        if (!r.param("sendTime", "").isEmpty()) {
            changes.addProperty("timing", r.param("sendTime"));
        }
        changes.addProperty("status", action[2]);
        for (String[] name : SMS_STATUS_NAMES) {
            if (name[0].equals(action[2])) {
                changes.addProperty("statusName", name[1]);
            }
        }
        store.update(OLD_SMS, Store.text(sms, "id"), changes);
        return Results.ok(null);
    }
}

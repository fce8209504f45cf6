package com.bradedex.housekeeper.jyqf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.jyqf.ui.activity.AddValueServiceActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.AddressManagerActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.AddressUpdateActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.OrderManagerActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.ProductListActivity;
import com.bradedex.housekeeper.jyqf.utils.ExKt;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The value-added services jobs (menu 5-1), run against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JyqfJobsTest extends AppTestSupport {

    private Context context;

    /** Signs the seed user in the way the login leaves it: user info and the "workBench" menu tree. */
    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        JsonObject user = seedUser("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setMobile(user.get("mobile").getAsString());
        JsonObject project = user.getAsJsonObject("organization2");
        info.setLeftOrgId(project.get("orgCode").getAsString());
        info.setLeftOrgName(project.get("orgName").getAsString());
        info.setEasyId(project.get("easyId").getAsString());
        CommonlyUtils.saveUserInfo(context, info);
        JsonObject workBench = new JsonObject();
        workBench.add("appList", user.get("appList"));
        PreferencesUtils.putString(context, "workBench", workBench.toString());
    }

    /** The reservations of the part's seed (the same file the server reads), fresh copies to change. */
    private static JsonArray seedReservations() throws java.io.IOException {
        try (java.io.Reader reader = new java.io.InputStreamReader(
                JyqfJobsTest.class.getClassLoader().getResourceAsStream("jyqf-seed.json"), StandardCharsets.UTF_8)) {
            return new com.google.gson.JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("reservations");
        }
    }

    /** A user of the server's seed (the same file the server reads). */
    private static JsonObject seedUser(String userName) {
        try (java.io.Reader reader = new java.io.InputStreamReader(
                JyqfJobsTest.class.getClassLoader().getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = new com.google.gson.JsonParser().parse(reader).getAsJsonObject();
            for (com.google.gson.JsonElement u : seed.getAsJsonArray("users")) {
                if (userName.equals(u.getAsJsonObject().get("userName").getAsString())) {
                    return u.getAsJsonObject();
                }
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no seed user " + userName);
    }

    private static String api(String path) {
        return System.getProperty(SERVER) + "enterprise-api/" + path;
    }

    /** Asks the enterprise API as the app does (GET). */
    private static JsonObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api(path)).openConnection();
        return new com.google.gson.JsonParser().parse(
                new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private LoginInfo.AppListBean.ChildListBeanX menuEntry(String plateCode) {
        LoginInfo info = new Gson().fromJson(PreferencesUtils.getString(context, "workBench"), LoginInfo.class);
        for (LoginInfo.AppListBean group : info.getAppList()) {
            for (LoginInfo.AppListBean.ChildListBeanX entry : group.getChildList()) {
                if (plateCode.equals(entry.getPlateCode())) {
                    return entry;
                }
            }
        }
        throw new AssertionError("no menu entry " + plateCode);
    }

    private static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(viewsOf(group.getChildAt(i), type));
            }
        }
        return found;
    }

    private static TextView textViewWithText(View root, String text) {
        for (TextView view : viewsOf(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    /** Sends a JSON body to the enterprise API as the app does. */
    private static String post(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api(path)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void menuCode51OpensValueAddedServicesWithItsEntriesAndCounters() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginInfo.AppListBean.ChildListBeanX entry = menuEntry("5-1");
        // the entries' icons as the login answers them: pictures on the server
        for (LoginInfo.AppListBean.ChildListBeanX.ChildListBean child : entry.getChildList()) {
            child.setImg(System.getProperty(SERVER) + child.getImg().substring(1));
        }
        assertTrue(IndexFragment.openModule(host, entry));

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AddValueServiceActivity.class.getName(), intent.getComponent().getClassName());
        AddValueServiceActivity screen = Robolectric.buildActivity(AddValueServiceActivity.class, intent).setup().get();

        // laid out at the screen's size once the icons are drawn, every entry's name shows on it
        View root = screen.getWindow().getDecorView();
        RecyclerView grid = screen.findViewById(R.id.recycle_view);
        waitFor(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            return grid.getChildCount() > 0 && ((android.widget.ImageView) grid.getChildAt(0).findViewById(R.id.iv_image)).getDrawable() != null;
        });
        for (LoginInfo.AppListBean.ChildListBeanX.ChildListBean child : entry.getChildList()) {
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue(child.getNameX(), textViewWithText(grid, child.getNameX()).getGlobalVisibleRect(shown));
        }
        final TextView unpaid = screen.findViewById(R.id.tv_dfkspdd);
        waitFor(() -> unpaid.getText().length() > 0);
        assertEquals("0", unpaid.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void productListShowsTheGoodsOfTheServerAndFiltersThemByABrandOfTheirCategory() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProductListActivity.Companion.go(host);
        ProductListActivity screen = build(shadowOf(host).getNextStartedActivity());

        final RecyclerView list = screen.findViewById(R.id.recycle_view);
        waitFor(() -> onScreen(screen, "桶装饮用水 18.9L") != null && onScreen(screen, "家政服务") != null);
        // the category panel is closed until 分类 opens it
        assertNull(onScreen(screen, "确定"));
        tapWord(screen, "分类");
        assertNotNull(onScreen(screen, "确定"));
        tapWord(screen, "分类");
        // the category's tab, then 筛选 with its brands: one of them
        tapRowOf(screen, "家政服务");
        waitFor(() -> server.quietFor(100) && onScreen(screen, "筛选") != null);
        tapWord(screen, "筛选");
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNull(textViewWithText(sheet, "桂园山泉"));
        textViewWithText(sheet, "桂园家政").performClick();
        textViewWithText(sheet, "确定").performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && onScreen(screen, "家庭保洁 2小时") != null);
    }

    @Test
    public void aPlacedOrderIsListedUnpaidInOrderManagement() throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("payWayType", 2);
        order.addProperty("totalAmount", "50.00");
        order.addProperty("remark", "放门口");
        order.addProperty("loginUserPhone", "13900000001");
        JsonObject goods = new JsonObject();
        goods.addProperty("goodsSpuId", "101");
        goods.addProperty("goodsNumber", 1);
        goods.addProperty("goodsPrice", "20.00");
        order.add("goodsInfo", goods);
        JsonObject address = new JsonObject();
        address.addProperty("userName", "张三");
        address.addProperty("userMobile", "13800000000");
        order.add("orderAddress", address);
        String answer = post("app/order/orderPlaceDelivery", order);
        assertTrue(answer, answer.contains("\"success\":true"));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrderManagerActivity.Companion.go(host);
        OrderManagerActivity screen = Robolectric.buildActivity(OrderManagerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible().get();

        waitFor(() -> {
            for (RecyclerView list : viewsOf(screen.getWindow().getDecorView(), RecyclerView.class)) {
                if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                    return true;
                }
            }
            return false;
        });
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertNotNull(textViewWithText(root, "待付款"));
        // the orders' list has the screen's height below the tabs, with its rows laid out
        for (RecyclerView list : viewsOf(root, RecyclerView.class)) {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.isShown()) {
                assertTrue(list.getHeight() > 960);
                assertTrue(list.getChildCount() > 0);
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anOrderPlacedFromTheCatalogueForACustomerWhoPaidOfflineIsListedPaidWithItsProof() throws Exception {
        String userId = CommonlyUtils.getUserInfo(context).getUserId();
        JsonObject address = new JsonObject();
        address.addProperty("customerName", "王五");
        address.addProperty("telephone", "13500000000");
        address.addProperty("address", "3栋1单元101");
        address.addProperty("provinces", "广东省");
        address.addProperty("city", "深圳市");
        address.addProperty("area", "福田区");
        address.addProperty("appUserId", userId);
        post("app/user/saveOrUpdateAddress", address);

        // 5-1's 商品管理 to the product's page, whose order button opens the confirm screen
        Activity products = entry("商品管理");
        waitFor(() -> onScreen(products, "桶装饮用水 18.9L") != null);
        tapRowOf(products, "桶装饮用水 18.9L");
        final com.bradedex.housekeeper.jyqf.ui.activity.ProductDetailActivity detail = build(shadowOf(products).getNextStartedActivity());
        waitFor(() -> detail.getInfo() != null && onScreen(detail, "立即下单") != null);   // a tap before the product is in does nothing
        tapWord(detail, "立即下单");
        final com.bradedex.housekeeper.jyqf.ui.activity.ConfirmOrderActivity confirm = build(shadowOf(detail).getNextStartedActivity());
        waitFor(() -> confirm.getInfo() != null && onScreen(confirm, "押金空桶数量") != null && confirm.getMaximumNum() == 1);
        // the deposit barrels, one for the one bought: down to none and back up, charged as deposit
        TextView toPay = confirm.findViewById(R.id.tv_xuzhifu);
        assertEquals("¥50.00", toPay.getText().toString());   // the barrel's deposit counted, whichever answer came first
        tapWord(confirm, "-");
        assertEquals("¥20.00", toPay.getText().toString());
        tapWord(confirm, "+");
        assertEquals("¥50.00", toPay.getText().toString());
        tapWord(confirm, "立即下单");
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // pick the address in the address list
        confirm.findViewById(R.id.layout_address).performClick();
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        final Activity select = build(pick);
        waitFor(() -> onScreen(select, "王五") != null);
        tapRowOf(select, "王五");
        assertTrue(select.isFinishing());
        shadowOf(confirm).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        // the customer paid offline: sent without pay time and proof, refused
        View paidSwitch = confirm.findViewById(R.id.iv_is_online_pay_finish);
        assertNotNull(onScreen(confirm, "客户已线下支付"));
        assertTrue(paidSwitch.isShown() && paidSwitch.getHeight() > 0);
        paidSwitch.performClick();
        tapWord(confirm, "立即下单");
        assertEquals("请先完善线下支付信息！", ShadowToast.getTextOfLatestToast());
        // the pay time picked in the date picker, the proof taken with the camera
        TextView payTime = confirm.findViewById(R.id.tv_select_pay_time);
        assertTrue(payTime.isShown() && payTime.getHeight() > 0);
        payTime.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tapWord(confirm, "确定");
        assertTrue(payTime.getText().length() > 0);
        java.io.File proof = new java.io.File(context.getCacheDir(), "paid.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(proof)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView pictures = confirm.findViewById(R.id.recycler_view_zfpz);
        com.luck.picture.lib.PictureSelector.setPickedMedia(java.util.Collections.singletonList(
                new com.luck.picture.lib.entity.LocalMedia(proof.getAbsolutePath(), 0, 0, "image/png")));
        try {
            onScreen(confirm, "支付凭证");
            View add = pictures.getChildAt(0);
            assertTrue(add.isShown() && add.getHeight() > 0);
            add.performClick();
            waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        } finally {
            com.luck.picture.lib.PictureSelector.setPickedMedia(null);
        }
        tapWord(confirm, "立即下单");
        waitFor(confirm::isFinishing);
        Intent result = shadowOf(confirm).getNextStartedActivity();
        assertEquals(com.bradedex.housekeeper.jyqf.ui.activity.OrderResultActivity.class.getName(),
                result.getComponent().getClassName());
        String orderId = result.getStringExtra("orderId");

        // the result screen's 查看订单 opens the order's detail: paid offline, with its pay time and confirmer
        Activity done = build(result);
        assertNotNull(onScreen(done, "下单成功"));
        tapWord(done, "查看订单");
        final Activity orderDetail = build(shadowOf(done).getNextStartedActivity());
        waitFor(() -> onScreen(orderDetail, "已付款") != null);
        assertNotNull(onScreen(orderDetail, orderId));
        assertNotNull(onScreen(orderDetail, "线下支付"));
        UserInfo user = CommonlyUtils.getUserInfo(context);
        assertNotNull(onScreen(orderDetail, user.getName() + " " + user.getMobile()));
        // its deposit as placed: one barrel at 30
        assertNotNull(onScreen(orderDetail, "¥30.00 (1桶)"));
        assertEquals("1", ((TextView) orderDetail.findViewById(R.id.tv_zjyjktsl)).getText().toString());
        JsonObject order = get("app/order/orderDetail?orderId=" + orderId).getAsJsonObject("data");
        assertEquals(2, order.get("orderStatus").getAsInt());
        assertTrue(order.get("payTime").getAsString().startsWith(payTime.getText().toString()));
        assertTrue(order.getAsJsonArray("imageUrls").get(0).getAsString().endsWith("paid.png"));

        // the paid order made the customer's water card: 查看水卡 opens it with the bucket bought, its
        // purchase in 使用记录 and the deposit paid for it in 押金记录
        tapWord(orderDetail, "查看水卡");
        Intent cardOpen = shadowOf(orderDetail).getNextStartedActivity();
        assertEquals(com.bradedex.housekeeper.jyqf.ui.activity.WaterCardDetailActivity.class.getName(),
                cardOpen.getComponent().getClassName());
        Activity card = build(cardOpen);
        waitFor(() -> onScreen(card, "王五 13500000000") != null && shows(card, orderId));
        assertNotNull(onScreen(card, "购买"));
        assertNotNull(onScreen(card, "+1桶"));
        assertNotNull(onScreen(card, "￥30/1桶"));
        tapWord(card, "押金记录");
        whileTimeRuns(card, () -> onScreen(card, "缴纳押金") != null && onScreen(card, "+30") != null);

        // and so in the order list
        Activity orders = entry("订单管理");
        waitFor(() -> onScreen(orders, "王五 13500000000") != null);
        View row = onScreen(orders, "王五 13500000000");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertNotNull(textViewWithText(row, "已付款"));
        assertNotNull(textViewWithText(row, "桶装饮用水 18.9L"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anOrderDealForAFollowedReservationIsPlacedAtTheAgreedAmountAndListedUnpaid() throws Exception {
        // 5-1's 预约订单: the followed reservation's 成交, 订单成交
        Activity list = entry("预约订单");
        waitFor(() -> onScreen(list, "郑十  13000000000") != null);
        tapInRow(list, "郑十  13000000000", "成交");
        android.app.Dialog chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View chooserRoot = chooser.getWindow().getDecorView();
        chooserRoot.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        chooserRoot.layout(0, 0, chooserRoot.getMeasuredWidth(), chooserRoot.getMeasuredHeight());
        View deal = chooser.findViewById(R.id.llDingdanChengjiao);
        assertTrue(deal.getHeight() > 0 && textViewWithText(deal, "订单成交") != null);
        deal.performClick();
        final com.bradedex.housekeeper.jyqf.ui.activity.InitiateOrderActivity initiate = build(shadowOf(list).getNextStartedActivity());
        assertNotNull(onScreen(initiate, "空调清洗"));
        assertNotNull(onScreen(initiate, "郑十 13000000000"));

        // sent without the agreed amount: refused
        tapWord(initiate, "立即下单");
        assertEquals("请输入成交金额", ShadowToast.getTextOfLatestToast());
        EditText amount = initiate.findViewById(R.id.etDingdanxinxiPrice);
        assertTrue(amount.isShown() && amount.getHeight() > 0);
        amount.setText("180");
        assertNotNull(onScreen(initiate, "￥180"));
        tapWord(initiate, "立即下单");
        waitFor(initiate::isFinishing);
        Intent result = shadowOf(initiate).getNextStartedActivity();
        assertEquals(com.bradedex.housekeeper.jyqf.ui.activity.OrderResultActivity.class.getName(),
                result.getComponent().getClassName());
        String orderId = result.getStringExtra("orderId");
        assertNotNull(onScreen(build(result), orderId));

        // the reservation is done; the order is the reservation's goods at 180, waiting for payment
        assertEquals(3, get("app/subscribe/order/orderDetail?orderId=R3").getAsJsonObject("data").get("orderStatus").getAsInt());
        JsonObject order = get("app/order/orderDetail?orderId=" + orderId).getAsJsonObject("data");
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals("空调清洗", order.getAsJsonObject("goodsDetail").get("goodsName").getAsString());
        assertEquals(180.0, order.get("payAmount").getAsDouble(), 0.001);
        Activity orders = entry("订单管理");
        waitFor(() -> onScreen(orders, "郑十 13000000000") != null);
        View row = onScreen(orders, "郑十 13000000000");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertNotNull(textViewWithText(row, "待付款"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aContractDealForAFollowedReservationIsKeptWithItsNumberAndTheReservationDone() throws Exception {
        // the seed's followed reservation (郑十), whatever the tests before this one did to it
        startServer();
        // 5-1's 预约订单: the followed reservation's 成交, 合同成交
        Activity list = entry("预约订单");
        waitFor(() -> onScreen(list, "郑十  13000000000") != null);
        tapInRow(list, "郑十  13000000000", "成交");
        android.app.Dialog chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View chooserRoot = chooser.getWindow().getDecorView();
        chooserRoot.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        chooserRoot.layout(0, 0, chooserRoot.getMeasuredWidth(), chooserRoot.getMeasuredHeight());
        TextView contract = chooser.findViewById(R.id.tvHetongChengjiao);
        assertTrue(contract.getHeight() > 0 && "合同成交".contentEquals(contract.getText()));
        contract.performClick();
        Activity form = build(shadowOf(list).getNextStartedActivity());
        assertNotNull(onScreen(form, "郑十"));

        // sent without the amount: refused
        tapWord(form, "提交");
        assertEquals("请输入成交金额", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etAmount)).setText("1200");
        ((EditText) form.findViewById(R.id.etHtbh)).setText("HT-001");
        View time = form.findViewById(R.id.tvChengjiaoShijian);
        assertTrue(time.isShown() && time.getWidth() > 0 && time.getHeight() > 0);
        time.performClick();
        tapWord(form, "确定");
        tapWord(form, "提交");
        waitFor(form::isFinishing);

        // the reservation is done, its contract kept as sent
        JsonObject done = get("app/subscribe/order/orderDetail?orderId=R3").getAsJsonObject("data");
        assertEquals(3, done.get("orderStatus").getAsInt());
        JsonObject kept = done.getAsJsonObject("orderContract");
        assertEquals("HT-001", kept.get("contractNumber").getAsString());
        assertEquals("1200", kept.get("contractAmount").getAsString());
        assertEquals("2", kept.get("subscribeType").getAsString());
    }

    @Test
    public void anAddedAddressIsSavedAndListed() throws Exception {
        JsonObject earlier = new JsonObject();
        earlier.addProperty("customerName", "李四");
        earlier.addProperty("telephone", "13700000000");
        earlier.addProperty("address", "1栋101");
        earlier.addProperty("appUserId", CommonlyUtils.getUserInfo(context).getUserId());
        post("app/user/saveOrUpdateAddress", earlier);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddressManagerActivity.Companion.go(host);
        AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        final RecyclerView list = manager.findViewById(R.id.recycle_view);
        final int before = get("app/user/addressList?search=&userId=" + CommonlyUtils.getUserInfo(context).getUserId())
                .getAsJsonArray("data").size();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == before);
        manager.findViewById(R.id.btn_add_address).performClick();

        AddressUpdateActivity form = Robolectric.buildActivity(AddressUpdateActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().visible().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) form.findViewById(R.id.et_detailed_address)).setText("8栋2单元501");
        // the picker opens once the area tree has arrived; the first province, city and district are picked
        TextView submit = openRegionPicker(form);
        submit.performClick();
        assertEquals("广东省 深圳市 南山区", ((TextView) form.findViewById(R.id.tv_region)).getText().toString());
        form.findViewById(R.id.btn_confirm).performClick();

        waitFor(() -> form.isFinishing());
        String userId = CommonlyUtils.getUserInfo(context).getUserId();
        JsonArray saved = get("app/user/addressList?search=" + java.net.URLEncoder.encode("8栋2单元501", "UTF-8")
                + "&userId=" + userId).getAsJsonArray("data");
        assertEquals(1, saved.size());
        assertEquals("张三", saved.get(0).getAsJsonObject().get("customerName").getAsString());
        assertEquals("南山区", saved.get(0).getAsJsonObject().get("area").getAsString());

        // the open address list hears of the new address and shows it
        waitFor(() -> list.getAdapter().getItemCount() == before + 1);
    }

    @Test
    public void anAddressDeletedFromItsRowLeavesTheList() throws Exception {
        String userId = CommonlyUtils.getUserInfo(context).getUserId();
        JsonObject address = new JsonObject();
        address.addProperty("customerName", "李四");
        address.addProperty("telephone", "13700000000");
        address.addProperty("address", "1栋101");
        address.addProperty("appUserId", userId);
        post("app/user/saveOrUpdateAddress", address);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddressManagerActivity.Companion.go(host);
        final AddressManagerActivity manager = open(AddressManagerActivity.class, host);
        final RecyclerView list = manager.findViewById(R.id.recycle_view);
        waitFor(() -> shows(manager, "李四"));
        final int before = list.getAdapter().getItemCount();
        TextView delete = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textViewWithText(list.getChildAt(i), "李四") != null) {
                delete = list.getChildAt(i).findViewById(R.id.tv_delete);
            }
        }
        // the row's 删除 has its word and a size a finger can tap; the question's 确认 deletes it
        assertEquals("删除", delete.getText().toString());
        assertTrue(delete.getHeight() > 0);
        delete.performClick();
        textViewWithText(manager.getWindow().getDecorView(), "确认").performClick();
        waitFor(() -> list.getAdapter().getItemCount() == before - 1);
        assertEquals(0, get("app/user/addressList?search=" + java.net.URLEncoder.encode("1栋101", "UTF-8")
                + "&userId=" + userId).getAsJsonArray("data").size());
    }

    /** Taps the region field until the picker is up (it needs the area tree) and returns its confirm button. */
    private static TextView openRegionPicker(AddressUpdateActivity form) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            form.findViewById(R.id.tv_region).performClick();
            TextView submit = textViewWithText(form.getWindow().getDecorView(), "确定");
            if (submit != null) {
                return submit;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the region picker did not open");
    }

    /** Starts a screen the way its opener does and returns the screen, laid out. */
    private static <A extends Activity> A open(Class<A> type, Activity host) {
        A screen = Robolectric.buildActivity(type, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        return screen;
    }

    private static boolean shows(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        for (TextView view : viewsOf(root, TextView.class)) {
            if (view.getText().toString().contains(text) && view.isShown()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void serviceCardManagementListsTheCardsInUse() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.bradedex.housekeeper.jyqf.ui.activity.WaterCardManageActivity.Companion.go(host);
        final Activity screen = open(com.bradedex.housekeeper.jyqf.ui.activity.WaterCardManageActivity.class, host);
        waitFor(() -> shows(screen, "赵六"));
    }

    @Test
    public void reservationOrdersListTheWaitingReservations() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.bradedex.housekeeper.jyqf.ui.activity.ReservationOrderActivity.Companion.go(host, 0, "");
        final Activity screen = open(com.bradedex.housekeeper.jyqf.ui.activity.ReservationOrderActivity.class, host);
        waitFor(() -> shows(screen, "家庭保洁 2小时"));
    }

    @Test
    public void aFulfilmentOrderStartedForAServiceCardWaitsForDispatch() throws Exception {
        String userId = CommonlyUtils.getUserInfo(context).getUserId();
        JsonObject address = new JsonObject();
        address.addProperty("customerName", "赵六");
        address.addProperty("telephone", "13600000000");
        address.addProperty("address", "9栋801");
        address.addProperty("provinces", "广东省");
        address.addProperty("appUserId", userId);
        post("app/user/saveOrUpdateAddress", address);

        // the service card list opens "initiate fulfilment" for card C1
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.bradedex.housekeeper.jyqf.ui.activity.InitiateLvyueActivity.Companion.go(host, "C1", "U9", "赵六", "13600000000");
        final com.bradedex.housekeeper.jyqf.ui.activity.InitiateLvyueActivity initiate =
                open(com.bradedex.housekeeper.jyqf.ui.activity.InitiateLvyueActivity.class, host);
        initiate.findViewById(R.id.tv_user_name).performClick();
        Intent pick = shadowOf(initiate).getNextStartedActivityForResult().intent;
        final com.bradedex.housekeeper.jyqf.ui.activity.AddressSelectActivity select = Robolectric.buildActivity(
                com.bradedex.housekeeper.jyqf.ui.activity.AddressSelectActivity.class, pick).setup().visible().get();
        final RecyclerView addresses = select.findViewById(R.id.recycle_view);
        waitFor(() -> shows(select, "赵六"));
        for (int i = 0; i < addresses.getChildCount(); i++) {
            if (textViewWithText(addresses.getChildAt(i), "赵六") != null) {
                addresses.getChildAt(i).performClick();
                break;
            }
        }
        shadowOf(initiate).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(initiate).getNextStartedActivity(); // the address list, seen
        initiate.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> shadowOf(initiate).peekNextStartedActivity() != null);
        assertEquals(com.bradedex.housekeeper.jyqf.ui.activity.InitiateLvyueResultActivity.class.getName(),
                shadowOf(initiate).getNextStartedActivity().getComponent().getClassName());

        // the fulfilment orders list it under "waiting for dispatch"
        com.bradedex.housekeeper.jyqf.ui.activity.LvyueOrderActivity.Companion.go(host, 0, "");
        final Activity orders = open(com.bradedex.housekeeper.jyqf.ui.activity.LvyueOrderActivity.class, host);
        waitFor(() -> shows(orders, "赵六  13600000000"));
    }

    @Test
    public void messagesListTheUsersNoticesAndATapMarksOneRead() throws Exception {
        final com.bradedex.housekeeper.jyqf.ui.activity.MessageListActivity screen = Robolectric.buildActivity(
                com.bradedex.housekeeper.jyqf.ui.activity.MessageListActivity.class).setup().visible().get();
        waitFor(() -> shows(screen, "李四预约了家庭保洁 2小时"));

        RecyclerView list = screen.findViewById(R.id.recycle_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textViewWithText(list.getChildAt(i), "李四预约了家庭保洁 2小时") != null) {
                list.getChildAt(i).performClick();
            }
        }
        JsonObject unread = new JsonObject();
        unread.addProperty("targetUserId", CommonlyUtils.getUserInfo(context).getUserId());
        waitFor(() -> {
            try {
                return post("app/pushmessage/read/push/message", unread).contains("\"data\":1");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aManagerIsAddedToAnEnterpriseOfTheMenusEnterpriseList() {
        // the enterprises open from their workbench entry 5-3
        Intent opened = menuIntent("5-3");
        assertEquals(com.bradedex.housekeeper.jyqf.ui.activity.EnterpriseManagerActivity.class.getName(), opened.getComponent().getClassName());
        final Activity list = Robolectric.buildActivity(com.bradedex.housekeeper.jyqf.ui.activity.EnterpriseManagerActivity.class, opened).setup().visible().get();
        waitFor(() -> shows(list, "金色科技有限公司"));
        list.findViewById(R.id.clRoot).performClick();
        final Activity details = open(com.bradedex.housekeeper.jyqf.ui.activity.EnterpriseDetailsActivity.class, list);
        waitFor(() -> shows(details, "陈经理"));

        details.findViewById(R.id.btnAdd).performClick();
        Activity form = open(com.bradedex.housekeeper.jyqf.ui.activity.EnterpriseAddManagerActivity.class, details);
        ((EditText) form.findViewById(R.id.etName)).setText("赵敏");
        // a phone number that does not start with 1 is refused
        ((EditText) form.findViewById(R.id.etPhone)).setText("23811112222");
        form.findViewById(R.id.btnAdd).performClick();
        assertEquals("手机号格式错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // the button takes one tap in two seconds: the next tap is a later one
        org.robolectric.util.ReflectionHelpers.setStaticField(com.bradedex.housekeeper.utils.MyTimeUtils.class, "mLastClickTime", 0L);
        ((EditText) form.findViewById(R.id.etPhone)).setText("13811112222");
        form.findViewById(R.id.btnAdd).performClick();
        waitFor(form::isFinishing);
        assertEquals("添加成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        final Activity again = Robolectric.buildActivity(com.bradedex.housekeeper.jyqf.ui.activity.EnterpriseDetailsActivity.class, details.getIntent()).setup().visible().get();
        waitFor(() -> shows(again, "赵敏"));
    }

    @Test
    public void theHomeTabsSwitchBetweenIndexServiceAndMine() {
        // the home opens from its workbench entry 5-2
        Intent opened = menuIntent("5-2");
        assertEquals(com.bradedex.housekeeper.jyqf.ui.JinYueMainActivity.class.getName(), opened.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(com.bradedex.housekeeper.jyqf.ui.JinYueMainActivity.class, opened).setup().visible().get();
        android.support.v4.view.ViewPager pages = home.findViewById(R.id.view_pager);
        assertEquals(3, pages.getAdapter().getCount());

        android.support.design.widget.BottomNavigationView tabs = home.findViewById(R.id.bottom_nav_view);
        tabs.findViewById(R.id.menu_mine).performClick();
        assertEquals(2, pages.getCurrentItem());
        pages.setCurrentItem(1);
        assertEquals(R.id.menu_service, tabs.getSelectedItemId());
    }

    @Test
    public void anAddressWithoutANameIsRefusedAndNotSent() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddressUpdateActivity.Companion.go(host);
        AddressUpdateActivity form = open(AddressUpdateActivity.class, host);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13811111111");
        ((EditText) form.findViewById(R.id.et_detailed_address)).setText("无名地址");
        form.findViewById(R.id.btn_confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("请输入姓名", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        String userId = CommonlyUtils.getUserInfo(context).getUserId();
        assertEquals(0, get("app/user/addressList?search=" + java.net.URLEncoder.encode("无名地址", "UTF-8")
                + "&userId=" + userId).getAsJsonArray("data").size());
    }

    @Test
    public void actionPermissionsComeFromTheValueAddedMenuOfTheWorkBench() {
        JsonObject action = new JsonObject();
        action.addProperty("name", "取消订单");
        action.addProperty("plateCode", "5-1-2-3");
        JsonArray actions = new JsonArray();
        actions.add(action);
        JsonObject orders = new JsonObject();
        orders.addProperty("name", "订单管理");
        orders.addProperty("plateCode", "5-1-2");
        orders.add("childList", actions);
        JsonArray entries = new JsonArray();
        entries.add(orders);
        JsonObject valueAdded = new JsonObject();
        valueAdded.addProperty("name", "增值服务");
        valueAdded.addProperty("plateCode", "5-1");
        valueAdded.add("childList", entries);
        JsonArray group = new JsonArray();
        group.add(valueAdded);
        JsonObject app = new JsonObject();
        app.addProperty("name", "经营");
        app.add("childList", group);
        JsonArray appList = new JsonArray();
        appList.add(app);
        JsonObject workBench = new JsonObject();
        workBench.add("appList", appList);
        PreferencesUtils.putString(context, "workBench", workBench.toString());

        assertTrue(ExKt.getAddValueQuanxian(context, "5-1-2-3"));
        assertTrue(ExKt.getAddValueQuanxian(context, "5-1-2"));
        assertFalse(ExKt.getAddValueQuanxian(context, "5-1-3-3"));
    }

    @Test
    public void withoutAWorkBenchNoActionIsAllowed() {
        PreferencesUtils.putString(context, "workBench", "");
        assertFalse(ExKt.getAddValueQuanxian(context, "5-1-2-3"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void goodsOrderedAsAWholeWithoutAPackageArePlacedFromTheConfirmScreen() throws Exception {
        JsonObject address = new JsonObject();
        address.addProperty("customerName", "赵六");
        address.addProperty("telephone", "13600000000");
        address.addProperty("address", "5栋2单元201");
        address.addProperty("provinces", "广东省");
        address.addProperty("city", "深圳市");
        address.addProperty("area", "南山区");
        address.addProperty("appUserId", CommonlyUtils.getUserInfo(context).getUserId());
        post("app/user/saveOrUpdateAddress", address);

        // the product page's order button for serviceMode 1 goods that carry no package: the short entry
        Activity product = Robolectric.buildActivity(Activity.class).setup().get();
        com.bradedex.housekeeper.jyqf.ui.activity.ConfirmOrderActivity.Companion.go(product, "101", false);
        final com.bradedex.housekeeper.jyqf.ui.activity.ConfirmOrderActivity confirm = build(shadowOf(product).getNextStartedActivity());
        waitFor(() -> confirm.getInfo() != null && confirm.getMaximumNum() == 1);
        confirm.findViewById(R.id.layout_address).performClick();
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        final Activity select = build(pick);
        waitFor(() -> onScreen(select, "赵六") != null);
        tapRowOf(select, "赵六");
        shadowOf(confirm).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        tapWord(confirm, "立即下单");
        waitFor(confirm::isFinishing);
        Intent result = shadowOf(confirm).getNextStartedActivity();
        assertEquals(com.bradedex.housekeeper.jyqf.ui.activity.OrderResultActivity.class.getName(),
                result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("type", 0));
        // one set of the goods, as the product page orders it
        JsonObject order = server.store().findById("jyqf_order", result.getStringExtra("orderId"));
        assertEquals(1, order.getAsJsonObject("goodsInfo").get("goodsNumber").getAsInt());
    }

    // ------------------------------------------------------------------ the actions of menu 5-1

    /** The value-added services screen as the workbench's 5-1 entry opens it. */
    private static AddValueServiceActivity valueAdded() {
        return Robolectric.buildActivity(AddValueServiceActivity.class, menuIntent("5-1")).setup().visible().get();
    }

    @SuppressWarnings("unchecked")
    private static <A extends Activity> A build(Intent intent) {
        assertNotNull("no screen was opened", intent);
        try {
            return (A) Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The text of this word that a finger can reach on the screen (laid out as shows() does), scrolled
     * to as a user scrolls to it, or null.
     */
    private static TextView onScreen(Activity screen, String word) {
        for (int pass = 0; pass < 2; pass++) {
            // laid out at the size of the screen these tests run on (w360dp-h640dp-xhdpi)
            View root = screen.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            for (TextView view : viewsOf(screen.getWindow().getDecorView(), TextView.class)) {
                if (!word.contentEquals(view.getText()) || !view.isShown() || view.getHeight() == 0) {
                    continue;
                }
                android.graphics.Rect shown = new android.graphics.Rect();
                if (view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()) {
                    return view;
                }
                if (pass == 0) {
                    view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
                }
            }
        }
        return null;
    }

    /** Taps the word's button or text where it shows. */
    private static void tapWord(Activity screen, String word) {
        TextView view = onScreen(screen, word);
        assertNotNull("\"" + word + "\" is not shown on " + screen.getClass().getSimpleName(), view);
        view.performClick();
    }

    /** Taps the list row that shows the word (the row, as a finger on it does). */
    private static void tapRowOf(Activity screen, String word) {
        View view = onScreen(screen, word);
        assertNotNull("no row shows \"" + word + "\"", view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the word's button in the list row that shows rowText. */
    private static void tapInRow(Activity screen, String rowText, String word) {
        View row = onScreen(screen, rowText);
        assertNotNull("no row shows \"" + rowText + "\"", row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        for (TextView view : viewsOf(row, TextView.class)) {
            if (word.contentEquals(view.getText()) && view.isShown() && view.getHeight() > 0) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("the row of \"" + rowText + "\" shows no \"" + word + "\"");
    }

    /** Opens the entry of this name on the value-added screen, as a finger on its tile does. */
    private static Activity entry(String name) {
        AddValueServiceActivity home = valueAdded();
        waitFor(() -> onScreen(home, name) != null);
        tapRowOf(home, name);
        return build(shadowOf(home).getNextStartedActivity());
    }

    /** A fulfilment work order for one of the seed cards, as 发起履约 sends it; returns its id. */
    private static String startWorkOrder(String cardId, int count, String name, String phone) throws Exception {
        JsonObject q = new JsonObject();
        q.addProperty("serviceCardId", cardId);
        q.addProperty("subscribeUseCount", count);
        q.addProperty("contactsName", name);
        q.addProperty("contactsPhone", phone);
        q.addProperty("contactsAddress", "9栋801");
        q.addProperty("isClearWorkOrder", 0);
        JsonObject answer = new com.google.gson.JsonParser().parse(
                post("app/implementtheconventions/service-card-api/api/workorder/create", q)).getAsJsonObject();
        return answer.getAsJsonObject("data").getAsJsonObject("data").get("workOrderId").getAsString();
    }

    private static JsonObject workOrder(String id) throws Exception {
        return get("app/implementtheconventions/detail/imp?recordFlag=1&workOrderId=" + id).getAsJsonObject("data");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFulfilmentOrderIsGrabbedServedAndClosedWithTheCustomersCode() throws Exception {
        String id = startWorkOrder("C1", 2, "钱九", "13300000000");
        Activity list = entry("履约订单");
        waitFor(() -> onScreen(list, "钱九  13300000000") != null);
        tapRowOf(list, "钱九  13300000000");
        Intent open = shadowOf(list).getNextStartedActivity();
        Activity waiting = build(open);
        waitFor(() -> onScreen(waiting, "待派单") != null);
        assertNotNull(onScreen(waiting, "金桂园"));
        tapWord(waiting, "抢单");
        tapWord(waiting, "确认");
        waitFor(waiting::isFinishing);

        Activity serving = build(open);
        waitFor(() -> onScreen(serving, "服务中") != null);
        assertEquals(CommonlyUtils.getUserInfo(context).getName(), workOrder(id).get("currentServiceUname").getAsString());
        tapWord(serving, "服务完成");
        Activity finish = build(shadowOf(serving).getNextStartedActivity());
        waitFor(() -> onScreen(finish, "服务数量：2桶") != null);
        waitFor(() -> onScreen(finish, "¥60（2桶）") != null);   // the card's deposit and its barrels
        tapWord(finish, "提交");
        waitFor(finish::isFinishing);

        // the customer's code: a wrong one is refused, the right one closes the order
        Activity confirming = build(open);
        waitFor(() -> onScreen(confirming, "输入确认码") != null);
        tapWord(confirming, "输入确认码");
        android.app.Dialog codeDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) codeDialog.findViewById(R.id.tv_code)).setText("0001");
        codeDialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "确认码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, workOrder(id).get("status").getAsInt());

        String code = get("app/implementtheconventions/workorder/generateqrcode?workOrderId=" + id)
                .getAsJsonObject("data").get("code").getAsString();
        tapWord(confirming, "输入确认码");
        codeDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) codeDialog.findViewById(R.id.tv_code)).setText(code);
        codeDialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(confirming::isFinishing);
        Activity done = build(open);
        waitFor(() -> onScreen(done, "已完成") != null);
        assertNotNull(onScreen(done, "服务完成"));
    }

    /** Scrolls the shown list down, as a finger does, until a row shows the word. */
    private static void scrollTo(Activity screen, String word) {
        waitFor(() -> {
            if (onScreen(screen, word) != null) {
                return true;
            }
            for (RecyclerView list : viewsOf(screen.getWindow().getDecorView(), RecyclerView.class)) {
                if (list.isShown() && list.getHeight() > 0) {
                    list.scrollBy(0, list.getHeight() / 2);
                }
            }
            return false;
        });
    }

    /** The service-person picker that the screen opened, searched for the name's first letter; taps its row. */
    private static Activity pickerShowing(Activity opener, String name) {
        Activity picker = build(shadowOf(opener).getNextStartedActivity());
        waitFor(() -> onScreen(picker, name) != null);
        ((EditText) viewsOf(picker.findViewById(R.id.search_view), EditText.class).get(0)).setText(name.substring(0, 1));
        tapWord(picker, "搜索");
        waitFor(() -> server.quietFor(100) && onScreen(picker, name) != null);
        tapRowOf(picker, name);
        return picker;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFulfilmentOrderIsDispatchedFromItsRowAndTransferredFromItsDetail() throws Exception {
        String id = startWorkOrder("C4", 1, "陈二", "13800000002");
        Activity list = entry("履约订单");
        scrollTo(list, "陈二  13800000002");
        tapInRow(list, "陈二  13800000002", "派单");
        // a name no one has finds no one
        Activity picker = build(shadowOf(list).getNextStartedActivity());
        waitFor(() -> onScreen(picker, "张三") != null);
        ((EditText) viewsOf(picker.findViewById(R.id.search_view), EditText.class).get(0)).setText("无此人");
        tapWord(picker, "搜索");
        waitFor(() -> server.quietFor(100) && onScreen(picker, "王管家") == null);
        assertNull(onScreen(picker, "张三"));
        ((EditText) viewsOf(picker.findViewById(R.id.search_view), EditText.class).get(0)).setText("张");
        tapWord(picker, "搜索");
        waitFor(() -> onScreen(picker, "张三") != null);
        tapRowOf(picker, "张三");
        tapWord(picker, "确认");
        assertTrue(picker.isFinishing());
        waitFor(() -> {
            try {
                return "张三".equals(workOrder(id).get("currentServiceUname").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // in service with 张三: transferred to the signed-in user, after backing out of the first confirmation
        scrollTo(list, "陈二  13800000002");
        tapRowOf(list, "陈二  13800000002");
        Intent open = shadowOf(list).getNextStartedActivity();
        Activity serving = build(open);
        waitFor(() -> onScreen(serving, "服务中") != null);
        assertNull("only the person serving finishes it", onScreen(serving, "服务完成"));
        tapWord(serving, "转派");
        Activity transfer = pickerShowing(serving, "王管家");
        tapWord(transfer, "取消");
        assertFalse(transfer.isFinishing());
        tapRowOf(transfer, "王管家");
        tapWord(transfer, "确认");
        waitFor(serving::isFinishing);
        assertEquals(CommonlyUtils.getUserInfo(context).getName(), workOrder(id).get("currentServiceUname").getAsString());
        Activity mine = build(open);
        waitFor(() -> onScreen(mine, "服务完成") != null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aWaitingFulfilmentOrderIsCancelledAfterItsConfirmation() throws Exception {
        String id = startWorkOrder("C4", 1, "褚三", "13800000003");
        Activity list = entry("履约订单");
        scrollTo(list, "褚三  13800000003");
        tapRowOf(list, "褚三  13800000003");
        Intent open = shadowOf(list).getNextStartedActivity();
        Activity waiting = build(open);
        waitFor(() -> onScreen(waiting, "待派单") != null);
        // backing out of the confirmation leaves it waiting
        tapWord(waiting, "取消工单");
        tapWord(waiting, "再考虑下");
        assertEquals(1, workOrder(id).get("status").getAsInt());
        tapWord(waiting, "取消工单");
        tapWord(waiting, "确认取消");
        waitFor(waiting::isFinishing);
        assertEquals(5, workOrder(id).get("status").getAsInt());
        Activity cancelled = build(open);
        waitFor(() -> onScreen(cancelled, "已取消") != null);
        assertNull(onScreen(cancelled, "派单"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aCardsRecordsListItsPurchaseTheFulfilmentsStartedForItAndItsDeposit() throws Exception {
        String id = startWorkOrder("C1", 3, "赵六", "13600000000");
        Activity cards = entry("水卡管理");
        waitFor(() -> onScreen(cards, "赵六 13600000000") != null);
        tapRowOf(cards, "赵六 13600000000");
        Activity card = build(shadowOf(cards).getNextStartedActivity());
        // its use records: the purchase and each work order started for the card (others may stand between)
        waitFor(() -> shows(card, id));
        assertTrue(shows(card, "履约使用"));
        assertTrue(shows(card, "-3桶"));
        assertTrue(shows(card, "D20261201001"));
        // the deposit tab: the deposit paid with the purchase, with its barrels, on the screen once the tab is tapped
        assertNull(onScreen(card, "缴纳押金"));
        tapWord(card, "押金记录");
        whileTimeRuns(card, () -> onScreen(card, "缴纳押金") != null && onScreen(card, "+60") != null);
        assertNotNull(onScreen(card, "空桶数量"));
        // pulled up for more where there is none: the next page is empty, the row stays and no more is offered
        View list = onScreen(card, "缴纳押金");
        while (!(list instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) {
            list = (View) list.getParent();
        }
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = (com.scwang.smartrefresh.layout.SmartRefreshLayout) list;
        assertTrue(more.autoLoadMore());
        whileTimeRuns(card, () -> more.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertFalse(more.autoLoadMore());
        assertNotNull(onScreen(card, "缴纳押金"));
        tapRowOf(card, "缴纳押金");
        Intent order = shadowOf(card).getNextStartedActivity();
        assertEquals(com.bradedex.housekeeper.jyqf.ui.activity.OrderDetailsActivity.class.getName(),
                order.getComponent().getClassName());
        assertEquals("D20261201001", order.getStringExtra("orderId"));
    }

    /** An unpaid order of three buckets of water for this customer, as the order screens send it; returns its id. */
    private static String placeOrder(String name, String phone) throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("payWayType", 2);
        order.addProperty("totalAmount", "54.00");
        order.addProperty("projectId", "P001");
        JsonObject goods = new JsonObject();
        goods.addProperty("goodsSpuId", "101");
        goods.addProperty("goodsNumber", 3);
        goods.addProperty("goodsPrice", "18.00");
        order.add("goodsInfo", goods);
        JsonObject address = new JsonObject();
        address.addProperty("userName", name);
        address.addProperty("userMobile", phone);
        address.addProperty("address", "6栋202");
        order.add("orderAddress", address);
        return new com.google.gson.JsonParser().parse(post("app/order/orderPlaceDelivery", order))
                .getAsJsonObject().getAsJsonObject("data").get("orderId").getAsString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anOrderSharedFromItsResultScreenShowsTheShareInItsDetail() throws Exception {
        String orderId = placeOrder("吴十", "13200000000");
        // the result screen as the order confirmation opens it
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.bradedex.housekeeper.jyqf.ui.activity.OrderResultActivity.Companion.go(host, 1, 1, 1, 0, 0, orderId, "101",
                "桶", "", "", 0, 0, "桶装饮用水 18.9L", null, "", 0);
        Activity result = build(shadowOf(host).getNextStartedActivity());
        waitFor(() -> onScreen(result, "分享给用户") != null);
        // the share needs the order and its goods loaded (a tap before that only loads them again);
        // the loading dialog closes 200 ms after the answers: let the looper's clock run
        waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            return org.robolectric.util.ReflectionHelpers.getField(result, "bean") != null
                    && org.robolectric.util.ReflectionHelpers.getField(result, "info") != null;
        });
        tapWord(result, "分享给用户");
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_haibao) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();

        tapWord(result, "查看订单");
        Activity detail = build(shadowOf(result).getNextStartedActivity());
        waitFor(() -> shows(detail, "分享订单"));
        assertTrue(shows(detail, "大管家APP"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anUnpaidOrderIsCancelledFromTheOrderListAfterItsConfirmation() throws Exception {
        String orderId = placeOrder("周八", "13400000000");

        Activity orders = entry("订单管理");
        waitFor(() -> onScreen(orders, "周八 13400000000") != null);
        // the user backs out of the confirmation first: the order stays unpaid
        tapInRow(orders, "周八 13400000000", "取消订单");
        tapWord(orders, "再考虑下");
        assertEquals(1, get("app/order/orderDetail?orderId=" + orderId).getAsJsonObject("data").get("orderStatus").getAsInt());
        tapInRow(orders, "周八 13400000000", "取消订单");
        tapWord(orders, "确认取消");
        waitFor(() -> {
            try {
                return get("app/order/orderDetail?orderId=" + orderId).getAsJsonObject("data").get("orderStatus").getAsInt() == 4;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anUnpaidOrdersOfflinePaymentIsConfirmedWithItsPayTimeAndProofFromItsDetail() throws Exception {
        String orderId = placeOrder("孙七", "13100000000");
        Activity orders = entry("订单管理");
        waitFor(() -> onScreen(orders, "孙七 13100000000") != null);
        tapRowOf(orders, "孙七 13100000000");
        Intent open = shadowOf(orders).getNextStartedActivity();
        Activity detail = build(open);
        waitFor(() -> onScreen(detail, "线下支付确认") != null);
        tapWord(detail, "线下支付确认");
        Activity pay = build(shadowOf(detail).getNextStartedActivity());
        waitFor(() -> onScreen(pay, orderId) != null);

        // the customer's pay time, picked in the date picker
        TextView payTime = pay.findViewById(R.id.tv_confirm_line_pay_select_pay_time);
        assertTrue(payTime.isShown() && payTime.getHeight() > 0);
        payTime.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tapWord(pay, "确定");
        assertTrue(payTime.getText().length() > 0);
        // sent without the proof picture: refused
        tapWord(pay, "确认提交");
        assertEquals("请先完善线下支付信息！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, get("app/order/orderDetail?orderId=" + orderId).getAsJsonObject("data").get("orderStatus").getAsInt());

        // the proof picked from the album
        java.io.File proof = new java.io.File(context.getCacheDir(), "proof.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(proof)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView pictures = pay.findViewById(R.id.recycler_view_zfpz);
        com.luck.picture.lib.PictureSelector.setPickedMedia(java.util.Collections.singletonList(
                new com.luck.picture.lib.entity.LocalMedia(proof.getAbsolutePath(), 0, 0, "image/png")));
        try {
            onScreen(pay, "支付凭证");
            View add = pictures.getChildAt(0);
            assertTrue(add.isShown() && add.getHeight() > 0);
            add.performClick();
            waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        } finally {
            com.luck.picture.lib.PictureSelector.setPickedMedia(null);
        }
        tapWord(pay, "确认提交");
        waitFor(pay::isFinishing);

        // the order is paid offline: its detail shows who confirmed it and the uploaded proof
        Activity paid = build(open);
        waitFor(() -> onScreen(paid, "已付款") != null);
        UserInfo user = CommonlyUtils.getUserInfo(context);
        assertNotNull(onScreen(paid, "线下支付"));
        assertNotNull(onScreen(paid, user.getName() + " " + user.getMobile()));
        JsonObject order = get("app/order/orderDetail?orderId=" + orderId).getAsJsonObject("data");
        assertEquals(2, order.get("orderStatus").getAsInt());
        assertTrue(order.getAsJsonArray("imageUrls").get(0).getAsString().startsWith("http"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aWaitingReservationIsAcceptedFromItsDetail() throws Exception {
        Activity list = entry("预约订单");
        waitFor(() -> onScreen(list, "空调清洗") != null);
        tapRowOf(list, "空调清洗");
        Activity detail = build(shadowOf(list).getNextStartedActivity());
        waitFor(() -> onScreen(detail, "待接单") != null);
        // backing out of the confirmation leaves it waiting
        tapWord(detail, "接单");
        tapWord(detail, "取消");
        assertNotNull(onScreen(detail, "待接单"));
        tapWord(detail, "接单");
        tapWord(detail, "确定");
        waitFor(() -> onScreen(detail, "跟进中") != null);
        assertEquals(CommonlyUtils.getUserInfo(context).getName(), get("app/subscribe/order/orderDetail?orderId=R2")
                .getAsJsonObject("data").getAsJsonObject("subscribeInfoVo").get("serviceUserName").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aWaitingReservationIsDispatchedToAFollowerChosenInThePicker() throws Exception {
        Activity list = entry("预约订单");
        waitFor(() -> onScreen(list, "家庭保洁 2小时") != null);
        tapRowOf(list, "家庭保洁 2小时");
        Intent open = shadowOf(list).getNextStartedActivity();
        Activity detail = build(open);
        waitFor(() -> onScreen(detail, "待接单") != null);
        tapWord(detail, "派单");
        Activity picker = pickerShowing(detail, "张三");
        // backing out of the confirmation sends nothing
        tapWord(picker, "取消");
        assertEquals(1, get("app/subscribe/order/orderDetail?orderId=R1").getAsJsonObject("data").get("orderStatus").getAsInt());
        tapRowOf(picker, "张三");
        tapWord(picker, "确认");
        waitFor(detail::isFinishing);
        JsonObject info = get("app/subscribe/order/orderDetail?orderId=R1").getAsJsonObject("data").getAsJsonObject("subscribeInfoVo");
        assertEquals("张三", info.get("serviceUserName").getAsString());
        Activity following = build(open);
        waitFor(() -> onScreen(following, "跟进中") != null);
        assertNotNull(onScreen(following, "张三 13900000002"));
    }

    /** A follower picked in 全部 is not taken by 已接单 (it hears the same pick) for the reservation last called there. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFollowerPickedInAllLeavesAReservationCalledFromAcceptedToItsFollower() throws Exception {
        JsonArray seed = seedReservations();
        // a waiting reservation as R1 is and one followed up as R3 is, by 张三
        for (int i : new int[]{0, 2}) {
            JsonObject reservation = seed.get(i).getAsJsonObject();
            reservation.addProperty("id", "RP" + i);
            reservation.getAsJsonObject("subscribeInfoVo").addProperty("subscribeId", "RP" + i);
            reservation.getAsJsonObject("subscribeInfoVo").addProperty("serviceUserName", i == 0 ? null : "张三");
            reservation.getAsJsonObject("orderAddress").addProperty("userName", i == 0 ? "吴一" : "冯二");
            server.store().insert("jyqf_reservation", reservation);
        }
        Activity list = entry("预约订单");
        whileTimeRuns(list, () -> onScreen(list, "已接单") != null);
        tapWord(list, "已接单");
        whileTimeRuns(list, () -> server.quietFor(300));
        scrollTo(list, "冯二  13000000000");
        tapInRow(list, "冯二  13000000000", "联系客户");
        assertNotNull(shadowOf(list).getNextStartedActivity());
        tapWord(list, "全部");
        whileTimeRuns(list, () -> server.quietFor(300));
        scrollTo(list, "吴一  13700000000");
        tapInRow(list, "吴一  13700000000", "派单");
        tapWord(pickerShowing(list, "张三"), "确认");
        whileTimeRuns(list, () -> server.quietFor(300));
        assertEquals("张三", get("app/subscribe/order/orderDetail?orderId=RP0").getAsJsonObject("data")
                .getAsJsonObject("subscribeInfoVo").get("serviceUserName").getAsString());
        assertEquals("张三", get("app/subscribe/order/orderDetail?orderId=RP2").getAsJsonObject("data")
                .getAsJsonObject("subscribeInfoVo").get("serviceUserName").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aUsedUpCardsDepositIsRefundedInThreeStepsFromTheBarrelsCounted() throws Exception {
        String userId = CommonlyUtils.getUserInfo(context).getUserId();
        JsonObject address = new JsonObject();
        address.addProperty("customerName", "李四");
        address.addProperty("telephone", "13700000000");
        address.addProperty("address", "5栋302");
        address.addProperty("appUserId", userId);
        post("app/user/saveOrUpdateAddress", address);

        Activity cards = entry("水卡管理");
        // a swipe to the 已用完 page
        assertNotNull(onScreen(cards, "已用完"));
        viewsOf(cards.getWindow().getDecorView(), android.support.v4.view.ViewPager.class).get(0).setCurrentItem(1, false);
        waitFor(() -> onScreen(cards, "李四 13700000000") != null);
        tapInRow(cards, "李四 13700000000", "退还押金");
        Activity refund = build(shadowOf(cards).getNextStartedActivity());
        waitFor(() -> onScreen(refund, "￥60/2桶") != null);
        // sent without the address the barrels are collected from: refused
        tapWord(refund, "提交");
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        View pickAddress = refund.findViewById(R.id.tv_user_name);
        assertTrue(pickAddress.isShown() && pickAddress.getHeight() > 0);
        pickAddress.performClick();
        Intent pick = shadowOf(refund).getNextStartedActivityForResult().intent;
        final com.bradedex.housekeeper.jyqf.ui.activity.AddressSelectActivity select = Robolectric.buildActivity(
                com.bradedex.housekeeper.jyqf.ui.activity.AddressSelectActivity.class, pick).setup().visible().get();
        waitFor(() -> onScreen(select, "李四") != null);
        tapRowOf(select, "李四");
        shadowOf(refund).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(refund).getNextStartedActivity(); // the address list, seen
        tapWord(refund, "提交");
        waitFor(() -> shadowOf(refund).peekNextStartedActivity() != null);
        Intent done = shadowOf(refund).getNextStartedActivity();
        assertEquals(com.bradedex.housekeeper.jyqf.ui.activity.ReserveLvyueResultActivity.class.getName(),
                done.getComponent().getClassName());

        // while its clearing work order is open, the card's 退还押金 shows the notice that leads to it
        String workOrderId = get("app/serviceCard/serviceCardInfo?serviceCardId=C2").getAsJsonObject("data")
                .get("workOrderId").getAsString();
        Activity card = openCard(cards, "李四 13700000000");
        tapWord(card, "退还押金");
        Activity notice = build(shadowOf(card).getNextStartedActivity());
        tapWord(notice, "查看服务履约单");
        assertEquals(workOrderId, shadowOf(notice).getNextStartedActivity().getStringExtra("workOrderId"));
        // the work order (its own job): grabbed, 3 of the 4 barrels counted, closed with the customer's code
        JsonObject step = new JsonObject();
        step.addProperty("workOrderId", workOrderId);
        step.addProperty("operationType", 2);
        post("app/implementtheconventions/workorder/updatestatus", step);
        step.addProperty("operationType", 10);
        step.addProperty("recoveredCount", 3);
        post("app/implementtheconventions/workorder/updatestatus", step);
        step.addProperty("operationType", 15);
        step.addProperty("code", get("app/implementtheconventions/workorder/generateqrcode?workOrderId=" + workOrderId)
                .getAsJsonObject("data").get("code").getAsString());
        post("app/implementtheconventions/workorder/updatestatus", step);

        // step 3: one barrel missing, so 30 of the 60 go back
        Activity cleared = openCard(cards, "李四 13700000000");
        tapWord(cleared, "退还押金");
        Activity settle = build(shadowOf(cleared).getNextStartedActivity());
        TextView refundable = settle.findViewById(R.id.tv_kthyj);
        waitFor(() -> refundable.getText().length() > 0);
        assertNotNull(onScreen(settle, "押金应退还金额："));
        assertEquals("￥30.0", ((TextView) settle.findViewById(R.id.tv_kthyj)).getText().toString());
        assertEquals("1", ((TextView) settle.findViewById(R.id.tv_dikou_kongtong)).getText().toString());
        // submitted without the payment's time and proof: refused
        tapWord(settle, "确认提交");
        assertEquals("请先完善线下支付信息！", ShadowToast.getTextOfLatestToast());
        View payTime = settle.findViewById(R.id.tv_select_pay_time);
        assertTrue(payTime.isShown() && payTime.getHeight() > 0);
        payTime.performClick();
        // the picker's bar (shared by several screens) shows the 取消 and 确定 that this screen binds
        assertNotNull(onScreen(settle, "取消"));
        tapWord(settle, "确定");
        assertFalse(((TextView) settle.findViewById(R.id.tv_select_pay_time)).getText().toString().isEmpty());
        java.io.File proof = new java.io.File(context.getCacheDir(), "refund-proof.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(proof)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(settle.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        com.luck.picture.lib.PictureSelector.setPickedMedia(java.util.Collections.singletonList(
                new com.luck.picture.lib.entity.LocalMedia(proof.getAbsolutePath(), 0, 0, "image/png")));
        try {
            RecyclerView pictures = settle.findViewById(R.id.recycler_view_zfpz);
            assertNotNull(onScreen(settle, "支付凭证"));
            pictures.getChildAt(0).performClick();
            waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        } finally {
            com.luck.picture.lib.PictureSelector.setPickedMedia(null);
        }
        tapWord(settle, "确认提交");
        whileTimeRuns(settle, () -> shadowOf(settle).peekNextStartedActivity() != null);
        Activity details = build(shadowOf(settle).getNextStartedActivity());
        waitFor(() -> onScreen(details, "退押金信息") != null);
        assertEquals("￥30.00", ((TextView) details.findViewById(R.id.tv_yajinjine)).getText().toString());
        assertNotNull(onScreen(details, "线下支付"));

        // the card is given back (已退卡); its deposit records end with the refund
        Activity returned = entry("水卡管理");
        viewsOf(returned.getWindow().getDecorView(), android.support.v4.view.ViewPager.class).get(0).setCurrentItem(2, false);
        waitFor(() -> onScreen(returned, "李四 13700000000") != null);
        Activity given = openCard(returned, "李四 13700000000");
        tapWord(given, "押金记录");
        whileTimeRuns(given, () -> onScreen(given, "退还押金") != null && onScreen(given, "-30.00") != null);
    }

    /** Waits with the looper's clock running and the screen drawn (the pager scrolls to a tapped tab as frames pass; the loading dialog closes 200 ms after an answer). */
    private static void whileTimeRuns(Activity screen, java.util.function.BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // a frame of the screen (its scrolls move on when it is drawn)
            screen.getWindow().getDecorView().draw(new android.graphics.Canvas());
            return condition.getAsBoolean();
        });
    }

    /** Opens the card of this row of the card list. */
    private static Activity openCard(Activity cards, String row) {
        tapRowOf(cards, row);
        Activity card = build(shadowOf(cards).getNextStartedActivity());
        waitFor(() -> shows(card, row));
        return card;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aWaterCardFoundAfterACardWithoutDepositStillShowsItsDepositAndEmptyBarrels() throws Exception {
        // 钱八 paid offline for the 面议 cleaning (no deposit), as 确认下单 sends it: a card without deposit rows
        JsonObject order = new JsonObject();
        order.addProperty("payWayType", 2);
        order.addProperty("totalAmount", "120.00");
        order.addProperty("projectId", "P001");
        order.addProperty("offlinePayments", 1);
        JsonObject goods = new JsonObject();
        goods.addProperty("goodsSpuId", "102");
        goods.addProperty("goodsNumber", 1);
        goods.addProperty("goodsPrice", "120.00");
        order.add("goodsInfo", goods);
        JsonObject address = new JsonObject();
        address.addProperty("userName", "钱八");
        address.addProperty("userMobile", "13900000008");
        address.addProperty("address", "3栋101");
        order.add("orderAddress", address);
        JsonObject proof = new JsonObject();
        proof.addProperty("payTime", "2026-12-20 10:00:00");
        proof.add("imageUrl", new com.google.gson.JsonArray());
        order.add("orderUpload4ApiDto", proof);
        post("app/order/orderPlaceDelivery", order);

        // 水卡管理's search: 钱八's card, then 赵六's water card in the same place of the list
        Activity cards = entry("水卡管理");
        waitFor(() -> onScreen(cards, "赵六 13600000000") != null);
        EditText search = ((com.bradedex.housekeeper.jyqf.view.SearchView) cards.findViewById(R.id.search_view)).getEditText();
        search.setText("钱八");
        tapWord(cards, "搜索");
        waitFor(() -> onScreen(cards, "钱八 13900000008") != null && onScreen(cards, "赵六 13600000000") == null);
        assertNull(onScreen(cards, "已存押金"));
        search.setText("赵六");
        tapWord(cards, "搜索");
        waitFor(() -> onScreen(cards, "赵六 13600000000") != null && onScreen(cards, "钱八 13900000008") == null);
        // the water card's deposit and empty barrels show, as on the list's first page
        View row = onScreen(cards, "赵六 13600000000");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(row.findViewById(R.id.tvYcyjLab).isShown() && row.findViewById(R.id.tv_ycyj).isShown());
        assertTrue(row.findViewById(R.id.tvLjktLab).isShown() && row.findViewById(R.id.tv_ljkt).isShown());
        assertNotNull(onScreen(cards, "已存押金"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aReservationAcceptedFromItsDetailShowsItsFollowerThereAtOnce() throws Exception {
        // a waiting reservation of its own, as the seed's R2 is
        JsonObject reservation = seedReservations().get(1).getAsJsonObject();
        reservation.addProperty("id", "R9");
        reservation.getAsJsonObject("subscribeInfoVo").addProperty("subscribeId", "R9");
        reservation.getAsJsonObject("orderAddress").addProperty("userName", "周一");
        reservation.getAsJsonObject("orderAddress").addProperty("userMobile", "13100000000");
        server.store().insert("jyqf_reservation", reservation);
        Activity list = entry("预约订单");
        scrollTo(list, "周一  13100000000");
        tapRowOf(list, "周一  13100000000");
        Activity detail = build(shadowOf(list).getNextStartedActivity());
        waitFor(() -> onScreen(detail, "待接单") != null);
        assertNull(onScreen(detail, "当前跟进人"));
        tapWord(detail, "接单");
        tapWord(detail, "确定");
        waitFor(() -> onScreen(detail, "跟进中") != null);
        UserInfo me = CommonlyUtils.getUserInfo(context);
        assertNotNull(onScreen(detail, "当前跟进人"));
        assertNotNull(onScreen(detail, me.getName() + " " + me.getMobile()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theCatalogueOnComingBackFromAProductListsWhatItsHighlightedTabSays() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProductListActivity.Companion.go(host);
        org.robolectric.android.controller.ActivityController<ProductListActivity> controller =
                Robolectric.buildActivity(ProductListActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible();
        ProductListActivity screen = controller.get();
        waitFor(() -> onScreen(screen, "桶装饮用水 18.9L") != null && onScreen(screen, "家政服务") != null);
        tapRowOf(screen, "家政服务");
        waitFor(() -> server.quietFor(100) && onScreen(screen, "家庭保洁 2小时") != null);
        assertNull(onScreen(screen, "桶装饮用水 18.9L"));
        // a product opened and left again: the tabs come back on 全部, and so do the goods
        tapRowOf(screen, "家庭保洁 2小时");
        assertNotNull(shadowOf(screen).getNextStartedActivity());
        controller.pause().stop().restart().start().resume();
        waitFor(() -> server.quietFor(100) && onScreen(screen, "桶装饮用水 18.9L") != null);
        assertNotNull(onScreen(screen, "家庭保洁 2小时"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anOrderCancelledAfterTheNextPageLoadedReloadsTheListFromItsFirstPage() throws Exception {
        // more orders than the list's page of 20; the newest, listed first, is cancelled
        for (int i = 0; i < 21; i++) {
            placeOrder("翻页" + i, "135000000" + (10 + i));
        }
        String orderId = placeOrder("蒋九", "13000000009");

        Activity orders = entry("订单管理");
        waitFor(() -> onScreen(orders, "蒋九 13000000009") != null);
        View view = onScreen(orders, "蒋九 13000000009");
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        RecyclerView list = (RecyclerView) view;
        while (!(view instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) {
            view = (View) view.getParent();
        }
        // pulled up for the next page
        assertTrue(((com.scwang.smartrefresh.layout.SmartRefreshLayout) view).autoLoadMore());
        whileTimeRuns(orders, () -> server.quietFor(100) && list.getAdapter().getItemCount() > 20);
        int shown = list.getAdapter().getItemCount();

        tapInRow(orders, "蒋九 13000000009", "取消订单");
        tapWord(orders, "确认取消");
        whileTimeRuns(orders, () -> {
            try {
                return get("app/order/orderDetail?orderId=" + orderId).getAsJsonObject("data").get("orderStatus").getAsInt() == 4;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        whileTimeRuns(orders, () -> server.quietFor(300));
        // the list is its first page again, each order once, the cancelled one with its new state
        List<com.bradedex.housekeeper.jyqf.bean.OderListData> rows =
                ((com.chad.library.adapter.base.BaseQuickAdapter<com.bradedex.housekeeper.jyqf.bean.OderListData, ?>) list.getAdapter()).getData();
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (com.bradedex.housekeeper.jyqf.bean.OderListData row : rows) {
            assertTrue("listed twice: " + row.getOrderInfo().getOrderId(), ids.add(row.getOrderInfo().getOrderId()));
        }
        assertEquals(20, rows.size());
        assertTrue(shown > rows.size());
        assertEquals(orderId, rows.get(0).getOrderInfo().getOrderId());
        assertEquals(4, rows.get(0).getOrderInfo().getOrderStatus());
    }

    /** The 已成交 reservations: a next page that fails to load leaves the rows shown, and the next pull asks for that page again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aDoneReservationsPageThatFailsKeepsTheListAndIsAskedForAgain() throws Exception {
        JsonObject sample = new com.google.gson.JsonParser().parse(post("app/subscribe/order/orderPage", new JsonObject()))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        List<Integer> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        // 21 done reservations, 20 a page; the first ask for page 2 fails
        server.post("/enterprise-api/app/subscribe/order/orderPage", r -> {
            JsonObject q = r.json().getAsJsonObject();
            boolean done = q.has("orderStatus") && q.get("orderStatus").getAsInt() == 3;
            int page = q.get("pageNum").getAsInt();
            if (done) {
                asked.add(page);
                if (page == 2 && asked.indexOf(2) == asked.size() - 1) {
                    return stubserver.Answer.json(500, "{}");
                }
            }
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * 20 + 1; done && i <= Math.min(21, page * 20); i++) {
                JsonObject row = sample.deepCopy();
                row.addProperty("id", "RD" + i);
                row.addProperty("orderStatus", 3);
                row.getAsJsonObject("subscribeInfoVo").addProperty("subscribeId", "RD" + i);
                row.getAsJsonObject("subscribeInfoVo").addProperty("goodsName", String.format("成交服务%02d", i));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("data", rows);
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            answer.addProperty("code", 200);
            answer.addProperty("msg", "成功");
            answer.add("data", data);
            return answer;
        });
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            com.bradedex.housekeeper.jyqf.ui.activity.ReservationOrderActivity.Companion.go(host, 0, "");
            final Activity screen = open(com.bradedex.housekeeper.jyqf.ui.activity.ReservationOrderActivity.class, host);
            whileTimeRuns(screen, () -> onScreen(screen, "已成交") != null);
            tapWord(screen, "已成交");
            // (the tab, once shown, loads its first page again)
            whileTimeRuns(screen, () -> onScreen(screen, "成交服务01") != null && server.quietFor(300));
            asked.clear();
            // the tab's pull-to-refresh (the layout nests two; the tab pulls with the outer one)
            View list = onScreen(screen, "成交服务01");
            while (list.getId() != R.id.smartRefreshLayout) {
                list = (View) list.getParent();
            }
            com.scwang.smartrefresh.layout.SmartRefreshLayout more = (com.scwang.smartrefresh.layout.SmartRefreshLayout) list;
            // pulled up: page 2 fails, the 20 rows stay
            assertTrue(more.autoLoadMore());
            whileTimeRuns(screen, () -> asked.size() == 1 && server.quietFor(100)
                    && more.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
            assertNotNull(onScreen(screen, "成交服务01"));
            // pulled up again: page 2 again, its row joins the list
            assertTrue(more.autoLoadMore());
            whileTimeRuns(screen, () -> asked.size() == 2 && server.quietFor(100)
                    && more.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
            assertEquals("[2, 2]", asked.toString());
            RecyclerView rows = more.findViewById(R.id.recycler_view);
            assertEquals(21, rows.getAdapter().getItemCount());
        } finally {
            // the stand-in's own list for the other tests of this class
            int port = server.port();
            server.stop();
            server = stubserver.StubServer.start(port);
        }
    }
}

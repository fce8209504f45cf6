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
        JsonObject user = server.store().userByName("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setMobile(user.get("mobile").getAsString());
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金色家园");
        CommonlyUtils.saveUserInfo(context, info);
        JsonObject workBench = new JsonObject();
        workBench.add("appList", user.get("appList"));
        PreferencesUtils.putString(context, "workBench", workBench.toString());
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
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "enterprise-api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void menuCode51OpensValueAddedServicesWithItsEntriesAndCounters() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(host, menuEntry("5-1")));

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AddValueServiceActivity.class.getName(), intent.getComponent().getClassName());
        AddValueServiceActivity screen = Robolectric.buildActivity(AddValueServiceActivity.class, intent).setup().get();

        RecyclerView grid = screen.findViewById(R.id.recycle_view);
        assertEquals(menuEntry("5-1").getChildList().size(), grid.getAdapter().getItemCount());
        final TextView unpaid = screen.findViewById(R.id.tv_dfkspdd);
        waitFor(() -> unpaid.getText().length() > 0);
        assertEquals("0", unpaid.getText().toString());
    }

    @Test
    public void productListShowsTheGoodsOfTheServer() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProductListActivity.Companion.go(host);
        ProductListActivity screen = Robolectric.buildActivity(ProductListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        final RecyclerView list = screen.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertNotNull(textViewWithText(list, "桶装饮用水 18.9L"));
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
    }

    @Test
    public void anAddedAddressIsSavedAndListed() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddressManagerActivity.Companion.go(host);
        AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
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
        List<JsonObject> saved = server.store().find("jyqf_address", a -> true);
        assertEquals(1, saved.size());
        assertEquals("张三", saved.get(0).get("customerName").getAsString());
        assertEquals("南山区", saved.get(0).get("area").getAsString());

        AddressManagerActivity again = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        final RecyclerView list = again.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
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
}

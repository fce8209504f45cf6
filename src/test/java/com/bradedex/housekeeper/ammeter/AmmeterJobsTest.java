package com.bradedex.housekeeper.ammeter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ammeter.ui.MeterFeeActivity;
import com.bradedex.housekeeper.ammeter.ui.MeterRechargeActivity;
import com.bradedex.housekeeper.ammeter.ui.ShopListActivity;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import www.jinke.com.library.db.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ammeter jobs, run as the user runs them against the server stand-in: pick a shop, pick one
 * of its meters, recharge the meter.
 */
@RunWith(RobolectricTestRunner.class)
public class AmmeterJobsTest extends AppTestSupport {

    private Context context;

    /** The seed user signed in to project P001. */
    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setMobile(user.get("mobile").getAsString());
        info.setLeftOrgId("P001");
        CommonlyUtils.saveUserInfo(context, info);
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) laidOut(list).getChildAt(position).findViewById(id)).getText().toString();
    }

    static Intent rechargeIntent(Context context, String meterId, String meterCode) {
        return new Intent(context, MeterRechargeActivity.class)
                .putExtra("shopID", "P001-S01")
                .putExtra("meterID", meterId)
                .putExtra("meterCode", meterCode)
                .putExtra("rechargeTips", "单次充值不超过5000元");
    }

    /** Taps the row with the text in the picker dialog that is showing. */
    static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a picker is showing", dialog);
        RecyclerView list = laidOut(dialog.findViewById(R.id.rclAmmeterselect));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(R.id.text)).getText().toString())) {
                row.performClick();
                dialog.findViewById(R.id.submitSelect).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void shopListShowsTheProjectsShopsAndSearchesByName() {
        ShopListActivity activity = Robolectric.buildActivity(ShopListActivity.class, menuIntent("3-11")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("金桂园1栋101商铺", rowText(list, 0, R.id.tv_code));

        ((EditText) activity.findViewById(R.id.ed_search_input)).setText("便利店");
        activity.findViewById(R.id.tx_search_btn).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("金桂园2栋便利店", rowText(list, 0, R.id.tv_code));
        assertEquals("共找到1条相关数据", ((TextView) activity.findViewById(R.id.tv_result)).getText().toString());

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeterFeeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P001-S03", next.getStringExtra("shopID"));
    }

    @Test
    public void aSearchWithNoMatchAfterTheFirstListShowsTheEmptyState() {
        ShopListActivity activity = Robolectric.buildActivity(ShopListActivity.class, menuIntent("3-11")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        ((EditText) activity.findViewById(R.id.ed_search_input)).setText("无此商铺");
        activity.findViewById(R.id.tx_search_btn).performClick();
        LoadingLayout state = activity.findViewById(R.id.loading_layout);
        waitFor(() -> list.getAdapter().getItemCount() == 0 && state.getStatus() == LoadingLayout.Empty);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_result).getVisibility());
    }

    @Test
    public void meterListShowsTheShopsMetersAndOpensTheRechargeOfOne() {
        Intent intent = new Intent(context, MeterFeeActivity.class).putExtra("shopID", "P001-S01");
        MeterFeeActivity activity = Robolectric.buildActivity(MeterFeeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_meter_fee);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("EM-0001", rowText(list, 0, R.id.tv_code));
        assertEquals("1250.5", rowText(list, 0, R.id.tv_reading));
        assertEquals("86.40 ¥", rowText(list, 0, R.id.tv_balance));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeterRechargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P001-S01", next.getStringExtra("shopID"));
        assertEquals("M1001", next.getStringExtra("meterID"));
        assertEquals("EM-0001", next.getStringExtra("meterCode"));
        assertEquals("单次充值不超过5000元", next.getStringExtra("rechargeTips"));
    }

    @Test
    public void rechargeIsSentAfterConfirmAndStaysUnpaid() {
        // the recharge entry (3-10) starts from the shop list, whose meter rows open this screen
        assertEquals(ShopListActivity.class.getName(), menuIntent("3-10").getComponent().getClassName());
        ActivityController<MeterRechargeActivity> controller =
                Robolectric.buildActivity(MeterRechargeActivity.class, rechargeIntent(context, "M1001", "EM-0001")).setup();
        MeterRechargeActivity activity = controller.get();
        assertEquals("单次充值不超过5000元", ((TextView) activity.findViewById(R.id.tv_hint)).getText().toString());

        activity.findViewById(R.id.ll_name).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rclAmmeterselect) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rclAmmeterselect)).getAdapter().getItemCount() == 2);
        pick("李四的店长");
        assertEquals("李四的店长", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.ed_amount)).setText("100.50");
        activity.findViewById(R.id.ll_type).performClick();
        pick("POS");
        activity.findViewById(R.id.ll_has).performClick();
        pick("否");

        activity.findViewById(R.id.but_submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        TextView ok = findText(confirm.getWindow().getDecorView(), "确定");
        ok.performClick();
        waitFor(activity::isFinishing);

        List<JsonObject> recharges = server.store().find("ammeterRecharges",
                r -> "M1001".equals(r.get("meterId").getAsString()));
        assertEquals(1, recharges.size());
        JsonObject sent = recharges.get(0);
        assertEquals("C02", sent.get("cid").getAsString());
        assertEquals("100.50", sent.get("rechargeAmount").getAsString());
        assertEquals("10", sent.get("payType").getAsString());
        assertEquals("0", sent.get("isPushClearSystem").getAsString());
        assertEquals("unpaid", sent.get("payStatus").getAsString());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("86.40", server.store().findById("ammeterMeters", "M1001").get("balance").getAsString());
    }

    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

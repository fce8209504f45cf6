package com.bradedex.housekeeper.ammeter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ammeter.ui.MeterRechargeActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import www.jinke.com.library.db.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the recharge rests on: what the screen checks before sending, and what the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class AmmeterRulesTest extends AppTestSupport {

    private Context context;

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        UserInfo info = new UserInfo();
        info.setUserId("10001");
        info.setName("admin");
        info.setMobile("13900000001");
        info.setLeftOrgId("P001");
        CommonlyUtils.saveUserInfo(context, info);
    }

    private int recharges() {
        return server.store().find("ammeterRecharges", r -> true).size();
    }

    @Test
    public void submitWithoutAnOwnerAsksForOneAndSendsNothing() {
        MeterRechargeActivity activity = Robolectric.buildActivity(MeterRechargeActivity.class,
                AmmeterJobsTest.rechargeIntent(context, "M1002", "EM-0002")).setup().get();
        int before = recharges();
        ((EditText) activity.findViewById(R.id.ed_amount)).setText("20");
        activity.findViewById(R.id.but_submit).performClick();
        assertEquals("请选择业户", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(before, recharges());
    }

    @Test
    public void aZeroAmountIsRefusedOnTheScreen() {
        MeterRechargeActivity activity = Robolectric.buildActivity(MeterRechargeActivity.class,
                AmmeterJobsTest.rechargeIntent(context, "M1002", "EM-0002")).setup().get();
        activity.findViewById(R.id.ll_name).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rclAmmeterselect) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rclAmmeterselect)).getAdapter().getItemCount() == 1);
        AmmeterJobsTest.pick("李四");
        ((EditText) activity.findViewById(R.id.ed_amount)).setText("0");
        activity.findViewById(R.id.but_submit).performClick();
        assertEquals("充值金额必须大于0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMeterOfAnotherShopHasNoOwnersAndTheServersMessageIsShown() {
        MeterRechargeActivity activity = Robolectric.buildActivity(MeterRechargeActivity.class,
                AmmeterJobsTest.rechargeIntent(context, "M2001", "EM-1001")).setup().get();
        activity.findViewById(R.id.ll_name).performClick();
        waitFor(() -> "电表不存在".equals(ShadowToast.getTextOfLatestToast()));
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || latest.findViewById(R.id.rclAmmeterselect) == null);
    }

    @Test
    public void aPostWhoseMeterTokenIsNotTheBodysMd5IsRefused() throws Exception {
        String body = "{\"housesName\":\"\",\"projectId\":\"P001\"}";
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/ammeter/api/app/jsmMeterShop/list")
                .header("meterToken", "0123456789abcdef0123456789abcdef")
                .post(RequestBody.create(MediaType.parse("application/json"), body))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"errcode\":401"));
        }
    }
}

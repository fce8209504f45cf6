package com.bradedex.housekeeper.ammeter;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ammeter.bean.AmmeterSuccessBean;
import com.bradedex.housekeeper.ammeter.ui.AddAmmeterActivity;
import com.bradedex.housekeeper.ammeter.ui.AddAmmeterSuccessActivity;
import com.bradedex.housekeeper.ammeter.ui.ScanActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import www.jinke.com.library.db.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering a meter: the scanned code, then each picker filled from the server, then submit. */
@RunWith(RobolectricTestRunner.class)
public class AddAmmeterJobTest extends AppTestSupport {

    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        UserInfo info = new UserInfo();
        info.setUserId("10001");
        info.setName("admin");
        info.setMobile("13900000001");
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金桂园");
        CommonlyUtils.saveUserInfo(context, info);
    }

    /** Opens a picker by tapping the field, waits for its rows from the server and picks one. */
    private static void choose(AddAmmeterActivity activity, int field, String row) {
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(field).performClick();
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != before && d != null && d.findViewById(R.id.rclAmmeterselect) != null
                    && ((RecyclerView) d.findViewById(R.id.rclAmmeterselect)).getAdapter().getItemCount() > 0;
        });
        AmmeterJobsTest.pick(row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(AddAmmeterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aScannedMeterIsRegisteredWithThePickedShopAndCollector() {
        Intent menu = menuIntent("3-9");
        assertEquals(AddAmmeterActivity.class.getName(), menu.getComponent().getClassName());
        AddAmmeterActivity activity = Robolectric.buildActivity(AddAmmeterActivity.class, menu).setup().get();
        assertEquals("金桂园", text(activity, R.id.project));

        // The scan icon opens the scanner; the camera stand-in reads the code from its setting.
        activity.getButtonForward().performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("housekeeper.scan.code", "EM-9001");
        try {
            ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
            waitFor(scanner::isFinishing);
        } finally {
            System.clearProperty("housekeeper.scan.code");
        }
        assertEquals("EM-9001", text(activity, R.id.serialNumber));

        choose(activity, R.id.storeNumber, "金桂园2栋便利店");
        assertEquals("金桂园2栋便利店", text(activity, R.id.storeNumber));
        choose(activity, R.id.gateway, "2号采集器");
        choose(activity, R.id.serialPort, "2号端口");
        choose(activity, R.id.grouping, "2栋商铺");
        choose(activity, R.id.classify, "三相电表");
        choose(activity, R.id.model, "DTSY-3");
        choose(activity, R.id.proportion, "100");
        choose(activity, R.id.offRule, "余额为0断电");
        ((EditText) activity.findViewById(R.id.address)).setText("2栋1楼配电箱");
        ((EditText) activity.findViewById(R.id.reading)).setText("12.5");

        activity.findViewById(R.id.submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定添加？", ((TextView) confirm.findViewById(R.id.phone)).getText().toString());
        confirm.findViewById(R.id.dial).performClick();
        waitFor(activity::isFinishing);

        List<JsonObject> meters = server.store().find("ammeterMeters", m -> "EM-9001".equals(m.get("meterCode").getAsString()));
        assertEquals(1, meters.size());
        JsonObject meter = meters.get(0);
        assertEquals("P001-S03", meter.get("housesCode").getAsString());
        assertEquals("G02", meter.get("collectorId").getAsString());
        assertEquals("2", meter.get("potrId").getAsString());
        assertEquals("GR2", meter.get("groupId").getAsString());
        assertEquals("2", meter.get("typeId").getAsString());
        assertEquals("CT2", meter.get("ctratioId").getAsString());
        assertEquals("O1", meter.get("poweroffId").getAsString());
        assertEquals("12.5", meter.get("readingNumber").getAsString());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAmmeterSuccessActivity.class.getName(), next.getComponent().getClassName());
        AmmeterSuccessBean result = (AmmeterSuccessBean) next.getSerializableExtra("bean");
        assertEquals("EM-9001", result.getNumber());
        assertEquals(meter.get("id").getAsString(), result.getMeterId());
    }

    @Test
    public void onlyConfirmedPicksAreSentAndANewCollectorDropsTheOldPort() {
        AddAmmeterActivity activity = Robolectric.setupActivity(AddAmmeterActivity.class);
        ((TextView) activity.findViewById(R.id.serialNumber)).setText("EM-9002");
        choose(activity, R.id.storeNumber, "金桂园2栋便利店");
        choose(activity, R.id.gateway, "1号采集器");
        choose(activity, R.id.serialPort, "4号端口");
        // The port list depends on the collector, so confirming another one clears the port.
        choose(activity, R.id.gateway, "2号采集器");
        assertEquals("", text(activity, R.id.serialPort));
        choose(activity, R.id.serialPort, "2号端口");
        choose(activity, R.id.grouping, "2栋商铺");
        // A row tapped in a picker that is then closed without confirming changes nothing.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.grouping).performClick();
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != before && d != null && d.findViewById(R.id.rclAmmeterselect) != null
                    && ((RecyclerView) d.findViewById(R.id.rclAmmeterselect)).getAdapter().getItemCount() > 0;
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView rows = AmmeterJobsTest.laidOut(picker.findViewById(R.id.rclAmmeterselect));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("1栋商铺".equals(((TextView) rows.getChildAt(i).findViewById(R.id.text)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        picker.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2栋商铺", text(activity, R.id.grouping));
        choose(activity, R.id.classify, "三相电表");
        choose(activity, R.id.model, "DTSY-3");
        choose(activity, R.id.proportion, "100");

        activity.findViewById(R.id.submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dial).performClick();
        waitFor(activity::isFinishing);
        List<JsonObject> meters = server.store().find("ammeterMeters", m -> "EM-9002".equals(m.get("meterCode").getAsString()));
        assertEquals(1, meters.size());
        assertEquals("G02", meters.get(0).get("collectorId").getAsString());
        assertEquals("2", meters.get(0).get("potrId").getAsString());
        assertEquals("GR2", meters.get(0).get("groupId").getAsString());
    }

    @Test
    public void submitWithoutAScannedCodeAsksForIt() {
        AddAmmeterActivity activity = Robolectric.setupActivity(AddAmmeterActivity.class);
        int before = server.store().find("ammeterMeters", m -> true).size();
        choose(activity, R.id.storeNumber, "金桂园1栋102商铺");
        activity.findViewById(R.id.submit).performClick();
        assertEquals("请先扫描电表编号", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
        assertEquals(before, server.store().find("ammeterMeters", m -> true).size());
    }
}

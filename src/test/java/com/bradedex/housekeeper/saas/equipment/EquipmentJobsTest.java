package com.bradedex.housekeeper.saas.equipment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.event.PointEvent;
import com.bradedex.housekeeper.saas.equipment.ui.activity.AddIDActivity;
import com.bradedex.housekeeper.saas.equipment.ui.activity.AddIDListActivity;
import com.bradedex.housekeeper.saas.equipment.ui.activity.BluetoothLinkActivity;
import com.bradedex.housekeeper.saas.equipment.ui.activity.CheckingInformationActivity;
import com.bradedex.housekeeper.saas.equipment.ui.activity.CheckingMatterActivity;
import com.bradedex.housekeeper.saas.equipment.ui.activity.LinkSetActivity;
import com.bradedex.housekeeper.saas.equipment.ui.activity.DailyPatrolActivity;
import com.bradedex.housekeeper.saas.equipment.ui.activity.ReadMeterInfoActivity;
import com.bradedex.housekeeper.saas.equipment.ui.activity.StandBookActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Equipment from the workbench entry 2-17, against the server stand-in: the stand book
 * (a device picked, its base information), the device's daily patrol, a meter reading submitted
 * and held (a reading left empty is refused first), and the rules the readings rest on; a check
 * task checked with a matter and again; a card read by the reader added as a device's ID (2-25) and
 * the link removed (2-26).
 */
@RunWith(RobolectricTestRunner.class)
public class EquipmentJobsTest extends AppTestSupport {

    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        SessionInfo session = new SessionInfo();
        session.setUserId(user.get("userId").getAsString());
        session.setSessionId(server.store().openSession(user));
        session.setUserName("admin");
        CommonlyUtils.saveSession(context, session);
        server.store().remove("saasEquipmentReadings", r -> true);
        server.store().remove("saasEquipmentChecks", r -> true);
        server.store().remove("saasEquipmentIds", r -> true);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(ListView list, int row, String value) {
        View item = list.getAdapter().getView(row, null, list);
        ((EditText) item.findViewById(R.id.read_meter_info_value)).setText(value);
    }

    private static ReadMeterInfoActivity meterForm(String taskId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadMeterInfoActivity.class).putExtra("taskId", taskId);
        ReadMeterInfoActivity form = Robolectric.buildActivity(ReadMeterInfoActivity.class, intent).setup().get();
        ListView meters = form.findViewById(R.id.read_meter_info_list);
        waitFor(() -> meters.getAdapter() != null);
        return form;
    }

    @Test
    public void aDeviceOfTheStandBookGetsItsMeterReadingSubmittedAndHeld() {
        Intent home = menuIntent("2-17");
        assertEquals(StandBookActivity.class.getName(), home.getComponent().getClassName());
        StandBookActivity book = Robolectric.buildActivity(StandBookActivity.class, home).setup().get();
        click(book, R.id.stand_book_began_button);
        assertEquals("请先选择设备", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(book).getNextStartedActivity() == null);

        // the user's devices (of their projects only): the distribution room
        waitFor(() -> {
            click(book, R.id.stand_book_name);
            return ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                    && ShadowAlertDialog.getLatestAlertDialog().getListView() != null; // not the loading dialog
        });
        AlertDialog devices = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, devices.getListView().getAdapter().getCount());
        shadowOf(devices).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1号楼配电房", text(book, R.id.stand_book_name));
        assertEquals("04A1B2C3", text(book, R.id.stand_book_equipment_number));
        click(book, R.id.stand_book_began_button);
        Intent daily = shadowOf(book).getNextStartedActivity();
        assertEquals("EQ001", daily.getStringExtra("deviceId"));

        ActivityController<DailyPatrolActivity> patrolController = Robolectric.buildActivity(DailyPatrolActivity.class, daily).setup();
        DailyPatrolActivity patrol = patrolController.get();
        ListView tasks = patrol.findViewById(R.id.daily_patrol_record);
        waitFor(() -> tasks.getAdapter().getCount() == 2);
        assertEquals("0/2", text(patrol, R.id.equipment_progress));
        tasks.performItemClick(null, 0, 0);
        Intent open = shadowOf(patrol).getNextStartedActivity();
        assertEquals("T001", open.getStringExtra("taskId"));

        ReadMeterInfoActivity form = meterForm("T001");
        ListView meters = form.findViewById(R.id.read_meter_info_list);
        assertEquals(2, meters.getAdapter().getCount());
        assertEquals("1号楼负一层配电房", text(form, R.id.read_meter_info_meter_site));
        type(meters, 0, "12600");
        click(form, R.id.read_meter_info_submit);
        assertEquals("请填写公区水表的读数", ShadowToast.getTextOfLatestToast());
        type(meters, 1, "3430.5");
        click(form, R.id.read_meter_info_submit);
        waitFor(form::isFinishing);
        JsonObject held = server.store().find("saasEquipmentReadings", r -> "T001".equals(r.get("taskId").getAsString())).get(0);
        assertEquals("3430.5", held.getAsJsonArray("values").get(1).getAsJsonObject().get("value").getAsString());

        // back on the daily patrol the task is done
        patrolController.pause().resume();
        waitFor(() -> "1/2".equals(text(patrol, R.id.equipment_progress)));
        tasks.performItemClick(null, 0, 0);
        assertEquals("该任务已完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReadingBelowTheLastIsRefusedAndAHeldOneBecomesTheLast() {
        ReadMeterInfoActivity form = meterForm("T003");
        ListView meters = form.findViewById(R.id.read_meter_info_list);
        type(meters, 0, "800");
        click(form, R.id.read_meter_info_submit);
        waitFor(() -> "燃气表的读数不能小于上次读数".equals(ShadowToast.getTextOfLatestToast()));
        type(meters, 0, "900");
        click(form, R.id.read_meter_info_submit);
        waitFor(form::isFinishing);

        ReadMeterInfoActivity again = meterForm("T003");
        ListView next = again.findViewById(R.id.read_meter_info_list);
        View row = next.getAdapter().getView(0, null, next);
        assertEquals("上次读数：900", ((TextView) row.findViewById(R.id.read_meter_info_last)).getText().toString());
        type(next, 0, "950");
        click(again, R.id.read_meter_info_submit);
        waitFor(() -> "该任务今日已完成".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theCardOfAnotherDeviceIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyPatrolActivity.class)
                .putExtra("deviceId", "EQ002").putExtra("deviceNumber", "04D4E5F6");
        DailyPatrolActivity patrol = Robolectric.buildActivity(DailyPatrolActivity.class, intent).setup().get();
        ListView tasks = patrol.findViewById(R.id.daily_patrol_record);
        waitFor(() -> tasks.getAdapter().getCount() == 2);
        click(patrol, R.id.daily_patrol_scan_start_task_button);
        ShadowActivity.IntentForResult scan = shadowOf(patrol).getNextStartedActivityForResult();
        assertEquals(BluetoothLinkActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(patrol).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("pointId", "").putExtra("planId", "T003"));
        assertEquals("该卡不是本设备的卡", ShadowToast.getTextOfLatestToast());
        shadowOf(patrol).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("pointId", "04D4E5F6").putExtra("planId", "T003"));
        assertEquals("T003", shadowOf(patrol).getNextStartedActivity().getStringExtra("taskId"));
    }

    private static String row(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list)).getText().toString();
    }

    @Test
    public void aCheckTaskIsCheckedWithAMatterHeldAndCheckedAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyPatrolActivity.class)
                .putExtra("deviceId", "EQ002").putExtra("deviceNumber", "04D4E5F6");
        ActivityController<DailyPatrolActivity> patrolController = Robolectric.buildActivity(DailyPatrolActivity.class, intent).setup();
        DailyPatrolActivity patrol = patrolController.get();
        ListView tasks = patrol.findViewById(R.id.daily_patrol_record);
        waitFor(() -> tasks.getAdapter().getCount() == 2);
        tasks.performItemClick(null, 1, 1);
        Intent open = shadowOf(patrol).getNextStartedActivity();
        assertEquals(CheckingInformationActivity.class.getName(), open.getComponent().getClassName());

        CheckingInformationActivity check = Robolectric.buildActivity(CheckingInformationActivity.class, open).setup().get();
        waitFor(() -> "2号楼水泵房".equals(text(check, R.id.checking_information_name)));
        WebView items = check.findViewById(R.id.checking_information_info_list);
        assertTrue(shadowOf(items).getLastLoadDataWithBaseURL().data.contains("管道阀门无渗漏"));
        assertEquals(View.VISIBLE, check.findViewById(R.id.checking_finish_layout).getVisibility());
        assertEquals(View.GONE, check.findViewById(R.id.checking_repetition_info).getVisibility());
        click(check, R.id.checking_matter);
        ShadowActivity.IntentForResult raise = shadowOf(check).getNextStartedActivityForResult();
        CheckingMatterActivity matter = Robolectric.buildActivity(CheckingMatterActivity.class, raise.intent).setup().get();
        assertEquals("2号楼负二层", text(matter, R.id.checking_matter_location));
        click(matter, R.id.checking_matter_submit);
        assertEquals("请填写事项描述", ShadowToast.getTextOfLatestToast());
        ((EditText) matter.findViewById(R.id.checking_matter_submit_info)).setText("管道阀门渗水");
        click(matter, R.id.checking_matter_submit);
        waitFor(matter::isFinishing);
        shadowOf(check).receiveResult(raise.intent, Activity.RESULT_OK, null);
        assertTrue(check.isFinishing());
        JsonObject held = server.store().find("saasEquipmentChecks", c -> "T004".equals(c.get("taskId").getAsString())).get(0);
        assertEquals("管道阀门渗水", held.get("matter").getAsString());

        // checked again: today's check is told first, then the check goes on
        CheckingInformationActivity again = Robolectric.buildActivity(CheckingInformationActivity.class, open).setup().get();
        waitFor(() -> "点检结果：有事项".equals(text(again, R.id.checking_result)));
        assertEquals(View.GONE, again.findViewById(R.id.checking_finish_layout).getVisibility());
        click(again, R.id.checking_continue);
        click(again, R.id.checking_finish);
        waitFor(again::isFinishing);
        assertEquals(2, server.store().find("saasEquipmentChecks", c -> "T004".equals(c.get("taskId").getAsString())).size());
        patrolController.pause().resume();
        waitFor(() -> "1/2".equals(text(patrol, R.id.equipment_progress)));
    }

    @Test
    public void aCardReadByTheReaderBecomesADevicesIdAndItsLinkIsRemoved() {
        Intent home = menuIntent("2-25");
        AddIDActivity add = Robolectric.buildActivity(AddIDActivity.class, home).setup().get();
        click(add, R.id.add_id_hint_link);
        assertEquals(BluetoothLinkActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        PointEvent card = new PointEvent();
        card.setPointId("04A1B2C3");
        EventBus.getDefault().post(card);
        shadowOf(Looper.getMainLooper()).idle();
        Intent choose = shadowOf(add).getNextStartedActivity();
        assertEquals(AddIDListActivity.class.getName(), choose.getComponent().getClassName());

        // the card of the distribution room can't be the pump room's too
        AddIDListActivity list = Robolectric.buildActivity(AddIDListActivity.class, choose).setup().get();
        ListView devices = list.findViewById(R.id.add_id_list);
        waitFor(() -> devices.getAdapter() != null);
        click(list, R.id.add_id_list_save);
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
        devices.setItemChecked(1, true);
        click(list, R.id.add_id_list_save);
        waitFor(() -> "该ID已关联设备：1号楼配电房".equals(ShadowToast.getTextOfLatestToast()));

        card.setPointId("04C0FFEE");
        EventBus.getDefault().post(card);
        shadowOf(Looper.getMainLooper()).idle();
        AddIDListActivity fresh = Robolectric.buildActivity(AddIDListActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        ListView rows = fresh.findViewById(R.id.add_id_list);
        waitFor(() -> rows.getAdapter() != null);
        rows.setItemChecked(1, true);
        click(fresh, R.id.add_id_list_save);
        waitFor(fresh::isFinishing);

        // the links: the pump room's new ID, removed by ticking it
        LinkSetActivity links = Robolectric.buildActivity(LinkSetActivity.class, menuIntent("2-26")).setup().get();
        ListView linked = links.findViewById(R.id.link_set_list_view);
        waitFor(() -> linked.getAdapter() != null);
        assertEquals("2号楼水泵房\nID：04C0FFEE", row(linked, 1));
        click(links, R.id.link_set_save);
        assertEquals("请选择要解除关联的设备", ShadowToast.getTextOfLatestToast());
        linked.setItemChecked(1, true);
        click(links, R.id.link_set_save);
        waitFor(() -> linked.getAdapter() != null && "2号楼水泵房\n未关联ID".equals(row(linked, 1)));
        assertEquals("1号楼配电房\nID：04A1B2C3", row(linked, 0));
    }
}

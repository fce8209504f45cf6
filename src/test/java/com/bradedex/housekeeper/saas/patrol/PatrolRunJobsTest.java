package com.bradedex.housekeeper.saas.patrol;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.ui.activity.NFCLinkActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.OutTaskDetailsActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolManageActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolAddActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolLinkActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PointListActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolBeganActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolRemindActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.StatementActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolTypeSelectActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PointPlanListActivity;
import com.bradedex.housekeeper.saas.patrol.ui.fragment.PatrolSignInFragment;
import com.bradedex.housekeeper.saas.patrol.ui.fragment.PatrolSignOutFragment;
import com.bradedex.housekeeper.saas.patrol.ui.fragment.PatrolStatCaleFragment;
import com.bradedex.housekeeper.saas.patrol.ui.fragment.PatrolStatementFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.dk.bleNfc.BleNfcDeviceService;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A patrol from the patrol home (workbench entry 2-16), against the server stand-in:
 * NFC chosen, sign in, pick today's task, patrol a point by its tag (a tag of no point of the task
 * is refused), sign out (refused within the first minute, then the summary), and the reminders
 * drop the points patrolled; the statement's contrast counts the visit, its calendar marks the day, its chart counts it in this month.
 * A patrol by the reader sends each card at once; the point management's timed-out task shows its
 * plan's points.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolRunJobsTest extends AppTestSupport {

    private Context context;
    private String userId;

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        userId = user.get("userId").getAsString();
        SessionInfo session = new SessionInfo();
        session.setUserId(userId);
        session.setSessionId(server.store().openSession(user));
        session.setUserName("admin");
        CommonlyUtils.saveSession(context, session);
        UserInfo info = new UserInfo();
        info.setUserId(userId);
        info.setName(user.get("name").getAsString());
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金桂园");
        CommonlyUtils.saveUserInfo(context, info);
        server.store().remove("saasPatrolVisits", v -> true);
        server.store().remove("saasPatrolSigns", v -> true);
    }

    private void patrolToken() {
        JsonObject token = new JsonObject();
        token.addProperty("token", "PT-reader");
        token.addProperty("userId", userId);
        token.addProperty("projectId", "P001");
        server.store().insert("saasPatrolTokens", token);
        AppKeyConfig.putPatrolKey(context, "PT-reader");
    }

    private void card(String uid) {
        context.sendBroadcast(new Intent("www.bradedex.com.ble.info").setPackage(context.getPackageName()).putExtra("UID", uid));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks today's task of this name in the task picker opened by the sign-in screen. */
    private void pickTask(PatrolBeganActivity screen, String name) {
        click(screen, R.id.patrol_plan_layout);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        PointPlanListActivity picker = Robolectric.buildActivity(PointPlanListActivity.class, pick.intent).setup().get();
        ListView tasks = picker.findViewById(R.id.point_plan_list);
        waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() > 0);
        int row = -1;
        for (int i = 0; i < tasks.getAdapter().getCount(); i++) {
            View item = tasks.getAdapter().getView(i, null, tasks);
            if (name.equals(((TextView) item.findViewById(R.id.tv_taskName)).getText().toString())) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        tasks.performItemClick(null, row, row);
        waitFor(picker::isFinishing);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As waitFor, with the main looper's clock moving on (the reader's scan and card search run on it). */
    private static void waitAhead(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent tag(String hex) {
        byte[] id = new byte[hex.length() / 2];
        for (int i = 0; i < id.length; i++) {
            id[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, id);
    }

    private List<JsonObject> openSigns() {
        return server.store().find("saasPatrolSigns", s -> userId.equals(s.get("userId").getAsString())
                && s.get("outTime").getAsString().isEmpty());
    }

    @Test
    public void aPatrolSignsInPatrolsAPointOfTheTaskAndSignsOut() {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        // the visit sound plays from any source
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        Intent home = menuIntent("2-16");
        assertEquals(PatrolActivity.class.getName(), home.getComponent().getClassName());
        PatrolActivity patrol = Robolectric.buildActivity(PatrolActivity.class, home).setup().get();
        RecyclerView points = patrol.findViewById(R.id.activity_patrol_recyclerview);
        waitFor(() -> points.getAdapter().getItemCount() >= 3);

        click(patrol, R.id.patrol_began);
        Intent type = shadowOf(patrol).getNextStartedActivity();
        PatrolTypeSelectActivity select = Robolectric.buildActivity(PatrolTypeSelectActivity.class, type).setup().get();
        click(select, R.id.ll_selectNFC);
        NFCLinkActivity link = Robolectric.buildActivity(NFCLinkActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        shadowOf(NfcAdapter.getDefaultAdapter(link)).setEnabled(true);
        click(link, R.id.tv_beginPatrol);
        Intent began = shadowOf(link).getNextStartedActivity();
        assertEquals(PatrolBeganActivity.class.getName(), began.getComponent().getClassName());
        assertEquals("1", began.getStringExtra("isNfc"));

        PatrolBeganActivity screen = Robolectric.buildActivity(PatrolBeganActivity.class, began).setup().get();
        waitFor(() -> screen.findViewById(R.id.sign_in_button) != null);
        click(screen, R.id.sign_in_button);
        waitFor(() -> !openSigns().isEmpty() && screen.findViewById(R.id.sign_out_button_layout).getVisibility() == View.VISIBLE);

        // today's task of the approved plan, picked in the task list
        pickTask(screen, "日常巡更 08:00");
        assertEquals("日常巡更 08:00", ((TextView) screen.findViewById(R.id.patrol_plan_name)).getText().toString());
        assertEquals("总共2个点位", ((TextView) screen.findViewById(R.id.point_all_hint)).getText().toString());

        // a tag of no point of the task, then the south gate's
        screen.onNewIntent(tag("0BADBEEF"));
        AlertDialog notFound = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(notFound).getMessage().toString().startsWith("对不起，没有找到对应的点位信息"));
        notFound.dismiss();
        screen.onNewIntent(tag("04A1B2C5"));
        assertEquals("已完成1个点位", ((TextView) screen.findViewById(R.id.point_hint)).getText().toString());

        // signing out uploads the point; within the first minute the server refuses the sign-out
        click(screen, R.id.sign_out_button);
        waitFor(() -> "巡更时长不得低于1分钟".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().find("saasPatrolVisits", v -> "04A1B2C5".equals(v.get("pointId").getAsString())
                && "1".equals(v.get("isNFC").getAsString())).size());
        JsonObject earlier = new JsonObject();
        earlier.addProperty("signTime", "2026-01-01 08:00:00");
        server.store().update("saasPatrolSigns", openSigns().get(0).get("id").getAsString(), earlier);
        click(screen, R.id.sign_out_button);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.patrol_began_content) instanceof PatrolSignOutFragment);
        assertTrue(openSigns().isEmpty());
        assertEquals("已巡点位：1", ((TextView) screen.findViewById(R.id.patrol_frequencies)).getText().toString());
        assertEquals("漏巡点位：1", ((TextView) screen.findViewById(R.id.patrol_leak_detection)).getText().toString());

        // the reminders still list the task (one point left)
        click(patrol, R.id.patrol_remind);
        PatrolRemindActivity remind = Robolectric.buildActivity(PatrolRemindActivity.class, shadowOf(patrol).getNextStartedActivity()).setup().get();
        ListView reminders = remind.findViewById(R.id.patrol_remind_list);
        waitFor(() -> reminders.getAdapter() != null);
        boolean listed = false;
        for (int i = 0; i < reminders.getAdapter().getCount(); i++) {
            View item = reminders.getAdapter().getView(i, null, reminders);
            listed |= "日常巡更 08:00".equals(((TextView) item.findViewById(R.id.tv_taskName)).getText().toString());
        }
        assertTrue(listed);

        // the statement's contrast: this month's visit of the project, as a rate, then as a count
        click(patrol, R.id.patrol_statement);
        StatementActivity statement = Robolectric.buildActivity(StatementActivity.class, shadowOf(patrol).getNextStartedActivity()).setup().get();
        LineChart month = statement.findViewById(R.id.date_picker_month);
        waitFor(() -> month.getData() != null);
        Entry visited = month.getData().getDataSets().get(0).getValues().get(0);
        assertTrue(visited.getY() > 0 && visited.getY() < 100);
        click(statement, R.id.tv_analysis_switch);
        assertEquals(1f, month.getData().getDataSets().get(0).getValues().get(0).getY(), 0f);

        // the calendar page: today patrolled in time; in December 2026 the seed's task missed points
        PatrolStatCaleFragment calendar = null;
        for (Fragment page : statement.getSupportFragmentManager().getFragments()) {
            calendar = page instanceof PatrolStatCaleFragment ? (PatrolStatCaleFragment) page : calendar;
        }
        TextView normal = calendar.getView().findViewById(R.id.date_picker_normal);
        waitFor(() -> "正常 1天".equals(normal.getText().toString()));
        calendar.getView().findViewById(R.id.date_picker_layout).performClick();
        DatePickerDialog picked = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picked.updateDate(2026, 11, 1);
        picked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView leak = calendar.getView().findViewById(R.id.date_picker_leak);
        waitFor(() -> "漏巡 1天".equals(leak.getText().toString()));
        assertEquals("12月", ((TextView) calendar.getView().findViewById(R.id.date_picker_month)).getText().toString());

        // the chart page: this month's visit done beside last month's
        ((ViewPager) statement.findViewById(R.id.patrol_statement_table)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        BarChart chart = null;
        for (Fragment page : statement.getSupportFragmentManager().getFragments()) {
            chart = page instanceof PatrolStatementFragment ? page.getView().findViewById(R.id.date_picker_map) : chart;
        }
        BarChart bars = chart;
        waitFor(() -> bars.getData() != null && bars.getData().getDataSets().size() == 2);
        assertEquals(1f, bars.getData().getDataSets().get(1).getValues().get(1).getY(), 0f);

        // another project chosen: the calendar and the chart follow it (it has no visits); the first
        // project's answers still on their way land before it
        waitFor(() -> server.quietFor(200));
        statement.findViewById(R.id.patrol_statement_corporation_layout).performClick();
        ShadowActivity.IntentForResult switchProject = shadowOf(statement).getNextStartedActivityForResult();
        shadowOf(statement).receiveResult(switchProject.intent, Activity.RESULT_OK,
                new Intent().putExtra("projectId", "P002").putExtra("projectName", "银杏苑"));
        waitFor(() -> "漏巡 0天".equals(leak.getText().toString()));
        waitFor(() -> bars.getData() == null || bars.getData().getDataSets().stream().allMatch(set -> set.getValues().get(1).getY() == 0f));
    }

    @Test
    public void theReadersAddFormNeedsANameAndATagReadByTheReader() {
        patrolToken();
        // the reader linked (label 2: add a point) opens the add form and passes it the cards
        BleNfcDeviceService reader = Robolectric.buildService(BleNfcDeviceService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, BleNfcDeviceService.class), reader.onBind(null));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Intent toLink = new Intent(context, PatrolLinkActivity.class).putExtra("label_activity", 2);
        PatrolLinkActivity link = Robolectric.buildActivity(PatrolLinkActivity.class, toLink).setup().get();
        click(link, R.id.patrol_link);
        Intent[] next = new Intent[1];
        waitAhead(() -> (next[0] = shadowOf(link).getNextStartedActivity()) != null);
        assertEquals(PatrolAddActivity.class.getName(), next[0].getComponent().getClassName());
        PatrolAddActivity form = Robolectric.buildActivity(PatrolAddActivity.class, next[0]).setup().get();
        click(form, R.id.patrol_add_save);
        assertEquals("请填写或者选择点位名", ShadowToast.getTextOfLatestToast());

        // the name from the project's points
        click(form, R.id.patrol_point_input_arrow);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        PointListActivity points = Robolectric.buildActivity(PointListActivity.class, pick.intent).setup().get();
        ListView list = points.findViewById(R.id.point_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(points).getResultIntent());
        assertEquals("1栋大堂", ((TextView) form.findViewById(R.id.patrol_point_name)).getText().toString());
        ((TextView) form.findViewById(R.id.patrol_point_name)).setText("1栋大堂侧门");
        click(form, R.id.patrol_add_save);
        assertEquals("请先用读卡器读取巡更点", ShadowToast.getTextOfLatestToast());

        // the tag the reader reads
        System.setProperty("housekeeper.blenfc.card", "0a0b0c0d");
        try {
            waitAhead(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .anyMatch(b -> "0A0B0C0D".equals(b.getStringExtra("UID"))));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("housekeeper.blenfc.card");
        }
        click(form, R.id.patrol_add_save);
        waitFor(() -> "点位添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1栋大堂侧门", server.store().findById("saasPatrolPoints", "0A0B0C0D").get("pointName").getAsString());
    }

    @Test
    public void aReaderPatrolSendsEachCardAtOnce() {
        patrolToken();
        Intent began = new Intent(context, PatrolBeganActivity.class).putExtra("isNfc", "0");
        PatrolBeganActivity screen = Robolectric.buildActivity(PatrolBeganActivity.class, began).setup().get();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.patrol_began_content) instanceof PatrolSignInFragment
                && screen.findViewById(R.id.sign_in_button) != null);
        card("04A1B2C5");
        assertEquals("请先签到", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.sign_in_button);
        waitFor(() -> !openSigns().isEmpty() && screen.findViewById(R.id.sign_out_button_layout).getVisibility() == View.VISIBLE);
        pickTask(screen, "日常巡更 08:00");
        assertEquals("总共2个点位", ((TextView) screen.findViewById(R.id.point_all_hint)).getText().toString());

        // a card of no point of the task, then the south gate's: held at once, and not twice
        card("0BADBEEF");
        AlertDialog notFound = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(notFound).getMessage().toString().startsWith("对不起，没有找到对应的点位信息"));
        notFound.dismiss();
        card("04A1B2C5");
        waitFor(() -> "已完成1个点位".equals(((TextView) screen.findViewById(R.id.point_hint)).getText().toString()));
        assertEquals(1, server.store().find("saasPatrolVisits", v -> "04A1B2C5".equals(v.get("pointId").getAsString())
                && "0".equals(v.get("isNFC").getAsString())).size());
        card("04A1B2C5");
        assertEquals("该点位已完成巡更", ShadowToast.getTextOfLatestToast());

        JsonObject earlier = new JsonObject();
        earlier.addProperty("signTime", "2026-01-01 08:00:00");
        server.store().update("saasPatrolSigns", openSigns().get(0).get("id").getAsString(), earlier);
        click(screen, R.id.sign_out_button);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.patrol_began_content) instanceof PatrolSignOutFragment);
        assertTrue(openSigns().isEmpty());
        assertEquals("漏巡点位：1", ((TextView) screen.findViewById(R.id.patrol_leak_detection)).getText().toString());
    }

    @Test
    public void aCardReadAgainWhileItsVisitIsOnItsWayIsSentOnce() {
        patrolToken();
        Intent began = new Intent(context, PatrolBeganActivity.class).putExtra("isNfc", "0");
        PatrolBeganActivity screen = Robolectric.buildActivity(PatrolBeganActivity.class, began).setup().get();
        waitFor(() -> screen.findViewById(R.id.sign_in_button) != null);
        click(screen, R.id.sign_in_button);
        waitFor(() -> !openSigns().isEmpty() && screen.findViewById(R.id.sign_out_button_layout).getVisibility() == View.VISIBLE);
        pickTask(screen, "日常巡更 08:00");

        // the reader reads the card held to it again before the first visit is answered
        Intent read = new Intent("www.bradedex.com.ble.info").setPackage(context.getPackageName()).putExtra("UID", "04A1B2C5");
        context.sendBroadcast(read);
        context.sendBroadcast(read);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> "已完成1个点位".equals(((TextView) screen.findViewById(R.id.point_hint)).getText().toString()));
        waitFor(() -> server.quietFor(300));
        assertEquals(1, server.store().find("saasPatrolVisits", v -> "04A1B2C5".equals(v.get("pointId").getAsString())).size());
    }

    @Test
    public void anNfcVisitKeptWhileTheSameTaskIsPickedAgainIsSentOnce() {
        patrolToken();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Intent began = new Intent(context, PatrolBeganActivity.class).putExtra("isNfc", "1");
        PatrolBeganActivity screen = Robolectric.buildActivity(PatrolBeganActivity.class, began).setup().get();
        waitFor(() -> screen.findViewById(R.id.sign_in_button) != null);
        click(screen, R.id.sign_in_button);
        waitFor(() -> !openSigns().isEmpty() && screen.findViewById(R.id.sign_out_button_layout).getVisibility() == View.VISIBLE);
        pickTask(screen, "日常巡更 08:00");
        screen.onNewIntent(tag("04A1B2C5"));
        assertEquals("已完成1个点位", ((TextView) screen.findViewById(R.id.point_hint)).getText().toString());

        // the same task picked again keeps the visit waiting, once
        pickTask(screen, "日常巡更 08:00");
        assertEquals("已完成1个点位", ((TextView) screen.findViewById(R.id.point_hint)).getText().toString());
        click(screen, R.id.ll_submitData);
        waitFor(() -> "数据提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().find("saasPatrolVisits", v -> "04A1B2C5".equals(v.get("pointId").getAsString())).size());
    }

    @Test
    public void aTimedOutTaskShowsItsPlansPoints() {
        patrolToken();
        PatrolManageActivity manage = Robolectric.buildActivity(PatrolManageActivity.class).setup().get();
        ListView late = manage.findViewById(R.id.plan_record_list);
        waitFor(() -> late.getAdapter() != null && late.getAdapter().getCount() == 1);
        late.performItemClick(null, 0, 0);
        Intent open = shadowOf(manage).getNextStartedActivity();
        assertEquals(OutTaskDetailsActivity.class.getName(), open.getComponent().getClassName());
        OutTaskDetailsActivity details = Robolectric.buildActivity(OutTaskDetailsActivity.class, open).setup().get();
        ListView points = details.findViewById(R.id.out_task_details_layout);
        waitFor(() -> points.getAdapter().getCount() == 1);
        View row = points.getAdapter().getView(0, null, points);
        assertEquals("地下车库入口", ((TextView) row.findViewById(R.id.tv_pointName)).getText().toString());

        // a plan the server doesn't hold
        Intent gone = new Intent(context, OutTaskDetailsActivity.class).putExtra("planId", "PL999");
        Robolectric.buildActivity(OutTaskDetailsActivity.class, gone).setup();
        waitFor(() -> "计划不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}

/*
 * The guard-patrol jobs, run as the program runs them, against the
 * server stand-in. All patrol tests stay in this one class: ServiceGenerator keeps
 * its base URL in a static field, so the server of the first test class must serve them all.
 */
package com.bradedex.housekeeper.patrol;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.patrol.db.DBPatrolPointBean;
import com.bradedex.housekeeper.patrol.db.DBSubmitResultBean;
import com.bradedex.housekeeper.patrol.bean.UploadResultBean;
import com.bradedex.housekeeper.patrol.service.DownloadOfflineDataService;
import com.bradedex.housekeeper.patrol.service.PushOfflinePatrolDataService;
import com.bradedex.housekeeper.patrol.ui.ChooseClassifyActivity;
import com.bradedex.housekeeper.patrol.ui.DeviceLinkActivity;
import com.bradedex.housekeeper.patrol.ui.NewPatrolActivity;
import com.bradedex.housekeeper.patrol.ui.NfcBluetoothLinkActivity;
import com.bradedex.housekeeper.patrol.ui.PatrolPointActivity;
import com.dk.bleNfc.BleNfcDeviceService;
import com.bradedex.housekeeper.patrol.ui.PatrolEvaluationActivity;
import com.bradedex.housekeeper.patrol.ui.PatrolHistoryActivity;
import com.bradedex.housekeeper.patrol.ui.PatrolPointSearchActivity;
import com.bradedex.housekeeper.patrol.ui.PatrolReportDetailActivity;
import com.bradedex.housekeeper.patrol.ui.PatrolResultActivity;
import com.bradedex.housekeeper.patrol.ui.PatrolSelectUserActivity;
import com.bradedex.housekeeper.sbxj.view.PointMangeListActivity;
import com.bradedex.housekeeper.sbxj.view.UpdatePointActivity;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PatrolTest extends AppTestSupport {

    private Application app;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.setUserId("10001");
        user.setName("王管家");
        user.setMobile("13900000001");
        user.setRoleCode("1001");
        user.setLeftOrgId("P001");
        CommonlyUtils.saveUserInfo(app, user);
        SessionInfo session = new SessionInfo();
        session.setUserId("10001");
        CommonlyUtils.saveSession(app, session);
    }

    private static LoginInfo.AppListBean.ChildListBeanX patrolMenu(String... codes) {
        List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> children = new ArrayList<>();
        for (String code : codes) {
            LoginInfo.AppListBean.ChildListBeanX.ChildListBean child = new LoginInfo.AppListBean.ChildListBeanX.ChildListBean();
            child.setPlateCode(code);
            children.add(child);
        }
        LoginInfo.AppListBean.ChildListBeanX group = new LoginInfo.AppListBean.ChildListBeanX();
        group.setPlateCode("1-8");
        group.setNameX("安防巡更");
        group.setChildList(children);
        return group;
    }

    /** The patrol records the server holds for a point, newest first (its history endpoint). */
    private static List<JsonObject> recordsOf(String dotId) {
        try {
            URL url = new URL(System.getProperty(SERVER) + "V2/Apis/Patrol/history?projectId=P001&userId=10001&isAppoint=1&page_no=1&page_size=100");
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            String body;
            try (InputStream in = c.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("data")) {
                JsonObject item = e.getAsJsonObject();
                if (dotId.equals(item.getAsJsonObject("details").get("petrolDotId").getAsString())) {
                    found.add(item);
                }
            }
            return found;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list once its screen is laid out at a phone's size, its rows as the user sees them. */
    private static RecyclerView onScreen(Activity screen, RecyclerView list) {
        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Opens the patrol result form the way the device-link screen does after the tag is read. */
    private PatrolResultActivity scanTag(String nfc) {
        Intent link = new Intent(app, DeviceLinkActivity.class);
        link.putExtra("from_activity", "PatrolPointActivity");
        link.putExtra("patrol_type", "patrol_nfc");
        link.putExtra("point_nfc_code", nfc);
        DeviceLinkActivity device = Robolectric.buildActivity(DeviceLinkActivity.class, link).setup().get();
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(device).getNextStartedActivity()) != null || device.isFinishing());
        assertNotNull("the due point opens the result form", next[0]);
        assertEquals(PatrolResultActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(PatrolResultActivity.class, next[0]).setup().get();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void menuCodeOpensPatrolHomeWithTheEntriesOfTheUser() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(host, patrolMenu("1-8-0", "1-8-2")));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(NewPatrolActivity.class.getName(), started.getComponent().getClassName());

        NewPatrolActivity home = Robolectric.buildActivity(NewPatrolActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_begin_patrol).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_patrol_history).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_point_manager).getVisibility());
        assertEquals(DownloadOfflineDataService.class.getName(),
                shadowOf(home).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void patrolAPointSubmitsTheRecordAndHistoryShowsIt() {
        PatrolResultActivity form = scanTag("04A1B2C3");
        // item views have ids i * 2576: item 0 is the choice (its normal option is preselected),
        // item 1 (id 2576) the required temperature
        EditText temperature = find(form.findViewById(2576), EditText.class);
        temperature.setText("25");
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        List<JsonObject> records = recordsOf("D001");
        assertEquals(1, records.size());
        assertEquals(1, records.get(0).getAsJsonObject("details").get("netStatus").getAsInt());
        JsonArray answers = records.get(0).getAsJsonArray("checkResult");
        assertEquals("25", answers.get(1).getAsJsonObject().get("anValue").getAsString());

        PatrolHistoryActivity history = Robolectric.buildActivity(PatrolHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_history);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View row = onScreen(history, list).getChildAt(0);
        assertEquals("1号楼消防通道", ((TextView) row.findViewById(R.id.tv_patrol_location)).getText().toString());
        assertTrue(row.getHeight() < list.getHeight() / 4);   // a record's row wraps its content
    }

    @Test
    public void offlineTasksAreDownloadedAndOfflineResultsPushed() throws Exception {
        DownloadOfflineDataService download = Robolectric.buildService(DownloadOfflineDataService.class).create().get();
        download.onStartCommand(new Intent(app, DownloadOfflineDataService.class), 0, 1);
        DaoHelper helper = new DaoHelper(app);
        waitFor(() -> helper.queryAll(DBPatrolPointBean.class) != null && helper.queryAll(DBPatrolPointBean.class).size() == 6);
        download.onDestroy();

        UploadResultBean result = new UploadResultBean();
        result.setDotId("D003");
        result.setTaskId("TD003");
        result.setNetStatus(2);
        result.setUserId("10001");
        result.setProjectId("P001");
        result.setReactionTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        result.setDetailsVOS(Collections.<UploadResultBean.DetailsVOSBean>emptyList());
        DBSubmitResultBean saved = new DBSubmitResultBean(result);
        saved.setResults("[]");
        helper.insert(DBSubmitResultBean.class, saved);

        Robolectric.buildService(PushOfflinePatrolDataService.class).create().startCommand(0, 1);
        waitFor(() -> !recordsOf("D003").isEmpty());
        assertEquals(2, recordsOf("D003").get(0).getAsJsonObject("details").get("netStatus").getAsInt());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void theClassificationFilterCountsThePointsOfTheTickedCategory() {
        Intent open = new Intent(app, ChooseClassifyActivity.class).putExtra("from_activity", "PatrolPointActivity");
        ChooseClassifyActivity filter = Robolectric.buildActivity(ChooseClassifyActivity.class, open).setup().get();
        RecyclerView groups = filter.findViewById(R.id.rv_classify_content);
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        groups.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        groups.layout(0, 0, 600, 2000);
        // the fire group (消防设施) of the first type, with its two categories to tick
        assertEquals("消防设施", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_second_title)).getText().toString());
        RecyclerView labels = groups.getChildAt(0).findViewById(R.id.rv_classify_third);
        assertEquals(2, labels.getAdapter().getItemCount());
        labels.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        labels.layout(0, 0, 600, 2000);
        assertEquals("消防通道", ((TextView) labels.getChildAt(0).findViewById(R.id.tv_label)).getText().toString());
        labels.getChildAt(0).performClick();
        TextView count = filter.findViewById(R.id.tv_filter);
        waitFor(() -> "共 4 个点位符合条件".equals(count.getText().toString()));
    }

    @Test
    public void aTagOfNoPointOfTheProjectIsRefused() {
        Intent link = new Intent(app, DeviceLinkActivity.class);
        link.putExtra("from_activity", "PatrolPointActivity");
        link.putExtra("patrol_type", "patrol_nfc");
        link.putExtra("point_nfc_code", "04B1B2C3");  // a point of project P002
        DeviceLinkActivity device = Robolectric.buildActivity(DeviceLinkActivity.class, link).setup().get();
        waitFor(device::isFinishing);
        assertEquals(null, shadowOf(device).getNextStartedActivity());
    }

    @Test
    public void aPointPatrolledInsideItsIntervalWaits() {
        PatrolResultActivity form = scanTag("04A1B2C4");
        find(form.findViewById(2576), EditText.class).setText("20");
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(form::isFinishing);

        Intent link = new Intent(app, DeviceLinkActivity.class);
        link.putExtra("from_activity", "PatrolPointActivity");
        link.putExtra("patrol_type", "patrol_nfc");
        link.putExtra("point_nfc_code", "04A1B2C4");
        ActivityController<DeviceLinkActivity> again = Robolectric.buildActivity(DeviceLinkActivity.class, link).setup();
        waitFor(again.get()::isFinishing);
        assertEquals(null, shadowOf(again.get()).getNextStartedActivity());
        assertEquals(1, recordsOf("D002").size());
    }

    @Test
    public void aRequiredItemLeftEmptyKeepsTheFormOpen() {
        int before = recordsOf("D004").size();
        PatrolResultActivity form = scanTag("04A1B2C6");
        form.findViewById(R.id.tv_submit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("现场温度 项为必填项", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
        assertEquals(before, recordsOf("D004").size());
    }

    /** A dot alone in the temperature is no number: it is sent as typed, not out of range. */
    @Test
    public void aDotAloneInTheTemperatureIsSentAsTyped() {
        PatrolResultActivity form = scanTag("04A1B2C6");
        waitFor(() -> server.quietFor(300));
        find(form.findViewById(2576), EditText.class).setText(".");
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonArray answers = recordsOf("D004").get(0).getAsJsonArray("checkResult");
        assertEquals(".", answers.get(1).getAsJsonObject().get("anValue").getAsString());
        // the record moved to the day before, so the point is due again for the other tests
        JsonObject yesterday = new JsonObject();
        yesterday.addProperty("reactionTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000)));
        for (JsonObject rec : server.store().find("patrolRecords", r -> "D004".equals(r.get("dotId").getAsString()))) {
            server.store().update("patrolRecords", rec.get("id").getAsString(), yesterday);
        }
    }

    @Test
    public void withoutNetworkTheResultIsKeptOnThePhone() throws Exception {
        PatrolResultActivity form = scanTag("04A1B2C7");
        find(form.findViewById(2576), EditText.class).setText("30");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        form.findViewById(R.id.tv_submit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<DBSubmitResultBean> kept = new DaoHelper(app).queryAll(DBSubmitResultBean.class);
        boolean found = false;
        for (DBSubmitResultBean row : kept) {
            found |= "D005".equals(row.getDotId()) && row.getNetStatus() == 2 && row.getResults().contains("30");
        }
        assertTrue(found);
        assertTrue(recordsOf("D005").isEmpty());
    }

    /** Like waitFor, for work the reader stand-in schedules ahead on the main looper. */
    private static void waitAhead(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    @Test
    public void theReaderModeLinksTheReaderAndPassesItsCardsOn() throws Exception {
        BleNfcDeviceService reader = Robolectric.buildService(BleNfcDeviceService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleNfcDeviceService.class), reader.onBind(null));
        Intent intent = new Intent(app, NfcBluetoothLinkActivity.class);
        intent.putExtra("patrol_type", "patrol_bluetooth");
        NfcBluetoothLinkActivity link = Robolectric.buildActivity(NfcBluetoothLinkActivity.class, intent).setup().get();
        final Intent[] next = new Intent[1];
        waitAhead(() -> (next[0] = shadowOf(link).getNextStartedActivity()) != null);
        assertEquals(PatrolPointActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("patrol_bluetooth", next[0].getStringExtra("patrol_type"));
        assertEquals("读卡器已连接", ((TextView) link.findViewById(R.id.tv_link_status)).getText().toString());

        System.setProperty("housekeeper.blenfc.card", "04A1B2C3");
        try {
            waitAhead(() -> {
                for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                    if ("www.bradedex.com.ble.info".equals(sent.getAction()) && "04A1B2C3".equals(sent.getStringExtra("UID"))) {
                        return true;
                    }
                }
                return false;
            });
        } finally {
            System.clearProperty("housekeeper.blenfc.card");
        }
        // the point screen shows the project's points as a grid of named cells, several rows on the screen
        PatrolPointActivity points = Robolectric.buildActivity(PatrolPointActivity.class, next[0]).setup().get();
        RecyclerView grid = points.findViewById(R.id.rv_points);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 6);
        View cell = onScreen(points, grid).getChildAt(0);
        assertEquals("1号楼消防通道", ((TextView) cell.findViewById(R.id.tv_point_name)).getText().toString());
        assertTrue(cell.getHeight() < grid.getHeight() / 3 && grid.getChildCount() >= 6);
    }

    @Test
    public void aPointEditNeedsTheAppointedGuardOfItsCategory() {
        Intent open = new Intent(app, PointMangeListActivity.class).putExtra("from_activity", "NewPatrolActivity");
        PointMangeListActivity points = Robolectric.buildActivity(PointMangeListActivity.class, open).setup().get();
        points.findViewById(R.id.tv_search).performClick();
        RecyclerView list = points.findViewById(R.id.recyclerView);
        waitFor(() -> onScreen(points, list).getChildCount() >= 3);
        list.getChildAt(2).findViewById(R.id.tv_grab_order).performClick();   // 消防泵房: its category needs appointed guards
        UpdatePointActivity edit = Robolectric.buildActivity(UpdatePointActivity.class, shadowOf(points).getNextStartedActivity()).setup().get();
        RecyclerView categories = edit.findViewById(R.id.rv_type_list);
        waitFor(() -> onScreen(edit, categories).getChildCount() == 1);
        assertEquals("金桂园", ((EditText) edit.findViewById(R.id.et_is_project)).getText().toString());   // the point's own project
        edit.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择指定巡更人", ShadowToast.getTextOfLatestToast());

        categories.getChildAt(0).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        PatrolSelectUserActivity people = Robolectric.buildActivity(PatrolSelectUserActivity.class, pick.intent).setup().get();
        RecyclerView users = people.findViewById(R.id.rv_user_list);
        waitFor(() -> onScreen(people, users).getChildCount() == 1);
        users.getChildAt(0).performClick();
        people.findViewById(R.id.tv_confirm).performClick();
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(people).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.tv_submit).performClick();
        waitFor(edit::isFinishing);
        assertEquals("更换点位成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photosTakenOfflineAreUploadedBeforeTheResult() throws Exception {
        java.io.File photo = new java.io.File(app.getCacheDir(), "pump.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        UploadResultBean result = new UploadResultBean();
        result.setDotId("D006");
        result.setTaskId("TD006");
        result.setNetStatus(2);
        result.setUserId("10001");
        result.setProjectId("P001");
        result.setReactionTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        UploadResultBean.DetailsVOSBean answer = new UploadResultBean.DetailsVOSBean();
        answer.setId("1003");
        answer.setItemType("2");
        answer.setAnContent("地面有积水");
        answer.setAnUrl(photo.getAbsolutePath());
        DBSubmitResultBean saved = new DBSubmitResultBean(result);
        saved.setResults(new com.google.gson.Gson().toJson(Collections.singletonList(answer)));
        new DaoHelper(app).insert(DBSubmitResultBean.class, saved);

        Robolectric.buildService(PushOfflinePatrolDataService.class).create().startCommand(0, 1);
        waitFor(() -> !recordsOf("D006").isEmpty());
        String url = recordsOf("D006").get(0).getAsJsonArray("checkResult").get(0).getAsJsonObject().get("anUrl").getAsString();
        assertTrue(url, url.startsWith("http://") && url.endsWith("/pump.jpg"));
    }

    /** With the server out of reach, the waiting screen of a scanned tag says so and closes instead of waiting on. */
    @Test
    public void aPointStatusThatCannotBeFetchedClosesTheWaitingScreen() {
        int port = server.port();
        server.stop();
        try {
            Intent link = new Intent(app, DeviceLinkActivity.class);
            link.putExtra("from_activity", "PatrolPointActivity");
            link.putExtra("patrol_type", "patrol_nfc");
            link.putExtra("point_nfc_code", "04A1B2C3");
            DeviceLinkActivity device = Robolectric.buildActivity(DeviceLinkActivity.class, link).setup().get();
            waitFor(device::isFinishing);
            assertEquals(null, shadowOf(device).getNextStartedActivity());
        } finally {
            server = stubserver.StubServer.start(port);
        }
    }

    /** A stored result whose photo could not be uploaded is not sent without it: it stays on the phone. */
    @Test
    public void aResultWhosePhotoFailsToUploadStaysOnThePhone() throws Exception {
        UploadResultBean result = new UploadResultBean();
        result.setDotId("D005");
        result.setTaskId("TD005");
        result.setNetStatus(2);
        result.setUserId("10001");
        result.setProjectId("P001");
        result.setReactionTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        UploadResultBean.DetailsVOSBean answer = new UploadResultBean.DetailsVOSBean();
        answer.setId("1003");
        answer.setItemType("2");
        answer.setAnContent("地面有积水");
        answer.setAnUrl(new java.io.File(app.getCacheDir(), "gone.jpg").getAbsolutePath());   // no longer on the phone: the upload fails
        DBSubmitResultBean saved = new DBSubmitResultBean(result);
        saved.setResults(new com.google.gson.Gson().toJson(Collections.singletonList(answer)));
        DaoHelper helper = new DaoHelper(app);
        helper.insert(DBSubmitResultBean.class, saved);

        PushOfflinePatrolDataService push = Robolectric.buildService(PushOfflinePatrolDataService.class).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(push).isStoppedBySelf());
        assertEquals(1, helper.queryAll(DBSubmitResultBean.class).size());
        assertTrue(recordsOf("D005").isEmpty());
    }

    /** On the reader, a tag read after its point's status came in is still checked: an invalid point opens no form. */
    @Test
    public void theReaderTagOfAPointThatCannotBePatrolledOpensNoForm() {
        Intent link = new Intent(app, DeviceLinkActivity.class);
        link.putExtra("from_activity", "PointDetailActivity");
        link.putExtra("patrol_type", "patrol_bluetooth");
        link.putExtra("point_nfc_code", "04B1B2C3");  // a point of project P002
        DeviceLinkActivity device = Robolectric.buildActivity(DeviceLinkActivity.class, link).setup().get();
        waitFor(() -> server.quietFor(300));
        idleMainLooper();
        assertTrue(!device.isFinishing());
        app.sendBroadcast(new Intent("www.jinke.com.ble.info").setPackage(app.getPackageName()).putExtra("UID", "04B1B2C3"));
        waitFor(device::isFinishing);
        assertEquals(null, shadowOf(device).getNextStartedActivity());
    }

    /** The user searches the points by name with the screen's 搜索; a name of no point shows the empty page. */
    @Test
    public void theSearchFindsThePointsByName() {
        Intent open = new Intent(app, PatrolPointSearchActivity.class).putExtra("patrol_type", "patrol_nfc");
        PatrolPointSearchActivity search = Robolectric.buildActivity(PatrolPointSearchActivity.class, open).setup().get();
        TextView go = search.findViewById(R.id.tv_search);
        assertEquals("搜索", go.getText().toString());
        ((EditText) search.findViewById(R.id.edit_message)).setText("无此点位");
        go.performClick();
        waitFor(() -> search.findViewById(R.id.ll_empty_layout).getVisibility() == View.VISIBLE);
        ((EditText) search.findViewById(R.id.edit_message)).setText("消防");
        go.performClick();
        RecyclerView list = search.findViewById(R.id.rv_points);
        waitFor(() -> search.findViewById(R.id.ll_empty_layout).getVisibility() == View.GONE);
        onScreen(search, list);
        assertTrue(go.getHeight() > 0 && go.getWidth() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = find(list.getChildAt(i), TextView.class);
            names.add(name == null ? "" : name.getText().toString());
        }
        assertTrue(names.toString(), names.contains("1号楼消防通道") && names.contains("消防泵房"));
    }

    /**
     * Patrols 2号楼消防通道 with a temperature out of range and reports it through the report dialog
     * (a type picked, the content written); returns the number of the report. The record is then
     * moved to the day before, so the point is due again.
     */
    private String reportAnAbnormalResult(String content) {
        PatrolResultActivity form = scanTag("04A1B2C6");
        // the form's last-round states answered first: a late answer's loading dialog would stand over the dialogs below
        waitFor(() -> server.quietFor(300));
        find(form.findViewById(2576), EditText.class).setText("55");
        form.findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();   // 去报事
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.tv_confirm).performClick();
        assertEquals("报事分类不能为空", ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.rl_reportType).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != report && ShadowDialog.getLatestDialog().findViewById(R.id.rv_report_type) != null);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rv_report_type);
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 1080, types.getMeasuredHeight());
        types.getChildAt(1).findViewById(R.id.tv_type_name).performClick();
        assertEquals("安全隐患", ((TextView) report.findViewById(R.id.tv_reportType)).getText().toString());
        ((EditText) report.findViewById(R.id.et_content)).append(content);
        report.findViewById(R.id.tv_confirm).performClick();
        waitFor(form::isFinishing);
        String reportId = recordsOf("D004").get(0).getAsJsonObject("details").get("reportId").getAsString();
        JsonObject yesterday = new JsonObject();
        yesterday.addProperty("reactionTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000)));
        for (JsonObject rec : server.store().find("patrolRecords", r -> "D004".equals(r.get("dotId").getAsString()))) {
            server.store().update("patrolRecords", rec.get("id").getAsString(), yesterday);
        }
        return reportId;
    }

    @Test
    public void anAbnormalResultIsFiledAsAnOrderOfTheReportSystem() {
        String reportId = reportAnAbnormalResult("通道内温度过高");
        JsonObject order = server.store().findById("report_order", reportId);
        assertNotNull("the report system holds the report under its number", order);
        assertTrue(order.get("issueNote").getAsString().endsWith("通道内温度过高"));
        assertEquals("1", order.get("nodeStatus").getAsString());

        // the point's evaluations open the report's detail: its project and the duty unit of its type
        Intent open = new Intent(app, PatrolEvaluationActivity.class).putExtra("point_id", "D004");
        PatrolEvaluationActivity evaluations = Robolectric.buildActivity(PatrolEvaluationActivity.class, open).setup().get();
        RecyclerView list = evaluations.findViewById(R.id.rv_evaluation_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        onScreen(evaluations, list).getChildAt(0).findViewById(R.id.tv_matter_code).performClick();
        Intent next = shadowOf(evaluations).getNextStartedActivity();
        assertEquals(PatrolReportDetailActivity.class.getName(), next.getComponent().getClassName());
        PatrolReportDetailActivity detail = Robolectric.buildActivity(PatrolReportDetailActivity.class, next).setup().get();
        waitFor(() -> "安全隐患".equals(detailRow(detail, "报事分类")));
        assertEquals("金桂园", detailRow(detail, "报事项目"));
        assertEquals("客服部", detailRow(detail, "责任单位"));
    }

    /** The value beside a label of the report detail. */
    private static String detailRow(Activity detail, String label) {
        List<TextView> titles = new ArrayList<>();
        collect(detail.getWindow().getDecorView(), titles);
        for (TextView t : titles) {
            if (t.getId() == R.id.title && label.contentEquals(t.getText())) {
                return ((TextView) ((View) t.getParent()).findViewById(R.id.content)).getText().toString();
            }
        }
        return null;
    }

    private static void collect(View root, List<TextView> out) {
        if (root instanceof TextView) {
            out.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), out);
            }
        }
    }

    /** The report system's handler takes an action on the order (NodeActionActivity's request). */
    private static void handle(String orderId, String actionId, String optionId, String note) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(SERVER) + "report/app/matter/order/detail/action/option/list/submit").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(("{\"matterId\":\"" + orderId + "\",\"actionId\":\"" + actionId + "\",\"userId\":\"10001\","
                    + "\"optionList\":[{\"optionId\":\"" + optionId + "\",\"content\":\"" + note + "\"}]}").getBytes(StandardCharsets.UTF_8));
            assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"isSuccess\":true"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aHandledReportIsRatedOnTheNextRoundAndCanBeRestarted() {
        String reportId = reportAnAbnormalResult("通道堵塞");
        handle(reportId, "A_ACCEPT", "O_ACCEPT_NOTE", "马上处理");
        handle(reportId, "A_FINISH", "O_FINISH_NOTE", "已清理");

        // the next round offers 满意 / 不满意 for the finished report
        PatrolResultActivity form = scanTag("04A1B2C6");
        waitFor(() -> form.findViewById(R.id.rl_report).getVisibility() == View.VISIBLE);
        form.findViewById(R.id.rb_satisfy).performClick();
        TextView sure = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure);
        assertEquals("确定", sure.getText().toString());
        sure.performClick();
        waitFor(() -> form.findViewById(R.id.rl_report).getVisibility() == View.GONE);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // 满意 rates the report system's order too: five stars, and it is done
        assertEquals(5, server.store().findById("report_order", reportId).get("star").getAsInt());
        assertEquals("4", server.store().findById("report_order", reportId).get("nodeStatus").getAsString());

        // the point's evaluations show it 已完结 with its handler, and restart it
        Intent open = new Intent(app, PatrolEvaluationActivity.class).putExtra("point_id", "D004");
        PatrolEvaluationActivity evaluations = Robolectric.buildActivity(PatrolEvaluationActivity.class, open).setup().get();
        RecyclerView list = evaluations.findViewById(R.id.rv_evaluation_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View row = onScreen(evaluations, list).getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.tv_matter_status)).getText().toString().endsWith("已完结"));
        assertTrue(((TextView) row.findViewById(R.id.tv_matter_person)).getText().toString().endsWith("王管家"));
        row.findViewById(R.id.tv_restart).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "重启报事成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.store().findById("report_order", reportId).get("nodeStatus").getAsString());
    }
}

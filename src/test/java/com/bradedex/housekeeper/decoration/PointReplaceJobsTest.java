package com.bradedex.housekeeper.decoration;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.decoration.ui.activity.DecorationManagerActivity;
import com.bradedex.housekeeper.decoration.ui.activity.DecorationNewWebViewActivity;
import com.bradedex.housekeeper.decoration.ui.activity.PointReplaceActivity;
import com.bradedex.housekeeper.decoration.ui.activity.PointReplaceChooseActivity;
import com.bradedex.housekeeper.fitment.ui.PointCarManageActivity;
import com.bradedex.housekeeper.housemanger.bean.HouseEvent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolAddActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolLinkActivity;
import com.bradedex.housekeeper.ui.activity.decoration.CarManageActivity;
import com.bradedex.housekeeper.ui.activity.decoration.DecorationFileUploadingActivity;
import com.bradedex.housekeeper.ui.activity.decoration.DecorationWebViewActivity;
import com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.dk.bleNfc.BleNfcDeviceService;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import www.bradedex.com.library.Config.URLUtil;
import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The decoration menu's point replace (by the reader through the link screen, or by NFC) with the position picker,
 * the decoration web page's bridge calls and the room/building picker.
 */
@RunWith(RobolectricTestRunner.class)
public class PointReplaceJobsTest extends AppTestSupport {

    private Context context;

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        SessionInfo session = new SessionInfo();
        session.setUserId(user.get("userId").getAsString());
        session.setSessionId(server.store().openSession(user));
        session.setUserName("admin");
        CommonlyUtils.saveSession(context, session);
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setUserName("admin");
        info.setMobile("13800000000");
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金桂园");
        CommonlyUtils.saveUserInfo(context, info);
        server.store().remove("decorationPoints", p -> true);
    }

    /** The patrol point that the add form's test leaves would show in other tests' lists. */
    @After
    public void dropAddedPoint() {
        server.store().remove("saasPatrolPoints", p -> "D0D0D001".equals(stubserver.Store.text(p, "id")));
    }

    /** Runs the main looper ahead (the reader stand-in answers with delayed messages). */
    private static void waitAhead(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The lists under this view whose first row's tv_house starts so. */
    private static void lists(View view, String first, List<RecyclerView> found) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 720, 4000);
            TextView cell = list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.tv_house) : null;
            if (cell != null && cell.getText().toString().startsWith(first)) {
                found.add(list);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), first, found);
            }
        }
    }

    /** Waits for a list of this many rows (0: any) whose first row's tv_house starts so. */
    private static RecyclerView list(Activity activity, String first, int rows) throws InterruptedException {
        List<RecyclerView> found = new ArrayList<>();
        waitAhead(() -> {
            found.clear();
            lists(activity.getWindow().getDecorView(), first, found);
            return !found.isEmpty() && (rows == 0 || found.get(0).getAdapter().getItemCount() == rows);
        });
        return found.get(0);
    }

    /** The decoration menu (2-8) and its reader link (2-8-6, "蓝牙巡查"), with the reader stand-in bound. */
    private PatrolLinkActivity menuReaderLink() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleNfcDeviceService reader = Robolectric.buildService(BleNfcDeviceService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, BleNfcDeviceService.class), reader.onBind(null));
        return PeopleJobsTest.startNext(decorationMenuTile(3), PatrolLinkActivity.class);
    }

    /** The decoration menu (2-8) from the workbench, with the tile of its second grid at this index tapped. */
    private static DecorationManagerActivity decorationMenuTile(int index) {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, PeopleJobsTest.menuEntry("2-8")));
        DecorationManagerActivity menu = PeopleJobsTest.startNext(workbench, DecorationManagerActivity.class);
        RecyclerView others = PeopleJobsTest.laidOut(menu.findViewById(R.id.rv_fitment_else));
        PeopleJobsTest.click(others.getChildAt(index).findViewById(R.id.item_workbench_inspection_layout));
        return menu;
    }

    /** Connects the reader on the link screen and gives what it opens next. */
    private static Intent connect(PatrolLinkActivity link) throws InterruptedException {
        click(link, R.id.patrol_link);
        Intent[] next = new Intent[1];
        waitAhead(() -> (next[0] = shadowOf(link).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void aPointIsReplacedWithTheReadersCardAndAPickedRoom() throws Exception {
        // the menu's reader link offers the point replace at its top
        PatrolLinkActivity menuLink = menuReaderLink();
        assertEquals(View.VISIBLE, menuLink.findViewById(R.id.tv_right).getVisibility());
        PeopleJobsTest.click(menuLink.findViewById(R.id.tv_right));
        PointReplaceChooseActivity choose = PeopleJobsTest.startNext(menuLink, PointReplaceChooseActivity.class);
        click(choose, R.id.rl_card);
        Intent linkIntent = shadowOf(choose).getNextStartedActivity();
        assertEquals(PatrolLinkActivity.class.getName(), linkIntent.getComponent().getClassName());
        assertEquals(4, linkIntent.getIntExtra("label_activity", 0));
        PatrolLinkActivity link = Robolectric.buildActivity(PatrolLinkActivity.class, linkIntent).setup().get();
        assertEquals(View.GONE, link.findViewById(R.id.tv_right).getVisibility());
        Intent next = connect(link);
        assertEquals(PointReplaceActivity.class.getName(), next.getComponent().getClassName());

        PointReplaceActivity form = Robolectric.buildActivity(PointReplaceActivity.class, next).setup().get();
        assertEquals("金桂园", text(form, R.id.patrol_point_project_name));
        assertFalse(form.findViewById(R.id.patrol_add_save).isClickable());
        context.sendBroadcast(new Intent("www.jinke.com.ble.info").setPackage(context.getPackageName()).putExtra("UID", "C0FFEE01"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(form, R.id.equipment_hint_2).endsWith("C0FFEE01"));

        // the position picker: the project's rooms, one tapped
        click(form, R.id.patrol_point_input_arrow);
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(PointCarManageActivity.class.getName(), pick.getComponent().getClassName());
        PointCarManageActivity picker = Robolectric.buildActivity(PointCarManageActivity.class, pick).setup().get();
        RecyclerView rooms = list(picker, "房号：1栋101", 0);
        rooms.getChildAt(0).findViewById(R.id.ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1栋101", text(form, R.id.patrol_point_name));

        // no remark yet: nothing is sent
        click(form, R.id.patrol_add_save);
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().find("decorationPoints", p -> true).isEmpty());

        ((EditText) form.findViewById(R.id.patrol_point_remark)).setText("门口新卡");
        assertTrue(form.findViewById(R.id.patrol_add_save).isClickable());
        click(form, R.id.patrol_add_save);
        waitFor(() -> form.isFinishing());
        assertEquals("替换成功", ShadowToast.getTextOfLatestToast());
        JsonObject point = server.store().find("decorationPoints", p -> "C0FFEE01".equals(p.get("pointId").getAsString())).get(0);
        assertEquals("1栋101", point.get("pointName").getAsString());
        assertEquals("P001-B1-101", point.get("houseId").getAsString());
        assertEquals("门口新卡", point.get("recordstatus").getAsString());
    }

    @Test
    public void theNfcChoiceReadsTheTagAndARefusedReplaceKeepsTheForm() {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        PointReplaceChooseActivity choose = Robolectric.buildActivity(PointReplaceChooseActivity.class).setup().get();
        shadowOf(NfcAdapter.getDefaultAdapter(choose)).setEnabled(true);
        click(choose, R.id.rl_nfc);
        Intent nfc = shadowOf(choose).getNextStartedActivity();
        assertTrue(nfc.getBooleanExtra("isNFC", false));

        PointReplaceActivity form = Robolectric.buildActivity(PointReplaceActivity.class, nfc).setup().get();
        shadowOf(NfcAdapter.getDefaultAdapter(form)).setEnabled(true);
        form.onNewIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, new byte[]{0x0A, 0x1B, 0x2C, 0x3D}));
        assertTrue(text(form, R.id.equipment_hint_2).endsWith("0A1B2C3D"));
        EventBus.getDefault().post(new HouseEvent("", "", false, "P001-B2", "2栋"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2栋", text(form, R.id.patrol_point_name));
        ((EditText) form.findViewById(R.id.patrol_point_remark)).setText("外墙");

        // a project the server does not know refuses the point, and the form stays
        UserInfo other = CommonlyUtils.getUserInfo(context);
        other.setLeftOrgId("P404");
        CommonlyUtils.saveUserInfo(context, other);
        PointReplaceActivity refused = Robolectric.buildActivity(PointReplaceActivity.class, nfc).setup().get();
        shadowOf(NfcAdapter.getDefaultAdapter(refused)).setEnabled(true);
        refused.onNewIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, new byte[]{1, 2, 3, 4}));
        EventBus.getDefault().post(new HouseEvent("", "", false, "P001-B2", "2栋"));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) refused.findViewById(R.id.patrol_point_remark)).setText("外墙");
        click(refused, R.id.patrol_add_save);
        waitFor(() -> "点位信息不完整".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(refused.isFinishing());
        assertTrue(server.store().find("decorationPoints", p -> true).isEmpty());
    }

    @Test
    public void aLostReaderLinkAsksOnceAndClosesTheForm() {
        PointReplaceActivity form = Robolectric.buildActivity(PointReplaceActivity.class).setup().get();
        Intent lost = new Intent("www.jinke.com.ble.link").setPackage(context.getPackageName()).putExtra("LINK", 0);
        context.sendBroadcast(lost);
        context.sendBroadcast(lost);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void theMenusDecorationPagesBridgeCallsOpenNativeScreensAndThePatrolPageFollowsTheSetting() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // 2-8-4: the record list page of the user's project; its "lineactivity" call opens the offline uploads
        DecorationNewWebViewActivity records = PeopleJobsTest.startNext(decorationMenuTile(1), DecorationNewWebViewActivity.class);
        WebView recordView = records.findViewById(R.id.wb_webview);
        assertTrue(shadowOf(recordView).getLastLoadedUrl().startsWith(Constant.decorationWeb + "getRecordList.html?projectId=P001&"));
        String uploads = "{\"method\":\"lineactivity\",\"parameters\":[{\"name\":\"args\",\"value\":{\"data\":{}}}]}";
        shadowOf(recordView).getWebChromeClient().onJsPrompt(recordView, "", uploads, "", new JsPromptResult(null));
        assertEquals(DecorationFileUploadingActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());

        // 2-27: the older page
        String page = Constant.decorationWeb + "partolIndex.html";
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, PeopleJobsTest.menuEntry("2-27")));
        DecorationWebViewActivity web = PeopleJobsTest.startNext(workbench, DecorationWebViewActivity.class);
        WebView view = web.findViewById(R.id.wb_webview);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(page + "?projectId=P001&patrolUserId="));

        // the page's "addPoint" call links the reader to add a point
        String addPoint = "{\"method\":\"addPoint\",\"parameters\":[{\"name\":\"args\",\"value\":{\"data\":{\"planId\":\"IP1\"}}}]}";
        shadowOf(view).getWebChromeClient().onJsPrompt(view, page, addPoint, "", new JsPromptResult(null));
        Intent link = shadowOf(web).getNextStartedActivity();
        assertEquals(PatrolLinkActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(2, link.getIntExtra("label_activity", 0));
        assertEquals("decorate", link.getStringExtra("type"));

        // the end of a patrol returns to the patrol list of the user's project, on this machine's server
        web.partolEnd(URLUtil.onServer("http://oa.example/Housekeeper/partolIndex.html"));
        String back = shadowOf(view).getLastLoadedUrl();
        assertTrue(back, back.startsWith(page + "?projectId=P001&patrolUserId="));
    }

    @Test
    public void theOlderPagesAddPointLinksTheReaderForADecorationPointOnceBluetoothIsTurnedOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, PeopleJobsTest.menuEntry("2-27")));
        DecorationWebViewActivity web = PeopleJobsTest.startNext(workbench, DecorationWebViewActivity.class);
        WebView view = web.findViewById(R.id.wb_webview);
        String addPoint = "{\"method\":\"addPoint\",\"parameters\":[{\"name\":\"args\",\"value\":{\"data\":{\"planId\":\"IP1\"}}}]}";
        shadowOf(view).getWebChromeClient().onJsPrompt(view, "", addPoint, "", new JsPromptResult(null));
        Intent enable = shadowOf(web).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());

        // the user turns Bluetooth on in the system's prompt
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(web).receiveResult(enable, Activity.RESULT_OK, null);
        Intent link = shadowOf(web).getNextStartedActivity();
        assertEquals(PatrolLinkActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(2, link.getIntExtra("label_activity", 0));
        assertEquals("decorate", link.getStringExtra("type"));
    }

    /** A project name holding "&" and "+" reaches the decoration pages whole: the menu's record page and both pages' patrol list. */
    @Test
    public void aProjectNameWithAnAmpersandAndAPlusReachesTheDecorationPagesWhole() {
        String name = "金桂园A&B+座";
        UserInfo info = CommonlyUtils.getUserInfo(context);
        info.setLeftOrgName(name);
        CommonlyUtils.saveUserInfo(context, info);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DecorationNewWebViewActivity records = PeopleJobsTest.startNext(decorationMenuTile(1), DecorationNewWebViewActivity.class);
        WebView recordView = records.findViewById(R.id.wb_webview);
        assertEquals(name, Uri.parse(shadowOf(recordView).getLastLoadedUrl()).getQueryParameter("projectName"));
        records.partolEnd("http://oa.company.example/Housekeeper/partolIndex.html");
        assertEquals(name, Uri.parse(shadowOf(recordView).getLastLoadedUrl()).getQueryParameter("projectName"));

        // 2-27: the older page's patrol list at the end of a patrol
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, PeopleJobsTest.menuEntry("2-27")));
        DecorationWebViewActivity web = PeopleJobsTest.startNext(workbench, DecorationWebViewActivity.class);
        WebView view = web.findViewById(R.id.wb_webview);
        web.partolEnd(URLUtil.onServer("http://oa.example/Housekeeper/partolIndex.html"));
        assertEquals(name, Uri.parse(shadowOf(view).getLastLoadedUrl()).getQueryParameter("projectName"));
    }

    /** 2-27: a link to another host opens in the browser, not in the bridge's WebView; a link of the app's server stays there. */
    @Test
    public void theOlderPageOpensOutsideLinksInTheBrowser() {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, PeopleJobsTest.menuEntry("2-27")));
        DecorationWebViewActivity web = PeopleJobsTest.startNext(workbench, DecorationWebViewActivity.class);
        WebView view = web.findViewById(R.id.wb_webview);
        String own = Constant.decorationWeb + "getRecordList.html?projectId=P001";
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, own);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://outside.example/news.html");
        assertEquals(own, shadowOf(view).getLastLoadedUrl());
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://outside.example/news.html", browser.getDataString());
    }

    /** 2-27 opens the older page's patrol list with a project name holding "&" and "+" whole. */
    @Test
    public void theOlderPatrolPageOpensWithAProjectNameHoldingAnAmpersandAndAPlusWhole() {
        String name = "金桂园A&B+座";
        UserInfo info = CommonlyUtils.getUserInfo(context);
        info.setLeftOrgName(name);
        CommonlyUtils.saveUserInfo(context, info);
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, PeopleJobsTest.menuEntry("2-27")));
        DecorationWebViewActivity web = PeopleJobsTest.startNext(workbench, DecorationWebViewActivity.class);
        WebView view = web.findViewById(R.id.wb_webview);
        assertEquals(name, Uri.parse(shadowOf(view).getLastLoadedUrl()).getQueryParameter("projectName"));
    }

    @Test
    public void theMenusReaderLinkAddsAPointAtAPickedInstallPosition() throws Exception {
        // a user coming from the decoration menu has no patrol token yet: the form gets one
        AppKeyConfig.putPatrolKey(context, "");
        Intent added = connect(menuReaderLink());
        assertEquals(PatrolAddActivity.class.getName(), added.getComponent().getClassName());
        PatrolAddActivity form = Robolectric.buildActivity(PatrolAddActivity.class, added).setup().get();

        // the install position: a room found by its number
        click(form, R.id.patrol_point_input_arrow);
        CarManageActivity picker = PeopleJobsTest.startNext(form, CarManageActivity.class);
        ((EditText) picker.findViewById(R.id.ed_tx_verification_search)).setText("201");
        click(picker, R.id.tx_verification_search);
        RecyclerView list = list(picker, "房间号：1栋201", 2);   // 1栋201 and 2栋201
        list.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("1栋201", text(form, R.id.patrol_point_name));

        // no card read yet: nothing is sent
        click(form, R.id.patrol_add_save);
        assertEquals("请先用读卡器读取巡更点", ShadowToast.getTextOfLatestToast());
        context.sendBroadcast(new Intent("www.bradedex.com.ble.info").setPackage(context.getPackageName()).putExtra("UID", "D0D0D001"));
        shadowOf(Looper.getMainLooper()).idle();
        click(form, R.id.patrol_add_save);
        waitFor(() -> "点位添加成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("1栋201", server.store().findById("saasPatrolPoints", "D0D0D001").get("pointName").getAsString());
    }

    private final List<HouseEvent> picked = new ArrayList<>();

    @Subscribe
    public void onPicked(HouseEvent event) {
        picked.add(event);
    }

    @Test
    public void theInstallPositionPickersBuildingTabHandsOnTheBuilding() throws Exception {
        EventBus.getDefault().register(this);
        try {
            CarManageActivity builds = Robolectric.buildActivity(CarManageActivity.class,
                    new Intent(context, CarManageActivity.class).putExtra("type", "PatrolAddActivity")).setup().get();
            list(builds, "房间号：", 0);   // the rooms it shows first
            ((EditText) builds.findViewById(R.id.ed_tx_verification_search)).setText("2栋");
            click(builds, R.id.buildno);
            RecyclerView buildList = list(builds, "楼栋号：2栋", 1);
            buildList.getChildAt(0).performClick();
            assertFalse(picked.get(0).isIsroom());
            assertEquals("P001-B2", picked.get(0).getBuildId());
            assertNull(shadowOf(builds).getNextStartedActivity());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 2-27: the older decoration page keeps a record on the phone (its "savedata" call); its
     * "lineactivity" call lists the kept records, where 编辑 lets them be picked and deleted
     * (删除 with none picked only asks for a pick) or uploaded again (then gone from the phone).
     */
    @Test
    public void aRecordTheOlderPageKeptIsListedDeletedAndUploadedAgain() {
        org.litepal.crud.DataSupport.deleteAll(com.bradedex.housekeeper.bean.DecorationLineBean.class);
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, PeopleJobsTest.menuEntry("2-27")));
        DecorationWebViewActivity web = PeopleJobsTest.startNext(workbench, DecorationWebViewActivity.class);
        WebView view = web.findViewById(R.id.wb_webview);
        String save = "{\"method\":\"savedata\",\"parameters\":[{\"name\":\"args\",\"value\":{\"data\":{\"buildNo\":\"2栋\",\"result\":\"合格\"}}}]}";
        shadowOf(view).getWebChromeClient().onJsPrompt(view, "", save, "", new JsPromptResult(null));
        shadowOf(view).getWebChromeClient().onJsPrompt(view, "", save.replace("2栋", "3栋"), "", new JsPromptResult(null));
        String uploads = "{\"method\":\"lineactivity\",\"parameters\":[{\"name\":\"args\",\"value\":{\"data\":{}}}]}";
        shadowOf(view).getWebChromeClient().onJsPrompt(view, "", uploads, "", new JsPromptResult(null));
        DecorationFileUploadingActivity kept = Robolectric.buildActivity(DecorationFileUploadingActivity.class,
                shadowOf(web).getNextStartedActivity()).setup().get();
        android.widget.ListView list = kept.findViewById(R.id.fillListView);
        assertEquals(2, list.getAdapter().getCount());

        TextView edit = kept.findViewById(R.id.customtitle_save);
        layout(kept);
        assertEquals("编辑", edit.getText().toString());
        assertTrue(edit.isShown() && edit.getHeight() > 0);
        edit.performClick();
        layout(kept);
        TextView delete = kept.findViewById(R.id.deleteFile);
        assertEquals("删除", delete.getText().toString());
        assertTrue(delete.isShown() && delete.getHeight() > 0);
        delete.performClick();
        assertEquals("请选择要删除的文件", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(2, org.litepal.crud.DataSupport.findAll(com.bradedex.housekeeper.bean.DecorationLineBean.class).size());

        // the first record picked and deleted
        android.widget.CheckBox first = list.getChildAt(0).findViewById(R.id.checkBox);
        assertTrue(first.isShown() && first.getHeight() > 0);
        first.performClick();
        delete.performClick();
        assertEquals(1, org.litepal.crud.DataSupport.findAll(com.bradedex.housekeeper.bean.DecorationLineBean.class).size());
        assertEquals(1, list.getAdapter().getCount());

        // the other one (all picked) uploaded again: the server stores it, the phone lets it go
        layout(kept);
        android.widget.CheckBox all = kept.findViewById(R.id.checkBox);
        assertTrue(all.isShown() && all.getHeight() > 0);
        all.performClick();
        TextView upload = kept.findViewById(R.id.reLoadFile);
        assertEquals("重新上传(1)", upload.getText().toString());
        assertTrue(upload.isShown() && upload.getHeight() > 0);
        upload.performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, org.litepal.crud.DataSupport.findAll(com.bradedex.housekeeper.bean.DecorationLineBean.class).size());
        JsonObject sent = server.store().find("decorationRecords", r -> "合格".equals(r.get("result").getAsString())).get(0);
        assertEquals("3栋", sent.get("buildNo").getAsString());
        server.store().remove("decorationRecords", r -> true);
    }

    /** Lays the screen out at a phone's size. */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }
}

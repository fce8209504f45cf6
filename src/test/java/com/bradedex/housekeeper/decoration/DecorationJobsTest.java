package com.bradedex.housekeeper.decoration;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import com.dk.bleNfc.BleNfcDeviceService;
import java.time.Duration;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.GridView;
import com.bradedex.housekeeper.decoration.ui.activity.ChoosePositionActivity;
import com.bradedex.housekeeper.decoration.db.DecorationDBDao;
import com.bradedex.housekeeper.decoration.ui.activity.DecorationManagerActivity;
import com.bradedex.housekeeper.saas.equipment.ui.activity.BluetoothLinkActivity;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.menuEntry;
import static org.junit.Assert.assertTrue;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.decoration.ui.activity.ScanListActivity;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.decoration.model.DecorationManageModelImpl;
import com.bradedex.housekeeper.decoration.ui.activity.DecorationInspectActivity;
import com.bradedex.housekeeper.fitment.bean.AllIndoorPatrolListBean;
import com.bradedex.housekeeper.fitment.ui.FitmentRoundDetailListActivity;
import com.bradedex.housekeeper.fitment.ui.FitmentRoundListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The decoration patrol jobs of the decoration menu (2-8-0 indoor rounds, 2-8-1 facade scan list), run against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DecorationJobsTest extends AppTestSupport {

    /** Signs the seed user in the way the login leaves it: user info and the "workBench" login answer with the user's roles. */
    @Before
    public void signIn() {
        savesDone();   // a save an earlier test left running would close this test's connection
        // this test opens its own decoration database, not an earlier test's
        ReflectionHelpers.setStaticField(com.bradedex.housekeeper.decoration.db.DecorationDBHelper.class, "mDBSqlHelper", null);
        ReflectionHelpers.setStaticField(DecorationDBDao.class, "decorationDBDao", null);
        Context context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setLeftOrgId("P001");
        info.setMobile(user.get("mobile").getAsString());
        CommonlyUtils.saveUserInfo(context, info);
        JsonObject workBench = new JsonObject();
        workBench.add("appList", user.get("appList"));
        workBench.add("roles", user.get("roles"));
        PreferencesUtils.putString(context, "workBench", workBench.toString());
    }

    /**
     * Waits for the AsyncTasks started so far (they are started on the main thread): the decoration
     * menu's save closes the shared connection after each facade row (DecorationDBDao.addOutPartoList),
     * under a query or insert of the test's thread.
     */
    private static boolean savesDone() {
        java.util.concurrent.FutureTask<Boolean> done = new java.util.concurrent.FutureTask<>(() -> true);
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(done);
        try {
            return done.get(10, java.util.concurrent.TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of one view of every row, sorted. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        Collections.sort(texts);
        return texts;
    }

    @Test
    public void facadeScanListShowsTheProjectsPlansAndTheirProgress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanListActivity.class).putExtra("isOut", 1);
        ScanListActivity activity = Robolectric.buildActivity(ScanListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // P001's three facade plans (P002's stays out), one row a plan with its building, point and result.
        assertEquals(Arrays.asList("1栋", "1栋", "2栋"), column(list, R.id.tv_name_house));
        assertEquals(Arrays.asList("A1B2C3D4", "B1C2D3E4", "C1D2E3F4"), column(list, R.id.tv_num));
        assertEquals(Arrays.asList("不合格", "合格", "待巡检"), column(list, R.id.tv_inspection_results));
    }

    /**
     * 2-8-0: the menu fetches the indoor patrol list through the decoration model, keeps it in the
     * "indoor_list" preferences and opens the round list (DecorationManagerActivity.onIndoorPatrolList);
     * the round list shows the server's plans by building.
     */
    @Test
    public void indoorRoundListShowsTheServersPlansByBuilding() {
        Context context = RuntimeEnvironment.getApplication();
        final AllIndoorPatrolListBean[] fetched = new AllIndoorPatrolListBean[1];
        new DecorationManageModelImpl().getIndoorPatrolList("P001", "1001,1002", new BaseModelCallBack<AllIndoorPatrolListBean>() {
            @Override
            public void onSuccess(AllIndoorPatrolListBean data) {
                fetched[0] = data;
            }

            @Override
            public void onFailure(String msg) {
                throw new AssertionError(msg);
            }

            @Override
            public void onFinish() {
            }
        });
        waitFor(() -> fetched[0] != null);
        context.getSharedPreferences("indoor_list", Context.MODE_PRIVATE).edit()
                .putString("all_indoor_patrol_list", new Gson().toJson(fetched[0])).commit();

        FitmentRoundListActivity activity = Robolectric.buildActivity(FitmentRoundListActivity.class).setup().get();
        assertEquals("总户数：3", ((TextView) activity.findViewById(R.id.tv_total_house)).getText().toString());
        assertEquals("未巡：1", ((TextView) activity.findViewById(R.id.tv_no_round)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        assertEquals(Arrays.asList("1栋", "2栋"), column(list, R.id.tv_dong));
        assertEquals(Arrays.asList("0", "1"), column(list, R.id.tv_no_round));

        list.getChildAt(0).findViewById(R.id.ll).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FitmentRoundDetailListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1栋", next.getStringExtra("name"));
    }

    /** 2-8-2: a facade record kept offline (合格) is selected and uploaded again; the server keeps it. */
    @Test
    public void aFacadeRecordKeptOfflineIsUploadedAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, menuEntry("2-8")));
        DecorationManagerActivity menu = Robolectric.buildActivity(DecorationManagerActivity.class, shadowOf(workbench).getNextStartedActivity()).setup().get();
        waitFor(() -> savesDone() && !DecorationDBDao.getInstance().findRegulationTypes().isEmpty());
        File photo = new File(context.getCacheDir(), "facade.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        com.bradedex.housekeeper.decoration.bean.OutLineDataBean kept = new com.bradedex.housekeeper.decoration.bean.OutLineDataBean();
        kept.setId("OP1");
        kept.setBuildId("P001-B1");
        kept.setBuildName("1栋");
        kept.setPointIdNum("WLM-001");
        kept.setPointId("A1B2C3D4");
        kept.setResult("0");
        kept.setRemark("外立面完好");
        kept.setProjectId("P001");
        kept.setProjectName("金桂园");
        kept.setApplyId("A-OP1");
        kept.setHouseNo("");
        kept.setHouseId("");
        kept.setPersonName("王管家");
        kept.setCreatTime("2026-12-19 09:30:00");
        kept.setRegulationHouse("[]");
        kept.setImage(new Gson().toJson(Collections.singletonList(photo.getAbsolutePath())));
        UserInfo user = CommonlyUtils.getUserInfo(context);
        DecorationDBDao.getInstance().addOutOffLineData(kept, user.getLeftOrgId(), user.getUserId());

        RecyclerView entries = menu.findViewById(R.id.rv_fitment_xj);
        entries.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        entries.layout(0, 0, 1080, entries.getMeasuredHeight());
        entries.getChildAt(2).findViewById(R.id.item_workbench_inspection_layout).performClick();
        Activity records = Robolectric.buildActivity(com.bradedex.housekeeper.decoration.ui.activity.OutLineDataActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        ListView list = records.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() == 1);
        records.findViewById(R.id.tv_re_up).performClick();
        assertEquals("请在编辑状态下操作", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // the title bar's 编辑 turns the selection on
        android.view.ViewGroup bar = records.findViewById(R.id.titleBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView && records.getString(R.string.zx_edit).contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                bar.getChildAt(i).performClick();
            }
        }
        records.findViewById(R.id.ll_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        records.findViewById(R.id.tv_re_up).performClick();
        waitFor(() -> !server.store().find("decorationRecords", r -> "OP1".equals(r.get("planId").getAsString())).isEmpty());
        assertEquals("Y", server.store().find("decorationRecords", r -> "OP1".equals(r.get("planId").getAsString())).get(0).get("resultState").getAsString());
        server.store().remove("decorationRecords", r -> true);
    }

    /** A record kept offline (facade, then indoor) and kept again under its id still has the photo it lists. */
    @Test
    public void aRecordKeptOfflineAgainKeepsItsPhoto() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserInfo user = CommonlyUtils.getUserInfo(context);
        File photo = new File(context.getCacheDir(), "kept-again.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        com.bradedex.housekeeper.decoration.bean.OutLineDataBean kept = new com.bradedex.housekeeper.decoration.bean.OutLineDataBean();
        kept.setId("OP2");
        kept.setResult("0");
        kept.setRemark("外立面完好");
        kept.setRegulationHouse("[]");
        kept.setImage(new Gson().toJson(Collections.singletonList(photo.getAbsolutePath())));
        BaseModelCallBack<Object> saved = new BaseModelCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String message) {
                throw new AssertionError(message);
            }

            @Override
            public void onFinish() {
            }
        };
        com.bradedex.housekeeper.decoration.model.OutInspectImpl facade = new com.bradedex.housekeeper.decoration.model.OutInspectImpl();
        facade.saveOutLineData(kept, saved);
        facade.saveOutLineData(kept, saved);
        assertTrue(photo.exists());
        assertEquals(1, DecorationDBDao.getInstance().findAllOutOffLineData(user.getLeftOrgId(), user.getUserId()).size());

        com.bradedex.housekeeper.decoration.model.DecorationInspectImpl indoor = new com.bradedex.housekeeper.decoration.model.DecorationInspectImpl();
        indoor.saveOutLineData(kept, saved);
        indoor.saveOutLineData(kept, saved);
        assertTrue(photo.exists());
        assertEquals(1, DecorationDBDao.getInstance().findAllOutLineData(user.getLeftOrgId(), user.getUserId()).size());
    }

    /**
     * 2-8-0 as the user runs it: opening the decoration menu stores the project's patrol plans; the
     * round list's 开始巡检 reads a room's card, which opens that room's inspection; a record needs a
     * photo of the spot, and a qualified result with its photo is recorded and makes the plan 合格.
     */
    @Test
    public void aStartedRoundInspectsTheReadRoomAndRecordsItsResult() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, menuEntry("2-8")));
        Robolectric.buildActivity(DecorationManagerActivity.class, shadowOf(workbench).getNextStartedActivity()).setup();
        String userId = CommonlyUtils.getUserInfo(context).getUserId();
        waitFor(() -> savesDone() && DecorationDBDao.getInstance().findAllParList("P001", userId).size() == 3
                && DecorationDBDao.getInstance().findPosition().contains("客厅"));

        FitmentRoundListActivity round = Robolectric.buildActivity(FitmentRoundListActivity.class).setup().get();
        round.findViewById(R.id.tv_start_scan).performClick();
        ShadowActivity.IntentForResult reader = shadowOf(round).getNextStartedActivityForResult();
        assertEquals(BluetoothLinkActivity.class.getName(), reader.intent.getComponent().getClassName());
        // the reader stand-in reads the room's card (its hex comes in lower case) on the reader screen
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleNfcDeviceService service = Robolectric.buildService(BleNfcDeviceService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, BleNfcDeviceService.class), service.onBind(null));
        BluetoothLinkActivity link = Robolectric.buildActivity(BluetoothLinkActivity.class, reader.intent).setup().get();
        System.setProperty("housekeeper.blenfc.card", "e1f2a3b4");
        try {
            link.findViewById(R.id.patrol_link).performClick();
            long end = System.currentTimeMillis() + 10000;
            while (!link.isFinishing() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(20);
            }
        } finally {
            System.clearProperty("housekeeper.blenfc.card");
        }
        shadowOf(round).receiveResult(reader.intent, shadowOf(link).getResultCode(), shadowOf(link).getResultIntent());
        Intent open = shadowOf(round).getNextStartedActivity();
        DecorationInspectActivity inspect = Robolectric.buildActivity(DecorationInspectActivity.class, open).setup().get();
        assertEquals("1栋101", ((TextView) inspect.findViewById(R.id.tv_house)).getText().toString());

        ((EditText) inspect.findViewById(R.id.et_content)).setText("墙面无拆改");
        inspect.findViewById(R.id.tv_submit).performClick();
        assertEquals(inspect.getString(R.string.please_choose_now_img), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().find("decorationRecords", null).size());

        // the camera's photo (in the form's file) comes back from the photo editor (request 32) and is compressed into the grid
        File shot = new File(context.getCacheDir(), "room.jpg");
        File edited = new File(context.getCacheDir(), "room_edited.jpg");
        for (File f : new File[]{shot, edited}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
        // as large as a camera's photo (past Luban's 100 KB, under which it hands back the file the form then deletes)
        java.nio.file.Files.write(edited.toPath(), new byte[120 * 1024], java.nio.file.StandardOpenOption.APPEND);
        ReflectionHelpers.setField(inspect, "takephotoName", shot.getAbsolutePath());
        inspect.onActivityResult(32, Activity.RESULT_OK, new Intent().putExtra("lastPath", edited.getAbsolutePath()));
        GridView grid = inspect.findViewById(R.id.customGridView);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        View screen = inspect.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        View photoCell = grid.getChildAt(0).findViewById(R.id.iv);
        assertTrue(photoCell.getHeight() >= 64 && photoCell.getWidth() == photoCell.getHeight());
        assertTrue(grid.getChildAt(0).findViewById(R.id.iv_delete).isShown());
        // the position: a room, then its part (a tap right after another is ignored: the looper runs first)
        shadowOf(Looper.getMainLooper()).idle();
        inspect.findViewById(R.id.ll_choose_position).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(inspect).getNextStartedActivityForResult();
        while (!ChoosePositionActivity.class.getName().equals(pick.intent.getComponent().getClassName())) {
            pick = shadowOf(inspect).getNextStartedActivityForResult();   // the screens started before it
        }
        ChoosePositionActivity positions = Robolectric.buildActivity(ChoosePositionActivity.class, pick.intent).setup().get();
        ListView places = positions.findViewById(R.id.listView);
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);   // 客厅
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);   // 墙面
        shadowOf(inspect).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(positions).getResultIntent());
        assertEquals("墙面", ((TextView) inspect.findViewById(R.id.tv_position)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        inspect.findViewById(R.id.tv_submit).performClick();
        waitFor(inspect::isFinishing);

        JsonObject record = server.store().find("decorationRecords", null).get(0);
        assertEquals("IP1", record.get("planId").getAsString());
        assertEquals("Y", record.get("resultState").getAsString());
        assertTrue(record.get("imgUrl").getAsString().startsWith("http://"));
        // the indoor list counts the room as patrolled: none of P001's plans is left
        final AllIndoorPatrolListBean[] fetched = new AllIndoorPatrolListBean[1];
        new DecorationManageModelImpl().getIndoorPatrolList("P001", "1001,1002", new BaseModelCallBack<AllIndoorPatrolListBean>() {
            @Override
            public void onSuccess(AllIndoorPatrolListBean data) {
                fetched[0] = data;
            }

            @Override
            public void onFailure(String msg) {
                throw new AssertionError(msg);
            }

            @Override
            public void onFinish() {
            }
        });
        waitFor(() -> fetched[0] != null);
        assertEquals("0", fetched[0].getUnPortalNum());
        // the other tests read IP1 as not patrolled yet
        server.store().remove("decorationRecords", r -> true);
    }
}

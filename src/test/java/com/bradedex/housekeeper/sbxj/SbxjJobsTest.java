package com.bradedex.housekeeper.sbxj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult;
import com.bradedex.housekeeper.sbxj.bean.database.DBCheckItemBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBDeviceBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBPointBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBTaskBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBStartCheckBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.http.OfflineTaskHelper;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.sbxj.view.AssignTasksListActivity;
import com.bradedex.housekeeper.sbxj.view.ChooseAPersonActivity;
import com.bradedex.housekeeper.sbxj.view.ChooseExecutiveActivity;
import com.bradedex.housekeeper.sbxj.view.ClockModeActivity;
import com.bradedex.housekeeper.sbxj.view.GrabOrderActivity;
import com.bradedex.housekeeper.sbxj.view.InspectedListActivity;
import com.bradedex.housekeeper.sbxj.view.PointCheckActivity;
import com.bradedex.housekeeper.sbxj.view.SpotCheckDetailsActivity;
import com.bradedex.housekeeper.sbxj.view.TaskDetailsActivity;
import com.bradedex.housekeeper.sbxj.view.InspectionHistoryListActivity;
import com.bradedex.housekeeper.sbxj.view.OfflineActivity;
import com.bradedex.housekeeper.sbxj.view.PointMangeListActivity;
import com.bradedex.housekeeper.sbxj.view.SbxjMainActivity;
import com.bradedex.housekeeper.sbxj.view.TaskCenterListActivity;
import com.bradedex.housekeeper.sbxj.view.HistoryInspectionDetailsActivity;
import com.bradedex.housekeeper.sbxj.view.HistoryPointCheckActivity;
import com.bradedex.housekeeper.sbxj.view.HistorySpotCheckDetailsActivity;
import com.bradedex.housekeeper.sbxj.view.UpdatePointActivity;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The equipment-inspection jobs, opened from the workbench by menu code 1-10 and run
 * against the server stand-in (SbxjEndpoints) with the seed user 10001 on project P001.
 */
@RunWith(RobolectricTestRunner.class)
public class SbxjJobsTest extends AppTestSupport {

    private Context context;

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setMobile(user.get("mobile").getAsString());
        info.setLeftOrgId("P001");
        info.setLeftOrgName("阳光花园");
        info.setRoleCode(user.getAsJsonArray("roles").get(0).getAsJsonObject().get("roleCode").getAsString());
        CommonlyUtils.saveUserInfo(context, info);
        SessionInfo session = new SessionInfo();
        session.setUserId(info.getUserId());
        CommonlyUtils.saveSession(context, session);
    }

    private static LoginInfo.AppListBean.ChildListBeanX menuEntry(String code) {
        JsonObject admin = server.store().userByName("admin");
        for (JsonElement group : admin.getAsJsonArray("appList")) {
            for (JsonElement entry : group.getAsJsonObject().getAsJsonArray("childList")) {
                if (code.equals(entry.getAsJsonObject().get("plateCode").getAsString())) {
                    return new Gson().fromJson(entry, LoginInfo.AppListBean.ChildListBeanX.class);
                }
            }
        }
        throw new AssertionError("the seed user has no menu " + code);
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** Calls the server through the module's client and waits for its answer (data, or the error message). */
    private static <T> Object call(java.util.function.BiConsumer<SBXJProgressSubscriber, Map<String, String>> request,
                                   Map<String, String> params) {
        AtomicReference<Object> answer = new AtomicReference<>();
        Map<String, String> map = new HashMap<>(SBXJConfig.getUserInfoMap());
        map.putAll(params);
        request.accept(new SBXJProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                answer.set(o == null ? "ok" : o);
            }

            @Override
            public void onError(String code, String message) {
                answer.set(new AssertionError(message));
            }
        }), map);
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    private static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    @Test
    public void menuCodeOpensModuleMenuAndEachEntryItsScreen() {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, menuEntry("1-10")));
        Intent opened = shadowOf(workbench).getNextStartedActivity();
        assertEquals(SbxjMainActivity.class.getName(), opened.getComponent().getClassName());
        SbxjMainActivity menu = Robolectric.buildActivity(SbxjMainActivity.class, opened).setup().get();
        RecyclerView grid = laidOut(menu, R.id.menu_recycler_view);
        assertEquals(5, grid.getAdapter().getItemCount());
        Class<?>[] screens = {TaskCenterListActivity.class, AssignTasksListActivity.class,
                InspectionHistoryListActivity.class, PointMangeListActivity.class, OfflineActivity.class};
        for (int i = 0; i < screens.length; i++) {
            grid.getChildAt(i).findViewById(R.id.rl_item_view).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            while (next != null && !next.getComponent().getClassName().startsWith("com.bradedex.housekeeper.sbxj")) {
                next = shadowOf(menu).getNextStartedActivity();   // passes over the services the menu starts
            }
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (screens[i] == PointMangeListActivity.class) {
                // the point management finds the project's points
                PointMangeListActivity points = Robolectric.buildActivity(PointMangeListActivity.class, next).setup().get();
                points.findViewById(R.id.tv_search).performClick();
                waitFor(() -> laidOut(points, R.id.recyclerView).getAdapter().getItemCount() == 2);
            }
        }
    }

    @Test
    public void menuLeftAtOnceWithNotificationsOffShowsNoLatePrompt() throws Exception {
        shadowOf((android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        org.robolectric.android.controller.ActivityController<SbxjMainActivity> menu =
                Robolectric.buildActivity(SbxjMainActivity.class, menuIntent("1-10")).setup();
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        menu.get().onBackPressed();   // left before the prompt's second has passed
        menu.pause().stop().destroy();
        java.util.concurrent.CountDownLatch waited = new java.util.concurrent.CountDownLatch(1);
        SBXJConfig.workHandler.post(waited::countDown);   // after the prompt's wait of a second
        assertTrue(waited.await(10, java.util.concurrent.TimeUnit.SECONDS));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog after = ShadowDialog.getLatestDialog();
        assertTrue(after == before || !after.isShowing());
    }

    @Test
    public void taskCentreListsTheUsersTasksOfTheProject() throws Exception {
        // task 9001 waits (待执行) and no start of it is kept on the phone, whatever other tests did
        JsonObject waiting = new JsonObject();
        waiting.addProperty("execState", 1);
        server.store().update("sbxj_task", task("9001").get("id").getAsString(), waiting);
        Robolectric.buildActivity(SbxjMainActivity.class, menuIntent("1-10")).setup();   // the module's local tables
        new DaoHelper(context).getDeleteBuilder(DBStartCheckBean.class).delete();
        TaskCenterListActivity list = Robolectric.buildActivity(TaskCenterListActivity.class).setup().get();
        waitFor(() -> laidOut(list, R.id.recycler_view).getAdapter() != null
                && laidOut(list, R.id.recycler_view).getAdapter().getItemCount() > 0);
        RecyclerView rows = laidOut(list, R.id.recycler_view);
        // 9001 is the user's task on P001; 9002 is on P002, 9003 in the grab hall, 9004 unassigned
        assertEquals(1, rows.getAdapter().getItemCount());

        // its detail counts the points, and a point not inspected opens the clock-in in the reader's mode
        View item = rows.getChildAt(0).findViewById(R.id.ll_item_view);   // the row's tap, over its texts
        assertTrue(item.isShown() && item.getHeight() > 0 && item.getWidth() > 0);
        item.performClick();
        TaskDetailsActivity detail = Robolectric.buildActivity(TaskDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView notInspected = detail.findViewById(R.id.tv_UnInspectionNum);
        waitFor(() -> "未巡检 (2)".equals(notInspected.getText().toString()));
        // the title bar's 开始巡检 starts the task, which the list then shows 执行中
        TextView start = detail.findViewById(R.id.tv_right_title);
        assertEquals("开始巡检", start.getText().toString());
        assertTrue(start.isShown() && SBXJConfig.readOnly);
        start.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !SBXJConfig.readOnly && !start.isShown());
        waitFor(() -> "执行中".equals(((TextView) laidOut(list, R.id.recycler_view).getChildAt(0).findViewById(R.id.tv_task_status)).getText().toString()));
        detail.findViewById(R.id.rl_not_inspected).performClick();
        InspectedListActivity points = Robolectric.buildActivity(InspectedListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> laidOut(points, R.id.recycler_view).getAdapter().getItemCount() == 2);
        laidOut(points, R.id.recycler_view).getChildAt(0).performClick();
        Intent clockIn = shadowOf(points).getNextStartedActivityForResult().intent;
        assertEquals(ClockModeActivity.class.getName(), clockIn.getComponent().getClassName());
        assertEquals(0x100F, clockIn.getIntExtra(SBXJConfig.CLOCKIN_MODEL, 0));

        // clocked in, the point's devices each open their check from the row's 去检查
        shadowOf(points).receiveResult(clockIn, Activity.RESULT_OK, new Intent().putExtra(ClockModeActivity.verification_status, true));
        SpotCheckDetailsActivity devices = Robolectric.buildActivity(SpotCheckDetailsActivity.class, shadowOf(points).getNextStartedActivity()).setup().get();
        waitFor(() -> laidOut(devices, R.id.recyclerView).getAdapter().getItemCount() == 2);
        View row = laidOut(devices, R.id.recyclerView).getChildAt(0);
        assertEquals("去检查", ((TextView) row.findViewById(R.id.tv_update)).getText().toString());
        row.findViewById(R.id.fl_action).performClick();
        assertEquals(PointCheckActivity.class.getName(), shadowOf(devices).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startCheckAndClockInFinishTheTaskIntoTheHistory() {
        SBXJHttpMethods http = SBXJHttpMethods.getInstance();
        Object started = call(http::getStartTaskDetail, params("taskId", "9002", "projectId", "P002"));
        assertTrue(started.toString(), !(started instanceof AssertionError));
        // a device of another point is refused
        Object wrong = call(http::pushDeviceItems, params("taskId", "9002", "pointId", "103", "devicemoduleId", "701"));
        assertTrue(wrong instanceof AssertionError);
        call(http::pushDeviceItems, params("taskId", "9002", "pointId", "103", "devicemoduleId", "704",
                "results", "[{\"itemId\":805,\"result\":\"32\"}]", "remark", "正常"));
        call(http::pushPointDevice, params("taskId", "9002", "pointId", "103", "submitTime", "2026-12-18 09:00:00"));
        // the history screen of the task's project shows it done, with the time it took, and its detail the captions
        UserInfo info = CommonlyUtils.getUserInfo(context);
        info.setLeftOrgId("P002");
        CommonlyUtils.saveUserInfo(context, info);
        InspectionHistoryListActivity history = Robolectric.buildActivity(InspectionHistoryListActivity.class).setup().get();
        waitFor(() -> laidOut(history, R.id.recycler_view).getChildCount() == 1);
        View row = laidOut(history, R.id.recycler_view).getChildAt(0);
        assertEquals("已完成", ((TextView) row.findViewById(R.id.tv_task_status)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_duration)).getText().toString().matches("巡检耗时 \\d+分钟"));
        row.performClick();
        Activity detail = Robolectric.buildActivity(HistoryInspectionDetailsActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        View taken = detail.findViewById(R.id.oiv_duration);
        waitFor(() -> ((TextView) taken.findViewById(R.id.tv_task_detail)).getText().toString().endsWith("分钟"));
        assertEquals("巡检耗时", ((TextView) taken.findViewById(R.id.tv_task_name)).getText().toString());
    }

    @Test
    public void historyPointsDeviceRowOpensItsCheckRecord() {
        SBXJHttpMethods http = SBXJHttpMethods.getInstance();
        call(http::getStartTaskDetail, params("taskId", "9002", "projectId", "P002"));
        call(http::pushDeviceItems, params("taskId", "9002", "pointId", "103", "devicemoduleId", "704",
                "results", "[{\"itemId\":805,\"result\":\"32\"}]", "remark", "正常"));
        call(http::pushPointDevice, params("taskId", "9002", "pointId", "103", "submitTime", "2026-12-18 09:00:00"));
        String resultId = server.store().find("sbxj_clock_in", c -> "9002".equals(stubserver.Store.text(c, "taskId"))).get(0).get("id").getAsString();
        Intent open = new Intent(context, HistorySpotCheckDetailsActivity.class).putExtra("task_id", "9002").putExtra("point_id", "103")
                .putExtra(HistorySpotCheckDetailsActivity.POINT_RESULT_ID, resultId);
        HistorySpotCheckDetailsActivity point = Robolectric.buildActivity(HistorySpotCheckDetailsActivity.class, open).setup().get();
        waitFor(() -> laidOut(point, R.id.recycler_view).getChildCount() == 1);
        laidOut(point, R.id.recycler_view).getChildAt(0).performClick();
        Intent record = shadowOf(point).getNextStartedActivity();
        assertEquals(HistoryPointCheckActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("704", record.getStringExtra("devicemoduleId"));
    }

    @Test
    public void grabbedTaskCannotBeGrabbedTwiceAndAssigningNeedsAMainExecutor() {
        // the grab hall's task, grabbed from its detail: the grabber is the user
        Intent open = new Intent(context, GrabOrderActivity.class).putExtra("task_id", "9003");
        GrabOrderActivity grab = Robolectric.buildActivity(GrabOrderActivity.class, open).setup().get();
        grab.findViewById(R.id.tv_right_title).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "10001".equals(task("9003").get("userId").getAsString()));
        assertTrue(call(SBXJHttpMethods.getInstance()::getGrabAnOrder, params("taskId", "9003")) instanceof AssertionError);

        // the assignment: no main executor is refused, then 李工 is picked as the main executor
        open = new Intent(context, ChooseExecutiveActivity.class).putExtra("taskId", "9004");
        ChooseExecutiveActivity assign = Robolectric.buildActivity(ChooseExecutiveActivity.class, open).setup().get();
        assign.findViewById(R.id.tv_right_title).performClick();
        assertEquals("请选择主要执行人", ShadowToast.getTextOfLatestToast());
        assign.findViewById(R.id.rl_main_executive).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(assign).getNextStartedActivityForResult();
        ChooseAPersonActivity people = Robolectric.buildActivity(ChooseAPersonActivity.class, pick.intent).setup().get();
        waitFor(() -> laidOut(people, R.id.recyclerView).getAdapter().getItemCount() == 3);
        TextView name = laidOut(people, R.id.recyclerView).getChildAt(1).findViewById(R.id.tv_user_name);
        assertEquals("李工", name.getText().toString());
        laidOut(people, R.id.recyclerView).getChildAt(1).findViewById(R.id.cb_select_person).performClick();
        people.findViewById(R.id.tv_right_title).performClick();
        shadowOf(assign).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(people).getResultIntent());
        assign.findViewById(R.id.tv_right_title).performClick();
        waitFor(() -> "20001".equals(task("9004").get("userId").getAsString()));
    }

    @Test
    public void grabOrderDetailListsTheTasksPoints() {
        Intent open = new Intent(context, GrabOrderActivity.class).putExtra("task_id", "9003");
        GrabOrderActivity grab = Robolectric.buildActivity(GrabOrderActivity.class, open).setup().get();
        waitFor(() -> laidOut(grab, R.id.recyclerView).getAdapter() != null && laidOut(grab, R.id.recyclerView).getChildCount() == 1);
        TextView point = laidOut(grab, R.id.recyclerView).getChildAt(0).findViewById(R.id.tv_inspection_name);
        assertEquals("2号楼电梯机房", point.getText().toString());
    }

    @Test
    public void mainExecutorTickedAndUntickedIsNotPicked() {
        Intent open = new Intent(context, ChooseAPersonActivity.class).putExtra(ChooseAPersonActivity.TASK_ID, "9004")
                .putExtra(ChooseAPersonActivity.EXECUTOR, 256);
        ChooseAPersonActivity people = Robolectric.buildActivity(ChooseAPersonActivity.class, open).setup().get();
        waitFor(() -> laidOut(people, R.id.recyclerView).getAdapter().getItemCount() == 3);
        View box = laidOut(people, R.id.recyclerView).getChildAt(1).findViewById(R.id.cb_select_person);
        box.performClick();
        box.performClick();
        people.findViewById(R.id.tv_right_title).performClick();
        assertEquals("请选择指派人员", ShadowToast.getTextOfLatestToast());
        assertTrue(!people.isFinishing());
    }

    private static JsonObject task(String taskId) {
        return server.store().find("sbxj_task", t -> taskId.equals(t.get("taskId").getAsString())).get(0);
    }

    @Test
    public void pointEditRefusesATagBoundToAnotherPoint() {
        PointMangeListActivity points = Robolectric.buildActivity(PointMangeListActivity.class).setup().get();
        points.findViewById(R.id.tv_search).performClick();
        waitFor(() -> laidOut(points, R.id.recyclerView).getChildCount() == 2);
        laidOut(points, R.id.recyclerView).getChildAt(0).findViewById(R.id.tv_grab_order).performClick();
        UpdatePointActivity edit = Robolectric.buildActivity(UpdatePointActivity.class, shadowOf(points).getNextStartedActivity()).setup().get();
        assertEquals("点位名称*", ((TextView) edit.findViewById(R.id.tv_point_name)).getText().toString());
        ((TextView) edit.findViewById(R.id.et_point_name)).setText("1号楼消防泵房(东)");
        ((TextView) edit.findViewById(R.id.et_nfc_code)).setText("04D4E5F6");   // the tag of 2号楼电梯机房
        edit.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "该NFC卡已绑定点位：2号楼电梯机房".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) edit.findViewById(R.id.et_nfc_code)).setText("04A1B2C3");
        edit.findViewById(R.id.tv_submit).performClick();
        waitFor(edit::isFinishing);
        assertEquals("1号楼消防泵房(东)", server.store().findById("sbxj_point", "1").get("pointName").getAsString());
    }

    @Test
    public void offlinePackageIsKeptInTheLocalDatabase() {
        DaoHelper dao = new DaoHelper(context);
        dao.createTable(DBTaskBean.class);
        dao.createTable(DBPointBean.class);
        dao.createTable(DBDeviceBean.class);
        dao.createTable(DBCheckItemBean.class);
        new OfflineTaskHelper(context).getOffLineData("9002");
        waitFor(() -> {
            List points = dao.queryAll(DBPointBean.class);
            List devices = dao.queryAll(DBDeviceBean.class);
            return points != null && points.stream().anyMatch(p -> "103".equals(((DBPointBean) p).getPointId()))
                    && devices != null && devices.stream().anyMatch(d -> ((DBDeviceBean) d).getDevicemoduleId() == 704)
                    && dao.queryAll(DBCheckItemBean.class) != null && !dao.queryAll(DBCheckItemBean.class).isEmpty();
        });
        // the local store may also hold what the periodic download keeps: look for task 9002's rows
        List<DBTaskBean> tasks = new ArrayList<>(dao.queryAll(DBTaskBean.class));
        assertTrue(tasks.stream().anyMatch(t -> "9002".equals(t.getTaskId())));
        DBPointBean point = (DBPointBean) dao.queryAll(DBPointBean.class).stream()
                .filter(p -> "103".equals(((DBPointBean) p).getPointId())).findFirst().get();
        assertEquals("04778899", point.getNfcCode());
        assertNotNull(((DBCheckItemBean) dao.queryAll(DBCheckItemBean.class).get(0)).getItemName());
    }
}

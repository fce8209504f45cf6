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
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.http.OfflineTaskHelper;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.sbxj.view.AssignTasksListActivity;
import com.bradedex.housekeeper.sbxj.view.InspectionHistoryListActivity;
import com.bradedex.housekeeper.sbxj.view.OfflineActivity;
import com.bradedex.housekeeper.sbxj.view.PointMangeListActivity;
import com.bradedex.housekeeper.sbxj.view.SbxjMainActivity;
import com.bradedex.housekeeper.sbxj.view.TaskCenterListActivity;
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
 * The equipment-inspection jobs (P11), opened from the workbench by menu code 1-10 and run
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
        }
    }

    @Test
    public void taskCentreListsTheUsersTasksOfTheProject() {
        TaskCenterListActivity list = Robolectric.buildActivity(TaskCenterListActivity.class).setup().get();
        waitFor(() -> laidOut(list, R.id.recycler_view).getAdapter() != null
                && laidOut(list, R.id.recycler_view).getAdapter().getItemCount() > 0);
        RecyclerView rows = laidOut(list, R.id.recycler_view);
        // 9001 is the user's task on P001; 9002 is on P002, 9003 in the grab hall, 9004 unassigned
        assertEquals(1, rows.getAdapter().getItemCount());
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
        Object history = call(http::getTaskHistoryList, params("projectId", "P002", "pageNumber", "1", "pageSize", "10"));
        assertTrue(new Gson().toJson(history).contains("9002"));
    }

    @Test
    public void grabbedTaskCannotBeGrabbedTwiceAndAssigningNeedsAMainExecutor() {
        SBXJHttpMethods http = SBXJHttpMethods.getInstance();
        assertEquals(1, ((Number) call(http::getGrabAnOrder, params("taskId", "9003"))).intValue());
        assertTrue(call(http::getGrabAnOrder, params("taskId", "9003")) instanceof AssertionError);
        assertTrue(call(http::saveTaskAssign, params("taskId", "9004", "mainManagers", "")) instanceof AssertionError);
        call(http::saveTaskAssign, params("taskId", "9004", "mainManagers", "20001", "managers", "20002"));
        Object left = call(http::getAssignTaskList, params("pageNumber", "1", "pageSize", "10"));
        assertTrue(!new Gson().toJson(left).contains("9004"));
    }

    @Test
    public void pointEditRefusesATagBoundToAnotherPoint() {
        SBXJHttpMethods http = SBXJHttpMethods.getInstance();
        Object taken = call(http::getUpdatePoint, params("id", "1", "pointName", "1号楼消防泵房", "nfcCode", "04D4E5F6"));
        assertTrue(taken instanceof AssertionError);
        call(http::getUpdatePoint, params("id", "1", "pointName", "1号楼消防泵房(东)", "nfcCode", "04A1B2C3"));
        Object list = call(http::getPointManageList, params("sarchName", "东", "pageNumber", "1", "pageSize", "10"));
        assertTrue(new Gson().toJson(list).contains("1号楼消防泵房(东)"));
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
            return points != null && points.stream().anyMatch(p -> "103".equals(((DBPointBean) p).getPointId()))
                    && dao.queryAll(DBCheckItemBean.class) != null && !dao.queryAll(DBCheckItemBean.class).isEmpty();
        });
        // the local store may also hold what the periodic download keeps: look for task 9002's rows
        List<DBTaskBean> tasks = new ArrayList<>(dao.queryAll(DBTaskBean.class));
        assertTrue(tasks.stream().anyMatch(t -> "9002".equals(t.getTaskId())));
        DBPointBean point = (DBPointBean) dao.queryAll(DBPointBean.class).stream()
                .filter(p -> "103".equals(((DBPointBean) p).getPointId())).findFirst().get();
        assertEquals("04778899", point.getNfcCode());
        assertTrue(dao.queryAll(DBDeviceBean.class).stream().anyMatch(d -> ((DBDeviceBean) d).getDevicemoduleId() == 704));
        assertNotNull(((DBCheckItemBean) dao.queryAll(DBCheckItemBean.class).get(0)).getItemName());
    }
}

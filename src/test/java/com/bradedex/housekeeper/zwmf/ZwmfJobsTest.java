package com.bradedex.housekeeper.zwmf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.zwmf.req.dao.XjTask;
import com.bradedex.housekeeper.zwmf.ui.FollowUpTaskDetailsActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.OperationEquipmentDetailActivity;
import com.bradedex.housekeeper.zwmf.ui.index.OperationIndexActivity;
import com.bradedex.housekeeper.zwmf.ui.set.OrderListActivity;
import com.bradedex.housekeeper.zwmf.ui.set.TaskDetailsActivity;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfOfflineManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The equipment-operations and depot jobs (P08), opened from the workbench by menu codes 2-19
 * (operations), 2-20 (depot) and 2-21 (staff) and run against the server stand-in (ZwmfEndpoints)
 * with the seed user 10001 on project P001.
 */
@RunWith(RobolectricTestRunner.class)
public class ZwmfJobsTest extends AppTestSupport {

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
        info.setLeftOrgName("金桂园");
        CommonlyUtils.saveUserInfo(context, info);
        SessionInfo session = new SessionInfo();
        session.setUserId(info.getUserId());
        session.setUserName(info.getMobile());
        CommonlyUtils.saveSession(context, session);
    }

    @After
    public void online() {
        ZwmfOfflineManager.getInstance().setOffline(false);
    }

    private static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    @Test
    public void operationsHomeCountsSyncsTheOfflineStoreAndListsMessages() throws Exception {
        Intent opened = menuIntent("2-19");
        assertEquals(OperationIndexActivity.class.getName(), opened.getComponent().getClassName());
        OperationIndexActivity home = Robolectric.buildActivity(OperationIndexActivity.class, opened).setup().get();
        TextView inProgress = home.findViewById(R.id.count0);
        waitFor(() -> "1".equals(inProgress.getText().toString()));
        // the sync keeps the project's open tasks in MyApplication.db for offline work
        waitFor(() -> {
            try {
                return MyApplication.db.selector(XjTask.class).where("projectId", "=", "P001").count() == 2;
            } catch (Exception e) {
                return false;
            }
        });
        RecyclerView messages = home.findViewById(R.id.recyclerView);
        waitFor(() -> laidOut(messages.getRootView(), R.id.recyclerView).getAdapter().getItemCount() == 2);
    }

    private OperationIndexActivity home() {
        Intent opened = menuIntent("2-19");
        assertEquals(OperationIndexActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(OperationIndexActivity.class, opened).setup().get();
    }

    /** What the screen started last, built and set up. */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static JsonObject task(String id) {
        return server.store().findById("zwmf_task", id);
    }

    private static JsonObject device(String taskId, int index) {
        return task(taskId).getAsJsonArray("equipments").get(index).getAsJsonObject();
    }

    @Test
    public void taskPoolAcceptRefusesATakenTaskThenGivesItToMeWithItsDetail() {
        OperationIndexActivity home = home();
        home.findViewById(R.id.action0).performClick();
        OrderListActivity pool = next(home, OrderListActivity.class);
        waitFor(() -> laidOut(pool.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount() == 1);
        RecyclerView list = laidOut(pool.getWindow().getDecorView(), R.id.recyclerView);
        // someone else takes task 502 first: the server refuses, the task stays theirs
        JsonObject taken = new JsonObject();
        taken.addProperty("userId", "10002");
        server.store().update("zwmf_task", "502", taken);
        list.getChildAt(0).findViewById(R.id.tv_get).performClick();
        waitFor(() -> "该任务已被领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10002", task("502").get("userId").getAsString());
        taken.addProperty("userId", "");
        server.store().update("zwmf_task", "502", taken);
        list.getChildAt(0).findViewById(R.id.tv_get).performClick();
        waitFor(() -> "10001".equals(task("502").get("userId").getAsString()));
        // the task's detail lists its device
        list.getChildAt(0).performClick();
        TaskDetailsActivity detail = next(pool, TaskDetailsActivity.class);
        TextView code = detail.findViewById(R.id.tv_taskCode);
        waitFor(() -> "RW-502".equals(code.getText().toString()));
        assertEquals(1, laidOut(detail.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void inspectionOfOneDeviceNeedsEveryResultThenCompletesTheDevice() {
        Intent intent = new Intent(context, TaskDetailsActivity.class).putExtra("taskId", 501).putExtra("isInspection", true);
        TaskDetailsActivity detail = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        waitFor(() -> laidOut(detail.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount() == 2);
        laidOut(detail.getWindow().getDecorView(), R.id.recyclerView).getChildAt(1).performClick();
        OperationEquipmentDetailActivity equipment = next(detail, OperationEquipmentDetailActivity.class);
        waitFor(() -> "2号消防泵".equals(((TextView) equipment.findViewById(R.id.tv_name)).getText().toString()));
        equipment.findViewById(R.id.tv_xunjian).performClick();
        FollowUpTaskDetailsActivity form = next(equipment, FollowUpTaskDetailsActivity.class);
        waitFor(() -> laidOut(form.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount() == 1);
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请先完成所有检查项跟进", ShadowToast.getTextOfLatestToast());
        EditText result = laidOut(form.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0).findViewById(R.id.et_content);
        result.setText("0.7MPa");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> device("501", 1).get("status").getAsInt() == 1);
        assertEquals("0.7MPa", device("501", 1).getAsJsonArray("checkList").get(0).getAsJsonObject().get("result").getAsString());
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}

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
import com.bradedex.housekeeper.zwmf.ui.depot.DepotApplyDetailActivity;
import com.bradedex.housekeeper.zwmf.ui.depot.DepotIndexActivity;
import com.bradedex.housekeeper.zwmf.ui.depot.DepotReviewActivity;
import com.bradedex.housekeeper.zwmf.ui.staff.StaffEquipmentListActivity;
import com.bradedex.housekeeper.zwmf.ui.staff.StaffIndexActivity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import org.robolectric.shadows.ShadowAlertDialog;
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

    @Test
    public void depotReviewApprovesOnlyChosenEquipment() {
        Intent opened = menuIntent("2-20");
        assertEquals(DepotIndexActivity.class.getName(), opened.getComponent().getClassName());
        DepotIndexActivity depot = Robolectric.buildActivity(DepotIndexActivity.class, opened).setup().get();
        waitFor(() -> "62".equals(((TextView) depot.findViewById(R.id.tv_stock_num)).getText().toString()));
        waitFor(() -> "1".equals(((TextView) depot.findViewById(R.id.tv_review_num)).getText().toString()));
        depot.findViewById(R.id.ll_review).performClick();
        DepotReviewActivity review = next(depot, DepotReviewActivity.class);
        waitFor(() -> laidOut(review.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount() == 1);
        laidOut(review.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0).performClick();
        DepotApplyDetailActivity detail = next(review, DepotApplyDetailActivity.class);
        waitFor(() -> laidOut(detail.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount() == 1);
        detail.findViewById(R.id.tv_pass).performClick();
        assertEquals("请先选择需要的设备资产", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().findById("zwmf_application", "A1").get("status").getAsInt());
        laidOut(detail.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0).findViewById(R.id.img_choose).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        detail.findViewById(R.id.tv_pass).performClick();
        waitFor(() -> server.store().findById("zwmf_application", "A1").get("status").getAsInt() == 2);
        JsonObject approved = server.store().findById("zwmf_application", "A1").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(1, approved.get("actualNum").getAsInt());
    }

    @Test
    public void staffReturnOfConsumablesChecksTheCountAndGoesToReview() {
        Intent opened = menuIntent("2-21");
        assertEquals(StaffIndexActivity.class.getName(), opened.getComponent().getClassName());
        StaffIndexActivity staff = Robolectric.buildActivity(StaffIndexActivity.class, opened).setup().get();
        waitFor(() -> "5".equals(((TextView) staff.findViewById(R.id.tv_staff_receiving_num)).getText().toString()));
        staff.findViewById(R.id.ll_staff_receiving).performClick();
        StaffEquipmentListActivity list = next(staff, StaffEquipmentListActivity.class);
        // the received list has an equipment and a consumables tab; the consumables tab holds the tape
        android.support.v4.view.ViewPager pager = list.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View page = ((android.support.v4.app.Fragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1)).getView();
        waitFor(() -> laidOut(page, R.id.recyclerView).getAdapter().getItemCount() == 1);
        int applications = server.store().find("zwmf_application", null).size();
        laidOut(page, R.id.recyclerView).getChildAt(0).findViewById(R.id.tv_return).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("9");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入正确的归还数量", ShadowToast.getTextOfLatestToast());
        laidOut(page, R.id.recyclerView).getChildAt(0).findViewById(R.id.tv_return).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("2");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.store().find("zwmf_application", null).size() == applications + 1);
        JsonObject request = server.store().find("zwmf_application", a -> a.get("code").getAsString().startsWith("SQ-")
                && a.get("applicationType").getAsInt() == 2).get(0);
        assertEquals(2, request.getAsJsonArray("list").get(0).getAsJsonObject().get("applicationNum").getAsInt());
    }
}

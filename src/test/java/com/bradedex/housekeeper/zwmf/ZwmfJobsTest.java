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
import com.alibaba.fastjson.JSON;
import com.bradedex.housekeeper.zwmf.bean.StorageTaskBean;
import com.bradedex.housekeeper.zwmf.req.XunJianSubmitReq;
import com.bradedex.housekeeper.zwmf.req.dao.XjFollow;
import com.bradedex.housekeeper.zwmf.req.dao.XjTask;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfSyncManager;
import java.util.concurrent.atomic.AtomicReference;
import com.bradedex.housekeeper.zwmf.ui.CheckItemDetailActivity;
import com.bradedex.housekeeper.zwmf.ui.QueryDeviceActivity;
import com.bradedex.housekeeper.zwmf.ui.SelectTaskTransferDeviceActivity;
import com.bradedex.housekeeper.zwmf.ui.TaskTransferActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.BindEquipmentActivity;
import com.bradedex.housekeeper.zwmf.ui.follow.FollowActivity;
import com.bradedex.housekeeper.zwmf.ui.follow.FollowDetailActivity;
import com.bradedex.housekeeper.zwmf.ui.index.FaqActivity;
import com.bradedex.housekeeper.zwmf.ui.task.TaskActivity;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import org.robolectric.shadows.ShadowDialog;
import com.bradedex.housekeeper.zwmf.ui.FollowUpTaskDetailsActivity;
import com.bradedex.housekeeper.zwmf.ui.FollowUpGroupTaskDetailsActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.OperationEquipmentGroupDetailActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.OperationEquipmentDetailActivity;
import com.bradedex.housekeeper.zwmf.ui.index.OperationIndexActivity;
import com.bradedex.housekeeper.zwmf.ui.set.OrderListActivity;
import com.bradedex.housekeeper.zwmf.ui.set.TaskDetailsActivity;
import com.bradedex.housekeeper.zwmf.ui.depot.DepotApplyDetailActivity;
import com.bradedex.housekeeper.zwmf.ui.depot.DepotEquipmentDetailActivity;
import com.bradedex.housekeeper.zwmf.ui.depot.DepotEquipmentListActivity;
import com.bradedex.housekeeper.zwmf.ui.depot.DepotIndexActivity;
import com.bradedex.housekeeper.zwmf.ui.depot.DepotReviewActivity;
import com.bradedex.housekeeper.zwmf.ui.staff.StaffEquipmentDetailActivity;
import com.bradedex.housekeeper.zwmf.ui.staff.StaffEquipmentListActivity;
import com.bradedex.housekeeper.zwmf.ui.staff.StaffApplyDetailActivity;
import com.bradedex.housekeeper.zwmf.ui.staff.StaffIndexActivity;
import com.bradedex.housekeeper.zwmf.ui.staff.StaffReviewActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.ChooseEquipmentNameActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.EquipmentGroupActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.EquipmentStorageActivity;
import com.bradedex.housekeeper.zwmf.ui.task.DbTaskActivity;
import com.bradedex.housekeeper.zwmf.ui.depot.ChooseDepotActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.ChooseEquipmentActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.EquipmentBorrowActivity;
import com.bradedex.housekeeper.zwmf.bean.ProjectBean;
import com.bradedex.housekeeper.zwmf.bean.EquipmentNameBean;
import com.bradedex.housekeeper.zwmf.bean.SingleChoiceBean;
import com.bradedex.housekeeper.zwmf.bean.OnLoanListBean;
import com.bradedex.housekeeper.zwmf.ui.OnLoanActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The equipment-operations and depot jobs, opened from the workbench by menu codes 2-19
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

    @Test
    public void syncingOneProjectKeepsWhatIsStoredForAnother() throws Exception {
        MyApplication.db.saveOrUpdate(new XjTask("P002-1", 100, "P002", null, null, null, 0, 0, null, null, "{}"));
        MyApplication.db.save(new XjFollow("P002", 0, "{}"));
        ZwmfSyncManager.getInstance().sync("P001");
        waitFor(() -> !ZwmfSyncManager.getInstance().isSyncing);
        assertEquals(2, MyApplication.db.selector(XjTask.class).where("projectId", "=", "P001").count());
        assertEquals(1, MyApplication.db.selector(XjTask.class).where("projectId", "=", "P002").count());
        assertEquals(1, MyApplication.db.selector(XjFollow.class).where("projectId", "=", "P002").count());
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

    /** The row of the list whose text view id shows text. */
    private static View rowShowing(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    private static JsonObject task(String id) {
        return server.store().findById("zwmf_task", id);
    }

    /** Puts a device of a task back to not inspected, its results empty (the tests share the server). */
    private static void reopen(String taskId, int index) {
        JsonObject open = task(taskId);
        JsonObject device = open.getAsJsonArray("equipments").get(index).getAsJsonObject();
        device.addProperty("status", 0);
        device.getAsJsonArray("checkList").forEach(c -> c.getAsJsonObject().addProperty("result", ""));
        server.store().update("zwmf_task", taskId, open);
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
        // the task's detail lists its device
        list.getChildAt(0).performClick();
        TaskDetailsActivity detail = next(pool, TaskDetailsActivity.class);
        list.getChildAt(0).findViewById(R.id.tv_get).performClick();
        waitFor(() -> "10001".equals(task("502").get("userId").getAsString()));
        TextView code = detail.findViewById(R.id.tv_taskCode);
        waitFor(() -> "RW-502".equals(code.getText().toString()));
        assertEquals(1, laidOut(detail.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void inspectionOfOneDeviceNeedsEveryResultThenCompletesTheDevice() {
        reopen("501", 1);
        Intent intent = new Intent(context, TaskDetailsActivity.class).putExtra("taskId", 501).putExtra("isInspection", true);
        TaskDetailsActivity detail = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        waitFor(() -> laidOut(detail.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount() == 3);
        laidOut(detail.getWindow().getDecorView(), R.id.recyclerView).getChildAt(1).performClick();
        OperationEquipmentDetailActivity equipment = next(detail, OperationEquipmentDetailActivity.class);
        waitFor(() -> "2号消防泵".equals(((TextView) equipment.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("消防系统 消防水泵", ((TextView) equipment.findViewById(R.id.tv_systemName)).getText() + " " + ((TextView) equipment.findViewById(R.id.tv_categoryName)).getText());
        // on the screen, the device's task record shows its executor
        View device = equipment.getWindow().getDecorView();
        device.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        device.layout(0, 0, 720, 1280);
        TextView executor = ((RecyclerView) device.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tv_user);
        assertTrue(executor.getGlobalVisibleRect(new android.graphics.Rect()) && task("501").get("userName").getAsString().equals(executor.getText().toString()));
        equipment.findViewById(R.id.tv_xunjian).performClick();
        FollowUpTaskDetailsActivity form = next(equipment, FollowUpTaskDetailsActivity.class);
        waitFor(() -> laidOut(form.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount() == 1);
        // on the screen, the check item's requirement shows above its result field
        View screen = form.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        android.graphics.Rect require = new android.graphics.Rect();
        android.graphics.Rect field = new android.graphics.Rect();
        assertTrue(screen.findViewById(R.id.tv_check_require).getGlobalVisibleRect(require));
        assertTrue(screen.findViewById(R.id.et_content).getGlobalVisibleRect(field));
        assertEquals("0.6-0.8MPa", ((TextView) screen.findViewById(R.id.tv_check_require)).getText().toString());
        assertTrue(require.bottom <= field.top);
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

    /** A check item that needs a photo: the photo is uploaded first and the result carries its address. */
    @Test
    public void aCheckItemThatNeedsAPhotoIsSentWithItsUploadedPhoto() throws Exception {
        reopen("501", 0);
        Intent intent = new Intent(context, TaskDetailsActivity.class).putExtra("taskId", 501).putExtra("isInspection", true);
        TaskDetailsActivity detail = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        waitFor(() -> laidOut(detail.getWindow().getDecorView(), R.id.recyclerView).getChildCount() == 3);
        laidOut(detail.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0).performClick();
        OperationEquipmentDetailActivity equipment = next(detail, OperationEquipmentDetailActivity.class);
        waitFor(() -> "1号消防泵".equals(((TextView) equipment.findViewById(R.id.tv_name)).getText().toString()));
        equipment.findViewById(R.id.tv_xunjian).performClick();
        FollowUpTaskDetailsActivity form = next(equipment, FollowUpTaskDetailsActivity.class);
        waitFor(() -> laidOut(form.getWindow().getDecorView(), R.id.recyclerView).getChildCount() == 2);
        java.io.File photo = new java.io.File(context.getCacheDir(), "pump.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.PictureSelector.setPickedMedia(java.util.Collections.singletonList(new com.luck.picture.lib.entity.LocalMedia(photo.getAbsolutePath(), 0, 0, "image/png")));
        try {
            RecyclerView items = laidOut(form.getWindow().getDecorView(), R.id.recyclerView);
            android.view.ViewGroup nine = items.getChildAt(0).findViewById(R.id.nine);
            nine.getChildAt(nine.getChildCount() - 1).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            com.luck.picture.lib.PictureSelector.setPickedMedia(null);
        }
        for (int i = 0; i < 2; i++) {
            View row = laidOut(form.getWindow().getDecorView(), R.id.recyclerView).getChildAt(i);
            if (row.findViewById(R.id.et_content).isShown()) {
                ((EditText) row.findViewById(R.id.et_content)).setText("0.7MPa");
            } else {
                row.findViewById(R.id.rb_yiwancheng).performClick();
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> device("501", 0).get("status").getAsInt() == 1);
        String sent = device("501", 0).getAsJsonArray("checkList").get(0).getAsJsonObject().get("imgUrl").getAsString();
        assertTrue(sent, sent.startsWith("http") && sent.endsWith("pump.png"));
    }

    /** The task tabs count what their lists show: an overdue task counts under 已超期 only. */
    @Test
    public void anOverdueTaskCountsOnlyUnderItsOwnTab() {
        JsonObject late = new JsonObject();
        late.addProperty("endTime", "2020-01-01 00:00:00");
        server.store().update("zwmf_task", "501", late);
        try {
            OperationIndexActivity home = home();
            // 巡检工单: 进行中, 未开始, 已完成, 已超期
            home.findViewById(R.id.action2).performClick();
            TaskActivity tasks = next(home, TaskActivity.class);
            com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout tabs = tasks.findViewById(R.id.review_tab);
            waitFor(() -> "1".equals(((TextView) tabs.getTabAt(3).findViewById(R.id.tv_num)).getText().toString()));
            assertEquals("0", ((TextView) tabs.getTabAt(0).findViewById(R.id.tv_num)).getText().toString());
        } finally {
            late.addProperty("endTime", "2026-12-31 23:59:59");
            server.store().update("zwmf_task", "501", late);
        }
    }

    @Test
    public void depotReviewApprovesOnlyChosenEquipment() {
        Intent opened = menuIntent("2-20");
        assertEquals(DepotIndexActivity.class.getName(), opened.getComponent().getClassName());
        DepotIndexActivity depot = Robolectric.buildActivity(DepotIndexActivity.class, opened).setup().get();
        waitFor(() -> "62".equals(((TextView) depot.findViewById(R.id.tv_stock_num)).getText().toString()));
        // the pending applications: the seed's A1 and any the other jobs sent (the tests share the server)
        String pending = String.valueOf(server.store().find("zwmf_application", a -> a.get("status").getAsInt() == 0).size());
        waitFor(() -> pending.equals(((TextView) depot.findViewById(R.id.tv_review_num)).getText().toString()));
        depot.findViewById(R.id.ll_review).performClick();
        DepotReviewActivity review = next(depot, DepotReviewActivity.class);
        waitFor(() -> laidOut(review.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount() > 0);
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
        // the issued one leaves the stock (62 to 61 in stock, 1 to 2 lent) and the applicant holds it as borrowed
        DepotIndexActivity after = Robolectric.buildActivity(DepotIndexActivity.class, menuIntent("2-20")).setup().get();
        waitFor(() -> "61".equals(((TextView) after.findViewById(R.id.tv_stock_num)).getText().toString()));
        assertEquals("2", ((TextView) after.findViewById(R.id.tv_depot_borrow_num)).getText().toString());
        assertEquals(11, server.store().findById("zwmf_stock", "E1").get("quantity").getAsInt());
        int held = 0;
        for (JsonObject e : server.store().find("zwmf_staff_equipment", e -> "10002".equals(e.get("userId").getAsString()) && e.get("applicationType").getAsInt() == 0)) {
            held += e.get("actualNum").getAsInt();
        }
        assertEquals(1, held);
        // the lent one's detail shows the borrow that issued it
        after.findViewById(R.id.ll_depot_borrow).performClick();
        DepotEquipmentListActivity lent = next(after, DepotEquipmentListActivity.class);
        View page = ((android.support.v4.app.Fragment) lent.getSupportFragmentManager().getFragments().get(0)).getView();
        waitFor(() -> laidOut(page, R.id.recyclerView).getChildCount() > 1);
        String code = server.store().find("zwmf_staff_equipment", e -> "A1".equals(stubserver.Store.text(e, "applyId"))).get(0).get("code").getAsString();
        rowShowing(laidOut(page, R.id.recyclerView), R.id.tv_no, code).performClick();
        DepotEquipmentDetailActivity lentDetail = next(lent, DepotEquipmentDetailActivity.class);
        waitFor(() -> "SQ-001".equals(((TextView) lentDetail.findViewById(R.id.tv_borrow_no)).getText().toString()));
        assertEquals("李工", ((TextView) lentDetail.findViewById(R.id.tv_borrow_user)).getText().toString());
        assertEquals("1次", ((TextView) lentDetail.findViewById(R.id.tv_returnCount)).getText().toString());
    }

    /**
     * A borrow of two pieces of equipment, approved in the depot's review: the applicant holds each as its own row with its own code.
     * The depot holds one in the seed's row of the kind and more in a row stocked in later: the borrow takes from both.
     */
    @Test
    public void anApprovedBorrowOfEquipmentIssuesEachPieceWithItsOwnCode() {
        JsonObject stock = stubserver.Store.copy(server.store().findById("zwmf_stock", "E1"));
        JsonObject one = new JsonObject();
        one.addProperty("quantity", "1");
        server.store().update("zwmf_stock", "E1", one);
        JsonObject later = stubserver.Store.copy(stock);
        later.remove("id");
        later.addProperty("code", "SB-9");
        later.addProperty("quantity", "3");
        server.store().insert("zwmf_stock", later);
        JsonObject own = stubserver.Store.copy(server.store().findById("zwmf_application", "A1"));
        own.addProperty("id", "A-two");
        own.addProperty("code", "SQ-012");
        own.addProperty("status", 0);
        own.add("userId", server.store().userByName("admin").get("userId"));
        JsonObject line = own.getAsJsonArray("list").get(0).getAsJsonObject();
        line.addProperty("status", 0);
        line.addProperty("actualNum", 0);
        line.addProperty("applicationNum", 2);
        server.store().insert("zwmf_application", own);
        try {
            DepotIndexActivity depot = Robolectric.buildActivity(DepotIndexActivity.class, menuIntent("2-20")).setup().get();
            depot.findViewById(R.id.ll_review).performClick();
            DepotReviewActivity review = next(depot, DepotReviewActivity.class);
            reviewRow(review, 0, "SQ-012").performClick();
            DepotApplyDetailActivity detail = next(review, DepotApplyDetailActivity.class);
            waitFor(() -> laidOut(detail.getWindow().getDecorView(), R.id.recyclerView).getChildCount() == 1);
            laidOut(detail.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0).findViewById(R.id.img_choose).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            detail.findViewById(R.id.tv_pass).performClick();
            waitFor(() -> server.store().findById("zwmf_application", "A-two").get("status").getAsInt() == 2);
            StaffIndexActivity staff = Robolectric.buildActivity(StaffIndexActivity.class, menuIntent("2-21")).setup().get();
            staff.findViewById(R.id.ll_staff_borrow).performClick();
            StaffEquipmentListActivity list = next(staff, StaffEquipmentListActivity.class);
            View page = ((android.support.v4.app.Fragment) list.getSupportFragmentManager().getFragments().get(0)).getView();
            java.util.Set<String> codes = new java.util.HashSet<>();
            waitFor(() -> {
                RecyclerView rows = laidOut(page, R.id.recyclerView);
                for (int i = 0; i < rows.getChildCount(); i++) {
                    if ("灭火器".equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                        codes.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_code)).getText().toString());
                    }
                }
                return !codes.isEmpty();
            });
            assertTrue(codes.toString(), codes.size() == 2 && codes.contains("设备编码：SB-9-1") && codes.stream().anyMatch(c -> c.startsWith("设备编码：MHQ-001-")));
        } finally {
            server.store().remove("zwmf_stock", e -> stubserver.Store.text(e, "code").startsWith("SB-9"));
            server.store().update("zwmf_stock", "E1", stock);
            server.store().remove("zwmf_stock", e -> "A-two".equals(stubserver.Store.text(e, "approveId")));
            server.store().remove("zwmf_staff_equipment", e -> "A-two".equals(stubserver.Store.text(e, "applyId")));
        }
    }

    /** In the review a count lowered, ticked and raised again goes back up to the count asked for, and a count typed is the count approved. */
    @Test
    public void aCountChangedInTheReviewIsTheCountApproved() {
        JsonObject stock = stubserver.Store.copy(server.store().findById("zwmf_stock", "E1"));
        JsonObject own = stubserver.Store.copy(server.store().findById("zwmf_application", "A1"));
        own.addProperty("id", "A-three");
        own.addProperty("code", "SQ-013");
        own.addProperty("status", 0);
        JsonObject line = own.getAsJsonArray("list").get(0).getAsJsonObject();
        line.addProperty("status", 0);
        line.addProperty("actualNum", 0);
        line.addProperty("applicationNum", 3);
        server.store().insert("zwmf_application", own);
        try {
            // as its row in the review opens it
            Intent open = new Intent(context, DepotApplyDetailActivity.class).putExtra("id", "A-three");
            DepotApplyDetailActivity detail = Robolectric.buildActivity(DepotApplyDetailActivity.class, open).setup().get();
            waitFor(() -> laidOut(detail.getWindow().getDecorView(), R.id.recyclerView).getChildCount() == 1);
            View row = laidOut(detail.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0);
            row.findViewById(R.id.img_reduce).performClick();
            row.findViewById(R.id.img_choose).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View again = laidOut(detail.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0);
            again.findViewById(R.id.img_add).performClick();
            EditText count = again.findViewById(R.id.et_num);
            assertEquals("3", count.getText().toString());
            count.setText("2");
            detail.findViewById(R.id.tv_pass).performClick();
            waitFor(() -> server.store().findById("zwmf_application", "A-three").get("status").getAsInt() == 2);
            assertEquals(2, server.store().findById("zwmf_application", "A-three").getAsJsonArray("list").get(0).getAsJsonObject().get("actualNum").getAsInt());
        } finally {
            server.store().update("zwmf_stock", "E1", stock);
            server.store().remove("zwmf_stock", e -> "A-three".equals(stubserver.Store.text(e, "approveId")));
            server.store().remove("zwmf_staff_equipment", e -> "A-three".equals(stubserver.Store.text(e, "applyId")));
            server.store().remove("zwmf_application", e -> "A-three".equals(stubserver.Store.text(e, "id")));
        }
    }

    /** Equipment stocked in at another price is its own kind to borrow: its row offers its depot with its own count. */
    @Test
    public void equipmentStockedInAtAnotherPriceIsOfferedApart() {
        JsonObject dearer = stubserver.Store.copy(server.store().findById("zwmf_stock", "E1"));
        dearer.remove("id");
        dearer.addProperty("code", "SB-8");
        dearer.addProperty("salesPrice", "130");
        dearer.addProperty("quantity", "3");
        server.store().insert("zwmf_stock", dearer);
        try {
            Intent intent = new Intent(context, ChooseEquipmentActivity.class).putExtra("title", "选择设备").putExtra("type", "0")
                    .putExtra("list", new java.util.ArrayList<>());
            ChooseEquipmentActivity kinds = Robolectric.buildActivity(ChooseEquipmentActivity.class, intent).setup().get();
            waitFor(() -> laidOut(kinds.getWindow().getDecorView(), R.id.recyclerView).getChildCount() > 0);
            rowShowing(laidOut(kinds.getWindow().getDecorView(), R.id.recyclerView), R.id.tv_price, "￥130").findViewById(R.id.tv_choose_depot).performClick();
            ChooseDepotActivity depots = next(kinds, ChooseDepotActivity.class);
            waitFor(() -> laidOut(depots.getWindow().getDecorView(), R.id.recyclerView).getChildCount() == 1);
            View depot = laidOut(depots.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0);
            assertEquals("金桂园仓库 3", ((TextView) depot.findViewById(R.id.tv_name)).getText() + " " + ((TextView) depot.findViewById(R.id.tv_stock_num)).getText());
        } finally {
            server.store().remove("zwmf_stock", e -> "SB-8".equals(stubserver.Store.text(e, "code")));
        }
    }

    /** A borrowed item's detail: the number, applicant, phone and project of the borrow that issued it, and the equipment's code. */
    @Test
    public void aBorrowedItemShowsTheBorrowThatIssuedIt() {
        StaffIndexActivity staff = Robolectric.buildActivity(StaffIndexActivity.class, menuIntent("2-21")).setup().get();
        staff.findViewById(R.id.ll_staff_borrow).performClick();
        StaffEquipmentListActivity list = next(staff, StaffEquipmentListActivity.class);
        View page = ((android.support.v4.app.Fragment) list.getSupportFragmentManager().getFragments().get(0)).getView();
        waitFor(() -> laidOut(page, R.id.recyclerView).getChildCount() > 0);
        rowShowing(laidOut(page, R.id.recyclerView), R.id.tv_name, "对讲机").performClick();
        StaffEquipmentDetailActivity detail = next(list, StaffEquipmentDetailActivity.class);
        waitFor(() -> "SQ-002".equals(((TextView) detail.findViewById(R.id.tv_code)).getText().toString()));
        assertEquals("DJJ-003", ((TextView) detail.findViewById(R.id.tv_equipment_no)).getText().toString());
        assertEquals("13900000001", ((TextView) detail.findViewById(R.id.tv_tel)).getText().toString());
        assertEquals("金桂园", ((TextView) detail.findViewById(R.id.tv_projectName)).getText().toString());
    }

    /** 转借 of a borrowed item: with no one chosen a toast; then the depot's 已借用 row and its detail name the new borrower and date. */
    @Test
    public void lendingOnABorrowedItemNamesTheNewBorrowerInTheDepot() {
        JsonObject stock = stubserver.Store.copy(server.store().findById("zwmf_stock", "E3"));
        JsonObject held = stubserver.Store.copy(server.store().findById("zwmf_staff_equipment", "S1"));
        try {
            StaffIndexActivity staff = Robolectric.buildActivity(StaffIndexActivity.class, menuIntent("2-21")).setup().get();
            staff.findViewById(R.id.ll_staff_borrow).performClick();
            StaffEquipmentListActivity list = next(staff, StaffEquipmentListActivity.class);
            View page = ((android.support.v4.app.Fragment) list.getSupportFragmentManager().getFragments().get(0)).getView();
            waitFor(() -> laidOut(page, R.id.recyclerView).getChildCount() > 0);
            rowShowing(laidOut(page, R.id.recyclerView), R.id.tv_name, "对讲机").findViewById(R.id.tv_borrow).performClick();
            OnLoanActivity lend = next(list, OnLoanActivity.class);
            lend.findViewById(R.id.tv_submit).performClick();
            assertEquals("请选择被转借人", ShadowToast.getTextOfLatestToast());
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // to 李工 (10002), for 金桂园, until the date picked
            OnLoanListBean.DataBean li = new OnLoanListBean.DataBean();
            li.setUserId("10002");
            li.setUserName("李工");
            li.setPhone("13900000002");
            lend.findViewById(R.id.ll_borrow).performClick();
            shadowOf(lend).receiveResult(shadowOf(lend).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("item", li));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ProjectBean.ChildrenBean project = new ProjectBean.ChildrenBean();
            project.setKey("P001");
            project.setTitle("金桂园");
            lend.findViewById(R.id.ll_project).performClick();
            shadowOf(lend).receiveResult(shadowOf(lend).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("item", project));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            lend.findViewById(R.id.ll_return_date).performClick();
            java.util.ArrayList<View> ok = new java.util.ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
            ok.get(0).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            String date = ((TextView) lend.findViewById(R.id.tv_return_date)).getText().toString();
            lend.findViewById(R.id.tv_submit).performClick();
            waitFor(lend::isFinishing);
            DepotIndexActivity depot = Robolectric.buildActivity(DepotIndexActivity.class, menuIntent("2-20")).setup().get();
            depot.findViewById(R.id.ll_depot_borrow).performClick();
            DepotEquipmentListActivity lent = next(depot, DepotEquipmentListActivity.class);
            View rows = ((android.support.v4.app.Fragment) lent.getSupportFragmentManager().getFragments().get(0)).getView();
            waitFor(() -> laidOut(rows, R.id.recyclerView).getChildCount() > 0);
            View row = rowShowing(laidOut(rows, R.id.recyclerView), R.id.tv_no, "DJJ-003");
            assertEquals("李工-13900000002", ((TextView) row.findViewById(R.id.tv_apply_user)).getText().toString());
            assertEquals(date, ((TextView) row.findViewById(R.id.tv_return_date)).getText().toString());
            row.performClick();
            DepotEquipmentDetailActivity detail = next(lent, DepotEquipmentDetailActivity.class);
            waitFor(() -> "李工".equals(((TextView) detail.findViewById(R.id.tv_borrow_user)).getText().toString()));
            assertEquals(date, ((TextView) detail.findViewById(R.id.tv_borrow_return)).getText().toString());
        } finally {
            server.store().update("zwmf_stock", "E3", stock);
            server.store().update("zwmf_staff_equipment", "S1", held);
        }
    }

    /** A pending application of its own (from A1's line), so the test does not depend on A1's state. */
    private static void pending(String id, String code, int applicationType) {
        JsonObject own = stubserver.Store.copy(server.store().findById("zwmf_application", "A1"));
        own.addProperty("id", id);
        own.addProperty("code", code);
        own.addProperty("status", 0);
        own.addProperty("applicationType", applicationType);
        server.store().insert("zwmf_application", own);
    }

    /** The row of the review's page that shows the application's code, once loaded. */
    private static View reviewRow(DepotReviewActivity review, int page, String code) {
        View[] row = new View[1];
        waitFor(() -> {
            RecyclerView list = laidOut(((android.support.v4.app.Fragment) review.getSupportFragmentManager().getFragments().get(page)).getView(), R.id.recyclerView);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (code.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_no)).getText().toString())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The pending application's detail opened from the review list, its button tapped: the dialog it opens. */
    private static AlertDialog reviewDialog(DepotReviewActivity review, String code, int button) {
        reviewRow(review, 0, code).performClick();
        DepotApplyDetailActivity detail = next(review, DepotApplyDetailActivity.class);
        waitFor(() -> code.equals(((TextView) detail.findViewById(R.id.tv_no)).getText().toString()));
        detail.findViewById(button).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The dialog's input field at index. */
    private static EditText field(AlertDialog dialog, int index) {
        View custom = ((android.view.ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        return (EditText) (custom instanceof EditText ? custom : ((android.view.ViewGroup) custom).getChildAt(index));
    }

    /** 确定 on the review's dialogs: with no reason, amount or place a toast, the dialog stays; with it, the dialog closes. */
    @Test
    public void depotReviewDialogsStayOpenUntilTheirInputIsGiven() {
        pending("A-refuse", "SQ-009", 0);
        pending("A-lost", "SQ-010", 3);
        pending("A-back", "SQ-011", 2);
        DepotIndexActivity depot = Robolectric.buildActivity(DepotIndexActivity.class, menuIntent("2-20")).setup().get();
        depot.findViewById(R.id.ll_review).performClick();
        DepotReviewActivity review = next(depot, DepotReviewActivity.class);
        // 拒绝 asks for a reason
        AlertDialog refuse = reviewDialog(review, "SQ-009", R.id.tv_refuse);
        refuse.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("请输入拒绝原因", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(refuse.isShowing());
        field(refuse, 0).setText("数量不符");
        refuse.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(!refuse.isShowing());
        waitFor(() -> server.store().findById("zwmf_application", "A-refuse").get("status").getAsInt() == 3);
        assertEquals("数量不符", server.store().findById("zwmf_application", "A-refuse").get("reason").getAsString());
        // a loss is approved with its compensation
        AlertDialog compensation = reviewDialog(review, "SQ-010", R.id.tv_pass);
        compensation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("请输入赔偿金额", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(compensation.isShowing());
        field(compensation, 0).setText("150");
        compensation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(!compensation.isShowing());
        waitFor(() -> server.store().findById("zwmf_application", "A-lost").get("status").getAsInt() == 2);
        assertEquals("150", server.store().findById("zwmf_application", "A-lost").get("amount").getAsString());
        // a return with the place it is kept
        AlertDialog back = reviewDialog(review, "SQ-011", R.id.tv_pass);
        field(back, 0).setText("0");
        back.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("请输入归还地点", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(back.isShowing());
        field(back, 1).setText("1栋负一层A架");
        back.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(!back.isShowing());
        waitFor(() -> server.store().findById("zwmf_application", "A-back").get("status").getAsInt() == 2);
        // back on the review, the approved return counts its line in full and its detail shows its place
        depot.findViewById(R.id.ll_review).performClick();
        DepotReviewActivity again = next(depot, DepotReviewActivity.class);
        View row = reviewRow(again, 1, "SQ-011");
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        row.performClick();
        DepotApplyDetailActivity detail = next(again, DepotApplyDetailActivity.class);
        waitFor(() -> "1栋负一层A架".equals(((TextView) detail.findViewById(R.id.tv_address)).getText().toString()));
        assertEquals("审核通过", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        // the refused borrow's line shows no 发放数量 to edit
        reviewRow(again, 2, "SQ-009").performClick();
        DepotApplyDetailActivity refused = next(again, DepotApplyDetailActivity.class);
        waitFor(() -> "审核拒绝".equals(((TextView) refused.findViewById(R.id.tv_status)).getText().toString()));
        assertEquals(View.GONE, laidOut(refused.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0).findViewById(R.id.ll_edit).getVisibility());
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
        // its detail: the count held and the receive that issued it
        laidOut(page, R.id.recyclerView).getChildAt(0).performClick();
        StaffEquipmentDetailActivity tapeDetail = next(list, StaffEquipmentDetailActivity.class);
        waitFor(() -> "5".equals(((TextView) tapeDetail.findViewById(R.id.tv_equipment_num)).getText().toString()));
        assertEquals("SQ-003", ((TextView) tapeDetail.findViewById(R.id.tv_code)).getText().toString());
        int applications = server.store().find("zwmf_application", null).size();
        laidOut(page, R.id.recyclerView).getChildAt(0).findViewById(R.id.tv_return).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("9");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入正确的归还数量", ShadowToast.getTextOfLatestToast());
        // the dialog stays for the count to be mended
        assertTrue(dialog.isShowing());
        ((EditText) shadowOf(dialog).getView()).setText("2");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(!dialog.isShowing());
        waitFor(() -> server.store().find("zwmf_application", null).size() == applications + 1);
        JsonObject request = server.store().find("zwmf_application", null).get(applications);
        assertEquals(2, request.get("applicationType").getAsInt());
        assertEquals(2, request.getAsJsonArray("list").get(0).getAsJsonObject().get("applicationNum").getAsInt());
        // the staff member's own applications list it
        staff.findViewById(R.id.ll_review).performClick();
        StaffReviewActivity mine = next(staff, StaffReviewActivity.class);
        View pending = ((android.support.v4.app.Fragment) mine.getSupportFragmentManager().getFragments().get(0)).getView();
        waitFor(() -> laidOut(pending, R.id.recyclerView).getAdapter().getItemCount() > 0);
        // its detail shows the tape as the staff member holds it: price, model and depot
        rowShowing(laidOut(pending, R.id.recyclerView), R.id.tv_no, request.get("code").getAsString()).performClick();
        StaffApplyDetailActivity detail = next(mine, StaffApplyDetailActivity.class);
        waitFor(() -> laidOut(detail.getWindow().getDecorView(), R.id.recycler_view).getChildCount() == 1);
        View line = laidOut(detail.getWindow().getDecorView(), R.id.recycler_view).getChildAt(0);
        assertEquals("￥3", ((TextView) line.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("18mm", ((TextView) line.findViewById(R.id.tv_model)).getText().toString());
        assertEquals("金桂园仓库", ((TextView) line.findViewById(R.id.tv_projectName)).getText().toString());
        // and the project of the tape's stock
        assertEquals("金桂园", ((TextView) detail.findViewById(R.id.tv_project_name)).getText().toString());
        // the depot approves it with its place: the staff member holds 3, the depot's stock has the 2 back
        JsonObject tape = stubserver.Store.copy(server.store().findById("zwmf_stock", "E2"));
        JsonObject held = stubserver.Store.copy(server.store().findById("zwmf_staff_equipment", "S2"));
        try {
            DepotIndexActivity depot = Robolectric.buildActivity(DepotIndexActivity.class, menuIntent("2-20")).setup().get();
            depot.findViewById(R.id.ll_review).performClick();
            AlertDialog back = reviewDialog(next(depot, DepotReviewActivity.class), request.get("code").getAsString(), R.id.tv_pass);
            field(back, 0).setText("0");
            field(back, 1).setText("1栋负一层");
            back.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> server.store().findById("zwmf_application", request.get("id").getAsString()).get("status").getAsInt() == 2);
            StaffIndexActivity after = Robolectric.buildActivity(StaffIndexActivity.class, menuIntent("2-21")).setup().get();
            waitFor(() -> "3".equals(((TextView) after.findViewById(R.id.tv_staff_receiving_num)).getText().toString()));
            assertEquals(tape.get("quantity").getAsInt() + 2, server.store().findById("zwmf_stock", "E2").get("quantity").getAsInt());
            // and its 已领用 row (E4, from the receive SQ-003) keeps the 3 still held
            assertEquals(3, server.store().findById("zwmf_stock", "E4").get("quantity").getAsInt());
        } finally {
            server.store().update("zwmf_stock", "E2", tape);
            server.store().update("zwmf_staff_equipment", "S2", held);
        }
    }

    @Test
    public void offlineInspectionIsKeptInTheLocalStoreAndSyncedWhenTheServerAnswers() throws Exception {
        reopen("501", 1);
        ZwmfSyncManager.getInstance().sync("P001");
        waitFor(() -> {
            try {
                return MyApplication.db.selector(XjTask.class).where("id", "=", "501").findFirst() != null;
            } catch (Exception e) {
                return false;
            }
        });
        ZwmfOfflineManager.getInstance().setOffline(true);
        StorageTaskBean.DataDTO.ListDTO.ListChildDTO task = JSON.parseObject(MyApplication.db.selector(XjTask.class)
                .where("id", "=", "501").findFirst().getData(), StorageTaskBean.DataDTO.ListDTO.ListChildDTO.class);
        StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO pump = task.getTaskDetail().getList().get(1);
        Intent intent = new Intent(context, FollowUpTaskDetailsActivity.class)
                .putExtra("storageData", pump).putExtra("storageTaskData", task.getTaskDetail())
                .putExtra("taskId", "501").putExtra("equipmentId", String.valueOf(pump.getId()));
        FollowUpTaskDetailsActivity form = Robolectric.buildActivity(FollowUpTaskDetailsActivity.class, intent).setup().get();
        waitFor(() -> laidOut(form.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount() == 1);
        ((EditText) laidOut(form.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0).findViewById(R.id.et_content)).setText("0.6MPa");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_submit).performClick();
        // nothing went to the server: the result waits in MyApplication.db
        assertEquals(0, device("501", 1).get("status").getAsInt());
        assertEquals(1, MyApplication.db.selector(XunJianSubmitReq.class).where("taskId", "=", "501").count());
        // offline, the to-do list reads the local store: its row names the plan and opens the task with its progress
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DbTaskActivity.openActivity(host, 0);
        DbTaskActivity todo = next(host, DbTaskActivity.class);
        View todoPage = ((android.support.v4.app.Fragment) todo.getSupportFragmentManager().getFragments().get(0)).getView();
        waitFor(() -> laidOut(todoPage, R.id.allListView).getAdapter().getItemCount() > 0);
        View row = rowShowing(laidOut(todoPage, R.id.allListView), R.id.tv_code, task("501").get("taskCode").getAsString());
        assertEquals(task("501").get("planName").getAsString(), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        TaskDetailsActivity detail = next(todo, TaskDetailsActivity.class);
        assertEquals(task("501").get("planCode").getAsString(), ((TextView) detail.findViewById(R.id.tv_planCode)).getText().toString());
        // offline, a device's detail shows its system and category from the local store
        waitFor(() -> laidOut(detail.getWindow().getDecorView(), R.id.recyclerView).getChildCount() > 1);
        laidOut(detail.getWindow().getDecorView(), R.id.recyclerView).getChildAt(1).performClick();
        OperationEquipmentDetailActivity pumpDetail = next(detail, OperationEquipmentDetailActivity.class);
        assertEquals("消防系统 消防水泵", ((TextView) pumpDetail.findViewById(R.id.tv_systemName)).getText() + " " + ((TextView) pumpDetail.findViewById(R.id.tv_categoryName)).getText());
        ZwmfOfflineManager.getInstance().setOffline(false);
        AtomicReference<String> done = new AtomicReference<>();
        ZwmfSyncManager.getInstance().upload(501, new ZwmfSyncManager.UploadCallback() {
            @Override
            public void onSyncSuccess(int id) {
                done.set("ok");
            }

            @Override
            public void onSyncFaild(int id, String msg) {
                done.set(msg);
            }

            @Override
            public void onImageNotFound(int id) {
                done.set("image");
            }
        });
        waitFor(() -> done.get() != null);
        assertEquals("ok", done.get());
        assertEquals(1, device("501", 1).get("status").getAsInt());
        assertEquals("0.6MPa", device("501", 1).getAsJsonArray("checkList").get(0).getAsJsonObject().get("result").getAsString());
        assertEquals(0, MyApplication.db.selector(XunJianSubmitReq.class).where("taskId", "=", "501").count());
    }

    @Test
    public void theToDoFilteredByPlanTypeListsOnlyThatType() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DbTaskActivity.openActivity(host, 0);
        DbTaskActivity todo = next(host, DbTaskActivity.class);
        View page = ((android.support.v4.app.Fragment) todo.getSupportFragmentManager().getFragments().get(0)).getView();
        waitFor(() -> laidOut(page, R.id.allListView).getAdapter().getItemCount() > 0);
        rowShowing(laidOut(page, R.id.allListView), R.id.taskType, "巡检");
        // the list asks twice as it opens (initView, onResume): both answers are in
        waitFor(() -> server.quietFor(300));
        // 筛选: the plan type 维保, of which the seed user has nothing to do
        todo.findViewById(R.id.button_forward).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        laidOut(filter, R.id.type_recyclerView).getChildAt(1).performClick();
        filter.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> laidOut(page, R.id.allListView).getAdapter().getItemCount() == 0);
    }

    /** What the screen starts next, once it has started it (after a server answer). */
    private static <T extends android.app.Activity> T nextAfterReply(android.app.Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The list of the latest dialog, laid out. */
    private static RecyclerView dialogList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return laidOut(dialog.getWindow().getDecorView(), R.id.recycler_view);
    }

    @Test
    public void transferGivesTheTaskToAnotherWithADeviceForTheAssistant() {
        reopen("501", 0);
        OperationIndexActivity home = home();
        home.findViewById(R.id.action1).performClick();
        TaskActivity tasks = next(home, TaskActivity.class);
        View page = ((android.support.v4.app.Fragment) tasks.getSupportFragmentManager().getFragments().get(0)).getView();
        waitFor(() -> laidOut(page, R.id.all_list_view).getAdapter().getItemCount() == 1);
        laidOut(page, R.id.all_list_view).getChildAt(0).findViewById(R.id.title).performClick();
        TaskTransferActivity transfer = nextAfterReply(tasks, TaskTransferActivity.class);
        // devices go to assistants: none chosen yet
        transfer.findViewById(R.id.tv_renwushebei).performClick();
        assertEquals("请选择协人员", ShadowToast.getTextOfLatestToast());
        // the responsible person: 李工; the assistant: 赵工
        waitFor(() -> {
            transfer.findViewById(R.id.tv_zerenren).performClick();
            return dialogList().getAdapter().getItemCount() == 3;
        });
        dialogList().getChildAt(1).findViewById(R.id.tv_name).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        transfer.findViewById(R.id.tv_xiezhuren).performClick();
        dialogList().getChildAt(2).findViewById(R.id.ll_root).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("赵工", ((TextView) transfer.findViewById(R.id.tv_xiezhuren)).getText().toString());
        transfer.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择指派任务设备", ShadowToast.getTextOfLatestToast());
        // the assistant's device, handed back by the Apollo event "selectDevice"
        transfer.findViewById(R.id.tv_renwushebei).performClick();
        SelectTaskTransferDeviceActivity devices = next(transfer, SelectTaskTransferDeviceActivity.class);
        laidOut(devices.getWindow().getDecorView(), R.id.recycler_view).getChildAt(0).findViewById(R.id.tv_device).performClick();
        dialogList().getChildAt(0).findViewById(R.id.ll_root).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        devices.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "已选择".equals(((TextView) transfer.findViewById(R.id.tv_renwushebei)).getText().toString()));
        transfer.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "10002".equals(task("501").get("userId").getAsString()));
        assertEquals("10003", device("501", 0).get("assistant").getAsString());
        waitFor(transfer::isFinishing);
        JsonObject back = new JsonObject();
        back.addProperty("userId", "10001");
        server.store().update("zwmf_task", "501", back);
    }

    @Test
    public void aNewCodeIsBoundToTheDeviceChosenThenItsScanShowsTheDeviceAndCheckItems() {
        OperationIndexActivity home = home();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        System.setProperty("housekeeper.scan.code", "http://127.0.0.1/devicemanagerweb/#/H5/scan_device_list?code=QR-NEW-001");
        try {
            home.findViewById(R.id.item0).performClick();
            BindEquipmentActivity bind = nextAfterReply(home, BindEquipmentActivity.class);
            waitFor(() -> "QR-NEW-001".equals(((TextView) bind.findViewById(R.id.tv_code)).getText().toString()));
            bind.findViewById(R.id.tv_confirm).performClick();
            assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
            shadowOf(android.os.Looper.getMainLooper()).idle();
            bind.findViewById(R.id.ll_equipment).performClick();
            Intent pick = shadowOf(bind).getNextStartedActivity();
            QueryDeviceActivity picker = Robolectric.buildActivity(QueryDeviceActivity.class, pick).setup().get();
            RecyclerView devices = laidOut(picker.getWindow().getDecorView(), R.id.recyclerView);
            devices.getChildAt(1).findViewById(R.id.img_choose).performClick();
            picker.findViewById(R.id.tv_confirm).performClick();
            shadowOf(bind).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            shadowOf(android.os.Looper.getMainLooper()).idle();
            bind.findViewById(R.id.tv_confirm).performClick();
            waitFor(bind::isFinishing);
            assertEquals("QR-NEW-001", device("501", 1).get("qrCode").getAsString());
            // the bound code now opens the device, whose check items come from the server
            home.findViewById(R.id.item0).performClick();
            OperationEquipmentDetailActivity detail = nextAfterReply(home, OperationEquipmentDetailActivity.class);
            waitFor(() -> "2号消防泵".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
            detail.findViewById(R.id.tv_look_detail).performClick();
            CheckItemDetailActivity checks = next(detail, CheckItemDetailActivity.class);
            waitFor(() -> laidOut(checks.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount() == 1);
        } finally {
            System.clearProperty("housekeeper.scan.code");
        }
    }

    @Test
    public void followUpRecordsOpenTheirDetailAndTheFaqShowsTheServersText() {
        OperationIndexActivity home = home();
        home.findViewById(R.id.action4).performClick();
        FollowActivity follows = next(home, FollowActivity.class);
        View page = ((android.support.v4.app.Fragment) follows.getSupportFragmentManager().getFragments().get(0)).getView();
        waitFor(() -> laidOut(page, R.id.recycler_view).getAdapter().getItemCount() == 1);
        // the row on the phone's screen shows each label on the line of its value
        View window = follows.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        int[] label = new int[2];
        int[] value = new int[2];
        ((RecyclerView) page.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.title0).getLocationInWindow(label);
        ((RecyclerView) page.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.info0).getLocationInWindow(value);
        assertEquals(label[1], value[1]);
        laidOut(page, R.id.recycler_view).getChildAt(0).performClick();
        assertEquals(FollowDetailActivity.class.getName(), shadowOf(follows).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.item2).performClick();
        FaqActivity faq = next(home, FaqActivity.class);
        WebView web = faq.findViewById(R.id.web);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("离线模式"));
    }

    @Test
    public void aGroupsCodeScansToTheGroupWithItsDevices() {
        for (int i = 0; i < 2; i++) {
            JsonObject t = task("501");
            t.getAsJsonArray("equipments").get(i).getAsJsonObject().addProperty("groupQrCode", "QR-GRP-009");
            server.store().update("zwmf_task", "501", t);
        }
        OperationIndexActivity home = home();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        System.setProperty("housekeeper.scan.code", "http://127.0.0.1/devicemanagerweb/#/H5/scan_device_list?code=QR-GRP-009");
        try {
            home.findViewById(R.id.item0).performClick();
            EquipmentGroupActivity group = nextAfterReply(home, EquipmentGroupActivity.class);
            waitFor(() -> laidOut(group.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount() == 2);
        } finally {
            System.clearProperty("housekeeper.scan.code");
        }
    }

    @Test
    public void aMeasurementGroupsRowOpensTheGroupWhoseScanOpensTheGroupTask() {
        Intent intent = new Intent(context, TaskDetailsActivity.class).putExtra("taskId", 501).putExtra("isInspection", true);
        TaskDetailsActivity detail = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        waitFor(() -> laidOut(detail.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount() == 3);
        View row = rowShowing(laidOut(detail.getWindow().getDecorView(), R.id.recyclerView), R.id.tv_name, "消防水池水位测量组");
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        row.performClick();
        OperationEquipmentGroupDetailActivity group = next(detail, OperationEquipmentGroupDetailActivity.class);
        waitFor(() -> laidOut(group.getWindow().getDecorView(), R.id.recyclerView).getChildCount() == 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        try {
            // another code than the group's is refused
            System.setProperty("housekeeper.scan.code", "QR-XFB-001");
            group.findViewById(R.id.btn_scan).performClick();
            waitFor(() -> "所扫描设备组错误!".equals(ShadowToast.getTextOfLatestToast()));
            System.setProperty("housekeeper.scan.code", "QR-GRP-002");
            group.findViewById(R.id.btn_scan).performClick();
            FollowUpGroupTaskDetailsActivity task = nextAfterReply(group, FollowUpGroupTaskDetailsActivity.class);
            waitFor(() -> laidOut(task.getWindow().getDecorView(), R.id.recyclerView).getChildCount() == 2);
            // a device's check items open under it, to be filled in
            laidOut(task.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0).findViewById(R.id.img_right).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView checks = laidOut(task.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0).findViewById(R.id.recyclerview);
            assertEquals(1, checks.getChildCount());
            assertTrue(checks.getHeight() > 0);
        } finally {
            System.clearProperty("housekeeper.scan.code");
        }
    }

    @Test
    public void stockInGoesToTheDepotChosenWithTheNamesOfItsKind() {
        Intent opened = menuIntent("2-20");
        DepotIndexActivity depot = Robolectric.buildActivity(DepotIndexActivity.class, opened).setup().get();
        // 入库 shows for the manager of the depot (the seed user manages 金桂园仓库)
        TextView stockIn = depot.findViewById(R.id.btn_warehousing);
        waitFor(() -> stockIn.getVisibility() == View.VISIBLE);
        stockIn.performClick();
        EquipmentStorageActivity form = next(depot, EquipmentStorageActivity.class);
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择仓库", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.rb_equipment).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_Maintainer).getVisibility());
        form.findViewById(R.id.tv_equipment_name).performClick();
        Intent name = shadowOf(form).getNextStartedActivity();
        assertEquals(ChooseEquipmentNameActivity.class.getName(), name.getComponent().getClassName());
        // 2 对讲机 (C13) into 银杏苑仓库, which holds none of the seed's stock
        EquipmentNameBean.SystemManagersBean.ChildrenBeanX.ChildrenBean kind = new EquipmentNameBean.SystemManagersBean.ChildrenBeanX.ChildrenBean();
        kind.setId("C13");
        kind.setName("对讲机");
        shadowOf(form).receiveResult(name, Activity.RESULT_OK, new Intent().putExtra("item", kind));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_depot).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, chosen("H2", "银杏苑仓库"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_vendor).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, chosen("V1", "金盾消防设备厂"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.et_selling_price)).setText("300");
        ((EditText) form.findViewById(R.id.et_purchase_price)).setText("240");
        ((EditText) form.findViewById(R.id.et_num)).setText("2");
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "设备入库成功".equals(ShadowToast.getTextOfLatestToast()));
        try {
            // with 银杏苑仓库 chosen, the home counts its stock alone and its 库存设备 lists the 对讲机 of its kind
            DepotIndexActivity home = Robolectric.buildActivity(DepotIndexActivity.class, menuIntent("2-20")).setup().get();
            home.findViewById(R.id.tv_title).performClick();
            shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, chosen("H2", "银杏苑仓库"));
            waitFor(() -> "2".equals(((TextView) home.findViewById(R.id.tv_stock_num)).getText().toString()));
            assertEquals("0", ((TextView) home.findViewById(R.id.tv_depot_borrow_num)).getText().toString());
            home.findViewById(R.id.ll_stock).performClick();
            DepotEquipmentListActivity stock = next(home, DepotEquipmentListActivity.class);
            View page = ((android.support.v4.app.Fragment) stock.getSupportFragmentManager().getFragments().get(0)).getView();
            waitFor(() -> laidOut(page, R.id.recyclerView).getChildCount() > 0);
            View row = rowShowing(laidOut(page, R.id.recyclerView), R.id.tv_name, "对讲机");
            assertEquals("通讯系统-对讲设备", ((TextView) row.findViewById(R.id.tv_system)).getText().toString());
            // equipment gets a code of its own, which its pieces are numbered under when issued
            assertTrue(((TextView) row.findViewById(R.id.tv_no)).getText().toString().startsWith("SB-"));
        } finally {
            server.store().remove("zwmf_stock", e -> "银杏苑仓库".equals(stubserver.Store.text(e, "storehouseName")));
        }
    }

    /** What a SingleChoiceActivity hands back for the item picked. */
    private static Intent chosen(String id, String name) {
        SingleChoiceBean item = new SingleChoiceBean();
        item.setId(id);
        item.setName(name);
        return new Intent().putExtra("ZWMF_TYPE_RESULT_DATA", item);
    }

    /** 补充库存 of a consumable: a count of 0 is refused and its dialog stays; the count given is added and recorded. */
    @Test
    public void addingStockKeepsItsDialogUntilACountIsGivenThenShowsTheNewQuantity() {
        JsonObject tape = stubserver.Store.copy(server.store().findById("zwmf_stock", "E2"));
        try {
            DepotIndexActivity depot = Robolectric.buildActivity(DepotIndexActivity.class, menuIntent("2-20")).setup().get();
            depot.findViewById(R.id.ll_stock).performClick();
            DepotEquipmentListActivity stock = next(depot, DepotEquipmentListActivity.class);
            // the consumables tab
            android.support.v4.view.ViewPager pager = stock.findViewById(R.id.viewPager);
            pager.setCurrentItem(1);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
            waitFor(() -> laidOut(page, R.id.recyclerView).getChildCount() > 0);
            rowShowing(laidOut(page, R.id.recyclerView), R.id.tv_name, "电工胶布").performClick();
            DepotEquipmentDetailActivity detail = next(stock, DepotEquipmentDetailActivity.class);
            TextView quantity = detail.findViewById(R.id.tv_equipment_num);
            waitFor(() -> tape.get("quantity").getAsString().equals(quantity.getText().toString()));
            detail.findViewById(R.id.btn_add).performClick();
            AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
            field(add, 0).setText("0");
            add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals("请输入补充数量", ShadowToast.getTextOfLatestToast());
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(add.isShowing());
            field(add, 0).setText("8");
            add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(!add.isShowing());
            String added = String.valueOf(tape.get("quantity").getAsInt() + 8);
            waitFor(() -> added.equals(quantity.getText().toString()));
            // the stock-in record of the 8
            RecyclerView records = laidOut(detail.getWindow().getDecorView(), R.id.rv_records);
            View last = records.getChildAt(records.getChildCount() - 1);
            assertEquals("8", ((TextView) last.findViewById(R.id.tv_num)).getText().toString());
        } finally {
            tape.add("list", new com.google.gson.JsonArray());
            server.store().update("zwmf_stock", "E2", tape);
        }
    }

    /** A part of the received tape returned after the depot took out its whole in-stock tape row: the part comes back to stock as a row of its own. */
    @Test
    public void aPartReturnedAfterTheDepotTookOutItsStockRowComesBackToStock() {
        JsonObject tape = stubserver.Store.copy(server.store().findById("zwmf_stock", "E2"));
        JsonObject received = stubserver.Store.copy(server.store().findById("zwmf_stock", "E4"));
        JsonObject held = stubserver.Store.copy(server.store().findById("zwmf_staff_equipment", "S2"));
        // the depot's 出库 of the whole in-stock row (status 6)
        JsonObject out = new JsonObject();
        out.addProperty("status", 6);
        server.store().update("zwmf_stock", "E2", out);
        try {
            StaffIndexActivity staff = Robolectric.buildActivity(StaffIndexActivity.class, menuIntent("2-21")).setup().get();
            staff.findViewById(R.id.ll_staff_receiving).performClick();
            StaffEquipmentListActivity list = next(staff, StaffEquipmentListActivity.class);
            android.support.v4.view.ViewPager pager = list.findViewById(R.id.viewPager);
            pager.setCurrentItem(1);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
            waitFor(() -> laidOut(page, R.id.recyclerView).getChildCount() > 0);
            int applications = server.store().find("zwmf_application", null).size();
            rowShowing(laidOut(page, R.id.recyclerView), R.id.tv_code, "数量：5").findViewById(R.id.tv_return).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText("1");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> server.store().find("zwmf_application", null).size() == applications + 1);
            JsonObject request = server.store().find("zwmf_application", null).get(applications);
            DepotIndexActivity depot = Robolectric.buildActivity(DepotIndexActivity.class, menuIntent("2-20")).setup().get();
            depot.findViewById(R.id.ll_review).performClick();
            AlertDialog back = reviewDialog(next(depot, DepotReviewActivity.class), request.get("code").getAsString(), R.id.tv_pass);
            field(back, 0).setText("0");
            field(back, 1).setText("1栋负一层");
            back.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> server.store().findById("zwmf_application", request.get("id").getAsString()).get("status").getAsInt() == 2);
            java.util.List<JsonObject> inStock = server.store().find("zwmf_stock", e -> e.get("status").getAsInt() == 0 && "C12".equals(e.get("configId").getAsString()));
            assertEquals(1, inStock.size());
            assertEquals("1", inStock.get(0).get("quantity").getAsString());
            assertEquals("金桂园仓库", inStock.get(0).get("storehouseName").getAsString());
            assertEquals(4, server.store().findById("zwmf_staff_equipment", "S2").get("actualNum").getAsInt());
        } finally {
            server.store().remove("zwmf_stock", e -> e.get("status").getAsInt() == 0 && "C12".equals(e.get("configId").getAsString()));
            server.store().update("zwmf_stock", "E2", tape);
            server.store().update("zwmf_stock", "E4", received);
            server.store().update("zwmf_staff_equipment", "S2", held);
        }
    }

    @Test
    public void aReceiveRequestKeepsTheEquipmentChosenAndGoesToTheDepot() {
        StaffIndexActivity staff = Robolectric.buildActivity(StaffIndexActivity.class, menuIntent("2-21")).setup().get();
        staff.findViewById(R.id.btn_borrow).performClick();
        EquipmentBorrowActivity borrow = next(staff, EquipmentBorrowActivity.class);
        borrow.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the type (领用) and the project
        borrow.findViewById(R.id.tv_type).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        borrow.findViewById(R.id.tv_project_name).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick;
        do {
            // the screens started before come first, with no request code
            pick = shadowOf(borrow).getNextStartedActivityForResult();
        } while (pick.requestCode < 0);
        ProjectBean.ChildrenBean project = new ProjectBean.ChildrenBean();
        project.setKey("P001");
        project.setTitle("金桂园");
        shadowOf(borrow).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("item", project));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // one of the first kind from its depot
        borrow.findViewById(R.id.tv_choose_equipment).performClick();
        ChooseEquipmentActivity kinds = next(borrow, ChooseEquipmentActivity.class);
        waitFor(() -> laidOut(kinds.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount() > 0);
        laidOut(kinds.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0).findViewById(R.id.tv_choose_depot).performClick();
        ChooseDepotActivity depots = next(kinds, ChooseDepotActivity.class);
        waitFor(() -> laidOut(depots.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount() > 0);
        laidOut(depots.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0).findViewById(R.id.img_add).performClick();
        depots.findViewById(R.id.tv_right).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        kinds.findViewById(R.id.btn_confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int applications = server.store().find("zwmf_application", null).size();
        borrow.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> server.store().find("zwmf_application", null).size() == applications + 1);
        JsonObject request = server.store().find("zwmf_application", null).get(applications);
        assertEquals(1, request.get("applicationType").getAsInt());
        assertEquals(1, request.getAsJsonArray("list").get(0).getAsJsonObject().get("applicationNum").getAsInt());
    }
}

package com.bradedex.housekeeper.manager;

import com.bradedex.housekeeper.manager.ui.urgeNew.messageAlert.TaskTimeoutActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.UrgeDisposeActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.ManagerAuditListActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.ManagerAuditDetailActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.LawsuitDisposeActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.LawsuitAddPhotoActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.UrgeDetailListActivity;
import com.bradedex.housekeeper.manager.ui.UrgeListActivity;
import com.bradedex.housekeeper.manager.bean.UrgeNormalDetailListBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditBean;
import org.robolectric.RuntimeEnvironment;
import android.view.View;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manager.ui.PublicityListActivity;
import com.bradedex.housekeeper.manager.ui.WorkMessageListActivity;
import com.bradedex.housekeeper.manager.ui.repair.ManagerRepairListActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.LawsuitListActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionDetailPushActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionSelectListActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import android.widget.EditText;
import org.robolectric.shadows.ShadowToast;
import www.jinke.com.library.db.UserInfo;
import com.bradedex.housekeeper.manager.ui.urgeNew.UrgeOverViewActivity;
import com.bradedex.housekeeper.ui.activity.vip.VipMessageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.RushFeeActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.ManagerTaskDetailActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.ManagerTaskListActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.ManagerTaskUpgradeActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.UrgeNewAddActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.UrgeNewListActivity;
import android.widget.CheckBox;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The manager menu's publicity, lawsuit, dunning (records, upgrade), supervision, overview and per-house repair screens. */
@RunWith(RobolectricTestRunner.class)
public class ManagerTaskScreensTest extends AppTestSupport {

    @Before
    public void signIn() {
        ManagerMenuTest.signInAt("P001", "金桂园");
    }

    private static int rows(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        return list == null || list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static void forceTree(View v) {
        v.forceLayout();
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            forceTree(((android.view.ViewGroup) v).getChildAt(i));
        }
    }

    /** Lays a window out at the screen's size (a sheet, a picker or a screen), as a full traversal does. */
    private static View laidOut(View root) {
        forceTree(root);
        // a screen fills the display, a sheet is as tall as its content
        boolean screen = root.getLayoutParams() == null || root.getLayoutParams().height == android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, screen ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return root;
    }

    private static TextView shown(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            TextView found = shown(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text the window shows, as a user does; false while it is not shown. */
    private static boolean tapShown(View root, String text) {
        TextView found = root == null ? null : shown(laidOut(root), text);
        if (found != null) {
            found.performClick();
        }
        return found != null;
    }

    private static View sheet() {
        return ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The rows a list shows on its laid-out screen (not the items of its adapter). */
    private static List<View> shownRows(Activity screen, int listId) {
        laidOut(screen.getWindow().getDecorView());
        RecyclerView list = screen.findViewById(listId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getHeight() > 0 && list.getChildAt(i).getTop() < list.getHeight()) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** A tap, then what it posts (ButterKnife lets the next click through only after that). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started from the app that is of this type (earlier starts are passed over). */
    private static Intent started(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    private static View withId(Activity screen, int id) {
        View v = new View(screen);
        v.setId(id);
        return v;
    }

    /** Fills the dunning form (a kind of contact, a reason, now as its time, a result) and submits it. */
    private static void record(UrgeNewAddActivity form, String action, String reason, String result) {
        click(form.findViewById(R.id.rl_action));
        waitFor(() -> tapShown(sheet(), action));
        click(form.findViewById(R.id.urgeAction));
        waitFor(() -> tapShown(sheet(), reason));
        click(form.findViewById(R.id.submit));
        assertEquals("请选择催费时间", ShadowToast.getTextOfLatestToast());   // the empty time is met as empty
        click(form.findViewById(R.id.rl_urgeTime));
        assertTrue(tapShown(form.getWindow().getDecorView(), "确定"));
        ((EditText) form.findViewById(R.id.result)).setText(result);
        click(form.findViewById(R.id.submit));
        waitFor(() -> tapShown(sheet(), "确定"));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void publicityAndWorkMessagesFromTheMessageHub() {
        VipMessageActivity hub = Robolectric.buildActivity(VipMessageActivity.class).setup().get();
        hub.findViewById(R.id.layout_publicity).performClick();
        PublicityListActivity publicity = open(PublicityListActivity.class, shadowOf(hub).getNextStartedActivity());
        waitFor(() -> rows(publicity, R.id.recyclerView) == 2);
        publicity.onItemClick((BaseQuickAdapter<?, ?>) ((RecyclerView) publicity.findViewById(R.id.recyclerView)).getAdapter(), null, 0);
        com.bradedex.housekeeper.manager.ui.PublicityDetailActivity detail = open(com.bradedex.housekeeper.manager.ui.PublicityDetailActivity.class, shadowOf(publicity).getNextStartedActivity());
        android.widget.ExpandableListView batches = detail.findViewById(R.id.elv_publicity);
        waitFor(() -> batches.isGroupExpanded(0));
        assertEquals(4, batches.getExpandableListAdapter().getChildrenCount(0));   // the captions and the three projects
        hub.findViewById(R.id.layout_activity).performClick();
        WorkMessageListActivity work = open(WorkMessageListActivity.class, shadowOf(hub).getNextStartedActivity());
        waitFor(() -> rows(work, R.id.rv) == 1);   // 金桂园's, not 银杏苑's
    }

    @Test
    public void aLawsuitHandledFromItsRowWithItsPapersIsListedInTheHistoryAndItsDetailOpens() throws Exception {
        LawsuitListActivity lawsuits = open(LawsuitListActivity.class, ManagerMenuTest.entry(ManagerMenuTest.openManagerMenu(), "2-13-1-1"));
        waitFor(() -> shownRows(lawsuits, R.id.recyclerView).size() == 1);

        assertTrue(tapShown(shownRows(lawsuits, R.id.recyclerView).get(0), "处理"));
        LawsuitDisposeActivity task = open(LawsuitDisposeActivity.class, started(lawsuits, LawsuitDisposeActivity.class));
        waitFor(() -> "1栋1单元102".equals(((TextView) task.findViewById(R.id.address)).getText().toString()));
        click(task.findViewById(R.id.bt_submit));   // nothing uploaded yet
        assertEquals("请上传相关资料后再提交", ShadowToast.getTextOfLatestToast());
        assertTrue(laidOut(task.getWindow().getDecorView()).findViewById(R.id.rl_action).getHeight() > 0);
        click(task.findViewById(R.id.rl_action));
        Intent toPapers = shadowOf(task).getNextStartedActivityForResult().intent;
        LawsuitAddPhotoActivity papers = open(LawsuitAddPhotoActivity.class, toPapers);
        waitFor(() -> shown(laidOut(papers.getWindow().getDecorView()), "其他资料") != null);   // the node's papers
        click(papers.findViewById(R.id.submit));
        assertEquals("欠费明细未上传图片", ShadowToast.getTextOfLatestToast());

        // a photo of each of the two papers it asks for, as the camera screen answers
        java.io.File photo = java.io.File.createTempFile("paper", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.view.ViewGroup items = papers.findViewById(R.id.ll_container);
        for (int i = 0; i < 2; i++) {
            laidOut(papers.getWindow().getDecorView());
            View item = items.getChildAt(i);
            RecyclerView grid = item.findViewById(R.id.recyclerView);
            click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.rl_add_resource));   // its +, then 拍摄 on the sheet
            assertTrue(tapShown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "拍摄"));
            Intent camera = shadowOf(papers).getNextStartedActivityForResult().intent;
            shadowOf(papers).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("path", photo.getAbsolutePath()));
            waitFor(() -> ((com.bradedex.housekeeper.manager.bean.LawsuitAddPhotoContainerBean) item.getTag()).getFileGroupBeans() != null);
        }
        click(papers.findViewById(R.id.submit));
        shadowOf(task).receiveResult(toPapers, shadowOf(papers).getResultCode(), shadowOf(papers).getResultIntent());
        click(task.findViewById(R.id.bt_submit));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // 历史: the task with its step; its row opens the lawsuit's detail
        click(lawsuits.findViewById(R.id.button_forward));
        com.bradedex.housekeeper.manager.ui.urgeNew.LawsuitHistoryListActivity history = open(
                com.bradedex.housekeeper.manager.ui.urgeNew.LawsuitHistoryListActivity.class,
                started(lawsuits, com.bradedex.housekeeper.manager.ui.urgeNew.LawsuitHistoryListActivity.class));
        waitFor(() -> shownRows(history, R.id.recyclerView).size() == 1);
        click(shownRows(history, R.id.recyclerView).get(0).findViewById(R.id.rl_do_detail));
        com.bradedex.housekeeper.manager.ui.urgeNew.LawsuitHistoryDetailActivity detail = open(
                com.bradedex.housekeeper.manager.ui.urgeNew.LawsuitHistoryDetailActivity.class,
                started(history, com.bradedex.housekeeper.manager.ui.urgeNew.LawsuitHistoryDetailActivity.class));
        waitFor(() -> shown(laidOut(detail.getWindow().getDecorView()), "1栋1单元102") != null);
    }

    @Test
    public void aPaperWhosePhotoFailedToUploadIsStillAskedFor() throws Exception {
        Intent toPapers = new Intent(RuntimeEnvironment.getApplication(), LawsuitAddPhotoActivity.class)
                .putExtra(LawsuitAddPhotoActivity.TASK_ID, "8001").putExtra(LawsuitAddPhotoActivity.NODE_ID, "1")
                .putExtra(LawsuitAddPhotoActivity.HOUSE_CODE, "P001-B1-102").putExtra(LawsuitAddPhotoActivity.DATA_BEAN, new ArrayList<>());
        LawsuitAddPhotoActivity papers = open(LawsuitAddPhotoActivity.class, toPapers);
        waitFor(() -> shown(laidOut(papers.getWindow().getDecorView()), "其他资料") != null);
        java.io.File photo = java.io.File.createTempFile("paper", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        String upload = "/manager/app/uploadFile";
        Object route = ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(server, "exact")).get("POST " + upload);
        android.view.ViewGroup items = papers.findViewById(R.id.ll_container);
        for (int i = 0; i < 2; i++) {   // a photo of each of the two papers it asks for; the first one's does not upload
            if (i == 0) {
                server.post(upload, r -> stubserver.Answer.json(503, "{}"));
            }
            try {
                laidOut(papers.getWindow().getDecorView());
                View item = items.getChildAt(i);
                RecyclerView grid = item.findViewById(R.id.recyclerView);
                click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.rl_add_resource));
                assertTrue(tapShown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "拍摄"));
                Intent camera = shadowOf(papers).getNextStartedActivityForResult().intent;
                shadowOf(papers).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("path", photo.getAbsolutePath()));
                if (i == 0) {
                    waitFor(() -> "数据异常".equals(ShadowToast.getTextOfLatestToast()));
                } else {
                    waitFor(() -> ((com.bradedex.housekeeper.manager.bean.LawsuitAddPhotoContainerBean) item.getTag()).getFileGroupBeans() != null);
                }
            } finally {
                server.post(upload, org.robolectric.util.ReflectionHelpers.getField(route, "handler"));
            }
        }
        click(papers.findViewById(R.id.submit));
        assertEquals("欠费明细未上传图片", ShadowToast.getTextOfLatestToast());
        assertTrue(!papers.isFinishing());
    }

    @Test
    public void anAuditPassedFromItsRowIsStoredAsPassedAndListedInTheHistory() {
        ManagerAuditListActivity audits = open(ManagerAuditListActivity.class, ManagerMenuTest.entry(ManagerMenuTest.openManagerMenu(), "2-13-4-2"));
        RecyclerView list = audits.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);   // the placeholder rows are drawn before the answer
        waitFor(() -> rows(audits, R.id.recycler_view) == 2);
        assertEquals("3620.50", ((ManagerAuditBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getArrearsAmount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.dispose).performClick();   // the row's 去审核
        ManagerAuditDetailActivity detail = open(ManagerAuditDetailActivity.class, shadowOf(audits).getNextStartedActivity());
        waitFor(() -> "1栋1单元102".equals(((TextView) detail.findViewById(R.id.tv_project_name)).getText().toString()));
        waitFor(() -> shownRows(detail, R.id.recycler_view).size() == 1);   // 审核流程: the application, by its handler
        assertNotNull(shown(shownRows(detail, R.id.recycler_view).get(0), "申请"));
        ((EditText) detail.findViewById(R.id.et_remark)).setText("核实无误，同意升级");
        detail.findViewById(R.id.rb_audit).performClick();   // 通过
        detail.findViewById(R.id.iv_push).performClick();
        waitFor(() -> server.store().find("manager_audit_result", null).size() == 1);
        assertEquals("1", stubserver.Store.text(server.store().find("manager_audit_result", null).get(0), "state"));

        audits.findViewById(R.id.button_forward).performClick();   // 历史
        com.bradedex.housekeeper.manager.ui.urgeNew.ManagerAuditHistoryListActivity history = open(
                com.bradedex.housekeeper.manager.ui.urgeNew.ManagerAuditHistoryListActivity.class, shadowOf(audits).getNextStartedActivity());
        waitFor(() -> rows(history, R.id.recycler_view) == 1
                && "审核通过".equals(((com.bradedex.housekeeper.manager.bean.ManagerAuditHistoryBean) ((BaseQuickAdapter<?, ?>) ((RecyclerView) history.findViewById(R.id.recycler_view)).getAdapter()).getData().get(0)).getStateText()));
        shownRows(history, R.id.recycler_view).get(0).findViewById(R.id.tv_detail).performClick();   // 查看详情
        com.bradedex.housekeeper.manager.ui.urgeNew.ManagerAuditHistoryDetailActivity seen = open(
                com.bradedex.housekeeper.manager.ui.urgeNew.ManagerAuditHistoryDetailActivity.class, shadowOf(history).getNextStartedActivity());
        waitFor(() -> "2026-12-12 10:00:00".equals(((TextView) seen.findViewById(R.id.tv_upgrade_time)).getText().toString()));   // 升级时间: the application's
        assertEquals(stubserver.Store.text(server.store().find("manager_audit_result", null).get(0), "createTime"),
                ((TextView) seen.findViewById(R.id.tv_verification_time)).getText().toString());   // 审核时间: the result's
        assertEquals("核实无误，同意升级", ((TextView) seen.findViewById(R.id.tv_verification_opinion)).getText().toString());
    }

    @Test
    public void arrearsOfTheOverviewListBuildingsThenTheirHouses() {
        UrgeOverViewActivity overview = open(UrgeOverViewActivity.class, ManagerMenuTest.entry(ManagerMenuTest.openManagerMenu(), "2-13-1-3"));
        overview.findViewById(R.id.rltotalNumber).performClick();
        UrgeListActivity buildings = open(UrgeListActivity.class, shadowOf(overview).getNextStartedActivity());
        waitFor(() -> rows(buildings, R.id.recyclerView) == 2);   // 1栋 and 2栋 of 金桂园, one house in arrears each
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) buildings.findViewById(R.id.recyclerView)).getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        UrgeDetailListActivity houses = open(UrgeDetailListActivity.class, shadowOf(buildings).getNextStartedActivity());
        waitFor(() -> rows(houses, R.id.recycleView) == 1);
        assertEquals("1栋1单元102", ((UrgeNormalDetailListBean) ((BaseQuickAdapter<?, ?>) ((RecyclerView) houses.findViewById(R.id.recycleView)).getAdapter()).getData().get(0)).getHousesName());
    }

    @Test
    public void aTaskReminderOpensItsDunningTask() {
        Intent reminder = new Intent(RuntimeEnvironment.getApplication(), TaskTimeoutActivity.class).putExtra("id", "951").putExtra("msgType", 256);
        TaskTimeoutActivity detail = Robolectric.buildActivity(TaskTimeoutActivity.class, reminder).setup().get();
        waitFor(() -> "催缴任务".equals(((TextView) detail.findViewById(R.id.tv_timeout_name)).getText().toString()));
        detail.findViewById(R.id.tv_do_handle).performClick();
        Intent task = shadowOf(detail).getNextStartedActivity();
        assertEquals(UrgeDisposeActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("7001", task.getStringExtra("taskId"));
    }

    @Test
    public void supervisionListsTheProjectsDunningTasks() {
        SupervisionSelectListActivity select = open(SupervisionSelectListActivity.class,
                ManagerMenuTest.entry(ManagerMenuTest.openManagerMenu(), "2-13-4-0"));
        waitFor(() -> rows(select, R.id.recycler_view) == 2);
    }

    @Test
    public void supervisionPushOfATickedTaskNeedsAReminderThenIsKept() {
        UserInfo user = CommonlyUtils.getUserInfo(org.robolectric.RuntimeEnvironment.getApplication());
        user.setRoles("管家");
        CommonlyUtils.saveUserInfo(org.robolectric.RuntimeEnvironment.getApplication(), user);
        SupervisionSelectListActivity select = open(SupervisionSelectListActivity.class,
                ManagerMenuTest.entry(ManagerMenuTest.openManagerMenu(), "2-13-4-0"));
        waitFor(() -> rows(select, R.id.recycler_view) == 2);
        RecyclerView list = select.findViewById(R.id.recycler_view);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        ((android.widget.CheckBox) list.getChildAt(0).findViewById(R.id.checkBox)).setChecked(true);
        select.findViewById(R.id.tv_supervision).performClick();
        SupervisionDetailPushActivity push = open(SupervisionDetailPushActivity.class, shadowOf(select).getNextStartedActivity());
        push.findViewById(R.id.iv_push).performClick();
        assertEquals("请输入提醒内容", ShadowToast.getTextOfLatestToast());
        int kept = server.store().find("manager_supervision", null).size();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) push.findViewById(R.id.et_tip_content)).setText("请本周内完成催缴");
        push.findViewById(R.id.iv_push).performClick();
        waitFor(() -> server.store().find("manager_supervision", null).size() == kept + 1);
        assertEquals("请本周内完成催缴", stubserver.Store.text(server.store().find("manager_supervision", null).get(kept), "processResult"));
    }

    @Test
    public void aSupervisionTaskOpensItsDetailFromItsRowAndFromItsSuperviseButton() {
        Intent open = menuIntent("2-30");
        com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionListActivity tasks = open(
                com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionListActivity.class, open);
        waitFor(() -> shownRows(tasks, R.id.recyclerView).size() == 2);
        click(shownRows(tasks, R.id.recyclerView).get(0));   // the row: the task and its flow
        com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionDetailActivity detail = open(
                com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionDetailActivity.class,
                started(tasks, com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionDetailActivity.class));
        String house = ((TextView) detail.findViewById(R.id.tv_db_task_name)).getText().toString();
        assertTrue(house, house.length() > 0);

        click(shownRows(tasks, R.id.recyclerView).get(0).findViewById(R.id.tv_db));   // 督办
        com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionDetailActivity supervise = open(
                com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionDetailActivity.class,
                started(tasks, com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionDetailActivity.class));
        assertEquals(house, ((TextView) supervise.findViewById(R.id.tv_db_task_name)).getText().toString());
        ((EditText) supervise.findViewById(R.id.et_tip_content)).setText("请三日内联系业主");
        assertTrue(tapShown(supervise.getWindow().getDecorView(), "提交"));
        assertEquals("请输入督办原因", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dunningOverviewCountsTheProjectsTasks() {
        UrgeOverViewActivity overview = open(UrgeOverViewActivity.class, ManagerMenuTest.entry(ManagerMenuTest.openManagerMenu(), "2-13-1-3"));
        TextView managed = overview.findViewById(R.id.houseManager);
        waitFor(() -> "2".equals(managed.getText().toString()));
    }

    @Test
    public void repairsOfAHouseOpenFirstThenAll() {
        Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
        ManagerRepairListActivity.startActivity(owner, "P001-B1-101");
        ManagerRepairListActivity repairs = open(ManagerRepairListActivity.class, shadowOf(owner).getNextStartedActivity());
        // the counts come first; their answer asks for the open list once more: let that answer in too
        TextView open = repairs.findViewById(R.id.member);
        waitFor(() -> "未完成(1)".equals(open.getText().toString()) && rows(repairs, R.id.recycler) == 1);
        long settle = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settle);
        repairs.findViewById(R.id.pet).performClick();   // all of them
        waitFor(() -> rows(repairs, R.id.recycler) == 2);
        RecyclerView list = repairs.findViewById(R.id.recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("待评价", ((TextView) list.getChildAt(1).findViewById(R.id.status)).getText().toString());   // the node's name
        list.getChildAt(1).findViewById(R.id.examine).performClick();   // the row's 查看详情
        assertEquals(com.bradedex.housekeeper.manager.ui.repair.ManagerRepairDetailActivity.class.getName(),
                shadowOf(repairs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDunningRecordAddedOnTheDisposeScreenShowsInTheTasksFlow() {
        UrgeNewListActivity list = open(UrgeNewListActivity.class, ManagerMenuTest.entry(ManagerMenuTest.openManagerMenu(), "2-13-1-0"));
        waitFor(() -> rows(list, R.id.recyclerView) == 2);
        BaseQuickAdapter<?, ?> tasks = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        list.onItemChildClick(tasks, withId(list, R.id.dispose), 1);   // 2栋1单元201
        UrgeDisposeActivity task = open(UrgeDisposeActivity.class, started(list, UrgeDisposeActivity.class));
        waitFor(() -> shownRows(task, R.id.recyclerViewName).size() == 1);   // its owner, to call or text
        click(task.findViewById(R.id.addUrgeImg));
        UrgeNewAddActivity form = open(UrgeNewAddActivity.class, started(task, UrgeNewAddActivity.class));
        click(form.findViewById(R.id.submit));
        assertEquals("请选择催费动作", ShadowToast.getTextOfLatestToast());
        record(form, "上门催费", "经济困难", "业主答应月底前缴清");

        list.onItemChildClick(tasks, withId(list, R.id.rl_container), 1);
        ManagerTaskDetailActivity detail = open(ManagerTaskDetailActivity.class, started(list, ManagerTaskDetailActivity.class));
        waitFor(() -> shownRows(detail, R.id.recycler_view).size() == 1);
        assertNotNull(shown(shownRows(detail, R.id.recycler_view).get(0), "上门催费"));
        assertTrue(((TextView) detail.findViewById(R.id.tv_timeout_day)).getText().toString().startsWith("剩余时间"));
    }

    /** A proof photo uploaded for a dunning record stays in the file grid when that screen is turned (recreated), and is handed back. */
    @Test
    public void aProofUploadedBeforeTheFileScreenIsTurnedIsKept() throws Exception {
        Intent house = new Intent(RuntimeEnvironment.getApplication(), RushFeeActivity.class)
                .putExtra("house", "1栋102").putExtra("id", "P001-B1-102").putExtra("totalprice", "3620.50").putExtra("token", "T-BUILDING");
        RushFeeActivity rush = Robolectric.buildActivity(RushFeeActivity.class, house).setup().get();
        click(rush.findViewById(R.id.submit));   // 催费动作
        UrgeNewAddActivity form = open(UrgeNewAddActivity.class, started(rush, UrgeNewAddActivity.class));
        click(form.findViewById(R.id.rl_prove));   // 相关证明
        ActivityController<com.bradedex.housekeeper.manager.ui.urgeNew.AddFileActivity> files = Robolectric.buildActivity(
                com.bradedex.housekeeper.manager.ui.urgeNew.AddFileActivity.class, started(form, com.bradedex.housekeeper.manager.ui.urgeNew.AddFileActivity.class)).setup();
        java.io.File photo = java.io.File.createTempFile("proof", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.MODIFY_AUDIO_SETTINGS);
        com.luck.picture.lib.PictureSelector.setPickedMedia(java.util.Collections.singletonList(
                new com.luck.picture.lib.entity.LocalMedia(photo.getAbsolutePath(), 0, 0, "image/png")));
        try {
            laidOut(files.get().getWindow().getDecorView());
            click(((RecyclerView) files.get().findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.img));   // the add tile
            assertNotNull(shown(laidOut(sheet()), "照片"));   // the album, beside the camera
            assertTrue(tapShown(sheet(), "拍照"));
            waitFor(() -> ((RecyclerView) files.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        } finally {
            com.luck.picture.lib.PictureSelector.setPickedMedia(null);
        }
        files.recreate();   // a rotation
        assertEquals(2, ((RecyclerView) files.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount());   // the photo and the add tile
        click(files.get().findViewById(R.id.submit));
        assertEquals("已上传", ((TextView) form.findViewById(R.id.prove)).getText().toString());
    }

    @Test
    public void aRecordOfTheOlderFormFromRushFeeShowsInTheHousesRecords() {
        Intent house = new Intent(RuntimeEnvironment.getApplication(), RushFeeActivity.class)
                .putExtra("house", "1栋102").putExtra("id", "P001-B1-102").putExtra("totalprice", "3620.50").putExtra("token", "T-BUILDING");
        ActivityController<RushFeeActivity> rush = Robolectric.buildActivity(RushFeeActivity.class, house).setup();
        click(rush.get().findViewById(R.id.submit));   // 催费动作
        UrgeNewAddActivity form = open(UrgeNewAddActivity.class, started(rush.get(), UrgeNewAddActivity.class));
        record(form, "上门催费", "经济困难", "业主称下周缴费");

        rush.pause().resume();
        click(rush.get().findViewById(R.id.pet));
        waitFor(() -> shownRows(rush.get(), R.id.recordRecycler).size() == 1);
        assertNotNull(shown(shownRows(rush.get(), R.id.recordRecycler).get(0), "上门催费"));
        waitFor(() -> ((TextView) rush.get().findViewById(R.id.tv_owner_name)).length() > 0);   // the house's owner, whom the record names
        click(shownRows(rush.get(), R.id.recordRecycler).get(0));   // the record opens
        com.bradedex.housekeeper.manager.ui.urgeNew.UrgeNewDetail2Activity record = open(com.bradedex.housekeeper.manager.ui.urgeNew.UrgeNewDetail2Activity.class,
                started(rush.get(), com.bradedex.housekeeper.manager.ui.urgeNew.UrgeNewDetail2Activity.class));
        waitFor(() -> "业主称下周缴费".equals(((TextView) record.findViewById(R.id.tv_result)).getText().toString()));
    }

    @Test
    public void aTaskPassedUpFromTheHousekeepersTasksShowsItsNewHandler() {
        ManagerTaskListActivity tasks = open(ManagerTaskListActivity.class, ManagerMenuTest.entry(ManagerMenuTest.openManagerMenu(), "2-13-4-1"));
        waitFor(() -> shownRows(tasks, R.id.recycler_view).size() == 2);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) tasks.findViewById(R.id.recycler_view)).getAdapter();
        tasks.onItemChildClick(adapter, withId(tasks, R.id.upgrade), 1);
        ManagerTaskUpgradeActivity upgrade = open(ManagerTaskUpgradeActivity.class, started(tasks, ManagerTaskUpgradeActivity.class));
        waitFor(() -> shownRows(upgrade, R.id.recyclerView).size() == 2);   // the next node's 项目经理, and 大区域经理 past it
        click(upgrade.findViewById(R.id.bt_submit));
        assertEquals("请选择跳级或者升级", ShadowToast.getTextOfLatestToast());
        ((CheckBox) shownRows(upgrade, R.id.recyclerView).get(0).findViewById(R.id.checkBox)).setChecked(true);
        ((EditText) upgrade.findViewById(R.id.et_remark)).setText("三次上门无果");
        click(upgrade.findViewById(R.id.bt_submit));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        tasks.onItemChildClick(adapter, withId(tasks, R.id.rl_container), 1);
        ManagerTaskDetailActivity detail = open(ManagerTaskDetailActivity.class, started(tasks, ManagerTaskDetailActivity.class));
        TextView handler = detail.findViewById(R.id.tv_responsible_person);
        waitFor(() -> handler.getText().toString().endsWith("项目经理"));

        ManagerTaskListActivity again = open(ManagerTaskListActivity.class, ManagerMenuTest.entry(ManagerMenuTest.openManagerMenu(), "2-13-4-1"));
        waitFor(() -> shownRows(again, R.id.recycler_view).size() == 2);   // the list's 当前处理人 as well
        TextView person = shownRows(again, R.id.recycler_view).get(1).findViewById(R.id.person);
        assertTrue(person.getText().toString(), person.getText().toString().endsWith("项目经理"));
    }

    @Test
    public void aDunningRecordOfTheArrearsDetailKeepsItsChosenTime() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.LackDetailActivity.class)
                .putExtra("id", "P001-B1-101").putExtra("house", "1栋101").putExtra("totalprice", "537.00").putExtra("token", "T-B");
        com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.LackDetailActivity arrears =
                Robolectric.buildActivity(com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.LackDetailActivity.class, open).setup().visible().get();
        waitFor(() -> "李娜".equals(((TextView) arrears.findViewById(R.id.tv_owner_name)).getText().toString()));
        click(arrears.findViewById(R.id.submit));   // 催费
        com.bradedex.housekeeper.manager.ui.urge.EditUrgeActivity form = open(com.bradedex.housekeeper.manager.ui.urge.EditUrgeActivity.class,
                started(arrears, com.bradedex.housekeeper.manager.ui.urge.EditUrgeActivity.class));
        click(form.findViewById(R.id.goods));   // 催费方式: 上门催费
        waitFor(() -> sheet() != null && shown(laidOut(sheet()), "上门催费") != null);
        View kind = shown(laidOut(sheet()), "上门催费");
        while (!(kind.getParent() instanceof RecyclerView)) {
            kind = (View) kind.getParent();
        }
        click(kind);
        click(form.findViewById(R.id.time));   // 催费时间, picked
        assertTrue(tapShown(form.getWindow().getDecorView(), "确定"));
        String time = ((TextView) form.findViewById(R.id.time)).getText().toString();
        assertTrue(time, time.length() > 0);
        long typed = System.currentTimeMillis() + 1100;   // the result is typed a moment later
        waitFor(() -> System.currentTimeMillis() > typed);
        ((EditText) form.findViewById(R.id.way)).setText("业主在家，承诺本月缴清");
        click(form.findViewById(R.id.submit));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        List<com.google.gson.JsonObject> kept = server.store().find("manager_dun", d -> "业主在家，承诺本月缴清".equals(stubserver.Store.text(d, "dunResult")));
        assertEquals(1, kept.size());
        assertEquals(time, stubserver.Store.text(kept.get(0), "dunTime"));
    }

    @Test
    public void aRecordForAnUnsolvedReportSendsTheReportsNumber() {
        Intent house = new Intent(RuntimeEnvironment.getApplication(), RushFeeActivity.class)
                .putExtra("house", "1栋102").putExtra("id", "P001-B1-102").putExtra("totalprice", "3620.50").putExtra("token", "T-BUILDING");
        RushFeeActivity rush = Robolectric.buildActivity(RushFeeActivity.class, house).setup().get();
        click(rush.findViewById(R.id.submit));   // 催费动作
        UrgeNewAddActivity form = open(UrgeNewAddActivity.class, started(rush, UrgeNewAddActivity.class));
        click(form.findViewById(R.id.rl_action));
        waitFor(() -> tapShown(sheet(), "上门催费"));
        click(form.findViewById(R.id.urgeAction));
        waitFor(() -> tapShown(sheet(), "报事未解决"));
        click(form.findViewById(R.id.number));   // 报事内容: the house's reports
        waitFor(() -> tapShown(sheet(), "阳台窗户关不严"));
        assertTrue(tapShown(sheet(), "确定"));
        assertEquals("阳台窗户关不严", ((TextView) form.findViewById(R.id.number)).getText().toString());
        click(form.findViewById(R.id.rl_urgeTime));
        assertTrue(tapShown(form.getWindow().getDecorView(), "确定"));
        ((EditText) form.findViewById(R.id.result)).setText("业主要求先修好窗户再缴费");
        click(form.findViewById(R.id.submit));
        waitFor(() -> tapShown(sheet(), "确定"));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        List<com.google.gson.JsonObject> kept = server.store().find("manager_dun", d -> "业主要求先修好窗户再缴费".equals(stubserver.Store.text(d, "dunResult")));
        assertEquals(1, kept.size());
        assertEquals("BS20261210", stubserver.Store.text(kept.get(0), "reportNum"));   // the report's number, not its words
    }

    @Test
    public void aSupervisionByAUserOfFourRolesIsKeptWithTheFirstThree() {
        UserInfo user = CommonlyUtils.getUserInfo(RuntimeEnvironment.getApplication());
        user.setRoles("管家,项目经理,区域经理,总经理");
        CommonlyUtils.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionListActivity tasks = open(
                com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionListActivity.class, menuIntent("2-30"));
        waitFor(() -> shownRows(tasks, R.id.recyclerView).size() == 2);
        click(shownRows(tasks, R.id.recyclerView).get(0).findViewById(R.id.tv_db));   // 督办
        com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionDetailActivity supervise = open(
                com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionDetailActivity.class,
                started(tasks, com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionDetailActivity.class));
        ((EditText) supervise.findViewById(R.id.et_tip_content)).setText("请三日内联系业主");
        ((EditText) supervise.findViewById(R.id.et_legend_content)).setText("欠费超过三个月");
        int before = server.store().find("manager_supervision", null).size();
        assertTrue(tapShown(supervise.getWindow().getDecorView(), "提交"));
        waitFor(() -> server.store().find("manager_supervision", null).size() == before + 1);
        assertEquals("管家,项目经理,区域经理", stubserver.Store.text(server.store().find("manager_supervision", null).get(before), "supervisorRoleName"));
    }
}

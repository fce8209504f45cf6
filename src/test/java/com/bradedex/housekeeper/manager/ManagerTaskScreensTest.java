package com.bradedex.housekeeper.manager;

import com.bradedex.housekeeper.manager.ui.urgeNew.messageAlert.TaskTimeoutActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.UrgeDisposeActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.ManagerAuditListActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.ManagerAuditDetailActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.LawsuitDisposeActivity;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The manager menu's publicity, lawsuit, supervision, overview and per-house repair screens. */
@RunWith(RobolectricTestRunner.class)
public class ManagerTaskScreensTest extends AppTestSupport {

    @Before
    public void signIn() {
        ManagerMenuTest.signInAt("P001", "金桂园");
    }

    private static int rows(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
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
    public void lawsuitsOfTheHandlersProject() {
        LawsuitListActivity lawsuits = open(LawsuitListActivity.class, ManagerMenuTest.entry(ManagerMenuTest.openManagerMenu(), "2-13-1-1"));
        waitFor(() -> rows(lawsuits, R.id.recyclerView) == 1);

        View dispose = new View(lawsuits);
        dispose.setId(R.id.dispose);
        lawsuits.onItemChildClick((BaseQuickAdapter<?, ?>) ((RecyclerView) lawsuits.findViewById(R.id.recyclerView)).getAdapter(), dispose, 0);
        LawsuitDisposeActivity task = open(LawsuitDisposeActivity.class, shadowOf(lawsuits).getNextStartedActivity());
        waitFor(() -> "1栋1单元102".equals(((TextView) task.findViewById(R.id.address)).getText().toString()));
        task.findViewById(R.id.bt_submit).performClick();   // nothing uploaded yet
        assertEquals("请上传相关资料后再提交", ShadowToast.getTextOfLatestToast());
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
}

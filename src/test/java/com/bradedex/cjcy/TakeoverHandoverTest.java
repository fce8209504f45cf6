package com.bradedex.cjcy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.cjcy.activity.AddBargainHouseActivity;
import com.bradedex.cjcy.activity.AddCourseCheckActivity;
import com.bradedex.cjcy.activity.AddCommentCheckActivity;
import com.bradedex.cjcy.activity.AddInformationHandOverCheckActivity;
import com.bradedex.cjcy.activity.AddMeetingActivity;
import com.bradedex.cjcy.activity.ApprovalActivity;
import com.bradedex.cjcy.activity.BargainHouseProcessActivity;
import com.bradedex.cjcy.activity.CheckApprovalActivity;
import com.bradedex.cjcy.activity.DepartmentActivity;
import com.bradedex.cjcy.activity.InformationHandOverActivity;
import com.bradedex.cjcy.activity.InformationHandOverApprovalActivity;
import com.bradedex.cjcy.activity.InformationSelectListActivity;
import com.bradedex.cjcy.adapter.InformationSelectListAdapter;
import com.bradedex.cjcy.bean.SearchResultBean;
import com.bradedex.cjcy.fragment.AwaitAuditFragment;
import com.bradedex.cjcy.fragment.InformationFragment;
import com.bradedex.cjcy.bean.SelectMemberBean;
import com.bradedex.cjcy.bean.UndertakeStateBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.EnvironmentTestSupport;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The takeover stages' records: the document-handover minutes, a bargain-house handover and an
 * entry check, each added for a stage and waiting for approval; and an approval passed on to a person.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeoverHandoverTest extends EnvironmentTestSupport {

    private static UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean stage(String id) {
        JsonObject stage = server.store().find("cjcyStages", s -> id.equals(s.get("stageId").getAsString())).get(0);
        return new Gson().fromJson(stage, UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean.class);
    }

    /** The title bar's "确定". */
    private static void save(Activity form) {
        shadowOf(Looper.getMainLooper()).idle();
        TakeoverJobsTest.withText(form.findViewById(R.id.titleBar), "确定").performClick();
    }

    private static void type(Activity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /** The latest pop-up (a picker): its content, laid out. */
    static View popup() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        return content;
    }

    /** The list of the screen's page (fragment) of this type. */
    private static RecyclerView listOf(FragmentActivity screen, Class<? extends Fragment> page, int id) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    /** The list's last row, scrolled to and laid out. */
    private static View last(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return TakeoverJobsTest.row(list, list.getAdapter().getItemCount() - 1);
    }

    /** The pending flow of the one record of the table for the stage. */
    private static JsonObject pendingFlowOf(String table, String stageId) {
        List<JsonObject> records = server.store().find(table, m -> stageId.equals(m.get("stageId").getAsString()));
        assertEquals(1, records.size());
        String id = records.get(0).get("id").getAsString();
        JsonObject flow = server.store().find("cjcyFlows", f -> f.get("recordId").getAsString().equals(id)).get(0);
        assertEquals("1", flow.get("approveStatus").getAsString());
        return flow;
    }

    @Test
    public void documentHandoverMinutesWaitForApproval() {
        Intent add = new Intent(context, AddMeetingActivity.class)
                .putExtra(AddMeetingActivity.ACTIVITY_TYPE, AddMeetingActivity.INFORMATION_HAND_OVER_TYPE).putExtra("bean", stage("S1"));
        AddMeetingActivity form = Robolectric.buildActivity(AddMeetingActivity.class, add).setup().get();
        type(form, R.id.edt_meeting_theme, "资料移交会");
        save(form);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());   // the time shows only as a hint
        type(form, R.id.tv_meeting_time, "2025-04-01 09:00");
        type(form, R.id.edt_meeting_personnel, "王经理");
        type(form, R.id.edt_process_id, "OA-2025-02");
        type(form, R.id.edt_meeting_summary, "移交竣工资料与印鉴");
        type(form, R.id.edt_meeting_address, "项目部");
        save(form);
        waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        pendingFlowOf("cjcyTransferMeetings", "S1");
    }

    @Test
    public void bargainHouseHandoverWaitsForApproval() {
        Intent add = new Intent(context, AddBargainHouseActivity.class).putExtra("bean", stage("S1")).putExtra("id", "S1");
        AddBargainHouseActivity form = Robolectric.buildActivity(AddBargainHouseActivity.class, add).setup().get();
        type(form, R.id.edt_remarks, "样板房移交");
        save(form);
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_cause).performClick();
        RecyclerView reasons = popup().findViewById(R.id.rlv_check_cause);
        waitFor(() -> reasons.getAdapter().getItemCount() == 2);
        TakeoverJobsTest.row(reasons, 1).performClick();   // 现场未整改
        type(form, R.id.tv_is_entity, "是");
        type(form, R.id.tv_is_hand_over, "是");
        type(form, R.id.tv_hand_over_time, "2025-04-02");
        save(form);
        waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject flow = pendingFlowOf("cjcyHouseTransfers", "S1");
        Intent open = new Intent(context, BargainHouseProcessActivity.class).putExtra("id", flow.get("runningId").getAsString());
        BargainHouseProcessActivity approval = Robolectric.buildActivity(BargainHouseProcessActivity.class, open).setup().get();
        waitFor(() -> "现场未整改".contentEquals(((TextView) approval.findViewById(R.id.tv_hand_over_cause)).getText()));
    }

    @Test
    public void entryCheckWaitsForApprovalAndCanBePassedOn() {
        Intent add = new Intent(context, AddCourseCheckActivity.class)
                .putExtra(AddCourseCheckActivity.ACTIVITY_TYPE, AddCourseCheckActivity.COURSE_TYPE).putExtra("bean", stage("S1"));
        AddCourseCheckActivity form = Robolectric.buildActivity(AddCourseCheckActivity.class, add).setup().get();
        save(form);
        assertEquals("请输入交接员名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edt_add_information_name, "设备清单");
        type(form, R.id.edt_add_information_num, "3");
        type(form, R.id.edt_hand_over_name, "李工");
        type(form, R.id.edt_hand_over_number, "13800000011");
        type(form, R.id.tv_add_information_connect_time, "2025-04-03 10:00");
        type(form, R.id.edt_join_name, "王经理");
        type(form, R.id.edt_join_number, "13800000012");
        type(form, R.id.edt_meeting_summary, "资料齐全");
        type(form, R.id.tv_information_is_full, "是");
        save(form);
        waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject flow = pendingFlowOf("cjcyEnterChecks", "S1");

        // passed on to another person (the approval screen's 转交 opens DepartmentActivity)
        Intent pass = new Intent(context, DepartmentActivity.class).putExtra("runningId", flow.get("id").getAsString());
        DepartmentActivity people = Robolectric.buildActivity(DepartmentActivity.class, pass).setup().get();
        people.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择指派人员", ShadowToast.getTextOfLatestToast());
        RecyclerView members = people.findViewById(R.id.rlv_member);
        waitFor(() -> members.getAdapter().getItemCount() > 0);
        List<SelectMemberBean.DataBean.ResultData> list = ReflectionHelpers.callInstanceMethod(members.getAdapter(), "getList");
        people.onItemClick(null, 0, list.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        people.findViewById(R.id.tv_confirm).performClick();
        waitFor(people::isFinishing);
        assertEquals(list.get(0).getUserName(),
                server.store().findById("cjcyFlows", flow.get("id").getAsString()).get("handlerName").getAsString());
    }

    @Test
    public void preCommentCheckIsRefusedWithItsRemark() {
        Intent add = new Intent(context, AddCommentCheckActivity.class).putExtra("bean", stage("S1"));
        AddCommentCheckActivity form = Robolectric.buildActivity(AddCommentCheckActivity.class, add).setup().get();
        save(form);
        assertEquals("请选择是否有未查验项目", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_is_check, "是");
        form.findViewById(R.id.tv_cause).performClick();
        RecyclerView reasons = popup().findViewById(R.id.rlv_check_cause);
        waitFor(() -> reasons.getAdapter().getItemCount() == 2);
        TakeoverJobsTest.row(reasons, 0).performClick();   // 设施缺陷
        type(form, R.id.tv_abarbeitung_time, "2025-06-01");
        save(form);
        waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject flow = pendingFlowOf("cjcyPreChecks", "S1");

        // the approval list opens it in CheckApprovalActivity (node 3, content 12)
        Intent open = new Intent(context, CheckApprovalActivity.class).putExtra("id", flow.get("runningId").getAsString());
        CheckApprovalActivity approval = Robolectric.buildActivity(CheckApprovalActivity.class, open).setup().get();
        waitFor(() -> "是".contentEquals(((TextView) approval.findViewById(R.id.tv_is_check)).getText()));
        assertEquals("设施缺陷", ((TextView) approval.findViewById(R.id.tv_cause)).getText().toString());
        type(approval, R.id.edt_explain, "整改期限过长");
        approval.findViewById(R.id.tv_refuse).performClick();
        waitFor(approval::isFinishing);
        JsonObject refused = server.store().findById("cjcyFlows", flow.get("id").getAsString());
        assertEquals("2", refused.get("approveStatus").getAsString());
        assertEquals("整改期限过长", refused.getAsJsonArray("steps").get(0).getAsJsonObject().get("approveRemark").getAsString());
        assertEquals("2", server.store().find("cjcyPreChecks", m -> true).get(0).get("approveStatus").getAsString());
    }

    /** A file of this name in the cache, picked next by the file picker and its upload answered. */
    private void pickFile(Activity form, int button, String name) throws Exception {
        java.io.File file = new java.io.File(context.getCacheDir(), name);
        java.nio.file.Files.write(file.toPath(), new byte[100]);
        com.ess.filepicker.FilePicker.setPickedFiles(java.util.Collections.singletonList(file.getPath()));
        form.findViewById(button).performClick();
        com.ess.filepicker.FilePicker.setPickedFiles(null);
        waitFor(() -> !server.store().find("cjcyAppendixes", f -> name.equals(f.get("appendixName").getAsString())).isEmpty()
                && server.quietFor(100));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSecondFilePickReplacesTheFirstPicksAttachment() throws Exception {
        Intent add = new Intent(context, AddMeetingActivity.class)
                .putExtra(AddMeetingActivity.ACTIVITY_TYPE, AddMeetingActivity.INFORMATION_HAND_OVER_TYPE).putExtra("bean", stage("S2"));
        AddMeetingActivity form = Robolectric.buildActivity(AddMeetingActivity.class, add).setup().get();
        pickFile(form, R.id.rlyt_file_update, "旧纪要.pdf");
        pickFile(form, R.id.rlyt_file_update, "新纪要.pdf");
        assertEquals("新纪要.pdf", ((TextView) form.findViewById(R.id.tv_file_name)).getText().toString());
        type(form, R.id.edt_meeting_theme, "资料移交会");
        type(form, R.id.tv_meeting_time, "2025-04-01 09:00");
        type(form, R.id.edt_meeting_personnel, "王经理");
        type(form, R.id.edt_process_id, "OA-2025-03");
        type(form, R.id.edt_meeting_summary, "补交纪要");
        type(form, R.id.edt_meeting_address, "项目部");
        save(form);
        waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        com.google.gson.JsonArray files = server.store().find("cjcyTransferMeetings", m -> "S2".equals(m.get("stageId").getAsString()))
                .get(0).getAsJsonArray("appendixInfoInfoVoList");
        assertEquals(1, files.size());
        assertEquals("新纪要.pdf", files.get(0).getAsJsonObject().get("appendixName").getAsString());
    }

    @Test
    public void aPersonUnmarkedAgainIsNotPassedTheApproval() {
        Intent pass = new Intent(context, DepartmentActivity.class).putExtra("runningId", "none");
        DepartmentActivity people = Robolectric.buildActivity(DepartmentActivity.class, pass).setup().get();
        RecyclerView members = people.findViewById(R.id.rlv_member);
        waitFor(() -> members.getAdapter().getItemCount() > 0);
        List<SelectMemberBean.DataBean.ResultData> list = ReflectionHelpers.callInstanceMethod(members.getAdapter(), "getList");
        people.onItemClick(null, 0, list.get(0));   // marked
        people.onItemClick(null, 0, list.get(0));   // and unmarked
        assertEquals(false, list.get(0).isSelect());
        people.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择指派人员", ShadowToast.getTextOfLatestToast());
        assertEquals(false, people.isFinishing());
    }

    @Test
    public void aDocumentCheckShortOfADocumentIsListedForTheStageAndShowsTheLack() {
        Intent add = new Intent(context, AddInformationHandOverCheckActivity.class).putExtra("bean", stage("S1"));
        AddInformationHandOverCheckActivity form = Robolectric.buildActivity(AddInformationHandOverCheckActivity.class, add).setup().get();
        form.findViewById(R.id.rlly_information_select).performClick();
        Intent choose = shadowOf(form).getNextStartedActivityForResult().intent;
        // its category screen opens the documents of 竣工图纸 (K11) and hands back what is chosen there
        Intent documents = new Intent(context, InformationSelectListActivity.class).putExtra("id", "P001").putExtra("categoryId", "K11").putExtra("stageId", "S1");
        InformationSelectListActivity pick = Robolectric.buildActivity(InformationSelectListActivity.class, documents).setup().get();
        RecyclerView rows = pick.findViewById(R.id.rlv_information_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        TakeoverJobsTest.withText(pick.findViewById(R.id.titleBar), "确认").performClick();
        assertEquals("请选择资料", ShadowToast.getTextOfLatestToast());
        EditText count = TakeoverJobsTest.row(rows, 0).findViewById(R.id.edt_practical);
        count.requestFocus();
        count.setText("2");   // of 3
        TakeoverJobsTest.row(rows, 0).findViewById(R.id.tv_project_is_full).performClick();
        TakeoverJobsTest.withText(popup(), "是").performClick();
        TakeoverJobsTest.withText(pick.findViewById(R.id.titleBar), "确认").performClick();
        shadowOf(form).receiveResult(choose, Activity.RESULT_OK, shadowOf(pick).getResultIntent());

        form.findViewById(R.id.tv_information_is_full).performClick();
        TakeoverJobsTest.withText(popup(), "否").performClick();
        assertEquals("否", ((TextView) form.findViewById(R.id.tv_information_is_full)).getText().toString());
        type(form, R.id.edt_hand_over_name, "李工");
        type(form, R.id.edt_hand_over_number, "13800000011");
        type(form, R.id.tv_add_information_connect_time, "2025-04-05 10:00");
        type(form, R.id.edt_join_name, "王经理");
        type(form, R.id.edt_join_number, "13800000012");
        type(form, R.id.edt_meeting_summary, "竣工图纸缺一册");
        save(form);
        waitFor(form::isFinishing);

        Intent stage = new Intent(context, InformationHandOverActivity.class).putExtra("id", "S1").putExtra("bean", stage("S1"));
        InformationHandOverActivity handover = Robolectric.buildActivity(InformationHandOverActivity.class, stage).setup().get();
        RecyclerView checks = listOf(handover, InformationFragment.class, R.id.rlv_advan);
        waitFor(() -> checks.getAdapter().getItemCount() > 0);   // the latest last
        assertEquals("竣工图纸", ((TextView) last(checks).findViewById(R.id.tv_check_information_name)).getText().toString());

        ApprovalActivity approvals = Robolectric.buildActivity(ApprovalActivity.class, new Intent(context, ApprovalActivity.class).putExtra("id", "P001")).setup().get();
        RecyclerView pending = listOf(approvals, AwaitAuditFragment.class, R.id.rlv_approval);
        waitFor(() -> pending.getAdapter().getItemCount() > 0);
        View row = last(pending);
        assertEquals("是否资料缺失", ((TextView) row.findViewById(R.id.tv_theme_title)).getText().toString());
        assertEquals("是", ((TextView) row.findViewById(R.id.tv_theme)).getText().toString());
        row.performClick();
        InformationHandOverApprovalActivity approval = Robolectric.buildActivity(InformationHandOverApprovalActivity.class,
                shadowOf(approvals).getNextStartedActivity()).setup().get();
        RecyclerView handed = approval.findViewById(R.id.rlv_approval);
        waitFor(() -> handed.getAdapter().getItemCount() == 1);
        assertEquals("竣工图纸", ((TextView) TakeoverJobsTest.row(handed, 0).findViewById(R.id.tv_project_name)).getText().toString());
    }

    @Test
    public void aReusedDocumentRowKeepsNoCountOrCompletenessOfTheDocumentItShowedBefore() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        android.widget.FrameLayout parent = new android.widget.FrameLayout(screen);
        screen.setContentView(parent);
        SearchResultBean.DataBean.PageBeanBean.ListBean first = new SearchResultBean.DataBean.PageBeanBean.ListBean();
        first.setIsFull("是");
        SearchResultBean.DataBean.PageBeanBean.ListBean second = new SearchResultBean.DataBean.PageBeanBean.ListBean();
        InformationSelectListAdapter adapter = new InformationSelectListAdapter(screen);
        adapter.refreshList(java.util.Arrays.asList(first, second));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        parent.addView(holder.itemView);
        adapter.onBindViewHolder((com.bradedex.cjcy.base.BaseRecyclerViewHolder) holder, 0);
        // scrolled: the same row now shows the second document, and a count is typed into it
        adapter.onBindViewHolder((com.bradedex.cjcy.base.BaseRecyclerViewHolder) holder, 1);
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.tv_project_is_full)).getText().toString());
        EditText count = holder.itemView.findViewById(R.id.edt_practical);
        count.requestFocus();
        count.setText("4");
        assertEquals("4", second.getProjectNum());
        assertNull(first.getProjectNum());
    }

    @Test
    public void aPullOnTheApprovalListsThatFailsStopsTheirSpinners() {
        ApprovalActivity approvals = Robolectric.buildActivity(ApprovalActivity.class, new Intent(context, ApprovalActivity.class).putExtra("id", "P001")).setup().get();
        waitFor(() -> server.quietFor(200));
        String path = "/cjcy/api/1.0/projectInfo/queryFlowRunningInfo";
        Object route = ((java.util.Map<?, ?>) ReflectionHelpers.getField(server, "exact")).get("POST " + path);
        server.post(path, r -> stubserver.Answer.json(500, "{}"));   // the server fails to answer
        try {
            int pulled = 0;
            for (Fragment page : approvals.getSupportFragmentManager().getFragments()) {
                if (!(page instanceof AwaitAuditFragment || page instanceof com.bradedex.cjcy.fragment.AlreadyAuditFragment)) {
                    continue;
                }
                pulled++;
                com.scwang.smartrefresh.layout.SmartRefreshLayout pull = page.getView().findViewById(R.id.refreshLayout);
                ShadowToast.reset();
                pull.autoRefresh();
                waitFor(() -> {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                    return "网络异常".equals(ShadowToast.getTextOfLatestToast())
                            && pull.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None;
                });
            }
            assertEquals(2, pulled);   // 待审核 and 已审核
        } finally {
            server.post(path, ReflectionHelpers.getField(route, "handler"));
        }
    }

    @Test
    public void approvalsLeftBeforeTheirListsAnswerCrashNothing() {
        String path = "/cjcy/api/1.0/projectInfo/queryFlowRunningInfo";
        Object route = ((java.util.Map<?, ?>) ReflectionHelpers.getField(server, "exact")).get("POST " + path);
        stubserver.Handler lists = ReflectionHelpers.getField(route, "handler");
        try {
            // the lists answer, or fail to, only after the user has gone back (a slow network)
            for (stubserver.Handler answer : new stubserver.Handler[]{lists, r -> stubserver.Answer.json(500, "{}")}) {
                java.util.concurrent.CountDownLatch left = new java.util.concurrent.CountDownLatch(1);
                server.post(path, r -> {
                    left.await(10, java.util.concurrent.TimeUnit.SECONDS);
                    return answer.handle(r);
                });
                Robolectric.buildActivity(ApprovalActivity.class, new Intent(context, ApprovalActivity.class).putExtra("id", "P001"))
                        .setup().pause().stop().destroy();
                left.countDown();
                waitFor(() -> server.quietFor(200));
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.post(path, lists);
        }
    }
}

package com.bradedex.cjcy;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.activity.AddMeetingActivity;
import com.bradedex.cjcy.activity.AccessoryActivity;
import com.bradedex.cjcy.activity.ApprovalDetailActivity;
import com.bradedex.cjcy.activity.CheckInformationActivity;
import com.bradedex.cjcy.activity.ReceptionInformationActivity;
import com.bradedex.cjcy.activity.InformationActivity;
import com.bradedex.cjcy.activity.InformationListActivity;
import com.bradedex.cjcy.activity.QuestionActivity;
import com.bradedex.cjcy.activity.SearchActivity;
import com.bradedex.cjcy.activity.StartMeetingActivity;
import com.bradedex.cjcy.adapter.InformationListAdapter;
import com.bradedex.cjcy.activity.UndertakeActivity;
import com.bradedex.cjcy.bean.UndertakeStateBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.EnvironmentTestSupport;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The takeover inspection (cjcy), opened from the workbench menu (1-13): the project's stages, the
 * document search, and a start meeting added for a stage and approved.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeoverJobsTest extends EnvironmentTestSupport {

    /** The view under root that shows this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void projectHomeOpensFromItsMenuCodeWithTheStages() {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, menuEntry("1-13")));
        UndertakeActivity home = startNext(workbench, UndertakeActivity.class);
        RecyclerView stages = home.findViewById(R.id.rlv_project_state);
        waitFor(() -> stages.getAdapter() != null && stages.getAdapter().getItemCount() == 2);
    }

    @Test
    public void keywordSearchListsTheProjectsMatchingDocuments() {
        Intent search = new Intent(context, InformationListActivity.class).putExtra(SearchActivity.ACTIVITY_TYPE, SearchActivity.HOME_TYPE)
                .putExtra("keyword", "图纸").putExtra("id", "P001");
        InformationListActivity results = Robolectric.buildActivity(InformationListActivity.class, search).setup().get();
        RecyclerView list = results.findViewById(R.id.rlv_information_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("竣工图纸", ((InformationListAdapter) list.getAdapter()).getItem(0).getDocumentName());
    }

    @Test
    public void startMeetingIsAddedAndApproved() {
        JsonObject stage = server.store().find("cjcyStages", s -> "S2".equals(s.get("stageId").getAsString())).get(0);
        Intent add = new Intent(context, AddMeetingActivity.class).putExtra(AddMeetingActivity.ACTIVITY_TYPE, AddMeetingActivity.MEETING_TYPE)
                .putExtra("bean", new Gson().fromJson(stage, UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean.class));
        AddMeetingActivity form = Robolectric.buildActivity(AddMeetingActivity.class, add).setup().get();
        View save = withText(form.getWindow().getDecorView(), "确定");
        save.performClick();
        assertEquals("请输入会议主题", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.edt_meeting_theme)).setText("二期启动会");
        ((TextView) form.findViewById(R.id.tv_meeting_time)).setText("2025-03-01 09:00");
        ((TextView) form.findViewById(R.id.edt_meeting_personnel)).setText("王经理、李工");
        ((TextView) form.findViewById(R.id.edt_process_id)).setText("OA-2025-01");
        ((TextView) form.findViewById(R.id.edt_meeting_summary)).setText("明确二期交付节点");
        ((TextView) form.findViewById(R.id.edt_meeting_address)).setText("项目部会议室");
        save.performClick();
        waitFor(() -> server.store().find("cjcyMeetings", m -> "S2".equals(m.get("stageId").getAsString())).size() == 1);
        JsonObject meeting = server.store().find("cjcyMeetings", m -> "S2".equals(m.get("stageId").getAsString())).get(0);
        Intent list = new Intent(context, StartMeetingActivity.class).putExtra("id", "S2").putExtra("bean", add.getSerializableExtra("bean"));
        StartMeetingActivity meetings = Robolectric.buildActivity(StartMeetingActivity.class, list).setup().get();
        RecyclerView rows = meetings.findViewById(R.id.rlv_start_meeting);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("第1次", ((TextView) row(rows, 0).findViewById(R.id.tv_start_meeting_name)).getText().toString());
        List<JsonObject> flows = server.store().find("cjcyFlows", f -> f.get("recordId").getAsString().equals(meeting.get("id").getAsString()));
        assertEquals("1", flows.get(0).get("approveStatus").getAsString());

        Intent open = new Intent(context, ApprovalDetailActivity.class).putExtra("id", flows.get(0).get("runningId").getAsString()).putExtra("nodeId", 1);
        ApprovalDetailActivity approval = Robolectric.buildActivity(ApprovalDetailActivity.class, open).setup().get();
        waitFor(() -> "二期启动会".contentEquals(((TextView) approval.findViewById(R.id.tv_theme)).getText()));
        approval.findViewById(R.id.tv_agree).performClick();
        waitFor(() -> "3".equals(server.store().findById("cjcyMeetings", meeting.get("id").getAsString()).get("approveStatus").getAsString()));
        assertEquals("3", server.store().findById("cjcyFlows", flows.get(0).get("id").getAsString()).get("approveStatus").getAsString());
    }

    @Test
    public void documentsAreBrowsedByTheirSubCategory() {
        Intent open = new Intent(context, InformationActivity.class).putExtra("id", "P001").putExtra("type", 3);
        InformationActivity categories = Robolectric.buildActivity(InformationActivity.class, open).setup().get();
        RecyclerView list = categories.findViewById(R.id.rlv_information);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        RecyclerView children = row(list, 1).findViewById(R.id.rlv_information);
        assertEquals(2, children.getAdapter().getItemCount());
        row(children, 0).performClick();   // 电梯资料
        Intent next = org.robolectric.Shadows.shadowOf(categories).getNextStartedActivity();
        InformationListActivity documents = Robolectric.buildActivity(InformationListActivity.class, next).setup().get();
        RecyclerView rows = documents.findViewById(R.id.rlv_information_list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("电梯合格证", ((InformationListAdapter) rows.getAdapter()).getItem(0).getDocumentName());
    }

    @Test
    public void anUploadedAttachmentListsItsUploaderTypeAndSize() throws Exception {
        java.io.File file = new java.io.File(context.getCacheDir(), "验收报告.PDF");
        java.nio.file.Files.write(file.toPath(), new byte[2500]);
        com.lzy.okgo.OkGo.post(com.bradedex.cjcy.api.NetUrlUtils.UPLOAD_FILE)
                .headers("userId", "" + www.jinke.com.library.utils.CommonlyUtils.getTicket(context))
                .addFileParams("file", java.util.Collections.singletonList(file)).execute();
        AccessoryActivity attachments = Robolectric.buildActivity(AccessoryActivity.class, new Intent(context, AccessoryActivity.class).putExtra("id", "P001")).setup().get();
        RecyclerView list = attachments.findViewById(R.id.rlv_accessory);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View first = row(list, 0);
        assertEquals(server.store().userByName("admin").get("name").getAsString(),
                ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        JsonObject stored = server.store().find("cjcyAppendixes", f -> true).get(0);
        assertEquals("pdf", stored.get("appendixType").getAsString());
        assertEquals(3, stored.get("appendixSize").getAsInt());
        // a load-more past the last page keeps the attachment listed
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) attachments.findViewById(R.id.stf_layout)).autoLoadMore();
        waitFor(() -> server.quietFor(100));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void anAttachmentSearchOfAProjectListsThatProjectsAttachments() {
        String path = "/cjcy/api/1.0/projectInfo/queryAppendixInfoInfo";
        Object route = ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(server, "exact")).get("POST " + path);
        stubserver.Handler list = org.robolectric.util.ReflectionHelpers.getField(route, "handler");
        List<String> projects = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.post(path, r -> {
            projects.add(r.param("projectNo", ""));
            return list.handle(r);
        });
        try {
            Intent open = new Intent(context, SearchActivity.class).putExtra(SearchActivity.ACTIVITY_TYPE, SearchActivity.ACCESSORY_TYPE).putExtra("id", "P001");
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
            TextView box = search.findViewById(R.id.edt_search);
            box.setText("报告");
            box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            Intent next = org.robolectric.Shadows.shadowOf(search).getNextStartedActivity();
            assertEquals(AccessoryActivity.class.getName(), next.getComponent().getClassName());
            Robolectric.buildActivity(AccessoryActivity.class, next).setup();
            waitFor(() -> projects.size() == 1);
            assertEquals("P001", projects.get(0));
        } finally {
            server.post(path, list);
        }
    }

    @Test
    public void aDocumentIsReceivedAndThenShowsItsReceipt() {
        Intent search = new Intent(context, InformationListActivity.class).putExtra(SearchActivity.ACTIVITY_TYPE, SearchActivity.HOME_TYPE)
                .putExtra("keyword", "电梯").putExtra("id", "P001");
        InformationListActivity results = Robolectric.buildActivity(InformationListActivity.class, search).setup().get();
        RecyclerView list = results.findViewById(R.id.rlv_information_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        TextView receive = row(list, 0).findViewById(R.id.tv_information_list_check);
        assertEquals("接收", receive.getText().toString());
        receive.performClick();
        Intent next = org.robolectric.Shadows.shadowOf(results).getNextStartedActivity();
        ReceptionInformationActivity form = Robolectric.buildActivity(ReceptionInformationActivity.class, next).setup().get();
        withText(form.findViewById(R.id.titleBar), "确认").performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入资料数量", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.edt_reception_num)).setText("2");
        ((TextView) form.findViewById(R.id.edt_reception_address)).setText("项目部资料室");
        ((TextView) form.findViewById(R.id.edt_hand_over_name)).setText("李工");
        ((TextView) form.findViewById(R.id.edt_hand_over_phone_number)).setText("13800000011");
        ((TextView) form.findViewById(R.id.edt_reception_name)).setText("王经理");
        ((TextView) form.findViewById(R.id.edt_phone_number)).setText("13800000012");
        ((TextView) form.findViewById(R.id.tv_reception_time)).setText("2025-04-05 10:00");
        form.findViewById(R.id.tv_is_full).performClick();
        withText(TakeoverHandoverTest.popup(), "是").performClick();
        assertEquals("是", ((TextView) form.findViewById(R.id.tv_is_full)).getText().toString());
        JsonObject stage = server.store().find("cjcyStages", s -> "S1".equals(s.get("stageId").getAsString())).get(0);
        form.onProjectPeriods(new Gson().fromJson(stage, UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean.class));
        withText(form.findViewById(R.id.titleBar), "确认").performClick();
        waitFor(form::isFinishing);

        // received, the document is looked at: the receipt shows who handed it over
        Intent look = new Intent(context, CheckInformationActivity.class).putExtra("informationBean", next.getSerializableExtra("bean"));
        CheckInformationActivity receipt = Robolectric.buildActivity(CheckInformationActivity.class, look).setup().get();
        waitFor(() -> "李工".contentEquals(((TextView) receipt.findViewById(R.id.tv_check_hand_over_personnel)).getText()));

        // a later transfer naming the same document is refused: the document still reads 查看
        JsonObject refused = server.store().find("cjcyTransferDocuments", t -> true).get(0).deepCopy();
        refused.remove("id");
        refused.addProperty("approveStatus", "2");
        server.store().insert("cjcyTransferDocuments", refused);
        InformationListActivity again = Robolectric.buildActivity(InformationListActivity.class, search).setup().get();
        RecyclerView listAgain = again.findViewById(R.id.rlv_information_list);
        waitFor(() -> listAgain.getAdapter() != null && listAgain.getAdapter().getItemCount() == 1);
        assertEquals("查看", ((TextView) row(listAgain, 0).findViewById(R.id.tv_information_list_check)).getText().toString());
    }
    @Test
    public void theDefectRingsShowTheirPercentagesWhereTheDecimalSeparatorIsAComma() {
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            // seed: 5 of 6 must-handle defects done (83.33 %), 3 of 6 others (50 %)
            QuestionActivity defects = Robolectric.buildActivity(QuestionActivity.class,
                    new Intent(context, QuestionActivity.class).putExtra("id", "P001")).setup().get();
            TextView others = defects.findViewById(R.id.tv_question3_number3);
            waitFor(() -> "5".contentEquals(((TextView) defects.findViewById(R.id.tv_question2_number2)).getText()));
            assertEquals("83%", ((TextView) defects.findViewById(R.id.tv_question2_number3)).getText().toString());
            assertEquals("50%", others.getText().toString());
        } finally {
            java.util.Locale.setDefault(before);
        }
    }
    /** The row at this position, laid out. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}

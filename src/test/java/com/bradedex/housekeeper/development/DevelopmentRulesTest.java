package com.bradedex.housekeeper.development;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.development.activity.AddReferralInformationActivity;
import com.bradedex.housekeeper.development.activity.CompleteRecordActivity;
import com.bradedex.housekeeper.development.activity.DevelopmentHomeActivity;
import com.bradedex.housekeeper.development.activity.PrincipalProjectAgentActivity;
import com.bradedex.housekeeper.development.activity.ProjectDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.robolectric.shadows.ShadowDialog;
import android.app.Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.bradedex.housekeeper.development.DevelopmentJobsTest.listTexts;
import static com.bradedex.housekeeper.development.DevelopmentJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the development jobs rest on: what the lists keep, what the form refuses. */
@RunWith(RobolectricTestRunner.class)
public class DevelopmentRulesTest extends AppTestSupport {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        DevelopmentJobsTest.signIn(context, "10001", "王管家");
    }

    /** The detail of a project shows its contact and its state history, newest first. */
    @Test
    public void detailShowsStateHistory() {
        Intent intent = new Intent(context, ProjectDetailActivity.class).putExtra("projectId", "DP2").putExtra("type", 1);
        Activity activity = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        waitFor(() -> rows(activity, R.id.rv_detail) > 0);
        assertEquals("刘总", ((TextView) activity.findViewById(R.id.tv_contact_name)).getText().toString());
        activity.findViewById(R.id.tv_detail).performClick();   // 流程明细 shows the history
        List<String> history = listTexts(activity, R.id.rv_detail);
        assertTrue(history.toString(), history.indexOf("奖金已发") < history.indexOf("已签约"));
        assertTrue(history.toString(), history.contains("王管家 最终奖金5000"));
    }

    /** A state record stamped with a date alone still shows in the history, with its date. */
    @Test
    public void detailShowsDateOnlyStateRecord() {
        JsonObject p = new JsonObject();
        p.addProperty("userId", "10001");
        p.addProperty("projectDeveplomentName", "橘子洲商业街");
        p.addProperty("stateName", "已签约");
        p.addProperty("createTime", "2026-12-14 08:00:00");
        p.add("prjectTypeInfoList", new JsonArray());
        JsonObject record = new JsonObject();
        record.addProperty("id", "DR9");
        record.addProperty("stateName", "已签约");
        record.addProperty("recordInfo", "王管家 补录签约");
        record.addProperty("createTime", "2026-12-13");
        JsonArray history = new JsonArray();
        history.add(record);
        p.add("projectStateRecordList", history);
        String id = server.store().insert("dev_project", p).get("id").getAsString();
        Intent intent = new Intent(context, ProjectDetailActivity.class).putExtra("projectId", id).putExtra("type", 1);
        Activity activity = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        waitFor(() -> rows(activity, R.id.rv_detail) > 0);
        activity.findViewById(R.id.tv_detail).performClick();
        List<String> shown = listTexts(activity, R.id.rv_detail);
        assertTrue(shown.toString(), shown.contains("王管家 补录签约"));
        assertTrue(shown.toString(), shown.contains("12-13"));
    }

    /** The completion record lists only the referrer's finished projects. */
    @Test
    public void completeRecordKeepsFinishedProjects() {
        Activity activity = Robolectric.buildActivity(CompleteRecordActivity.class,
                new Intent(context, CompleteRecordActivity.class)).setup().get();
        waitFor(() -> rows(activity, R.id.rv) > 0);
        List<String> shown = listTexts(activity, R.id.rv);
        assertTrue(shown.toString(), shown.contains("梅溪湖广场"));
        assertFalse(shown.toString(), shown.contains("湘江一号"));
        // 已终止 has none; 奖金已发 keeps the project whose bonus was paid
        activity.findViewById(R.id.tv_stop).performClick();
        waitFor(() -> !listTexts(activity, R.id.rv).contains("梅溪湖广场"));
        activity.findViewById(R.id.tv_already).performClick();
        waitFor(() -> listTexts(activity, R.id.rv).contains("梅溪湖广场"));
    }

    /** The home's 未提交 tab keeps the drafts only. */
    @Test
    public void uncommittedTabKeepsDrafts() {
        Activity activity = Robolectric.buildActivity(DevelopmentHomeActivity.class,
                new Intent(context, DevelopmentHomeActivity.class)).setup().get();
        waitFor(() -> listTexts(activity, R.id.rv).contains("湘江一号"));
        activity.findViewById(R.id.tv_un_commit).performClick();
        waitFor(() -> !listTexts(activity, R.id.rv).contains("湘江一号"));
        List<String> shown = listTexts(activity, R.id.rv);
        assertTrue(shown.toString(), shown.contains("滨江花园"));
        assertFalse(shown.toString(), shown.contains("湘江一号"));
    }

    /** A referral without a project name is not sent. */
    @Test
    public void referralNeedsAName() {
        Activity activity = Robolectric.buildActivity(AddReferralInformationActivity.class,
                new Intent(context, AddReferralInformationActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.et_contact_name)).setText("何主任");
        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写推介项目名称", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** A contact phone longer than 11 digits is refused. */
    @Test
    public void referralRefusesLongPhone() {
        Activity activity = Robolectric.buildActivity(AddReferralInformationActivity.class,
                new Intent(context, AddReferralInformationActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.et_project_name)).setText("天心阁");
        ((EditText) activity.findViewById(R.id.et_contact_name)).setText("何主任");
        ((EditText) activity.findViewById(R.id.et_contact_phone)).setText("137000000001");
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("请填写正确的联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** An area typed and then wiped out is asked for again; the wiped value is not sent. */
    @Test
    public void anAreaClearedAfterTypingIsAskedForAndNotSent() {
        Activity activity = Robolectric.buildActivity(AddReferralInformationActivity.class,
                new Intent(context, AddReferralInformationActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.et_project_name)).setText("橘子洲花园");
        ((EditText) activity.findViewById(R.id.et_contact_name)).setText("何主任");
        ((EditText) activity.findViewById(R.id.et_contact_phone)).setText("13700000000");
        listTexts(activity, R.id.rv);
        View row = ((RecyclerView) activity.findViewById(R.id.rv)).getChildAt(0);
        EditText area = row.findViewById(R.id.et_area);
        area.setText("12000");
        area.setText("");
        ((EditText) row.findViewById(R.id.et_price)).setText("3.5");
        ((EditText) row.findViewById(R.id.et_info)).setText("在用");
        waitFor(() -> {
            row.findViewById(R.id.ll_select_type).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写该业态建筑面积", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The principal's turn-down needs a reason; with one the project is 已驳回 and the reason kept. */
    @Test
    public void turnDownNeedsAReason() {
        JsonObject p = new JsonObject();
        p.addProperty("userId", "10001");
        p.addProperty("projectDeveplomentName", "岳麓新苑");
        p.addProperty("stateName", "未开封");
        p.addProperty("createTime", "2026-12-15 08:00:00");
        p.add("prjectTypeInfoList", new JsonArray());
        p.add("projectStateRecordList", new JsonArray());
        String id = server.store().insert("dev_project", p).get("id").getAsString();
        Intent intent = new Intent(context, PrincipalProjectAgentActivity.class).putExtra("type", 1);
        Activity activity = Robolectric.buildActivity(PrincipalProjectAgentActivity.class, intent).setup().get();
        waitFor(() -> listTexts(activity, R.id.rv).contains("岳麓新苑"));
        DevelopmentJobsTest.rowWith(activity, R.id.rv, "岳麓新苑").findViewById(R.id.tv_turn_down).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入理由", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("资料不全");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "已驳回".equals(server.store().findById("dev_project", id).get("stateName").getAsString()));
        JsonObject step = server.store().findById("dev_project", id).getAsJsonArray("projectStateRecordList").get(0).getAsJsonObject();
        assertTrue(step.get("recordInfo").getAsString().endsWith("资料不全"));
    }
}

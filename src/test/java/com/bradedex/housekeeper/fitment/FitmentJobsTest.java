package com.bradedex.housekeeper.fitment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.fitment.bean.ApplyBean;
import com.bradedex.housekeeper.fitment.config.GlobalConfig;
import com.bradedex.housekeeper.fitment.ui.AcceptAginActivity;
import com.bradedex.housekeeper.fitment.ui.DrawingApplyActivity;
import com.bradedex.housekeeper.fitment.ui.FitmentApplyResultActivity;
import com.bradedex.housekeeper.fitment.ui.FitmentCustomerActivity;
import com.bradedex.housekeeper.fitment.ui.FitmentStatisticsActivity;
import com.bradedex.housekeeper.fitment.ui.FitmentSupplementalAgreementActivity;
import com.bradedex.housekeeper.fitment.ui.FitmentTodoActivity;
import com.bradedex.housekeeper.fitment.ui.HtmlActivity;
import com.bradedex.housekeeper.ui.activity.LoginActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fitment jobs of the decoration menu (2-8-3 statistics, 2-8-5 to-do and its audits), run against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FitmentJobsTest extends AppTestSupport {

    private Context context;

    /** Signs the seed user in on the login screen: project P001 on the left, both of the user's roles. */
    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText("admin");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.activity_login_button_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf((android.app.Application) context).clearNextStartedActivities();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view as the laid-out screen shows it: its word, shown, a finger high. */
    private static TextView tappable(Activity activity, int id, String word) {
        android.view.View screen = activity.getWindow().getDecorView();
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        TextView view = activity.findViewById(id);
        assertEquals(word, view.getText().toString());
        assertTrue(view.isShown() && view.getHeight() >= 40 * view.getResources().getDisplayMetrics().density);
        return view;
    }

    private JsonObject material(String taskId, String type) {
        for (JsonElement e : server.store().findById("fitmentTasks", taskId).getAsJsonArray("ownerMaterials")) {
            if (type.equals(e.getAsJsonObject().get("type").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no material " + type);
    }

    @Test
    public void statisticsShowTheProjectsCountsFromTheServersHousesAndPatrols() {
        FitmentStatisticsActivity activity = Robolectric.buildActivity(FitmentStatisticsActivity.class).setup().get();
        waitFor(() -> "金桂园".equals(text(activity, R.id.project_name)));

        assertEquals("4", text(activity, R.id.households));
        assertEquals("3", text(activity, R.id.yxNum));
        assertEquals("2", text(activity, R.id.text_violation));
        assertEquals("1", text(activity, R.id.text_rectification));
        assertEquals("2", text(activity, R.id.text_project_no));
        assertEquals("3", text(activity, R.id.text_project_shouldno));
        assertEquals("67%", text(activity, R.id.text_project_complete));
        assertEquals("33%", text(activity, R.id.text_service_complete));
        assertEquals("44%", text(activity, R.id.text_percentage_complete));
        assertEquals("50%", text(activity, R.id.text_violating_complete));
    }

    /** How many of P001's tasks the server holds unaudited (or audited): what its to-do (or done) list shows. */
    private static int tasksOfP001(boolean unaudited) {
        return server.store().find("fitmentTasks", t -> "P001".equals(t.get("pid").getAsString())
                && unaudited == "unaudited".equals(t.get("status").getAsString())).size();
    }

    @Test
    public void todoListsTheUnauditedTasksOfTheProjectAndOpensTheEngineeringAudit() {
        FitmentTodoActivity activity = Robolectric.buildActivity(FitmentTodoActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.fitment_listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == tasksOfP001(true));

        // P001's unaudited tasks; the audited acceptance and P002's task stay out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("金桂园1栋101装修申请审批", ((com.bradedex.housekeeper.fitment.bean.FitmentListBeans.ResultBean) list.getAdapter().getItem(0)).getTitle());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FitmentApplyResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(501, next.getExtras().getInt("id"));
    }

    /** The to-do row of this task tapped: the screen it opens. */
    private Intent openFromTodo(int taskId) {
        FitmentTodoActivity todo = Robolectric.buildActivity(FitmentTodoActivity.class).setup().get();
        ListView list = todo.findViewById(R.id.fitment_listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == tasksOfP001(true));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((com.bradedex.housekeeper.fitment.bean.FitmentListBeans.ResultBean) list.getAdapter().getItem(i)).getAuditTaskId() == taskId) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, 0);
            }
        }
        return shadowOf(todo).getNextStartedActivity();
    }

    @Test
    public void aCustomerServiceApplicationListsItsMaterials() {
        Intent open = openFromTodo(502);
        assertEquals(FitmentCustomerActivity.class.getName(), open.getComponent().getClassName());
        FitmentCustomerActivity activity = Robolectric.buildActivity(FitmentCustomerActivity.class, open).setup().get();
        waitFor(() -> "王芳".equals(text(activity, R.id.owner)));
        // the application's codes in their words
        assertEquals("高层", text(activity, R.id.typename));
        assertEquals("清水房装修", text(activity, R.id.classify));
        assertEquals("装修公司", text(activity, R.id.unit));

        // no supplemental agreement among them: the server's two materials in its order
        ListView materials = activity.findViewById(R.id.recyclerView);
        assertEquals(2, materials.getAdapter().getCount());
        assertEquals("loc", ((ApplyBean.OwnerMaterialsBean) materials.getAdapter().getItem(0)).getType());
    }

    @Test
    public void aSupplementalAgreementComesFirstAndIsApproved() {
        FitmentCustomerActivity activity = Robolectric.buildActivity(FitmentCustomerActivity.class, openFromTodo(506)).setup().get();
        waitFor(() -> "陈杰".equals(text(activity, R.id.owner)));
        ListView materials = activity.findViewById(R.id.recyclerView);
        assertEquals(2, materials.getAdapter().getCount());
        assertEquals("ssa", ((ApplyBean.OwnerMaterialsBean) materials.getAdapter().getItem(0)).getType());
        materials.getAdapter().getView(0, null, materials).findViewById(R.id.examine).performClick();
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FitmentSupplementalAgreementActivity.class.getName(), next.getComponent().getClassName());

        FitmentSupplementalAgreementActivity agreement = Robolectric.buildActivity(FitmentSupplementalAgreementActivity.class, next).setup().get();
        // one page: no 下一页
        assertTrue(agreement.findViewById(R.id.tv_next).getVisibility() != android.view.View.VISIBLE);
        tappable(agreement, R.id.disqualification, "不合格").performClick();
        assertEquals("请填写短语批注", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) agreement.findViewById(R.id.et_remark)).setText("样式已确认");
        tappable(agreement, R.id.qualified, "合格").performClick();
        waitFor(agreement::isFinishing);
        assertEquals("approved", material("506", "ssa").get("auditStatus").getAsString());
        assertEquals("样式已确认", material("506", "ssa").get("comments").getAsString());
    }

    @Test
    public void aSecondAcceptanceThatFailsNeedsTheRectificationNote() {
        Intent open = openFromTodo(505);
        assertEquals(AcceptAginActivity.class.getName(), open.getComponent().getClassName());
        AcceptAginActivity activity = Robolectric.buildActivity(AcceptAginActivity.class, open).setup().get();
        waitFor(() -> "李娜".equals(text(activity, R.id.owner_name)));
        assertEquals("1栋101", text(activity, R.id.roomno));

        ((android.widget.RadioButton) activity.findViewById(R.id.unpass)).setChecked(true);
        tappable(activity, R.id.submit, "提交").performClick();
        assertEquals("请填写整改意见", ShadowToast.getTextOfLatestToast());
        assertEquals("unaudited", server.store().findById("fitmentTasks", "505").get("status").getAsString());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_remark)).setText("卫生间仍有渗水");
        activity.findViewById(R.id.submit).performClick();
        waitFor(activity::isFinishing);
        JsonObject task = server.store().findById("fitmentTasks", "505");
        assertEquals("unqualified", task.get("status").getAsString());
        assertEquals("卫生间仍有渗水", task.getAsJsonObject("acceptance").get("comments").getAsString());
    }

    @Test
    public void engineeringAuditShowsTheApplicationAndItsMaterials() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", 501);
        bundle.putBoolean("isfinish", false);
        FitmentApplyResultActivity activity = Robolectric.buildActivity(FitmentApplyResultActivity.class,
                new Intent(context, FitmentApplyResultActivity.class).putExtras(bundle)).setup().get();
        waitFor(() -> "李娜".equals(text(activity, R.id.owner)));

        assertEquals("金桂园", text(activity, R.id.projectName));
        assertEquals("1栋101", text(activity, R.id.number));
        assertEquals("长沙美居装饰有限公司", text(activity, R.id.company));
        ListView materials = activity.findViewById(R.id.recyclerView);
        assertEquals(3, materials.getAdapter().getCount());
    }

    @Test
    public void approvingADrawingUploadsACopyOfTheServersPicture() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", 501);
        bundle.putBoolean("isfinish", false);
        FitmentApplyResultActivity activity = Robolectric.buildActivity(FitmentApplyResultActivity.class,
                new Intent(context, FitmentApplyResultActivity.class).putExtras(bundle)).setup().get();
        waitFor(() -> "李娜".equals(text(activity, R.id.owner)));
        ListView materials = activity.findViewById(R.id.recyclerView);
        materials.getAdapter().getView(0, null, materials).findViewById(R.id.examine).performClick();
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DrawingApplyActivity.class.getName(), next.getComponent().getClassName());

        // the original plan is fetched from the server and kept as a local copy, which is what is uploaded
        DrawingApplyActivity drawing = Robolectric.buildActivity(DrawingApplyActivity.class, next).setup().get();
        java.io.File copy = new java.io.File(GlobalConfig.FILE_PATH_PHOTO_FITMENT_ORIGINAL, "501original_plan0.jpg");
        waitFor(copy::exists);
        ((EditText) drawing.findViewById(R.id.et_remark)).setText("图纸清晰");
        tappable(drawing, R.id.qualified, "合格").performClick();
        waitFor(drawing::isFinishing);
        JsonObject plan = material("501", "original_plan");
        assertEquals("approved", plan.get("auditStatus").getAsString());
        assertEquals(1, plan.getAsJsonArray("processedUrls").size());
    }

    /** The application's to-do row, then 审核 on its 承诺书 (loc): the verdict screen it opens. */
    private HtmlActivity openVerdict(int taskId) {
        FitmentCustomerActivity application = Robolectric.buildActivity(FitmentCustomerActivity.class, openFromTodo(taskId)).setup().get();
        ListView materials = application.findViewById(R.id.recyclerView);
        waitFor(() -> materials.getAdapter() != null && materials.getAdapter().getCount() == 2);
        for (int i = 0; i < materials.getAdapter().getCount(); i++) {
            if ("loc".equals(((ApplyBean.OwnerMaterialsBean) materials.getAdapter().getItem(i)).getType())) {
                materials.getAdapter().getView(i, null, materials).findViewById(R.id.examine).performClick();
            }
        }
        Intent next = shadowOf(application).getNextStartedActivityForResult().intent;
        assertEquals(HtmlActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HtmlActivity.class, next).setup().get();
    }

    @Test
    public void approvingAMaterialIsKeptByTheServerAndReturnsTheVerdict() {
        HtmlActivity activity = openVerdict(502);
        ((EditText) activity.findViewById(R.id.et_remark)).setText("承诺书内容齐全");
        tappable(activity, R.id.qualified, "合格").performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isQualified", false));
        JsonObject loc = material("502", "loc");
        assertEquals("approved", loc.get("auditStatus").getAsString());
        assertEquals("承诺书内容齐全", loc.get("comments").getAsString());
        List<?> audits = server.store().find("fitmentMaterialAudits", a -> "502".equals(a.get("auditTaskId").getAsString()));
        assertEquals(1, audits.size());
    }

    @Test
    public void rejectingAMaterialNeedsARemark() {
        HtmlActivity activity = openVerdict(506);
        tappable(activity, R.id.disqualification, "不合格").performClick();

        assertEquals("请填写短语批注", ShadowToast.getTextOfLatestToast());
        assertEquals("unaudited", material("506", "loc").get("auditStatus").getAsString());

        // ButterKnife takes the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_remark)).setText("承诺书未签字，不予通过");
        activity.findViewById(R.id.disqualification).performClick();
        waitFor(activity::isFinishing);
        assertEquals("unqualified", material("506", "loc").get("auditStatus").getAsString());
    }

    @Test
    public void todoSearchKeepsTheTasksWhoseTitleHoldsTheWords() {
        FitmentTodoActivity activity = Robolectric.buildActivity(FitmentTodoActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.fitment_listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == tasksOfP001(true));

        ((EditText) activity.findViewById(R.id.ed_searchInput)).setText("102");
        // the user finds 搜索 on the screen, a finger wide, above the list
        TextView search = tappable(activity, R.id.tx_search, "搜索");
        assertTrue(list.getHeight() > 0);
        search.performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(502, ((com.bradedex.housekeeper.fitment.bean.FitmentListBeans.ResultBean) list.getAdapter().getItem(0)).getAuditTaskId());
    }

    @Test
    public void doneListShowsTheAuditedTasks() {
        com.bradedex.housekeeper.fitment.ui.FitmentdoneActivity activity =
                Robolectric.buildActivity(com.bradedex.housekeeper.fitment.ui.FitmentdoneActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.fitment_listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == tasksOfP001(false));

        com.bradedex.housekeeper.fitment.bean.FitmentListBeans.ResultBean row =
                (com.bradedex.housekeeper.fitment.bean.FitmentListBeans.ResultBean) list.getAdapter().getItem(0);
        assertEquals("金桂园1栋101申请首次验收", row.getTitle());
        assertEquals("approved", row.getStatus());
    }

    @Test
    public void aDoneFirstAcceptanceShowsTheHouseOwnerAndCheckedItems() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", 503);
        bundle.putBoolean("isfinish", true);
        com.bradedex.housekeeper.fitment.ui.FirstAcceptActivity activity = Robolectric.buildActivity(
                com.bradedex.housekeeper.fitment.ui.FirstAcceptActivity.class,
                new Intent(context, com.bradedex.housekeeper.fitment.ui.FirstAcceptActivity.class).putExtras(bundle)).setup().get();
        waitFor(() -> "李娜".equals(text(activity, R.id.owner_name)));

        assertEquals("1栋101", text(activity, R.id.roomno));
        assertEquals("13800000002", text(activity, R.id.owner_mobile));
        assertEquals(3, ((ListView) activity.findViewById(R.id.recyclerView)).getAdapter().getCount());
    }

    /** A project with no house under fitment has no statistics row; the screen says the data is wrong and shows nothing. */
    @Test
    public void statisticsOfAProjectWithoutFitmentShowNothing() {
        UserInfo info = CommonlyUtils.getUserInfo(context);
        info.setLeftOrgId("P003");
        CommonlyUtils.saveUserInfo(context, info);
        FitmentStatisticsActivity activity = Robolectric.buildActivity(FitmentStatisticsActivity.class).setup().get();
        waitFor(() -> "数据异常".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("", text(activity, R.id.project_name));
        assertEquals("", text(activity, R.id.households));
    }

    @Test
    public void aDoneSearchWithoutAMatchEmptiesTheList() {
        com.bradedex.housekeeper.fitment.ui.FitmentdoneActivity activity =
                Robolectric.buildActivity(com.bradedex.housekeeper.fitment.ui.FitmentdoneActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.fitment_listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == tasksOfP001(false));

        ((EditText) activity.findViewById(R.id.ed_searchInput)).setText("9栋909");
        ShadowToast.reset();
        activity.findViewById(R.id.tx_search).performClick();
        waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void aSupplementalAgreementsVerdictMarksItsOwnRow() {
        FitmentCustomerActivity activity = Robolectric.buildActivity(FitmentCustomerActivity.class, openFromTodo(506)).setup().get();
        waitFor(() -> "陈杰".equals(text(activity, R.id.owner)));
        ListView materials = activity.findViewById(R.id.recyclerView);
        ApplyBean.OwnerMaterialsBean loc = (ApplyBean.OwnerMaterialsBean) materials.getAdapter().getItem(1);
        String locStatus = loc.getAuditStatus();
        String locComments = loc.getComments();
        // the 承诺书 opened first and left, then the agreement rejected
        materials.getAdapter().getView(1, null, materials).findViewById(R.id.examine).performClick();
        shadowOf(activity).getNextStartedActivityForResult();
        materials.getAdapter().getView(0, null, materials).findViewById(R.id.examine).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FitmentSupplementalAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        shadowOf(activity).receiveResult(agreement, Activity.RESULT_OK,
                new Intent().putExtra("isQualified", false).putExtra("comments", "阳台样式待复核"));

        ApplyBean.OwnerMaterialsBean ssa = (ApplyBean.OwnerMaterialsBean) materials.getAdapter().getItem(0);
        assertEquals("unqualified", ssa.getAuditStatus());
        assertEquals("阳台样式待复核", ssa.getComments());
        assertEquals(locStatus, loc.getAuditStatus());
        assertEquals(locComments, loc.getComments());
    }
}

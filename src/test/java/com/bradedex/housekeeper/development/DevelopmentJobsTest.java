package com.bradedex.housekeeper.development;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.development.activity.AddReferralInformationActivity;
import com.bradedex.housekeeper.development.activity.CommissionerProjectAgentActivity;
import com.bradedex.housekeeper.development.activity.DevelopmentHomeActivity;
import com.bradedex.housekeeper.development.activity.EditReceivingAccountActivity;
import com.bradedex.housekeeper.development.activity.PrincipalProjectAgentActivity;
import com.bradedex.housekeeper.development.activity.ProjectMessageActivity;
import com.bradedex.housekeeper.development.activity.ReceivingAccountActivity;
import com.bradedex.housekeeper.ui.activity.messageBacklog.WaitDoActivity;
import android.app.Dialog;
import android.widget.EditText;
import org.robolectric.shadows.ShadowDialog;
import static org.robolectric.Shadows.shadowOf;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import android.os.Looper;
import org.robolectric.android.controller.ActivityController;
import stubserver.Answer;
import stubserver.StubServer;
import java.time.Duration;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The project development (referral) jobs, run against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DevelopmentJobsTest extends AppTestSupport {

    private Context context;

    /** Signs a user in the way the login leaves it: user info and the "workBench" login info. */
    static void signIn(Context context, String userId, String name) {
        UserInfo info = new UserInfo();
        info.setUserId(userId);
        info.setName(name);
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金色家园");
        CommonlyUtils.saveUserInfo(context, info);
        JsonObject workBench = new JsonObject();
        workBench.addProperty("userId", userId);
        workBench.addProperty("name", name);
        PreferencesUtils.putString(context, "workBench", workBench.toString());
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        signIn(context, "10001", "王管家");
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts of a list's rows as its screen shows them, laid out at a phone's size. */
    static List<String> listTexts(Activity activity, int id) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return texts(activity.findViewById(id));
    }

    /** The view under root that shows the given text, or null. */
    static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The laid-out row of a list that shows the given text. */
    static View rowWith(Activity activity, int id, String text) {
        listTexts(activity, id);
        RecyclerView rv = activity.findViewById(id);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    JsonObject project(String name) {
        for (JsonObject p : server.store().find("dev_project", null)) {
            if (name.equals(p.get("projectDeveplomentName").getAsString())) {
                return p;
            }
        }
        return null;
    }

    static int rows(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The referrer's home lists their projects still under way and counts the paid bonuses. */
    @Test
    public void homeListsOwnProjectsAndBonusCount() {
        Activity activity = Robolectric.buildActivity(DevelopmentHomeActivity.class,
                menuIntent("3-7")).setup().get();
        waitFor(() -> rows(activity, R.id.rv) > 0 && "1".equals(((TextView) activity.findViewById(R.id.tv_count)).getText().toString()));
        assertEquals("5000", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        List<String> shown = listTexts(activity, R.id.rv);
        assertTrue(shown.toString(), shown.contains("湘江一号"));
        assertTrue(shown.toString(), !shown.contains("梅溪湖广场"));
    }

    static void addProject(String name, String createTime) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", "10001");
        p.addProperty("projectDeveplomentName", name);
        p.addProperty("stateName", "未开封");
        p.addProperty("createTime", createTime);
        p.add("prjectTypeInfoList", new JsonArray());
        p.add("projectStateRecordList", new JsonArray());
        server.store().insert("dev_project", p);
    }

    /** Back from the account settings the home list is not reloaded once, but later returns reload it. */
    @Test
    public void homeReloadsAgainAfterAccountSettings() {
        ActivityController<DevelopmentHomeActivity> home = Robolectric.buildActivity(DevelopmentHomeActivity.class,
                new Intent(context, DevelopmentHomeActivity.class)).setup();
        Activity activity = home.get();
        waitFor(() -> listTexts(activity, R.id.rv).contains("湘江一号"));
        activity.findViewById(R.id.ll_project_setting).performClick();
        assertEquals(ReceivingAccountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        home.pause().stop().restart().start().resume();
        addProject("洋湖湿地公园", "2026-12-20 08:00:00");
        home.pause().resume();
        waitFor(() -> listTexts(activity, R.id.rv).contains("洋湖湿地公园"));
    }

    /** A next page that fails to load is offered again, and the retry asks for that same page. */
    @Test
    public void homeRetriesAFailedPage() {
        for (int i = 10; i < 22; i++) {
            addProject("分页项目" + i, "2026-12-" + i + " 08:00:00");
        }
        Activity activity = Robolectric.buildActivity(DevelopmentHomeActivity.class,
                new Intent(context, DevelopmentHomeActivity.class)).setup().get();
        waitFor(() -> rows(activity, R.id.rv) > 10);
        List<String> asked = new CopyOnWriteArrayList<>();
        server.post("/development/api/projectDevelopment/selectProjectByPar", r -> {
            asked.add(r.param("pageNum"));
            return Answer.json(500, "{}");
        });
        try {
            RecyclerView rv = activity.findViewById(R.id.rv);
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            listTexts(activity, R.id.rv);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            waitFor(() -> listTexts(activity, R.id.rv).contains("加载失败，请点我重试"));
            assertEquals("[2]", asked.toString());
            viewWithText(rv, "加载失败，请点我重试").performClick();
            listTexts(activity, R.id.rv);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            waitFor(() -> asked.size() == 2);
            assertEquals("[2, 2]", asked.toString());
        } finally {
            // the failing route must not reach the other tests of this class
            int port = server.port();
            server.stop();
            server = StubServer.start(port);
        }
    }

    /** A referrer fills in a new referral with one property type and submits it to the principal. */
    @Test
    public void submitNewReferral() {
        Activity activity = Robolectric.buildActivity(AddReferralInformationActivity.class,
                new Intent(context, AddReferralInformationActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.et_project_name)).setText("望城科技园");
        ((EditText) activity.findViewById(R.id.et_contact_name)).setText("何主任");
        ((EditText) activity.findViewById(R.id.et_contact_phone)).setText("13700000000");
        listTexts(activity, R.id.rv);
        View row = ((RecyclerView) activity.findViewById(R.id.rv)).getChildAt(0);
        ((EditText) row.findViewById(R.id.et_area)).setText("12000");
        ((EditText) row.findViewById(R.id.et_price)).setText("3.5");
        ((EditText) row.findViewById(R.id.et_info)).setText("在用");
        waitFor(() -> {
            row.findViewById(R.id.ll_select_type).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_finish).performClick();
        activity.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> activity.isFinishing());
        JsonObject saved = project("望城科技园");
        assertEquals("未开封", saved.get("stateName").getAsString());
        assertEquals("何主任", saved.get("keyName").getAsString());
        JsonObject type = saved.getAsJsonArray("prjectTypeInfoList").get(0).getAsJsonObject();
        assertEquals("住宅", type.get("typeName").getAsString());
        assertEquals(12000, type.get("coveredArea").getAsDouble(), 0.001);
    }

    /** The area principal opens the to-do list from the backlog and receives an unopened project. */
    @Test
    public void principalReceivesUnopenedProject() {
        // the backlog shows 项目拓展 for the user's role (1001, the area principal's)
        JsonObject workBench = new JsonObject();
        workBench.addProperty("userId", "10001");
        workBench.add("roles", server.store().userById("10001").get("roles"));
        PreferencesUtils.putString(context, "workBench", workBench.toString());
        UserInfo info = CommonlyUtils.getUserInfo(context);
        info.setRoleCode("1001,1002");
        CommonlyUtils.saveUserInfo(context, info);
        Activity backlog = Robolectric.buildActivity(WaitDoActivity.class).setup().get();
        View entry = backlog.findViewById(R.id.rl_project);
        waitFor(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        Intent intent = shadowOf(backlog).getNextStartedActivity();
        assertEquals(PrincipalProjectAgentActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(PrincipalProjectAgentActivity.class, intent).setup().get();
        waitFor(() -> listTexts(activity, R.id.rv).contains("湘江一号"));
        View row = rowWith(activity, R.id.rv, "湘江一号");
        row.findViewById(R.id.tv_unopened).performClick();
        // the dialog's 确定 shows its word at a size a finger can tap
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
        TextView confirm = dialog.findViewById(R.id.tv_confirm_delete);
        assertEquals("确定", confirm.getText().toString());
        float dp = context.getResources().getDisplayMetrics().density;
        assertTrue(confirm.getWidth() >= 40 * dp && confirm.getHeight() >= 40 * dp);
        confirm.performClick();
        waitFor(() -> "摸底中".equals(project("湘江一号").get("stateName").getAsString()));
        waitFor(() -> texts(rowWith(activity, R.id.rv, "湘江一号")).contains("摸底中"));
    }

    /** The channel agent reports a negotiation done; the project becomes 已洽谈. */
    @Test
    public void agentFinishesNegotiation() {
        signIn(context, "10002", "李拓展");
        Intent intent = new Intent(context, CommissionerProjectAgentActivity.class).putExtra("type", 1);
        Activity activity = Robolectric.buildActivity(CommissionerProjectAgentActivity.class, intent).setup().get();
        waitFor(() -> rows(activity, R.id.rv) > 0);
        rowWith(activity, R.id.rv, "洋湖新城").findViewById(R.id.tv_qia_tan_confirm).performClick();
        waitFor(() -> "已洽谈".equals(project("洋湖新城").get("stateName").getAsString()));
        waitFor(() -> texts(rowWith(activity, R.id.rv, "洋湖新城")).contains("已洽谈"));
    }

    /** A tap on an unread project message marks it read and opens the referrer's home. */
    @Test
    public void messageOpensHomeAndIsRead() {
        Activity activity = Robolectric.buildActivity(ProjectMessageActivity.class,
                new Intent(context, ProjectMessageActivity.class)).setup().get();
        waitFor(() -> rows(activity, R.id.rv) > 0);
        rowWith(activity, R.id.rv, "梅溪湖广场：奖金已发").findViewById(R.id.ll_message).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(DevelopmentHomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.store().findById("dev_push", "DM1").get("isCheck").getAsInt());
    }

    /** The referrer adds a receiving account; it is saved for them. */
    @Test
    public void addReceivingAccount() {
        Intent intent = new Intent(context, EditReceivingAccountActivity.class).putExtra("type", 0);
        Activity activity = Robolectric.buildActivity(EditReceivingAccountActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText("王管家");
        ((EditText) activity.findViewById(R.id.et_receiving_name)).setText("6222000099998888");
        ((EditText) activity.findViewById(R.id.et_bank)).setText("建设银行");
        activity.findViewById(R.id.tv_save).performClick();
        waitFor(() -> !server.store().find("dev_account", a -> "6222000099998888".equals(a.get("accountNumber").getAsString())).isEmpty());
        JsonObject saved = server.store().find("dev_account", a -> "6222000099998888".equals(a.get("accountNumber").getAsString())).get(0);
        assertEquals("10001", saved.get("userId").getAsString());
        assertEquals("建设银行", saved.get("accountPayment").getAsString());

        // the accounts screen lists the seeded account and the new one
        Activity accounts = Robolectric.buildActivity(ReceivingAccountActivity.class,
                new Intent(context, ReceivingAccountActivity.class).putExtra("canCheck", false)).setup().get();
        waitFor(() -> listTexts(accounts, R.id.rv).contains("6222000099998888"));
        assertTrue(listTexts(accounts, R.id.rv).contains("6222000011112222"));
    }

    /**
     * The referrer deletes a receiving account from its editor: 删除 shows its word in the title
     * bar; the first question is cancelled (nothing changes), the second confirmed.
     */
    @Test
    public void deleteReceivingAccount() {
        // the list opens the editor through ActivityUtils, which starts it from the top screen of the
        // application it follows: this test's application
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        Activity accounts = Robolectric.buildActivity(ReceivingAccountActivity.class,
                new Intent(context, ReceivingAccountActivity.class).putExtra("canCheck", false)).setup().get();
        waitFor(() -> listTexts(accounts, R.id.rv).contains("6222000011112222"));
        rowWith(accounts, R.id.rv, "6222000011112222").findViewById(R.id.ll_edit).performClick();
        Intent edit = shadowOf(accounts).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(EditReceivingAccountActivity.class, edit).setup().get();
        listTexts(editor, android.R.id.content);
        View delete = viewWithText(editor.getWindow().getDecorView(), "删除");
        float dp = context.getResources().getDisplayMetrics().density;
        assertTrue(delete != null && delete.isShown() && delete.getHeight() >= 40 * dp);
        JsonObject account = server.store().find("dev_account", a -> "6222000011112222".equals(a.get("accountNumber").getAsString())).get(0);

        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        idleMainLooper();
        assertEquals(0, server.store().findById("dev_account", account.get("id").getAsString()).get("isDelete").getAsInt());

        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_delete).performClick();
        waitFor(editor::isFinishing);
        assertEquals(1, server.store().findById("dev_account", account.get("id").getAsString()).get("isDelete").getAsInt());
    }
}

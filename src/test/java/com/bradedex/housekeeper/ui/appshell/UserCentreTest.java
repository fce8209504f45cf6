package com.bradedex.housekeeper.ui.appshell;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.activity.LoginActivity;
import com.bradedex.housekeeper.ui.activity.MainsActivity;
import com.bradedex.housekeeper.ui.activity.fragmentkonwledge.LibActivity;
import com.bradedex.housekeeper.ui.activity.fragmentkonwledge.LibDetailsActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.CommonProblemActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.ContactActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.UserInfoActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.VersionActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.FeedbackActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.FeedbackResultActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.MemberlistActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.PwdActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.jinke.com.library.Config.AppKeyConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The knowledge library and the user centre, opened from the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest extends AppTestSupport {

    private static void signIn(String user, String pwd) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(pwd);
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.activity_login_button_login).performClick();
        TextView error = login.findViewById(R.id.tv_error_tips_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || error.getText().length() > 0);
        assertEquals("", error.getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static void layOut(View view) {
        view.measure(0, 0);
        view.layout(0, 0, 1000, 5000);
    }

    @After
    public void finish() {
        shadowOf(Looper.getMainLooper()).idle();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void knowledgeSceneOpensItsItemsAndAnItemShowsItsContent() {
        signIn("admin", "123456");
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        main.findViewById(R.id.rb_knowledge).performClick();
        RecyclerView scenes = main.findViewById(R.id.fragment_knowledge_recyclerview_inspection_application);
        waitFor(() -> scenes.getAdapter().getItemCount() > 0);
        layOut(scenes);
        scenes.getChildAt(0).performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LibActivity.class.getName(), opened.getComponent().getClassName());
        LibActivity lib = Robolectric.buildActivity(LibActivity.class, opened).setup().get();
        RecyclerView items = lib.findViewById(R.id.activity_lib_recyclerview);
        waitFor(() -> items.getAdapter().getItemCount() > 0);
        layOut(items);
        String title = ((TextView) items.getChildAt(0).findViewById(R.id.tv_knowledge_title)).getText().toString();
        items.getChildAt(0).performClick();

        Intent detailIntent = shadowOf(lib).getNextStartedActivity();
        LibDetailsActivity detail = Robolectric.buildActivity(LibDetailsActivity.class, detailIntent).setup().get();
        TextView shown = detail.findViewById(R.id.checkDetails);
        waitFor(() -> shown.getText().length() > 0);
        assertEquals(title, shown.getText().toString());
    }

    private static PwdActivity changePassword(String old, String fresh) {
        PwdActivity pwd = Robolectric.buildActivity(PwdActivity.class).setup().get();
        ((EditText) pwd.findViewById(R.id.et_pwd_old_pwd)).setText(old);
        ((EditText) pwd.findViewById(R.id.et_pwd_new_pwd)).setText(fresh);
        ((EditText) pwd.findViewById(R.id.ed_pwd_config_new_pwd)).setText(fresh);
        pwd.findViewById(R.id.btn_pwd_config_update).performClick();
        return pwd;
    }

    @Test
    public void changedPasswordSignsOutAndTheNewOneSignsIn() {
        signIn("zhangsan", "123456");
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        main.findViewById(R.id.rb_user).performClick();
        main.findViewById(R.id.rl_user_pwd).performClick();
        assertEquals(PwdActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        PwdActivity pwd = changePassword("123456", "654321");
        waitFor(pwd::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(pwd).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", CommonlyUtils.getSessionInfo(pwd).getPassword());

        shadowOf(Looper.getMainLooper()).idle();
        signIn("zhangsan", "654321");
        // put the seed password back for the other tests
        shadowOf(Looper.getMainLooper()).idle();
        PwdActivity back = changePassword("654321", "123456");
        waitFor(back::isFinishing);
    }

    @Test
    public void wrongOldPasswordKeepsTheScreen() {
        signIn("admin", "123456");
        PwdActivity pwd = changePassword("000000", "654321");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!pwd.isFinishing());
        assertEquals("123456", CommonlyUtils.getSessionInfo(pwd).getPassword());
    }

    @Test
    public void memberListShowsTheProjectsDepartmentsAndMembers() {
        signIn("admin", "123456");
        MemberlistActivity members = Robolectric.buildActivity(MemberlistActivity.class).setup().get();
        android.widget.ListView departments = members.findViewById(R.id.departFillListView);
        android.widget.ListView people = members.findViewById(R.id.fillListView);
        waitFor(() -> departments.getAdapter().getCount() > 0 && people.getAdapter().getCount() > 0);
        assertEquals("客服部", departments.getAdapter().getItem(0));
    }

    /**
     * Signed in on the login screen, which stores the user's roles (sent as the position) and
     * fetches the quality-system session that the feedback form sends.
     */
    @Test
    public void feedbackIsSentAndTheResultScreenOpens() {
        signIn("admin", "123456");
        android.content.Context app = RuntimeEnvironment.getApplication();
        waitFor(() -> AppKeyConfig.getQualityKey(app) != null && !AppKeyConfig.getQualityKey(app).isEmpty());
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        main.findViewById(R.id.rb_user).performClick();
        main.findViewById(R.id.rl_user_feedback).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), opened.getComponent().getClassName());

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, opened).setup().get();
        ((EditText) feedback.findViewById(R.id.ed_feedback_title)).setText("巡更页面");
        ((EditText) feedback.findViewById(R.id.ed_feedback_content)).setText("希望巡更记录可以按日期筛选");
        feedback.findViewById(R.id.tx_user_feedback_submit).performClick();

        waitFor(() -> shadowOf(feedback).peekNextStartedActivity() != null);
        Intent result = shadowOf(feedback).getNextStartedActivity();
        assertEquals(FeedbackResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("flag", -1));
        // the one feedback store keeps what this form sends: its kind, title and project
        com.google.gson.JsonObject kept = server.store().find("house_manager_suggestion",
                r -> "希望巡更记录可以按日期筛选".equals(r.get("content").getAsString())).get(0);
        assertEquals("使用问题", kept.get("typeText").getAsString());
        assertEquals("金桂园", kept.get("projectName").getAsString());
        assertTrue(kept.has("title"));
    }

    @Test
    public void commonProblemsAreSearchedAndAnAnswerOpensOnTap() {
        signIn("admin", "123456");
        CommonProblemActivity problems = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        RecyclerView list = problems.findViewById(R.id.rv_problem_list);
        waitFor(() -> list.getAdapter().getItemCount() >= 3);

        ((EditText) problems.findViewById(R.id.ed_search_input)).setText("密码");
        problems.findViewById(R.id.tx_search_btn).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        TextView title = list.getChildAt(0).findViewById(R.id.tx_question_title);
        assertEquals("忘记密码怎么办？", title.getText().toString());
        title.performClick();
        layOut(list);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tx_question_content).getVisibility());
    }

    /** Taps a row of the mine tab and starts the screen it asks for. */
    private static <T extends android.app.Activity> T open(MainsActivity main, int row, Class<T> screen) {
        main.findViewById(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void userCentreEntriesShowTheUsersData() {
        signIn("admin", "123456");
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        main.findViewById(R.id.rb_user).performClick();

        UserInfoActivity info = open(main, R.id.rl_user_info, UserInfoActivity.class);
        assertEquals("王管家", ((TextView) info.findViewById(R.id.activity_user_info_text_name)).getText().toString());
        assertEquals("金桂园", ((TextView) info.findViewById(R.id.activity_user_info_text_project_more)).getText().toString());

        ContactActivity contacts = open(main, R.id.rl_user_contact, ContactActivity.class);
        RecyclerView people = contacts.findViewById(R.id.activity_contacts_recycler_view);
        waitFor(() -> people.getAdapter().getItemCount() > 0);

        MemberlistActivity members = open(main, R.id.rl_user_member, MemberlistActivity.class);
        android.widget.ListView memberList = members.findViewById(R.id.fillListView);
        waitFor(() -> memberList.getAdapter().getCount() > 0);
        memberList.performItemClick(null, 0, 0);
        Intent detail = shadowOf(members).getNextStartedActivity();
        com.bradedex.housekeeper.ui.activity.fragmentuser.MemberDetailActivity member =
                Robolectric.buildActivity(com.bradedex.housekeeper.ui.activity.fragmentuser.MemberDetailActivity.class, detail).setup().get();
        assertTrue(((TextView) member.findViewById(R.id.name)).getText().length() > 0);

        VersionActivity version = open(main, R.id.rl_user_version, VersionActivity.class);
        assertTrue(((TextView) version.findViewById(R.id.tv_version)).getText().toString().startsWith("当前版本"));
    }
}

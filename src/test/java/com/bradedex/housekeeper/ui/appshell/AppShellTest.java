package com.bradedex.housekeeper.ui.appshell;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.activity.LoginActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg.ReportDealActivity;
import com.bradedex.housekeeper.ui.activity.MainsActivity;
import com.bradedex.housekeeper.ui.activity.RegisterActivity;
import com.bradedex.housekeeper.ui.activity.RegisterDepartmentActivity;
import com.bradedex.housekeeper.ui.activity.RegisterFirmActivity;
import com.bradedex.housekeeper.ui.activity.RegisterProjectActivity;
import com.bradedex.housekeeper.ui.activity.fragmentcount.DepartmentSelectActivity;
import com.bradedex.housekeeper.ui.activity.fragmentcount.ProjectSelectionActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app shell's jobs: register, switch project, the main tabs, logout. */
@RunWith(RobolectricTestRunner.class)
public class AppShellTest extends AppTestSupport {

    /** Signs the seed user in through the login screen, as at a normal start. */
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
        assertEquals(MainsActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the row of a list whose text is name, once the list shows it. */
    private static void tapRow(RecyclerView list, String name) {
        waitFor(() -> rowOf(list, name) != null);
        rowOf(list, name).performClick();
    }

    private static View rowOf(RecyclerView list, String name) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.tv_project_registerproject);
            if (text != null && name.equals(text.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Hands a picker's answer back to the screen that opened it, as Android does. */
    private static void returnResult(Activity opener, Activity picker) {
        ShadowActivity.IntentForResult request = shadowOf(opener).getNextStartedActivityForResult();
        ShadowActivity shadowPicker = shadowOf(picker);
        shadowOf(opener).receiveResult(request.intent, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
    }

    @Before
    public void clearPick() {
        CommonlyUtils.bean = null;
    }

    /**
     * Runs what the test left queued (the click debouncer re-enables clicks by a posted task), and
     * stops Koin, which the next test's application starts again.
     */
    @After
    public void finish() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void registerCreatesAUserWhoCanSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.activity_login_button_register).performClick();
        Intent registerIntent = shadowOf(login).peekNextStartedActivityForResult().intent;
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, registerIntent).setup().get();
        String phone = "139" + (System.currentTimeMillis() % 100000000L + 100000000L);
        phone = phone.substring(0, 11);
        ((EditText) register.findViewById(R.id.et_register_phone)).setText(phone);
        ((EditText) register.findViewById(R.id.et_register_pwd)).setText("abc123");
        ((EditText) register.findViewById(R.id.et_register_confirmpwd)).setText("abc123");
        ((EditText) register.findViewById(R.id.et_register_name)).setText("赵新");

        // the department first: the error line asks for the project
        register.findViewById(R.id.rl_register_department).performClick();
        TextView error = register.findViewById(R.id.tv_register_errortips);
        assertEquals("请选择所属项目", error.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        register.findViewById(R.id.rl_register_project).performClick();
        Intent projectIntent = shadowOf(register).peekNextStartedActivityForResult().intent;
        RegisterProjectActivity projects = Robolectric.buildActivity(RegisterProjectActivity.class, projectIntent).setup().get();
        RecyclerView projectList = projects.findViewById(R.id.rv_registerProject);
        waitFor(() -> projectList.getAdapter().getItemCount() > 1);
        ((EditText) projects.findViewById(R.id.ed_search_input)).setText("银杏");
        projects.findViewById(R.id.tx_search_btn).performClick();
        waitFor(() -> projectList.getAdapter().getItemCount() == 1);
        tapRow(projectList, "银杏苑");
        returnResult(register, projects);
        assertEquals("银杏苑", ((TextView) register.findViewById(R.id.tv_rigster_project)).getText().toString());
        assertEquals("", error.getText().toString());

        register.findViewById(R.id.rl_register_department).performClick();
        Intent deptIntent = shadowOf(register).peekNextStartedActivityForResult().intent;
        RegisterDepartmentActivity departments = Robolectric.buildActivity(RegisterDepartmentActivity.class, deptIntent).setup().get();
        RecyclerView deptList = departments.findViewById(R.id.rv_registerDepartment);
        waitFor(() -> deptList.getAdapter().getItemCount() > 0);
        deptList.measure(0, 0);
        deptList.layout(0, 0, 1000, 5000);
        deptList.getChildAt(0).performClick();
        returnResult(register, departments);

        register.findViewById(R.id.btn_registerNow).performClick();
        waitFor(register::isFinishing);
        returnResult(login, register);
        assertEquals(phone, ((EditText) login.findViewById(R.id.et_login_username)).getText().toString());

        signIn(phone, "abc123");
        assertEquals("银杏苑", CommonlyUtils.getProjectName(register));
    }

    @Test
    public void registerRefusesDifferentPasswords() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_register_phone)).setText("13912345678");
        ((EditText) register.findViewById(R.id.et_register_pwd)).setText("abc123");
        ((EditText) register.findViewById(R.id.et_register_confirmpwd)).setText("abc124");
        register.findViewById(R.id.btn_registerNow).performClick();
        assertEquals(register.getString(R.string.register_confirm_error),
                ((TextView) register.findViewById(R.id.tv_register_errortips)).getText().toString());
        assertTrue(!register.isFinishing());
    }

    @Test
    public void projectSwitchStoresTheProjectAndTheWorkbenchTitleShowsIt() {
        signIn("admin", "123456");
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        TextView title = main.findViewById(R.id.fragment_workbench_text_title);
        assertEquals("金桂园", title.getText().toString());

        title.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(RegisterFirmActivity.class.getName(), opened.getComponent().getClassName());
        RegisterFirmActivity switcher = Robolectric.buildActivity(RegisterFirmActivity.class, opened).setup().get();
        tapRow(switcher.findViewById(R.id.rv_registerFirm), "翠湖湾");
        waitFor(switcher::isFinishing);

        assertEquals("翠湖湾", CommonlyUtils.getProjectName(switcher));
        assertEquals("P003", CommonlyUtils.getProjectIds(switcher));
        Robolectric.buildActivity(MainsActivity.class).setup();
        MainsActivity again = Robolectric.buildActivity(MainsActivity.class).setup().get();
        assertEquals("翠湖湾", ((TextView) again.findViewById(R.id.fragment_workbench_text_title)).getText().toString());
    }

    @Test
    public void pickingWithoutSwitchingLeavesTheUsersProject() {
        signIn("admin", "123456");
        Intent intent = new Intent().putExtra("firmSelect", "0").putExtra("flag", "4");
        RegisterFirmActivity picker = Robolectric.buildActivity(RegisterFirmActivity.class, intent).setup().get();
        tapRow(picker.findViewById(R.id.rv_registerFirm), "银杏苑");
        assertEquals("P002", CommonlyUtils.bean.getId());
        assertEquals("金桂园", CommonlyUtils.getProjectName(picker));
    }

    @Test
    public void everyTabOpens() {
        signIn("admin", "123456");
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();

        main.findViewById(R.id.rb_msg).performClick();
        assertEquals("金桂园", ((TextView) main.findViewById(R.id.tv_project)).getText().toString());

        main.findViewById(R.id.rb_count).performClick();
        TextView name = main.findViewById(R.id.in_name);
        assertEquals("王管家", name.getText().toString());

        main.findViewById(R.id.rb_knowledge).performClick();
        RecyclerView scenes = main.findViewById(R.id.fragment_knowledge_recyclerview_inspection_application);
        waitFor(() -> scenes.getAdapter().getItemCount() > 0);

        main.findViewById(R.id.rb_user).performClick();
        assertEquals("王管家", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());

        main.findViewById(R.id.rb_workbench).performClick();
        assertTrue(main.findViewById(R.id.recycler_view).isShown());
    }

    @Test
    public void logoutReturnsToLogin() {
        signIn("admin", "123456");
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        main.findViewById(R.id.rb_user).performClick();
        main.findViewById(R.id.tv_user_logout).performClick();

        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", CommonlyUtils.getSessionInfo(main).getPassword());
        assertEquals("admin", CommonlyUtils.getSessionInfo(main).getUserName());
    }

    @Test
    public void readingAMessageMovesItFromPendingToProcessed() {
        signIn("admin", "123456");
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        // the report messages open from the message hub's report entry
        main.findViewById(R.id.rb_msg).performClick();
        main.findViewById(R.id.rl_msg_to_do_list).performClick();
        Activity reports = Robolectric.buildActivity(ReportDealActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView pending = reports.findViewById(R.id.fragment_msg_text_pending_num);
        TextView processed = reports.findViewById(R.id.fragment_msg_text_processed_num);
        android.widget.ListView list = reports.findViewById(R.id.fragment_msg_text_list);
        waitFor(() -> list.getAdapter().getCount() > 0 && !"0".equals(pending.getText().toString()));
        int before = Integer.parseInt(pending.getText().toString());
        int readBefore = Integer.parseInt(processed.getText().toString());

        list.performItemClick(null, 0, 0);
        waitFor(() -> Integer.parseInt(processed.getText().toString()) == readBefore + 1);
        assertEquals(before - 1, Integer.parseInt(pending.getText().toString()));
    }

    @Test
    public void projectStatisticsFollowTheProjectPicked() {
        signIn("admin", "123456");
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        main.findViewById(R.id.rb_count).performClick();
        RecyclerView personalMonths = main.findViewById(R.id.rec_project);
        waitFor(() -> personalMonths.getAdapter().getItemCount() > 0);
        main.findViewById(R.id.rb_count_project).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView project = main.findViewById(R.id.tv_count_project);
        assertEquals("金桂园", project.getText().toString());
        TextView total = main.findViewById(R.id.tv_count_total);
        waitFor(() -> total.getText().length() > 0);
        // the month lists count the seed's rows, whose createTime is text in some seeds
        RecyclerView months = main.findViewById(R.id.rec_count_month);
        waitFor(() -> months.getAdapter().getItemCount() > 0);

        project.performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ProjectSelectionActivity.class.getName(), request.intent.getComponent().getClassName());
        ProjectSelectionActivity picker = Robolectric.buildActivity(ProjectSelectionActivity.class, request.intent).setup().get();
        android.widget.ListView list = picker.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() > 0);
        int at = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("银杏苑".equals(list.getAdapter().getItem(i))) {
                at = i;
            }
        }
        list.performItemClick(null, at, at);
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("银杏苑", project.getText().toString());
        // the user's own project is not changed by looking at another one's figures
        assertEquals("金桂园", CommonlyUtils.getProjectName(main));
    }

    @Test
    public void projectStatisticsNameTheirKindsAndFollowTheDepartmentPicked() {
        signIn("admin", "123456");
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        main.findViewById(R.id.rb_count).performClick();
        main.findViewById(R.id.rb_count_project).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView kinds = main.findViewById(R.id.rec_count_kind);
        TextView total = main.findViewById(R.id.tv_count_total);
        // the figures of all departments are in once the total is more than 0 (the screen may show 0 before its answer)
        waitFor(() -> kinds.getAdapter().getItemCount() > 0 && total.getText().toString().matches("[1-9][0-9]*"));
        kinds.measure(0, 0);
        kinds.layout(0, 0, 1000, 8000);
        for (int i = 0; i < kinds.getChildCount(); i++) {
            String kind = ((TextView) kinds.getChildAt(i).findViewById(R.id.tv_statistics_name)).getText().toString();
            // display names, not the stand-in's table names
            assertTrue(kind, !kind.isEmpty() && !kind.matches(".*[a-z_].*"));
        }

        main.findViewById(R.id.tv_count_department).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DepartmentSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        DepartmentSelectActivity picker = Robolectric.buildActivity(DepartmentSelectActivity.class, request.intent).setup().get();
        tapRow(picker.findViewById(R.id.rv_registerDepartment), "工程部");
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("工程部", ((TextView) main.findViewById(R.id.tv_count_department)).getText().toString());
        // nobody of the project's engineering department has submitted anything
        waitFor(() -> "0".equals(total.getText().toString()));
    }

    @Test
    public void minePushSwitchIsKeptOnTheServer() {
        signIn("admin", "123456");
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        main.findViewById(R.id.rb_user).performClick();
        android.widget.Switch push = main.findViewById(R.id.sw_user_push);
        String key = "push:" + server.store().userByName("admin").get("userId").getAsString();
        push.setChecked(!push.isChecked());
        boolean wanted = push.isChecked();
        waitFor(() -> server.store().getValue(key) != null && server.store().getValue(key).getAsString().equals(wanted ? "1" : "0"));
    }

    @Test
    public void workbenchShowsTheProjectsOperationsActivity() {
        signIn("admin", "123456");
        MainsActivity host = Robolectric.buildActivity(MainsActivity.class).setup().get();   // the workbench's host is a BaseActivity
        host.getFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.bradedex.housekeeper.ui.fragment.activitymain.WorkBenchFragment()).commitNow();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.img) != null);
    }
}

package com.bradedex.housekeeper.ui.activity.msg;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.development.activity.ProjectMessageActivity;
import com.bradedex.housekeeper.environment.ui.message.EnvironmentPushMessageListActivity;
import com.bradedex.housekeeper.exam.ui.ExamWaitDoListActivity;
import com.bradedex.housekeeper.fitment.ui.FitmentTodoActivity;
import com.bradedex.housekeeper.fuwu.ui.FuWuReviewActivity;
import com.bradedex.housekeeper.manager.ui.BirthdayMessageActivity;
import com.bradedex.housekeeper.manoeuvre.ui.ManoeuvreTodoActivity;
import com.bradedex.housekeeper.ui.activity.LoginActivity;
import com.bradedex.housekeeper.ui.activity.MainsActivity;
import com.bradedex.housekeeper.ui.activity.messageBacklog.WaitDoActivity;
import com.bradedex.housekeeper.ui.activity.people.PeopleMessageListActivity;
import com.bradedex.housekeeper.ui.activity.tapping.TappingWaitActivity;
import com.bradedex.housekeeper.ui.activity.vip.VipMessageActivity;
import com.bradedex.housekeeper.ui.activity.msg.fee.FeeMessageActivity;
import com.bradedex.housekeeper.ui.activity.msg.fee.FeeMessageDetailActivity;
import com.bradedex.housekeeper.ui.activity.msg.fee.FeeMessageItemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.click;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.column;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.count;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.laidOut;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message hub (the main screen's messages tab) and what it opens: the to-do dashboard, the
 * reminder feeds and the fee-collection messages, against the server stand-in (MessageEndpoints,
 * message-seed.json).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageHubJobsTest extends AppTestSupport {

    /** Signs the seed user in (project 金桂园) and opens the main screen's messages tab. */
    static MainsActivity hub() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText("admin");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.activity_login_button_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        main.findViewById(R.id.rb_msg).performClick();
        return main;
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void theHubShowsItsCountsAndOpensTheToDoDashboard() {
        MainsActivity main = hub();
        assertEquals("金桂园", text(main, R.id.tv_project).getText().toString());
        // the notices not read yet and the project's audit not done yet (other tests may read or
        // audit them), and the reminders: a patrol push, a birthday and an unread fee-urging one
        int notices = (server.store().getValue("message_read:10001:N1") == null ? 1 : 0)
                + (server.store().getValue("message_read:10001:N2") == null ? 1 : 0);
        int audits = server.store().find("message_audited", a -> "A1".equals(a.get("id").getAsString())).isEmpty() ? 1 : 0;
        int reminders = server.store().find("manager_message_read", m -> "801".equals(m.get("msgId").getAsString())).isEmpty() ? 3 : 2;
        waitFor(() -> String.valueOf(reminders).equals(text(main, R.id.tv_msg_remind).getText().toString())
                && String.valueOf(audits).equals(text(main, R.id.tv_todo_num).getText().toString())
                && (notices == 0 || String.valueOf(notices).equals(text(main, R.id.tv_notice_num).getText().toString())));

        click(main.findViewById(R.id.rl_msg_charge));
        WaitDoActivity todo = startNext(main, WaitDoActivity.class);
        assertEquals(String.valueOf(audits), text(todo, R.id.tv_noticeWaitNum).getText().toString());
        waitFor(() -> text(todo, R.id.tv_patrolNum).getText().length() > 0
                && text(todo, R.id.tv_manoeuvreNum).getText().length() > 0);

        click(todo.findViewById(R.id.rl_reportWait));
        assertEquals("功能暂未实现", ShadowToast.getTextOfLatestToast());
        click(todo.findViewById(R.id.rl_manoeuvre));
        startNext(todo, ManoeuvreTodoActivity.class);
    }

    private static int drawn(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theHubAndTheDashboardOpenTheOtherPartsScreens() {
        MainsActivity main = hub();
        Object[][] hubTargets = {
                {R.id.rl_msg_work_warning, VipMessageActivity.class},
                {R.id.rl_msg_project_warning, ProjectMessageActivity.class},
                {R.id.rl_msg_environment_warning1, EnvironmentPushMessageListActivity.class},
                {R.id.rl_msg_announcement, NoticeActivity.class}};
        for (Object[] target : hubTargets) {
            click(main.findViewById((Integer) target[0]));
            assertEquals(((Class<?>) target[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(main.findViewById(R.id.rl_msg_charge));
        WaitDoActivity todo = startNext(main, WaitDoActivity.class);
        Object[][] todoTargets = {
                {R.id.rl_fuwu, FuWuReviewActivity.class},
                {R.id.rl_fitment, FitmentTodoActivity.class},
                {R.id.rl_tapping, TappingWaitActivity.class},
                {R.id.rl_people, PeopleMessageListActivity.class},
                {R.id.rl_examWait, ExamWaitDoListActivity.class},
                {R.id.rl_environmentWait, com.bradedex.housekeeper.environment.ui.demander.MainActivity.class},
                {R.id.rl_noticeWait, ToDoListActivity.class},
                {R.id.rl_patrol, com.bradedex.housekeeper.ui.activity.messageBacklog.PatrolBacklogActivity.class}};
        for (Object[] target : todoTargets) {
            click(todo.findViewById((Integer) target[0]));
            assertEquals(((Class<?>) target[1]).getName(), shadowOf(todo).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theFeeUrgingSwitchIsKeptByTheServer() {
        MainsActivity main = hub();
        // the user leads project 金桂园's fee urging: the switch shows, off, and each tap turns it
        // over on the server, which the row then shows again
        ImageView toggle = main.findViewById(R.id.imgCuifeiSwitch);
        waitFor(() -> main.findViewById(R.id.rlCuifei).isShown() && drawn(toggle) == R.drawable.ic_switch_no);
        click(toggle);
        waitFor(() -> drawn(toggle) == R.drawable.ic_switch_yes);
        assertEquals(1, server.store().getValue("message_leading:10001:P001").getAsInt());
        click(toggle);
        waitFor(() -> drawn(toggle) == R.drawable.ic_switch_no);
        assertEquals(0, server.store().getValue("message_leading:10001:P001").getAsInt());
    }

    @Test
    public void theReminderFeedMergesItsSourcesAndOpensABirthday() {
        MainsActivity main = hub();
        click(main.findViewById(R.id.rl_msg_rules));
        MessageToRemindActivity feed = startNext(main, MessageToRemindActivity.class);
        // a patrol push, a birthday, two fee-urging reminders and the two short messages
        waitFor(() -> count(feed, R.id.rv_msg_list) == 6);
        List<String> texts = column(laidOut(feed.findViewById(R.id.rv_msg_list)), R.id.tv_content);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("1号岗12月17日夜班漏检2个点位。",
                "您有新的生日提醒，点击查看详情", "您有新的催费函提醒，点击查看详情", "您有新的律师函提醒，点击查看详情")));
        RecyclerView rows = laidOut(feed.findViewById(R.id.rv_msg_list));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("您有新的生日提醒，点击查看详情".equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_content)).getText().toString())) {
                click(rows.getChildAt(i));
            }
        }
        Intent birthday = shadowOf(feed).getNextStartedActivity();
        assertEquals(BirthdayMessageActivity.class.getName(), birthday.getComponent().getClassName());
        // the opened birthday reminder is read: the hub no longer counts it
        Robolectric.buildActivity(BirthdayMessageActivity.class, birthday).setup();
        MainsActivity again = hub();
        waitFor(() -> "2".equals(text(again, R.id.tv_msg_remind).getText().toString()));
    }

    @Test
    public void reloadingTheReminderFeedBringsBackItsBirthdayReminder() {
        MainsActivity main = hub();
        click(main.findViewById(R.id.rl_msg_rules));
        MessageToRemindActivity feed = startNext(main, MessageToRemindActivity.class);
        waitFor(() -> count(feed, R.id.rv_msg_list) == 6);
        feed.onReload(feed.findViewById(R.id.loadLayout));
        waitFor(() -> count(feed, R.id.rv_msg_list) == 6);
        assertTrue(column(laidOut(feed.findViewById(R.id.rv_msg_list)), R.id.tv_content).contains("您有新的生日提醒，点击查看详情"));
    }

    @Test
    public void theRemindersOfOneKindOpenUnderTheReminderRow() {
        MainsActivity main = hub();
        click(main.findViewById(R.id.rl_msg_remind_urge));
        MessageToRemindNewActivity urge = startNext(main, MessageToRemindNewActivity.class);
        waitFor(() -> count(urge, R.id.rv_msg_list) == 2);
        assertEquals(Arrays.asList("您有新的催费函提醒，点击查看详情", "您有新的律师函提醒，点击查看详情"),
                column(laidOut(urge.findViewById(R.id.rv_msg_list)), R.id.tv_content));

        click(main.findViewById(R.id.rl_msg_remind_task));
        TaskMessageRemindActivity tasks = startNext(main, TaskMessageRemindActivity.class);
        waitFor(() -> count(tasks, R.id.rv_msg_list) == 2);
        assertEquals(Arrays.asList("金桂园1栋102欠费催缴任务即将超时。", "金桂园3栋301欠费催缴任务已超时。"),
                column(laidOut(tasks.findViewById(R.id.rv_msg_list)), R.id.tv_content));
    }

    @Test
    public void thePatrolPushesOfTheProjectOpenUnderThePatrolRowAndOneReadLosesItsMark() {
        MainsActivity main = hub();
        click(main.findViewById(R.id.rl_msg_remind_patrol));
        MessageNewSmsActivity feed = startNext(main, MessageNewSmsActivity.class);
        waitFor(() -> count(feed, R.id.rv_msg_list) == 1);
        RecyclerView list = laidOut(feed.findViewById(R.id.rv_msg_list));
        assertEquals(Arrays.asList("巡更漏检提醒：1号岗12月17日夜班漏检2个点位。"), column(list, R.id.tv_content));
        assertEquals(android.view.View.VISIBLE, list.getChildAt(0).findViewById(R.id.read).getVisibility());

        click(list.getChildAt(0));
        com.bradedex.housekeeper.shortMessage.ui.MessageNewSmsDetailActivity detail =
                startNext(feed, com.bradedex.housekeeper.shortMessage.ui.MessageNewSmsDetailActivity.class);
        TextView time = detail.findViewById(R.id.time);
        waitFor(() -> time.getText().length() > 0);
        assertEquals("2026-12-17 07:00:00", time.getText().toString());

        MessageNewSmsActivity again = Robolectric.buildActivity(MessageNewSmsActivity.class).setup().get();
        waitFor(() -> count(again, R.id.rv_msg_list) == 1);
        assertEquals(android.view.View.GONE, laidOut(again.findViewById(R.id.rv_msg_list)).getChildAt(0).findViewById(R.id.read).getVisibility());
    }

    @Test
    public void aFeeMessageIsReadAndOpensTheRegionFiguresAndAProjectsDetail() {
        MainsActivity main = hub();
        click(main.findViewById(R.id.rl_msg_work_warning1));
        FeeMessageActivity messages = startNext(main, FeeMessageActivity.class);
        waitFor(() -> count(messages, R.id.rv_msg_list) == 3);
        RecyclerView rows = laidOut(messages.findViewById(R.id.rv_msg_list));
        assertEquals("华南区域12月1日至12月15日收费数据已出", column(rows, R.id.title).get(1));
        click(rows.getChildAt(1));
        waitFor(() -> server.store().getValue("message_fee_read:10001:F2") != null);

        FeeMessageItemActivity region = startNext(messages, FeeMessageItemActivity.class);
        // the header and the region's two projects, ranked by this month's takings
        waitFor(() -> count(region, R.id.rv_msg_list) == 3);
        RecyclerView figures = laidOut(region.findViewById(R.id.rv_msg_list));
        assertEquals("558.2", column(figures, R.id.total0).get(0));
        assertEquals(Arrays.asList("项目名称", "金桂园", "银杏苑"), column(figures, R.id.info1));
        click(figures.getChildAt(1).findViewById(R.id.ll_detail));
        FeeMessageDetailActivity detail = startNext(region, FeeMessageDetailActivity.class);
        assertEquals("金桂园", text(detail, R.id.info0).getText().toString());
        assertEquals("12.5万", text(detail, R.id.info2).getText().toString());
    }

    @Test
    public void theGroupFiguresSumTheProjectsOfEachRegion() {
        MainsActivity main = hub();
        click(main.findViewById(R.id.rl_msg_work_warning1));
        FeeMessageActivity messages = startNext(main, FeeMessageActivity.class);
        waitFor(() -> count(messages, R.id.rv_msg_list) == 3);
        click(laidOut(messages.findViewById(R.id.rv_msg_list)).getChildAt(2));
        FeeMessageItemActivity group = startNext(messages, FeeMessageItemActivity.class);
        waitFor(() -> count(group, R.id.rv_msg_list) == 3);
        RecyclerView figures = laidOut(group.findViewById(R.id.rv_msg_list));
        // 华南区域: 12.5 + 8.3 this month, ahead of 华东区域's 20.1
        assertEquals(Arrays.asList("区域公司", "华南区域", "华东区域"), column(figures, R.id.info1));
        assertEquals("20.8", column(figures, R.id.info2).get(1));
    }
}

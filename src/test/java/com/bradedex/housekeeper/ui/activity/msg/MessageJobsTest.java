package com.bradedex.housekeeper.ui.activity.msg;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.shortMessage.ui.MessageDetailActivity;
import com.bradedex.housekeeper.shortMessage.ui.ShortMessageListActivity;
import com.bradedex.housekeeper.ui.activity.MainsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.click;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.column;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.count;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.laidOut;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message screens that are in the build: notices, the audit to-do list with its H5
 * page, and the group short messages' audit results, against the server stand-in
 * (MessageEndpoints, message-seed.json); the short messages open from the message hub of the main
 * screen (MessageHubJobsTest), the notices and audit to-dos are started directly.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends AppTestSupport {

    private Context context;

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        UserInfo info = new UserInfo();
        info.setUserId("10001");
        info.setName("王管家");
        info.setMobile("13900000001");
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金桂园");
        CommonlyUtils.saveUserInfo(context, info);
        SessionInfo session = new SessionInfo();
        session.setUserId("10001");
        session.setUserName("admin");
        CommonlyUtils.saveSession(context, session);
    }

    @Test
    public void aNoticeIsMarkedReadAndItsPageOpens() {
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        waitFor(() -> count(notices, R.id.rv_notice_list) == 2);
        RecyclerView rows = laidOut(notices.findViewById(R.id.rv_notice_list));
        assertEquals("消防演练", column(rows, R.id.tv_title).get(0));
        click(rows.getChildAt(0));
        waitFor(() -> shadowOf(notices).peekNextStartedActivity() != null);
        NoticeDetalActivity page = startNext(notices, NoticeDetalActivity.class);
        assertEquals(UrlConfig.getBuilding() + "appController/getMsgInfo?id=N2&thirdParty=0",
                shadowOf((WebView) page.findViewById(R.id.notice_detal_webview)).getLastLoadedUrl());
        assertTrue(server.store().getValue("message_read:10001:N2") != null);
    }

    @Test
    public void anAuditToDoIsRefusedOnlyWithAReason() {
        ToDoListActivity todo = Robolectric.buildActivity(ToDoListActivity.class).setup().get();
        waitFor(() -> count(todo, R.id.rv_to_do_list) == 1);
        assertEquals("《春节安全提示》待审核", column(laidOut(todo.findViewById(R.id.rv_to_do_list)), R.id.tv_content).get(0));
        click(laidOut(todo.findViewById(R.id.rv_to_do_list)).getChildAt(0));
        ToDoListDetailActivity detail = startNext(todo, ToDoListDetailActivity.class);
        WebView web = detail.findViewById(R.id.webview_tododetail);
        assertEquals(UrlConfig.getBuilding() + "appController/getAuditMsgInfo?id=A1&auditor=王管家",
                shadowOf(web).getLastLoadedUrl());

        // the H5 page's answer through the JsBridge prompt: refusing needs a reason
        String url = UrlConfig.getBuilding() + "appController/getAuditMsgInfo?id=A1";
        shadowOf(web).getWebChromeClient().onJsPrompt(web, url, answer("17", ""), "", null);
        assertEquals("请输入驳回理由", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        shadowOf(web).getWebChromeClient().onJsPrompt(web, url, answer("17", "内容需补充"), "", null);
        waitFor(detail::isFinishing);
        assertEquals("内容需补充", server.store().findById("message_audited", "A1").get("auditContent").getAsString());

        ToDoListActivity again = Robolectric.buildActivity(ToDoListActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.loadLayout) != null
                && ((com.bradedex.housekeeper.ui.widget.LoadingLayout) again.findViewById(R.id.loadLayout)).getStatus() == 1);
    }

    private static String answer(String status, String content) {
        return "{\"method\":\"androidCallback\",\"parameters\":[{\"name\":\"data\",\"value\":{\"data\":{\"noticeStatus\":\""
                + status + "\",\"auditContent\":\"" + content + "\"}}}]}";
    }

    @Test
    public void shortMessagesListTheirAuditStateAndARefusalShowsItsReason() {
        MainsActivity main = MessageHubJobsTest.hub();
        click(main.findViewById(R.id.rl_msg_remind_sms));
        ShortMessageListActivity list = startNext(main, ShortMessageListActivity.class);
        waitFor(() -> count(list, R.id.fitment_listView) == 2);
        RecyclerView rows = laidOut(list.findViewById(R.id.fitment_listView));
        assertEquals(java.util.Arrays.asList("银杏苑短信", "金桂园短信"), column(rows, R.id.project));
        assertEquals(java.util.Arrays.asList("“审核拒绝”", "“审核通过”"), column(rows, R.id.status));
        click(rows.getChildAt(0).findViewById(R.id.rl_message));
        MessageDetailActivity detail = startNext(list, MessageDetailActivity.class);
        waitFor(() -> ((TextView) detail.findViewById(R.id.reason)).getText().length() > 0);
        assertEquals("短信内容含有未核实的收费信息", ((TextView) detail.findViewById(R.id.reason)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.project_name)).getText().toString().contains("申请拒绝"));
        assertTrue(server.store().getValue("message_sms_read:502") != null);
    }

    @Test
    public void aSearchShowsOnlyTheShortMessagesOfTheProjectSearched() {
        MainsActivity main = MessageHubJobsTest.hub();
        click(main.findViewById(R.id.rl_msg_remind_sms));
        ShortMessageListActivity list = startNext(main, ShortMessageListActivity.class);
        waitFor(() -> count(list, R.id.fitment_listView) == 2);
        ((EditText) list.findViewById(R.id.ed_searchInput)).setText("金桂园");
        click(list.findViewById(R.id.tx_search));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        RecyclerView rows = laidOut(list.findViewById(R.id.fitment_listView));
        assertEquals(java.util.Arrays.asList("金桂园短信"), column(rows, R.id.project));
    }
}

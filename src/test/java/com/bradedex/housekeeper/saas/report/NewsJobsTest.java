package com.bradedex.housekeeper.saas.report;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg.NewsActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg.NoticeInfoActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The report system's messages (menu 2-28) against the server stand-in: the notice
 * page lists the user's notice, unread and counted on its tab; tapping it opens its detail and
 * marks it read, and the tab's count goes.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest extends AppTestSupport {

    private static final String NOTICE = "关于元旦期间报事值班安排的通知";

    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        SessionInfo session = new SessionInfo();
        session.setUserId(user.get("userId").getAsString());
        session.setSessionId(server.store().openSession(user));
        CommonlyUtils.saveSession(context, session);
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        CommonlyUtils.saveUserInfo(context, info);
    }

    @After
    public void unread() {
        JsonObject changes = new JsonObject();
        changes.addProperty("status", "0");
        server.store().find("saasMessages", m -> NOTICE.equals(m.get("title").getAsString()))
                .forEach(m -> server.store().update("saasMessages", m.get("id").getAsString(), changes));
    }

    /** The list of the page of this type (1 warning ... 4 notice). */
    static ListView page(NewsActivity news, String type) {
        for (Fragment f : news.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type")) && f.getView() != null) {
                return f.getView().findViewById(R.id.news_list_view);
            }
        }
        return null;
    }

    @Test
    public void aNoticeIsReadFromItsPage() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, menuIntent("2-28")).setup().get();
        TextView tab = news.findViewById(R.id.news_type_announce);
        waitFor(() -> "公告(1)".equals(tab.getText().toString()));
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> page(news, "4") != null && page(news, "4").getCount() == 1);
        ListView list = page(news, "4");
        assertEquals(NOTICE, ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_msg_title)).getText().toString());
        list.performItemClick(null, 0, 0);
        NoticeInfoActivity notice = Robolectric.buildActivity(NoticeInfoActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        assertEquals(NOTICE, ((TextView) notice.findViewById(R.id.tv_noticeinfo_title)).getText().toString());
        waitFor(() -> "公告".equals(tab.getText().toString()));
        assertEquals("1", server.store().find("saasMessages", m -> NOTICE.equals(m.get("title").getAsString())).get(0).get("status").getAsString());
    }
}

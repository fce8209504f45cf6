package com.bradedex.housekeeper.ui.activity.messageBacklog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.bean.TokenBean;
import com.bradedex.housekeeper.saas.patrol.http.HttpMethods;
import com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.patrol.ui.activity.WaitCheckDetailActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.WaitFillInActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patrol backlog: plans to assign and reports to fill in, each opening the SaaS patrol
 * screen it names, against the server stand-in (SaasEndpoints). Its opener is the to-do dashboard;
 * the test starts it with the extra the dashboard passes.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolBacklogJobsTest extends AppTestSupport {

    private Context context;

    /** The seed user on P001 with his patrol token, as the dashboard leaves them. */
    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setLeftOrgId("P001");
        info.setRoleCode("1001");
        CommonlyUtils.saveUserInfo(context, info);
        Map<String, String> map = new HashMap<>();
        map.put("openId", server.store().openIdFor(user, "patrol"));
        map.put("projectId", "P001");
        map.put("thirdParty", "0");
        TokenBean[] token = new TokenBean[1];
        HttpMethods.getInstance().getToken(new ProgressSubscriber<>(new SubscriberOnNextListener<TokenBean>() {
            @Override
            public void onNext(TokenBean bean) {
                token[0] = bean;
            }

            @Override
            public void onError(String code, String message) {
                throw new AssertionError(message);
            }
        }, context), map);
        waitFor(() -> token[0] != null);
        AppKeyConfig.putPatrolKey(context, token[0].getToken());
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.tv_planNames)).getText().toString());
        }
        return names;
    }

    @Test
    public void plansToAssignAndReportsToFillOpenTheirPatrolScreens() {
        Intent open = new Intent(context, PatrolBacklogActivity.class).putExtra("roleTemp", "1");
        PatrolBacklogActivity backlog = Robolectric.buildActivity(PatrolBacklogActivity.class, open).setup().get();
        ListView list = backlog.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertTrue(names(list).contains("夜间安防巡更"));
        click(list.getAdapter().getView(names(list).indexOf("夜间安防巡更"), null, list));
        Intent check = shadowOf(backlog).getNextStartedActivity();
        assertEquals(WaitCheckDetailActivity.class.getName(), check.getComponent().getClassName());

        click(backlog.findViewById(R.id.ll_fillIn));
        waitFor(() -> list.getAdapter().getCount() > 0 && names(list).contains("12月17日夜间巡更"));
        click(list.getAdapter().getView(names(list).indexOf("12月17日夜间巡更"), null, list));
        waitFor(() -> shadowOf(backlog).peekNextStartedActivity() != null);
        Intent fill = shadowOf(backlog).getNextStartedActivity();
        assertEquals(WaitFillInActivity.class.getName(), fill.getComponent().getClassName());
        assertTrue(fill.hasExtra("jurisdiction"));
    }

    @Test
    public void withoutARoleThePlansTabShowsItsEmptyPageAndNotTheLoadingOne() {
        Intent open = new Intent(context, PatrolBacklogActivity.class);
        PatrolBacklogActivity backlog = Robolectric.buildActivity(PatrolBacklogActivity.class, open).setup().get();
        ListView list = backlog.findViewById(R.id.listView);
        click(backlog.findViewById(R.id.ll_fillIn));
        waitFor(() -> list.getAdapter().getCount() > 0);
        click(backlog.findViewById(R.id.ll_planDo));
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.GONE, backlog.findViewById(R.id.rl_loadingProgress).getVisibility());
        assertEquals(View.VISIBLE, backlog.findViewById(R.id.rl_loadingFail).getVisibility());
    }
}

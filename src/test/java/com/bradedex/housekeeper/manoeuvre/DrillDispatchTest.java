package com.bradedex.housekeeper.manoeuvre;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manoeuvre.ui.DispatchInspectActivity;
import com.bradedex.housekeeper.manoeuvre.ui.NameSearchActivity;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.menuEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dispatch screen from the workbench menu (1-18): it opens on the signed-in user's pending
 * dispatch step (drill.json: plan 303's step 24, admin's) and sends the leaders picked for the
 * other steps of its department.
 */
@RunWith(RobolectricTestRunner.class)
public class DrillDispatchTest extends AppTestSupport {

    private static void signIn(String name) {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName(name);
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setLeftOrgId("P001");
        CommonlyUtils.saveUserInfo(context, info);
    }

    private static Intent opened(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void menuOpensThePendingDispatchStepAndItsLeadersReachTheServer() {
        signIn("admin");
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, menuEntry("1-18")));
        DispatchInspectActivity screen = Robolectric.buildActivity(DispatchInspectActivity.class, opened(workbench)).setup().get();
        ListView rows = screen.findViewById(R.id.list_view_allocation);
        waitFor(() -> rows.getAdapter().getCount() == 1);   // step 25; the dispatch step 24 itself is left out

        screen.onClick(screen.findViewById(R.id.submit));   // no leader picked yet
        assertEquals("请先选择督查组负责人", ShadowToast.getTextOfLatestToast());

        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        NameSearchActivity names = Robolectric.buildActivity(NameSearchActivity.class, opened(screen)).setup().get();
        ListView people = names.findViewById(R.id.listview_name);
        waitFor(() -> people.getAdapter() != null && people.getAdapter().getCount() > 1);
        // a name no user has finds no one; part of one finds its user alone
        ((android.widget.EditText) names.findViewById(R.id.ed_searchInput)).setText("无此人");
        names.findViewById(R.id.tx_search).performClick();
        waitFor(() -> people.getAdapter().getCount() == 0);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) names.findViewById(R.id.ed_searchInput)).setText("zhang");
        names.findViewById(R.id.tx_search).performClick();
        waitFor(() -> people.getAdapter().getCount() == 1);
        // the name's row, as laid out, picks it
        View decor = names.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        View pick = null;
        for (int i = 0; i < people.getChildCount(); i++) {
            if ("zhangsan".contentEquals(((TextView) people.getChildAt(i).findViewById(R.id.name)).getText())) {
                pick = people.getChildAt(i).findViewById(R.id.rl_search);
            }
        }
        assertTrue(pick.isShown() && pick.getHeight() > 0 && pick.getWidth() > 0);
        pick.performClick();
        View submit = names.findViewById(R.id.submit);
        assertTrue(submit.isShown() && submit.getHeight() > 0);
        submit.performClick();

        // the picker again: the pick is kept as history, which 清除历史 clears
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        NameSearchActivity again = Robolectric.buildActivity(NameSearchActivity.class, opened(screen)).setup().get();
        android.widget.GridView history = again.findViewById(R.id.history_list);
        assertEquals("zhangsan", ((TextView) history.getAdapter().getView(0, null, history).findViewById(R.id.name)).getText().toString());
        again.findViewById(R.id.imgdelete).performClick();
        assertEquals(0, history.getAdapter().getCount());

        screen.onClick(screen.findViewById(R.id.submit));
        waitFor(screen::isFinishing);
        assertEquals("10002", stubserver.Store.text(server.store().findById("drillSteps", "step-303-25"), "stepLeaderId"));
        // the dispatch step is done and the chosen leader has the step to do
        assertEquals("1", stubserver.Store.text(server.store().findById("drillSteps", "step-303-24"), "completeStatus"));
        assertEquals(1, server.store().find("drillEvents", e -> "10002".equals(stubserver.Store.text(e, "handleUserId"))
                && e.get("status").getAsInt() == 0 && e.getAsJsonObject("eventInfo").get("stepId").getAsInt() == 25).size());
        assertEquals(0, server.store().find("drillEvents", e -> e.get("status").getAsInt() == 0
                && e.getAsJsonObject("eventInfo").get("stepId").getAsInt() == 24).size());
    }

    @Test
    public void aUserWithNoDispatchStepIsTold() {
        signIn("zhangsan");   // zhangsan's one step is the elevator summary
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        IndexFragment.openModule(workbench, menuEntry("1-18"));
        waitFor(() -> "暂无待执行步骤信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(workbench).getNextStartedActivity());
    }
}

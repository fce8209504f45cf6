package com.bradedex.housekeeper.manoeuvre;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manoeuvre.ui.ManoeuvreTodoActivity;
import com.bradedex.housekeeper.manoeuvre.ui.Summary_ElevatorActivity;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.menuEntry;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drill screens against the drill server (DrillEndpoints, p16-drill.json): the pending tasks
 * opened from the workbench menu (1-12) with a tapped step opening its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DrillScreensTest extends AppTestSupport {

    /** Signs the seed user zhangsan (10002), who leads the elevator drill's step, in. */
    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("zhangsan");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setLeftOrgId("P001");
        CommonlyUtils.saveUserInfo(context, info);
        SessionInfo session = new SessionInfo();
        session.setUserId(user.get("userId").getAsString());
        session.setUserName("zhangsan");
        CommonlyUtils.saveSession(context, session);
    }

    @Test
    public void menuListsPendingTasksAndATappedStepOpensItsScreen() throws InterruptedException {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, menuEntry("1-12")));
        ManoeuvreTodoActivity todo = startNext(workbench, ManoeuvreTodoActivity.class);
        ListView list = todo.findViewById(R.id.manoeuvre_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(android.view.View.GONE, todo.findViewById(R.id.rl_loadingFail).getVisibility());   // no retry over a loaded list

        // a search with no keyword is refused before any request
        ((EditText) todo.findViewById(R.id.ed_searchInput)).setText("  ");
        todo.findViewById(R.id.tx_search).performClick();
        assertEquals("请输入关键字进行搜索", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());

        ((EditText) todo.findViewById(R.id.ed_searchInput)).setText("消防");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        todo.findViewById(R.id.tx_search).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);

        ((EditText) todo.findViewById(R.id.ed_searchInput)).setText("电梯");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        todo.findViewById(R.id.tx_search).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // the started screens are recorded for the whole app: skip the list's own start
        Intent[] step = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(todo).getNextStartedActivity();
            if (next != null && Summary_ElevatorActivity.class.getName().equals(next.getComponent().getClassName())) {
                step[0] = next;
            }
            return step[0] != null;
        });
        Summary_ElevatorActivity summary = Robolectric.buildActivity(Summary_ElevatorActivity.class, step[0]).setup().get();

        // holding 按住说话 for over a second lists the clip on the step
        android.view.View speak = summary.findViewById(R.id.text_speak);
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        speak.performLongClick();
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1500, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(1, ((ListView) summary.findViewById(R.id.listview_resource)).getAdapter().getCount());
    }
}

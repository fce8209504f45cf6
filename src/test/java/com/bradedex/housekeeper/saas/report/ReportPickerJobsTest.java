package com.bradedex.housekeeper.saas.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.activity.RoomTreeActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.virtual.ProjectSortActivity;
import com.bradedex.housekeeper.saas.report.util.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pickers of the report register against the server stand-in: the user's projects
 * sorted for the side bar, and the room tree of a project walked down to a room. The tests start
 * them directly.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportPickerJobsTest extends AppTestSupport {

    private Context context;

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        SessionInfo session = new SessionInfo();
        session.setUserId(user.get("userId").getAsString());
        session.setSessionId(server.store().openSession(user));
        CommonlyUtils.saveSession(context, session);
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setSessionid(session.getSessionId());
        info.setLeftOrgId("P001");
        CommonlyUtils.saveUserInfo(context, info);
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static int count(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_registerDepartment);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String row(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.room_list_name)).getText().toString();
    }

    @Test
    public void roomTreeGoesFromBuildingToFloorToRoomAndKeepsTheRoom() {
        Intent intent = new Intent(context, RoomTreeActivity.class).putExtra("projectId", "P001");
        RoomTreeActivity tree = Robolectric.buildActivity(RoomTreeActivity.class, intent).setup().get();
        waitFor(() -> count(tree) > 0);
        RecyclerView list = laidOut(tree, R.id.rv_registerDepartment);
        assertEquals("1栋", row(list, 0));
        list.getChildAt(0).performClick();
        waitFor(() -> count(tree) > 0 && row(laidOut(tree, R.id.rv_registerDepartment), 0).endsWith("层"));
        laidOut(tree, R.id.rv_registerDepartment).getChildAt(0).performClick();
        waitFor(() -> tree.findViewById(R.id.rl_search).getVisibility() == View.VISIBLE);

        tree.findViewById(R.id.tx_search_btn).performClick();
        assertEquals("请输入要报事的房间号", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) tree.findViewById(R.id.ed_search_input)).setText("102");
        tree.findViewById(R.id.tx_search_btn).performClick();
        waitFor(() -> count(tree) == 1);
        laidOut(tree, R.id.rv_registerDepartment).getChildAt(0).performClick();
        assertTrue(tree.isFinishing());
        assertEquals("1栋102", shadowOf(tree).getResultIntent().getStringExtra("roomName"));
        assertEquals("P001-B1-102", SharedPreferencesUtils.init(tree).getString("roomId"));
    }

    @Test
    public void projectPickerListsTheUsersProjectsAndFindsByName() {
        ProjectSortActivity sort = Robolectric.buildActivity(ProjectSortActivity.class).setup().get();
        ListView list = sort.findViewById(R.id.sortlist);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        ((EditText) sort.findViewById(R.id.ed_search_input)).setText("银杏");
        sort.findViewById(R.id.tx_search_btn).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
    }

    /** After a pull-down to the buildings and a pull-up, the list keeps to one level, and a building opens its floors. */
    @Test
    public void roomTreeKeepsToOneLevelAfterRefreshAndLoadMore() {
        Intent intent = new Intent(context, RoomTreeActivity.class).putExtra("projectId", "P001");
        RoomTreeActivity tree = Robolectric.buildActivity(RoomTreeActivity.class, intent).setup().get();
        waitFor(() -> count(tree) > 0);
        laidOut(tree, R.id.rv_registerDepartment).getChildAt(0).performClick();
        waitFor(() -> count(tree) > 0 && row(laidOut(tree, R.id.rv_registerDepartment), 0).endsWith("层"));
        SmartRefreshLayout pull = tree.findViewById(R.id.scrollView);
        tree.onRefresh(pull);
        waitFor(() -> count(tree) > 0 && "1栋".equals(row(laidOut(tree, R.id.rv_registerDepartment), 0)));
        tree.onLoadMore(pull);
        long asked = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - asked > 300 && server.quietFor(200));
        RecyclerView list = laidOut(tree, R.id.rv_registerDepartment);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertFalse(row(list, i), row(list, i).endsWith("层"));
        }
        list.getChildAt(0).performClick();
        waitFor(() -> count(tree) > 0 && row(laidOut(tree, R.id.rv_registerDepartment), 0).endsWith("层"));
    }
}

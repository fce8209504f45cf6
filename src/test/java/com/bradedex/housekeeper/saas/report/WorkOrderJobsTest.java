package com.bradedex.housekeeper.saas.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg.ReportDealActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.CheckDetailsActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.GrabSingleActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.RectProcessActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.processnode.StartProgressActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.processnode.FoundProblemActivity;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SaaS workbench's work orders against the server stand-in: the work-order pool
 * (grab single, menu 2-15-2) shows the colleagues' reports not yet taken; one is grabbed from its
 * found-problem node, leaves the pool, shows on the user's report-handling page and gets a node
 * in its process (seen from its detail); a second grab of it is refused, and the user's own report is never in the pool.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderJobsTest extends AppTestSupport {

    private String userId;

    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        userId = user.get("userId").getAsString();
        SessionInfo session = new SessionInfo();
        session.setUserId(userId);
        session.setSessionId(server.store().openSession(user));
        CommonlyUtils.saveSession(context, session);
        UserInfo info = new UserInfo();
        info.setUserId(userId);
        info.setName(user.get("name").getAsString());
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金桂园");
        CommonlyUtils.saveUserInfo(context, info);
    }

    @After
    public void dropReports() {
        server.store().remove("saasSelfChecks", r -> r.get("describe").getAsString().matches("地库漏水|我报的灯坏了"));
    }

    private static String report(String byUser, String describe) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", byUser);
        row.addProperty("orgId", "P001");
        row.addProperty("describe", describe);
        row.addProperty("mapName", "地库");
        row.addProperty("roomNum", "1栋102");
        row.addProperty("isState", "1");
        row.addProperty("superviseTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        row.add("images", new JsonArray());
        row.add("audios", new JsonArray());
        return server.store().insert("saasSelfChecks", row).get("id").getAsString();
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static int rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void aColleaguesOrderIsGrabbedFromThePoolOnce() {
        String order = report("10002", "地库漏水");
        report(userId, "我报的灯坏了");
        LoginInfo.AppListBean.ChildListBeanX entry = new Gson().fromJson("{\"plateCode\":\"2-15-2\",\"name\":\"抢单\"}",
                LoginInfo.AppListBean.ChildListBeanX.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(host, entry));
        Intent open = shadowOf(host).getNextStartedActivity();
        GrabSingleActivity pool = Robolectric.buildActivity(GrabSingleActivity.class, open).setup().get();
        waitFor(() -> rows(pool, R.id.grab_single_list_view) == 1);
        RecyclerView list = laidOut(pool, R.id.grab_single_list_view);
        assertEquals("地库漏水", ((TextView) list.getChildAt(0).findViewById(R.id.textDescribe)).getText().toString());
        assertEquals("张三", ((TextView) list.getChildAt(0).findViewById(R.id.project)).getText().toString());
        list.getChildAt(0).performClick();
        Intent node = shadowOf(pool).getNextStartedActivity();

        FoundProblemActivity found = Robolectric.buildActivity(FoundProblemActivity.class, node).setup().get();
        waitFor(() -> "张三".equals(((TextView) found.findViewById(R.id.dealpeople)).getText().toString()));
        FoundProblemActivity late = Robolectric.buildActivity(FoundProblemActivity.class, node).setup().get();
        found.findViewById(R.id.grab_single_button).performClick();
        waitFor(found::isFinishing);
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        JsonObject held = server.store().findById("saasSelfChecks", order);
        assertEquals(userId, held.get("handUserId").getAsString());
        assertEquals("抢单", held.getAsJsonArray("nodes").get(0).getAsJsonObject().get("nodeName").getAsString());

        // the same order grabbed again from a screen opened before: refused, the screen stays
        late.findViewById(R.id.grab_single_button).performClick();
        waitFor(() -> "该工单已被抢".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!late.isFinishing());

        // the pool is empty now; the order waits on the user's report-handling page
        pool.getSupportFragmentManager().getFragments().get(0).onResume();
        waitFor(() -> rows(pool, R.id.grab_single_list_view) == 0);
        pool.findViewById(R.id.tv_work_order_deal).performClick();
        ReportDealActivity deal = Robolectric.buildActivity(ReportDealActivity.class, shadowOf(pool).getNextStartedActivity()).setup().get();
        deal.findViewById(R.id.rb_wait_rectified).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> rows(deal, R.id.fillListView) == 2);

        // its process from its detail: found, then grabbed; the grab node's detail
        RecyclerView orders = laidOut(deal, R.id.fillListView);
        for (int i = 0; i < orders.getChildCount(); i++) {
            if ("地库漏水".equals(((TextView) orders.getChildAt(i).findViewById(R.id.textDescribe)).getText().toString())) {
                orders.getChildAt(i).performClick();
            }
        }
        CheckDetailsActivity detail = Robolectric.buildActivity(CheckDetailsActivity.class, shadowOf(deal).getNextStartedActivity()).setup().get();
        waitFor(() -> "张三".equals(((TextView) detail.findViewById(R.id.sponsor)).getText().toString()));
        detail.findViewById(R.id.viewProcessNode).performClick();
        RectProcessActivity process = Robolectric.buildActivity(RectProcessActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView nodes = process.findViewById(R.id.listView);
        waitFor(() -> nodes.getAdapter().getCount() == 2);
        assertEquals("张三", ((TextView) process.findViewById(R.id.sponer)).getText().toString());
        nodes.performItemClick(null, 1, 1);
        StartProgressActivity grabbed = Robolectric.buildActivity(StartProgressActivity.class, shadowOf(process).getNextStartedActivity()).setup().get();
        waitFor(() -> "王管家".equals(((TextView) grabbed.findViewById(R.id.dealpeople)).getText().toString()));
        assertEquals("王管家抢单处理", ((TextView) grabbed.findViewById(R.id.tv_checkdetails_problem)).getText().toString());
    }
}

package com.bradedex.housekeeper.saas.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.activity.WorkBenchActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.WorkOrderPoolActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ContactsActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.QualityInspectionActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ReportSearchActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.WorkOrderDetailsActivity;
import com.bradedex.housekeeper.saas.report.ui.fragment.activtiysearch.InquireAllFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.activtiysearch.InquireFilterFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.activtiysearch.InquireYesterdayFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SaaS workbench's report search, work-order pool and contacts (menu 2-15-3..5)
 * against the server stand-in: the search lists the project's reports by page (all, yesterday's,
 * rectified) and opens a report's detail; the pool, opened by the workbench's "工单池" shortcut,
 * lists a colleague's open order, whose detail grabs it once; the contacts list the project's
 * colleagues and dial one; the quality inspection (2-15-7) counts the project's reports of the day.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchSearchJobsTest extends AppTestSupport {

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
        server.store().remove("saasSelfChecks", r -> r.get("describe").getAsString().matches("楼道灯不亮|电梯异响已修|水管漏水"));
    }

    private static String report(String byUser, String describe, String state) {
        return report("P001", byUser, describe, state);
    }

    private static String report(String orgId, String byUser, String describe, String state) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", byUser);
        row.addProperty("orgId", orgId);
        row.addProperty("describe", describe);
        row.addProperty("mapName", "3栋大堂");
        row.addProperty("roomNum", "3栋101");
        row.addProperty("isState", state);
        row.addProperty("superviseTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        row.add("images", new JsonArray());
        row.add("audios", new JsonArray());
        return server.store().insert("saasSelfChecks", row).get("id").getAsString();
    }

    /** The row of a list (laid out) whose description is the text, or null. */
    private static View row(RecyclerView list, String describe) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.textDescribe);
            if (describe.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static RecyclerView page(ReportSearchActivity search, Class<? extends Fragment> type) {
        for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.fillListView);
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static boolean loaded(RecyclerView list) {
        return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    @Test
    public void theSearchFindsTheProjectsReportsByPageAndOpensOne() {
        report("10002", "楼道灯不亮", "1");
        report(userId, "电梯异响已修", "3");
        LoginInfo.AppListBean.ChildListBeanX entry = new Gson().fromJson("{\"plateCode\":\"2-15-3\",\"name\":\"报事查询\"}",
                LoginInfo.AppListBean.ChildListBeanX.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(host, entry));
        ReportSearchActivity search = Robolectric.buildActivity(ReportSearchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("金桂园", ((TextView) search.findViewById(R.id.activity_report_search_text_address)).getText().toString());

        RecyclerView all = page(search, InquireAllFragment.class);
        waitFor(() -> loaded(all) && row(all, "楼道灯不亮") != null);
        View found = row(all, "楼道灯不亮");
        assertEquals("张三", ((TextView) found.findViewById(R.id.project)).getText().toString());
        assertNotNull(row(all, "电梯异响已修"));
        // today's reports are not yesterday's
        RecyclerView yesterday = page(search, InquireYesterdayFragment.class);
        waitFor(() -> yesterday.getAdapter() != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(row(yesterday, "楼道灯不亮"));

        // the rectified tab holds only the rectified report
        search.findViewById(R.id.filterHasRectified).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView rectified = page(search, InquireFilterFragment.class);
        waitFor(() -> loaded(rectified) && row(rectified, "电梯异响已修") != null);
        assertNull(row(rectified, "楼道灯不亮"));

        // a report's detail: who filed it, from the server; nothing to grab from the search
        found.performClick();
        WorkOrderDetailsActivity detail = Robolectric.buildActivity(WorkOrderDetailsActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        waitFor(() -> "张三".equals(((TextView) detail.findViewById(R.id.tv_work_order_userName)).getText().toString()));
        assertEquals("楼道灯不亮", ((TextView) detail.findViewById(R.id.tv_work_order_des)).getText().toString());
        assertEquals("3栋101", ((TextView) detail.findViewById(R.id.tv_work_order_room_number)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_grab_single).getVisibility());
    }

    @Test
    public void thePoolsOrderIsGrabbedFromItsDetailOnce() {
        String order = report("10002", "水管漏水", "1");
        WorkBenchActivity workbench = Robolectric.buildActivity(WorkBenchActivity.class, menuIntent("2-15")).setup().get();
        workbench.findViewById(R.id.tv_work_order_pool).performClick();
        ActivityController<WorkOrderPoolActivity> opened = Robolectric.buildActivity(WorkOrderPoolActivity.class,
                shadowOf(workbench).getNextStartedActivity()).setup();
        WorkOrderPoolActivity pool = opened.get();
        RecyclerView list = pool.findViewById(R.id.grab_single_list_view);
        waitFor(() -> loaded(list) && row(list, "水管漏水") != null);
        row(list, "水管漏水").performClick();
        Intent open = shadowOf(pool).getNextStartedActivity();
        WorkOrderDetailsActivity detail = Robolectric.buildActivity(WorkOrderDetailsActivity.class, open).setup().get();
        WorkOrderDetailsActivity late = Robolectric.buildActivity(WorkOrderDetailsActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_grab_single).getVisibility());
        detail.findViewById(R.id.tv_grab_single).performClick();
        waitFor(detail::isFinishing);
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(userId, server.store().findById("saasSelfChecks", order).get("handUserId").getAsString());

        // grabbed again from a detail opened before: refused, the detail stays
        late.findViewById(R.id.tv_grab_single).performClick();
        waitFor(() -> "该工单已被抢".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(late.isFinishing());
        assertTrue(late.findViewById(R.id.tv_grab_single).isEnabled());

        // back in the pool, the order is gone
        opened.pause().resume();
        waitFor(() -> row(list, "水管漏水") == null);
    }

    @Test
    public void theContactsListTheProjectsColleaguesAndDialOne() {
        WorkBenchActivity workbench = Robolectric.buildActivity(WorkBenchActivity.class, menuIntent("2-15")).setup().get();
        workbench.findViewById(R.id.tv_work_bench_contacts).performClick();
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class,
                shadowOf(workbench).getNextStartedActivity()).setup().get();
        RecyclerView list = contacts.findViewById(R.id.rv_registerDepartment);
        waitFor(() -> loaded(list));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        // P001's only colleague in the seed is the user; 张三 works in P002
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("王管家", ((TextView) list.getChildAt(0).findViewById(R.id.tv_contact_name)).getText().toString());
        list.getChildAt(0).performClick();
        Intent dial = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void theQualityInspectionCountsTheProjectsReportsOfTheDay() {
        // P003 holds no other reports: the figures are these three
        UserInfo info = CommonlyUtils.getUserInfo(RuntimeEnvironment.getApplication());
        info.setLeftOrgId("P003");
        CommonlyUtils.saveUserInfo(RuntimeEnvironment.getApplication(), info);
        report("P003", "10002", "水管漏水", "1");
        report("P003", "10002", "楼道灯不亮", "2");
        report("P003", userId, "电梯异响已修", "3");
        LoginInfo.AppListBean.ChildListBeanX entry = new Gson().fromJson("{\"plateCode\":\"2-15-7\",\"name\":\"品质巡查\"}",
                LoginInfo.AppListBean.ChildListBeanX.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(host, entry));
        Activity quality = Robolectric.buildActivity(QualityInspectionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView figures = quality.findViewById(R.id.activity_quality_inspection_recyclerview);
        String[] expected = {"3", "2", "2", "1", "0"};
        waitFor(() -> {
            figures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
            figures.layout(0, 0, 1080, 5000);
            for (int i = 0; i < expected.length; i++) {
                if (!expected[i].equals(((TextView) figures.getChildAt(i).findViewById(android.R.id.text2)).getText().toString())) {
                    return false;
                }
            }
            return true;
        });
        assertEquals("未关闭", ((TextView) figures.getChildAt(2).findViewById(android.R.id.text1)).getText().toString());
    }
}

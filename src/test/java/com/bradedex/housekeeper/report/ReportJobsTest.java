package com.bradedex.housekeeper.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import www.jinke.com.library.db.LoginInfo;
import com.bradedex.housekeeper.report.ui.activity.NodeActionActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportDetailActivity;
import com.bradedex.housekeeper.report.ui.activity.ReprotIndexActivity;
import com.bradedex.housekeeper.report.ui.activity.TicketPollActivity;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report and repair jobs of P04, run against the server stand-in (ReportEndpoints). */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest extends AppTestSupport {

    private Context context;

    /** The seed user admin (10001) signed in on project P001, as the login leaves it. */
    @Before
    public void signIn() throws InterruptedException {
        context = RuntimeEnvironment.getApplication();
        UserInfo info = new UserInfo();
        info.setUserId("10001");
        info.setName("王管家");
        info.setMobile("13800000001");
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金桂园");
        CommonlyUtils.saveUserInfo(context, info);
        SessionInfo session = new SessionInfo();
        session.setUserId("10001");
        session.setUserName("王管家");
        CommonlyUtils.saveSession(context, session);
        // the report screens ignore a second tap within half a second (BtnClickUtils, wall clock)
        Thread.sleep(600);
    }

    private static JsonObject order(String orderId) {
        return server.store().findById("report_order", orderId);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    private static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(viewsOf(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private static View withText(View root, String text) {
        for (TextView t : viewsOf(root, TextView.class)) {
            if (text.contentEquals(t.getText())) {
                return t;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    @Test
    public void menuCode19OpensTheReportHomeWithTheCountsOfTheDates() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginInfo.AppListBean.ChildListBeanX entry = new Gson().fromJson(
                "{\"plateCode\":\"1-9\",\"name\":\"报事报修\"}", LoginInfo.AppListBean.ChildListBeanX.class);
        assertTrue(IndexFragment.openModule(host, entry));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ReprotIndexActivity.class.getName(), intent.getComponent().getClassName());
        ReprotIndexActivity home = Robolectric.buildActivity(ReprotIndexActivity.class, intent).setup().get();

        TextView say = home.findViewById(R.id.tv_num_say);
        ((TextView) home.findViewById(R.id.tv_start_time)).setText("2026-12-01");
        ((TextView) home.findViewById(R.id.tv_end_time)).setText("2026-12-02");
        home.getData(true);
        waitFor(() -> "3".contentEquals(say.getText()));
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_num_book)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_type_complain)).getText().toString());

        // a second refresh within 20 seconds is refused
        home.findViewById(R.id.button_forward1).performClick();
        assertEquals("刷新过于频繁，请稍后再试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workPoolShowsTheOrdersOfEachNodeTab() {
        TicketPollActivity pool = Robolectric.buildActivity(TicketPollActivity.class).setup().get();
        waitFor(() -> !viewsOf(pool.getWindow().getDecorView(), RecyclerView.class).isEmpty()
                && viewsOf(pool.getWindow().getDecorView(), RecyclerView.class).stream()
                .anyMatch(rv -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0));
        View decor = pool.getWindow().getDecorView();
        layout(decor);
        withText(decor, "待接单");
        RecyclerView list = viewsOf(decor, RecyclerView.class).stream()
                .filter(rv -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0).findFirst().get();
        layout(list);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertTrue(viewsOf(row, TextView.class).stream().anyMatch(t -> t.getText().toString().contains("厨房水管漏水")));
    }

    @Test
    public void anActionFromTheDetailMovesTheOrderOnAndIsLogged() {
        Intent open = new Intent(context, ReportDetailActivity.class).putExtra("orderId", "BX20261201001");
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class, open).setup().get();
        View decor = detail.getWindow().getDecorView();
        waitFor(() -> viewsOf(decor, TextView.class).stream().anyMatch(t -> "接单".contentEquals(t.getText())));
        withText(decor, "接单").performClick();
        Intent action = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("A_ACCEPT", action.getStringExtra("actionId"));
        assertEquals("BX20261201001", action.getStringExtra("matterIdId"));

        NodeActionActivity form = Robolectric.buildActivity(NodeActionActivity.class, action).setup().get();
        View formDecor = form.getWindow().getDecorView();
        waitFor(() -> !viewsOf(formDecor, EditText.class).isEmpty());
        // the note is required: saving without it is refused and the order stays waiting
        form.findViewById(R.id.save).performClick();
        idle();
        assertEquals("1", order("BX20261201001").get("nodeStatus").getAsString());
        viewsOf(formDecor, EditText.class).get(0).setText("今天下午上门");
        form.findViewById(R.id.save).performClick();
        waitFor(() -> "2".equals(order("BX20261201001").get("nodeStatus").getAsString()));
        assertTrue(server.store().find("report_log", l -> "BX20261201001".equals(l.get("orderId").getAsString())
                && "接单".equals(l.get("actionName").getAsString())).size() == 1);
    }
}

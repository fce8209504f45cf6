package com.bradedex.housekeeper.saas.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;
import com.bradedex.housekeeper.saas.report.bean.WaitRectifiedBean;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.CommitResultActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.SelfDealActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.WaitingResponseActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.WorkOrderDetailsActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.processnode.StartProgressActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.virtual.VirtualReportActivity;
import com.bradedex.housekeeper.saas.report.ui.fragment.fragmentdeal.FinishFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.fragmentdeal.ReportFragment;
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

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Report handling's in-flow screens against the server stand-in: the choice of dealing
 * with an order oneself (its finish page) or handing it to others (its dispatch page, whose step is
 * taken), and the order waiting for a response, whose start-deal opens its grab node once it has one;
 * the result screens' "continue" opens a new report.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportInFlowJobsTest extends AppTestSupport {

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
        server.store().remove("saasSelfChecks", r -> r.get("describe").getAsString().matches("6栋电梯异响|6栋门禁失灵"));
        server.store().remove("saasMessages", m -> m.get("content").getAsString().matches(".*(6栋电梯异响|6栋门禁失灵).*"));
    }

    private static String report(String byUser, String describe) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", byUser);
        row.addProperty("orgId", "P001");
        row.addProperty("describe", describe);
        row.addProperty("mapName", "6栋");
        row.addProperty("isState", "1");
        row.addProperty("superviseTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        row.add("images", new JsonArray());
        row.add("audios", new JsonArray());
        return server.store().insert("saasSelfChecks", row).get("id").getAsString();
    }

    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachChoiceOpensItsStepAndTheHandOverIsTaken() {
        String order = report(userId, "6栋电梯异响");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SelfDealActivity.class).putExtra("listObjBean",
                new Gson().fromJson("{\"id\":\"" + order + "\",\"describe\":\"6栋电梯异响\"}", WaitRectifiedBean.ListObjBean.class));
        SelfDealActivity deal = Robolectric.buildActivity(SelfDealActivity.class, open).setup().get();

        click(deal, R.id.text_self);
        assertTrue(deal.getSupportFragmentManager().findFragmentById(R.id.check_details_step) instanceof FinishFragment);
        click(deal, R.id.text_others);
        assertTrue(deal.getSupportFragmentManager().findFragmentById(R.id.check_details_step) instanceof ReportFragment);

        // an empty hand-over is refused on the page; one with words is taken
        click(deal, R.id.fragment_finish_tx_send);
        assertEquals("请输入处理描述", ShadowToast.getTextOfLatestToast());
        ((EditText) deal.findViewById(R.id.fragment_finish_et_input)).setText("请维修组处理");
        click(deal, R.id.fragment_finish_tx_send);
        waitFor(deal::isFinishing);
        JsonArray nodes = server.store().findById("saasSelfChecks", order).getAsJsonArray("nodes");
        assertEquals("上报", nodes.get(nodes.size() - 1).getAsJsonObject().get("nodeName").getAsString());
    }

    @Test
    public void startDealOpensTheOrdersGrabNode() {
        String order = report("10002", "6栋门禁失灵");
        RectifiedBean.ListObjBean row = new Gson().fromJson("{\"id\":\"" + order + "\",\"describe\":\"6栋门禁失灵\",\"superviseName\":\"张三\"}",
                RectifiedBean.ListObjBean.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WaitingResponseActivity.class).putExtra("listObjBean", row);
        WaitingResponseActivity waiting = Robolectric.buildActivity(WaitingResponseActivity.class, open).setup().get();
        assertEquals("6栋门禁失灵", ((TextView) waiting.findViewById(R.id.tv_waiting_des)).getText().toString());

        // not grabbed yet: nothing to start from
        click(waiting, R.id.tv_waiting_start_deal);
        waitFor(() -> "工单尚未开始处理".equals(ShadowToast.getTextOfLatestToast()));

        // grabbed from its detail in the pool, then its grab node opens
        WorkOrderDetailsActivity detail = Robolectric.buildActivity(WorkOrderDetailsActivity.class,
                new Intent(open).setClass(RuntimeEnvironment.getApplication(), WorkOrderDetailsActivity.class).putExtra("isGrab", true)).setup().get();
        click(detail, R.id.tv_grab_single);
        waitFor(detail::isFinishing);
        click(waiting, R.id.tv_waiting_start_deal);
        waitFor(() -> shadowOf(waiting).peekNextStartedActivity() != null);
        Intent node = shadowOf(waiting).getNextStartedActivity();
        assertEquals(order, node.getStringExtra("processId"));
        StartProgressActivity grabbed = Robolectric.buildActivity(StartProgressActivity.class, node).setup().get();
        waitFor(() -> "王管家抢单处理".equals(((TextView) grabbed.findViewById(R.id.tv_checkdetails_problem)).getText().toString()));
    }

    @Test
    public void theResultScreensContinueWithANewReport() {
        Activity[] results = {Robolectric.buildActivity(CommitResultActivity.class).setup().get(),
                Robolectric.buildActivity(com.bradedex.housekeeper.ui.activity.decoration.CommitResultActivity.class).setup().get()};
        for (Activity result : results) {
            click(result, R.id.continueInspections);
            assertEquals(VirtualReportActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
            assertTrue(result.isFinishing());
        }
    }
}

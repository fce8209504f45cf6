package com.bradedex.housekeeper.saas.report;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg.NewsActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg.ReportDealActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.CheckDetailsActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.RectProcessActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.processnode.DelayProgressActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.processnode.ProcessDetailActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.processnode.ReturnNodeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Report handling's work orders against the server stand-in: the user's order waiting
 * for rectification is taken through its steps from its detail (CheckDetailsActivity's actions,
 * the fragmentdeal pages): a delay, seen and taken back on its node, then the finish, after which
 * the order leaves the wait-rectified page for the has-rectified ones and its process shows the
 * step. A colleague's order refuses the user's steps.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportHandlingJobsTest extends AppTestSupport {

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
        server.store().remove("saasSelfChecks", r -> r.get("describe").getAsString().matches("5栋楼道灯闪烁|5栋水管渗水"));
        server.store().remove("saasMessages", m -> m.get("content").getAsString().matches(".*(5栋楼道灯闪烁|5栋水管渗水).*"));
    }

    private static String report(String byUser, String describe) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", byUser);
        row.addProperty("orgId", "P001");
        row.addProperty("describe", describe);
        row.addProperty("mapName", "3栋大堂");
        row.addProperty("isState", "1");
        row.addProperty("superviseTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        row.add("images", new JsonArray());
        row.add("audios", new JsonArray());
        return server.store().insert("saasSelfChecks", row).get("id").getAsString();
    }

    private static RecyclerView laidOut(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.fillListView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** The row of this description on the page's list, or null. */
    private static View row(Activity activity, String describe) {
        RecyclerView list = laidOut(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (describe.equals(((TextView) list.getChildAt(i).findViewById(R.id.textDescribe)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static ReportDealActivity page(int tab) {
        ReportDealActivity deal = Robolectric.buildActivity(ReportDealActivity.class).setup().get();
        deal.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return deal;
    }

    private static CheckDetailsActivity detail(String describe) {
        ReportDealActivity deal = page(R.id.rb_wait_rectified);
        waitFor(() -> row(deal, describe) != null);
        row(deal, describe).performClick();
        return Robolectric.buildActivity(CheckDetailsActivity.class, shadowOf(deal).getNextStartedActivity()).setup().get();
    }

    /** A tap as the user makes it: ButterKnife takes the next click only after the last one's post ran. */
    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static void pickDay(int offsetDays) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offsetDays);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RectProcessActivity process(Activity detail) {
        click(detail, R.id.viewProcessNode);
        return Robolectric.buildActivity(RectProcessActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    @Test
    public void anOrderIsDelayedThenFinishedAndShowsAsRectified() {
        String order = report(userId, "5栋楼道灯闪烁");
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 86_400_000L));

        // the delay: no day picked is refused on the page, a day from tomorrow is taken
        CheckDetailsActivity first = detail("5栋楼道灯闪烁");
        click(first, R.id.checkDetails_yanshi);
        ((EditText) first.findViewById(R.id.et_input)).setText("等灯管到货");
        click(first, R.id.tx_send);
        assertEquals("请选择延时时间", ShadowToast.getTextOfLatestToast());
        click(first, R.id.rv_endtime);
        pickDay(1);
        assertEquals(tomorrow, ((TextView) first.findViewById(R.id.txt_endTime)).getText().toString());
        click(first, R.id.tx_send);
        waitFor(first::isFinishing);

        // its node: the day asked for, taken back once
        RectProcessActivity process = process(detail("5栋楼道灯闪烁"));
        ListView nodes = process.findViewById(R.id.listView);
        waitFor(() -> nodes.getAdapter().getCount() == 2);
        nodes.performItemClick(null, 1, 1);
        DelayProgressActivity delay = Robolectric.buildActivity(DelayProgressActivity.class, shadowOf(process).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) delay.findViewById(R.id.tv_checkdetails_end)).getText().toString().startsWith(tomorrow));
        assertEquals("等灯管到货", ((TextView) delay.findViewById(R.id.tv_checkdetails_problem)).getText().toString());
        click(delay, R.id.tv_cancelPush);
        waitFor(() -> delay.findViewById(R.id.iv_isCancel).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, delay.findViewById(R.id.tv_cancelPush).getVisibility());

        // the finish: an empty description is refused on the page
        CheckDetailsActivity second = detail("5栋楼道灯闪烁");
        click(second, R.id.finish);
        click(second, R.id.fragment_finish_tx_send);
        assertEquals("请输入处理描述", ShadowToast.getTextOfLatestToast());
        ((EditText) second.findViewById(R.id.fragment_finish_et_input)).setText("已更换灯管");
        click(second, R.id.fragment_finish_tx_send);
        waitFor(second::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", server.store().findById("saasSelfChecks", order).get("isState").getAsString());

        // no longer waiting; rectified, today too
        ReportDealActivity waiting = page(R.id.rb_wait_rectified);
        waitFor(() -> laidOut(waiting).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, row(waiting, "5栋楼道灯闪烁"));
        ReportDealActivity rectified = page(R.id.rb_has_rectified);
        waitFor(() -> row(rectified, "5栋楼道灯闪烁") != null);
        click(rectified, R.id.rb_rectified_today);
        waitFor(() -> row(rectified, "5栋楼道灯闪烁") != null);
        click(rectified, R.id.filterHasRectified);
        pickDay(0);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, ((TextView) rectified.findViewById(R.id.filterHasRectified)).getText().toString());
        waitFor(() -> row(rectified, "5栋楼道灯闪烁") != null);

        // its process from the rectified row: found, delay, recall, finish
        row(rectified, "5栋楼道灯闪烁").performClick();
        RectProcessActivity done = Robolectric.buildActivity(RectProcessActivity.class, shadowOf(rectified).getNextStartedActivity()).setup().get();
        ListView steps = done.findViewById(R.id.listView);
        waitFor(() -> steps.getAdapter().getCount() == 4);
        steps.performItemClick(null, 2, 2);
        ReturnNodeActivity recalled = Robolectric.buildActivity(ReturnNodeActivity.class, shadowOf(done).getNextStartedActivity()).setup().get();
        waitFor(() -> ("撤回" + tomorrow + "的延时申请").equals(((TextView) recalled.findViewById(R.id.tv_checkdetails_problem)).getText().toString()));
        steps.performItemClick(null, 3, 3);
        ProcessDetailActivity finished = Robolectric.buildActivity(ProcessDetailActivity.class, shadowOf(done).getNextStartedActivity()).setup().get();
        waitFor(() -> "完成整改".equals(((TextView) finished.findViewById(R.id.result)).getText().toString()));
        assertEquals("已更换灯管", ((TextView) finished.findViewById(R.id.tv_checkdetails_problem)).getText().toString());
        waitFor(() -> "5栋楼道灯闪烁".equals(((TextView) finished.findViewById(R.id.tv_replyWord)).getText().toString()));

        // the filer hears of each step on the messages' work-order page (menu 2-28)
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, menuIntent("2-28")).setup().get();
        click(news, R.id.news_type_order);
        waitFor(() -> NewsJobsTest.page(news, "3") != null && NewsJobsTest.page(news, "3").getCount() == 2);
        ListView messages = NewsJobsTest.page(news, "3");
        assertEquals("您上报的“5栋楼道灯闪烁”：完成整改", ((TextView) messages.getAdapter().getView(0, null, messages)
                .findViewById(R.id.tv_msg_content)).getText().toString());
    }

    @Test
    public void stepsAreRefusedOnAColleaguesOrderAndADelayIntoThePast() {
        report(userId, "5栋楼道灯闪烁");
        String theirOrder = report("10002", "5栋水管渗水");

        // a delay to yesterday: the server refuses it, the detail stays
        CheckDetailsActivity own = detail("5栋楼道灯闪烁");
        click(own, R.id.checkDetails_yanshi);
        ((EditText) own.findViewById(R.id.et_input)).setText("等灯管到货");
        click(own, R.id.rv_endtime);
        pickDay(-1);
        click(own, R.id.tx_send);
        waitFor(() -> "延时时间须晚于当前时间".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!own.isFinishing());

        // a colleague's order, from the colleagues' page: its finish is not the user's to take
        ReportDealActivity colleagues = page(R.id.rb_colleagues);
        waitFor(() -> row(colleagues, "5栋水管渗水") != null);
        row(colleagues, "5栋水管渗水").performClick();
        CheckDetailsActivity theirs = Robolectric.buildActivity(CheckDetailsActivity.class, shadowOf(colleagues).getNextStartedActivity()).setup().get();
        click(theirs, R.id.finish);
        ((EditText) theirs.findViewById(R.id.fragment_finish_et_input)).setText("已处理");
        click(theirs, R.id.fragment_finish_tx_send);
        waitFor(() -> "无权处理该工单".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!theirs.isFinishing());
        assertEquals("1", server.store().findById("saasSelfChecks", theirOrder).get("isState").getAsString());
    }
}

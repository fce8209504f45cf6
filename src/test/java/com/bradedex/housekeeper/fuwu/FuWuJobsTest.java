package com.bradedex.housekeeper.fuwu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.fuwu.ui.ApplyServiceTicketActivity;
import com.bradedex.housekeeper.fuwu.ui.DistributeActivity;
import com.bradedex.housekeeper.fuwu.ui.FuWuExchangeActivity;
import com.bradedex.housekeeper.fuwu.ui.FuWuReviewActivity;
import com.bradedex.housekeeper.fuwu.ui.ReviewActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service-ticket (fuwu) jobs, run against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FuWuJobsTest extends AppTestSupport {

    private Context context;

    /** The seed user admin (10001) signed in on project P001, as the login leaves it. */
    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        UserInfo info = new UserInfo();
        info.setUserId("10001");
        info.setName("王管家");
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金桂园");
        CommonlyUtils.saveUserInfo(context, info);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv);
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<JsonObject> rows(String table, java.util.function.Predicate<JsonObject> filter) {
        return server.store().find(table, filter);
    }

    /** The ticket screens ignore a tap within a second of the last one (NoDoubleClickUtils, wall clock). */
    @org.junit.Before
    public void letTheLastTapAgeOut() throws InterruptedException {
        Thread.sleep(1100);
    }

    @Test
    public void myTicketsListTheSeedTicketsOfTheProject() {
        FuWuExchangeActivity activity = Robolectric.buildActivity(FuWuExchangeActivity.class, menuIntent("3-12")).setup().get();
        RecyclerView rv = list(activity);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 3);
        View used = row(rv, 2);
        assertEquals("兑换号FW20261201003", ((TextView) used.findViewById(R.id.tv_exchange_num)).getText().toString());
        assertEquals("使用状态：已使用", ((TextView) used.findViewById(R.id.tv_take_effect)).getText().toString());
        assertEquals("手机号：13800000003", ((TextView) used.findViewById(R.id.tv_phone)).getText().toString());
        assertTrue(used.findViewById(R.id.tv_btn_distribute).getVisibility() != View.VISIBLE);
    }

    @Test
    public void applyingSendsTheQuantityAndRecordsAWaitingApplication() {
        ApplyServiceTicketActivity activity = Robolectric.buildActivity(ApplyServiceTicketActivity.class).setup().get();
        EditText num = activity.findViewById(R.id.et_num);
        waitFor(() -> num.getHint() != null && num.getHint().toString().contains("还剩"));
        num.setText("3");
        activity.findViewById(R.id.tv_btn).performClick();
        waitFor(activity::isFinishing);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        List<JsonObject> mine = rows("fuwu_application", a -> "10001".equals(a.get("userId").getAsString())
                && a.get("quantity").getAsInt() == 3);
        assertEquals(1, mine.size());
        assertEquals(3, mine.get(0).get("quantity").getAsInt());
        assertEquals(0, mine.get(0).get("status").getAsInt());
    }

    @Test
    public void handingOutATicketToTheChosenOwnerMarksItUnused() {
        Intent open = new Intent(context, DistributeActivity.class).putExtra("id", "T001");
        DistributeActivity activity = Robolectric.buildActivity(DistributeActivity.class, open).setup().get();
        activity.findViewById(R.id.tv_house).performClick();
        Intent house = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(house, Activity.RESULT_OK,
                new Intent().putExtra("houseId", "P001-B1-101").putExtra("houseName", "1栋101"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_person).performClick();
        Intent person = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("P001-B1-101", person.getStringExtra("houseId"));
        shadowOf(activity).receiveResult(person, Activity.RESULT_OK, new Intent()
                .putExtra("distUserId", "P001-B1-101-owner").putExtra("distUserName", "李娜")
                .putExtra("distUserPhone", "13800000002"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_btn).performClick();
        waitFor(() -> server.store().findById("fuwu_ticket", "T001").get("codeStatus").getAsInt() == 1);
        assertEquals("13800000002", server.store().findById("fuwu_ticket", "T001").get("userTel").getAsString());
    }

    @Test
    public void approvingAnApplicationGivesTheApplicantItsTickets() {
        FuWuReviewActivity list = Robolectric.buildActivity(FuWuReviewActivity.class).setup().get();
        RecyclerView rv = list(list);
        waitFor(() -> rv.getAdapter() != null   // the empty view counts as a row until the list arrives
                && !((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        row(rv, 0).findViewById(R.id.img_apply).performClick();
        Intent review = shadowOf(list).getNextStartedActivity();
        assertEquals(1, review.getIntExtra("apply", 0));
        ReviewActivity activity = Robolectric.buildActivity(ReviewActivity.class, review).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_btn).performClick();
        waitFor(activity::isFinishing);
        assertEquals(1, server.store().findById("fuwu_application", "9001").get("status").getAsInt());
        assertEquals(5, rows("fuwu_ticket", t -> "10002".equals(t.get("userId").getAsString())).size());
    }

    @Test
    public void anApplicationAboveTheQuotaIsRefusedAndTheScreenStays() {
        ApplyServiceTicketActivity activity = Robolectric.buildActivity(ApplyServiceTicketActivity.class).setup().get();
        EditText num = activity.findViewById(R.id.et_num);
        waitFor(() -> num.getHint() != null && num.getHint().toString().contains("还剩"));
        num.setText("999");
        activity.findViewById(R.id.tv_btn).performClick();
        waitFor(() -> "申请数量超过可申请数量".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
        assertTrue(rows("fuwu_application", a -> a.get("quantity").getAsInt() == 999).isEmpty());
    }

    @Test
    public void aQuantityTooLongForANumberLeavesTheApplyButtonOff() {
        ApplyServiceTicketActivity activity = Robolectric.buildActivity(ApplyServiceTicketActivity.class).setup().get();
        EditText num = activity.findViewById(R.id.et_num);
        waitFor(() -> num.getHint() != null && num.getHint().toString().contains("还剩"));
        num.setText("99999999999");
        assertTrue(!activity.findViewById(R.id.tv_btn).isClickable());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aPassedQuantityTooLongForANumberLeavesTheReviewButtonOff() {
        FuWuReviewActivity list = Robolectric.buildActivity(FuWuReviewActivity.class).setup().get();
        RecyclerView rv = list(list);
        waitFor(() -> rv.getAdapter() != null
                && !((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        row(rv, 0).findViewById(R.id.img_apply).performClick();
        ReviewActivity activity = Robolectric.buildActivity(ReviewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_num)).setText("99999999999");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!activity.findViewById(R.id.tv_btn).isClickable());
    }
}

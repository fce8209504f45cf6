package com.bradedex.housekeeper.environment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.bradedex.housekeeper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.environment.ui.assessment.AssessmentAuditActivity;
import com.bradedex.housekeeper.environment.ui.assessment.AssessmentDoneActivity;
import com.bradedex.housekeeper.environment.ui.message.DeviceIdleReminderActivity;
import com.bradedex.housekeeper.environment.ui.message.EnvironmentPushMessageListActivity;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.google.gson.JsonObject;
import stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The environment push messages (idle and unreturned equipment, opened from the message hub) and
 * the supplier assessment audit (opened from the demander's to-do by message id).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageAndAssessmentJobsTest extends EnvironmentTestSupport {

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    @Test
    public void idleReminderOpensItsDetailAndIsMarkedRead() {
        EnvironmentPushMessageListActivity messages = Robolectric.buildActivity(EnvironmentPushMessageListActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View first = laidOut(list).getChildAt(0);
        assertEquals("闲置15天：", text(first, R.id.tv_above));
        // the row's ll, which takes the tap, is the row a finger touches, not a line under it
        assertTrue(first.findViewById(R.id.ll).getHeight() > first.getHeight() / 2);
        first.findViewById(R.id.ll).performClick();
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(DeviceIdleReminderActivity.class.getName(), next.getComponent().getClassName());
        waitFor(() -> "1".equals(server.store().findById("envPushes", "p1").get("isRead").getAsString()));
        assertEquals("0", server.store().findById("envPushes", "p2").get("isRead").getAsString());

        DeviceIdleReminderActivity detail = Robolectric.buildActivity(DeviceIdleReminderActivity.class, next).setup().get();
        assertEquals("15天", text(detail.getWindow().getDecorView(), R.id.tv_idle_time));
        assertEquals("XDJ0001", text(detail.getWindow().getDecorView(), R.id.tv_numbering));
    }

    @Test
    public void aFirstListRequestThatFailsOffersTheReload() {
        String path = "/environment/appController/project/getReturnPushListAndInfo";
        Object route = ((java.util.Map<?, ?>) ReflectionHelpers.getField(server, "exact")).get("POST " + path);
        server.post(path, r -> stubserver.Answer.json(500, "{}"));   // the server fails to answer
        EnvironmentPushMessageListActivity messages;
        try {
            messages = Robolectric.buildActivity(EnvironmentPushMessageListActivity.class).setup().get();
            LoadingLayout load = messages.findViewById(R.id.loadLayout);
            waitFor(() -> load.getStatus() == LoadingLayout.Error);
        } finally {
            server.post(path, ReflectionHelpers.getField(route, "handler"));
        }
        // the error page's 重新加载 asks again, and the list comes
        java.util.ArrayList<View> reload = new java.util.ArrayList<>();
        messages.findViewById(R.id.loadLayout).findViewsWithText(reload, "重新加载", View.FIND_VIEWS_WITH_TEXT);
        reload.removeIf(v -> !v.isShown());
        reload.get(0).performClick();
        RecyclerView list = messages.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void assessmentIsRejectedWithAReasonAndListedAsDone() {
        // the demander's to-do lists the assessment under its project, with no stock price or quantity
        com.bradedex.housekeeper.environment.ui.demander.MainActivity todo =
                Robolectric.buildActivity(com.bradedex.housekeeper.environment.ui.demander.MainActivity.class).setup().get();
        android.widget.ListView rows = todo.findViewById(R.id.environment_listivew);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        int at = 0;
        while (!"e1".equals(((com.bradedex.housekeeper.environment.bean.EnvironmentBean.DataBean) rows.getAdapter().getItem(at)).getId())) {
            at++;
        }
        android.view.View assessment = row(rows, at);
        assertEquals("金色家园", text(assessment, R.id.typename));
        assertEquals(android.view.View.GONE, assessment.findViewById(R.id.num).getVisibility());
        rows.performItemClick(assessment, at, 0);
        Intent open = shadowOf(todo).getNextStartedActivityForResult().intent;
        AssessmentAuditActivity audit = Robolectric.buildActivity(AssessmentAuditActivity.class, open).setup().get();
        waitFor(() -> "绿洁环境服务有限公司".equals(text(audit.getWindow().getDecorView(), R.id.tv_supplier)));
        audit.findViewById(R.id.tv_submit).performClick();
        assertEquals("请审核后再提交", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        audit.findViewById(R.id.img_not_pass).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        audit.findViewById(R.id.tv_submit).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        ((EditText) reason.findViewById(R.id.et_reason)).setText("缺岗未补");
        reason.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "审核不通过".equals(server.store().findById("envEvaluations", "e1").get("examineState").getAsString()));
        waitFor(audit::isFinishing);

        Intent doneList = new Intent(context, AssessmentDoneActivity.class).putExtra("pid", "P001").putExtra("userid", "10001");
        AssessmentDoneActivity done = Robolectric.buildActivity(AssessmentDoneActivity.class, doneList).setup().get();
        RecyclerView list = done.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
    }

    @Test
    public void assessmentIsApprovedWithASignatureDrawnOnThePad() {
        // a second assessment awaiting the demander, so this test does not depend on e1's
        JsonObject pending = Store.copy(server.store().findById("envEvaluations", "e1"));
        pending.addProperty("id", "e1-sign");
        pending.addProperty("examineState", "待审核");
        server.store().insert("envEvaluations", pending);
        com.bradedex.housekeeper.environment.ui.demander.MainActivity todo =
                Robolectric.buildActivity(com.bradedex.housekeeper.environment.ui.demander.MainActivity.class).setup().get();
        android.widget.ListView rows = todo.findViewById(R.id.environment_listivew);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        int at = 0;
        while (!"e1-sign".equals(((com.bradedex.housekeeper.environment.bean.EnvironmentBean.DataBean) rows.getAdapter().getItem(at)).getId())) {
            at++;
        }
        rows.performItemClick(row(rows, at), at, 0);
        Intent open = shadowOf(todo).getNextStartedActivityForResult().intent;
        AssessmentAuditActivity audit = Robolectric.buildActivity(AssessmentAuditActivity.class, open).setup().get();
        waitFor(() -> "绿洁环境服务有限公司".equals(text(audit.getWindow().getDecorView(), R.id.tv_supplier)));
        audit.findViewById(R.id.img_pass).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        audit.findViewById(R.id.tv_submit).performClick();
        Dialog pad = ShadowDialog.getLatestDialog();
        assertTrue(pad.isShowing());
        View window = pad.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        // the pad leaves room for its buttons, each a finger high
        View confirm = pad.findViewById(R.id.tv_confirm);
        float finger = 40 * audit.getResources().getDisplayMetrics().density;
        assertTrue(confirm.isShown() && confirm.getHeight() >= finger && pad.findViewById(R.id.tv_cancel).getHeight() >= finger);
        confirm.performClick();
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        View signature = pad.findViewById(R.id.signature_pad);
        long t = android.os.SystemClock.uptimeMillis();
        signature.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        for (int i = 1; i < 8; i++) {
            signature.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 40 + i * 30, 40 + i * 12, 0));
        }
        signature.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 280, 140, 0));
        confirm.performClick();
        waitFor(() -> "审核通过".equals(server.store().findById("envEvaluations", "e1-sign").get("examineState").getAsString()));
        waitFor(audit::isFinishing);
        // the tests share the server: the rejection test counts the done list
        server.store().remove("envEvaluations", e -> "e1-sign".equals(e.get("id").getAsString()));
    }
}

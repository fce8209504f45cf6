package com.bradedex.housekeeper.manager;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manager.bean.ListenBean;
import com.bradedex.housekeeper.manager.ui.ListenDetailNewActivity;
import com.bradedex.housekeeper.manager.ui.ListenListActivity;
import com.bradedex.housekeeper.manager.ui.ListenStatisticsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A follow-up ("listen") record kept from the plan list of the statistics screen (2-13-3-0). */
@RunWith(RobolectricTestRunner.class)
public class ListenRecordTest extends AppTestSupport {

    @Test
    public void aVisitRecordClosesThePlan() {
        ManagerMenuTest.signInAt("P002", "银杏苑");   // its one house, A座101; the other tests count 金桂园's
        ListenStatisticsActivity statistics = Robolectric.buildActivity(ListenStatisticsActivity.class).setup().get();
        statistics.findViewById(R.id.historyUnfinish).performClick();
        ListenListActivity plans = Robolectric.buildActivity(ListenListActivity.class,
                shadowOf(statistics).getNextStartedActivity()).setup().get();
        RecyclerView rows = plans.findViewById(R.id.recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        waitFor(() -> adapter.getData().size() == 1);
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("任务接收时间：2026-12-01 09:00:00", ((TextView) rows.getChildAt(0).findViewById(R.id.time)).getText().toString());
        plans.onItemClick((ListenBean) adapter.getData().get(0));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(plans).getNextStartedActivity()) != null);

        ListenDetailNewActivity detail = Robolectric.buildActivity(ListenDetailNewActivity.class, next[0]).setup().get();
        waitFor(() -> "职业：医生".equals(((TextView) detail.findViewById(R.id.profession)).getText().toString()));   // the owner's
        tap(detail.getWindow().getDecorView(), detail.findViewById(R.id.submit));
        assertEquals("请选择聆听动作", ShadowToast.getTextOfLatestToast());   // no action chosen yet

        tap(detail.getWindow().getDecorView(), detail.findViewById(R.id.rlAction));   // 聆听动作: the row shows 电话 and 拜访
        RecyclerView actions = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), actions.getChildAt(1));   // 拜访
        assertEquals("拜访", ((TextView) detail.findViewById(R.id.action)).getText().toString());
        tap(detail.getWindow().getDecorView(), detail.findViewById(R.id.rlTime));   // 聆听时间: the picker's 确定 takes now
        tap(detail.getWindow().getDecorView(), textView(detail.getWindow().getDecorView(), "确定"));
        assertEquals(10 + 1 + 5, ((TextView) detail.findViewById(R.id.time)).getText().length());   // yyyy-MM-dd HH:mm
        RatingBar rating = detail.findViewById(R.id.rating);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rating.isShown() && rating.getWidth() > 0 && rating.getHeight() > 0);
        rating.setRating(4);   // four stars: no dissatisfaction labels needed
        tap(detail.getWindow().getDecorView(), detail.findViewById(R.id.submit));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        waitFor(() -> !server.store().find("manager_listen", l -> "601".equals(stubserver.Store.text(l, "listenId"))).isEmpty());

        waitFor(() -> adapter.getData().isEmpty());   // the "refresh" event reloads the undone tab, without the plan
        tap(plans.getWindow().getDecorView(), plans.findViewById(R.id.pet));   // the done tab
        waitFor(() -> adapter.getData().size() == 1 && ((ListenBean) adapter.getData().get(0)).getIsCompletion() == 1);
    }

    /** A finger's tap: the control is shown, with a size, inside its laid-out window. */
    private static void tap(View root, View control) {
        shadowOf(Looper.getMainLooper()).idle();   // the window is laid out, and ButterKnife lets the next click through
        int[] at = new int[2];
        control.getLocationInWindow(at);
        assertTrue("shown with a size", control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        assertTrue("inside the window", at[1] >= 0 && at[1] + control.getHeight() <= root.getHeight());
        control.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView textView(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A phone follow-up (电话) of a house with owners needs the owner listened to (聆听对象) before it is kept. */
    @Test
    public void aPhoneRecordWithoutItsListenedOwnerIsRefused() {
        ManagerMenuTest.signInAt("P001", "金桂园");   // the other test keeps 银杏苑's plan
        ListenStatisticsActivity statistics = Robolectric.buildActivity(ListenStatisticsActivity.class).setup().get();
        statistics.findViewById(R.id.historyUnfinish).performClick();
        ListenListActivity plans = Robolectric.buildActivity(ListenListActivity.class,
                shadowOf(statistics).getNextStartedActivity()).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) plans.findViewById(R.id.recycler)).getAdapter();
        waitFor(() -> adapter.getData().size() > 0);
        plans.onItemClick((ListenBean) adapter.getData().get(0));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(plans).getNextStartedActivity()) != null);

        ListenDetailNewActivity detail = Robolectric.buildActivity(ListenDetailNewActivity.class, next[0]).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.profession)).getText().length() > "职业：".length()
                && server.quietFor(100));   // the detail and the house's owners are in
        tap(detail.getWindow().getDecorView(), detail.findViewById(R.id.rlAction));
        RecyclerView actions = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), actions.getChildAt(0));   // 电话
        assertEquals("电话", ((TextView) detail.findViewById(R.id.action)).getText().toString());
        assertTrue(detail.findViewById(R.id.rlPerson).isShown());   // 聆听对象, still empty
        ShadowDialog.getLatestDialog().dismiss();   // the listened / not listened choice is left unanswered
        tap(detail.getWindow().getDecorView(), detail.findViewById(R.id.rlTime));
        tap(detail.getWindow().getDecorView(), textView(detail.getWindow().getDecorView(), "确定"));
        ((RatingBar) detail.findViewById(R.id.rating)).setRating(4);
        tap(detail.getWindow().getDecorView(), detail.findViewById(R.id.submit));
        assertEquals("请选择聆听对象", ShadowToast.getTextOfLatestToast());
    }
}

package com.bradedex.housekeeper.manager;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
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
        detail.findViewById(R.id.submit).performClick();
        assertEquals("请选择聆听动作", ShadowToast.getTextOfLatestToast());   // no action chosen yet

        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife lets the next click through from there
        BaseQuickAdapter<?, ?> actions = ReflectionHelpers.getField(detail, "actionAdapter");
        detail.findViewById(R.id.rlAction).performClick();
        actions.getOnItemClickListener().onItemClick(actions, null, 1);   // 拜访
        ((TextView) detail.findViewById(R.id.time)).setText("2026-12-18 09:30");
        ((RatingBar) detail.findViewById(R.id.rating)).setRating(4);
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(() -> !server.store().find("manager_listen", l -> "601".equals(stubserver.Store.text(l, "listenId"))).isEmpty());

        waitFor(() -> adapter.getData().isEmpty());   // the "refresh" event reloads the undone tab, without the plan
        shadowOf(Looper.getMainLooper()).idle();
        plans.findViewById(R.id.pet).performClick();   // the done tab
        waitFor(() -> adapter.getData().size() == 1 && ((ListenBean) adapter.getData().get(0)).getIsCompletion() == 1);
    }
}

package com.bradedex.housekeeper.exam;

import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.bradedex.housekeeper.exam.ui.HandAppreciateDetailActivity;
import com.bradedex.housekeeper.exam.ui.HandAppreciateListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The recommended practical cases: a case's detail, liking it and taking the like back. */
@RunWith(RobolectricTestRunner.class)
public class HandAppreciateTest extends ExamTestSupport {

    @Test
    public void likeACaseAndTakeItBack() {
        HandAppreciateListActivity list = start(HandAppreciateListActivity.class, new Intent(RuntimeEnvironment.getApplication(), HandAppreciateListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> items(rows) == 1);
        assertEquals("张三/消防器材操作实操考核", text(row(rows, 0), R.id.item_tv_name));
        assertEquals("0", text(row(rows, 0), R.id.item_tv_zan_count));
        row(rows, 0).performClick();

        HandAppreciateDetailActivity detail = startNext(list, HandAppreciateDetailActivity.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_audit_person_name).equals("王管家"));
        // 赞 holds its word and count on the laid-out screen
        View decor = detail.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        View zan = detail.findViewById(R.id.ll_zan);
        assertTrue(zan.isShown() && zan.getHeight() > 0 && zan.getWidth() > 0);
        assertEquals("赞", text(zan, R.id.tv_zan_name));
        zan.performClick();
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_zan).equals("1"));
        assertEquals(1, server.store().find("examVotes", r -> STAFF_NO.equals(r.get("staff_no").getAsString())).size());

        detail.findViewById(R.id.ll_zan).performClick();      // a second tap takes the like back
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_zan).equals("0"));
        assertEquals(0, server.store().find("examVotes", r -> STAFF_NO.equals(r.get("staff_no").getAsString())).size());
    }

    @Test
    public void aClosedCaseListIsLetGoOnceItsCasesHaveLoaded() {
        org.robolectric.android.controller.ActivityController<HandAppreciateListActivity> screen = Robolectric.buildActivity(HandAppreciateListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HandAppreciateListActivity.class)).setup();
        RecyclerView[] rows = {screen.get().findViewById(R.id.recycler_view)};
        waitFor(() -> items(rows[0]) == 1);
        java.lang.ref.WeakReference<HandAppreciateListActivity> closed = new java.lang.ref.WeakReference<>(screen.get());
        screen.pause().stop().destroy();                      // the user leaves the list
        screen = null;
        rows[0] = null;
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
            waitFor(() -> true);
        }
        assertNull(closed.get());
    }
}

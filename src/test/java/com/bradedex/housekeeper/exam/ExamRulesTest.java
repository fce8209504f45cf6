package com.bradedex.housekeeper.exam;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bradedex.housekeeper.exam.ui.TheoryExamContentActivity;
import com.bradedex.housekeeper.exam.ui.TheoryListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the exam jobs rest on: when an exam can be started, and what a user the exam server doesn't know sees. */
@RunWith(RobolectricTestRunner.class)
public class ExamRulesTest extends ExamTestSupport {

    @Test
    public void examOutsideItsWindowCannotBeStarted() {
        TheoryListActivity list = start(TheoryListActivity.class, new Intent(RuntimeEnvironment.getApplication(), TheoryListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> items(rows) == 2);
        row(rows, 1).performClick();                          // 消防安全知识考试 opens in 2099

        TheoryExamContentActivity notice = startNext(list, TheoryExamContentActivity.class);
        assertFalse(notice.getIntent().getBooleanExtra(TheoryExamContentActivity.is_Start, true));
        waitFor(() -> text(notice.getWindow().getDecorView(), R.id.tv_total_topic).equals("2道题"));
        assertEquals("考试未开始", text(notice.getWindow().getDecorView(), R.id.tv_start_exam));
        notice.findViewById(R.id.tv_start_exam).performClick();
        settle();
        assertTrue(server.store().find("examSittings", r -> "T002".equals(r.get("exam_no").getAsString())).isEmpty());
    }

    @Test
    public void userUnknownToTheExamServerSeesItsMessage() {
        signInAs("10003", "nobody", "无号码", "13999999999");
        TheoryListActivity list = start(TheoryListActivity.class, new Intent(RuntimeEnvironment.getApplication(), TheoryListActivity.class));
        waitFor(() -> "考生不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, items((RecyclerView) list.findViewById(R.id.recycler_view)));
    }
}

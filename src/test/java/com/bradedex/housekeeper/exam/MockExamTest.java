package com.bradedex.housekeeper.exam;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.bradedex.housekeeper.exam.bean.MockExamBeginTopic;
import com.bradedex.housekeeper.exam.ui.MockExamActivity;
import com.bradedex.housekeeper.exam.ui.MockExamAnalysisActivity;
import com.bradedex.housekeeper.exam.ui.MockExamContentActivity;
import com.bradedex.housekeeper.exam.ui.MockExamListActivity;
import com.bradedex.housekeeper.exam.ui.MockExamResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A mock exam from the mock list: summary, answers, the result with its score, the analysis of the wrong topics. */
@RunWith(RobolectricTestRunner.class)
public class MockExamTest extends ExamTestSupport {

    @Test
    public void takeMockExamShowsScoreAndAnalysisOfWrongTopics() {
        MockExamListActivity list = start(MockExamListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MockExamListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> items(rows) == 1);
        assertEquals("物业服务模拟考试", text(row(rows, 0), R.id.item_tv_name));
        row(rows, 0).performClick();

        MockExamContentActivity summary = startNext(list, MockExamContentActivity.class);
        waitFor(() -> text(summary.getWindow().getDecorView(), R.id.tv_total_topic).startsWith("3"));
        summary.findViewById(R.id.tv_start_exam).performClick();

        MockExamActivity exam = startNext(summary, MockExamActivity.class);
        waitFor(() -> text(exam.getWindow().getDecorView(), R.id.tv_current_number).equals("1/3"));
        RecyclerView options = exam.findViewById(R.id.recycler_view_option);
        row(options, 1).performClick();                       // Q01: 继续手头工作 (wrong)
        exam.findViewById(R.id.tv_next_submit_subject).performClick();
        row(options, 0).performClick();                       // Q02: A, B only (wrong: D missing)
        row(options, 1).performClick();
        exam.findViewById(R.id.tv_next_submit_subject).performClick();
        row(options, 0).performClick();                       // Q03: 正确 (right)
        exam.findViewById(R.id.tv_next_submit_subject).performClick();

        waitFor(() -> opened(exam, MockExamResultActivity.class));
        MockExamResultActivity result = startNext(exam, MockExamResultActivity.class);
        assertEquals("30", text(result.getWindow().getDecorView(), R.id.tv_score));
        assertEquals("1/3", text(result.getWindow().getDecorView(), R.id.tv_right));

        RecyclerView cells = result.findViewById(R.id.recycler_view);
        row(cells, 0).performClick();                         // a wrong topic opens the analysis of all wrong ones
        MockExamAnalysisActivity analysis = startNext(result, MockExamAnalysisActivity.class);
        List<MockExamBeginTopic> wrong = analysis.getIntent().getParcelableArrayListExtra(MockExamAnalysisActivity.EXAM);
        assertEquals(2, wrong.size());
        assertEquals("Q01", wrong.get(0).getNo());
        assertEquals("Q02", wrong.get(1).getNo());
        assertEquals("1/2", text(analysis.getWindow().getDecorView(), R.id.tv_current_number));
        assertEquals("主动问候", text(analysis.getWindow().getDecorView(), R.id.tv_right_option));
        assertEquals("主动问候是接待的第一步。", text(analysis.getWindow().getDecorView(), R.id.tv_right_analysis));
    }

    @Test
    public void answerOnScreenCountsWhenTheTimeRunsOut() {
        MockExamActivity exam = start(MockExamActivity.class, new Intent(RuntimeEnvironment.getApplication(), MockExamActivity.class)
                .putExtra(MockExamActivity.EXAM_NO, "M001"));
        waitFor(() -> text(exam.getWindow().getDecorView(), R.id.tv_current_number).equals("1/3"));
        row((RecyclerView) exam.findViewById(R.id.recycler_view_option), 0).performClick();   // Q01: 主动问候 (right)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));                     // the exam's 15 minutes run out

        waitFor(() -> opened(exam, MockExamResultActivity.class));
        MockExamResultActivity result = startNext(exam, MockExamResultActivity.class);
        assertEquals("40", text(result.getWindow().getDecorView(), R.id.tv_score));
        assertEquals("1/3", text(result.getWindow().getDecorView(), R.id.tv_right));
    }
}

package com.bradedex.housekeeper.exam;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.bradedex.housekeeper.exam.ui.CourseExamActivity;
import com.bradedex.housekeeper.exam.ui.CourseExamContentActivity;
import com.bradedex.housekeeper.exam.ui.CourseExamListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A course from the course list: its study page, then the after-course exam whose answers the server judges. */
@RunWith(RobolectricTestRunner.class)
public class CourseExamTest extends ExamTestSupport {

    @Test
    public void studyCourseThenAnswerItsExam() {
        CourseExamListActivity list = start(CourseExamListActivity.class, new Intent(RuntimeEnvironment.getApplication(), CourseExamListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> items(rows) == 2);
        assertEquals("【必修课】", text(row(rows, 0), R.id.item_tv_title));
        assertEquals("客户服务礼仪", text(row(rows, 0), R.id.item_tv_name));
        row(rows, 0).performClick();

        CourseExamContentActivity study = startNext(list, CourseExamContentActivity.class);
        waitFor(() -> text(study.getWindow().getDecorView(), R.id.button_forward).equals("59:59"));
        System.gc();                                            // the countdown goes on past a collection
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59:58", text(study.getWindow().getDecorView(), R.id.button_forward));
        study.findViewById(R.id.tv_start_course_exam).performClick();

        waitFor(() -> opened(study, CourseExamActivity.class));
        assertEquals(1, server.store().find("examCourseEnds", r -> "C001".equals(r.get("exam_no").getAsString())).size());
        CourseExamActivity exam = startNext(study, CourseExamActivity.class);
        RecyclerView options = exam.findViewById(R.id.recycler_view_option);
        row(options, 0).performClick();                        // Q01: 主动问候 (right)
        exam.findViewById(R.id.tv_next_submit_subject).performClick();
        waitFor(() -> text(exam.getWindow().getDecorView(), R.id.tv_next_submit_subject).equals("继续下一题"));
        assertEquals("回答正确，请继续下一题", text(exam.getWindow().getDecorView(), R.id.tv_right_title));
        exam.findViewById(R.id.tv_next_submit_subject).performClick();
        row(options, 1).performClick();                        // Q03: 错误 (wrong)
        exam.findViewById(R.id.tv_next_submit_subject).performClick();
        waitFor(() -> server.store().find("examCourseAnswers", null).size() == 2);
        assertEquals("正确答案：", text(exam.getWindow().getDecorView(), R.id.tv_right_title));

        List<JsonObject> answers = server.store().find("examCourseAnswers", null);
        assertEquals("Q01", answers.get(0).get("topic_no").getAsString());
        assertEquals("1", answers.get(0).get("is_right").getAsString());
        assertEquals("Q03B", answers.get(1).get("answer").getAsString());
        assertEquals("2", answers.get(1).get("is_right").getAsString());

        // the last answer is in: the exam is submitted, after which leaving asks nothing
        waitFor(() -> text(exam.getWindow().getDecorView(), R.id.tv_next_submit_subject).equals("提交考试"));
        assertEquals(android.view.View.VISIBLE, exam.findViewById(R.id.tv_next_submit_subject).getVisibility());
        exam.findViewById(R.id.tv_next_submit_subject).performClick();
        assertEquals(android.view.View.GONE, exam.findViewById(R.id.tv_next_submit_subject).getVisibility());
        exam.onBackPressed();
        assertTrue(exam.isFinishing());
    }
}

package com.bradedex.housekeeper.exam;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bradedex.housekeeper.exam.bean.Course;
import com.bradedex.housekeeper.exam.ui.CourseExamContentActivity;
import com.bradedex.housekeeper.exam.ui.ExamWaitDoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The exam notices (opened from the to-do centre): a tapped notice is marked read and opens what it is about. */
@RunWith(RobolectricTestRunner.class)
public class ExamNoticeTest extends ExamTestSupport {

    @Test
    public void tappedCourseNoticeIsReadAndOpensTheCourse() {
        ExamWaitDoListActivity notices = start(ExamWaitDoListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExamWaitDoListActivity.class));
        RecyclerView rows = notices.findViewById(R.id.recycler_view);
        waitFor(() -> items(rows) == 2);
        row(rows, 1).performClick();                          // 您有一门课程待学习：客户服务礼仪

        waitFor(() -> opened(notices, CourseExamContentActivity.class));
        CourseExamContentActivity course = startNext(notices, CourseExamContentActivity.class);
        assertEquals("C001", ((Course) course.getIntent().getParcelableExtra(CourseExamContentActivity.KEY_COURSE)).getExam_no());
        waitFor(() -> server.store().find("examNoticeReads", null).size() == 1);
        assertEquals("N002", server.store().find("examNoticeReads", null).get(0).get("notice_no").getAsString());
    }
}

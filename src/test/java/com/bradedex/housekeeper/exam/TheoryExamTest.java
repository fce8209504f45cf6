package com.bradedex.housekeeper.exam;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.Manifest;

import com.bradedex.housekeeper.exam.ui.TheoryExamActivity;
import com.bradedex.housekeeper.exam.ui.TheoryExamContentActivity;
import com.bradedex.housekeeper.exam.ui.TheoryExamRecodeDetailActivity;
import com.bradedex.housekeeper.exam.ui.TheoryExamRecordActivity;
import com.bradedex.housekeeper.exam.ui.TheoryExamResultActivity;
import com.bradedex.housekeeper.exam.ui.TheoryListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Taking a theory exam from the theory list: notice, face check, answers, scored hand-in, then its record. */
@RunWith(RobolectricTestRunner.class)
public class TheoryExamTest extends ExamTestSupport {

    @Test
    public void takeTheoryExamAnswerAndSubmitShowsTheScore() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TheoryListActivity list = start(TheoryListActivity.class, new Intent(RuntimeEnvironment.getApplication(), TheoryListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> items(rows) == 2);
        assertEquals("物业服务基础知识考试", text(row(rows, 0), R.id.item_tv_name));
        row(rows, 0).performClick();

        TheoryExamContentActivity notice = startNext(list, TheoryExamContentActivity.class);
        waitFor(() -> text(notice.getWindow().getDecorView(), R.id.tv_total_score).equals("100分"));
        assertEquals("3道题", text(notice.getWindow().getDecorView(), R.id.tv_total_topic));
        notice.findViewById(R.id.tv_start_exam).performClick();

        // face check before the exam: the enrolled admin's photo passes
        waitFor(() -> shadowOf(notice).peekNextStartedActivityForResult() != null
                && CameraFaceActivity.class.getName().equals(shadowOf(notice).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        Intent faceIntent = shadowOf(notice).getNextStartedActivityForResult().intent;
        CameraFaceActivity face = start(CameraFaceActivity.class, faceIntent);
        takePhoto((com.bradedex.cameralibrary.BradeDexCameraView) face.findViewById(R.id.jcameraview));
        waitFor(face::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        shadowOf(notice).receiveResult(faceIntent, Activity.RESULT_OK, null);

        TheoryExamActivity exam = startNext(notice, TheoryExamActivity.class);
        waitFor(() -> text(exam.getWindow().getDecorView(), R.id.tv_current_number).equals("1/3"));
        RecyclerView options = exam.findViewById(R.id.recycler_view_option);
        row(options, 0).performClick();                       // Q01: 主动问候 (right)
        exam.findViewById(R.id.tv_next_submit_subject).performClick();
        row(options, 0).performClick();                       // Q02: A, B, D (right)
        row(options, 1).performClick();
        row(options, 3).performClick();
        exam.findViewById(R.id.tv_next_submit_subject).performClick();
        row(options, 1).performClick();                       // Q03: 错误 (wrong)
        assertEquals("提交考试", text(exam.getWindow().getDecorView(), R.id.tv_next_submit_subject));
        exam.findViewById(R.id.tv_next_submit_subject).performClick();

        waitFor(() -> opened(exam, TheoryExamResultActivity.class));
        TheoryExamResultActivity result = startNext(exam, TheoryExamResultActivity.class);
        assertEquals("70", text(result.getWindow().getDecorView(), R.id.tv_score));
        assertEquals("2/3", text(result.getWindow().getDecorView(), R.id.tv_right));
        assertEquals("考试\n通过", text(result.getWindow().getDecorView(), R.id.tv_exam_result));
        // the answer card: each question's number in the middle of its oval
        android.widget.TextView first = row(result.findViewById(R.id.recycler_view), 0).findViewById(R.id.item_tv_number);
        assertEquals("1", first.getText().toString());
        assertEquals(android.view.Gravity.CENTER, first.getGravity());

        List<JsonObject> sittings = server.store().find("examSittings", r -> "T001".equals(r.get("exam_no").getAsString()) && STAFF_NO.equals(r.get("staff_no").getAsString()));
        assertEquals(1, sittings.size());
        assertEquals(70, sittings.get(0).get("score").getAsInt());
        assertTrue(sittings.get(0).get("pass").getAsBoolean());

        // the exam records list it as taken; its detail shows the score the server gave
        TheoryExamRecordActivity records = start(TheoryExamRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), TheoryExamRecordActivity.class));
        settle();                                              // the 未考试 tab has loaded
        ((TabLayout) records.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView done = records.findViewById(R.id.recycler_view);
        waitFor(() -> items(done) == 1 && text(row(done, 0), R.id.item_tv_name).equals("物业服务基础知识考试"));
        assertEquals("通过", text(row(done, 0), R.id.item_tv_status));
        row(done, 0).performClick();
        TheoryExamRecodeDetailActivity detail = startNext(records, TheoryExamRecodeDetailActivity.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_score).equals("70"));
        assertEquals("2/3", text(detail.getWindow().getDecorView(), R.id.tv_right));
        assertEquals("考试\n通过", text(detail.getWindow().getDecorView(), R.id.tv_exam_result));
    }
}

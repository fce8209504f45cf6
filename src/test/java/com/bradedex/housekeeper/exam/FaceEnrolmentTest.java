package com.bradedex.housekeeper.exam;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.app.AlertDialog;

import com.bradedex.housekeeper.exam.ui.TakeFaceActivity;
import com.bradedex.housekeeper.exam.ui.TheoryExamContentActivity;
import com.bradedex.housekeeper.exam.ui.exam_face.ExamCameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A staff member without an enrolled face is sent to enrol one before the exam; the photo is uploaded signed. */
@RunWith(RobolectricTestRunner.class)
public class FaceEnrolmentTest extends ExamTestSupport {

    @Test
    public void staffWithoutFaceEnrolsItBeforeTheExam() throws Exception {
        signInAs("10002", "zhangsan", "张三", "13900000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TheoryExamContentActivity notice = start(TheoryExamContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TheoryExamContentActivity.class).putExtra("exam_no", "T001"));
        notice.findViewById(R.id.tv_start_exam).performClick();

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();   // 去录入

        waitFor(() -> opened(notice, TakeFaceActivity.class));
        TakeFaceActivity take = startNext(notice, TakeFaceActivity.class);
        String path = take.getIntent().getStringExtra("path");
        cameraListener((ExamCameraView) take.findViewById(R.id.cameraView))
                .onCapture(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));   // the camera's photo
        waitFor(take::isFinishing);

        assertEquals(1, server.store().find("examFaces", r -> "13900000002".equals(r.get("phone").getAsString())).size());
        assertTrue(new java.io.File(path).length() > 0);
    }

    private static ExamCameraView.CameraListener cameraListener(ExamCameraView view) throws Exception {
        Field field = ExamCameraView.class.getDeclaredField("cameraListener");
        field.setAccessible(true);
        return (ExamCameraView.CameraListener) field.get(view);
    }

    @Test
    public void aNoticeLeftAtTheMissingFacePromptIsLetGo() {
        signInAs("10002", "zhangsan", "张三", "13900000002");
        server.store().remove("examFaces", r -> "13900000002".equals(r.get("phone").getAsString()));   // no face enrolled
        org.robolectric.android.controller.ActivityController<TheoryExamContentActivity> notice = org.robolectric.Robolectric.buildActivity(TheoryExamContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TheoryExamContentActivity.class).putExtra("exam_no", "T001")).setup();
        notice.get().findViewById(R.id.tv_start_exam).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "您还没有人脸信息，请先去录入人脸信息".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();   // 退出考试
        TheoryExamContentActivity left = notice.get();
        waitFor(left::isFinishing);
        java.lang.ref.WeakReference<TheoryExamContentActivity> closed = new java.lang.ref.WeakReference<>(left);
        notice.pause().stop().destroy();
        notice = null;
        left = null;
        org.robolectric.shadows.ShadowDialog.reset();
        ShadowAlertDialog.reset();
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
            waitFor(() -> true);
        }
        assertNull(closed.get());
    }
}

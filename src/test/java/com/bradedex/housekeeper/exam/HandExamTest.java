package com.bradedex.housekeeper.exam;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.bradedex.cameralibrary.BradeDexCameraView;
import com.bradedex.housekeeper.exam.ui.HandExamContentActivity;
import com.bradedex.housekeeper.exam.ui.HandExamRecordActivity;
import com.bradedex.housekeeper.exam.ui.HandExamRecordDetailActivity;
import com.bradedex.housekeeper.exam.ui.HandListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A practical exam from the practical list: notice, face check, recorded video handed in, then in the records and their detail. */
@RunWith(RobolectricTestRunner.class)
public class HandExamTest extends ExamTestSupport {

    @Test
    public void takePracticalExamHandsInTheVideo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        HandListActivity list = start(HandListActivity.class, new Intent(RuntimeEnvironment.getApplication(), HandListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> items(rows) == 1);
        assertEquals("消防器材操作实操考核", text(row(rows, 0), R.id.item_tv_name));
        row(rows, 0).performClick();

        HandExamContentActivity notice = startNext(list, HandExamContentActivity.class);
        waitFor(() -> text(notice.getWindow().getDecorView(), R.id.tv_time).equals("10分钟"));
        notice.findViewById(R.id.tv_start_exam).performClick();

        waitFor(() -> opened(notice, CameraFaceNewActivity.class));
        CameraFaceNewActivity face = startNext(notice, CameraFaceNewActivity.class);
        takePhoto((BradeDexCameraView) face.findViewById(R.id.jcameraview));

        waitFor(() -> opened(face, CameraRecordActivity.class));
        CameraRecordActivity record = startNext(face, CameraRecordActivity.class);
        assertEquals(600, record.getIntent().getIntExtra("VIDEO_DURATION", 0));
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "exam.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        record.handIn(video.getAbsolutePath());               // the user confirms the recording
        waitFor(record::isFinishing);
        assertTrue(notice.isFinishing());                      // the handed-in exam closes its notice

        List<JsonObject> videos = server.store().find("examHandVideos", null);
        assertEquals(1, videos.size());
        assertEquals("H001", videos.get(0).get("exam_no").getAsString());

        HandExamRecordActivity records = start(HandExamRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), HandExamRecordActivity.class));
        settle();                                              // the 未考试 tab has loaded
        TabLayout tabs = records.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();                             // 已考试
        RecyclerView done = records.findViewById(R.id.recycler_view);
        waitFor(() -> items(done) == 1);
        assertEquals("消防器材操作实操考核", text(row(done, 0), R.id.item_tv_name));
        assertEquals("未审核", text(row(done, 0), R.id.item_tv_status));
        row(done, 0).performClick();
        HandExamRecordDetailActivity detail = startNext(records, HandExamRecordDetailActivity.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_exam_title).equals("消防器材操作实操考核"));
        assertEquals("已开考", text(detail.getWindow().getDecorView(), R.id.tv_exam_status));
        assertEquals("未审核", text(detail.getWindow().getDecorView(), R.id.tv_exam_result));
    }
}

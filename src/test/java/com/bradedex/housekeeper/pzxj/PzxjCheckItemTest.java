package com.bradedex.housekeeper.pzxj;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.pzxj.entity.CheckMarkEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportHistoryCheckUserEntity;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkCheckItemWorkEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.ReportHistoryCheckUserDataBean;
import com.bradedex.housekeeper.pzxj.net.listener.OnCommitCheckWorkRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnFileRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnWorkScaleMarksRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.WorkCheckItemWorkListener;
import com.bradedex.housekeeper.pzxj.service.impl.ConfirmationOfPresenceBizImpl;
import com.bradedex.housekeeper.pzxj.service.impl.ExaminationDetailBizImpl;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A check item's rules as the check-detail and presence screens ask for them (PzxjJobsTest goes
 * through the screens): a presence photo the server lacks, the item's marks, the work done with
 * its pictures, its history inspectors, and a failed submission handed back whole for offline
 * keeping.
 */
@RunWith(RobolectricTestRunner.class)
public class PzxjCheckItemTest extends AppTestSupport {

    private static class Listener implements OnRequestListener<Object>, OnFileRequestListener<Object>,
            OnWorkScaleMarksRequestListener<CheckMarkEntity>, WorkCheckItemWorkListener<WorkCheckItemWorkEntity>,
            OnCommitCheckWorkRequestListener<Object> {
        volatile Object data;
        volatile String error;
        volatile CheckWorkDataBean keptOffline;

        boolean done() {
            return data != null || error != null;
        }

        @Override public void onSuccess(Object d) { data = d; }
        @Override public void onUploadSuccess(Object d) { data = d; }
        @Override public void onWorkScaleMarksSuccess(CheckMarkEntity d) { data = d; }
        @Override public void onWorkCheckItem(WorkCheckItemWorkEntity d) { data = d; }
        @Override public void onCommitWork(Object d) { data = d; }
        @Override public void onError(String code, String msg) { error = msg; }

        @Override
        public void onCommitError(List<LocalMedia> images, CheckWorkDataBean dataBean,
                                  WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean taskCheckItem,
                                  String workId, String taskId, int clickPosition, String keyItem, String keyItemValue,
                                  String remark, String latitude, String longitude, String mapAddr) {
            keptOffline = dataBean;
            error = mapAddr;
        }
    }

    private static Listener run(java.util.function.Consumer<Listener> call) {
        Listener listener = new Listener();
        call.accept(listener);
        waitFor(listener::done);
        return listener;
    }

    private static MultipartBody.Part photo(String name) {
        return MultipartBody.Part.createFormData("file", name,
                RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{9, 8, 7}));
    }

    @Test
    public void presenceWithAPhotoTheServerDoesNotHoldIsRefused() {
        ConfirmationOfPresenceBizImpl biz = new ConfirmationOfPresenceBizImpl(RuntimeEnvironment.getApplication());
        assertEquals("照片不存在", run(l -> biz.getWorkPresentFile(501, "nope", l)).error);
    }

    @Test
    public void aCheckItemsWorkComesBackWithItsMarksPicturesAndInspector() {
        ExaminationDetailBizImpl biz = new ExaminationDetailBizImpl(RuntimeEnvironment.getApplication());
        CheckMarkEntity marks = (CheckMarkEntity) run(l -> biz.workScaleMarks(9001, l)).data;
        assertEquals("满分10分，每处污渍扣2分", marks.getScaleMarksDesc());

        UploadImgEntity picture = (UploadImgEntity) run(l -> biz.uploadImg(photo("lobby.jpg"), l)).data;
        CheckWorkDataBean work = new CheckWorkDataBean();
        work.setWorkProjectTaskId(501);
        work.setCheckItemId(9001);
        work.setCheckUserId("10001");
        work.setMarks(8);
        work.setActionStatus(1);
        work.setReportContent("一处污渍");
        work.setFilesId(picture.getFileId());
        Listener sent = run(l -> biz.commitCheckWork(new ArrayList<>(), work, null, "一期园区品质巡检", "T-P001", 501,
                "环境卫生", "12月第一周巡检", "8", "10", l));
        assertEquals(Boolean.TRUE, sent.data);

        WorkCheckItemWorkEntity done = (WorkCheckItemWorkEntity) run(l -> biz.workCheckItemWork(501, 9001, l)).data;
        assertEquals(8.0, done.getCheckItemCompleteScore(), 0.001);
        assertEquals(10.0, done.getCheckItemTotalScore(), 0.001);
        assertEquals("一处污渍", done.getCheckItemReportContent());
        assertEquals(picture.getFileId(), done.getFileAttachmentDaoList().get(0).getImgId());

        ReportHistoryCheckUserDataBean query = new ReportHistoryCheckUserDataBean();
        query.setCheckItemId(9001);
        ReportHistoryCheckUserEntity users = (ReportHistoryCheckUserEntity) run(l -> biz.reportHistoryCheckUser(query, l)).data;
        assertEquals("admin", users.getRows().get(0).getCheckUserName());
    }

    @Test
    public void aRefusedSubmissionIsHandedBackForOfflineKeeping() {
        ExaminationDetailBizImpl biz = new ExaminationDetailBizImpl(RuntimeEnvironment.getApplication());
        CheckWorkDataBean work = new CheckWorkDataBean();
        work.setWorkProjectTaskId(502);
        work.setCheckItemId(9001);
        work.setMarks(5);

        Listener sent = run(l -> biz.commitCheckWork(new ArrayList<>(), work, null, "二期园区品质巡检", "T-P002", 502,
                "设备设施", "12月第二周巡检", "5", "10", l));

        assertTrue(sent.keptOffline == work);
        assertEquals("考核项不存在", sent.error);
    }
}

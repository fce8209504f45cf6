package com.bradedex.housekeeper.pzxj;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.pzxj.entity.ReportCategroyChildEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportCategroyEntity;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.SignInDataBean;
import com.bradedex.housekeeper.pzxj.net.listener.OnFileRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnReportCategroyRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnReportCommitRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.service.impl.ReportClassBizImpl;
import com.bradedex.housekeeper.pzxj.service.impl.SignInBizImpl;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The quality-inspection requests' rules against the server stand-in (PzxjJobsTest goes through
 * the screens): sign-in without a photo, the report category pickers and filing an issue report.
 */
@RunWith(RobolectricTestRunner.class)
public class PzxjRequestsTest extends AppTestSupport {

    /** What a listener was given: data, or an error code and message. */
    private static class Outcome {
        volatile Object data;
        volatile String code;
        volatile String msg;

        boolean done() {
            return data != null || code != null;
        }
    }

    private static class Listener implements OnRequestListener<Object>, OnFileRequestListener<Object>,
            OnReportCategroyRequestListener<ReportCategroyEntity>, OnReportCommitRequestListener<Boolean> {
        final Outcome outcome = new Outcome();

        @Override public void onSuccess(Object data) { outcome.data = data; }
        @Override public void onUploadSuccess(Object data) { outcome.data = data; }
        @Override public void onReportCategroy(ReportCategroyEntity data) { outcome.data = data; }
        @Override public void onReportDefault(ReportCategroyEntity data) { outcome.data = data; }
        @Override public void onReportCommit(Boolean data) { outcome.data = data; }

        @Override
        public void onCommitError(List<LocalMedia> images, ReportCommitDataBean dataBean,
                                  WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean taskCheckItem,
                                  String workId, String taskId, int clickPosition, String keyItem, String keyItemValue,
                                  String remark) {
            outcome.code = keyItemValue;
            outcome.msg = remark;
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            outcome.code = errorCode;
            outcome.msg = errorMsg;
        }
    }

    private static Listener run(java.util.function.Consumer<Listener> call) {
        Listener listener = new Listener();
        call.accept(listener);
        waitFor(listener.outcome::done);
        return listener;
    }

    @Test
    public void signInWithoutAPhotoIsRefused() {
        SignInDataBean bean = new SignInDataBean();
        bean.setUserId("10001");
        Listener signIn = run(l -> new SignInBizImpl(RuntimeEnvironment.getApplication()).signIn(bean, l));

        assertNull(signIn.outcome.data);
        assertEquals("500", signIn.outcome.code);
        assertEquals("请先上传签到照片", signIn.outcome.msg);
    }

    @Test
    public void reportCategoriesFollowThePollingTypeAndOpenIntoChildren() {
        ReportClassBizImpl biz = new ReportClassBizImpl(RuntimeEnvironment.getApplication());
        Listener categories = run(l -> biz.reportCategroy(2, l));
        ReportCategroyEntity entity = (ReportCategroyEntity) categories.outcome.data;
        assertEquals(1, entity.getReportCategoryRepairNewInfoDaoList().size());
        ReportCategroyEntity.ReportCategoryInfoDaoListBean engineering = entity.getReportCategoryRepairNewInfoDaoList().get(0);
        assertEquals("工程", engineering.getReportCategoryName());
        assertEquals(3, entity.getReportTypeInfoDaoList().size());

        Listener children = run(l -> biz.reportClassList(engineering.getReportCategoryId(), l));
        ReportCategroyChildEntity child = (ReportCategroyChildEntity) children.outcome.data;
        assertEquals("消防设备", child.getReportCategoryInfoDaoList().get(0).getReportCategoryName());
    }

    @Test
    public void anIssueReportIsFiledForItsCheckItemAndNeedsContent() {
        ReportClassBizImpl biz = new ReportClassBizImpl(RuntimeEnvironment.getApplication());
        ReportCommitDataBean empty = new ReportCommitDataBean();
        empty.setWorkProjectTaskId(501);
        empty.setCheckItemId(9003);
        empty.setCheckReportContent(" ");
        Listener refused = run(l -> biz.reportCommit(new ArrayList<>(), empty, null, "一期园区品质巡检", "T-P001",
                501, "12月第一周巡检", l));
        assertEquals("请填写报事内容", refused.outcome.msg);

        ReportCommitDataBean bean = new ReportCommitDataBean();
        bean.setWorkProjectTaskId(501);
        bean.setCheckItemId(9003);
        bean.setCheckUserId("10001");
        bean.setReportType("121");
        bean.setCheckReportContent("3号楼灭火器压力不足");
        Listener filed = run(l -> biz.reportCommit(new ArrayList<>(), bean, null, "一期园区品质巡检", "T-P001",
                501, "12月第一周巡检", l));

        assertEquals(Boolean.TRUE, filed.outcome.data);
        List<JsonObject> reports = server.store().find(stubserver.PzxjEndpoints.REPORTS,
                r -> "3号楼灭火器压力不足".equals(r.get("checkReportContent").getAsString()));
        assertEquals(1, reports.size());
        assertEquals("灭火器检查", reports.get(0).get("checkItemName").getAsString());
        assertEquals("待处理", reports.get(0).get("processingProgress").getAsString());
    }
}

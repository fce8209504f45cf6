package com.bradedex.housekeeper.pzxj;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.pzxj.entity.CurrentReportEntity;
import com.bradedex.housekeeper.pzxj.entity.QualityInspectionTaskEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportProgressDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.WordPictureEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.CurrentReportDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.WorkDetailInfoDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.WorkInfoDataBean;
import com.bradedex.housekeeper.pzxj.iview.CurrentReportView;
import com.bradedex.housekeeper.pzxj.iview.InspectionDetailView;
import com.bradedex.housekeeper.pzxj.net.HttpMethods;
import com.bradedex.housekeeper.pzxj.net.ProgressSubscriber;
import com.bradedex.housekeeper.pzxj.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.pzxj.presenter.CurrentReportPresenter;
import com.bradedex.housekeeper.pzxj.presenter.InspectionDetailPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The inspection detail's rules as its presenters drive them (PzxjJobsTest goes through the
 * screens): a check item's work completing the task, the marks rule, and the reports filed for a
 * task with their progress.
 */
@RunWith(RobolectricTestRunner.class)
public class PzxjInspectionTest extends AppTestSupport {

    /** The screen's side of InspectionDetailPresenter: keeps what it is shown. */
    private static class DetailScreen implements InspectionDetailView {
        volatile WorkInfoDetailEntity detail;
        volatile WordPictureEntity pictures;
        volatile Object committed;
        volatile String error;

        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void onShowToast(int rid) { }
        @Override public void onShowToast(String tip) { }
        @Override public void onError(String errCode, String errorMsg) { error = errorMsg; }
        @Override public void getSuccess(WorkInfoDetailEntity entity) { detail = entity; }
        @Override public void getPhotoSuccess(WordPictureEntity entity) { pictures = entity; }
        @Override public void commitCheckWork(Object object) { committed = object; }
    }

    private static class ReportScreen implements CurrentReportView {
        volatile CurrentReportEntity list;
        volatile ReportProgressDetailEntity detail;
        volatile String error;

        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void onShowToast(int rid) { }
        @Override public void onShowToast(String tip) { }
        @Override public void onError(String errCode, String errorMsg) { error = errorMsg; }
        @Override public void getSuccess(CurrentReportEntity entity) { list = entity; }
        @Override public void getDetailSuccess(ReportProgressDetailEntity entity) { detail = entity; }
    }

    private static WorkInfoDetailEntity detailOf(int taskId) {
        DetailScreen screen = new DetailScreen();
        InspectionDetailPresenter presenter = new InspectionDetailPresenter(RuntimeEnvironment.getApplication());
        presenter.attach(screen);
        WorkDetailInfoDataBean bean = new WorkDetailInfoDataBean();
        bean.setWorkProjectTaskId(taskId);
        WorkDetailInfoDataBean.ParamsBean params = new WorkDetailInfoDataBean.ParamsBean();
        params.setPageNum(1);
        params.setPageSize(999);
        bean.setParams(params);
        presenter.getWorkDetailInfo(bean);
        waitFor(() -> screen.detail != null || screen.error != null);
        return screen.detail;
    }

    /** The task ids of one page of the task list, as the not-completed / completed tabs ask for it. */
    private static List<Integer> taskIds(String projectIds, int status) {
        WorkInfoDataBean bean = new WorkInfoDataBean();
        bean.setUserId("10002");
        bean.setProjectId(projectIds);
        bean.setWorkProjectStatus(status);
        WorkInfoDataBean.ParamsBean params = new WorkInfoDataBean.ParamsBean();
        params.setPageNum(1);
        params.setPageSize(20);
        bean.setParams(params);
        List<Integer> ids = new ArrayList<>();
        boolean[] done = {false};
        HttpMethods.getInstance().getWorkInfo(new ProgressSubscriber<>(new SubscriberOnNextListener<QualityInspectionTaskEntity>() {
            @Override
            public void onNext(QualityInspectionTaskEntity entity) {
                for (QualityInspectionTaskEntity.RowsBean row : entity.getRows()) {
                    ids.add(row.getWorkProjectTaskId());
                }
                done[0] = true;
            }

            @Override
            public void onError(String errCode, String errorMsg) {
                done[0] = true;
            }
        }, RuntimeEnvironment.getApplication()), bean);
        waitFor(() -> done[0]);
        return ids;
    }

    private static DetailScreen commit(int taskId, int itemId, double marks) {
        DetailScreen screen = new DetailScreen();
        InspectionDetailPresenter presenter = new InspectionDetailPresenter(RuntimeEnvironment.getApplication());
        presenter.attach(screen);
        CheckWorkDataBean bean = new CheckWorkDataBean();
        bean.setWorkProjectTaskId(taskId);
        bean.setCheckItemId(itemId);
        bean.setCheckUserId("10002");
        bean.setMarks(marks);
        bean.setActionStatus(1);
        bean.setReportContent("轿厢照明、通话均正常");
        presenter.commitCheckWork(bean);
        waitFor(() -> screen.committed != null || screen.error != null);
        return screen;
    }

    @Test
    public void workOnTheLastCheckItemMovesTheTaskToCompleted() {
        assertTrue(taskIds("P001,P002", 1).contains(502));
        assertTrue(!taskIds("P001,P002", 1).contains(503));

        DetailScreen screen = commit(502, 9004, 8);
        assertNull(screen.error);

        WorkInfoDetailEntity.RowsBean row = detailOf(502).getRows().get(0);
        assertEquals(1, row.getCompleteCheckItem());
        assertEquals(1, row.getTaskCheckItemParamsInfoDaoList().get(0).getCheckItemStatus());
        assertEquals(1, row.getWorkProjectStatus());
        assertTrue(taskIds("P001,P002", 0).contains(502));
        assertTrue(!taskIds("P001,P002", 1).contains(502));
    }

    @Test
    public void marksAboveTheCheckItemsTotalAreRefused() {
        DetailScreen screen = commit(501, 9002, 6);

        assertEquals("得分须在0到5之间", screen.error);
        assertEquals(0, detailOf(501).getRows().get(0).getTaskCheckItemParamsInfoDaoList().get(1).getCheckItemStatus());
    }

    @Test
    public void theReportsOfATaskListWithTheirProgress() {
        ReportCommitDataBean report = new ReportCommitDataBean();
        report.setWorkProjectTaskId(501);
        report.setCheckItemId(9001);
        report.setCheckUserId("10002");
        report.setReportType("121");
        report.setCheckReportContent("大堂地面有积水");
        boolean[] filed = {false};
        HttpMethods.getInstance().reportCommit(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
            @Override public void onNext(Boolean ok) { filed[0] = true; }
            @Override public void onError(String errCode, String errorMsg) { }
        }, RuntimeEnvironment.getApplication()), report);
        waitFor(() -> filed[0]);

        ReportScreen screen = new ReportScreen();
        CurrentReportPresenter presenter = new CurrentReportPresenter(RuntimeEnvironment.getApplication());
        presenter.attach(screen);
        CurrentReportDataBean bean = new CurrentReportDataBean();
        bean.setWorkProjectTaskId(501);
        bean.setReportType(0);
        CurrentReportDataBean.ParamsBean params = new CurrentReportDataBean.ParamsBean();
        params.setPageNum(1);
        params.setPageSize(10);
        bean.setParams(params);
        presenter.reportWorkList(bean);
        waitFor(() -> screen.list != null || screen.error != null);

        CurrentReportEntity.RowsBean row = null;
        for (CurrentReportEntity.RowsBean r : screen.list.getRows()) {
            if ("大堂地面清洁".equals(r.getCheckItemName())) {
                row = r;
            }
        }
        assertEquals("待处理", row.getProcessingProgress());

        presenter.reportWorkDetail(row.getThirdReportId());
        waitFor(() -> screen.detail != null || screen.error != null);
        assertEquals(row.getThirdReportNo(), screen.detail.getThirdReportNo());
        assertEquals("大堂地面有积水", screen.detail.getAllProcessingProgressDaoList().get(0).getRemark());
    }
}

package com.bradedex.housekeeper.pzxj;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.pzxj.activity.CurrentReportActivity;
import com.bradedex.housekeeper.pzxj.activity.OfflineReportListActivity;
import com.bradedex.housekeeper.pzxj.entity.PzxjOfflineBean;
import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;
import com.bradedex.housekeeper.pzxj.fragment.OfflineFragment;
import com.bradedex.housekeeper.pzxj.utils.ColumnValue;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The offline records (a tab of the task-list screen; here another screen holds it): checks saved
 * while offline list as pending, upload sends them, an accepted one leaves the list and the store, and
 * one the server refuses (marks above the item's total) stays, marked as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class PzxjOfflineTest extends AppTestSupport {

    private static PzxjOfflineBean.OfflineBean savedCheck(int taskId, int itemId, double marks) {
        CheckWorkDataBean work = new CheckWorkDataBean();
        work.setWorkProjectTaskId(taskId);
        work.setCheckItemId(itemId);
        work.setCheckUserId("10002");
        work.setMarks(marks);
        work.setActionStatus(1);
        work.setFiles(new ArrayList<>());
        PzxjOfflineBean.OfflineBean.TaskBean task = new PzxjOfflineBean.OfflineBean.TaskBean();
        task.workProjectTaskId = taskId;
        task.checkWorkDataBean = work;
        PzxjOfflineBean.OfflineBean record = new PzxjOfflineBean.OfflineBean();
        record.type = 2;
        record.workProjectTaskId = taskId;
        record.workProjectTaskName = "12月第一周巡检";
        record.taskBeans = new ArrayList<>(Arrays.asList(task));
        return record;
    }

    @Test
    public void uploadSendsTheSavedChecksAndKeepsTheRefusedOne() {
        PzxjOfflineBean saved = new PzxjOfflineBean();
        saved.list = new ArrayList<>(Arrays.asList(savedCheck(501, 9003, 8), savedCheck(501, 9002, 6)));
        ColumnValue store = new ColumnValue(RuntimeEnvironment.getApplication());
        store.setOffline(new Gson().toJson(saved));

        // the tab's own screen is the task list; any of the part's screens can hold it
        CurrentReportActivity host = Robolectric.buildActivity(CurrentReportActivity.class).setup().get();
        OfflineFragment tab = new OfflineFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = tab.getView();
        RecyclerView rows = root.findViewById(R.id.rv);
        assertEquals(2, rows.getAdapter().getItemCount());

        root.findViewById(R.id.submit).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1
                && new Gson().fromJson(store.getOffline(), PzxjOfflineBean.class).list.size() == 1);

        PzxjOfflineBean left = new Gson().fromJson(store.getOffline(), PzxjOfflineBean.class);
        assertEquals(9002, left.list.get(0).taskBeans.get(0).checkWorkDataBean.getCheckItemId());
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 5000);
        assertEquals("离线上传失败", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
    }
    @Test
    public void checksLeftAfterAnUploadKeepTheirStoredOrder() {
        PzxjOfflineBean saved = new PzxjOfflineBean();
        saved.list = new ArrayList<>(Arrays.asList(savedCheck(501, 9001, 11), savedCheck(501, 9002, 6)));
        ColumnValue store = new ColumnValue(RuntimeEnvironment.getApplication());
        store.setOffline(new Gson().toJson(saved));

        CurrentReportActivity host = Robolectric.buildActivity(CurrentReportActivity.class).setup().get();
        OfflineFragment tab = new OfflineFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // both marks are above their items' totals: both stay (marked failed), written back in the order they were saved
        tab.getView().findViewById(R.id.submit).performClick();
        waitFor(() -> new Gson().fromJson(store.getOffline(), PzxjOfflineBean.class).list.get(0).taskBeans.get(0).checkWorkDataBean.isUploadFail());

        PzxjOfflineBean left = new Gson().fromJson(store.getOffline(), PzxjOfflineBean.class);
        assertEquals(9001, left.list.get(0).taskBeans.get(0).checkWorkDataBean.getCheckItemId());
        assertEquals(9002, left.list.get(1).taskBeans.get(0).checkWorkDataBean.getCheckItemId());
    }

    @Test
    public void aSavedReportOpensReadOnlyWithNoSubmit() {
        ReportCommitDataBean report = new ReportCommitDataBean();
        report.setCategoryName("业主报事");
        report.setReportCategory("电梯");
        report.setReportLocalName("室内");
        report.setCheckReportContent("轿厢异响");
        report.setFiles(new ArrayList<>());
        PzxjOfflineBean.OfflineBean record = new PzxjOfflineBean.OfflineBean();
        record.type = 1;
        record.workProjectTaskId = 502;
        record.workProjectName = "二期园区品质巡检";
        record.reportCommitDataBeans = report;
        PzxjOfflineBean saved = new PzxjOfflineBean();
        saved.list = new ArrayList<>(Arrays.asList(record));
        new ColumnValue(RuntimeEnvironment.getApplication()).setOffline(new Gson().toJson(saved));

        CurrentReportActivity host = Robolectric.buildActivity(CurrentReportActivity.class).setup().get();
        OfflineFragment tab = new OfflineFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView rows = tab.getView().findViewById(R.id.rv);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 5000);
        rows.getChildAt(0).performClick();

        OfflineReportListActivity screen = Robolectric.buildActivity(OfflineReportListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("轿厢异响", ((TextView) screen.findViewById(R.id.et_content)).getText().toString());
        assertEquals("电梯", ((TextView) screen.findViewById(R.id.tv_class)).getText().toString());
        // the saved report is only shown: its form has no submit
        assertEquals(View.GONE, screen.findViewById(R.id.tv_commit).getVisibility());
    }
}

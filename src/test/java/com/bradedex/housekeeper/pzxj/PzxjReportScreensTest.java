package com.bradedex.housekeeper.pzxj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.pzxj.activity.CurrentReportActivity;
import com.bradedex.housekeeper.pzxj.activity.CurrentReportDetailActivity;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;
import com.bradedex.housekeeper.pzxj.net.HttpMethods;
import com.bradedex.housekeeper.pzxj.net.ProgressSubscriber;
import com.bradedex.housekeeper.pzxj.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.ui.activity.PzReportDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.PzxjEndpoints;
import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The report screens besides the filing one (see PzxjReportFilingTest): a report filed for a
 * task lists on the current-report screen, its row opens the tracking detail with the progress steps,
 * and a report number that is no 16-character report-system id points the user to report follow-up.
 */
@RunWith(RobolectricTestRunner.class)
public class PzxjReportScreensTest extends AppTestSupport {

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    @Test
    public void aFiledReportListsAndOpensItsTrackingDetail() {
        ReportCommitDataBean report = new ReportCommitDataBean();
        report.setWorkProjectTaskId(502);
        report.setCheckItemId(9004);
        report.setCheckUserId("10002");
        report.setReportType("121");
        report.setCheckReportContent("轿厢照明灯不亮");
        boolean[] filed = {false};
        HttpMethods.getInstance().reportCommit(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
            @Override public void onNext(Boolean ok) { filed[0] = true; }
            @Override public void onError(String errCode, String errorMsg) { }
        }, RuntimeEnvironment.getApplication()), report);
        waitFor(() -> filed[0]);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), CurrentReportActivity.class).putExtra("workProjectTaskId", 502);
        CurrentReportActivity list = Robolectric.buildActivity(CurrentReportActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_current_report);
        waitFor(() -> rows.getAdapter() != null && laidOut(rows).getChildCount() > 0);
        View row = rows.getChildAt(0);
        assertEquals("处理进度：待处理", ((TextView) row.findViewById(R.id.tv_processingProgress)).getText().toString());

        // the report number of a report that the report system does not hold: an alert, no screen
        row.findViewById(R.id.tv_thirdReportNo).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        alert.dismiss();

        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CurrentReportDetailActivity.class.getName(), next.getComponent().getClassName());
        CurrentReportDetailActivity detail = Robolectric.buildActivity(CurrentReportDetailActivity.class, next).setup().get();
        TextView kind = detail.findViewById(R.id.tv_text_type);
        waitFor(() -> kind.getText().length() > 0);
        assertEquals("自查报事：", kind.getText().toString());
        assertEquals("电梯轿厢", ((TextView) detail.findViewById(R.id.tv_text)).getText().toString());
        RecyclerView steps = laidOut(detail.findViewById(R.id.rv_timer));
        assertEquals("轿厢照明灯不亮", ((TextView) steps.getChildAt(0).findViewById(R.id.tv_adjust_content)).getText().toString());
    }

    @Test
    public void theNextPageOfReportsIsAddedBelowTheFirst() {
        for (int i = 1; i <= 11; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("workProjectTaskId", 503);
            r.addProperty("checkItemId", 0);
            r.addProperty("thirdReportId", "R503-" + i);
            r.addProperty("thirdReportNo", "BS503-" + i);
            r.addProperty("reportType", 121);
            r.addProperty("checkItemName", "楼道照明");
            r.addProperty("processingProgress", "待处理");
            r.addProperty("createTime", "2026-12-01 09:00:00");
            server.store().insert(PzxjEndpoints.REPORTS, r);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CurrentReportActivity.class).putExtra("workProjectTaskId", 503);
        CurrentReportActivity list = Robolectric.buildActivity(CurrentReportActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_current_report);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        laidOut(rows);   // the list's end shows: the next page is asked for half a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() != 10);
        assertEquals(11, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        server.store().remove(PzxjEndpoints.REPORTS, r -> r.get("workProjectTaskId").getAsInt() == 503);
    }

    @Test
    public void aReportSystemDetailLeftByBackAnswersItsOpenerOk() {
        Activity reports = Robolectric.buildActivity(Activity.class).setup().get();
        PzReportDetailActivity.startActivity(reports, "BX20261201001");
        PzReportDetailActivity detail = Robolectric.buildActivity(PzReportDetailActivity.class,
                shadowOf(reports).getNextStartedActivityForResult().intent).setup().get();
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // the opener gets the result the screen holds when it finishes
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void aPhotoConfirmedReportNotYetSignedShowsItsReportSystemDetail() {
        SessionInfo session = new SessionInfo();
        session.setUserId("10001");
        CommonlyUtils.saveSession(RuntimeEnvironment.getApplication(), session);
        JsonObject photo = new JsonObject();
        photo.addProperty("whetherOwnerSign", "2");   // confirmed by a photo, none taken yet
        server.store().update("report_order", "BX20261203001", photo);
        PzReportDetailActivity detail = Robolectric.buildActivity(PzReportDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), PzReportDetailActivity.class).putExtra("orderId", "BX20261203001")).setup().get();
        com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout state = detail.findViewById(R.id.loadLayout);
        waitFor(() -> state.getStatus() != 4);
        assertEquals(0, state.getStatus());   // shown, not the load error
    }
}

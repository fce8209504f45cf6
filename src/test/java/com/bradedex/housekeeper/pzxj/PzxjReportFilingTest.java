package com.bradedex.housekeeper.pzxj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.pzxj.activity.ReportClassActivity;
import com.bradedex.housekeeper.pzxj.activity.ReportListActivity;
import com.bradedex.housekeeper.pzxj.activity.ReportLocationActivity;
import com.bradedex.housekeeper.pzxj.activity.ReportTypeActivity;
import com.bradedex.housekeeper.pzxj.entity.PzxjOfflineBean;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;
import com.bradedex.housekeeper.pzxj.utils.ColumnValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An issue report filed for a check item (ReportListActivity, with the extras the check item
 * screen hands it) with the class and location pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class PzxjReportFilingTest extends AppTestSupport {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row of the picker's list showing this text. */
    private static void tapRow(Activity picker, String name) {
        RecyclerView list = picker.findViewById(R.id.rv_registerDepartment);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_item_registerdepartment)).getText())) {
                row.findViewById(R.id.ll).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void aReportIsFiledForACheckItemWithThePickedClassAndLocation() {
        WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean item = new WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean();
        item.setCheckItemId(9004);
        item.setCheckItemName("电梯轿厢");
        item.setPollingType(2);
        LocalMedia photo = new LocalMedia();
        photo.setPath("/sdcard/lift.jpg");
        photo.setHttpUrl("http://127.0.0.1/pzxj/pictures/lift.jpg");
        photo.setHttpId("F1");
        ArrayList<LocalMedia> photos = new ArrayList<>();
        photos.add(photo);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReportListActivity.class)
                .putExtra("bean", item).putExtra("workProjectName", "二期园区品质巡检").putExtra("thirdProjectId", "T-P002")
                .putExtra("workProjectTaskId", 502).putExtra("workProjectTaskName", "12月巡检").putExtra("msg", "")
                .putExtra("adapterData", photos);
        ReportListActivity form = Robolectric.buildActivity(ReportListActivity.class, open).setup().get();
        // the report type, class and location the server presets for the item's polling type
        waitFor(() -> "公共区域".equals(text(form, R.id.tv_location)));
        assertEquals("业主报事", text(form, R.id.tv_categoryName));
        assertEquals("工程", text(form, R.id.tv_class));

        // no description yet: nothing is sent
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写情况描述", ShadowToast.getTextOfLatestToast());

        // the type picker offers the server's report types
        form.findViewById(R.id.ll_type).performClick();
        Intent typePick = shadowOf(form).getNextStartedActivity();
        ReportTypeActivity types = Robolectric.buildActivity(ReportTypeActivity.class, typePick).setup().get();
        RecyclerView typeList = types.findViewById(R.id.rv_reportType);
        typeList.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        typeList.layout(0, 0, 720, 4000);
        typeList.getChildAt(1).performClick();   // 自查报事
        shadowOf(form).receiveResult(typePick, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("自查报事", text(form, R.id.tv_categoryName));

        // the class picker goes down the tree to a leaf
        form.findViewById(R.id.ll_class).performClick();
        Intent classPick = shadowOf(form).getNextStartedActivity();
        ReportClassActivity classes = Robolectric.buildActivity(ReportClassActivity.class, classPick).setup().get();
        tapRow(classes, "工程");
        assertTrue(!classes.isFinishing());
        tapRow(classes, "电梯");
        assertTrue(classes.isFinishing());
        shadowOf(form).receiveResult(classPick, Activity.RESULT_OK, shadowOf(classes).getResultIntent());
        assertEquals("电梯", text(form, R.id.tv_class));

        form.findViewById(R.id.ll_location).performClick();
        Intent placePick = shadowOf(form).getNextStartedActivity();
        ReportLocationActivity places = Robolectric.buildActivity(ReportLocationActivity.class, placePick).setup().get();
        tapRow(places, "室内");
        shadowOf(form).receiveResult(placePick, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        assertEquals("室内", text(form, R.id.tv_location));

        ((EditText) form.findViewById(R.id.et_content)).setText("轿厢按钮失灵");
        form.findViewById(R.id.tv_commit).performClick();
        waitFor(form::isFinishing);
        assertEquals("提交报事成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> filed = server.store().find("pzxjReports", r -> "轿厢按钮失灵".equals(r.get("checkReportContent").getAsString()));
        assertEquals(1, filed.size());
        assertEquals(121, filed.get(0).get("reportType").getAsInt());
        assertEquals("C22", filed.get(0).get("reportCategoryId").getAsString());
        assertEquals("L2", filed.get(0).get("reportLoacId").getAsString());
        assertTrue(filed.get(0).get("filesId").getAsString().contains("F1"));
        // the other report tests read this task's reports
        server.store().remove("pzxjReports", r -> "轿厢按钮失灵".equals(r.get("checkReportContent").getAsString()));
    }

    @Test
    public void aReportKeptOfflineAndSentAgainLeavesTheStore() {
        WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean item = new WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean();
        item.setCheckItemId(9004);
        item.setCheckItemName("电梯轿厢");
        item.setPollingType(2);
        LocalMedia photo = new LocalMedia();
        photo.setPath("/sdcard/door.jpg");
        photo.setHttpUrl("http://127.0.0.1/pzxj/pictures/door.jpg");
        photo.setHttpId("F2");
        ReportCommitDataBean kept = new ReportCommitDataBean();
        kept.setWorkProjectTaskId(502);
        kept.setCheckItemId(9004);
        kept.setCheckUserId("10002");
        kept.setReportType("121");
        kept.setCheckReportContent("轿厢门关闭异响");
        kept.setFiles(new ArrayList<>(Arrays.asList(photo)));
        PzxjOfflineBean.OfflineBean record = new PzxjOfflineBean.OfflineBean();
        record.type = 1;
        record.workProjectTaskId = 502;
        record.reportCommitDataBeans = kept;
        PzxjOfflineBean saved = new PzxjOfflineBean();
        saved.list = new ArrayList<>(Arrays.asList(record));
        ColumnValue store = new ColumnValue(RuntimeEnvironment.getApplication());
        store.setOffline(new Gson().toJson(saved));

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReportListActivity.class)
                .putExtra("bean", item).putExtra("workProjectName", "二期园区品质巡检").putExtra("thirdProjectId", "T-P002")
                .putExtra("workProjectTaskId", 502).putExtra("workProjectTaskName", "12月巡检").putExtra("msg", "")
                .putExtra("adapterData", new ArrayList<LocalMedia>());
        ReportListActivity form = Robolectric.buildActivity(ReportListActivity.class, open).setup().get();
        // the screen offers the kept report; sent, it leaves the store and is not offered again
        View send = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            send = send != null ? send : shown.findViewById(R.id.btn_right);
        }
        send.performClick();
        waitFor(form::isFinishing);
        assertEquals(1, server.store().find("pzxjReports", r -> "轿厢门关闭异响".equals(r.get("checkReportContent").getAsString())).size());
        assertEquals(0, new Gson().fromJson(store.getOffline(), PzxjOfflineBean.class).list.size());
        server.store().remove("pzxjReports", r -> "轿厢门关闭异响".equals(r.get("checkReportContent").getAsString()));
    }
}

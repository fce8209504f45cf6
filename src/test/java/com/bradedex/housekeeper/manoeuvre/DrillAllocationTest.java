package com.bradedex.housekeeper.manoeuvre;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.os.Looper;
import android.widget.ListView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manoeuvre.Config.Config;
import com.bradedex.housekeeper.manoeuvre.bean.AllocationBeans;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.bean.TotalAllocationBean;
import com.bradedex.housekeeper.manoeuvre.ui.FirefightingProcessActivity;
import com.bradedex.housekeeper.manoeuvre.ui.ManoeuvreTotalAllocationsActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drill process screen with a row a step under each department, and the allocation step that
 * gives each functional department of the plan its leader.
 */
@RunWith(RobolectricTestRunner.class)
public class DrillAllocationTest extends AppTestSupport {

    @Test
    public void processShowsEachDepartmentsStepsColouredByState() {
        Activity records = Robolectric.buildActivity(Activity.class).setup().get();
        FirefightingProcessActivity.start(records, "301", 1, "消防演练");
        FirefightingProcessActivity process = Robolectric.buildActivity(FirefightingProcessActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        RecyclerView departments = process.findViewById(R.id.recycler_view);
        waitFor(() -> departments.getAdapter() != null && departments.getAdapter().getItemCount() == 3);   // header + 2
        departments.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        departments.layout(0, 0, 720, 4000);
        ListView steps = departments.getChildAt(1).findViewById(R.id.listView);
        View row = steps.getAdapter().getView(0, null, steps);
        assertEquals("现场确认火情", ((TextView) row.findViewById(R.id.tv_text)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_text)).getBackground() instanceof GradientDrawable);
        // the header names the plan's region, project and place
        assertEquals("湖南区域/金桂园/一号楼大堂",
                ((TextView) departments.getChildAt(0).findViewById(R.id.tv_position)).getText().toString());

        // a tapped step shows its state in a dialog
        steps.performItemClick(row, 0, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("(待进行)", ((TextView) dialog.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void everyDepartmentOfThePlanGetsALeader() {
        StepBean step = new Gson().fromJson(server.store().findById("drillSteps", "step-302-1"), StepBean.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ManoeuvreTotalAllocationsActivity.class)
                .putExtra(Config.BUNDLESTEP, step);
        ManoeuvreTotalAllocationsActivity screen = Robolectric.buildActivity(ManoeuvreTotalAllocationsActivity.class, open).setup().get();
        ListView rows = screen.findViewById(R.id.list_view_allocation);
        waitFor(() -> rows.getAdapter().getCount() == 1   // plan 302's one department, then its default leaders
                && ((AllocationBeans.AllocationBean) rows.getAdapter().getItem(0)).getFunctionalDepartmentList() != null);

        screen.findViewById(R.id.submit).performClick();   // no leader picked yet
        waitFor(() -> "提交失败,请选择部门负责人".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(Looper.getMainLooper()).idle();   // a late default-leader reply replaces the row's list: pick right before submitting
        AllocationBeans.AllocationBean department = (AllocationBeans.AllocationBean) rows.getAdapter().getItem(0);
        TotalAllocationBean.DataBean.FunctionalDepartmentListBean leader = department.getFunctionalDepartmentList().get(0);
        leader.setFunctionalDepartmentLeaderId("10002");
        leader.setFunctionalDepartmentLeaderName("zhangsan");
        screen.onClick(screen.findViewById(R.id.submit));   // the screen's own handler, past ButterKnife's JVM-wide debounce
        waitFor(() -> "10002".equals(stubserver.Store.text(server.store().findById("drillSteps", "step-302-1"), "functionalDepartmentLeaderId")));
    }
}

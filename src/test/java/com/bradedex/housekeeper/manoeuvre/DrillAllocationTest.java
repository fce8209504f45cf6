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
import com.bradedex.housekeeper.manoeuvre.ui.FirefightingProcessActivity;
import com.bradedex.housekeeper.manoeuvre.ui.ManoeuvreAllocationActivity;
import com.bradedex.housekeeper.manoeuvre.ui.ManoeuvreTodoActivity;
import com.bradedex.housekeeper.manoeuvre.ui.ManoeuvreTotalAllocationsActivity;
import com.bradedex.housekeeper.manoeuvre.ui.NameSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drill process screen with a row a step under each department; from admin's to-dos (1-12), the
 * summary allocation step that gives each functional department of the plan its leader, and the
 * fire-advice allocation step that gives each advice step of its department a leader.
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

    /** Taps the row, picks the user in the name picker it opens and confirms. */
    private static void pick(Activity screen, int row, String user) {
        ListView rows = screen.findViewById(R.id.list_view_allocation);
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        Intent[] search = new Intent[1];
        waitFor(() -> {
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null && NameSearchActivity.class.getName().equals(started.getComponent().getClassName())) {
                search[0] = started;
            }
            return search[0] != null;
        });
        NameSearchActivity names = Robolectric.buildActivity(NameSearchActivity.class, search[0]).setup().get();
        ListView people = names.findViewById(R.id.listview_name);
        waitFor(() -> people.getAdapter() != null && people.getAdapter().getCount() > 1);
        for (int i = 0; i < people.getAdapter().getCount(); i++) {
            View person = people.getAdapter().getView(i, null, people);
            if (user.contentEquals(((TextView) person.findViewById(R.id.name)).getText())) {
                person.findViewById(R.id.rl_search).performClick();
            }
        }
        names.findViewById(R.id.submit).performClick();
    }

    @Test
    public void everyDepartmentOfThePlanGetsALeader() {
        DrillScreensTest.signIn("admin");
        ManoeuvreTodoActivity todo = DrillScreensTest.todo();
        ManoeuvreTotalAllocationsActivity screen = Robolectric.buildActivity(ManoeuvreTotalAllocationsActivity.class,
                DrillScreensTest.openTask(todo, "演练总结分配", ManoeuvreTotalAllocationsActivity.class)).setup().get();
        ListView rows = screen.findViewById(R.id.list_view_allocation);
        waitFor(() -> rows.getAdapter().getCount() == 2   // plan 305's two departments, then their default leaders
                && ((AllocationBeans.AllocationBean) rows.getAdapter().getItem(1)).getFunctionalDepartmentList() != null);

        screen.findViewById(R.id.submit).performClick();   // no leader picked yet
        waitFor(() -> "提交失败,请选择部门负责人".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(Looper.getMainLooper()).idle();   // a late default-leader reply replaces a row's list: pick after it
        pick(screen, 0, "zhangsan");
        pick(screen, 1, "admin");
        screen.onClick(screen.findViewById(R.id.submit));   // the screen's own handler, past ButterKnife's JVM-wide debounce
        waitFor(screen::isFinishing);
        // each department's steps carry its leader; the allocation step is done
        assertEquals("10002", stubserver.Store.text(server.store().findById("drillSteps", "step-305-11"), "functionalDepartmentLeaderId"));
        assertEquals("10001", stubserver.Store.text(server.store().findById("drillSteps", "step-305-15"), "functionalDepartmentLeaderId"));
        assertEquals("1", stubserver.Store.text(server.store().findById("drillSteps", "step-305-13"), "completeStatus"));
    }

    @Test
    public void fireAdviceGoesToTheLeadersChosenForItsSteps() {
        DrillScreensTest.signIn("admin");
        ManoeuvreTodoActivity todo = DrillScreensTest.todo();
        ManoeuvreAllocationActivity screen = Robolectric.buildActivity(ManoeuvreAllocationActivity.class,
                DrillScreensTest.openTask(todo, "消防建议分配", ManoeuvreAllocationActivity.class)).setup().get();
        ListView rows = screen.findViewById(R.id.list_view_allocation);
        waitFor(() -> rows.getAdapter().getCount() == 2);   // steps 15 and 16; the allocation step itself is left out

        screen.findViewById(R.id.submit).performClick();   // no leader picked yet
        assertEquals("请先选择消防建议组负责人", ShadowToast.getTextOfLatestToast());

        pick(screen, 0, "zhangsan");
        pick(screen, 1, "zhangsan");
        screen.onClick(screen.findViewById(R.id.submit));
        waitFor(screen::isFinishing);
        assertEquals("10002", stubserver.Store.text(server.store().findById("drillSteps", "step-305-16"), "stepLeaderId"));
        assertEquals("1", stubserver.Store.text(server.store().findById("drillSteps", "step-305-14"), "completeStatus"));
        // zhangsan has both advice steps to do
        assertEquals(2, server.store().find("drillEvents", e -> "10002".equals(stubserver.Store.text(e, "handleUserId"))
                && e.get("status").getAsInt() == 0 && e.getAsJsonObject("eventInfo").get("planId").getAsInt() == 305).size());
    }

    @Test
    public void fireAdviceSentAgainAfterAFailureCarriesEachLeaderOnce() throws Exception {
        DrillScreensTest.signIn("admin");
        // plan 305's fire-advice allocation step, as its to-do opens it (another test may have done it)
        StepBean step = new com.google.gson.Gson().fromJson(server.store().findById("drillSteps", "step-305-14"), StepBean.class);
        ManoeuvreAllocationActivity screen = Robolectric.buildActivity(ManoeuvreAllocationActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ManoeuvreAllocationActivity.class)
                        .putExtra(Config.BUNDLESTEP, step)).setup().get();
        ListView rows = screen.findViewById(R.id.list_view_allocation);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        pick(screen, 0, "zhangsan");
        pick(screen, 1, "zhangsan");

        // the server refuses both sends (and keeps the task); each names the two steps once
        String path = "/emergency/planStep/setStepLeader";
        Object route = ((java.util.Map<?, ?>) ReflectionHelpers.getField(server, "exact")).get("POST " + path);
        List<Integer> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.post(path, r -> {
            sent.add(new com.google.gson.JsonParser().parse(r.bodyText()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonArray("stepLeaderList").size());
            JsonObject refused = new JsonObject();
            refused.addProperty("success", false);
            refused.addProperty("errorCode", "500");
            refused.addProperty("errorMessage", "提交失败");
            return refused;
        });
        try {
            screen.onClick(screen.findViewById(R.id.submit));
            waitFor(() -> sent.size() == 1 && "提交失败".equals(ShadowToast.getTextOfLatestToast()));
            screen.onClick(screen.findViewById(R.id.submit));   // sent again
            waitFor(() -> sent.size() == 2);
        } finally {
            server.post(path, ReflectionHelpers.getField(route, "handler"));
        }
        assertEquals(Arrays.asList(2, 2), sent);
    }

    @Test
    public void theProcessLegendShowsEachStateInItsOwnColour() {
        Activity records = Robolectric.buildActivity(Activity.class).setup().get();
        FirefightingProcessActivity.start(records, "301", 1, "消防演练");
        FirefightingProcessActivity process = Robolectric.buildActivity(FirefightingProcessActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        RecyclerView departments = process.findViewById(R.id.recycler_view);
        waitFor(() -> departments.getAdapter() != null && departments.getAdapter().getItemCount() == 3);
        // finished (green for a type-1 plan), overtime, overtime unfinished and waiting: four colours
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (int id : new int[]{R.id.iv_finish, R.id.iv_over_time, R.id.iv_over_time_no, R.id.iv_wait}) {
            colours.add(((GradientDrawable) process.findViewById(id).getBackground()).getColor().getDefaultColor());
        }
        assertEquals(4, colours.size());
        assertEquals(process.getResources().getColor(R.color.green_7fd714),
                ((GradientDrawable) process.findViewById(R.id.iv_finish).getBackground()).getColor().getDefaultColor());
    }
}

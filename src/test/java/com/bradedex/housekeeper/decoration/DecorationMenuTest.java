package com.bradedex.housekeeper.decoration;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.decoration.ui.activity.DecorationManagerActivity;
import com.bradedex.housekeeper.fitment.ui.FitmentStatisticsActivity;
import com.bradedex.housekeeper.fitment.ui.FitmentTodoActivity;
import com.bradedex.housekeeper.ui.activity.tapping.TappingRequestActivity;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.click;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.column;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.laidOut;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.menuEntry;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The decoration menu (workbench 2-8) with the server's children, each code opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class DecorationMenuTest extends AppTestSupport {

    @Test
    public void menuCodeOpensTheDecorationMenuAndItsEntriesTheirScreens() {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, menuEntry("2-8")));
        DecorationManagerActivity menu = startNext(workbench, DecorationManagerActivity.class);
        RecyclerView patrols = laidOut(menu.findViewById(R.id.rv_fitment_xj));
        RecyclerView others = laidOut(menu.findViewById(R.id.rv_fitment_else));
        assertEquals(3, patrols.getAdapter().getItemCount());
        assertEquals(java.util.Arrays.asList("装修统计", "外立面巡查", "装修待办", "蓝牙巡查", "清渣预约"),
                column(others, R.id.item_workbench_text));

        Class<?>[] targets = {FitmentStatisticsActivity.class, null, FitmentTodoActivity.class, null, TappingRequestActivity.class};
        for (int i = 0; i < targets.length; i++) {
            if (targets[i] == null) {
                continue;   // 2-8-4 asks the server for a web page, 2-8-6 needs Bluetooth
            }
            click(others.getChildAt(i).findViewById(R.id.item_workbench_inspection_layout));
            assertEquals(targets[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

package com.bradedex.housekeeper.exam;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bradedex.housekeeper.exam.ui.CourseExamListActivity;
import com.bradedex.housekeeper.exam.ui.HandAppreciateListActivity;
import com.bradedex.housekeeper.exam.ui.HandListActivity;
import com.bradedex.housekeeper.exam.ui.MockExamListActivity;
import com.bradedex.housekeeper.exam.ui.TheoryListActivity;
import com.bradedex.housekeeper.ui.activity.exam.ExamManagerActivity;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import www.jinke.com.library.db.LoginInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exam module opened from the workbench by its menu code 3-4, and each of its lists reached from its menu. */
@RunWith(RobolectricTestRunner.class)
public class ExamMenuTest extends ExamTestSupport {

    @Test
    public void menuCodeOpensExamMenuAndEachEntryItsList() {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, examGroup()));
        ExamManagerActivity menu = startNext(workbench, ExamManagerActivity.class);
        RecyclerView grid = menu.findViewById(R.id.rv_exam);
        assertEquals(5, grid.getAdapter().getItemCount());

        Class<?>[] lists = {CourseExamListActivity.class, TheoryListActivity.class, MockExamListActivity.class,
                HandListActivity.class, HandAppreciateListActivity.class};   // 3-4-0 .. 3-4-4
        for (int i = 0; i < lists.length; i++) {
            row(grid, i).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(lists[i].getName(), next.getComponent().getClassName());
        }
    }

    /** The admin's first-level menu entry 3-4 as the login hands it to the workbench. */
    private static LoginInfo.AppListBean.ChildListBeanX examGroup() {
        JsonObject admin = server.store().userByName("admin");
        for (JsonElement group : admin.getAsJsonArray("appList")) {
            for (JsonElement entry : group.getAsJsonObject().getAsJsonArray("childList")) {
                if ("3-4".equals(entry.getAsJsonObject().get("plateCode").getAsString())) {
                    return new Gson().fromJson(entry, LoginInfo.AppListBean.ChildListBeanX.class);
                }
            }
        }
        throw new AssertionError("the seed user has no exam menu");
    }
}
